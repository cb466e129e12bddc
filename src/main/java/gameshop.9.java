/*
 * Runs the simulation and redraw loop of a shop game on a MIDP canvas, driven by a timer task.
 * Each call to RedrawTask.run first repaints the canvas. A one-time opening block then resets the
 * screen state. After that, once specialFroamValue is at least 1, each run steps the world: a
 * clock of hour, day, month and year, product ordering and delivery, share prices, customers
 * walking an isometric grid to shelves and a checkout queue, and queued events shown as message
 * screens. All of this state lives in static fields of gameshop, so the task and the rest of the
 * MIDlet read and write the same arrays.
 */
import java.util.Random;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Controllable;
import javax.microedition.midlet.MIDlet;

/**
 * Most game state is kept in static fields so the nested canvas and timer task reach it without
 * passing references; the few instance fields hold the opening timing and flags used only by the
 * first run of the task.
 */
public class gameshop extends MIDlet{
	
	/**
	 * Canvas subclass whose inner RedrawTask drives both repainting and the simulation step for
	 * the game.
	 */
	public class GameCanvas extends Canvas{
		
		gameshop game;
		Graphics bufferGraphics;
		int animPhase;
		boolean blinkPhase;
		Font smallFont;
		Font fontBackup;
		String caption;
		int flashTicks;
		int cursorY;
		int cursorX;
		int cursorFrame;
		
		// Periodic tick: redraws the canvas and advances the shop simulation.
		public class RedrawTask extends TimerTask{
			
			/**
			 * Canvas repainted on every run; it must be assigned before the timer first fires,
			 * because the repaint calls at the top of run() sit outside the try block.
			 */
			GameCanvas canvas;
			
