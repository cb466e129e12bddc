import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CountersTest {
    /** 变更柜台 moves between the slots, buys a fixture into an empty one and removes it. */
    @Test
    public void countersBuyAndRemove() throws Exception {
        Phone.toFloor();
        Phone.press(-6, -4, -5); // 菜单, second tab, row 0
        assertEquals(6, gameshop.screen);
        assertEquals(0, gameshop.selectedSlot);
        Phone.press(-4, -2);
        assertEquals(12, gameshop.selectedSlot);
        Phone.press(-1, -3);
        assertEquals(0, gameshop.selectedSlot);

        // Slot 0 is empty: at one star two fixtures are offered; buy the first.
        assertEquals(-1, gameshop.slotTypes[0]);
        Phone.press(-5);
        assertEquals(11, gameshop.screen);
        assertEquals(2, gameshop.pageCount);
        int cash = gameshop.stats[5];
        int type = gameshop.pickList[0];
        int counters = gameshop.stats[25];
        int weight = gameshop.stats[10];
        Phone.press(-5);
        assertEquals(6, gameshop.screen);
        assertEquals(type, gameshop.slotTypes[0]);
        assertEquals(cash - gameshop.fixtureData[0][type], gameshop.stats[5]);
        assertEquals(counters + 1, gameshop.stats[25]);
        assertEquals(weight + 2, gameshop.stats[10]);

        // Before 09:00 a filled slot can be removed (screen 7, message 11).
        Phone.press(-5, -5);
        assertEquals(11, gameshop.messageId);
        Phone.press(-5);
        assertEquals(-1, gameshop.slotTypes[0]);
        assertEquals(counters, gameshop.stats[25]);

        // During opening hours removal is refused (message 13).
        Phone.press(-4, -7);
        Phone.waitFor(() -> gameshop.stats[3] >= 9 && gameshop.stats[3] <= 21, 10000);
        Phone.burst(-6, -5, -5, -5); // off the floor before a customer's event can open
        assertEquals(13, gameshop.messageId);
        assertEquals(0, gameshop.slotTypes[1]);
    }
}
