package unnamed;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class ConnectorRules implements PlanningStrategy {
    /**
     * Either plans a transfer for the item's consist or lays one new connector beside its path. On
     * any missing cell, account, consist, budget or suitable site it returns without changing
     * anything.
     */
    public static final void planPlacement(WorldMap world, StreamState state, Item item, int priority, TileFilter filter) {
        AccountRegistry accounts = world.accounts;
        ArrayList cellList = world.caravans;
        ArrayList connectors = item.connectors;
        int destination = item.destination;
        int toIndex = item.toIndex;
        int fromIndex = item.fromIndex;
        ArrayList trainPair = findUpdatableWagons(world, state, item);
        TrainConsist trainConsist = (TrainConsist) CollectionUtils.firstOrNull(trainPair);
        if (trainConsist == null) {
            return;
        }
        // With several consists, a single enabled one stops all planning.
        if (trainPair.size() > 1) {
            for (Object o : trainPair) {
                if (((TrainConsist) o).isEnabled) {
                    return;
                }
            }
        }
        for (Object o : trainPair) {
            TrainConsist consist = (TrainConsist) o;
            if (consist.isFixed || consist.isBlocked && !consist.isLoaded
                    || (Boolean) filter.test(consist.lastIndex) && consist.startTime < 0L) {
                return;
            }
        }
        // Accumulated over every candidate side that is priced below
        long stepCost = 0L;
        CellInfo cellInfoOrNull = (CellInfo) CollectionUtils.getAt(fromIndex, cellList);
        if (cellInfoOrNull == null) {
            return;
        }
        CellInfo cellInfoOrNull2 = (CellInfo) CollectionUtils.getAt(toIndex, cellList);
        if (cellInfoOrNull2 == null) {
            return;
        }
        Account account = accounts.accountAt(wagonStopOf(world, trainConsist));
        int wagonCount = 0;
        for (Object o : trainConsist.wagons) {
            // ++wagonCount goes negative only after int overflow. The throw ends the branch if
            // failIndexOverflow returns.
            if (((TrainCar) o).model == account.id && ++wagonCount < 0) {
                Launcher.failIndexOverflow();
                throw null;
            }
        }
        // For example, weight 3 with 4 matching wagons needs 12.
        int required = account.weight * wagonCount;
        // Reversed items count only the origin cell. Otherwise the larger of the origin and target
        // counts must cover the requirement.
        int available = item.isReversed()
                ? LegCounts.sumLegCountAt(cellInfoOrNull, destination)
                : Math.max(LegCounts.sumLegCountAt(cellInfoOrNull, destination),
                        LegCounts.sumLegCountAt(cellInfoOrNull2, destination));
        if (available < required) {
            return;
        }
        int currentDay = ComposeUtils2.dayOfYear(world.config.minutesPerYear, world.getPhase());
        // If every consist passes the filter, startTime is averaged directly. Otherwise lastUpdate
        // is annualized, and only once computeBudget reaches 90.
        boolean allFiltered = true;
        for (Object o : trainPair) {
            if (!(Boolean) filter.test(((TrainConsist) o).lastIndex)) {
                allFiltered = false;
                break;
            }
        }
        long averageBudget;
        if (allFiltered) {
            long sum = 0L;
            for (Object o : trainPair) {
                sum += ((TrainConsist) o).startTime;
            }
            averageBudget = sum / trainPair.size();
        } else {
            if (RoutePlanner.computeBudget(world) < 90L) {
                return;
            }
            long sum = 0L;
            for (Object o : trainPair) {
                sum += ((TrainConsist) o).lastUpdate;
            }
            // Scale the elapsed part of the year up to a full year
            averageBudget = sum * 365L / currentDay / trainPair.size();
        }
        // priceScale is divided out before the multiply, so the truncation happens first. Priority
        // counts for at most 10.
        if (averageBudget / world.config.priceScale * Math.min(priority, 10)
                < PriceTable.scaledPrice(world, trainConsist.getTotalLength())
                || findAdjacentCell(world, state, item) < 0) {
            return;
        }
        // When there are no more consists than connectors, a transfer is planned instead of
        // another connector.
        if (trainPair.size() <= connectors.size()) {
            if (!RoutePlanner.isDue(world, state, PriceTable.scaledPrice(world, trainConsist.getTotalLength()))) {
                return;
            }
            ArrayList arrayList = world.provinces;
            TrainConsist trainConsist7 = (TrainConsist) CollectionUtils.firstOrNull(findUpdatableWagons(world, state, item));
            if (trainConsist7 == null) {
                return;
            }
            CellInfo origin = (CellInfo) CollectionUtils.getAt(fromIndex, cellList);
            if (origin == null) {
                return;
            }
            ArrayList tileList = origin.tileList;
            CellInfo target = (CellInfo) CollectionUtils.getAt(toIndex, cellList);
            if (target == null) {
                return;
            }
            ArrayList arrayList2 = target.tileList;
            int year = ComposeUtils2.getYear(world.config.minutesPerYear, world.getPhase());
            Account account2 = accounts.accountAt(ListAccess.first(trainConsist7.wagonIds));
            Account account3 = accounts.accountAt(wagonStopOf(world, trainConsist7));
            int count = 0;
            for (Object o : trainConsist7.wagons) {
                if (((TrainCar) o).model == account3.id && ++count < 0) {
                    Launcher.failIndexOverflow();
                    throw null;
                }
            }
            Candidate scoreCalculator;
            // Only when the year falls in both accounts' [minX, maxX) ranges is the current lead
            // and wagon pair kept. Otherwise a replacement is chosen from the candidates.
            if (year >= account2.minX && year < account2.maxX && year >= account3.minX && year < account3.maxX) {
                int cargo = item.destination;
                int slots = Math.min(tileList.size(), arrayList2.size());
                Account support = pickSupportAccount(world);
                if (support != null) {
                    // Each slot gives 16 units. With 3 slots that is 48, less the lead length. The
                    // companion and support lengths also come off before dividing by the wagon
                    // length.
                    int space = slots * 16 - account2.length;
                    Account companion = accounts.findAccount(account2.companionId);
                    int fitted = Math.min(count,
                            (space - (companion != null ? companion.length : 0) - support.length) / account3.length);
                    // Shrink the train until it fits
                    while (fitted > 1 && !canFit(world, account2, account3, fitted, cargo, support)) {
                        fitted--;
                    }
                    // This re-check covers both fitted reaching 1 and a fit that started below 1.
                    // Either way the fallback keeps the original count and drops the support.
                    scoreCalculator = fitted >= 1 && canFit(world, account2, account3, fitted, cargo, support)
                            ? new Candidate(account2, account3, fitted, support)
                            : new Candidate(account2, account3, count, null);
                } else {
                    scoreCalculator = new Candidate(account2, account3, count, null);
                }
            } else {
                Iterator iterator = collectCandidates(world, item.destination, count * account3.weight,
                        Math.min(tileList.size(), arrayList2.size()), false, Tuples.pairOf(origin, target))
                        .iterator();
                scoreCalculator = null;
                if (iterator.hasNext()) {
                    scoreCalculator = (Candidate) iterator.next();
                    if (iterator.hasNext()) {
                        // Pick the candidate with the highest capacity
                        int bestScore = scoreCalculator.lead.capacityFactor()
                                * (scoreCalculator.wagon.weight * scoreCalculator.count);
                        do {
                            Candidate next = (Candidate) iterator.next();
                            int score = next.lead.capacityFactor() * (next.wagon.weight * next.count);
                            if (bestScore < score) {
                                scoreCalculator = next;
                                bestScore = score;
                            }
                        } while (iterator.hasNext());
                    }
                }
                if (scoreCalculator == null) {
                    return;
                }
            }
            arrayList.size();
            addTransfer(world, state, item, scoreCalculator);
            arrayList.size();
            return;
        }
        HashMap rowMap = world.alertMap;
        byte[] auxArray = world.buildingIds;
        byte[] result = world.roads;
        int channel = state.channelIndex;
        HashSet tileSet = collectReservedTiles(world, state, item);
        ArrayList pixelRow = findPath(world, state, item, tileSet);
        // There must be more than one 14-cell stretch of path per existing connector, and at most
        // two connectors may exist. A 42-cell path gives 42/14 = 3, which allows this while fewer
        // than three connectors exist.
        if (pixelRow == null || pixelRow.size() / 14 <= connectors.size() || connectors.size() >= 3) {
            return;
        }
        List startPoint = Launcher.asList(new Integer[]{0, pixelRow.size()});
        ArrayList positions = new ArrayList<>(CollectionUtil.capacityFor(connectors, 10));
        for (Object o : connectors) {
            // Dividing by 16 turns each stored connector back into its cell. indexOf gives -1 for
            // connectors whose cell is not on this path, and those are dropped below.
            positions.add(Integer.valueOf(pixelRow.indexOf(Integer.valueOf(((Number) o).intValue() / 16))));
        }
        ArrayList found = new ArrayList<>();
        for (Object o : positions) {
            if (((Number) o).intValue() >= 0) {
                found.add(o);
            }
        }
        List splits = CollectionUtils.sortedCopy(CollectionUtils.mergeLists(startPoint, found));
        // Middle of the longest stretch without a connector
        Counter result2 = new Counter();
        int size = splits.size();
        int biggestGap = -1;
        // Splits always hold 0 and the path size, so both path ends count as gaps. The strict >
        // keeps the earliest of equal gaps. With size 40 and one connector at 10, the gaps are 10
        // and 30, so the target is (10+40)/2 = 25.
        for (int i = 1; i < size; i++) {
            int gap = ((Number) splits.get(i)).intValue() - ((Number) splits.get(i - 1)).intValue();
            if (gap > biggestGap) {
                biggestGap = gap;
                result2.value = (((Number) splits.get(i - 1)).intValue() + ((Number) splits.get(i)).intValue()) / 2;
            }
        }
        // Starts run over 1 to size-10, so idx-1 is at least 0 and idx+9, the last index read in
        // the straight-run check, stays inside the path.
        IndexRange cp = RangeUtils.intRangeUntil(1, pixelRow.size() - 9);
        SwitchingComparator byDistance = new SwitchingComparator(result2, (byte) 17);
        Iterator order = CollectionUtils.sortedWith(cp, new SwitchingComparator(byDistance, (byte) 18)).iterator();
        nextStart:
        while (order.hasNext()) {
            int idx = ((Number) order.next()).intValue();
            int walkCell = ((Number) pixelRow.get(idx)).intValue();
            Integer dir = getDirectionBetweenCells(walkCell, ((Number) pixelRow.get(idx + 1)).intValue(), world);
            if (dir == null) {
                continue;
            }
            int direction = dir;
            int region = world.getCellValue(walkCell % world.config.width, walkCell / world.config.width);
            // The path must run straight over ten cells of plain owned road
            for (int cellIdx = -1; cellIdx < 9; cellIdx++) {
                int cell = ((Number) pixelRow.get(idx + cellIdx)).intValue();
                Integer runDir = getDirectionBetweenCells(cell, ((Number) pixelRow.get(idx + cellIdx + 1)).intValue(),
                        world);
                if (runDir == null || runDir.intValue() != direction) {
                    continue nextStart;
                }
                // The step into idx from idx-1 is only checked for direction. The content rules
                // apply to the nine cells idx to idx+8.
                if (cellIdx >= 0) {
                    if (tileSet.contains(cell)) {
                        continue nextStart;
                    }
                    // Directions 0 and 1 need road value 1, others need 2. The roads entry must
                    // match exactly, not just share bits.
                    int roadType = direction != 0 && direction != 1 ? 2 : 1;
                    if (result[cell] != roadType || auxArray[cell] != channel
                            || rowMap.containsKey(encodeDirection(cell, roadType, 0))
                            || world.heightMap.containsKey(cell)
                            || world.alternateHeightMap.containsKey(cell)
                            || world.unitTypes[cell] != 0) {
                        continue nextStart;
                    }
                    if (!world.isUniformBlock(cell % world.config.width, cell / world.config.width)) {
                        continue nextStart;
                    }
                    if (world.getCellValue(cell % world.config.width, cell / world.config.width) != region) {
                        continue nextStart;
                    }
                }
            }
            // Sides are tried on the other axis pair: 0 and 1 for directions 2 and 3, and 2 and 3
            // for directions 0 and 1.
            int[] candidateDirections = direction != 0 && direction != 1 ? new int[]{0, 1} : new int[]{2, 3};
            nextSide:
            for (int testDirIdx : candidateDirections) {
                int connector = direction * 4 + walkCell * 16 + testDirIdx;
                int[] relevantCells = getNeighborhood(world, connector);
                // Neighborhood entries 9 to 17 are the cells the connector occupies. All must be
                // in bounds, buildable, uniform, in the walk cell's region and within grid
                // distance 9.
                IndexProgression innerRange = RangeUtils.intRangeUntil(9, 18);
                ArrayList canConnect = new ArrayList<>(CollectionUtil.capacityFor(innerRange, 10));
                IndexProgressionIterator innerSteps = (IndexProgressionIterator) innerRange.iterator();
                while (innerSteps.hasMore) {
                    canConnect.add(Integer.valueOf(relevantCells[innerSteps.nextInt()]));
                }
                for (Object o : canConnect) {
                    int cell = ((Number) o).intValue();
                    int x = cell % world.config.width;
                    int y = cell / world.config.width;
                    if (!(world.isInBounds(x, y) && isBuildable(world, cell)
                            && world.isUniformBlock(cell % world.config.width, cell / world.config.width)
                            && world.getCellValue(cell % world.config.width, cell / world.config.width) == region)) {
                        continue nextSide;
                    }
                }
                for (Object o : canConnect) {
                    int cell = ((Number) o).intValue();
                    int x = cell % world.config.width;
                    int y = cell / world.config.width;
                    if (RoutePlanner.gridDistance(x, y, walkCell % world.config.width,
                            walkCell / world.config.width) > 9) {
                        continue nextSide;
                    }
                }
                long estimatedCost = CostTable.sumWeighted(world, 120L, Registry.ringOffsetsB, 0, 12) * 11L;
                long dailyCost = CostTable.sumWeighted(world, 200L, Registry.ringOffsetsA, 0, 12) * 4L + estimatedCost;
                for (Object o : canConnect) {
                    stepCost = Registry.computeStepCost(world, ((Number) o).intValue()) + stepCost;
                }
                // An unaffordable side ends the whole method. The remaining side and start
                // positions are not tried.
                if (!RoutePlanner.isDue(world, state, dailyCost + stepCost)) {
                    return;
                }
                int[] commitCells = getNeighborhood(world, connector);
                int axis = connector / 4 % 4;
                int testThisDir = connector % 4;
                // XOR with 1 swaps the two directions of a pair, 0 with 1 and 2 with 3.
                int trackSlots = axis ^ 1;
                int trackPairs = testThisDir ^ 1;
                int corners = axis != 0 && axis != 1 ? 2 : 1;
                int firstCorner = commitCells[0];
                int lastCorner = commitCells[8];
                int entryCell = commitCells[9];
                int farCell = commitCells[17];
                // The corners are neighborhood cells 0, 9, 17 and 8. The straights below are cells
                // 10 to 16, since the range ends before 8.
                Pair2[] cornerPairs = new Pair2[4];
                cornerPairs[0] = new Pair2(Integer.valueOf(firstCorner),
                        Integer.valueOf(DirectionTables.pairIndex(trackSlots, testThisDir)));
                cornerPairs[1] = new Pair2(Integer.valueOf(entryCell),
                        Integer.valueOf(DirectionTables.pairIndex(trackPairs, axis)));
                cornerPairs[2] = new Pair2(Integer.valueOf(farCell),
                        Integer.valueOf(DirectionTables.pairIndex(trackSlots, trackPairs)));
                cornerPairs[3] = new Pair2(Integer.valueOf(lastCorner),
                        Integer.valueOf(DirectionTables.pairIndex(testThisDir, axis)));
                List cornerList = Launcher.asList(cornerPairs);
                IndexProgression straightRange = RangeUtils.intRangeUntil(1, 8);
                ArrayList straights = new ArrayList<>(CollectionUtil.capacityFor(straightRange, 10));
                IndexProgressionIterator straightSteps = (IndexProgressionIterator) straightRange.iterator();
                while (straightSteps.hasMore) {
                    straights.add(new Pair2(Integer.valueOf(commitCells[straightSteps.nextInt() + 9]),
                            Integer.valueOf(corners)));
                }
                ArrayList segments = CollectionUtils.mergeLists(cornerList, straights);
                for (Object o : segments) {
                    Pair2 entry = (Pair2) o;
                    int cell = ((Number) entry.first).intValue();
                    int bits = ((Number) entry.second).intValue();
                    int x = cell % world.config.width;
                    int y = cell / world.config.width;
                    world.applyCommand(new Segment(state.channelIndex, x, y, x, y, bits, 0, 896, false));
                }
                int[] outerJoint = {commitCells[7], corners, trackSlots};
                int[] neighbors = DirectionTables.neighbors;
                for (int j = 0; j < 6; j++) {
                    int perpDir = neighbors[j];
                    if (DirectionTables.isAdjacent(perpDir, trackPairs) && DirectionTables.isAdjacent(perpDir, axis)) {
                        List segmentCells = Launcher.asList(new int[][]{outerJoint, {entryCell, perpDir, axis}});
                        boolean allBuilt = true;
                        for (Object o : segments) {
                            Pair2 pair = (Pair2) o;
                            // A segment counts as built only if its bits now show in the roads
                            // entry for its cell.
                            if ((((Number) pair.second).intValue() & result[((Number) pair.first).intValue()]) == 0) {
                                allBuilt = false;
                                break;
                            }
                        }
                        if (allBuilt) {
                            for (Object o : segmentCells) {
                                int[] sc = (int[]) o;
                                int x = sc[0] % world.config.width;
                                int y = sc[0] / world.config.width;
                                for (int k = 0; k < 2; k++) {
                                    world.applyCommand(new Marker(state.channelIndex, x, y, sc[1], sc[2], 2));
                                }
                            }
                        }
                        allBuilt = true;
                        for (Object o : segments) {
                            Pair2 pair = (Pair2) o;
                            if ((((Number) pair.second).intValue() & result[((Number) pair.first).intValue()]) == 0) {
                                allBuilt = false;
                                break;
                            }
                        }
                        if (allBuilt) {
                            boolean allMarked = true;
                            for (Object o : segmentCells) {
                                int[] sc = (int[]) o;
                                Number mark = (Integer) rowMap.get(encodeDirection(sc[0], sc[1], 0));
                                // A mark is accepted only when its value shifted right by two
                                // equals 3 and its low two bits equal the expected third element.
                                if (mark == null || mark.intValue() >> 2 != 3 || (mark.intValue() & 3) != sc[2]) {
                                    allMarked = false;
                                    break;
                                }
                            }
                            if (allMarked) {
                                // Success is recorded by keeping the encoded connector. Later
                                // calls use it to split the path.
                                connectors.add(Integer.valueOf(connector));
                                return;
                            }
                        }
                        // On failure, the markers placed for the joint cells are removed.
                        for (Object o : segmentCells) {
                            int[] sc = (int[]) o;
                            for (int k = 0; k < 3; k++) {
                                if (rowMap.containsKey(encodeDirection(sc[0], sc[1], 0))) {
                                    int x = sc[0] % world.config.width;
                                    int y = sc[0] / world.config.width;
                                    world.applyCommand(new Marker(state.channelIndex, x, y, sc[1], sc[2], 0));
                                }
                            }
                        }
                        // Cells 9 to 17 still owned by this channel are cleared.
                        for (int k = 9; k < 18; k++) {
                            int cell = commitCells[k];
                            if (auxArray[cell] == channel) {
                                int width = world.config.width;
                                dispatchCellAction(world, state, new ClearOperation(channel, cell % width, cell / width));
                            }
                        }
                        ArrayList endCorners = new ArrayList<>();
                        // The first four segments are the corners. Only the first and last corners
                        // are taken back, and only where their bits are present.
                        for (Object o : CollectionUtils.take(segments, 4)) {
                            int cell = ((Number) ((Pair2) o).first).intValue();
                            if (cell == firstCorner || cell == lastCorner) {
                                endCorners.add(o);
                            }
                        }
                        for (Object o : endCorners) {
                            Pair2 pair = (Pair2) o;
                            int cell = ((Number) pair.first).intValue();
                            int bits = ((Number) pair.second).intValue();
                            if ((result[cell] & bits) != 0) {
                                int x = cell % world.config.width;
                                int y = cell / world.config.width;
                                world.applyCommand(new Segment(state.channelIndex, x, y, x, y, bits, 0, 896, true));
                            }
                        }
                        return;
                    }
                }
                // This is reached only when no neighbor matches both adjacency tests.
                Errors.noSuchElement("Array contains no element matching the predicate.");
                return;
            }
        }
    }
}
