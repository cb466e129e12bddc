/*
 * Runs a MIDP game whose state lives mostly in static fields shared by the MIDlet and its
 * full-screen GameCanvas. The two image loaders fill static fields and arrays from numbered PNG
 * resources, and playMusic prepares a looping MIDI player. start links the canvas to the game,
 * picks the first screen and schedules a RedrawTask every 100 ms. keyPressed is the one input
 * path. While exitRequested is set it drives an on-screen name keyboard. Otherwise it turns keys
 * into keyInput codes, reading the soft keys through the current command labels, and passes them
 * to advanceTurn.
 */
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class gameshop extends MIDlet{
    public GameCanvas canvas;
    public boolean exitPending;
    /**
     * Milliseconds counter that keyPressed tests against 5000 and forces to 31000 when the exit or
     * confirm path fires.
     */
    long elapsedMillis;
    
    static boolean soundOn;
   
    public static Player bgmPlayer;
    /**
     * Set to true once a valid name has been accepted in keyPressed.
     */
    static boolean charFlag = false;

    static String playerName ;

    static int gameState2;
    static int screen;
    static int activeZone;
   
    static Image cursorImage;
    static Image armImage;

    static int avatarIndex;  
    static Image[][] tileImages;
    static int counter;
    static int stage;

    static int subState;

    static int attemptCount;


    static int bottomY;

    /**
     * Abstract key code read by advanceTurn: 1 up, 2 right, 3 down, 4 left, 5 and 6 soft-key
     * actions, 7 confirm, 8 and 9 for keys 1 and 7, 999 for back from a menu, 0 for none.
     */
    static int keyInput;
    static int lastScreen;

    static int category;
    static int cashLimit;

    static int[][] adCosts;
    static int[] stats;
    static int[][] grid;

    public boolean dirtyFlagA, dirtyFlagB;
    public boolean bonusOn;

    public PlayerControl playerControl;

    /**
     * Fills the 4x4 tileImages grid so that entry [i][j] comes from resource 4*i+j; for example,
     * tileImages[2][1] is "/9.png". tileImages and its rows must already be allocated.
     */
    public void loadLevelImages() {
        try {
            armImage = Image.createImage("/29.png");
            cursorImage = Image.createImage("/52.png");
            int j, i;

            for (i=0; i<4; i++) {
                if ( i==0 ) {
                    for ( j=0; j<4; j++ ) tileImages[0][j] = Image.createImage( "/" + j + ".png" );
                }
                if ( i==1 ) {
                    for ( j=0; j<4; j++ ) tileImages[1][j] = Image.createImage( "/" + (4+j) + ".png" );
                }
                if ( i==2 ) {
                    for ( j=0; j<4; j++ ) tileImages[2][j] = Image.createImage( "/" + (8+j) + ".png" );
                }
                if ( i==3 ) {
                    for ( j=0; j<4; j++ ) tileImages[3][j] = Image.createImage( "/" + (12+j) + ".png" );
                }
            }

        } catch (Exception e) {}
    }

    static Image backgroundImage2;
    static Image bannerImage;
    static Image[] arrowImages;
    static Image alertImage;
    static Image cursorImage2;
    static Image bossImage;
    static Image auxImage;
    static Image barImage;
    static Image iconImage;
    static Image[] actorImages;



    /**
     * arrowImages gets ten images from /18.png to /27.png at indices 0 to 9, and actorImages gets
     * nine from /60.png to /68.png, so those arrays need at least 10 and 9 slots. A failure prints
     * the stack trace and leaves the later fields unset.
     */
    public void loadUiImages() {
        try {
            backgroundImage2 = Image.createImage("/16.png");
            bannerImage = Image.createImage("/17.png");
            for (int idx = 18; idx <= 27; idx++) {
                arrowImages[idx - 18] = Image.createImage("/" + idx + ".png");
            }
            bossImage = Image.createImage("/28.png");
            auxImage = Image.createImage("/30.png");
            alertImage = Image.createImage("/31.png");
            cursorImage2 = Image.createImage("/53.png");
            barImage = Image.createImage("/50.png");
            iconImage = Image.createImage("/51.png");
            int i;

            for (i=0; i<9; i++) {
                actorImages[i] = Image.createImage( "/" + (i+60) + ".png" );
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static int[] posX;
    static int[] posY;

    public static class GameCanvas extends Canvas {
    
        Graphics bufferGraphics;
        boolean blinkPhase;
        int animPhase;  
        Font smallFont, fontBackup;
            gameshop game;
        String caption;
            /**
             * cursorFrame (21) and flashTicks (20) act as the column and row step of the name
             * keyboard cursor, not as animation counters.
             */
            int cursorX, cursorY, cursorFrame, flashTicks;      
            private final gameshop owner;
        /** 输入的名字长度无效（不在1到8之间）时为 true */
        boolean nameInvalid;
        public GameCanvas(gameshop outer, gameshop midlet) {
                owner = outer;
                animPhase = 0;
            blinkPhase = false;
            // The cursor starts on the top-left key. Keys sit at x = 20, 41, 62, 83, 104, 125, 146
            // and y = 86, 106, 126, 146.
            cursorX = 20;
            cursorY = 86;
            cursorFrame = 21;
            flashTicks = 20;
            // Keyboard layout read as rows of seven from this string, at offsets 0, 7, 14 and 21.
            caption = "abcdefghijklmnopqrstuvwxyz.";
            nameInvalid = false;
            this.setFullScreenMode(true);
        }

            public void playMusic(gameshop midlet) {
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

        public void start(gameshop game2) {
                game = game2;
                screen = 30;
				lastScreen = -1;

                screen = 17;
                activeZone = 1;

                Timer timer = new Timer();
                // The same canvas is passed twice to the task. The first repaint tick comes at
                // once, then one every 100 ms, on a Timer thread separate from key events.
                timer.schedule(new RedrawTask(this,this), 0L, 100L);


                // Zero arguments select the system face, plain style and medium size. fontBackup
                // holds the same Font object.
                smallFont = Font.getFont(0, 0, 0);
                fontBackup = smallFont;

                activeZone = 1;



        }

        public void hideNotify() {
            // The platform calls this when the canvas leaves the screen, so music stops whenever
            // sound is enabled.
            if (soundOn) owner.stopMusic();
        }

        public void keyPressed(int keyCode) {
            if(exitRequested) {
                // 名字输入：方向键移动光标，右软键选字，确认键提交
                if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
                    // Moves the cursor up one row and clamps to the top row, y = 86.
                    cursorY -= flashTicks;
                    if (cursorY < 86) {
                        cursorY = 86;
                    }
                }

                else if (keyCode == -3 || keyCode == Canvas.KEY_NUM4) {
                    cursorX -= cursorFrame;
                    if (cursorX < 20) {
                        cursorX = 20;
                    }
                }

                else if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
                    // Moves down one row and clamps to the last row, y = 146.
                    cursorY += flashTicks;
                    if (cursorY > 146) {
                        cursorY = 146;
                    }
                }

                else if (keyCode == -4 || keyCode == Canvas.KEY_NUM6) {
                    // From x = 146 one more step gives 167, which is clamped back to 146.
                    cursorX += cursorFrame;
                    if (cursorX > 146) {
                        cursorX = 146;
                    }
                }
                // 最后一行最右侧为删除键
                if (cursorY == 146 && cursorX > 126) {
                    // On the last row the column at 125 is the delete key, so the cursor may not
                    // pass it.
                    cursorX = 125;
                }

                if (keyCode == -7) {
                    // Once eight characters are typed, only the delete key still works. The early
                    // return also skips the repaint.
                    if(owner.inputBuffer.toString().length() >= 8) {
                        if(cursorY == 146 && cursorX >= 125) {
                            owner.inputBuffer.deleteCharAt(owner.inputBuffer.length() - 1);
                        }
                        return;

                    }

                    // Column index from the cursor. For example, x = 62 gives (62-20)/21 = 2, and
                    // on row y = 106 that picks caption[7+2], which is 'j'.
                    int charidx = (cursorX-20)/cursorFrame;

                    if(cursorY == 86) {
                        owner.inputBuffer.append(caption.charAt(charidx));

                    }

                    else if(cursorY == 106) {
                        owner.inputBuffer.append(caption.charAt(7+charidx));
                    }

                    else if(cursorY == 126) {
                        owner.inputBuffer.append(caption.charAt(14+charidx));
                    }

                    else if(cursorY == 146) {
                        if(cursorX >= 125) {
                            // Delete does nothing on an empty buffer.
                            if(owner.inputBuffer.length() > 0) {
                                owner.inputBuffer.deleteCharAt(owner.inputBuffer.length() - 1);
                            }
                        }
                        else {
                            owner.inputBuffer.append(caption.charAt(21+charidx));
                        }
                    }
                    System.out.println("nameString "+owner.inputBuffer.toString());

                }
                if (keyCode == -6 || keyCode == -5 || keyCode ==  Canvas.KEY_NUM5) {
                    // A name must have 1 to 8 characters. Otherwise nameInvalid is set and the
                    // method returns without leaving name entry or repainting.
                    if(owner.inputBuffer.toString().length() >= 1 && owner.inputBuffer.toString().length() <= 8) {
                        nameInvalid = false;
                    }
                    else {
                        nameInvalid = true;
                        return;
                    }
                    if (soundOn) restartMusic();
                    // A positive gameState2 goes straight to screen 0. Otherwise setMode(3)
                    // chooses the next mode, and each branch sets the command labels that later
                    // key handling depends on.
                    if(gameshop.gameState2 > 0) {
                        screen = 0;
                        subState = 0;

                        if(owner.leftCommand.getLabel() != "菜单") {
                            owner.canvas.removeCommand(owner.leftCommand);
                            owner.canvas.removeCommand(owner.backCommand);

                            owner.leftCommand = new Command("菜单", Command.BACK, 1);

                            owner.canvas.addCommand(owner.backCommand);
                            owner.canvas.addCommand(owner.backCommand);
                        }
                    }
                    else {
                        owner.setMode(3);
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
                    charFlag = true;
              
                    // Clearing this flag ends name entry, so later keys take the game path below.
                    exitRequested = false;
                }
                repaint();
                return;
            }

            int key = keyCode;
            // Game keys are handled only while dirtyFlagB is set, activeZone is at least 1 and
            // attemptCount is 0. Key code 0 is ignored.
            if (owner.dirtyFlagB) {
                if (key == 0) {
                    return;
                }
                if (activeZone >= 1) {
                    if (attemptCount == 0) {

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
                            if (owner.leftCommand.getLabel().equals("菜单") || (stage == 5 && owner.backCommand.getLabel().equals("退出")))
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

                        cashLimit = 999;
                        // Every accepted key sets cashLimit and calls advanceTurn. A result of 7
                        // also resets the game afterwards.
                        owner.advanceTurn();

                        if (keyInput == 7) {
                            owner.resetGame();
                        }

                        bottomY = 0;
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
                    subState = 0;
                    owner.resetGame();
                }
            }
            else if (screen == 100 && keyCode == -7) {
                screen = 0;
                subState = 0;
                owner.resetGame();
            }

            // While an exit is pending and the left label is "退出", any key sets dirtyFlagA, puts
            // elapsedMillis at 31000 and sets avatarIndex to 3.
            if(owner.exitPending) {
                if(owner.leftCommand.getLabel().equals("退出")) {
                    owner.dirtyFlagA = true;
                    owner.elapsedMillis = 31000;
                    owner.exitPending = false;
                    avatarIndex = 3;
                }
            }
            // The same effect is reached with the select key (-5) once more than 5000 ms have
            // passed, but only when bonus mode is off and dirtyFlagB is clear.
            if (!owner.bonusOn && owner.elapsedMillis > 5000) {

                if(keyCode == 0) {
                    return;
                }
                if (activeZone >= 1) {
                    if(attemptCount == 0) {
                        if ( !owner.dirtyFlagB  && (key == -5 && !owner.dirtyFlagB)
                          ) {
                            owner.dirtyFlagA = true;
                            owner.elapsedMillis = 31000;
                            owner.exitPending = false;
                            avatarIndex = 3;
                        }
                    }
                }
            }
        }
    }

    static int[] caseIndex;

    static int itemIndex;

    static int byteValue;
   
   
    /**
     * Name being typed on the on-screen keyboard. keyPressed keeps it at eight characters or fewer
     * and copies it to playerName on submit.
     */
    public StringBuffer inputBuffer=new StringBuffer();
    static String doText;
   
    /**
     * While true, every key press goes to the name keyboard instead of the game.
     */
    public static boolean exitRequested;
    public static Image backgroundImage;

    /**
     * keyPressed reads soft-key meanings from the labels of these two commands, so replacing
     * either one changes what the soft keys do.
     */
    public Command backCommand;
    public Command leftCommand;
	public interface PlayerControl extends Controllable {
	}

}
