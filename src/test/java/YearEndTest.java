import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class YearEndTest {
    /** after the last month of year finalYear the year-end pages show; 确定 pages through them to the title. */
    @Test
    public void yearEndPagesLeadToTheTitle() throws Exception {
        Phone.toFloor();
        Phone.press(-6); // 菜单: the clock stands still while it is open
        // Playing two years takes hours: start at the last hour of the last day of year 2.
        gameshop.stats[0] = 2;
        gameshop.stats[1] = 12;
        gameshop.stats[2] = 4;
        gameshop.stats[3] = 23;
        Phone.press(-7);
        Phone.waitFor(() -> gameshop.screen == 32, 10000);
        assertEquals("确定", Phone.game.leftCommand.getLabel());
        int pages = gameshop.pageCount;
        for (int page = 0; page <= pages; page++) {
            assertEquals(32, gameshop.screen);
            Phone.press(-5);
        }
        assertEquals(17, gameshop.screen);
        assertEquals(1, gameshop.hasSavedGame);
    }
}
