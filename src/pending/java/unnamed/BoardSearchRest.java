package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Members of BoardSearch that nothing live calls and that need classes of another version of the
 * world (kept unchanged here, "Rest split"); see README.
 */
public abstract class BoardSearchRest extends BoardSearch {
    public static final Integer tryPlaceNear(GameState y, ActionState state, int i) {
        Dimensions dimensions = y.settings;
        ArrayList trainIndex = y.trainIndex;
        int i2 = i % dimensions.width;
        int i3 = i / dimensions.width;
        ArrayList arrayList = new ArrayList();
        for (int i4 = i3 - 3; i4 <= i3 + 3; i4++) {
            for (int i5 = i2 - 3; i5 <= i2 + 3; i5++) {
                if (y.isInCellBounds(i5, i4)) {
                    // Directions 0..3 step x by -1/+1, then y by -1/+1.
                    for (int i6 = 0; i6 < 4; i6++) {
                        int i8 = i5 + (i6 == 0 ? -1 : i6 == 1 ? 1 : 0);
                        int i9 = i4 + (i6 == 2 ? -1 : i6 == 3 ? 1 : 0);
                        if (y.isInCellBounds(i8, i9) && BoardSolver.occupancyAt(y, y.cellIndex(i8, i9)) != 0) {
                            arrayList.add(new Pair2(y.cellIndex(i5, i4), Integer.valueOf(i6)));
                        }
                    }
                }
            }
        }
        ProbeRule probeRule = new ProbeRule(y, i2, i3, (byte) 1);
        FunctionAdapter keySelector = new FunctionAdapter(probeRule, (byte) 20);
        ListSorter.sortWith(arrayList, new FunctionAdapter(keySelector, (byte) 21));
        Iterator it = CollectionUtils.take(arrayList, 24).iterator();
        while (it.hasNext()) {
            Pair2 pair = (Pair2) it.next();
            int idIntValue = ((Number) pair.first).intValue();
            int idIntValue2 = ((Number) pair.second).intValue();
            int i10 = idIntValue % y.settings.width;
            int i11 = idIntValue / y.settings.width;
            // Each pair is a stop-side cell plus the direction of its occupied neighbour.
            // Reachability is checked from that neighbour to the target cell i. A 7x7 scan can
            // yield many pairs, so only the 24 best by the probe ordering are tried.
            if (y.isFlatSquare(i10, i11) && y.cellLevels[idIntValue] == 0 && y.cornerWeights[idIntValue] == 0 && y.cellFlags[idIntValue] == 0 && !y.isEmptySquare(i10, i11) && isReachable(y.cellIndex(i10 + (idIntValue2 == 0 ? -1 : idIntValue2 == 1 ? 1 : 0), i11 + (idIntValue2 == 2 ? -1 : idIntValue2 == 3 ? 1 : 0)), i, y)) {
                int size = trainIndex.size();
                y.applyAction(new Placement2(state.playerId, i10, i11, idIntValue2));
                // A placement counts as done only if the train index grew. Otherwise the next
                // candidate is tried, and the newest train's index is returned.
                if (trainIndex.size() > size) {
                    return Integer.valueOf(trainIndex.size() - 1);
                }
            }
        }
        return null;
    }

    public static final Integer tryPlaceStopInArea(GameState y, ActionState state, int i, int i2, int i3, int i4, int i5) {
        int owner = state.playerId;
        // For example, origin (3, 5) arrives as 5 << 16 | 3 = 327683.
        int originX = 65535 & i5;
        int originY = i5 >>> 16;
        ArrayList arrayList = new ArrayList();
        if (i2 <= i4) {
            int i6 = i2;
            // Both ranges are inclusive. The loops break on equality instead of testing past the
            // end, so a bound of Integer.MAX_VALUE cannot overflow the counter.
            while (true) {
                if (i <= i3) {
                    int i7 = i;
                    while (true) {
                        if (y.isInCellBounds(i7, i6) && BoardSolver.stopSlotsAt(y, y.cellIndex(i7, i6)) != 0) {
                            int cell = y.cellIndex(i7, i6);
                            if (y.cellFlags[cell] == 0 && !y.tileLinks.containsKey(Integer.valueOf(cell)) && y.isFlatSquare(i7, i6)) {
                                byte zone = y.cellZones[cell];
                                // A negative zone counts as unclaimed, so stops may go there or on
                                // the owner's own zone.
                                if (zone < 0 || zone == owner) {
                                    arrayList.add(Integer.valueOf(cell));
                                }
                            }
                        }
                        if (i7 == i3) {
                            break;
                        }
                        i7++;
                    }
                }
                if (i6 == i4) {
                    break;
                }
                i6++;
            }
        }
        ProbeRule probeRule = new ProbeRule(y, originX, originY, (byte) 2);
        ListSorter.sortWith(arrayList, new FunctionAdapter(probeRule, (byte) 22));
        Iterator it = CollectionUtils.take(arrayList, 6).iterator();
        while (it.hasNext()) {
            int idIntValue = ((Number) it.next()).intValue();
            if (isReachable(y.cellIndex(originX, originY), idIntValue, y)) {
                y.applyAction(new RoadStopId(owner, idIntValue % y.settings.width, idIntValue / y.settings.width));
                // applyAction reports nothing back, so a new tileLinks entry for the cell is the
                // only sign that the stop was built.
                if (y.tileLinks.containsKey(Integer.valueOf(idIntValue))) {
                    return Integer.valueOf(idIntValue);
                }
            }
        }
        return null;
    }

