/*
 * Turns one key code, left in the static keyInput, into state changes for whichever screen the
 * static screen value names, with subState, category, menuTab and bankTimer selecting sub-modes
 * within a screen. Branches move cursors, edit the shared static tables such as stats,
 * productData, priceTable, grid and itemIds, and choose the next screen, nearly always finishing
 * with refresh(). Prompts and confirmations go through screen 15, where messageId picks the
 * pending action and nextScreen the screen shown afterwards. Pick lists are first built into
 * candidateList, with altTimer as their length, before their screen opens, because those screens
 * index candidateList by cursor.
 */
import java.util.Random;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Controllable;
import javax.microedition.midlet.MIDlet;

/**
 * Keeps all game state in static fields, so the input handler, the lists it builds and the screens
 * it switches between read the same values; only inMenu and inputBuffer are per instance.
 */
public class gameshop extends MIDlet {

    // Applies the last key press to the state of the current screen.
    public void handleInput() {
        // Code 8 on the main list, with the menu closed, calls prepareMode(4) and leaves at once,
        // before any other branch can see the key.
        if (screen == 0 && subState == 0 && keyInput == 8) {
            prepareMode(4);
            refresh();
            return;
        } else if (keyInput == 6 && (screen == 0 && subState == 1 || screen > 0) && (screen != 3 && screen != 4 && screen != 7 && screen != 9 && screen != 10 && screen != 11 && screen != 15 && screen != 16 && screen != 17 && screen != 20 && screen != 22 && screen != 23 && screen != 27 && screen != 29 && screen != 32 && screen != 33 && screen != 300)) {
            screen = 0;
            subState = 0;
            refresh();
        } else if (screen == 0 && subState == 0 && category == 0) {
            inMenu = false;
            if (keyInput == 6) {
                subState = 1;
                refresh();
                return;
            }
            if (keyInput == 9) {
                screen = 18;
            }
            if (keyInput == 2) {
                category = 1;
                inMenu = true;
            }
            if (keyInput == 4) {
                category = 2;
                inMenu = true;
            }
            if (keyInput == 5) {
            }
            refresh();
            return;
        } else if (screen == 0 && subState == 0 && (category == 1 || category == 2)) {
            if (keyInput == 6 || keyInput == 7) {
                // Entry 99 in itemIds is the trailing slot that stands for adding a product
                // (screen 13 writes a new 99 one past each added id), so confirming on it starts
                // the add flow; any other entry opens the per-item menu on screen 12 at row 0.
                if (itemIds[cursorBase + cursor2] == 99) {
                    altTimer = 0;
                    // Collects into candidateList every product index not yet owned (row 9 is 0)
                    // whose row 16 requirement is at most stats[6], with altTimer counting them.
                    // Indices 7, 8, 9, 14, 15 and 16 need more: 8 and 9 need aimArr[5] above 0,
                    // the others need row 18 to be at least 3 on the listed products, for example
                    // index 14 needs products 10 and 11.
                    for (int i = 0; i < productCount; i++) {
                        if (productData[9][i] == 0 && productData[16][i] <= stats[6]) {
                            int n = 0;
                            if (i == 8 || i == 9) {
                                if (aimArr[5] > 0) {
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
                                candidateList[altTimer++] = i;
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
                    } else if (altTimer == 0) {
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
            // The list shows six rows: cursor2 (0 to 5) is the row and cursorBase the first
            // visible index, so the selection is itemIds[cursorBase + cursor2]. Moving up from the
            // top wraps to the last entry; with stats[24] = 9 that gives cursorBase 3 and cursor2
            // 5, index 8, the 99 slot.
            if (keyInput == 1) {
                if (cursor2 > 0) {
                    cursor2--;
                } else if (cursorBase > 0) {
                    cursorBase--;
                } else if (stats[24] > 6) {
                    cursorBase = stats[24] - 5 - 1;
                    cursor2 = 5;
                } else {
                    cursor2 = stats[24] - 1;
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
                if (itemIds[cursorBase + cursor2 + 1] != -1) {
                    if (cursor2 < 5) {
                        cursor2++;
                    } else {
                        cursorBase++;
                    }
                } else {
                    cursorBase = 0;
                    cursor2 = 0;
                }
            }
            if (keyInput == 4) {
                if (category == 1) {
                    category = 0;
                } else {
                    category = 1;
                }
            }
            if (keyInput == 5) {
            }
            refresh();
            return;
        } else if (subState == 1 && screen == 0) {
            // In the open menu, menuTab (0 to 4, wrapping) picks the column with codes 2 and 4,
            // and coinCount the row with codes 1 and 3; switching tabs resets the row to 0. Row
            // ranges per tab are enforced after the action, further down.
            if (keyInput == 1) {
                coinCount--;
            }
            if (keyInput == 2) {
                coinCount = 0;
                menuTab++;
                if (menuTab > 4) {
                    menuTab = 0;
                }
            }
            if (keyInput == 3) {
                coinCount++;
            }
            if (keyInput == 4) {
                coinCount = 0;
                menuTab--;
                if (menuTab < 0) {
                    menuTab = 4;
                }
            }
            // Code 7 runs the action for the current tab and row; subState is cleared at the end
            // of this block, so the menu closes whichever action ran.
            if (keyInput == 7) {
                if (menuTab == 0) {
                    // newGameFlag is set before both saves; on screen 17 a nonzero newGameFlag is
                    // what makes row 1 call loadRecords instead of starting over.
                    if (coinCount == 0) {
                        newGameFlag = 1;
                        saveRecords(1);
                        saveRecords(0);
                    }
                    // Returns to the title screen 17 with every cursor, tab, row and category
                    // zeroed, so the next visit to the main list starts at row 0 of category 0.
                    if (coinCount == 1) {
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
                        exitRequested = true;
                    }
                    if (coinCount == 2) {
                        screen = 4;
                        refresh();
                    }
                    if (coinCount == 3) {
                        if (bgEnabled) {
                            stopMusic();
                            bgEnabled = true;
                        }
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
                        exitRequested = true;
                    }
                }
                if (menuTab == 1) {
                    if (coinCount == 0) {
                        screen = 6;
                    }
                    if (coinCount == 1) {
                        prepareMode(4);
                    }
                    if (coinCount == 2) {
                        // Lists the ad entries 0 to 5 whose adCosts[1] requirement is at most
                        // stats[6]; screen 19 then toggles adCosts[2] for the entry under the
                        // cursor.
                        altTimer = 0;
                        for (int i = 0; i < 6; i++) {
                            if (adCosts[1][i] <= stats[6]) {
                                candidateList[altTimer++] = i;
                            }
                        }
                        cursor = 0;
                        cursorY = 0;
                        screen = 19;
                    }
                    if (coinCount == 3) {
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
                    } else if (coinCount == 4) {
                        showManual(0);
                        return;
                    }
                }
                if (menuTab == 2) {
                    if (coinCount == 0) {
                        // Builds a random hint: timer3 sums row 1 of productData over the real
                        // items (indices 0 to stats[24] - 2, leaving out the 99 slot), stringArray
                        // collects candidate hints with timer2 as their count, and i1 counts how
                        // many problem conditions applied.
                        int timer2 = 0;
                        int i1 = 0;
                        String[] stringArray = new String[32];
                        String str1 = "";
                        int timer3 = 0;
                        for (int i = 0; i < stats[24] - 1; i++) {
                            timer3 += productData[1][itemIds[i]];
                        }
                        if (timer3 <= 50) {
                            stringArray[timer2++] = labels[351];
                            i1++;
                        }
                        if (timer3 == 0) {
                            stringArray[timer2++] = labels[352];
                            i1++;
                        }
                        // stats[24] - 1 is the number of real items; below half the cap the same
                        // hint is added five times, so the random pick lands on it five times as
                        // often as on a single entry. Example: a cap of 10 and 3 items gives 3 <
                        // 5, so it is added.
                        if (stats[24] - 1 < levelCaps[stats[6] - 1] / 2) {
                            stringArray[timer2++] = labels[358];
                            stringArray[timer2++] = labels[358];
                            stringArray[timer2++] = labels[358];
                            stringArray[timer2++] = labels[358];
                            stringArray[timer2++] = labels[358];
                            i1++;
                        }
                        // For indices 5 to 9, an entry whose grid[3] requirement is met but whose
                        // aimArr value is still 0 adds its own name, labels[307 + i], joined to
                        // labels[353].
                        for (int i = 5; i <= 9; i++) {
                            if (stats[6] >= grid[3][i] && aimArr[i] == 0) {
                                stringArray[timer2++] = new StringBuffer().append(labels[307 + i]).append(labels[353]).toString();
                                i1++;
                            }
                        }
                        // With even odds, entries already set in aimArr add a second kind of hint;
                        // these, and the one added at stats[24] >= 10, do not raise i1.
                        if (Math.abs(random.nextInt() % 2) == 0) {
                            for (int i = 5; i <= 9; i++) {
                                if (aimArr[i] >= 1) {
                                    stringArray[timer2++] = new StringBuffer().append(labels[307 + i]).append(labels[354]).toString();
                                }
                            }
                        }
                        if (stats[24] >= 10) {
                            stringArray[timer2++] = labels[355];
                        }
                        if (stats[24] - 1 <= levelCaps[stats[6] - 1] - 2) {
                            stringArray[timer2++] = labels[356];
                            i1++;
                        }
                        // When no problem condition applied, labels[357] is used even if
                        // stringArray holds entries; otherwise one of the timer2 entries is picked
                        // at random, Math.abs keeping the remainder within 0 to timer2 - 1.
                        if (i1 == 0) {
                            str1 = labels[357];
                            if (Math.abs(random.nextInt() % 16) == 0) {
                            }
                        } else if (timer2 > 0) {
                            str1 = stringArray[Math.abs(random.nextInt() % timer2)];
                        }
                        // A closing punctuation character is appended before wrapText, and screen
                        // 8 shows the result until code 7.
                        wrapText(new StringBuffer().append(str1).append("\u3002").toString());
                        screen = 8;
                    }
                    if (coinCount == 1) {
                        cursorY = 0;
                        screen = 28;
                    }
                    if (coinCount == 2) {
                        screen = 31;
                    }
                    if (coinCount == 3) {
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
                    if (coinCount == 0) {
                        prepareMode(3);
                    }
                    if (coinCount == 1) {
                        nextScreen = 0;
                        screen = 100;
                    }
                }
                subState = 0;
            }
            // Rows wrap within each tab's range: tab 0 uses 0 to 1, tab 1 uses 0 to 4, tab 2 uses
            // 0 to 3, tab 3 only 0 and tab 4 uses 0 to 1. Example: code 1 on row 0 of tab 1 gives
            // -1, which wraps to 4.
            if (menuTab == 0) {
                if (coinCount < 0) {
                    coinCount = 1;
                }
                if (coinCount > 1) {
                    coinCount = 0;
                }
            }
            if (menuTab == 1) {
                if (coinCount < 0) {
                    coinCount = 4;
                }
                if (coinCount > 4) {
                    coinCount = 0;
                }
            }
            if (menuTab == 2) {
                if (coinCount < 0) {
                    coinCount = 3;
                }
                if (coinCount > 3) {
                    coinCount = 0;
                }
            }
            if (menuTab == 3) {
                coinCount = 0;
            }
            if (menuTab == 4) {
                if (coinCount < 0) {
                    coinCount = 1;
                }
                if (coinCount > 1) {
                    coinCount = 0;
                }
            }
            refresh();
            return;
        } else if (screen == 1) {
            if (keyInput == 7) {
                screen = 0;
                subState = 0;
                refresh();
            }
            return;
        } else if (screen == 2) {
            // Codes 2 and 4 step cursor through the altTimer entries, wrapping at both ends; code
            // 7 returns to the main list.
            if (keyInput == 2) {
                cursor++;
            }
            if (keyInput == 4) {
                cursor--;
            }
            if (keyInput == 7) {
                screen = 0;
                subState = 0;
            }
            if (cursor >= altTimer) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = altTimer - 1;
            }
            refresh();
            return;
        } else if (screen == 15 && popupMode == 2) {
            if (keyInput == 6) {
                screen = 15;
            }
            refresh();
        }
        // Screen 3 uses bankTimer as its sub-mode: 1 browses dialogIndex, 2 waits for a confirm or
        // back, 4 is a two-way choice, and other values fall to the plain screen-3 branch below.
        // These run only when the chain above did not return.
        if (screen == 3 && bankTimer == 1) {
            if (keyInput == 2) {
                // dialogIndex wraps within 0 to 9, so code 4 on 0 gives 9; code 6 returns to the
                // title screen.
                dialogIndex++;
            }
            if (keyInput == 4) {
                dialogIndex--;
            }
            if (keyInput == 6) {
                screen = 17;
                subState = 0;
                bankTimer = 0;
            }
            if (dialogIndex >= 10) {
                dialogIndex = 0;
            }
            if (dialogIndex < 0) {
                dialogIndex = 9;
            }
            refresh();
            return;
        } else if (screen == 3 && bankTimer == 2) {
            // Any other key in this sub-mode passes on to the later chain, which has no screen 3
            // case, so nothing else happens.
            if (keyInput == 6 || keyInput == 7) {
                screen = 17;
                subState = 0;
                bankTimer = 0;
                refresh();
                return;
            }
        } else {
            if (screen == 3 && bankTimer == 4) {
                // goalCount is a two-way selector held in 0 to 1 by the wrap below; confirming
                // with code 5 or 7 moves to sub-mode 1 when it is 0, or to the plain screen-3 mode
                // when it is 1.
                if (keyInput == 1) {
                    goalCount++;
                    bankTimer = 4;
                }
                if (keyInput == 3) {
                    goalCount--;
                    bankTimer = 4;
                }
                if (keyInput == 6) {
                    screen = 17;
                    subState = 0;
                    bankTimer = 0;
                    refresh();
                }
                if ((keyInput == 5 || keyInput == 7) && goalCount == 0) {
                    screen = 3;
                    subState = 0;
                    bankTimer = 1;
                }
                if ((keyInput == 5 || keyInput == 7) && goalCount == 1) {
                    screen = 3;
                    subState = 0;
                    bankTimer = 0;
                }
                if (goalCount >= 2) {
                    goalCount = 0;
                }
                if (goalCount < 0) {
                    goalCount = 1;
                }
                refresh();
                return;
            } else if (screen == 3) {
                // In the plain mode only code 6 leaves, going to nextScreen; screen 17 sets
                // nextScreen to 17 before entering, so that is where it returns.
                if (keyInput == 6) {
                    screen = nextScreen;
                    refresh();
                }
                return;
            }
        }
        // yOffset is held in -4 to 4 by saturating at the ends, while bonusHealth flips between 0
        // and 1 by wrapping.
        if (screen == 4) {
            if (keyInput == 1) {
                yOffset--;
            }
            if (keyInput == 3) {
                yOffset++;
            }
            if (keyInput == 2) {
                bonusHealth++;
            }
            if (keyInput == 4) {
                bonusHealth--;
            }
            if (keyInput == 7) {
                screen = 0;
                subState = 0;
            }
            if (yOffset > 4) {
                yOffset = 4;
            }
            if (yOffset < -4) {
                yOffset = -4;
            }
            if (bonusHealth > 1) {
                bonusHealth = 0;
            }
            if (bonusHealth < 0) {
                bonusHealth = 1;
            }
            refresh();
            return;
        } else if (screen == 5) {
            // cursor alternates between 0 and 1, and confirming copies the choice into bonusNum.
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
                subState = 0;
                bonusNum = cursor;
            }
            refresh();
            return;
        } else if (screen == 6) {
            // Codes 1 to 4 replace selectedSlot with the entry slotNeighbors gives for that code,
            // so each row of that table needs at least four entries.
            if (keyInput > 0 && keyInput <= 4) {
                selectedSlot = slotNeighbors[selectedSlot][keyInput - 1];
            }
            if (keyInput == 7) {
                // A negative bulletCount marks an empty slot: confirming lists every index below
                // anchorCount whose grid[3] requirement is at most stats[6] and opens purchase
                // screen 11; a filled slot opens screen 7 instead.
                if (bulletCount[selectedSlot] < 0) {
                    altTimer = 0;
                    for (int i = 0; i <= anchorCount - 1; i++) {
                        if (grid[3][i] <= stats[6]) {
                            candidateList[altTimer++] = i;
                        }
                    }
                    cursor = 0;
                    screen = 11;
                } else {
                    screen = 7;
                }
            }
            refresh();
            return;
        } else if (screen == 7) {
            if (keyInput == 6) {
                screen = 6;
            }
            if (keyInput == 7) {
                // Removal is refused with message 13 while stats[3] lies in 9 to 21 inclusive.
                // Otherwise timer2 sums row 1 over the real items and, for types 0 to 4, the
                // capacity left without this slot, byteValue - grid[2][type], is compared with it.
                // Example: byteValue 500 and grid[2] 260 leave 240, below a total of 300, so
                // message 12.
                if (stats[3] < 9 || stats[3] > 21) {
                    int timer2 = 0;
                    for (int i = 0; i < stats[24] - 1; i++) {
                        timer2 += productData[1][itemIds[i]];
                    }
                    screen = 15;
                    nextScreen = 6;
                    // awardCount 0 preselects the answer that carries out the removal on screen
                    // 15.
                    awardCount = 0;
                    if (bulletCount[selectedSlot] <= 4 && byteValue - grid[2][bulletCount[selectedSlot]] < timer2) {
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
            refresh();
            return;
        } else if (screen == 8) {
            if (keyInput == 7) {
                screen = 0;
            }
            refresh();
            return;
        } else if (screen == 9) {
            if (keyInput == 6) {
                screen = 12;
            }
            if (keyInput == 7) {
                screen = 0;
            }
            refresh();
            return;
        } else if (screen == 10) {
            // timer2 is 10 to the power cursor, the step of the digit being edited: cursor 0 steps
            // by 1, 1 by 10, 2 by 100. Codes 1 and 3 add or subtract it, codes 2 and 4 move
            // between digits.
            int timer2 = 1;
            for (int i = 0; i < cursor; i++) {
                timer2 = 10 * timer2;
            }
            if (keyInput == 1) {
                amount += timer2;
            }
            if (keyInput == 2) {
                cursor--;
            }
            if (keyInput == 3) {
                amount -= timer2;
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
                if ((productData[13][itemIds[cursorBase + cursor2]] - productData[22][itemIds[cursorBase + cursor2]] * productData[18][itemIds[cursorBase + cursor2]]) * amount > stats[5]) {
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
                    changeCash(-(productData[13][itemIds[cursorBase + cursor2]] - productData[22][itemIds[cursorBase + cursor2]] * productData[18][itemIds[cursorBase + cursor2]]) * amount, productData[11][itemIds[cursorBase + cursor2]] + 1);
                    productData[3][itemIds[cursorBase + cursor2]] = 2;
                    productData[4][itemIds[cursorBase + cursor2]] = amount;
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
            if (amount + productData[1][itemIds[cursorBase + cursor2]] > 999) {
                amount = 999 - productData[1][itemIds[cursorBase + cursor2]];
            }
            // The digit cursor wraps within 0 to 2.
            if (cursor > 2) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = 2;
            }
            refresh();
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
                // grid[0] holds the price of each type; buying stores the chosen type in the slot
                // and calls prepareMode(0) then prepareMode(5) before returning to the slot
                // screen.
                if (grid[0][candidateList[cursor]] > stats[5]) {
                    screen = 15;
                    nextScreen = 6;
                    messageId = 3;
                } else {
                    changeCash(-grid[0][candidateList[cursor]], 6);
                    bulletCount[selectedSlot] = candidateList[cursor];
                    prepareMode(0);
                    prepareMode(5);
                    screen = 6;
                }
            }
            if (cursor >= altTimer) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = altTimer - 1;
            }
            refresh();
            return;
        } else if (screen == 12) {
            if (keyInput == 1) {
                cursorY--;
            }
            if (keyInput == 3) {
                cursorY++;
            }
            if (keyInput == 7) {
                // stats[28] and stats[29] hold the selected itemIds and alignArr entries for the
                // whole confirm and serve as the temporaries for the row 0 swap.
                stats[28] = itemIds[cursorBase + cursor2];
                stats[29] = alignArr[cursorBase + cursor2];
                // Row 0 swaps the selection with the entry above it, keeping itemIds and alignArr
                // in step, and moves the cursor so the same item stays selected. The first entry
                // and the 99 slot are not moved.
                if (cursorY == 0) {
                    if (cursorBase + cursor2 > 0 && itemIds[cursorBase + cursor2] != 99) {
                        itemIds[cursorBase + cursor2] = itemIds[cursorBase + cursor2 - 1];
                        alignArr[cursorBase + cursor2] = alignArr[cursorBase + cursor2 - 1];
                        itemIds[cursorBase + cursor2 - 1] = stats[28];
                        alignArr[cursorBase + cursor2 - 1] = stats[29];
                        if (cursor2 > 0) {
                            cursor2--;
                        } else if (cursorBase > 0) {
                            cursorBase--;
                        }
                    }
                    screen = 0;
                }
                // Row 1 copies rows 6, 7 and 8 into stats[34], stats[31] and stats[32], the
                // buffers screen 20 edits, so nothing is written back unless that screen saves.
                if (cursorY == 1) {
                    stats[34] = productData[6][itemIds[cursorBase + cursor2]];
                    stats[31] = productData[7][itemIds[cursorBase + cursor2]];
                    stats[32] = productData[8][itemIds[cursorBase + cursor2]];
                    cursorY = 0;
                    screen = 20;
                }
                // Row 2 checks in order: a pending order (message 6, with awardCount 1 so the
                // default answer keeps it), stock at 999 (message 14), then a nonzero row 5
                // (message 20). Otherwise it opens the quantity editor with 30, lowered to fit
                // under 999, and the cursor on the tens digit.
                if (cursorY == 2) {
                    if (productData[3][itemIds[cursorBase + cursor2]] > 0) {
                        awardCount = 1;
                        screen = 15;
                        nextScreen = 0;
                        messageId = 6;
                    } else if (productData[1][itemIds[cursorBase + cursor2]] >= 999) {
                        screen = 15;
                        nextScreen = 0;
                        messageId = 14;
                    } else if (productData[5][itemIds[cursorBase + cursor2]] > 0) {
                        screen = 15;
                        nextScreen = 0;
                        messageId = 20;
                    } else {
                        amount = 30;
                        if (amount + productData[1][itemIds[cursorBase + cursor2]] > 999) {
                            amount = 999 - productData[1][itemIds[cursorBase + cursor2]];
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
                        awardCount = 0;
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
            refresh();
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
                productData[9][candidateList[cursor]] = 1;
                prepareMode(5);
                itemIds[stats[24] - 1] = candidateList[cursor];
                itemIds[stats[24]++] = 99;
                screen = 15;
                nextScreen = 20;
                messageId = 8;
                productData[1][candidateList[cursor]] = 0;
                productData[6][candidateList[cursor]] = 1;
                productData[7][candidateList[cursor]] = 30;
                productData[8][candidateList[cursor]] = 20;
                stats[34] = productData[6][candidateList[cursor]];
                stats[31] = productData[7][candidateList[cursor]];
                stats[32] = productData[8][candidateList[cursor]];
                cursorY = 0;
            }
            if (cursor >= altTimer) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = altTimer - 1;
            }
            refresh();
            return;
        } else if (screen == 15) {
            // awardCount is the two-way answer to the prompt, wrapped to 0 and 1 below; the
            // actions tied to messages 2, 6, 11 and 12 run only when it is 0.
            if (keyInput == 2) {
                awardCount++;
            }
            if (keyInput == 4) {
                awardCount--;
            }
            if (keyInput == 6) {
                screen = 0;
                subState = 0;
                refresh();
            }
            if (keyInput == 7) {
                if (keyInput == 7) {
                    if (messageId == 2 && awardCount == 0) {
                        // Removing an item clears its owned flag and stock, shifts each itemIds
                        // entry from the selection through stats[24] down by one, which pulls the
                        // 99 slot and the entry after it forward, then lowers stats[24].
                        productData[9][itemIds[cursorBase + cursor2]] = 0;
                        productData[1][itemIds[cursorBase + cursor2]] = 0;
                        prepareMode(5);
                        for (int i = cursorBase + cursor2; i < stats[24]; i++) {
                            itemIds[i] = itemIds[i + 1];
                        }
                        stats[24]--;
                    }
                    if (messageId == 6 && awardCount == 0) {
                        // Cancelling a pending order refunds the same unit price used at purchase
                        // times the quantity in row 4, then clears the pending mark in row 3.
                        changeCash((productData[13][itemIds[cursorBase + cursor2]] - productData[22][itemIds[cursorBase + cursor2]] * productData[18][itemIds[cursorBase + cursor2]]) * productData[4][itemIds[cursorBase + cursor2]], productData[11][itemIds[cursorBase + cursor2]] + 1);
                        productData[3][itemIds[cursorBase + cursor2]] = 0;
                    }
                    if ((messageId == 11 || messageId == 12) && awardCount == 0) {
                        // For message 12, stock is cut down to the capacity left after this slot
                        // goes. The excess, total minus capacity, is split evenly over stats[24] -
                        // 1 items and taken from every item but the last, each clamped to 0 and
                        // the capacity; the last then absorbs what excess remains. Example: three
                        // items of 100 and capacity 240 give excess 60, a share of 20, so 80 and
                        // 80, then the last drops from 100 to 80.
                        if (bulletCount[selectedSlot] <= 4 && messageId == 12 && stats[24] > 1) {
                            int n = 0;
                            for (int i = 0; i < stats[24] - 1; i++) {
                                n += productData[1][itemIds[i]];
                            }
                            for (int i = 0; i < stats[24] - 2; i++) {
                                productData[1][itemIds[i]] -= (n - (byteValue - grid[2][bulletCount[selectedSlot]])) / (stats[24] - 1);
                                if (productData[1][itemIds[i]] > byteValue - grid[2][bulletCount[selectedSlot]]) {
                                    productData[1][itemIds[i]] = byteValue - grid[2][bulletCount[selectedSlot]];
                                }
                                if (productData[1][itemIds[i]] < 0) {
                                    productData[1][itemIds[i]] = 0;
                                }
                            }
                            n = 0;
                            for (int i = 0; i < stats[24] - 1; i++) {
                                n += productData[1][itemIds[i]];
                            }
                            productData[1][itemIds[stats[24] - 2]] -= n - (byteValue - grid[2][bulletCount[selectedSlot]]);
                            if (productData[1][itemIds[stats[24] - 2]] < 0) {
                                productData[1][itemIds[stats[24] - 2]] = 0;
                            }
                        }
                        // Setting the slot to -1 marks it empty, as screen 6 expects, before
                        // prepareMode runs for 0, 5 and 2.
                        bulletCount[selectedSlot] = -1;
                        prepareMode(0);
                        prepareMode(5);
                        prepareMode(2);
                        screen = 0;
                        subState = 0;
                    }
                }
                if (messageId == 28) {
                    // Message 28 credits each listed holding, priceTable[0] units times
                    // priceTable[4], through changeCash with code 8; this step does not depend on
                    // awardCount.
                    int sum = 0;
                    for (int i = 0; i < altTimer; i++) {
                        sum += priceTable[0][candidateList[i]] * priceTable[4][candidateList[i]];
                    }
                    changeCash(sum, 8);
                }
                // Confirming message 27 is ignored until flashTimer reaches 11; screen 25 resets
                // flashTimer to 0 when it raises that message. Every other message goes straight
                // to nextScreen.
                if (messageId != 27 || messageId == 27 && flashTimer >= 11) {
                    screen = nextScreen;
                    refresh();
                }
            }
            if (awardCount < 0) {
                awardCount = 1;
            }
            if (awardCount > 1) {
                awardCount = 0;
            }
            refresh();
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
                refresh();
            }
            if (keyInput == 7 || keyInput == 5) {
                // Row 0 starts a new game after clearing inputBuffer and the six priceTable[0]
                // entries. Row 1 does the same when newGameFlag is 0; otherwise loadRecords(0, 0)
                // runs after initNewGame, so any field both set ends with the loaded value, and
                // music restarts when sound is on.
                if (cursorY == 0) {
                    activeFlag = true;
                    inputBuffer.delete(0, inputBuffer.length());
                    for (int i = 0; i < 6; i++) {
                        priceTable[0][i] = 0;
                    }
                    initNewGame();
                } else if (cursorY == 1) {
                    if (newGameFlag == 0) {
                        activeFlag = true;
                        for (int i = 0; i < 6; i++) {
                            priceTable[0][i] = 0;
                        }
                        initNewGame();
                    } else {
                        initNewGame();
                        loadRecords(0, 0);
                        charFlag = true;
                        if (soundOn) {
                            restartMusic();
                        }
                    }
                } else if (cursorY == 2) {
                    // Rows 2 and 4 open screen 3 in sub-modes 4 and 2, with nextScreen 17 so code
                    // 6 there returns here; row 2 also resets the two-way choice to 0.
                    nextScreen = 17;
                    screen = 3;
                    bankTimer = 4;
                    goalCount = 0;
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
                    bankTimer = 2;
                }
            }
            if (cursorY > 5) {
                cursorY = 0;
            }
            if (cursorY < 0) {
                cursorY = 5;
            }
            refresh();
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
                subState = 0;
                bankTimer = 0;
            }
            refresh();
            return;
        } else if (screen == 18) {
            // animFrame wraps within 0 to 4; code 5 steps actorCursor through 0 to 2 only while
            // animFrame is 2. Codes 3, 7 and 9 return to the main list.
            if (keyInput == 2) {
                animFrame++;
                if (animFrame > 4) {
                    animFrame = 0;
                }
            }
            if (keyInput == 4) {
                animFrame--;
                if (animFrame < 0) {
                    animFrame = 4;
                }
            }
            if (keyInput == 5 && animFrame == 2) {
                actorCursor++;
                if (actorCursor > 2) {
                    actorCursor = 0;
                }
            }
            if (keyInput == 9) {
                screen = 0;
            }
            if (keyInput == 3 || keyInput == 7) {
                screen = 0;
            }
            refresh();
            return;
        } else if (screen == 19) {
            // Codes 1 and 3 toggle the adCosts[2] flag of the entry under the cursor between 0 and
            // 1; the flag wrap runs after cursor is wrapped, so it acts on an entry within 0 to
            // altTimer - 1.
            if (keyInput == 1) {
                adCosts[2][candidateList[cursor]]--;
            }
            if (keyInput == 2) {
                cursor++;
            }
            if (keyInput == 3) {
                adCosts[2][candidateList[cursor]]++;
            }
            if (keyInput == 4) {
                cursor--;
            }
            if (keyInput == 7) {
                screen = 0;
            }
            if (cursor >= altTimer) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = altTimer - 1;
            }
            if (adCosts[2][candidateList[cursor]] > 1) {
                adCosts[2][candidateList[cursor]] = 0;
            }
            if (adCosts[2][candidateList[cursor]] < 0) {
                adCosts[2][candidateList[cursor]] = 1;
            }
            refresh();
            return;
        } else if (screen == 20) {
            // stats[33] is the edit mode: 0 moves between rows 0 to 3 with codes 1 and 3, while 1
            // and 2 edit stats[31] or stats[32] digit by digit with step timer2. While stats[34]
            // is 0, rows 1 and 2 are skipped: up from 3 lands on 0, down from 0 lands on 3.
            int timer2 = 1;
            for (int i = 0; i < cursor; i++) {
                timer2 = 10 * timer2;
            }
            if (keyInput == 1) {
                if (stats[33] == 0) {
                    cursorY--;
                    if (stats[34] == 0 && (cursorY == 1 || cursorY == 2)) {
                        cursorY = 0;
                    }
                }
                if (stats[33] == 1) {
                    stats[31] += timer2;
                }
                if (stats[33] == 2) {
                    stats[32] += timer2;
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
                    stats[31] -= timer2;
                }
                if (stats[33] == 2) {
                    stats[32] -= timer2;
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
                        productData[7][itemIds[cursorBase + cursor2]] = stats[31];
                        productData[8][itemIds[cursorBase + cursor2]] = stats[32];
                        screen = 15;
                        nextScreen = 0;
                        messageId = 9;
                    }
                    productData[6][itemIds[cursorBase + cursor2]] = stats[34];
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
            refresh();
            return;
        } else if (screen == 21) {
            // barFlag indexes candidateList, length altTimer, to pick a holding, and cursorY picks
            // the action: 0 buy, 1 sell, 2 the message 32 prompt. Code 8 leaves to the main list.
            if (keyInput == 1) {
                cursorY--;
            }
            if (keyInput == 2) {
                barFlag++;
            }
            if (keyInput == 3) {
                cursorY++;
            }
            if (keyInput == 4) {
                barFlag--;
            }
            if (keyInput == 8) {
                screen = 0;
                refresh();
            }
            if (keyInput == 7) {
                // Holdings are capped at 3000 units: at the cap message 25 is shown, else screen
                // 22 opens with amount 50, lowered so the total stays within 3000, attackTimer
                // holding the index and the cursor on the tens digit. Example: 2980 held gives
                // amount 20.
                if (cursorY == 0) {
                    amount = 50;
                    if (amount + priceTable[0][candidateList[barFlag]] > 3000) {
                        amount = 3000 - priceTable[0][candidateList[barFlag]];
                    }
                    if (priceTable[0][candidateList[barFlag]] >= 3000) {
                        screen = 15;
                        nextScreen = 21;
                        messageId = 25;
                    } else {
                        screen = 22;
                        attackTimer = candidateList[barFlag];
                        cursor = 1;
                    }
                }
                // Selling, or row 2, with nothing held shows message 24; selling opens screen 23
                // with amount 50, or the whole holding if that is smaller.
                if (cursorY == 1) {
                    if (priceTable[0][candidateList[barFlag]] == 0) {
                        screen = 15;
                        nextScreen = 21;
                        messageId = 24;
                    } else {
                        screen = 23;
                        amount = 50;
                        if (amount > priceTable[0][candidateList[barFlag]]) {
                            amount = priceTable[0][candidateList[barFlag]];
                        }
                        attackTimer = candidateList[barFlag];
                        cursor = 1;
                    }
                }
                if (cursorY == 2) {
                    if (priceTable[0][candidateList[barFlag]] == 0) {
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
            if (barFlag >= altTimer) {
                barFlag = 0;
            }
            if (barFlag < 0) {
                barFlag = altTimer - 1;
            }
            refresh();
            return;
        } else if (screen == 22 || screen == 23) {
            // Four-digit editor: cursor wraps within 0 to 3, so timer2 steps by 1, 10, 100 or
            // 1000.
            int timer2 = 1;
            for (int i = 0; i < cursor; i++) {
                timer2 = 10 * timer2;
            }
            if (keyInput == 1) {
                amount += timer2;
            }
            if (keyInput == 2) {
                cursor--;
                if (cursor < 0) {
                    cursor = 3;
                }
            }
            if (keyInput == 3) {
                amount -= timer2;
            }
            if (keyInput == 4) {
                cursor++;
                if (cursor > 3) {
                    cursor = 0;
                }
            }
            if (keyInput == 6) {
                screen = 21;
                cursor = attackTimer;
            }
            if (keyInput == 7) {
                if (screen == 22) {
                    // Buying costs areaTable[i][0] * 105 / 100 per unit, with integer division
                    // after the multiply; a base of 200 gives 210, so 50 units cost 10500.
                    // priceTable[1] accumulates what was paid and priceTable[0] the units.
                    if (areaTable[attackTimer][0] * 105 / 100 * amount > stats[5]) {
                        screen = 15;
                        nextScreen = 22;
                        messageId = 3;
                    } else {
                        priceTable[1][attackTimer] += areaTable[attackTimer][0] * 105 / 100 * amount;
                        priceTable[0][attackTimer] += amount;
                        changeCash(-(areaTable[attackTimer][0] * 105 / 100 * amount), 7);
                        screen = 15;
                        nextScreen = 0;
                        messageId = 22;
                    }
                } else {
                    // Selling credits 88 / 100 of the base per unit, 176 for 200, and takes the
                    // buying price of the sold units off priceTable[1], which is then kept at
                    // least 1 and set to 1 whenever no units remain.
                    priceTable[0][attackTimer] -= amount;
                    changeCash(areaTable[attackTimer][0] * 88 / 100 * amount, 7);
                    priceTable[1][attackTimer] -= areaTable[attackTimer][0] * 105 / 100 * amount;
                    if (priceTable[0][attackTimer] == 0) {
                        priceTable[1][attackTimer] = 1;
                    }
                    if (priceTable[1][attackTimer] < 1) {
                        priceTable[1][attackTimer] = 1;
                    }
                    screen = 15;
                    nextScreen = 0;
                    messageId = 23;
                }
            }
            // These limits are skipped on a confirm and come before the general 1 to 3000 clamp: a
            // buy keeps held plus amount within 3000, a sell keeps amount within the holding.
            if (keyInput != 7 && screen == 22 && amount + priceTable[0][attackTimer] > 3000) {
                amount = 3000 - priceTable[0][attackTimer];
            }
            if (keyInput != 7 && screen == 23 && amount > priceTable[0][attackTimer]) {
                amount = priceTable[0][attackTimer];
            }
            if (amount > 3000) {
                amount = 3000;
            }
            if (amount < 1) {
                amount = 1;
            }
            refresh();
            return;
        } else if (screen == 24 || screen == 33 || screen == 34) {
            // Paged views: cursor is the page, wrapping within 0 to altTimer - 1; only screen 33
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
            if (cursor >= altTimer) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = altTimer - 1;
            }
            refresh();
            return;
        } else if (screen == 25) {
            if (keyInput == 1) {
                cursorY--;
            }
            if (keyInput == 3) {
                cursorY++;
            }
            if (keyInput == 7) {
                // Row 0 wraps labels[58 + stats[6]] and sets altTimer to itemCount / 6 plus one
                // pages; for example itemCount 13 gives 3 pages.
                if (cursorY == 0) {
                    wrapText(labels[58 + stats[6]]);
                    altTimer = itemCount / 6 + 1;
                    cursor = 0;
                    screen = 33;
                }
                if (cursorY == 1) {
                    // Row 1 raises stats[6]: it needs stats[7] nonzero (else message 29) and
                    // levelCosts[stats[6] - 1] * 100000 within stats[5] (else message 3); a level
                    // cost of 3 charges 300000. It then adds 30 to stats[9] and 3 to stats[12],
                    // clears stats[7], and shows message 27 with flashTimer reset, followed by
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
                        changeCash(-levelCosts[stats[6] - 1] * 100000, 6);
                        stats[9] += 30;
                        stats[12] += 3;
                        stats[7] = 0;
                        stats[6]++;
                        flashTimer = 0;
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
            refresh();
            return;
        } else if (screen == 26) {
            if (keyInput == 7) {
                screen = 0;
            }
            refresh();
            return;
        } else if (screen == 27) {
            // Browses altTimer entries; code 6 or 7 raises message 28, whose confirm on screen 15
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
            if (cursor >= altTimer) {
                cursor = 0;
            }
            if (cursor < 0) {
                cursor = altTimer - 1;
            }
            refresh();
            return;
        } else if (screen == 28 || screen == 29) {
            // cursorY saturates at 0 and 3 here instead of wrapping; leaving screen 29 zeroes
            // every ammoCount entry.
            if (keyInput == 1) {
                cursorY--;
            }
            if (keyInput == 3) {
                cursorY++;
            }
            if ((keyInput == 6 || keyInput == 7) && screen == 29) {
                for (int i = 0; i < ammoCount.length; i++) {
                    ammoCount[i] = 0;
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
            refresh();
            return;
        } else if (screen == 31) {
            if (keyInput == 7) {
                screen = 0;
            }
            refresh();
            return;
        } else if (screen == 32) {
            // Each code 7 advances cursor; once it passes altTimer, for example on the fourth
            // press from 0 with altTimer 3, newGameFlag is set, saveRecords(1) runs before
            // saveRecords(0), and the title screen opens with menus and cursors reset.
            if (keyInput == 7) {
                cursor++;
            }
            if (cursor > altTimer) {
                if (bgEnabled) {
                    stopMusic();
                    bgEnabled = true;
                }
                newGameFlag = 1;
                saveRecords(1);
                saveRecords(0);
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
                exitRequested = true;
            }
            refresh();
            return;
        } else if (screen == 35) {
            if (keyInput == 7) {
                screen = 0;
            }
            refresh();
            return;
        }
    }

    static int cashLimit;
    static int lastScreen;
    static int flashTimer;
    static int bonusHealth;
    /**
     * Column or digit index; its range is set per screen, such as 0 to 2 on screen 10 or 0 to
     * altTimer - 1 on pick lists.
     */
    static int cursor;
    /**
     * Row index for menus; each screen wraps or saturates it to its own row count.
     */
    static int cursorY;
    static int avatarIndex;
    static int bonusNum;
    static int actorCursor;
    static int animFrame;
    /**
     * Shared values addressed by index: stats[5] is the balance every purchase is checked against,
     * stats[6] the level that unlocks entries, stats[24] the itemIds length including the 99 slot,
     * and stats[28] to stats[34] scratch and edit buffers for screens 12 and 20.
     */
    static int[] stats;
    static int barFlag;
    static int attackTimer;
    /**
     * Row 0 holds the units of each holding, up to 3000, row 1 what was paid for them, and row 4
     * the per-unit amount credited by message 28.
     */
    static int[][] priceTable;
    /**
     * Column 0 is the base unit price of each holding, taken at 105 percent to buy and 88 percent
     * to sell.
     */
    static int[][] areaTable;
    static int[] ammoCount;
    /**
     * Key code read by handleInput: on most screens 1 and 3 step rows, 2 and 4 step columns, 6
     * goes back and 7 confirms.
     */
    static int keyInput;
    /**
     * Indices gathered before a pick screen opens; only the first altTimer entries belong to the
     * current list.
     */
    static int[] candidateList;
    /**
     * Length of candidateList, and the page count on the paged screens.
     */
    static int altTimer;
    /**
     * Nonzero makes the title screen's second row load records instead of starting a new game.
     */
    static int newGameFlag;
    static int category;
    static int menuTab;
    static int coinCount;
    /**
     * Prompt shown on screen 15; it also selects which action a confirm there performs.
     */
    static int messageId;
    /**
     * Current screen number, the main dispatch key of handleInput; 0 is the main list.
     */
    static int screen;
    /**
     * Screen that screen 15 and plain screen 3 move to when left.
     */
    static int nextScreen;
    /**
     * 1 while the menu over the main list is open, 0 otherwise.
     */
    static int subState;
    static int itemCount;
    static int[] posY;
    static int[] posX;
    static Random random;
    static int[][] adCosts;
    static int[] levelCosts;
    static int[] levelCaps;
    /**
     * Product table indexed [row][product]: row 1 is stock up to 999, 3 the pending-order mark, 4
     * its quantity, 6 to 8 the values edited on screen 20, 9 the owned flag, 13, 18 and 22 feed
     * the unit price, and 16 the level requirement.
     */
    static int[][] productData;
    static int productCount;
    static int amount;
    static int selectedSlot;
    /**
     * Type table: row 0 price, row 2 the amount taken from byteValue to give remaining capacity,
     * row 3 the level requirement.
     */
    static int[][] grid;
    static int anchorCount;
    /**
     * For each slot, the slot reached by each of the codes 1 to 4 on screen 6.
     */
    static int[][] slotNeighbors;
    /**
     * Type placed in each slot, or a negative value when the slot is empty.
     */
    static int[] bulletCount;
    static int counter;
    static int[] aimArr;
    static int byteValue;
    static String[] labels;
    /**
     * Two-way answer on screen 15; 0 carries out the pending action.
     */
    static int awardCount;
    /**
     * First visible index of the six-row main list.
     */
    static int cursorBase;
    /**
     * Visible row 0 to 5 of the main list, offset by cursorBase.
     */
    static int cursor2;
    /**
     * Product ids of the player's list in display order, ending with the 99 slot; a -1 after it
     * ends scrolling.
     */
    static int[] itemIds;
    /**
     * Values kept parallel to itemIds and swapped with them when an item is moved up.
     */
    static int[] alignArr;
    static int popupMode;
    /**
     * Sub-mode of screen 3: 1, 2, 4 or a plain mode.
     */
    static int bankTimer;
    static int yOffset;
    static Image backgroundImage;
    static int dialogIndex;
    /**
     * Two-way selector for screen 3 sub-mode 4, kept in 0 to 1.
     */
    static int goalCount;
    /**
     * Flipped from the menu and the title screen; music is stopped or restarted to match.
     */
    static boolean soundOn;
    static boolean bgEnabled;
    public static boolean exitRequested;
    public boolean inMenu;
    static boolean charFlag = false;
    public StringBuffer inputBuffer = new StringBuffer();
    public static boolean activeFlag;
    public static Image backgroundImage2;

    /**
     * Declares no methods of its own beyond those of the MMAPI Controllable interface it extends.
     */
    public interface MediaControl extends Controllable {}
}
