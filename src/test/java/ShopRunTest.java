/*
 * Lets the floor run until customers have bought something and a message has opened, then checks
 * that sales, stock, cash and share prices changed together.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShopRunTest {
    /** on the floor the clock runs, prices move, customers pay, and the 12:00 message opens and closes. */
    @Test
    public void floorRunsClockSalesAndMessages() throws Exception {
        Phone.toFloor();
        int[] stock0 = gameshop.productData[1].clone();
        int cash0 = gameshop.stats[5];
        int price0 = gameshop.sharePrices[0][0] + gameshop.sharePrices[1][0] + gameshop.sharePrices[2][0];
        boolean message = false;
        long end = System.currentTimeMillis() + 60000;
        // Both conditions are polled in one loop, and any message that opens is closed so the
        // floor keeps running.
        while (gameshop.stats[8] == 0 || !message) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (gameshop.screen == 15) {
                message = true;
                Phone.press(-6, -7);
                assertEquals(0, gameshop.screen);
            }
            Thread.sleep(50);
        }
        assertTrue(gameshop.stats[3] >= 12);
        int sold = 0;
        int income = 0;
        for (int p = 0; p < stock0.length; p++) {
            sold += stock0[p] - gameshop.productData[1][p];
            // Income is each product's drop in stock times productData[12], so stock going from 50
            // to 47 at 100 adds 3 to sold and 300 to income.
            income += (stock0[p] - gameshop.productData[1][p]) * gameshop.productData[12][p];
        }
        assertEquals(gameshop.stats[8], sold);
        // Exact equality means sales were the only change to cash during the run.
        assertEquals(cash0 + income, gameshop.stats[5]);
        assertTrue(price0 != gameshop.sharePrices[0][0] + gameshop.sharePrices[1][0] + gameshop.sharePrices[2][0]);
    }
}