    public static final Integer tryPlaceStopAround(GameState y, ActionState state, NameEntry m, int i) {
        int i2 = m.x;
        int i3 = m.y;
        // Searches a 9x9 square centred on m, four cells each way.
        return tryPlaceStopInArea(y, state, i2 - 4, i3 - 4, i2 + 4, i3 + 4, i);
    }

    public static final Integer tryPlaceStopForAnchor(GameState y, ActionState state, Anchor anchor, int[] iArr, boolean z) {
        SeasonInfo seasonInfo = (SeasonInfo) y.scenario.seasons.get(anchor.seasonId);
        int i = anchor.x;
        int i2 = i - 3;
        int i3 = anchor.y - 3;
        int i4 = anchor.radius;
        int maxX = Geometry.footprintWidth(seasonInfo, i4) + i + 2;
        int maxY = Geometry.footprintHeight(seasonInfo, i4) + anchor.y + 2;
        // The search origin is the first packed cell when z is set, otherwise the last. The same
        // flag picks how the fallback list below is read.
        Integer stop = tryPlaceStopInArea(y, state, i2, i3, maxX, maxY, z ? IntArrays.first(iArr) : IntArrays.last(iArr));
        if (stop != null) {
            return Integer.valueOf(stop.intValue());
        }
        BaseList candidates;
        if (z) {
            candidates = new IntArrayList(iArr);
        } else {
            candidates = new MappedSequence(new IntArrayList(iArr));
        }
        Iterator it = CollectionUtils.take(candidates, 8).iterator();
        while (it.hasNext()) {
            int idIntValue = ((Number) it.next()).intValue();
            int i5 = idIntValue & 65535;
            int i6 = idIntValue >>> 16;
            if (i2 <= i5 && i5 <= maxX && i3 <= i6 && i6 <= maxY) {
                for (int i7 = 0; i7 < 4; i7++) {
                    int i8 = i5 + (i7 == 0 ? -1 : i7 == 1 ? 1 : 0);
                    int i9 = i6 + (i7 == 2 ? -1 : i7 == 3 ? 1 : 0);
                    int i10 = i8 + (i7 == 0 ? -1 : i7 == 1 ? 1 : 0);
                    int i11 = i9 + (i7 == 2 ? -1 : i7 == 3 ? 1 : 0);
                    // The cell one step out must lie inside the search rectangle, and the cell two
                    // steps out must lie on the map. Both must be flat, unoccupied and accepted by
                    // evaluateCell before anything is built.
                    if (i2 <= i8 && i8 <= maxX && i3 <= i9 && i9 <= maxY && y.isInCellBounds(i10, i11) && y.isFlatSquare(i8, i9) && y.isFlatSquare(i10, i11) && BoardSolver.occupancyAt(y, y.cellIndex(i8, i9)) == 0 && BoardSolver.occupancyAt(y, y.cellIndex(i10, i11)) == 0 && evaluateCell(y.cellIndex(i8, i9), i7, y) != null && evaluateCell(y.cellIndex(i10, i11), i7, y) != null) {
                        int i12 = state.playerId;
                        int currentPeriod = ArrayHelpers.periodIndex(y.settings.periodStarts, y.currentStep());
                        IntProgression intProgression = new IntProgression(0, 3, 1);
                        ArrayList arrayList = new ArrayList();
                        Iterator progression = intProgression.iterator();
                        while (true) {
                            IntProgressionIterator progressionIterator = (IntProgressionIterator) progression;
                            if (!progressionIterator.hasMore) {
                                break;
                            }
                            Object obj = progressionIterator.next();
                            // Keeps every index whose fastDurations threshold the current period
                            // has reached. The last kept one, the highest, becomes the segment's
                            // style argument.
                            if (currentPeriod >= LayoutStyles.fastDurations[((Number) obj).intValue()]) {
                                arrayList.add(obj);
                            }
                        }
                        // The segment runs from the packed cell to the cell two steps out. The
                        // stop then goes on the middle cell, and success is confirmed by its
                        // tileLinks entry.
                        y.applyAction(new Segment(i12, i5, i6, i10, i11, ((Number) Lists.last(arrayList)).intValue(), false, false));
                        if (BoardSolver.stopSlotsAt(y, y.cellIndex(i8, i9)) != 0) {
                            y.applyAction(new RoadStopId(state.playerId, i8, i9));
                            if (y.tileLinks.containsKey(Integer.valueOf(y.cellIndex(i8, i9)))) {
                                return Integer.valueOf(y.cellIndex(i8, i9));
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public static final long estimateAnnualValue(ActionState state, GameState y) {
        long elapsedSteps = ArrayHelpers.elapsedPeriods(y.settings.periodStarts, y.currentStep()) * y.settings.stepsPerPeriod;
        // With a year of history (365 steps), totals are scaled to 365 steps, e.g. 2000 over 730
        // steps gives 1000. Before that, the recent totals divided by stepsPerPeriod are used.
        // Integer division truncates.
        return (elapsedSteps < 365 || y.settings.stepsPerPeriod <= 1) ? sumSelected(state.recentTotals) / y.settings.stepsPerPeriod : (sumSelected(state.totals) * 365) / elapsedSteps;
    }

    public static final void buildJunctionRoute(GameState state, ActionState action, Move move) {
        ArrayList roads = state.roadCells;
        int team = action.kind;
        int fromLine = move.fromLine;
        int toLine = move.toLine;
        int endHint = move.endHint;
        boolean older = move.older;
        if (older) {
            int difficulty = RangeUtils.clamp(state.settings.difficulty, 0, 2);
            int levelSize = LEVEL_SIZES[difficulty];
            Scenario scenario = state.scenario;
            long cellCostSum = 0L;
            ArrayList path = move.path;
            ArrayList junctionCandidates = FocusHelper.nodesForMove(state, action, move);
            LayoutNodeInfo candidateNode = (LayoutNodeInfo) ListOps.firstOrNull(junctionCandidates);
            // An empty candidate list stops here, which also keeps the later divisions by the list
            // size from dividing by zero.
            if (candidateNode == null) {
                return;
            }
            for (int i = 0; i < junctionCandidates.size(); i++) {
                LayoutNodeInfo junctionNode = (LayoutNodeInfo) junctionCandidates.get(i);
                // Any single unfinished, suspended or still-running loss-making candidate cancels
                // the whole plan.
                if (junctionNode.underConstruction && !junctionNode.constructionDone
                        || junctionNode.suspended && !junctionNode.resumed) {
                    return;
                }
                if (hasRemainingTurns(state, junctionNode.turnLimit) && junctionNode.balance < 0L) {
                    return;
                }
            }

            RoadLine firstLine = (RoadLine) ListOps.getOrNull(fromLine, roads);
            if (firstLine == null) {
                return;
            }
            RoadLine secondLine = (RoadLine) ListOps.getOrNull(toLine, roads);
            if (secondLine == null) {
                return;
            }
            int baseWeight = candidateNode.capacity;
            // For example, an entry size of 4 and a capacity of 3 require a line capacity of 12.
            int requiredCapacity = scenario.entryAt(candidateNode.endLevel).size * baseWeight;
            boolean oneSided = move.isOneSided();
            int firstCapacity = SharedUtils.capacityAt(firstLine, endHint);
            // A one-sided move checks only the first line; otherwise the larger of the two
            // capacities is used.
            if ((!oneSided ? Math.max(firstCapacity, SharedUtils.capacityAt(secondLine, endHint)) : firstCapacity)
                    < requiredCapacity) {
                return;
            }

            // Average yearly revenue when some node has no turns left, otherwise the average balance.
            int days = ArrayUtilsKt.daysElapsed(state.settings.timeScale, state.currentStep());
            long averageIncome;
            income: {
                for (int i = 0; i < junctionCandidates.size(); i++) {
                    LayoutNodeInfo junctionNode = (LayoutNodeInfo) junctionCandidates.get(i);
                    if (!hasRemainingTurns(state, junctionNode.turnLimit)) {
                        int elapsedDays = ArrayUtilsKt.daysElapsed(state.settings.timeScale, state.currentStep());
                        if ((long) state.settings.unitValue * elapsedDays < 90L) {
                            return;
                        }
                        long revenueSum = 0L;
                        for (int k = 0; k < junctionCandidates.size(); k++) {
                            revenueSum += ((LayoutNodeInfo) junctionCandidates.get(k)).revenue;
                        }
                        // Multiplying by 365 before dividing keeps integer precision. days equals
                        // elapsedDays here, and the 90 check above makes it nonzero. For example,
                        // revenue 600 over 73 days gives 3000 per year, which is 1500 each for 2
                        // candidates.
                        averageIncome = revenueSum * 365L / days / junctionCandidates.size();
                        break income;
                    }
                }
                long balanceSum = 0L;
                for (int k = 0; k < junctionCandidates.size(); k++) {
                    balanceSum += ((LayoutNodeInfo) junctionCandidates.get(k)).balance;
                }
                averageIncome = balanceSum / junctionCandidates.size();
            }

            // Every LEVEL_SIZES entry is at least 10, so the factor is always 10. unitValue must
            // be nonzero. For example, an average of 1500 with unitValue 3 gives 500 * 10 = 5000,
            // which is compared with the scaled build cost.
            if (averageIncome / state.settings.unitValue * Math.min(levelSize, 10)
                    < ComposeUtils.scaleCost(state, candidateNode.buildCost())
                    || FocusHelper.routeSlack(state, action, move) < 0) {
                return;
            }

            // When the path already holds as many junctions as there are candidates, a pairing is
            // committed instead of building a new junction.
            if (junctionCandidates.size() <= path.size()) {
                if (!isExpired(state, action, ComposeUtils.scaleCost(state, candidateNode.buildCost()))) {
                    return;
                }
                ArrayList stations = state.stations;
                LayoutNodeInfo lastPopulatedRoad = (LayoutNodeInfo) CollectionUtils.firstOrNull(
                        FocusHelper.nodesForMove(state, action, move));
                if (lastPopulatedRoad == null) {
                    return;
                }
                int lastPopulatedWeight = lastPopulatedRoad.capacity;
                RoadLine firstRoad = (RoadLine) ListOps.getOrNull(fromLine, roads);
                if (firstRoad == null) {
                    return;
                }
                RoadLine secondRoad = (RoadLine) ListOps.getOrNull(toLine, roads);
                if (secondRoad == null) {
                    return;
                }
                int currentYear = ArrayUtilsKt.yearsElapsed(state.settings.timeScale, state.currentStep());
                NegatableKey startKey = scenario.entryAt(lastPopulatedRoad.startLevel);
                NegatableKey endKey = scenario.entryAt(lastPopulatedRoad.endLevel);
                Pairing bestPairing;
                // The current year must lie in the half-open range of both entries for the node's
                // own pairing to be kept.
                if (currentYear >= startKey.start && currentYear < startKey.end
                        && currentYear >= endKey.start && currentYear < endKey.end) {
                    bestPairing = new Pairing(startKey, endKey, lastPopulatedWeight);
                } else {
                    // Pick the option with the largest size * count * weight, keeping the first on ties.
                    Iterator iterator = FocusHelper.pairingOptions(state, endHint, lastPopulatedWeight * endKey.size,
                            Math.min(firstRoad.cells.size(), secondRoad.cells.size()), false).iterator();
                    Pairing fallbackPairing = null;
                    if (iterator.hasNext()) {
                        fallbackPairing = (Pairing) iterator.next();
                        if (iterator.hasNext()) {
                            // Because the comparison is strict, the earliest option wins on equal
                            // scores.
                            int bestScore = fallbackPairing.second.size * fallbackPairing.count * fallbackPairing.first.weight;
                            do {
                                Pairing option = (Pairing) iterator.next();
                                int score = option.second.size * option.count * option.first.weight;
                                if (bestScore < score) {
                                    fallbackPairing = option;
                                    bestScore = score;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    if (fallbackPairing == null) {
                        return;
                    }
                    bestPairing = fallbackPairing;
                }
                stations.size();
                FocusHelper.commitPairing(state, action, move, bestPairing);
                stations.size();
                return;
            }

            HashMap pendingSignals = state.pendingSignals;
            byte[] owners = state.cellOwners;
            byte[] flags = state.cellFlags;
            HashSet junctionReserved = FocusHelper.reservedCells(state, action, move);
            ArrayList clearRun = FocusHelper.freeCorridor(state, action, move, junctionReserved);
            // Junctions are only added while the path holds fewer than 3, and the corridor needs
            // more than 14 cells per existing junction. For example, with 2 junctions the run must
            // have at least 42 cells, since 42 / 14 = 3 > 2.
            if (clearRun == null || clearRun.size() / 14 <= path.size() || path.size() >= 3) {
                return;
            }

            // Find the middle of the widest gap between the corridor ends and the junctions already on it.
            List corridorBounds = CollectionUtils.listOf(new Integer[]{0, clearRun.size()});
            ArrayList pathPositions = new ArrayList<>(CollectionKt.sizeOrDefault(path, 10));
            for (int i = 0; i < path.size(); i++) {
                // Path entries are junction keys, so dividing by 16 recovers the corridor cell.
                // indexOf gives -1 for a junction that is not on this corridor.
                pathPositions.add(Integer.valueOf(clearRun.indexOf(Integer.valueOf(((Number) path.get(i)).intValue() / 16))));
            }
            ArrayList foundPositions = new ArrayList<>();
            for (int i = 0; i < pathPositions.size(); i++) {
                Object position = pathPositions.get(i);
                if (((Number) position).intValue() >= 0) {
                    foundPositions.add(position);
                }
            }
            // The corridor ends 0 and size are always breakpoints, so a gap exists even with no
            // junctions. For example, size 60 with one junction at 20 gives the widest gap 20..60
            // and a middle of 40. Because the comparison is strict, the first of two equal gaps
            // wins.
            List breakpoints = ListOps.sorted(ListOps.concat(corridorBounds, foundPositions));
            IntBox gapMiddle = new IntBox();
            int widestGap = -1;
            for (int i = 1; i < breakpoints.size(); i++) {
                int current = ((Number) breakpoints.get(i)).intValue();
                int previous = i - 1;
                if (current - ((Number) breakpoints.get(previous)).intValue() > widestGap) {
                    widestGap = ((Number) breakpoints.get(i)).intValue() - ((Number) breakpoints.get(previous)).intValue();
                    int upper = ((Number) breakpoints.get(i)).intValue();
                    gapMiddle.value = (((Number) breakpoints.get(previous)).intValue() + upper) / 2;
                }
            }

            // Try corridor start positions, nearest to the gap middle first.
            IntProgression starts = RangeUtils.until(1, clearRun.size() - 9);
            SortComparator2 distanceToMiddle = new SortComparator2(gapMiddle, (byte) 3);
            Iterator startIterator = ListOps.sortedWith(starts, new SortComparator2(distanceToMiddle, (byte) 4)).iterator();
            candidates: while (startIterator.hasNext()) {
                int start = ((Number) startIterator.next()).intValue();
                Integer direction = FocusHelper.directionOf(((Number) clearRun.get(start)).intValue(),
                        ((Number) clearRun.get(start + 1)).intValue(), state);
                if (direction == null) {
                    continue;
                }
                int runDirection = direction;
                int region = state.regionAt(((Number) clearRun.get(start)).intValue() % state.settings.width,
                        ((Number) clearRun.get(start)).intValue() / state.settings.width);
                // The step before the start and the next nine steps must all run straight, and those nine cells must be free.
                for (int offset = -1; offset < 9; offset++) {
                    int index = start + offset;
                    int cell = ((Number) clearRun.get(index)).intValue();
                    Integer stepDirection = FocusHelper.directionOf(cell, ((Number) clearRun.get(index + 1)).intValue(), state);
                    if (stepDirection == null || stepDirection.intValue() != runDirection) {
                        continue candidates;
                    }
                    if (offset >= 0) {
                        if (junctionReserved.contains(cell)) {
                            continue candidates;
                        }
                        byte cellFlag = flags[cell];
                        int expectedFlag = 1;
                        // Directions 0 and 1 map to flag 1 and the others to flag 2. The signal
                        // key below and crossFlag at 297 use the same mapping.
                        if (runDirection != 0 && runDirection != 1) {
                            expectedFlag = 2;
                        }
                        if (cellFlag != expectedFlag || owners[cell] != team
                                || pendingSignals.containsKey(FocusHelper.signalKey(cell,
                                runDirection != 0 && runDirection != 1 ? 2 : 1, 0))
                                || state.pendingRoutes.containsKey(cell)
                                || state.pendingTunnels.containsKey(cell)
                                || state.cellLocks[cell] != 0) {
                            continue candidates;
                        }
                        int width = state.settings.width;
                        if (!state.isBuildable(cell % width, cell / width)) {
                            continue candidates;
                        }
                        int regionWidth = state.settings.width;
                        if (state.regionAt(cell % regionWidth, cell / regionWidth) != region) {
                            continue candidates;
                        }
                    }
                }

                int[] sides;
                // The junction is tried on the two sides perpendicular to the run direction.
                if (runDirection != 0 && runDirection != 1) {
                    sides = new int[]{0, 1};
                } else {
                    sides = new int[]{2, 3};
                }
                for (int s = 0; s < sides.length; s++) {
                    int side = sides[s];
                    // The key packs cell * 16 + direction * 4 + side. Decoding it (/16 here and at
                    // 163, /4 % 4 and % 4 at 292) depends on direction and side both being below
                    // 4. For example, cell 100, direction 2 and side 1 give 1609, which decodes
                    // back to 100, 2 and 1.
                    int junctionKey = runDirection * 4 + ((Number) clearRun.get(start)).intValue() * 16 + side;
                    int[] footprint = FocusHelper.footprint(state, junctionKey);
                    IntRange crossRange = RangeUtils.until(9, 18);
                    ArrayList crossCells = new ArrayList<>(CollectionKt.sizeOrDefault(crossRange, 10));
                    Iterator crossIterator = crossRange.iterator();
                    while (true) {
                        IntSpanIterator spanIterator = (IntSpanIterator) crossIterator;
                        if (!spanIterator.hasMore) {
                            break;
                        }
                        crossCells.add(Integer.valueOf(footprint[spanIterator.nextInt()]));
                    }
                    placement: {
                        // Every cross cell must be passable, free, buildable and in the start
                        // cell's region. The first cell that fails moves on to the next side.
                        for (int i = 0; i < crossCells.size(); i++) {
                            int cell = ((Number) crossCells.get(i)).intValue();
                            int width = state.settings.width;
                            if (state.isPassable(cell % width, cell / width) && FocusHelper.isFreeCell(state, cell)) {
                                int buildWidth = state.settings.width;
                                if (state.isBuildable(cell % buildWidth, cell / buildWidth)) {
                                    int regionWidth = state.settings.width;
                                    if (state.regionAt(cell % regionWidth, cell / regionWidth) == region) {
                                        continue;
                                    }
                                }
                            }
                            break placement;
                        }
                        for (int i = 0; i < crossCells.size(); i++) {
                            int cell = ((Number) crossCells.get(i)).intValue();
                            int width = state.settings.width;
                            int cellX = cell % width;
                            int cellY = cell / width;
                            int startCell = ((Number) clearRun.get(start)).intValue();
                            int startX = startCell % state.settings.width;
                            int startCellAgain = ((Number) clearRun.get(start)).intValue();
                            // Every cross cell must also lie within Chebyshev distance 9 of the
                            // corridor start.
                            if (chebyshevDistance(cellX, cellY, startX, startCellAgain / state.settings.width) > 9) {
                                break placement;
                            }
                        }

                        // The cost is 11 road cells at 120 plus 4 at 200, before scaling, plus
                        // each cross cell's own cost.
                        long roadCost = ComposeUtils.scaleCost(state, 120L) * 11L;
                        long totalCost = ComposeUtils.scaleCost(state, 200L) * 4L + roadCost;
                        for (int i = 0; i < crossCells.size(); i++) {
                            cellCostSum = CostTable.cellCost(state, ((Number) crossCells.get(i)).intValue()) + cellCostSum;
                        }
                        // Failing this aborts the whole plan rather than trying another side or
                        // start.
                        if (!isExpired(state, action, totalCost + cellCostSum)) {
                            return;
                        }
                        int[] corners = FocusHelper.footprint(state, junctionKey);
                        int axis = junctionKey / 4 % 4;
                        int lane = junctionKey % 4;
                        // XOR with 1 swaps 0 with 1 and 2 with 3, so each opposite stays in the
                        // same axis group.
                        int oppositeAxis = axis ^ 1;
                        int oppositeLane = lane ^ 1;
                        int crossFlag;
                        if (axis != 0 && axis != 1) {
                            crossFlag = 2;
                        } else {
                            crossFlag = 1;
                        }
                        Pair2[] edges = new Pair2[4];
                        int firstCorner = corners[0];
                        int midCorner = corners[8];
                        // Footprint indices 0, 8, 9 and 17 are the four edge cells, and indices
                        // from 9 upward form the cross run.
                        int crossStart = corners[9];
                        int lastCorner = corners[17];
                        edges[0] = new Pair2(Integer.valueOf(firstCorner), Integer.valueOf(Directions.maskOf(oppositeAxis, lane)));
                        edges[1] = new Pair2(Integer.valueOf(crossStart), Integer.valueOf(Directions.maskOf(oppositeLane, axis)));
                        edges[2] = new Pair2(Integer.valueOf(lastCorner), Integer.valueOf(Directions.maskOf(oppositeAxis, oppositeLane)));
                        edges[3] = new Pair2(Integer.valueOf(midCorner), Integer.valueOf(Directions.maskOf(lane, axis)));
                        List edgeList = CollectionUtils.listOf(edges);
                        IntRange laneRange = RangeUtils.until(1, 8);
                        ArrayList laneCells = new ArrayList<>(CollectionKt.sizeOrDefault(laneRange, 10));
                        Iterator laneIterator = laneRange.iterator();
                        while (true) {
                            IntSpanIterator spanIterator = (IntSpanIterator) laneIterator;
                            if (!spanIterator.hasMore) {
                                break;
                            }
                            laneCells.add(new Pair2(Integer.valueOf(corners[spanIterator.nextInt() + 9]), Integer.valueOf(crossFlag)));
                        }
                        ArrayList placements = ListOps.concat(edgeList, laneCells);
                        for (int i = 0; i < placements.size(); i++) {
                            Pair2 placementPair = (Pair2) placements.get(i);
                            int cell = ((Number) placementPair.first).intValue();
                            int mask = ((Number) placementPair.second).intValue();
                            int width = state.settings.width;
                            int cellX = cell % width;
                            int cellY = cell / width;
                            state.applyAction(new PlaceAction(action.kind, cellX, cellY, cellX, cellY, mask, false));
                        }

                        int[] crossSignal = {corners[7], crossFlag, oppositeAxis};
                        int[] pairs = Directions.PAIRS;
                        // Only the first of the six pairs that includes both oppositeLane and axis
                        // is used, because every path through the body returns.
                        for (int k = 0; k < 6; k++) {
                            int pair = pairs[k];
                            if (Directions.includes(pair, oppositeLane) && Directions.includes(pair, axis)) {
                                List signals = CollectionUtils.listOf(new int[][]{crossSignal, {crossStart, pair, axis}});
                                // Signals are planned only once every placed cell already carries its mask.
                                planSignals: {
                                    for (int i = 0; i < placements.size(); i++) {
                                        Pair2 placementPair = (Pair2) placements.get(i);
                                        int cell = ((Number) placementPair.first).intValue();
                                        if ((((Number) placementPair.second).intValue() & flags[cell]) == 0) {
                                            break planSignals;
                                        }
                                    }
                                    Iterator signalIterator = signals.iterator();
                                    while (signalIterator.hasNext()) {
                                        int[] signal = (int[]) signalIterator.next();
                                        int width = state.settings.width;
                                        int signalX = signal[0] % width;
                                        int signalY = signal[0] / width;
                                        for (int repeat = 0; repeat < 2; repeat++) {
                                            state.applyAction(new PlanAction(action.kind, signalX, signalY, signal[1], signal[2], 2));
                                        }
                                    }
                                }
                                // The junction counts as finished only when every placed cell
                                // carries its mask and each signal is pending with upper bits 3
                                // and low bits equal to its direction. Only then is the key
                                // appended to the path.
                                alreadyBuilt: {
                                    for (int i = 0; i < placements.size(); i++) {
                                        Pair2 placementPair = (Pair2) placements.get(i);
                                        int cell = ((Number) placementPair.first).intValue();
                                        if ((((Number) placementPair.second).intValue() & flags[cell]) == 0) {
                                            break alreadyBuilt;
                                        }
                                    }
                                    for (int[] signal : (List<int[]>) signals) {
                                        Number existing = (Integer) pendingSignals.get(FocusHelper.signalKey(signal[0], signal[1], 0));
                                        if (existing != null) {
                                            int existingValue = existing.intValue();
                                            if (existingValue >> 2 == 3 && (existingValue & 3) == signal[2]) {
                                                continue;
                                            }
                                        }
                                        break alreadyBuilt;
                                    }
                                    path.add(Integer.valueOf(junctionKey));
                                    return;
                                }
                                // Each signal still pending is re-planned with a last argument of
                                // 0, up to three times.
                                for (int[] signal : (List<int[]>) signals) {
                                    for (int repeat = 0; repeat < 3; repeat++) {
                                        if (pendingSignals.containsKey(FocusHelper.signalKey(signal[0], signal[1], 0))) {
                                            int width = state.settings.width;
                                            state.applyAction(new PlanAction(action.kind, signal[0] % width, signal[0] / width,
                                                    signal[1], signal[2], 0));
                                        }
                                    }
                                }
                                for (int i = 9; i < 18; i++) {
                                    int cell = corners[i];
                                    if (owners[cell] == team) {
                                        int width = state.settings.width;
                                        FocusHelper.issue(state, action, new CellCommand(team, cell % width, cell / width));
                                    }
                                }
                                // Only the first four placements are edges. Of those, only the
                                // firstCorner and midCorner edges are placed again with the final
                                // flag true, and only where their mask is already set.
                                Iterable firstEdges = CollectionUtils.take(placements, 4);
                                ArrayList cornerEdges = new ArrayList<>();
                                for (Object edge : firstEdges) {
                                    Pair2 edgePair = (Pair2) edge;
                                    if (((Number) edgePair.first).intValue() == firstCorner
                                            || ((Number) edgePair.first).intValue() == midCorner) {
                                        cornerEdges.add(edge);
                                    }
                                }
                                for (int i = 0; i < cornerEdges.size(); i++) {
                                    Pair2 edgePair = (Pair2) cornerEdges.get(i);
                                    int cell = ((Number) edgePair.first).intValue();
                                    int mask = ((Number) edgePair.second).intValue();
                                    if ((flags[cell] & mask) != 0) {
                                        int width = state.settings.width;
                                        int cellX = cell % width;
                                        int cellY = cell / width;
                                        state.applyAction(new PlaceAction(action.kind, cellX, cellY, cellX, cellY, mask, true));
                                    }
                                }
                                return;
                            }
                        }
                        PieceFunction.fail("Array contains no element matching the predicate.");
                        return;
                    }
                }
            }
        } else {
            RoadLine firstLine = (RoadLine) ListOps.getOrNull(fromLine, roads);
            if (firstLine == null) {
                return;
            }
            RoadLine secondLine = (RoadLine) ListOps.getOrNull(toLine, roads);
            if (secondLine == null) {
                return;
            }
            ArrayList records = state.nodeRecords;
            ArrayList ownRecords = new ArrayList<>();
            for (int i = 0; i < records.size(); i++) {
                Object entry = records.get(i);
                NodeRecord record = (NodeRecord) entry;
                if (record != null && record.owner == team && matchesEndpoints(record, move)) {
                    ownRecords.add(entry);
                }
            }
            ArrayList candidates = new ArrayList<>(CollectionKt.sizeOrDefault(ownRecords, 10));
            for (int i = 0; i < ownRecords.size(); i++) {
                NodeRecord record = (NodeRecord) ownRecords.get(i);
                candidates.add(record);
            }
            // Route segments are only planned while fewer than 6 own records match the move's
            // endpoints.
            if (candidates.size() < 6) {
                for (int i = 0; i < candidates.size(); i++) {
                    NodeRecord record = (NodeRecord) candidates.get(i);
                    if (record.underConstruction && !record.constructionDone
                            || hasRemainingTurns(state, record.turnLimit) && record.balance < 0L) {
                        return;
                    }
                }
                long balanceSum = 0L;
                for (int i = 0; i < candidates.size(); i++) {
                    balanceSum += ((NodeRecord) candidates.get(i)).balance;
                }
                long revenueSum = 0L;
                for (int i = 0; i < candidates.size(); i++) {
                    revenueSum += ((NodeRecord) candidates.get(i)).revenue;
                }
                // By Java precedence, this passes on a positive balance alone, or on 90+ scaled
                // days together with positive revenue.
                if (balanceSum > 0L || (long) ArrayUtilsKt.daysElapsed(state.settings.timeScale, state.currentStep())
                        * state.settings.unitValue >= 90L && revenueSum > 0L) {
                    NegatableKey key = findRoadCandidate(state, endHint);
                    if (key != null) {
                        int capacity = Math.max(SharedUtils.capacityAt(firstLine, endHint), SharedUtils.capacityAt(secondLine, endHint));
                        // Needed capacity is 1.5 times the key size, with a minimum of 10. For
                        // example, size 4 needs 10 and size 10 needs 15.
                        int needed = key.size * 3 / 2;
                        if (capacity >= (needed < 10 ? 10 : needed)
                                && reserveTime(state, action, ComposeUtils.scaleCost(state, key.baseCost) * 2L)) {
                            emitRouteSegment(state, action, move, key);
                        }
                    }
                }
            }
        }
    }

    public static final long moveKey(Move m) {
        // Flipped is checked before tagged, so a move that is both takes the encodeKey form.
        if (m.flipped) return encodeKey(m.x, m.layer, m.y);
        // Tagged moves set bit 60, with x shifted up 24 bits and the tag in the low bits. The tag
        // must stay below 2^24 and x must be non-negative, or the fields overlap.
        if (m.isTagged()) return 0x1000000000000000L | ((long) m.x << 24) | m.tag;
        return m.isPlanar() ? packKey(m.x, m.layer, m.y) : packRange(m.x, m.layer);
    }
}
