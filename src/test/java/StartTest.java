/*
 * Starts the MIDlet and checks that the title screen shows with its cursor on row 0 and both soft
 * keys labelled.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
    /** start, splash, title menu with its soft keys, redraw timer ticking. */
    @Test
    public void splashHandsOverToTitleMenu() throws Exception {
        gameshop game = Phone.start();
        assertSame(game.canvas, Phone.shown());
        assertEquals(17, gameshop.screen);
        assertEquals(0, gameshop.cursorY);
        assertEquals("退出", game.backCommand.getLabel());
        assertEquals("确定", game.leftCommand.getLabel());
        final int phase = game.canvas.animPhase;
        // animPhase rising more than 3 above its first value within three seconds shows that the
        // redraw timer is running.
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return Phone.game.canvas.animPhase > phase + 3;
            }
        }, 3000);
        assertTrue(!game.paused);
    }
}
