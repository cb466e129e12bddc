/*
 * Paints every screen of a shop-management game from state held in static fields of the MIDlet
 * class. The nested canvas's paint method first checks two early-exit overlays: a busy fill and a
 * name-entry screen. It then branches on the static screen code. Code 17 draws the title menu.
 * Every other code repaints a base view when needed, which is either the shop floor or a scrolling
 * product list, then draws the top bar and whichever dialog that code selects on top of it. Game
 * logic elsewhere updates the statics such as screen, cursor, stats and the product tables, and
 * the next repaint reads them. paint also writes some of that state itself (lastScreen, listDrawn,
 * connected, stats[30], editMode), so the order of repaints matters. Panels, money formatting and
 * resets come from helpers on the owning MIDlet.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Controllable;
import javax.microedition.midlet.MIDlet;

/**
 * Nearly all state is static, so the canvas and every helper share one copy. The few instance
 * fields (highlightOffset, applyCount, actorX, actorY, actorFrame, inputBuffer and the two
 * commands) are reached from the canvas through its owner reference.
 */
public class gameshop extends MIDlet
{
    /**
     * paint writes this but never reads it: 100 when the base view is fully redrawn or the title
     * hands over to screen 0, and 0 while the title menu is being set up.
     */
    static int cashLimit;

    /**
     * The screen code painted on the previous frame. paint compares it with screen to decide
     * whether the base view must be redrawn, then overwrites it with the current code on every
     * frame.
     */
    static int lastScreen;

    /**
     * Three strings shown on the plain main view (screen 0, subState 0). Entries 0 and 2 are
     * right-aligned near the top and entry 1 sits at the bottom left, each drawn only while the
     * matching intBuffer entry is positive.
     */
    static String labelStrings[];

    /**
     * Gate flags for labelStrings. Index k must be above zero for labelStrings[k] to be drawn;
     * zero or negative hides it.
     */
    static int intBuffer[];

    /**
     * Product index whose name message 33 on screen 15 shows, read through productNames.
     */
    static int itemIndex;

    /**
     * Progress counter for message 27. It adds one dot per step up to eight dots, shows an extra
     * label at 9 or more, and shows the acknowledge button only at 10 or more.
     */
    static int flashTimer;

    /**
     * On screen 4 the same literal is drawn bonusHealth + 1 times, each copy one pixel further
     * right, so a larger value smears the text wider. A negative value draws nothing.
     */
    static int bonusHealth;

    /**
     * Shared index for many dialogs. It is the page number shown as cursor + 1 out of altTimer
     * (screens 2, 11, 13, 19, 24, 27, 32, 34), the digit position that shifts the highlight 7 or 8
     * px per step (screens 10, 20, 22, 23), or a two-way button choice (screens 5, 300).
     */
    static int cursor;

    /**
     * Row selection. It picks one of six title-menu entries (0..5) on screen 17 and the
     * highlighted row on screens 12, 20, 21 and 25. On screens 28 and 29 it picks one of four
     * report pages.
     */
    static int cursorY;

    static int iconItemIndex;

    /**
     * Per-actor tables indexed by drawOrder value minus 14. Row 7 gives the tile column and is
     * copied into actorFrame; row 11 gives the tileImages row.
     */
    static int actors[][];

    /**
     * Category row shown on report page 2. It selects boardCells[columnY3] and the label at 129 +
     * columnY3.
     */
    static int columnY3;

    /**
     * Page 0..4 of the five-page report on screen 18, shown in the header as reportPage + 1 out of
     * 5.
     */
    static int reportPage;

    /**
     * General game counters addressed by fixed indices. 0..3 feed the year, month, week and hour
     * display; 3 is an hour 0..23 that picks AM or PM. 5 is cash, 6 is star level, and 24 is one
     * more than the length of the product list. 31..34 drive screen 20, and 30 is cleared after
     * each frame that finishes without an exception.
     */
    static int stats[];

    /**
     * Index into candidateList on screen 21. It is also used directly as a companyNames index by
     * messages 24 and 25, and through candidateList by message 32.
     */
    static int barFlag;

    /**
     * Company row for screens 22 and 23, where areaTable[attackTimer][0] is the unit price in the
     * total. It is also the companyNames index for messages 22 and 23.
     */
    static int attackTimer;

    /**
     * Per-company table indexed [row][company]. Rows 0 and 4 are multiplied together for the
     * totals on screen 27 and in message 28. Row 0 also weights the current areaTable price in the
     * report asset sum. Row 1 divided by row 0 gives the average in message 32.
     */
    static int priceTable[][];

    /**
     * Number of companies summed when reportPage 3 and 4 total up holdings, as areaTable[i][0] ×
     * priceTable[0][i] for i below this count.
     */
    static int arrowValue;

    static String companyNames[];

    /**
     * Per-company value history: [company][0] is the current value and [1..10] older ones. Screen
     * 21 reads 11 entries for its chart, and entry 0 also prices the buy and sell totals.
     */
    static int areaTable[][];

    /**
     * Eleven settlement figures split over four pages on screens 28 and 29. Page 3 sums all of
     * them, indices 0..10, and turns the total red when it is negative.
     */
    static int ammoCount[];

    /**
     * Indices of the entries currently being paged through: fixtures on screen 11, products on 13,
     * ads on 19, companies on 21 and 27. cursor or barFlag selects which one is shown.
     */
    static int candidateList[];

    /**
     * Number of pages or entries in the current paged dialog. It is drawn as the denominator of
     * the page counter, and message 28 also uses it as the number of candidateList entries to
     * total.
     */
    static int altTimer;

    /**
     * Chooses the base view: 0 draws the shop floor and 1 or 2 draws the product list. It also
     * picks productData row 1 (category 1) or row 10 (category 2) for the list's right-hand
     * column.
     */
    static int category;

    /**
     * Which drop-down of the top menu bar is open (0..4) while screen is 0 and subState is
     * non-zero. Each value places the highlight and the drop-down box under a different tab.
     */
    static int menuTab;

    /**
     * Highlighted row inside the open drop-down. Each row is 18 px, so row 2 puts the highlight 36
     * px below the first.
     */
    static int coinCount;

    /**
     * Selects the text and buttons of the message box on screen 15.
     */
    static int messageId;

    /**
     * Current screen code; paint branches on it for every frame.
     */
    static int screen;

    static int nextScreen;

    /**
     * 0 means the main view has no menu open. Any other value on screen 0 draws the top menu bar
     * and its open drop-down instead of the date and cash bar.
     */
    static int subState;

    /**
     * Highest valid index into helpLines. Loops draw a line only while its index is at most this,
     * so -1 shows none.
     */
    static int itemCount;

    /**
     * Text lines for the multi-line dialogs (screens 8, 24, 32, 33, 34, 35). Pages take six or
     * five lines at a time from cursor × page size.
     */
    static String helpLines[];

    /**
     * Fifteen draw-order entries for the shop floor: values 0..13 are item slots and values of 14
     * or more are actors. Each full redraw re-sorts them by posY so that lower objects overlap
     * higher ones.
     */
    static int drawOrder[];

    /**
     * X positions indexed by draw entry. For actors they are scene coordinates scaled to screen
     * pixels; for slots 0..2 they also place the item inside the off-screen buffer.
     */
    static int posX[];

    static int posY[];

    /**
     * Receives the decimal cash string each time the shop-info page of screen 3 is painted.
     */
    static String cashText;

    /**
     * Ad table indexed [row][ad]: row 0 is the cost and row 2 is 1 when that ad is chosen. Screen
     * 19 sums the chosen costs over the first six ads.
     */
    static int adCosts[][];

    /**
     * Names of the ads, indexed through candidateList on screen 19.
     */
    static String adNames[];

    static String playerName;

    /**
     * Twelve history values for the report line chart, newest at index 0. Page 4 overwrites index
     * 0 with the current total each frame before scaling the chart.
     */
    static int flagArr[];

    /**
     * Upgrade costs indexed by star level minus one. Screen 25 multiplies the entry by 100000, so
     * an entry of 3 shows as the formatted value of 300000.
     */
    static int levelCosts[];

    /**
     * Per-level limit shown in message 26, indexed by star level minus one, so stats[6] must be at
     * least 1 there.
     */
    static int levelCaps[];

    /**
     * Product table indexed [row][product]. 12 is the price, 13 the base cost, 22 the reduction
     * per level and 18 the level. 3 and 4 describe a pending delivery and 5 blocks ordering.
     * 19..21 give the level-up figure, 14 the company, 15 plus 0 the ranking key and 16 the
     * required star level. Row 17 is scratch space for screen 31's sorted list.
     */
    static int productData[][];

    static int productCount;

    static String productNames[];

    static int amount;

    /**
     * Slot whose item screen 7 describes and beside which screen 6 draws its marker image.
     */
    static int selectedSlot;

    /**
     * Per-item-type values indexed [row][type]: row 0 is the price on screen 11, row 1 is
     * formatted with a per-period suffix on screen 7, and row 2 is the figure shown there for some
     * types.
     */
    static int grid[][];

    /**
     * Item type in each slot, used as an arrowImages index. Negative means an empty slot and is
     * never drawn.
     */
    static int slotItems[];

    /**
     * When it is 1, the next full redraw of the shop floor rebuilds the off-screen buffer and
     * resets it to 0. Setting it to 1 again forces another rebuild.
     */
    static int counter;

    /**
     * Value printed on report page 0 beside label 306.
     */
    static int byteValue;

    static String labels[];

    /**
     * Twelve-column bar data per category for report page 2, newest at column 0 and drawn
     * rightmost. Column 0 is also printed as the current count.
     */
    static int boardCells[][];

    /**
     * Three money values shown on report page 1.
     */
    static int boxArr[];

    /**
     * Chooses which of the two buttons is highlighted on two-choice messages: 0 puts the highlight
     * at x 61, any other value at x 98.
     */
    static int awardCount;

    /**
     * Index of the first visible row in the six-row product list. The selected product is
     * itemIds[columnY2 + columnArr2].
     */
    static int columnY2;

    /**
     * Row 0..5 of the highlight within the visible list window. Each row is 17 px.
     */
    static int columnArr2;

    /**
     * Product ids in list order. The value 99 ends the list and is drawn as label 63; negative
     * entries are skipped.
     */
    static int itemIds[];

    /**
     * Set to 1 after the list panel is drawn. It is set back to 0 at the top bar on every frame
     * whose screen is not 3, so the panel is drawn again on the next full redraw.
     */
    static int listDrawn;

    /**
     * Receives the alignArr value of each visible list row, indexed by row on screen rather than
     * by list position.
     */
    static int damageArr[];

    /**
     * Per-list-position flags: an odd value paints a yellow cell behind that row's number column.
     */
    static int alignArr[];

    /**
     * Title-screen mode: 1 draws only the background, 2 resets and hands over to screen 0, 3 sets
     * up and animates the title menu.
     */
    static int avatarIndex;

    /**
     * Page within screen 3: 0 credits, 1 ten-page text, 2 shop name and cash, 3 sound setting, 4
     * help menu.
     */
    static int bankTimer;

    /**
     * While true, each frame first gets a full fill picked by difficulty. Drawing then continues,
     * so later layers can still cover it.
     */
    public static boolean busy;

    /**
     * Baseline adjustment added to most text y positions. The title sets it to 2, and screens 26,
     * 27 and 32 raise it temporarily and subtract the same amount at the end of their block.
     */
    static int yOffset;

    /**
     * Vertical nudge added to every highlight rectangle. Only the value is used here.
     */
    int highlightOffset;

    static Image auxImage;

    /**
     * Sprite sheet indexed [row][column]. On the shop floor the drawn image is clipped to 16 × 22,
     * and the frame is chosen by shifting it left.
     */
    static Image tileImages[][];

    /**
     * Bar drawn bottom-anchored at y 208, behind the soft-key labels.
     */
    static Image iconImage;

    /**
     * Background copied into the shop-floor buffer 22 px higher, so the buffer shows its rows from
     * 22 downward.
     */
    static Image backgroundImage2;

    /**
     * Strip drawn at y 92 below the shop-floor buffer on every full floor redraw.
     */
    static Image bannerImage;

    /**
     * 176 × 91 off-screen copy of the shop floor, drawn at y 23. It is rebuilt only when counter
     * is 1 or editMode is set.
     */
    static Image buffer;

    /**
     * Top bar image behind the menu tabs or the date and cash line.
     */
    static Image barImage;

    /**
     * Drawn as a pair with auxImage: auxImage at the left and this at the right of paged dialog
     * headers and the list panel.
     */
    static Image alertImage;

    /**
     * Full-screen image behind the name-entry screen.
     */
    static Image columnX2;

    /**
     * Item images indexed by slot item type.
     */
    static Image arrowImages[];

    /**
     * Marker drawn bottom-left anchored beside the selected slot on screen 6.
     */
    static Image bossImage;

    /**
     * Full-screen background for the title, every screen-3 page and screen 300.
     */
    static Image armImage;

    /**
     * Image whose clipped parts bounce beside the title menu text.
     */
    static Image cursorImage;

    /**
     * Page 0..9 of the text shown on screen 3 page 1. The same two-range label formula as screen 2
     * maps it to label indices.
     */
    static int dialogIndex;

    /**
     * Highlighted row of the help page. Each row is 18 px below the first at y 67.
     */
    static int helpIndex;

    /**
     * Screen x of each slot; slots 8..11 also use it, less 2 px, to place items inside the buffer.
     */
    static int slotX[];

    /**
     * Screen y of each slot; inside the buffer it is shifted up 32 px for slots 8..11.
     */
    static int slotY[];

    /**
     * When set while the sound page of screen 3 is shown, paint returns to the title state and
     * clears it.
     */
    static boolean dirty;

    /**
     * Chooses which of two sound-state strings the title, menu and settings pages show.
     */
    static boolean soundOn;

    /**
     * When set while the title menu is set up, owner.initNewGame runs once and the flag is
     * cleared.
     */
    public static boolean activeFlag;

    /**
     * Forces layers that are usually cached to be drawn again: the floor buffer, the list panel,
     * and the paintSchedule and paintItemList layers under dialogs. It is cleared after each paint
     * unless paint returned early from the name-entry screen.
     */
    public static boolean editMode;

    /**
     * Set when the product list is drawn and kept only while screen is 15. On screen 15 with
     * editMode set it triggers one paintItemList and is then cleared.
     */
    public static boolean connected;

    /**
     * Full-redraw counter whose parity sets the canvas's columnY flag.
     */
    public int applyCount;

    /**
     * Scratch copy of the current actor's tile column from actors[7].
     */
    public int actorFrame;

    /**
     * Picks the busy overlay: 2 fills white, 3 fills black and draws a line of text. Other values
     * draw nothing.
     */
    public static int difficulty;

    static boolean started = false;

    /**
     * Text typed on the name-entry screen, drawn at (15, 52).
     */
    public StringBuffer inputBuffer = new StringBuffer();

    static String statusText;

    /**
     * While true, paint draws only the name-entry screen and returns.
     */
    public static boolean exitRequested;

    public static Image backgroundImage;

    /**
     * Its label is drawn as the right soft key unless it equals the compared literal. The same
     * label also decides whether floor animation advances.
     */
    public Command backCommand;

    public Command leftCommand;

    /**
     * Scratch screen position of the actor being drawn, derived from posX and posY and then
     * shifted to select a sprite frame.
     */
    public int actorX;

    public int actorY;

    /**
     * X offsets for outlined text, paired with columnArr. Index 0 is the centre copy drawn last in
     * white. The title loop reads indices 0..6 and the others 0..4, so it needs at least seven
     * entries.
     */
    static int columnX[];

    static int columnArr[];

    /**
     * Declares no members of its own; it only inherits those of Controllable.
     */
    public interface MediaControl extends Controllable
    {
    }

    /**
     * Paints every screen from the MIDlet's static state. Its fields hold the back-buffer
     * graphics, fonts, animation counters and name-entry cursor.
     */
    public static class GameCanvas extends Canvas
    {
        /**
         * Graphics of the current off-screen buffer. It is replaced each time the buffer is
         * recreated.
         */
        Graphics bufferGraphics;

