/*
 * Runs a world simulation one frame at a time and routes player actions in one of three ways. With
 * a sender set, actions go to it unapplied; with only primaryChannel set, each is queued two
 * frames ahead and also passed to that channel; with neither, it is applied at once. advance first
 * applies the queued actions that are due, then runs the requested number of world steps and moves
 * the frame on by one. requestResync marks the sync as broken, clears both queues and, when a
 * sender exists, asks it for the world. The accessors at the end expose the same state under the
 * names a Kotlin loop uses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Holds no locks: dispatch, advance and the accessors all read and write the public fields in
 * place.
 */
public final class LockstepSync {

	/**
	 * The simulation state that every applied action and every step changes; the constructor
	 * rejects null.
	 */
	public WorldMap world;

	/**
	 * Takes plain text log lines; the constructor sets it, and requestResync writes to it.
	 */
	public Command fallbackSink;

	/**
	 * When non-null, dispatch hands every action to it and applies nothing locally, and
	 * requestResync sends it a WorldRequest; setSender assigns it.
	 */
	public Command primarySink;

	/**
	 * Used only while primarySink is null: each action's FrameMarker is queued here and then
	 * passed to this channel.
	 */
	public Command primaryChannel;

	/** Where a host sends the frames its steps make; null when nobody plays along. */
	public Command onFrame;

	/**
	 * FrameMarkers in insertion order; advance pops from the head only while the head's time is at
	 * or below currentTick, so a head that is not yet due holds back every marker behind it.
	 */
	public final FrameQueue pendingQueue = new FrameQueue();

	/**
	 * Cleared on resync and exposed through getRemoteFrames; nothing else in this class reads it.
	 */
	public final FrameQueue deferredQueue = new FrameQueue();

	/**
	 * Set by requestResync; only setDesynced clears it.
	 */
	public boolean outOfStep;

	/**
	 * Goes up by one per advance call, however many steps that call runs.
	 */
	public long currentTick;

	/**
	 * Counts each action handed to world.applyCommand, including those that throw, plus the step
	 * count of every advance call.
	 */
	public long executedCount;

	/** Finds the packs a world sent by the host needs; null takes the base pack alone. */
	public Command packResolver;

	public LockstepSync(WorldMap worldMap) {
		if (worldMap == null) {
			// Throwing null raises a NullPointerException, so a null world fails here instead of
			// at the first step.
			throw null;
		}
		this.world = worldMap;
		this.fallbackSink = new LogSink((byte) 0);
	}

	public final void requestResync(String str) {
		// Both queues are emptied, so no action or frame queued before the request is applied
		// later.
		this.outOfStep = true;
		this.fallbackSink.invoke("Out of step, asking for the world again: ".concat(str));
		this.deferredQueue.clear();
		this.pendingQueue.clear();
		Command command = this.primarySink;
		if (command != null) {
			// Without a sender the request goes nowhere; only the flag and the log line remain.
			command.invoke(WorldRequest.INSTANCE);
		}
	}

	public final void dispatch(Action action) {
		Command command = this.primarySink;
		if (command != null) {
			command.invoke(new Request2(action));
			return;
		}
		Command packFinder = this.primaryChannel;
		if (packFinder == null) {
			// Counted before the apply, so an action that throws still adds to executedCount.
			this.executedCount++;
			try {
				this.world.applyCommand(action);
				return;
			} catch (RuntimeException unused) {
				return;
			}
		}
		// scheduled two ticks ahead of the current one
		FrameMarker frameMarker = new FrameMarker(this.currentTick + 2L, action);
		// Queued locally before the channel sees it, so the local queue holds the marker even if
		// the channel call throws.
		this.pendingQueue.addLast(frameMarker);
		packFinder.invoke(frameMarker);
	}