			/**
			 * Repaints first, so each frame shows the state left by the previous tick. Then it
			 * runs the opening reset, and then the simulation step if specialFroamValue allows.
			 * Any exception from the simulation step is caught and dropped at the bottom, so it
			 * does not escape run() and stop the timer.
			 */
			public void run(){
				((Canvas)canvas).repaint();
				((Canvas)canvas).serviceRepaints();
				// For the first 35 seconds, keep accumulating elapsed time and hold the opening screen state.
				if(gameshop.this.elapsedMillis < 35000L && !gameshop.this.bonusOn){
					// On the first pass altIndex is 0, so lastTick is seeded with the current time
					// and the first measured delta is near zero instead of the whole epoch.
					// Because bonusOn is set to true further down, this whole block runs at most
					// once per instance.
					if(gameshop.this.altIndex == 0){
						gameshop.this.lastTick = System.currentTimeMillis();
						gameshop.this.altIndex = gameshop.this.altIndex + 1;
					}
					// Runs on the same call that seeded lastTick, since altIndex has just become
					// 1. Example: lastTick 1000 ms and now 1003 ms adds 3 ms to elapsedMillis.
					if(gameshop.this.altIndex > 0){
						gameshop.this.altIndex = gameshop.this.altIndex + 1;
						gameshop.this.lastTime4 = System.currentTimeMillis();
						gameshop.this.deltaTick = gameshop.this.lastTime4 - gameshop.this.lastTick;
						gameshop.this.lastTick = gameshop.this.lastTime4;
						gameshop.this.elapsedMillis = gameshop.this.elapsedMillis + gameshop.this.deltaTick;
					}
					// Forces every screen selector to 17 and clears the per-screen counters, so
					// the game starts from the same screen whatever state came before.
					nextScreen = 17;
					messageId = 0;
					subState = 0;
					category = 0;
					recordTab = 0;
					scrollOffset = 0;
					screen = 17;
					climaxActive = 0;
					comboCounter = 0;
					lastScreen = 17;
					activeZoneIndex = 0;
					specialFlag = 0;
					redClimaxFlag = 0;
					counter = 0;
					// dirtyFlagA is set true just before the test, so the test reduces to
					// inventoryPage being nonzero; in that case the page is reset and the flag
					// cleared.
					gameshop.this.dirtyFlagA = true;
					if(inventoryPage != 0 && gameshop.this.dirtyFlagA){
						inventoryPage = 0;
						gameshop.this.dirtyFlagA = false;
					}
					gameshop.this.dirtyFlagB = true;
					gameshop.this.bonusOn = true;
					commitScore = 3;
					((Canvas)canvas).repaint();
				}
				// Nothing below runs until specialFroamValue reaches 1; after that, comboFlag is
				// still checked on every tick even when the speed divider skips a step.
				if(specialFroamValue >= 1){
					try{
						camX = camX + 1;
						// eventThreshold selects the game speed: every tick or every second tick
						if((eventThreshold == 0 && camX >= 1) || (eventThreshold == 1 && camX >= 2)){
							camX = 0;
							// aimArr[30] must be 0 for the world to run at all; time, customers
							// and events advance only on screen 0 with subState 0, while other
							// screens still get the message counter and repaint checks further
							// down.
							if(aimArr[30] == 0){
								if(subState == 0 && screen == 0){
									// At hour 21, aimArr[36] counts ticks while aimArr[23] is
									// nonzero. aimArr[23] is raised when a customer spawns and
									// lowered when one crosses cell (14,6). After 200 ticks
									// aimArr[23] is forced to 0, so closing time cannot be held
									// forever.
									if(aimArr[3] == 21){
										aimArr[36] = aimArr[36] + 1;
										if(aimArr[36] > 200){
											aimArr[23] = 0;
										}
									}
									// aimArr[4] counts ticks within the hour. With eventThreshold
									// 0, an hour from 9 to 21 lasts 12 ticks and any other hour
									// lasts 3.
									aimArr[4] = aimArr[4] + 1;
									// aimArr[3] is the hour; opening hours advance slower than the night
									if((aimArr[3] >= 9 && aimArr[3] <= 21 && aimArr[4] >= 12) || ((aimArr[3] <= 8 || aimArr[3] >= 22) && aimArr[4] >= 3)){
										aimArr[4] = 0;
										// The hour may move past 21 only once aimArr[23] is 0,
										// meaning every counted customer has left by the exit
										// cell.
										if(aimArr[3] != 21 || (aimArr[3] == 21 && aimArr[23] == 0)){
											aimArr[36] = 0;
											aimArr[3] = aimArr[3] + 1;
											if(aimArr[3] == 23){
												// At 23:00, products with productData rows 9 and 6
												// set, no pending order (row 3 is 0), no block in
												// row 5, and stock (row 1) at or below row 7 are
												// reordered. Unit cost is row 13 minus row 22 times
												// row 18. The amount is row 8, cut to what aimArr[5]
												// covers: cost 460, row 8 of 10 and aimArr[5] of
												// 3000 give 3000/460 = 6 units.
												for(int i = 0; i < productCount; i = i + 1){
													if(productData[9][i] == 1 && productData[6][i] == 1 && productData[3][i] == 0 && productData[5][i] == 0 && productData[7][i] >= productData[1][i]){
														int quantity = productData[8][i];
														if(aimArr[5] < (productData[13][i] - productData[22][i] * productData[18][i]) * productData[8][i]){
															quantity = aimArr[5] / (productData[13][i] - productData[22][i] * productData[18][i]);
														}
														// If aimArr[5] is below one unit cost the quantity
														// is 0 and no order is placed. Otherwise the cost is
														// charged as a negative addFunds amount, row 3 gets
														// a countdown of 2 and row 4 the quantity.
														if(quantity > 0){
															gameshop.this.addFunds(-(productData[13][i] - productData[22][i] * productData[18][i]) * quantity, productData[11][i] + 1);
															productData[3][i] = 2;
															productData[4][i] = quantity;
															// indexBuffers entries are tick countdowns for the
															// three message slots in labelStrings; they are
															// decremented once per world step near the end of
															// the step.
															indexBuffers[1] = 6;
															labelStrings[1] = labels[186];
														}
													}
												}
											}
											// At 06:00, pending orders progress. An order placed
											// at 23:00 goes from 2 to 1 on the next morning and
											// arrives on the morning after that. For products
											// whose row 9 is 0, any pending order is cancelled and
											// its full cost refunded.
											if(aimArr[3] == 6){
												for(int i = 0; i < productCount; i = i + 1){
													if(productData[9][i] == 0){
														if(productData[3][i] > 0){
															productData[3][i] = 0;
															gameshop.this.addFunds(productData[4][i] * (productData[13][i] - productData[22][i] * productData[18][i]), productData[11][i] + 1);
														}
													} else if(productData[3][i] > 0){
														productData[3][i] = productData[3][i] - 1;
														if(productData[3][i] == 0){
															int overflow = 0;
															int reserved = 0;
															int stockTotal = 0;
															// Shelved products are datasets[0] through
															// datasets[aimArr[24]-2]; the same bound is used
															// everywhere stock is totalled, and byteValue is the
															// limit on that total.
															for(int j = 0; j < aimArr[24] - 1; j = j + 1){
																stockTotal = stockTotal + productData[1][datasets[j]];
															}
															// A delivery is cut to the remaining room and the
															// rest refunded at unit cost. Example: limit 200,
															// current total 180, delivery of 30 gives 20
															// accepted and 10 refunded.
															int accepted = productData[4][i];
															if(stockTotal + productData[4][i] > byteValue){
																accepted = byteValue - stockTotal;
																overflow = productData[4][i] - accepted;
															}
															if(accepted > 0){
																productData[1][i] = productData[1][i] + accepted;
																indexBuffers[1] = 6;
																labelStrings[1] = labels[187];
															}
															if(overflow > 0){
																gameshop.this.addFunds(overflow * (productData[13][i] - productData[22][i] * productData[18][i]), productData[11][i] + 1);
																indexBuffers[1] = 8;
																labelStrings[1] = labels[188];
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
												// row 15 of the product in aimArr[19], not of its
												// own row 15. Example: that value is 10, so row 0
												// resets on reaching 5.
												for(int i = 0; i < productCount; i = i + 1){
													if(productData[0][i] >= productData[15][aimArr[19]] / 2){
														productData[0][i] = 0;
													} else{
														productData[0][i] = productData[0][i] + Math.abs(random.nextInt() % 2);
													}
												}
												// While aimArr[22] counts down, row 0 of product
												// aimArr[19] is overwritten with a multiple of its
												// row 15, chosen by aimArr[21]. The decrement comes
												// first, so a start value of 4 with aimArr[21] of 1
												// gives 2.2, 1.7 and 1.4 times on the next three
												// mornings. On the fourth morning row 0 of that
												// product and of product 12 is cleared.
												if(aimArr[22] > 0){
													aimArr[22] = aimArr[22] - 1;
													if(aimArr[21] == 1){
														if(aimArr[22] == 1){
															productData[0][aimArr[19]] = productData[15][aimArr[19]] * 14 / 10;
														}
														if(aimArr[22] == 2){
															productData[0][aimArr[19]] = productData[15][aimArr[19]] * 17 / 10;
														}
														if(aimArr[22] == 3){
															productData[0][aimArr[19]] = productData[15][aimArr[19]] * 22 / 10;
														}
														if(aimArr[22] >= 4){
															productData[0][aimArr[19]] = productData[15][aimArr[19]] * 25 / 10;
														}
													}
													if(aimArr[21] == 2){
														if(aimArr[22] == 1){
															productData[0][aimArr[19]] = productData[15][aimArr[19]] * 18 / 10;
														}
														if(aimArr[22] == 2){
															productData[0][aimArr[19]] = productData[15][aimArr[19]] * 24 / 10;
														}
														if(aimArr[22] == 3){
															productData[0][aimArr[19]] = productData[15][aimArr[19]] * 34 / 10;
														}
														if(aimArr[22] >= 4){
															productData[0][aimArr[19]] = productData[15][aimArr[19]] * 45 / 10;
														}
													}
													if(aimArr[22] == 0){
														productData[0][aimArr[19]] = 0;
														productData[0][12] = 0;
													}
												}
												gameshop.this.prepareMode(2);
											}
											// share prices move during trading hours
											if(aimArr[3] >= 9 && aimArr[3] <= 15){
												for(int i = 0; i < arrowValue; i = i + 1){
													priceTable[3][i] = priceTable[3][i] + 1;
													if(priceTable[3][i] > 25){
														priceTable[3][i] = 0;
														int roll = Math.abs(random.nextInt() % 8);
														if(roll <= 1){
															priceTable[2][i] = 0;
														}
														if(roll == 2 || roll == 3){
															priceTable[2][i] = 1;
														}
														if(roll == 4 || roll == 5){
															priceTable[2][i] = 3;
														}
														if(roll == 6){
															priceTable[2][i] = 2;
														}
														if(roll == 7){
															priceTable[2][i] = 4;
														}
														// Price bands override the roll: at or above 165
														// percent of the reference in priceTable[5] the
														// trend becomes 6, and at or below 65 percent it
														// becomes 5. The 65 percent check runs last, so it
														// wins if both hold.
														if(areaTable[i][0] >= priceTable[5][i] * 165 / 100){
															priceTable[2][i] = 6;
														}
														if(areaTable[i][0] <= priceTable[5][i] * 65 / 100){
															priceTable[2][i] = 5;
														}
													}
													// Each trend multiplies the price in areaTable[i][0]
													// by a random percent. The ranges are 97..103 for
													// trend 0, 97..104 for 1, 97..105 for 2, 97..102 for
													// 3, 97..101 for 4, 99..103 for 5 and 96..100 for 6.
													// Integer division truncates, so a price of 1000
													// under trend 6 lands between 960 and 1000.
													if(priceTable[2][i] == 0){
														areaTable[i][0] = areaTable[i][0] * (97 + Math.abs(random.nextInt() % 7)) / 100;
													}
													if(priceTable[2][i] == 1){
														areaTable[i][0] = areaTable[i][0] * (97 + Math.abs(random.nextInt() % 8)) / 100;
													}
													if(priceTable[2][i] == 2){
														areaTable[i][0] = areaTable[i][0] * (97 + Math.abs(random.nextInt() % 9)) / 100;
													}
													if(priceTable[2][i] == 3){
														areaTable[i][0] = areaTable[i][0] * (97 + Math.abs(random.nextInt() % 6)) / 100;
													}
													if(priceTable[2][i] == 4){
														areaTable[i][0] = areaTable[i][0] * (97 + Math.abs(random.nextInt() % 5)) / 100;
													}
													if(priceTable[2][i] == 5){
														areaTable[i][0] = areaTable[i][0] * (99 + Math.abs(random.nextInt() % 5)) / 100;
													}
													if(priceTable[2][i] == 6){
														areaTable[i][0] = areaTable[i][0] * (96 + Math.abs(random.nextInt() % 5)) / 100;
													}
													// Prices never fall below 100 after an update.
													if(areaTable[i][0] < 100){
														areaTable[i][0] = 100;
													}
												}
											}
											// aimArr[0] to aimArr[3] hold year, month, day and
											// hour. These fixed dates raise events whose numbers
											// match the lightValues codes handled in the
											// pending-event loop below.
											if(aimArr[0] == 1 && aimArr[1] == 4 && aimArr[2] == 1 && aimArr[3] == 12){
												gameshop.this.triggerEvent(1, 0);
											}
											if(aimArr[1] == 3 && aimArr[2] == 4 && aimArr[3] == 23){
												gameshop.this.triggerEvent(4, 0);
											}
											if((aimArr[1] == 6 || aimArr[1] == 12) && aimArr[2] == 3 && aimArr[3] == 18){
												gameshop.this.triggerEvent(2, 0);
											}
											if(((aimArr[1] == 7 && aimArr[2] == 2) || (aimArr[1] == 12 && aimArr[2] == 2)) && aimArr[3] == 7){
												gameshop.this.triggerEvent(14, 0);
											}
											// level goals
											if((aimArr[3] == 9 || aimArr[3] == 20) && aimArr[6] < 5 && aimArr[7] == 0){
												int sharesTotal = 0;
												for(int i = 0; i < arrowValue; i = i + 1){
													sharesTotal = sharesTotal + priceTable[0][i];
												}
												int stockTotal = 0;
												for(int j = 0; j < aimArr[24] - 1; j = j + 1){
													stockTotal = stockTotal + productData[1][datasets[j]];
												}
												if(aimArr[6] == 1 && stockTotal >= 120 && aimArr[5] >= 800000){
													gameshop.this.triggerEvent(3, 0);
												}
												if(aimArr[6] == 2 && aimArr[24] - 1 >= 5 && aimArr[12] >= 30 && aimArr[5] >= 2500000){
													gameshop.this.triggerEvent(3, 0);
												}
												if(aimArr[6] == 3 && aimArr[24] - 1 >= 6 && aimArr[12] >= 45 && aimArr[9] / 10 >= 45 && sharesTotal > 1000 && aimArr[5] >= 3500000){
													gameshop.this.triggerEvent(3, 0);
												}
												if(aimArr[6] == 4 && aimArr[24] - 1 >= 8 && aimArr[12] >= 60 && aimArr[9] / 10 >= 60 && sharesTotal > 2000 && aimArr[5] >= 5500000){
													gameshop.this.triggerEvent(3, 0);
												}
											}
											// aimArr[20] is set to 2 when a focus product is
											// picked at noon. It then reaches 0 at 09:00 two days
											// later, which raises event 13 to reveal how that
											// product fares.
											if(aimArr[3] == 9 && aimArr[20] > 0){
												aimArr[20] = aimArr[20] - 1;
												if(aimArr[20] == 0){
													gameshop.this.triggerEvent(13, 0);
												}
											}
											// aimArr[18] is a cooldown in days. When it is 0, each
											// noon has a 1-in-3 chance to pick a new focus product
											// in aimArr[19] and restart the cooldown at 13 to 17.
											if(aimArr[3] == 12){
												if(aimArr[18] > 0){
													aimArr[18] = aimArr[18] - 1;
												}
												if(aimArr[18] == 0 && Math.abs(random.nextInt() % 3) == 0){
													aimArr[18] = 13 + Math.abs(random.nextInt() % 5);
													altTimer = 0;
													for(int i = 0; i < productCount; i = i + 1){
														// && binds tighter than ||, so a product qualifies
														// if row 16 is at most the level, or if it is
														// exactly one above the level and a coin toss
														// succeeds.
														if(productData[16][i] <= aimArr[6] || productData[16][i] <= aimArr[6] + 1 && Math.abs(random.nextInt() % 2) == 0){
															candidateList[altTimer++] = i;
														}
													}
													aimArr[19] = candidateList[Math.abs(random.nextInt() % altTimer)];
													// aimArr[21] is 0 with chance 3/10, 1 with 4/10 and
													// 2 with 3/10, but it is always 1 in the first seven
													// months of year 1. Event 12 follows if the player
													// holds at least 100 shares of the product's
													// company, which is found through row 14.
													int roll = Math.abs(random.nextInt() % 10);
													if(roll <= 2){
														aimArr[21] = 0;
													} else if(roll <= 6){
														aimArr[21] = 1;
													} else{
														aimArr[21] = 2;
													}
													if(aimArr[0] == 1 && aimArr[1] <= 7){
														aimArr[21] = 1;
													}
													aimArr[20] = 2;
													if(priceTable[0][productData[14][aimArr[19]]] >= 100){
														gameshop.this.triggerEvent(12, 0);
													}
												}
											}
											// Each ammo entry gates one event. A positive value is
											// a cooldown in days, 0 allows the event, and -1
											// disables it for good, because the daily decrement
											// touches only positive values. Event 7 needs every
											// shelved product in stock and a stock total of at
											// least 200.
											if(aimArr[3] == 14 && ammo[0] == 0){
												int total = 0;
												for(int j = 0; j < aimArr[24] - 1; j = j + 1){
													if(productData[1][datasets[j]] == 0){
														total = 1;
													}
												}
												if(total == 0){
													for(int j = 0; j < aimArr[24] - 1; j = j + 1){
														total = total + productData[1][datasets[j]];
													}
													if(total >= 200){
														gameshop.this.triggerEvent(7, 0);
													}
												}
											}
											if(aimArr[3] == 14 && ammo[1] == 0 && productData[1][15] > 0){
												gameshop.this.triggerEvent(8, 0);
											}
											// Event 9 needs more than a third of the shelves
											// empty, and then passes a 5-in-10 roll. Example: 6
											// shelves with 3 empty gives 9 > 6 and qualifies,
											// while 2 empty gives 6 > 6 and does not.
											if(aimArr[3] == 14 && ammo[2] == 0){
												int emptyCount = 0;
												for(int j = 0; j < aimArr[24] - 1; j = j + 1){
													if(productData[1][datasets[j]] == 0){
														emptyCount = emptyCount + 1;
													}
												}
												if(aimArr[24] - 1 > 0 && emptyCount * 3 > aimArr[24] - 1 && Math.abs(random.nextInt() % 10) <= 4){
													gameshop.this.triggerEvent(9, 0);
												}
											}
											if(aimArr[3] == 14 && ammo[3] == 0){
												// Event 10 is raised once for each company with at
												// least 1000 shares held, passing the company index
												// as the argument.
												for(int i = 0; i < arrowValue; i = i + 1){
													if(priceTable[0][i] >= 1000){
														gameshop.this.triggerEvent(10, i);
													}
												}
											}
											if(aimArr[3] == 14 && ammo[4] == 0 && bombCounts[9] >= 1){
												gameshop.this.triggerEvent(11, 0);
											}
											// While aimArr[15] has days left, each 14:00 sets
											// aimArr[16] to 1. This allows one bulk-purchase check
											// during customer spawning that day.
											if(aimArr[3] == 14 && aimArr[15] > 0){
												aimArr[15] = aimArr[15] - 1;
												aimArr[16] = 1;
											}
											// Row 19 collects units sold, capped at row 20 plus
											// row 21 times row 18. Once it reaches that cap, event
											// 18 raises row 18 and clears row 19. Example: rows
											// 20, 21 and 18 of 100, 50 and 1 need 150 units.
											if(aimArr[3] == 18){
												for(int i = 0; i < productCount; i = i + 1){
													if(productData[20][i] + productData[21][i] * productData[18][i] <= productData[19][i]){
														gameshop.this.triggerEvent(18, i);
													}
												}
											}
											if(aimArr[3] == 8 && ammo[5] == 0 && aimArr[6] >= 3 && Math.abs(random.nextInt() % 15) == 0){
												gameshop.this.triggerEvent(15, 0);
											}
										}
										// end of day: shift the histories and move to the next day
										if(aimArr[3] >= 24){
											// aimArr[9] drifts toward ten times aimArr[10]: below
											// it moves by -20..+39, otherwise by +20..-39.
											// aimArr[12] drifts toward aimArr[11]: below it moves
											// by -2..+3, otherwise by +1..-4. Both are clamped at
											// the end of the step.
											aimArr[3] = 0;
											aimArr[2] = aimArr[2] + 1;
											aimArr[16] = 0;
											if(aimArr[9] / 10 < aimArr[10]){
												aimArr[9] = aimArr[9] + (Math.abs(random.nextInt() % 60) - 20);
											} else{
												aimArr[9] = aimArr[9] - (Math.abs(random.nextInt() % 60) - 20);
											}
											if(aimArr[12] < aimArr[11]){
												aimArr[12] = aimArr[12] + (Math.abs(random.nextInt() % 6) - 2);
											} else{
												aimArr[12] = aimArr[12] - (Math.abs(random.nextInt() % 6) - 1);
											}
											int k;
											// Shifts the three-day income history: [a,b,c] becomes
											// [0,a,b]. After the loop k is 2, so the freed slot
											// written is boxArr[0], which sales then add to for
											// the new day.
											for(k = 0; k < 2; k = k + 1){
												boxArr[2 - k] = boxArr[1 - k];
											}
											boxArr[2 - k] = 0;
											int h;
											// boardCells rows 0, 1 and 2 keep 12 days, months and
											// years of units sold. Each shift moves entries up one
											// place and clears index 0; the index written after
											// the loop is 11 - 11 = 0.
											for(h = 0; h < 11; h = h + 1){
												boardCells[0][11 - h] = boardCells[0][10 - h];
											}
											boardCells[0][11 - h] = 0;
											// Shifts areaTable[c][0..9] into [1..10] as price
											// history. Index 0 keeps the current price, because
											// the price moves on from it.
											for(int c = 0; c < arrowValue; c = c + 1){
												for(int t = 0; t < 10; t = t + 1){
													areaTable[c][10 - t] = areaTable[c][9 - t];
												}
											}
											for(int e = 0; e < ammo.length; e = e + 1){
												if(ammo[e] > 0){
													ammo[e] = ammo[e] - 1;
												}
											}
											// On day 2, aimArr[11] is rebuilt from 20. Each ad
											// flagged in adCosts[2] is charged adCosts[0] times
											// 10000 if aimArr[5] covers it, and adds 12; for
											// example, two ads paid give 44.
											if(aimArr[2] == 2){
												aimArr[11] = 20;
												for(int ad = 0; ad < 6; ad = ad + 1){
													if(adCosts[2][ad] == 1 && aimArr[5] >= adCosts[0][ad] * 10000){
														gameshop.this.addFunds(-adCosts[0][ad] * 10000, 9);
														aimArr[11] = aimArr[11] + 12;
														indexBuffers[1] = 10;
														labelStrings[1] = labels[189];
													}
												}
											}
											// end of month
											if(aimArr[2] >= 5){
												aimArr[2] = 1;
												aimArr[1] = aimArr[1] + 1;
												for(int p = 0; p < productCount; p = p + 1){
													productData[10][p] = 0;
												}
												int w;
												for(w = 0; w < 11; w = w + 1){
													boardCells[1][11 - w] = boardCells[1][10 - w];
												}
												boardCells[1][11 - w] = 0;
												for(int slot = 0; slot < 14; slot = slot + 1){
													if(bulletCount[slot] >= 0){
														gameshop.this.addFunds(-grid[1][bulletCount[slot]], 10);
														indexBuffers[1] = 10;
														labelStrings[1] = labels[190];
													}
												}
												gameshop.this.prepareMode(1);
												// end of year
												if(aimArr[1] >= 13){
													int y;
													for(y = 0; y < 11; y = y + 1){
														boardCells[2][11 - y] = boardCells[2][10 - y];
													}
													boardCells[2][11 - y] = 0;
													int sharesValue = 0;
													for(int c = 0; c < arrowValue; c = c + 1){
														sharesValue = sharesValue + areaTable[c][0] * priceTable[0][c];
													}
													flagArr[0] = (aimArr[5] + sharesValue) / 10000;
													for(int t = 0; t < 11; t = t + 1){
														flagArr[11 - t] = flagArr[10 - t];
													}
													aimArr[1] = 1;
													aimArr[0] = aimArr[0] + 1;
													if(aimArr[0] > buffFlag){
														gameshop.this.triggerEvent(6, 0);
													}
												}
											}
											// aimArr[13] is rebuilt from the new date: day 4 gives
											// 3, day 3 gives 2, other days 1. Months 12, 1, 7 and
											// 8 add 5, 3, 4 and 2. Season windows add or remove
											// more by aimArr[14]. Example: month 12, day 3 and
											// aimArr[14] of 2 give 2 + 5 + 3 = 10.
											aimArr[13] = 0;
											if(aimArr[2] == 4){
												aimArr[13] = aimArr[13] + 3;
											} else if(aimArr[2] == 3){
												aimArr[13] = aimArr[13] + 2;
											} else{
												aimArr[13] = aimArr[13] + 1;
											}
											if(aimArr[1] == 12){
												aimArr[13] = aimArr[13] + 5;
											}
											if(aimArr[1] == 1){
												aimArr[13] = aimArr[13] + 3;
											}
											if(aimArr[1] == 7){
												aimArr[13] = aimArr[13] + 4;
											}
											if(aimArr[1] == 8){
												aimArr[13] = aimArr[13] + 2;
											}
											if((aimArr[1] == 12 && aimArr[2] >= 2) || (aimArr[1] == 1 && aimArr[2] <= 3)){
												if(aimArr[14] == 0){
													aimArr[13] = aimArr[13] - 4;
												}
												if(aimArr[14] == 2){
													aimArr[13] = aimArr[13] + 3;
												}
											}
											if((aimArr[1] == 7 && aimArr[2] >= 2) || aimArr[1] == 8){
												if(aimArr[14] == 0){
													aimArr[13] = aimArr[13] - 3;
												}
												if(aimArr[14] == 2){
													aimArr[13] = aimArr[13] + 2;
												}
											}
										}
										// At hours 9 and 22, message slot 0 is shown for 5 and 500
										// ticks respectively.
										if(aimArr[3] == 9){
											labelStrings[0] = labels[191];
											indexBuffers[0] = 5;
										}
										if(aimArr[3] == 22){
											labelStrings[0] = labels[192];
											indexBuffers[0] = 500;
										}
									}
									// number of customer slots depends on the level
									int limit = 0;
									if(aimArr[6] <= 1){
										limit = 5;
									} else if(aimArr[6] <= 3){
										limit = 6;
									} else if(aimArr[6] <= 5){
										limit = 7;
									}
									// The loop is inclusive, so levels up to 1 use slots 0..5. A
									// level above 5 leaves limit at 0, so only slot 0 is
									// simulated.
									for(int i = 0; i <= limit; i = i + 1){
										// A free slot (row 8 is 0) is parked at x = -10.
										// aimArr[27] counts forced customers; it is drained while
										// the shelf count is below half of levelCaps for the
										// level, which assumes aimArr[6] is at least 1.
										if(actors[8][i] == 0){
											actors[0][i] = -10;
											if(aimArr[24] - 1 < levelCaps[aimArr[6] - 1] / 2 && aimArr[27] > 0){
												aimArr[27] = aimArr[27] - 1;
											}
											// During hours 9 to 20 a customer is tried when forced
											// customers are pending, or else with chance 1/5.
											// Otherwise the slot gets a passer-by roll. Outside
											// those hours a passing 1/5 roll does nothing.
											if((aimArr[27] > 0 && aimArr[3] >= 9 && aimArr[3] <= 20) || Math.abs(random.nextInt() % 5) == 0){
												if(aimArr[3] >= 9 && aimArr[3] <= 20){
													if(actors[14][i] > 0){
														actors[14][i] = actors[14][i] - 1;
													}
													if(actors[14][i] <= 0 && aimArr[24] - 1 >= levelCaps[aimArr[6] - 1] / 2){
														int spawnBonus = 0;
														if(aimArr[21] == 1){
															spawnBonus = aimArr[22] * 10;
														}
														if(aimArr[21] == 2){
															spawnBonus = aimArr[22] * 20;
														}
														// Without forced customers, a visit needs a random
														// value from 0 to 299 below the score, or the slot
														// rests 20 to 29 ticks. Example: aimArr[9] 400,
														// aimArr[12] 50, aimArr[13] 3 and no bonus give 100
														// + 20 + 25 + 48 = 193, so about 64 percent.
														if(aimArr[27] <= 0 && 100 + aimArr[9] / 10 / 2 + aimArr[12] / 2 + aimArr[13] * 16 + spawnBonus <= Math.abs(random.nextInt() % 300)){
															actors[14][i] = 20 + Math.abs(random.nextInt() % 10);
														} else{
															if(aimArr[27] > 0){
																aimArr[27] = aimArr[27] - 1;
															}
															int found = 0;
															// Targets below 20 are products, and they need
															// aimArr[25] shelf spots. Targets from 20 up are
															// services, indexed from 0 into bombTable,
															// bombCounts and grid. Available units are stock
															// (row 1) minus units already reserved (row 2).
															int product = amountArr[Math.abs(random.nextInt() % delayTimer)];
															int quantity = 0;
															if(product < 20 && aimArr[25] > 0){
																if(productData[1][product] - productData[2][product] > 0){
																	// Example: aimArr[9] 400, aimArr[12] 50, row 15 of
																	// 10, row 0 of 2 and aimArr[13] of 3 give a bound of
																	// 228, so the quantity is 1 to 8.
																	quantity = Math.abs(random.nextInt() % (aimArr[9] / 10 + aimArr[12] + productData[15][product] * 7 + productData[0][product] * 10 + aimArr[13] * 16)) / 30 + 1;
																	// A single check uses up the bulk flag. Odds fall
																	// from 1/14 to 1/4 as aimArr[9]/10 plus aimArr[12]
																	// rises past 40, 80, 120 and 160. On success this
																	// customer takes every available unit and its slot
																	// is stored in aimArr[17].
																	if(aimArr[16] == 1){
																		aimArr[16] = 0;
																		int odds;
																		if(aimArr[9] / 10 + aimArr[12] < 40){
																			odds = 14;
																		} else if(aimArr[9] / 10 + aimArr[12] < 80){
																			odds = 11;
																		} else if(aimArr[9] / 10 + aimArr[12] < 120){
																			odds = 8;
																		} else if(aimArr[9] / 10 + aimArr[12] < 160){
																			odds = 6;
																		} else{
																			odds = 4;
																		}
																		if(Math.abs(random.nextInt() % odds) == 0){
																			quantity = productData[1][product] - productData[2][product];
																			gameshop.this.triggerEvent(16, 0);
																			aimArr[17] = i;
																		}
																	}
																	if(productData[1][product] - productData[2][product] < quantity){
																		quantity = productData[1][product] - productData[2][product];
																	}
																	found = 1;
																} else if(productData[1][product] <= 0){
																	aimArr[9] = aimArr[9] - 2;
																	if(ammo[6] == 0 && Math.abs(random.nextInt() % 5) == 0){
																		gameshop.this.triggerEvent(5, product);
																	}
																}
															} else if(product >= 20){
																// Service 9 adds 1 to 3 units on top of the shared
																// random part; other services add 1 to 5.
																if(product - 20 == 9){
																	quantity = Math.abs(random.nextInt() % (aimArr[9] / 10 + aimArr[12])) / 28 + Math.abs(random.nextInt() % 3) + 1;
																} else{
																	quantity = Math.abs(random.nextInt() % (aimArr[9] / 10 + aimArr[12])) / 28 + Math.abs(random.nextInt() % 5) + 1;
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
																	actors[9][i] = shelfSpots[Math.abs(random.nextInt() % aimArr[25])];
																} else{
																	actors[9][i] = bombTable[actors[12][i] - 20][Math.abs(random.nextInt() % bombCounts[actors[12][i] - 20])];
																}
																actors[8][i] = 1;
																// Customers start at one of three entry points, each
																// with its heading. Row 6 heading 1 moves x down, 2
																// moves y down, 3 moves x up and 4 moves y up. All
																// head first for waypoint (15,7); aimArr[23] counts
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
																aimArr[23] = aimArr[23] + 1;
																// Row 11 holds a random variant from 0 to 3, forced
																// to 3 for the bulk-buying slot.
																actors[11][i] = Math.abs(random.nextInt() % 4);
																if(i == aimArr[17]){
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
											aimArr[23] = aimArr[23] - 1;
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
														// boxArr[0] and the running total in aimArr[8].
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
															boardCells[0][0] = boardCells[0][0] + actors[13][i];
															boardCells[1][0] = boardCells[1][0] + actors[13][i];
															boardCells[2][0] = boardCells[2][0] + actors[13][i];
															gameshop.this.addFunds(productData[12][actors[12][i]] * actors[13][i], productData[11][actors[12][i]]);
															boxArr[0] = boxArr[0] + productData[12][actors[12][i]] * actors[13][i];
															aimArr[8] = aimArr[8] + actors[13][i];
															// When the bulk buyer pays, aimArr[17] is cleared
															// and event 17 gets the slot index.
															if(i == aimArr[17]){
																aimArr[17] = -1;
																gameshop.this.triggerEvent(17, i);
															}
															// Highlights the shelf that holds the sold product
															// for 5 steps; the per-step decay of shelfFlash
															// clears it.
															for(int j = 0; j <= aimArr[24]; j = j + 1){
																if(datasets[j] == actors[12][i]){
																	shelfFlash[j] = 5;
																	break;
																}
															}
															int anyStock = 0;
															for(int j = 0; j < aimArr[24] - 1; j = j + 1){
																if(productData[1][datasets[j]] > 0){
																	anyStock = 1;
																	break;
																}
															}
															if(anyStock == 0){
																indexBuffers[1] = 8;
																labelStrings[1] = labels[193];
															}
															indexBuffers[0] = 9;
															labelStrings[0] = productNames[actors[12][i]];
															indexBuffers[2] = 9;
															labelStrings[2] = actors[13][i] + afterStrings[actors[12][i]] + " " + gameshop.this.formatMoney(productData[12][actors[12][i]] * actors[13][i]);
														} else{
															indexBuffers[0] = 9;
															labelStrings[0] = labels[307 + actors[12][i] - 20];
															indexBuffers[2] = 9;
															int income = grid[2][actors[12][i] - 20] * actors[13][i];
															if(actors[12][i] - 20 == 6){
																labelStrings[2] = actors[13][i] + "\u56de\u5408" + gameshop.this.formatMoney(income);
															}
															if(actors[12][i] - 20 == 8){
																labelStrings[2] = actors[13][i] + "\u5f20" + gameshop.this.formatMoney(income);
															}
															if(actors[12][i] - 20 == 9){
																labelStrings[2] = actors[13][i] + "\u90e8" + gameshop.this.formatMoney(income);
															}
															gameshop.this.addFunds(income, 4);
															boxArr[0] = boxArr[0] + income;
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
										vecInts[14 + i] = actors[0][i] * 6 - actors[1][i] * 6 + 50 + actors[4][i];
										bombProjectiles[14 + i] = actors[0][i] * 3 + actors[1][i] * 3 + 19 + actors[5][i];
										// Any actor with code 15, passer-by or leaving customer,
										// is freed once x leaves -8..119 or y reaches 120.
										if(actors[9][i] == 15 && (vecInts[14 + i] < -8 || vecInts[14 + i] >= 120 || bombProjectiles[14 + i] >= 120)){
											actors[8][i] = 0;
										}
									}
									// handle the first pending event, if any
									int slot = 0;
									// Only the first pending entry in lightValues is handled per
									// step; the rest wait for later steps. caseIndex in the same
									// place carries the event's argument. Most handlers show
									// screen 15 with follow-up screen 24, and take altTimer from
									// itemCount after wrapText.
									while(slot < 5){
										if(lightValues[slot] <= 0){
											slot = slot + 1;
											continue;
										}
										if(lightValues[slot] == 1){
											gameshop.this.wrapText(labels[194] + playerName + labels[195]);
											altTimer = itemCount / 6 + 1;
											inputLock = 0;
											aimArr[27] = aimArr[27] + 3;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										// Event 2 offers each company with shares held
										// priceTable[4] at 3.0 to 4.4 percent of its price; for
										// example, a price of 2000 gives 60 to 88. The screen
										// opens only if at least one company qualified.
										if(lightValues[slot] == 2){
											altTimer = 0;
											for(int c = 0; c < arrowValue; c = c + 1){
												if(priceTable[0][c] > 0){
													priceTable[4][c] = areaTable[c][0] * (30 + Math.abs(random.nextInt() % 15)) / 1000;
													candidateList[altTimer++] = c;
												}
											}
											if(altTimer > 0){
												screen = 15;
												nextScreen = 27;
												messageId = 17;
												inputLock = 0;
											}
										}
										// Setting aimArr[7] stops the goal checks from raising
										// event 3 again.
										if(lightValues[slot] == 3){
											aimArr[7] = 1;
											screen = 15;
											nextScreen = 0;
											messageId = 30;
										}
										if(lightValues[slot] == 4){
											screen = 15;
											nextScreen = 29;
											messageId = 19;
											inventoryPage = 0;
										}
										// Event 5 sets ammo[6] to 1, so the end-of-day decrement
										// allows it again from the next day. It also takes 10 from
										// aimArr[9] and opens screen 8.
										if(lightValues[slot] == 5){
											gameshop.this.wrapText(productNames[caseIndex[slot]] + labels[196]);
											ammo[6] = 1;
											screen = 8;
											aimArr[9] = aimArr[9] - 10;
										}
										// Event 6 runs prepareMode and saveRecords, then shows the
										// closing text with units sold and net worth, cash plus
										// share value.
										if(lightValues[slot] == 6){
											gameshop.this.prepareMode(1);
											newGameFlag = 0;
											gameshop.this.saveRecords(1);
											int sharesValue = 0;
											for(int c = 0; c < arrowValue; c = c + 1){
												sharesValue = sharesValue + areaTable[c][0] * priceTable[0][c];
											}
											gameshop.this.wrapText("\u7b2c" + buffFlag + labels[200] + playerName + "\u603b\u5171\u9500\u552e\u4e86" + gameshop.this.formatMoney(aimArr[8]) + labels[201] + gameshop.this.formatMoney(aimArr[5] + sharesValue) + labels[202] + labels[199]);
											altTimer = itemCount / 5 + 1;
											inputLock = 0;
											screen = 32;
										}
										// Event 7 is disabled for good by -1. It adds 100 to
										// aimArr[9], 10 to aimArr[12] and five forced customers.
										if(lightValues[slot] == 7){
											ammo[0] = -1;
											aimArr[9] = aimArr[9] + 100;
											aimArr[12] = aimArr[12] + 10;
											int stockTotal = 0;
											for(int j = 0; j < aimArr[24] - 1; j = j + 1){
												stockTotal = stockTotal + productData[1][datasets[j]];
											}
											gameshop.this.wrapText(labels[203] + playerName + labels[204] + stockTotal + labels[205]);
											altTimer = itemCount / 6 + 1;
											inputLock = 0;
											aimArr[27] = aimArr[27] + 5;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										if(lightValues[slot] == 8){
											ammo[1] = -1;
											aimArr[9] = aimArr[9] + 50;
											aimArr[12] = aimArr[12] + 5;
											gameshop.this.wrapText(labels[206] + playerName + labels[207]);
											altTimer = itemCount / 6 + 1;
											inputLock = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										// Event 9 blocks itself for six days and takes 60 from
										// aimArr[9].
										if(lightValues[slot] == 9){
											ammo[2] = 6;
											aimArr[9] = aimArr[9] - 60;
											gameshop.this.wrapText(labels[208] + playerName + labels[209]);
											altTimer = itemCount / 6 + 1;
											inputLock = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										if(lightValues[slot] == 10){
											ammo[3] = -1;
											aimArr[12] = aimArr[12] + 4;
											gameshop.this.wrapText(playerName + "\u5051" + companyNames[caseIndex[slot]] + labels[210]);
											altTimer = itemCount / 6 + 1;
											inputLock = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										if(lightValues[slot] == 11){
											ammo[4] = -1;
											aimArr[9] = aimArr[9] + 40;
											aimArr[12] = aimArr[12] + 4;
											gameshop.this.wrapText(playerName + labels[211]);
											altTimer = itemCount / 6 + 1;
											inputLock = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										// The text grows at 300 and 1000 shares. At 1000 or more,
										// bonus stock is row 15 times shares / 900, then doubled:
										// 10 and 1000 give 11 * 2 = 22. It is capped to the room
										// left only when stocked, so the text can show more than
										// is added.
										if(lightValues[slot] == 12){
											String text = labels[212] + companyNames[productData[14][aimArr[19]]] + "\u80c6\u8bc6";
											if(priceTable[0][productData[14][aimArr[19]]] >= 300){
												text = text + productNames[aimArr[19]] + "\u7684";
											}
											text = text + labels[213];
											if(priceTable[0][productData[14][aimArr[19]]] >= 1000){
												int stockTotal = 0;
												for(int j = 0; j < aimArr[24] - 1; j = j + 1){
													stockTotal = stockTotal + productData[1][datasets[j]];
												}
												int bonusStock = productData[15][aimArr[19]] * priceTable[0][productData[14][aimArr[19]]] / 900 * 2;
												text = text + labels[214] + productNames[aimArr[19]] + labels[215] + bonusStock + labels[216];
												if(productData[9][aimArr[19]] == 1){
													if(stockTotal + bonusStock > byteValue){
														bonusStock = byteValue - stockTotal;
													}
													productData[1][aimArr[19]] = productData[1][aimArr[19]] + bonusStock;
												}
											}
											text = text + labels[217];
											gameshop.this.wrapText(text);
											altTimer = itemCount / 6 + 1;
											inputLock = 0;
											screen = 15;
											nextScreen = 34;
											messageId = 31;
										}
										// Event 13 applies the focus product's outcome from
										// aimArr[21]. Outcome 0 makes row 0 negative and sets
										// trend 6 or 4. Outcome 1 triples row 0 and sets trend 1.
										// Outcome 2 sets five times row 0, blocks reordering for
										// three days through row 5, and sets trend 2. aimArr[22]
										// of 4 then starts the morning decay.
										if(lightValues[slot] == 13){
											String text = companyNames[productData[14][aimArr[19]]] + "\u8936\u76b1" + productTexts[aimArr[19]][Math.abs(random.nextInt() % 2)] + productNames[aimArr[19]] + labels[218];
											if(aimArr[21] == 0){
												text = text + labels[219] + productNames[aimArr[19]] + labels[220] + productNames[aimArr[19]] + labels[221];
												productData[0][aimArr[19]] = -productData[15][aimArr[19]];
												if(Math.abs(random.nextInt() % 2) == 0){
													priceTable[2][productData[14][aimArr[19]]] = 6;
												} else{
													priceTable[2][productData[14][aimArr[19]]] = 4;
												}
											}
											if(aimArr[21] == 1){
												text = text + labels[222] + productNames[aimArr[19]] + labels[223];
												productData[0][aimArr[19]] = productData[15][aimArr[19]] * 3;
												productData[0][12] = productData[15][12] * 2;
												priceTable[2][productData[14][aimArr[19]]] = 1;
											}
											if(aimArr[21] == 2){
												text = text + labels[224] + productNames[aimArr[19]] + labels[225] + productNames[aimArr[19]] + labels[226];
												productData[0][aimArr[19]] = productData[15][aimArr[19]] * 5;
												productData[5][aimArr[19]] = 3;
												productData[0][12] = productData[15][12] * 25 / 10;
												priceTable[2][productData[14][aimArr[19]]] = 2;
											}
											aimArr[22] = 4;
											if(productData[9][aimArr[19]] == 1){
												aimArr[27] = aimArr[27] + 5;
											}
											gameshop.this.prepareMode(2);
											gameshop.this.wrapText(text);
											altTimer = itemCount / 6 + 1;
											inputLock = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										// Event 14 sets aimArr[14] to 0, 1 or 2 with chances 1/4,
										// 1/2 and 1/4; in July or August of year 1 it is forced to
										// 2. The value selects both the message and the seasonal
										// demand adjustment.
										if(lightValues[slot] == 14){
											int roll = Math.abs(random.nextInt() % 4);
											if(roll == 0){
												aimArr[14] = 0;
											} else if(roll >= 1 && roll <= 2){
												aimArr[14] = 1;
											} else{
												aimArr[14] = 2;
											}
											String text;
											if(aimArr[1] != 7 && aimArr[1] != 8){
												text = labels[228];
											} else{
												if(aimArr[0] == 1){
													aimArr[14] = 2;
												}
												text = labels[227];
											}
											text = text + labels[229];
											text = text + labels[230 + aimArr[14]];
											text = text + labels[233];
											gameshop.this.wrapText(text);
											altTimer = itemCount / 6 + 1;
											inputLock = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										// Event 15 blocks itself for 30 days and opens four days
										// of bulk-buy chances.
										if(lightValues[slot] == 15){
											ammo[5] = 30;
											aimArr[15] = 4;
											gameshop.this.wrapText(labels[45]);
											altTimer = itemCount / 6 + 1;
											inputLock = 0;
											screen = 15;
											nextScreen = 24;
											messageId = 16;
										}
										if(lightValues[slot] == 16){
											screen = 15;
											nextScreen = 0;
											messageId = 21;
										}
										if(lightValues[slot] == 17){
											itemIndex = actors[12][caseIndex[slot]];
											screen = 15;
											nextScreen = 0;
											messageId = 33;
										}
										// Event 18 raises row 18, lowering the unit cost by row
										// 22. Example: row 13 of 500 and row 22 of 20 at level 2
										// give 460. The text shows the level plus one.
										if(lightValues[slot] == 18){
											productData[18][caseIndex[slot]] = productData[18][caseIndex[slot]] + 1;
											productData[19][caseIndex[slot]] = 0;
											gameshop.this.wrapText(productNames[caseIndex[slot]] + labels[148] + (productData[18][caseIndex[slot]] + 1) + labels[149] + labels[150] + productData[22][caseIndex[slot]] + "\u5143\u3002");
											screen = 35;
										}
										// The entry is cleared after afterEvent runs, and break
										// ends the loop, so one event at most is handled per step.
										gameshop.this.afterEvent();
										lightValues[slot] = 0;
										break;
									}
									for(int j = 0; j < aimArr[24] - 1; j = j + 1){
										if(shelfFlash[j] > 0){
											shelfFlash[j] = shelfFlash[j] - 1;
										}
									}
									for(int j = 0; j < 3; j = j + 1){
										if(indexBuffers[j] > 0){
											indexBuffers[j] = indexBuffers[j] - 1;
										}
									}
									// aimArr[9] is kept within 0..1000 and aimArr[12] within
									// 0..100 after every step, whatever the events and sales above
									// added.
									if(aimArr[9] < 0){
										aimArr[9] = 0;
									}
									if(aimArr[9] > 1000){
										aimArr[9] = 1000;
									}
									if(aimArr[12] < 0){
										aimArr[12] = 0;
									}
									if(aimArr[12] > 100){
										aimArr[12] = 100;
									}
								}
								// On these message screens, counter restarts at 50 each time it
								// runs out and sets specialBonusTicks to 6.
								if(screen == 8 || screen == 24 || (screen == 15 && (messageId == 16 || messageId == 17 || messageId == 28 || messageId == 31 || messageId == 21 || messageId == 33)) || screen == 27 || screen == 34 || screen == 35){
									counter = counter - 1;
									if(counter <= 0){
										counter = 50;
										specialBonusTicks = 6;
									}
								}
								// detect shelf highlights that changed since the last draw
								int changed = 0;
								// Checks the six visible shelf rows from listOffset, skipping
								// negative entries and stopping at 99. A repaint is asked for only
								// if a highlight differs from shelfFlashShown.
								if(screen == 0 && (category == 1 || category == 2)){
									for(int j = 0; j <= 5; j = j + 1){
										if(datasets[listOffset + j] >= 0){
											if(datasets[listOffset + j] == 99){
												break;
											}
											if(shelfFlashShown[j] != shelfFlash[listOffset + j]){
												changed = 1;
											}
										}
									}
								}
								if(screen == 15 && messageId == 27 && pageTicks <= 10){
									pageTicks = pageTicks + 1;
								}
								// Asks for a repaint only when the main view is idle, the screen
								// changed since lastScreen, a message page is still within its
								// first ten steps, or a shelf highlight changed.
								if((screen == 0 && subState == 0 && category == 0) || (screen != lastScreen) || (screen == 15 && messageId == 27 && pageTicks <= 10) || (screen == 0 && (category == 1 || category == 2) && changed == 1)){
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
						// comboFlag is a one-shot repaint request, cleared once served.
						if(comboFlag == 1){
							GameCanvas.this.repaint();
							comboFlag = 0;
						}
					} catch(Exception e){
						;
					}
				}
			}
		}
	}
	
	/**
	 * Controllable subtype with no members of its own.
	 */
	public interface PlayerControl extends Controllable{}
	
	static int counter;
	static int lastScreen;
	static String[] labelStrings;
	static int[] indexBuffers;
	static int itemIndex;
	/**
	 * Pending event codes; each nonzero entry is handled once by the event loop and then set to 0.
	 */
	static int[] lightValues;
	static int[] caseIndex;
	static int pageTicks;
	static int inputLock;
	static int inventoryPage;
	static int gcCounter;
	static int buffFlag;
	static int eventThreshold;
	static int specialFroamValue;
	static int camX;
	/**
	 * Actor table indexed [field][slot]. Rows 0-1 are the grid cell, 2-3 the target, 4-5 pixel
	 * offsets, 6 the heading, 7 the facing, 8 the active flag, 9 the destination code, 10 the
	 * dwell steps, 11 the variant, 12 the item, 13 the quantity and 14 the spawn cooldown.
	 */
	static int[][] actors;
	static int redClimaxFlag;
	static int specialFlag;
	/**
	 * Shared counters; indices 0-3 are year, month, day and hour, advanced by the clock in
	 * RedrawTask.
	 */
	static int[] aimArr;
	static int climaxActive;
	/**
	 * Per-company rows: 0 shares held, 2 trend, 3 re-roll counter, 4 dividend offer and 5
	 * reference price for the bands.
	 */
	static int[][] priceTable;
	static int arrowValue;
	static String[] companyNames;
	/**
	 * areaTable[company][0] is the current share price and [1..10] the daily history.
	 */
	static int[][] areaTable;
	static int[] shelfSpots;
	static int specialBonusTicks;
	static int[] candidateList;
	static int altTimer;
	static int newGameFlag;
	static int category;
	static int recordTab;
	static int scrollOffset;
	static int messageId;
	static int screen;
	static int nextScreen;
	static int subState;
	/**
	 * Per-event cooldowns in days: 0 allows the event, a positive value waits, and -1 disables it.
	 */
	static int[] ammo;
	static int itemCount;
	static int[] vecInts;
	static int[] bombProjectiles;
	/**
	 * Checkout line of 8 actor slots in arrival order, with -1 for free places.
	 */
	static int[] checkoutQueue;
	static Random random;
	static int[][] adCosts;
	static String playerName;
	static int[] flagArr;
	static int comboFlag;
	static int[] levelCaps;
	/**
	 * Product table indexed [attribute][product]. Among others, row 1 is stock, 2 reserved units,
	 * 3 order countdown, 4 ordered quantity, 10 monthly sales, 12 sale price and 13 base cost.
	 */
	static int[][] productData;
	static int productCount;
	static String[] productNames;
	static String[][] productTexts;
	static int[] amountArr;
	static int delayTimer;
	static String[] afterStrings;
	static int[][] grid;
	static int[] bulletCount;
	static int index;
	static int[][] bombTable;
	static int[] bombCounts;
	static int byteValue;
	static String[] labels;
	static int[][] boardCells;
	/**
	 * Income history of three days, with index 0 for today.
	 */
	static int[] boxArr;
	static int comboCounter;
	static int listOffset;
	/**
	 * Product index on each shelf position; positions 0 to aimArr[24]-2 count as shelves, and 99
	 * ends the list in the visible scan.
	 */
	static int[] datasets;
	static int activeZoneIndex;
	static int[] shelfFlashShown;
	/**
	 * Highlight countdown for each shelf position, compared against shelfFlashShown to decide
	 * repaints.
	 */
	static int[] shelfFlash;
	static int commitScore;
	/**
	 * Opening-timer state: altIndex counts task runs in the opening block, and lastTick with
	 * deltaTick measure wall time between runs.
	 */
	int altIndex;
	long elapsedMillis;
	long lastTick;
	long lastTime4;
	long deltaTick;
	static Image backgroundImage;
	static String doText;
	public static Image backgroundImage2;
	public boolean dirtyFlagA;
	public boolean dirtyFlagB;
	/**
	 * Set by the opening block so that it runs only once.
	 */
	public boolean bonusOn;
}
