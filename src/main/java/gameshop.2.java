/*
 * Keeps the game's shared state as static fields of this MIDlet subclass, all given their starting
 * values by a single static initializer that runs once when the class is first initialized. Every
 * field is static, so other code reads and writes them through the class name rather than through
 * an object; the only link to an object is the static instance reference, which starts as null.
 * The tables cover node positions and links, direction offsets, level costs and caps, fixed-size
 * record and buffer arrays, image slots, and an indexed table of display strings. Code that
 * indexes these arrays depends on the sizes fixed in the initializer, since Java arrays cannot
 * grow.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.media.Controllable;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * Holds no instance fields in the shown code, so every value below lives in class statics shared
 * by whatever touches this class.
 */
public class gameshop extends MIDlet {
    /**
     * Three entries, created in the initializer with every element null, paired by index with
     * slotValues.
     */
    static String[] slotTexts;
    static int[] slotValues;
    static int[] stageValues;
    static int[] stageFlags;
    static int buffFlag;
    static int bonusNum;
    /**
     * Fifteen rows of eight ints, all zero at start; the row count matches the length of
     * activeIndices and the column count matches the length of bodyArr.
     */
    static int[][] actors;
    static int[] stats;
    static int[][] groupStats;
    static String[] groupNames;
    static int[][] groupRecords;
    static int[] unitFlags;
    static int[] ammoCount;
    /**
     * Fixed at 128 ints; callers must keep indices below 128 or the access throws
     * ArrayIndexOutOfBoundsException.
     */
    static int[] workBuffer;
    static int[] recordValues;
    static String[] messageTexts;
    static int[] activeIndices;
    static int[] nodeOffsetX;
    static int[] nodeOffsetY;
    static int[] bodyArr;
    /**
     * Starts as an empty string rather than null, so string methods called on it before any
     * reassignment do not throw.
     */
    static String voidText;
    /**
     * Starts at 0, the first index of any array it may be used with.
     */
    static int cursor;
    static int[][] periodTable;
    static String[] shortNames;
    static String currentText;
    static int[] flagArr;
    static int stateCounter;
    static int[] levelCosts;
    static int[] levelCaps;
    static int[][] historyTable;
    static String[] nameList;
    static String[][] namePairs;
    /**
     * Fixed at 1000 ints, the largest array created in the initializer.
     */
    static int[] largeBuffer;
    static String[] noteList;
    static int[][] quarterTable;
    static int[][] nodeLinks;
    static int[] bulletCount;
    /**
     * Ten rows of sixteen ints; the row count equals the length of unitCounts and the column count
     * equals the lengths of unitFlags and bulletCount.
     */
    static int[][] unitTable;
    static int[] unitCounts;
    static String[] strL;
    static int[][] boardCells;
    static int[] boxArr;
    static int[] itemIds;
    static int[] damageArr;
    static int[] alignArr;
    static int frameCount;
    /**
     * Public statics such as this one can be reached from outside the package, while fields
     * without a modifier stay package-private.
     */
    public static boolean displayOn;
    public static boolean soundOn;
    /**
     * Starts at -1 instead of Java's default 0, so a value that is not yet a valid array index can
     * be told apart from index 0.
     */
    static int selectedUnit;
    static int[] baseRates;
    /**
     * A 4 by 4 grid of Image references, every element null until some code assigns it.
     */
    static Image[][] tileImages;
    static Image[] iconImages;
    static Image[] spriteImages;
    static int scrollY;
    static int scrollX;
    static int[] nodeX;
    static int[] nodeY;
    static boolean initialFlg;
    static boolean gameRunning;
    static boolean readFlg;
    public static boolean activeFlag;
    public static boolean exitFlag;
    public static boolean pausedFlag;
    /**
     * Starts at 1 in the initializer rather than the default 0.
     */
    public static int volumeLevel;
    /**
     * Static reference to a gameshop object; the initializer leaves it null, so any reader must
     * handle null until it is assigned.
     */
    static gameshop instance;
    /**
     * Public Player reference that starts null; code that controls playback must check it before
     * calling methods on it.
     */
    public static Player bgmPlayer;
    public static boolean playing;
    static boolean redrawFlag;
    static boolean refreshFlag;
    /** Horizontal offsets of the centre and its eight neighbours. */
    static int[] dirX;
    /** Vertical offsets of the centre and its eight neighbours. */
    static int[] dirY;

