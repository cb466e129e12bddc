import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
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

public class gameshop extends MIDlet {

    static int cashLimit;
    static int lastScreen;
    static int[] caseIndex;
    static int bonusHealth;
    static int cursor;
    static int cursorY;
    static int bonusNum;
    static int[] stats;
    static String[] companyNames;
    static int category;
    static int menuTab;
    static int coinCount;
    static int messageId;
    static int screen;
    static int nextScreen;
    static int subState;
    static int[] ammo;
    static int[] posX;
    static int[] posY;
    static Random random;
    static int gameState2;
    static int[][] adCosts;
    static String[] adNames;
    static String playerName;
    static int frameTick;
    static int[][] productData;
    static int[][] grid;
    static int[] bulletCount;
    static int counter;
    static int byteValue;
    static String[] labels;
    static int[][] boardCells;
    static int[] itemIds;
    boolean paused;
    Display display;
    public PlayerControl controlPlayer;
    public static boolean skipStart;
    static Form dialogForm;
    static Image[] actorImages;
    static Image backgroundImage2;
    static boolean soundOn;
    static boolean bgEnabled;
    public static boolean activeFlag;
    public static boolean editMode;
    static boolean charFlag = false;
    public static Player bgmPlayer;
    public GameCanvas canvas;
    public static Image backgroundImage;
    int dialogMode;
    Displayable currentScreen;
    public Command backCommand;
    public Command leftCommand;
    public Command commandHelp;
    public Command commandExit;
    public boolean bonusOn;
    static TextField nameField;
    GameCanvas altCanvas;

    public void loadSoundSetting() {
        try {
            RecordStore rs = RecordStore.openRecordStore("sound", true);
            byte[] data = rs.getRecord(1);
            soundOn = data[0] != 0;
        } catch (Exception e) {
        }
    }

    /**
     * 初始化遊戲核心數據
     */
    public void loadGameData() {
        if (stats[5] == 0) {
            bonusHealth = 1;
            for (int i = 0; i < productData[17].length; i++) {
                productData[18][i] = 0;
            }
            for (int i = 0; i < itemIds.length; i++) {
                itemIds[i] = -1;
            }
            for (int i = 0; i < bulletCount.length; i++) {
                bulletCount[i] = -1;
            }
            for (int i = 0; i < 8; i++) {
                posX[14 + i] = -10;
            }
            for (int i = 0; i < boardCells[0].length; i++) {
                boardCells[0][i] = 0;
                boardCells[0][i] = 0;
                boardCells[0][i] = 0;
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
            addIngredient(1, 16, 10, 25);
            addIngredient(2, 25, 20, 35);
            addIngredient(3, 36, 23, 50);
            addIngredient(4, 60, 30, 75);
            addIngredient(5, 90, 42, 100);
            addIngredient(3, 20, 10, 0);
            addIngredient(2, 70, 20, 900);
            addIngredient(1, 30, 15, 0);
            addIngredient(4, 128, 21, 1500);
            addIngredient(5, 150, 32, 8000);
            adNames[0] = "雇佣小混混";
            adCosts[0][0] = 3;
            adCosts[1][0] = 1;
            adNames[1] = "发传单";
            adCosts[0][1] = 3;
            adCosts[1][1] = 1;
            adNames[2] = "广播推销";
            adCosts[0][2] = 4;
            adCosts[1][2] = 2;
            adNames[3] = "建立销售网站";
            adCosts[0][3] = 5;
            adCosts[1][3] = 3;
            adNames[4] = "投资电影";
            adCosts[0][4] = 6;
            adCosts[1][4] = 4;
            adNames[5] = "电视广告";
            adCosts[0][5] = 8;
            adCosts[1][5] = 5;
            addItem("克劳克", 18);
            addItem("汉克勒", 23);
            addItem("贝洛特", 30);
            addItem("斯太尔", 32);
            addItem("可尔特", 40);
            addItem("英格拉姆", 50);
            bulletCount[1] = 0;
            bulletCount[2] = 0;
            ammo[5] = 30;
            stats[17] = -1;
            loadRecords(1, 0);
            prepareMode(0);
            prepareMode(5);
            return;
        }
    }

    protected void destroyApp(boolean arg0) {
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
            controlPlayer.voidText = "YX MANUAL1,38,10006,24";
        }
        else if (DialogType == 1) {
            controlPlayer.voidText = "YX MANUAL2,38,10006,24";
        }
        controlPlayer.setState((byte) ('\u0000'));
        controlPlayer.start();
        dis.setCurrent(controlPlayer);

    }

