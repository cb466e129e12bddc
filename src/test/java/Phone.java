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