        /**
         * Parity flag. On the title it flips every second frame to bounce the menu marker; on a
         * full floor redraw it follows applyCount's parity.
         */
        boolean columnY;

        /**
         * Animation counter. Its value mod 8 picks the actor sprite frame, and on the title every
         * second value moves the marker.
         */
        int frameCount;

        Font largeFont;

        /**
         * Font set on every paint. All centring and right alignment below measure with it, so the
         * two must stay the same font.
         */
        Font smallFont;

        gameshop midlet;

        String message;

        /**
         * Left edge of the name-entry selection box. The box is drawn one pixel outside this
         * point.
         */
        int cursorX;

        int cursorTop;

        /**
         * The MIDlet whose instance fields (commands, counters, inputBuffer) and helper methods
         * paint uses.
         */
        private final gameshop owner;

        /**
         * Makes the name-entry screen show its red warning line.
         */
        boolean nameInvalid;

        int inputIndex;

        /**
         * Draws one full frame from the shared state, in layers. First the busy fill and the
         * name-entry early return, then the title or the base view, then the top bar, then the
         * dialog for the current screen, and last the soft keys. Any exception ends the frame
         * where it occurs: the catch swallows it, so stats[30] is not cleared, but editMode still
         * is.
         */
        protected void paint(Graphics g)
        {
            g.setFont(smallFont);
            try
            {
                // The 1 ms sleep can throw InterruptedException, which the surrounding catch
                // swallows along with the rest of the frame.
                Thread.sleep(1L);
                // The fill covers the full 176 × 220 canvas, but drawing goes on afterwards, so
                // the later layers of the frame are painted over it.
                if (busy)
                    switch (difficulty)
                    {
                    case 2:
                        g.setColor(0xffffff);
                        g.fillRect(0, 0, 176, 220);
                        break;

                    case 3:
                        g.setColor(0x0);
                        g.fillRect(0, 0, 176, 220);
                        g.setColor(0xffffff);
                        g.drawString("\u8BF7\u7A0D\u7B49...", 65, 85, 20);
                        break;
                    }
                // Name entry takes over the whole frame. Nothing else is drawn, and because of the
                // return below, stats[30] and editMode keep their values.
                if (exitRequested)
                {
                    g.drawImage(columnX2, 0, 0, 20);
                    g.setColor(0x0);
                    g.drawString("\u786E\u5B9A", 3, 205, 36);
                    g.drawString("\u9009\u62E9", 173, 205, 40);
                    g.setColor(0x0);
                    if (owner.inputBuffer != null)
                        g.drawString(owner.inputBuffer.toString(), 15, 52,
                            20);
                    g.setColor(0xffff00);
                    // A 14 × 14 rounded box around the selected character cell. It starts 1 px
                    // left of cursorX and 6 px above cursorTop.
                    g
                        .drawRoundRect(cursorX - 1, cursorTop - 1 - 5, 14,
                        14, 2, 2);
                    // Shown while nameInvalid is set. The literal's format hints at a length rule,
                    // but this method does not check the text itself.
                    if (nameInvalid)
                    {
                        g.setColor(0xff0000);
                        g.drawString("\u8BF7\u8F93\u51651--8\u4E2A\u5B57\u6BCD",
                            10, 174, 36);
                    }
                    // Returning inside the try skips the final stats[30] reset and the editMode
                    // clearing after the catch.
                    return;
                }
                // The title branch replaces the base view, top bar, dialogs and soft keys
                // completely. None of them are drawn while screen is 17.
                if (screen == 17)
                {
                    // Recorded first, so leaving the title on the next frame counts as a screen
                    // change and forces the base view to be redrawn.
                    lastScreen = screen;
                    // Clip to the 176 × 208 play area, leaving the bottom 12 rows free.
                    g.setClip(0, 0, 176, 208);
                    g.setColor(100, 36, 28);
                    if (avatarIndex == 1)
                    {
                        g.drawImage(armImage, 0, 0, 20);
                    }
                    // Mode 2 hands over: after resetScreen, screen becomes 0, so the next frame
                    // takes the main-view branch with a full redraw.
                    if (avatarIndex == 2)
                    {
                        owner.resetScreen();
                        nextScreen = 17;
                        messageId = 0;
                        screen = 0;
                        lastScreen = 0;
                        cashLimit = 100;
                    }
                    // Mode 3 rewrites the same title state on every frame and calls resetScreen
                    // each time, so changes made to these fields between frames do not survive
                    // while it stays active.
                    if (avatarIndex == 3)
                    {
                        // Guarded by the flag, so initNewGame runs once per raise of activeFlag,
                        // not on every frame.
                        if (activeFlag)
                        {
                            owner.initNewGame();
                            activeFlag = false;
                        }
                        screen = 17;
                        subState = 0;
                        bankTimer = 0;
                        nextScreen = 17;
                        messageId = 0;
                        lastScreen = 17;
                        cashLimit = 0;
                        g.drawImage(armImage, 0, 0, 20);
                        owner.resetScreen();
                        // Title text sits 2 px lower than a yOffset of 0 would place it. The value
                        // persists into later screens until changed.
                        yOffset = 2;
                        frameCount++;
                        // The marker moves only on even frames, so it bounces half as often as
                        // paint is called.
                        if (frameCount % 2 == 0)
                        {
                            int nOffset = 1;

                            // nOffset alternates between +1 and -1, so the upper marker rises and
                            // the lower one falls by one pixel in opposite directions each step.
                            if (columnY)
                            {
                                nOffset = -1;
                            }
                            columnY = (columnY) ? false : true;

                            // Each copy is clipped to an 11 × 12 window. The first is drawn 11 px
                            // left of its window, so the window shows a different part of
                            // cursorImage than the second copy.
                            g.setClip(82, 165 + nOffset, 11, 12);
                            g.drawImage(cursorImage, 71, 169 + nOffset,
                                20);
                            g.setClip(82, 195 - nOffset, 11, 12);
                            g.drawImage(cursorImage, 82, 195 - nOffset,
                                20);
                            g.setClip(0, 0, 176, 208);
                        }
                        // Outlined text: offset copies in black, then the centre in white
                        for (int i = 6; i >= 0; i--)
                        {
                            if (i >= 1)
                            {
                                g.setColor(0);
                            }
                            else
                            {
                                g.setColor(0xffffff);
                            }
                            // cursorY picks one of six entries, each centred on x 88 with
                            // TOP|HCENTER anchoring (17). Entry 3 adds the current sound state to
                            // its text.
                            if (cursorY == 0)
                                g
                                    .drawString(labels[47],
                                    88 + columnX[i], 190 + yOffset
                                    + columnArr[i], 17);
                            else if (cursorY == 1)
                                g
                                    .drawString(labels[48],
                                    88 + columnX[i], 190 + yOffset
                                    + columnArr[i], 17);
                            else if (cursorY == 2)
                                g.drawString("\u6E38\u620F\u5E2E\u52A9",
                                    88 + columnX[i], 190 + yOffset
                                    + columnArr[i], 17);
                            else if (cursorY == 3)
                                g.drawString("\u58F0\u97F3\uFF1A"
                                    + ((soundOn) ? "\u5F00" : "\u5173"),
                                    88 + columnX[i], 190 + yOffset
                                    + columnArr[i], 17);
                            else if (cursorY == 4)
                                g.drawString("\u91D1\u5E93\u4E00\u89C8",
                                    88 + columnX[i], 190 + yOffset
                                    + columnArr[i], 17);
                            else if (cursorY == 5)
                                g.drawString("\u9000\u51FA\u6E38\u620F",
                                    88 + columnX[i], 190 + yOffset
                                    + columnArr[i], 17);

                        }
                    }
                }
                else
                {
                    // connected only survives into screen 15. On every other screen it is cleared
                    // here, before the list can set it again.
                    if (connected && screen != 15)
                    {
                        connected = false;
                    }

                    // The base view is redrawn when screen is not 3 and the screen is 0 or 6 or
                    // has changed since the last frame. Otherwise it is skipped, and dialogs draw
                    // their lower layers only when editMode asks for paintSchedule or
                    // paintItemList.
                    if (screen != 3
                        && (screen == 0 || screen == 6 || screen != lastScreen))
                    {
                        cashLimit = 100;
                        // Shop floor for category 0. editMode also forces it, so a forced redraw
                        // draws the floor even when the list is active.
                        if (category == 0 || editMode)
                        {
                            // Rebuilding the buffer allocates a new 176 × 91 image each time, so
                            // the rebuild waits for counter == 1 or editMode.
                            if (counter == 1 || editMode)
                            {
                                counter = 0;

                                buffer = Image.createImage(176, 91);

                                bufferGraphics = buffer.getGraphics();
                                // Drawn 22 px up so that buffer row 0 shows background row 22; the
                                // buffer is later placed at screen y 23.
                                bufferGraphics.drawImage(backgroundImage2, 0,
                                    -22, 20);

                                // Slots 0..2 are baked into the buffer, each nudged further right
                                // by 8 px and further down by 5 px per slot. Slot 0 moves (-8, -5)
                                // and slot 2 moves (+8, +5), on top of posX + 40 and posY + 7.
                                for (int i = 0; i <= 2; i++)
                                {

                                    if (slotItems[i] >= 0)
                                    {
                                        bufferGraphics.drawImage(arrowImages[slotItems[i]],
                                            posX[i] + 40 + (i - 1) * 8,
                                            posY[i] + 7 + (i - 1) * 5,
                                            20);
                                        System.out.println("4226");
                                    }
                                }
                                // Slots 11 down to 8 are baked in reverse order, so lower-numbered
                                // slots end up on top. Each sits 2 px left of and 32 px above its
                                // screen slot position.
                                for (int i = 11; i >= 8; i--)
                                {
                                    if (slotItems[i] >= 0)
                                    {
                                        bufferGraphics.drawImage(arrowImages[slotItems[i]],
                                            slotX[i] - 2, slotY[i] - 32,
                                            20);
                                        System.out.println("4235");
                                    }
                                }
                            }
                            // The buffer covers screen rows 23..113, and the banner is drawn over
                            // it from row 92.
                            g.drawImage(buffer, 0, 23, 20);
                            g.drawImage(bannerImage, 0, 92, 20);

                            // Sort the draw order by vertical position
                            for (int i = 0; i <= 14; i++)
                            {
                                for (int n1 = i + 1; n1 <= 14; n1++)
                                {
                                    if (posY[drawOrder[i]] > posY[drawOrder[n1]])
                                    {
                                        int n2 = drawOrder[n1];
                                        drawOrder[n1] = drawOrder[i];
                                        drawOrder[i] = n2;
                                    }
                                }
                            }

                            // applyCount only rises on full floor redraws, so columnY flips once
                            // per such redraw.
                            owner.applyCount++;

                            if (owner.applyCount % 2 == 1)
                            {
                                columnY = true;
                            }
                            else
                            {
                                columnY = false;
                            }
                            // Actors animate only while the back command's label differs from the
                            // compared literal; under that label frameCount stops and the sprites
                            // hold their frame.
                            if (!owner.backCommand.getLabel().equals(
                                "\u8FD4\u56DE"))
                            {
                                frameCount++;
                            }

                            // Entries are drawn in sorted order, back to front: slot items first
                            // where they sort higher, actors interleaved by depth.
                            for (int i = 0; i <= 14; i++)
                            {
                                // Slot entries draw only when their item type is non-negative, and
                                // use the bottom-left anchor (36) 15 px below the slot point.
                                if (drawOrder[i] <= 13)
                                {
                                    if (slotItems[drawOrder[i]] >= 0)
                                    {
                                        int spare1 = 0;
                                        int spare2 = 0;
                                        int drawX;
                                        int drawY;

                                        // Slots 8..11 draw 3 px right and 3 px down from their
                                        // stored slot point.
                                        if (drawOrder[i] > 7
                                            && drawOrder[i] < 12)
                                        {
                                            drawX = slotX[drawOrder[i]] + 3;
                                            drawY = slotY[drawOrder[i]] + 3;
                                        }
                                        else
                                        {
                                            drawX = slotX[drawOrder[i]];
                                            drawY = slotY[drawOrder[i]];
                                        }

                                        g.drawImage(arrowImages[slotItems[drawOrder[i]]],
                                            drawX, drawY + 15,
                                            36);
                                        System.out.println("4269");
                                    }

                                }
                                else if (drawOrder[i] >= 14)
                                {
                                    // Actors draw only inside the scene box (x 0..124, y 0..109);
                                    // actors outside it are skipped this frame.
                                    if (posX[drawOrder[i]] >= 0
                                        && posX[drawOrder[i]] <= 124
                                        && posY[drawOrder[i]] >= 0
                                        && posY[drawOrder[i]] <= 109)
                                    {
                                        // Scene to screen scaling: x × 120 / 90 and y × 130 / 85.
                                        // posX 90 maps to 120 and posY 85 maps to 130, with
                                        // integer division rounding down.
                                        owner.actorX = posX[drawOrder[i]] * 120 / 90;
                                        owner.actorY = posY[drawOrder[i]] * 130 / 85;
                                        owner.actorFrame =
                                            actors[7][drawOrder[i] - 14];

                                        // The 16 × 22 clip starts 2 px above actorY and limits the
                                        // sprite sheet to one frame. Shifting the image left below
                                        // picks the second or third 16-px frame.
                                        g.setClip(owner.actorX, owner.actorY - 2, 16, 22);
                                        // Pick the animation frame from the sprite strip
                                        switch (frameCount % 8)
                                        {
                                        case 2:
                                        case 3:
                                            owner.actorX -= 16;
                                            break;
                                        case 6:
                                        case 7:
                                            owner.actorX -= 32;
                                            break;
                                        }
                                        // The tileImages row comes from actors[11] and the column
                                        // from actors[7], both indexed by the entry value minus
                                        // 14.
                                        g
                                            .drawImage(
                                            tileImages[actors[11][drawOrder[i] - 14]][actors[7][drawOrder[i]
                                            - 14]], owner.actorX,
                                            owner.actorY - 2, 20);

                                        // Clip restored to the play area so later drawing is not
                                        // limited to the actor window.
                                        g.setClip(0, 0, 176, 208);
                                    }
                                }
                            }
                            // Screen 6 replaces the clock with a marker at the selected slot, 8 px
                            // left of it and 15 px below it.
                            if (screen == 6)
                            {
                                g.setColor(255, 0, 0);
                                g.drawImage(bossImage,
                                    slotX[selectedSlot] - 8,
                                    slotY[selectedSlot] + 15, 36);
                            }
                            else
                            {

                                // Same outline technique as the title loop, with five copies
                                // (indices 4..0) instead of seven.
                                for (int i = 4; i >= 0; i--)
                                {
                                    if (i >= 1)
                                    {
                                        g.setColor(0);
                                    }
                                    else
                                    {
                                        g.setColor(0xffffff);
                                    }
                                    // 24-hour to 12-hour label. stats[3] = 11 gives "AM11:00", 12
                                    // gives "PM0:00" and 15 gives "PM3:00".
                                    if (stats[3] <= 11)
                                    {
                                        g
                                            .drawString("AM" + stats[3] + ":00",
                                            2 + columnX[i], 39
                                            + columnArr[i] + yOffset, 36);
                                    }
                                    else
                                    {
                                        g.drawString("PM" + (stats[3] - 12)
                                            + ":00", 2 + columnX[i], 39
                                            + columnArr[i] + yOffset, 36);
                                    }
                                    // Optional status strings appear only on the plain main view,
                                    // not while a menu or dialog is open.
                                    if (screen == 0 && subState == 0)
                                    {
                                        // Each string is right-aligned to x 169 using its
                                        // smallFont width, plus the outline offset.
                                        if (intBuffer[0] > 0)
                                        {
                                            g
                                                .drawString(labelStrings[0],
                                                169
                                                - smallFont.stringWidth(labelStrings[0])
                                                + columnX[i],
                                                42 + columnArr[i] + yOffset,
                                                36);
                                        }
                                        if (intBuffer[2] > 0)
                                        {
                                            g
                                                .drawString(labelStrings[2],
                                                169
                                                - smallFont.stringWidth(labelStrings[2])
                                                + columnX[i],
                                                60 + columnArr[i] + yOffset,
                                                36);
                                        }
                                        if (intBuffer[1] > 0)
                                        {
                                            g
                                                .drawString(labelStrings[1],
                                                2 + columnX[i],
                                                180 + columnArr[i] + yOffset,
                                                36);
                                        }
                                    }
                                }
                            }
                        }
                        // Product list view for category 1 or 2. It also marks connected, so
                        // screen 15 knows a list sits underneath.
                        if (category == 1 || category == 2)
                        {
                            connected = true;
                            // The panel and names are drawn only when listDrawn is 0 or editMode
                            // is set. listDrawn goes back to 0 at the top bar on each frame whose
                            // screen is not 3.
                            if (listDrawn == 0 || editMode)
                            {
                                // Panel 147 × 139, then the category title from label 50 or 51.
                                owner.drawPanel(g, 147, 139, 0);
                                g.setColor(0, 0, 0);
                                g.drawString(labels[49 + category], 50, 39
                                    + yOffset,
                                    36);
                                g.drawImage(alertImage, 143, 29, 20);
                                g.drawImage(auxImage, 25, 29, 20);
                                // Small triangles at x 15 above and below the scroll track,
                                // growing from 1 to 5 px wide.
                                for (int i = 0; i <= 2; i++)
                                {
                                    g.drawLine(15 - i, 50 + i, 15 + i, 50
                                        + i);
                                    g.drawLine(15 - i, 154 - i, 15 + i,
                                        154 - i);
                                }
                                g.setColor(168, 205, 255);
                                // Scroll thumb. Its height is 10 + 74 / (stats[24] - 5). With
                                // stats[24] = 11: 74 / 6 = 12, so it is 22 px tall at y 59 + 12 ×
                                // columnY2, pinned at 118 once columnY2 + 5 >= 10. With 6 or fewer
                                // entries the thumb fills the track.
                                if (stats[24] > 6)
                                {
                                    if (columnY2 + 5 >= stats[24] - 1)
                                    {
                                        g.fillRect(13, 130 - 74
                                            / (stats[24] - 5), 5,
                                            10 + 74 / (stats[24] - 5));

                                    }
                                    else
                                    {
                                        g.fillRect(13, 59 + 74
                                            / (stats[24] - 5) * columnY2, 5,
                                            10 + 74 / (stats[24] - 5));
                                    }
                                }
                                else
                                {
                                    g.fillRect(13, 55, 5, 94);
                                }
                                g.setColor(141, 202, 32);
                                // The highlight fits the selected name's width. On the 99
                                // terminator row it is a fixed 66 × 17 box instead; negative ids
                                // draw no highlight.
                                if (itemIds[columnY2 + columnArr2] != 99)
                                {
                                    if (itemIds[columnY2 + columnArr2] >= 0)
                                        g
                                            .fillRect(
                                            23,
                                            64
                                            + owner.highlightOffset
                                            + columnArr2
                                            * 17 - 12,
                                            smallFont
                                            .stringWidth(productNames[itemIds[columnY2
                                            + columnArr2]]), 16);
                                }
                                else
                                {
                                    g
                                        .fillRect(
                                        23,
                                        63
                                        + owner.highlightOffset
                                        + columnArr2
                                        * 17 - 12, 66,
                                        17);
                                }
                                g.setColor(0, 0, 0);
                                // Up to six names at 17-px steps starting at y 68. Reaching 99
                                // draws label 63 in that row and stops the loop.
                                for (int i = 0; i <= 5; i++)
                                {
                                    if (itemIds[columnY2 + i] >= 0)
                                    {
                                        if (itemIds[columnY2 + i] == 99)
                                        {
                                            g.drawString(labels[63], 23, 68
                                                + i * 17
                                                + yOffset,
                                                36);
                                            break;
                                        }
                                        else
                                        {
                                            g.setColor(0, 0, 0);
                                            g
                                                .drawString(productNames[itemIds[columnY2
                                                + i]], 23, 68
                                                + i * 17
                                                + yOffset,
                                                36);
                                        }
                                    }
                                }
                                listDrawn = 1;
                            }
                            g.setColor(0, 0, 0);
                            // The number column is redrawn on every list frame, even when the
                            // names above were not.
                            for (int i = 0; i <= 5; i++)
                            {
                                if (itemIds[columnY2 + i] >= 0)
                                {
                                    if (itemIds[columnY2 + i] == 99)
                                    {
                                        break;
                                    }
                                    else
                                    {
                                        g.setColor(255, 219, 0);
                                        // Odd alignArr values get a 20 × 17 yellow cell behind the
                                        // number; even values do not.
                                        if (alignArr[columnY2 + i] % 2 == 1)
                                        {
                                            g.fillRect(130, 50 + i * 17, 20,
                                                17);
                                        }
                                        g.setColor(0, 0, 0);
                                        // Category 1 reads productData row 1 and category 2 row 10
                                        // (1 + category × 9 - 9). Each value is centred on x 140.
                                        g
                                            .drawString(productData[1 + category
                                            * 9 - 9][itemIds[columnY2
                                            + i]] + "",
                                            140
                                            - smallFont
                                            .stringWidth(productData[1
                                            + category * 9 - 9][itemIds[columnY2
                                            + i]]
                                            + "") / 2,
                                            67 + i * 17
                                            + yOffset,
                                            36);
                                        // Copies the flag for the visible row, so damageArr[0]
                                        // always belongs to the top visible row.
                                        damageArr[i] = alignArr[columnY2 + i];
                                    }
                                }
                            }
                        }
                    }
                    // Top bar frame and background. Screen 3 skips it because its pages draw their
                    // own full-screen background.
                    if (screen != 3)
                    {
                        // Clearing this at the top bar makes the next list frame redraw the names.
                        // See the listDrawn gate above.
                        listDrawn = 0;
                        g.setColor(235, 235, 235);
                        g.drawLine(-4, 0, 176, 0);
                        g.drawLine(-4, 0, 0, 15);
                        g.setColor(128, 128, 128);
                        g.drawLine(0, 21, 176, 21);
                        g.setColor(0, 0, 0);
                        g.drawLine(0, 22, 176, 22);
                        g.setColor(231, 228, 220);
                        g.fillRect(0, 0, 176, 21);
                    }
                    // Saved after the base-view decision, so next frame's comparison sees this
                    // frame's screen.
                    lastScreen = screen;
                    g.setColor(141, 202, 32);
                    // Menu open on screen 0: draws the tab bar and the open drop-down. Otherwise
                    // the date and cash line is drawn.
                    if (screen == 0 && subState != 0)
                    {
                        g.drawImage(barImage, 0, 0, 20);
                        // Each tab value draws the tab highlight, the drop-down box and its rows,
                        // with the row highlight at 25 + coinCount × 18.
                        if (menuTab == 0)
                        {
                            g.fillRect(3, 1 + owner.highlightOffset, 34, 17);
                            g.setColor(231, 228, 220);
                            g.fillRect(0, 23, 70, 40);
                            g.setColor(141, 202, 32);
                            g
                                .fillRect(1, 25 + owner.highlightOffset
                                + coinCount * 18, 69, 17);
                            g.setColor(0, 0, 0);
                            g.drawRect(0, 23, 69, 40);
                            g
                                .drawString(labels[64], 3, 42
                                + yOffset, 36);
                            g
                                .drawString(labels[66], 3, 60
                                + yOffset, 36);
                            g.setColor(128, 128, 128);
                            g.drawRect(0, 23, 70, 40);
                        }
                        // This drop-down has five rows. The last one is a literal rather than a
                        // label, and the box is 93 px tall to fit them.
                        if (menuTab == 1)
                        {
                            g.fillRect(35, 1 + owner.highlightOffset, 34, 17);
                            g.setColor(231, 228, 220);
                            g.fillRect(35, 25, 70, 93);
                            g.setColor(141, 202, 32);
                            g
                                .fillRect(34, 25 + owner.highlightOffset
                                + coinCount * 18, 69, 17);
                            g.setColor(0, 0, 0);
                            g.drawRect(34, 25, 69, 92);
                            g
                                .drawString(labels[67], 38, 42
                                + yOffset, 36);
                            g
                                .drawString(labels[68], 38, 60
                                + yOffset, 36);
                            g
                                .drawString(labels[69], 38, 78
                                + yOffset, 36);
                            g
                                .drawString(labels[70], 38, 96
                                + yOffset, 36);
                            g
                                .drawString("\u77ED\u4FE1\u8D2D\u4E70", 38, 114
                                + yOffset, 36);
                            g.setColor(128, 128, 128);
                            g.drawRect(34, 25, 70, 93);
                        }
                        if (menuTab == 2)
                        {
                            g.fillRect(70, 1 + owner.highlightOffset, 34, 17);
                            g.setColor(231, 228, 220);
                            g.fillRect(70, 23, 70, 77);
                            g.setColor(141, 202, 32);
                            g
                                .fillRect(69, 25 + owner.highlightOffset
                                + coinCount * 18, 69, 17);
                            g.setColor(0, 0, 0);
                            g.drawRect(69, 23, 69, 76);
                            g
                                .drawString(labels[71], 74, 42
                                + yOffset, 36);
                            g
                                .drawString(labels[72], 74, 60
                                + yOffset, 36);
                            g.drawString(labels[73], 74, 78
                                + yOffset, 36);
                            g
                                .drawString(labels[74], 74, 96
                                + yOffset, 36);
                            g.setColor(128, 128, 128);
                            g.drawRect(69, 23, 70, 77);
                        }
                        // One-row drop-down, so its highlight ignores coinCount.
                        if (menuTab == 3)
                        {
                            g.fillRect(105, 1 + owner.highlightOffset, 34, 17);
                            g.setColor(231, 228, 220);
                            g.fillRect(105, 23, 70, 20);
                            g.setColor(141, 202, 32);
                            g.fillRect(104, 25 + owner.highlightOffset, 69, 17);
                            g.setColor(0, 0, 0);
                            g.drawRect(104, 23, 69, 19);
                            if (soundOn)
                                g.drawString("\u58F0\u97F3\uFF1A\u5F00", 108, 40
                                    + yOffset,
                                    36);
                            else
                            {
                                g.drawString("\u58F0\u97F3\uFF1A\u5173", 108, 40
                                    + yOffset,
                                    36);
                            }
                            g.setColor(128, 128, 128);
                            g.drawRect(104, 23, 70, 20);
                        }
                        // Right-most drop-down. Its text is right-aligned to x 172 (anchor 40), so
                        // it stays inside the screen.
                        if (menuTab == 4)
                        {
                            g.fillRect(138, 1 + owner.highlightOffset, 36, 17);
                            g.setColor(231, 228, 220);
                            g.fillRect(139, 23, 36, 41);
                            g.setColor(141, 202, 32);
                            g
                                .fillRect(138, 25 + owner.highlightOffset
                                + coinCount * 18, 36, 17);
                            g.setColor(0, 0, 0);
                            g.drawRect(138, 23, 36, 40);
                            g.drawString(labels[76], 172, 42 + yOffset, 40);
                            g
                                .drawString(labels[49], 172, 60 + yOffset, 40);
                            g.setColor(128, 128, 128);
                            g.drawRect(138, 23, 35, 41);
                        }
                        // Tab captions 35 px apart, drawn over the bar after any drop-down.
                        g.setColor(0, 0, 0);
                        g
                            .drawString("\u7CFB\u7EDF", 3, 18
                            + yOffset,
                            36);
                        g
                            .drawString("\u884C\u4E3A", 38, 18
                            + yOffset,
                            36);
                        g
                            .drawString("\u4FE1\u606F", 73, 18
                            + yOffset,
                            36);
                        g
                            .drawString("\u8BBE\u7F6E", 108, 18
                            + yOffset,
                            36);
                        g
                            .drawString("\u5E2E\u52A9", 143, 18
                            + yOffset,
                            36);
                    }
                    else
                    {
                        g.drawImage(barImage, 0, 0, 20);
                        g.setColor(0, 0, 0);
                        // Month from stats[1] and week from stats[2] at the left.
                        g.drawString(stats[1] + "\u6708 \u7B2C" + stats[2]
                            + "\u5468", 4, 18 + yOffset,
                            36);
                        // Cash from stats[5] is right-aligned to x 172 using formatMoney's output
                        // width.
                        g
                            .drawString(
                            "" + owner.formatMoney(stats[5]),
                            172 - smallFont.stringWidth("" + owner.formatMoney(stats[5])),
                            18 + yOffset, 36);

                    }

                    // Paged text: a header with cursor + 1 out of altTimer, left and right images,
                    // and six lines per page.
                    if (screen == 2)
                    {
                        if (editMode)
                        {
                            // The layer below this dialog is drawn only when editMode is set;
                            // otherwise the dialog is drawn over the previous frame's content.
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 150, 125, 0);
                        g
                            .drawString(labels[84] + (cursor + 1) + "/"
                            + altTimer, 58, 46 + yOffset, 36);
                        g.drawImage(auxImage, 23, 34, 20);
                        g.drawImage(alertImage, 142, 34, 20);
                        for (int i = 0; i < 6; i++)
                        {
                            if (cursor <= 6)
                            {
                                g
                                    .drawString(labels[1 + cursor * 6
                                    + i], 23, 70 + 17 * i
                                    + yOffset, 36);
                            }
                            else
                            {
                                g
                                    .drawString(labels[359 + (cursor - 7)
                                    * 6 + i], 23, 70 + 17
                                    * i + yOffset, 36);
                            }
                        }
                    }
                    // Credits panel with labels 78 and 80..82 centred on x 88 through TOP|HCENTER
                    // anchoring (17).
                    if (screen == 100)
                    {

                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 176, 156, 0);
                        g.setColor(0, 0, 0);
                        g.drawString(labels[85], 72, 29 + yOffset,
                            36);
                        g.drawString("\u7248\u6743\u6240\u6709", 88
                            - smallFont.stringWidth("\u7248\u6743\u6240\u6709") / 2,
                            51 + yOffset, 36);
                        g
                            .drawString(
                            "\u793A\u4F8B\u6E38\u620F\u516C\u53F8",
                            88
                            - smallFont.stringWidth("\u793A\u4F8B\u6E38\u620F\u516C\u53F8") / 2,
                            68 + yOffset, 36);
                        g
                            .drawString(labels[78], 88, 95 + yOffset,
                            17);
                        g
                            .drawString(labels[80], 88, 112 + yOffset,
                            17);
                        g
                            .drawString(labels[81], 88, 129 + yOffset,
                            17);
                        g
                            .drawString(labels[82], 88, 146 + yOffset,
                            17);
                        g
                            .drawString("wap.gamestudio.example", 88, 163
                            + yOffset, 17);
                    }
                    // screen 3 is never treated as a base-view change, so each page draws armImage
                    // itself as its background.
                    if (screen == 3)
                    {
                        if (bankTimer == 0)
                        {
                            g.drawImage(armImage, 0, 0, 20);
                            owner.drawPanel(g, 176, 156, 0);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[85], 72, 29 + yOffset,
                                36);
                            g.drawString("\u7248\u6743\u6240\u6709", 88
                                - smallFont.stringWidth("\u7248\u6743\u6240\u6709") / 2,
                                51 + yOffset, 36);
                            g
                                .drawString(
                                "\u793A\u4F8B\u6E38\u620F\u516C\u53F8",
                                88
                                - smallFont.stringWidth("\u793A\u4F8B\u6E38\u620F\u516C\u53F8") / 2,
                                68 + yOffset, 36);
                            g.drawString(labels[78], 88, 95
                                + yOffset, 17);
                            g.drawString(labels[80], 88, 112
                                + yOffset, 17);
                            g.drawString(labels[81], 88, 129
                                + yOffset, 17);
                            g.drawString(labels[82], 88, 146
                                + yOffset, 17);
                            g.drawString("wap.gamestudio.example", 88, 163
                                + yOffset, 17);
                        }
                        else if (bankTimer == 1)
                        {
                            // Same two-range page-to-label mapping as screen 2, indexed by
                            // dialogIndex, with a fixed total of 10 pages.
                            g.drawImage(armImage, 0, 0, 20);
                            owner.drawPanel(g, 150, 125, 0);
                            g
                                .drawString(labels[84]
                                + (dialogIndex + 1) + "/"
                                + "10", 58, 46
                                + yOffset, 36);
                            g.drawImage(auxImage, 23, 34, 20);
                            g.drawImage(alertImage, 142, 34, 20);
                            for (int i = 0; i < 6; i++)
                            {
                                if (dialogIndex <= 6)
                                {
                                    g
                                        .drawString(labels[1 + dialogIndex
                                        * 6 + i], 23, 70
                                        + 17 * i + yOffset,
                                        36);
                                }
                                else
                                {
                                    g
                                        .drawString(labels[359
                                        + (dialogIndex - 7) * 6 + i],
                                        23, 70 + 17 * i
                                        + yOffset, 36);
                                }
                            }
                        }
                        else if (bankTimer == 2)
                        {
                            g.drawImage(armImage, 0, 0, 20);
                            // owner.loadRecords(0, 1) is called on every frame this page is shown,
                            // before the name and cash are drawn.
                            owner.loadRecords(0, 1);
                            owner.drawPanel(g, 140, 115, -19);
                            g.setColor(0, 0, 0);
                            String title = playerName;
                            String money = String.valueOf(stats[5]);
                            cashText = money;
                            // Four rows 18 px apart: two fixed captions with the player name
                            // centred between them, then the cash in plain decimal without
                            // formatMoney.
                            for (int i = 0; i < 4; i++)
                            {
                                if (i == 0)
                                {
                                    g
                                        .drawString(
                                        "\u5546\u5E97\u540D\u79F0", 60,
                                        73 + yOffset + 18
                                        * i, 36);
                                }
                                if (i == 1)
                                {
                                    g
                                        .drawString(
                                        title,
                                        88
                                        - smallFont.stringWidth(title)
                                        / 2,
                                        73 + yOffset + 18
                                        * i, 36);
                                }
                                if (i == 2)
                                {
                                    g
                                        .drawString(
                                        "\u73B0\u6709\u8D44\u91D1", 60,
                                        73 + yOffset + 18
                                        * i, 36);
                                }
                                if (i == 3)
                                {
                                    g
                                        .drawString(money, 60, 73
                                        + yOffset + 18
                                        * i, 36);
                                }
                            }
                        }
                        else if (bankTimer == 3)
                        {
                            g.drawImage(armImage, 0, 0, 20);
                            owner.drawPanel(g, 140, 115, -19);
                            g.setColor(0, 0, 0);
                            g
                                .drawString("\u8BBE\u7F6E", 72, 51
                                + yOffset, 36);
                            // The text chosen here is the opposite of the title-menu choice for
                            // the same soundOn value.
                            if (soundOn)
                                g
                                    .drawString("\u58F0\u97F3 \uFF1A\u5173", 55,
                                    99 + yOffset, 36);
                            else
                            {
                                g
                                    .drawString("\u58F0\u97F3 \uFF1A\u5F00", 55,
                                    99 + yOffset, 36);
                            }
                            // dirty sends control back to the title menu on the next frame, with
                            // bankTimer reset to its first page.
                            if (dirty)
                            {
                                screen = 17;
                                subState = 0;
                                bankTimer = 0;
                                dirty = false;
                            }
                        }
                        else if (bankTimer == 4)
                        {
                            g.drawImage(armImage, 0, 0, 20);
                            owner.drawPanel(g, 140, 115, -19);
                            g.setColor(0, 0, 0);
                            g
                                .drawString("\u5E2E\u52A9", 72, 51
                                + yOffset, 36);
                            g.setColor(141, 202, 32);
                            // Help highlight, 132 × 15, moves 18 px per helpIndex step over the
                            // two rows drawn below.
                            g.fillRect(22, 67 + owner.highlightOffset
                                + helpIndex * 18, 132, 15);
                            g.setColor(0, 0, 0);
                            g.drawString("\u73A9\u6CD5", 72, 85, 36);
                            g.drawString("\u5173\u4E8E", 72, 103, 36);
                        }
                    }
                    // Single-button notice: a centred title, two label lines and a literal
                    // thickened by bonusHealth.
                    if (screen == 4)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 140, 76, -19);
                        g.setColor(0, 0, 0);
                        g
                            .drawString(labels[87], 88
                            - smallFont.stringWidth(labels[87]) / 2, 70
                            + yOffset, 36);
                        g.drawString(labels[88], 28, 88 + yOffset, 36);
                        g.drawString(labels[89], 28, 106 + yOffset, 36);
                        // Each pass redraws the literal one pixel further right, so bonusHealth =
                        // 2 gives three overlapping copies.
                        for (int i = 0; i <= bonusHealth; i++)
                        {
                            g
                                .drawString("\u975E\u5E38", 110 + i, 106 + yOffset,
                                36);
                        }
                        g.setColor(141, 202, 32);
                        g.fillRect(72, 109 + owner.highlightOffset, 30, 18);
                        g.setColor(0, 0, 0);
                        g.drawString("\u51B3\u5B9A", 72, 126 + yOffset, 36);
                    }
                    // Two-choice speed dialog. The highlight sits at x 54 for cursor 0 and x 90
                    // for cursor 1, over the two words of the first line.
                    if (screen == 5)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 140, 130, -19);
                        g.setColor(0, 0, 0);
                        g.drawString("\u901F\u5EA6\u8C03\u8282", 55, 44 + yOffset,
                            36);
                        g.setColor(141, 202, 32);
                        g.fillRect(54 + 36 * cursor, 47 + owner.highlightOffset, 30,
                            17);
                        g.setColor(0, 0, 0);
                        g.drawString("\u9AD8\u901F \u666E\u901A", 54, 64 + yOffset,
                            36);
                        g.drawString("\u9AD8\u901F\u65F6\u6709\u65F6", 36,
                            81 + yOffset, 36);
                        g.drawString("\u4F1A\u51FA\u73B0\u95EE\u9898", 36,
                            98 + yOffset, 36);
                        g.drawString("\u6B64\u65F6\u8BF7\u7528", 36, 115 + yOffset,
                            36);
                        g.drawString("\u666E\u901A\u901F\u5EA6\u73A9", 36,
                            132 + yOffset, 36);
                        g.setColor(141, 202, 32);
                        g.fillRect(72, 134 + owner.highlightOffset, 30, 17);
                        g.setColor(0, 0, 0);
                        g.drawString("\u51B3\u5B9A", 72, 151 + yOffset, 36);
                    }
                    // Screen 6 adds only an outlined caption at the bottom. The floor itself is
                    // redrawn every frame because screen 6 always passes the base-view test.
                    if (screen == 6)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        // Same five-copy outline as the clock.
                        for (int i = 4; i >= 0; i--)
                        {
                            if (i >= 1)
                            {
                                g.setColor(0);
                            }
                            else
                            {
                                g.setColor(0xffffff);
                            }
                            g
                                .drawString(labels[90], 2 + columnX[i],
                                180 + columnArr[i] + yOffset,
                                36);
                        }
                    }
                    // Detail of the item in the selected slot: its image in a framed box, its
                    // name, one figure that depends on its type, and a per-period cost.
                    if (screen == 7)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 140, 95, 0);
                        g.setColor(0, 0, 0);
                        g.drawString(labels[91], 30, 61 + yOffset, 36);

                        g.setColor(255, 255, 255);
                        g.fillRect(19, 67, 28, 27);
                        g.setColor(0, 0, 0);
                        g.drawRect(19, 67, 29, 28);
                        g.setColor(128, 128, 128);
                        g.drawRect(19, 67, 28, 27);
                        // Reads slotItems[selectedSlot] directly, so this screen expects the
                        // selected slot to hold an item (non-negative type).
                        g
                            .drawImage(
                            arrowImages[slotItems[selectedSlot]],
                            23, 67, 20);
                        System.out.println("4855");
                        g.setColor(0, 0, 0);
                        // Types 5 and 7 show no figure line, so their name moves 7 px down to fill
                        // the gap.
                        int shift = 0;
                        // Types 0..4 show label 92 with grid row 2 right-aligned to x 150. Types 6
                        // and 8 use label 93, and type 9 uses label 94, both right-aligned to x
                        // 115.
                        if (slotItems[selectedSlot] <= 4)
                        {
                            g.drawString(labels[92], 50, 98 + yOffset, 36);
                            g.drawString(grid[2][slotItems[selectedSlot]]
                                + "",
                                150
                                - smallFont.stringWidth(grid[2][slotItems[selectedSlot]]
                                + ""), 98 + yOffset, 36);
                        }
                        if (slotItems[selectedSlot] == 6
                            || slotItems[selectedSlot] == 8)
                        {
                            g.drawString(labels[93], 50, 96 + yOffset, 36);
                            g
                                .drawString("" + grid[2][slotItems[selectedSlot]],
                                115
                                - smallFont.stringWidth("" + grid[2][slotItems[selectedSlot]]),
                                98 + yOffset, 36);
                        }
                        if (slotItems[selectedSlot] == 9)
                        {
                            g.drawString(labels[94], 50, 96 + yOffset, 36);
                            g
                                .drawString("" + grid[2][slotItems[selectedSlot]],
                                115
                                - smallFont.stringWidth("" + grid[2][slotItems[selectedSlot]]),
                                98 + yOffset, 36);
                        }
                        if (slotItems[selectedSlot] == 5
                            || slotItems[selectedSlot] == 7)
                        {
                            shift = 7;
                        }
                        // Item names start at label 307, so type 3 uses label 310.
                        g
                            .drawString(labels[307 + slotItems[selectedSlot]],
                            50, 81 + shift + yOffset, 36);
                        g.drawString(labels[95], 21, 115 + yOffset, 36);
                        // grid row 1, formatted and followed by a fixed suffix, right-aligned to x
                        // 155.
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(grid[1][slotItems[selectedSlot]])
                            + "/\u6708",
                            155
                            - smallFont.stringWidth(""
                            + owner.formatMoney(grid[1][slotItems[selectedSlot]])
                            + "/\u6708"), 115 + yOffset, 36);

                        g.setColor(141, 202, 32);
                        g.fillRect(73, 115 + owner.highlightOffset, 30, 17);
                        g.setColor(0, 0, 0);
                        g.drawString(labels[96], 73, 132 + yOffset, 36);
                    }
                    // Text dialog of up to three helpLines rows, with six tile images in a row
                    // below them.
                    if (screen == 8)
                    {
                        if (editMode)
                            paintSchedule(g);
                        owner.drawPanel(g, 140, 88, 0);
                        g.setColor(0, 0, 0);
                        g.drawString(labels[97], 72, 64 + yOffset, 36);

                        // Narrowed clip so the tile row cannot spill past x 155.
                        g.setClip(0, 0, 155, 208);
                        for (int i = 0; i <= 5; i++)
                        {
                            // i - i / 4 × 4 equals i mod 4 for these non-negative i, so the six
                            // tiles use rows 0, 1, 2, 3, 0, 1 of column 3.
                            g
                                .drawImage(tileImages[i - i / 4 * 4][3],
                                92 + i * 10, 115, 20);
                        }
                        g.setClip(0, 0, 176, 208);
                        for (int i = 0; i <= 2; i++)
                        {
                            if (i <= itemCount)
                                g
                                    .drawString(helpLines[i], 23,
                                    84 + 18 * i + yOffset, 36);
                        }
                    }
                    // Product detail for the selected list row, over the list when editMode
                    // redraws it.
                    if (screen == 9)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                            paintItemList(g);
                        }
                        owner.drawPanel(g, 140, 125, -19);
                        // The product name is centred on x 84 and the values are right-aligned to
                        // x 130.
                        g
                            .drawString(productNames[itemIds[columnY2 + columnArr2]],
                            84
                            - smallFont
                            .stringWidth(productNames[itemIds[columnY2
                            + columnArr2]]) / 2, 47 + yOffset, 36);
                        g.drawString("\u5B9A\u4EF7", 22, 66 + yOffset, 36);
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(productData[12][itemIds[(columnY2 + columnArr2)]]),
                            130
                            - smallFont.stringWidth(""
                            + owner.formatMoney(productData[12][itemIds[(columnY2 + columnArr2)]])),
                            66 + yOffset, 36);
                        g.drawString("\u539F\u4EF7", 22, 84 + yOffset, 36);
                        // Cost is base minus reduction × level ([13] - [22] × [18]). Base 500,
                        // reduction 20 and level 2 give 460. The level is shown one higher as
                        // "Lv." + 3.
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(productData[13][itemIds[(columnY2 + columnArr2)]]
                            - productData[22][itemIds[(columnY2 + columnArr2)]]
                            * productData[18][itemIds[(columnY2 + columnArr2)]]),
                            130
                            - smallFont.stringWidth(""
                            + owner.formatMoney(productData[13][itemIds[(columnY2 + columnArr2)]]
                            - productData[22][itemIds[(columnY2 + columnArr2)]]
                            * productData[18][itemIds[(columnY2 + columnArr2)]])), 84 + yOffset, 36);
                        g
                            .drawString("\u519B\u706B\u7B49\u7EA7", 22,
                            101 + yOffset, 36);
                        g.drawString(
                            "Lv."
                            + (productData[18][itemIds[(columnY2 + columnArr2)]] + 1),
                            106, 101 + yOffset, 36);

                        g.setColor(255, 0, 0);
                        g.fillRect(20, 103, 131, 45);
                        g.setColor(0, 0, 0);
                        // Below level 4, the next-level figure is [20] + [21] × [18] - [19]. At
                        // level 4 or above, labels 197 and 198 replace it.
                        if (productData[18][itemIds[columnY2 + columnArr2]] < 4)
                        {
                            g.drawString(labels[101], 23, 121 + yOffset, 36);
                            g.drawString(labels[102], 23, 140 + yOffset, 36);
                            g
                                .drawString(
                                ""
                                + (productData[20][itemIds[(columnY2 + columnArr2)]]
                                + productData[21][itemIds[(columnY2 + columnArr2)]]
                                * productData[18][itemIds[(columnY2 + columnArr2)]] - productData[19][itemIds[(columnY2 + columnArr2)]]),
                                149
                                - smallFont
                                .stringWidth(""
                                + (productData[20][itemIds[(columnY2 + columnArr2)]]
                                + productData[21][itemIds[(columnY2 + columnArr2)]]
                                * productData[18][itemIds[(columnY2 + columnArr2)]] - productData[19][itemIds[(columnY2 + columnArr2)]])),
                                140 + yOffset, 36);
                        }
                        else
                        {
                            g.drawString(labels[197], 23, 121 + yOffset, 36);
                            g.drawString(labels[198], 23, 140 + yOffset, 36);
                        }
                    }
                    // Order dialog: unit cost, an adjustable quantity with digit arrows, and the
                    // total.
                    if (screen == 10)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                            paintItemList(g);
                        }
                        owner.drawPanel(g, 140, 95, 0);
                        g.drawString(labels[99], 46, 61 + yOffset, 36);
                        g.drawString(labels[100], 26, 82 + yOffset, 36);
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(productData[13][itemIds[(columnY2 + columnArr2)]]
                            - productData[22][itemIds[(columnY2 + columnArr2)]]
                            * productData[18][itemIds[(columnY2 + columnArr2)]]),
                            150
                            - smallFont.stringWidth(""
                            + owner.formatMoney(productData[13][itemIds[(columnY2 + columnArr2)]]
                            - productData[22][itemIds[(columnY2 + columnArr2)]]
                            * productData[18][itemIds[(columnY2 + columnArr2)]])), 82 + yOffset, 36);

                        g.setColor(141, 202, 32);
                        // Digit highlight moves 8 px left per cursor step from x 125, so cursor 1
                        // edits the tens digit.
                        g.fillRect(125 - cursor * 8, 86 + owner.highlightOffset, 6,
                            15);
                        g.setColor(0, 0, 0);
                        g.drawString("\u8FDB\u8D27\u6570\u91CF", 26, 101 + yOffset,
                            36);
                        g.drawString("\u4E2A", 138, 101 + yOffset, 36);
                        g.drawString(amount + "",
                            131 - smallFont.stringWidth(amount + ""),
                            101 + yOffset, 36);

                        // Up and down triangles follow the digit under edit, while the left and
                        // right triangles at x 133 and 106 stay fixed.
                        for (int i = 0; i <= 2; i++)
                        {
                            g.drawLine(127 - i - cursor * 8, 84 + i, 127 + i
                                - cursor * 8, 84 + i);
                            g.drawLine(127 - i - cursor * 8, 106 - i, 127 + i
                                - cursor * 8, 106 - i);
                            g.drawLine(133 + i, 93 + i, 133 + i, 97 - i);
                            g.drawLine(106 - i, 93 + i, 106 - i, 97 - i);
                        }

                        g.drawString("\u5408\u8BA1", 26, 119 + yOffset, 36);
                        // Total = amount × unit cost, where unit cost = [13] - [22] × [18]. For
                        // example 3 × 460 = 1380, formatted by formatMoney.
                        g
                            .drawString(
                            ""
                            + (owner
                            .formatMoney(amount
                            * (productData[13][itemIds[(columnY2 + columnArr2)]]
                            - productData[22][itemIds[(columnY2 + columnArr2)]]
                            * productData[18][itemIds[(columnY2 + columnArr2)]]))),
                            150
                            - smallFont
                            .stringWidth(""
                            + (owner
                            .formatMoney(amount
                            * (productData[13][itemIds[(columnY2 + columnArr2)]]
                            - productData[22][itemIds[(columnY2 + columnArr2)]]
                            * productData[18][itemIds[(columnY2 + columnArr2)]])))),
                            120 + yOffset, 36);
                        g.setColor(141, 202, 32);
                        g.fillRect(71, 115 + owner.highlightOffset, 30, 17);
                        g.setColor(0, 0, 0);
                        g.drawString(labels[104], 71, 132 + yOffset, 36);
                    }
                    // Paged fixture catalogue. It shows candidateList[cursor]'s image, name, grid
                    // row 0 price and three description lines.
                    if (screen == 11)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 140, 124, -14);
                        g.setColor(0, 0, 0);
                        g
                            .drawString(labels[105] + (cursor + 1) + "/"
                            + altTimer, 84
                            - smallFont.stringWidth(labels[105]
                            + (cursor + 1) + "/" + altTimer) / 2,
                            46 + yOffset, 36);

                        g.drawImage(auxImage, 26, 34, 20);
                        g.drawImage(alertImage, 139, 34, 20);

                        g.setColor(255, 255, 255);
                        g.fillRect(23, 53, 28, 27);
                        g.setColor(0, 0, 0);
                        g.drawRect(23, 53, 29, 28);
                        g.setColor(128, 128, 128);
                        g.drawRect(23, 53, 28, 27);
                        g
                            .drawImage(
                            arrowImages[candidateList[cursor]], 26,
                            54, 20);
                        g.setColor(0, 0, 0);
                        g.drawString(
                            labels[307 + candidateList[cursor]], 56,
                            66 + yOffset, 36);
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(grid[0][candidateList[cursor]]),
                            120
                            - smallFont.stringWidth(""
                            + owner.formatMoney(grid[0][candidateList[cursor]])),
                            81 + yOffset, 36);

                        // Each type has three consecutive description labels from 318: type 2 uses
                        // 324, 325 and 326.
                        g
                            .drawString(
                            labels[318 + candidateList[cursor] * 3
                            + 0], 23, 98 + yOffset, 36);
                        g
                            .drawString(
                            labels[318 + candidateList[cursor] * 3
                            + 1], 23, 115 + yOffset, 36);
                        g
                            .drawString(
                            labels[318 + candidateList[cursor] * 3
                            + 2], 23, 132 + yOffset, 36);

                        g.setColor(141, 202, 32);
                        g.fillRect(72, 134 + owner.highlightOffset, 30, 16);
                        g.setColor(0, 0, 0);
                        g.drawString("\u786E\u5B9A", 72, 150 + yOffset, 36);
                    }
                    // Action menu for the selected product, a four-row box with rows 17 px apart.
                    // A side box explains when ordering is blocked or a delivery is pending.
                    if (screen == 12)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                            paintItemList(g);
                        }

                        g.setColor(231, 228, 220);
                        g.fillRect(95, 56, 66, 88);
                        g.setColor(141, 202, 32);
                        g.fillRect(96, 58 + owner.highlightOffset + cursorY * 17,
                            65, 17);
                        g.setColor(0, 0, 0);
                        g.drawRect(95, 56, 67, 89);
                        g.drawString(labels[106], 97, 74 + yOffset, 36);
                        g.drawString(labels[107], 97, 91 + yOffset, 36);
                        g.drawString(labels[108], 97, 125 + yOffset, 36);
                        g.drawString(labels[109], 97, 142 + yOffset, 36);
                        g.setColor(128, 128, 128);
                        g.drawRect(95, 56, 66, 88);

                        // A positive productData[5] blocks ordering, and a shaded note is shown in
                        // the upper left.
                        if (productData[5][itemIds[(columnY2 + columnArr2)]] > 0)
                        {
                            g.setColor(198, 200, 220);
                            g.fillRect(23, 56, 71, 55);
                            g.setColor(0);
                            g.drawRect(23, 56, 71, 55);
                            g.setColor(0xff0000);
                            g.drawString(labels[110], 25, 75 + yOffset, 36);
                            g.drawString("\u76EE\u524D", 25, 92 + yOffset, 36);
                            g
                                .drawString("\u5B9A\u4E0D\u5230\u8D27", 25,
                                109 + yOffset, 36);
                        }

                        // A pending delivery (positive productData[3]) shows its timing and its
                        // quantity from productData[4]. It also switches the menu's row label from
                        // 114 to 113.
                        if (productData[3][itemIds[columnY2 + columnArr2]] > 0)
                        {
                            g.setColor(198, 200, 220);
                            g.fillRect(23, 101, 71, 40);
                            g.setColor(0);
                            g.drawRect(23, 101, 71, 40);
                            g.setColor(0);
                            String str = "";
                            // Before hour 6 (stats[3] <= 5) the count is one lower, so a value of
                            // 2 reads as 1 early in the day. 0, 1 and 2-or-more pick the three
                            // wordings; a negative result leaves the text empty.
                            int dayRemaining =
                                productData[3][itemIds[columnY2 + columnArr2]];
                            if (stats[3] <= 5)
                            {
                                dayRemaining--;
                            }
                            if (dayRemaining == 0)
                                str = "\u672C\u5468\u5185";
                            if (dayRemaining == 1)
                                str = "\u4E0B\u5468\u5185";
                            else if (dayRemaining >= 2)
                                str = "\u4E0B\u4E0B\u5468\u5185";

                            g.drawString(str, 25, 120 + yOffset, 36);
                            g
                                .drawString(
                                "" + productData[4][itemIds[(columnY2 + columnArr2)]]
                                + "\u4E2A\u5230\u4F4D", 25, 137
                                + yOffset, 36);
                            g.drawString(labels[113], 97, 108 + yOffset, 36);
                        }
                        else
                        {
                            g.setColor(0);
                            g.drawString(labels[114], 97, 108 + yOffset, 36);
                        }

                    }
                    // Paged product catalogue. It shows the same price, cost and level figures as
                    // screen 9, but for candidateList[cursor].
                    if (screen == 13)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 140, 113, 0);
                        g.setColor(0, 0, 0);

                        g
                            .drawString(labels[115] + (cursor + 1) + "/"
                            + altTimer, 88
                            - smallFont.stringWidth(labels[115]
                            + (cursor + 1) + "/" + altTimer) / 2,
                            53 + yOffset, 36);
                        g.drawImage(auxImage, 30, 40, 20);
                        g.drawImage(alertImage, 137, 40, 20);
                        g
                            .drawString(productNames[candidateList[cursor]],
                            88
                            - smallFont
                            .stringWidth(productNames[candidateList[cursor]]) / 2,
                            71 + yOffset, 36);
                        g.drawString("\u5B9A\u4EF7", 32, 89 + yOffset, 36);

                        g
                            .drawString(
                            ""
                            + owner.formatMoney(productData[12][candidateList[cursor]]),
                            135
                            - smallFont.stringWidth(""
                            + owner.formatMoney(productData[12][candidateList[cursor]])),
                            89 + yOffset, 36);
                        g.drawString("\u539F\u4EF7", 32, 107 + yOffset, 36);

                        g
                            .drawString(
                            ""
                            + owner.formatMoney(productData[13][candidateList[cursor]]
                            - productData[22][candidateList[cursor]]
                            * productData[18][candidateList[cursor]]),
                            135
                            - smallFont
                            .stringWidth(""
                            + (owner
                            .formatMoney(productData[13][candidateList[cursor]]
                            - productData[22][candidateList[cursor]]
                            * productData[18][candidateList[cursor]]))), 107
                            + yOffset, 36);
                        g
                            .drawString("\u519B\u706B\u4ECB\u7ECD", 32,
                            125 + yOffset, 36);
                        g.drawString(
                            "Lv."
                            + (productData[18][candidateList[cursor]] + 1),
                            111, 125 + yOffset, 36);
                        g.setColor(141, 202, 32);
                        g.fillRect(68, 126 + owner.highlightOffset, 32, 18);
                        g.setColor(0, 0, 0);
                        g.drawString("\u51B3\u5B9A", 68, 143 + yOffset, 36);

                    }
                    // Message box: labels[234] as the heading, then text and buttons chosen by
                    // messageId.
                    if (screen == 15)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                            // The list under the message is repainted once per editMode frame, and
                            // only if the list view set connected earlier on this screen.
                            if (connected)
                            {
                                paintItemList(g);
                                connected = false;
                            }
                        }
                        owner.drawPanel(g, 166, 89, 0);
                        g
                            .drawString(labels[234], 73, 64
                            + yOffset, 36);

                        // Ids 0..2 and 6..21 use a two-label pair at 238 + 2 × id. Id 6 uses
                        // labels 250 and 251, each centred on x 84.
                        if (messageId <= 2 || messageId >= 6 && messageId <= 21)
                        {
                            g
                                .drawString(
                                labels[238 + messageId * 2],
                                84
                                - smallFont
                                .stringWidth(labels[238
                                + messageId * 2]) / 2,
                                84 + yOffset, 36);
                            g
                                .drawString(
                                labels[239 + messageId * 2],
                                84
                                - smallFont
                                .stringWidth(labels[239
                                + messageId * 2]) / 2,
                                103 + yOffset, 36);
                        }
                        if (messageId == 3)
                        {
                            g
                                .drawString(labels[244], 36, 88
                                + yOffset, 36);
                        }
                        if (messageId == 4)
                        {
                            g
                                .drawString(labels[246], 60, 88
                                + yOffset, 36);
                        }
                        if (messageId == 5)
                        {
                            g
                                .drawString(labels[248], 63, 88
                                + yOffset, 36);
                        }
                        // Ids 22 and 23 name company attackTimer and show amount on the second
                        // line. Ids 24 and 25 use barFlag instead.
                        if (messageId == 22)
                        {
                            g
                                .drawString(companyNames[attackTimer]
                                + "\u516C\u53F8", 84
                                - smallFont
                                .stringWidth(companyNames[attackTimer]
                                + "\u516C\u53F8") / 2, 84
                                + yOffset, 36);
                            g
                                .drawString(amount + "\u80A1\u4EFD\u8D2D\u5165",
                                84
                                - smallFont
                                .stringWidth(amount
                                + "\u80A1\u4EFD\u8D2D\u5165") / 2, 103
                                + yOffset, 36);
                        }
                        if (messageId == 23)
                        {
                            g
                                .drawString(companyNames[attackTimer]
                                + "\u516C\u53F8", 84
                                - smallFont
                                .stringWidth(companyNames[attackTimer]
                                + "\u516C\u53F8") / 2, 84
                                + yOffset, 36);
                            g
                                .drawString(amount + "\u80A1\u4EFD\u5356\u51FA",
                                84
                                - smallFont
                                .stringWidth(amount
                                + "\u80A1\u4EFD\u5356\u51FA") / 2, 103
                                + yOffset, 36);
                        }
                        if (messageId == 24)
                        {
                            g
                                .drawString("\u6CA1\u6709"
                                + companyNames[barFlag]
                                + "\u516C\u53F8\u7684", 84
                                - smallFont
                                .stringWidth("\u6CA1\u6709"
                                + companyNames[barFlag]
                                + "\u516C\u53F8\u7684")
                                / 2, 84 + yOffset, 36);
                            g
                                .drawString("\u80A1\u4EFD", 36, 103
                                + yOffset, 36);
                        }
                        if (messageId == 25)
                        {
                            g
                                .drawString(companyNames[barFlag]
                                + "\u516C\u53F8\u7684\u80A1\u4EFD",
                                84
                                - smallFont
                                .stringWidth(companyNames[barFlag]
                                + "\u516C\u53F8\u7684\u80A1\u4EFD")
                                / 2, 84 + yOffset, 36);
                            g
                                .drawString(labels[283], 30, 103
                                + yOffset, 36);
                        }
                        if (messageId == 26)
                        {
                            g
                                .drawString(
                                "\u73B0\u5728\u80FD\u7ECF\u8425\u7684\u519B\u706B",
                                88
                                - smallFont
                                .stringWidth("\u73B0\u5728\u80FD\u7ECF\u8425\u7684\u519B\u706B") / 2,
                                84 + yOffset, 36);
                            // Uses levelCaps[stats[6] - 1], so this message needs a star level of
                            // at least 1.
                            g
                                .drawString("\u6570\u91CF\u5230"
                                + levelCaps[stats[6] - 1]
                                + "\u79CD\u4E3A\u6B62", 88
                                - smallFont
                                .stringWidth("\u6570\u91CF\u5230"
                                + levelCaps[stats[6] - 1]
                                + "\u79CD\u4E3A\u6B62") / 2, 103
                                + yOffset, 36);
                        }
                        // The dots are capped at eight. flashTimer = 3 gives four dots (i = 0..3),
                        // and any value of 7 or more gives eight.
                        if (messageId == 27)
                        {
                            String loadingText = "\u6B63\u5728\u7533\u8BF7";

                            // Append up to eight progress dots
                            for (int i = 0; i <= flashTimer; i++)
                            {
                                if (i < 8)
                                {
                                    loadingText += ".";
                                }
                            }
                            g.drawString(loadingText, 42, 84 + yOffset,
                                36);
                            // The follow-up label appears one step after the dots stop growing.
                            if (flashTimer >= 9)
                            {
                                g
                                    .drawString(labels[285], 42, 103
                                    + yOffset, 36);
                            }
                        }
                        // Grand total over the first altTimer candidates of priceTable row 0 × row
                        // 4. Two candidates valued 10 × 50 and 5 × 20 give 600.
                        if (messageId == 28)
                        {
                            int sumMoney = 0;
                            for (int i = 0; i < altTimer; i++)
                            {
                                sumMoney += priceTable[0][candidateList[i]]
                                    * priceTable[4][candidateList[i]];
                            }
                            g
                                .drawString(labels[286], 42, 84
                                + yOffset, 36);
                            g
                                .drawString(""
                                + (owner.formatMoney(sumMoney))
                                + "\u7F8E\u5143", 84
                                - smallFont
                                .stringWidth(""
                                + (owner.formatMoney(sumMoney))
                                + "\u7F8E\u5143") / 2, 103
                                + yOffset, 36);
                        }
                        // Both conditions name the next level, stats[6] + 1, centred on x 88.
                        if (messageId == 29)
                        {
                            String text = "\u4E0D\u80FD\u6EE1\u8DB3";

                            g
                                .drawString(text, 88 - smallFont.stringWidth(text)
                                / 2, 84 + yOffset, 36);
                            text =
                                "\u6210\u4E3A" + (stats[6] + 1)
                                + "\u661F\u7EA7\u7684\u6761\u4EF6";
                            g
                                .drawString(text, 88 - smallFont.stringWidth(text)
                                / 2, 103 + yOffset, 36);
                        }
                        if (messageId == 30)
                        {

                            String text = "\u5DF2\u7ECF\u8FBE\u5230\u6210\u4E3A";
                            g
                                .drawString(text, 88 - smallFont.stringWidth(text)
                                / 2, 84 + yOffset, 36);
                            text = ((stats[6] + 1) + "\u661F\u7EA7\u7684\u6761\u4EF6\u4E86");
                            g
                                .drawString(text, 88 - smallFont.stringWidth(text)
                                / 2, 103 + yOffset, 36);
                        }
                        // Company name from productData[14] of product stats[19]. Its centring
                        // width is measured on a differently ordered string than the one drawn.
                        if (messageId == 31)
                        {
                            g
                                .drawString("\u4ECE"
                                + companyNames[productData[14][stats[19]]]
                                + "\u516C\u53F8", 83
                                - smallFont
                                .stringWidth(companyNames[productData[14][stats[19]]]
                                + "\u4ECE\u516C\u53F8") / 2, 84
                                + yOffset, 36);
                            g
                                .drawString("\u7684\u4FE1\u5DF2\u5BC4\u5230", 36,
                                103 + yOffset, 36);
                        }
                        if (messageId == 32)
                        {
                            g
                                .drawString("\u8FC4\u4ECA\u4E3A\u6B62\u7684\u5E73\u5747\u53D6", 23,
                                84 + yOffset, 36);
                            // Average by integer division of priceTable row 1 by row 0 for
                            // candidate barFlag: 250 / 3 shows 83.
                            g
                                .drawString(labels[293]
                                + (priceTable[1][candidateList[barFlag]] / priceTable[0][candidateList[barFlag]]), 23,
                                100 + yOffset, 36);
                            g.drawString("\u7F8E\u5143", 23, 116 + yOffset, 36);

                        }
                        if (messageId == 33)
                        {
                            g
                                .drawString(labels[295]
                                + productNames[itemIndex], 83
                                - smallFont
                                .stringWidth(labels[295]
                                + productNames[itemIndex]) / 2, 84
                                + yOffset, 36);
                            g
                                .drawString(labels[296], 36, 103
                                + yOffset, 36);
                        }
                        g.setColor(141, 202, 32);
                        // Ids 2, 6, 11, 12 and 34 offer two choices. awardCount puts the highlight
                        // on the left (0) or right button.
                        if (messageId == 2 || messageId == 6 || messageId == 11
                            || messageId == 12 || messageId == 34)
                        {
                            if (awardCount == 0)
                            {
                                g.fillRect(61, 109 + owner.highlightOffset, 16, 18);
                            }
                            else
                            {
                                g.fillRect(98, 109 + owner.highlightOffset, 16, 18);
                            }
                            g.setColor(0, 0, 0);
                            g.drawString(labels[297], 58, 125 + yOffset, 36);
                        }
                        else if (messageId == 27)
                        {
                            // The acknowledge button for message 27 waits until flashTimer reaches
                            // 10. Every other id gets it at once through the branch below.
                            if (messageId != 27 || messageId == 27
                                && flashTimer >= 10)
                            {
                                g.fillRect(72, 115, 32, 17);
                                g.setColor(0, 0, 0);
                                g
                                    .drawString("\u4E86\u89E3", 72, 129
                                    + yOffset, 36);
                            }
                        }
                        else if (messageId != 27 || messageId == 27
                            && flashTimer >= 10)
                        {
                            g.fillRect(72, 115, 32, 17);
                            g.setColor(0, 0, 0);
                            g
                                .drawString("\u4E86\u89E3", 72, 129
                                + yOffset, 36);
                        }
                    }
                    // Five-page yearly report: two bars, an outlined year and a page counter.
                    // reportPage selects the body.
                    if (screen == 18)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        // owner.drawHorizontalBar and owner.drawBox lay down the frame the report
                        // pages draw on.
                        owner.drawHorizontalBar(g, 18, 50, 34);
                        owner.drawBox(g, 18, 74, 34, 2, 0);
                        g.setColor(0, 0, 0);
                        for (int i = 4; i >= 0; i--)
                        {
                            if (i >= 1)
                            {
                                g.setColor(0);
                            }
                            else
                            {
                                g.setColor(0xffffff);
                            }
                            // Year from stats[0], right-aligned to x 157, outlined like the clock.
                            g
                                .drawString(stats[0] + "\u5E74",
                                157
                                - smallFont.stringWidth(stats[0]
                                + "\u5E74")
                                + columnX[i],
                                42 + columnArr[i] + yOffset,
                                36);
                        }
                        g.setColor(0, 0, 0);
                        g.drawImage(auxImage, 22, 55, 20);
                        g.drawImage(alertImage, 149, 55, 20);

                        g
                            .drawString(labels[123] + (reportPage + 1) + "/5",
                            46, 67 + yOffset, 36);

                        // Page 0: player name, star row, the level as a number, and four figures.
                        if (reportPage == 0)
                        {
                            g
                                .drawString(playerName, 88
                                - smallFont.stringWidth(playerName) / 2,
                                88 + yOffset, 36);
                            g.setColor(168, 168, 168);
                            g
                                .drawString(labels[302],
                                82, 105 + yOffset, 36);
                            g.setColor(128, 128, 128);
                            g.drawLine(83, 106, 83, 136);
                            g.setColor(255, 255, 255);
                            g.drawLine(84, 106, 84, 136);
                            // Each star is drawn twice, blue then gold 1 px to the left, and stars
                            // step by the width of one "*". stats[6] = 3 draws three stars.
                            int w = smallFont.stringWidth("*");
                            for (int i = 0; i < stats[6]; i++)
                            {
                                g.setColor(0, 109, 255);
                                g
                                    .drawString("*",
                                    83 + i * w,
                                    105 + yOffset,
                                    36);
                                g.setColor(255, 195, 0);
                                g
                                    .drawString("*",
                                    82 + i * w,
                                    105 + yOffset,
                                    36);
                            }
                            g.setColor(0, 0, 0);
                            g.drawString(stats[6] + "\u661F", 23,
                                105 + yOffset, 36);
                            // Sums productData row 1 over the first stats[24] - 1 list positions,
                            // the same count that stats[24] gives the list's scrollbar.
                            int wageInc = 0;
                            for (int i = 0; i < stats[24] - 1; i++)
                            {
                                wageInc += productData[1][itemIds[i]];
                            }
                            g
                                .drawString(labels[303], 94, 121
                                + yOffset, 36);
                            g
                                .drawString(labels[304], 88, 137
                                + yOffset, 36);
                            // stats[9] is shown divided by 10 with integer division, so 57 reads
                            // 5.
                            g.drawString("" + (stats[9] / 10), 146
                                - smallFont.stringWidth("" + (stats[9] / 10)) / 2,
                                121 + yOffset, 36);
                            g.drawString("" + stats[12], 146
                                - smallFont.stringWidth("" + stats[12]) / 2,
                                137 + yOffset, 36);

                            g
                                .drawString(labels[305], 23, 121
                                + yOffset, 36);
                            g
                                .drawString(labels[306], 23, 137
                                + yOffset, 36);
                            g.drawString(wageInc + "", 72
                                - smallFont.stringWidth(wageInc + "") / 2,
                                121 + yOffset, 36);
                            g.drawString(byteValue + "", 72
                                - smallFont.stringWidth(byteValue + "") / 2,
                                137 + yOffset, 36);
                        }
                        // Page 1: three boxArr amounts, formatted and right-aligned to x 152.
                        if (reportPage == 1)
                        {
                            g
                                .drawString(labels[124], 60, 88
                                + yOffset, 36);
                            g.drawString(labels[125], 23, 104
                                + yOffset, 36);
                            g.drawString(labels[126], 23, 121
                                + yOffset, 36);
                            g.drawString(labels[127], 23, 138
                                + yOffset, 36);
                            g.drawString(
                                owner.formatMoney(boxArr[0]) + "\u5143",
                                152
                                - smallFont.stringWidth(owner.formatMoney(boxArr[0])
                                + "\u5143"), 104 + yOffset,
                                36);
                            g.drawString(
                                owner.formatMoney(boxArr[1]) + "\u5143",
                                152
                                - smallFont.stringWidth(owner.formatMoney(boxArr[1])
                                + "\u5143"), 121 + yOffset,
                                36);
                            g.drawString(
                                owner.formatMoney(boxArr[2]) + "\u5143",
                                152
                                - smallFont.stringWidth(owner.formatMoney(boxArr[2])
                                + "\u5143"), 138 + yOffset,
                                36);
                        }
                        // Page 2: bar chart of boardCells[columnY3], scaled so the tallest bar is
                        // 23 px.
                        if (reportPage == 2)
                        {
                            g
                                .drawString(labels[128], 36, 88
                                + yOffset, 36);
                            g.drawString(labels[129 + columnY3], 23,
                                105 + yOffset, 36);
                            g.drawString(
                                boardCells[columnY3][0] + "\u4E2A",
                                154
                                - smallFont
                                .stringWidth(boardCells[columnY3][0]
                                + "\u4E2A"), 105 + yOffset,
                                36);
                            g.setColor(255, 255, 255);
                            g.fillRect(32, 108, 108, 25);
                            g.setColor(146, 219, 85);
                            g.drawLine(32, 116, 140, 116);
                            g.drawLine(32, 125, 140, 125);
                            g.setColor(0, 0, 0);
                            // max starts at 0. If no column is positive, no bar is drawn, so the
                            // scaling below never divides.
                            int max = 0;
                            for (int i = 0; i <= 11; i++)
                            {
                                if (max < boardCells[columnY3][i])
                                {
                                    max = boardCells[columnY3][i];
                                }
                            }
                            g.setColor(36, 146, 223);
                            for (int i = 0; i <= 11; i++)
                            {
                                if (boardCells[columnY3][i] > 0)
                                {
                                    // Bars step 9 px left from x 133, newest at the right. Value 6
                                    // with max 12 gives an 11-px bar (6 × 23 / 12).
                                    g
                                        .fillRect(133 - i
                                        * 9, 133 - boardCells[columnY3][i]
                                        * 23 / max, 6, boardCells[columnY3][i]
                                        * 23 / max);
                                }
                            }
                            g.setColor(160, 160, 164);
                            g.drawRect(32, 108, 108, 25);
                        }
                        // Page 3: cash, holdings value and their sum. Holdings are areaTable[i][0]
                        // × priceTable[0][i] over the first arrowValue companies.
                        if (reportPage == 3)
                        {
                            g
                                .drawString(labels[132], 40, 88
                                + yOffset, 36);
                            int xc = 0;
                            for (int i = 0; i < arrowValue; i++)
                            {
                                xc += areaTable[i][0] * priceTable[0][i];
                            }
                            g.drawString(labels[133], 23, 105
                                + yOffset, 36);
                            g.drawString(labels[134], 23, 122
                                + yOffset, 36);
                            g.drawString(labels[135], 23, 139
                                + yOffset, 36);
                            g.drawString(owner.formatMoney(stats[5]) + "\u5143",
                                153
                                - smallFont.stringWidth(owner.formatMoney(stats[5])
                                + "\u5143"), 105 + yOffset,
                                36);
                            g.drawString(owner.formatMoney(xc) + "\u5143",
                                153
                                - smallFont
                                .stringWidth(owner.formatMoney(xc)
                                + "\u5143"), 122 + yOffset,
                                36);
                            g
                                .drawString(
                                owner.formatMoney(stats[5] + xc) + "\u5143",
                                153
                                - smallFont
                                .stringWidth(owner.formatMoney(stats[5]
                                + xc)
                                + "\u5143"), 139 + yOffset,
                                36);
                        }
                        // Page 4: line chart of flagArr over twelve points, with the current total
                        // as a bar at the right.
                        if (reportPage == 4)
                        {
                            g.drawString(labels[136], 26, 88
                                + yOffset, 36);
                            g.setColor(255, 255, 255);
                            g.fillRect(32, 96, 108, 34);
                            g.setColor(146, 219, 85);
                            g.drawLine(32, 104, 140, 104);
                            g.drawLine(32, 113, 140, 113);
                            g.drawLine(32, 122, 140, 122);
                            int xc = 0;
                            for (int i = 0; i < arrowValue; i++)
                            {
                                xc += areaTable[i][0] * priceTable[0][i];
                            }
                            // Current total in units of 10000 by integer division: 1234567 becomes
                            // 123. Written into flagArr[0] on every frame this page shows.
                            flagArr[0] = (stats[5] + xc) / 10000;

                            // Scale so the largest of the twelve values reaches 32 px; each
                            // point's y is 129 - value × 32 / max.
                            int max = 0;
                            for (int i = 0; i <= 11; i++)
                            {
                                if (max < flagArr[i])
                                {
                                    max = flagArr[i];
                                }
                            }
                            g.setColor(36, 146, 223);
                            // Segments join point i at x 133 - 9i to point i - 1, so the line runs
                            // from oldest on the left to newest on the right.
                            for (int i = 1; i <= 11; i++)
                            {
                                g
                                    .drawLine(133
                                    - i
                                    * 9,
                                    129 - flagArr[i]
                                    * 32
                                    / max,
                                    133
                                    - (i - 1)
                                    * 9,
                                    129 - flagArr[i - 1]
                                    * 32
                                    / max);
                            }
                            if (flagArr[0] > 0)
                            {
                                g
                                    .fillRect(133, 129 - flagArr[0]
                                    * 32
                                    / max, 6, flagArr[0]
                                    * 32
                                    / max);
                            }
                            g.setColor(160, 160, 164);
                            g.drawRect(32, 95, 108, 34);

                        }
                    }
                    // Paged ad picker: the name of candidateList[cursor], its cost, the total of
                    // all chosen ads, and a do or don't choice.
                    if (screen == 19)
                    {
                        if (editMode)
                            paintSchedule(g);
                        owner.drawPanel(g, 140, 94, 0);
                        g
                            .drawString(labels[137] + (cursor + 1) + "/"
                            + altTimer, 48, 61
                            + yOffset, 36);

                        g
                            .drawString(adNames[candidateList[cursor]], 64
                            - smallFont.stringWidth(adNames[candidateList[cursor]]) / 2,
                            87 + yOffset, 36);
                        g.drawImage(auxImage, 26, 49, 20);
                        g.drawImage(alertImage, 139, 49, 20);

                        g.drawString(labels[138], 36, 114
                            + yOffset, 36);
                        g
                            .drawString(
                            ""
                            + adCosts[0][candidateList[cursor]]
                            + "\u4E07",
                            132
                            - smallFont
                            .stringWidth(""
                            + adCosts[0][candidateList[cursor]]
                            + "\u4E07"), 114 + yOffset,
                            36);

                        // Adds up only ads whose row-2 flag is exactly 1, over the first six ads.
                        int ad = 0;
                        for (int i = 0; i < 6; i++)
                        {
                            if (adCosts[2][i] == 1)
                            {
                                ad += adCosts[0][i];
                            }
                        }
                        g.drawString(labels[139], 36, 131
                            + yOffset, 36);
                        g.drawString(ad + "\u4E07", 132
                            - smallFont.stringWidth(ad + "\u4E07"),
                            131 + yOffset, 36);

                        g.setColor(128, 128, 128);
                        g.drawLine(36, 116, 132, 116);
                        g.setColor(255, 255, 255);
                        g.drawLine(36, 117, 132, 117);

                        g.setColor(141, 202, 32);
                        // The highlight shows the current choice. A chosen ad highlights the upper
                        // option at y 63, otherwise the lower one at y 80.
                        if (adCosts[2][candidateList[cursor]] == 1)
                        {
                            g.fillRect(110, 63 + owner.highlightOffset, 30, 17);
                        }
                        else
                        {
                            g.fillRect(110, 80 + owner.highlightOffset, 30, 17);
                        }
                        g.setColor(0, 0, 0);
                        g.drawString("\u505A", 116, 80 + yOffset, 36);
                        g.drawString("\u4E0D\u505A", 110, 97 + yOffset, 36);
                    }
                    // Settings for the selected product: an on/off row and two numbers from
                    // stats[31] and stats[32]. stats[33] selects which number, if any, is being
                    // edited.
                    if (screen == 20)
                    {

                        if (editMode)
                        {
                            paintSchedule(g);
                            paintItemList(g);
                        }
                        owner.drawPanel(g, 140, 106, 0);
                        // Off (stats[34] == 0) tints the box background and greys the two number
                        // rows below.
                        if (stats[34] == 0)
                        {
                            g.setColor(245, 245, 235);
                        }
                        else
                        {
                            g.setColor(255, 255, 255);
                        }

                        g.fillRect(21, 81, 129, 50);

                        g.setColor(141, 202, 32);
                        // Row highlights for cursorY 0..2 appear only when no number is being
                        // edited (stats[33] == 0). The confirm row at cursorY 3 is always
                        // highlighted.
                        if (cursorY == 0 && stats[33] == 0)
                        {
                            g
                                .fillRect(106, 64 + owner.highlightOffset, 36, 16);
                        }
                        if (cursorY == 1 && stats[33] == 0)
                        {
                            g
                                .fillRect(120, 87 + owner.highlightOffset, 25, 15);
                        }
                        if (cursorY == 2 && stats[33] == 0)
                        {
                            g
                                .fillRect(34, 111 + owner.highlightOffset, 25, 15);
                        }
                        if (cursorY == 3)
                        {
                            g.fillRect(70, 132 + owner.highlightOffset, 30, 17);
                        }

                        g.setColor(0, 0, 0);
                        g
                            .drawString(
                            productNames[itemIds[(columnY2 + columnArr2)]],
                            84
                            - smallFont
                            .stringWidth(productNames[itemIds[(columnY2 + columnArr2)]]) / 2,
                            63 + yOffset, 36);

                        g.drawString(labels[140], 22, 81 + yOffset, 36);

                        if (stats[34] == 0)
                        {
                            g.drawString("\u4E0D\u505A", 106, 81 + yOffset, 36);
                        }
                        else
                        {
                            g.drawString("  \u505A", 106, 81 + yOffset, 36);

                        }

                        int x0 = 0;
                        int y3 = 0;
                        // Digit editor: stats[33] = 1 edits the upper number, anchored at x 135,
                        // and stats[33] = 2 the lower one, at x 48. The digit highlight moves 7 px
                        // left per cursor step.
                        if (stats[33] > 0)
                        {
                            g.setColor(141, 202, 32);
                            if (stats[33] == 1)
                            {
                                g.fillRect(138 - cursor * 7, 87 + owner.highlightOffset, 6,
                                    15);
                                x0 = 135;
                                y3 = 81 + 2;
                            }
                            else
                            {
                                g.fillRect(50 - cursor * 7, 111 + owner.highlightOffset, 6,
                                    15);
                                x0 = 48;
                                y3 = 104 + 3;
                            }

                            g.setColor(0, 0, 0);
                            // Up and down triangles follow the edited digit, and the fixed
                            // triangles mark the number's left and right ends.
                            for (int i = 0; i <= 2; i++)
                            {
                                g.drawLine(x0 + 5 - i - cursor * 7, y3 + i, x0 + 5
                                    + i - cursor * 7, y3 + i);
                                g.drawLine(x0 + 5 - i - cursor * 7, y3 + 23
                                    - i, x0 + 5 + i - cursor * 7, y3 + 23 - i);
                                g.drawLine(x0 + 10 + i, y3 - 6 + 14 + i, x0 + 10
                                    + i, y3 - 6 + 14 + 4 - i);
                                g.drawLine(x0 - 15 - i, y3 - 6 + 14 + i, x0 - 15
                                    - i, y3 - 6 + 14 + 4 - i);
                            }
                        }
                        // Arrows on both sides of the on/off setting show it can be toggled while
                        // row 0 is selected.
                        if (cursorY == 0)
                        {
                            for (int i = 0; i <= 2; i++)
                            {
                                g.drawLine(146 - i, 73 - i, 146 - i, 73 + i);
                                g.drawLine(101 + i, 73 - i, 101 + i, 73 + i);
                            }

                        }
                        g.drawString("\u786E\u5B9A", 70, 149 + yOffset, 36);

                        if (stats[34] == 1)
                        {
                            g.setColor(0, 0, 0);
                        }
                        else
                        {
                            g.setColor(128, 128, 128);
                        }
                        g.drawString(labels[141], 22, 103 + yOffset, 36);
                        g
                            .drawString(labels[143], 78, 126 + yOffset, 36);

                        g.drawString(
                            stats[31] + "",
                            144 - smallFont.stringWidth(stats[31] + ""),
                            103 + yOffset, 36);
                        g.drawString(stats[32] + "",
                            57 - smallFont.stringWidth(stats[32] + ""),
                            127 + yOffset, 36);

                    }
                    // Company detail: name, current value, holdings, an 11-point chart and a
                    // three-row action menu.
                    if (screen == 21)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 140, 122, -10);
                        g
                            .drawString(labels[68] + (barFlag + 1) + "/"
                            + altTimer, 88
                            - smallFont.stringWidth(labels[68]
                            + (barFlag + 1) + "/" + altTimer) / 2,
                            47 + yOffset, 36);
                        g.drawImage(auxImage, 26, 35, 20);
                        g.drawImage(alertImage, 139, 35, 20);

                        g
                            .drawString(companyNames[candidateList[barFlag]], 86
                            - smallFont
                            .stringWidth(companyNames[candidateList[barFlag]]) / 2,
                            67 + yOffset, 36);
                        g.drawString(labels[144], 22, 84
                            + yOffset, 36);
                        g.drawString(labels[145], 22, 101
                            + yOffset, 36);

                        g
                            .drawString(""
                            + areaTable[candidateList[barFlag]][0],
                            151
                            - smallFont
                            .stringWidth(""
                            + areaTable[candidateList[barFlag]][0]), 84 + yOffset,
                            36);
                        g
                            .drawString(
                            priceTable[0][candidateList[barFlag]]
                            + "\u80A1\u4EFD",
                            153
                            - smallFont
                            .stringWidth(priceTable[0][candidateList[barFlag]]
                                + "\u80A1\u4EFD"), 101
                                + yOffset, 36);

                        g.setColor(255, 255, 255);
                        g.fillRect(22, 106, 71, 37);
                        g.setColor(146, 219, 85);
                        g.drawLine(22, 115, 93, 115);
                        g.drawLine(22, 125, 93, 125);
                        g.drawLine(22, 135, 93, 135);
                        g.setColor(0, 0, 0);
                        g.drawRect(22, 106, 72, 38);
                        // high, low and sum cover indices 0..10 of the company's areaTable row;
                        // low starts from index 0, so it never exceeds that value.
                        int high = 0;
                        int low = areaTable[candidateList[barFlag]][0];
                        int sum = 0;
                        for (int i = 0; i < 11; i++)
                        {
                            if (areaTable[candidateList[barFlag]][i] >= high)
                            {
                                high = areaTable[candidateList[barFlag]][i];
                            }
                            if (areaTable[candidateList[barFlag]][i] <= low)
                            {
                                low = areaTable[candidateList[barFlag]][i];
                            }
                            sum += areaTable[candidateList[barFlag]][i];
                        }
                        // Integer average of the 11 values. With values around 100 the average is
                        // 100, giving bounds 130 and 70 unless high or low fall outside them.
                        int avg = sum / 11;
                        int spare1 = 0;
                        int spare2 = 0;

                        // Chart range: at least 70%..130% of the average
                        int upperBound = avg * 130 / 100;
                        int lowerBound = avg * 70 / 100;
                        if (upperBound < high)
                            upperBound = high;
                        if (lowerBound > low)
                            lowerBound = low;
                        // The lower bound is kept at 1 or more.
                        if (lowerBound < 1)
                            lowerBound = 1;

                        g.setColor(0, 0, 255);
                        // Ten segments join value i at x 92 - 7i to value i + 1, so the newest
                        // value is at the right. Value 100 with bounds 70..130 sits at 141 - 30 ×
                        // 33 / 60 = 125.
                        for (int i = 0; i < 10; i++)
                        {
                            g
                                .drawLine(92 - i * 7,
                                141
                                - ((areaTable[candidateList[barFlag]][i] - lowerBound)
                                * 33 / (upperBound - lowerBound)),
                                85 - i * 7,
                                141
                                - ((areaTable[candidateList[barFlag]][i + 1] - lowerBound)
                                * 33 / (upperBound - lowerBound)));
                        }
                        g.setColor(0x2020FF);
                        // Small box marking the newest value at the right end of the line.
                        g
                            .drawRect(91,
                            141
                            - ((areaTable[candidateList[barFlag]][0] - lowerBound)
                            * 33 / (upperBound - lowerBound))
                            - 1, 2, 2);
                        g.setColor(160, 160, 164);
                        g.drawRect(22, 106, 71, 37);

                        g.setColor(141, 202, 32);
                        // The menu highlight moves 17 px per cursorY row from y 104.
                        g.fillRect(121, 104 + cursorY * 17
                            + owner.highlightOffset, 30, 18);
                        g.setColor(0, 0, 0);
                        g.drawString("\u8D2D\u8FDB", 121, 119 + yOffset, 36);
                        g.drawString("\u552E\u51FA", 121, 136 + yOffset, 36);
                        g.drawString("\u60C5\u62A5", 121, 153 + yOffset, 36);

                    }
                    // Buy (22) or sell (23) quantity dialog. Title label 124 + screen (146 or 147)
                    // and button label 131 + screen (153 or 154) come from the screen code.
                    if (screen == 22 || screen == 23)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 140, 101, -19);

                        g.drawString(labels[124 + screen], 58, 58 + yOffset,
                            36);
                        g.setColor(141, 202, 32);
                        // Digit highlight moves 8 px left per cursor step from x 120.
                        g.fillRect(120 - cursor * 8, 64 + owner.highlightOffset, 6,
                            14);
                        g.setColor(0, 0, 0);
                        g.drawString(screen == 22 ? labels[151] : "\u5356\u51FA\u6570\u91CF", 26, 79
                            + yOffset, 36);
                        g
                            .drawString(amount + "",
                            126 - smallFont.stringWidth(amount + ""),
                            80 + yOffset, 36);
                        g.drawString("\u80A1", 133, 79 + yOffset, 36);

                        for (int i = 0; i <= 2; i++)
                        {
                            g.drawLine(122 - i - cursor * 8, 60 + i, 122 + i
                                - cursor * 8, 60 + i);
                            g.drawLine(122 - i - cursor * 8, 83 - i, 122 + i
                                - cursor * 8, 83 - i);
                            g.drawLine(130 - i, 70 - i, 130 - i, 70 + i);
                            g.drawLine(90 + i, 70 - i, 90 + i, 70 + i);

                        }

                        g.drawString(labels[152], 26, 100 + yOffset, 36);

                        g.drawString("\u5408\u8BA1", 26, 117 + yOffset, 36);

                        // Buying adds a 5% fee, selling deducts 12%
                        int sumRate;
                        if (screen == 22)
                        {
                            g.drawString("5%", 108, 101 + yOffset, 36);
                            sumRate = 105;
                        }
                        else
                        {
                            g.drawString("12%", 108, 101 + yOffset, 36);
                            sumRate = 88;
                        }
                        // Rate is applied to the unit price before multiplying by amount, with
                        // integer division in between. Price 200 and 3 units give 630 for buying
                        // (210 × 3) and 528 for selling (176 × 3). A price of 15 gives 15 per unit
                        // either way.
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(areaTable[attackTimer][0]
                            * sumRate / 100 * amount),
                            150
                            - smallFont.stringWidth(""
                            + owner.formatMoney(areaTable[attackTimer][0]
                            * sumRate / 100 * amount)), 117
                            + yOffset, 36);

                        g.setColor(141, 202, 32);
                        g.fillRect(74, 119 + owner.highlightOffset, 30, 17);
                        g.setColor(0, 0, 0);
                        g
                            .drawString(labels[131 + screen], 74,
                            136 + yOffset, 36);
                    }
                    // Three paged text screens that share a layout and differ only in their title:
                    // a page counter for 24 and 34, the next level for 33.
                    if (screen == 24 || screen == 33 || screen == 34)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 140, 128, -9);

                        if (screen == 24)
                            g
                                .drawString(labels[155] + (cursor + 1) + "/"
                                + altTimer, 42, 44
                                + yOffset, 36);
                        if (screen == 33)
                            g.drawString(stats[6] + 1 + labels[156], 55,
                                44 + yOffset, 36);

                        if (screen == 34)
                            g
                                .drawString(labels[157] + (cursor + 1) + "/"
                                + altTimer, 88
                                - smallFont.stringWidth(labels[157]
                                + (cursor + 1) + "/" + altTimer) / 2,
                                44 + yOffset, 36);

                        // The page arrows are shown only when there is more than one page.
                        if (altTimer > 1)
                        {
                            g.drawImage(auxImage, 22, 30, 20);
                            g.drawImage(alertImage, 139, 30, 20);
                        }

                        // Six lines per page: page 2 starts at helpLines[12], and lines past
                        // itemCount are not drawn.
                        for (int i = 0; i <= 5; i++)
                        {
                            if (i + cursor * 6 <= itemCount)
                                g
                                    .drawString(helpLines[i + cursor * 6], 28,
                                    64 + 18 * i + yOffset, 36);
                        }

                    }
                    // Upgrade offer: the next level, its cost from levelCosts[stats[6] - 1] ×
                    // 100000, and two choices.
                    if (screen == 25)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 140, 92, 0);

                        g
                            .drawString("\u6211\u7684\u5E97"
                            + labels[70], 50, 62
                            + yOffset, 36);
                        g.setColor(0, 0, 0);
                        g
                            .drawString("\u6210\u4E3A" + (stats[6] + 1)
                            + "\u661F\u7EA7", 88
                            - smallFont.stringWidth("\u6210\u4E3A"
                            + (stats[6] + 1) + "\u661F\u7EA7") / 2, 82
                            + yOffset, 36);
                        g.drawString("\u8D39\u7528", 34, 98 + yOffset, 36);
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(levelCosts[stats[6] - 1] * 100000),
                            128
                            - smallFont
                            .stringWidth(""
                            + owner.formatMoney(levelCosts[stats[6] - 1] * 100000)), 98
                            + yOffset, 36);
                        g.setColor(141, 202, 32);
                        // cursorY 0 highlights the upper choice at y 98 and any other value the
                        // lower one at y 115.
                        if (cursorY == 0)
                        {
                            g.fillRect(60, 98 + owner.highlightOffset, 63, 17);
                        }

                        else
                        {
                            g.fillRect(60, 115 + owner.highlightOffset, 63, 17);
                        }
                        g.setColor(0, 0, 0);
                        g.drawString(labels[161], 60, 115 + yOffset, 36);

                        g.drawString(labels[162], 60, 132 + yOffset, 36);

                    }
                    // Level-up notice drawn 28 px lower than usual. The extra offset is taken back
                    // off after the block.
                    if (screen == 26)
                    {
                        yOffset += 28;
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 150, 108, 0);
                        g
                            .drawString(labels[70], 73, 26
                            + yOffset, 36);
                        g.setColor(0xffffff);
                        g.fillRect(20, 56, 100, 18);
                        g.setColor(168, 168, 168);
                        g
                            .drawString(labels[302], 54, 47
                            + yOffset, 36);
                        int w = smallFont.stringWidth("*");
                        for (int i = 0; i < stats[6]; i++)
                        {
                            g.setColor(0, 109, 255);
                            g.drawString("*", 54 + i * w, 47 + yOffset, 36);
                            g.setColor(255, 195, 0);
                            g
                                .drawString("*", 53 + i * w, 47 + yOffset, 36);
                        }
                        g.setColor(0, 0, 0);
                        g
                            .drawString(stats[6] + "\u661F", 25,
                            45 + yOffset, 36);
                        g.drawString("\u606D\u559C\u4F60!!", 58, 63
                            + yOffset, 36);
                        g
                            .drawString("\u4F60\u7684\u5730\u4F4D\u5347\u7EA7\u4E86",
                            32, 80 + yOffset, 36);
                        g
                            .drawString("\u519B\u706B\u7684\u79CD\u7C7B\u53CA\u8D27\u67B6",
                            26, 97 + yOffset, 36);
                        g
                            .drawString("\u7684\u6570\u91CF\u589E\u52A0\u4E86\u3002",
                            26, 114 + yOffset, 36);
                        yOffset -= 28;
                    }
                    // Paged holdings summary for candidateList[cursor], drawn 36 px lower than
                    // usual. It shows priceTable rows 0 and 4 and their product.
                    if (screen == 27)
                    {
                        yOffset += 36;
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 140, 90, 0);
                        g
                            .drawString(labels[169] + (cursor + 1) + "/"
                            + altTimer, 88
                            - smallFont.stringWidth(labels[169]
                            + (cursor + 1) + "/" + altTimer) / 2,
                            28 + yOffset, 36);
                        g
                            .drawString(companyNames[candidateList[cursor]], 88
                            - smallFont
                            .stringWidth(companyNames[candidateList[cursor]]) / 2,
                            45 + yOffset, 36);
                        g.drawImage(auxImage, 23, 49, 20);
                        g.drawImage(alertImage, 147, 49, 20);
                        g.drawString(labels[145], 20, 61
                            + yOffset, 36);
                        g.drawString(labels[170], 20, 79
                            + yOffset, 36);
                        g.drawString("\u5408\u8BA1", 20, 97 + yOffset, 36);
                        g
                            .drawString(
                            priceTable[0][candidateList[cursor]] + "\u80A1",
                            153
                            - smallFont.stringWidth(priceTable[0][candidateList[cursor]]
                                + "\u80A1"), 61 + yOffset,
                            36);
                        g
                            .drawString(
                            (priceTable[4][candidateList[cursor]] + ""),
                            153
                            - smallFont.stringWidth(priceTable[4][candidateList[cursor]]
                                + ""), 79 + yOffset, 36);
                        // The total multiplies row 0 by row 4. Its width measurement multiplies
                        // them in the other order, which gives the same number.
                        g
                            .drawString(
                            ""
                            + (owner
                            .formatMoney(priceTable[0][candidateList[cursor]]
                            * priceTable[4][candidateList[cursor]])),
                            153
                            - smallFont
                            .stringWidth(""
                            + (owner
                            .formatMoney(priceTable[4][candidateList[cursor]]
                            * priceTable[0][candidateList[cursor]]))), 97
                            + yOffset, 36);
                        yOffset -= 36;
                    }
                    // Settlement tables (28 and 29 differ only in title). cursorY chooses one of
                    // four pages of ammoCount figures.
                    if (screen == 28 || screen == 29)
                    {
                        if (editMode)
                        {
                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 156, 128, -9);

                        if (screen == 28)
                            g
                                .drawString("\u672C\u5E74\u5EA6\u5229\u6DA6\u8868",
                                43, 44 + yOffset, 36);
                        else
                            g.drawString("\u7ED3\u7B97\u8868", 60, 44
                                + yOffset, 36);

                        // Page 0: four figures in two groups, each with a black line and a red
                        // line, right-aligned to x 153.
                        if (cursorY == 0)
                        {
                            g.drawString(labels[171], 12, 64
                                + yOffset, 36);
                            g.drawString(labels[172], 17, 81
                                + yOffset, 36);
                            g.drawString(labels[173], 17, 98
                                + yOffset, 36);
                            g.drawString(owner.formatMoney(ammoCount[0]), 153
                                - smallFont.stringWidth(owner.formatMoney(ammoCount[0])),
                                81 + yOffset, 36);
                            g.setColor(255, 0, 0);
                            g.drawString(owner.formatMoney(ammoCount[1]), 153
                                - smallFont.stringWidth(owner.formatMoney(ammoCount[1])),
                                98 + yOffset, 36);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[174], 12, 115
                                + yOffset, 36);
                            g.drawString(labels[172], 17, 133
                                + yOffset, 36);
                            g.drawString(labels[173], 17, 150
                                + yOffset, 36);
                            g.drawString(owner.formatMoney(ammoCount[2]), 153
                                - smallFont.stringWidth(owner.formatMoney(ammoCount[2])),
                                133 + yOffset, 36);
                            g.setColor(255, 0, 0);
                            g.drawString(owner.formatMoney(ammoCount[3]), 153
                                - smallFont.stringWidth(owner.formatMoney(ammoCount[3])),
                                150 + yOffset, 36);
                        }
                        if (cursorY == 1)
                        {
                            g.drawString(labels[175], 12, 64
                                + yOffset, 36);
                            g.drawString(labels[172], 17, 81
                                + yOffset, 36);
                            g.drawString(labels[173], 17, 98
                                + yOffset, 36);
                            g.drawString(owner.formatMoney(ammoCount[4]), 153
                                - smallFont.stringWidth(owner.formatMoney(ammoCount[4])),
                                81 + yOffset, 36);
                            g.setColor(255, 0, 0);
                            g.drawString(owner.formatMoney(ammoCount[5]), 153
                                - smallFont.stringWidth(owner.formatMoney(ammoCount[5])),
                                98 + yOffset, 36);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[176], 12, 121
                                + yOffset, 36);
                            g.setColor(255, 0, 0);
                            g.drawString(owner.formatMoney(ammoCount[6]), 153
                                - smallFont.stringWidth(owner.formatMoney(ammoCount[6])),
                                136 + yOffset, 36);
                        }
                        // Page 2's second figure turns red only when ammoCount[7] is negative.
                        if (cursorY == 2)
                        {
                            g.setColor(0, 0, 0);
                            g.drawString(labels[177], 14, 64
                                + yOffset, 36);
                            g.setColor(255, 0, 0);
                            g.drawString(owner.formatMoney(ammoCount[10]), 150
                                - smallFont
                                .stringWidth(owner.formatMoney(ammoCount[10])),
                                81 + yOffset, 36);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[68], 14, 96
                                + yOffset, 36);
                            g.setColor(255, 0, 0);
                            if (ammoCount[7] < 0)
                            {
                                g.setColor(255, 0, 0);
                            }
                            else
                            {
                                g.setColor(0, 0, 0);
                            }
                            g.drawString(owner.formatMoney(ammoCount[7]), 150
                                - smallFont.stringWidth(owner.formatMoney(ammoCount[7])),
                                111 + yOffset, 36);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[169], 14, 126
                                + yOffset, 36);
                            g.drawString(owner.formatMoney(ammoCount[8]), 150
                                - smallFont.stringWidth(owner.formatMoney(ammoCount[8])),
                                141 + yOffset, 36);
                        }
                        if (cursorY == 3)
                        {
                            g.setColor(0, 0, 0);
                            g.drawString(labels[178], 14, 64
                                + yOffset, 36);
                            g.setColor(255, 0, 0);
                            g.drawString(owner.formatMoney(ammoCount[9]), 150
                                - smallFont.stringWidth(owner.formatMoney(ammoCount[9])),
                                80 + yOffset, 36);
                            g.setColor(0, 0, 0);
                            g.drawString("\u5408\u8BA1", 14, 96
                                + yOffset, 36);
                            // Page 3 total of all eleven figures. It turns red when negative: 500
                            // + (-800) + … with a total of -300 draws red.
                            int sum =
                                ammoCount[0] + ammoCount[1] + ammoCount[2]
                                    + ammoCount[3] + ammoCount[4] + ammoCount[5]
                                    + ammoCount[6] + ammoCount[7] + ammoCount[8]
                                    + ammoCount[9] + ammoCount[10];
                            if (sum < 0)
                                g.setColor(0xff0000);
                            else
                            {
                                g.setColor(0x0);
                            }
                            g.drawString(owner.formatMoney(sum), 150
                                - smallFont.stringWidth(owner.formatMoney(sum)),
                                112 + yOffset, 36);
                        }
                        g.setColor(0, 0, 0);
                        for (int i = 0; i <= 2; i++)
                        {
                            g.drawLine(157 - i, 50 + i, 157 + i, 50 + i);
                            g.drawLine(157 - i, 152 - i, 157 + i, 152 - i);
                        }
                        g.setColor(168, 205, 255);
                        // Scroll indicator: pages 0..2 put a 23-px thumb at 55 + 26 × cursorY
                        // (cursorY 2 gives y 107), and page 3 puts it at 124.
                        if (cursorY <= 2)
                            g.fillRect(155, 55 + 26 * cursorY, 5, 23);
                        else
                            g.fillRect(155, 124, 5, 23);
                    }
                    // Preview of products unlocked at the next star level. The list is rebuilt and
                    // re-sorted on every frame this screen shows.
                    if (screen == 31)
                    {
                        // Collect the products available at the next level and sort them by rank
                        int x02 = 0;
                        // productData row 17 is overwritten with the indices of every product
                        // whose required level (row 16) is at most stats[6] + 1.
                        for (int i = 0; i < productCount; i++)
                        {
                            if (productData[16][i] <= stats[6] + 1)
                            {
                                productData[17][x02++] = i;
                            }
                        }
                        // Exchange sort into descending order of row 15 plus row 0, so the largest
                        // key is listed first.
                        for (int i = 0; i < x02; i++)
                        {
                            for (int n2 = i + 1; n2 < x02; n2++)
                            {
                                if (productData[15][productData[17][i]]
                                    + productData[0][productData[17][i]] < productData[15][productData[17][n2]]
                                    + productData[0][productData[17][n2]])
                                {
                                    int n3 = productData[17][n2];
                                    productData[17][n2] = productData[17][i];
                                    productData[17][i] = n3;
                                }
                            }
                        }
                        if (editMode)
                        {

                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 140, 130, -9);
                        g
                            .drawString(labels[179],
                            58, 43 + yOffset, 36);
                        g.drawString(labels[180], 39,
                            64 + yOffset, 36);
                        // Always draws five numbered rows from productData[17][0..4].
                        for (int i = 0; i <= 4; i++)
                        {
                            g.drawString(
                                (i + 1) + "."
                                + productNames[productData[17][i]], 36, 81
                                + 18 * i + yOffset, 36);
                        }
                    }
                    // Final paged text screen, drawn 31 px lower, with xl and xr shifting its
                    // picture and buttons right and down.
                    if (screen == 32)
                    {
                        yOffset += 31;
                        final int xl = 27;
                        final int xr = 31;
                        if (editMode)
                        {
                            paintSchedule(g);
                        }

                        owner.drawPanel(g, 140, 125, 0);
                        g.setColor(0, 0, 0);
                        g.drawString(labels[181], 45 + xl, 16
                            + yOffset, 36);
                        // Pages before altTimer show five helpLines each: page 1 starts at
                        // helpLines[5].
                        if (cursor < altTimer)
                        {
                            for (int i = 0; i < 5; i++)
                            {
                                if (i + cursor * 5 <= itemCount)
                                    g
                                        .drawString(helpLines[i + cursor * 5],
                                        35, 35 + 17 * i + yOffset,
                                        36);
                            }
                        }
                        // The extra page at cursor == altTimer shows two labels around a framed
                        // picture built from tileImages columns 2 and 3.
                        if (cursor == altTimer)
                        {
                            g
                                .drawString(labels[182], 42 + xl,
                                32 + yOffset, 36);
                            g.drawString(
                                labels[183], 39 + xl,
                                101 + yOffset, 36);
                            g.setColor(128, 128, 128);
                            g.drawRect(10 + xl, 34 + xr, 100, 49);
                            g.setColor(255, 255, 255);
                            g.fillRect(11 + xl, 35 + xr, 99, 48);
                            // Tile rows again use i - i / 4 × 4, which is i mod 4 for these loops,
                            // so i = 5 and 6 fall back to rows 1 and 2.
                            for (int i = 0; i < 4; i++)
                            {
                                g
                                    .drawImage(
                                    tileImages[i
                                    - i / 4 * 4][2],
                                    20 + xl + i * 10, 40 + xr, 16
                                    + 4);
                                g
                                    .drawImage(
                                    tileImages[i
                                    - i / 4 * 4][3],
                                    60 + xl + i * 10, 40 + xr, 16
                                    + 4);
                            }
                            for (int i = 1; i < 5; i++)
                            {
                                g
                                    .drawImage(
                                    tileImages[i
                                    - i / 4 * 4][2],
                                    6 + xl + i * 10, 52 + xr, 16 + 4);
                            }
                            for (int i = 2; i < 6; i++)
                            {
                                g
                                    .drawImage(
                                    tileImages[i
                                    - i / 4 * 4][2],
                                    4 + i * 10 + xl, 64 + xr, 16 + 4);
                            }

                            for (int i = 2; i < 7; i++)
                            {
                                g
                                    .drawImage(
                                    tileImages[i
                                    - i / 4 * 4][3],
                                    36 + i * 10 + xl, 52 + xr, 16 + 4);
                            }

                            for (int i = 3; i < 7; i++)
                            {
                                g
                                    .drawImage(
                                    tileImages[i
                                    - i / 4 * 4][3],
                                    30 + i * 10 + xl, 64 + xr, 16 + 4);
                            }

                        }
                        g.setColor(141, 202, 32);
                        // Text pages get a highlighted button labelled 184. The picture page uses
                        // label 185 and ignores highlightOffset.
                        if (cursor < altTimer)
                        {
                            g
                                .fillRect(48 + xl, 101
                                + owner.highlightOffset + xr, 31, 18);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[184], 48 + xl,
                                118 + yOffset, 36);
                        }
                        else
                        {
                            g.fillRect(48 + xl, 101 + xr, 31, 18);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[185], 48 + xl, 118
                                + yOffset, 36);
                        }
                        yOffset -= 31;
                    }
                    // Single-button notice listing up to six helpLines rows, with a confirm button
                    // centred on x 88.
                    if (screen == 35)
                    {
                        if (editMode)
                        {

                            paintSchedule(g);
                        }
                        owner.drawPanel(g, 140, 137, 0);
                        g
                            .drawString("\u519B\u706B\u4FE1\u606F\u66F4\u65B0",
                            88
                            - smallFont
                            .stringWidth("\u519B\u706B\u4FE1\u606F\u66F4\u65B0") / 2,
                            40 + yOffset, 36);
                        for (int i = 0; i <= 5; i++)
                        {
                            if (i <= itemCount)
                                g
                                    .drawString(helpLines[i], 28,
                                    59 + 17 * i + yOffset, 36);
                        }

                        g.setColor(141, 202, 32);
                        // Button highlight is centred using the literal's width and sits 15 px
                        // above the confirm text's baseline area.
                        g
                            .fillRect(88
                            - smallFont.stringWidth("\u786E\u5B9A") / 2,
                            153 + owner.highlightOffset + yOffset - 15,
                            31, 17);
                        g.setColor(0, 0, 0);
                        g
                            .drawString("\u786E\u5B9A", 88
                            - smallFont.stringWidth("\u786E\u5B9A") / 2,
                            157 + yOffset, 36);
                    }
                    // Soft-key strip: leftCommand's label at bottom left, and backCommand's label
                    // at bottom right unless it equals the compared literal.
                    g.drawImage(iconImage, 0, 208, 36);
                    g.setColor(0);
                    g.drawString(owner.leftCommand.getLabel(), 5, 203, 36);
                    if (!owner.backCommand.getLabel().equals(
                        "\u9000\u51FA"))
                        g.drawString(owner.backCommand.getLabel(), 171,
                            203,
                            40);

                    // Exit dialog, drawn after the soft keys, over a full-screen background. The
                    // highlight sits at x 35 for cursor 0 and x 110 for cursor 1.
                    if (screen == 300)
                    {
                        g.drawImage(armImage, 0, 0, 20);
                        owner.drawPanel(g, 140, 110, 0);
                        g.drawString("\u9000\u51FA\u6E38\u620F", 60, 37
                            + yOffset, 20);
                        g.drawString("\u611F\u8C22\u4F7F\u7528\u793A\u4F8B\u6E38\u620F\u516C\u53F8", 20,
                            60, 20);
                        g.drawString("\u4EA7\u54C1\uFF0C\u66F4\u591A\u7CBE\u5F69\u6E38", 20,
                            78, 20);
                        g.drawString("\u620F\u8BF7\u8BBF\u95EE\u7F51\u7AD9", 20, 96, 20);
                        g.drawString("wap.gamestudio.example", 20, 114, 20);
                        g.setColor(141, 202, 32);
                        g.fillRect(35 + cursor * 75, 132, 31, 17);
                        g.setColor(0, 0, 0);
                        g.drawString("\u9000\u51FA", 35, 133, 20);
                    }
                }
                // Reached only when the frame finished without an exception and without the
                // name-entry return.
                stats[30] = 0;
            }
            catch (Exception e)
            {
            }
            // Clearing editMode here makes one forced redraw last exactly one frame. It runs even
            // after a swallowed exception.
            if (editMode)
            {
                editMode = false;
            }
        }

    }
}
