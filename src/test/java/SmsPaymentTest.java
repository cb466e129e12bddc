import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmsPaymentTest {
    static void waitState(final SmsExchangeCanvas sms, final byte state) throws InterruptedException {
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return sms.state == state;
            }
        }, 5000);
    }

    /** 菜单 → second tab row 4 buys money by SMS; unpaid it fails, paid it adds 300,000. */
    @Test
    public void smsPurchaseFailsUnpaidAndPaysWhenPaid() throws Exception {
        gameshop game = Phone.toFloor();
        Phone.press(-6); // 菜单: the shop stands still while it is open
        int cash = gameshop.stats[5];
        Phone.press(-4, -2, -2, -2, -2, -5); // second tab, row 4 短信购买
        SmsExchangeCanvas sms = game.controlPlayer;
        Phone.waitShown(sms);
        assertEquals(SmsExchangeCanvas.STATE_CONFIRM, sms.state);
        assertEquals("确认", sms.primaryCommand.getLabel());
        assertEquals("退出", sms.secondaryCommand.getLabel());
        assertEquals("YX MANUAL1,38,10006,24", sms.messageText);
        assertEquals("558899", sms.address);

        sms.commandAction(sms.primaryCommand, sms);
        waitState(sms, SmsExchangeCanvas.STATE_FAILED);
        assertEquals("重试", sms.primaryCommand.getLabel());
        assertEquals("返回", sms.secondaryCommand.getLabel());
        sms.commandAction(sms.secondaryCommand, sms);
        assertEquals(SmsExchangeCanvas.STATE_CONFIRM, sms.state);
        assertEquals("退出", sms.secondaryCommand.getLabel());
        sms.commandAction(sms.secondaryCommand, sms);
        Phone.waitShown(game.canvas);
        assertEquals(cash, gameshop.stats[5]);

        // Paid branch, test-side only: put the canvas into the state a successful send sets.
        Phone.press(-5); // the menu is still open on 短信购买
        Phone.waitShown(sms);
        sms.setState(SmsExchangeCanvas.STATE_SUCCESS);
        assertEquals("确定", sms.primaryCommand.getLabel());
        sms.commandAction(sms.primaryCommand, sms);
        Phone.waitShown(game.canvas);
        assertEquals(cash + 300000, gameshop.stats[5]);
    }
}
