import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FreePlayLimitTest {

    /** every second save asks for payment; unpaid, 退出 goes back to the title menu. */
    @Test
    public void secondSaveAsksPaymentAndExitGoesToTitle() throws Exception {
        gameshop game = Phone.toFloor();
        Phone.press(-6, -5, -5); // 菜单, 系统 row 0 保存, dismiss the saved message
        assertEquals(game.canvas, Phone.shown());
        Phone.press(-6, -5); // second save
        SmsExchangeCanvas sms = game.controlPlayer;
        Phone.waitShown(sms);
        assertEquals(1, game.dialogMode);
        assertEquals("YX MANUAL2,38,10006,24", sms.messageText);
        assertEquals(SmsExchangeCanvas.STATE_CONFIRM, sms.state);
        assertEquals("退出", sms.secondaryCommand.getLabel());
        sms.commandAction(sms.secondaryCommand, sms);
        Phone.waitShown(game.canvas);
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return Phone.game.backCommand.getLabel().equals("退出");
            }
        }, 3000);
        assertEquals(17, gameshop.screen);
        assertEquals("确定", game.leftCommand.getLabel());
        Phone.press(-2, -5); // 继续游戏
        assertEquals(0, gameshop.screen);
    }
}
