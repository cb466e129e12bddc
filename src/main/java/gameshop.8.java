/*
 * Draws the screens of a MIDP shop game. The canvas paints a background scene into an off-screen
 * buffer. It then sorts slot images and actors by vertical position and paints them, and overlays
 * either outlined clock and notice text or a slot cursor. A second drawing method renders a
 * scrollable, tabbed item list with values and marks. Both methods read shared static state on the
 * MIDlet, and drawShopScene re-sorts drawOrder in place on every call.
 */
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Controllable;
import javax.microedition.midlet.MIDlet;

public class gameshop extends MIDlet {
    /**
     * Three notice strings, each shown only while the matching noticeTimers entry is above zero;
     * entries 0 and 2 are right-aligned at x 169, entry 1 sits near the bottom-left.
     */
    static String[] notices;
    static int[] noticeTimers;
    /**
     * Row 11 picks an actor's image set and row 7 its frame within that set; the column is the
     * drawOrder value minus 14.
     */
    static int[][] actorData;
    /**
     * Index 3 is read as an hour for the AM/PM clock, index 24 as the entry count that sizes the
     * list scroll bar.
     */
    static int[] gameState;
    /**
     * Selects the tab label texts[49 + listTab], the header colour (1 is blue, anything else
     * green) and the itemValues row 1 + 9 * (listTab - 1).
     */
    static int listTab;
    /**
     * Value 6 swaps the scene's text overlay for the slot cursor; value 0 together with subMode 0
     * enables the notices.
     */
    static int screenMode;
    static int subMode;
    /**
     * Fifteen object indices, permuted in place by the scene's sort; values 0 to 13 are slots and
     * values 14 and up are actors.
     */
    static int[] drawOrder;
    static int[] objectX;
    /**
     * Vertical positions indexed by object number; the scene sorts drawOrder on these values.
     */
    static int[] objectY;
    static int[][] itemValues;
    static String[] itemNames;
    /**
     * Index into slotX and slotY where the cursor is drawn in screen mode 6.
     */
    static int selectedSlot;
    static int[][] gridData;
    /**
     * Per-slot index into slotImages; a negative value leaves the slot undrawn.
     */
    static int[] slotImage;
    static int stepCount;
    static String[] texts;
    static int listScroll;
    static int listCursor;
    /**
     * Item indices starting at listScroll; 99 ends the list and negatives are skipped, and six
     * entries from listScroll onward are always read.
     */
    static int[] listItems;
    /**
     * Receives the listMarks values for the rows currently on screen.
     */
    static int[] visibleMarks;
    /**
     * An odd value puts a yellow background behind that row's value.
     */
    static int[] listMarks;
    boolean blockResume;
    /**
     * Added to every text baseline so text can be shifted vertically in one place.
     */
    static int textOffsetY;
    static Image arrowLeftImage;
    static Image[][] actorImages;
    static Image shopBackground;
    static Image panelImage;
    static Image sceneBuffer;
    static Image arrowRightImage;
    static Image[] slotImages;
    static Image cursorImage;
    static int[] slotX;
    static int[] slotY;
    static boolean resumeOnShow;
    /**
     * Entries 1 to 4 offset the black outline passes; entry 0 places the white pass.
     */
    static int[] outlineDx;
    static int[] outlineDy;

    public interface PlayerControl extends Controllable {}

    public class ShopCanvas extends Canvas {
        Graphics bufferGraphics;
        Font largeFont;
        Font font;
        String message;
        int frame;

