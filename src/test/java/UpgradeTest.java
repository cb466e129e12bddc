import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UpgradeTest {
    /** 升级 shows the next star's conditions and, once they are met, buys the star. */
    @Test
    public void upgradeOnceConditionsAreMet() throws Exception {
        Phone.toFloor();
        Phone.press(-6, -4, -2, -2, -2, -5); // 菜单, second tab, row 3
        assertEquals(25, gameshop.screen);
        Phone.press(-5); // row 0: the conditions
        assertEquals(33, gameshop.screen);
        Phone.press(-7, -2, -5); // back; row 1 before they are met: message 29
        assertEquals(29, gameshop.messageId);
        assertEquals(1, gameshop.stats[6]);
        Phone.press(-5);

        // Two stars need 120 in stock (50 at the start) and 800,000 cash at 09:00 or 20:00.
        // Ordering and waiting two mornings for delivery takes minutes: stock up directly.
        gameshop.productData[1][0] += 70;
        Phone.waitFor(() -> gameshop.stats[7] == 1, 10000);
        Phone.waitFor(() -> gameshop.screen == 15 && gameshop.messageId == 30, 2000);
        Phone.burst(-5);
        Phone.press(-6); // the shop is open: read the cash once the menu stops the clock
        int cash = gameshop.stats[5];
        Phone.press(-5, -2, -5);
        assertEquals(27, gameshop.messageId);
        assertEquals(2, gameshop.stats[6]);
        assertEquals(cash - gameshop.levelCosts[0] * 100000, gameshop.stats[5]);
        Phone.waitFor(() -> gameshop.upgradeProgress >= 11, 3000);
        Phone.press(-5);
        assertEquals(26, gameshop.screen);
        // Reaching five stars takes years of play: set it. Then message 18 shows instead.
        gameshop.stats[6] = 5;
        Phone.burst(-7, -6, -5);
        assertEquals(18, gameshop.messageId);
    }
}
