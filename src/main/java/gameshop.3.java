/*
 * Holds the game's state in static arrays and counters, and provides the routines that fill it,
 * derive tables from it, save it and show it. Callers register entries through addItem, addProduct
 * and addIngredient. Each appends at its own counter (arrowValue, productCount, anchorCount), and
 * those counters later set how many fields the save and load loops walk. prepareMode rebuilds
 * derived tables from cellTypes, itemIds and productData. saveRecords and loadRecords write and
 * read two record stores as comma-joined UTF-8 text whose field order must match exactly.
 * updateCommands rebuilds the canvas soft keys only when the screen maps to a different command
 * set.
 */
import java.io.UnsupportedEncodingException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Controllable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class gameshop extends MIDlet
{
  public interface PlayerControl extends Controllable
  {}

  /**
   * Set to -1 by loadRecords both before and after a mode-0 load.
   */
  static int lastScreen;

  /**
   * Five slots kept in step with caseIndex. addDataEntry treats a zero in dataInts as a free slot,
   * and the pairs are saved to GSRecord0 interleaved.
   */
  static int[] dataInts;
  static int[] caseIndex;
  static int bonusHealth;

  /**
   * updateCommands maps this value to a soft-key set. A mode-0 save copies it to nextScreen and
   * switches to screen 15.
   */
  static int screen;
  static int nextScreen;
  static int subState;
  static int altTimer;
  static int frameTick;
  static int[] ammo;
  static int[] rowValues;
  static int[] extraValues;
  static String[] labelTexts;
  static int[][] adCosts;
  static int[] flagArr;
  static String[] productNames;
  static String[][] productTexts;
  /**
   * Indexed [field][product]. addProduct fills rows 11 to 16 and 20 to 22, GSRecord0 stores rows 0
   * to 10 and 19, and GSRecord1 stores row 18.
   */
  static int[][] productData;
  static int productCount;
  static int[][] boardCells;
  static int[] itemIds;
  /**
   * Indexed [0..14][0..7] and saved column by column, each column followed by the matching bodyArr
   * entry.
   */
  static int[][] actors;

  boolean running;
  public boolean showHelp;
  int stepCount;
  public int offsetX;
  int speed;
  public boolean inMenu;
  public int waitTicks;
  public int moveY;
  public int scrollY;
  public int moveX;
  public GameCanvas canvas;
  int menuIndex;
  public Command backCommand;
  public Command leftCommand;
  public boolean keyUp;
  public boolean keyDown;
  public boolean keySelect;
  public boolean bonusOn;
  public int offsetY;
  public int scrollX;

  /**
   * Sets the default flags and offsets, allocates the shared background image and creates the
   * ServiceConnector with this instance and two fixed strings.
   */
  public gameshop()
  {
    this.speed = 2;
    this.running = true;
    this.keyUp = false;
    this.keyDown = false;
    this.bonusOn = false;
    this.keySelect = false;
    this.stepCount = 0;
    this.menuIndex = 0;
    this.adIndex = 0;
    this.offsetX = 0;
    this.offsetY = 0;
    this.scrollX = 0;
    this.scrollY = 0;
    this.moveX = 0;
    this.moveY = 0;
    this.waitTicks = 0;
    this.showHelp = false;
    this.inMenu = false;
    // The field is static, so every instance shares this 176 by 182 mutable image.
    backgroundImage = Image.createImage(176, 182);
    this.controlPlayer = new ServiceConnector(this,
      "YX MANUAL1,30,10006,24",
      "558899");
  }

  /**
   * Stores the pair in the first slot whose value is zero. If all five slots are taken, the pair
   * is dropped. A value of 0 fills a slot that still looks free to the next call.
   */
  public void addDataEntry(int value, int index)
  {
    for (int i = 0; i < 5; i++)
      if (this.dataInts[i] == 0)
      {
        this.dataInts[i] = value;
        this.caseIndex[i] = index;
        break;
      }
  }

  public void reset()
  {
  }

  static int cursor; static int cursorY;

  static int bonusNum;

  static int animFrame;

  static int[] stats;

  /**
   * Rows 0 to 3 are indexed by item and saved in GSRecord0. Row 5 holds the base price written by
   * addItem.
   */
  static int[][] priceTable;
  /**
   * Appends an item at arrowValue. Example: price 12 stores 1200 in priceTable[5] and in all
   * eleven areaTable cells of that item, then arrowValue advances by one.
   */
  public void addItem(String name, int price)
  {
    this.companyNames[this.arrowValue] = name;
    this.priceTable[5][this.arrowValue] = (price * 100);

    for (int i = 0; i < 11; i++)
      this.areaTable[this.arrowValue][i] = (price * 100);
    this.arrowValue += 1;
  }

  static int arrowValue;
  static String[] companyNames;
  static int[][] areaTable;
  static int[] bossDelay;
  static int[] ammoCount;
  static int[] candidateList;

  /**
   * Appends a product at productCount, storing price, cost and upkeep times ten and the other
   * numbers unchanged. Example: price 35 becomes 350 in row 13.
   */
  public void addProduct(String itemName, String detail, int category, int capacity, int quantity, int price, int cost, int rating, int bonus, int limit, int upkeep, String itemType1, String itemType2)
  {
    this.productNames[this.productCount] = itemName;
    this.afterStrings[this.productCount] = detail;
    this.productData[16][this.productCount] = category;
    this.productData[11][this.productCount] = capacity;
    this.productData[15][this.productCount] = quantity;
    this.productData[13][this.productCount] = (price * 10);
    this.productData[12][this.productCount] = (cost * 10);
    this.productData[14][this.productCount] = rating;
    this.productData[20][this.productCount] = bonus;
    this.productData[21][this.productCount] = limit;
    this.productData[22][this.productCount] = (upkeep * 10);
    this.productTexts[this.productCount][0] = itemType1;
    this.productTexts[this.productCount][1] = itemType2;

    this.productCount += 1;
  }

  static int[][] grid;
  static int anchorCount;
  static int[] cellTypes;

  /**
   * Appends a grid column at anchorCount: baseValue is scaled by 10000 and rate by 1000, while
   * kind and cost are kept as given. prepareMode(0) later sums row 2.
   */
  public void addIngredient(int kind, int baseValue, int rate, int cost)
  {
    this.grid[3][this.anchorCount] = kind;
    this.grid[0][this.anchorCount] = (baseValue * 10000);
    this.grid[1][this.anchorCount] = (rate * 1000);
    this.grid[2][this.anchorCount] = cost;

    this.anchorCount += 1;
  }

  /**
   * Adds the amount both to the running total in stats[5] and to one of the eleven ammoCount
   * slots, so the total stays equal to what has been added across all slots.
   */
  public void addAmount(int amount, int slot)
  {
    this.stats[5] += amount;
    this.ammoCount[slot] += amount;
  }

  static int counter;

  static int[][] bombTable;
  static int[] aimArr;
  static int byteValue;

  /**
   * Recomputes one group of derived state per mode, then refreshes the soft keys. Mode 2 reads the
   * aimArr counts that mode 0 builds, so loadRecords runs 0 before 2.
   */
  public void prepareMode(int mode)
  {
    if (mode == 0)
    {
      for (int i = 0; i < 10; i++)
        this.aimArr[i] = 0;
      this.stats[25] = 0;
      this.byteValue = 0;
      // Only the first 14 of the 16 saved cellTypes are scanned, and a negative type marks an
      // empty cell.
      for (int k = 0; k < 14; k++)
      {
        if (this.cellTypes[k] >= 0)
        {
          if (this.cellTypes[k] <= 4)
          {
            // Types 0 to 4 are appended to bossDelay, with stats[25] as the count, and their grid
            // row-2 costs are summed into byteValue.
            this.bossDelay[(this.stats[25]++)] = k;
            this.byteValue += this.grid[2][this.cellTypes[k]];
          }
          // Groups cell indices by type: bombTable[type] lists the cells and aimArr[type] counts
          // them. Example: cells 1 and 5 of type 3 give bombTable[3] = {1, 5} and aimArr[3] = 2.
          this.bombTable[this.cellTypes[k]][this.aimArr[this.cellTypes[k]]] = k;
          this.aimArr[this.cellTypes[k]] += 1;
        }
      }

      this.counter = 1;
    }
    if (mode == 1)
    {
      int i = 0;

      // Total worth is stats[5] plus, for each item, areaTable[k][0] times priceTable[0][k].
      // Example: stats[5] 500 and one item with 200 times 3 give 1100.
      for (int k = 0; k < this.arrowValue; k++)
      {
        i += this.areaTable[k][0] * this.priceTable[0][k];
      }
      // Keeps a high-water mark: a total equal to or above gameState2 replaces it and records
      // playerName in voidText. saveRecords(1) persists both.
      if (this.gameState2 <= this.stats[5] + i)
      {
        this.gameState2 = (this.stats[5] + i);
        this.voidText = this.playerName;
      }

    }

    if (mode == 2)
    {
      this.delayTimer = 0;

      // Each of the first stats[24] - 1 item ids is repeated productData[15] plus productData[0]
      // times. Writes stop once amountArr is full, and delayTimer ends as the fill count.
      for (int k = 0; k < this.stats[24] - 1; k++)
      {
        for (int j = 0; j < this.productData[15][this.itemIds[k]] + this.productData[0][this.itemIds[k]]; j++)
        {
          if (this.amountArr.length > this.delayTimer)
          {
            this.amountArr[(this.delayTimer++)] = this.itemIds[k];
          }

        }

      }

      int j = 0;

      for (int k = 0; k < 10; k++)
      {
        // Only types 6, 8 and 9 that have at least one cell add entries: six copies of 26, five of
        // 28 and three of 29.
        if ((this.aimArr[k] <= 0) || ((k != 6) && (k != 8) && (k != 9))) continue;
        if (k == 6) j = 6;
        if (k == 8) j = 5;
        if (k == 9) j = 3;
        for (int n = 0; n < j; n++)
        {
          if (this.amountArr.length > this.delayTimer)
          {
            this.amountArr[(this.delayTimer++)] = (20 + k);
          }
        }
      }
    }
    if (mode == 3)
    {
      this.altTimer = 10;
      this.cursor = 0;
      this.screen = 2;
    }

    if (mode == 4)
    {
      this.altTimer = 0;

      // Lists every item index 0 to arrowValue - 1, with altTimer left as the list length.
      for (int k = 0; k < this.arrowValue; k++)
      {
        this.candidateList[(this.altTimer++)] = k;
      }
      this.cursorY = 0;
      this.screen = 21;
    }

    if (mode == 5)
    {
      // Sums a weight per occupied cell: 2 for types 0 to 4, 4 for types 5 and 6, 7 for type 7, 5
      // for types 8 and 9, and 0 for any other type. Cells 2, 3, 4 and 13 count double. Example:
      // type 7 in cell 3 adds 14.
      this.stats[10] = 0;

      int i = 0;

      for (int k = 0; k < 14; k++)
      {
        if (this.cellTypes[k] < 0) continue;
        i = 0;
        if (this.cellTypes[k] == 5) i = 4;
        if (this.cellTypes[k] == 6) i = 4;
        if (this.cellTypes[k] == 7) i = 7;
        if (this.cellTypes[k] == 8) i = 5;
        if (this.cellTypes[k] == 9) i = 5;
        if (this.cellTypes[k] <= 4) i = 2;
        if ((k == 2) || (k == 3) || (k == 4) || (k == 13))
          i *= 2;
        this.stats[10] += i;
      }

      // Products flagged with productData[9] equal to 1 add a third of their row-15 quantity,
      // using integer division, so 8 adds 2.
      for (int k = 0; k < this.productCount; k++)
      {
        if (this.productData[9][k] != 1)
          continue;
        this.stats[10] += this.productData[15][k] / 3;
      }

    }

    updateCommands();
  }

  static int[] boxArr;
  static String voidText;
  static int gameState2;
  static Image backgroundImage2;
  static String doText;

  static int messageId;

  static int attemptCount;

  static int abilityFlag;
  static int[] amountArr;
  static int delayTimer;

  static int newGameFlag;

  static int[] bodyArr;

  static String[] afterStrings;

  int adIndex;

  public static Image backgroundImage;

  public ServiceConnector controlPlayer;

  /**
   * Centers the panel on the point (86, 90). It passes width / 4 to both helpers and height / 24 -
   * 1 as the body count, with the body starting 24 pixels below the bar. A height of 106 shifts
   * both down 7. Example: 160 by 106 gives x 6, a bar at y 44 and a body at y 68 with count 3.
   */
  public void drawPanel(Graphics graphics, int width, int height, int style)
  {
    int i = 0;
    if (height == 106) i = 7;
    drawHorizontalBar(graphics, 86 - width / 2, 90 - height / 2 + i, width / 4);

    drawPanelBody(graphics, 86 - width / 2, 90 - height / 2 + i + 24, width / 4, height / 24 - 1, style);
  }

  static String[] helpLines;
  static int itemCount;

  // Splits the text into lines no wider than sixteen "0" characters.
  public void wrapText(String text)
  {
    int i = 0; this.itemCount = 0;
    int j = 1;
    // Grows the candidate line one character at a time. When it passes the limit, the line ends
    // before the character that overflowed, and that character starts the next line.
    for (; j <= text.length(); j++)
      if (Font.getDefaultFont().stringWidth(text.substring(i, j)) > Font.getDefaultFont().stringWidth("0") * 16)
      {
        this.helpLines[(this.itemCount++)] = text.substring(i, j - 1);
        i = j - 1;
      }

    // The last line goes in without advancing itemCount, so itemCount ends as the index of the
    // final line. Three lines leave it at 2, and empty text stores one empty line.
    this.helpLines[this.itemCount] = text.substring(i, j - 1);
  }

  static String playerName;

  // Each record store holds one comma-separated UTF-8 string.
  public void loadRecords(int mode, int loadType)
  {
    String recordName = "";
    int i = 0;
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

    Object holder = null;
    try
    {
      // The store is created if it is missing. A new store has no record 1, so getRecord throws a
      // RecordStoreException, the catch below skips all parsing, and the fields keep their current
      // values.
      RecordStore rs = RecordStore.openRecordStore(recordName, true);

      if (mode == 0)
      {
        this.abilityFlag = 1;
        this.frameTick = 1;
        this.lastScreen = -1;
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
          newGameFlag = Integer.valueOf(str[(index++)]).intValue();

          this.timeLeft = Integer.valueOf(str[(index++)]).intValue();
          this.bonusHealth = Integer.valueOf(str[(index++)]).intValue();
          this.gameState2 = Integer.valueOf(str[(index++)]).intValue();
          this.voidText = str[(index++)];
          for (int m = 0; m < this.productCount; m++)
          {
            this.productData[18][m] = Integer.valueOf(str[(index++)]).intValue();
          }
        }

        if (mode == 0)
        {
          this.bonusNum = Integer.valueOf(str[(index++)]).intValue();

          for (int m = 0; m < 28; m++)
          {
            this.stats[m] = Integer.valueOf(str[(index++)]).intValue();
          }

          this.boxArr[0] = Integer.valueOf(str[(index++)]).intValue();
          this.boxArr[1] = Integer.valueOf(str[(index++)]).intValue();
          this.boxArr[2] = Integer.valueOf(str[(index++)]).intValue();
          playerName = str[(index++)];
          for (int m = 0; m < 12; m++)
          {
            for (k = 0; k < 3; k++)
              this.boardCells[k][m] = Integer.valueOf(str[(index++)]).intValue();
            this.flagArr[m] = Integer.valueOf(str[(index++)]).intValue();
          }

          for (int m = 0; m < 11; m++)
          {
            this.ammoCount[m] = Integer.valueOf(str[(index++)]).intValue();
          }

          for (int m = 0; m < 8; m++)
          {
            for (k = 0; k < 15; k++)
            {
              this.actors[k][m] = Integer.valueOf(str[(index++)]).intValue();
            }
            this.bodyArr[m] = Integer.valueOf(str[(index++)]).intValue();
          }
          // The itemIds count comes from stats[24], which was read earlier in this same record.
          // The loops sized by productCount and arrowValue assume the same registrations as when
          // the record was saved.
          for (int m = 0; m < this.stats[24]; m++)
          {
            this.itemIds[m] = Integer.valueOf(str[(index++)]).intValue();
          }
          for (int m = 0; m < 5; m++)
          {
            this.dataInts[m] = Integer.valueOf(str[(index++)]).intValue();
            this.caseIndex[m] = Integer.valueOf(str[(index++)]).intValue();
          }
          for (int m = 0; m < this.productCount; m++)
          {
            for (k = 0; k < 11; k++)
            {
              this.productData[k][m] = Integer.valueOf(str[(index++)]).intValue();
            }
            this.productData[19][m] = Integer.valueOf(str[(index++)]).intValue();
          }
          for (int m = 0; m < this.arrowValue; m++)
          {
            this.priceTable[0][m] = Integer.valueOf(str[(index++)]).intValue();
            this.priceTable[1][m] = Integer.valueOf(str[(index++)]).intValue();
            this.priceTable[2][m] = Integer.valueOf(str[(index++)]).intValue();
            this.priceTable[3][m] = Integer.valueOf(str[(index++)]).intValue();
            for (k = 0; k < 11; k++)
            {
              this.areaTable[m][k] = Integer.valueOf(str[(index++)]).intValue();
            }
          }
          for (int m = 0; m < 10; m++)
          {
            this.ammo[m] = Integer.valueOf(str[(index++)]).intValue();
          }
          for (int m = 0; m < 16; m++)
          {
            this.cellTypes[m] = Integer.valueOf(str[(index++)]).intValue();
          }
          for (int m = 0; m < 6; m++)
          {
            this.adCosts[2][m] = Integer.valueOf(str[(index++)]).intValue();
          }
        }

      }

      // Reads only stats and playerName, stepping index over every other field in the GSRecord0
      // order. Any change to the saved layout must be mirrored in these skips as well as in the
      // full read.
      if (loadType == 1)
      {
        index++;
        int m;
        for (m = 0; m < 28; m++)
        {
          this.stats[m] = Integer.valueOf(str[(index++)]).intValue();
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

        for (m = 0; m < this.stats[24]; m++)
        {
          index++;
        }

        for (m = 0; m < 5; m++)
        {
          index++;
          index++;
        }

        for (m = 0; m < this.productCount; m++)
        {
          for (k = 0; k < 11; k++)
          {
            index++;
          }
          index++;
        }

        for (m = 0; m < this.arrowValue; m++)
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
    }

    // Runs even when the record was missing, unless bankTimer is 2. It rebuilds the cell tables
    // and then amountArr, in that order because mode 2 needs mode 0's counts, and returns to
    // screen 0.
    if ((mode == 0) && (this.bankTimer != 2))
    {
      prepareMode(0);
      prepareMode(2);

      this.abilityFlag = 0;
      this.screen = 0;
      this.subState = 0;
      this.frameTick = 1;
      this.lastScreen = -1;
    }
  }

  /**
   * Mode 1 writes the high mark, the flags and product row 18 to GSRecord1. Mode 0 writes the full
   * state to GSRecord0 in exactly the order loadRecords reads it.
   */
  public void saveRecords(int mode)
  {
    // Runs first so that the gameState2 and voidText written to GSRecord1 include the current
    // total.
    prepareMode(1);

    String recordName = "";
    int i = 0;
    String[] str = new String[1500];

    int j = 0;
    int k = 0;

    // Shows screen 15 with message 4 during the save and keeps the old screen in nextScreen.
    // Message 5 is set once writing ends.
    if (mode == 0)
    {
      this.nextScreen = this.screen;
      this.screen = 15;
      this.messageId = 4;
      this.frameTick = 1;
    }
    // Stays 1 while the save runs and returns to 0 after the store is written.
    this.attemptCount = 1;
    try
    {
      Thread.sleep(50L);
      if (mode == 1)
      {
        recordName = "GSRecord1";
        str[(i++)] = Integer.toString(newGameFlag);
        str[(i++)] = Integer.toString(this.timeLeft);
        str[(i++)] = Integer.toString(this.bonusHealth);
        str[(i++)] = Integer.toString(this.gameState2);
        str[(i++)] = this.voidText;
        for (int m = 0; m < this.productCount; m++)
        {
          str[(i++)] = Integer.toString(this.productData[18][m]);
        }
      }
      if (mode == 0)
      {
        recordName = "GSRecord0";
        str[(i++)] = Integer.toString(this.bonusNum);

        for (int m = 0; m < 28; m++)
        {
          str[(i++)] = Integer.toString(this.stats[m]);
        }
        str[(i++)] = Integer.toString(this.boxArr[0]);
        str[(i++)] = Integer.toString(this.boxArr[1]);
        str[(i++)] = Integer.toString(this.boxArr[2]);
        str[(i++)] = playerName;
        for (int m = 0; m < 12; m++)
        {
          for (int n = 0; n < 3; n++)
            str[(i++)] = Integer.toString(this.boardCells[n][m]);
          str[(i++)] = Integer.toString(this.flagArr[m]);
        }

        for (int m = 0; m < 11; m++)
        {
          str[(i++)] = Integer.toString(this.ammoCount[m]);
        }

        for (int m = 0; m < 8; m++)
        {
          for (int n = 0; n < 15; n++)
          {
            str[(i++)] = Integer.toString(this.actors[n][m]);
          }
          str[(i++)] = Integer.toString(this.bodyArr[m]);
        }

        for (int m = 0; m < this.stats[24]; m++)
        {
          str[(i++)] = Integer.toString(this.itemIds[m]);
        }

        for (int m = 0; m < 5; m++)
        {
          str[(i++)] = Integer.toString(this.dataInts[m]);
          str[(i++)] = Integer.toString(this.caseIndex[m]);
        }

        for (int m = 0; m < this.productCount; m++)
        {
          for (int n = 0; n < 11; n++)
          {
            str[(i++)] = Integer.toString(this.productData[n][m]);
          }
          str[(i++)] = Integer.toString(this.productData[19][m]);
        }

        for (int m = 0; m < this.arrowValue; m++)
        {
          str[(i++)] = Integer.toString(this.priceTable[0][m]);
          str[(i++)] = Integer.toString(this.priceTable[1][m]);
          str[(i++)] = Integer.toString(this.priceTable[2][m]);
          str[(i++)] = Integer.toString(this.priceTable[3][m]);
          for (int n = 0; n < 11; n++)
          {
            str[(i++)] = Integer.toString(this.areaTable[m][n]);
          }
        }

        for (int m = 0; m < 10; m++)
        {
          str[(i++)] = Integer.toString(this.ammo[m]);
        }

        for (int m = 0; m < 16; m++)
        {
          str[(i++)] = Integer.toString(this.cellTypes[m]);
        }
        for (int m = 0; m < 6; m++)
        {
          str[(i++)] = Integer.toString(this.adCosts[2][m]);
        }
      }
      // An empty final field, so the joined text ends in two commas.
      str[(i++)] = "";
    }
    catch (Exception e)
    {
    }

    Object holder = null;
    try
    {
      // Deleting before reopening leaves a store with exactly one record, so that record gets id
      // 1, the id loadRecords reads.
      RecordStore.deleteRecordStore(recordName);
    }
    catch (RecordStoreException e)
    {
    }
    try
    {
      RecordStore rs = RecordStore.openRecordStore(recordName, true);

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
    }

    this.attemptCount = 0;

    if (mode == 0)
    {
      this.messageId = 5;

      // Counts mode-0 saves. Every second one calls showManual(1), sets subState 1 on screen 0 and
      // restarts the count.
      this.adIndex += 1;
      if (this.adIndex == 2)
      {
        showManual(1);
        this.subState = 1;
        this.screen = 0;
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
              if (amount < 10000000 * 10)
              {
                str = 
                  str.substring(0, 2) + "," + 
                  str.substring(2, 5) + "," + 
                  str.substring(5, 8);
              }
              else
              {
                if (amount < 10000000 * 100)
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

  static int beatTimer;
  /**
   * When bankTimer is 2, a mode-0 load does not reset the screen. Screen 3 with bankTimer 4 gets
   * the confirm set instead of the back-only one.
   */
  static int bankTimer; static int timeLeft;

  /**
   * Works only while bonusOn. It picks command set 1 to 6 from screen, subState, inMenu, animFrame
   * and bankTimer, and beatTimer remembers the last set applied.
   */
  public void updateCommands()
  {
    int i = 0;

    if (this.bonusOn)
    {
      // Order matters: screen 0 with subState 0 is matched first, so screen 0 in any other
      // subState falls through to set 4. Screen 3 reaches set 4 only when bankTimer is 4.
      if ((this.screen == 0) && (this.subState == 0) && (!this.inMenu))
      {
        i = 1;
      }
      else if ((this.screen == 0) && (this.subState == 0) && (this.inMenu))
      {
        i = 6;
      }
      else if ((this.screen == 18) && (this.animFrame == 2))
      {
        i = 2;
      }
      else if ((this.screen == 2) || ((this.screen == 3) && (this.bankTimer != 4)) || (this.screen == 8) || (this.screen == 9) || ((this.screen == 18) && ((this.animFrame == 0) || (this.animFrame == 1) || (this.animFrame == 3) || (this.animFrame == 4))) || (this.screen == 24) || (this.screen == 26) || (this.screen == 27) || (this.screen == 28) || (this.screen == 29) || (this.screen == 31) || (this.screen == 32) || (this.screen == 33) || (this.screen == 34) || (this.screen == 35) || (this.screen == 100))
      {
        i = 3;
      }
      else if ((this.screen == 300) || (this.screen == 3) || (this.screen == 4) || (this.screen == 5) || (this.screen == 6) || (this.screen == 7) || (this.screen == 10) || (this.screen == 11) || (this.screen == 12) || (this.screen == 13) || (this.screen == 15) || (this.screen == 19) || (this.screen == 20) || (this.screen == 21) || (this.screen == 22) || (this.screen == 23) || (this.screen == 25) || (this.screen == 0))
      {
        i = 4;
      }
      else if (this.screen == 17)
      {
        i = 5;
      }

      // Commands are swapped only when the set changes, which avoids removing and re-adding
      // identical keys on every call. Set 0 just records 0 and leaves the current commands in
      // place.
      if (this.beatTimer != i)
      {
        if (i > 0)
        {
          this.canvas.removeCommand(this.leftCommand);
          this.canvas.removeCommand(this.backCommand);
          Command command;
          // Command types 2 and 4 are the MIDP BACK and OK types. In sets 1 and 6 the menu label
          // sits on the BACK-typed leftCommand, while in sets 2 to 5 backCommand carries the BACK
          // type.
          if (i == 1)
          {
            command = new Command("菜单", 2, 1);
            this.leftCommand = command;

            command = new Command("", 4, 2);
            this.backCommand = command;
          }
          else
          {
            if (i == 6)
            {
              command = new Command("菜单", 2, 1);
              this.leftCommand = command;

              command = new Command("返回", 4, 2);
              this.backCommand = command;
            }
            else
            {
              if (i == 2)
              {
                command = new Command("返回", 2, 1);
                this.backCommand = command;

                command = new Command("转换", 4, 2);
                this.leftCommand = command;
              }
              else
              {
                if (i == 3)
                {
                  command = new Command("返回", 2, 1);
                  this.backCommand = command;

                  command = new Command("", 4, 2);
                  this.leftCommand = command;
                }
                else
                {
                  if (i == 4)
                  {
                    command = new Command("返回", 2, 1);
                    this.backCommand = command;

                    command = new Command("确定", 4, 2);
                    this.leftCommand = command;
                  }
                  else
                  {
                    if (i == 5)
                    {
                      command = new Command("退出", 2, 1);
                      this.backCommand = command;

                      command = new Command("确定", 4, 2);
                      this.leftCommand = command;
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
        this.beatTimer = i;
      }
    }
  }
}
