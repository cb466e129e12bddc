/*
 * Opens the last floor-menu tab through ReportsTest.menu and checks each page by the label strings
 * that one painted frame draws, going back to the floor after each.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HowToPlayTest {
    /** the last menu tab pages through the help text and shows the about page. */
    @Test
    public void helpPagesAndAboutReturnToTheFloor() throws Exception {
        Phone.toFloor();
        ReportsTest.menu(4, 0);
        assertEquals(2, gameshop.screen);
        assertTrue(ReportsTest.painted().contains("\n" + gameshop.labels[1] + "\n"));
        Phone.press(-4);
        assertEquals(1, gameshop.cursor);
        // Starting from page 1, two presses of -3 must end on page 9, where labels[376] is drawn.
        Phone.press(-3, -3);
        assertEquals(9, gameshop.cursor);
        assertTrue(ReportsTest.painted().contains("\n" + gameshop.labels[376] + "\n"));
        ReportsTest.back();

        ReportsTest.menu(4, 1);
        assertEquals(100, gameshop.screen);
        assertTrue(ReportsTest.painted().contains("\n" + gameshop.labels[82] + "\n"));
        ReportsTest.back();
    }
}
