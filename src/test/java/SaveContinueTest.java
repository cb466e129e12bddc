import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import javax.microedition.rms.RecordStore;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Runs in name order: the new game first, since after a save (highScore > 0) a new game skips
 * the intro pages; the vault last, as it shows the game that the save test saved.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SaveContinueTest {
    /** Starts the phone once, or goes back to the title by 菜单 → 系统 → 回主菜单. */
    static void toTitle() throws Exception {
        if (Phone.game == null) {
            Phone.start();
        } else if (gameshop.screen != 17) {
            Phone.press(-6, -2, -6);
        }
        assertEquals(17, gameshop.screen);
        assertEquals(0, gameshop.cursorY);
    }

    /** 新游戏 refuses an empty name, takes "ab", shows the intro, then opens the floor. */
    @Test
    public void newGameTakesNameAndOpensFloor() throws Exception {
        toTitle();
        RecordStore.deleteRecordStore("GSRecord1"); // the start read it empty: it must be closed again
        Phone.press(-6);
        assertTrue(gameshop.enteringName);
        Phone.press(-6);
        assertTrue(Phone.game.canvas.nameInvalid);
        assertTrue(gameshop.enteringName);
        Phone.press(-7, -4, -7, -6);
        assertFalse(gameshop.enteringName);
        assertEquals("ab", gameshop.playerName);
        assertEquals(2, gameshop.screen);
        Phone.press(-7);
        assertEquals(0, gameshop.screen);
        assertEquals(800000, gameshop.stats[5]);
        assertEquals("菜单", Phone.game.leftCommand.getLabel());
        assertArrayEquals(new int[] {0, 4, 10, 99}, Arrays.copyOf(gameshop.itemIds, 4));
    }

    /** 菜单 → 系统 → 保存 writes both stores; back on the title, row 1 restores the game. */
    @Test
    public void saveThenContinueRestoresGame() throws Exception {
        toTitle();
        Phone.press(-6, -3, -7, -6, -7);
        assertEquals(0, gameshop.screen);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return gameshop.stats[3] >= 7;
            }
        }, 10000);
        Phone.press(-6, -6);
        assertEquals(15, gameshop.screen);
        assertEquals("保存完毕", gameshop.labels[248]);
        assertEquals(5, gameshop.messageId);
        List<String> stores = Arrays.asList(RecordStore.listRecordStores());
        assertTrue(stores.contains("GSRecord0") && stores.contains("GSRecord1"));
        int[] saved = Arrays.copyOf(gameshop.stats, 6);
        Phone.press(-6, -6, -2, -6);
        assertEquals(17, gameshop.screen);
        assertEquals(5, gameshop.stats[3]);
        gameshop.playerName = "";
        Phone.press(-2);
        Phone.game.canvas.keyPressed(-6);
        assertArrayEquals(saved, Arrays.copyOf(gameshop.stats, 6));
        assertEquals("a", gameshop.playerName);
        assertEquals(0, gameshop.screen);
        assertEquals(99, gameshop.itemIds[3]);
    }

    /** 金库一览 shows the saved game's name, cash and date (loadRecords(0, 1)); back returns. */
    @Test
    public void vaultShowsSavedGame() throws Exception {
        toTitle();
        RecordStore rs = RecordStore.openRecordStore("GSRecord0", false);
        String[] saved = new String(rs.getRecord(1), "UTF-8").split(",");
        Phone.press(-2, -2, -2, -2, -6);
        assertEquals(3, gameshop.screen);
        assertEquals(2, gameshop.infoPage);
        assertEquals(saved[4], String.valueOf(gameshop.stats[3]));
        assertEquals(saved[6], gameshop.cashText);
        assertEquals(saved[32], gameshop.playerName);
        Phone.press(-7);
        assertEquals(17, gameshop.screen);
    }

    /**
     * A save whose list holds an added product. It is the second save, so the payment screen asks
     * and 退出 goes to the title; 金库一览 and back, then 读取进度 opens the game with all four.
     */
    @Test
    public void vaultThenContinueKeepsAddedProduct() throws Exception {
        Phone.press(-1, -1, -1, -6);
        assertEquals(0, gameshop.screen);
        Phone.burst(-4, -2, -2, -2, -5, -5); // 添加军火 on the stock list, the first product
        assertEquals(8, gameshop.messageId);
        int added = gameshop.itemIds[3];
        Phone.burst(-7, -7, -6, -6); // back to the floor, 菜单 → 系统 → 保存
        SmsExchangeCanvas sms = Phone.game.controlPlayer;
        Phone.waitShown(sms);
        sms.commandAction(sms.secondaryCommand, sms);
        Phone.waitShown(Phone.game.canvas);
        Phone.press(-2, -2, -2, -2, -6);
        assertEquals(2, gameshop.infoPage);
        Phone.press(-7, -1, -1, -1, -6);
        assertEquals(0, gameshop.screen);
        assertArrayEquals(new int[] {5, added, 99}, new int[] {gameshop.stats[24], gameshop.itemIds[3], gameshop.itemIds[4]});
    }
}