    /**
     * Adds no methods to Controllable, so an implementer only has to supply Controllable's
     * getControl and getControls.
     */
    public interface MediaControl extends Controllable {}

    static {
        // Every field gets its first value here, in the order written, when the class is
        // initialized; assignments such as false, 0 and null repeat Java's defaults, so removing
        // them would leave the starting state unchanged.
        gameRunning = true;
        playing = false;
        readFlg = false;
        initialFlg = false;
        scrollX = 0;
        scrollY = 0;
        soundOn = true;
        exitFlag = false;
        pausedFlag = false;
        displayOn = true;
        volumeLevel = 1;
        activeFlag = false;
        stateCounter = 0;
        bgmPlayer = null;
        instance = null;
        // Created once here and never reallocated in the shown code, so any contents left by one
        // user stay visible to the next.
        workBuffer = new int[128];
        // Index 0 is the centre (0,0); indices 1 to 4 step up, right, down and left in screen
        // coordinates, with y growing downward; indices 5 to 8 are the diagonals in the order
        // up-left, down-right, up-right, down-left, which is not a rotation, so a loop over 1..8
        // does not walk around the centre in order.
        dirX = new int[]{0, 0, 1, 0, -1, -1, 1, 1, -1};
        dirY = new int[]{0, -1, 0, 1, 0, -1, 1, -1, 1};
        // slotValues and slotTexts both have three entries, matching boxArr and the row count of
        // boardCells.
        slotValues = new int[3];
        slotTexts = new String[3];
        // Starts at 2, while bonusNum starts at 1 and frameCount at 0.
        buffFlag = 2;
        frameCount = 0;
        // Both redraw flags begin true, while pausedFlag, exitFlag and activeFlag begin false.
        redrawFlag = true;
        refreshFlag = true;
        bonusNum = 1;
        selectedUnit = -1;
        cursor = 0;
        // voidText and currentText both start as empty strings, so length() or concatenation on
        // them is legal before any reassignment.
        voidText = "";
        stats = new int[50];
        boxArr = new int[3];
        currentText = "";
        // Four ascending values, 5, 9, 19 and 32, one entry fewer than levelCaps; an index of 4
        // that is valid for levelCaps would overflow this array.
        levelCosts = new int[]{5, 9, 19, 32};
        // Three rows of twelve ints, all zero; the column count matches flagArr's length of 12.
        boardCells = new int[3][12];
        flagArr = new int[12];
        // Eleven entries, the same as the column count of groupRecords.
        ammoCount = new int[11];
        actors = new int[15][8];
        // All eight entries start at -1 rather than 0, so a slot that has never been assigned can
        // be told apart from one that holds index 0.
        bodyArr = new int[]{-1, -1, -1, -1, -1, -1, -1, -1};
        // itemIds and alignArr both have 32 entries, the same length as baseRates.
        itemIds = new int[32];
        alignArr = new int[32];
        damageArr = new int[6];
        // stageValues and stageFlags have five entries each, the same as levelCaps.
        stageValues = new int[5];
        stageFlags = new int[5];
        // nameList, noteList and the rows of namePairs number twenty, matching the column count of
        // historyTable; namePairs holds two strings per row, all null at start.
        nameList = new String[20];
        noteList = new String[20];
        namePairs = new String[20][2];
        // Twenty-three rows of twenty ints, all zero.
        historyTable = new int[23][20];
        largeBuffer = new int[1000];
        // groupNames, groupStats, groupRecords and shortNames all have six rows, so one index in
        // 0..5 can address each of them.
        groupNames = new String[6];
        groupStats = new int[6][6];
        groupRecords = new int[6][11];
        recordValues = new int[10];
        // Thirty-eight string slots, all null until assigned; they must be filled before use, or
        // calling a method on an element throws NullPointerException.
        messageTexts = new String[38];
        // Caps rise by 2 per index: 4 at index 0, 6 at index 1, up to 12 at index 4.
        levelCaps = new int[]{4, 6, 8, 10, 12};
        // Sixteen entries, the same as unitFlags and the column count of unitTable.
        bulletCount = new int[16];
        // Four linked node indices for each of the 14 nodes
        nodeLinks = new int[][]{{0, 1, 12, 11}, {1, 2, 12, 0}, {2, 13, 13, 1}, {13, 3, 3, 4}, {13, 3, 4, 5}, {13, 4, 5, 6},
                {12, 5, 6, 7}, {12, 6, 7, 8}, {9, 12, 7, 8}, {10, 12, 8, 9}, {11, 12, 9, 10}, {0, 0, 10, 11},
                {1, 13, 6, 9}, {2, 3, 5, 12}};
        // Four rows of ten ints; ten also matches unitCounts, recordValues and the row count of
        // unitTable.
        quarterTable = new int[4][10];
        unitCounts = new int[10];
        unitTable = new int[10][16];
        unitFlags = new int[16];
        shortNames = new String[6];
        // Three rows of six ints, so the column count matches the six-entry group arrays.
        periodTable = new int[3][6];
        // Fifteen ascending indices, 3 to 7 and then 12 to 21, skipping 0 to 2 and 8 to 11; the
        // count equals the row count of actors.
        activeIndices = new int[]{3, 4, 5, 6, 7, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21};
        // Twenty-two entries, of which only the first fourteen are set and the last eight are 0;
        // index 8 holds -1, the only negative value in the array.
        nodeOffsetX = new int[]{63, 74, 85, 52, 39, 25, 13, 0, -1, 12, 24, 37, 45, 56, 0, 0, 0, 0, 0, 0, 0, 0};
        // Fourteen x positions, one per row of nodeLinks; every value in nodeLinks lies between 0
        // and 13, so a linked index can be used directly in nodeX and nodeY. For example, node 3
        // links to 13, 3, 3 and 4, giving (90,104), (80,137) twice and (60,127).
        nodeX = new int[]{95, 115, 135, 80, 60, 40, 20, 0, 10, 30, 50, 70, 70, 90};
        // Holds the y positions paired by index with nodeX, so node 0 sits at (95,45) and node 13
        // at (90,104).
        nodeY = new int[]{45, 55, 65, 137, 127, 117, 107, 97, 65, 55, 45, 35, 94, 104};
        // Twenty-two entries, paired by index with nodeOffsetX; only the first fourteen are set,
        // so node 0 pairs with the offset (63,9).
        nodeOffsetY = new int[]{9, 15, 21, 85, 78, 71, 63, 55, 32, 25, 18, 11, 44, 54, 0, 0, 0, 0, 0, 0, 0, 0};
        // Thirty-two values, most between 243 and 377 and a few far larger, such as 5440 at index
        // 29; the length matches itemIds and alignArr.
        baseRates = new int[]{303, 299, 303, 308, 301, 299, 312, 313, 309, 308, 310, 310, 301, 300, 298, 300, 1660, 1579, 325,
                338, 364, 366, 1161, 367, 1153, 354, 377, 1173, 267, 5440, 245, 243};
        // tileImages, spriteImages and iconImages are created with every element null; each must
        // be assigned an Image before it is drawn.
        tileImages = new Image[4][4];
        spriteImages = new Image[10];
        iconImages = new Image[9];
        // Elements are reached only by position, so inserting or removing an entry shifts the
        // index of every later one; the empty strings keep the positions of the entries that
        // follow them.
        strL = new String[]{"", "\u6b64\u6e38\u620f\u662f\u6b66\u5668\u5e93,",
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
}