    public void initNewGame() {
        bonusNum = 1;
        bonusHealth = 1;
        for (int i = 0; i < productData[17].length; i++) {
            productData[18][i] = 0;
        }
        for (int i = 3; i < 12; i++) {
            bulletCount[i] = -1;
            prepareMode(0);
            prepareMode(5);
            prepareMode(2);
        }
        bulletCount[0] = -1;
        prepareMode(0);
        prepareMode(5);
        prepareMode(2);
        bulletCount[12] = -1;
        prepareMode(0);
        prepareMode(5);
        prepareMode(2);
        bulletCount[13] = -1;
        prepareMode(0);
        prepareMode(5);
        prepareMode(2);
        for (int i = 0; i < boardCells[0].length; i++) {
            boardCells[0][i] = 0;
            boardCells[0][i] = 0;
            boardCells[0][i] = 0;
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
        bulletCount[1] = 0;
        bulletCount[2] = 0;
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

    public interface PlayerControl extends Controllable {
    }

    public void initApp() {
        random = new Random();
        canvas = new GameCanvas(this, this);
        display.setCurrent(canvas);
        canvas.start(this);
        canvas.repaint();
        canvas.serviceRepaints();
        backCommand = new Command("", Command.BACK, 1);
        canvas.addCommand(backCommand);
        leftCommand = new Command("", Command.OK, 2);
        canvas.addCommand(leftCommand);
        canvas.playMusic(this);
        loadSoundSetting();
        if (soundOn) {
            restartMusic();
        }
        loadGameData();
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
            if (bgmPlayer.getState() != Player.STARTED) {
                System.out.println("2");
                try {
                    bgmPlayer.deallocate();
                    bgmPlayer.close();
                    bgmPlayer = null;
                    bgmPlayer = Manager.createPlayer("".getClass().getResourceAsStream("/pamela.mid"), "audio/midi");
                    bgmPlayer.prefetch();
                    bgmPlayer.setLoopCount(-1);
                    bgmPlayer.start();
                } catch (Exception ex) {
                    restartMusic();
                }
            }
            bgEnabled = true;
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

    public void showDialog(int DialogType) {        //内部消息框
        if (dialogForm != null) {
            dialogForm = null;
        }
        dialogForm = new Form("");                   //先【初始化】
        if (DialogType == 0) {
            commandHelp = new Command("返回", Command.BACK, 1);
            commandExit = new Command("确定", Command.OK, 2);
            dialogForm.setTitle("新游戏");
            dialogForm.append(new StringItem("请输入店名(最多8字符)", ""));
            nameField = null;
            nameField = new TextField("", "", 8, TextField.ANY);
            dialogForm.append(nameField);
        } else if (DialogType == 1) {
            commandExit = new Command("", Command.BACK, 1);
            commandHelp = new Command("确定", Command.OK, 2);
            dialogForm.setTitle("消息");
            dialogForm.append("没有保存数据");
        } else if (DialogType == 2) {
            commandHelp = new Command("", Command.BACK, 1);
            commandExit = new Command("确定", Command.OK, 2);
            dialogForm.setTitle("消息");
            dialogForm.append("请输入8个以内字符,不能为空");
        } else if (DialogType == 3) {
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
        if ((controlPlayer.playState == 3) || (controlPlayer.playState == 1)) {
            if (dialogMode == 0) {
                stats[5] += 300000;
            } else if (dialogMode == 1) {
            }
            controlPlayer.update();
            Display.getDisplay(this).setCurrent(canvas);
            return;
        } else {
            if (controlPlayer.playState == 2) {
                controlPlayer.update();
                if (dialogMode == 1) {
                    nextScreen = 17;
                    messageId = 0;
                    subState = 0;
                    category = 0;
                    menuTab = 0;
                    coinCount = 0;
                    screen = 17;
                    cursor = 0;
                    cursorY = 0;
                    lastScreen = 3;
                    cashLimit = 999;
                    charFlag = false;
                    activeFlag = true;
                }
                Display.getDisplay(this).setCurrent(canvas);
            }
            return;
        }
    }

    protected void startApp() {
        if (skipStart != true) {
            editMode = true;
        } else {
            skipStart = false;
        }
        if (paused) {

            altCanvas = new GameCanvas(this);
            display = Display.getDisplay(this);
            display.setCurrent(altCanvas);
            altCanvas.run();
        } else {
            if (bgEnabled && charFlag) {
                restartMusic();
            }
            loadGameData();
        }
    }

    /** 当输入确定后...
     * 
     * @param c 命令
     * @param d 当前显示框
     */
    public void handleCommand(Command c, Displayable d) {      //当输入确定后...
        System.out.println(Runtime.getRuntime().freeMemory());
        if ((bonusOn != true) || (d != dialogForm)) {
            return;
        }
        if (c == commandHelp) {
            frameTick = 1;
            lastScreen = -1;
            Display.getDisplay(this).setCurrent(canvas);
            screen = 17;

        } else if (c.getLabel().equals("确定")) {//比较两个字符串的值是否相等
            if (((Displayable) dialogForm).getTitle().equals("消息")) {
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
                if (gameState2 > 0) {
                    screen = 0;
                    subState = 0;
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
                charFlag = true;
                Display.getDisplay(this).setCurrent(canvas);
            }
        }
        refreshDisplay();
    }

    public void drawPanel(Graphics gc, int x, int y, int width, int height, int i) {        //绘制整个panel框架
        for (int j = 0; j < height; j++) {
            gc.drawImage(actorImages[3], x, y + j * 24, Graphics.TOP | Graphics.LEFT);
            gc.drawImage(actorImages[5], x + width * 4, y + j * 24, Graphics.TOP | Graphics.LEFT);
            for (int k = 0; k < width - 1; k++) {
                gc.drawImage(actorImages[4], x + 4 + k * 4, y + j * 24, Graphics.TOP | Graphics.LEFT);
            }
        }
        gc.drawImage(actorImages[6], x, y + i + height * 24, Graphics.TOP | Graphics.LEFT);
        for (int k = 0; k < width - 1; k++) {
            gc.drawImage(actorImages[7], x + 4 + k * 4, y + i + height * 24, Graphics.TOP | Graphics.LEFT);
        }
        gc.drawImage(actorImages[8], x + width * 4, y + i + height * 24, Graphics.TOP | Graphics.LEFT);
    }

    public void drawHorizontalBar(Graphics gc, int x, int y, int width) {        //横向绘制标题条
        gc.drawImage(actorImages[0], x, y, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < width - 1; i++) {
            gc.drawImage(actorImages[1], x + 4 + i * 4, y, Graphics.TOP | Graphics.LEFT);
        }
        gc.drawImage(actorImages[2], x + width * 4, y, Graphics.TOP | Graphics.LEFT);
    }
}
