/*
 * Declares the program's MIDlet class, made up only of field declarations and one nested
 * interface. Most fields are static, so a single copy is shared by all code that names gameshop. A
 * smaller set of instance fields, such as paused, display, canvas and the commands, belongs to
 * each gameshop object. Only inputBuffer and charFlag are given initial values. Every other number
 * starts at 0, every boolean at false, and every array, image, string and object reference at null
 * until something assigns it.
 */
import java.util.Random;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Controllable;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class gameshop extends MIDlet {

    /**
     * Declares no members of its own, so an implementation needs only the getControl and
     * getControls methods it inherits from Controllable.
     */
    public interface PlayerControl extends Controllable {}
    /**
     * Static fields like this one live as long as the class is loaded and are not reset when a new
     * gameshop object is created.
     */
    static int cashLimit;
    static int lastScreen;
    static String[] labelStrings;
    static int[] intBuffer;
    static int itemIndex;
    static int[] dataInts;
    static int[] caseIndex;
    static int flashTimer;
    static int bonusHealth;
    static int cursor;
    static int cursorY;
    static int gcCounter;
    static int buffFlag;
    static int bonusNum;
    static int activeZone;
    static int altState;
    /**
     * A two-dimensional array that stays null until assigned, and its rows may then differ in
     * length. Indexing it or any other array field before assignment throws NullPointerException.
     */
    static int[][] actors;
    static int actorCursor;
    static int animFrame;
    static int[] stats;
    static int barFlag;
    static int attackTimer;
    static int[][] priceTable;
    static int arrowValue;
    static String[] companyNames;
    static int[][] areaTable;
    static int[] bossDelay;
    static int[] ammoCount;
    static int keyInput;
    static int[] candidateList;
    static int altTimer;
    static int newGameFlag;
    static int category;
    static int menuTab;
    static int coinCount;
    static int messageId;
    static int screen;
    static int nextScreen;
    static int subState;
    static int[] ammo;
    static int itemCount;
    static String[] helpLines;
    static int abilityFlag;
    static int[] drawOrder;
    static int[] posX;
    static int[] posY;
    static int velocity;
    static int[] bodyArr;
    static Random random;
    static String voidText;
    static int gameState2;
    static int attemptCount;
    static String cashText;
    static int[][] adCosts;
    static String[] adNames;
    static String playerName;
    static int[] flagArr;
    static int frameTick;
    static int beatTimer;
    static int[] levelCosts;
    static int[] levelCaps;
    static int[][] productData;
    static int productCount;
    static String[] productNames;
    static String[][] productTexts;
    static int amount;
    static int[] amountArr;
    static int delayTimer;
    static String[] afterStrings;
    static int selectedSlot;
    static int[][] grid;
    static int anchorCount;
    static int[][] secondaryTable;
    static int[] bulletCount;
    static int counter;
    static int[][] bombTable;
    static int[] aimArr;
    static int byteValue;
    static String[] labels;
    static int[][] boardCells;
    static int[] boxArr;
    static int awardCount;
    static int cursorBase;
    static int cursor2;
    static int[] itemIds;
    static int bottomY;
    static int[] damageArr;
    static int[] alignArr;
    /**
     * From here on, fields without static are per-object, so each gameshop instance holds its own
     * copy.
     */
    boolean paused;
    public boolean audioOn;
    static int avatarIndex;
    int altIndex;
    public int agility;
    Display display;
    static int bankTimer;
    public PlayerControl controlPlayer;
    public static boolean busy;
    public static boolean skipStart;
    /**
     * These long fields start at 0, so any difference taken against them before they are first set
     * measures from zero rather than from a real earlier time.
     */
    long elapsedMillis;
    long lastTick;
    long lastTime4;
    long deltaTick;
    static Font labelFont;
    static Form dialogForm;
    static int yOffset;
    int gameState;
    public static Graphics graphics;
    static int[] priceSteps;
    static Image auxImage;
    static Image[][] tileImages;
    static Image iconImage;
    static Image[] actorImages;
    static Image backgroundImage2;
    static Image bannerImage;
    static Image buffer;
    static Image barImage;
    static Image alertImage;
    static Image cursorImage2;
    static Image[] arrowImages;
    static Image bossImage;
    static Image armImage;
    static Image cursorImage;
    static int dialogIndex;
    static int goalCount;
    static int[] slotX;
    static int[] slotY;
    static boolean dirty;
    static boolean soundOn;
    static boolean bgEnabled;
    public static boolean activeFlag;
    public static boolean editMode;
    public static boolean connected;
    public boolean inMenu;
    public int applyCount;
    public int auxValue;
    public int pageIndex;
    public int numberValue;
    long deadlineTime;
    public static int difficulty;
    /**
     * Setting false explicitly gives the same value a static boolean would get by default.
     */
    static boolean charFlag = false;
    /**
     * A static reference of the class's own type, so it is shared by all code and is null until
     * assigned.
     */
    static gameshop instance;
    public static Player bgmPlayer;
    public GameCanvas canvas;
    /**
     * The only instance field created at construction, so it is never null, unlike the other
     * reference fields. Each gameshop object gets its own empty buffer.
     */
    public StringBuffer inputBuffer = new StringBuffer();
    static int menuIndex;
    static String doText;
    static int bufferIndex;
    public static boolean exitRequested;
    public static Image backgroundImage;
    int dialogMode;
    Displayable currentScreen;
    int adIndex;
    static boolean menuFlag;
    static boolean gameRunning;
    public Command backCommand;
    public Command leftCommand;
    public Command commandHelp;
    public Command commandExit;
    public boolean dirtyFlagA;
    public boolean dirtyFlagB;
    public boolean exitPending;
    public boolean bonusOn;
    public int altCount;
    public int altLimit;
    static TextField nameField;
    GameCanvas altCanvas;
    static int[] cellArr;
    /**
     * Like the other array fields, it holds no length until an array is assigned to it.
     */
    static int[] columnArr;
}
