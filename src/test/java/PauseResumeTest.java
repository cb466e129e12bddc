/*
 * Checks that background music stops when another displayable replaces the canvas and restarts
 * when the canvas returns. It also checks that pauseApp followed by startApp leaves the same
 * canvas on the title screen, and that with sound off, returning to the canvas leaves the player
 * stopped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class PauseResumeTest {
    static void waitForMusic(final int state) throws InterruptedException {
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                // A null player counts as not yet in the state, so the wait keeps polling until a
                // player exists.
                return gameshop.bgmPlayer != null && gameshop.bgmPlayer.getState() == state;
            }
        }, 5000);
    }

    /** leaving and coming back to the canvas stops and restarts the music; pause and start resume without a splash. */
    @Test
    public void musicFollowsCanvasAndResumeSkipsSplash() throws Exception {
        gameshop game = Phone.start();
        Display display = Display.getDisplay(game);
        waitForMusic(Player.STARTED);
        display.setCurrent(new Form(""));
        waitForMusic(Player.PREFETCHED);
        display.setCurrent(game.canvas);
        waitForMusic(Player.STARTED);

        gameshop.GameCanvas canvas = game.canvas;
        MIDletAccess phone = MIDletBridge.getMIDletAccess(game);
        phone.pauseApp();
        phone.startApp();
        Thread.sleep(500);
        // Same instance, so the resume reused the existing canvas rather than building a new one.
        assertSame(canvas, game.canvas);
        assertSame(canvas, Phone.shown());
        assertEquals(17, gameshop.screen);
        assertEquals(Player.STARTED, gameshop.bgmPlayer.getState());

        // Sound off on title row 3: coming back to the canvas leaves the music stopped.
        Phone.press(-2, -2, -2, -5);
        waitForMusic(Player.PREFETCHED);
        display.setCurrent(new Form(""));
        Thread.sleep(300);
        display.setCurrent(game.canvas);
        // A fixed sleep is used instead of waitForMusic because the check is that the state does
        // not change, so there is nothing to poll for.
        Thread.sleep(500);
        assertEquals(Player.PREFETCHED, gameshop.bgmPlayer.getState());
    }
}
