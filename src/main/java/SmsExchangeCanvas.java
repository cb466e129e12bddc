/*
 * Shows a scrolling, word-wrapped prompt asking the player to confirm a charged SMS, sends it on a
 * background thread and then shows success or a retry prompt. setState picks the text and soft-key
 * labels for each state and repaints at once. commandAction moves between states and starts
 * sendThread from the confirm or retry state. run serves two threads, told apart by the current
 * thread: animThread ticks timer so dots grow while sending, and sendThread opens the sms
 * connection, sends messageText to address and sets the final state. Choices that leave the dialog
 * are stored in action before game.handleStateChange is called.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SmsExchangeCanvas extends Canvas implements CommandListener, Runnable
{
    /**
     * The state constants come in pairs with equal values (SENDING and PENDING are 3, SUCCESS and
     * OK are 2, FAILED and RETRY are 1, CONFIRM and INITIAL are 0), so either name of a pair
     * selects the same switch case.
     */
    public static final byte STATE_SENDING = 3;

    public static final byte STATE_SUCCESS = 2;

    public static final byte STATE_FAILED = 1;

    public static final byte STATE_CONFIRM = 0;

    public static final byte STATE_RETRY = 1;

    public static final byte STATE_OK = 2;

    private String text;

    byte state = 0;

    public static final byte STATE_INITIAL = 0;

    public static final byte STATE_PENDING = 3;

    /**
     * Set to 1 when the player accepts the success screen and to 2 when the player exits from the
     * initial prompt, each just before game.handleStateChange is called.
     */
    public byte action = 0;

    Font font;

    int lineHeight;

    /**
     * Top y of the drawn text: it starts at 1, is reset to 1 on every state change, and moves by
     * 10 per up or down key with no limit.
     */
    private int scrollY;

    /**
     * Animation counter kept in 0..59 by the animation thread; paint draws timer/10 dots.
     */
    private int timer;

    Command secondaryCommand;

    Command primaryCommand;

    private boolean running;

    Thread animThread;

    Thread sendThread;

    boolean finished = false;

    gameshop game;

    String messageText = "YX";

    String address = "558899";

    /**
     * scrollY is reset so each new text starts at the top. STATE_INITIAL and STATE_SUCCESS read
     * game.dialogMode, so game must be set before the first call; the repaint and serviceRepaints
     * pair shows the new text at once.
     */
    public void setState(byte state)
    {
        this.state = state;
        scrollY = 1;

	switch (this.state)
	{
	case STATE_INITIAL:
        	// Text is set only for dialogMode 0 or 1. Any other value keeps the previous text.
        	if (game.dialogMode == 0) {
        		text="发送短信可换取游戏中金钱300000元(资费2元/次，不会产生包月)，按确认后发送换取";
        	}else if (game.dialogMode == 1) {
        		text="该商店免费使用的时间已到，请支付后继续使用(资费2元/次，不会产生包月)，按确认后发送；如选择退出，则返回主菜单当前进度不会保存。";
        	}
            setCommands("确认", "退出");
            break;

        // Retry offers one key that sends again and a back key that returns to the initial prompt.
        case STATE_RETRY:
            text = "短信没有发送成功，扣除失败";
            setCommands("重试", "返回");
            break;

        case STATE_SUCCESS:
        	if (game.dialogMode == 0) {
        		text="换取成功，300000元已加入账上，请核实，按确定后您可以继续玩游戏.";
        	}
        	else if (game.dialogMode == 1) {
        		text="费用支付成功，按确定后您可以继续玩游戏";
        	}
        	// Only the OK-type key is added; the empty back label adds none.
        	setCommands("确定", "");
            break;

        case STATE_SENDING:
            // Restarts the dot animation so the sending text begins with no dots.
            timer = 0;
            text = "正在发送短信，进行扣费，如果当中提示是否允许发送请选择是， 请等候";
            // No keys while sending, so commandAction cannot start a second send thread until run
            // sets the next state.
            setCommands("", "");
            break;
        }

        repaint();
        serviceRepaints();
    }

    /**
     * Sets up the font and line height used for wrapping, then enters the initial state, whose
     * text needs game. The animation thread is not started until start is called.
     */
    public SmsExchangeCanvas(gameshop game, String messageText, String address)
    {
        text = "";
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        lineHeight = font.getHeight();
        scrollY = 1;
        running = true;
        this.game = game;
        this.messageText = messageText;
        this.address = address;
        setCommandListener(this);
        setState(STATE_INITIAL);
    }

    public void commandAction(Command command, Displayable displayable)
    {
        // Commands are matched by identity against the ones made in setCommands, which replaces
        // both on each state change.
        if (command == primaryCommand)
        {
            switch (state)
            {
            case STATE_RETRY:
            case STATE_INITIAL:
                setState(STATE_SENDING);
                // The send runs on its own thread so the blocking SMS calls do not hold up the
                // event thread; run recognises it by comparing against sendThread.
                sendThread = new Thread(this);
                sendThread.start();
                break;
            case STATE_SUCCESS:
            	action=1;
            	game.handleStateChange();
                break;
            }

        }
        else if (command == secondaryCommand)
        {
            switch (state)
            {
            case STATE_INITIAL:
            	action=2;
            	game.handleStateChange();
                break;
            case STATE_RETRY:
                setState(STATE_INITIAL);
                break;
            }
        }
    }

    public static void drawWrapped(Graphics g, String text, int x, int y, int width, int anchor, int color)
    {
        Graphics graphics = g;
        graphics.setColor(color);
        Vector paragraphs = wrapText(text, graphics.getFont(), width, " ,?!");

        for (int p = 0; p < paragraphs.size(); p++)
        {
            graphics.drawString((String) paragraphs.elementAt(p), x, y + (graphics.getFont().getHeight() * p), anchor);
        }

		paragraphs=null;
		graphics=null;
    }

    /**
     * Splits text into lines no wider than width, honouring newlines and, when breakable is
     * non-empty, breaking after the last breakable character that fits. Any exception inside the
     * loop is printed, and the lines collected so far are returned.
     */
    public static Vector wrapText(String text, Font font, int width, String breakable)
    {
        Vector paragraphs = new Vector();
        String substring = text;
        // starts from the previous line's length
        int point = 1;
        try
        {
            while (!substring.equals(""))
            {
                // A newline is used as the break only if it is past index 0 and the text before it
                // fits. A newline at index 0 leaves delimPt at 0, which yields an empty line and
                // then drops the newline.
                int delimPt = substring.indexOf("\n");
                if ((delimPt > 0) && (font.stringWidth(substring.substring(0, delimPt - 1)) >= width)){
                	delimPt = -1;
                }
                
                
                if (delimPt == -1)
                {
                    if (point > substring.length())
                    {
                        delimPt = substring.length();
                    }
                    else
                    {
                        delimPt = point;
                        // The search starts at the previous line's length and walks down if that
                        // prefix is too wide, up otherwise. It stops at the first length whose
                        // prefix fits but whose next character would overflow, or at the end of
                        // the text.
                        int direction = font.stringWidth(substring.substring(0, delimPt)) > width ? -1 : 1;
                        if (delimPt < substring.length())
                        {
                            do
                            {
                                if (font.stringWidth(substring.substring(0, delimPt)) <= width)
                                {
                                    int l = font.stringWidth(substring.substring(0, (delimPt + 1)));
                                    if (l > width)
                                    {
                                        break;
                                    }
                                }
                                delimPt += direction;
                            } while (delimPt != substring.length());
                        }
                    }
                    // Backs up from the width limit to just after the nearest breakable character;
                    // if none is found, the width limit is kept and a long word is split mid-word.
                    // Example: "aa bbbb" with a limit of 5 chars moves delimPt back to 3, giving
                    // "aa " then "bbbb".
                    if (!breakable.equals(""))
                    {
                        point = delimPt;
                        if (delimPt < substring.length())
                        {
                            do
                            {
                                String cha = substring.substring(delimPt - 1, delimPt);
                                if (breakable.indexOf(cha) != -1)
                                {
                                    break;
                                }
                                delimPt--;
                            } while (delimPt != 0);
                            if (delimPt == 0)
                            {
                                delimPt = point;
                            }
                        }
                    }
                }
                point = delimPt;
                paragraphs.addElement(substring.substring(0, delimPt));
                if (delimPt == substring.length())
                {
                    substring = "";
                }
                else
                {
                    substring = substring.substring(delimPt);
                    // A newline that ended this line is removed so the next line does not start
                    // with it.
                    if (substring.substring(0, 1).equals("\n"))
                    {
                        substring = substring.substring(1);
                    }
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("getSubsection:" + e);
        }
        return paragraphs;
    }

    /**
     * Up moves the text down and down moves it up, by 10 pixels. No repaint is requested here, so
     * the change appears on the next repaint, such as one from the animation thread.
     */
    public void keyPressed(int keyCode)
    {
        if (keyCode == Canvas.KEY_NUM2 || getGameAction(keyCode) == Canvas.UP)
        {
            scrollY += 10;
        }
        else if (keyCode == Canvas.KEY_NUM8 || getGameAction(keyCode) == Canvas.DOWN)
        {
            scrollY -= 10;
        }
    }
    protected void paint(Graphics graphics)
    {
        graphics.setColor(0);
        graphics.fillRect(0, 0, getWidth(), getHeight());

        graphics.setFont(font);
        String dots = "";
        if (state == STATE_SENDING)
        {

            // Example: timer 37 gives 3 dots; the range 0..59 gives at most 5.
            for (int i = 0; i < timer / 10; i++)
            {
                dots += '.';
            }

        }

        drawWrapped(graphics, text + dots, 2, scrollY, getWidth() - 4, Graphics.TOP | Graphics.LEFT, 0x00EEDDFF);
    }

    /**
     * Removes both soft keys and nulls the fields so stale commands no longer match in
     * commandAction.
     */
    public void clearCommands()
    {
        if (primaryCommand != null)
        {
            removeCommand(primaryCommand);
        }
        primaryCommand = null;
        if (secondaryCommand != null)
        {
            removeCommand(secondaryCommand);
        }
        secondaryCommand = null;
    }

    public void run()
    {
        Thread curr = Thread.currentThread();
        // Both threads run this method with this canvas as target; the branch is chosen by which
        // Thread object is current.
        if (curr == animThread)
        {
            while (running)
            {
                // Wraps at 60 so the dot count cycles from 0 to 5; each pass sleeps 80 ms, so a
                // full cycle takes about 4.8 s.
                timer = (timer + 1) % 60;
                try
                {
                    Thread.sleep(80);
                }
                catch (InterruptedException ex)
                {
                }
                repaint();
                serviceRepaints();
            }
        }
        else if (curr == sendThread)
        {
            // result stays empty on success; each failure replaces it with a numbered error
            // string.
            String result = "";
            MessageConnection sender = null;
            try
            {
                sender = (MessageConnection) Connector.open("sms://" + address);
            }
            catch (IOException e)
            {
                result = "发送短信出错1" + e.getMessage();
            }
            catch (SecurityException e)
            {
                result = "发送短信出错2";
            }
            catch (NullPointerException e)
            {
                result = "发送短信出错3";
            }

            // If open failed, sender is null, so newMessage throws the NullPointerException caught
            // below.
            try
            {
                TextMessage textmessage = (TextMessage) sender
                        .newMessage(MessageConnection.TEXT_MESSAGE);
                textmessage.setPayloadText(messageText);
                textmessage.setAddress("sms://" + address);
                sender.send(textmessage);
                sender.close();
            }
            catch (IOException e)
            {
                result = "发送短信出错4";
            }
            catch (SecurityException e)
            {
                result = "发送短信出错5";
            }
            catch (NullPointerException e)
            {
                // With no connection from the first block, keep its error code.
                if (result == "")
                {
                    result = "发送短信出错6";
                }
            }
            finally
            {
                try
                {
                    if (sender != null)
                    {
                        sender.close();
                    }
                }
                catch (IOException ex2)
                {
                }
            }
            // An unchanged result means every step completed without an exception.
            if (result == "")
            {
                result = "success";
            }
            if (result.equals("success") || result.equals("ordered"))
            {
                setState(STATE_SUCCESS); 
            }
            else
            {
                // The error string is appended after setState has already repainted, so it shows
                // on a later repaint.
                setState(STATE_RETRY);
                text += " " + result;
            }
        }
    }

    /**
     * Either label may be empty or null to leave that key out. The primary becomes an OK command
     * with priority 1, and the secondary a BACK command with priority 2.
     */
    public void setCommands(String primary, String secondary)
    {
        clearCommands();

        if ((primary != null) && (primary != ""))
        {
            primaryCommand = new Command(primary, Command.OK, 1);
            addCommand(primaryCommand);
        }
        if ((secondary != null) && (secondary != ""))
        {
            secondaryCommand = new Command(secondary, Command.BACK, 2);
            addCommand(secondaryCommand);
        }
    }

    /**
     * Needed to run the dot animation; each call resets the dialog to its initial prompt and
     * starts a new animation thread.
     */
    public void start()
    {
        setState(STATE_INITIAL);
        running = true;
        animThread = new Thread(this);
        animThread.start();
    }

    /**
     * The animation loop sees running false after its current sleep and ends; a send already under
     * way is not stopped.
     */
    public void stop()
    {
        running = false;
    }
}
