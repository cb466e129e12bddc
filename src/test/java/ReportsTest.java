/*
 * Opens floor-menu pages with menu and paints one frame into a Graphics that keeps only the drawn
 * strings. Those strings are checked against the game's own tables, so the expected text comes
 * from gameshop rather than being written out here. After each report, back returns to the floor
 * without a tick.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import org.junit.Test;

public class ReportsTest {
    /** Opens the floor menu and confirms the given tab and row. */
    static void menu(int tab, int row) throws InterruptedException {
        Phone.press(-6);
        // Each loop stops after five presses, so a tab or row the menu never reaches ends in a
        // failed screen check instead of a hang.
        for (int i = 0; i < 5 && gameshop.menuTab != tab; i++) Phone.press(-4);
        for (int i = 0; i < 5 && gameshop.menuRow != row; i++) Phone.press(-2);
        Phone.press(-5);
    }

    /** Paints one frame and returns the strings drawn; a paint fault ends it before the soft keys. */
    static String painted() {
        final StringBuffer s = new StringBuffer();
        Phone.game.canvas.paint(new Graphics() {
            public void drawString(String str, int x, int y, int anchor) {
                s.append(str).append('\n');
            }
            public void setColor(int rgb) {}
            public void setFont(javax.microedition.lcdui.Font f) {}
            public void setClip(int x, int y, int w, int h) {}
            public void drawImage(javax.microedition.lcdui.Image i, int x, int y, int a) {}
            public void drawRegion(javax.microedition.lcdui.Image i, int a, int b, int c, int d, int e, int x, int y, int f) {}
            public void drawLine(int x1, int y1, int x2, int y2) {}
            public void drawRect(int x, int y, int w, int h) {}
            public void fillRect(int x, int y, int w, int h) {}
        });
        // The whole frame is passed as the failure message, so a failed check shows what was
        // drawn.
        assertTrue(s.toString(), s.toString().endsWith("返回\n"));
        return s.toString();
    }

    static void back() throws InterruptedException {
        Phone.burst(-7); // no tick on the floor, where an event message may open
        assertEquals(0, gameshop.screen);
    }

    /** the four reports of the third menu tab, and key 7 for the info pages. */
    @Test
    public void reportsShowTheShopsState() throws Exception {
        gameshop game = Phone.toFloor();
        menu(2, 0);
        assertEquals(8, gameshop.screen);
        String frame = painted();
        String hint = "";
        // Every wrapped line up to lastLineIndex must be on screen, and joined together they must
        // form text longer than one character that ends in 。.
        for (int i = 0; i <= gameshop.lastLineIndex; i++) {
            assertTrue(frame.contains(gameshop.wrappedLines[i]));
            hint += gameshop.wrappedLines[i];
        }
        assertTrue(hint, hint.length() > 1 && hint.endsWith("。"));
        back();

        gameshop.cashFlows[0] = 12345;
        gameshop.cashFlows[9] = -500;
        menu(2, 1);
        assertEquals(28, gameshop.screen);
        // The 12345 set in cashFlows[0] is drawn as 12,345, with thousands grouped.
        assertTrue(painted().contains("\n12,345\n"));
        Phone.press(-2, -2, -2);
        int sum = 0;
        // The total row is the sum of cashFlows[0] through [10], formatted with formatMoney, while
        // the -500 set in [9] is drawn unchanged.
        for (int i = 0; i < 11; i++) sum += gameshop.cashFlows[i];
        frame = painted();
        assertTrue(frame.contains("\n-500\n") && frame.contains("\n" + game.formatMoney(sum) + "\n"));
        back();

        menu(2, 2);
        assertEquals(31, gameshop.screen);
        assertTrue(painted().contains("1." + gameshop.productNames[gameshop.productData[17][0]]));
        back();

        Phone.press('7');
        assertEquals(18, gameshop.screen);
        assertTrue(painted().contains("\n" + gameshop.playerName + "\n"));
        Phone.press(-4, -4);
        assertEquals(2, gameshop.reportPage);
        assertEquals("转换", game.leftCommand.getLabel());
        Phone.press(-6);
        assertEquals(1, gameshop.chartRow);
        frame = painted();
        // With chartRow at 1, the chart draws labels[130] followed by the first units-sold value
        // with the 个 suffix.
        assertTrue(frame.contains("\n" + gameshop.labels[130] + "\n" + gameshop.unitsSoldHistory[1][0] + "个\n"));
        Phone.press(-4, -4);
        assertEquals(4, gameshop.reportPage);
        painted();
        gameshop.stats[5] = 0; // the cash spent: twelve zeros on the chart
        java.util.Arrays.fill(gameshop.worthHistory, 0);
        // painted asserts that the soft keys were still drawn, so this frame checks that an
        // all-zero chart paints through to the end.
        painted();
        back();
    }
}