        public void drawShopScene(Graphics graphics) {
            // A new 176x91 buffer is allocated on every call, and the background is drawn 5 pixels
            // down with a TOP|LEFT anchor.
            gameshop.sceneBuffer = Image.createImage(176, 91);
            bufferGraphics = gameshop.sceneBuffer.getGraphics();
            bufferGraphics.drawImage(gameshop.shopBackground, 0, 5, 0x10 | 4);
            // Slots 0 to 2 are shifted by index, so slot 0 lands at objectX+32, objectY-5 and slot
            // 2 at objectX+48, objectY+5.
            for (int i = 0; i <= 2; i++) {
                if (gameshop.slotImage[i] >= 0) {
                    bufferGraphics.drawImage(gameshop.slotImages[gameshop.slotImage[i]],
                            gameshop.objectX[i] + 40 + (i - 1) * 8,
                            gameshop.objectY[i] + (i - 1) * 5, 0x10 | 4);
                    System.out.println("3829");
                }
            }
            // Slots 11 down to 8 are also drawn into the buffer, 2 pixels left of and 32 pixels
            // above their slot position.
            for (int i = 11; i >= 8; i--) {
                if (gameshop.slotImage[i] >= 0) {
                    bufferGraphics.drawImage(gameshop.slotImages[gameshop.slotImage[i]], gameshop.slotX[i] - 2,
                            gameshop.slotY[i] - 32, 0x10 | 4);
                    System.out.println("3838");
                }
            }
            graphics.drawImage(gameshop.sceneBuffer, 0, 0, 0x10 | 4);
            graphics.drawImage(gameshop.panelImage, 0, 97, 0x10 | 4);
            // Sort the draw order by vertical position so nearer objects are painted last
            for (int i = 0; i <= 14; i++) {
                for (int i1 = i + 1; i1 <= 14; i1++) {
                    // Exchanges whenever an earlier entry has a larger Y, leaving drawOrder in
                    // ascending Y; all 15 entries are compared each frame.
                    if (gameshop.objectY[gameshop.drawOrder[i]] > gameshop.objectY[gameshop.drawOrder[i1]]) {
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
                    if (gameshop.slotImage[gameshop.drawOrder[i]] >= 0) {
                        int i1 = 0;
                        int i2 = 0;
                        int i3;
                        int i4;
                        if (gameshop.drawOrder[i] > 7 && gameshop.drawOrder[i] < 12) {
                            i3 = gameshop.slotX[gameshop.drawOrder[i]] + 3;
                            i4 = gameshop.slotY[gameshop.drawOrder[i]] + 3;
                        } else {
                            i3 = gameshop.slotX[gameshop.drawOrder[i]];
                            i4 = gameshop.slotY[gameshop.drawOrder[i]];
                        }
                        graphics.drawImage(gameshop.slotImages[gameshop.slotImage[gameshop.drawOrder[i]]], i3, i4 + 15,
                                0x20 | 4);
                        System.out.println("3868");
                    }
                } else if (gameshop.drawOrder[i] >= 14 && (gameshop.objectX[gameshop.drawOrder[i]] >= 0
                        && gameshop.objectX[gameshop.drawOrder[i]] <= 114 && gameshop.objectY[gameshop.drawOrder[i]] >= 0
                        && gameshop.objectY[gameshop.drawOrder[i]] <= 109)) {
                    graphics.drawImage(
                            gameshop.actorImages[gameshop.actorData[11][gameshop.drawOrder[i] - 14]][gameshop.actorData[7][gameshop.drawOrder[i] - 14]],
                            gameshop.objectX[gameshop.drawOrder[i]] * 120 / 77,
                            gameshop.objectY[gameshop.drawOrder[i]] * 130 / 85, 0x10 | 4);
                }
            }
            // Outside mode 6 the method returns after the text, so the cursor only appears in mode
            // 6.
            if (gameshop.screenMode != 6) {
                // Outlined text: four black passes at offsets, then the white pass on top
                for (int i = 4; i >= 0; i--) {
                    if (i >= 1) {
                        graphics.setColor(0);
                    } else {
                        graphics.setColor(255, 255, 255);
                    }
                    // Hours up to 11 print as "AM" plus the hour, and later hours subtract 12, so
                    // 14 gives "PM2:00" and 12 gives "PM0:00"; nothing is zero-padded.
                    if (gameshop.gameState[3] <= 11) {
                        graphics.drawString(new StringBuffer().append("AM").append(gameshop.gameState[3]).append(":00")
                                .toString(), 2 + gameshop.outlineDx[i], 39 + gameshop.outlineDy[i] + gameshop.textOffsetY,
                                0x20 | 4);
                    } else {
                        graphics.drawString(new StringBuffer().append("PM").append(gameshop.gameState[3] - 12)
                                .append(":00").toString(), 2 + gameshop.outlineDx[i],
                                39 + gameshop.outlineDy[i] + gameshop.textOffsetY, 0x20 | 4);
                    }
                    if (gameshop.screenMode == 0 && gameshop.subMode == 0) {
                        if (gameshop.noticeTimers[0] > 0) {
                            // Subtracting the string width right-aligns the notice so it ends at x
                            // 169.
                            graphics.drawString(gameshop.notices[0],
                                    169 - font.stringWidth(gameshop.notices[0]) + gameshop.outlineDx[i],
                                    42 + gameshop.outlineDy[i] + gameshop.textOffsetY, 0x20 | 4);
                        }
                        if (gameshop.noticeTimers[2] > 0) {
                            graphics.drawString(gameshop.notices[2],
                                    169 - font.stringWidth(gameshop.notices[2]) + gameshop.outlineDx[i],
                                    60 + gameshop.outlineDy[i] + gameshop.textOffsetY, 0x20 | 4);
                        }
                        if (gameshop.noticeTimers[1] > 0) {
                            graphics.drawString(gameshop.notices[1], 2 + gameshop.outlineDx[i],
                                    180 + gameshop.outlineDy[i] + gameshop.textOffsetY, 0x20 | 4);
                        }
                    }
                }
                return;
            }
            graphics.setColor(255, 0, 0);
            // Drawn with a BOTTOM|LEFT anchor, 8 pixels left of and 15 pixels below the selected
            // slot's position.
            graphics.drawImage(gameshop.cursorImage, gameshop.slotX[gameshop.selectedSlot] - 8,
                    gameshop.slotY[gameshop.selectedSlot] + 15, 0x20 | 4);
        }

        /**
         * The empty override means commands are never removed through this canvas.
         */
        public void removeCommand(Command command) {}

        public void showNotify() {
            if (gameshop.this.blockResume) {
                return;
            }
            // Resuming requires resumeOnShow to be set and blockResume to be clear.
            if (gameshop.resumeOnShow) {
                gameshop.resume();
            }
        }

        public void drawItemList(Graphics graphics) {
            gameshop.this.drawFrame(graphics, 151, 115, -19);
            graphics.setColor(231, 228, 220);
            graphics.drawLine(124, 49, 124, 150);
            // Fills the tab header band behind the tab label, which sits between the two arrow
            // images.
            if (gameshop.listTab == 1) {
                graphics.setColor(168, 205, 255);
            } else {
                graphics.setColor(168, 255, 205);
            }
            graphics.fillRect(12, 29, 150, 19);
            graphics.setColor(0, 0, 0);
            graphics.drawString(gameshop.texts[49 + gameshop.listTab], 50, 47 + gameshop.textOffsetY, 0x20 | 4);
            graphics.drawImage(gameshop.arrowRightImage, 143, 33, 0x10 | 4);
            graphics.drawImage(gameshop.arrowLeftImage, 25, 33, 0x10 | 4);
            for (int i = 0; i <= 2; i++) {
                // Each pass widens the line by two pixels, building an upward triangle at y 50 to
                // 52 and a downward one at y 154 to 152.
                graphics.drawLine(15 - i, 50 + i, 15 + i, 50 + i);
                graphics.drawLine(15 - i, 154 - i, 15 + i, 154 - i);
            }
            // Scroll bar
            graphics.setColor(168, 205, 255);
            // The thumb is 10 + 74/(n-5) tall; with n = 10 the step is 14, so the thumb is 24 tall
            // and starts at 59 + 14 * listScroll, and the n > 6 test keeps the divisor at 2 or
            // more.
            if (gameshop.gameState[24] > 6) {
                // Near the end the thumb is pinned so its bottom sits at 140 regardless of the
                // step.
                if (gameshop.listScroll + 5 >= gameshop.gameState[24] - 1) {
                    graphics.fillRect(13, 130 - 74 / (gameshop.gameState[24] - 5), 5,
                            10 + 74 / (gameshop.gameState[24] - 5));
                } else {
                    graphics.fillRect(13, 59 + 74 / (gameshop.gameState[24] - 5) * gameshop.listScroll, 5,
                            10 + 74 / (gameshop.gameState[24] - 5));
                }
            } else {
                graphics.fillRect(13, 55, 5, 94);
            }
            graphics.setColor(10, 36, 106);
            // The cursor highlight for the end marker is a fixed 66 pixels wide; for items it
            // matches the name's pixel width.
            if (gameshop.listItems[gameshop.listScroll + gameshop.listCursor] == 99) {
                graphics.fillRect(23, 64 + gameshop.listCursor * 17 - 12, 66, 14);
            } else if (gameshop.listItems[gameshop.listScroll + gameshop.listCursor] >= 0) {
                graphics.fillRect(23, 64 + gameshop.listCursor * 17 - 12,
                        font.stringWidth(gameshop.itemNames[gameshop.listItems[gameshop.listScroll + gameshop.listCursor]]),
                        14);
            }
            graphics.setColor(0, 0, 0);
            for (int i = 0; i <= 5; i++) {
                if (gameshop.listItems[gameshop.listScroll + i] >= 0) {
                    // The end marker row shows texts[63] at a slightly lower baseline, and no
                    // later rows are drawn.
                    if (gameshop.listItems[gameshop.listScroll + i] == 99) {
                        graphics.drawString(gameshop.texts[63], 23, 70 + i * 17 + gameshop.textOffsetY, 0x20 | 4);
                        break;
                    }
                    graphics.setColor(0, 0, 0);
                    graphics.drawString(gameshop.itemNames[gameshop.listItems[gameshop.listScroll + i]], 23,
                            68 + i * 17 + gameshop.textOffsetY, 0x20 | 4);
                }
            }
            graphics.setColor(255, 255, 255);
            // Clears the value column to white before the values are drawn.
            graphics.fillRect(126, 48, 37, 107);
            graphics.setColor(0, 0, 0);
            for (int i = 0; i <= 5; i++) {
                if (gameshop.listItems[gameshop.listScroll + i] >= 0) {
                    if (gameshop.listItems[gameshop.listScroll + i] == 99) {
                        // Returning here leaves visibleMarks unchanged for rows past the end
                        // marker.
                        return;
                    }
                    graphics.setColor(255, 219, 0);
                    if (gameshop.listMarks[gameshop.listScroll + i] % 2 == 1) {
                        graphics.fillRect(133, 55 + i * 17, 25, 12);
                    }
                    graphics.setColor(0, 0, 0);
                    // Centres the value on x 140 by subtracting half its width; tab 1 reads
                    // itemValues row 1 and tab 2 reads row 10.
                    graphics.drawString(new StringBuffer()
                            .append(gameshop.itemValues[1 + gameshop.listTab * 9 - 9][gameshop.listItems[gameshop.listScroll + i]])
                            .append("").toString(),
                            140 - font.stringWidth(new StringBuffer()
                            .append(gameshop.itemValues[1 + gameshop.listTab * 9 - 9][gameshop.listItems[gameshop.listScroll + i]])
                            .append("").toString()) / 2, 67 + i * 17 + gameshop.textOffsetY, 0x20 | 4);
                    gameshop.visibleMarks[i] = gameshop.listMarks[gameshop.listScroll + i];
                }
            }
        }

        public class CanvasTask extends TimerTask {
            ShopCanvas canvas;

            /**
             * Keeps the canvas this task was created for.
             */
            CanvasTask(ShopCanvas canvas) {
                this.canvas = canvas;
            }
        }
    }
}
