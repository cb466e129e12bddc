import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Title menu rows 2, 3 and 5 in one JVM; the exit test runs last, as it ends the MIDlet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TitleMenuTest {
    /** Starts the phone once. */
    static gameshop game() throws Exception {
        if (Phone.game == null) {
            Phone.start();
        }
        assertEquals(17, gameshop.screen);
        return Phone.game;
    }

    /** Moves the title marker to the given row with the down key. */
    static void row(int r) throws Exception {
        while (gameshop.cursorY != r) {
            Phone.press(-2);
        }
    }

    /** 游戏帮助 offers help pages or the about page; back returns to the title. */
    @Test
    public void a_helpChoiceOpensPagesAndAbout() throws Exception {
        game();
        row(2);
        Phone.press(-6);
        assertEquals(3, gameshop.screen);
        assertEquals(4, gameshop.infoPage);
        Phone.press(-6, -4);
        assertEquals(1, gameshop.infoPage);
        assertEquals(1, gameshop.helpPage);
        Phone.press(-7);
        assertEquals(17, gameshop.screen);
        Phone.press(-6, -2, -6);
        assertEquals(3, gameshop.screen);
        assertEquals(0, gameshop.infoPage);
        Phone.press(-7);
        assertEquals(17, gameshop.screen);
        assertEquals(2, gameshop.cursorY);
    }

    /** title row 3 and the menu's sound tab toggle soundOn and stop or restart the music. */
    @Test
    public void b_soundTogglesMusic() throws Exception {
        game();
        assertTrue(gameshop.soundOn);
        row(3);
        Phone.press(-6);
        assertFalse(gameshop.soundOn);
        assertEquals(Player.PREFETCHED, gameshop.bgmPlayer.getState());
        Phone.press(-6);
        assertTrue(gameshop.soundOn);
        assertEquals(Player.STARTED, gameshop.bgmPlayer.getState());
        row(0);
        Phone.press(-6, -7, -6, -7);
        assertEquals(0, gameshop.screen);
        Phone.press(-6, -3, -3);
        assertEquals(3, gameshop.menuTab);
        Phone.press(-6);
        assertFalse(gameshop.soundOn);
        assertEquals(Player.PREFETCHED, gameshop.bgmPlayer.getState());
        Phone.press(-6, -4, -4, -2, -6);
        assertEquals(17, gameshop.screen);
        gameshop.bgmPlayer = null; // as stopMusic leaves it when a phone can't make the player again
        row(3);
        Phone.press(-6);
        assertTrue(gameshop.soundOn);
        assertEquals(Player.STARTED, gameshop.bgmPlayer.getState());
    }

    /** 退出游戏 asks first; back returns, confirming saves the sound setting and ends the MIDlet. */
    @Test
    public void z_exitConfirmSavesSoundAndEnds() throws Exception {
        gameshop game = game();
        row(5);
        Phone.press(-6);
        assertEquals(300, gameshop.screen);
        Phone.press(-7);
        assertEquals(17, gameshop.screen);
        Phone.press(-6, -6);
        assertNotSame(game, org.microemu.MIDletBridge.getCurrentMIDlet());
        boolean saved = gameshop.soundOn;
        RecordStore rs = RecordStore.openRecordStore("sound", false);
        assertEquals(saved ? 1 : 0, rs.getRecord(1)[0]);
        gameshop.soundOn = !saved;
        game.loadSoundSetting();
        assertEquals(saved, gameshop.soundOn);
    }
}
