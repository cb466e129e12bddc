import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SharesTest {
    /** key 1 opens 股份交易; buying pays price × 105 %, selling gets price × 88 %. */
    @Test
    public void sharesBuyAndSell() throws Exception {
        Phone.toFloor();
        Phone.press('1');
        assertEquals(21, gameshop.screen);
        assertEquals(6, gameshop.pageCount);
        Phone.press(-4);
        assertEquals(1, gameshop.sharePage);
        int price = gameshop.sharePrices[1][0];
        int cash = gameshop.stats[5];

        Phone.press(-5); // 购进 50
        assertEquals(22, gameshop.screen);
        assertEquals(50, gameshop.amount);
        Phone.press(-5);
        assertEquals(22, gameshop.messageId);
        assertEquals(50, gameshop.shareData[0][1]);
        assertEquals(cash - price * 105 / 100 * 50, gameshop.stats[5]);

        cash = gameshop.stats[5];
        Phone.press(-5, '1', -2, -5); // 售出 all 50
        assertEquals(23, gameshop.screen);
        assertEquals(50, gameshop.amount);
        Phone.press(-5);
        assertEquals(23, gameshop.messageId);
        assertEquals(0, gameshop.shareData[0][1]);
        assertEquals(cash + price * 88 / 100 * 50, gameshop.stats[5]);

        // No shares left to sell: message 24.
        Phone.press(-5, '1', -2, -5);
        assertEquals(24, gameshop.messageId);
        // Buying 1050 (thousands digit up once) costs more than the shop has: message 3.
        Phone.press(-5, -1, -5, -3, -3, -1);
        assertEquals(1050, gameshop.amount);
        Phone.press(-5);
        assertEquals(3, gameshop.messageId);
        assertEquals(0, gameshop.shareData[0][1]);
    }
}
