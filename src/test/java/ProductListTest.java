import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProductListTest {
    /** stock and sales lists, the product menu, ordering, removing and adding products. */
    @Test
    public void productListOrdersRemovesAndAdds() throws Exception {
        Phone.toFloor();
        // The shop's clock runs while the list lies open on the floor, and a customer's event may
        // open its message at any tick; so keys go in bursts that leave the floor at once.
        Phone.burst(-3);
        assertEquals(2, gameshop.category); // sales list
        Phone.burst(-3);
        assertEquals(1, gameshop.category); // stock list: 手枪类, 狙击枪类, 普通弹, 添加军火
        // Before 09:00 the shop is closed, so 手枪类 can be removed (row 4, message 2).
        Phone.burst(-5);
        assertEquals(12, gameshop.screen);
        Phone.burst(-1, -5);
        assertEquals(2, gameshop.messageId);

        // 普通弹 (second row): its information (row 3), then row 0 moves it to the top.
        Phone.burst(-5, -2, -5, -2, -2, -2, -5);
        assertEquals(3, gameshop.stats[24]);
        assertEquals(0, gameshop.productData[9][0]);
        assertEquals(9, gameshop.screen);

        // Row 2 orders 40 (30, up on the tens digit): paid now, delivered later.
        Phone.burst(-7, -2, -2, -5, -5, -2, -2, -5);
        Phone.press(-1); // then a tick, so that no step begun on the floor still moves the cash
        assertEquals(10, gameshop.itemIds[0]);
        assertEquals(4, gameshop.itemIds[1]);
        assertEquals(0, gameshop.listRow);
        assertEquals(10, gameshop.screen);
        assertEquals(40, gameshop.amount);
        int cash = gameshop.stats[5];
        int unit = gameshop.productData[13][10] - gameshop.productData[22][10] * gameshop.productData[18][10];
        Phone.burst(-5);
        assertEquals(1, gameshop.messageId);
        assertEquals(cash - 40 * unit, gameshop.stats[5]);
        assertEquals(2, gameshop.productData[3][10]);
        assertEquals(40, gameshop.productData[4][10]);

        // 130 狙击枪类 (hundreds digit up once) cost more than is left: message 3.
        Phone.burst(-5, -2, -5, -2, -2, -5, -3, -1);
        assertEquals(130, gameshop.amount);
        Phone.burst(-5);
        assertEquals(3, gameshop.messageId);

        // During opening hours removing is refused (message 15). Noon is set, not waited for.
        gameshop.stats[3] = 12;
        Phone.burst(-5, -7, -7, -5, -1, -5);
        assertEquals(15, gameshop.messageId);

        // 添加军火 (third row) lists the products that may be added; add the first, twice.
        Phone.burst(-5, -2, -5);
        assertEquals(13, gameshop.screen);
        int added = gameshop.pickList[0];
        Phone.burst(-5);
        assertEquals(8, gameshop.messageId);
        assertEquals(added, gameshop.itemIds[2]);
        assertEquals(99, gameshop.itemIds[3]);
        assertEquals(1, gameshop.productData[9][added]);
        // At one star four products fill the list: message 26.
        Phone.burst(-7, -2, -5, -5, -7, -2, -5);
        assertEquals(5, gameshop.stats[24]);
        assertEquals(26, gameshop.messageId);
    }
}