	public final void advance(int i) {
		// apply every queued command that is due by the current tick
		while (true) {
			FrameQueue queue = this.pendingQueue;
			if (queue.isEmpty()) {
				break;
			}
			if (queue.isEmpty()) {
				Failures.noSuchElement("ArrayDeque is empty.");
				return;
			}
			// Peeks at the head through the backing array without removing it; a marker that is
			// not yet due ends the drain.
			if (((FrameMarker) queue.elements[queue.head]).time > this.currentTick) {
				break;
			}
			Action command = ((FrameMarker) queue.removeFirst()).action;
			this.executedCount++;
			try {
				this.world.applyCommand(command);
			} catch (RuntimeException unused) {
			}
		}
		// With a step count of zero, only the due actions are applied and the frame still moves
		// on.
		for (int step = 0; step < i; step++) {
			WorldMap world = this.world;
			ArrayList consists = world.provinces;
			// In editor mode no step changes the world, yet the step count is still added to
			// executedCount at the end.
			if (!world.editorMode) {
				// Raised first, so every timestamp and modulo check in this step sees the new
				// tick.
				world.tickCounter++;
				HashMap stateA = world.stationIndex;
				ArrayList caravans = world.caravans;
				if (world.wasDirty) {
					WorldMaintenance.rebuildDirty(world);
				}
				// The passes below walk this snapshot, while a finished removal writes null into
				// the live provinces list.
				ArrayList snapshot = ListUtils.toArrayList(consists);
				int size = snapshot.size();
				for (int index = 0; index < size; index++) {
					TrainConsist consist = (TrainConsist) snapshot.get(index);
					// A consist in its depot that is not stopped is handed to releaseRemoved
					// before any path search.
					if (consist.inDepot && !consist.isStopped) {
						TrainLogic.releaseRemoved(world, consist);
					}
				}
				ArrayList waiting = new ArrayList();
				int size2 = snapshot.size();
				for (int index = 0; index < size2; index++) {
					TrainConsist consist = (TrainConsist) snapshot.get(index);
					// A consist needs a path only if all of these hold: it is outside a depot, not
					// stopped, has no saved path, its retry timestamp is due, its target is not
					// -2, it is not waiting and it is not following another train.
					if (!consist.inDepot && !consist.isStopped && consist.savedPath == null && world.tickCounter >= consist.timeStamp && consist.currentTargetId() != -2 && consist.waitTicks == 0 && consist.followTarget < 0) {
						waiting.add(consist);
					}
				}
				// Slot n of matches belongs to entry n of waiting. The search fills the slots
				// through ParallelRunner, and the results are then applied one by one in list
				// order, so world changes stay in a fixed order.
				NodeMatch[] matches = new NodeMatch[waiting.size()];
				int poolSize = ParallelRunner.poolSize;
				ParallelRunner.run(waiting.size(), new PathSearchTask(matches, world, waiting, (byte) 2));
				int matchIndex = 0;
				for (Object obj : waiting) {
					int nextMatch = matchIndex + 1;
					TrainConsist consist = (TrainConsist) obj;
					NodeMatch match = matches[matchIndex];
					int pending;
					// No path found while the target is still the station last served: every order
					// pointing at that station is skipped, trying up to one full round of orders,
					// and then the marker and retry timestamp are cleared.
					if (match == null && (pending = consist.lastStation) >= 0 && pending == consist.currentTargetId()) {
						int orderCount = consist.orderQueue.size();
						for (int k = 0; k < orderCount; k++) {
							if (consist.currentTargetId() == consist.lastStation) {
								TrainLogic.advanceOrder(world, consist);
							}
						}
						consist.lastStation = -1;
						consist.timeStamp = 0L;
					} else if (match == null && TrainLogic.hasPendingOrder(world, consist)) {
						TrainLogic.advanceOrder(world, consist);
						TrainLogic.clearPath(world, consist);
						consist.timeStamp = TrainLogic.hasPendingOrder(world, consist) ? world.tickCounter + 64L : 0L;
					} else if (match == null) {
						// A consist bound for service that finds no path drops both service flags
						// and waits 1920 ticks before it may be replaced again; any other case
						// retries in 64 ticks.
						if (consist.needsService && consist.replacementQueued) {
							consist.needsService = false;
							consist.replacementQueued = false;
							consist.nextReplacementTick = world.tickCounter + 1920L;
						} else {
							consist.timeStamp = world.tickCounter + 64L;
						}
						TrainLogic.clearPath(world, consist);
					} else {
						int[] path = match.path;
						if (VehicleRules.tracksZone(world, consist)) {
							// A track value shifted right by six gives its cell index, as
							// everywhere in this method; the cell of the path's first set bit
							// picks the zone from depotIndex.
							Integer zone = (Integer) world.depotIndex.get(Bits.firstSetIndex(path) >>> 6);
							if (zone != null) {
								consist.zoneId = zone.intValue();
							}
						}
						// Storing a path is what keeps this consist out of the waiting list on
						// later steps, until clearPath removes it.
						consist.savedPath = path;
						consist.savedIndex = 0;
						consist.stepIndex = match.stepIndex;
						if (match.forceSet) {
							consist.stopRequested = true;
						}
					}
					matchIndex = nextMatch;
				}
				int size3 = snapshot.size();
				for (int index = 0; index < size3; index++) {
					TrainConsist consist = (TrainConsist) snapshot.get(index);
					// lastStation stays set only while one of the occupied cells maps to that
					// station in stationIndex; once no cell matches, it becomes -1.
					if (consist.lastStation >= 0) {
						int[] cells = consist.occupiedCells;
						int length = cells.length;
						int cellIndex = 0;
						while (true) {
							if (cellIndex >= length) {
								consist.lastStation = -1;
								break;
							}
							int cell = cells[cellIndex];
							if (cell >= 0) {
								Integer holder = (Integer) stateA.get(cell);
								int target = consist.lastStation;
								if (holder != null && holder.intValue() == target) {
									break;
								}
							}
							cellIndex++;
						}
					}
					if (!consist.inDepot) {
						int countdown = consist.removalCountdown;
						ArrayList track = consist.segments;
						// trainId is used as this consist's slot in provinces, which the removal
						// below sets to null.
						int consistIndex = consist.trainId;
						// A positive removalCountdown drops by one per step. When it reaches zero,
						// supply entries held by this train are removed, its track cleared, it is
						// marked in depot and detached, the map is marked dirty, its slot is set
						// to null and its value is credited.
						if (countdown > 0) {
							countdown--;
							consist.removalCountdown = countdown;
							if (countdown == 0) {
								Set entries = world.supplyLevels.entrySet();
								Iterator entryIterator = entries.iterator();
								while (entryIterator.hasNext()) {
									Map.Entry entry = (Map.Entry) entryIterator.next();
									Integer value = (Integer) entry.getValue();
									if (value == null || value.intValue() != consistIndex) {
										continue;
									}
									// Removing through the iterator avoids the
									// ConcurrentModificationException that changing the map
									// directly during iteration would throw.
									entryIterator.remove();
								}
								track.clear();
								consist.inDepot = true;
								TrainLogic.detach(world, consist);
								world.mapDirty = true;
								consists.set(consistIndex, null);
								Ledger.credit(world, consist.lengthMeters, 0, consist.value);
							}
						} else {
							// isWaiting and brakeReason are reset each step and set again only by
							// the branches that find a reason; the old isWaiting value is kept for
							// the breakdown branch.
							boolean wasStopped = consist.isWaiting;
							ArrayList orderList = consist.orderQueue;
							consist.isWaiting = false;
							consist.brakeReason = 0;
							// followTicks only grows while following; when it reaches 512,
							// following is dropped and the path and timestamp are reset for a
							// fresh search.
							if (consist.followTarget >= 0 && ++consist.followTicks >= 512) {
								consist.followTarget = -1;
								consist.stuckTicks = 0;
								TrainLogic.clearPath(world, consist);
								consist.timeStamp = 0L;
							}
							int power = consist.waitTicks;
							// The labelled block lets the loading branch end this step's movement
							// with a break.
							powerPhase: {
								// Arrival work runs only on the step when waitTicks goes from 1 to
								// 0.
								if (power > 0) {
									power--;
									consist.waitTicks = power;
									if (power == 0) {
										int orderIndex = consist.order;
										int orderCount = orderList.size();
										// Clamping the count to 1 avoids a modulo by zero on an
										// empty order list; a missing entry then reads as order 0.
										if (orderCount < 1) {
											orderCount = 1;
										}
										Integer orderValue = (Integer) ListUtils.getOrNull(orderIndex % orderCount, orderList);
										int order = orderValue != null ? orderValue.intValue() : 0;
										// the top bit of an order marks that it has no station
										int noStation = order & 0x80000000;
										CellInfo cellInfo = (CellInfo) ListUtils.getOrNull(noStation != 0 ? -1 : order & 0xffff, caravans);
										boolean replace;
										// Replacement is considered only when no service is
										// pending, the next replacement tick has passed and
										// isActive holds for this consist.
										if (!consist.needsService && (world.tickCounter >= consist.nextReplacementTick && VehicleRules.isActive(consist.lengthMeters, 0, world))) {
											boolean autoReplace = consist.autoRenew;
											// A successful tryReplace settles the question;
											// otherwise the automatic rule below decides.
											if (!EntityRules.tryReplace(consist.replacementTarget, consist, world, autoReplace)) {
												boolean canReplace = TrainLogic.canAutoReplace(world, consist);
												boolean autoReplaceEnabled = consist.autoRenew;
												int modelId = consist.modelId;
												long price = consist.price;
												// An auto-renewing consist at least 30 date units
												// past its purchase qualifies if canAutoReplace
												// holds and either an AI company owns it or its
												// model is no longer offered.
												if (autoReplaceEnabled && (world.currentDate() - consist.purchaseDate() >= 30 && canReplace)
														&& (CompanyRules.isAiCompany(world, consist.companyIndex()) || !Market.isModelAvailable(world, modelId, consist.modelVariant(), price))) {
													ArrayList companies = world.companies;
													StreamState company = (StreamState) ListUtils.getOrNull(consist.companyIndex(), companies);
													if (company != null) {
														// The purchase date is reset before the money check,
														// so a failed check still waits another 30 date
														// units before the next try.
														consist.setPurchaseDate(world.currentDate());
														// The net cost is the new price minus the resale
														// value. Example: cash 5000, price 3000 and resale
														// 1000 leave 3000; with minimumCash 2000 the
														// replacement goes ahead, but with 3500 it does not
														// and noFunds is reported.
														if (company.baseTime - (Finance.priceOf(world, consist.modelIndex()) - VehicleRules.resaleValue(world, consist)) >= company.minimumCash) {
															replace = true;
														} else {
															TrainLogic.reportNoFunds(0, consist, world);
															replace = false;
														}
													} else {
														replace = false;
													}
												} else {
													replace = false;
												}
											} else {
												replace = true;
											}
										} else {
											replace = false;
										}
										// A station order that is not yet met, when no replacement
										// is due, keeps the consist loading instead of leaving.
										if (cellInfo != null && !TrainLogic.isOrderSatisfied(order, consist) && !replace) {
											int loadTime = Stations.loadingTime(world, consist, cellInfo);
											// Checked again after loadingTime runs, as that call
											// may have changed the load. Still unmet: wait 32
											// ticks more than the loading time; met but with time
											// left: wait only that time.
											if (!TrainLogic.isOrderSatisfied(order, consist)) {
												loadTime += 32;
												consist.waitTicks = loadTime;
												break powerPhase;
											}
											if (loadTime > 0) {
												consist.waitTicks = loadTime;
												break powerPhase;
											}
										}
										// handleArrival returning false moves on to the next
										// order.
										if (!Stations.handleArrival(world, consist, replace)) {
											TrainLogic.advanceOrder(world, consist);
											TrainLogic.clearPath(world, consist);
											int targetId;
											if (noStation != 0) {
												targetId = -1;
											} else {
												targetId = order & 0xffff;
											}
											// lastStation keeps the station only if, after the
											// order advances, the consist still targets it, the
											// next order names a station without bit 28, and that
											// station is not a waypoint; every other case stores
											// -1.
											if (targetId >= 0 && consist.currentTargetId() == targetId) {
												Integer nextOrder = consist.nextOrder();
												if (nextOrder != null) {
													int nextValue = nextOrder.intValue();
													int nextStation;
													if ((nextValue & 0x80000000) != 0) {
														nextStation = -1;
													} else {
														nextStation = nextValue & 0xffff;
													}
													if (nextStation >= 0 && (nextValue & 0x10000000) == 0) {
														CellInfo nextInfo = (CellInfo) ListUtils.getOrNull(nextStation, caravans);
														if (nextInfo != null && nextInfo.isWaypoint) {
															targetId = -1;
														}
													} else {
														targetId = -1;
													}
												} else {
													targetId = -1;
												}
											} else {
												targetId = -1;
											}
											consist.lastStation = targetId;
											if (replace) {
												Number pendingOrder = consist.nextOrder();
												// Integer.MIN_VALUE is 0x80000000, so service is
												// skipped only when the next order has the top bit
												// set and bit 28 clear; in every other case the
												// consist is marked for service and its path and
												// follow are dropped.
												if (pendingOrder == null || (pendingOrder.intValue() & 0x90000000) != Integer.MIN_VALUE) {
													consist.needsService = true;
													consist.replacementQueued = true;
													TrainLogic.clearPath(world, consist);
													consist.followTarget = -1;
												}
											}
										}
									}
								} else {
									// While broken down the consist slows by its acceleration each
									// step and coasts. Once stopped it tries a station, then a
									// depot, and entering either ends the breakdown.
									int braking = consist.breakdownTicks;
									if (braking > 0) {
										braking--;
										consist.breakdownTicks = braking;
										// isWaiting survives only if it was already set and the
										// consist is standing still.
										consist.isWaiting = wasStopped && consist.speed == 0;
										int newSpeed = consist.speed - Dynamics.accelerationOf(consist);
										if (newSpeed < 0) {
											newSpeed = 0;
										}
										consist.speed = newSpeed;
										if (newSpeed > 0) {
											// Movement is speed / 16 blocks per step: speed 40
											// moves 2 blocks, and any speed below 16 moves none.
											TrainLogic.moveForward(world, consist, newSpeed / 16, ((Number) TrainLogic.nextBlock(world, consist).first).intValue());
										} else if (TrainLogic.canEnterStation(world, consist)) {
											consist.breakdownTicks = 0;
											TrainLogic.enterStation(world, consist);
										} else if (TrainLogic.canEnterDepot(world, consist)) {
											consist.breakdownTicks = 0;
											TrainLogic.enterDepot(world, consist);
										}
									} else if (!consist.isStopped && consist.currentTargetId() != -2) {
										// A requested stop brakes by the acceleration each step
										// and calls completeStop once speed reaches zero.
										if (consist.stopRequested) {
											int speed = consist.speed;
											if (speed > 0) {
												int newSpeed = speed - Dynamics.accelerationOf(consist);
												if (newSpeed < 0) {
													newSpeed = 0;
												}
												consist.speed = newSpeed;
												TrainLogic.moveForward(world, consist, newSpeed / 16, ((Number) TrainLogic.nextBlock(world, consist).first).intValue());
											} else {
												TrainLogic.completeStop(world, consist);
											}
										} else {
											int follow = consist.followTarget;
											// A follower without a path stands still and checks
											// its leader only on ticks divisible by 8.
											if (follow >= 0 && consist.savedPath == null) {
												consist.speed = 0;
												if (world.tickCounter % 8L == 0L) {
													TrainConsist leader = (TrainConsist) ListUtils.getOrNull(follow, consists);
													followCheck: {
														// A leader that is gone, in a depot or being removed
														// ends the follow at once.
														if (leader != null && !leader.inDepot && leader.removalCountdown <= 0) {
															// If the leader has a path, is stopped or is
															// waiting, the follower searches its own path. It
															// keeps following only if that path crosses a cell
															// the leader holds; a missing path or no crossing
															// ends the follow.
															if (leader.savedPath != null || leader.isStopped || leader.waitTicks != 0) {
																NodeMatch followPath = Pathing.findFollowPath(world, consist);
																if (followPath != null) {
																	HashSet leaderCells = TrainLogic.cellsOf(world, leader);
																	int[] path = followPath.path;
																	for (int cell : path) {
																		if (leaderCells.contains(TrackGrid.cellOf(cell))) {
																			break followCheck;
																		}
																	}
																	consist.followTarget = -1;
																	consist.timeStamp = 0L;
																} else {
																	consist.followTarget = -1;
																	consist.timeStamp = 0L;
																}
															}
														} else {
															consist.followTarget = -1;
															consist.timeStamp = 0L;
														}
													}
												}
											} else {
												// Normal running: each step computes every speed
												// cap, takes the lowest, and moves.
												boolean dropFollow = TrainLogic.shouldDropFollow(world, consist);
												DistanceField field = world.distanceField;
												if (dropFollow) {
													TrainLogic.clearPath(world, consist);
													consist.followTarget = -1;
												}
												int orderIndex = consist.order;
												int orderCount = orderList.size();
												if (orderCount < 1) {
													orderCount = 1;
												}
												Integer orderValue = (Integer) ListUtils.getOrNull(orderIndex % orderCount, orderList);
												int order = orderValue != null ? orderValue.intValue() : 0;
												waypointCheck: {
													// Orders with bit 28 set, or whose station is a
													// waypoint, are treated as passed on reaching the
													// station's cell. The consist runs arrival work
													// there, moves to the next order and drops its path
													// without stopping.
													if ((order & 0x10000000) == 0) {
														CellInfo cellInfo = (CellInfo) ListUtils.getOrNull((order & 0x80000000) != 0 ? -1 : order & 0xffff, caravans);
														if (cellInfo == null || !cellInfo.isWaypoint) {
															break waypointCheck;
														}
													}
													Integer holder = (Integer) stateA.get(((Number) ListUtils.last(track)).intValue() >>> 6);
													int station = (order & 0x80000000) != 0 ? -1 : order & 0xffff;
													if (holder != null && holder.intValue() == station) {
														Industries.arriveAtWaypoint(world, consist);
														TrainLogic.advanceOrder(world, consist);
														TrainLogic.clearPath(world, consist);
														consist.followTarget = -1;
													}
												}
												int headCell = ((Number) ListUtils.last(track)).intValue() >>> 6;
												TrackPiece piece = TrackGrid.trackPieceAt(world, ((Number) ListUtils.last(track)).intValue());
												// Only track that is not covered, used by a
												// non-maglev consist, feels the weather.
												boolean exposed = !(piece != null && piece.covered || consist.isMaglev);
												// percentage of traction left under the current weather
												int weatherFactor;
												weather: {
													// Traction percent for exposed non-high-speed
													// consists: direction above 2 gives 60; climate 4
													// with gust at least 40 and a matching tile in the
													// 3x3 cells around gives 55; otherwise strength
													// above 5 gives 75, gust at least 40 gives 80, and
													// anything else 100.
													if (exposed && !consist.isHighSpeed) {
														int strength = field.strengths[headCell] & 0xff;
														int direction = field.directions[headCell] & 0xff;
														int gust = field.gusts[headCell] & 0xff;
														if (direction > 2) {
															weatherFactor = 60;
														} else {
															if (gust >= 40 && world.climate() == 4) {
																int width = world.settings.width;
																int cellX = headCell % width;
																int cellY = headCell / width;
																// Covers the head cell and its eight neighbours;
																// inBounds keeps map-edge cells from indexing
																// outside the tile array.
																for (int dy = -1; dy < 2; dy++) {
																	for (int dx = -1; dx < 2; dx++) {
																		int nx = cellX + dx;
																		int ny = cellY + dy;
																		if (world.inBounds(nx, ny)) {
																			byte tile = world.tileFlags[world.indexOf(nx, ny)];
																			int mask = TileFlags.mask;
																			if ((tile & 3) > 0) {
																				int tileKind = tile >> 2;
																				if (3 <= tileKind && tileKind < 6) {
																					weatherFactor = 55;
																					break weather;
																				}
																			}
																		}
																	}
																}
															}
															if (strength > 5) {
																weatherFactor = 75;
															} else if (gust >= 40) {
																weatherFactor = 80;
															} else {
																weatherFactor = 100;
															}
														}
													} else {
														weatherFactor = 100;
													}
												}
												int acceleration = Dynamics.accelerationOf(consist);
												// Weather removes at most half the acceleration:
												// with weatherFactor 60 and acceleration 20, gain is
												// (30 + 50) * 20 / 100 = 16.
												int gain = (weatherFactor / 2 + 50) * acceleration / 100;
												PathEstimator estimator = world.randomSource;
												int speed = consist.speed;
												boolean highSpeed = consist.isHighSpeed;
												boolean maglev = consist.isMaglev;
												// The estimator is one object on the world shared by
												// every consist, so each field is reset here before
												// scanAhead fills bestCost and bestChoice.
												estimator.start = speed;
												estimator.offset = gain;
												estimator.maxSpeed = maglev ? 150 : highSpeed ? 160 : 60;
												int defaultSpeed = 300;
												if (!maglev && !highSpeed) {
													defaultSpeed = 100;
												}
												estimator.defaultSpeed = defaultSpeed;
												estimator.bestCost = Integer.MAX_VALUE;
												estimator.bestChoice = 0;
												estimator.lastIndex = -1;
												estimator.count = 0;
												Pair2 scan = TrainLogic.scanAhead(world, consist, gain, estimator);
												int freeBlocks = ((Number) scan.first).intValue();
												BlockReason reason = (BlockReason) scan.second;
												// The braking cap grows with the free blocks found
												// ahead and with gain.
												int brakingLimit = (int) TrainLogic.scaleDistance(freeBlocks * (gain * 32L));
												boolean inclined = TrackGrid.isInclined(world, ((Number) ListUtils.last(track)).intValue());
												int limit = EntityRules.limitSpeed((inclined ? consist.inclineSpeed : consist.levelSpeed) * 65536 / 2700, consist, world);
												int currentSpeed = consist.speed;
												// A consist already above its limit may only lose
												// gain per step. Example: speed 100, limit 80 and
												// gain 16 give a limit of 84.
												if (currentSpeed > limit) {
													limit = Math.max(limit, currentSpeed - gain);
												}
												int baseSpeed = consist.speed;
												long mass = VehicleRules.totalMass(consist);
												// The floor of 150 keeps the per-unit power term
												// finite at low or zero speed.
												long speedFactor = consist.speed * 1144L / 1000L;
												if (speedFactor < 150L) {
													speedFactor = 150L;
												}
												long force = 0L;
												for (int unit : consist.wagonIds) {
													Area area = consist.network.getAreaAt(unit);
													// Each unit adds the smaller of its weather-scaled
													// base term and its cost term divided by
													// speedFactor, so the cost term falls as speed
													// rises.
													force = Math.min(weatherFactor * (area.baseSize * 1000L) / 100L, area.computeCost(inclined) * 74570L / speedFactor) + force;
												}
												long netForce = force - VehicleRules.resistance(consist.speed, mass);
												long gravity = 981L * mass / 100L * 15L / 1000L;
												// upper 32 bits: segment index, lower 32 bits: offset within it
												long segment = consist.findSegment(consist.totalCapacity);
												int segmentIndex = (int) (segment >> 32);
												long heightDiff;
												if (segmentIndex >= 0 && !track.isEmpty()) {
													long headHeight = VehicleRules.heightAt(((Number) ListUtils.last(track)).intValue(), consist.offsetBase, world);
													Object tailCell = track.get(segmentIndex);
													heightDiff = headHeight - VehicleRules.heightAt(((Number) tailCell).intValue(), (int) (segment & 0xffffffffL), world);
												} else {
													heightDiff = 0L;
												}
												long slopeForce = gravity * heightDiff;
												int length = consist.totalCapacity;
												// Both clamps keep the divisions below from dividing
												// by zero for an empty or massless consist.
												if (length < 1) {
													length = 1;
												}
												long scaled = (netForce - slopeForce / length) * 874L;
												long divisor = 21L * mass / 20L * 10L;
												if (divisor < 1L) {
													divisor = 1L;
												}
												// The floor lets a slow consist gain at least 4 per
												// step, whatever the net force: from 0 it aims for
												// 5, and the floor stops rising at 73.
												int target = Math.max(baseSpeed + (int) (scaled / divisor), Math.min(73, Math.max(consist.speed, 1) + 4));
												int roadLimit;
												// The road limit applies only when the head is on
												// level 0; -1 means there is no limit and topSpeed
												// is used.
												if (TrainLogic.levelOf(((Number) ListUtils.last(track)).intValue()) == 0) {
													roadLimit = Roads.speedLimitAt(world, headCell);
												} else {
													roadLimit = -1;
												}
												int roadSpeed = roadLimit < 0 ? consist.topSpeed() : roadLimit * 65536 / 2700;
												int snowSpeed;
												if (exposed) {
													if (consist.tractionType != 0) {
														snowSpeed = consist.topSpeed();
													} else {
														// Above a depth of 25, each point of snow removes 2
														// percent of top speed, down to a floor of 25
														// percent: depth 50 leaves 50 percent. Consists with
														// a traction type other than 0 ignore snow.
														int snow = field.strengths[headCell] & 0xff;
														if (snow < 25) {
															snowSpeed = consist.topSpeed();
														} else {
															int top = consist.topSpeed();
															snow -= 25;
															snowSpeed = Math.max(25, 100 - snow * 2) * top / 100;
														}
													}
												} else {
													snowSpeed = consist.topSpeed();
												}
												int capped = Math.min(target, snowSpeed);
												int trackSpeed;
												// Track class limits apply only to consists that are
												// neither high-speed nor maglev; if no piece is
												// found at the head, the piece index is tried, and
												// failing both, topSpeed is used.
												if (!consist.isHighSpeed && !consist.isMaglev) {
													TrackPiece trackPiece = TrackGrid.trackPieceAt(world, ((Number) ListUtils.last(track)).intValue());
													if (trackPiece == null) {
														ArrayList pieces = world.trackPieces;
														Integer pieceIndex = (Integer) world.trackPieceIndex.get(((Number) ListUtils.last(track)).intValue() >>> 6);
														trackPiece = (TrackPiece) ListUtils.getOrNull(pieceIndex != null ? pieceIndex.intValue() : -1, pieces);
														if (trackPiece == null) {
															trackSpeed = consist.topSpeed();
														} else {
															trackSpeed = Math.min(consist.topSpeed(), SpeedLimits.byClass[trackPiece.speedClass] * 65536 / 2700);
														}
													} else {
														trackSpeed = Math.min(consist.topSpeed(), SpeedLimits.byClass[trackPiece.speedClass] * 65536 / 2700);
													}
												} else {
													trackSpeed = consist.topSpeed();
												}
												// The allowed speed is the lowest of the snow,
												// track, road, braking and limit caps and the
												// target.
												int allowed = Math.min(capped, Math.min(Math.min(trackSpeed, roadSpeed), Math.min(brakingLimit, limit)));
												int bestCost = estimator.bestCost;
												// brakeReason is set only when the estimator's cap
												// is below every other cap, so it names the reason
												// that actually slowed the consist.
												if (bestCost < allowed) {
													consist.brakeReason = estimator.bestChoice;
												}
												// Sets the new speed, then moves at most freeBlocks,
												// so a consist never passes the first blocking
												// point.
												int blocks = Math.min((consist.speed = Math.min(allowed, bestCost)) / 16, freeBlocks);
												TrainLogic.moveForward(world, consist, blocks, freeBlocks);
												// Blocked by snow at full reach: the next cell's
												// depth drops by 4 for traction type 1, or by 1
												// otherwise, never below 0. The event is posted once
												// until the consist moves again, and speed is set to
												// zero.
												if (reason == BlockReason.SNOW && consist.speed / 16 >= freeBlocks) {
													int nextCell = TrainLogic.findNextCell(world, consist, ((Number) ListUtils.last(track)).intValue(), consist.savedIndex);
													if (nextCell >= 0 && world.tickCounter % 1L == 0L) {
														int cell = nextCell >>> 6;
														byte[] depths = field.strengths;
														int remaining = (depths[cell] & 0xff) - (consist.tractionType == 1 ? 4 : 1);
														if (remaining < 0) {
															remaining = 0;
														}
														depths[cell] = (byte) remaining;
													}
													if (!consist.snowWarned) {
														consist.snowWarned = true;
														WorldMaintenance.postEvent(5, consistIndex, world);
													}
													consist.speed = 0;
												} else {
													// Any forward movement resets the snow and stuck
													// warnings.
													if (blocks > 0) {
														consist.snowWarned = false;
														consist.stuckTicks = 0;
														consist.stuckWarned = false;
													}
													// Using up every free block at full speed means the
													// consist stands at the blocking point: speed goes
													// to zero, and isWaiting is true only for a train or
													// a signal.
													if (blocks == freeBlocks && consist.speed / 16 >= freeBlocks) {
														consist.speed = 0;
														BlockReason signal = BlockReason.SIGNAL;
														BlockReason train = BlockReason.TRAIN;
														boolean waitingOnTrack = reason == train || reason == signal;
														consist.isWaiting = waitingOnTrack;
														if (waitingOnTrack && consist.trackingSince >= 0L) {
															consist.signalWaits++;
														}
														// For a train or signal block, a reroute is tried on
														// ticks divisible by 8; the reason-specific handling
														// below runs only when that try fails or is not
														// made.
														if (reason != train && reason != signal || world.tickCounter % 8L != 0L || !TrainLogic.tryReroute(world, consist)) {
															int ordinal = reason.ordinal();
															if (ordinal == 1) {
																// Every 128 ticks, a consist on its own path drops
																// that path and asks for a new one if the next cell
																// cannot be found or has no connection. The same
																// happens when the connection type is not 2 or 3, or
																// when no signal lies ahead.
																if (world.tickCounter % 128L == 0L && consist.savedPath != null && consist.followTarget < 0) {
																	int head = ((Number) ListUtils.last(track)).intValue();
																	int nextCell = TrainLogic.findNextCell(world, consist, head, consist.savedIndex);
																	if (nextCell >= 0) {
																		int connection = TrainLogic.connectionBetween(head, nextCell, world);
																		if (connection >= 0) {
																			int connectionType = connection >> 2;
																			if (connectionType != 2 && connectionType != 3
																					|| Pathing.signalAhead(world, consist, nextCell, consist.savedPath != null ? TrainLogic.indexPast(consist.savedPath, head, consist.savedIndex) : consist.savedIndex) < 0) {
																				TrainLogic.clearPath(world, consist);
																				TrainLogic.requestRepath(world, consist);
																			}
																		} else {
																			TrainLogic.clearPath(world, consist);
																			TrainLogic.requestRepath(world, consist);
																		}
																	} else {
																		TrainLogic.clearPath(world, consist);
																		TrainLogic.requestRepath(world, consist);
																	}
																}
															} else if (ordinal == 3) {
																// A station stop waits the larger of 128 ticks and
																// 64 times bits 20 to 27 of the order: a value of 3
																// gives 192 ticks.
																int nextIndex = consist.order;
																int nextCount = orderList.size();
																if (nextCount < 1) {
																	nextCount = 1;
																}
																Integer nextValue = (Integer) ListUtils.getOrNull(nextIndex % nextCount, orderList);
																int stopOrder = nextValue != null ? nextValue.intValue() : 0;
																consist.waitTicks = Math.max(128, (stopOrder >>> 20 & 0xff) * 64);
																CellInfo station = Pathing.stationAt(world, ((Number) ListUtils.last(track)).intValue() >>> 6);
																if (station != null) {
																	Stations.serveStop(world, consist, station, stopOrder);
																}
															} else if (ordinal == 4) {
																TrainLogic.enterDepot(world, consist);
															} else if (ordinal == 5) {
																int[] tags = consist.savedPath;
																// A path that is missing or fully used is dropped,
																// so the consist searches again on the next step.
																if (tags == null || consist.savedIndex >= tags.length) {
																	TrainLogic.clearPath(world, consist);
																	consist.timeStamp = 0L;
																}
															}
														}
													}
												}
											}
										}
									} else {
										// A stopped consist, or one whose target is -2, brakes to
										// zero and then enters a station or a depot; only a depot
										// sets isStopped.
										int newSpeed = consist.speed - Dynamics.accelerationOf(consist);
										if (newSpeed < 0) {
											newSpeed = 0;
										}
										consist.speed = newSpeed;
										if (newSpeed > 0) {
											TrainLogic.moveForward(world, consist, newSpeed / 16, ((Number) TrainLogic.nextBlock(world, consist).first).intValue());
										} else if (TrainLogic.canEnterStation(world, consist)) {
											TrainLogic.enterStation(world, consist);
										} else if (TrainLogic.canEnterDepot(world, consist)) {
											TrainLogic.enterDepot(world, consist);
											consist.isStopped = true;
										}
									}
								}
							}
							if (world.settings.detectCollisions && !consist.inDepot) {
								ArrayList others = new ArrayList();
								int headValue = ((Number) ListUtils.last(track)).intValue();
								int headCell = headValue >>> 6;
								int level = TrainLogic.levelOf(headValue);
								int direction = TrainLogic.directionOf(headValue);
								int connections = TrackGrid.connectionsAt(headCell, level, world);
								int[] directions = Directions.all;
								// Only directions connected at the head are checked; the head's
								// own direction paired with one whose bits combine with it to 20
								// or 40 is skipped.
								for (int dirIndex = 0; dirIndex < 6; dirIndex++) {
									int dir = directions[dirIndex];
									if ((connections & dir) != 0) {
										if (dir != direction) {
											int combined = dir | direction;
											if (combined == 20 || combined == 40) {
												continue;
											}
										}
										int key = Pathing.cellKey(headCell, dir, level);
										Integer occupancy = (Integer) world.cellCounts.get(key);
										// The consist's own entry is subtracted from the cell
										// count, so only other consists on the same key trigger
										// the scan.
										if ((occupancy != null ? occupancy.intValue() : 0) - (Bits.containsBit(consist.slotsB, key) ? 1 : 0) > 0) {
											Iterator iterator = consists.iterator();
											while (iterator.hasNext()) {
												TrainConsist other = (TrainConsist) iterator.next();
												if (other != null && other.trainId != consistIndex && !other.inDepot && other.removalCountdown == 0
														&& Bits.containsBit(other.slotsB, key) && !others.contains(other)) {
													others.add(other);
												}
											}
										}
									}
								}
								if (others.size() > 1) {
									// The colliding consists are sorted before use, so their order
									// does not depend on their order in the list.
									Sorting.sortWith(others, new ConsistComparator((byte) 13));
								}
								if (!others.isEmpty()) {
									// The consist's neighbours and the others found are all marked
									// and stored as routes at the head cell.
									ArrayList involved = ListUtils.plus(RouteStore.collectNeighbors(consist), others);
									int involvedSize = involved.size();
									for (int k = 0; k < involvedSize; k++) {
										TrainLogic.markCollision(world, (TrainConsist) involved.get(k));
									}
									int cell = ((Number) ListUtils.last(track)).intValue() >>> 6;
									ArrayList routes = new ArrayList(IterableUtils.sizeOrDefault(involved, 10));
									int routeCount = involved.size();
									for (int k = 0; k < routeCount; k++) {
										TrainConsist other = (TrainConsist) involved.get(k);
										Index position = new Index(0, other.trainId, other.lengthMeters, other.kind);
										routes.add(new Pair2(position, other));
									}
									RouteStore.storeRoutes(world, cell, routes);
								}
							}
						}
					}
				}
				// The other vehicle kinds move in kind order: road vehicles, ships, aircraft.
				Passengers.tick(world);
				Industries.tick(world);
				AirportTraffic.updateUnits(world);
				// The vehicles that came into their depots for renewal in these passes are renewed.
				RouteUtil.processPending(world);
				// Labels refresh for consists not being removed, buildings whose crashTimer is
				// zero, and every non-null ship.
				if (world.settings.showLabels) {
					Iterator consistIterator = consists.iterator();
					while (consistIterator.hasNext()) {
						TrainConsist consist = (TrainConsist) consistIterator.next();
						if (consist != null && consist.removalCountdown == 0) {
							EntityRules.refreshLabel(0, consist, world);
						}
					}
					Iterator buildingIterator = world.buildingList.iterator();
					while (buildingIterator.hasNext()) {
						ItemMeasureState building = (ItemMeasureState) buildingIterator.next();
						if (building != null && building.crashTimer == 0) {
							EntityRules.refreshLabel(1, building, world);
						}
					}
					Iterator cityIterator = world.ships.iterator();
					while (cityIterator.hasNext()) {
						Object city = cityIterator.next();
						if (city != null) {
							EntityRules.refreshLabel(2, city, world);
						}
					}
				}
				Effects.tick(world);
				// Runs every 64 ticks.
				if (world.tickCounter % 64L == 0L) {
					VehicleRules.periodicUpdate(world);
					Passengers.periodicUpdate(world);
					Industries.periodicUpdate(world);
					AirportTraffic.updateDaily(world);
					TrainLogic.updateAll(world);
					// On a tick that is both a day boundary and a multiple of 64, the daily block
					// below calls refreshTraffic instead, so it still runs just once.
					if (world.tickCounter % world.ticksPerDay() != 0L) {
						Roads.refreshTraffic(world);
					}
					Roads.periodicUpdate(world);
					Industries.periodicFinish(world);
					if (world.currentDate() % 7 == 0) {
						Stations.periodicCheck(world);
					}
					Stations.periodicUpdate(world);
					Removal.removeMatching(world.contracts, new TileFilter(world, (byte) 28));
				}
				if (world.tickCounter % world.ticksPerDay() == 0L) {
					Weather.startDay(world, world.day());
					world.unitStates.clear();
					Roads.dailyUpdate(world);
					if (world.tickCounter % 64L == 0L) {
						Roads.refreshTraffic(world);
					}
					AppHelpers.updateRainfall(world);
					Weather.endDay(world);
					Finance.dailyUpdate(world);
					RivalPlanner.processPendingRoutes(world);
					WorldMaintenance.dailyUpdate(world);
					Market.dailyUpdate(world);
					Population.dailyUpdate(world);
					// Day 0 never counts as a new month, even if it is the first of a month.
					boolean newMonth = GameCalendar.dayOfMonth(world.startDate(), world.day()) == 1 && world.day() > 0;
					if (newMonth) {
						Finance.monthlyUpdate(world);
					}
					if (world.day() > 0) {
						GridSize settings = world.settings;
						int monthLength = settings.monthLength;
						// With monthLength 1, costs are paid on the first of each month. Otherwise
						// they are paid whenever day * monthLength / 30 changes: with monthLength
						// 3, days 10, 20 and 30 pay, three times per 30 days.
						if (monthLength == 1) {
							if (GameCalendar.dayOfMonth(world.startDate(), world.day()) == 1) {
								CompanyRules.payRunningCosts(world);
								Population.periodicUpdate(world);
							}
						} else {
							long day = world.day();
							long factor = monthLength;
							if (day * factor / 30L != (world.day() - 1) * factor / 30L) {
								CompanyRules.payRunningCosts(world);
								Population.periodicUpdate(world);
							}
						}
					}
					if (newMonth) {
						Stations.monthlyUpdate(world);
						WorldMaintenance.monthlyUpdate(world);
						CompanyRules.monthlyReport(world);
						CompanyRules.monthlyCleanup(world);
						Population.monthlyUpdate(world);
					}
					if (GameCalendar.isNewYear(world.startDate(), world.day()) && world.day() > 0) {
						Stations.yearlyUpdate(world);
						Finance.yearlyUpdate(world);
						Chronicle.recordYear(world, GameCalendar.yearOf(world.startDate(), world.day()));
					}
				}
				// Market updates run on every simulated step, after the periodic blocks.
				Market.tickUpdate(world);
				Market.lateTickUpdate(world);
			}
		}
		// Added even when the world was in editor mode and no step changed it.
		this.executedCount += i;
		// Moved once per call, after the drain, so actions dispatched during this call are
		// measured from the new frame.
		this.currentTick++;
	}

