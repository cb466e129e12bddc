import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts gameshop in MicroEmulator the way a phone does, then presses keys on its canvas. */
class Phone {
    interface Condition {
        boolean holds();
    }

    static gameshop game;

    /** Starts the MIDlet and waits until initApp has finished and the title menu shows. */
    static gameshop start() throws Exception {
        Thread phone = new Thread(new Runnable() {
            public void run() {
                Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "gameshop"});
            }
        });
        phone.setDaemon(true);
        phone.start();
        waitFor(new Condition() {
            public boolean holds() {
                MIDlet m = MIDletBridge.getCurrentMIDlet();
                return m instanceof gameshop && !((gameshop) m).paused && ((gameshop) m).backCommand != null
                        && ((gameshop) m).backCommand.getLabel().equals("退出");
            }
        }, 20000);
        game = (gameshop) MIDletBridge.getCurrentMIDlet();
        return game;
    }

    /** New game from the title: one letter on the name keyboard, accepted, past the intro to the floor. */
    static gameshop toFloor() throws Exception {
        start();
        press(-5, -7, -6, -7);
        assertEquals(0, gameshop.screen);
        assertEquals("菜单", game.leftCommand.getLabel());
        return game;
    }

    static void waitShown(final Displayable screen) throws InterruptedException {
        waitFor(new Condition() {
            public boolean holds() {
                return shown() == screen;
            }
        }, 5000);
    }

    static Displayable shown() {
        return Display.getDisplay(game).getCurrent();
    }

    /** Presses each key on the game canvas, letting the redraw timer tick after each. */
    static void press(int... keys) throws InterruptedException {
        for (int key : keys) {
            game.canvas.keyPressed(key);
            Thread.sleep(250);
        }
    }

    /** Presses the keys at once, with no tick between them. */
    static void burst(int... keys) {
        for (int key : keys) {
            game.canvas.keyPressed(key);
        }
    }

    static void waitFor(Condition c, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!c.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }
}
