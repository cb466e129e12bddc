/*
 * The game's MIDlet. Most fields are static, so a single copy is shared by all code that names
 * gameshop; the static initializer gives them their first values. A smaller set of instance
 * fields, such as paused, display, canvas and the commands, belongs to each gameshop object. The
 * nested GameCanvas draws the screens and reads the keys, and its RedrawTask runs the shop.
 */
import java.io.UnsupportedEncodingException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class gameshop extends MIDlet {


    /**
     * Declares no members of its own, so an implementation needs only the getControl and
     * getControls methods it inherits from Controllable.
     */
    public interface PlayerControl extends Controllable {}
    /**
     * Countdown that closes a message screen by itself: at 0 it restarts at 50 and sends the back
     * key (6). A key press sets it to 999.
     */
    static int autoCloseTimer;
    /**
     * Set to -1 by loadRecords both before and after a mode-0 load.
     */
    static int lastScreen;
    /**
     * Three entries, created in the initializer with every element null, paired by index with
     * statusTimers.
     */
    static String[] statusTexts;
    static int[] statusTimers;
    /**
     * Product index whose name message 33 on screen 15 shows, read through productNames.
     */
    static int eventProduct;
    /**
     * Five slots kept in step with eventArgs. queueEvent treats a zero in pendingEvents as a free slot,
     * and the pairs are saved to GSRecord0 interleaved.
     */
    static int[] pendingEvents;
    static int[] eventArgs;
    /**
     * Progress counter for message 27. It adds one dot per step up to eight dots, shows an extra
     * label at 9 or more, and shows the acknowledge button only at 10 or more.
     */
    static int upgradeProgress;
    /**
     * On screen 4 the same literal is drawn boldLevel + 1 times, each copy one pixel further
     * right, so a larger value smears the text wider. A negative value draws nothing.
     */
    static int boldLevel;
    /**
     * Column or digit index; its range is set per screen, such as 0 to 2 on screen 10 or 0 to
     * pageCount - 1 on pick lists.
     */
    static int cursor;
    /**
     * Row index for menus; each screen wraps or saturates it to its own row count.
     */
    static int cursorY;
    static int gcCounter;
    static int finalYear;
    static int gameSpeed;
    static int canvasStarted;
    static int speedTick;
    /**
     * Customer state, actors[field][customer], for up to eight customers on the floor.
     */
    static int[][] actors;
    /**
     * Category row shown on report page 2. It selects unitsSoldHistory[chartRow] and the label at 129 +
     * chartRow.
     */
    static int chartRow;
    /**
     * Page 0..4 of the five-page report on screen 18, shown in the header as reportPage + 1 out of
     * 5.
     */
    static int reportPage;
    /**
     * Shared values addressed by index: stats[5] is the balance every purchase is checked against,
     * stats[6] the level that unlocks entries, stats[24] the itemIds length including the 99 slot,
     * and stats[28] to stats[34] scratch and edit buffers for screens 12 and 20.
     */
    static int[] stats;
    /**
     * Index into pickList on screen 21. It is also used directly as a companyNames index by
     * messages 24 and 25, and through pickList by message 32.
     */
    static int sharePage;
    /**
     * Company row for screens 22 and 23, where sharePrices[tradeCompany][0] is the unit price in the
     * total. It is also the companyNames index for messages 22 and 23.
     */
    static int tradeCompany;
    /**
     * Rows 0 to 3 are indexed by item and saved in GSRecord0. Row 5 holds the base price written by
     * addCompany.
     */
    static int[][] shareData;
    /**
     * Number of companies summed when reportPage 3 and 4 total up holdings, as sharePrices[i][0] ×
     * shareData[0][i] for i below this count.
     */
    static int companyCount;
    static String[] companyNames;
    /**
     * Column 0 is the base unit price of each holding, taken at 105 percent to buy and 88 percent
     * to sell.
     */
    static int[][] sharePrices;
    static int[] shelfCells;
    static int[] cashFlows;
    /**
     * Key code read by handleInput: on most screens 1 and 3 step rows, 2 and 4 step columns, 6
     * goes back and 7 confirms.
     */
    static int keyInput;
    /**
     * Pick list built before a pick or paged screen opens; its first pageCount entries are used.
     */
    static int[] pickList;
    /**
     * Length of pickList, and the page count on the paged screens.
     */
    static int pageCount;
    /**
     * Nonzero makes the title screen's second row load records instead of starting a new game.
     */
    static int hasSavedGame;
    /**
     * Chooses the base view: 0 draws the shop floor and 1 or 2 draws the product list. It also
     * picks productData row 1 (category 1) or row 10 (category 2) for the list's right-hand
     * column.
     */
    static int category;
    /**
     * Which drop-down of the top menu bar is open (0..4) while screen is 0 and menuOpen is
     * non-zero. Each value places the highlight and the drop-down box under a different tab.
     */
    static int menuTab;
    /**
     * Highlighted row inside the open drop-down. Each row is 18 px, so row 2 puts the highlight 36
     * px below the first.
     */
    static int menuRow;
    /**
     * Prompt shown on screen 15; it also selects which action a confirm there performs.
     */
    static int messageId;
    /**
     * updateCommands maps this value to a soft-key set. A mode-0 save copies it to nextScreen and
     * switches to screen 15.
     */
    static int screen;
    /**
     * Screen that screen 15 and plain screen 3 move to when left.
     */
    static int nextScreen;
    /**
     * 1 while the menu over the main list is open, 0 otherwise.
     */
    static int menuOpen;
    /**
     * Per-event cooldowns in days: 0 allows the event, a positive value waits, and -1 disables it.
     */
    static int[] eventCooldowns;
    /**
     * Highest valid index into wrappedLines. Loops draw a line only while its index is at most this,
     * so -1 shows none.
     */
    static int lastLineIndex;
    static String[] wrappedLines;
    static int loadingGame;
    /**
     * Fifteen object indices, permuted in place by the scene's sort; values 0 to 13 are slots and
     * values 14 and up are actors.
     */
    static int[] drawOrder;
    static int[] posX;
    /**
     * Vertical positions indexed by object number; the scene sorts drawOrder on these values.
     */
    static int[] posY;
    static int velocity;
    /**
     * Checkout line of 8 actor slots in arrival order, with -1 for free places.
     */
    static int[] checkoutQueue;
    static Random random;
    /**
     * Name of the player who set highScore, saved in GSRecord1.
     */
    static String highScoreName;
    /**
     * Best total worth reached, saved in GSRecord1. Above 0, a new game skips the intro pages.
     */
    static int highScore;
    static int saveInProgress;
    /**
     * Receives the decimal cash string each time the shop-info page of screen 3 is painted.
     */
    static String cashText;
    static int[][] adData;
    static String[] adNames;
    static String playerName;
    static int[] worthHistory;
    static int repaintRequest;
    static int commandSet;
    static int[] levelCosts;
    static int[] levelCaps;
    /**
     * Indexed [field][product]. addProduct fills rows 11 to 16 and 20 to 22, GSRecord0 stores rows 0
     * to 10 and 19, and GSRecord1 stores row 18.
     */
    static int[][] productData;
    static int productCount;
    static String[] productNames;
    static String[][] productTexts;
    static int amount;
    /**
     * Weighted pool of customer purchase targets; demandPoolSize entries are filled.
     */
    static int[] demandPool;
    static int demandPoolSize;
    static String[] productUnits;
    /**
     * Slot whose item screen 7 describes and beside which screen 6 draws its marker image.
     */
    static int selectedSlot;
    /**
     * Type table: row 0 price, row 2 the amount taken from stockCapacity to give remaining capacity,
     * row 3 the level requirement.
     */
    static int[][] fixtureData;
    static int fixtureCount;
    /**
     * For each slot, the slot reached by each of the codes 1 to 4 on screen 6.
     */
    static int[][] slotNeighbors;
    /**
     * Type placed in each slot, or a negative value when the slot is empty.
     */
    static int[] slotTypes;
    /**
     * When it is 1, the next full redraw of the shop floor rebuilds the off-screen buffer and
     * resets it to 0. Setting it to 1 again forces another rebuild.
     */
    static int rebuildFloor;
    /**
     * Ten rows of sixteen ints; the row count equals the length of slotCountByType and the column count
     * equals the lengths of shelfCells and slotTypes.
     */
    static int[][] slotsByType;
    static int[] slotCountByType;
    /**
     * Value printed on report page 0 beside label 306.
     */
    static int stockCapacity;
    static String[] labels;
    static int[][] unitsSoldHistory;
    /**
     * Income history of three days, with index 0 for today.
     */
    static int[] incomeHistory;
    /**
     * Two-way answer on screen 15; 0 carries out the pending action.
     */
    static int confirmChoice;
    /**
     * First visible index of the six-row main list.
     */
    static int listTop;
    /**
     * Visible row 0 to 5 of the main list, offset by listTop.
     */
    static int listRow;
    /**
     * Product ids of the player's list in display order, ending with the 99 slot; a -1 after it
     * ends scrolling.
     */
    static int[] itemIds;
    /**
     * Set to 1 after the list panel is drawn. It is set back to 0 at the top bar on every frame
     * whose screen is not 3, so the panel is drawn again on the next full redraw.
     */
    static int listDrawn;
    /**
     * Receives the saleHighlights values for the rows currently on screen.
     */
    static int[] drawnHighlights;
    /**
     * Values kept parallel to itemIds and swapped with them when an item is moved up.
     */
    static int[] saleHighlights;
    /**
     * True until initApp has run; startApp shows the splash while it is set.
     */
    boolean paused;
    public boolean audioOn;
    /**
     * Title-screen mode: 1 draws only the background, 2 resets and hands over to screen 0, 3 sets
     * up and animates the title menu.
     */
    static int titleMode;
    /**
     * Opening-timer state: openingRuns counts task runs in the opening block, and lastTick with
     * deltaTick measure wall time between runs.
     */
    int openingRuns;
    public int agility;
    Display display;
    /**
     * When infoPage is 2, a mode-0 load does not reset the screen. Screen 3 with infoPage 4 gets
     * the confirm set instead of the back-only one.
     */
    static int infoPage;
    public SmsExchangeCanvas controlPlayer;
    /**
     * Always true; paint draws the busyStyle fill while it is set.
     */
    public static boolean busy;
    public static boolean firstStart;
    /**
     * Opening timer: elapsedMillis adds up deltaTick, the time between two RedrawTask runs, until the
     * opening ends.
     */
    long elapsedMillis;
    long lastTick;
    long nowMillis;
    long deltaTick;
    static Font labelFont;
    static Form dialogForm;
    /**
     * Vertical offset added to text positions: screen 4 sets it, the title uses 2, and GSRecord1
     * saves it.
     */
    static int yOffset;
    /**
     * Vertical nudge added to every highlight rectangle. Only the value is used here.
     */
    int highlightOffset;
    public static Graphics graphics;
    static int[] priceSteps;
    static Image leftArrowImage;
    /**
     * Customer sprite strips, [sheet][heading], loaded from /0.png to /15.png.
     */
    static Image[][] actorSprites;
    /**
     * Bar drawn bottom-anchored at y 208, behind the soft-key labels.
     */
    static Image softKeyBarImage;
    static Image[] panelImages;
    /**
     * Background copied into the shop-floor buffer 22 px higher, so the buffer shows its rows from
     * 22 downward.
     */
    static Image floorImage;
    /**
     * Strip drawn at y 92 below the shop-floor buffer on every full floor redraw.
     */
    static Image bannerImage;
    /**
     * 176 × 91 off-screen copy of the shop floor, drawn at y 23. It is rebuilt only when rebuildFloor
     * is 1 or forceRedraw is set.
     */
    static Image floorBuffer;
    /**
     * Top bar image behind the menu tabs or the date and cash line.
     */
    static Image barImage;
    /**
     * Drawn as a pair with leftArrowImage: leftArrowImage at the left and this at the right of paged dialog
     * headers and the list panel.
     */
    static Image rightArrowImage;
    /**
     * Full-screen image behind the name-entry screen.
     */
    static Image nameEntryImage;
    static Image[] fixtureImages;
    /**
     * Marker drawn bottom-left anchored beside the selected slot on screen 6.
     */
    static Image slotMarkerImage;
    /**
     * Full-screen background for the title, every screen-3 page and screen 300.
     */
    static Image titleImage;
    /**
     * Image whose clipped parts bounce beside the title menu text.
     */
    static Image cursorImage;
    /**
     * Page 0..9 of the text shown on screen 3 page 1. The same two-range label formula as screen 2
     * maps it to label indices.
     */
    static int helpPage;
    /**
     * Two-way selector for screen 3 sub-mode 4, kept in 0 to 1.
     */
    static int helpChoice;
    static int[] slotX;
    static int[] slotY;
    /**
     * When set while the sound page of screen 3 is shown, paint returns to the title state and
     * clears it.
     */
    static boolean backToTitle;
    /**
     * Flipped from the menu and the title screen; music is stopped or restarted to match.
     */
    static boolean soundOn;
    static boolean musicStarted;
    /**
     * When set while the title menu is set up, owner.initNewGame runs once and the flag is
     * cleared.
     */
    public static boolean resetOnTitle;
    /**
     * Forces layers that are usually cached to be drawn again: the floor buffer, the list panel,
     * and the drawShopScene and drawItemList layers under dialogs. It is cleared after each paint
     * unless paint returned early from the name-entry screen.
     */
    public static boolean forceRedraw;
    /**
     * Set when the product list is drawn and kept only while screen is 15. On screen 15 with
     * forceRedraw set it triggers one drawItemList and is then cleared.
     */
    public static boolean listUnderDialog;
    public boolean inListView;
    /**
     * Full-redraw counter whose parity sets the canvas's blinkPhase flag.
     */
    public int floorRedrawCount;
    /**
     * Scratch copy of the current actor's tile column from actors[7].
     */
    public int auxValue;
    public int pageIndex;
    public int numberValue;
    long deadlineTime;
    /**
     * Fill drawn while busy: 2 is white and 3 black with a wait text. It stays 1, which draws
     * neither.
     */
    public static int busyStyle;
    /**
     * True while a game is in progress: a name was entered or a save loaded.
     */
    static boolean inGame = false;
    /**
     * A static reference of the class's own type, so it is shared by all code and is null until
     * assigned.
     */
    static gameshop instance;
    /**
     * Public Player reference that starts null; code that controls playback must check it before
     * calling methods on it.
     */
    public static Player bgmPlayer;
    public GameCanvas canvas;
    /**
     * Letters typed on the name keyboard.
     */
    public StringBuffer inputBuffer = new StringBuffer();
    static int menuIndex;
    static String doText;
    static int bufferIndex;
    /**
     * While true, every key press goes to the name keyboard instead of the game.
     */
    public static boolean enteringName;
    public static Image backgroundImage;
    int dialogMode;
    Displayable currentScreen;
    int adIndex;
    static boolean menuFlag;
    static boolean gameRunning;
    /**
     * keyPressed reads soft-key meanings from the labels of these two commands, so replacing
     * either one changes what the soft keys do.
     */
    public Command backCommand;
    public Command leftCommand;
    public Command commandHelp;
    public Command commandExit;
    public boolean dirtyFlagA;
    public boolean keysEnabled;
    public boolean exitPending;
    /**
     * Set by the opening block so that it runs only once.
     */
    public boolean openingDone;
    /**
     * Scratch screen position of the actor being drawn, derived from posX and posY and then
     * shifted to select a sprite frame.
     */
    public int actorDrawX;
    public int actorDrawY;
    static TextField nameField;
    SplashCanvas splashCanvas;
    /** Horizontal offsets of the centre and its eight neighbours. */
    static int[] outlineDx;
    /**
     * Vertical offsets paired with outlineDx.
     */
    static int[] outlineDy;

    /*
     * Gives the static fields their starting values, once, when the class is first initialized.
     * The tables cover node positions and links, direction offsets, level costs and caps, fixed-size
     * record and buffer arrays, image slots, and an indexed table of display strings. Code that
     * indexes these arrays depends on the sizes fixed in the initializer, since Java arrays cannot
     * grow.
     */


    static {
        // Every field gets its first value here, in the order written, when the class is
        // initialized; assignments such as false, 0 and null repeat Java's defaults, so removing
        // them would leave the starting state unchanged.
        soundOn = true;
        enteringName = false;
        musicStarted = false;
        backToTitle = false;
        helpChoice = 0;
        helpPage = 0;
        firstStart = true;
        forceRedraw = false;
        listUnderDialog = false;
        busy = true;
        busyStyle = 1;
        resetOnTitle = false;
        repaintRequest = 0;
        bgmPlayer = null;
        instance = null;
        // Created once here and never reallocated in the shown code, so any contents left by one
        // user stay visible to the next.
        pickList = new int[128];
        // Index 0 is the centre (0,0); indices 1 to 4 step up, right, down and left in screen
        // coordinates, with y growing downward; indices 5 to 8 are the diagonals in the order
        // up-left, down-right, up-right, down-left, which is not a rotation, so a loop over 1..8
        // does not walk around the centre in order.
        outlineDx = new int[]{0, 0, 1, 0, -1, -1, 1, 1, -1};
        outlineDy = new int[]{0, -1, 0, 1, 0, -1, 1, -1, 1};
        // statusTimers and statusTexts both have three entries, matching incomeHistory and the row count of
        // unitsSoldHistory.
        statusTimers = new int[3];
        statusTexts = new String[3];
        // Starts at 2, while gameSpeed starts at 1 and titleMode at 0.
        finalYear = 2;
        titleMode = 0;
        // Both redraw flags begin true, while listUnderDialog, forceRedraw and resetOnTitle begin false.
        menuFlag = true;
        gameRunning = true;
        gameSpeed = 1;
        yOffset = -1;
        highScore = 0;
        // highScoreName and playerName both start as empty strings, so length() or concatenation on
        // them is legal before any reassignment.
        highScoreName = "";
        stats = new int[50];
        incomeHistory = new int[3];
        playerName = "";
        // Four ascending values, 5, 9, 19 and 32, one entry fewer than levelCaps; an index of 4
        // that is valid for levelCaps would overflow this array.
        levelCosts = new int[]{5, 9, 19, 32};
        // Three rows of twelve ints, all zero; the column count matches worthHistory's length of 12.
        unitsSoldHistory = new int[3][12];
        worthHistory = new int[12];
        // Eleven entries, the same as the column count of sharePrices.
        cashFlows = new int[11];
        actors = new int[15][8];
        // All eight entries start at -1 rather than 0, so a slot that has never been assigned can
        // be told apart from one that holds index 0.
        checkoutQueue = new int[]{-1, -1, -1, -1, -1, -1, -1, -1};
        // itemIds and saleHighlights both have 32 entries, the same length as priceSteps.
        itemIds = new int[32];
        saleHighlights = new int[32];
        drawnHighlights = new int[6];
        // pendingEvents and eventArgs have five entries each, the same as levelCaps.
        pendingEvents = new int[5];
        eventArgs = new int[5];
        // productNames, productUnits and the rows of productTexts number twenty, matching the column count of
        // productData; productTexts holds two strings per row, all null at start.
        productNames = new String[20];
        productUnits = new String[20];
        productTexts = new String[20][2];
        // Twenty-three rows of twenty ints, all zero.
        productData = new int[23][20];
        demandPool = new int[1000];
        // companyNames, shareData, sharePrices and adNames all have six rows, so one index in
        // 0..5 can address each of them.
        companyNames = new String[6];
        shareData = new int[6][6];
        sharePrices = new int[6][11];
        eventCooldowns = new int[10];
        // Thirty-eight string slots, all null until assigned; they must be filled before use, or
        // calling a method on an element throws NullPointerException.
        wrappedLines = new String[38];
        // Caps rise by 2 per index: 4 at index 0, 6 at index 1, up to 12 at index 4.
        levelCaps = new int[]{4, 6, 8, 10, 12};
        // Sixteen entries, the same as shelfCells and the column count of slotsByType.
        slotTypes = new int[16];
        // Four linked node indices for each of the 14 nodes
        slotNeighbors = new int[][]{{0, 1, 12, 11}, {1, 2, 12, 0}, {2, 13, 13, 1}, {13, 3, 3, 4}, {13, 3, 4, 5}, {13, 4, 5, 6},
                {12, 5, 6, 7}, {12, 6, 7, 8}, {9, 12, 7, 8}, {10, 12, 8, 9}, {11, 12, 9, 10}, {0, 0, 10, 11},
                {1, 13, 6, 9}, {2, 3, 5, 12}};
        // Four rows of ten ints; ten also matches slotCountByType, eventCooldowns and the row count of
        // slotsByType.
        fixtureData = new int[4][10];
        slotCountByType = new int[10];
        slotsByType = new int[10][16];
        shelfCells = new int[16];
        adNames = new String[6];
        // Three rows of six ints, so the column count matches the six-entry group arrays.
        adData = new int[3][6];
        // Fifteen ascending indices, 3 to 7 and then 12 to 21, skipping 0 to 2 and 8 to 11; the
        // count equals the row count of actors.
        drawOrder = new int[]{3, 4, 5, 6, 7, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21};
        // Twenty-two entries, of which only the first fourteen are set and the last eight are 0;
        // index 8 holds -1, the only negative value in the array.
        posX = new int[]{63, 74, 85, 52, 39, 25, 13, 0, -1, 12, 24, 37, 45, 56, 0, 0, 0, 0, 0, 0, 0, 0};
        // Fourteen x positions, one per row of slotNeighbors; every value in slotNeighbors lies between 0
        // and 13, so a linked index can be used directly in slotX and slotY. For example, node 3
        // links to 13, 3, 3 and 4, giving (90,104), (80,137) twice and (60,127).
        slotX = new int[]{95, 115, 135, 80, 60, 40, 20, 0, 10, 30, 50, 70, 70, 90};
        // Holds the y positions paired by index with slotX, so node 0 sits at (95,45) and node 13
        // at (90,104).
        slotY = new int[]{45, 55, 65, 137, 127, 117, 107, 97, 65, 55, 45, 35, 94, 104};
        // Twenty-two entries, paired by index with posX; only the first fourteen are set,
        // so node 0 pairs with the offset (63,9).
        posY = new int[]{9, 15, 21, 85, 78, 71, 63, 55, 32, 25, 18, 11, 44, 54, 0, 0, 0, 0, 0, 0, 0, 0};
        // Thirty-two values, most between 243 and 377 and a few far larger, such as 5440 at index
        // 29; the length matches itemIds and saleHighlights.
        priceSteps = new int[]{303, 299, 303, 308, 301, 299, 312, 313, 309, 308, 310, 310, 301, 300, 298, 300, 1660, 1579, 325,
                338, 364, 366, 1161, 367, 1153, 354, 377, 1173, 267, 5440, 245, 243};
        // actorSprites, fixtureImages and panelImages are created with every element null; each must
        // be assigned an Image before it is drawn.
        actorSprites = new Image[4][4];
        fixtureImages = new Image[10];
        panelImages = new Image[9];
        // Elements are reached only by position, so inserting or removing an entry shifts the
        // index of every later one; the empty strings keep the positions of the entries that
        // follow them.
        labels = new String[]{"", "\u6b64\u6e38\u620f\u662f\u6b66\u5668\u5e93,",
                "\u8fdb\u884c\u519b\u706b\u4e70\u5356\u3002", "\u5728\u5bb6\u91cc\u6446\u597d\u8d27\u67b6,",
                "\u7ba1\u7406\u5e93\u5b58\u572810\u5e74", "\u5185\u589e\u52a0\u603b\u8d44\u4ea7\u3002",
                "\u5728\u4e3b\u753b\u9762\u6309\u4e0b", "\u5de6\u53f3\u952e,\u5c31\u53d8\u6210",
                "\u80fd\u8fdb\u884c\u519b\u706b\u7684", "\u8fdb\u8d27\u8bbe\u5b9a\u3002", "",
                "1\u952e\u662f\u80a1\u4efd\u5feb\u6377\u952e,", "7\u952e\u662f\u4fe1\u606f\u753b\u9762,",
                "\u519b\u706b\u6309\u6e38\u620f\u4e3b\u89d2", "\u7b49\u7684\u7c7b\u578b\u5206\u7c7b\u3002", "",
                "\u628a\u519b\u706b\u653e\u7f6e\u5230\u8d27\u67dc", "\u4e0d\u80fd\u62ff\u5f88\u591a\u5e93\u5b58\u3002",
                "", "\u5728\u54ea\u513f\u6446\u653e\u4ec0\u4e48", "\u53ca\u519b\u706b\u6784\u6210\u76f4\u63a5",
                "\u5173\u7cfb\u5230\u9500\u552e\u5e45\u5ea6", "\u6307\u6570\u3002",
                "\u901a\u8fc7\u80a1\u4efd\u6295\u8d44\u8fd8", "\u80fd\u5f97\u5230\u91cd\u8981\u60c5\u62a5",
                "\u4eba\u6c14\u548c\u77e5\u540d\u5ea6\u7684", "\u63d0\u9ad8,\u5e93\u5b58\u7684\u7ba1",
                "\u7406,\u6d41\u884c\u8d8b\u52bf\u53ca", "\u80a1\u4efd\u6295\u8d44\u7b49\u65b9\u9762",
                "\u7684\u5e02\u573a\u52a8\u5411\u7684\u628a", "\u63e1\uff0c\u662f\u589e\u52a0\u603b\u8d44",
                "\u4ea7\u7684\u79d8\u8bc0\u5546\u5e97\u91cc", "\u6709\u6d69\u5982\u661f\u6d77\u7684\u4ea7",
                "\u54c1\uff0c\u5982\u679c\u7b49\u7ea7\u63d0", "\u9ad8\uff0c\u53ef\u8bbe\u7f6e\u7684\u8d27",
                "\u67b6\u53ca\u8fdb\u8d27\u6570\u91cf\u5c31", "\u80fd\u589e\u52a0\u3002",
                "\u519b\u706b\u4e5f\u6709\u7b49\u7ea7", "\u6839\u636e\u8d29\u5356\u6570\u91cf",
                "\u4f1a\u81ea\u52a8\u5347\u7ea7", "\u5982\u679c\u519b\u706b\u7b49\u7ea7",
                "\u5347\u9ad8\u539f\u4ef7\u5c31\u4f1a\u53d8\u4f4e", "\u5229\u6da6\u5c31\u4f1a\u589e\u52a0\u3002",
                "\u8bf7\u8bbe\u5b9a\u5728\u5168\u89d29\u4e2a", "\u5b57\u4ee5\u5185\u7684\u5546\u5e97\u540d\u79f0",
                "\u4e2d\u4e1c\u7684\u5927\u5bcc\u8c6a\u963f\u5e03\u6cd5\u62c9\u56fd\u738b\u4eca\u5929\u6765\u7f8e\u56fd\u3002\u6b64\u4eba\u9177\u7231\u6536\u96c6\u6b66\u5668\u662f\u51fa\u4e86\u540d\u7684\uff0c\u4eca\u540e\u4e00\u4e2a\u6708\u5de6\u53f3\u4ed6\u5728\u5404\u79cd\u5730\u4e0b\u9ed1\u5e02\u51fa\u6ca1\u7684\u53ef\u80fd\u6027\u5f88\u9ad8\uff0c\u4e5f\u8bb8\u4f1a\u5230\u4f60\u8fd9\u91cc\u6765\u2026",
                "\u6ca1\u6709\u5b58\u53d6\u6570\u636e", "\u65b0\u6e38\u620f", "\u8bfb\u53d6\u8fdb\u5ea6",
                "\u5173\u4e8e", "\u5e93\u5b58\u4e00\u89c8\u8868", "\u672c\u6708\u9500\u552e\u91cf", "",
                "\u7f51\u7edc\u8fde\u63a5\u51fa\u9519\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5", "", "", "", "", "",
                "\u5e93\u5b58\u91cf\u8d85\u8fc7120\uff0c\u8d44\u91d1\u8d85\u8fc780\u4e07\u7f8e\u5143",
                "\u7ecf\u8425\u519b\u706b\u8d85\u8fc75\u4e2a\u77e5\u540d\u5ea6\u8d85\u8fc730\u3001\u8d44\u91d1\u8d85\u8fc7250\u4e07\u7f8e\u5143\u3002",
                "\u7ecf\u8425\u519b\u706b\u8d85\u8fc76\u4e2a\u77e5\u540d\u5ea6\u548c\u4eba\u6c14\u90fd\u8d85\u8fc745\u3001\u5408\u8ba1\u80a1\u4efd\u8d85\u8fc71000\u80a1\u8d44\u91d1\u8d85\u8fc7350\u4e07\u7f8e\u5143",
                "\u7ecf\u8425\u519b\u706b\u8d85\u8fc78\u4e2a\u77e5\u540d\u5ea6\u548c\u4eba\u6c14\u90fd\u8d85\u8fc760\u3001\u5408\u8ba1\u80a1\u4efd\u8d85\u8fc72000\u80a1\u8d44\u91d1\u8d85\u8fc7550\u4e07\u7f8e\u5143",
                "\u6dfb\u52a0\u519b\u706b", "\u4fdd\u5b58", "\u8c03\u8282\u5b57\u4f53", "\u56de\u4e3b\u83dc\u5355",
                "\u53d8\u66f4\u67dc\u53f0", "\u80a1\u4efd\u4ea4\u6613", "\u5ba3\u4f20\u6d3b\u52a8", "\u5347\u7ea7",
                "\u53cd\u54cd", "\u5229\u6da6\u8868", "\u5e02\u573a\u8c03\u67e5", "\u4fe1\u606f\u753b\u9762",
                "Net\u9ad8\u5206", "\u73a9\u6cd5", "\u5173\u4e8e...",
                "\u661f\u8fb0\u7f51\u7edc\u4ee3\u7406\u53d1\u884c", "www.game-shop.example", "\u7535\u8bdd\uff1a000-00000000",
                "support@publisher.example", "\u66f4\u591a\u7cbe\u5f69\u6e38\u620f\u8bf7\u8bbf\u95ee", "wap.publisher.example",
                "\u73a9\u6cd5", "\u5173\u4e8e", "", "\u5b57\u4f53\u8c03\u8282",
                "\u7528\u4e0a\u4e0b\u8c03\u8282\u4f4d\u7f6e", "\u7528\u5de6\u53f3\u8c03\u8282",
                "\u8bf7\u9009\u62e9\u67dc\u53f0", "\u73b0\u5728\u7684\u8d27\u67b6\u4fe1\u606f",
                "\u53ef\u6536\u7eb3\u6570\u91cf", "1\u56de\u5408", "1\u53f0", "\u7ef4\u6301\u8d39\u7528",
                "\u64a4\u9664", "\u53cd\u54cd", "\u519b\u706b\u4fe1\u606f", "\u51b3\u5b9a\u8fdb\u8d27\u6570\u91cf",
                "\u8fdb\u8d27\u4ef7\u683c", "\u5230\u4e0b\u4e00\u4e2a\u519b\u706b\u5347\u7ea7",
                "\u8fd8\u9700\u8981\u518d\u8d29\u5356      ", "", "\u8ba2\u8d27", "\u8ffd\u52a0\u67dc\u53f0",
                "\u5411\u4e0a\u79fb\u52a8", "\u8bbe\u5b9a\u8fdb\u8d27", "\u519b\u706b\u4fe1\u606f",
                "\u5e9f\u5f03\u5e93\u5b58", "\u6b64\u519b\u706b", "\u65b0\u8ba2\u8d27",
                "\u5904\u4e8e\u505c\u6b62\u72b6\u6001", "\u53d6\u6d88\u8ba2\u8d27", "\u624b\u52a8\u8fdb\u8d27",
                "\u8ffd\u52a0\u519b\u706b", "Net \u6392\u540d", "\u5386\u5c4a\u6700\u9ad8\u603b\u8d44\u4ea7",
                "\u8bf7\u6309\u4e0b\u53d1\u9001\u952e", "", "\u6b63\u5728\u8fde\u63a5\u7f51\u7edc",
                "\u5904\u4e8e\u540d\u6b21\u7b49\u7ea7\u5916", "\u7528HP\u4e5f\u53ef\u4ee5\u786e\u8ba4",
                "\u4fe1\u606f\u7a97\u53e3", "\u9500\u552e\u91d1\u989d", "\u8fd9\u5468", "\u4e0a\u5468",
                "\u4e24\u5468\u524d", "\u519b\u706b\u9500\u552e\u91cf\u56fe\u8868", "\u8fd9\u5468",
                "\u8fd9\u4e2a\u6708", "\u4eca\u5e74", "\u73b0\u5728\u7684\u603b\u8d44\u4ea7", "\u8d44\u91d1",
                "\u80a1\u4efd", "\u5408\u8ba1", "\u603b\u8d44\u4ea7\u53d1\u5c55\uff0d\u6bcf\u5e74",
                "\u5ba3\u4f20\u6d3b\u52a8", "\u6bcf\u6708\u8d39\u7528", "\u6bcf\u6708\u5408\u8ba1",
                "\u81ea\u52a8\u8fdb\u8d27", "\u5e93\u5b58\u5982\u679c\u4f4e\u4e8e      ", "", "\u4e2a   \u8fdb\u8d27",
                "\u5f53\u524d\u80a1\u7968\u4ef7\u683c", "\u6301\u6709\u6570\u91cf", "\u4e70\u8fdb\u80a1\u7968",
                "\u5356\u51fa\u80a1\u7968", "\u519b\u706b\u7b49\u7ea7\u8fbe\u5230\u4e86Lv.", "\u91c7\u8d2d\u539f\u4ef7",
                "\u4fbf\u5b9c\u4e86", "\u8d2d\u4e70\u6570\u91cf", "\u624b\u7eed\u8d39", "\u4e70\u8fdb", "\u5356\u51fa",
                "\u5f53\u5730\u62a5\u7eb8", "\u661f\u7ea7\u6761\u4ef6", "\u4e66\u4fe1", "\u661f\u7ea7\u6761\u4ef6",
                "\u8fbe\u4e0d\u5230", "\u6210\u4e3a\u661f\u7ea7", "\u67e5\u770b\u6761\u4ef6",
                "\u8fdb\u884c\u5347\u7ea7", "\u606d\u559c\u4f60\uff01\uff01", "\u4f60\u7684\u5546\u5e97\u5347",
                "\u7ea7\u5230\u4e86   \u661f\u7ea7", "",
                "\u519b\u706b\u7684\u79cd\u7c7b\u53ca\u8d27\u67b6\u7684\u6570\u91cf", "\u589e\u52a0\u4e86\u3002",
                "\u80a1\u4efd\u7ea2\u5229 ", "\u7ea2\u5229\u4e00\u80a1", "\u519b\u706b", "\u9500\u552e\u60c5\u51b5",
                "\u539f\u4ef7", "\u6e38\u620f\u786c\u4ef6", "\u5176\u4ed6\u519b\u706b", "\u4ed3\u5e93\u8bbe\u5907",
                "\u4fdd\u62a4\u8d39", "\u5ba3\u4f20\u8d39", "\u73af\u5883\u52d8\u67e5", "\u540d\u58f0\u524d5\u540d",
                "\u7ed3\u675f", "\u661f\u6cb3\u8f6f\u4ef6", "(c)2005", "\u7ee7\u7eed", "\u7ed3\u675f",
                "\u5df2\u7ecf\u81ea\u52a8\u8ba2\u8d27\u4e86", "\u5df2\u7ecf\u8fdb\u8d27\u4e86",
                "\u53ef\u6536\u7eb3\u6570\u91cf\u5df2\u7ecf\u8fbe\u5230\u6781\u9650", "\u8fdb\u884c\u4e86\u5ba3\u4f20",
                "\u5df2\u652f\u4ed8\u7ef4\u6301\u8d39", "\u5f00\u59cb\u8425\u4e1a", "\u6b63\u5728\u6b47\u4e1a",
                "\u5e93\u5b58\u6ca1\u6709\u4e86\uff01\uff01",
                "\u53c8\u5230\u4e86\u4eba\u5fc3\u70e6\u8e81\u7684\u5b63\u8282\u3002\u8fd9\u5468\u5f00\u59cb\u5c31\u8fdb\u5165\u65b0\u5e74\u5ea6\u4e86\u3002\u4e0d\u77e5\u9053\u5728\u4eca\u540e\u7684\u793e\u4f1a\u4f1a\u5174\u8d77\u4ec0\u4e48\u70ed\u6f6e\u3002\u8bf7\u4f60\u4e00\u5982\u65e2\u5f80\u5730\u5173\u5fc3\u4ed3\u5e93\u8fdb\u8d27\u3001\u534f\u8c03\u5404\u52bf\u529b\u3002",
                "\u5f00\u59cb\u5de5\u4f5c\u4e86\u3002\u73b0\u5728\u5e93\u5b58\u8fd8\u8f83\u5c11\uff0c\u4f46\u4f1a\u5f97\u5230\u6539\u5584\u7684\u3002",
                "\u5df2\u552e\u5b8c", "\u519b\u706b\u7b49\u7ea7\u5df2\u8fbe\u5230\u6700\u9ad8\u7ea7", "",
                "\u519b\u706b\u7b49\u7ea7\u5728\u4e0b\u4e00\u56de\u5408\u80fd\u4fdd\u7559\uff0c\u4f1a\u66f4\u5bb9\u6613\u5f97\u5230\u66b4\u5229\u3002\u8fd8\u6709\u5728\u6b64\u56de\u5408\u66f4\u65b0\u5386\u4ee3\u603b\u8d44\u4ea7\u65f6\u4f1a\u81ea\u52a8\u8fdb\u884c\u4fdd\u5b58\u3002",
                "\u5e74\u7ed3\u675f\u4e86\u3002\u4f60\u7684\u4ed3\u5e93",
                "\u4e2a\u519b\u706b\u3001\u6700\u540e\u603b\u8d44\u4ea7\u8fbe\u5230\u4e86", "\u7f8e\u5143\u3002",
                "\u4eca\u5929\u4ecb\u7ecd\u7684\u5546\u5e97\u662f:",
                "\u3002\u5e97\u5185\u5145\u6ee1\u4e86\u4e30\u5bcc\u7684\u5e93\u5b58\uff0c\u8bbf\u5ba2\u4e5f\u90fd\u6ee1\u610f\u3002\u73b0\u5728\u62e5\u6709",
                "\u4e2a\u5e93\u5b58\u3002\u5176\u4ed6\u5546\u5e97\u4e5f\u5411\u5b83\u5b66\u4e60\u5427\u3002",
                "\u968f\u7740\u666f\u6c14\u4e0a\u5347\u4eba\u4eec\u90fd\u5e0c\u671b\u8fbe\u5230\u9ad8\u7ea7\uff0c\u800c\u6700\u7ec8",
                "\u5f00\u59cb\u4e86\u591c\u89c6\u4eea\u7684\u8fdb\u51fa\u8d27\u3002\u4f1a\u6709\u4eba\u60f3\u4e70\u5417\uff1f\u7b49\u7740\u77a7\u5427\uff01\u3002",
                "\u6700\u8fd1\u6709\u6d88\u606f\u4f20\u6765:",
                "\u7ecf\u5e38\u51fa\u73b0\u5e93\u5b58\u4e0d\u8db3\u7684\u60c5\u51b5\u3002\u5e0c\u671b\u80fd\u7acb\u5373\u91c7\u53d6\u884c\u52a8\u3002\u56e0\u4e3a\u5e93\u5b58\u4e0d\u8db3\u662f\u4e27\u5931\u4ed6\u4eba\u5149\u987e\u7684\u539f\u56e0\uff0c\u5e0c\u671b\u5f15\u8d77\u6ce8\u610f\u3002",
                "\u53d6\u5f97\u4e861000\u80a1\u4ee5\u4e0a\u7684\u80a1\u4efd\uff0c\u7ec8\u4e8e\u6210\u4e86\u5927\u80a1\u4e1c\u3002\u4f30\u8ba1\u6210\u4e3a\u80a1\u4e1c\u540e\u4f1a\u6709\u5404\u79cd\u65b9\u4fbf\u4e4b\u5904\uff0c\u6240\u4ee5\u6b64\u5e97\u4eca\u540e\u7684\u53d1\u5c55\u503c\u5f97\u671f\u5f85\u3002\u5176\u4ed6\u5546\u5e97\u7684\u5e97\u4e3b\u4eec\u4e5f\u6765\u4e70\u80a1\u7968\u5427\u3002",
                "\u8bbe\u7f6e\u4e86\u6307\u5bfc\u67dc\u53f0\u3002\u8d2d\u4e70\u8005\u8bc4\u4ef7\u5f88\u9ad8\u3002",
                "\u81f4\u5404\u4f4d\u80a1\u4e1c\u3002\u6211\u4eec",
                "\u9884\u5b9a\u57282\u5468\u540e\u5f00\u59cb\u9500\u552e\u65b0\u4ea7\u54c1\u3002\u5927\u529b\u8fdb\u884c\u5f00\u53d1\uff0c\u5e94\u8be5\u4f1a\u5f15\u8d77\u5927\u8f70\u52a8\u3002",
                "\u53e6\u5916\u73b0\u5728", "\u5411\u7ecf\u8425\u7684\u5927\u80a1\u4e1c\u4eec\u7279\u522b\u8d60\u9001",
                "\u4e2a\u7684\u5e93\u5b58\u3002", "\u4eca\u540e\u4e5f\u8bf7\u591a\u591a\u5173\u7167\u3002",
                "\u65b0\u4e0a\u5e02\u3002\u4e0e\u9ed1\u5e02\u76f8\u5173\u4eba\u58eb\u7684\u9884\u6d4b\u76f8\u53cd",
                "\u6839\u672c\u5356\u4e0d\u52a8\u3002\u53d7\u6b64\u5f71\u54cd",
                "\u7684\u5173\u6ce8\u6307\u6570\u76f4\u7ebf\u4e0b\u964d",
                "\u7684\u4f30\u8ba1\u5e93\u5b58\u662f\u5145\u65a5\u4e86\u6574\u4e2a\u5730\u533a",
                "\u83b7\u5f97\u4e86\u76f8\u5f53\u7684\u4eba\u6c14\u3002\u7531\u4e8e\u8fd9\u80a1\u70ed\u6f6e\uff0c\u9884\u8ba1\u8d2d\u4e70",
                "\u7684\u4eba\u4f1a\u8702\u62e5\u800c\u81f3\u3002",
                "\u5f15\u8d77\u4e86\u5927\u8f70\u52a8\u3002 \u901a\u8fc7\u6b64\u6b21\u9500\u552e",
                "\u7684\u4eba\u6c14\u76f4\u7ebf\u4e0a\u5347\u3001",
                "\u7684\u9884\u8ba1\u8ba2\u8d27\u4f1a\u4e00\u65f6\u505c\u6b62\u3002", "\u6b63\u503c\u4f11\u5047\u671f",
                "\u611a\u4eba\u8282\u548c\u9ed1\u8272\u661f\u671f\u4e94",
                "\u9ed1\u5e2e\u706b\u62fc\u65e5\u76ca\u5267\u70c8\u3002\u636e\u9ed1\u5e02\u4ea4\u6613\u5bb6\u7684\u9884\u6d4b\uff0c\u73b0\u5728\u519b\u706b\u7684\u9500\u552e\u8d8b\u52bf",
                "\u7531\u4e8e\u666f\u6c14\u7684\u4e0b\u964d\u5f88\u662f\u5fae\u5999\u3002",
                "\u636e\u8bf4\u53cd\u6620\u4e86\u4e00\u5982\u5f80\u5e74\u7684\u5174\u76db\u666f\u6c14\u3002",
                "\u76db\u51b5\u7a7a\u524d\u3002", "", "\u6d88\u606f", "", "", "", "\u5df2\u7ecf\u5f00\u5de5",
                "\u4e0d\u80fd\u53d8\u66f4", "\u5df2\u7ecf\u8ba2\u8d27", "2\u5468\u540e\u5230",
                "\u5e9f\u5f03\u6b64\u5e93\u5b58", "\u505c\u6b62\u9500\u552e", "\u8d44\u91d1\u4e0d\u8db3", "",
                "\u6b63\u5728\u4fdd\u5b58", "", "\u4fdd\u5b58\u5b8c\u6bd5", "",
                "\u53d6\u6d88\u6b64\u6b21\u8ba2\u8d27\u5417\uff1f", "",
                "\u6ca1\u6709\u53ef\u4ee5\u8ffd\u52a0\u7684\u519b\u706b", "",
                "\u8ffd\u52a0\u5230\u4e86\u7ecf\u8425\u519b\u706b\u4e2d", "", "\u4ee5\u6b64\u6761\u4ef6\u81ea\u52a8",
                "\u8bbe\u5b9a\u4e86\u8ba2\u8d27", "\u505c\u6b62\u4e86\u6b64\u519b\u706b\u7684\u81ea\u52a8",
                "\u8fdb\u8d27", "\u771f\u7684\u628a\u6b64\u8d27\u67b6", "\u64a4\u9664\u5417",
                "\u5982\u679c\u64a4\u9664\uff0c\u5e93\u5b58\u5c06", "\u6709\u4e00\u90e8\u5206\u88ab\u5e9f\u5f03",
                "\u6b63\u5728\u8425\u4e1a\u65f6", "\u4e0d\u80fd\u64a4\u9664",
                "\u6b64\u519b\u706b\u4e0d\u80fd\u518d\u591a", "\u8fdb\u8d27\u4e86",
                "\u5df2\u7ecf\u5f00\u5de5\u5e93\u5b58", "\u4e0d\u80fd\u5e9f\u5f03",
                "\u5f53\u5730\u62a5\u7eb8\u6700\u65b0\u4e00\u671f", "\u51fa\u7248\u4e86",
                "\u652f\u4ed8\u80a1\u4efd\u7684\u7ea2\u5229", "", "\u8fbe\u5230\u4e86\u6700\u9ad8\u76845\u661f\u7ea7",
                "", "\u672c\u5e74\u5ea6\u7684", "\u7ed3\u7b97\u516c\u793a",
                "\u6b64\u519b\u706b\u7531\u4e8e\u4eba\u6c14\u5173\u7cfb",
                "\u5904\u4e8e\u505c\u6b62\u8fdb\u8d27\u72b6\u6001",
                "\u963f\u5e03\u6cd5\u62c9\u56fd\u738b\u5149\u4e34\u6b64\u5904", "", "\u6ca1\u6709\u80a1\u4efd",
                "\u4e0d\u80fd\u4e70\u66f4\u591a", "\u73b0\u5728\u80fd\u7ecf\u8425\u7684\u519b\u706b\u6570\u91cf",
                "\u5df2\u88ab\u8ba4\u53ef", "\u7ea2\u5229\u603b\u5171\u662f",
                "\u6210\u4e3a\u661f\u7ea7\u7684\u6761\u4ef6",
                "\u4e0d\u80fd\u6ee1\u8db3\u6210\u4e3a\u661f\u7ea7\u7684\u6761\u4ef6", "",
                "\u6ee1\u8db3\u6761\u4ef6\u4e86\uff01\uff01", "\u4fe1\u5df2\u5bc4\u5230", "",
                "\u5f97\u8d39\u662f\u4e00\u80a1", "\u65e5", "\u56fd\u738b", "\u5168\u4e70\u4e0b\u4e86",
                " \u662f     \u5426", "", "", "\u6392\u540d", "\u4f4d\u4e86\uff0c\u540d\u6b21\u4e0a\u5347\u4e86",
                "*****", "\u4eba\u6c14", "\u77e5\u540d\u5ea6", "\u5e93\u5b58", "\u6700\u5927", "\u519b\u706b\u67b61",
                "\u519b\u706b\u67b62", "\u519b\u706b\u67b63", "\u519b\u706b\u67b64", "\u519b\u706b\u67b65",
                "\u5c55\u793a\u67dc", "\u6f14\u793a\u5904", "\u8bd5\u7528\u5904", "\u5ba3\u4f20\u5904",
                "\u6307\u5bfc\u5904", " ", "\u7528\u4e8e\u653e\u7f6e\u7684\u519b\u706b", "\u5ec9\u4ef7\u8d27\u67b6",
                "\u53ef\u6536\u7eb3\u519b\u706b  25\u4e2a", "\u7528\u4e8e\u653e\u7f6e\u519b\u706b\u7684",
                "\u666e\u901a\u8d27\u67b6", "\u53ef\u6536\u7eb3\u519b\u706b  35\u4e2a",
                "\u80fd\u7a0d\u5fae\u591a\u653e\u4e9b\u519b\u706b", "\u7684\u8d27\u67b6",
                "\u53ef\u6536\u7eb3\u519b\u706b  50\u4e2a", "\u80fd\u653e\u5f88\u591a\u519b\u706b\u7684",
                "\u5927\u578b\u8d27\u67b6\u3002", "\u53ef\u6536\u7eb3\u519b\u706b  75\u4e2a",
                "\u80fd\u653e\u7f6e\u975e\u5e38\u591a\u7684", "\u519b\u706b\u7684\u8d27\u67b6",
                "\u53ef\u6536\u7eb3\u519b\u706b 100\u4e2a", "\u5982\u679c\u653e\u7f6e\u6b64\u8d27\u67b6",
                "\u5c31\u53ef\u4ee5\u91c7\u8d2d", "\u7279\u6b8a\u519b\u706b", "\u8d2d\u4e70\u8005\u4ed8\u8d39",
                "\u8bd5\u7528\u519b\u706b", " 1\u56de\u5408 900\u7f8e\u5143", "\u5982\u679c\u8bbe\u7f6e",
                "\u80fd\u5438\u5f15\u66f4\u591a\u987e\u5ba2", "\u4f46\u4e5f\u9700\u8981\u7ef4\u6301\u8d39",
                "\u80fd\u523b\u4e0a\u4e2a\u4eba", "\u6807\u8bb0\u7684\u673a\u5668", "1\u5f201500\u7f8e\u5143",
                "\u517c\u519b\u706b\u6307\u5bfc\u3002", "", "1\u90e88000\u7f8e\u5143", "", "", "",
                "\u5e93\u5b58\u6709\u70b9\u513f\u5c11\u554a",
                "\u96be\u9053\u4e0d\u662f\u51e0\u4e4e\u6ca1\u653e\u4ec0\u4e48\u67aa\u5417\uff1f",
                "\u5e0c\u671b\u80fd\u8bbe\u7f6e", "\u8bbe\u6709\uff0c\u771f\u662f\u4e2a\u597d\u5730\u65b9",
                "\u519b\u706b\u6570\u91cf\u4e30\u5bcc\u771f\u4e0d\u8d56",
                "\u5e0c\u671b\u589e\u52a0\u519b\u706b\u6570\u91cf",
                "\u771f\u662f\u4e2a\u597d\u5730\u65b9\uff0c\u975e\u5e38\u6ee1\u610f",
                "\u56e0\u4e3a\u9009\u62e9\u5c11\uff0c\u4e0d\u60f3\u53bb\u2026", "",
                "\u519b\u706b\u7b49\u7ea7\u5982\u679c", "\u8fbe\u5230\u4e00\u5b9a\u7a0b\u5ea6",
                "\u5c31\u6709\u53ef\u4ee5\u91c7\u8d2d", "\u7684\u9ad8\u7ea7\u519b\u706b\u3002",
                "\u519b\u706b\u7b49\u7ea7\u53ef\u4ee5", "\u5ef6\u7eed\u5230\u4e0b\u4e00\u56de\u5408",
                "\u6301\u7eed\u51e0\u5468\u73a9", "\u603b\u8d44\u4ea7\u7684\u589e\u52a0",
                "\u5c31\u4f1a\u53d8\u5f97\u66f4\u5bb9\u6613\u3002", "", " ",
                "\u603b\u8d44\u4ea7\u767b\u5f55\u7f51\u7edc", "\u6392\u884c\u699c\uff0c\u4e0e\u5176\u4ed6",
                "\u73a9\u5bb6\u8fdb\u884c\u7ade\u4e89\u3002", "\u66f4\u8be6\u7ec6\u7684\u8bf4\u660e\u4ee5\u53ca",
                "\u6392\u884c\u677f\u7684\u540d\u6b21", "\u8bf7\u767b\u5f55\u661f\u6cb3\u7f51\u7ad9\u3002"};
    }

    /*
     * Holds the game's state in static arrays and counters, and provides the routines that fill it,
     * derive tables from it, save it and show it. Callers register entries through addCompany, addProduct
     * and addFixture. Each appends at its own counter (companyCount, productCount, fixtureCount), and
     * those counters later set how many fields the save and load loops walk. prepareMode rebuilds
     * derived tables from slotTypes, itemIds and productData. saveRecords and loadRecords write and
     * read two record stores as comma-joined UTF-8 text whose field order must match exactly.
     * updateCommands rebuilds the canvas soft keys only when the screen maps to a different command
     * set.
     */


  /**
   * Sets the default flags and offsets, allocates the shared background image and creates the
   * SmsExchangeCanvas with this instance and two fixed strings.
   */
  public gameshop()
  {
    this.highlightOffset = 2;
    this.paused = true;
    this.dirtyFlagA = false;
    this.keysEnabled = false;
    this.openingDone = false;
    this.exitPending = false;
    this.openingRuns = 0;
    this.dialogMode = 0;
    this.adIndex = 0;
    this.agility = 0;
    this.actorDrawX = 0;
    this.actorDrawY = 0;
    this.pageIndex = 0;
    this.numberValue = 0;
    this.auxValue = 0;
    this.floorRedrawCount = 0;
    this.audioOn = false;
    this.inListView = false;
    // The field is static, so every instance shares this 176 by 182 mutable image.
    backgroundImage = Image.createImage(176, 182);
    this.controlPlayer = new SmsExchangeCanvas(this,
      "YX MANUAL1,30,10006,24",
      "558899");
  }


  /**
   * Stores the pair in the first slot whose value is zero. If all five slots are taken, the pair
   * is dropped. A value of 0 fills a slot that still looks free to the next call.
   */
  public void queueEvent(int event, int target)
  {
    for (int i = 0; i < 5; i++)
      if (pendingEvents[i] == 0)
      {
        pendingEvents[i] = event;
        eventArgs[i] = target;
        break;
      }
  }


  public void reset()
  {
  }

  /**
   * Appends a company at companyCount. Example: price 12 stores 1200 in shareData[5] and in all
   * eleven sharePrices cells of that company, then companyCount advances by one.
   */
  public void addCompany(String name, int price)
  {
    companyNames[companyCount] = name;
    shareData[5][companyCount] = (price * 100);

    for (int i = 0; i < 11; i++)
      sharePrices[companyCount][i] = (price * 100);
    companyCount += 1;
  }


  /**
   * Appends a product at productCount, storing costPrice, salePrice and levelDiscount times ten and
   * the other numbers unchanged. Example: costPrice 35 becomes 350 in row 13.
   */
  public void addProduct(String itemName, String unit, int level, int ledgerSlot, int demand, int costPrice, int salePrice, int company, int levelUpBase, int levelUpStep, int levelDiscount, String trait1, String trait2)
  {
    productNames[productCount] = itemName;
    productUnits[productCount] = unit;
    productData[16][productCount] = level;
    productData[11][productCount] = ledgerSlot;
    productData[15][productCount] = demand;
    productData[13][productCount] = (costPrice * 10);
    productData[12][productCount] = (salePrice * 10);
    productData[14][productCount] = company;
    productData[20][productCount] = levelUpBase;
    productData[21][productCount] = levelUpStep;
    productData[22][productCount] = (levelDiscount * 10);
    productTexts[productCount][0] = trait1;
    productTexts[productCount][1] = trait2;

    productCount += 1;
  }


  /**
   * Appends a fixtureData column at fixtureCount: price is scaled by 10000 and monthlyCost by 1000,
   * while level and capacity are kept as given. prepareMode(0) later sums row 2.
   */
  public void addFixture(int level, int price, int monthlyCost, int capacity)
  {
    fixtureData[3][fixtureCount] = level;
    fixtureData[0][fixtureCount] = (price * 10000);
    fixtureData[1][fixtureCount] = (monthlyCost * 1000);
    fixtureData[2][fixtureCount] = capacity;

    fixtureCount += 1;
  }


  /**
   * Adds the amount both to the running total in stats[5] and to one of the eleven cashFlows
   * slots, so the total stays equal to what has been added across all slots.
   */
  public void addAmount(int amount, int slot)
  {
    stats[5] += amount;
    cashFlows[slot] += amount;
  }


  /**
   * Recomputes one group of derived state per mode, then refreshes the soft keys. Mode 2 reads the
   * slotCountByType counts that mode 0 builds, so loadRecords runs 0 before 2.
   */
  public void prepareMode(int mode)
  {
    if (mode == 0)
    {
      for (int i = 0; i < 10; i++)
        slotCountByType[i] = 0;
      stats[25] = 0;
      stockCapacity = 0;
      // Only the first 14 of the 16 saved slotTypes are scanned, and a negative type marks an
      // empty cell.
      for (int k = 0; k < 14; k++)
      {
        if (slotTypes[k] >= 0)
        {
          if (slotTypes[k] <= 4)
          {
            // Types 0 to 4 are appended to shelfCells, with stats[25] as the count, and their fixtureData
            // row-2 costs are summed into stockCapacity.
            shelfCells[(stats[25]++)] = k;
            stockCapacity += fixtureData[2][slotTypes[k]];
          }
          // Groups cell indices by type: slotsByType[type] lists the cells and slotCountByType[type] counts
          // them. Example: cells 1 and 5 of type 3 give slotsByType[3] = {1, 5} and slotCountByType[3] = 2.
          slotsByType[slotTypes[k]][slotCountByType[slotTypes[k]]] = k;
          slotCountByType[slotTypes[k]] += 1;
        }
      }

      rebuildFloor = 1;
    }
    if (mode == 1)
    {
      int i = 0;

      // Total worth is stats[5] plus, for each item, sharePrices[k][0] times shareData[0][k].
      // Example: stats[5] 500 and one item with 200 times 3 give 1100.
      for (int k = 0; k < companyCount; k++)
      {
        i += sharePrices[k][0] * shareData[0][k];
      }
      // Keeps a high-water mark: a total equal to or above highScore replaces it and records
      // playerName in highScoreName. saveRecords(1) persists both.
      if (highScore <= stats[5] + i)
      {
        highScore = (stats[5] + i);
        highScoreName = playerName;
      }

    }

    if (mode == 2)
    {
      demandPoolSize = 0;

      // Each of the first stats[24] - 1 item ids is repeated productData[15] plus productData[0]
      // times. Writes stop once demandPool is full, and demandPoolSize ends as the fill count.
      for (int k = 0; k < stats[24] - 1; k++)
      {
        for (int j = 0; j < productData[15][itemIds[k]] + productData[0][itemIds[k]]; j++)
        {
          if (demandPool.length > demandPoolSize)
          {
            demandPool[(demandPoolSize++)] = itemIds[k];
          }

        }

      }

      int j = 0;

      for (int k = 0; k < 10; k++)
      {
        // Only types 6, 8 and 9 that have at least one cell add entries: six copies of 26, five of
        // 28 and three of 29.
        if ((slotCountByType[k] <= 0) || ((k != 6) && (k != 8) && (k != 9))) continue;
        if (k == 6) j = 6;
        if (k == 8) j = 5;
        if (k == 9) j = 3;
        for (int n = 0; n < j; n++)
        {
          if (demandPool.length > demandPoolSize)
          {
            demandPool[(demandPoolSize++)] = (20 + k);
          }
        }
      }
    }
    if (mode == 3)
    {
      pageCount = 10;
      cursor = 0;
      screen = 2;
    }

    if (mode == 4)
    {
      pageCount = 0;

      // Lists every item index 0 to companyCount - 1, with pageCount left as the list length.
      for (int k = 0; k < companyCount; k++)
      {
        pickList[(pageCount++)] = k;
      }
      cursorY = 0;
      screen = 21;
    }

    if (mode == 5)
    {
      // Sums a weight per occupied cell: 2 for types 0 to 4, 4 for types 5 and 6, 7 for type 7, 5
      // for types 8 and 9, and 0 for any other type. Cells 2, 3, 4 and 13 count double. Example:
      // type 7 in cell 3 adds 14.
      stats[10] = 0;

      int i = 0;

      for (int k = 0; k < 14; k++)
      {
        if (slotTypes[k] < 0) continue;
        i = 0;
        if (slotTypes[k] == 5) i = 4;
        if (slotTypes[k] == 6) i = 4;
        if (slotTypes[k] == 7) i = 7;
        if (slotTypes[k] == 8) i = 5;
        if (slotTypes[k] == 9) i = 5;
        if (slotTypes[k] <= 4) i = 2;
        if ((k == 2) || (k == 3) || (k == 4) || (k == 13))
          i *= 2;
        stats[10] += i;
      }

      // Products flagged with productData[9] equal to 1 add a third of their row-15 quantity,
      // using integer division, so 8 adds 2.
      for (int k = 0; k < productCount; k++)
      {
        if (productData[9][k] != 1)
          continue;
        stats[10] += productData[15][k] / 3;
      }

    }

    updateCommands();
  }


  /**
   * Centers the panel on the point (86, 90). It passes width / 4 to both helpers and height / 24 -
   * 1 as the body count, with the body starting 24 pixels below the bar. A height of 106 shifts
   * both down 7. Example: 160 by 106 gives x 6, a bar at y 44 and a body at y 68 with count 3.
   */
  public void drawPanel(Graphics graphics, int width, int height, int bottomShift)
  {
    int i = 0;
    if (height == 106) i = 7;
    drawHorizontalBar(graphics, 86 - width / 2, 90 - height / 2 + i, width / 4);

    drawPanelBody(graphics, 86 - width / 2, 90 - height / 2 + i + 24, width / 4, height / 24 - 1, bottomShift);
  }


  // Splits the text into lines no wider than sixteen "0" characters.
  public void wrapText(String text)
  {
    int i = 0; lastLineIndex = 0;
    int j = 1;
    // Grows the candidate line one character at a time. When it passes the limit, the line ends
    // before the character that overflowed, and that character starts the next line.
    for (; j <= text.length(); j++)
      if (Font.getDefaultFont().stringWidth(text.substring(i, j)) > Font.getDefaultFont().stringWidth("0") * 16)
      {
        wrappedLines[(lastLineIndex++)] = text.substring(i, j - 1);
        i = j - 1;
      }

    // The last line goes in without advancing lastLineIndex, so lastLineIndex ends as the index of the
    // final line. Three lines leave it at 2, and empty text stores one empty line.
    wrappedLines[lastLineIndex] = text.substring(i, j - 1);
  }


  // Each record store holds one comma-separated UTF-8 string.
  public void loadRecords(int mode, int loadType)
  {
    String recordName = "";
    String[] str = new String[1500];

    int j = 0;
    int k = 0;

    // Mode 0 selects the full game state and any other mode selects the high-mark store.
    if (mode == 0)
    {
      recordName = "GSRecord0";
    }
    else
    {
      recordName = "GSRecord1";
    }

    System.out.println(" T_Mode=" + mode);
    int index = 0;

    RecordStore rs = null;
    try
    {
      // The store is created if it is missing. A new store has no record 1, so getRecord throws a
      // RecordStoreException, the catch below closes the store and skips all parsing, and the
      // fields keep their current values.
      rs = RecordStore.openRecordStore(recordName, true);

      if (mode == 0)
      {
        loadingGame = 1;
        repaintRequest = 1;
        lastScreen = -1;
      }

      byte[] bytes = rs.getRecord(1);
      String data = null;
      try {
        data = new String(bytes, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
      }
      // Splits on every comma. Because saveRecords ends each field with a comma and adds an empty
      // final field, the last tokens are empty and are never read.
      int start = 0; j = 0;
      for (k = 0; k < data.length(); k++)
      {
        if (!data.substring(k, k + 1).equals(","))
          continue;
        str[(j++)] = data.substring(start, k);
        start = k + 1;
      }
      str[(j++)] = data.substring(start, k);

      rs.closeRecordStore();

      if (loadType != 1)
      {
        if (mode == 1)
        {
          hasSavedGame = Integer.parseInt(str[(index++)]);

          yOffset = Integer.parseInt(str[(index++)]);
          boldLevel = Integer.parseInt(str[(index++)]);
          highScore = Integer.parseInt(str[(index++)]);
          highScoreName = str[(index++)];
          for (int m = 0; m < productCount; m++)
          {
            productData[18][m] = Integer.parseInt(str[(index++)]);
          }
        }

        if (mode == 0)
        {
          gameSpeed = Integer.parseInt(str[(index++)]);

          for (int m = 0; m < 28; m++)
          {
            stats[m] = Integer.parseInt(str[(index++)]);
          }

          incomeHistory[0] = Integer.parseInt(str[(index++)]);
          incomeHistory[1] = Integer.parseInt(str[(index++)]);
          incomeHistory[2] = Integer.parseInt(str[(index++)]);
          playerName = str[(index++)];
          for (int m = 0; m < 12; m++)
          {
            for (k = 0; k < 3; k++)
              unitsSoldHistory[k][m] = Integer.parseInt(str[(index++)]);
            worthHistory[m] = Integer.parseInt(str[(index++)]);
          }

          for (int m = 0; m < 11; m++)
          {
            cashFlows[m] = Integer.parseInt(str[(index++)]);
          }

          for (int m = 0; m < 8; m++)
          {
            for (k = 0; k < 15; k++)
            {
              actors[k][m] = Integer.parseInt(str[(index++)]);
            }
            checkoutQueue[m] = Integer.parseInt(str[(index++)]);
          }
          // The itemIds count comes from stats[24], which was read earlier in this same record.
          // The loops sized by productCount and companyCount assume the same registrations as when
          // the record was saved.
          for (int m = 0; m < stats[24]; m++)
          {
            itemIds[m] = Integer.parseInt(str[(index++)]);
          }
          for (int m = 0; m < 5; m++)
          {
            pendingEvents[m] = Integer.parseInt(str[(index++)]);
            eventArgs[m] = Integer.parseInt(str[(index++)]);
          }
          for (int m = 0; m < productCount; m++)
          {
            for (k = 0; k < 11; k++)
            {
              productData[k][m] = Integer.parseInt(str[(index++)]);
            }
            productData[19][m] = Integer.parseInt(str[(index++)]);
          }
          for (int m = 0; m < companyCount; m++)
          {
            shareData[0][m] = Integer.parseInt(str[(index++)]);
            shareData[1][m] = Integer.parseInt(str[(index++)]);
            shareData[2][m] = Integer.parseInt(str[(index++)]);
            shareData[3][m] = Integer.parseInt(str[(index++)]);
            for (k = 0; k < 11; k++)
            {
              sharePrices[m][k] = Integer.parseInt(str[(index++)]);
            }
          }
          for (int m = 0; m < 10; m++)
          {
            eventCooldowns[m] = Integer.parseInt(str[(index++)]);
          }
          for (int m = 0; m < 16; m++)
          {
            slotTypes[m] = Integer.parseInt(str[(index++)]);
          }
          for (int m = 0; m < 6; m++)
          {
            adData[2][m] = Integer.parseInt(str[(index++)]);
          }
        }

      }

      // Reads only stats, playerName and the itemIds that stats[24] counts, stepping index over
      // every other field in the GSRecord0 order. Any change to the saved layout must be mirrored
      // in these skips as well as in the full read.
      if (loadType == 1)
      {
        index++;
        int m;
        for (m = 0; m < 28; m++)
        {
          stats[m] = Integer.parseInt(str[(index++)]);
        }
        index++; index++;

        index++;

        playerName = str[(index++)];
        for (m = 0; m < 12; m++)
        {
          for (k = 0; k < 3; k++)
            index++;
          index++;
        }

        for (m = 0; m < 11; m++)
        {
          index++;
        }

        for (m = 0; m < 8; m++)
        {
          for (k = 0; k < 15; k++)
          {
            index++;
          }
          index++;
        }

        for (m = 0; m < stats[24]; m++)
        {
          itemIds[m] = Integer.parseInt(str[(index++)]);
        }

        for (m = 0; m < 5; m++)
        {
          index++;
          index++;
        }

        for (m = 0; m < productCount; m++)
        {
          for (k = 0; k < 11; k++)
          {
            index++;
          }
          index++;
        }

        for (m = 0; m < companyCount; m++)
        {
          index++; index++; index++; index++;
          for (k = 0; k < 11; k++)
          {
            index++;
          }
        }
        for (m = 0; m < 10; m++)
        {
          index++;
        }

        for (m = 0; m < 16; m++)
        {
          index++;
        }

        for (m = 0; m < 6; m++)
        {
          index++;
        }
      }

    }
    catch (RecordStoreException e)
    {
      try { rs.closeRecordStore(); } catch (Exception x) { }
    }

    // Runs even when the record was missing, unless infoPage is 2. It rebuilds the cell tables
    // and then demandPool, in that order because mode 2 needs mode 0's counts, and returns to
    // screen 0.
    if ((mode == 0) && (infoPage != 2))
    {
      prepareMode(0);
      prepareMode(2);

      loadingGame = 0;
      screen = 0;
      menuOpen = 0;
      repaintRequest = 1;
      lastScreen = -1;
    }
  }


  /**
   * Mode 1 writes the high mark, the flags and product row 18 to GSRecord1. Mode 0 writes the full
   * state to GSRecord0 in exactly the order loadRecords reads it.
   */
  public void saveRecords(int mode)
  {
    // Runs first so that the highScore and highScoreName written to GSRecord1 include the current
    // total.
    prepareMode(1);

    String recordName = "";
    int i = 0;
    String[] str = new String[1500];


    // Shows screen 15 with message 4 during the save and keeps the old screen in nextScreen.
    // Message 5 is set once writing ends.
    if (mode == 0)
    {
      nextScreen = screen;
      screen = 15;
      messageId = 4;
      repaintRequest = 1;
    }
    // Stays 1 while the save runs and returns to 0 after the store is written.
    saveInProgress = 1;
    try
    {
      Thread.sleep(50L);
      if (mode == 1)
      {
        recordName = "GSRecord1";
        str[(i++)] = Integer.toString(hasSavedGame);
        str[(i++)] = Integer.toString(yOffset);
        str[(i++)] = Integer.toString(boldLevel);
        str[(i++)] = Integer.toString(highScore);
        str[(i++)] = highScoreName;
        for (int m = 0; m < productCount; m++)
        {
          str[(i++)] = Integer.toString(productData[18][m]);
        }
      }
      if (mode == 0)
      {
        recordName = "GSRecord0";
        str[(i++)] = Integer.toString(gameSpeed);

        for (int m = 0; m < 28; m++)
        {
          str[(i++)] = Integer.toString(stats[m]);
        }
        str[(i++)] = Integer.toString(incomeHistory[0]);
        str[(i++)] = Integer.toString(incomeHistory[1]);
        str[(i++)] = Integer.toString(incomeHistory[2]);
        str[(i++)] = playerName;
        for (int m = 0; m < 12; m++)
        {
          for (int n = 0; n < 3; n++)
            str[(i++)] = Integer.toString(unitsSoldHistory[n][m]);
          str[(i++)] = Integer.toString(worthHistory[m]);
        }

        for (int m = 0; m < 11; m++)
        {
          str[(i++)] = Integer.toString(cashFlows[m]);
        }

        for (int m = 0; m < 8; m++)
        {
          for (int n = 0; n < 15; n++)
          {
            str[(i++)] = Integer.toString(actors[n][m]);
          }
          str[(i++)] = Integer.toString(checkoutQueue[m]);
        }

        for (int m = 0; m < stats[24]; m++)
        {
          str[(i++)] = Integer.toString(itemIds[m]);
        }

        for (int m = 0; m < 5; m++)
        {
          str[(i++)] = Integer.toString(pendingEvents[m]);
          str[(i++)] = Integer.toString(eventArgs[m]);
        }

        for (int m = 0; m < productCount; m++)
        {
          for (int n = 0; n < 11; n++)
          {
            str[(i++)] = Integer.toString(productData[n][m]);
          }
          str[(i++)] = Integer.toString(productData[19][m]);
        }

        for (int m = 0; m < companyCount; m++)
        {
          str[(i++)] = Integer.toString(shareData[0][m]);
          str[(i++)] = Integer.toString(shareData[1][m]);
          str[(i++)] = Integer.toString(shareData[2][m]);
          str[(i++)] = Integer.toString(shareData[3][m]);
          for (int n = 0; n < 11; n++)
          {
            str[(i++)] = Integer.toString(sharePrices[m][n]);
          }
        }

        for (int m = 0; m < 10; m++)
        {
          str[(i++)] = Integer.toString(eventCooldowns[m]);
        }

        for (int m = 0; m < 16; m++)
        {
          str[(i++)] = Integer.toString(slotTypes[m]);
        }
        for (int m = 0; m < 6; m++)
        {
          str[(i++)] = Integer.toString(adData[2][m]);
        }
      }
      // An empty final field, so the joined text ends in two commas.
      str[(i++)] = "";
    }
    catch (Exception e)
    {
    }

    try
    {
      // Deleting before reopening leaves a store with exactly one record, so that record gets id
      // 1, the id loadRecords reads.
      RecordStore.deleteRecordStore(recordName);
    }
    catch (RecordStoreException e)
    {
    }
    RecordStore rs = null;
    try
    {
      rs = RecordStore.openRecordStore(recordName, true);

      String data = "";
      // Appends a comma after every field, the trailing empty one included.
      for (int n = 0; n <= i - 1; n++)
      {
        data = data + str[n] + ",";
      }
      byte[] bytes = null;
      try {
        bytes = data.getBytes("UTF-8");
      }
      catch (UnsupportedEncodingException e) {
      }
      rs.addRecord(bytes, 0, bytes.length);
      rs.closeRecordStore();
    }
    catch (RecordStoreException e)
    {
      try { rs.closeRecordStore(); } catch (Exception x) { }
    }

    saveInProgress = 0;

    if (mode == 0)
    {
      messageId = 5;

      // Counts mode-0 saves. Every second one calls showManual(1), sets menuOpen 1 on screen 0 and
      // restarts the count.
      this.adIndex += 1;
      if (this.adIndex == 2)
      {
        showManual(1);
        menuOpen = 1;
        screen = 0;
        this.adIndex = 0;
      }
    }
  }


  /**
   * Inserts thousands separators by digit count and puts the minus sign back at the end. Example:
   * -1234567 becomes "-1,234,567" and 12345 becomes "12,345". Amounts of one billion or more are
   * left without separators.
   */
  public String formatMoney(int amount)
  {
    int i = 0;
    if (amount < 0)
    {
      i = 1;
      amount = -amount;
    }

    String str = String.valueOf(amount);
    if (amount >= 1000)
    {
      if (amount < 10000)
      {
        str = str.substring(0, 1) + "," + str.substring(1, 4);
      }
      else
      {
        if (amount < 100000)
        {
          str = str.substring(0, 2) + "," + str.substring(2, 5);
        }
        else
        {
          if (amount < 1000000)
          {
            str = str.substring(0, 3) + "," + str.substring(3, 6);
          }
          else
          {
            if (amount < 10000000)
            {
              str = 
                str.substring(0, 1) + "," + 
                str.substring(1, 4) + "," + 
                str.substring(4, 7);
            }
            else
            {
              if (amount < 100000000)
              {
                str = 
                  str.substring(0, 2) + "," + 
                  str.substring(2, 5) + "," + 
                  str.substring(5, 8);
              }
              else
              {
                if (amount < 1000000000)
                {
                  str = 
                    str.substring(0, 3) + "," + 
                    str.substring(3, 6) + "," + 
                    str.substring(6, 9);
                }
              }
            }
          }
        }
      }
    }
    if (i == 0)
    {
      return str;
    }
    return "-" + str;
  }


  /**
   * Works only while openingDone. It picks command set 1 to 6 from screen, menuOpen, inListView, reportPage
   * and infoPage, and commandSet remembers the last set applied.
   */
  public void updateCommands()
  {
    int i = 0;

    if (this.openingDone)
    {
      // Order matters: screen 0 with menuOpen 0 is matched first, so screen 0 in any other
      // menuOpen falls through to set 4. Screen 3 reaches set 4 only when infoPage is 4.
      if ((screen == 0) && (menuOpen == 0) && (!this.inListView))
      {
        i = 1;
      }
      else if ((screen == 0) && (menuOpen == 0) && (this.inListView))
      {
        i = 6;
      }
      else if ((screen == 18) && (reportPage == 2))
      {
        i = 2;
      }
      else if ((screen == 2) || ((screen == 3) && (infoPage != 4)) || (screen == 8) || (screen == 9) || ((screen == 18) && ((reportPage == 0) || (reportPage == 1) || (reportPage == 3) || (reportPage == 4))) || (screen == 24) || (screen == 26) || (screen == 27) || (screen == 28) || (screen == 29) || (screen == 31) || (screen == 33) || (screen == 34) || (screen == 35) || (screen == 100))
      {
        i = 3;
      }
      else if ((screen == 300) || (screen == 32) || (screen == 3) || (screen == 4) || (screen == 5) || (screen == 6) || (screen == 7) || (screen == 10) || (screen == 11) || (screen == 12) || (screen == 13) || (screen == 15) || (screen == 19) || (screen == 20) || (screen == 21) || (screen == 22) || (screen == 23) || (screen == 25) || (screen == 0))
      {
        i = 4;
      }
      else if (screen == 17)
      {
        i = 5;
      }

      // Commands are swapped only when the set changes, which avoids removing and re-adding
      // identical keys on every call. Set 0 just records 0 and leaves the current commands in
      // place.
      if (commandSet != i)
      {
        if (i > 0)
        {
          this.canvas.removeCommand(this.leftCommand);
          this.canvas.removeCommand(this.backCommand);
          // In sets 1 and 6 the menu label sits on the BACK-typed leftCommand, while in sets 2 to
          // 5 backCommand carries the BACK type.
          if (i == 1)
          {
            this.leftCommand = new Command("菜单", Command.BACK, 1);

            this.backCommand = new Command("", Command.OK, 2);
          }
          else
          {
            if (i == 6)
            {
              this.leftCommand = new Command("菜单", Command.BACK, 1);

              this.backCommand = new Command("返回", Command.OK, 2);
            }
            else
            {
              if (i == 2)
              {
                this.backCommand = new Command("返回", Command.BACK, 1);

                this.leftCommand = new Command("转换", Command.OK, 2);
              }
              else
              {
                if (i == 3)
                {
                  this.backCommand = new Command("返回", Command.BACK, 1);

                  this.leftCommand = new Command("", Command.OK, 2);
                }
                else
                {
                  if (i == 4)
                  {
                    this.backCommand = new Command("返回", Command.BACK, 1);

                    this.leftCommand = new Command("确定", Command.OK, 2);
                  }
                  else
                  {
                    if (i == 5)
                    {
                      this.backCommand = new Command("退出", Command.BACK, 1);

                      this.leftCommand = new Command("确定", Command.OK, 2);
                    }
                  }
                }
              }
            }
          }
          // Both fields always hold freshly built commands here, because every set from 1 to 6
          // assigns both before they are added.
          this.canvas.addCommand(this.backCommand);
          this.canvas.addCommand(this.leftCommand);
        }
        commandSet = i;
      }
    }
  }

    /*
     * Turns one key code, left in the static keyInput, into state changes for whichever screen the
     * static screen value names, with menuOpen, category, menuTab and infoPage selecting sub-modes
     * within a screen. Branches move cursors, edit the shared static tables such as stats,
     * productData, shareData, fixtureData and itemIds, and choose the next screen, nearly always finishing
     * with updateCommands(). Prompts and confirmations go through screen 15, where messageId picks the
     * pending action and nextScreen the screen shown afterwards. Pick lists are first built into
     * pickList, with pageCount as their length, before their screen opens, because those screens
     * index pickList by cursor.
     */


    // Applies the last key press to the state of the current screen.
    public void handleInput() {
        // Code 8 on the main list, with the menu closed, calls prepareMode(4) and leaves at once,
        // before any other branch can see the key.
        if (screen == 0 && menuOpen == 0 && keyInput == 8) {
            prepareMode(4);
            updateCommands();
            return;
        } else if (keyInput == 6 && (screen == 0 && menuOpen == 1 || screen > 0) && (screen != 3 && screen != 4 && screen != 7 && screen != 9 && screen != 10 && screen != 11 && screen != 15 && screen != 16 && screen != 17 && screen != 20 && screen != 22 && screen != 23 && screen != 27 && screen != 29 && screen != 32 && screen != 33 && screen != 300)) {
            screen = 0;
            menuOpen = 0;
            updateCommands();
        } else if (screen == 0 && menuOpen == 0 && category == 0) {
            inListView = false;
            if (keyInput == 6) {
                menuOpen = 1;
                updateCommands();
                return;
            }
            if (keyInput == 9) {
                screen = 18;
            }
            if (keyInput == 2) {
                category = 1;
                inListView = true;
            }
            if (keyInput == 4) {
                category = 2;
                inListView = true;
            }
            updateCommands();
            return;
        } else if (screen == 0 && menuOpen == 0 && (category == 1 || category == 2)) {
            if (keyInput == 6 || keyInput == 7) {
                // Entry 99 in itemIds is the trailing slot that stands for adding a product
                // (screen 13 writes a new 99 one past each added id), so confirming on it starts
                // the add flow; any other entry opens the per-item menu on screen 12 at row 0.
                if (itemIds[listTop + listRow] == 99) {
                    pageCount = 0;
                    // Collects into pickList every product index not yet owned (row 9 is 0)
                    // whose row 16 requirement is at most stats[6], with pageCount counting them.
                    // Indices 7, 8, 9, 14, 15 and 16 need more: 8 and 9 need slotCountByType[5] above 0,
                    // the others need row 18 to be at least 3 on the listed products, for example
                    // index 14 needs products 10 and 11.
                    for (int i = 0; i < productCount; i++) {
                        if (productData[9][i] == 0 && productData[16][i] <= stats[6]) {
                            int n = 0;
                            if (i == 8 || i == 9) {
                                if (slotCountByType[5] > 0) {
                                    n = 1;
                                }
                            } else if (i == 16) {
                                if (productData[18][10] >= 3 && productData[18][14] >= 3) {
                                    n = 1;
                                }
                            } else if (i == 7) {
                                if (productData[18][6] >= 3 && productData[18][8] >= 3 && productData[18][9] >= 3) {
                                    n = 1;
                                }
                            } else if (i == 14) {
                                if (productData[18][10] >= 3 && productData[18][11] >= 3) {
                                    n = 1;
                                }
                            } else if (i == 15) {
                                if (productData[18][0] >= 3 && productData[18][1] >= 3 && productData[18][2] >= 3 && productData[18][3] >= 3) {
                                    n = 1;
                                }
                            } else {
                                n = 1;
                            }
                            if (n == 1) {
                                pickList[pageCount++] = i;
                            }
                        }
                    }
                    // The cap check comes first, so a full list shows message 26 even when
                    // candidates exist. levelCaps is indexed with stats[6] - 1, so stats[6] must
                    // be at least 1 here; with stats[6] = 2 the limit is levelCaps[1].
                    if (stats[24] > levelCaps[stats[6] - 1]) {
                        screen = 15;
                        nextScreen = 0;
                        messageId = 26;
                    } else if (pageCount == 0) {
                        screen = 15;
                        nextScreen = 0;
                        messageId = 7;
                    } else {
                        cursor = 0;
                        screen = 13;
                    }
                } else {
                    cursorY = 0;
                    screen = 12;
                }
            }
            // The list shows six rows: listRow (0 to 5) is the row and listTop the first
            // visible index, so the selection is itemIds[listTop + listRow]. Moving up from the
            // top wraps to the last entry; with stats[24] = 9 that gives listTop 3 and listRow
            // 5, index 8, the 99 slot.
            if (keyInput == 1) {
                if (listRow > 0) {
                    listRow--;
                } else if (listTop > 0) {
                    listTop--;
                } else if (stats[24] > 6) {
                    listTop = stats[24] - 5 - 1;
                    listRow = 5;
                } else {
                    listRow = stats[24] - 1;
                }
            }
            // Codes 2 and 4 cycle category in opposite directions: code 2 goes 0, 1, 2 and back to
            // 0 (the step from 0 is in the category-0 branch above), code 4 goes the reverse way.
            if (keyInput == 2) {
                if (category == 1) {
                    category = 2;
                } else {
                    category = 0;
                }
            }
            if (keyInput == 3) {
                // A -1 one past the selection marks the end of the list, so moving down from the
                // last entry wraps to the top instead of scrolling.
                if (itemIds[listTop + listRow + 1] != -1) {
                    if (listRow < 5) {
                        listRow++;
                    } else {
                        listTop++;
                    }
                } else {
                    listTop = 0;
                    listRow = 0;
                }
            }
            if (keyInput == 4) {
                if (category == 1) {
                    category = 0;
                } else {
                    category = 1;
                }
            }
            updateCommands();
            return;
        } else if (menuOpen == 1 && screen == 0) {
            // In the open menu, menuTab (0 to 4, wrapping) picks the column with codes 2 and 4,
            // and menuRow the row with codes 1 and 3; switching tabs resets the row to 0. Row
            // ranges per tab are enforced after the action, further down.
            if (keyInput == 1) {
                menuRow--;
            }
            if (keyInput == 2) {
                menuRow = 0;
                menuTab++;
                if (menuTab > 4) {
                    menuTab = 0;
                }
            }
            if (keyInput == 3) {
                menuRow++;
            }
            if (keyInput == 4) {
                menuRow = 0;
                menuTab--;
                if (menuTab < 0) {
                    menuTab = 4;
                }
            }
            // Code 7 runs the action for the current tab and row; menuOpen is cleared at the end
            // of this block, so the menu closes whichever action ran.
            if (keyInput == 7) {
                if (menuTab == 0) {
                    // hasSavedGame is set before both saves; on screen 17 a nonzero hasSavedGame is
                    // what makes row 1 call loadRecords instead of starting over.
                    if (menuRow == 0) {
                        hasSavedGame = 1;
                        saveRecords(1);
                        saveRecords(0);
                    }
                    // Returns to the title screen 17 with every cursor, tab, row and category
                    // zeroed, so the next visit to the main list starts at row 0 of category 0.
                    if (menuRow == 1) {
                        nextScreen = 17;
                        messageId = 0;
                        menuOpen = 0;
                        category = 0;
                        menuTab = 0;
                        menuRow = 0;
                        screen = 17;
                        cursor = 0;
                        cursorY = 0;
                        lastScreen = 3;
                        autoCloseTimer = 999;
                        inGame = false;
                        resetOnTitle = true;
                    }
                    if (menuRow == 2) {
                        screen = 4;
                        updateCommands();
                    }
                    if (menuRow == 3) {
                        if (musicStarted) {
                            stopMusic();
                            musicStarted = true;
                        }
                        nextScreen = 17;
                        messageId = 0;
                        menuOpen = 0;
                        category = 0;
                        menuTab = 0;
                        menuRow = 0;
                        screen = 17;
                        cursor = 0;
                        cursorY = 0;
                        lastScreen = 3;
                        autoCloseTimer = 999;
                        inGame = false;
                        resetOnTitle = true;
                    }
                }
                if (menuTab == 1) {
                    if (menuRow == 0) {
                        screen = 6;
                    }
                    if (menuRow == 1) {
                        prepareMode(4);
                    }
                    if (menuRow == 2) {
                        // Lists the ad entries 0 to 5 whose adData[1] requirement is at most
                        // stats[6]; screen 19 then toggles adData[2] for the entry under the
                        // cursor.
                        pageCount = 0;
                        for (int i = 0; i < 6; i++) {
                            if (adData[1][i] <= stats[6]) {
                                pickList[pageCount++] = i;
                            }
                        }
                        cursor = 0;
                        cursorY = 0;
                        screen = 19;
                    }
                    if (menuRow == 3) {
                        // With stats[6] equal to 5, message 18 is shown instead of opening screen
                        // 25, whose second row is where stats[6] is raised by one.
                        if (stats[6] == 5) {
                            screen = 15;
                            nextScreen = 0;
                            messageId = 18;
                        } else {
                            cursorY = 0;
                            screen = 25;
                        }
                    } else if (menuRow == 4) {
                        showManual(0);
                        return;
                    }
                }
                if (menuTab == 2) {
                    if (menuRow == 0) {
                        // Builds a random hint: stockTotal sums row 1 of productData over the real
                        // items (indices 0 to stats[24] - 2, leaving out the 99 slot), hints
                        // collects candidate hints with hintCount as their count, and problemCount counts how
                        // many problem conditions applied.
                        int hintCount = 0;
                        int problemCount = 0;
                        String[] hints = new String[32];
                        String hint = "";
                        int stockTotal = 0;
                        for (int i = 0; i < stats[24] - 1; i++) {
                            stockTotal += productData[1][itemIds[i]];
                        }
                        if (stockTotal <= 50) {
                            hints[hintCount++] = labels[351];
                            problemCount++;
                        }
                        if (stockTotal == 0) {
                            hints[hintCount++] = labels[352];
                            problemCount++;
                        }
                        // stats[24] - 1 is the number of real items; below half the cap the same
                        // hint is added five times, so the random pick lands on it five times as
                        // often as on a single entry. Example: a cap of 10 and 3 items gives 3 <
                        // 5, so it is added.
                        if (stats[24] - 1 < levelCaps[stats[6] - 1] / 2) {
                            hints[hintCount++] = labels[358];
                            hints[hintCount++] = labels[358];
                            hints[hintCount++] = labels[358];
                            hints[hintCount++] = labels[358];
                            hints[hintCount++] = labels[358];
                            problemCount++;
                        }
                        // For indices 5 to 9, an entry whose fixtureData[3] requirement is met but whose
                        // slotCountByType value is still 0 adds its own name, labels[307 + i], joined to
                        // labels[353].
                        for (int i = 5; i <= 9; i++) {
                            if (stats[6] >= fixtureData[3][i] && slotCountByType[i] == 0) {
                                hints[hintCount++] = labels[307 + i] + labels[353];
                                problemCount++;
                            }
                        }
                        // With even odds, entries already set in slotCountByType add a second kind of hint;
                        // these, and the one added at stats[24] >= 10, do not raise problemCount.
                        if (Math.abs(random.nextInt() % 2) == 0) {
                            for (int i = 5; i <= 9; i++) {
                                if (slotCountByType[i] >= 1) {
                                    hints[hintCount++] = labels[307 + i] + labels[354];
                                }
                            }
                        }
                        if (stats[24] >= 10) {
                            hints[hintCount++] = labels[355];
                        }
                        if (stats[24] - 1 <= levelCaps[stats[6] - 1] - 2) {
                            hints[hintCount++] = labels[356];
                            problemCount++;
                        }
                        // When no problem condition applied, labels[357] is used even if
                        // hints holds entries; otherwise one of the hintCount entries is picked
                        // at random, Math.abs keeping the remainder within 0 to hintCount - 1.
                        if (problemCount == 0) {
                            hint = labels[357];
                            if (Math.abs(random.nextInt() % 16) == 0) {
                            }
                        } else if (hintCount > 0) {
                            hint = hints[Math.abs(random.nextInt() % hintCount)];
                        }
                        // A closing punctuation character is appended before wrapText, and screen
                        // 8 shows the result until code 7.
                        wrapText(hint + "\u3002");
                        screen = 8;
                    }
                    if (menuRow == 1) {
                        cursorY = 0;
                        screen = 28;
                    }
                    if (menuRow == 2) {
                        screen = 31;
                    }
                    if (menuRow == 3) {
                        screen = 18;
                    }
                }
                // Tab 3 has a single row, so confirming anywhere in it flips soundOn and stops or
                // restarts music to match.
                if (menuTab == 3) {
                    soundOn = !soundOn;
                    if (!soundOn) {
                        stopMusic();
                    } else {
                        restartMusic();
                    }
                }
                if (menuTab == 4) {
                    if (menuRow == 0) {
                        prepareMode(3);
                    }
                    if (menuRow == 1) {
                        nextScreen = 0;
                        screen = 100;
                    }
                }
                menuOpen = 0;
            }
            // Rows wrap within each tab's range: tab 0 uses 0 to 1, tab 1 uses 0 to 4, tab 2 uses
            // 0 to 3, tab 3 only 0 and tab 4 uses 0 to 1. Example: code 1 on row 0 of tab 1 gives
            // -1, which wraps to 4.
            if (menuTab == 0) {
                if (menuRow < 0) {
                    menuRow = 1;
                }
                if (menuRow > 1) {
                    menuRow = 0;
                }
            }
            if (menuTab == 1) {
                if (menuRow < 0) {
                    menuRow = 4;
                }
                if (menuRow > 4) {
                    menuRow = 0;
                }
            }
            if (menuTab == 2) {
                if (menuRow < 0) {
                    menuRow = 3;
                }
                if (menuRow > 3) {
                    menuRow = 0;
                }
            }
            if (menuTab == 3) {
                menuRow = 0;
            }
            if (menuTab == 4) {
                if (menuRow < 0) {
                    menuRow = 1;
                }
                if (menuRow > 1) {
                    menuRow = 0;
                }
            }
            updateCommands();
            return;
        } else if (screen == 1) {
            if (keyInput == 7) {
                screen = 0;
                menuOpen = 0;
                updateCommands();
            }
            return;
        } else if (screen == 2) {
            // Codes 2 and 4 step cursor through the pageCount entries, wrapping at both ends; code
            // 7 returns to the main list.
            if (keyInput == 2) {
                cursor++;
            }
            if (keyInput == 4) {
                cursor--;
            }
            if (keyInput == 7) {
                screen = 0;
                menuOpen = 0;
            }
            if (cursor >= pageCount) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = pageCount - 1;
            }
            updateCommands();
            return;
        } else if (screen == 15 && titleMode == 2) {
            if (keyInput == 6) {
                screen = 15;
            }
            updateCommands();
        }
        // Screen 3 uses infoPage as its sub-mode: 1 browses helpPage, 2 waits for a confirm or
        // back, 4 is a two-way choice, and other values fall to the plain screen-3 branch below.
        // These run only when the chain above did not return.
        if (screen == 3 && infoPage == 1) {
            if (keyInput == 2) {
                // helpPage wraps within 0 to 9, so code 4 on 0 gives 9; code 6 returns to the
                // title screen.
                helpPage++;
            }
            if (keyInput == 4) {
                helpPage--;
            }
            if (keyInput == 6) {
                screen = 17;
                menuOpen = 0;
                infoPage = 0;
            }
            if (helpPage >= 10) {
                helpPage = 0;
            }
            if (helpPage < 0) {
                helpPage = 9;
            }
            updateCommands();
            return;
        } else if (screen == 3 && infoPage == 2) {
            // Any other key in this sub-mode passes on to the later chain, which has no screen 3
            // case, so nothing else happens.
            if (keyInput == 6 || keyInput == 7) {
                screen = 17;
                menuOpen = 0;
                infoPage = 0;
                updateCommands();
                return;
            }
        } else {
            if (screen == 3 && infoPage == 4) {
                // helpChoice is a two-way selector held in 0 to 1 by the wrap below; confirming
                // with code 5 or 7 moves to sub-mode 1 when it is 0, or to the plain screen-3 mode
                // when it is 1.
                if (keyInput == 1) {
                    helpChoice++;
                    infoPage = 4;
                }
                if (keyInput == 3) {
                    helpChoice--;
                    infoPage = 4;
                }
                if (keyInput == 6) {
                    screen = 17;
                    menuOpen = 0;
                    infoPage = 0;
                    updateCommands();
                }
                if ((keyInput == 5 || keyInput == 7) && helpChoice == 0) {
                    screen = 3;
                    menuOpen = 0;
                    infoPage = 1;
                }
                if ((keyInput == 5 || keyInput == 7) && helpChoice == 1) {
                    screen = 3;
                    menuOpen = 0;
                    infoPage = 0;
                }
                if (helpChoice >= 2) {
                    helpChoice = 0;
                }
                if (helpChoice < 0) {
                    helpChoice = 1;
                }
                updateCommands();
                return;
            } else if (screen == 3) {
                // In the plain mode only code 6 leaves, going to nextScreen; screen 17 sets
                // nextScreen to 17 before entering, so that is where it returns.
                if (keyInput == 6) {
                    screen = nextScreen;
                    updateCommands();
                }
                return;
            }
        }
        // yOffset is held in -4 to 4 by saturating at the ends, while boldLevel flips between 0
        // and 1 by wrapping.
        if (screen == 4) {
            if (keyInput == 1) {
                yOffset--;
            }
            if (keyInput == 3) {
                yOffset++;
            }
            if (keyInput == 2) {
                boldLevel++;
            }
            if (keyInput == 4) {
                boldLevel--;
            }
            if (keyInput == 7) {
                screen = 0;
                menuOpen = 0;
            }
            if (yOffset > 4) {
                yOffset = 4;
            }
            if (yOffset < -4) {
                yOffset = -4;
            }
            if (boldLevel > 1) {
                boldLevel = 0;
            }
            if (boldLevel < 0) {
                boldLevel = 1;
            }
            updateCommands();
            return;
        } else if (screen == 5) {
            // cursor alternates between 0 and 1, and confirming copies the choice into gameSpeed.
            if (keyInput == 2) {
                cursor++;
                if (cursor > 1) {
                    cursor = 0;
                }
            } else if (keyInput == 4) {
                cursor--;
                if (cursor < 0) {
                    cursor = 1;
                }
            } else if (keyInput == 7) {
                screen = 0;
                menuOpen = 0;
                gameSpeed = cursor;
            }
            updateCommands();
            return;
        } else if (screen == 6) {
            // Codes 1 to 4 replace selectedSlot with the entry slotNeighbors gives for that code,
            // so each row of that table needs at least four entries.
            if (keyInput > 0 && keyInput <= 4) {
                selectedSlot = slotNeighbors[selectedSlot][keyInput - 1];
            }
            if (keyInput == 7) {
                // A negative slotTypes marks an empty slot: confirming lists every index below
                // fixtureCount whose fixtureData[3] requirement is at most stats[6] and opens purchase
                // screen 11; a filled slot opens screen 7 instead.
                if (slotTypes[selectedSlot] < 0) {
                    pageCount = 0;
                    for (int i = 0; i <= fixtureCount - 1; i++) {
                        if (fixtureData[3][i] <= stats[6]) {
                            pickList[pageCount++] = i;
                        }
                    }
                    cursor = 0;
                    screen = 11;
                } else {
                    screen = 7;
                }
            }
            updateCommands();
            return;
        } else if (screen == 7) {
            if (keyInput == 6) {
                screen = 6;
            }
            if (keyInput == 7) {
                // Removal is refused with message 13 while stats[3] lies in 9 to 21 inclusive.
                // Otherwise stockTotal sums row 1 over the real items and, for types 0 to 4, the
                // capacity left without this slot, stockCapacity - fixtureData[2][type], is compared with it.
                // Example: stockCapacity 500 and fixtureData[2] 260 leave 240, below a total of 300, so
                // message 12.
                if (stats[3] < 9 || stats[3] > 21) {
                    int stockTotal = 0;
                    for (int i = 0; i < stats[24] - 1; i++) {
                        stockTotal += productData[1][itemIds[i]];
                    }
                    screen = 15;
                    nextScreen = 6;
                    // confirmChoice 0 preselects the answer that carries out the removal on screen
                    // 15.
                    confirmChoice = 0;
                    if (slotTypes[selectedSlot] <= 4 && stockCapacity - fixtureData[2][slotTypes[selectedSlot]] < stockTotal) {
                        messageId = 12;
                    } else {
                        messageId = 11;
                    }
                } else {
                    screen = 15;
                    nextScreen = 6;
                    messageId = 13;
                }
            }
            updateCommands();
            return;
        } else if (screen == 8) {
            if (keyInput == 7) {
                screen = 0;
            }
            updateCommands();
            return;
        } else if (screen == 9) {
            if (keyInput == 6) {
                screen = 12;
            }
            if (keyInput == 7) {
                screen = 0;
            }
            updateCommands();
            return;
        } else if (screen == 10) {
            // step is 10 to the power cursor, the step of the digit being edited: cursor 0 steps
            // by 1, 1 by 10, 2 by 100. Codes 1 and 3 add or subtract it, codes 2 and 4 move
            // between digits.
            int step = 1;
            for (int i = 0; i < cursor; i++) {
                step = 10 * step;
            }
            if (keyInput == 1) {
                amount += step;
            }
            if (keyInput == 2) {
                cursor--;
            }
            if (keyInput == 3) {
                amount -= step;
            }
            if (keyInput == 4) {
                cursor++;
            }
            if (keyInput == 6) {
                screen = 12;
                cursorY = 2;
            }
            if (keyInput == 7) {
                // Total price is the unit price productData[13] less productData[22] times
                // productData[18], times amount, checked against stats[5]. Example: 50 - 2 * 3 =
                // 44 per unit, so 30 units cost 1320. A shortfall shows message 3 and comes back
                // to this screen.
                if ((productData[13][itemIds[listTop + listRow]] - productData[22][itemIds[listTop + listRow]] * productData[18][itemIds[listTop + listRow]]) * amount > stats[5]) {
                    screen = 15;
                    nextScreen = 10;
                    messageId = 3;
                } else {
                    screen = 15;
                    nextScreen = 0;
                    messageId = 1;
                    // On purchase, row 3 set to 2 marks an order as pending and row 4 keeps its
                    // quantity; screen 12 refuses a new order while row 3 is above 0, and a
                    // confirmed message 6 refunds row 4 units at the same price.
                    addAmount(-(productData[13][itemIds[listTop + listRow]] - productData[22][itemIds[listTop + listRow]] * productData[18][itemIds[listTop + listRow]]) * amount, productData[11][itemIds[listTop + listRow]] + 1);
                    productData[3][itemIds[listTop + listRow]] = 2;
                    productData[4][itemIds[listTop + listRow]] = amount;
                }
            }
            // amount is clamped to 1 to 999 and then so that stock in row 1 plus amount stays at
            // most 999; screen 12 blocks entry once stock reaches 999, so this keeps amount at 1
            // or more. Example: stock 980 limits amount to 19.
            if (amount > 999) {
                amount = 999;
            }
            if (amount < 1) {
                amount = 1;
            }
            if (amount + productData[1][itemIds[listTop + listRow]] > 999) {
                amount = 999 - productData[1][itemIds[listTop + listRow]];
            }
            // The digit cursor wraps within 0 to 2.
            if (cursor > 2) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = 2;
            }
            updateCommands();
            return;
        } else if (screen == 11) {
            if (keyInput == 2) {
                cursor++;
            }
            if (keyInput == 4) {
                cursor--;
            }
            if (keyInput == 6) {
                screen = 6;
            }
            if (keyInput == 7) {
                // fixtureData[0] holds the price of each type; buying stores the chosen type in the slot
                // and calls prepareMode(0) then prepareMode(5) before returning to the slot
                // screen.
                if (fixtureData[0][pickList[cursor]] > stats[5]) {
                    screen = 15;
                    nextScreen = 6;
                    messageId = 3;
                } else {
                    addAmount(-fixtureData[0][pickList[cursor]], 6);
                    slotTypes[selectedSlot] = pickList[cursor];
                    prepareMode(0);
                    prepareMode(5);
                    screen = 6;
                }
            }
            if (cursor >= pageCount) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = pageCount - 1;
            }
            updateCommands();
            return;
        } else if (screen == 12) {
            if (keyInput == 1) {
                cursorY--;
            }
            if (keyInput == 3) {
                cursorY++;
            }
            if (keyInput == 7) {
                // stats[28] and stats[29] hold the selected itemIds and saleHighlights entries for the
                // whole confirm and serve as the temporaries for the row 0 swap.
                stats[28] = itemIds[listTop + listRow];
                stats[29] = saleHighlights[listTop + listRow];
                // Row 0 swaps the selection with the entry above it, keeping itemIds and saleHighlights
                // in step, and moves the cursor so the same item stays selected. The first entry
                // and the 99 slot are not moved.
                if (cursorY == 0) {
                    if (listTop + listRow > 0 && itemIds[listTop + listRow] != 99) {
                        itemIds[listTop + listRow] = itemIds[listTop + listRow - 1];
                        saleHighlights[listTop + listRow] = saleHighlights[listTop + listRow - 1];
                        itemIds[listTop + listRow - 1] = stats[28];
                        saleHighlights[listTop + listRow - 1] = stats[29];
                        if (listRow > 0) {
                            listRow--;
                        } else if (listTop > 0) {
                            listTop--;
                        }
                    }
                    screen = 0;
                }
                // Row 1 copies rows 6, 7 and 8 into stats[34], stats[31] and stats[32], the
                // buffers screen 20 edits, so nothing is written back unless that screen saves.
                if (cursorY == 1) {
                    stats[34] = productData[6][itemIds[listTop + listRow]];
                    stats[31] = productData[7][itemIds[listTop + listRow]];
                    stats[32] = productData[8][itemIds[listTop + listRow]];
                    cursorY = 0;
                    screen = 20;
                }
                // Row 2 checks in order: a pending order (message 6, with confirmChoice 1 so the
                // default answer keeps it), stock at 999 (message 14), then a nonzero row 5
                // (message 20). Otherwise it opens the quantity editor with 30, lowered to fit
                // under 999, and the cursor on the tens digit.
                if (cursorY == 2) {
                    if (productData[3][itemIds[listTop + listRow]] > 0) {
                        confirmChoice = 1;
                        screen = 15;
                        nextScreen = 0;
                        messageId = 6;
                    } else if (productData[1][itemIds[listTop + listRow]] >= 999) {
                        screen = 15;
                        nextScreen = 0;
                        messageId = 14;
                    } else if (productData[5][itemIds[listTop + listRow]] > 0) {
                        screen = 15;
                        nextScreen = 0;
                        messageId = 20;
                    } else {
                        amount = 30;
                        if (amount + productData[1][itemIds[listTop + listRow]] > 999) {
                            amount = 999 - productData[1][itemIds[listTop + listRow]];
                        }
                        cursor = 1;
                        screen = 10;
                    }
                }
                if (cursorY == 3) {
                    screen = 9;
                }
                // Row 4 is refused while stats[3] is in 9 to 21; otherwise message 2 asks to
                // remove the item, preselecting the answer that removes it.
                if (cursorY == 4) {
                    if (stats[3] >= 9 && stats[3] <= 21) {
                        screen = 15;
                        nextScreen = 0;
                        messageId = 15;
                    } else {
                        confirmChoice = 0;
                        screen = 15;
                        nextScreen = 0;
                        messageId = 2;
                    }
                }
            }
            if (cursorY > 4) {
                cursorY = 0;
            }
            if (cursorY < 0) {
                cursorY = 4;
            }
            updateCommands();
            return;
        } else if (screen == 13) {
            if (keyInput == 2) {
                cursor++;
            }
            if (keyInput == 4) {
                cursor--;
            }
            // Adds the chosen product: marks it owned in row 9, writes its id over the 99 slot and
            // a new 99 after it, and raises stats[24]. Stock starts at 0 and rows 6 to 8 at 1, 30
            // and 20, which are also copied into the screen 20 buffers so that editor opens on
            // them after message 8.
            if (keyInput == 7) {
                productData[9][pickList[cursor]] = 1;
                prepareMode(5);
                itemIds[stats[24] - 1] = pickList[cursor];
                itemIds[stats[24]++] = 99;
                screen = 15;
                nextScreen = 20;
                messageId = 8;
                productData[1][pickList[cursor]] = 0;
                productData[6][pickList[cursor]] = 1;
                productData[7][pickList[cursor]] = 30;
                productData[8][pickList[cursor]] = 20;
                stats[34] = productData[6][pickList[cursor]];
                stats[31] = productData[7][pickList[cursor]];
                stats[32] = productData[8][pickList[cursor]];
                cursorY = 0;
            }
            if (cursor >= pageCount) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = pageCount - 1;
            }
            updateCommands();
            return;
        } else if (screen == 15) {
            // confirmChoice is the two-way answer to the prompt, wrapped to 0 and 1 below; the
            // actions tied to messages 2, 6, 11 and 12 run only when it is 0.
            if (keyInput == 2) {
                confirmChoice++;
            }
            if (keyInput == 4) {
                confirmChoice--;
            }
            if (keyInput == 6) {
                screen = 0;
                menuOpen = 0;
                updateCommands();
            }
            if (keyInput == 7) {
                if (messageId == 2 && confirmChoice == 0) {
                    // Removing an item clears its owned flag and stock, shifts each itemIds
                    // entry from the selection through stats[24] down by one, which pulls the
                    // 99 slot and the entry after it forward, then lowers stats[24].
                    productData[9][itemIds[listTop + listRow]] = 0;
                    productData[1][itemIds[listTop + listRow]] = 0;
                    prepareMode(5);
                    for (int i = listTop + listRow; i < stats[24]; i++) {
                        itemIds[i] = itemIds[i + 1];
                    }
                    stats[24]--;
                }
                if (messageId == 6 && confirmChoice == 0) {
                    // Cancelling a pending order refunds the same unit price used at purchase
                    // times the quantity in row 4, then clears the pending mark in row 3.
                    addAmount((productData[13][itemIds[listTop + listRow]] - productData[22][itemIds[listTop + listRow]] * productData[18][itemIds[listTop + listRow]]) * productData[4][itemIds[listTop + listRow]], productData[11][itemIds[listTop + listRow]] + 1);
                    productData[3][itemIds[listTop + listRow]] = 0;
                }
                if ((messageId == 11 || messageId == 12) && confirmChoice == 0) {
                    // For message 12, stock is cut down to the capacity left after this slot
                    // goes. The excess, total minus capacity, is split evenly over stats[24] -
                    // 1 items and taken from every item but the last, each clamped to 0 and
                    // the capacity; the last then absorbs what excess remains. Example: three
                    // items of 100 and capacity 240 give excess 60, a share of 20, so 80 and
                    // 80, then the last drops from 100 to 80.
                    if (slotTypes[selectedSlot] <= 4 && messageId == 12 && stats[24] > 1) {
                        int n = 0;
                        for (int i = 0; i < stats[24] - 1; i++) {
                            n += productData[1][itemIds[i]];
                        }
                        for (int i = 0; i < stats[24] - 2; i++) {
                            productData[1][itemIds[i]] -= (n - (stockCapacity - fixtureData[2][slotTypes[selectedSlot]])) / (stats[24] - 1);
                            if (productData[1][itemIds[i]] > stockCapacity - fixtureData[2][slotTypes[selectedSlot]]) {
                                productData[1][itemIds[i]] = stockCapacity - fixtureData[2][slotTypes[selectedSlot]];
                            }
                            if (productData[1][itemIds[i]] < 0) {
                                productData[1][itemIds[i]] = 0;
                            }
                        }
                        n = 0;
                        for (int i = 0; i < stats[24] - 1; i++) {
                            n += productData[1][itemIds[i]];
                        }
                        productData[1][itemIds[stats[24] - 2]] -= n - (stockCapacity - fixtureData[2][slotTypes[selectedSlot]]);
                        if (productData[1][itemIds[stats[24] - 2]] < 0) {
                            productData[1][itemIds[stats[24] - 2]] = 0;
                        }
                    }
                    // Setting the slot to -1 marks it empty, as screen 6 expects, before
                    // prepareMode runs for 0, 5 and 2.
                    slotTypes[selectedSlot] = -1;
                    prepareMode(0);
                    prepareMode(5);
                    prepareMode(2);
                    screen = 0;
                    menuOpen = 0;
                }
                if (messageId == 28) {
                    // Message 28 credits each listed holding, shareData[0] units times
                    // shareData[4], through addAmount with code 8; this step does not depend on
                    // confirmChoice.
                    int sum = 0;
                    for (int i = 0; i < pageCount; i++) {
                        sum += shareData[0][pickList[i]] * shareData[4][pickList[i]];
                    }
                    addAmount(sum, 8);
                }
                // Confirming message 27 is ignored until upgradeProgress reaches 11; screen 25 resets
                // upgradeProgress to 0 when it raises that message. Every other message goes straight
                // to nextScreen.
                if (messageId != 27 || upgradeProgress >= 11) {
                    screen = nextScreen;
                    updateCommands();
                }
            }
            if (confirmChoice < 0) {
                confirmChoice = 1;
            }
            if (confirmChoice > 1) {
                confirmChoice = 0;
            }
            updateCommands();
            return;
        } else if (screen == 17) {
            // Title menu: cursorY wraps within rows 0 to 5, and code 6 goes to screen 300.
            if (keyInput == 1) {
                cursorY--;
            }
            if (keyInput == 3) {
                cursorY++;
            }
            if (keyInput == 6) {
                screen = 300;
                updateCommands();
            }
            if (keyInput == 7 || keyInput == 5) {
                // Row 0 starts a new game after clearing inputBuffer and the six shareData[0]
                // entries. Row 1 does the same when hasSavedGame is 0; otherwise loadRecords(0, 0)
                // runs after initNewGame, so any field both set ends with the loaded value, and
                // music restarts when sound is on.
                if (cursorY == 0) {
                    enteringName = true;
                    inputBuffer.delete(0, inputBuffer.length());
                    for (int i = 0; i < 6; i++) {
                        shareData[0][i] = 0;
                    }
                    initNewGame();
                } else if (cursorY == 1) {
                    if (hasSavedGame == 0) {
                        enteringName = true;
                        for (int i = 0; i < 6; i++) {
                            shareData[0][i] = 0;
                        }
                        initNewGame();
                    } else {
                        initNewGame();
                        loadRecords(0, 0);
                        inGame = true;
                        if (soundOn) {
                            restartMusic();
                        }
                    }
                } else if (cursorY == 2) {
                    // Rows 2 and 4 open screen 3 in sub-modes 4 and 2, with nextScreen 17 so code
                    // 6 there returns here; row 2 also resets the two-way choice to 0.
                    nextScreen = 17;
                    screen = 3;
                    infoPage = 4;
                    helpChoice = 0;
                } else if (cursorY == 3) {
                    soundOn = !soundOn;
                    if (soundOn) {
                        restartMusic();
                    } else {
                        stopMusic();
                    }
                } else if (cursorY == 4) {
                    nextScreen = 17;
                    screen = 3;
                    infoPage = 2;
                }
            }
            if (cursorY > 5) {
                cursorY = 0;
            }
            if (cursorY < 0) {
                cursorY = 5;
            }
            updateCommands();
            return;
        } else if (screen == 300) {
            // Confirming with cursor 0 or 1 calls destroyApp(true) before notifyDestroyed, since
            // under MIDP the platform does not call destroyApp after a MIDlet reports itself
            // destroyed.
            if (keyInput == 7) {
                if (cursor == 0) {
                    destroyApp(true);
                    notifyDestroyed();
                }
                if (cursor == 1) {
                    destroyApp(true);
                    notifyDestroyed();
                }
            }
            if (keyInput == 6) {
                screen = 17;
                menuOpen = 0;
                infoPage = 0;
            }
            updateCommands();
            return;
        } else if (screen == 18) {
            // reportPage wraps within 0 to 4; code 5 steps chartRow through 0 to 2 only while
            // reportPage is 2. Codes 3, 7 and 9 return to the main list.
            if (keyInput == 2) {
                reportPage++;
                if (reportPage > 4) {
                    reportPage = 0;
                }
            }
            if (keyInput == 4) {
                reportPage--;
                if (reportPage < 0) {
                    reportPage = 4;
                }
            }
            if (keyInput == 5 && reportPage == 2) {
                chartRow++;
                if (chartRow > 2) {
                    chartRow = 0;
                }
            }
            if (keyInput == 9) {
                screen = 0;
            }
            if (keyInput == 3 || keyInput == 7) {
                screen = 0;
            }
            updateCommands();
            return;
        } else if (screen == 19) {
            // Codes 1 and 3 toggle the adData[2] flag of the entry under the cursor between 0 and
            // 1; the flag wrap runs after cursor is wrapped, so it acts on an entry within 0 to
            // pageCount - 1.
            if (keyInput == 1) {
                adData[2][pickList[cursor]]--;
            }
            if (keyInput == 2) {
                cursor++;
            }
            if (keyInput == 3) {
                adData[2][pickList[cursor]]++;
            }
            if (keyInput == 4) {
                cursor--;
            }
            if (keyInput == 7) {
                screen = 0;
            }
            if (cursor >= pageCount) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = pageCount - 1;
            }
            if (adData[2][pickList[cursor]] > 1) {
                adData[2][pickList[cursor]] = 0;
            }
            if (adData[2][pickList[cursor]] < 0) {
                adData[2][pickList[cursor]] = 1;
            }
            updateCommands();
            return;
        } else if (screen == 20) {
            // stats[33] is the edit mode: 0 moves between rows 0 to 3 with codes 1 and 3, while 1
            // and 2 edit stats[31] or stats[32] digit by digit with step step. While stats[34]
            // is 0, rows 1 and 2 are skipped: up from 3 lands on 0, down from 0 lands on 3.
            int step = 1;
            for (int i = 0; i < cursor; i++) {
                step = 10 * step;
            }
            if (keyInput == 1) {
                if (stats[33] == 0) {
                    cursorY--;
                    if (stats[34] == 0 && (cursorY == 1 || cursorY == 2)) {
                        cursorY = 0;
                    }
                }
                if (stats[33] == 1) {
                    stats[31] += step;
                }
                if (stats[33] == 2) {
                    stats[32] += step;
                }
            }
            // Codes 2 and 4 move the digit cursor and, on row 0, flip stats[34], which the wrap
            // below holds to 0 or 1.
            if (keyInput == 2) {
                cursor--;
                if (cursorY == 0) {
                    stats[34]++;
                }
            }
            if (keyInput == 3) {
                if (stats[33] == 0) {
                    cursorY++;
                    if (stats[34] == 0 && (cursorY == 1 || cursorY == 2)) {
                        cursorY = 3;
                    }
                }
                if (stats[33] == 1) {
                    stats[31] -= step;
                }
                if (stats[33] == 2) {
                    stats[32] -= step;
                }
            }
            if (keyInput == 4) {
                cursor++;
                if (cursorY == 0) {
                    stats[34]--;
                }
            }
            // Code 6 in row mode goes back to screen 12 with row 1 selected; in an edit mode it
            // only leaves that mode.
            if (keyInput == 6) {
                if (stats[33] == 0) {
                    screen = 12;
                    cursorY = 1;
                } else {
                    stats[33] = 0;
                }
            }
            // Confirm on row 1 or 2 enters the matching edit mode with the cursor on the tens
            // digit; confirm inside an edit mode returns to row mode.
            if (keyInput == 7) {
                if (stats[33] == 0) {
                    if (cursorY == 1) {
                        stats[33] = 1;
                        cursor = 1;
                    }
                    if (cursorY == 2) {
                        stats[33] = 2;
                        cursor = 1;
                    }
                } else {
                    stats[33] = 0;
                }
                // Row 3 saves: stats[34] is written to row 6 either way, while stats[31] and
                // stats[32] go to rows 7 and 8 only when stats[34] is nonzero (message 9);
                // otherwise message 10 is shown.
                if (cursorY == 3) {
                    if (stats[34] == 0) {
                        screen = 15;
                        nextScreen = 0;
                        messageId = 10;
                    } else {
                        productData[7][itemIds[listTop + listRow]] = stats[31];
                        productData[8][itemIds[listTop + listRow]] = stats[32];
                        screen = 15;
                        nextScreen = 0;
                        messageId = 9;
                    }
                    productData[6][itemIds[listTop + listRow]] = stats[34];
                }
            }
            // stats[31] is held in 0 to 999 and stats[32] in 1 to 999; for example 950 plus a step
            // of 100 becomes 999.
            if (stats[31] > 999) {
                stats[31] = 999;
            }
            if (stats[31] < 0) {
                stats[31] = 0;
            }
            if (stats[32] > 999) {
                stats[32] = 999;
            }
            if (stats[32] < 1) {
                stats[32] = 1;
            }
            if (stats[34] > 1) {
                stats[34] = 0;
            }
            if (stats[34] < 0) {
                stats[34] = 1;
            }
            if (cursor > 2) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = 2;
            }
            if (cursorY > 3) {
                cursorY = 0;
            }
            if (cursorY < 0) {
                cursorY = 3;
            }
            updateCommands();
            return;
        } else if (screen == 21) {
            // sharePage indexes pickList, length pageCount, to pick a holding, and cursorY picks
            // the action: 0 buy, 1 sell, 2 the message 32 prompt. Code 8 leaves to the main list.
            if (keyInput == 1) {
                cursorY--;
            }
            if (keyInput == 2) {
                sharePage++;
            }
            if (keyInput == 3) {
                cursorY++;
            }
            if (keyInput == 4) {
                sharePage--;
            }
            if (keyInput == 8) {
                screen = 0;
                updateCommands();
            }
            if (keyInput == 7) {
                // Holdings are capped at 3000 units: at the cap message 25 is shown, else screen
                // 22 opens with amount 50, lowered so the total stays within 3000, tradeCompany
                // holding the index and the cursor on the tens digit. Example: 2980 held gives
                // amount 20.
                if (cursorY == 0) {
                    amount = 50;
                    if (amount + shareData[0][pickList[sharePage]] > 3000) {
                        amount = 3000 - shareData[0][pickList[sharePage]];
                    }
                    if (shareData[0][pickList[sharePage]] >= 3000) {
                        screen = 15;
                        nextScreen = 21;
                        messageId = 25;
                    } else {
                        screen = 22;
                        tradeCompany = pickList[sharePage];
                        cursor = 1;
                    }
                }
                // Selling, or row 2, with nothing held shows message 24; selling opens screen 23
                // with amount 50, or the whole holding if that is smaller.
                if (cursorY == 1) {
                    if (shareData[0][pickList[sharePage]] == 0) {
                        screen = 15;
                        nextScreen = 21;
                        messageId = 24;
                    } else {
                        screen = 23;
                        amount = 50;
                        if (amount > shareData[0][pickList[sharePage]]) {
                            amount = shareData[0][pickList[sharePage]];
                        }
                        tradeCompany = pickList[sharePage];
                        cursor = 1;
                    }
                }
                if (cursorY == 2) {
                    if (shareData[0][pickList[sharePage]] == 0) {
                        screen = 15;
                        nextScreen = 21;
                        messageId = 24;
                    } else {
                        screen = 15;
                        nextScreen = 21;
                        messageId = 32;
                    }
                }
            }
            if (cursorY > 2) {
                cursorY = 0;
            }
            if (cursorY < 0) {
                cursorY = 2;
            }
            if (sharePage >= pageCount) {
                sharePage = 0;
            }
            if (sharePage < 0) {
                sharePage = pageCount - 1;
            }
            updateCommands();
            return;
        } else if (screen == 22 || screen == 23) {
            // Four-digit editor: cursor wraps within 0 to 3, so step steps by 1, 10, 100 or
            // 1000.
            int step = 1;
            for (int i = 0; i < cursor; i++) {
                step = 10 * step;
            }
            if (keyInput == 1) {
                amount += step;
            }
            if (keyInput == 2) {
                cursor--;
                if (cursor < 0) {
                    cursor = 3;
                }
            }
            if (keyInput == 3) {
                amount -= step;
            }
            if (keyInput == 4) {
                cursor++;
                if (cursor > 3) {
                    cursor = 0;
                }
            }
            if (keyInput == 6) {
                screen = 21;
                cursor = tradeCompany;
            }
            if (keyInput == 7) {
                if (screen == 22) {
                    // Buying costs sharePrices[i][0] * 105 / 100 per unit, with integer division
                    // after the multiply; a base of 200 gives 210, so 50 units cost 10500.
                    // shareData[1] accumulates what was paid and shareData[0] the units.
                    if (sharePrices[tradeCompany][0] * 105 / 100 * amount > stats[5]) {
                        screen = 15;
                        nextScreen = 22;
                        messageId = 3;
                    } else {
                        shareData[1][tradeCompany] += sharePrices[tradeCompany][0] * 105 / 100 * amount;
                        shareData[0][tradeCompany] += amount;
                        addAmount(-(sharePrices[tradeCompany][0] * 105 / 100 * amount), 7);
                        screen = 15;
                        nextScreen = 0;
                        messageId = 22;
                    }
                } else {
                    // Selling credits 88 / 100 of the base per unit, 176 for 200, and takes the
                    // buying price of the sold units off shareData[1], which is then kept at
                    // least 1 and set to 1 whenever no units remain.
                    shareData[0][tradeCompany] -= amount;
                    addAmount(sharePrices[tradeCompany][0] * 88 / 100 * amount, 7);
                    shareData[1][tradeCompany] -= sharePrices[tradeCompany][0] * 105 / 100 * amount;
                    if (shareData[0][tradeCompany] == 0) {
                        shareData[1][tradeCompany] = 1;
                    }
                    if (shareData[1][tradeCompany] < 1) {
                        shareData[1][tradeCompany] = 1;
                    }
                    screen = 15;
                    nextScreen = 0;
                    messageId = 23;
                }
            }
            // These limits are skipped on a confirm and come before the general 1 to 3000 clamp: a
            // buy keeps held plus amount within 3000, a sell keeps amount within the holding.
            if (keyInput != 7 && screen == 22 && amount + shareData[0][tradeCompany] > 3000) {
                amount = 3000 - shareData[0][tradeCompany];
            }
            if (keyInput != 7 && screen == 23 && amount > shareData[0][tradeCompany]) {
                amount = shareData[0][tradeCompany];
            }
            if (amount > 3000) {
                amount = 3000;
            }
            if (amount < 1) {
                amount = 1;
            }
            updateCommands();
            return;
        } else if (screen == 24 || screen == 33 || screen == 34) {
            // Paged views: cursor is the page, wrapping within 0 to pageCount - 1; only screen 33
            // leaves, back to screen 25.
            if (keyInput == 2) {
                cursor++;
            }
            if (keyInput == 4) {
                cursor--;
            }
            if ((keyInput == 6 || keyInput == 7) && screen == 33) {
                screen = 25;
            }
            if (cursor >= pageCount) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = pageCount - 1;
            }
            updateCommands();
            return;
        } else if (screen == 25) {
            if (keyInput == 1) {
                cursorY--;
            }
            if (keyInput == 3) {
                cursorY++;
            }
            if (keyInput == 7) {
                // Row 0 wraps labels[58 + stats[6]] and sets pageCount to lastLineIndex / 6 plus one
                // pages; for example lastLineIndex 13 gives 3 pages.
                if (cursorY == 0) {
                    wrapText(labels[58 + stats[6]]);
                    pageCount = lastLineIndex / 6 + 1;
                    cursor = 0;
                    screen = 33;
                }
                if (cursorY == 1) {
                    // Row 1 raises stats[6]: it needs stats[7] nonzero (else message 29) and
                    // levelCosts[stats[6] - 1] * 100000 within stats[5] (else message 3); a level
                    // cost of 3 charges 300000. It then adds 30 to stats[9] and 3 to stats[12],
                    // clears stats[7], and shows message 27 with upgradeProgress reset, followed by
                    // screen 26.
                    if (stats[7] == 0) {
                        screen = 15;
                        nextScreen = 0;
                        messageId = 29;
                    } else if (levelCosts[stats[6] - 1] * 100000 > stats[5]) {
                        screen = 15;
                        nextScreen = 0;
                        messageId = 3;
                    } else {
                        addAmount(-levelCosts[stats[6] - 1] * 100000, 6);
                        stats[9] += 30;
                        stats[12] += 3;
                        stats[7] = 0;
                        stats[6]++;
                        upgradeProgress = 0;
                        screen = 15;
                        nextScreen = 26;
                        messageId = 27;
                    }
                }
            }
            if (cursorY > 1) {
                cursorY = 0;
            }
            if (cursorY < 0) {
                cursorY = 1;
            }
            updateCommands();
            return;
        } else if (screen == 26) {
            if (keyInput == 7) {
                screen = 0;
            }
            updateCommands();
            return;
        } else if (screen == 27) {
            // Browses pageCount entries; code 6 or 7 raises message 28, whose confirm on screen 15
            // credits the listed holdings.
            if (keyInput == 2) {
                cursor++;
            }
            if (keyInput == 4) {
                cursor--;
            }
            if (keyInput == 6 || keyInput == 7) {
                screen = 15;
                nextScreen = 0;
                messageId = 28;
            }
            if (cursor >= pageCount) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = pageCount - 1;
            }
            updateCommands();
            return;
        } else if (screen == 28 || screen == 29) {
            // cursorY saturates at 0 and 3 here instead of wrapping; leaving screen 29 zeroes
            // every cashFlows entry.
            if (keyInput == 1) {
                cursorY--;
            }
            if (keyInput == 3) {
                cursorY++;
            }
            if ((keyInput == 6 || keyInput == 7) && screen == 29) {
                for (int i = 0; i < cashFlows.length; i++) {
                    cashFlows[i] = 0;
                }
                screen = 0;
            }
            if (keyInput == 7 && screen == 28) {
                screen = 0;
            }
            if (cursorY > 3) {
                cursorY = 3;
            }
            if (cursorY < 0) {
                cursorY = 0;
            }
            updateCommands();
            return;
        } else if (screen == 31) {
            if (keyInput == 7) {
                screen = 0;
            }
            updateCommands();
            return;
        } else if (screen == 32) {
            // Each code 7 advances cursor; once it passes pageCount, for example on the fourth
            // press from 0 with pageCount 3, hasSavedGame is set, saveRecords(1) runs before
            // saveRecords(0), and the title screen opens with menus and cursors reset.
            if (keyInput == 7) {
                cursor++;
            }
            if (cursor > pageCount) {
                if (musicStarted) {
                    stopMusic();
                    musicStarted = true;
                }
                hasSavedGame = 1;
                saveRecords(1);
                saveRecords(0);
                nextScreen = 17;
                messageId = 0;
                menuOpen = 0;
                category = 0;
                menuTab = 0;
                menuRow = 0;
                screen = 17;
                cursor = 0;
                cursorY = 0;
                lastScreen = 3;
                autoCloseTimer = 999;
                resetOnTitle = true;
            }
            updateCommands();
            return;
        } else if (screen == 35) {
            if (keyInput == 7) {
                screen = 0;
            }
            updateCommands();
            return;
        }
    }


    public void loadSoundSetting() {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore("sound", true);
            byte[] data = rs.getRecord(1);
            soundOn = data[0] != 0;
        } catch (Exception e) {
        } finally {
            try { rs.closeRecordStore(); } catch (Exception x) { }
        }
    }


    /**
     * 初始化遊戲核心數據
     */
    public void initGameData() {
        if (stats[5] == 0) {
            boldLevel = 1;
            for (int i = 0; i < productData[17].length; i++) {
                productData[18][i] = 0;
            }
            for (int i = 0; i < itemIds.length; i++) {
                itemIds[i] = -1;
            }
            for (int i = 0; i < slotTypes.length; i++) {
                slotTypes[i] = -1;
            }
            for (int i = 0; i < 8; i++) {
                posX[14 + i] = -10;
            }
            for (int i = 0; i < unitsSoldHistory[0].length; i++) {
                unitsSoldHistory[0][i] = 0;
                unitsSoldHistory[1][i] = 0;
                unitsSoldHistory[2][i] = 0;
            }
            stats[0] = 1;
            stats[1] = 4;
            stats[2] = 1;
            stats[3] = 5;
            stats[5] = 800000;
            stats[6] = 1;
            stats[9] = 200;
            stats[12] = 20;
            stats[18] = 1;
            addProduct("手枪类", "支", 1, 0, 10, 280, 480, 2, 800, 80, 18, "轻巧", "便于携带的");
            addProduct("冲锋枪类", "支", 2, 0, 11, 320, 580, 4, 800, 80, 18, "高射速", "容易卡壳");
            addProduct("步枪类", "支", 3, 0, 12, 360, 640, 3, 500, 70, 18, "稳定，射程长", "射速慢");
            addProduct("突击步枪类", "支", 2, 0, 8, 280, 480, 0, 700, 80, 18, "综合性能", "能独当一面的");
            addProduct("狙击枪类", "支", 1, 0, 6, 280, 480, 0, 600, 60, 18, "超长射程", "射速慢的");
            addProduct("霰弹枪类", "支", 4, 0, 9, 600, 880, 4, 400, 60, 18, "射程短，面积大", "威力大");
            addProduct("重型武器类", "支", 3, 0, 7, 400, 680, 1, 430, 80, 18, "威力、面积非常大", "装弹速度慢");
            addProduct("生化武器类别", "支", 5, 0, 3, 580, 980, 1, 220, 80, 36, "持续时间长", "只对人有效");
            addProduct("炸药类", "枚", 3, 4, 6, 16, 98, 1, 300, 100, 2, "破坏力巨大", "难以控制");
            addProduct("刀具类", "把", 4, 4, 5, 100, 460, 2, 260, 160, 12, "冷兵器", "护身作战");
            addProduct("普通弹", "颗", 1, 2, 6, 1320, 1980, 3, 520, 80, 80, "威力一般", "穿透性一般");
            addProduct("穿甲弹", "颗", 3, 2, 7, 500, 980, 5, 380, 60, 40, "威力较小", "穿透性极强");
            addProduct("高爆弹", "颗", 1, 4, 6, 38, 148, 2, 550, 80, 4, "威力巨大", "穿透性较小");
            addProduct("激光瞄准仪", "个", 2, 2, 4, 120, 298, 3, 500, 120, 10, "帮助瞄准", "精度高");
            addProduct("防弹衣", "件", 4, 2, 2, 6000, 8800, 5, 200, 60, 240, "防御子弹", "只有身体");
            addProduct("夜视仪", "件", 3, 0, 3, 2500, 3480, 4, 250, 80, 110, "夜间视物", "使用环境差");
            addProduct("消音器", "个", 5, 4, 1, 20000, 24800, 3, 90, 30, 600, "减小军火声音", "影响射击初速");
            itemIds[stats[24]] = 0;
            productData[9][itemIds[stats[24]]] = 1;
            productData[1][itemIds[stats[24]]] = 20;
            productData[6][itemIds[stats[24]]] = 1;
            productData[7][itemIds[stats[24]]] = 10;
            productData[8][itemIds[stats[24]++]] = 15;
            itemIds[stats[24]] = 4;
            productData[9][itemIds[stats[24]]] = 1;
            productData[1][itemIds[stats[24]]] = 20;
            productData[6][itemIds[stats[24]]] = 1;
            productData[7][itemIds[stats[24]]] = 10;
            productData[8][itemIds[stats[24]++]] = 15;
            itemIds[stats[24]] = 10;
            productData[9][itemIds[stats[24]]] = 1;
            productData[1][itemIds[stats[24]]] = 10;
            productData[6][itemIds[stats[24]]] = 1;
            productData[7][itemIds[stats[24]]] = 10;
            productData[8][itemIds[stats[24]++]] = 10;
            itemIds[stats[24]] = 99;
            stats[24]++;
            addFixture(1, 16, 10, 25);
            addFixture(2, 25, 20, 35);
            addFixture(3, 36, 23, 50);
            addFixture(4, 60, 30, 75);
            addFixture(5, 90, 42, 100);
            addFixture(3, 20, 10, 0);
            addFixture(2, 70, 20, 900);
            addFixture(1, 30, 15, 0);
            addFixture(4, 128, 21, 1500);
            addFixture(5, 150, 32, 8000);
            adNames[0] = "雇佣小混混";
            adData[0][0] = 3;
            adData[1][0] = 1;
            adNames[1] = "发传单";
            adData[0][1] = 3;
            adData[1][1] = 1;
            adNames[2] = "广播推销";
            adData[0][2] = 4;
            adData[1][2] = 2;
            adNames[3] = "建立销售网站";
            adData[0][3] = 5;
            adData[1][3] = 3;
            adNames[4] = "投资电影";
            adData[0][4] = 6;
            adData[1][4] = 4;
            adNames[5] = "电视广告";
            adData[0][5] = 8;
            adData[1][5] = 5;
            addCompany("克劳克", 18);
            addCompany("汉克勒", 23);
            addCompany("贝洛特", 30);
            addCompany("斯太尔", 32);
            addCompany("可尔特", 40);
            addCompany("英格拉姆", 50);
            slotTypes[1] = 0;
            slotTypes[2] = 0;
            eventCooldowns[5] = 30;
            stats[17] = -1;
            loadRecords(1, 0);
            prepareMode(0);
            prepareMode(5);
            return;
        }
    }


    protected void destroyApp(boolean unconditional) {
        saveSoundSetting();
    }


    protected void pauseApp() {
    }


    public void saveSoundSetting() {
        try {
            int val = soundOn ? 1 : 0;
            byte[] data = new byte[]{(byte) val};
            RecordStore rs = RecordStore.openRecordStore("sound", true);
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, 1);
            } else {
                rs.setRecord(1, data, 0, 1);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**显示/关于
     *
     * @param DialogType 显示框类型
     */
    public void showManual(int DialogType) {//显示/关于
        Display dis;
        dis = Display.getDisplay(this);
        currentScreen = dis.getCurrent();
        dialogMode = DialogType;
        if (DialogType == 0) {
            controlPlayer.messageText = "YX MANUAL1,38,10006,24";
        }
        else if (DialogType == 1) {
            controlPlayer.messageText = "YX MANUAL2,38,10006,24";
        }
        controlPlayer.setState((byte) ('\u0000'));
        controlPlayer.start();
        dis.setCurrent(controlPlayer);

    }


    public void initNewGame() {
        gameSpeed = 1;
        boldLevel = 1;
        for (int i = 0; i < productData[17].length; i++) {
            productData[18][i] = 0;
        }
        for (int i = 3; i < 12; i++) {
            slotTypes[i] = -1;
            prepareMode(0);
            prepareMode(5);
            prepareMode(2);
        }
        slotTypes[0] = -1;
        prepareMode(0);
        prepareMode(5);
        prepareMode(2);
        slotTypes[12] = -1;
        prepareMode(0);
        prepareMode(5);
        prepareMode(2);
        slotTypes[13] = -1;
        prepareMode(0);
        prepareMode(5);
        prepareMode(2);
        for (int i = 0; i < unitsSoldHistory[0].length; i++) {
            unitsSoldHistory[0][i] = 0;
            unitsSoldHistory[1][i] = 0;
            unitsSoldHistory[2][i] = 0;
        }
        stats[0] = 1;
        stats[1] = 4;
        stats[2] = 1;
        stats[3] = 5;
        stats[5] = 800000;
        stats[6] = 1;
        stats[9] = 200;
        stats[12] = 20;
        stats[18] = 1;
        stats[17] = -1;
        stats[24] = 0;
        slotTypes[1] = 0;
        slotTypes[2] = 0;
        itemIds[stats[24]] = 0;
        productData[9][itemIds[stats[24]]] = 1;
        productData[1][itemIds[stats[24]]] = 20;
        productData[6][itemIds[stats[24]]] = 1;
        productData[7][itemIds[stats[24]]] = 10;
        productData[8][itemIds[stats[24]++]] = 15;
        itemIds[stats[24]] = 4;
        productData[9][itemIds[stats[24]]] = 1;
        productData[1][itemIds[stats[24]]] = 20;
        productData[6][itemIds[stats[24]]] = 1;
        productData[7][itemIds[stats[24]]] = 10;
        productData[8][itemIds[stats[24]++]] = 15;
        itemIds[stats[24]] = 10;
        productData[9][itemIds[stats[24]]] = 1;
        productData[1][itemIds[stats[24]]] = 10;
        productData[6][itemIds[stats[24]]] = 1;
        productData[7][itemIds[stats[24]]] = 10;
        productData[8][itemIds[stats[24]++]] = 10;
        itemIds[stats[24]] = 99;
        stats[24]++;
    }


    public void initApp() {
        random = new Random();
        canvas = new GameCanvas(this, this);
        display.setCurrent(canvas);
        backCommand = new Command("", Command.BACK, 1);
        canvas.addCommand(backCommand);
        leftCommand = new Command("", Command.OK, 2);
        canvas.addCommand(leftCommand);
        canvas.start(this);
        canvas.repaint();
        canvas.serviceRepaints();
        canvas.prepareMusic(this);
        loadSoundSetting();
        if (soundOn) {
            restartMusic();
        }
        initGameData();
        paused = false;
    }


    public static synchronized void restartMusic() {
        System.out.println("0");
        try {
            if (bgmPlayer.getState() == Player.PREFETCHED) {
                bgmPlayer.start();
            }
        } catch (Exception e) {
        } finally {
            System.out.println("1");
            if (bgmPlayer == null || bgmPlayer.getState() != Player.STARTED) {
                System.out.println("2");
                try {
                    if (bgmPlayer != null) {
                        bgmPlayer.deallocate();
                        bgmPlayer.close();
                    }
                    bgmPlayer = null;
                    bgmPlayer = Manager.createPlayer("".getClass().getResourceAsStream("/pamela.mid"), "audio/midi");
                    bgmPlayer.prefetch();
                    bgmPlayer.setLoopCount(-1);
                    bgmPlayer.start();
                } catch (Exception ex) {
                }
            }
            musicStarted = true;
        }
    }


    public synchronized void stopMusic() {
        try {
            if (bgmPlayer.getState() == Player.STARTED) {
                bgmPlayer.stop();
            } else if (bgmPlayer.getState() == Player.PREFETCHED) {
                bgmPlayer.deallocate();
                bgmPlayer.close();
                bgmPlayer = null;
                bgmPlayer = Manager.createPlayer("".getClass().getResourceAsStream("/pamela.mid"), "audio/midi");
                bgmPlayer.prefetch();
                bgmPlayer.setLoopCount(-1);
            }
        } catch (Exception e) {
        }
    }


    public void showDialog(int dialogType) {        //内部消息框
        if (dialogForm != null) {
            dialogForm = null;
        }
        dialogForm = new Form("");                   //先【初始化】
        if (dialogType == 0) {
            commandHelp = new Command("返回", Command.BACK, 1);
            commandExit = new Command("确定", Command.OK, 2);
            dialogForm.setTitle("新游戏");
            dialogForm.append(new StringItem("请输入店名(最多8字符)", ""));
            nameField = null;
            nameField = new TextField("", "", 8, TextField.ANY);
            dialogForm.append(nameField);
        } else if (dialogType == 1) {
            commandExit = new Command("", Command.BACK, 1);
            commandHelp = new Command("确定", Command.OK, 2);
            dialogForm.setTitle("消息");
            dialogForm.append("没有保存数据");
        } else if (dialogType == 2) {
            commandHelp = new Command("", Command.BACK, 1);
            commandExit = new Command("确定", Command.OK, 2);
            dialogForm.setTitle("消息");
            dialogForm.append("请输入8个以内字符,不能为空");
        } else if (dialogType == 3) {
            commandHelp = new Command("", Command.BACK, 1);
            commandExit = new Command("确定", Command.OK, 2);
            dialogForm.setTitle("消息");
            dialogForm.append("逗号(,)不能使用");
        }
        dialogForm.addCommand(commandHelp);
        dialogForm.addCommand(commandExit);
        if (Display.getDisplay(this).getCurrent() != dialogForm) {
            Display.getDisplay(this).setCurrent(dialogForm);
        }
    }


    public void handleStateChange() {
        if ((controlPlayer.action == 3) || (controlPlayer.action == 1)) {
            if (dialogMode == 0) {
                stats[5] += 300000;
            } else if (dialogMode == 1) {
            }
            controlPlayer.stop();
            Display.getDisplay(this).setCurrent(canvas);
            return;
        } else {
            if (controlPlayer.action == 2) {
                controlPlayer.stop();
                if (dialogMode == 1) {
                    nextScreen = 17;
                    messageId = 0;
                    menuOpen = 0;
                    category = 0;
                    menuTab = 0;
                    menuRow = 0;
                    screen = 17;
                    cursor = 0;
                    cursorY = 0;
                    lastScreen = 3;
                    autoCloseTimer = 999;
                    inGame = false;
                    resetOnTitle = true;
                }
                Display.getDisplay(this).setCurrent(canvas);
            }
            return;
        }
    }


    protected void startApp() {
        if (!firstStart) {
            forceRedraw = true;
        } else {
            firstStart = false;
        }
        if (paused) {

            splashCanvas = new SplashCanvas(this);
            display = Display.getDisplay(this);
            display.setCurrent(splashCanvas);
            splashCanvas.run();
        } else {
            if (musicStarted && inGame) {
                restartMusic();
            }
            initGameData();
        }
    }


    /** 当输入确定后...
     * 
     * @param c 命令
     * @param d 当前显示框
     */
    public void handleCommand(Command c, Displayable d) {      //当输入确定后...
        System.out.println(Runtime.getRuntime().freeMemory());
        if (!openingDone || d != dialogForm) {
            return;
        }
        if (c == commandHelp) {
            repaintRequest = 1;
            lastScreen = -1;
            Display.getDisplay(this).setCurrent(canvas);
            screen = 17;

        } else if (c.getLabel().equals("确定")) {//比较两个字符串的值是否相等
            if (dialogForm.getTitle().equals("消息")) {
                showDialog(0);
            } else if ((nameField.getString().length() < 1)
                    || nameField.getString().length() > 9) {
                showDialog(2);
            } else if (nameField.getString().indexOf(44) != -1) //检索“半角逗号”  indexof返回第一个查找的字符所在的位置，查找失败返回-1
            {
                showDialog(3);
            } else {
                if (soundOn) {
                    restartMusic();
                }
                if (highScore > 0) {
                    screen = 0;
                    menuOpen = 0;
                    if (leftCommand.getLabel() != "菜单") {
                        canvas.removeCommand(leftCommand);
                        canvas.removeCommand(backCommand);
                        leftCommand = new Command("菜单", Command.BACK, 1);
                        canvas.addCommand(backCommand);
                        canvas.addCommand(leftCommand);
                    }
                } else {
                    prepareMode(3);
                    if (backCommand.getLabel() != "返回") {
                        canvas.removeCommand(leftCommand);
                        canvas.removeCommand(backCommand);
                        backCommand = new Command("返回", Command.BACK, 1);
                        canvas.addCommand(backCommand);
                        leftCommand = new Command("", Command.OK, 2);
                        canvas.addCommand(leftCommand);
                    }
                }
                playerName = nameField.getString();//文本框已输入的内容
                inGame = true;
                Display.getDisplay(this).setCurrent(canvas);
            }
        }
        updateCommands();
    }


    public void drawPanelBody(Graphics gc, int x, int y, int columns, int rows, int bottomShift) {        //绘制整个panel框架
        for (int j = 0; j < rows; j++) {
            gc.drawImage(panelImages[3], x, y + j * 24, Graphics.TOP | Graphics.LEFT);
            gc.drawImage(panelImages[5], x + columns * 4, y + j * 24, Graphics.TOP | Graphics.LEFT);
            for (int k = 0; k < columns - 1; k++) {
                gc.drawImage(panelImages[4], x + 4 + k * 4, y + j * 24, Graphics.TOP | Graphics.LEFT);
            }
        }
        gc.drawImage(panelImages[6], x, y + bottomShift + rows * 24, Graphics.TOP | Graphics.LEFT);
        for (int k = 0; k < columns - 1; k++) {
            gc.drawImage(panelImages[7], x + 4 + k * 4, y + bottomShift + rows * 24, Graphics.TOP | Graphics.LEFT);
        }
        gc.drawImage(panelImages[8], x + columns * 4, y + bottomShift + rows * 24, Graphics.TOP | Graphics.LEFT);
    }


    public void drawHorizontalBar(Graphics gc, int x, int y, int width) {        //横向绘制标题条
        gc.drawImage(panelImages[0], x, y, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < width - 1; i++) {
            gc.drawImage(panelImages[1], x + 4 + i * 4, y, Graphics.TOP | Graphics.LEFT);
        }
        gc.drawImage(panelImages[2], x + width * 4, y, Graphics.TOP | Graphics.LEFT);
    }

    /*
     * Runs a MIDP game whose state lives mostly in static fields shared by the MIDlet and its
     * full-screen GameCanvas. The two image loaders fill static fields and arrays from numbered PNG
     * resources, and prepareMusic prepares a looping MIDI player. start links the canvas to the game,
     * picks the first screen and schedules a RedrawTask every 100 ms. keyPressed is the one input
     * path. While enteringName is set it drives an on-screen name keyboard. Otherwise it turns keys
     * into keyInput codes, reading the soft keys through the current command labels, and passes them
     * to handleInput.
     */


    /**
     * Fills the 4x4 actorSprites grid so that entry [i][j] comes from resource 4*i+j; for example,
     * actorSprites[2][1] is "/9.png". actorSprites and its rows must already be allocated.
     */
    public void loadSpriteImages() {
        try {
            titleImage = Image.createImage("/29.png");
            cursorImage = Image.createImage("/52.png");
            int j, i;

            for (i=0; i<4; i++) {
                if ( i==0 ) {
                    for ( j=0; j<4; j++ ) actorSprites[0][j] = Image.createImage( "/" + j + ".png" );
                }
                if ( i==1 ) {
                    for ( j=0; j<4; j++ ) actorSprites[1][j] = Image.createImage( "/" + (4+j) + ".png" );
                }
                if ( i==2 ) {
                    for ( j=0; j<4; j++ ) actorSprites[2][j] = Image.createImage( "/" + (8+j) + ".png" );
                }
                if ( i==3 ) {
                    for ( j=0; j<4; j++ ) actorSprites[3][j] = Image.createImage( "/" + (12+j) + ".png" );
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * fixtureImages gets ten images from /18.png to /27.png at indices 0 to 9, and panelImages gets
     * nine from /60.png to /68.png, so those arrays need at least 10 and 9 slots. A failure prints
     * the stack trace and leaves the later fields unset.
     */
    public void loadUiImages() {
        try {
            floorImage = Image.createImage("/16.png");
            bannerImage = Image.createImage("/17.png");
            for (int idx = 18; idx <= 27; idx++) {
                fixtureImages[idx - 18] = Image.createImage("/" + idx + ".png");
            }
            slotMarkerImage = Image.createImage("/28.png");
            leftArrowImage = Image.createImage("/30.png");
            rightArrowImage = Image.createImage("/31.png");
            nameEntryImage = Image.createImage("/53.png");
            barImage = Image.createImage("/50.png");
            softKeyBarImage = Image.createImage("/51.png");
            int i;

            for (i=0; i<9; i++) {
                panelImages[i] = Image.createImage( "/" + (i+60) + ".png" );
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public class GameCanvas extends Canvas {

    
        /**
         * Graphics of the current off-screen buffer. It is replaced each time the buffer is
         * recreated.
         */
        Graphics bufferGraphics;

        /**
         * Parity flag. On the title it flips every second frame to bounce the menu marker; on a
         * full floor redraw it follows floorRedrawCount's parity.
         */
        boolean blinkPhase;

        /**
         * Animation counter. Its value mod 8 picks the actor sprite frame, and on the title every
         * second value moves the marker.
         */
        int animPhase;
  
        Font textFont, fontBackup;

            gameshop game;

        String keyboardChars;

            /**
             * keyColumnStep (21) and keyRowStep (20) are the column and row step of the name
             * keyboard cursor.
             */
            int keyboardX, keyboardY, keyColumnStep, keyRowStep;
      
            private final gameshop owner;

        /** 输入的名字长度无效（不在1到8之间）时为 true */
        boolean nameInvalid;

        public GameCanvas(gameshop outer, gameshop midlet) {
                owner = outer;
                animPhase = 0;
            blinkPhase = false;
            // The cursor starts on the top-left key. Keys sit at x = 20, 41, 62, 83, 104, 125, 146
            // and y = 86, 106, 126, 146.
            keyboardX = 20;
            keyboardY = 86;
            keyColumnStep = 21;
            keyRowStep = 20;
            // Keyboard layout read as rows of seven from this string, at offsets 0, 7, 14 and 21.
            keyboardChars = "abcdefghijklmnopqrstuvwxyz.";
            nameInvalid = false;
            this.setFullScreenMode(true);
        }


            public void prepareMusic(gameshop midlet) {
            try {
                    // A loop count of -1 makes the MIDI loop without end. This only prefetches,
                    // and playback is started elsewhere.
                    bgmPlayer = Manager.createPlayer(midlet.getClass().getResourceAsStream("/pamela.mid"), "audio/midi");
                    bgmPlayer.prefetch();
                    bgmPlayer.setLoopCount(-1);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        /**
         * The empty body means commands passed here are never attached to the canvas. Soft-key
         * behaviour depends only on the labels of leftCommand and backCommand, which keyPressed
         * compares.
         */
        public void addCommand(Command command) {
        }


        public void start(gameshop midlet) {
                game = midlet;
                screen = 30;
				lastScreen = -1;

                screen = 17;
                canvasStarted = 1;

                Timer timer = new Timer();
                // The task gets this canvas. The first repaint tick comes at
                // once, then one every 100 ms, on a Timer thread separate from key events.
                timer.schedule(new RedrawTask(this), 0L, 100L);


                // fontBackup holds the same Font object.
                textFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
                fontBackup = textFont;

                canvasStarted = 1;



        }


        public void hideNotify() {
            // The platform calls this when the canvas leaves the screen, so music stops whenever
            // sound is enabled.
            if (soundOn) owner.stopMusic();
        }


        public void keyPressed(int keyCode) {
            if(enteringName) {
                // 名字输入：方向键移动光标，右软键选字，确认键提交
                if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
                    // Moves the cursor up one row and clamps to the top row, y = 86.
                    keyboardY -= keyRowStep;
                    if (keyboardY < 86) {
                        keyboardY = 86;
                    }
                }

                else if (keyCode == -3 || keyCode == Canvas.KEY_NUM4) {
                    keyboardX -= keyColumnStep;
                    if (keyboardX < 20) {
                        keyboardX = 20;
                    }
                }

                else if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
                    // Moves down one row and clamps to the last row, y = 146.
                    keyboardY += keyRowStep;
                    if (keyboardY > 146) {
                        keyboardY = 146;
                    }
                }

                else if (keyCode == -4 || keyCode == Canvas.KEY_NUM6) {
                    // From x = 146 one more step gives 167, which is clamped back to 146.
                    keyboardX += keyColumnStep;
                    if (keyboardX > 146) {
                        keyboardX = 146;
                    }
                }
                // 最后一行最右侧为删除键
                if (keyboardY == 146 && keyboardX > 126) {
                    // On the last row the column at 125 is the delete key, so the cursor may not
                    // pass it.
                    keyboardX = 125;
                }

                if (keyCode == -7) {
                    // Once eight characters are typed, only the delete key still works. The early
                    // return also skips the repaint.
                    if(owner.inputBuffer.length() >= 8) {
                        if(keyboardY == 146 && keyboardX >= 125) {
                            owner.inputBuffer.deleteCharAt(owner.inputBuffer.length() - 1);
                        }
                        return;

                    }

                    // Column index from the cursor. For example, x = 62 gives (62-20)/21 = 2, and
                    // on row y = 106 that picks keyboardChars[7+2], which is 'j'.
                    int charidx = (keyboardX-20)/keyColumnStep;

                    if(keyboardY == 86) {
                        owner.inputBuffer.append(keyboardChars.charAt(charidx));

                    }

                    else if(keyboardY == 106) {
                        owner.inputBuffer.append(keyboardChars.charAt(7+charidx));
                    }

                    else if(keyboardY == 126) {
                        owner.inputBuffer.append(keyboardChars.charAt(14+charidx));
                    }

                    else if(keyboardY == 146) {
                        if(keyboardX >= 125) {
                            // Delete does nothing on an empty buffer.
                            if(owner.inputBuffer.length() > 0) {
                                owner.inputBuffer.deleteCharAt(owner.inputBuffer.length() - 1);
                            }
                        }
                        else {
                            owner.inputBuffer.append(keyboardChars.charAt(21+charidx));
                        }
                    }
                    System.out.println("nameString "+owner.inputBuffer.toString());

                }
                if (keyCode == -6 || keyCode == -5 || keyCode ==  Canvas.KEY_NUM5) {
                    // A name must have 1 to 8 characters. Otherwise nameInvalid is set and the
                    // method returns without leaving name entry or repainting.
                    if(owner.inputBuffer.length() >= 1 && owner.inputBuffer.length() <= 8) {
                        nameInvalid = false;
                    }
                    else {
                        nameInvalid = true;
                        return;
                    }
                    if (soundOn) restartMusic();
                    // A positive highScore goes straight to screen 0. Otherwise prepareMode(3)
                    // chooses the next mode, and each branch sets the command labels that later
                    // key handling depends on.
                    if(gameshop.highScore > 0) {
                        screen = 0;
                        menuOpen = 0;

                        if(owner.leftCommand.getLabel() != "菜单") {
                            owner.canvas.removeCommand(owner.leftCommand);
                            owner.canvas.removeCommand(owner.backCommand);

                            owner.leftCommand = new Command("菜单", Command.BACK, 1);

                            owner.canvas.addCommand(owner.backCommand);
                            owner.canvas.addCommand(owner.backCommand);
                        }
                    }
                    else {
                        owner.prepareMode(3);
                        if(owner.backCommand.getLabel() != "返回") {
                            owner.canvas.removeCommand(owner.leftCommand);
                            owner.canvas.removeCommand(owner.backCommand);
                        
                            owner.backCommand = new Command("返回", Command.BACK, 1);

                            owner.canvas.addCommand(owner.backCommand);

                            owner.leftCommand = new Command("", Command.OK, 2);

                            owner.canvas.addCommand(owner.leftCommand);
                        }
                    }

                    playerName = owner.inputBuffer.toString();
                    inGame = true;
              
                    // Clearing this flag ends name entry, so later keys take the game path below.
                    enteringName = false;
                }
                repaint();
                return;
            }

            // Game keys are handled only while keysEnabled is set, canvasStarted is at least 1 and
            // saveInProgress is 0. Key code 0 is ignored.
            if (owner.keysEnabled) {
                if (keyCode == 0) {
                    return;
                }
                if (canvasStarted >= 1) {
                    if (saveInProgress == 0) {

                        keyInput = 0;
                        if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) keyInput = 1;
                        if (keyCode == -4 || keyCode == Canvas.KEY_NUM6) keyInput = 2;
                        if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) keyInput = 3;
                        if (keyCode == -3 || keyCode == Canvas.KEY_NUM4) keyInput = 4;
                        // The select key's 7 is replaced in the soft-key block below, where -5 and
                        // KEY_NUM5 are treated like the left soft key.
                        if (keyCode == -5 || keyCode == Canvas.KEY_NUM5) keyInput = 7;
                        if (keyCode == Canvas.KEY_NUM1) keyInput = 8;
                        if (keyCode == Canvas.KEY_NUM7) keyInput = 9;

                        // 软键与确认键按当前命令标签决定含义
                        if (keyCode == -6 || keyCode == -7 || keyCode == -5 || keyCode ==  Canvas.KEY_NUM5) {
                        keyInput = 0;

                        if(keyCode == -6 || keyCode == -5 || keyCode == Canvas.KEY_NUM5) {
                            // By default the left soft key and select give 5. They give 7 when the
                            // left label is "确定", and 6 for a "菜单" label or for stage 5 with a
                            // "退出" back label.
                            keyInput = 5;
                            if (owner.leftCommand.getLabel().equals("确定")) keyInput = 7;
                            if (owner.leftCommand.getLabel().equals("菜单") || (gameshop.cursorY == 5 && owner.backCommand.getLabel().equals("退出")))
                                keyInput = 6;

                        } else if (keyCode == -7 && !owner.leftCommand.getLabel().equals("菜单") &&
                                   !owner.backCommand.getLabel().equals("退出")) {
                            keyInput = 6;
                        }

                        else if (keyCode == -7 && owner.leftCommand.getLabel().equals("菜单") && owner.backCommand.getLabel().equals("返回")) {
                            // When a menu is open with "返回" as the back label, the right soft key
                            // gives 999 and resets category to 0.
                            keyInput = 999;
                            category = 0;
                        }
                        }

                        autoCloseTimer = 999;
                        // Every accepted key sets autoCloseTimer and calls handleInput. A result of 7
                        // also resets the game afterwards.
                        owner.handleInput();

                        if (keyInput == 7) {
                            owner.updateCommands();
                        }

                        listDrawn = 0;
                        if (screen == 0 && category == 1) {
                            // Sets stats[30] to 1 whenever a key is handled on screen 0 with
                            // category 1.
                            stats[30] = 1;
                        }
                        repaint();
                    }
                }
            }

            // Screens 4 and 100 return to screen 0 and reset the game on the right soft key. This
            // is checked even after the game path above has run.
            if (screen == 4) {
                if (keyCode == -7) {
                    screen = 0;
                    menuOpen = 0;
                    owner.updateCommands();
                }
            }
            else if (screen == 100 && keyCode == -7) {
                screen = 0;
                menuOpen = 0;
                owner.updateCommands();
            }

            // While an exit is pending and the left label is "退出", any key sets dirtyFlagA, puts
            // elapsedMillis at 31000 and sets titleMode to 3.
            if(owner.exitPending) {
                if(owner.leftCommand.getLabel().equals("退出")) {
                    owner.dirtyFlagA = true;
                    owner.elapsedMillis = 31000;
                    owner.exitPending = false;
                    titleMode = 3;
                }
            }
            // The same effect is reached with the select key (-5) once more than 5000 ms have
            // passed, but only when bonus mode is off and keysEnabled is clear.
            if (!owner.openingDone && owner.elapsedMillis > 5000) {

                if(keyCode == 0) {
                    return;
                }
                if (canvasStarted >= 1) {
                    if(saveInProgress == 0) {
                        if (!owner.keysEnabled && keyCode == -5) {
                            owner.dirtyFlagA = true;
                            owner.elapsedMillis = 31000;
                            owner.exitPending = false;
                            titleMode = 3;
                        }
                    }
                }
            }
        }

        /*
         * Paints every screen of a shop-management game from state held in static fields of the MIDlet
         * class. The nested canvas's paint method first checks two early-exit overlays: a busy fill and a
         * name-entry screen. It then branches on the static screen code. Code 17 draws the title menu.
         * Every other code repaints a base view when needed, which is either the shop floor or a scrolling
         * product list, then draws the top bar and whichever dialog that code selects on top of it. Game
         * logic elsewhere updates the statics such as screen, cursor, stats and the product tables, and
         * the next repaint reads them. paint also writes some of that state itself (lastScreen, listDrawn,
         * listUnderDialog, stats[30], forceRedraw), so the order of repaints matters. Panels, money formatting and
         * resets come from helpers on the owning MIDlet.
         */


        /**
         * Draws one full frame from the shared state, in layers. First the busy fill and the
         * name-entry early return, then the title or the base view, then the top bar, then the
         * dialog for the current screen, and last the soft keys. Any exception ends the frame
         * where it occurs: the catch swallows it, so stats[30] is not cleared, but forceRedraw still
         * is.
         */
        protected void paint(Graphics g)
        {
            g.setFont(textFont);
            try
            {
                // The 1 ms sleep can throw InterruptedException, which the surrounding catch
                // swallows along with the rest of the frame.
                Thread.sleep(1L);
                // The fill covers the full 176 × 220 canvas, but drawing goes on afterwards, so
                // the later layers of the frame are painted over it.
                if (busy)
                    switch (busyStyle)
                    {
                    case 2:
                        g.setColor(0xffffff);
                        g.fillRect(0, 0, 176, 220);
                        break;

                    case 3:
                        g.setColor(0x0);
                        g.fillRect(0, 0, 176, 220);
                        g.setColor(0xffffff);
                        g.drawString("\u8BF7\u7A0D\u7B49...", 65, 85, Graphics.TOP | Graphics.LEFT);
                        break;
                    }
                // Name entry takes over the whole frame. Nothing else is drawn, and because of the
                // return below, stats[30] and forceRedraw keep their values.
                if (enteringName)
                {
                    g.drawImage(nameEntryImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    g.setColor(0x0);
                    g.drawString("\u786E\u5B9A", 3, 205, Graphics.BOTTOM | Graphics.LEFT);
                    g.drawString("\u9009\u62E9", 173, 205, Graphics.BOTTOM | Graphics.RIGHT);
                    g.setColor(0x0);
                    if (owner.inputBuffer != null)
                        g.drawString(owner.inputBuffer.toString(), 15, 52,
                            Graphics.TOP | Graphics.LEFT);
                    g.setColor(0xffff00);
                    // A 14 × 14 rounded box around the selected character cell. It starts 1 px
                    // left of keyboardX and 6 px above keyboardY.
                    g
                        .drawRoundRect(keyboardX - 1, keyboardY - 1 - 5, 14,
                        14, 2, 2);
                    // Shown while nameInvalid is set. The literal's format hints at a length rule,
                    // but this method does not check the text itself.
                    if (nameInvalid)
                    {
                        g.setColor(0xff0000);
                        g.drawString("\u8BF7\u8F93\u51651--8\u4E2A\u5B57\u6BCD",
                            10, 174, Graphics.BOTTOM | Graphics.LEFT);
                    }
                    // Returning inside the try skips the final stats[30] reset and the forceRedraw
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
                    if (titleMode == 1)
                    {
                        g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    }
                    // Mode 2 hands over: after updateCommands, screen becomes 0, so the next frame
                    // takes the main-view branch with a full redraw.
                    if (titleMode == 2)
                    {
                        owner.updateCommands();
                        nextScreen = 17;
                        messageId = 0;
                        screen = 0;
                        lastScreen = 0;
                        autoCloseTimer = 100;
                    }
                    // Mode 3 rewrites the same title state on every frame and calls updateCommands
                    // each time, so changes made to these fields between frames do not survive
                    // while it stays active.
                    if (titleMode == 3)
                    {
                        // Guarded by the flag, so initNewGame runs once per raise of resetOnTitle,
                        // not on every frame.
                        if (resetOnTitle)
                        {
                            owner.initNewGame();
                            resetOnTitle = false;
                        }
                        screen = 17;
                        menuOpen = 0;
                        infoPage = 0;
                        nextScreen = 17;
                        messageId = 0;
                        lastScreen = 17;
                        autoCloseTimer = 0;
                        g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                        owner.updateCommands();
                        // Title text sits 2 px lower than a yOffset of 0 would place it. The value
                        // persists into later screens until changed.
                        yOffset = 2;
                        animPhase++;
                        // The marker moves only on even frames, so it bounces half as often as
                        // paint is called.
                        if (animPhase % 2 == 0)
                        {
                            int nOffset = 1;

                            // nOffset alternates between +1 and -1, so the upper marker rises and
                            // the lower one falls by one pixel in opposite directions each step.
                            if (blinkPhase)
                            {
                                nOffset = -1;
                            }
                            blinkPhase = !blinkPhase;

                            // Each copy is clipped to an 11 × 12 window. The first is drawn 11 px
                            // left of its window, so the window shows a different part of
                            // cursorImage than the second copy.
                            g.setClip(82, 165 + nOffset, 11, 12);
                            g.drawImage(cursorImage, 71, 169 + nOffset,
                                Graphics.TOP | Graphics.LEFT);
                            g.setClip(82, 195 - nOffset, 11, 12);
                            g.drawImage(cursorImage, 82, 195 - nOffset,
                                Graphics.TOP | Graphics.LEFT);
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
                            // TOP|HCENTER anchoring. Entry 3 adds the current sound state to
                            // its text.
                            if (gameshop.cursorY == 0)
                                g
                                    .drawString(labels[47],
                                    88 + outlineDx[i], 190 + yOffset
                                    + outlineDy[i], Graphics.TOP | Graphics.HCENTER);
                            else if (gameshop.cursorY == 1)
                                g
                                    .drawString(labels[48],
                                    88 + outlineDx[i], 190 + yOffset
                                    + outlineDy[i], Graphics.TOP | Graphics.HCENTER);
                            else if (gameshop.cursorY == 2)
                                g.drawString("\u6E38\u620F\u5E2E\u52A9",
                                    88 + outlineDx[i], 190 + yOffset
                                    + outlineDy[i], Graphics.TOP | Graphics.HCENTER);
                            else if (gameshop.cursorY == 3)
                                g.drawString("\u58F0\u97F3\uFF1A"
                                    + ((soundOn) ? "\u5F00" : "\u5173"),
                                    88 + outlineDx[i], 190 + yOffset
                                    + outlineDy[i], Graphics.TOP | Graphics.HCENTER);
                            else if (gameshop.cursorY == 4)
                                g.drawString("\u91D1\u5E93\u4E00\u89C8",
                                    88 + outlineDx[i], 190 + yOffset
                                    + outlineDy[i], Graphics.TOP | Graphics.HCENTER);
                            else if (gameshop.cursorY == 5)
                                g.drawString("\u9000\u51FA\u6E38\u620F",
                                    88 + outlineDx[i], 190 + yOffset
                                    + outlineDy[i], Graphics.TOP | Graphics.HCENTER);

                        }
                    }
                }
                else
                {
                    // listUnderDialog only survives into screen 15. On every other screen it is cleared
                    // here, before the list can set it again.
                    if (listUnderDialog && screen != 15)
                    {
                        listUnderDialog = false;
                    }

                    // The base view is redrawn when screen is not 3 and the screen is 0 or 6 or
                    // has changed since the last frame. Otherwise it is skipped, and dialogs draw
                    // their lower layers only when forceRedraw asks for drawShopScene or
                    // drawItemList.
                    if (screen != 3
                        && (screen == 0 || screen == 6 || screen != lastScreen))
                    {
                        autoCloseTimer = 100;
                        // Shop floor for category 0. forceRedraw also forces it, so a forced redraw
                        // draws the floor even when the list is active.
                        if (category == 0 || forceRedraw)
                        {
                            // Rebuilding the buffer allocates a new 176 × 91 image each time, so
                            // the rebuild waits for rebuildFloor == 1 or forceRedraw.
                            if (rebuildFloor == 1 || forceRedraw)
                            {
                                rebuildFloor = 0;

                                floorBuffer = Image.createImage(176, 91);

                                bufferGraphics = floorBuffer.getGraphics();
                                // Drawn 22 px up so that buffer row 0 shows background row 22; the
                                // buffer is later placed at screen y 23.
                                bufferGraphics.drawImage(floorImage, 0,
                                    -22, Graphics.TOP | Graphics.LEFT);

                                // Slots 0..2 are baked into the buffer, each nudged further right
                                // by 8 px and further down by 5 px per slot. Slot 0 moves (-8, -5)
                                // and slot 2 moves (+8, +5), on top of posX + 40 and posY + 7.
                                for (int i = 0; i <= 2; i++)
                                {

                                    if (slotTypes[i] >= 0)
                                    {
                                        bufferGraphics.drawImage(fixtureImages[slotTypes[i]],
                                            posX[i] + 40 + (i - 1) * 8,
                                            posY[i] + 7 + (i - 1) * 5,
                                            Graphics.TOP | Graphics.LEFT);
                                        System.out.println("4226");
                                    }
                                }
                                // Slots 11 down to 8 are baked in reverse order, so lower-numbered
                                // slots end up on top. Each sits 2 px left of and 32 px above its
                                // screen slot position.
                                for (int i = 11; i >= 8; i--)
                                {
                                    if (slotTypes[i] >= 0)
                                    {
                                        bufferGraphics.drawImage(fixtureImages[slotTypes[i]],
                                            slotX[i] - 2, slotY[i] - 32,
                                            Graphics.TOP | Graphics.LEFT);
                                        System.out.println("4235");
                                    }
                                }
                            }
                            // The buffer covers screen rows 23..113, and the banner is drawn over
                            // it from row 92.
                            g.drawImage(floorBuffer, 0, 23, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(bannerImage, 0, 92, Graphics.TOP | Graphics.LEFT);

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

                            // floorRedrawCount only rises on full floor redraws, so blinkPhase flips once
                            // per such redraw.
                            owner.floorRedrawCount++;

                            if (owner.floorRedrawCount % 2 == 1)
                            {
                                blinkPhase = true;
                            }
                            else
                            {
                                blinkPhase = false;
                            }
                            // Actors animate only while the back command's label differs from the
                            // compared literal; under that label animPhase stops and the sprites
                            // hold their frame.
                            if (!owner.backCommand.getLabel().equals(
                                "\u8FD4\u56DE"))
                            {
                                animPhase++;
                            }

                            // Entries are drawn in sorted order, back to front: slot items first
                            // where they sort higher, actors interleaved by depth.
                            for (int i = 0; i <= 14; i++)
                            {
                                // Slot entries draw only when their item type is non-negative, and
                                // use the bottom-left anchor 15 px below the slot point.
                                if (drawOrder[i] <= 13)
                                {
                                    if (slotTypes[drawOrder[i]] >= 0)
                                    {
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

                                        g.drawImage(fixtureImages[slotTypes[drawOrder[i]]],
                                            drawX, drawY + 15,
                                            Graphics.BOTTOM | Graphics.LEFT);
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
                                        owner.actorDrawX = posX[drawOrder[i]] * 120 / 90;
                                        owner.actorDrawY = posY[drawOrder[i]] * 130 / 85;
                                        owner.auxValue =
                                            actors[7][drawOrder[i] - 14];

                                        // The 16 × 22 clip starts 2 px above actorDrawY and limits the
                                        // sprite sheet to one frame. Shifting the image left below
                                        // picks the second or third 16-px frame.
                                        g.setClip(owner.actorDrawX, owner.actorDrawY - 2, 16, 22);
                                        // Pick the animation frame from the sprite strip
                                        switch (animPhase % 8)
                                        {
                                        case 2:
                                        case 3:
                                            owner.actorDrawX -= 16;
                                            break;
                                        case 6:
                                        case 7:
                                            owner.actorDrawX -= 32;
                                            break;
                                        }
                                        // The actorSprites row comes from actors[11] and the column
                                        // from actors[7], both indexed by the entry value minus
                                        // 14.
                                        g
                                            .drawImage(
                                            actorSprites[actors[11][drawOrder[i] - 14]][actors[7][drawOrder[i]
                                            - 14]], owner.actorDrawX,
                                            owner.actorDrawY - 2, Graphics.TOP | Graphics.LEFT);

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
                                g.drawImage(slotMarkerImage,
                                    slotX[selectedSlot] - 8,
                                    slotY[selectedSlot] + 15, Graphics.BOTTOM | Graphics.LEFT);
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
                                            2 + outlineDx[i], 39
                                            + outlineDy[i] + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                                    }
                                    else
                                    {
                                        g.drawString("PM" + (stats[3] - 12)
                                            + ":00", 2 + outlineDx[i], 39
                                            + outlineDy[i] + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                                    }
                                    // Optional status strings appear only on the plain main view,
                                    // not while a menu or dialog is open.
                                    if (screen == 0 && menuOpen == 0)
                                    {
                                        // Each string is right-aligned to x 169 using its
                                        // textFont width, plus the outline offset.
                                        if (statusTimers[0] > 0)
                                        {
                                            g
                                                .drawString(statusTexts[0],
                                                169
                                                - textFont.stringWidth(statusTexts[0])
                                                + outlineDx[i],
                                                42 + outlineDy[i] + yOffset,
                                                Graphics.BOTTOM | Graphics.LEFT);
                                        }
                                        if (statusTimers[2] > 0)
                                        {
                                            g
                                                .drawString(statusTexts[2],
                                                169
                                                - textFont.stringWidth(statusTexts[2])
                                                + outlineDx[i],
                                                60 + outlineDy[i] + yOffset,
                                                Graphics.BOTTOM | Graphics.LEFT);
                                        }
                                        if (statusTimers[1] > 0)
                                        {
                                            g
                                                .drawString(statusTexts[1],
                                                2 + outlineDx[i],
                                                180 + outlineDy[i] + yOffset,
                                                Graphics.BOTTOM | Graphics.LEFT);
                                        }
                                    }
                                }
                            }
                        }
                        // Product list view for category 1 or 2. It also marks listUnderDialog, so
                        // screen 15 knows a list sits underneath.
                        if (category == 1 || category == 2)
                        {
                            listUnderDialog = true;
                            // The panel and names are drawn only when listDrawn is 0 or forceRedraw
                            // is set. listDrawn goes back to 0 at the top bar on each frame whose
                            // screen is not 3.
                            if (listDrawn == 0 || forceRedraw)
                            {
                                // Panel 147 × 139, then the category title from label 50 or 51.
                                owner.drawPanel(g, 147, 139, 0);
                                g.setColor(0, 0, 0);
                                g.drawString(labels[49 + category], 50, 39
                                    + yOffset,
                                    Graphics.BOTTOM | Graphics.LEFT);
                                g.drawImage(rightArrowImage, 143, 29, Graphics.TOP | Graphics.LEFT);
                                g.drawImage(leftArrowImage, 25, 29, Graphics.TOP | Graphics.LEFT);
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
                                // listTop, pinned at 118 once listTop + 5 >= 10. With 6 or fewer
                                // entries the thumb fills the track.
                                if (stats[24] > 6)
                                {
                                    if (listTop + 5 >= stats[24] - 1)
                                    {
                                        g.fillRect(13, 130 - 74
                                            / (stats[24] - 5), 5,
                                            10 + 74 / (stats[24] - 5));

                                    }
                                    else
                                    {
                                        g.fillRect(13, 59 + 74
                                            / (stats[24] - 5) * listTop, 5,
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
                                if (itemIds[listTop + listRow] != 99)
                                {
                                    if (itemIds[listTop + listRow] >= 0)
                                        g
                                            .fillRect(
                                            23,
                                            64
                                            + owner.highlightOffset
                                            + listRow
                                            * 17 - 12,
                                            textFont
                                            .stringWidth(productNames[itemIds[listTop
                                            + listRow]]), 16);
                                }
                                else
                                {
                                    g
                                        .fillRect(
                                        23,
                                        63
                                        + owner.highlightOffset
                                        + listRow
                                        * 17 - 12, 66,
                                        17);
                                }
                                g.setColor(0, 0, 0);
                                // Up to six names at 17-px steps starting at y 68. Reaching 99
                                // draws label 63 in that row and stops the loop.
                                for (int i = 0; i <= 5; i++)
                                {
                                    if (itemIds[listTop + i] >= 0)
                                    {
                                        if (itemIds[listTop + i] == 99)
                                        {
                                            g.drawString(labels[63], 23, 68
                                                + i * 17
                                                + yOffset,
                                                Graphics.BOTTOM | Graphics.LEFT);
                                            break;
                                        }
                                        else
                                        {
                                            g.setColor(0, 0, 0);
                                            g
                                                .drawString(productNames[itemIds[listTop
                                                + i]], 23, 68
                                                + i * 17
                                                + yOffset,
                                                Graphics.BOTTOM | Graphics.LEFT);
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
                                if (itemIds[listTop + i] >= 0)
                                {
                                    if (itemIds[listTop + i] == 99)
                                    {
                                        break;
                                    }
                                    else
                                    {
                                        g.setColor(255, 219, 0);
                                        // Odd saleHighlights values get a 20 × 17 yellow cell behind the
                                        // number; even values do not.
                                        if (saleHighlights[listTop + i] % 2 == 1)
                                        {
                                            g.fillRect(130, 50 + i * 17, 20,
                                                17);
                                        }
                                        g.setColor(0, 0, 0);
                                        // Category 1 reads productData row 1 and category 2 row 10
                                        // (1 + category × 9 - 9). Each value is centred on x 140.
                                        g
                                            .drawString(productData[1 + category
                                            * 9 - 9][itemIds[listTop
                                            + i]] + "",
                                            140
                                            - textFont
                                            .stringWidth(productData[1
                                            + category * 9 - 9][itemIds[listTop
                                            + i]]
                                            + "") / 2,
                                            67 + i * 17
                                            + yOffset,
                                            Graphics.BOTTOM | Graphics.LEFT);
                                        // Copies the flag for the visible row, so drawnHighlights[0]
                                        // always belongs to the top visible row.
                                        drawnHighlights[i] = saleHighlights[listTop + i];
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
                    if (screen == 0 && menuOpen != 0)
                    {
                        g.drawImage(barImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                        // Each tab value draws the tab highlight, the drop-down box and its rows,
                        // with the row highlight at 25 + menuRow × 18.
                        if (menuTab == 0)
                        {
                            g.fillRect(3, 1 + owner.highlightOffset, 34, 17);
                            g.setColor(231, 228, 220);
                            g.fillRect(0, 23, 70, 40);
                            g.setColor(141, 202, 32);
                            g
                                .fillRect(1, 25 + owner.highlightOffset
                                + menuRow * 18, 69, 17);
                            g.setColor(0, 0, 0);
                            g.drawRect(0, 23, 69, 40);
                            g
                                .drawString(labels[64], 3, 42
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(labels[66], 3, 60
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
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
                                + menuRow * 18, 69, 17);
                            g.setColor(0, 0, 0);
                            g.drawRect(34, 25, 69, 92);
                            g
                                .drawString(labels[67], 38, 42
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(labels[68], 38, 60
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(labels[69], 38, 78
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(labels[70], 38, 96
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString("\u77ED\u4FE1\u8D2D\u4E70", 38, 114
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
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
                                + menuRow * 18, 69, 17);
                            g.setColor(0, 0, 0);
                            g.drawRect(69, 23, 69, 76);
                            g
                                .drawString(labels[71], 74, 42
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(labels[72], 74, 60
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[73], 74, 78
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(labels[74], 74, 96
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(128, 128, 128);
                            g.drawRect(69, 23, 70, 77);
                        }
                        // One-row drop-down, so its highlight ignores menuRow.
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
                                    Graphics.BOTTOM | Graphics.LEFT);
                            else
                            {
                                g.drawString("\u58F0\u97F3\uFF1A\u5173", 108, 40
                                    + yOffset,
                                    Graphics.BOTTOM | Graphics.LEFT);
                            }
                            g.setColor(128, 128, 128);
                            g.drawRect(104, 23, 70, 20);
                        }
                        // Right-most drop-down. Its text is right-aligned to x 172 (BOTTOM|RIGHT), so
                        // it stays inside the screen.
                        if (menuTab == 4)
                        {
                            g.fillRect(138, 1 + owner.highlightOffset, 36, 17);
                            g.setColor(231, 228, 220);
                            g.fillRect(139, 23, 36, 41);
                            g.setColor(141, 202, 32);
                            g
                                .fillRect(138, 25 + owner.highlightOffset
                                + menuRow * 18, 36, 17);
                            g.setColor(0, 0, 0);
                            g.drawRect(138, 23, 36, 40);
                            g.drawString(labels[76], 172, 42 + yOffset, Graphics.BOTTOM | Graphics.RIGHT);
                            g
                                .drawString(labels[49], 172, 60 + yOffset, Graphics.BOTTOM | Graphics.RIGHT);
                            g.setColor(128, 128, 128);
                            g.drawRect(138, 23, 35, 41);
                        }
                        // Tab captions 35 px apart, drawn over the bar after any drop-down.
                        g.setColor(0, 0, 0);
                        g
                            .drawString("\u7CFB\u7EDF", 3, 18
                            + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString("\u884C\u4E3A", 38, 18
                            + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString("\u4FE1\u606F", 73, 18
                            + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString("\u8BBE\u7F6E", 108, 18
                            + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString("\u5E2E\u52A9", 143, 18
                            + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                    }
                    else
                    {
                        g.drawImage(barImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                        g.setColor(0, 0, 0);
                        // Month from stats[1] and week from stats[2] at the left.
                        g.drawString(stats[1] + "\u6708 \u7B2C" + stats[2]
                            + "\u5468", 4, 18 + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                        // Cash from stats[5] is right-aligned to x 172 using formatMoney's output
                        // width.
                        g
                            .drawString(
                            "" + owner.formatMoney(stats[5]),
                            172 - textFont.stringWidth("" + owner.formatMoney(stats[5])),
                            18 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                    }

                    // Paged text: a header with cursor + 1 out of pageCount, left and right images,
                    // and six lines per page.
                    if (screen == 2)
                    {
                        if (forceRedraw)
                        {
                            // The layer below this dialog is drawn only when forceRedraw is set;
                            // otherwise the dialog is drawn over the previous frame's content.
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 150, 125, 0);
                        g
                            .drawString(labels[84] + (cursor + 1) + "/"
                            + pageCount, 58, 46 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawImage(leftArrowImage, 23, 34, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(rightArrowImage, 142, 34, Graphics.TOP | Graphics.LEFT);
                        for (int i = 0; i < 6; i++)
                        {
                            if (cursor <= 6)
                            {
                                g
                                    .drawString(labels[1 + cursor * 6
                                    + i], 23, 70 + 17 * i
                                    + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            }
                            else
                            {
                                g
                                    .drawString(labels[359 + (cursor - 7)
                                    * 6 + i], 23, 70 + 17
                                    * i + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            }
                        }
                    }
                    // Credits panel with labels 78 and 80..82 centred on x 88 through TOP|HCENTER
                    // anchoring.
                    if (screen == 100)
                    {

                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 176, 156, 0);
                        g.setColor(0, 0, 0);
                        g.drawString(labels[85], 72, 29 + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u7248\u6743\u6240\u6709", 88
                            - textFont.stringWidth("\u7248\u6743\u6240\u6709") / 2,
                            51 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(
                            "\u793A\u4F8B\u6E38\u620F\u516C\u53F8",
                            88
                            - textFont.stringWidth("\u793A\u4F8B\u6E38\u620F\u516C\u53F8") / 2,
                            68 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(labels[78], 88, 95 + yOffset,
                            Graphics.TOP | Graphics.HCENTER);
                        g
                            .drawString(labels[80], 88, 112 + yOffset,
                            Graphics.TOP | Graphics.HCENTER);
                        g
                            .drawString(labels[81], 88, 129 + yOffset,
                            Graphics.TOP | Graphics.HCENTER);
                        g
                            .drawString(labels[82], 88, 146 + yOffset,
                            Graphics.TOP | Graphics.HCENTER);
                        g
                            .drawString("wap.gamestudio.example", 88, 163
                            + yOffset, Graphics.TOP | Graphics.HCENTER);
                    }
                    // screen 3 is never treated as a base-view change, so each page draws titleImage
                    // itself as its background.
                    if (screen == 3)
                    {
                        if (infoPage == 0)
                        {
                            g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                            owner.drawPanel(g, 176, 156, 0);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[85], 72, 29 + yOffset,
                                Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString("\u7248\u6743\u6240\u6709", 88
                                - textFont.stringWidth("\u7248\u6743\u6240\u6709") / 2,
                                51 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(
                                "\u793A\u4F8B\u6E38\u620F\u516C\u53F8",
                                88
                                - textFont.stringWidth("\u793A\u4F8B\u6E38\u620F\u516C\u53F8") / 2,
                                68 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[78], 88, 95
                                + yOffset, Graphics.TOP | Graphics.HCENTER);
                            g.drawString(labels[80], 88, 112
                                + yOffset, Graphics.TOP | Graphics.HCENTER);
                            g.drawString(labels[81], 88, 129
                                + yOffset, Graphics.TOP | Graphics.HCENTER);
                            g.drawString(labels[82], 88, 146
                                + yOffset, Graphics.TOP | Graphics.HCENTER);
                            g.drawString("wap.gamestudio.example", 88, 163
                                + yOffset, Graphics.TOP | Graphics.HCENTER);
                        }
                        else if (infoPage == 1)
                        {
                            // Same two-range page-to-label mapping as screen 2, indexed by
                            // helpPage, with a fixed total of 10 pages.
                            g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                            owner.drawPanel(g, 150, 125, 0);
                            g
                                .drawString(labels[84]
                                + (helpPage + 1) + "/"
                                + "10", 58, 46
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawImage(leftArrowImage, 23, 34, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(rightArrowImage, 142, 34, Graphics.TOP | Graphics.LEFT);
                            for (int i = 0; i < 6; i++)
                            {
                                if (helpPage <= 6)
                                {
                                    g
                                        .drawString(labels[1 + helpPage
                                        * 6 + i], 23, 70
                                        + 17 * i + yOffset,
                                        Graphics.BOTTOM | Graphics.LEFT);
                                }
                                else
                                {
                                    g
                                        .drawString(labels[359
                                        + (helpPage - 7) * 6 + i],
                                        23, 70 + 17 * i
                                        + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                                }
                            }
                        }
                        else if (infoPage == 2)
                        {
                            g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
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
                                        * i, Graphics.BOTTOM | Graphics.LEFT);
                                }
                                if (i == 1)
                                {
                                    g
                                        .drawString(
                                        title,
                                        88
                                        - textFont.stringWidth(title)
                                        / 2,
                                        73 + yOffset + 18
                                        * i, Graphics.BOTTOM | Graphics.LEFT);
                                }
                                if (i == 2)
                                {
                                    g
                                        .drawString(
                                        "\u73B0\u6709\u8D44\u91D1", 60,
                                        73 + yOffset + 18
                                        * i, Graphics.BOTTOM | Graphics.LEFT);
                                }
                                if (i == 3)
                                {
                                    g
                                        .drawString(money, 60, 73
                                        + yOffset + 18
                                        * i, Graphics.BOTTOM | Graphics.LEFT);
                                }
                            }
                        }
                        else if (infoPage == 3)
                        {
                            g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                            owner.drawPanel(g, 140, 115, -19);
                            g.setColor(0, 0, 0);
                            g
                                .drawString("\u8BBE\u7F6E", 72, 51
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            // The text chosen here is the opposite of the title-menu choice for
                            // the same soundOn value.
                            if (soundOn)
                                g
                                    .drawString("\u58F0\u97F3 \uFF1A\u5173", 55,
                                    99 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            else
                            {
                                g
                                    .drawString("\u58F0\u97F3 \uFF1A\u5F00", 55,
                                    99 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            }
                            // backToTitle sends control back to the title menu on the next frame, with
                            // infoPage reset to its first page.
                            if (backToTitle)
                            {
                                screen = 17;
                                menuOpen = 0;
                                infoPage = 0;
                                backToTitle = false;
                            }
                        }
                        else if (infoPage == 4)
                        {
                            g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                            owner.drawPanel(g, 140, 115, -19);
                            g.setColor(0, 0, 0);
                            g
                                .drawString("\u5E2E\u52A9", 72, 51
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(141, 202, 32);
                            // Help highlight, 132 × 15, moves 18 px per helpChoice step over the
                            // two rows drawn below.
                            g.fillRect(22, 67 + owner.highlightOffset
                                + helpChoice * 18, 132, 15);
                            g.setColor(0, 0, 0);
                            g.drawString("\u73A9\u6CD5", 72, 85, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString("\u5173\u4E8E", 72, 103, Graphics.BOTTOM | Graphics.LEFT);
                        }
                    }
                    // Single-button notice: a centred title, two label lines and a literal
                    // thickened by boldLevel.
                    if (screen == 4)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 140, 76, -19);
                        g.setColor(0, 0, 0);
                        g
                            .drawString(labels[87], 88
                            - textFont.stringWidth(labels[87]) / 2, 70
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(labels[88], 28, 88 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(labels[89], 28, 106 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        // Each pass redraws the literal one pixel further right, so boldLevel =
                        // 2 gives three overlapping copies.
                        for (int i = 0; i <= boldLevel; i++)
                        {
                            g
                                .drawString("\u975E\u5E38", 110 + i, 106 + yOffset,
                                Graphics.BOTTOM | Graphics.LEFT);
                        }
                        g.setColor(141, 202, 32);
                        g.fillRect(72, 109 + owner.highlightOffset, 30, 18);
                        g.setColor(0, 0, 0);
                        g.drawString("\u51B3\u5B9A", 72, 126 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                    }
                    // Two-choice speed dialog. The highlight sits at x 54 for cursor 0 and x 90
                    // for cursor 1, over the two words of the first line.
                    if (screen == 5)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 140, 130, -19);
                        g.setColor(0, 0, 0);
                        g.drawString("\u901F\u5EA6\u8C03\u8282", 55, 44 + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                        g.setColor(141, 202, 32);
                        g.fillRect(54 + 36 * cursor, 47 + owner.highlightOffset, 30,
                            17);
                        g.setColor(0, 0, 0);
                        g.drawString("\u9AD8\u901F \u666E\u901A", 54, 64 + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u9AD8\u901F\u65F6\u6709\u65F6", 36,
                            81 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u4F1A\u51FA\u73B0\u95EE\u9898", 36,
                            98 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u6B64\u65F6\u8BF7\u7528", 36, 115 + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u666E\u901A\u901F\u5EA6\u73A9", 36,
                            132 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.setColor(141, 202, 32);
                        g.fillRect(72, 134 + owner.highlightOffset, 30, 17);
                        g.setColor(0, 0, 0);
                        g.drawString("\u51B3\u5B9A", 72, 151 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                    }
                    // Screen 6 adds only an outlined caption at the bottom. The floor itself is
                    // redrawn every frame because screen 6 always passes the base-view test.
                    if (screen == 6)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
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
                                .drawString(labels[90], 2 + outlineDx[i],
                                180 + outlineDy[i] + yOffset,
                                Graphics.BOTTOM | Graphics.LEFT);
                        }
                    }
                    // Detail of the item in the selected slot: its image in a framed box, its
                    // name, one figure that depends on its type, and a per-period cost.
                    if (screen == 7)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 140, 95, 0);
                        g.setColor(0, 0, 0);
                        g.drawString(labels[91], 30, 61 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g.setColor(255, 255, 255);
                        g.fillRect(19, 67, 28, 27);
                        g.setColor(0, 0, 0);
                        g.drawRect(19, 67, 29, 28);
                        g.setColor(128, 128, 128);
                        g.drawRect(19, 67, 28, 27);
                        // Reads slotTypes[selectedSlot] directly, so this screen expects the
                        // selected slot to hold an item (non-negative type).
                        g
                            .drawImage(
                            fixtureImages[slotTypes[selectedSlot]],
                            23, 67, Graphics.TOP | Graphics.LEFT);
                        System.out.println("4855");
                        g.setColor(0, 0, 0);
                        // Types 5 and 7 show no figure line, so their name moves 7 px down to fill
                        // the gap.
                        int shift = 0;
                        // Types 0..4 show label 92 with fixtureData row 2 right-aligned to x 150. Types 6
                        // and 8 use label 93, and type 9 uses label 94, both right-aligned to x
                        // 115.
                        if (slotTypes[selectedSlot] <= 4)
                        {
                            g.drawString(labels[92], 50, 98 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(fixtureData[2][slotTypes[selectedSlot]]
                                + "",
                                150
                                - textFont.stringWidth(fixtureData[2][slotTypes[selectedSlot]]
                                + ""), 98 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (slotTypes[selectedSlot] == 6
                            || slotTypes[selectedSlot] == 8)
                        {
                            g.drawString(labels[93], 50, 96 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString("" + fixtureData[2][slotTypes[selectedSlot]],
                                115
                                - textFont.stringWidth("" + fixtureData[2][slotTypes[selectedSlot]]),
                                98 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (slotTypes[selectedSlot] == 9)
                        {
                            g.drawString(labels[94], 50, 96 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString("" + fixtureData[2][slotTypes[selectedSlot]],
                                115
                                - textFont.stringWidth("" + fixtureData[2][slotTypes[selectedSlot]]),
                                98 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (slotTypes[selectedSlot] == 5
                            || slotTypes[selectedSlot] == 7)
                        {
                            shift = 7;
                        }
                        // Item names start at label 307, so type 3 uses label 310.
                        g
                            .drawString(labels[307 + slotTypes[selectedSlot]],
                            50, 81 + shift + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(labels[95], 21, 115 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        // fixtureData row 1, formatted and followed by a fixed suffix, right-aligned to x
                        // 155.
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(fixtureData[1][slotTypes[selectedSlot]])
                            + "/\u6708",
                            155
                            - textFont.stringWidth(""
                            + owner.formatMoney(fixtureData[1][slotTypes[selectedSlot]])
                            + "/\u6708"), 115 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g.setColor(141, 202, 32);
                        g.fillRect(73, 115 + owner.highlightOffset, 30, 17);
                        g.setColor(0, 0, 0);
                        g.drawString(labels[96], 73, 132 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                    }
                    // Text dialog of up to three wrappedLines rows, with six tile images in a row
                    // below them.
                    if (screen == 8)
                    {
                        if (forceRedraw)
                            drawShopScene(g);
                        owner.drawPanel(g, 140, 88, 0);
                        g.setColor(0, 0, 0);
                        g.drawString(labels[97], 72, 64 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        // Narrowed clip so the tile row cannot spill past x 155.
                        g.setClip(0, 0, 155, 208);
                        for (int i = 0; i <= 5; i++)
                        {
                            // i mod 4 makes the six tiles use rows 0, 1, 2, 3, 0, 1 of column 3.
                            g
                                .drawImage(actorSprites[i % 4][3],
                                92 + i * 10, 115, Graphics.TOP | Graphics.LEFT);
                        }
                        g.setClip(0, 0, 176, 208);
                        for (int i = 0; i <= 2; i++)
                        {
                            if (i <= lastLineIndex)
                                g
                                    .drawString(wrappedLines[i], 23,
                                    84 + 18 * i + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                    }
                    // Product detail for the selected list row, over the list when forceRedraw
                    // redraws it.
                    if (screen == 9)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                            drawItemList(g);
                        }
                        owner.drawPanel(g, 140, 125, -19);
                        // The product name is centred on x 84 and the values are right-aligned to
                        // x 130.
                        g
                            .drawString(productNames[itemIds[listTop + listRow]],
                            84
                            - textFont
                            .stringWidth(productNames[itemIds[listTop
                            + listRow]]) / 2, 47 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u5B9A\u4EF7", 22, 66 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(productData[12][itemIds[(listTop + listRow)]]),
                            130
                            - textFont.stringWidth(""
                            + owner.formatMoney(productData[12][itemIds[(listTop + listRow)]])),
                            66 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u539F\u4EF7", 22, 84 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        // Cost is base minus reduction × level ([13] - [22] × [18]). Base 500,
                        // reduction 20 and level 2 give 460. The level is shown one higher as
                        // "Lv." + 3.
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(productData[13][itemIds[(listTop + listRow)]]
                            - productData[22][itemIds[(listTop + listRow)]]
                            * productData[18][itemIds[(listTop + listRow)]]),
                            130
                            - textFont.stringWidth(""
                            + owner.formatMoney(productData[13][itemIds[(listTop + listRow)]]
                            - productData[22][itemIds[(listTop + listRow)]]
                            * productData[18][itemIds[(listTop + listRow)]])), 84 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString("\u519B\u706B\u7B49\u7EA7", 22,
                            101 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(
                            "Lv."
                            + (productData[18][itemIds[(listTop + listRow)]] + 1),
                            106, 101 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g.setColor(255, 0, 0);
                        g.fillRect(20, 103, 131, 45);
                        g.setColor(0, 0, 0);
                        // Below level 4, the next-level figure is [20] + [21] × [18] - [19]. At
                        // level 4 or above, labels 197 and 198 replace it.
                        if (productData[18][itemIds[listTop + listRow]] < 4)
                        {
                            g.drawString(labels[101], 23, 121 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[102], 23, 140 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(
                                ""
                                + (productData[20][itemIds[(listTop + listRow)]]
                                + productData[21][itemIds[(listTop + listRow)]]
                                * productData[18][itemIds[(listTop + listRow)]] - productData[19][itemIds[(listTop + listRow)]]),
                                149
                                - textFont
                                .stringWidth(""
                                + (productData[20][itemIds[(listTop + listRow)]]
                                + productData[21][itemIds[(listTop + listRow)]]
                                * productData[18][itemIds[(listTop + listRow)]] - productData[19][itemIds[(listTop + listRow)]])),
                                140 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        else
                        {
                            g.drawString(labels[197], 23, 121 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[198], 23, 140 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                    }
                    // Order dialog: unit cost, an adjustable quantity with digit arrows, and the
                    // total.
                    if (screen == 10)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                            drawItemList(g);
                        }
                        owner.drawPanel(g, 140, 95, 0);
                        g.drawString(labels[99], 46, 61 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(labels[100], 26, 82 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(productData[13][itemIds[(listTop + listRow)]]
                            - productData[22][itemIds[(listTop + listRow)]]
                            * productData[18][itemIds[(listTop + listRow)]]),
                            150
                            - textFont.stringWidth(""
                            + owner.formatMoney(productData[13][itemIds[(listTop + listRow)]]
                            - productData[22][itemIds[(listTop + listRow)]]
                            * productData[18][itemIds[(listTop + listRow)]])), 82 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g.setColor(141, 202, 32);
                        // Digit highlight moves 8 px left per cursor step from x 125, so cursor 1
                        // edits the tens digit.
                        g.fillRect(125 - cursor * 8, 86 + owner.highlightOffset, 6,
                            15);
                        g.setColor(0, 0, 0);
                        g.drawString("\u8FDB\u8D27\u6570\u91CF", 26, 101 + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u4E2A", 138, 101 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(amount + "",
                            131 - textFont.stringWidth(amount + ""),
                            101 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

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

                        g.drawString("\u5408\u8BA1", 26, 119 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        // Total = amount × unit cost, where unit cost = [13] - [22] × [18]. For
                        // example 3 × 460 = 1380, formatted by formatMoney.
                        g
                            .drawString(
                            ""
                            + (owner
                            .formatMoney(amount
                            * (productData[13][itemIds[(listTop + listRow)]]
                            - productData[22][itemIds[(listTop + listRow)]]
                            * productData[18][itemIds[(listTop + listRow)]]))),
                            150
                            - textFont
                            .stringWidth(""
                            + (owner
                            .formatMoney(amount
                            * (productData[13][itemIds[(listTop + listRow)]]
                            - productData[22][itemIds[(listTop + listRow)]]
                            * productData[18][itemIds[(listTop + listRow)]])))),
                            120 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.setColor(141, 202, 32);
                        g.fillRect(71, 115 + owner.highlightOffset, 30, 17);
                        g.setColor(0, 0, 0);
                        g.drawString(labels[104], 71, 132 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                    }
                    // Paged fixture catalogue. It shows pickList[cursor]'s image, name, fixtureData
                    // row 0 price and three description lines.
                    if (screen == 11)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 140, 124, -14);
                        g.setColor(0, 0, 0);
                        g
                            .drawString(labels[105] + (cursor + 1) + "/"
                            + pageCount, 84
                            - textFont.stringWidth(labels[105]
                            + (cursor + 1) + "/" + pageCount) / 2,
                            46 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g.drawImage(leftArrowImage, 26, 34, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(rightArrowImage, 139, 34, Graphics.TOP | Graphics.LEFT);

                        g.setColor(255, 255, 255);
                        g.fillRect(23, 53, 28, 27);
                        g.setColor(0, 0, 0);
                        g.drawRect(23, 53, 29, 28);
                        g.setColor(128, 128, 128);
                        g.drawRect(23, 53, 28, 27);
                        g
                            .drawImage(
                            fixtureImages[pickList[cursor]], 26,
                            54, Graphics.TOP | Graphics.LEFT);
                        g.setColor(0, 0, 0);
                        g.drawString(
                            labels[307 + pickList[cursor]], 56,
                            66 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(fixtureData[0][pickList[cursor]]),
                            120
                            - textFont.stringWidth(""
                            + owner.formatMoney(fixtureData[0][pickList[cursor]])),
                            81 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        // Each type has three consecutive description labels from 318: type 2 uses
                        // 324, 325 and 326.
                        g
                            .drawString(
                            labels[318 + pickList[cursor] * 3
                            + 0], 23, 98 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(
                            labels[318 + pickList[cursor] * 3
                            + 1], 23, 115 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(
                            labels[318 + pickList[cursor] * 3
                            + 2], 23, 132 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g.setColor(141, 202, 32);
                        g.fillRect(72, 134 + owner.highlightOffset, 30, 16);
                        g.setColor(0, 0, 0);
                        g.drawString("\u786E\u5B9A", 72, 150 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                    }
                    // Action menu for the selected product, a four-row box with rows 17 px apart.
                    // A side box explains when ordering is blocked or a delivery is pending.
                    if (screen == 12)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                            drawItemList(g);
                        }

                        g.setColor(231, 228, 220);
                        g.fillRect(95, 56, 66, 88);
                        g.setColor(141, 202, 32);
                        g.fillRect(96, 58 + owner.highlightOffset + gameshop.cursorY * 17,
                            65, 17);
                        g.setColor(0, 0, 0);
                        g.drawRect(95, 56, 67, 89);
                        g.drawString(labels[106], 97, 74 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(labels[107], 97, 91 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(labels[108], 97, 125 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(labels[109], 97, 142 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.setColor(128, 128, 128);
                        g.drawRect(95, 56, 66, 88);

                        // A positive productData[5] blocks ordering, and a shaded note is shown in
                        // the upper left.
                        if (productData[5][itemIds[(listTop + listRow)]] > 0)
                        {
                            g.setColor(198, 200, 220);
                            g.fillRect(23, 56, 71, 55);
                            g.setColor(0);
                            g.drawRect(23, 56, 71, 55);
                            g.setColor(0xff0000);
                            g.drawString(labels[110], 25, 75 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString("\u76EE\u524D", 25, 92 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString("\u5B9A\u4E0D\u5230\u8D27", 25,
                                109 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }

                        // A pending delivery (positive productData[3]) shows its timing and its
                        // quantity from productData[4]. It also switches the menu's row label from
                        // 114 to 113.
                        if (productData[3][itemIds[listTop + listRow]] > 0)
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
                                productData[3][itemIds[listTop + listRow]];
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

                            g.drawString(str, 25, 120 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(
                                "" + productData[4][itemIds[(listTop + listRow)]]
                                + "\u4E2A\u5230\u4F4D", 25, 137
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[113], 97, 108 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        else
                        {
                            g.setColor(0);
                            g.drawString(labels[114], 97, 108 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }

                    }
                    // Paged product catalogue. It shows the same price, cost and level figures as
                    // screen 9, but for pickList[cursor].
                    if (screen == 13)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 140, 113, 0);
                        g.setColor(0, 0, 0);

                        g
                            .drawString(labels[115] + (cursor + 1) + "/"
                            + pageCount, 88
                            - textFont.stringWidth(labels[115]
                            + (cursor + 1) + "/" + pageCount) / 2,
                            53 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawImage(leftArrowImage, 30, 40, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(rightArrowImage, 137, 40, Graphics.TOP | Graphics.LEFT);
                        g
                            .drawString(productNames[pickList[cursor]],
                            88
                            - textFont
                            .stringWidth(productNames[pickList[cursor]]) / 2,
                            71 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u5B9A\u4EF7", 32, 89 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g
                            .drawString(
                            ""
                            + owner.formatMoney(productData[12][pickList[cursor]]),
                            135
                            - textFont.stringWidth(""
                            + owner.formatMoney(productData[12][pickList[cursor]])),
                            89 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u539F\u4EF7", 32, 107 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g
                            .drawString(
                            ""
                            + owner.formatMoney(productData[13][pickList[cursor]]
                            - productData[22][pickList[cursor]]
                            * productData[18][pickList[cursor]]),
                            135
                            - textFont
                            .stringWidth(""
                            + (owner
                            .formatMoney(productData[13][pickList[cursor]]
                            - productData[22][pickList[cursor]]
                            * productData[18][pickList[cursor]]))), 107
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString("\u519B\u706B\u4ECB\u7ECD", 32,
                            125 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(
                            "Lv."
                            + (productData[18][pickList[cursor]] + 1),
                            111, 125 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.setColor(141, 202, 32);
                        g.fillRect(68, 126 + owner.highlightOffset, 32, 18);
                        g.setColor(0, 0, 0);
                        g.drawString("\u51B3\u5B9A", 68, 143 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                    }
                    // Message box: labels[234] as the heading, then text and buttons chosen by
                    // messageId.
                    if (screen == 15)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                            // The list under the message is repainted once per forceRedraw frame, and
                            // only if the list view set listUnderDialog earlier on this screen.
                            if (listUnderDialog)
                            {
                                drawItemList(g);
                                listUnderDialog = false;
                            }
                        }
                        owner.drawPanel(g, 166, 89, 0);
                        g
                            .drawString(labels[234], 73, 64
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        // Ids 0..2 and 6..21 use a two-label pair at 238 + 2 × id. Id 6 uses
                        // labels 250 and 251, each centred on x 84.
                        if (messageId <= 2 || messageId >= 6 && messageId <= 21)
                        {
                            g
                                .drawString(
                                labels[238 + messageId * 2],
                                84
                                - textFont
                                .stringWidth(labels[238
                                + messageId * 2]) / 2,
                                84 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(
                                labels[239 + messageId * 2],
                                84
                                - textFont
                                .stringWidth(labels[239
                                + messageId * 2]) / 2,
                                103 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (messageId == 3)
                        {
                            g
                                .drawString(labels[244], 36, 88
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (messageId == 4)
                        {
                            g
                                .drawString(labels[246], 60, 88
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (messageId == 5)
                        {
                            g
                                .drawString(labels[248], 63, 88
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        // Ids 22 and 23 name company tradeCompany and show amount on the second
                        // line. Ids 24 and 25 use sharePage instead.
                        if (messageId == 22)
                        {
                            g
                                .drawString(companyNames[tradeCompany]
                                + "\u516C\u53F8", 84
                                - textFont
                                .stringWidth(companyNames[tradeCompany]
                                + "\u516C\u53F8") / 2, 84
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(amount + "\u80A1\u4EFD\u8D2D\u5165",
                                84
                                - textFont
                                .stringWidth(amount
                                + "\u80A1\u4EFD\u8D2D\u5165") / 2, 103
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (messageId == 23)
                        {
                            g
                                .drawString(companyNames[tradeCompany]
                                + "\u516C\u53F8", 84
                                - textFont
                                .stringWidth(companyNames[tradeCompany]
                                + "\u516C\u53F8") / 2, 84
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(amount + "\u80A1\u4EFD\u5356\u51FA",
                                84
                                - textFont
                                .stringWidth(amount
                                + "\u80A1\u4EFD\u5356\u51FA") / 2, 103
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (messageId == 24)
                        {
                            g
                                .drawString("\u6CA1\u6709"
                                + companyNames[sharePage]
                                + "\u516C\u53F8\u7684", 84
                                - textFont
                                .stringWidth("\u6CA1\u6709"
                                + companyNames[sharePage]
                                + "\u516C\u53F8\u7684")
                                / 2, 84 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString("\u80A1\u4EFD", 36, 103
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (messageId == 25)
                        {
                            g
                                .drawString(companyNames[sharePage]
                                + "\u516C\u53F8\u7684\u80A1\u4EFD",
                                84
                                - textFont
                                .stringWidth(companyNames[sharePage]
                                + "\u516C\u53F8\u7684\u80A1\u4EFD")
                                / 2, 84 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(labels[283], 30, 103
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (messageId == 26)
                        {
                            g
                                .drawString(
                                "\u73B0\u5728\u80FD\u7ECF\u8425\u7684\u519B\u706B",
                                88
                                - textFont
                                .stringWidth("\u73B0\u5728\u80FD\u7ECF\u8425\u7684\u519B\u706B") / 2,
                                84 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            // Uses levelCaps[stats[6] - 1], so this message needs a star level of
                            // at least 1.
                            g
                                .drawString("\u6570\u91CF\u5230"
                                + levelCaps[stats[6] - 1]
                                + "\u79CD\u4E3A\u6B62", 88
                                - textFont
                                .stringWidth("\u6570\u91CF\u5230"
                                + levelCaps[stats[6] - 1]
                                + "\u79CD\u4E3A\u6B62") / 2, 103
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        // The dots are capped at eight. upgradeProgress = 3 gives four dots (i = 0..3),
                        // and any value of 7 or more gives eight.
                        if (messageId == 27)
                        {
                            String loadingText = "\u6B63\u5728\u7533\u8BF7";

                            // Append up to eight progress dots
                            for (int i = 0; i <= upgradeProgress; i++)
                            {
                                if (i < 8)
                                {
                                    loadingText += ".";
                                }
                            }
                            g.drawString(loadingText, 42, 84 + yOffset,
                                Graphics.BOTTOM | Graphics.LEFT);
                            // The follow-up label appears one step after the dots stop growing.
                            if (upgradeProgress >= 9)
                            {
                                g
                                    .drawString(labels[285], 42, 103
                                    + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            }
                        }
                        // Grand total over the first pageCount candidates of shareData row 0 × row
                        // 4. Two candidates valued 10 × 50 and 5 × 20 give 600.
                        if (messageId == 28)
                        {
                            int sumMoney = 0;
                            for (int i = 0; i < pageCount; i++)
                            {
                                sumMoney += shareData[0][pickList[i]]
                                    * shareData[4][pickList[i]];
                            }
                            g
                                .drawString(labels[286], 42, 84
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(""
                                + (owner.formatMoney(sumMoney))
                                + "\u7F8E\u5143", 84
                                - textFont
                                .stringWidth(""
                                + (owner.formatMoney(sumMoney))
                                + "\u7F8E\u5143") / 2, 103
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        // Both conditions name the next level, stats[6] + 1, centred on x 88.
                        if (messageId == 29)
                        {
                            String text = "\u4E0D\u80FD\u6EE1\u8DB3";

                            g
                                .drawString(text, 88 - textFont.stringWidth(text)
                                / 2, 84 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            text =
                                "\u6210\u4E3A" + (stats[6] + 1)
                                + "\u661F\u7EA7\u7684\u6761\u4EF6";
                            g
                                .drawString(text, 88 - textFont.stringWidth(text)
                                / 2, 103 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (messageId == 30)
                        {

                            String text = "\u5DF2\u7ECF\u8FBE\u5230\u6210\u4E3A";
                            g
                                .drawString(text, 88 - textFont.stringWidth(text)
                                / 2, 84 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            text = ((stats[6] + 1) + "\u661F\u7EA7\u7684\u6761\u4EF6\u4E86");
                            g
                                .drawString(text, 88 - textFont.stringWidth(text)
                                / 2, 103 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        // Company name from productData[14] of product stats[19]. Its centring
                        // width is measured on a differently ordered string than the one drawn.
                        if (messageId == 31)
                        {
                            g
                                .drawString("\u4ECE"
                                + companyNames[productData[14][stats[19]]]
                                + "\u516C\u53F8", 83
                                - textFont
                                .stringWidth(companyNames[productData[14][stats[19]]]
                                + "\u4ECE\u516C\u53F8") / 2, 84
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString("\u7684\u4FE1\u5DF2\u5BC4\u5230", 36,
                                103 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (messageId == 32)
                        {
                            g
                                .drawString("\u8FC4\u4ECA\u4E3A\u6B62\u7684\u5E73\u5747\u53D6", 23,
                                84 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            // Average by integer division of shareData row 1 by row 0 for
                            // candidate sharePage: 250 / 3 shows 83.
                            g
                                .drawString(labels[293]
                                + (shareData[1][pickList[sharePage]] / shareData[0][pickList[sharePage]]), 23,
                                100 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString("\u7F8E\u5143", 23, 116 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        }
                        if (messageId == 33)
                        {
                            g
                                .drawString(labels[295]
                                + productNames[eventProduct], 83
                                - textFont
                                .stringWidth(labels[295]
                                + productNames[eventProduct]) / 2, 84
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(labels[296], 36, 103
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        g.setColor(141, 202, 32);
                        // Ids 2, 6, 11, 12 and 34 offer two choices. confirmChoice puts the highlight
                        // on the left (0) or right button.
                        if (messageId == 2 || messageId == 6 || messageId == 11
                            || messageId == 12 || messageId == 34)
                        {
                            if (confirmChoice == 0)
                            {
                                g.fillRect(61, 109 + owner.highlightOffset, 16, 18);
                            }
                            else
                            {
                                g.fillRect(98, 109 + owner.highlightOffset, 16, 18);
                            }
                            g.setColor(0, 0, 0);
                            g.drawString(labels[297], 58, 125 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        else if (messageId == 27)
                        {
                            // The acknowledge button for message 27 waits until upgradeProgress reaches
                            // 10. Every other id gets it at once through the branch below.
                            if (messageId != 27 || messageId == 27
                                && upgradeProgress >= 10)
                            {
                                g.fillRect(72, 115, 32, 17);
                                g.setColor(0, 0, 0);
                                g
                                    .drawString("\u4E86\u89E3", 72, 129
                                    + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            }
                        }
                        else if (messageId != 27 || messageId == 27
                            && upgradeProgress >= 10)
                        {
                            g.fillRect(72, 115, 32, 17);
                            g.setColor(0, 0, 0);
                            g
                                .drawString("\u4E86\u89E3", 72, 129
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                    }
                    // Five-page yearly report: two bars, an outlined year and a page counter.
                    // reportPage selects the body.
                    if (screen == 18)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        // owner.drawHorizontalBar and owner.drawPanel lay down the frame the report
                        // pages draw on.
                        owner.drawHorizontalBar(g, 18, 50, 34);
                        owner.drawPanelBody(g, 18, 74, 34, 2, 0);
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
                                - textFont.stringWidth(stats[0]
                                + "\u5E74")
                                + outlineDx[i],
                                42 + outlineDy[i] + yOffset,
                                Graphics.BOTTOM | Graphics.LEFT);
                        }
                        g.setColor(0, 0, 0);
                        g.drawImage(leftArrowImage, 22, 55, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(rightArrowImage, 149, 55, Graphics.TOP | Graphics.LEFT);

                        g
                            .drawString(labels[123] + (reportPage + 1) + "/5",
                            46, 67 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        // Page 0: player name, star row, the level as a number, and four figures.
                        if (reportPage == 0)
                        {
                            g
                                .drawString(playerName, 88
                                - textFont.stringWidth(playerName) / 2,
                                88 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(168, 168, 168);
                            g
                                .drawString(labels[302],
                                82, 105 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(128, 128, 128);
                            g.drawLine(83, 106, 83, 136);
                            g.setColor(255, 255, 255);
                            g.drawLine(84, 106, 84, 136);
                            // Each star is drawn twice, blue then gold 1 px to the left, and stars
                            // step by the width of one "*". stats[6] = 3 draws three stars.
                            int w = textFont.stringWidth("*");
                            for (int i = 0; i < stats[6]; i++)
                            {
                                g.setColor(0, 109, 255);
                                g
                                    .drawString("*",
                                    83 + i * w,
                                    105 + yOffset,
                                    Graphics.BOTTOM | Graphics.LEFT);
                                g.setColor(255, 195, 0);
                                g
                                    .drawString("*",
                                    82 + i * w,
                                    105 + yOffset,
                                    Graphics.BOTTOM | Graphics.LEFT);
                            }
                            g.setColor(0, 0, 0);
                            g.drawString(stats[6] + "\u661F", 23,
                                105 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            // Sums productData row 1 over the first stats[24] - 1 list positions,
                            // the same count that stats[24] gives the list's scrollbar.
                            int wageInc = 0;
                            for (int i = 0; i < stats[24] - 1; i++)
                            {
                                wageInc += productData[1][itemIds[i]];
                            }
                            g
                                .drawString(labels[303], 94, 121
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(labels[304], 88, 137
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            // stats[9] is shown divided by 10 with integer division, so 57 reads
                            // 5.
                            g.drawString("" + (stats[9] / 10), 146
                                - textFont.stringWidth("" + (stats[9] / 10)) / 2,
                                121 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString("" + stats[12], 146
                                - textFont.stringWidth("" + stats[12]) / 2,
                                137 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                            g
                                .drawString(labels[305], 23, 121
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(labels[306], 23, 137
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(wageInc + "", 72
                                - textFont.stringWidth(wageInc + "") / 2,
                                121 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(stockCapacity + "", 72
                                - textFont.stringWidth(stockCapacity + "") / 2,
                                137 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        // Page 1: three incomeHistory amounts, formatted and right-aligned to x 152.
                        if (reportPage == 1)
                        {
                            g
                                .drawString(labels[124], 60, 88
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[125], 23, 104
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[126], 23, 121
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[127], 23, 138
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(
                                owner.formatMoney(incomeHistory[0]) + "\u5143",
                                152
                                - textFont.stringWidth(owner.formatMoney(incomeHistory[0])
                                + "\u5143"), 104 + yOffset,
                                Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(
                                owner.formatMoney(incomeHistory[1]) + "\u5143",
                                152
                                - textFont.stringWidth(owner.formatMoney(incomeHistory[1])
                                + "\u5143"), 121 + yOffset,
                                Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(
                                owner.formatMoney(incomeHistory[2]) + "\u5143",
                                152
                                - textFont.stringWidth(owner.formatMoney(incomeHistory[2])
                                + "\u5143"), 138 + yOffset,
                                Graphics.BOTTOM | Graphics.LEFT);
                        }
                        // Page 2: bar chart of unitsSoldHistory[chartRow], scaled so the tallest bar is
                        // 23 px.
                        if (reportPage == 2)
                        {
                            g
                                .drawString(labels[128], 36, 88
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[129 + chartRow], 23,
                                105 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(
                                unitsSoldHistory[chartRow][0] + "\u4E2A",
                                154
                                - textFont
                                .stringWidth(unitsSoldHistory[chartRow][0]
                                + "\u4E2A"), 105 + yOffset,
                                Graphics.BOTTOM | Graphics.LEFT);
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
                                if (max < unitsSoldHistory[chartRow][i])
                                {
                                    max = unitsSoldHistory[chartRow][i];
                                }
                            }
                            g.setColor(36, 146, 223);
                            for (int i = 0; i <= 11; i++)
                            {
                                if (unitsSoldHistory[chartRow][i] > 0)
                                {
                                    // Bars step 9 px left from x 133, newest at the right. Value 6
                                    // with max 12 gives an 11-px bar (6 × 23 / 12).
                                    g
                                        .fillRect(133 - i
                                        * 9, 133 - unitsSoldHistory[chartRow][i]
                                        * 23 / max, 6, unitsSoldHistory[chartRow][i]
                                        * 23 / max);
                                }
                            }
                            g.setColor(160, 160, 164);
                            g.drawRect(32, 108, 108, 25);
                        }
                        // Page 3: cash, holdings value and their sum. Holdings are sharePrices[i][0]
                        // × shareData[0][i] over the first companyCount companies.
                        if (reportPage == 3)
                        {
                            g
                                .drawString(labels[132], 40, 88
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            int xc = 0;
                            for (int i = 0; i < companyCount; i++)
                            {
                                xc += sharePrices[i][0] * shareData[0][i];
                            }
                            g.drawString(labels[133], 23, 105
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[134], 23, 122
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[135], 23, 139
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(owner.formatMoney(stats[5]) + "\u5143",
                                153
                                - textFont.stringWidth(owner.formatMoney(stats[5])
                                + "\u5143"), 105 + yOffset,
                                Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(owner.formatMoney(xc) + "\u5143",
                                153
                                - textFont
                                .stringWidth(owner.formatMoney(xc)
                                + "\u5143"), 122 + yOffset,
                                Graphics.BOTTOM | Graphics.LEFT);
                            g
                                .drawString(
                                owner.formatMoney(stats[5] + xc) + "\u5143",
                                153
                                - textFont
                                .stringWidth(owner.formatMoney(stats[5]
                                + xc)
                                + "\u5143"), 139 + yOffset,
                                Graphics.BOTTOM | Graphics.LEFT);
                        }
                        // Page 4: line chart of worthHistory over twelve points, with the current total
                        // as a bar at the right.
                        if (reportPage == 4)
                        {
                            g.drawString(labels[136], 26, 88
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(255, 255, 255);
                            g.fillRect(32, 96, 108, 34);
                            g.setColor(146, 219, 85);
                            g.drawLine(32, 104, 140, 104);
                            g.drawLine(32, 113, 140, 113);
                            g.drawLine(32, 122, 140, 122);
                            int xc = 0;
                            for (int i = 0; i < companyCount; i++)
                            {
                                xc += sharePrices[i][0] * shareData[0][i];
                            }
                            // Current total in units of 10000 by integer division: 1234567 becomes
                            // 123. Written into worthHistory[0] on every frame this page shows.
                            worthHistory[0] = (stats[5] + xc) / 10000;

                            // Scale so the largest of the twelve values reaches 32 px; each
                            // point's y is 129 - value × 32 / max. max starts at 1, so twelve
                            // zeros draw a flat line at y 129.
                            int max = 1;
                            for (int i = 0; i <= 11; i++)
                            {
                                if (max < worthHistory[i])
                                {
                                    max = worthHistory[i];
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
                                    129 - worthHistory[i]
                                    * 32
                                    / max,
                                    133
                                    - (i - 1)
                                    * 9,
                                    129 - worthHistory[i - 1]
                                    * 32
                                    / max);
                            }
                            if (worthHistory[0] > 0)
                            {
                                g
                                    .fillRect(133, 129 - worthHistory[0]
                                    * 32
                                    / max, 6, worthHistory[0]
                                    * 32
                                    / max);
                            }
                            g.setColor(160, 160, 164);
                            g.drawRect(32, 95, 108, 34);

                        }
                    }
                    // Paged ad picker: the name of pickList[cursor], its cost, the total of
                    // all chosen ads, and a do or don't choice.
                    if (screen == 19)
                    {
                        if (forceRedraw)
                            drawShopScene(g);
                        owner.drawPanel(g, 140, 94, 0);
                        g
                            .drawString(labels[137] + (cursor + 1) + "/"
                            + pageCount, 48, 61
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g
                            .drawString(adNames[pickList[cursor]], 64
                            - textFont.stringWidth(adNames[pickList[cursor]]) / 2,
                            87 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawImage(leftArrowImage, 26, 49, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(rightArrowImage, 139, 49, Graphics.TOP | Graphics.LEFT);

                        g.drawString(labels[138], 36, 114
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(
                            ""
                            + adData[0][pickList[cursor]]
                            + "\u4E07",
                            132
                            - textFont
                            .stringWidth(""
                            + adData[0][pickList[cursor]]
                            + "\u4E07"), 114 + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);

                        // Adds up only ads whose row-2 flag is exactly 1, over the first six ads.
                        int ad = 0;
                        for (int i = 0; i < 6; i++)
                        {
                            if (adData[2][i] == 1)
                            {
                                ad += adData[0][i];
                            }
                        }
                        g.drawString(labels[139], 36, 131
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(ad + "\u4E07", 132
                            - textFont.stringWidth(ad + "\u4E07"),
                            131 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g.setColor(128, 128, 128);
                        g.drawLine(36, 116, 132, 116);
                        g.setColor(255, 255, 255);
                        g.drawLine(36, 117, 132, 117);

                        g.setColor(141, 202, 32);
                        // The highlight shows the current choice. A chosen ad highlights the upper
                        // option at y 63, otherwise the lower one at y 80.
                        if (adData[2][pickList[cursor]] == 1)
                        {
                            g.fillRect(110, 63 + owner.highlightOffset, 30, 17);
                        }
                        else
                        {
                            g.fillRect(110, 80 + owner.highlightOffset, 30, 17);
                        }
                        g.setColor(0, 0, 0);
                        g.drawString("\u505A", 116, 80 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u4E0D\u505A", 110, 97 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                    }
                    // Settings for the selected product: an on/off row and two numbers from
                    // stats[31] and stats[32]. stats[33] selects which number, if any, is being
                    // edited.
                    if (screen == 20)
                    {

                        if (forceRedraw)
                        {
                            drawShopScene(g);
                            drawItemList(g);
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
                        if (gameshop.cursorY == 0 && stats[33] == 0)
                        {
                            g
                                .fillRect(106, 64 + owner.highlightOffset, 36, 16);
                        }
                        if (gameshop.cursorY == 1 && stats[33] == 0)
                        {
                            g
                                .fillRect(120, 87 + owner.highlightOffset, 25, 15);
                        }
                        if (gameshop.cursorY == 2 && stats[33] == 0)
                        {
                            g
                                .fillRect(34, 111 + owner.highlightOffset, 25, 15);
                        }
                        if (gameshop.cursorY == 3)
                        {
                            g.fillRect(70, 132 + owner.highlightOffset, 30, 17);
                        }

                        g.setColor(0, 0, 0);
                        g
                            .drawString(
                            productNames[itemIds[(listTop + listRow)]],
                            84
                            - textFont
                            .stringWidth(productNames[itemIds[(listTop + listRow)]]) / 2,
                            63 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g.drawString(labels[140], 22, 81 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        if (stats[34] == 0)
                        {
                            g.drawString("\u4E0D\u505A", 106, 81 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        else
                        {
                            g.drawString("  \u505A", 106, 81 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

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
                        if (gameshop.cursorY == 0)
                        {
                            for (int i = 0; i <= 2; i++)
                            {
                                g.drawLine(146 - i, 73 - i, 146 - i, 73 + i);
                                g.drawLine(101 + i, 73 - i, 101 + i, 73 + i);
                            }

                        }
                        g.drawString("\u786E\u5B9A", 70, 149 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        if (stats[34] == 1)
                        {
                            g.setColor(0, 0, 0);
                        }
                        else
                        {
                            g.setColor(128, 128, 128);
                        }
                        g.drawString(labels[141], 22, 103 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(labels[143], 78, 126 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g.drawString(
                            stats[31] + "",
                            144 - textFont.stringWidth(stats[31] + ""),
                            103 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(stats[32] + "",
                            57 - textFont.stringWidth(stats[32] + ""),
                            127 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                    }
                    // Company detail: name, current value, holdings, an 11-point chart and a
                    // three-row action menu.
                    if (screen == 21)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 140, 122, -10);
                        g
                            .drawString(labels[68] + (sharePage + 1) + "/"
                            + pageCount, 88
                            - textFont.stringWidth(labels[68]
                            + (sharePage + 1) + "/" + pageCount) / 2,
                            47 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawImage(leftArrowImage, 26, 35, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(rightArrowImage, 139, 35, Graphics.TOP | Graphics.LEFT);

                        g
                            .drawString(companyNames[pickList[sharePage]], 86
                            - textFont
                            .stringWidth(companyNames[pickList[sharePage]]) / 2,
                            67 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(labels[144], 22, 84
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(labels[145], 22, 101
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g
                            .drawString(""
                            + sharePrices[pickList[sharePage]][0],
                            151
                            - textFont
                            .stringWidth(""
                            + sharePrices[pickList[sharePage]][0]), 84 + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(
                            shareData[0][pickList[sharePage]]
                            + "\u80A1\u4EFD",
                            153
                            - textFont
                            .stringWidth(shareData[0][pickList[sharePage]]
                                + "\u80A1\u4EFD"), 101
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g.setColor(255, 255, 255);
                        g.fillRect(22, 106, 71, 37);
                        g.setColor(146, 219, 85);
                        g.drawLine(22, 115, 93, 115);
                        g.drawLine(22, 125, 93, 125);
                        g.drawLine(22, 135, 93, 135);
                        g.setColor(0, 0, 0);
                        g.drawRect(22, 106, 72, 38);
                        // high, low and sum cover indices 0..10 of the company's sharePrices row;
                        // low starts from index 0, so it never exceeds that value.
                        int high = 0;
                        int low = sharePrices[pickList[sharePage]][0];
                        int sum = 0;
                        for (int i = 0; i < 11; i++)
                        {
                            if (sharePrices[pickList[sharePage]][i] >= high)
                            {
                                high = sharePrices[pickList[sharePage]][i];
                            }
                            if (sharePrices[pickList[sharePage]][i] <= low)
                            {
                                low = sharePrices[pickList[sharePage]][i];
                            }
                            sum += sharePrices[pickList[sharePage]][i];
                        }
                        // Integer average of the 11 values. With values around 100 the average is
                        // 100, giving bounds 130 and 70 unless high or low fall outside them.
                        int avg = sum / 11;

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
                                - ((sharePrices[pickList[sharePage]][i] - lowerBound)
                                * 33 / (upperBound - lowerBound)),
                                85 - i * 7,
                                141
                                - ((sharePrices[pickList[sharePage]][i + 1] - lowerBound)
                                * 33 / (upperBound - lowerBound)));
                        }
                        g.setColor(0x2020FF);
                        // Small box marking the newest value at the right end of the line.
                        g
                            .drawRect(91,
                            141
                            - ((sharePrices[pickList[sharePage]][0] - lowerBound)
                            * 33 / (upperBound - lowerBound))
                            - 1, 2, 2);
                        g.setColor(160, 160, 164);
                        g.drawRect(22, 106, 71, 37);

                        g.setColor(141, 202, 32);
                        // The menu highlight moves 17 px per cursorY row from y 104.
                        g.fillRect(121, 104 + gameshop.cursorY * 17
                            + owner.highlightOffset, 30, 18);
                        g.setColor(0, 0, 0);
                        g.drawString("\u8D2D\u8FDB", 121, 119 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u552E\u51FA", 121, 136 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u60C5\u62A5", 121, 153 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                    }
                    // Buy (22) or sell (23) quantity dialog. Title label 124 + screen (146 or 147)
                    // and button label 131 + screen (153 or 154) come from the screen code.
                    if (screen == 22 || screen == 23)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 140, 101, -19);

                        g.drawString(labels[124 + screen], 58, 58 + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                        g.setColor(141, 202, 32);
                        // Digit highlight moves 8 px left per cursor step from x 120.
                        g.fillRect(120 - cursor * 8, 64 + owner.highlightOffset, 6,
                            14);
                        g.setColor(0, 0, 0);
                        g.drawString(screen == 22 ? labels[151] : "\u5356\u51FA\u6570\u91CF", 26, 79
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(amount + "",
                            126 - textFont.stringWidth(amount + ""),
                            80 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u80A1", 133, 79 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        for (int i = 0; i <= 2; i++)
                        {
                            g.drawLine(122 - i - cursor * 8, 60 + i, 122 + i
                                - cursor * 8, 60 + i);
                            g.drawLine(122 - i - cursor * 8, 83 - i, 122 + i
                                - cursor * 8, 83 - i);
                            g.drawLine(130 - i, 70 - i, 130 - i, 70 + i);
                            g.drawLine(90 + i, 70 - i, 90 + i, 70 + i);

                        }

                        g.drawString(labels[152], 26, 100 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g.drawString("\u5408\u8BA1", 26, 117 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        // Buying adds a 5% fee, selling deducts 12%
                        int sumRate;
                        if (screen == 22)
                        {
                            g.drawString("5%", 108, 101 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            sumRate = 105;
                        }
                        else
                        {
                            g.drawString("12%", 108, 101 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            sumRate = 88;
                        }
                        // Rate is applied to the unit price before multiplying by amount, with
                        // integer division in between. Price 200 and 3 units give 630 for buying
                        // (210 × 3) and 528 for selling (176 × 3). A price of 15 gives 15 per unit
                        // either way.
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(sharePrices[tradeCompany][0]
                            * sumRate / 100 * amount),
                            150
                            - textFont.stringWidth(""
                            + owner.formatMoney(sharePrices[tradeCompany][0]
                            * sumRate / 100 * amount)), 117
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g.setColor(141, 202, 32);
                        g.fillRect(74, 119 + owner.highlightOffset, 30, 17);
                        g.setColor(0, 0, 0);
                        g
                            .drawString(labels[131 + screen], 74,
                            136 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                    }
                    // Three paged text screens that share a layout and differ only in their title:
                    // a page counter for 24 and 34, the next level for 33.
                    if (screen == 24 || screen == 33 || screen == 34)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 140, 128, -9);

                        if (screen == 24)
                            g
                                .drawString(labels[155] + (cursor + 1) + "/"
                                + pageCount, 42, 44
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        if (screen == 33)
                            g.drawString(stats[6] + 1 + labels[156], 55,
                                44 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        if (screen == 34)
                            g
                                .drawString(labels[157] + (cursor + 1) + "/"
                                + pageCount, 88
                                - textFont.stringWidth(labels[157]
                                + (cursor + 1) + "/" + pageCount) / 2,
                                44 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        // The page arrows are shown only when there is more than one page.
                        if (pageCount > 1)
                        {
                            g.drawImage(leftArrowImage, 22, 30, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(rightArrowImage, 139, 30, Graphics.TOP | Graphics.LEFT);
                        }

                        // Six lines per page: page 2 starts at wrappedLines[12], and lines past
                        // lastLineIndex are not drawn.
                        for (int i = 0; i <= 5; i++)
                        {
                            if (i + cursor * 6 <= lastLineIndex)
                                g
                                    .drawString(wrappedLines[i + cursor * 6], 28,
                                    64 + 18 * i + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }

                    }
                    // Upgrade offer: the next level, its cost from levelCosts[stats[6] - 1] ×
                    // 100000, and two choices.
                    if (screen == 25)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 140, 92, 0);

                        g
                            .drawString("\u6211\u7684\u5E97"
                            + labels[70], 50, 62
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.setColor(0, 0, 0);
                        g
                            .drawString("\u6210\u4E3A" + (stats[6] + 1)
                            + "\u661F\u7EA7", 88
                            - textFont.stringWidth("\u6210\u4E3A"
                            + (stats[6] + 1) + "\u661F\u7EA7") / 2, 82
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u8D39\u7528", 34, 98 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(
                            ""
                            + owner.formatMoney(levelCosts[stats[6] - 1] * 100000),
                            128
                            - textFont
                            .stringWidth(""
                            + owner.formatMoney(levelCosts[stats[6] - 1] * 100000)), 98
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.setColor(141, 202, 32);
                        // cursorY 0 highlights the upper choice at y 98 and any other value the
                        // lower one at y 115.
                        if (gameshop.cursorY == 0)
                        {
                            g.fillRect(60, 98 + owner.highlightOffset, 63, 17);
                        }

                        else
                        {
                            g.fillRect(60, 115 + owner.highlightOffset, 63, 17);
                        }
                        g.setColor(0, 0, 0);
                        g.drawString(labels[161], 60, 115 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        g.drawString(labels[162], 60, 132 + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                    }
                    // Level-up notice drawn 28 px lower than usual. The extra offset is taken back
                    // off after the block.
                    if (screen == 26)
                    {
                        yOffset += 28;
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 150, 108, 0);
                        g
                            .drawString(labels[70], 73, 26
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.setColor(0xffffff);
                        g.fillRect(20, 56, 100, 18);
                        g.setColor(168, 168, 168);
                        g
                            .drawString(labels[302], 54, 47
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        int w = textFont.stringWidth("*");
                        for (int i = 0; i < stats[6]; i++)
                        {
                            g.setColor(0, 109, 255);
                            g.drawString("*", 54 + i * w, 47 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(255, 195, 0);
                            g
                                .drawString("*", 53 + i * w, 47 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        g.setColor(0, 0, 0);
                        g
                            .drawString(stats[6] + "\u661F", 25,
                            45 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u606D\u559C\u4F60!!", 58, 63
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString("\u4F60\u7684\u5730\u4F4D\u5347\u7EA7\u4E86",
                            32, 80 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString("\u519B\u706B\u7684\u79CD\u7C7B\u53CA\u8D27\u67B6",
                            26, 97 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString("\u7684\u6570\u91CF\u589E\u52A0\u4E86\u3002",
                            26, 114 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        yOffset -= 28;
                    }
                    // Paged holdings summary for pickList[cursor], drawn 36 px lower than
                    // usual. It shows shareData rows 0 and 4 and their product.
                    if (screen == 27)
                    {
                        yOffset += 36;
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 140, 90, 0);
                        g
                            .drawString(labels[169] + (cursor + 1) + "/"
                            + pageCount, 88
                            - textFont.stringWidth(labels[169]
                            + (cursor + 1) + "/" + pageCount) / 2,
                            28 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(companyNames[pickList[cursor]], 88
                            - textFont
                            .stringWidth(companyNames[pickList[cursor]]) / 2,
                            45 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawImage(leftArrowImage, 23, 49, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(rightArrowImage, 147, 49, Graphics.TOP | Graphics.LEFT);
                        g.drawString(labels[145], 20, 61
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(labels[170], 20, 79
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString("\u5408\u8BA1", 20, 97 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(
                            shareData[0][pickList[cursor]] + "\u80A1",
                            153
                            - textFont.stringWidth(shareData[0][pickList[cursor]]
                                + "\u80A1"), 61 + yOffset,
                            Graphics.BOTTOM | Graphics.LEFT);
                        g
                            .drawString(
                            (shareData[4][pickList[cursor]] + ""),
                            153
                            - textFont.stringWidth(shareData[4][pickList[cursor]]
                                + ""), 79 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        // The total multiplies row 0 by row 4. Its width measurement multiplies
                        // them in the other order, which gives the same number.
                        g
                            .drawString(
                            ""
                            + (owner
                            .formatMoney(shareData[0][pickList[cursor]]
                            * shareData[4][pickList[cursor]])),
                            153
                            - textFont
                            .stringWidth(""
                            + (owner
                            .formatMoney(shareData[4][pickList[cursor]]
                            * shareData[0][pickList[cursor]]))), 97
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        yOffset -= 36;
                    }
                    // Settlement tables (28 and 29 differ only in title). cursorY chooses one of
                    // four pages of cashFlows figures.
                    if (screen == 28 || screen == 29)
                    {
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 156, 128, -9);

                        if (screen == 28)
                            g
                                .drawString("\u672C\u5E74\u5EA6\u5229\u6DA6\u8868",
                                43, 44 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        else
                            g.drawString("\u7ED3\u7B97\u8868", 60, 44
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);

                        // Page 0: four figures in two groups, each with a black line and a red
                        // line, right-aligned to x 153.
                        if (gameshop.cursorY == 0)
                        {
                            g.drawString(labels[171], 12, 64
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[172], 17, 81
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[173], 17, 98
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(owner.formatMoney(cashFlows[0]), 153
                                - textFont.stringWidth(owner.formatMoney(cashFlows[0])),
                                81 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(255, 0, 0);
                            g.drawString(owner.formatMoney(cashFlows[1]), 153
                                - textFont.stringWidth(owner.formatMoney(cashFlows[1])),
                                98 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[174], 12, 115
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[172], 17, 133
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[173], 17, 150
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(owner.formatMoney(cashFlows[2]), 153
                                - textFont.stringWidth(owner.formatMoney(cashFlows[2])),
                                133 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(255, 0, 0);
                            g.drawString(owner.formatMoney(cashFlows[3]), 153
                                - textFont.stringWidth(owner.formatMoney(cashFlows[3])),
                                150 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (gameshop.cursorY == 1)
                        {
                            g.drawString(labels[175], 12, 64
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[172], 17, 81
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(labels[173], 17, 98
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(owner.formatMoney(cashFlows[4]), 153
                                - textFont.stringWidth(owner.formatMoney(cashFlows[4])),
                                81 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(255, 0, 0);
                            g.drawString(owner.formatMoney(cashFlows[5]), 153
                                - textFont.stringWidth(owner.formatMoney(cashFlows[5])),
                                98 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[176], 12, 121
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(255, 0, 0);
                            g.drawString(owner.formatMoney(cashFlows[6]), 153
                                - textFont.stringWidth(owner.formatMoney(cashFlows[6])),
                                136 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        // Page 2's second figure turns red only when cashFlows[7] is negative.
                        if (gameshop.cursorY == 2)
                        {
                            g.setColor(0, 0, 0);
                            g.drawString(labels[177], 14, 64
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(255, 0, 0);
                            g.drawString(owner.formatMoney(cashFlows[10]), 150
                                - textFont
                                .stringWidth(owner.formatMoney(cashFlows[10])),
                                81 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[68], 14, 96
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(255, 0, 0);
                            if (cashFlows[7] < 0)
                            {
                                g.setColor(255, 0, 0);
                            }
                            else
                            {
                                g.setColor(0, 0, 0);
                            }
                            g.drawString(owner.formatMoney(cashFlows[7]), 150
                                - textFont.stringWidth(owner.formatMoney(cashFlows[7])),
                                111 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[169], 14, 126
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(owner.formatMoney(cashFlows[8]), 150
                                - textFont.stringWidth(owner.formatMoney(cashFlows[8])),
                                141 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (gameshop.cursorY == 3)
                        {
                            g.setColor(0, 0, 0);
                            g.drawString(labels[178], 14, 64
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(255, 0, 0);
                            g.drawString(owner.formatMoney(cashFlows[9]), 150
                                - textFont.stringWidth(owner.formatMoney(cashFlows[9])),
                                80 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(0, 0, 0);
                            g.drawString("\u5408\u8BA1", 14, 96
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            // Page 3 total of all eleven figures. It turns red when negative: 500
                            // + (-800) + … with a total of -300 draws red.
                            int sum =
                                cashFlows[0] + cashFlows[1] + cashFlows[2]
                                    + cashFlows[3] + cashFlows[4] + cashFlows[5]
                                    + cashFlows[6] + cashFlows[7] + cashFlows[8]
                                    + cashFlows[9] + cashFlows[10];
                            if (sum < 0)
                                g.setColor(0xff0000);
                            else
                            {
                                g.setColor(0x0);
                            }
                            g.drawString(owner.formatMoney(sum), 150
                                - textFont.stringWidth(owner.formatMoney(sum)),
                                112 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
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
                        if (gameshop.cursorY <= 2)
                            g.fillRect(155, 55 + 26 * gameshop.cursorY, 5, 23);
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
                        if (forceRedraw)
                        {

                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 140, 130, -9);
                        g
                            .drawString(labels[179],
                            58, 43 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        g.drawString(labels[180], 39,
                            64 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        // Always draws five numbered rows from productData[17][0..4].
                        for (int i = 0; i <= 4; i++)
                        {
                            g.drawString(
                                (i + 1) + "."
                                + productNames[productData[17][i]], 36, 81
                                + 18 * i + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                    }
                    // Final paged text screen, drawn 31 px lower, with xl and xr shifting its
                    // picture and buttons right and down.
                    if (screen == 32)
                    {
                        yOffset += 31;
                        final int xl = 27;
                        final int xr = 31;
                        if (forceRedraw)
                        {
                            drawShopScene(g);
                        }

                        owner.drawPanel(g, 140, 125, 0);
                        g.setColor(0, 0, 0);
                        g.drawString(labels[181], 45 + xl, 16
                            + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        // Pages before pageCount show five wrappedLines each: page 1 starts at
                        // wrappedLines[5].
                        if (cursor < pageCount)
                        {
                            for (int i = 0; i < 5; i++)
                            {
                                if (i + cursor * 5 <= lastLineIndex)
                                    g
                                        .drawString(wrappedLines[i + cursor * 5],
                                        35, 35 + 17 * i + yOffset,
                                        Graphics.BOTTOM | Graphics.LEFT);
                            }
                        }
                        // The extra page at cursor == pageCount shows two labels around a framed
                        // picture built from actorSprites columns 2 and 3.
                        if (cursor == pageCount)
                        {
                            g
                                .drawString(labels[182], 42 + xl,
                                32 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.drawString(
                                labels[183], 39 + xl,
                                101 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                            g.setColor(128, 128, 128);
                            g.drawRect(10 + xl, 34 + xr, 100, 49);
                            g.setColor(255, 255, 255);
                            g.fillRect(11 + xl, 35 + xr, 99, 48);
                            // Tile rows again use i mod 4, so i = 5 and 6 fall back to rows 1 and
                            // 2.
                            for (int i = 0; i < 4; i++)
                            {
                                g
                                    .drawImage(
                                    actorSprites[i % 4][2],
                                    20 + xl + i * 10, 40 + xr, Graphics.TOP | Graphics.LEFT);
                                g
                                    .drawImage(
                                    actorSprites[i % 4][3],
                                    60 + xl + i * 10, 40 + xr, Graphics.TOP | Graphics.LEFT);
                            }
                            for (int i = 1; i < 5; i++)
                            {
                                g
                                    .drawImage(
                                    actorSprites[i % 4][2],
                                    6 + xl + i * 10, 52 + xr, Graphics.TOP | Graphics.LEFT);
                            }
                            for (int i = 2; i < 6; i++)
                            {
                                g
                                    .drawImage(
                                    actorSprites[i % 4][2],
                                    4 + i * 10 + xl, 64 + xr, Graphics.TOP | Graphics.LEFT);
                            }

                            for (int i = 2; i < 7; i++)
                            {
                                g
                                    .drawImage(
                                    actorSprites[i % 4][3],
                                    36 + i * 10 + xl, 52 + xr, Graphics.TOP | Graphics.LEFT);
                            }

                            for (int i = 3; i < 7; i++)
                            {
                                g
                                    .drawImage(
                                    actorSprites[i % 4][3],
                                    30 + i * 10 + xl, 64 + xr, Graphics.TOP | Graphics.LEFT);
                            }

                        }
                        g.setColor(141, 202, 32);
                        // Text pages get a highlighted button labelled 184. The picture page uses
                        // label 185 and ignores highlightOffset.
                        if (cursor < pageCount)
                        {
                            g
                                .fillRect(48 + xl, 101
                                + owner.highlightOffset + xr, 31, 18);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[184], 48 + xl,
                                118 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        else
                        {
                            g.fillRect(48 + xl, 101 + xr, 31, 18);
                            g.setColor(0, 0, 0);
                            g.drawString(labels[185], 48 + xl, 118
                                + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        yOffset -= 31;
                    }
                    // Single-button notice listing up to six wrappedLines rows, with a confirm button
                    // centred on x 88.
                    if (screen == 35)
                    {
                        if (forceRedraw)
                        {

                            drawShopScene(g);
                        }
                        owner.drawPanel(g, 140, 137, 0);
                        g
                            .drawString("\u519B\u706B\u4FE1\u606F\u66F4\u65B0",
                            88
                            - textFont
                            .stringWidth("\u519B\u706B\u4FE1\u606F\u66F4\u65B0") / 2,
                            40 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        for (int i = 0; i <= 5; i++)
                        {
                            if (i <= lastLineIndex)
                                g
                                    .drawString(wrappedLines[i], 28,
                                    59 + 17 * i + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }

                        g.setColor(141, 202, 32);
                        // Button highlight is centred using the literal's width and sits 15 px
                        // above the confirm text's baseline area.
                        g
                            .fillRect(88
                            - textFont.stringWidth("\u786E\u5B9A") / 2,
                            153 + owner.highlightOffset + yOffset - 15,
                            31, 17);
                        g.setColor(0, 0, 0);
                        g
                            .drawString("\u786E\u5B9A", 88
                            - textFont.stringWidth("\u786E\u5B9A") / 2,
                            157 + yOffset, Graphics.BOTTOM | Graphics.LEFT);
                    }
                    // Soft-key strip: leftCommand's label at bottom left, and backCommand's label
                    // at bottom right unless it equals the compared literal.
                    g.drawImage(softKeyBarImage, 0, 208, Graphics.BOTTOM | Graphics.LEFT);
                    g.setColor(0);
                    g.drawString(owner.leftCommand.getLabel(), 5, 203, Graphics.BOTTOM | Graphics.LEFT);
                    if (!owner.backCommand.getLabel().equals(
                        "\u9000\u51FA"))
                        g.drawString(owner.backCommand.getLabel(), 171,
                            203,
                            Graphics.BOTTOM | Graphics.RIGHT);

                    // Exit dialog, drawn after the soft keys, over a full-screen background. The
                    // highlight sits at x 35 for cursor 0 and x 110 for cursor 1.
                    if (screen == 300)
                    {
                        g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                        owner.drawPanel(g, 140, 110, 0);
                        g.drawString("\u9000\u51FA\u6E38\u620F", 60, 37
                            + yOffset, Graphics.TOP | Graphics.LEFT);
                        g.drawString("\u611F\u8C22\u4F7F\u7528\u793A\u4F8B\u6E38\u620F\u516C\u53F8", 20,
                            60, Graphics.TOP | Graphics.LEFT);
                        g.drawString("\u4EA7\u54C1\uFF0C\u66F4\u591A\u7CBE\u5F69\u6E38", 20,
                            78, Graphics.TOP | Graphics.LEFT);
                        g.drawString("\u620F\u8BF7\u8BBF\u95EE\u7F51\u7AD9", 20, 96, Graphics.TOP | Graphics.LEFT);
                        g.drawString("wap.gamestudio.example", 20, 114, Graphics.TOP | Graphics.LEFT);
                        g.setColor(141, 202, 32);
                        g.fillRect(35 + cursor * 75, 132, 31, 17);
                        g.setColor(0, 0, 0);
                        g.drawString("\u9000\u51FA", 35, 133, Graphics.TOP | Graphics.LEFT);
                    }
                }
                // Reached only when the frame finished without an exception and without the
                // name-entry return.
                stats[30] = 0;
            }
            catch (Exception e)
            {
            }
            // Clearing forceRedraw here makes one forced redraw last exactly one frame. It runs even
            // after a swallowed exception.
            if (forceRedraw)
            {
                forceRedraw = false;
            }
        }

        /*
         * Draws the screens of a MIDP shop game. The canvas paints a background scene into an off-screen
         * buffer. It then sorts slot images and actors by vertical position and paints them, and overlays
         * either outlined clock and notice text or a slot cursor. A second drawing method renders a
         * scrollable, tabbed item list with values and marks. Both methods read shared static state on the
         * MIDlet, and drawShopScene re-sorts drawOrder in place on every call.
         */


        public void drawShopScene(Graphics graphics) {
            // A new 176x91 buffer is allocated on every call, and the background is drawn 5 pixels
            // down with a TOP|LEFT anchor.
            gameshop.floorBuffer = Image.createImage(176, 91);
            bufferGraphics = gameshop.floorBuffer.getGraphics();
            bufferGraphics.drawImage(gameshop.floorImage, 0, 5, Graphics.TOP | Graphics.LEFT);
            // Slots 0 to 2 are shifted by index, so slot 0 lands at posX+32, posY-5 and slot
            // 2 at posX+48, posY+5.
            for (int i = 0; i <= 2; i++) {
                if (gameshop.slotTypes[i] >= 0) {
                    bufferGraphics.drawImage(gameshop.fixtureImages[gameshop.slotTypes[i]],
                            gameshop.posX[i] + 40 + (i - 1) * 8,
                            gameshop.posY[i] + (i - 1) * 5, Graphics.TOP | Graphics.LEFT);
                    System.out.println("3829");
                }
            }
            // Slots 11 down to 8 are also drawn into the buffer, 2 pixels left of and 32 pixels
            // above their slot position.
            for (int i = 11; i >= 8; i--) {
                if (gameshop.slotTypes[i] >= 0) {
                    bufferGraphics.drawImage(gameshop.fixtureImages[gameshop.slotTypes[i]], gameshop.slotX[i] - 2,
                            gameshop.slotY[i] - 32, Graphics.TOP | Graphics.LEFT);
                    System.out.println("3838");
                }
            }
            graphics.drawImage(gameshop.floorBuffer, 0, 0, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(gameshop.bannerImage, 0, 97, Graphics.TOP | Graphics.LEFT);
            // Sort the draw order by vertical position so nearer objects are painted last
            for (int i = 0; i <= 14; i++) {
                for (int i1 = i + 1; i1 <= 14; i1++) {
                    // Exchanges whenever an earlier entry has a larger Y, leaving drawOrder in
                    // ascending Y; all 15 entries are compared each frame.
                    if (gameshop.posY[gameshop.drawOrder[i]] > gameshop.posY[gameshop.drawOrder[i1]]) {
                        int i2 = gameshop.drawOrder[i1];
                        gameshop.drawOrder[i1] = gameshop.drawOrder[i];
                        gameshop.drawOrder[i] = i2;
                    }
                }
            }
            for (int i = 0; i <= 14; i++) {
                // Slot images are anchored BOTTOM|LEFT 15 pixels below the slot position, and
                // slots 8 to 11 are nudged 3 pixels right and down.
                if (gameshop.drawOrder[i] <= 13) {
                    if (gameshop.slotTypes[gameshop.drawOrder[i]] >= 0) {
                        int i3;
                        int i4;
                        if (gameshop.drawOrder[i] > 7 && gameshop.drawOrder[i] < 12) {
                            i3 = gameshop.slotX[gameshop.drawOrder[i]] + 3;
                            i4 = gameshop.slotY[gameshop.drawOrder[i]] + 3;
                        } else {
                            i3 = gameshop.slotX[gameshop.drawOrder[i]];
                            i4 = gameshop.slotY[gameshop.drawOrder[i]];
                        }
                        graphics.drawImage(gameshop.fixtureImages[gameshop.slotTypes[gameshop.drawOrder[i]]], i3, i4 + 15,
                                Graphics.BOTTOM | Graphics.LEFT);
                        System.out.println("3868");
                    }
                } else if (gameshop.drawOrder[i] >= 14 && (gameshop.posX[gameshop.drawOrder[i]] >= 0
                        && gameshop.posX[gameshop.drawOrder[i]] <= 114 && gameshop.posY[gameshop.drawOrder[i]] >= 0
                        && gameshop.posY[gameshop.drawOrder[i]] <= 109)) {
                    graphics.drawImage(
                            gameshop.actorSprites[gameshop.actors[11][gameshop.drawOrder[i] - 14]][gameshop.actors[7][gameshop.drawOrder[i] - 14]],
                            gameshop.posX[gameshop.drawOrder[i]] * 120 / 77,
                            gameshop.posY[gameshop.drawOrder[i]] * 130 / 85, Graphics.TOP | Graphics.LEFT);
                }
            }
            // Outside mode 6 the method returns after the text, so the cursor only appears in mode
            // 6.
            if (gameshop.screen != 6) {
                // Outlined text: four black passes at offsets, then the white pass on top
                for (int i = 4; i >= 0; i--) {
                    if (i >= 1) {
                        graphics.setColor(0);
                    } else {
                        graphics.setColor(255, 255, 255);
                    }
                    // Hours up to 11 print as "AM" plus the hour, and later hours subtract 12, so
                    // 14 gives "PM2:00" and 12 gives "PM0:00"; nothing is zero-padded.
                    if (gameshop.stats[3] <= 11) {
                        graphics.drawString("AM" + gameshop.stats[3] + ":00", 2 + gameshop.outlineDx[i], 39 + gameshop.outlineDy[i] + gameshop.yOffset,
                                Graphics.BOTTOM | Graphics.LEFT);
                    } else {
                        graphics.drawString("PM" + (gameshop.stats[3] - 12) + ":00", 2 + gameshop.outlineDx[i],
                                39 + gameshop.outlineDy[i] + gameshop.yOffset, Graphics.BOTTOM | Graphics.LEFT);
                    }
                    if (gameshop.screen == 0 && gameshop.menuOpen == 0) {
                        if (gameshop.statusTimers[0] > 0) {
                            // Subtracting the string width right-aligns the notice so it ends at x
                            // 169.
                            graphics.drawString(gameshop.statusTexts[0],
                                    169 - textFont.stringWidth(gameshop.statusTexts[0]) + gameshop.outlineDx[i],
                                    42 + gameshop.outlineDy[i] + gameshop.yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (gameshop.statusTimers[2] > 0) {
                            graphics.drawString(gameshop.statusTexts[2],
                                    169 - textFont.stringWidth(gameshop.statusTexts[2]) + gameshop.outlineDx[i],
                                    60 + gameshop.outlineDy[i] + gameshop.yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                        if (gameshop.statusTimers[1] > 0) {
                            graphics.drawString(gameshop.statusTexts[1], 2 + gameshop.outlineDx[i],
                                    180 + gameshop.outlineDy[i] + gameshop.yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        }
                    }
                }
                return;
            }
            graphics.setColor(255, 0, 0);
            // Drawn with a BOTTOM|LEFT anchor, 8 pixels left of and 15 pixels below the selected
            // slot's position.
            graphics.drawImage(gameshop.slotMarkerImage, gameshop.slotX[gameshop.selectedSlot] - 8,
                    gameshop.slotY[gameshop.selectedSlot] + 15, Graphics.BOTTOM | Graphics.LEFT);
        }


        /**
         * The empty override means commands are never removed through this canvas.
         */
        public void removeCommand(Command command) {}


        public void showNotify() {
            if (gameshop.this.paused) {
                return;
            }
            // Resuming requires soundOn to be set and paused to be clear.
            if (gameshop.soundOn) {
                gameshop.restartMusic();
            }
        }


        public void drawItemList(Graphics graphics) {
            gameshop.this.drawPanel(graphics, 151, 115, -19);
            graphics.setColor(231, 228, 220);
            graphics.drawLine(124, 49, 124, 150);
            // Fills the tab header band behind the tab label, which sits between the two arrow
            // images.
            if (gameshop.category == 1) {
                graphics.setColor(168, 205, 255);
            } else {
                graphics.setColor(168, 255, 205);
            }
            graphics.fillRect(12, 29, 150, 19);
            graphics.setColor(0, 0, 0);
            graphics.drawString(gameshop.labels[49 + gameshop.category], 50, 47 + gameshop.yOffset, Graphics.BOTTOM | Graphics.LEFT);
            graphics.drawImage(gameshop.rightArrowImage, 143, 33, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(gameshop.leftArrowImage, 25, 33, Graphics.TOP | Graphics.LEFT);
            for (int i = 0; i <= 2; i++) {
                // Each pass widens the line by two pixels, building an upward triangle at y 50 to
                // 52 and a downward one at y 154 to 152.
                graphics.drawLine(15 - i, 50 + i, 15 + i, 50 + i);
                graphics.drawLine(15 - i, 154 - i, 15 + i, 154 - i);
            }
            // Scroll bar
            graphics.setColor(168, 205, 255);
            // The thumb is 10 + 74/(n-5) tall; with n = 10 the step is 14, so the thumb is 24 tall
            // and starts at 59 + 14 * listTop, and the n > 6 test keeps the divisor at 2 or
            // more.
            if (gameshop.stats[24] > 6) {
                // Near the end the thumb is pinned so its bottom sits at 140 regardless of the
                // step.
                if (gameshop.listTop + 5 >= gameshop.stats[24] - 1) {
                    graphics.fillRect(13, 130 - 74 / (gameshop.stats[24] - 5), 5,
                            10 + 74 / (gameshop.stats[24] - 5));
                } else {
                    graphics.fillRect(13, 59 + 74 / (gameshop.stats[24] - 5) * gameshop.listTop, 5,
                            10 + 74 / (gameshop.stats[24] - 5));
                }
            } else {
                graphics.fillRect(13, 55, 5, 94);
            }
            graphics.setColor(10, 36, 106);
            // The cursor highlight for the end marker is a fixed 66 pixels wide; for items it
            // matches the name's pixel width.
            if (gameshop.itemIds[gameshop.listTop + gameshop.listRow] == 99) {
                graphics.fillRect(23, 64 + gameshop.listRow * 17 - 12, 66, 14);
            } else if (gameshop.itemIds[gameshop.listTop + gameshop.listRow] >= 0) {
                graphics.fillRect(23, 64 + gameshop.listRow * 17 - 12,
                        textFont.stringWidth(gameshop.productNames[gameshop.itemIds[gameshop.listTop + gameshop.listRow]]),
                        14);
            }
            graphics.setColor(0, 0, 0);
            for (int i = 0; i <= 5; i++) {
                if (gameshop.itemIds[gameshop.listTop + i] >= 0) {
                    // The end marker row shows texts[63] at a slightly lower baseline, and no
                    // later rows are drawn.
                    if (gameshop.itemIds[gameshop.listTop + i] == 99) {
                        graphics.drawString(gameshop.labels[63], 23, 70 + i * 17 + gameshop.yOffset, Graphics.BOTTOM | Graphics.LEFT);
                        break;
                    }
                    graphics.setColor(0, 0, 0);
                    graphics.drawString(gameshop.productNames[gameshop.itemIds[gameshop.listTop + i]], 23,
                            68 + i * 17 + gameshop.yOffset, Graphics.BOTTOM | Graphics.LEFT);
                }
            }
            graphics.setColor(255, 255, 255);
            // Clears the value column to white before the values are drawn.
            graphics.fillRect(126, 48, 37, 107);
            graphics.setColor(0, 0, 0);
            for (int i = 0; i <= 5; i++) {
                if (gameshop.itemIds[gameshop.listTop + i] >= 0) {
                    if (gameshop.itemIds[gameshop.listTop + i] == 99) {
                        // Returning here leaves drawnHighlights unchanged for rows past the end
                        // marker.
                        return;
                    }
                    graphics.setColor(255, 219, 0);
                    if (gameshop.saleHighlights[gameshop.listTop + i] % 2 == 1) {
                        graphics.fillRect(133, 55 + i * 17, 25, 12);
                    }
                    graphics.setColor(0, 0, 0);
                    // Centres the value on x 140 by subtracting half its width; tab 1 reads
                    // productData row 1 and tab 2 reads row 10.
                    graphics.drawString(String.valueOf(gameshop.productData[1 + gameshop.category * 9 - 9][gameshop.itemIds[gameshop.listTop + i]]),
                            140 - textFont.stringWidth(String.valueOf(gameshop.productData[1 + gameshop.category * 9 - 9][gameshop.itemIds[gameshop.listTop + i]])) / 2, 67 + i * 17 + gameshop.yOffset, Graphics.BOTTOM | Graphics.LEFT);
                    gameshop.drawnHighlights[i] = gameshop.saleHighlights[gameshop.listTop + i];
                }
            }
        }

		
		// Periodic tick: redraws the canvas and advances the shop simulation.
		public class RedrawTask extends TimerTask{
			
			/**
			 * Canvas repainted on every run; it must be assigned before the timer first fires,
			 * because the repaint calls at the top of run() sit outside the try block.
			 */
			GameCanvas canvas;


            /**
             * Keeps the canvas this task was created for.
             */
            RedrawTask(GameCanvas canvas) {
                this.canvas = canvas;
            }

			
			/**
			 * Repaints first, so each frame shows the state left by the previous tick. Then it
			 * runs the opening reset, and then the simulation step if canvasStarted allows.
			 * Any exception from the simulation step is caught and dropped at the bottom, so it
			 * does not escape run() and stop the timer.
			 */
			public void run(){
				canvas.repaint();
				canvas.serviceRepaints();
				// For the first 35 seconds, keep accumulating elapsed time and hold the opening screen state.
				if(gameshop.this.elapsedMillis < 35000L && !gameshop.this.openingDone){
					// On the first pass openingRuns is 0, so lastTick is seeded with the current time
					// and the first measured delta is near zero instead of the whole epoch.
					// Because openingDone is set to true further down, this whole block runs at most
					// once per instance.
					if(gameshop.this.openingRuns == 0){
						gameshop.this.lastTick = System.currentTimeMillis();
						gameshop.this.openingRuns = gameshop.this.openingRuns + 1;
					}
					// Runs on the same call that seeded lastTick, since openingRuns has just become
					// 1. Example: lastTick 1000 ms and now 1003 ms adds 3 ms to elapsedMillis.
					if(gameshop.this.openingRuns > 0){
						gameshop.this.openingRuns = gameshop.this.openingRuns + 1;
						gameshop.this.nowMillis = System.currentTimeMillis();
						gameshop.this.deltaTick = gameshop.this.nowMillis - gameshop.this.lastTick;
						gameshop.this.lastTick = gameshop.this.nowMillis;
						gameshop.this.elapsedMillis = gameshop.this.elapsedMillis + gameshop.this.deltaTick;
					}
					// Forces every screen selector to 17 and clears the per-screen counters, so
					// the game starts from the same screen whatever state came before.
					nextScreen = 17;
					messageId = 0;
					menuOpen = 0;
					category = 0;
					menuTab = 0;
					menuRow = 0;
					screen = 17;
					sharePage = 0;
					confirmChoice = 0;
					lastScreen = 17;
					listDrawn = 0;
					reportPage = 0;
					chartRow = 0;
					autoCloseTimer = 0;
					// dirtyFlagA is set true just before the test, so the test reduces to
					// cursorY being nonzero; in that case the page is reset and the flag
					// cleared.
					gameshop.this.dirtyFlagA = true;
					if(gameshop.cursorY != 0 && gameshop.this.dirtyFlagA){
						gameshop.cursorY = 0;
						gameshop.this.dirtyFlagA = false;
					}
					gameshop.this.keysEnabled = true;
					gameshop.this.openingDone = true;
					titleMode = 3;
					canvas.repaint();
				}
				// Nothing below runs until canvasStarted reaches 1; after that, repaintRequest is
				// still checked on every tick even when the speed divider skips a step.
				if(canvasStarted >= 1){
					try{
						speedTick = speedTick + 1;
						// gameSpeed selects the game speed: every tick or every second tick
						if((gameSpeed == 0 && speedTick >= 1) || (gameSpeed == 1 && speedTick >= 2)){
							speedTick = 0;
							// stats[30] must be 0 for the world to run at all; time, customers
							// and events advance only on screen 0 with menuOpen 0, while other
							// screens still get the message counter and repaint checks further
							// down.
							if(stats[30] == 0){
								if(menuOpen == 0 && screen == 0){
									// At hour 21, stats[36] counts ticks while stats[23] is
									// nonzero. stats[23] is raised when a customer spawns and
									// lowered when one crosses cell (14,6). After 200 ticks
									// stats[23] is forced to 0, so closing time cannot be held
									// forever.
									if(stats[3] == 21){
										stats[36] = stats[36] + 1;
										if(stats[36] > 200){
											stats[23] = 0;
										}
									}
									// stats[4] counts ticks within the hour. With gameSpeed
									// 0, an hour from 9 to 21 lasts 12 ticks and any other hour
									// lasts 3.
									stats[4] = stats[4] + 1;
									// stats[3] is the hour; opening hours advance slower than the night
									if((stats[3] >= 9 && stats[3] <= 21 && stats[4] >= 12) || ((stats[3] <= 8 || stats[3] >= 22) && stats[4] >= 3)){
										stats[4] = 0;
										// The hour may move past 21 only once stats[23] is 0,
										// meaning every counted customer has left by the exit
										// cell.
										if(stats[3] != 21 || (stats[3] == 21 && stats[23] == 0)){
											stats[36] = 0;
											stats[3] = stats[3] + 1;
											if(stats[3] == 23){
												// At 23:00, products with productData rows 9 and 6
												// set, no pending order (row 3 is 0), no block in
												// row 5, and stock (row 1) at or below row 7 are
												// reordered. Unit cost is row 13 minus row 22 times
												// row 18. The amount is row 8, cut to what stats[5]
												// covers: cost 460, row 8 of 10 and stats[5] of
												// 3000 give 3000/460 = 6 units.
												for(int i = 0; i < productCount; i = i + 1){
													if(productData[9][i] == 1 && productData[6][i] == 1 && productData[3][i] == 0 && productData[5][i] == 0 && productData[7][i] >= productData[1][i]){
														int quantity = productData[8][i];
														if(stats[5] < (productData[13][i] - productData[22][i] * productData[18][i]) * productData[8][i]){
															quantity = stats[5] / (productData[13][i] - productData[22][i] * productData[18][i]);
														}
														// If stats[5] is below one unit cost the quantity
														// is 0 and no order is placed. Otherwise the cost is
														// charged as a negative addAmount amount, row 3 gets
														// a countdown of 2 and row 4 the quantity.
														if(quantity > 0){
															gameshop.this.addAmount(-(productData[13][i] - productData[22][i] * productData[18][i]) * quantity, productData[11][i] + 1);
															productData[3][i] = 2;
															productData[4][i] = quantity;
															// statusTimers entries are tick countdowns for the
															// three message slots in statusTexts; they are
															// decremented once per world step near the end of
															// the step.
															statusTimers[1] = 6;
															statusTexts[1] = labels[186];
														}
													}
												}
											}
											// At 06:00, pending orders progress. An order placed
											// at 23:00 goes from 2 to 1 on the next morning and
											// arrives on the morning after that. For products
											// whose row 9 is 0, any pending order is cancelled and
											// its full cost refunded.
											if(stats[3] == 6){
												for(int i = 0; i < productCount; i = i + 1){
													if(productData[9][i] == 0){
														if(productData[3][i] > 0){
															productData[3][i] = 0;
															gameshop.this.addAmount(productData[4][i] * (productData[13][i] - productData[22][i] * productData[18][i]), productData[11][i] + 1);
														}
													} else if(productData[3][i] > 0){
														productData[3][i] = productData[3][i] - 1;
														if(productData[3][i] == 0){
															int overflow = 0;
															int reserved = 0;
															int stockTotal = 0;
															// Shelved products are datasets[0] through
															// datasets[stats[24]-2]; the same bound is used
															// everywhere stock is totalled, and stockCapacity is the
															// limit on that total.
															for(int j = 0; j < stats[24] - 1; j = j + 1){
																stockTotal = stockTotal + productData[1][itemIds[j]];
															}
															// A delivery is cut to the remaining room and the
															// rest refunded at unit cost. Example: limit 200,
															// current total 180, delivery of 30 gives 20
															// accepted and 10 refunded.
															int accepted = productData[4][i];
															if(stockTotal + productData[4][i] > stockCapacity){
																accepted = stockCapacity - stockTotal;
																overflow = productData[4][i] - accepted;
															}
															if(accepted > 0){
																productData[1][i] = productData[1][i] + accepted;
																statusTimers[1] = 6;
																statusTexts[1] = labels[187];
															}
															if(overflow > 0){
																gameshop.this.addAmount(overflow * (productData[13][i] - productData[22][i] * productData[18][i]), productData[11][i] + 1);
																statusTimers[1] = 8;
																statusTexts[1] = labels[188];
															}
														}
													}
													// Row 5 is a day counter checked by the reorder test
													// above; it drops once per morning for every
													// product, whatever row 9 holds.
													if(productData[5][i] > 0){
														productData[5][i] = productData[5][i] - 1;
													}
												}
												// Row 0 of each product takes a daily random step of
												// 0 or 1 and drops back to 0 once it reaches half of
												// row 15 of the product in stats[19], not of its
												// own row 15. Example: that value is 10, so row 0
												// resets on reaching 5.
												for(int i = 0; i < productCount; i = i + 1){
													if(productData[0][i] >= productData[15][stats[19]] / 2){
														productData[0][i] = 0;
													} else{
														productData[0][i] = productData[0][i] + Math.abs(random.nextInt() % 2);
													}
												}
												// While stats[22] counts down, row 0 of product
												// stats[19] is overwritten with a multiple of its
												// row 15, chosen by stats[21]. The decrement comes
												// first, so a start value of 4 with stats[21] of 1
												// gives 2.2, 1.7 and 1.4 times on the next three
												// mornings. On the fourth morning row 0 of that
												// product and of product 12 is cleared.
												if(stats[22] > 0){
													stats[22] = stats[22] - 1;
													if(stats[21] == 1){
														if(stats[22] == 1){
															productData[0][stats[19]] = productData[15][stats[19]] * 14 / 10;
														}
														if(stats[22] == 2){
															productData[0][stats[19]] = productData[15][stats[19]] * 17 / 10;
														}
														if(stats[22] == 3){
															productData[0][stats[19]] = productData[15][stats[19]] * 22 / 10;
														}
														if(stats[22] >= 4){
															productData[0][stats[19]] = productData[15][stats[19]] * 25 / 10;
														}
													}
													if(stats[21] == 2){
														if(stats[22] == 1){
															productData[0][stats[19]] = productData[15][stats[19]] * 18 / 10;
														}
														if(stats[22] == 2){
															productData[0][stats[19]] = productData[15][stats[19]] * 24 / 10;
														}
														if(stats[22] == 3){
															productData[0][stats[19]] = productData[15][stats[19]] * 34 / 10;
														}
														if(stats[22] >= 4){
															productData[0][stats[19]] = productData[15][stats[19]] * 45 / 10;
														}
													}
													if(stats[22] == 0){
														productData[0][stats[19]] = 0;
														productData[0][12] = 0;
													}
												}
												gameshop.this.prepareMode(2);
											}
											// share prices move during trading hours
											if(stats[3] >= 9 && stats[3] <= 15){
												for(int i = 0; i < companyCount; i = i + 1){
													shareData[3][i] = shareData[3][i] + 1;
													if(shareData[3][i] > 25){
														shareData[3][i] = 0;
														int roll = Math.abs(random.nextInt() % 8);
														if(roll <= 1){
															shareData[2][i] = 0;
														}
														if(roll == 2 || roll == 3){
															shareData[2][i] = 1;
														}
														if(roll == 4 || roll == 5){
															shareData[2][i] = 3;
														}
														if(roll == 6){
															shareData[2][i] = 2;
														}
														if(roll == 7){
															shareData[2][i] = 4;
														}
														// Price bands override the roll: at or above 165
														// percent of the reference in shareData[5] the
														// trend becomes 6, and at or below 65 percent it
														// becomes 5. The 65 percent check runs last, so it
														// wins if both hold.
														if(sharePrices[i][0] >= shareData[5][i] * 165 / 100){
															shareData[2][i] = 6;
														}
														if(sharePrices[i][0] <= shareData[5][i] * 65 / 100){
															shareData[2][i] = 5;
														}
													}
													// Each trend multiplies the price in sharePrices[i][0]
													// by a random percent. The ranges are 97..103 for
													// trend 0, 97..104 for 1, 97..105 for 2, 97..102 for
													// 3, 97..101 for 4, 99..103 for 5 and 96..100 for 6.
													// Integer division truncates, so a price of 1000
													// under trend 6 lands between 960 and 1000.
													if(shareData[2][i] == 0){
														sharePrices[i][0] = sharePrices[i][0] * (97 + Math.abs(random.nextInt() % 7)) / 100;
													}
													if(shareData[2][i] == 1){
														sharePrices[i][0] = sharePrices[i][0] * (97 + Math.abs(random.nextInt() % 8)) / 100;
													}
													if(shareData[2][i] == 2){
														sharePrices[i][0] = sharePrices[i][0] * (97 + Math.abs(random.nextInt() % 9)) / 100;
													}
													if(shareData[2][i] == 3){
														sharePrices[i][0] = sharePrices[i][0] * (97 + Math.abs(random.nextInt() % 6)) / 100;
													}
													if(shareData[2][i] == 4){
														sharePrices[i][0] = sharePrices[i][0] * (97 + Math.abs(random.nextInt() % 5)) / 100;
													}
													if(shareData[2][i] == 5){
														sharePrices[i][0] = sharePrices[i][0] * (99 + Math.abs(random.nextInt() % 5)) / 100;
													}
													if(shareData[2][i] == 6){
														sharePrices[i][0] = sharePrices[i][0] * (96 + Math.abs(random.nextInt() % 5)) / 100;
													}
													// Prices never fall below 100 after an update.
													if(sharePrices[i][0] < 100){
														sharePrices[i][0] = 100;
													}
												}
											}
											// stats[0] to stats[3] hold year, month, day and
											// hour. These fixed dates raise events whose numbers
											// match the pendingEvents codes handled in the
											// pending-event loop below.
											if(stats[0] == 1 && stats[1] == 4 && stats[2] == 1 && stats[3] == 12){
												gameshop.this.queueEvent(1, 0);
											}
											if(stats[1] == 3 && stats[2] == 4 && stats[3] == 23){
												gameshop.this.queueEvent(4, 0);
											}
											if((stats[1] == 6 || stats[1] == 12) && stats[2] == 3 && stats[3] == 18){
												gameshop.this.queueEvent(2, 0);
											}
											if(((stats[1] == 7 && stats[2] == 2) || (stats[1] == 12 && stats[2] == 2)) && stats[3] == 7){
												gameshop.this.queueEvent(14, 0);
											}
											// level goals
											if((stats[3] == 9 || stats[3] == 20) && stats[6] < 5 && stats[7] == 0){
												int sharesTotal = 0;
												for(int i = 0; i < companyCount; i = i + 1){
													sharesTotal = sharesTotal + shareData[0][i];
												}
												int stockTotal = 0;
												for(int j = 0; j < stats[24] - 1; j = j + 1){
													stockTotal = stockTotal + productData[1][itemIds[j]];
												}
												if(stats[6] == 1 && stockTotal >= 120 && stats[5] >= 800000){
													gameshop.this.queueEvent(3, 0);
												}
												if(stats[6] == 2 && stats[24] - 1 >= 5 && stats[12] >= 30 && stats[5] >= 2500000){
													gameshop.this.queueEvent(3, 0);
												}
												if(stats[6] == 3 && stats[24] - 1 >= 6 && stats[12] >= 45 && stats[9] / 10 >= 45 && sharesTotal > 1000 && stats[5] >= 3500000){
													gameshop.this.queueEvent(3, 0);
												}
												if(stats[6] == 4 && stats[24] - 1 >= 8 && stats[12] >= 60 && stats[9] / 10 >= 60 && sharesTotal > 2000 && stats[5] >= 5500000){
													gameshop.this.queueEvent(3, 0);
												}
											}
											// stats[20] is set to 2 when a focus product is
											// picked at noon. It then reaches 0 at 09:00 two days
											// later, which raises event 13 to reveal how that
											// product fares.
											if(stats[3] == 9 && stats[20] > 0){
												stats[20] = stats[20] - 1;
												if(stats[20] == 0){
													gameshop.this.queueEvent(13, 0);
												}
											}
											// stats[18] is a cooldown in days. When it is 0, each
											// noon has a 1-in-3 chance to pick a new focus product
											// in stats[19] and restart the cooldown at 13 to 17.
											if(stats[3] == 12){
												if(stats[18] > 0){
													stats[18] = stats[18] - 1;
												}
												if(stats[18] == 0 && Math.abs(random.nextInt() % 3) == 0){
													stats[18] = 13 + Math.abs(random.nextInt() % 5);
													pageCount = 0;
													for(int i = 0; i < productCount; i = i + 1){
														// && binds tighter than ||, so a product qualifies
														// if row 16 is at most the level, or if it is
														// exactly one above the level and a coin toss
														// succeeds.
														if(productData[16][i] <= stats[6] || productData[16][i] <= stats[6] + 1 && Math.abs(random.nextInt() % 2) == 0){
															pickList[pageCount++] = i;
														}
													}
													stats[19] = pickList[Math.abs(random.nextInt() % pageCount)];
													// stats[21] is 0 with chance 3/10, 1 with 4/10 and
													// 2 with 3/10, but it is always 1 in the first seven
													// months of year 1. Event 12 follows if the player
													// holds at least 100 shares of the product's
													// company, which is found through row 14.
													int roll = Math.abs(random.nextInt() % 10);
													if(roll <= 2){
														stats[21] = 0;
													} else if(roll <= 6){
														stats[21] = 1;
													} else{
														stats[21] = 2;
													}
													if(stats[0] == 1 && stats[1] <= 7){
														stats[21] = 1;
													}
													stats[20] = 2;
													if(shareData[0][productData[14][stats[19]]] >= 100){
														gameshop.this.queueEvent(12, 0);
													}
												}
											}
											// Each eventCooldowns entry gates one event. A positive value is
											// a cooldown in days, 0 allows the event, and -1
											// disables it for good, because the daily decrement
											// touches only positive values. Event 7 needs every
											// shelved product in stock and a stock total of at
											// least 200.
											if(stats[3] == 14 && eventCooldowns[0] == 0){
												int total = 0;
												for(int j = 0; j < stats[24] - 1; j = j + 1){
													if(productData[1][itemIds[j]] == 0){
														total = 1;
													}
												}
												if(total == 0){
													for(int j = 0; j < stats[24] - 1; j = j + 1){
														total = total + productData[1][itemIds[j]];
													}
													if(total >= 200){
														gameshop.this.queueEvent(7, 0);
													}
												}
											}
											if(stats[3] == 14 && eventCooldowns[1] == 0 && productData[1][15] > 0){
												gameshop.this.queueEvent(8, 0);
											}
											// Event 9 needs more than a third of the shelves
											// empty, and then passes a 5-in-10 roll. Example: 6
											// shelves with 3 empty gives 9 > 6 and qualifies,
											// while 2 empty gives 6 > 6 and does not.
											if(stats[3] == 14 && eventCooldowns[2] == 0){
												int emptyCount = 0;
												for(int j = 0; j < stats[24] - 1; j = j + 1){
													if(productData[1][itemIds[j]] == 0){
														emptyCount = emptyCount + 1;
													}
												}
												if(stats[24] - 1 > 0 && emptyCount * 3 > stats[24] - 1 && Math.abs(random.nextInt() % 10) <= 4){
													gameshop.this.queueEvent(9, 0);
												}
											}
											if(stats[3] == 14 && eventCooldowns[3] == 0){
												// Event 10 is raised once for each company with at
												// least 1000 shares held, passing the company index
												// as the argument.
												for(int i = 0; i < companyCount; i = i + 1){
													if(shareData[0][i] >= 1000){
														gameshop.this.queueEvent(10, i);
													}
												}
											}
											if(stats[3] == 14 && eventCooldowns[4] == 0 && slotCountByType[9] >= 1){
												gameshop.this.queueEvent(11, 0);
											}
											// While stats[15] has days left, each 14:00 sets
											// stats[16] to 1. This allows one bulk-purchase check
											// during customer spawning that day.
											if(stats[3] == 14 && stats[15] > 0){
												stats[15] = stats[15] - 1;
												stats[16] = 1;
											}
											// Row 19 collects units sold, capped at row 20 plus
											// row 21 times row 18. Once it reaches that cap, event
											// 18 raises row 18 and clears row 19. Example: rows
											// 20, 21 and 18 of 100, 50 and 1 need 150 units.
											if(stats[3] == 18){
												for(int i = 0; i < productCount; i = i + 1){
													if(productData[20][i] + productData[21][i] * productData[18][i] <= productData[19][i]){
														gameshop.this.queueEvent(18, i);
													}
												}
											}
											if(stats[3] == 8 && eventCooldowns[5] == 0 && stats[6] >= 3 && Math.abs(random.nextInt() % 15) == 0){
												gameshop.this.queueEvent(15, 0);
											}
										}
										// end of day: shift the histories and move to the next day
										if(stats[3] >= 24){
											// stats[9] drifts toward ten times stats[10]: below
											// it moves by -20..+39, otherwise by +20..-39.
											// stats[12] drifts toward stats[11]: below it moves
											// by -2..+3, otherwise by +1..-4. Both are clamped at
											// the end of the step.
											stats[3] = 0;
											stats[2] = stats[2] + 1;
											stats[16] = 0;
											if(stats[9] / 10 < stats[10]){
												stats[9] = stats[9] + (Math.abs(random.nextInt() % 60) - 20);
											} else{
												stats[9] = stats[9] - (Math.abs(random.nextInt() % 60) - 20);
											}
											if(stats[12] < stats[11]){
												stats[12] = stats[12] + (Math.abs(random.nextInt() % 6) - 2);
											} else{
												stats[12] = stats[12] - (Math.abs(random.nextInt() % 6) - 1);
											}
											int k;
											// Shifts the three-day income history: [a,b,c] becomes
											// [0,a,b]. After the loop k is 2, so the freed slot
											// written is incomeHistory[0], which sales then add to for
											// the new day.
											for(k = 0; k < 2; k = k + 1){
												incomeHistory[2 - k] = incomeHistory[1 - k];
											}
											incomeHistory[2 - k] = 0;
											int h;
											// unitsSoldHistory rows 0, 1 and 2 keep 12 days, months and
											// years of units sold. Each shift moves entries up one
											// place and clears index 0; the index written after
											// the loop is 11 - 11 = 0.
											for(h = 0; h < 11; h = h + 1){
												unitsSoldHistory[0][11 - h] = unitsSoldHistory[0][10 - h];
											}
											unitsSoldHistory[0][11 - h] = 0;
											// Shifts sharePrices[c][0..9] into [1..10] as price
											// history. Index 0 keeps the current price, because
											// the price moves on from it.
											for(int c = 0; c < companyCount; c = c + 1){
												for(int t = 0; t < 10; t = t + 1){
													sharePrices[c][10 - t] = sharePrices[c][9 - t];
												}
											}
											for(int e = 0; e < eventCooldowns.length; e = e + 1){
												if(eventCooldowns[e] > 0){
													eventCooldowns[e] = eventCooldowns[e] - 1;
												}
											}
											// On day 2, stats[11] is rebuilt from 20. Each ad
											// flagged in adData[2] is charged adData[0] times
											// 10000 if stats[5] covers it, and adds 12; for
											// example, two ads paid give 44.
											if(stats[2] == 2){
												stats[11] = 20;
												for(int ad = 0; ad < 6; ad = ad + 1){
													if(adData[2][ad] == 1 && stats[5] >= adData[0][ad] * 10000){
														gameshop.this.addAmount(-adData[0][ad] * 10000, 9);
														stats[11] = stats[11] + 12;
														statusTimers[1] = 10;
														statusTexts[1] = labels[189];
													}
												}
											}
											// end of month
											if(stats[2] >= 5){
												stats[2] = 1;
												stats[1] = stats[1] + 1;
												for(int p = 0; p < productCount; p = p + 1){
													productData[10][p] = 0;
												}
												int w;
												for(w = 0; w < 11; w = w + 1){
													unitsSoldHistory[1][11 - w] = unitsSoldHistory[1][10 - w];
												}
												unitsSoldHistory[1][11 - w] = 0;
												for(int slot = 0; slot < 14; slot = slot + 1){
													if(slotTypes[slot] >= 0){
														gameshop.this.addAmount(-fixtureData[1][slotTypes[slot]], 10);
														statusTimers[1] = 10;
														statusTexts[1] = labels[190];
													}
												}
												gameshop.this.prepareMode(1);
												// end of year
												if(stats[1] >= 13){
													int y;
													for(y = 0; y < 11; y = y + 1){
														unitsSoldHistory[2][11 - y] = unitsSoldHistory[2][10 - y];
													}
													unitsSoldHistory[2][11 - y] = 0;
													int sharesValue = 0;
													for(int c = 0; c < companyCount; c = c + 1){
														sharesValue = sharesValue + sharePrices[c][0] * shareData[0][c];
													}
													worthHistory[0] = (stats[5] + sharesValue) / 10000;
													for(int t = 0; t < 11; t = t + 1){
														worthHistory[11 - t] = worthHistory[10 - t];
													}
													stats[1] = 1;
													stats[0] = stats[0] + 1;
													if(stats[0] > finalYear){
														gameshop.this.queueEvent(6, 0);
													}
												}
											}
											// stats[13] is rebuilt from the new date: day 4 gives
											// 3, day 3 gives 2, other days 1. Months 12, 1, 7 and
											// 8 add 5, 3, 4 and 2. Season windows add or remove
											// more by stats[14]. Example: month 12, day 3 and
											// stats[14] of 2 give 2 + 5 + 3 = 10.
											stats[13] = 0;
											if(stats[2] == 4){
												stats[13] = stats[13] + 3;
											} else if(stats[2] == 3){
												stats[13] = stats[13] + 2;
											} else{
												stats[13] = stats[13] + 1;
											}
											if(stats[1] == 12){
												stats[13] = stats[13] + 5;
											}
											if(stats[1] == 1){
												stats[13] = stats[13] + 3;
											}
											if(stats[1] == 7){
												stats[13] = stats[13] + 4;
											}
											if(stats[1] == 8){
												stats[13] = stats[13] + 2;
											}
											if((stats[1] == 12 && stats[2] >= 2) || (stats[1] == 1 && stats[2] <= 3)){
												if(stats[14] == 0){
													stats[13] = stats[13] - 4;
												}
												if(stats[14] == 2){
													stats[13] = stats[13] + 3;
												}
											}
											if((stats[1] == 7 && stats[2] >= 2) || stats[1] == 8){
												if(stats[14] == 0){
													stats[13] = stats[13] - 3;
												}
												if(stats[14] == 2){
													stats[13] = stats[13] + 2;
												}
											}
										}
										// At hours 9 and 22, message slot 0 is shown for 5 and 500
										// ticks respectively.
										if(stats[3] == 9){
											statusTexts[0] = labels[191];
											statusTimers[0] = 5;
										}
										if(stats[3] == 22){
											statusTexts[0] = labels[192];
											statusTimers[0] = 500;
										}
									}
									// number of customer slots depends on the level
									int limit = 0;
									if(stats[6] <= 1){
										limit = 5;
									} else if(stats[6] <= 3){
										limit = 6;
									} else if(stats[6] <= 5){
										limit = 7;
									}
									// The loop is inclusive, so levels up to 1 use slots 0..5. A
									// level above 5 leaves limit at 0, so only slot 0 is
									// simulated.
									for(int i = 0; i <= limit; i = i + 1){
										// A free slot (row 8 is 0) is parked at x = -10.
										// stats[27] counts forced customers; it is drained while
										// the shelf count is below half of levelCaps for the
										// level, which assumes stats[6] is at least 1.
										if(actors[8][i] == 0){
											actors[0][i] = -10;
											if(stats[24] - 1 < levelCaps[stats[6] - 1] / 2 && stats[27] > 0){
												stats[27] = stats[27] - 1;
											}
											// During hours 9 to 20 a customer is tried when forced
											// customers are pending, or else with chance 1/5.
											// Otherwise the slot gets a passer-by roll. Outside
											// those hours a passing 1/5 roll does nothing.
											if((stats[27] > 0 && stats[3] >= 9 && stats[3] <= 20) || Math.abs(random.nextInt() % 5) == 0){
												if(stats[3] >= 9 && stats[3] <= 20){
													if(actors[14][i] > 0){
														actors[14][i] = actors[14][i] - 1;
													}
													if(actors[14][i] <= 0 && stats[24] - 1 >= levelCaps[stats[6] - 1] / 2){
														int spawnBonus = 0;
														if(stats[21] == 1){
															spawnBonus = stats[22] * 10;
														}
														if(stats[21] == 2){
															spawnBonus = stats[22] * 20;
														}
														// Without forced customers, a visit needs a random
														// value from 0 to 299 below the score, or the slot
														// rests 20 to 29 ticks. Example: stats[9] 400,
														// stats[12] 50, stats[13] 3 and no bonus give 100
														// + 20 + 25 + 48 = 193, so about 64 percent.
														if(stats[27] <= 0 && 100 + stats[9] / 10 / 2 + stats[12] / 2 + stats[13] * 16 + spawnBonus <= Math.abs(random.nextInt() % 300)){
															actors[14][i] = 20 + Math.abs(random.nextInt() % 10);
														} else{
															if(stats[27] > 0){
																stats[27] = stats[27] - 1;
															}
															int found = 0;
															// Targets below 20 are products, and they need
															// stats[25] shelf spots. Targets from 20 up are
															// services, indexed from 0 into slotsByType,
															// slotCountByType and fixtureData. Available units are stock
															// (row 1) minus units already reserved (row 2).
															int product = demandPool[Math.abs(random.nextInt() % demandPoolSize)];
															int quantity = 0;
															if(product < 20 && stats[25] > 0){
																if(productData[1][product] - productData[2][product] > 0){
																	// Example: stats[9] 400, stats[12] 50, row 15 of
																	// 10, row 0 of 2 and stats[13] of 3 give a bound of
																	// 228, so the quantity is 1 to 8.
																	quantity = Math.abs(random.nextInt() % (stats[9] / 10 + stats[12] + productData[15][product] * 7 + productData[0][product] * 10 + stats[13] * 16)) / 30 + 1;
																	// A single check uses up the bulk flag. Odds fall
																	// from 1/14 to 1/4 as stats[9]/10 plus stats[12]
																	// rises past 40, 80, 120 and 160. On success this
																	// customer takes every available unit and its slot
																	// is stored in stats[17].
																	if(stats[16] == 1){
																		stats[16] = 0;
																		int odds;
																		if(stats[9] / 10 + stats[12] < 40){
																			odds = 14;
																		} else if(stats[9] / 10 + stats[12] < 80){
																			odds = 11;
																		} else if(stats[9] / 10 + stats[12] < 120){
																			odds = 8;
																		} else if(stats[9] / 10 + stats[12] < 160){
																			odds = 6;
																		} else{
																			odds = 4;
																		}
																		if(Math.abs(random.nextInt() % odds) == 0){
																			quantity = productData[1][product] - productData[2][product];
																			gameshop.this.queueEvent(16, 0);
																			stats[17] = i;
																		}
																	}
																	if(productData[1][product] - productData[2][product] < quantity){
																		quantity = productData[1][product] - productData[2][product];
																	}
																	found = 1;
																} else if(productData[1][product] <= 0){
																	stats[9] = stats[9] - 2;
																	if(eventCooldowns[6] == 0 && Math.abs(random.nextInt() % 5) == 0){
																		gameshop.this.queueEvent(5, product);
																	}
																}
															} else if(product >= 20){
																// Service 9 adds 1 to 3 units on top of the shared
																// random part; other services add 1 to 5.
																if(product - 20 == 9){
																	quantity = Math.abs(random.nextInt() % (stats[9] / 10 + stats[12])) / 28 + Math.abs(random.nextInt() % 3) + 1;
																} else{
																	quantity = Math.abs(random.nextInt() % (stats[9] / 10 + stats[12])) / 28 + Math.abs(random.nextInt() % 5) + 1;
																}
																found = 1;
															}
															if(found == 1){
																actors[12][i] = product;
																actors[13][i] = quantity;
																if(product < 20){
																	// Reserving units in row 2 stops two customers from
																	// being promised the same stock; checkout releases
																	// the reservation when it takes the sale.
																	productData[2][product] = productData[2][product] + quantity;
																	actors[9][i] = shelfCells[Math.abs(random.nextInt() % stats[25])];
																} else{
																	actors[9][i] = slotsByType[actors[12][i] - 20][Math.abs(random.nextInt() % slotCountByType[actors[12][i] - 20])];
																}
																actors[8][i] = 1;
																// Customers start at one of three entry points, each
																// with its heading. Row 6 heading 1 moves x down, 2
																// moves y down, 3 moves x up and 4 moves y up. All
																// head first for waypoint (15,7); stats[23] counts
																// them.
																int roll = Math.abs(random.nextInt() % 3);
																if(roll == 0){
																	actors[0][i] = 16;
																	actors[1][i] = 3;
																	actors[6][i] = 4;
																}
																if(roll == 1){
																	actors[0][i] = 16;
																	actors[1][i] = 14;
																	actors[6][i] = 2;
																}
																if(roll == 2){
																	actors[0][i] = 4;
																	actors[1][i] = 13 + Math.abs(random.nextInt() % 2);
																	actors[6][i] = 3;
																}
																actors[2][i] = 15;
																actors[3][i] = 7;
																stats[23] = stats[23] + 1;
																// Row 11 holds a random variant from 0 to 3, forced
																// to 3 for the bulk-buying slot.
																actors[11][i] = Math.abs(random.nextInt() % 4);
																if(i == stats[17]){
																	actors[11][i] = 3;
																}
															}
														}
													}
												}
											} else{
												// passer-by walking along the street
												int roll = Math.abs(random.nextInt() % 60);
												int lane = Math.abs(random.nextInt() % 2);
												if(roll == 0){
													actors[0][i] = 4;
													actors[1][i] = 13 + lane;
													actors[2][i] = 26;
													actors[3][i] = 13 + lane;
													actors[9][i] = 15;
													actors[8][i] = 1;
												}
												if(roll == 1){
													actors[0][i] = 17;
													actors[1][i] = 13 + lane;
													actors[2][i] = 3;
													actors[3][i] = 13 + lane;
													actors[9][i] = 15;
													actors[8][i] = 1;
												}
												if(roll == 2){
													actors[0][i] = 16 + lane;
													actors[1][i] = 3;
													actors[2][i] = 16 + lane;
													actors[3][i] = 13;
													actors[9][i] = 15;
													actors[8][i] = 1;
												}
												if(roll == 3){
													actors[0][i] = 16 + lane;
													actors[1][i] = 13;
													actors[2][i] = 16 + lane;
													actors[3][i] = 3;
													actors[9][i] = 15;
													actors[8][i] = 1;
												}
												actors[11][i] = Math.abs(random.nextInt() % 4);
											}
										}
										// Customers leaving the counter for (16,6) pass cell
										// (14,6), so each exit lowers the count that holds closing
										// time at hour 21.
										if(actors[0][i] == 14 && actors[1][i] == 6){
											stats[23] = stats[23] - 1;
										}
										// waypoint reached: choose the next target
										if(actors[0][i] == actors[2][i] && actors[1][i] == actors[3][i]){
											actors[6][i] = 0;
											// Routing uses the destination code in row 9. Codes
											// 0-2 and 9-11 go through (11,4), codes 3-13 through
											// (11,8), 14 means shopping is done and heads for the
											// counter at (12,3), and 15 is leaving.
											if(actors[0][i] == 15 && actors[1][i] == 7){
												actors[2][i] = 11;
												actors[3][i] = 7;
											}
											if(actors[0][i] == 3 && actors[1][i] == 3){
												actors[2][i] = 12;
												actors[3][i] = 3;
											}
											if(actors[0][i] == 11 && actors[1][i] == 7){
												if((actors[9][i] >= 0 && actors[9][i] <= 2) || (actors[9][i] == 10) || (actors[9][i] == 11) || (actors[9][i] == 9)){
													actors[2][i] = 11;
													actors[3][i] = 4;
												} else if(actors[9][i] == 14){
													actors[6][i] = 3;
													actors[2][i] = 12;
													actors[3][i] = 3;
												} else{
													actors[2][i] = 11;
													actors[3][i] = 8;
												}
											}
											// Codes 0-2 stand at (4 + 2*code, 2), so code 1 is at
											// (6,2). Codes 9-11 stand at (2, 6 - 2*(code - 9)), so
											// code 11 is at (2,2).
											if(actors[0][i] == 11 && actors[1][i] == 4){
												if(actors[9][i] <= 2){
													actors[2][i] = 4 + actors[9][i] * 2;
													actors[3][i] = 2;
												} else if(actors[9][i] >= 9 && actors[9][i] <= 11){
													actors[2][i] = 2;
													actors[3][i] = 6 - (actors[9][i] - 9) * 2;
												}
												actors[6][i] = 1;
											}
											// Codes 3-7 stand at (12 - 2*(code - 3), 9): code 3 is
											// (12,9) and code 7 is (4,9). Codes 8-11 detour
											// through (3,8). Codes 12 and 13 stand at (6,7) and
											// (8,7).
											if(actors[0][i] == 11 && actors[1][i] == 8){
												if(actors[9][i] == 3){
													actors[6][i] = 3;
													actors[2][i] = 12 - (actors[9][i] - 3) * 2;
													actors[3][i] = 9;
												} else if(actors[9][i] >= 3 && actors[9][i] <= 7){
													actors[6][i] = 1;
													actors[2][i] = 12 - (actors[9][i] - 3) * 2;
													actors[3][i] = 9;
												} else if(actors[9][i] >= 8 && actors[9][i] <= 11){
													actors[6][i] = 1;
													actors[2][i] = 3;
													actors[3][i] = 8;
												} else if(actors[9][i] == 12 || actors[9][i] == 13){
													actors[6][i] = 1;
													actors[2][i] = 6 + (actors[9][i] - 12) * 2;
													actors[3][i] = 7;
												} else if(actors[9][i] == 14){
													actors[6][i] = 2;
													actors[2][i] = 12;
													actors[3][i] = 3;
												}
											}
											if(actors[0][i] == 3 && actors[1][i] == 8){
												actors[2][i] = 2;
												actors[3][i] = 8 - (actors[9][i] - 8) * 2;
											}
											// A walker at (16,6) picks one of two street exits at
											// random.
											if(actors[0][i] == 16 && actors[1][i] == 6 && actors[9][i] == 15){
												if(Math.abs(random.nextInt() % 2) == 0){
													actors[2][i] = 16;
													actors[3][i] = 3;
												} else{
													actors[2][i] = 16;
													actors[3][i] = 20;
												}
											}
											// at the checkout counter
											if(actors[0][i] == 12 && actors[1][i] == 3){
												actors[7][i] = 1;
												// checkoutQueue has 8 places, with -1 meaning free.
												// A customer not at the front joins the first free
												// place unless already queued; the join loop stops
												// early when it finds its own index. Its queue place
												// then sets a pixel offset so waiting customers
												// stand apart.
												if(checkoutQueue[0] != i){
													for(int j = 0; j <= 7 && checkoutQueue[j] != i; j = j + 1){
														if(checkoutQueue[j] == -1){
															checkoutQueue[j] = i;
															break;
														}
													}
													for(int j = 0; j <= 7; j = j + 1){
														if(checkoutQueue[j] == i){
															if(j == 1){
																actors[4][i] = 1;
																actors[5][i] = 4;
															}
															if(j == 2){
																actors[4][i] = -6;
																actors[5][i] = 1;
															}
															if(j == 3){
																actors[4][i] = -12;
																actors[5][i] = 5;
															}
															if(j == 4){
																actors[4][i] = -6;
																actors[5][i] = 7;
															}
															if(j >= 5){
																actors[4][i] = -12;
																actors[5][i] = 10;
															}
															break;
														}
													}
												} else{
													actors[10][i] = actors[10][i] + 1;
													actors[4][i] = 0;
													actors[5][i] = 0;
													if(actors[10][i] >= 8){
														actors[10][i] = 0;
														actors[2][i] = 16;
														actors[3][i] = 6;
														actors[6][i] = 4;
														actors[9][i] = 15;
														for(int j = 1; j <= 7; j = j + 1){
															checkoutQueue[j - 1] = checkoutQueue[j];
															checkoutQueue[j] = -1;
														}
														// A product sale takes quantity off stock, adds it
														// to monthly sales and releases the reservation. It
														// adds to row 19 only while row 18 is below 4, feeds
														// the day, month and year totals, today's income in
														// incomeHistory[0] and the running total in stats[8].
														if(actors[12][i] < 20){
															productData[1][actors[12][i]] = productData[1][actors[12][i]] - actors[13][i];
															productData[10][actors[12][i]] = productData[10][actors[12][i]] + actors[13][i];
															productData[2][actors[12][i]] = productData[2][actors[12][i]] - actors[13][i];
															if(productData[18][actors[12][i]] < 4){
																productData[19][actors[12][i]] = productData[19][actors[12][i]] + actors[13][i];
																if(productData[19][actors[12][i]] > productData[20][actors[12][i]] + productData[21][actors[12][i]] * productData[18][actors[12][i]]){
																	productData[19][actors[12][i]] = productData[20][actors[12][i]] + productData[21][actors[12][i]] * productData[18][actors[12][i]];
																}
															}
															unitsSoldHistory[0][0] = unitsSoldHistory[0][0] + actors[13][i];
															unitsSoldHistory[1][0] = unitsSoldHistory[1][0] + actors[13][i];
															unitsSoldHistory[2][0] = unitsSoldHistory[2][0] + actors[13][i];
															gameshop.this.addAmount(productData[12][actors[12][i]] * actors[13][i], productData[11][actors[12][i]]);
															incomeHistory[0] = incomeHistory[0] + productData[12][actors[12][i]] * actors[13][i];
															stats[8] = stats[8] + actors[13][i];
															// When the bulk buyer pays, stats[17] is cleared
															// and event 17 gets the slot index.
															if(i == stats[17]){
																stats[17] = -1;
																gameshop.this.queueEvent(17, i);
															}
															// Highlights the shelf that holds the sold product
															// for 5 steps; the per-step decay of saleHighlights
															// clears it.
															for(int j = 0; j <= stats[24]; j = j + 1){
																if(itemIds[j] == actors[12][i]){
																	saleHighlights[j] = 5;
																	break;
																}
															}
															int anyStock = 0;
															for(int j = 0; j < stats[24] - 1; j = j + 1){
																if(productData[1][itemIds[j]] > 0){
																	anyStock = 1;
																	break;
																}
															}
															if(anyStock == 0){
																statusTimers[1] = 8;
																statusTexts[1] = labels[193];
															}
															statusTimers[0] = 9;
															statusTexts[0] = productNames[actors[12][i]];
															statusTimers[2] = 9;
															statusTexts[2] = actors[13][i] + productUnits[actors[12][i]] + " " + gameshop.this.formatMoney(productData[12][actors[12][i]] * actors[13][i]);
														} else{
															statusTimers[0] = 9;
															statusTexts[0] = labels[307 + actors[12][i] - 20];
															statusTimers[2] = 9;
															int income = fixtureData[2][actors[12][i] - 20] * actors[13][i];
															if(actors[12][i] - 20 == 6){
																statusTexts[2] = actors[13][i] + "\u56de\u5408" + gameshop.this.formatMoney(income);
															}
															if(actors[12][i] - 20 == 8){
																statusTexts[2] = actors[13][i] + "\u5f20" + gameshop.this.formatMoney(income);
															}
															if(actors[12][i] - 20 == 9){
																statusTexts[2] = actors[13][i] + "\u90e8" + gameshop.this.formatMoney(income);
															}
															gameshop.this.addAmount(income, 4);
															incomeHistory[0] = incomeHistory[0] + income;
														}
													}
												}
											}
											// After 4 steps at its shelf spot, the customer
											// switches to code 14 and walks to the counter. The
											// spot formulas give nothing useful for code 14, so
											// the check does not fire again.
											if(actors[0][i] == actors[9][i] * 2 + 4 && actors[1][i] == 2){
												actors[10][i] = actors[10][i] + 1;
												if(actors[10][i] >= 4){
													actors[10][i] = 0;
													actors[2][i] = 12;
													actors[3][i] = 3;
													actors[6][i] = 4;
													actors[9][i] = 14;
												}
											}
											if(actors[0][i] == 12 - (actors[9][i] - 3) * 2 && actors[1][i] == 9){
												actors[10][i] = actors[10][i] + 1;
												if(actors[10][i] >= 4){
													actors[10][i] = 0;
													actors[2][i] = 11;
													actors[3][i] = 8;
													actors[6][i] = 2;
													actors[9][i] = 14;
												}
											}
											if(actors[0][i] == 6 + (actors[9][i] - 12) * 2 && actors[1][i] == 7){
												actors[10][i] = actors[10][i] + 1;
												if(actors[10][i] >= 4){
													actors[10][i] = 0;
													actors[2][i] = 11;
													actors[3][i] = 7;
													actors[6][i] = 3;
													actors[9][i] = 14;
												}
											}
											// At spots 8-11 on the x = 2 wall, row 7 is also
											// forced to 0 on every dwell step.
											if(actors[0][i] == 2 && actors[1][i] == 8 - (actors[9][i] - 8) * 2){
												actors[7][i] = 0;
												actors[10][i] = actors[10][i] + 1;
												if(actors[10][i] >= 4){
													actors[10][i] = 0;
													actors[2][i] = 3;
													actors[3][i] = 3;
													actors[6][i] = 3;
													actors[9][i] = 14;
												}
											}
										}
										// The heading changes only when one axis already matches
										// the target; otherwise the last heading is kept. Paths
										// are therefore L-shaped: a walker goes straight until it
										// lines up, then turns. Row 7 takes the facing of each
										// step.
										if(actors[0][i] == actors[2][i] && actors[1][i] > actors[3][i]){
											actors[6][i] = 2;
										}
										if(actors[0][i] == actors[2][i] && actors[1][i] < actors[3][i]){
											actors[6][i] = 4;
										}
										if(actors[0][i] < actors[2][i] && actors[1][i] == actors[3][i]){
											actors[6][i] = 3;
										}
										if(actors[0][i] > actors[2][i] && actors[1][i] == actors[3][i]){
											actors[6][i] = 1;
										}
										if(actors[6][i] == 1){
											actors[0][i] = actors[0][i] - 1;
											actors[7][i] = 0;
										}
										if(actors[6][i] == 2){
											actors[1][i] = actors[1][i] - 1;
											actors[7][i] = 1;
										}
										if(actors[6][i] == 3){
											actors[0][i] = actors[0][i] + 1;
											actors[7][i] = 2;
										}
										if(actors[6][i] == 4){
											actors[1][i] = actors[1][i] + 1;
											actors[7][i] = 3;
										}
										// isometric grid position to screen position
										posX[14 + i] = actors[0][i] * 6 - actors[1][i] * 6 + 50 + actors[4][i];
										posY[14 + i] = actors[0][i] * 3 + actors[1][i] * 3 + 19 + actors[5][i];
										// Any actor with code 15, passer-by or leaving customer,
										// is freed once x leaves -8..119 or y reaches 120.
										if(actors[9][i] == 15 && (posX[14 + i] < -8 || posX[14 + i] >= 120 || posY[14 + i] >= 120)){
											actors[8][i] = 0;
										}
									}
									// handle the first pending event, if any
									int slot = 0;
									// Only the first pending entry in pendingEvents is handled per
									// step; the rest wait for later steps. eventArgs in the same
									// place carries the event's argument. Most handlers show
									// screen 15 with follow-up screen 24, and take pageCount from
									// lastLineIndex after wrapText.
									while(slot < 5){
										if(pendingEvents[slot] <= 0){
											slot = slot + 1;
											continue;
										}
										if(pendingEvents[slot] == 1){
											gameshop.this.wrapText(labels[194] + playerName + labels[195]);
											pageCount = lastLineIndex / 6 + 1;
											cursor = 0;
											stats[27] = stats[27] + 3;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										// Event 2 offers each company with shares held
										// shareData[4] at 3.0 to 4.4 percent of its price; for
										// example, a price of 2000 gives 60 to 88. The screen
										// opens only if at least one company qualified.
										if(pendingEvents[slot] == 2){
											pageCount = 0;
											for(int c = 0; c < companyCount; c = c + 1){
												if(shareData[0][c] > 0){
													shareData[4][c] = sharePrices[c][0] * (30 + Math.abs(random.nextInt() % 15)) / 1000;
													pickList[pageCount++] = c;
												}
											}
											if(pageCount > 0){
												screen = 15;
												nextScreen = 27;
												messageId = 17;
												cursor = 0;
											}
										}
										// Setting stats[7] stops the goal checks from raising
										// event 3 again.
										if(pendingEvents[slot] == 3){
											stats[7] = 1;
											screen = 15;
											nextScreen = 0;
											messageId = 30;
										}
										if(pendingEvents[slot] == 4){
											screen = 15;
											nextScreen = 29;
											messageId = 19;
											gameshop.cursorY = 0;
										}
										// Event 5 sets eventCooldowns[6] to 1, so the end-of-day decrement
										// allows it again from the next day. It also takes 10 from
										// stats[9] and opens screen 8.
										if(pendingEvents[slot] == 5){
											gameshop.this.wrapText(productNames[eventArgs[slot]] + labels[196]);
											eventCooldowns[6] = 1;
											screen = 8;
											stats[9] = stats[9] - 10;
										}
										// Event 6 runs prepareMode and saveRecords, then shows the
										// closing text with units sold and net worth, cash plus
										// share value.
										if(pendingEvents[slot] == 6){
											gameshop.this.prepareMode(1);
											hasSavedGame = 0;
											gameshop.this.saveRecords(1);
											int sharesValue = 0;
											for(int c = 0; c < companyCount; c = c + 1){
												sharesValue = sharesValue + sharePrices[c][0] * shareData[0][c];
											}
											gameshop.this.wrapText("\u7b2c" + finalYear + labels[200] + playerName + "\u603b\u5171\u9500\u552e\u4e86" + gameshop.this.formatMoney(stats[8]) + labels[201] + gameshop.this.formatMoney(stats[5] + sharesValue) + labels[202] + labels[199]);
											pageCount = lastLineIndex / 5 + 1;
											cursor = 0;
											screen = 32;
										}
										// Event 7 is disabled for good by -1. It adds 100 to
										// stats[9], 10 to stats[12] and five forced customers.
										if(pendingEvents[slot] == 7){
											eventCooldowns[0] = -1;
											stats[9] = stats[9] + 100;
											stats[12] = stats[12] + 10;
											int stockTotal = 0;
											for(int j = 0; j < stats[24] - 1; j = j + 1){
												stockTotal = stockTotal + productData[1][itemIds[j]];
											}
											gameshop.this.wrapText(labels[203] + playerName + labels[204] + stockTotal + labels[205]);
											pageCount = lastLineIndex / 6 + 1;
											cursor = 0;
											stats[27] = stats[27] + 5;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										if(pendingEvents[slot] == 8){
											eventCooldowns[1] = -1;
											stats[9] = stats[9] + 50;
											stats[12] = stats[12] + 5;
											gameshop.this.wrapText(labels[206] + playerName + labels[207]);
											pageCount = lastLineIndex / 6 + 1;
											cursor = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										// Event 9 blocks itself for six days and takes 60 from
										// stats[9].
										if(pendingEvents[slot] == 9){
											eventCooldowns[2] = 6;
											stats[9] = stats[9] - 60;
											gameshop.this.wrapText(labels[208] + playerName + labels[209]);
											pageCount = lastLineIndex / 6 + 1;
											cursor = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										if(pendingEvents[slot] == 10){
											eventCooldowns[3] = -1;
											stats[12] = stats[12] + 4;
											gameshop.this.wrapText(playerName + "\u5051" + companyNames[eventArgs[slot]] + labels[210]);
											pageCount = lastLineIndex / 6 + 1;
											cursor = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										if(pendingEvents[slot] == 11){
											eventCooldowns[4] = -1;
											stats[9] = stats[9] + 40;
											stats[12] = stats[12] + 4;
											gameshop.this.wrapText(playerName + labels[211]);
											pageCount = lastLineIndex / 6 + 1;
											cursor = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										// The text grows at 300 and 1000 shares. At 1000 or more,
										// bonus stock is row 15 times shares / 900, then doubled:
										// 10 and 1000 give 11 * 2 = 22. It is capped to the room
										// left only when stocked, so the text can show more than
										// is added.
										if(pendingEvents[slot] == 12){
											String text = labels[212] + companyNames[productData[14][stats[19]]] + "\u80c6\u8bc6";
											if(shareData[0][productData[14][stats[19]]] >= 300){
												text = text + productNames[stats[19]] + "\u7684";
											}
											text = text + labels[213];
											if(shareData[0][productData[14][stats[19]]] >= 1000){
												int stockTotal = 0;
												for(int j = 0; j < stats[24] - 1; j = j + 1){
													stockTotal = stockTotal + productData[1][itemIds[j]];
												}
												int bonusStock = productData[15][stats[19]] * shareData[0][productData[14][stats[19]]] / 900 * 2;
												text = text + labels[214] + productNames[stats[19]] + labels[215] + bonusStock + labels[216];
												if(productData[9][stats[19]] == 1){
													if(stockTotal + bonusStock > stockCapacity){
														bonusStock = stockCapacity - stockTotal;
													}
													productData[1][stats[19]] = productData[1][stats[19]] + bonusStock;
												}
											}
											text = text + labels[217];
											gameshop.this.wrapText(text);
											pageCount = lastLineIndex / 6 + 1;
											cursor = 0;
											screen = 15;
											nextScreen = 34;
											messageId = 31;
										}
										// Event 13 applies the focus product's outcome from
										// stats[21]. Outcome 0 makes row 0 negative and sets
										// trend 6 or 4. Outcome 1 triples row 0 and sets trend 1.
										// Outcome 2 sets five times row 0, blocks reordering for
										// three days through row 5, and sets trend 2. stats[22]
										// of 4 then starts the morning decay.
										if(pendingEvents[slot] == 13){
											String text = companyNames[productData[14][stats[19]]] + "\u8936\u76b1" + productTexts[stats[19]][Math.abs(random.nextInt() % 2)] + productNames[stats[19]] + labels[218];
											if(stats[21] == 0){
												text = text + labels[219] + productNames[stats[19]] + labels[220] + productNames[stats[19]] + labels[221];
												productData[0][stats[19]] = -productData[15][stats[19]];
												if(Math.abs(random.nextInt() % 2) == 0){
													shareData[2][productData[14][stats[19]]] = 6;
												} else{
													shareData[2][productData[14][stats[19]]] = 4;
												}
											}
											if(stats[21] == 1){
												text = text + labels[222] + productNames[stats[19]] + labels[223];
												productData[0][stats[19]] = productData[15][stats[19]] * 3;
												productData[0][12] = productData[15][12] * 2;
												shareData[2][productData[14][stats[19]]] = 1;
											}
											if(stats[21] == 2){
												text = text + labels[224] + productNames[stats[19]] + labels[225] + productNames[stats[19]] + labels[226];
												productData[0][stats[19]] = productData[15][stats[19]] * 5;
												productData[5][stats[19]] = 3;
												productData[0][12] = productData[15][12] * 25 / 10;
												shareData[2][productData[14][stats[19]]] = 2;
											}
											stats[22] = 4;
											if(productData[9][stats[19]] == 1){
												stats[27] = stats[27] + 5;
											}
											gameshop.this.prepareMode(2);
											gameshop.this.wrapText(text);
											pageCount = lastLineIndex / 6 + 1;
											cursor = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										// Event 14 sets stats[14] to 0, 1 or 2 with chances 1/4,
										// 1/2 and 1/4; in July or August of year 1 it is forced to
										// 2. The value selects both the message and the seasonal
										// demand adjustment.
										if(pendingEvents[slot] == 14){
											int roll = Math.abs(random.nextInt() % 4);
											if(roll == 0){
												stats[14] = 0;
											} else if(roll >= 1 && roll <= 2){
												stats[14] = 1;
											} else{
												stats[14] = 2;
											}
											String text;
											if(stats[1] != 7 && stats[1] != 8){
												text = labels[228];
											} else{
												if(stats[0] == 1){
													stats[14] = 2;
												}
												text = labels[227];
											}
											text = text + labels[229];
											text = text + labels[230 + stats[14]];
											text = text + labels[233];
											gameshop.this.wrapText(text);
											pageCount = lastLineIndex / 6 + 1;
											cursor = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										// Event 15 blocks itself for 30 days and opens four days
										// of bulk-buy chances.
										if(pendingEvents[slot] == 15){
											eventCooldowns[5] = 30;
											stats[15] = 4;
											gameshop.this.wrapText(labels[45]);
											pageCount = lastLineIndex / 6 + 1;
											cursor = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										if(pendingEvents[slot] == 16){
											screen = 15;
											nextScreen = 0;
											messageId = 21;
										}
										if(pendingEvents[slot] == 17){
											eventProduct = actors[12][eventArgs[slot]];
											screen = 15;
											nextScreen = 0;
											messageId = 33;
										}
										// Event 18 raises row 18, lowering the unit cost by row
										// 22. Example: row 13 of 500 and row 22 of 20 at level 2
										// give 460. The text shows the level plus one.
										if(pendingEvents[slot] == 18){
											productData[18][eventArgs[slot]] = productData[18][eventArgs[slot]] + 1;
											productData[19][eventArgs[slot]] = 0;
											gameshop.this.wrapText(productNames[eventArgs[slot]] + labels[148] + (productData[18][eventArgs[slot]] + 1) + labels[149] + labels[150] + productData[22][eventArgs[slot]] + "\u5143\u3002");
											screen = 35;
										}
										// The entry is cleared after updateCommands runs, and break
										// ends the loop, so one event at most is handled per step.
										gameshop.this.updateCommands();
										pendingEvents[slot] = 0;
										break;
									}
									for(int j = 0; j < stats[24] - 1; j = j + 1){
										if(saleHighlights[j] > 0){
											saleHighlights[j] = saleHighlights[j] - 1;
										}
									}
									for(int j = 0; j < 3; j = j + 1){
										if(statusTimers[j] > 0){
											statusTimers[j] = statusTimers[j] - 1;
										}
									}
									// stats[9] is kept within 0..1000 and stats[12] within
									// 0..100 after every step, whatever the events and sales above
									// added.
									if(stats[9] < 0){
										stats[9] = 0;
									}
									if(stats[9] > 1000){
										stats[9] = 1000;
									}
									if(stats[12] < 0){
										stats[12] = 0;
									}
									if(stats[12] > 100){
										stats[12] = 100;
									}
								}
								// On these message screens, autoCloseTimer restarts at 50 each time it
								// runs out and sets keyInput to 6.
								if(screen == 8 || screen == 24 || (screen == 15 && (messageId == 16 || messageId == 17 || messageId == 28 || messageId == 31 || messageId == 21 || messageId == 33)) || screen == 27 || screen == 34 || screen == 35){
									autoCloseTimer = autoCloseTimer - 1;
									if(autoCloseTimer <= 0){
										autoCloseTimer = 50;
										keyInput = 6;
									}
								}
								// detect shelf highlights that changed since the last draw
								int changed = 0;
								// Checks the six visible shelf rows from listTop, skipping
								// negative entries and stopping at 99. A repaint is asked for only
								// if a highlight differs from drawnHighlights.
								if(screen == 0 && (category == 1 || category == 2)){
									for(int j = 0; j <= 5; j = j + 1){
										if(itemIds[listTop + j] >= 0){
											if(itemIds[listTop + j] == 99){
												break;
											}
											if(drawnHighlights[j] != saleHighlights[listTop + j]){
												changed = 1;
											}
										}
									}
								}
								if(screen == 15 && messageId == 27 && upgradeProgress <= 10){
									upgradeProgress = upgradeProgress + 1;
								}
								// Asks for a repaint only when the main view is idle, the screen
								// changed since lastScreen, a message page is still within its
								// first ten steps, or a shelf highlight changed.
								if((screen == 0 && menuOpen == 0 && category == 0) || (screen != lastScreen) || (screen == 15 && messageId == 27 && upgradeProgress <= 10) || (screen == 0 && (category == 1 || category == 2) && changed == 1)){
									GameCanvas.this.repaint();
								}
							}
							gcCounter = gcCounter + 1;
							// Counts simulation steps, not timer ticks, so System.gc() runs once
							// per 70 steps.
							if(gcCounter >= 70){
								gcCounter = 0;
								System.gc();
							}
						}
						// repaintRequest is a one-shot repaint request, cleared once served.
						if(repaintRequest == 1){
							GameCanvas.this.repaint();
							repaintRequest = 0;
						}
					} catch(Exception e){
						;
					}
				}
			}

        }
    }
}
