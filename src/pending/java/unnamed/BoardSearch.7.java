package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BoardSearch {
	public static final List PATTERNS = BoardUtil.listOf(new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
	public static final int[] LEVEL_SIZES = {10, 12, 16};
	public static final int[] LEVEL_STEPS = {14, 16, 24};

	public static BuildResult planRoute2(GameState state, PlanContext context, Colony colony) {
		// Clamped to 0..2 so it always indexes LEVEL_SIZES inside its bounds.
		int level = MathUtil.clamp(state.board.level, 0, 2);
		int levelSize = LEVEL_SIZES[level];
		Table table = state.table;
		ArrayList pages = state.pages;
		ArrayList moves = context.moves;
		int colonyId = colony.id;
		ArrayList fleets = state.fleets;
		Fleet fleet = (Fleet) ListUtils.getOrNull(context.fleetIndex, fleets);
		BuildResult cant = BuildResult.CANT;
		if (fleet == null) {
			return cant;
		}
		ArrayList activeMoves = new ArrayList<>();
		int moveCount = moves.size();
		for (int i = 0; i < moveCount; i++) {
			Object o = moves.get(i);
			if (((Move) o).active) {
				activeMoves.add(o);
			}
		}
		ArrayList keys = new ArrayList<>(CollectionKt.sizeOrDefault(activeMoves, 10));
		int activeCount = activeMoves.size();
		for (int i = 0; i < activeCount; i++) {
			Object o = activeMoves.get(i);
			keys.add(Long.valueOf(packKey((Move) o)));
		}
		// Keys of active moves; a candidate whose key is already here would duplicate a running
		// route.
		Set usedKeys = ListUtils.toSet(keys);
		ArrayList resourceMoves = new ArrayList<>();
		int moveCount2 = moves.size();
		for (int i = 0; i < moveCount2; i++) {
			Object o = moves.get(i);
			if (((Move) o).hasResource()) {
				resourceMoves.add(o);
			}
		}
		ArrayList resourcePairs = new ArrayList<>(CollectionKt.sizeOrDefault(resourceMoves, 10));
		int resourceCount = resourceMoves.size();
		for (int i = 0; i < resourceCount; i++) {
			Move move = (Move) resourceMoves.get(i);
			Integer sourceId = move.sourceId;
			Integer resource = move.resource;
			resourcePairs.add(new Point2(sourceId, resource));
		}
		Set usedResources = ListUtils.toSet(resourcePairs);

		// Candidate routes between pages that trade a resource
		ArrayList candidates = new ArrayList<>();
		Iterator pageIterator = pages.iterator();
		while (pageIterator.hasNext()) {
			PageInfo page = (PageInfo) pageIterator.next();
			int pageId = page.id;
			if (!page.excluded) {
				Terrain terrain = (Terrain) table.terrains.get(page.type);
				Point2 center = getCenter(state, page);
				int centerX = ((Number) center.first).intValue();
				int centerY = ((Number) center.second).intValue();
				int fleetDistance = minDistance(state, context, fleet, centerX, centerY);
				if (fleetDistance <= 48) {
					for (int resource = 0; resource < 20; resource++) {
						// Example: yield 80 on a page of size 12 gives 80 * 12 / 16 = 60, just
						// enough for the threshold below.
						int amount = terrain.yields[resource] * page.size / 16;
						if (amount >= 60) {
							Integer pageKey = pageId;
							Integer resourceKey = resource;
							if (!usedResources.contains(new Point2(pageKey, resourceKey)) && !hasReachableTarget(state, page, resource, colonyId)) {
								Iterator partnerIterator = pages.iterator();
								PageInfo partner = null;
								int bestDistance = Integer.MAX_VALUE;
								while (partnerIterator.hasNext()) {
									PageInfo other = (PageInfo) partnerIterator.next();
									if (!other.excluded && other.id != pageId && ((Terrain) table.terrains.get(other.type)).accepts(resource)) {
										Point2 otherCenter = getCenter(state, other);
										int distance = chebyshevDistance(centerX, centerY, ((Number) otherCenter.first).intValue(),
												((Number) otherCenter.second).intValue());
										// Partners must be 16..64 apart; the strict < keeps the
										// earliest of equally near partners in page order.
										if (distance >= 16 && distance <= 64 && distance < bestDistance) {
											bestDistance = distance;
											partner = other;
										}
									}
								}
								if (partner != null) {
									long key = encodeKey(pageId, partner.id, resource);
									if (!usedKeys.contains(key) && !isPairExcluded(state, context, key)) {
										Point2 partnerCenter = getCenter(state, partner);
										int partnerX = ((Number) partnerCenter.first).intValue();
										int partnerY = ((Number) partnerCenter.second).intValue();
										if (!BoardUtil.isThreatened(state, colony, centerX, centerY) && !BoardUtil.isThreatened(state, colony, partnerX, partnerY)) {
											// Score example: partner 30 away, amount 60, fleet 20
											// away gives 30 * 60 * 100 / 30 = 6000. The long cast
											// comes before the multiplications, so the product
											// does not overflow int.
											candidates.add(new RangeData(page.id, partner.id, resource, amount / 2,
													ActionQueries.targetBounds(state, page, partnerX, partnerY),
													ActionQueries.targetBounds(state, partner, centerX, centerY),
													(long) Math.min(bestDistance, 40) * amount * 100L / (fleetDistance + 10)));
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Candidate routes between pairs of strong fleets
		Iterator fleetIterator = fleets.iterator();
		while (fleetIterator.hasNext()) {
			Fleet first = (Fleet) fleetIterator.next();
			int firstY = first.y;
			int firstX = first.x;
			int firstId = first.id;
			if (first.strength >= 150) {
				int firstDistance = minDistance(state, context, fleet, firstX, firstY);
				if (firstDistance <= 48) {
					Iterator secondIterator = fleets.iterator();
					while (secondIterator.hasNext()) {
						Fleet second = (Fleet) secondIterator.next();
						int secondY = second.y;
						int secondX = second.x;
						int secondId = second.id;
						if (secondId != firstId) {
							if (second.strength < 150) {
								continue;
							}
							int distance = chebyshevDistance(firstX, firstY, secondX, secondY);
							if (distance >= 16 && distance <= 64) {
								// Min/max order gives one key for both orderings of a pair;
								// resource 0 marks fleet routes.
								long key = encodeKey(Math.min(firstId, secondId), Math.max(firstId, secondId), 0);
								// Each pair is met twice. The secondId >= firstId test keeps only
								// the visit with the lower id first, unless the lower-id fleet is
								// beyond 48 and so never the outer fleet. The pair is then taken
								// from the higher-id side.
								if (!usedKeys.contains(key) && !isPairExcluded(state, context, key)
										&& (secondId >= firstId || minDistance(state, context, fleet, secondX, secondY) > 48)
										&& !overlaps(state, colonyId, first, second)
										&& (!BoardUtil.isThreatened(state, colony, firstX, firstY) && !BoardUtil.isThreatened(state, colony, secondX, secondY)
												&& !hasBlockingItem(state, first) && !hasBlockingItem(state, second))) {
									candidates.add(new RangeData(Math.min(firstId, secondId), Math.max(firstId, secondId), 0, 0,
											new Bounds(first.x - 6, first.y - 6, first.x + 6, first.y + 6, secondX, secondY, first.id),
											new Bounds(second.x - 6, second.y - 6, second.x + 6, second.y + 6, firstX, firstY, second.id),
											(long) Math.min(first.strength, second.strength) * Math.min(distance, 40) * 100L / (firstDistance + 10)));
								}
							}
						}
					}
				}
			}
		}
		ScoreOrder order = new ScoreOrder((byte) 26);
		SortComparator2 firstOrder = new SortComparator2(order, (byte) 15);
		SortComparator2 secondOrder = new SortComparator2(firstOrder, (byte) 16);
		ListSorter.sortWith(candidates, new SortComparator2(secondOrder, (byte) 17));

		// At most three candidates are tried. CANT excludes the pair and moves on; any other
		// result returns at once.
		for (RangeData candidate : (List<RangeData>) ListUtils.take(3, candidates)) {
			int resource = candidate.resource;
			RouteCost routeCost = new RouteCost(resource != 0, state, candidate);
			Bounds fromBounds = candidate.fromBounds;
			Bounds toBounds = candidate.toBounds;
			int amount = candidate.amount;
			int fromId = candidate.fromId;
			int toId = candidate.toId;
			int[] shapes = DefenseRules.SHAPES;
			short[] buildings = state.cellBuildings;
			boolean fleetRoute = resource == 0;
			boolean restricted = fleetRoute && !DefenseRules.hasAccess(state, colonyId);
			// All LEVEL_SIZES entries are positive, so the fallback and the levelSize > 0 tests
			// only matter if that table changes.
			int incomeFactor = levelSize > 0 ? levelSize : 10;
			ArrayList fromPoints = ActionQueries.standPoints(state, colony, fromBounds, true, fleetRoute, restricted);
			int fromCount = fromPoints.size();
			int fromIndex = 0;
			BuildResult result;
			startLoop: while (true) {
				if (fromIndex >= fromCount) {
					// Every start point was used up without a build.
					result = cant;
					break;
				}
				PointData start = (PointData) fromPoints.get(fromIndex);
				fromIndex++;
				ArrayList toPoints = ActionQueries.standPoints(state, colony, toBounds, false, fleetRoute, restricted);
				int toCount = toPoints.size();
				int toIndex = 0;
				endLoop: while (toIndex < toCount) {
					PointData end = (PointData) toPoints.get(toIndex);
					toIndex++;
					int reach;
					if (fleetRoute) {
						reach = Math.min(ActionQueries.maxDistance(state, restricted, start, fromBounds),
								ActionQueries.maxDistance(state, restricted, end, toBounds));
					} else {
						reach = 0;
					}
					// Fleet routes size the pairing by reach: a reach of 40 asks for 40 * 3 / 8 =
					// 15.
					List pairings = ActionQueries.pairings(state, resource, fleetRoute ? reach * 3 / 8 : amount, Math.min(start.length, end.length), false);
					if (!pairings.isEmpty()) {
						int startDir = start.dir;
						int startLength = start.length;
						int startCell = start.endCell(state, start.size());
						int endDir = end.dir;
						int endLength = end.length;
						int endCell = end.endCell(state, end.size());
						int width = state.board.width;
						int dx = Math.abs(startCell % width - endCell % width);
						int width2 = state.board.width;
						// Manhattan gap between the two end cells: on width 100, cells 205 and 512
						// give 7 + 3 = 10.
						int gap = Math.abs(startCell / width2 - endCell / width2) + dx;
						int spanWithStart = start.size() + gap;
						int span = end.size() + spanWithStart;
						long stepCost = TimeRules.scaleByG(state, 600L);
						long totalLength = startLength + endLength;
						// Rough cost before any path is searched, so hopeless end points are
						// dropped cheaply.
						long estimate = TimeRules.scaleByG(state, 1500L) + stepCost * totalLength;
						estimate = TimeRules.scaleByG(state, 200L) + estimate;
						estimate = TimeRules.scaleByG(state, 120L) * span + estimate;
						if (levelSize > 0) {
							if (pairings.isEmpty()) {
								continue;
							}
							// Skip this end unless some pairing pays for the rough estimate
							Iterator pairingIterator = pairings.iterator();
							Pairing pairing;
							long income;
							// Stops at the first pairing whose scaled income covers its cost plus
							// the estimate; if none does, this end point is skipped.
							do {
								if (!pairingIterator.hasNext()) {
									continue endLoop;
								}
								pairing = (Pairing) pairingIterator.next();
								income = ActionQueries.income(state, colony, resource, amount, reach, start, end, pairing, span);
							} while (income * levelSize < ActionQueries.cost(state, pairing) + estimate);
						}
						int fromCell = start.endCell(state, start.size());
						byte[] marks = state.cellMarks;
						int targetCell = end.endCell(state, end.size());
						int targetWidth = state.board.width;
						int targetX = targetCell % targetWidth;
						int targetY = targetCell / targetWidth;
						// Directions pair by xor 1: 0/1 are opposite horizontal sides, 2/3
						// opposite vertical sides.
						int exitDir = endDir ^ 1;
						HashSet blocked = new HashSet<>();
						CollectionsUtil.addAllTo(blocked, start.cells(state));
						// Stand cells are walls for the search, so the path never runs through
						// either station.
						CollectionsUtil.addAllTo(blocked, end.cells(state));
						HashMap costs = new HashMap<>();
						HashMap previous = new HashMap<>();
						// Nodes are cell * 4 + side; queue entries hold the priority in the high 32 bits
						IntPriorityQueue queue = new IntPriorityQueue((byte) 1);
						// A node records the side a cell was entered from; the start cell counts
						// as entered opposite to startDir.
						int startNode = fromCell * 4 + (startDir ^ 1);
						costs.put(startNode, 0);
						// Node ids must be non-negative, or the int would sign-extend over the
						// priority bits.
						queue.add((long) ActionQueries.heuristic(targetX, targetY, fromCell, state) << 32 | startNode);
						int fromWidth = state.board.width;
						int bound = chebyshevDistance(fromCell % fromWidth, fromCell / fromWidth, targetX, targetY) + 10;
						// Example: 40 cells apart gives bound 50 and 40000 steps; 80 apart gives
						// 129600, cut to 120000.
						int maxSteps = bound * bound * 16;
						if (maxSteps > 120000) {
							maxSteps = 120000;
						}
						int steps = 0;
						while (true) {
							int[] path;
							if (queue.size != 0 && steps < maxSteps) {
								long entry = queue.poll();
								int node = (int) (entry & 0xffffffffL);
								Integer nodeCost = (Integer) costs.get(node);
								if (nodeCost == null) {
									continue;
								}
								int cost = nodeCost;
								int cell = node / 4;
								// A stale entry left behind after a cheaper cost was found for the
								// node; it is dropped here.
								if ((int) (entry >>> 32) - ActionQueries.heuristic(targetX, targetY, cell, state) > cost) {
									continue;
								}
								steps++;
								int inDir = node % 4;
								Number prevNode = (Integer) previous.get(node);
								boolean jumped;
								if (prevNode != null) {
									int prevCell = prevNode.intValue() / 4;
									int w = state.board.width;
									jumped = chebyshevDistance(prevCell % w, prevCell / w, cell % w, cell / w) != 1;
								} else {
									jumped = false;
								}
								// The target is reached only when entered from a side other than
								// exitDir, and on a marked target only from endDir. Every other
								// node is expanded.
								if (cell != targetCell || inDir == exitDir || marks[cell] != 0 && inDir != endDir || jumped && inDir != endDir) {
									int w = state.board.width;
									int cellX = cell % w;
									int cellY = cell / w;
									boolean flat = state.isFlat(cellX, cellY);
									boolean marked = marks[cell] != 0;
									for (int dir = 0; dir < 4; dir++) {
										// Leaving by the entry side would reverse; dir == inDir ^
										// 1 goes straight through.
										if (dir != inDir) {
											boolean turn = dir != (inDir ^ 1);
											// Turns are only allowed on flat, unmarked cells that were entered by a step
											if (!turn || flat && !marked && !jumped) {
												int dy = -1;
												// dir 0 is x - 1, 1 is x + 1, 2 is y - 1, 3 is y +
												// 1.
												int nextX = (dir != 0 ? dir != 1 ? 0 : 1 : -1) + cellX;
												if (dir != 2) {
													dy = dir != 3 ? 0 : 1;
												}
												int nextY = cellY + dy;
												if (state.inBounds(nextX, nextY)) {
													int next = state.indexOf(nextX, nextY);
													if (!blocked.contains(next)) {
														int nextWidth = state.board.width;
														int neighbourX = next % nextWidth;
														int neighbourY = next / nextWidth;
														int axis;
														if (dir != 0 && dir != 1) {
															axis = 2;
														} else {
															axis = 1;
														}
														Integer extraCost;
														if (state.cellMarks[next] != 0) {
															// A marked cell can only be crossed where it has no
															// links yet and can be bridged on this axis, at a
															// fixed 14.
															if (state.cellLinks[next] == 0 && MathUtil.canBridge(next, axis, state)) {
																extraCost = 14;
															} else {
																extraCost = null;
															}
														} else {
															boolean reserved = restricted && ActionQueries.isReserved(state, colony, next);
															if (ActionQueries.isBuildable(state, next) || reserved) {
																int base = reserved ? 40 : 0;
																base += 8;
																// Example: reserved, not flat, no slope, cellCost 5
																// gives 40 + 8 + 4 + 0 + (5 & 3) = 53.
																int total = base + (state.isFlat(neighbourX, neighbourY) ? 0 : 4)
																		+ (CornerUtil.isSlope(neighbourX, neighbourY, axis, state) ? 6 : 0);
																int tuning = Tuning.value;
																extraCost = total + (state.cellCost[next] & 3);
															} else {
																extraCost = null;
															}
														}
														if (extraCost != null) {
															int extra = extraCost;
															int shapeIndex = 0;
															while (true) {
																// Every entry/exit pair must match one of the six
																// shapes; otherwise the search reports no match and
																// returns null.
																if (shapeIndex >= 6) {
																	Failures.noSuchElement("Array contains no element matching the predicate.");
																	return null;
																}
																int shape = shapes[shapeIndex];
																if (DefenseRules.connects(shape, inDir) && DefenseRules.connects(shape, dir)) {
																	int height = CornerUtil.heightAt(state, cellX, cellY, shape, dir);
																	int backDir = dir ^ 1;
																	// The step is kept only if heights agree on both
																	// sides of the shared edge.
																	if (height == CornerUtil.heightAt(state, nextX, nextY,
																			dir != 0 && dir != 1 ? 2 : 1, backDir)) {
																		int nextNode = next * 4 + backDir;
																		// Turns cost 4 more than going straight.
																		int nextCost = cost + extra + (turn ? 4 : 0);
																		Integer known = (Integer) costs.get(nextNode);
																		if (nextCost < (known != null ? known.intValue() : Integer.MAX_VALUE)) {
																			costs.put(nextNode, nextCost);
																			previous.put(nextNode, node);
																			// Priority is cost plus heuristic, packed as in the
																			// start entry.
																			queue.add(nextNode | (long) (ActionQueries.heuristic(targetX, targetY, next, state) + nextCost) << 32);
																		}
																	}
																	break;
																}
																shapeIndex++;
															}
														}
													}
												}
											}
										}
									}
									continue;
								}
								// Each path entry is cell * 16 + entry side * 4 + exit side
								ArrayList reversed = new ArrayList<>();
								while (true) {
									int cellBase = node / 4 * 16;
									int nodeDir = node % 4;
									// Example: cell 37 entered from side 2, left by side 3 gives
									// 37 * 16 + 8 + 3 = 603.
									reversed.add(Integer.valueOf(nodeDir * 4 + cellBase + exitDir));
									exitDir = nodeDir ^ 1;
									Integer prev = (Integer) previous.get(node);
									if (prev == null) {
										break;
									}
									node = prev;
								}
								Collections.reverse(reversed);
								path = ListUtils.toIntArray(reversed);
							} else {
								path = null;
							}
							if (path == null) {
								break;
							}
							ArrayList endCells = ListUtils.plus(start.cells(state), end.cells(state));
							ArrayList pathCells = new ArrayList<>(path.length);
							int pathLength = path.length;
							for (int i = 0; i < pathLength; i++) {
								pathCells.add(Integer.valueOf(path[i] / 16));
							}
							ArrayList allCells = ListUtils.plus(endCells, pathCells);
							ArrayList builtCells = new ArrayList<>();
							int allCount = allCells.size();
							for (int i = 0; i < allCount; i++) {
								Object o = allCells.get(i);
								if (buildings[((Number) o).intValue()] != 0) {
									builtCells.add(o);
								}
							}
							// A cell shared by a stand and the path is cleared and paid for once.
							List clearCells = ListUtils.distinct(builtCells);
							// Count the cells to clear per region
							LinkedHashMap regionCounts = new LinkedHashMap<>();
							Iterator clearIterator = clearCells.iterator();
							while (clearIterator.hasNext()) {
								int cellIndex = ((Number) clearIterator.next()).intValue();
								Integer region = (int) state.cellRegion[cellIndex];
								Object counter = regionCounts.get(region);
								if (counter == null && !regionCounts.containsKey(region)) {
									counter = new DistanceReference();
								}
								DistanceReference ref = (DistanceReference) counter;
								ref.value++;
								// DistanceReference is a mutable counter while counting, swapped
								// for its int value below.
								regionCounts.put(region, ref);
							}
							for (Map.Entry entry : (Set<Map.Entry>) regionCounts.entrySet()) {
								entry.setValue(((DistanceReference) entry.getValue()).value);
							}
							Map countsByRegion = regionCounts;
							if (!countsByRegion.isEmpty()) {
								for (Map.Entry entry : (Set<Map.Entry>) countsByRegion.entrySet()) {
									int region = ((Number) entry.getKey()).intValue();
									// One region over its limit drops this end point.
									if (((Number) entry.getValue()).intValue() > ActionQueries.regionLimit(state, colony, region)) {
										continue endLoop;
									}
								}
							}
							int ownerId = colony.id;
							// Merge straight runs of the same shape into one placement
							ArrayList placements = new ArrayList<>();
							int step = 0;
							segments: while (step < path.length) {
								int code = path[step];
								int segmentStart = code / 16;
								int entryDir = code / 4 % 4;
								int leaveDir = code % 4;
								for (int shapeIndex = 0; shapeIndex < 6; shapeIndex++) {
									int shape = shapes[shapeIndex];
									if (DefenseRules.connects(shape, entryDir) && DefenseRules.connects(shape, leaveDir)) {
										// Only shapes 1 and 2 extend. Consecutive path cells of
										// the same shape that are one cell apart merge into one
										// placement; all other shapes give a one-cell placement.
										if (shape == 1 || shape == 2) {
											extend: while (true) {
												int nextStep = step + 1;
												if (nextStep >= path.length) {
													break;
												}
												int nextCode = path[nextStep];
												int nextEntry = nextCode / 4 % 4;
												int nextLeave = nextCode % 4;
												int nextIndex = 0;
												while (true) {
													if (nextIndex >= 6) {
														Failures.noSuchElement("Array contains no element matching the predicate.");
														return null;
													}
													int nextShape = shapes[nextIndex];
													if (DefenseRules.connects(nextShape, nextEntry) && DefenseRules.connects(nextShape, nextLeave)) {
														if (nextShape == shape) {
															int here = path[step] / 16;
															int there = path[nextStep] / 16;
															int w = state.board.width;
															if (chebyshevDistance(here % w, here / w, there % w, there / w) == 1) {
																step = nextStep;
																continue extend;
															}
														}
														break;
													}
													nextIndex++;
												}
												break;
											}
										}
										int segmentEnd = path[step] / 16;
										int w = state.board.width;
										placements.add(new PlanResult(ownerId, segmentStart % w, segmentStart / w, segmentEnd % w, segmentEnd / w,
												shape, false));
										step++;
										continue segments;
									}
								}
								Failures.noSuchElement("Array contains no element matching the predicate.");
								return null;
							}
							Iterator costIterator = clearCells.iterator();
							long extraCost = 0L;
							while (costIterator.hasNext()) {
								extraCost += CostRules.clearCost(colonyId, ((Number) costIterator.next()).intValue(), state);
							}
							int placementCount = placements.size();
							int placementIndex = 0;
							boolean affordable;
							while (true) {
								if (placementIndex >= placementCount) {
									affordable = true;
									break;
								}
								Object o = placements.get(placementIndex);
								placementIndex++;
								Point2 price = CornerUtil.buildCost(state, (PlanResult) o);
								long priceValue = ((Number) price.first).longValue();
								int allowed = ((Number) price.second).intValue();
								// A negative price or a zero allowance makes the whole route
								// unaffordable; the search ends and the next end point is tried.
								if (priceValue < 0L || allowed == 0) {
									affordable = false;
									break;
								}
								extraCost += priceValue;
							}
							if (affordable) {
								int withStart = start.size() + path.length;
								int routeLength = end.size() + withStart;
								Pairing best = (Pairing) ListUtils.first(pairings);
								long firstIncome = ActionQueries.income(state, colony, resource, amount, reach, start, end, best, routeLength);
								long factor = incomeFactor;
								// Keeps the pairing with the largest income * factor - cost; ties
								// keep the earlier one.
								long bestValue = firstIncome * factor - ActionQueries.cost(state, best);
								for (Pairing other : (List<Pairing>) ListUtils.drop(pairings, 1)) {
									long value = ActionQueries.income(state, colony, resource, amount, reach, start, end, other, routeLength) * factor
											- ActionQueries.cost(state, other);
									if (value > bestValue) {
										bestValue = value;
										best = other;
									}
								}
								long totalCost = TimeRules.scaleByG(state, 600L) * totalLength;
								totalCost = TimeRules.scaleByG(state, 1500L) + totalCost;
								totalCost = TimeRules.scaleByG(state, 120L) + totalCost;
								totalCost = TimeRules.scaleByG(state, 200L) + totalCost;
								totalCost = ActionQueries.cost(state, best) + totalCost + extraCost;
								if (levelSize > 0 && ActionQueries.income(state, colony, resource, amount, reach, start, end, best, routeLength) * levelSize < totalCost) {
									// Exact cost not covered: this end point is abandoned.
									break;
								}
								// Reserves a 20% margin, e.g. 1000 becomes 1200. Failing returns
								// POOR at once, without excluding the pair.
								if (!reserveTime(state, colony, totalCost * 6L / 5L)) {
									result = BuildResult.POOR;
									break startLoop;
								}
								ArrayList actions = ListUtils.plus(placements, EmptyItems.LIST);
								for (Number cellNumber : (List<Number>) clearCells) {
									int cellIndex = cellNumber.intValue();
									int w = state.board.width;
									state.apply(new Deploy(colonyId, cellIndex % w, cellIndex / w));
								}
								boolean clearedAll = true;
								// If any building still stands after clearing, nothing is placed
								// and the attempt ends as CANT.
								for (Object o : clearCells) {
									if (buildings[((Number) o).intValue()] != 0) {
										clearedAll = false;
										break;
									}
								}
								Move move = null;
								if (clearedAll) {
									int actionCount = actions.size();
									for (int i = 0; i < actionCount; i++) {
										state.apply((Action) actions.get(i));
									}
									int startAxis;
									if (startDir != 0 && startDir != 1) {
										startAxis = 2;
									} else {
										startAxis = 1;
									}
									int endAxis = endDir != 0 && endDir != 1 ? 2 : 1;
									int startTrack = start.trackCell(state, 1);
									HashMap nodesByCell = state.nodesByCell;
									ArrayList stations = state.stations;
									HashMap stationIndexByCell = state.stationIndexByCell;
									ArrayList links = state.links;
									int startTrackEnd = start.trackCell(state, startLength);
									int endTrack = end.trackCell(state, 1);
									int endTrackEnd = end.trackCell(state, endLength);
									int owner = colony.id;
									int w = state.board.width;
									state.apply(new Station(owner, startTrack % w, startTrack / w, startTrackEnd % w, startTrackEnd / w, startAxis));
									int w2 = state.board.width;
									state.apply(new Station(colony.id, endTrack % w2, endTrack / w2, endTrackEnd % w2, endTrackEnd / w2, endAxis));
									int startEnd = start.endCell(state, 1);
									int w3 = state.board.width;
									int startEndX = startEnd % w3;
									int startEndY = startEnd / w3;
									state.apply(new PlanResult(colony.id, startEndX, startEndY, startEndX, startEndY, startAxis, false));
									int w4 = state.board.width;
									state.apply(new PlanAction(colony.id, startEnd % w4, startEnd / w4, startAxis, start.dir, 0));
									// Recorded before the track action, so growth in links shows a
									// new link; the move takes its last index.
									int linkCount = links.size();
									state.apply(new TrackAction(owner, start.x, start.y, startDir));
									Number startIndex = (Integer) stationIndexByCell.get(startTrack);
									IndexedItem startStation;
									if (startIndex != null) {
										startStation = (IndexedItem) stations.get(startIndex.intValue());
									} else {
										startStation = null;
									}
									Number endIndex = (Integer) stationIndexByCell.get(endTrack);
									IndexedItem endStation;
									if (endIndex != null) {
										endStation = (IndexedItem) stations.get(endIndex.intValue());
									} else {
										endStation = null;
									}
									// Every path cell must now carry its shape, and every link must join two nodes
									boolean linked = true;
									// Each path cell must now carry the link bits of the shape its
									// entry and exit sides need.
									for (int i = 0; i < path.length && linked; i++) {
										int code = path[i];
										byte cellLinkBits = state.cellLinks[code / 16];
										int entryDir = code / 4 % 4;
										int leaveDir = code % 4;
										int shapeIndex = 0;
										while (true) {
											if (shapeIndex >= 6) {
												Failures.noSuchElement("Array contains no element matching the predicate.");
												return null;
											}
											int shape = shapes[shapeIndex];
											if (DefenseRules.connects(shape, entryDir) && DefenseRules.connects(shape, leaveDir)) {
												if ((cellLinkBits & shape) == 0) {
													linked = false;
												}
												break;
											}
											shapeIndex++;
										}
									}
									if (linked) {
										int count = actions.size();
										for (int i = 0; i < count; i++) {
											Action action = (Action) actions.get(i);
											if (action instanceof LinkAction) {
												LinkAction link = (LinkAction) action;
												if (!nodesByCell.containsKey(state.indexOf(link.x1, link.y1))
														|| !nodesByCell.containsKey(state.indexOf(link.x2, link.y2))) {
													linked = false;
													break;
												}
											}
										}
									}
									if (state.debugChecks) {
										StateChecks.validate(state);
									}
									// The move is kept only if both stations exist, are distinct
									// and owned by this colony, and pass the route cost checks.
									if (linked && links.size() != linkCount && state.edgeKeys.containsKey(ActionQueries.edgeKey(startEnd, startAxis, 0))
											&& startStation != null && endStation != null && startStation.id != endStation.id
											&& startStation.ownerId == owner && endStation.ownerId == owner
											&& ((Boolean) routeCost.check(startStation, Boolean.TRUE) && (Boolean) routeCost.check(endStation, Boolean.FALSE))) {
										move = new Move(startStation.id, endStation.id, links.size() - 1, fromId, toId, resource, true);
										ActionQueries.registerMove(state, colony, move, best);
									} else {
										// Give back the cells taken for this attempt
										ArrayList routeCells = new ArrayList<>(path.length);
										int routeCount = path.length;
										for (int i = 0; i < routeCount; i++) {
											routeCells.add(Integer.valueOf(path[i] / 16));
										}
										ArrayList touched = ListUtils.plus(ListUtils.plus(routeCells, start.cells(state)), end.cells(state));
										int touchedCount = touched.size();
										for (int i = 0; i < touchedCount; i++) {
											int cellIndex = ((Number) touched.get(i)).intValue();
											// Only cells this colony now owns are released.
											if (state.cellOwner[cellIndex] == owner) {
												int cellWidth = state.board.width;
												ActionQueries.release(state, colony, new Deploy(owner, cellIndex % cellWidth, cellIndex / cellWidth));
											}
										}
										move = null;
									}
								}
								// A failed build ends the whole candidate; the remaining start
								// points are not tried.
								if (move == null) {
									result = cant;
									break startLoop;
								}
								moves.add(move);
								result = BuildResult.BUILT;
								break startLoop;
							}
							break;
						}
					}
				}
			}
			switch (result) {
				case CANT:
					// For fleet routes fromId is the lower id, so this key equals the one checked
					// when candidates were built.
					excludePair(state, context, encodeKey(candidate.fromId, candidate.toId, candidate.resource));
					continue;
				default:
					return result;
			}
		}
		return cant;
	}
}
