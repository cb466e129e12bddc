import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PromotionTest {
    /** 宣传活动 switches the campaigns the star level allows; running ones are paid monthly. */
    @Test
    public void campaignsSwitchAndArePaidMonthly() throws Exception {
        Phone.toFloor();
        Phone.press(-6, -4, -2, -2, -5); // 菜单, second tab, row 2
        assertEquals(19, gameshop.screen);
        assertEquals(2, gameshop.pageCount); // one star: 雇佣小混混 and 发传单
        Phone.press(-2); // on
        assertEquals(1, gameshop.adData[2][0]);
        Phone.press(-4, -2, -1); // the second on and off again
        assertEquals(0, gameshop.adData[2][1]);
        // Playing to the end of day 1 takes about a minute: start at 23:00 instead (the clock
        // stands still off the floor, so nothing races this write).
        gameshop.stats[3] = 23;
        int cash = gameshop.stats[5];
        Phone.press(-5);
        assertEquals(0, gameshop.screen);
        Phone.waitFor(() -> gameshop.stats[2] == 2, 10000);
        assertEquals(-gameshop.adData[0][0] * 10000, gameshop.cashFlows[9]);
        assertEquals(cash - 30000, gameshop.stats[5]);
        assertEquals(32, gameshop.stats[11]);
    }
}