	// The Kotlin worker loop knows the members above under other names: these stand for them.

	/** The frame the world stands at. */
	public final long getFrame() {
		return this.currentTick;
	}

	public final void setFrame(long frame) {
		// Moving the frame changes when the markers already queued in pendingQueue fall due.
		this.currentTick = frame;
	}

	public final boolean getDesynced() {
		return this.outOfStep;
	}

	public final void setDesynced(boolean desynced) {
		this.outOfStep = desynced;
	}

	/** A player's way to the host. */
	public final Function1<? super Message, ?> getSender() {
		return this.primarySink;
	}

	public final void setSender(Function1<? super Message, ?> sender) {
		// null and Command values are stored as they are; any other function is wrapped in a
		// Command that casts each message to Message before calling it.
		this.primarySink = sender == null || sender instanceof Command ? (Command) sender : message -> sender.invoke((Message) message);
	}

	/** The actions the host scheduled, each waiting for its frame. */
	public final FrameQueue getInputs() {
		return this.pendingQueue;
	}

	/** The frames the host ran, waiting to be run here in turn. */
	@SuppressWarnings("unchecked")
	public final List<FrameSnapshot> getRemoteFrames() {
		// Returns the live deferred queue itself, unchecked, as a list of FrameSnapshot, so
		// changes through the list change the queue.
		return this.deferredQueue;
	}

	public final void step(int steps) {
		advance(steps);
	}

	public final void reportDesync(String reason) {
		requestResync(reason);
	}
}
