package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Members of ConnectorRules that nothing live calls and that need classes of another version of the
 * world (kept unchanged here, "Rest split"); see README.
 */
public abstract class ConnectorRulesRest extends ConnectorRules {
    public static final void planPlacement(WorldMap world, StreamState state, Criteria item, int priority, TileFilter filter) {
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

    public static final boolean matchesKeyCode(KeyEvent keyEvent, int keyCode) {
        // Compares the upper 32 bits of the packed key with keyCode.
        return ((int) (MiscUtils.keyOf(keyEvent) >> 32)) == keyCode;
    }

    public static final boolean fitsWithinSpan(WorldMap worldMap, CellInfo cellInfo, Span xSpan, Span ySpan) {
        if (!cellInfo.removed && !isExcluded(cellInfo)) {
            // The spans seed the box, so the test covers spans and tiles together. Example: spans
            // from 0 to 5 and tiles up to x 11 give 11 - 0 < 12 and pass; a tile at x 12 fails.
            // Removed or excluded cells never fit.
            int minX = xSpan.start;
            int minY = ySpan.start;
            int maxX = xSpan.end;
            int maxY = ySpan.end;
            ArrayList list = collectTileIndices(cellInfo);
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object next = list.get(i);
                i++;
                int tile = ((Number) next).intValue();
                minX = Math.min(minX, tile % worldMap.config.width);
                minY = Math.min(minY, tile / worldMap.config.width);
                maxX = Math.max(maxX, tile % worldMap.config.width);
                maxY = Math.max(maxY, tile / worldMap.config.width);
            }
            if (maxX - minX < 12 && maxY - minY < 12) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isFreeTile(WorldMap worldMap, int x, int y, int requiredFlags) {
        if (worldMap.isInside(x, y)) {
            int index = worldMap.indexOf(x, y);
            if (!worldMap.cellByTile.containsKey(index) && !worldMap.reservedTiles.containsKey(index)) {
                int flags = worldMap.flagsAt(x, y);
                // flags must share a bit with requiredFlags and either equal it exactly or be 20
                // or 40.
                if ((flags & requiredFlags) != 0 && (flags == requiredFlags || flags == 20 || flags == 40)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final int findConnectorTile(WorldMap worldMap, StreamState streamState, Criteria criteria) {
        worldMap.getClass();
        ArrayList list = worldMap.connectors;
        Connector connector = (Connector) ListUtils.getOrNull(criteria.connector, list);
        if (connector != null) {
            int tile = connector.tile;
            int direction = connector.direction;
            int width = worldMap.config.width;
            // Direction 0 is -x, 1 is +x, 2 is -y and 3 is +y, the same mapping used throughout
            // this class.
            int x = tile % width + (direction != 0 ? direction != 1 ? 0 : 1 : -1);
            int y = tile / width + (direction != 2 ? direction != 3 ? 0 : 1 : -1);
            if (worldMap.isInside(x, y)) {
                int index = worldMap.indexOf(x, y);
                // The neighbour must be owned by the stream and belong to no cell. It also needs a
                // slot keyed with 1 for horizontal connectors (direction 0 or 1) and 2 otherwise.
                if (worldMap.owners[index] == streamState.id && !worldMap.cellByTile.containsKey(index) && worldMap.slotByKey.containsKey(encodeDirection(index, direction != 0 && direction != 1 ? 2 : 1, 0))) {
                    return index;
                }
            }
        }
        return -1;
    }

    public static final Pair2 computeGroupCost(WorldMap worldMap, BoxAction region) {
        List pointsForQuery = pointsForQuery(worldMap, region);
        boolean empty = pointsForQuery.isEmpty();
        int count = 0;
        if (!empty) {
            Iterator it = pointsForQuery.iterator();
            while (it.hasNext()) {
                Point2 point2 = (Point2) it.next();
                int index = worldMap.indexOf(point2.x, point2.y);
                // Only points with no slot for their direction are counted and charged.
                if (worldMap.slotByKey.get(encodeDirection(index, point2.direction, 0)) == null) {
                    count++;
                    // Guards against int overflow of the counter.
                    if (count < 0) {
                        Launcher.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        // Returns (cost for all counted points, count); an empty query gives a zero cost and
        // count.
        return new Pair2(CostTable.scaledCost(worldMap, 200L, Registry.trackItem, 0, 12) * count, count);
    }

    public static final ArrayList findPath(WorldMap worldMap, StreamState streamState, Criteria criteria, HashSet set) {
        int[] masks = TrackMasks.masks;
        worldMap.getClass();
        byte[] trackMasks = worldMap.trackMasks;
        ArrayList cells = worldMap.cells;
        CellInfo cellInfo = (CellInfo) ListUtils.getOrNull(criteria.fromCell, cells);
        if (cellInfo != null) {
            CellInfo cellInfo2 = (CellInfo) ListUtils.getOrNull(criteria.toCell, cells);
            if (cellInfo2 != null) {
                HashMap hashMap = new HashMap();
                ArrayList arrayList = new ArrayList();
                Iterator it = cellInfo.tiles.iterator();
                it.getClass();
                while (it.hasNext()) {
                    Object next = it.next();
                    next.getClass();
                    int intValue = ((Number) next).intValue();
                    if (isValidStep(set, worldMap, streamState, cellInfo, cellInfo2, intValue)) {
                        // Start tiles map to -1, which ends the walk back through predecessors
                        // below.
                        hashMap.put(intValue, -1);
                        arrayList.add(Integer.valueOf(intValue));
                    }
                }
                int i = 0;
                int found = -1;
                search:
                while (true) {
                    if (i >= arrayList.size()) {
                        break;
                    }
                    int nextIndex = i + 1;
                    Object next2 = arrayList.get(i);
                    next2.getClass();
                    int tile = ((Number) next2).intValue();
                    Integer n = (Integer) worldMap.cellByTile.get(tile);
                    // The search stops at the first dequeued tile that belongs to the target cell.
                    // Because the queue is breadth-first, this path has the fewest tiles.
                    if (n == null || n.intValue() != cellInfo2.id) {
                        byte b = trackMasks[tile];
                        for (int dir = 0; dir < 4; dir++) {
                            int maskIndex = 0;
                            while (true) {
                                if (maskIndex >= 6) {
                                    break;
                                }
                                int mask = masks[maskIndex];
                                if ((b & mask) != 0 && TrackMasks.connects(mask, dir)) {
                                    int width = worldMap.config.width;
                                    int nx = (dir != 0 ? dir != 1 ? 0 : 1 : -1) + tile % width;
                                    int ny = (dir != 2 ? dir != 3 ? 0 : 1 : -1) + tile / width;
                                    if (worldMap.isInside(nx, ny)) {
                                        int neighbor = worldMap.indexOf(nx, ny);
                                        int opposite = dir ^ 1;
                                        // A neighbour is queued only if its own track has a piece
                                        // leading back in the opposite direction (dir ^ 1 swaps 0
                                        // with 1 and 2 with 3), so both tiles must connect.
                                        if (!hashMap.containsKey(neighbor) && isValidStep(set, worldMap, streamState, cellInfo, cellInfo2, neighbor)) {
                                            for (int k = 0; k < 6; k++) {
                                                int mask2 = masks[k];
                                                if ((trackMasks[neighbor] & mask2) != 0 && TrackMasks.connects(mask2, opposite)) {
                                                    hashMap.put(neighbor, tile);
                                                    arrayList.add(Integer.valueOf(neighbor));
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // Only the first mask that leads in this direction is used, so
                                    // each direction is stepped into at most once per tile.
                                    break;
                                }
                                maskIndex++;
                            }
                        }
                        i = nextIndex;
                    } else {
                        found = tile;
                        break search;
                    }
                }
                // Null when no start tile passed isValidStep or the target cell was never reached.
                if (found < 0) {
                    return null;
                }
                ArrayList arrayList2 = new ArrayList();
                // Follows predecessors back to a start tile, then reverses, so the list runs from
                // the start cell to the first tile of the target cell.
                while (found >= 0) {
                    arrayList2.add(Integer.valueOf(found));
                    found = ((Number) MapUtils.getValue(found, hashMap)).intValue();
                }
                Collections.reverse(arrayList2);
                return arrayList2;
            }
        }
        return null;
    }

    public static final ArrayList generateMoves(WorldMap worldMap, StreamState streamState, Rect3 rect3, boolean z, boolean z2, boolean z3, boolean z4, SegmentSearch segmentSearch) {
        int[] lengths;
        int minY = rect3.minY;
        int townIndex = rect3.townIndex;
        ArrayList arrayList = new ArrayList();
        int tierBonus = (!z3 || !z2 || townIndex < 0) ? 0 : getTierBonus(worldMap, streamState, townIndex);
        if (tierBonus > 0) {
            // With a town bonus, length 4 is tried after 5, and both lengths compete in one list.
            lengths = new int[]{5, 4};
        } else {
            lengths = new int[]{5};
        }
        for (int length : lengths) {
            int targetY = rect3.targetY;
            int targetX = rect3.targetX;
            int maxX = rect3.maxX;
            int minX = rect3.minX;
            int maxY = rect3.maxY;
            for (int y = minY; y <= maxY; y++) {
                for (int x = minX; x <= maxX; x++) {
                    for (int dir = 0; dir < 4; dir++) {
                        // Each position and direction costs one unit of budget, and z2 costs 8
                        // more. Nothing here stops at zero.
                        segmentSearch.budget--;
                        int step = (z ? 1 : 0) + 1;
                        // The range starts one step behind (x, y), against the direction, or two
                        // steps when z is set.
                        int startX = x - (dir != 0 ? dir != 1 ? 0 : 1 : -1) * step;
                        int startY = y - (dir != 2 ? dir != 3 ? 0 : 1 : -1) * step;
                        ScrollRange range = new ScrollRange(startX, startY, dir, length, z ? 1 : 0);
                        int rangeLength = range.length();
                        if (worldMap.isInside(startX, startY)) {
                            if (worldMap.isInside(((dir != 0 ? dir != 1 ? 0 : 1 : -1) * rangeLength) + startX, ((dir != 2 ? dir != 3 ? 0 : 1 : -1) * rangeLength) + startY)) {
                                int reach = length + (z ? 1 : 0);
                                int endX = startX + ((dir != 0 ? dir != 1 ? 0 : 1 : -1) * reach);
                                int endY = startY + ((dir != 2 ? dir != 3 ? 0 : 1 : -1) * reach);
                                // Unless z4 is set without z2, a range whose end, length + (z ? 1
                                // : 0) steps out, lies outside the rectangle is dropped.
                                if (((!z4 || z2) && (endX > maxX || minX > endX || endY > maxY || minY > endY))) {
                                    continue;
                                } else {
                                    int level = worldMap.levelAt(x, y);
                                    // When z is false, the first tile of the range is not checked.
                                    int offset = !z ? 1 : 0;
                                    boolean fits;
                                    int shared = 0;
                                    if (offset <= rangeLength) {
                                        while (true) {
                                            int tile = range.tileAt(worldMap, offset);
                                            int width = worldMap.config.width;
                                            if (worldMap.isOpen(tile % width, tile / width)) {
                                                int width2 = worldMap.config.width;
                                                // Every tile from offset to the end must be open and
                                                // on the same level as (x, y). It then passes as a
                                                // wall cell, or, on the last tile only, as a
                                                // structure with no track that accepts a connection
                                                // on this axis, or as a buildable tile of the same
                                                // town. The shared counter grows only once the
                                                // earlier town conditions hold, and past tierBonus
                                                // town tiles stop qualifying.
                                                if (worldMap.levelAt(tile % width2, tile / width2) == level && (isWallCell(worldMap, tile) || ((offset == rangeLength && worldMap.structures[tile] != 0 && worldMap.trackMasks[tile] == 0 && CellFlags.canAttach(tile, dir == 0 || dir == 1 ? 1 : 2, worldMap)) || (tierBonus != 0 && canBuildAt(worldMap, streamState, tile) && worldMap.townIds[tile] == townIndex && (shared = shared + 1) <= tierBonus)))) {
                                                    if (offset != rangeLength) {
                                                        offset++;
                                                        continue;
                                                    }
                                                    fits = true;
                                                    break;
                                                }
                                            }
                                            fits = false;
                                            break;
                                        }
                                    } else {
                                        fits = true;
                                    }
                                    if (!fits || CostTable.isBlocked(worldMap, streamState, x, y)) {
                                        continue;
                                    } else {
                                        int endTile = range.tileAt(worldMap, range.length());
                                        // facing is the dot product of the direction with the
                                        // vector to the target. A negative value means the range
                                        // points away and adds 12.
                                        int facing = ((targetX - x) * (dir != 0 ? dir != 1 ? 0 : 1 : -1)) + ((targetY - y) * (dir != 2 ? dir != 3 ? 0 : 1 : -1));
                                        int penalty = 0;
                                        if (facing < 0) {
                                            penalty = 12;
                                        }
                                        int saving = 0;
                                        if (z2) {
                                            int sumCost = sumCost(worldMap, range);
                                            segmentSearch.budget -= 8;
                                            saving = sumCost / 3;
                                        }
                                        int width3 = worldMap.config.width;
                                        // Distance from end tile to target, plus penalty, minus a
                                        // third of the summed cost when z2, plus 4 per town tile
                                        // used. Example: distance 10, facing away, sumCost 30, one
                                        // shared tile gives 10 + 12 - 10 + 4 = 16.
                                        arrayList.add(new Pair2(range, Integer.valueOf(((shared * 4) + ((RoutePlanner.distance(endTile % width3, endTile / width3, targetX, targetY) + penalty) - saving)))));
                                    }
                                }
                            }
                        }
                    }
                    // Leaving at maxX instead of relying on x++ keeps the loop from wrapping
                    // around when maxX is Integer.MAX_VALUE.
                    if (x == maxX) {
                        break;
                    }
                }
                if (y == maxY) {
                    break;
                }
            }
        }
        ListSortUtil.sortWith(arrayList, new SwitchingComparator(new SwitchingComparator(new SwitchingComparator(new SwitchingComparator(new FocusComparator((byte) 28), (byte) 23), (byte) 24), (byte) 25), (byte) 26));
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        it.getClass();
        // Keep at most four candidates, skipping ones close to an already chosen range in the same direction.
        candidates:
        while (it.hasNext()) {
            Object next = it.next();
            next.getClass();
            ScrollRange candidate = (ScrollRange) ((Pair2) next).first;
            // The size check runs before the next candidate is tested, so at most four ranges are
            // returned.
            if (arrayList2.size() == 4) {
                return arrayList2;
            }
            if (!arrayList2.isEmpty()) {
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    ScrollRange chosen = (ScrollRange) it2.next();
                    // A candidate starting under 3 from a chosen range in the same direction is
                    // dropped, which spreads the kept ranges apart.
                    if (chosen.direction == candidate.direction && RoutePlanner.distance(chosen.x, chosen.y, candidate.x, candidate.y) < 3) {
                        continue candidates;
                    }
                }
            }
            arrayList2.add(candidate);
        }
        return arrayList2;
    }

    public static final boolean isValidStep(HashSet set, WorldMap worldMap, StreamState streamState, CellInfo cellInfo, CellInfo cellInfo2, int flatIndex) {
        int owner = streamState.id;
        // Tiles in set only need to be owned by the stream. Others must also carry exactly one of
        // the six track pieces, have no slot or reservation, and belong to no cell or to one of
        // the two end cells.
        if (set.contains(flatIndex)) {
            if (worldMap.owners[flatIndex] != owner) {
                return false;
            }
        } else if (worldMap.owners[flatIndex] != owner) {
            return false;
        } else {
            int[] masks = TrackMasks.masks;
            int count = 0;
            for (int k = 0; k < 6; k++) {
                if ((masks[k] & worldMap.trackMasks[flatIndex]) != 0) {
                    count++;
                }
            }
            if (count != 1 || worldMap.slotByKey.containsKey(flatIndex) || worldMap.reservedTiles.containsKey(flatIndex)) {
                return false;
            }
            Integer n = (Integer) worldMap.cellByTile.get(flatIndex);
            if (n != null) {
                int intValue = n.intValue();
                if (intValue != cellInfo.id && intValue != cellInfo2.id) {
                    return false;
                }
            }
        }
        return true;
    }

    public static final CellInfo getLinkedTile(WorldMap worldMap, int flatIndex) {
        worldMap.getClass();
        Integer n = (Integer) worldMap.linkedCellByTile.get(flatIndex);
        if (n != null) {
            return (CellInfo) ListUtils.getOrNull(n.intValue(), worldMap.cells);
        }
        return null;
    }

    public static final long computeScore(WorldMap worldMap, StreamState streamState, SegmentSpec segmentSpec, ScrollRange range, ScrollRange range2, BranchState branchState, Budget2 budget, int i, int[] stops, boolean z) {
        int kind = segmentSpec.kind;
        int count = segmentSpec.count;
        int startValue = branchState.startValue;
        int endValue = branchState.endValue;
        int startTile = range.endpointTile(worldMap, 1);
        int endTile = range2.endpointTile(worldMap, 1);
        Area unit = budget.unit;
        Area extra = budget.extra;
        Area primary = budget.primary;
        int linkedId = primary.linkedId;
        int capacity = unit.capacity * budget.count;
        int computeMoveDelay = computeMoveDelay(worldMap, budget, i, stops);
        int roundTrip = computeMoveDelay * 2;
        // Integer division, so roundTrip must not be zero. Example: move delay 20 gives roundTrip
        // 40, 365 / 40 = 9 trips, times capacity 60 (30 per unit, 2 units) = 540 a year.
        int yearlyCapacity = (365 / roundTrip) * capacity;
        // With z set, a kind-0 route whose round trip exceeds 90 scores as a loss of the whole
        // purchase cost.
        if (z && kind == 0 && roundTrip > 90) {
            return -MoneyUtils.scaleCost(worldMap, primary.purchaseCost);
        }
        // Kind 0 adds demand from both ends, each capped at yearly capacity. Other kinds cap count
        // * 12.
        int min = kind == 0 ? Math.min(yearlyCapacity, computeSideCost(roundTrip, budget, startValue) * 12) + Math.min(yearlyCapacity, computeSideCost(roundTrip, budget, endValue) * 12) : Math.min(yearlyCapacity, count * 12);
        GridSize grid = worldMap.config;
        Callbacks callbacks = worldMap.callbacks;
        int width = grid.width;
        int dx = (startTile % width) - (endTile % width);
        int width2 = worldMap.config.width;
        int distance = Math.abs(dx) + Math.abs((startTile / width2) - (endTile / width2));
        // For kinds other than 0, the wait to fill capacity is added. A count below 1 counts as 1
        // so the division cannot fail.
        int delay = (kind == 0 ? 0 : (capacity * 15) / (count < 1 ? 1 : count)) + computeMoveDelay;
        ParamTable paramTable = callbacks.params;
        int overrun = delay - (paramTable.distancePenalties[kind] * distance) - paramTable.basePenalties[kind];
        if (overrun < 0) {
            overrun = 0;
        }
        // Efficiency drops by penaltyFactors per unit of overrun but never below 33. It is at most
        // 100, since overrun is clamped at 0.
        int efficiency = 100 - (paramTable.penaltyFactors[kind] * overrun);
        if (efficiency < 33) {
            efficiency = 33;
        }
        // min is widened to long first so the product is computed in 64 bits. Example: 540 * 20 *
        // rate 5 * 100 / 10000 = 540.
        long l = ((long) min * distance * paramTable.rates[kind] * efficiency) / 10000L;
        long upkeep;
        if (!worldMap.config.detailedCosts) {
            Area linked = callbacks.areaById(linkedId);
            upkeep = MoneyUtils.scaleCost(worldMap, primary.runningCost + (unit.runningCost * budget.count) + (linked != null ? linked.runningCost : 0L) + (extra != null ? extra.runningCost : 0L));
        } else {
            long own = CostTable.upkeepOf(worldMap, primary);
            long total = CostTable.upkeepOf(worldMap, unit) * budget.count + own;
            Area linked = callbacks.areaById(linkedId);
            upkeep = total + (linked != null ? CostTable.upkeepOf(worldMap, linked) : 0L) + (extra != null ? CostTable.upkeepOf(worldMap, extra) : 0L);
        }
        // The last term charges i times the level's rate over 365 days, per thousand, then applies
        // inflation per thousand.
        return MoneyUtils.scaleIncome(worldMap, l) - upkeep - ((MoneyUtils.scaleCost(worldMap, ((long) i * MiscUtils.rateTable[streamState.level] * 365L) / 1000L) * CostTable.inflation(worldMap)) / 1000L);
    }

    public static long computeScoreDefault(WorldMap worldMap, StreamState streamState, SegmentSpec segmentSpec, ScrollRange range, ScrollRange range2, BranchState branchState, Budget2 budget, int i, int[] stops, int mask) {
        // Bit 0x80 of mask drops stops (passes null). z is always true here, so the early loss for
        // long round trips applies.
        return computeScore(worldMap, streamState, segmentSpec, range, range2, branchState, budget, i, (mask & 0x80) != 0 ? null : stops, true);
    }

    public static final ArrayList generateMovesWithFallback(WorldMap worldMap, StreamState streamState, Rect3 rect3, boolean z, boolean z2, boolean z3, boolean z4, SegmentSearch segmentSearch) {
        ArrayList arrayList = generateMoves(worldMap, streamState, rect3, z, z2, z3, z4, segmentSearch);
        if (!arrayList.isEmpty() || rect3.townIndex < 0 || GameUtil.isLimited(worldMap, streamState.id)) {
            return arrayList;
        }
        // The retry grows the rectangle by 3 tiles on each side. It runs only when the first pass
        // found nothing, townIndex is at least 0 and the stream is not limited. Both passes draw
        // on the same budget.
        return generateMoves(worldMap, streamState, new Rect3(rect3.minX - 3, rect3.minY - 3, rect3.maxX + 3, rect3.maxY + 3, rect3.targetX, rect3.targetY, rect3.townIndex), z, z2, z3, z4, segmentSearch);
    }

    public static final int getTierBonus(WorldMap worldMap, StreamState streamState, int growthRate) {
        Cell sh = (Cell) ListUtils.getOrNull(growthRate, worldMap.towns);
        if (sh == null) {
            return 0;
        }
        // Example: rating 50 gives 150 / 60 = 2. Ratings of 140 and above give 4, and ratings
        // below -40 give 0, since division truncates toward zero.
        return BoardUtils2.clamp((sh.ratings[streamState.id] + 100) / 60, 0, 4);
    }

    public static final void markCells(WorldMap worldMap, CellInfo cellInfo) {
        Iterator it = cellInfo.tiles.iterator();
        it.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            next.getClass();
            int intValue = ((Number) next).intValue();
            int width = worldMap.config.width;
            worldMap.refreshTile(intValue % width, intValue / width);
        }
    }

    public static final int estimateTravelTime(WorldMap world, TrainConfig config, int distance, int[] steps) {
        // At full speed each unit of distance costs 16. With null steps only this and the
        // locomotive speed count.
        int baseTime = distance * 16;
        int minSpeed = 1;
        int slowdown;
        if (steps != null) {
            VehicleType locomotive = config.locomotive;
            int maxSpeed = locomotive.getMaxSpeed();
            int length = steps.length;
            int[] pieces = new int[length];
            int index = 0;
            outer: while (true) {
                // Starts at 2 because mask 4 leaves it unchanged in the chain below. Masks 1, 2, 8
                // and 16 give 0, 1, 3 and 4, and any other mask gives 5.
                int pieceIndex = 2;
                if (index >= length) {
                    break;
                }
                int step = steps[index];
                int tile = step / 16;
                int fromDir = step / 4 % 4;
                int toDir = step % 4;
                int[] masks = TrackPieces.pieceMasks;
                for (int k = 0; k < 6; k++) {
                    int mask = masks[k];
                    if (TrackPieces.connects(mask, fromDir) && TrackPieces.connects(mask, toDir)) {
                        if (mask != 1) {
                            if (mask != 2) {
                                if (mask != 4) {
                                    pieceIndex = mask != 8 ? mask != 16 ? 5 : 4 : 3;
                                }
                            } else {
                                pieceIndex = 1;
                            }
                        } else {
                            pieceIndex = 0;
                        }
                        pieces[index] = PathSteps.encode(tile, pieceIndex, steps[index] / 4 % 4, 0);
                        index++;
                        continue outer;
                    }
                }
                // Reached when none of the six masks joins both directions of the step. The return
                // runs only if this call comes back normally.
                Failures.noSuchElement("Array contains no element matching the predicate.");
                return 0;
            }
            int[] limits = new int[length];
            if (length >= 2) {
                int[] turns = new int[length];
                for (int k = 1; k < length; k++) {
                    // Folds the heading change into -4..3, and the +12 keeps the % operand
                    // non-negative for changes down to -12. For example, headings 7 then 0 give
                    // (0-7+12)%8-4 = 1, and headings 0 then 7 give (7+12)%8-4 = -1.
                    turns[k] = (PathSteps.heading(pieces[k]) - PathSteps.heading(pieces[k - 1]) + 12) % 8 - 4;
                }
                // Steps where the heading changes by two or more within three steps count as curves.
                boolean[] curved = new boolean[length];
                for (int start = 1; start < length; start++) {
                    int end = Math.min(length, start + 3);
                    int sum = 0;
                    for (int k = start; k < end; k++) {
                        sum += turns[k];
                        // Once the running sum of up to three turns from start reaches 2 either
                        // way, every step from start through k is marked.
                        if ((sum >= 2 || sum <= -2) && start <= k) {
                            int mark = start;
                            while (true) {
                                curved[mark] = true;
                                if (mark == k) {
                                    break;
                                }
                                mark++;
                            }
                        }
                    }
                }
                for (int k = 1; k < length; k++) {
                    // Curves are capped at 60 and single turns at 100. Zero means no limit, and
                    // limits[0] always stays zero.
                    limits[k] = curved[k] ? 60 : turns[k] != 0 ? 100 : 0;
                }
            }
            VehicleType tender = world.catalog.vehicleType(locomotive.tenderId);
            int tenderLength = tender != null ? tender.length : 0;
            VehicleType extraCar = config.extraCar;
            int extraLength = tenderLength + (extraCar != null ? extraCar.length : 0);
            int headLength = locomotive.length + extraLength;
            // Ceiling of the total train length over 16. For example, three wagons of length 20
            // and a head of 30 give (60+30+15)/16 = 6 tiles.
            int trainTiles = (config.wagonType.length * config.wagonCount + headLength + 15) / 16;
            int stepCount = steps.length;
            int[] effective = new int[stepCount];
            // A speed limit holds for the whole train length behind the limited step.
            for (int k = 0; k < length; k++) {
                int limit = limits[k];
                // Limits at or above maxSpeed never slow the train, so they are skipped.
                if (limit != 0 && limit < maxSpeed) {
                    // The window starts one step before the limited step and runs trainTiles steps
                    // past it, clipped to the path. Where windows overlap the lowest limit wins,
                    // and 0 means no limit is set yet.
                    int from = Math.max(0, k - 1);
                    int to = Math.min(steps.length - 1, k + trainTiles);
                    if (from <= to) {
                        while (true) {
                            int current = effective[from];
                            if (current == 0 || limit < current) {
                                effective[from] = limit;
                            }
                            if (from == to) {
                                break;
                            }
                            from++;
                        }
                    }
                }
            }
            slowdown = 0;
            for (int k = 0; k < stepCount; k++) {
                int limit = effective[k];
                if (limit > 0) {
                    // Each limited step takes maxSpeed/limit times its 16 units, and only the
                    // excess over the 16 already in baseTime is added. For example, maxSpeed 120
                    // with limit 60 gives 120*16/60-16 = 16 extra, so the step counts double.
                    slowdown = maxSpeed * 16 / limit - 16 + slowdown;
                }
            }
        } else {
            slowdown = 0;
        }
        int scaled = (baseTime + slowdown) * 252;
        int speed = config.locomotive.getMaxSpeed();
        // Speed is clamped to at least 1, so this never divides by zero. For example, distance 10
        // with no slowdown and speed 100 gives 160*252/8000 + 4 = 9.
        return scaled / ((speed >= 1 ? speed : minSpeed) * 80) + 4;
    }

    public static final int countForeignNeighbors(WorldMap world, CellInfo cell, int x, int y) {
        int row = y - 2;
        int lastRow = y + 2;
        int count = 0;
        if (row <= lastRow) {
            while (true) {
                int column = x - 2;
                int lastColumn = x + 2;
                if (column <= lastColumn) {
                    while (true) {
                        // Off-map tiles are skipped, and the centre tile itself counts too.
                        if (world.inBounds(column, row)) {
                            int tile = world.tileIndex(column, row);
                            if (world.tracks[tile] != 0) {
                                Integer station = (Integer) world.stationByTile.get(tile);
                                int id = cell.id;
                                if (station == null || station.intValue() != id) {
                                    count++;
                                }
                            }
                        }
                        if (column == lastColumn) {
                            break;
                        }
                        column++;
                    }
                }
                if (row == lastRow) {
                    return count;
                }
                row++;
            }
        }
        return count;
    }

    public static final long trainPrice(WorldMap world, TrainConfig config) {
        VehicleType locomotive = config.locomotive;
        long locomotivePrice = locomotive.price;
        long total = config.wagonType.price * config.wagonCount + locomotivePrice;
        VehicleType tender = world.catalog.vehicleType(locomotive.tenderId);
        long withTender = total + (tender != null ? tender.price : 0L);
        VehicleType extraCar = config.extraCar;
        // The tender is added only when the catalog has a type for the tender id, and the total is
        // then passed through Pricing.scale.
        return Pricing.scale(world, withTender + (extraCar != null ? extraCar.price : 0L));
    }

    public static final ConnectionPlan planConnection(WorldMap world, SegmentRequest request, Route from, Route to,
            boolean useTowns, boolean strict) {
        int mode = request.mode;
        int toDemand = 0;
        // Endpoint demand is adjusted only in mode 0. Other modes leave both demands at 0.
        boolean direct = mode == 0;
        int fromScore = direct ? routeScore(world, from) : 0;
        int toScore = direct ? routeScore(world, to) : 0;
        // distance is the Manhattan distance between the last cells of the two routes, with tiles
        // numbered row * width + column.
        int fromColumn = from.cellAt(world, from.lastIndex()) % world.config.width;
        int dx = Math.abs(fromColumn - to.cellAt(world, to.lastIndex()) % world.config.width);
        int distance = Math.abs(from.cellAt(world, from.lastIndex()) / world.config.width
                - to.cellAt(world, to.lastIndex()) / world.config.width) + dx;
        int fromDemand = direct ? adjustEndpointDemand(useTowns, world, distance, from, request.start, fromScore, toScore) : 0;
        if (direct) {
            toDemand = adjustEndpointDemand(useTowns, world, distance, to, request.end, toScore, fromScore);
        }
        // The search is skipped only when strict is set, the mode is 0 or 1 and at least one route
        // scores 0. Null is returned then, or when no path is found.
        if (!strict || !direct && mode != 1 || Math.min(routeScore(world, from), routeScore(world, to)) != 0) {
            List paths = findPaths(world, request.mode, 10000, Math.min(from.length, to.length), strict, distance);
            if (!paths.isEmpty()) {
                return new ConnectionPlan(fromDemand, toDemand, paths);
            }
        }
        return null;
    }

    public static final ArrayList trainsOfPlayer(WorldMap world, PlayerState player, TrainFilter filter) {
        ArrayList trains = world.trains;
        ArrayList matching = new ArrayList<>();
        int size = trains.size();
        int index = 0;
        int k = 0;
        while (k < size) {
            Object o = trains.get(k);
            k++;
            TrainConsist train = (TrainConsist) o;
            if (train != null && train.ownerId == player.id && TrainFilters.matches(train, filter)) {
                matching.add(o);
            }
        }
        // The result is a new list, so changing it leaves world.trains untouched.
        ArrayList result = new ArrayList<>(IterableHelpers.sizeOrDefault(matching, 10));
        int matchingSize = matching.size();
        while (index < matchingSize) {
            Object o = matching.get(index);
            index++;
            TrainConsist train = (TrainConsist) o;
            result.add(train);
        }
        return result;
    }

    public static final int adjustEndpointDemand(boolean useTowns, WorldMap world, int distance, Route route, Rect3 endpoint,
            int ownScore, int otherScore) {
        int townIndex = endpoint.townIndex;
        if (useTowns && townIndex >= 0) {
            Town town = (Town) ListHelpers.getOrNull(townIndex, world.towns);
            if (town != null) {
                int firstTile = route.pointAt(world, 1);
                int dx = Math.abs(town.x - firstTile % world.config.width);
                // Weights fall with distance, and the +8 keeps the divisors positive. ownWeight
                // uses the town's distance to the route's first point, and otherWeight the
                // distance between the endpoints.
                long ownWeight = (ownScore + 20) * 256L / (Math.abs(town.y - firstTile / world.config.width) + dx + 8);
                long otherWeight = (otherScore + 20) * 256L / (distance + 8);
                ArrayList towns = world.towns;
                short[] buildings = world.buildings;
                Town sameTown = (Town) ListHelpers.getOrNull(townIndex, towns);
                int bonus = 0;
                if (sameTown != null) {
                    int townY = sameTown.y;
                    int townX = sameTown.x;
                    if (world.townsDirty) {
                        SharedUtils.rebuildTowns(world);
                    }
                    int startTile = route.pointAt(world, 1);
                    int endTile = route.pointAt(world, route.length);
                    int width = world.config.width;
                    int minX = Math.min(startTile % width, endTile % width) - 4;
                    int width1 = world.config.width;
                    int maxX = Math.max(startTile % width1, endTile % width1) + 4;
                    int width2 = world.config.width;
                    int minY = Math.min(startTile / width2, endTile / width2) - 4;
                    int width3 = world.config.width;
                    int maxY = Math.max(startTile / width3, endTile / width3) + 4;
                    // Buildings are counted only when the town centre lies outside the route's
                    // bounding box widened by 4 tiles.
                    if (minX > townX || townX > maxX || minY > townY || townY > maxY) {
                        int row = Math.max(0, townY - 4);
                        int lastRowLimit = world.config.height - 1;
                        townY += 4;
                        int lastRow = Math.min(lastRowLimit, townY);
                        int total;
                        if (row <= lastRow) {
                            total = 0;
                            while (true) {
                                int column = Math.max(0, townX - 4);
                                int lastColumn = Math.min(world.config.width - 1, townX + 4);
                                if (column <= lastColumn) {
                                    while (true) {
                                        int tile = world.tileIndex(column, row);
                                        // Sums the 9x9 area around the town, clipped to the map,
                                        // over tiles outside the widened box that hold a building
                                        // and are not reserved.
                                        if ((minX > column || column > maxX || minY > row || row > maxY) && buildings[tile] != 0
                                                && !isTileReserved(world, tile)) {
                                            ArrayList types = world.catalog.buildingTypes;
                                            BuildingType type = (BuildingType) ListHelpers.getOrNull(BuildingRules.typeIndex(buildings[tile]), types);
                                            if (type != null) {
                                                total = type.population + type.jobs + total;
                                            }
                                        }
                                        if (column == lastColumn) {
                                            break;
                                        }
                                        column++;
                                    }
                                }
                                if (row == lastRow) {
                                    break;
                                }
                                row++;
                            }
                        } else {
                            total = 0;
                        }
                        bonus = total / 2;
                    }
                }
                // The endpoint gains the bonus times the other side's share of the weights. For
                // example, a total of 200 gives a bonus of 100, and with ownWeight 256 and
                // otherWeight 768 this adds 100*768/1024 = 75.
                return ownScore + (int) (bonus * otherWeight / (ownWeight + otherWeight));
            }
        }
        // The score stays unchanged when towns are off, the town index is negative or no town
        // exists at that index.
        return ownScore;
    }

    public static final int remainingPathCost(WorldMap world, TrainConsist train, int step, int index) {
        HashMap stations = world.stationByTile;
        int[] path = train.path;
        if (path != null) {
            int target = train.targetStation();
            // A cost is given only while the train stands on this exact step of its path. A target
            // of -2, or -1 while the train waits, gives -1.
            if (index < path.length && path[index] == step && target != -2 && (target != -1 || !TrainState.isWaiting(world, train))) {
                if (target >= 0) {
                    Integer station = (Integer) stations.get(step >>> 6);
                    if (station != null && station.intValue() == target) {
                        return -1;
                    }
                }
                int length = path.length;
                int cost = 0;
                for (int k = index + 1; k < length; k++) {
                    int kind = PathSteps.kind(path[k]);
                    int stationCost = 16;
                    // Kinds 1 and 2 cost 16 and other kinds 11. Station tiles with zero flags add
                    // 16 more.
                    int stepCost = kind != 1 && kind != 2 ? 11 : 16;
                    if (PathSteps.flags(path[k]) != 0 || !stations.containsKey(path[k] >>> 6)) {
                        stationCost = 0;
                    }
                    cost += stepCost + stationCost;
                    // Gives up with -1 once the sum passes 1024.
                    if (cost > 1024) {
                        return -1;
                    }
                }
                return cost;
            }
        }
        return -1;
    }

    public static final void placeCellEntrance(WorldMap world, CellInfo cell, int axis) {
        HashMap entrances = world.entrances;
        int id = cell.id;
        ArrayList tiles = cell.tiles;
        // Does nothing unless the cell is open, has no entrance yet and has at least one tile.
        if (!cell.closed && cell.entranceTile < 0 && !tiles.isEmpty()) {
            MapSize size = world.config;
            int minX = size.width;
            int minY = size.height;
            Iterator iterator = tiles.iterator();
            int maxX = -1;
            int maxY = -1;
            while (iterator.hasNext()) {
                Object o = iterator.next();
                int tile = ((Number) o).intValue();
                int width = world.config.width;
                int x = tile % width;
                int y = tile / width;
                minX = Math.min(minX, x);
                minY = Math.min(minY, y);
                maxX = Math.max(maxX, x);
                maxY = Math.max(maxY, y);
            }
            // Axis 1 tries columns with entrances above or below the cell. Any other axis tries
            // rows with entrances left or right.
            boolean vertical = axis == 1;
            int low = vertical ? minX : minY;
            int high = vertical ? maxX : maxY;
            int middle = (low + high) / 2;
            int attempts = (high - low) * 2;
            if (attempts >= 0) {
                int attempt = 0;
                while (true) {
                    int line;
                    if (attempt % 2 == 1) {
                        // Lines alternate around the middle. For low 2 and high 7, middle 4 gives
                        // 4, 3, 5, 2, 6, 7. With 2*(high-low) attempts the longer side is still
                        // reached, and lines outside low..high are skipped.
                        line = middle - (attempt + 1) / 2;
                    } else {
                        line = attempt / 2 + middle;
                    }
                    if (low <= line && line <= high) {
                        // Each candidate holds the outside x and y, the inside x and y and the direction.
                        int[] before = new int[5];
                        if (vertical) {
                            before[0] = line;
                            before[1] = minY - 1;
                            before[2] = line;
                            before[3] = minY;
                            before[4] = 3;
                        } else {
                            before[0] = minX - 1;
                            before[1] = line;
                            before[2] = minX;
                            before[3] = line;
                            before[4] = 1;
                        }
                        int[] after = new int[5];
                        if (vertical) {
                            after[0] = line;
                            after[1] = maxY + 1;
                            after[2] = line;
                            after[3] = maxY;
                            after[4] = 2;
                        } else {
                            after[0] = maxX + 1;
                            after[1] = line;
                            after[2] = maxX;
                            after[3] = line;
                            after[4] = 0;
                        }
                        // The side with fewer foreign track tiles around its outside tile is tried
                        // first. On a tie the before side comes first.
                        for (Iterator candidates = (countForeignNeighbors(world, cell, after[0], after[1]) < countForeignNeighbors(world, cell, before[0], before[1])
                                ? ArrayUtils.listOf(new int[][]{after, before}) : ArrayUtils.listOf(new int[][]{before, after})).iterator(); candidates.hasNext();) {
                            int[] candidate = (int[]) candidates.next();
                            int outsideX = candidate[0];
                            int outsideY = candidate[1];
                            int insideX = candidate[2];
                            int insideY = candidate[3];
                            boolean outsideInBounds = world.inBounds(outsideX, outsideY);
                            HashMap stations = world.stationByTile;
                            if (outsideInBounds && world.inBounds(insideX, insideY)) {
                                Integer station = (Integer) stations.get(world.tileIndex(insideX, insideY));
                                // The inside tile must belong to this cell's station, and the
                                // outside tile must be dry and buildable.
                                if (station != null && station.intValue() == id && !world.isWater(outsideX, outsideY) && world.isBuildable(outsideX, outsideY)) {
                                    int height = world.heightAt(insideX, insideY);
                                    int nextX = insideX + 1;
                                    int higher = Math.max(height, world.heightAt(nextX, insideY));
                                    insideY++;
                                    int highest = Math.max(higher, Math.max(world.heightAt(nextX, insideY), world.heightAt(insideX, insideY)));
                                    // The outside height must equal the highest of the inside tile
                                    // and its +x, +y and diagonal neighbours.
                                    if (world.heightAt(outsideX, outsideY) == highest) {
                                        int tile = world.tileIndex(outsideX, outsideY);
                                        // The outside tile must be free of track, road, structures
                                        // and every other feature checked here.
                                        if (world.tracks[tile] == 0 && world.roadPieces[tile] == -1 && world.structures[tile] == -1 && !BuildingRules.isProtected(world, tile)
                                                && !stations.containsKey(tile) && !world.signals.containsKey(tile)
                                                && !world.crossings.containsKey(tile) && !world.depots.containsKey(tile)
                                                && !world.bridges.containsKey(tile) && !world.tunnels.contains(tile) && !world.platforms.containsKey(tile)
                                                && !world.reservedTiles.contains(tile) && !world.stationTiles.containsKey(tile)
                                                && !world.pendingTiles.containsKey(tile) && !entrances.containsKey(tile) && !world.blockedTiles.contains(tile)) {
                                            int entrance = world.tileIndex(candidate[0], candidate[1]);
                                            PathSteps.prepareTile(world, entrance);
                                            cell.entranceTile = entrance;
                                            cell.entranceSeed = RandomMix.mix(world.config.seed, world.getDay());
                                            cell.entranceDirection = candidate[4];
                                            entrances.put(entrance, id);
                                            world.markDirty(candidate[0], candidate[1]);
                                            refreshCellInfo(world, cell);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (attempt == attempts) {
                        // If no line yields a suitable tile, the cell keeps no entrance.
                        return;
                    }
                    attempt++;
                }
            }
        }
    }

    public static final int computeDelay(int baseDelay, Candidate segment, int cp) {
        // Both stages multiply before dividing in int, so each product must fit in an int.
        // Example: if adjustValue returned 100 and cp were 255, stage one gives 100 * 3825 / 4080
        // = 93. That result, scaled by baseDelay / 60, becomes the second stage's input.
        int j = adjustValue(baseDelay, segment.kind.value(), 0) * (cp * 15) / 4080;
        int stage2Result = adjustValue(baseDelay, segment.kind.value(), j * baseDelay / 60) * (cp * 12) / 4080;
        return stage2Result;
    }

    public static final List collectPath(WorldMap world, BoxAction boxAction) {
        if (boxAction.isDisabled) {
            return EmptyLists.list;
        }
        int[] cells = DirectionTables.traceRoute(world, boxAction.originX, boxAction.originY, boxAction.width, boxAction.height, boxAction.mask);
        if (cells == null) {
            return EmptyLists.instance;
        }
        // The step is clamped to 2..8, so sampling takes every second to eighth route cell,
        // starting at index 0.
        int stepSize = RangeUtils.coerceIn(boxAction.stepSize, 2, 8);
        ArrayList collected = new ArrayList();
        int last = cells.length - 1;
        if (stepSize <= 0) {
            Logger.fail(LanguageQualifier.buildMessage(stepSize, "Step must be positive, was: ", "."));
            return null;
        }
        // The loop stops only when i4 equals lastIndex exactly, so lastIndex must be reachable
        // from 0 in steps of stepSize. A negative value means nothing is sampled.
        int lastIndex = FocusSearchUtils.wrapIndex(0, last, stepSize);
        if (lastIndex < 0) {
            return collected;
        }
        int i4 = 0;
        for (; ; ) {
            int packed = cells[i4];
            // Each route entry packs the cell id times 64 plus a rotation below 64. Example: 1000
            // gives cell 15 and rotation 40, which with width 10 is x 5, y 1.
            int cellId = packed / 64;
            int rotation = packed % 64;
            int width = world.config.width;
            int x2 = cellId % width;
            int y2 = cellId / width;
            if (world.buildingIds[cellId] == boxAction.tileType
                    && canPlaceAt(world, x2, y2, rotation)) {
                int[] dirPair = {DirectionTables.directionMask(rotation) & 3, DirectionTables.directionMask(rotation) >> 2};
                MultiStepTask task = new MultiStepTask((byte) 2, x2, y2, dirPair, world);
                Integer freshDir;
                // The direction comes from the route cell just before this one, not the previously
                // sampled cell. The first cell looks ahead to cells[1] instead, and a single-cell
                // route falls back to dirPair[0].
                if (i4 > 0) {
                    freshDir = (Integer) task.apply(cells[i4 - 1] / 64);
                } else if (cells.length > 1) {
                    Number nextDir = (Integer) task.apply(cells[1] / 64);
                    if (nextDir != null) {
                        freshDir = DirectionTables.combineDirections(rotation, nextDir.intValue());
                    } else {
                        freshDir = null;
                    }
                } else {
                    freshDir = null;
                }
                int dir = freshDir != null ? freshDir.intValue() : dirPair[0];
                collected.add(new Point2(x2, y2, rotation, dir));
            }
            if (i4 == lastIndex) {
                break;
            }
            i4 += stepSize;
        }
        return collected;
    }

    public static final int resolveCellType(int cell, int direction, WorldMap world) {
        Integer v1 = ArrayUtils.firstOrNull(Registry.lookupCell(world, cell, direction, 0));
        int k;
        // When the lookup finds nothing, directions 0 and 1 default to level 1 and all others to
        // level 2.
        int level = v1 != null
                ? Registry.decodeLevel(v1.intValue())
                : (direction == 0 || direction == 1) ? 1 : 2;
        if (level != 1) {
            if (level != 2) {
                if (level != 4) {
                    if (level == 8) {
                        k = 3;
                    } else if (level != 16) {
                        k = 5;
                    } else {
                        k = 4;
                    }
                } else {
                    k = 2;
                }
            } else {
                k = 1;
            }
        } else {
            k = 0;
        }
        return Registry.packState(cell, k, direction, 0);
    }

    public static final boolean hasNearbyTrain(WorldMap world, TrainConsist sig, int cell, int direction) {
        HashMap stateA = world.stateA;
        Integer stateVal = (Integer) stateA.get(cell);
        if (stateVal == null) {
            return false;
        }
        int stateValue = stateVal.intValue();
        int currentState = resolveCellType(cell, direction, world);
        int walked = 0;
        for (; ; ) {
            int cellId3 = currentState >>> 6;
            Integer count = (Integer) world.costMap.get(cellId3);
            int countVal = count != null ? count.intValue() : 0;
            // A cell listed in sig.slotsA has one subtracted from its count, so the consist does
            // not detect itself.
            int effectiveCount = countVal - (ArrayUtils.containsIndex(sig.slotsA, cellId3) ? 1 : 0);
            if (effectiveCount > 0) {
                return true;
            }
            int[] neighborDirs = DirectionTables.neighborDirs;
            for (int i5 = 0; i5 < 6; i5++) {
                int dir = neighborDirs[i5];
                Number an = (Integer) world.supplyLevels.get(encodeDirection(cellId3, dir, 0));
                if (an != null && an.intValue() != sig.trainId) {
                    return true;
                }
            }
            int nextState = Registry.nextCell(world, currentState);
            if (nextState < 0 || Registry.decodeFlags(nextState) != 0) {
                return false;
            }
            Integer nextCellState = (Integer) stateA.get(nextState >>> 6);
            // The walk stops when the next cell has no stateA entry, has a different value, or the
            // step limit is passed.
            if (nextCellState == null || nextCellState.intValue() != stateValue || ++walked > 64) {
                return false;
            }
            currentState = nextState;
        }
    }

    public static final void applyAutofill(ViewStructure viewStructure, FocusModifier focusModifier, AutofillId autofillId, String parentAutofillId, LayoutTable offsets) {
        boolean isSensitiveData = true;
        boolean isEditable = false;
        boolean isPassword = false;
        AutofillTypeHolder autofillType = null;
        ToggleState toggleState = null;
        TextValue textValue = null;
        AutofillValueHolder autofillValue = null;
        AutofillHints autofillHints = null;
        Boolean isSelected = null;
        RoleHolder role = null;
        Number maxTextLength = null;
        Object fillValue = null;

        SemanticsConfig config = focusModifier.getConfig();
        if (config != null) {
            PropertyTable nodes = config.nodes;
            Object[] keys = nodes.pseudoIndex;
            Object[] values = nodes.value;
            long[] metadata = nodes.key;
            int last = metadata.length - 2;
            if (last >= 0) {
                int i3 = 0;
                while (true) {
                    long block = metadata[i3];
                    // Each metadata word covers eight slots, one byte each, and a byte below 128
                    // marks a used slot. This test skips a word whose eight bytes are all empty or
                    // deleted markers, so only words holding an entry are walked.
                    if ((~block << 7 & block & 0x8080808080808080L) != -9187201950435737472L) {
                        // Every word before the last scans 8 slots, but at i3 == last the shift
                        // yields 1, so only 7 are scanned. Example: last = 2 gives counts 8, 8, 7,
                        // and the loop then ends because count != 8.
                        int count = 8 - (~(i3 - last) >>> 31);
                        for (int i5 = 0; i5 < count; i5++) {
                            if ((block & 0xffL) < 128L) {
                                int index = (i3 << 3) + i5;
                                SemanticsKey payload = (SemanticsKey) keys[index];
                                Object entryValue = values[index];
                                if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.AUTOFILL_TYPE)) {
                                    autofillType = (AutofillTypeHolder) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.CONTENT_DESCRIPTION)) {
                                    String description = (String) BoardUtils2.firstOrNull((List) entryValue);
                                    if (description != null) {
                                        viewStructure.setContentDescription(description);
                                    }
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.HINTS)) {
                                    autofillHints = (AutofillHints) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.AUTOFILL_VALUE)) {
                                    autofillValue = (AutofillValueHolder) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.TEXT_VALUE)) {
                                    textValue = (TextValue) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.FOCUSED)) {
                                    viewStructure.setFocused((Boolean) entryValue);
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.MAX_TEXT_LENGTH)) {
                                    maxTextLength = (Integer) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.IS_PASSWORD)) {
                                    // The key's presence alone marks a password; its value is
                                    // never read.
                                    isPassword = true;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.DATA_SENSITIVE)) {
                                    isSensitiveData = (Boolean) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.ROLE)) {
                                    role = (RoleHolder) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.SELECTED)) {
                                    isSelected = (Boolean) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.TOGGLE_STATE)) {
                                    toggleState = (ToggleState) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, ActionKeys.CLICK)) {
                                    viewStructure.setClickable(true);
                                } else if (ComposeUtils3.objectsEqual(payload, ActionKeys.LONG_CLICK)) {
                                    viewStructure.setLongClickable(true);
                                } else if (ComposeUtils3.objectsEqual(payload, ActionKeys.FOCUSABLE)) {
                                    viewStructure.setFocusable(true);
                                } else if (ComposeUtils3.objectsEqual(payload, ActionKeys.EDITABLE)) {
                                    isEditable = true;
                                }
                                // FILL_KEY is recorded only on API 34 and later, and acted on only
                                // from API 35.
                                if (Build.VERSION.SDK_INT >= 34 && ComposeUtils3.objectsEqual(payload, CostTable.FILL_KEY)) {
                                    fillValue = entryValue;
                                }
                            }
                            block >>= 8;
                        }
                        if (count != 8) {
                            break;
                        }
                    }
                    if (i3 == last) {
                        break;
                    }
                    i3++;
                }
            }
        }

        // merge the configurations of descendants that do not merge on their own
        SemanticsConfig merged = focusModifier.getConfig();
        // Descendants are merged into copy() of the configuration, not into the one scanned above.
        // Children that merge their own descendants are left out, and terminal children are merged
        // without descending into them.
        if (merged != null && merged.mergeDescendants && !merged.isTerminal) {
            merged = merged.copy();
            NodeStack stack = new NodeStack(((ItemBuffer) ((NodeVector) focusModifier.getChildren()).items).content);
            stack.push(focusModifier.getChildren());
            while (stack.isNotEmpty()) {
                FocusModifier child = (FocusModifier) stack.get(stack.size - 1);
                stack.size--;
                SemanticsConfig childConfig = child.getConfig();
                if (childConfig != null && !childConfig.mergeDescendants) {
                    merged.merge(childConfig);
                    if (!childConfig.isTerminal) {
                        stack.push(child.getChildren());
                    }
                }
            }
        }
        List childLabels = null;
        if (merged != null) {
            PropertyTable nodes = merged.nodes;
            Object[] keys = nodes.pseudoIndex;
            Object[] values = nodes.value;
            long[] metadata = nodes.key;
            int last = metadata.length - 2;
            if (last >= 0) {
                int i3 = 0;
                while (true) {
                    long block = metadata[i3];
                    // This is the same table walk as above, now over the merged configuration, so
                    // DISABLED and CHILD_LABELS also reflect merged descendants.
                    if ((~block << 7 & block & 0x8080808080808080L) != -9187201950435737472L) {
                        int count = 8 - (~(i3 - last) >>> 31);
                        for (int i5 = 0; i5 < count; i5++) {
                            if ((block & 0xffL) < 128L) {
                                int index = (i3 << 3) + i5;
                                SemanticsKey payload = (SemanticsKey) keys[index];
                                Object entryValue = values[index];
                                if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.DISABLED)) {
                                    viewStructure.setEnabled(false);
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.CHILD_LABELS)) {
                                    childLabels = (List) entryValue;
                                }
                            }
                            block >>= 8;
                        }
                        if (count != 8) {
                            break;
                        }
                    }
                    if (i3 == last) {
                        break;
                    }
                    i3++;
                }
            }
        }

        Integer viewIdValue = focusModifier.viewId;
        if (focusModifier.getOwnerTag() == null) {
            viewIdValue = null;
        }
        int virtualId = viewIdValue != null ? viewIdValue : -1;
        viewStructure.setAutofillId(autofillId, virtualId);
        viewStructure.setId(virtualId, parentAutofillId, null, null);
        Number maxAutofillType;
        // An explicit type wins. Otherwise editable nodes get 1 (AUTOFILL_TYPE_TEXT) and
        // toggleable ones get 2 (AUTOFILL_TYPE_TOGGLE).
        if (autofillType != null) {
            maxAutofillType = (int) autofillType.type;
        } else if (isEditable) {
            maxAutofillType = 1;
        } else if (toggleState != null) {
            maxAutofillType = 2;
        } else {
            maxAutofillType = null;
        }
        if (maxAutofillType != null) {
            viewStructure.setAutofillType(maxAutofillType.intValue());
        }
        if (textValue != null) {
            viewStructure.setAutofillValue(AutofillValue.forText(CostTable.toText(textValue.text)));
        }
        // This runs after the text value, so an explicit autofill value overrides it.
        if (autofillValue != null) {
            viewStructure.setAutofillValue(autofillValue.value);
        }
        if (autofillHints != null) {
            String[] hintArray = DirectionTables.toHintArray(autofillHints);
            if (hintArray != null) {
                viewStructure.setAutofillHints(hintArray);
            }
        }
        int viewId = focusModifier.viewId;
        FocusModifier node = (FocusModifier) offsets.index.get(viewId);
        if (node != null && node.slot != -4) {
            BufferWriter writer = offsets.writer;
            int offsetIndex = offsets.indexOf(node);
            long[] data = (long[]) writer.data;
            // Each node's bounds are two longs: left and top in the high and low halves of the
            // first, right and bottom in the second. Example: (10, 20) and (110, 70) give width
            // 100 and height 50.
            long topLeft = data[offsetIndex];
            long bottomRight = data[offsetIndex + 1];
            int left = (int) (topLeft >> 32);
            int top = (int) topLeft;
            viewStructure.setDimens(left, top, 0, 0, (int) (bottomRight >> 32) - left, (int) bottomRight - top);
        }
        if (isSelected != null) {
            viewStructure.setSelected(isSelected);
        }
        int hiddenVisibility = 4;
        // A toggle state takes precedence. A selected flag makes the node checkable only when the
        // role is not 4.
        if (toggleState != null) {
            viewStructure.setCheckable(true);
            viewStructure.setChecked(toggleState == ToggleState.On);
        } else if (isSelected != null && (role == null || role.role != 4)) {
            viewStructure.setCheckable(true);
            viewStructure.setChecked(isSelected);
        }
        String[] sensitiveHints = DirectionTables.toHintArray(AutofillHintTypes.SENSITIVE);
        // Sensitivity, visibility, text and class name are set only when the sensitive hint list
        // is non-empty; otherwise only the warning is logged.
        if (sensitiveHints.length != 0) {
            String sensitiveHint = sensitiveHints[0];
            String[] hintArray;
            boolean contains = autofillHints != null
                    && (hintArray = DirectionTables.toHintArray(autofillHints)) != null
                    && ArrayUtils.indexOf(hintArray, sensitiveHint) >= 0;
            boolean allProperties = isPassword || contains;
            // DATA_SENSITIVE defaults to true, so data counts as not sensitive only when the node
            // sets it false and is neither a password nor hinted as sensitive.
            viewStructure.setDataIsSensitive(allProperties || isSensitiveData);
            // 0 is View.VISIBLE and 4 is View.INVISIBLE.
            viewStructure.setVisibility(!focusModifier.rootNode.owner.isHidden() ? 0 : hiddenVisibility);
            if (childLabels != null) {
                int size = childLabels.size();
                String text = "";
                for (int i5 = 0; i5 < size; i5++) {
                    String label = ((TextValue) childLabels.get(i5)).text;
                    // Every label is followed by a newline, including the last, so ["a", "b"]
                    // gives "a\nb\n".
                    text = text + label + "\n";
                }
                viewStructure.setText(text);
                viewStructure.setClassName("android.widget.TextView");
            }
            if (((NodeVector) focusModifier.getChildren()).isEmpty() && role != null) {
                String matched = Header.toClassName(role.role);
                if (matched != null) {
                    viewStructure.setClassName(matched);
                }
            }
            // Class names are applied in this order, so EditText overrides a role-based or
            // TextView class.
            if (isEditable) {
                viewStructure.setClassName("android.widget.EditText");
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    viewStructure.setMaxTextLength(maxTextLength.intValue());
                }
                if (allProperties) {
                    // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD.
                    viewStructure.setInputType(129);
                }
            }
            if (Build.VERSION.SDK_INT >= 35 && fillValue != null) {
                AutofillCompat.update();
            }
            return;
        }
        Logger.warn("Array is empty.");
    }

    public static final boolean isReachable(WorldMap world, Area node, Area goal, int level, int speed, Area parent) {
        Area head = world.sourceData.findArea(node.sentinel);
        int headCost = head != null ? head.elevation : 0;
        int parentCost = parent != null ? parent.elevation : 0;
        int baseCost = node.elevation + headCost + parentCost;
        int goalElev = goal.elevation;
        // Goal speed is scaled per thousand by the speed table, plus goal elevation, times level,
        // plus the elevations of node, head area and parent. A missing head or parent counts as 0.
        long k2 = (goal.speed * world.sourceData.rules.speedTable[speed] / 1000 + goalElev) * level + baseCost;
        long k3 = k2 * 1000L;
        // The integer steps give about 49.05 per unit of k2: k2 = 10 yields 10 * 981000 / 100 * 5
        // / 1000 = 490.
        long segmentLength = k2 * 981000L / 100L * 5L / 1000L;
        long nodeCapacity = node.capacity;
        // The width share is at least 10. Example: width 20 gives 14, then 14 * 65536 / 2700 =
        // 339, and the scaled margin is 339 * 1144 / 1000 = 387, never below 150 as a divisor.
        int margin = Math.max(10, node.width() * 7 / 10) * 65536 / 2700;
        long rateBound = node.rate(false) * 74570L;
        long scaledMargin = margin * 1144L / 1000L;
        long capacityBound = Math.min(nodeCapacity * 1000L, rateBound / (scaledMargin < 150L ? 150L : scaledMargin));
        // Both bounds must hold. Capacity times 800, and also the smaller of capacity times 1000
        // and the rate bound, must each exceed the scaled distance plus the segment length.
        boolean feasible = nodeCapacity * 8000L / 10L > CellFlags.scaleDistance(0, k3) + segmentLength
                && capacityBound > CellFlags.scaleDistance(margin, k3) + segmentLength;

        return feasible;
    }

    public static final HashSet collectBlockingCells(WorldMap world, StreamState signal, Item mask) {
        HashSet blocked = new HashSet();
        Iterator iterator = mask.ids.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int[] neighborhood = getNeighborhood(world, ((Number) next).intValue());
            Sorts.addAll(blocked, new IntArraySource(neighborhood));
        }
        int adjacent = findAdjacentCell(world, signal, mask);
        Integer adjacentCell = adjacent < 0 ? null : adjacent;
        if (adjacentCell != null) {
            blocked.add(adjacentCell.intValue());
        }
        return blocked;
    }

    public static final int computeLevel(WorldMap world, int index) {
        // Returns the first tier, checked upward from 0, whose lower bound is at most the current
        // year and whose upper bound is at least index; returns -1 when none matches.
        int year2 = ComposeUtils2.getYear(world.config.baseYear, world.getPhase());
        Iterator iterator = new IntProgression(0, 2, 1).iterator();
        Integer level = null;
        while (true) {
            BoundsIterator tiers = (BoundsIterator) iterator;
            if (!tiers.hasNext) {
                break;
            }
            Object next = tiers.next();
            int i = ((Number) next).intValue();
            if (year2 >= PackedValues.lowerBounds[i] && index <= PackedValues.upperBounds[i]) {
                level = (Integer) next;
                break;
            }
        }
        int tier = level != null ? level.intValue() : -1;
        return tier;
    }

    public static final boolean isFreeCell(WorldMap world, int cell) {
        // Cells are row-major, so with width 100, cell 253 is x 53, y 2. A free cell must not be
        // an empty block, and needs zero road, unit, height and flood values and no entry in any
        // map or set below.
        int x = cell % world.config.width;
        int y = cell / world.config.width;
        return !world.isEmptyBlock(x, y) && world.roads[cell] == 0 && world.unitTypes[cell] == 0 && world.heightMap[cell] == 0 && world.floodValues[cell] == 0 && !world.stateA.containsKey(cell) && !world.stateB.containsKey(cell) && !world.pointIndex.containsKey(cell) && !world.blockers.containsKey(cell) && !world.approaches.containsKey(cell) && !world.reservedCells.contains(cell) && !world.tradeRoutes.containsKey(cell) && !world.blockedCells.contains(cell) && !world.lockedCells.containsKey(cell);
    }

    public static final BuildResult tryBuildConnection(WorldMap worldMap, StreamState channelState, SegmentSpec segmentSpec,
            ScrollRange groupRange, ScrollRange targetRange, BranchState branchState, int[] stepCodes, List groupIds,
            int scoreFactor, boolean withBridges, Evaluator evaluator, ActionDispatcher actionDispatcher) {
        int[] weights = Registry.weights;
        int[] directionSteps = DirectionTables.steps;
        boolean defaultMode = segmentSpec.mode == 0;
        int multiplier = scoreFactor > 0 ? scoreFactor : 10;
        List candidates = (List) branchState.candidates;
        int channel = channelState.channelIndex;
        ArrayList<Segment> segments = new ArrayList<>();
        int index = 0;
        // each step code holds the cell (code / 16), the entry side and the exit side
        nextStep:
        while (index < stepCodes.length) {
            int code = stepCodes[index];
            // For example, code 53 gives cell 3, entry side 1 and exit side 1.
            int startCell = code / 16;
            int entrySide = code / 4 % 4;
            int exitSide = code % 4;
            // The first of the six directions allowed for both sides is used; if none fits, a
            // no-element error is raised.
            for (int t = 0; t < 6; t++) {
                int direction = directionSteps[t];
                if (DirectionTables.isAllowed(direction, entrySide) && DirectionTables.isAllowed(direction, exitSide)) {
                    if (direction == 1 || direction == 2) {
                        // following adjacent steps in the same straight direction join this segment
                        merge:
                        while (true) {
                            int next = index + 1;
                            if (next >= stepCodes.length) {
                                break;
                            }
                            int nextCode = stepCodes[next];
                            int nextEntry = nextCode / 4 % 4;
                            int nextExit = nextCode % 4;
                            int k = 0;
                            while (true) {
                                if (k >= 6) {
                                    ExtensionsKt.throwNoElementAccess("Array contains no element matching the predicate.");
                                    return null;
                                }
                                int nextDirection = directionSteps[k];
                                if (DirectionTables.isAllowed(nextDirection, nextEntry) && DirectionTables.isAllowed(nextDirection, nextExit)) {
                                    if (nextDirection == direction) {
                                        // Adjacency is checked against the last step already
                                        // merged, so a straight run grows one neighbouring cell at
                                        // a time.
                                        int fromCell = stepCodes[index] / 16;
                                        int toCell = stepCodes[next] / 16;
                                        int width = worldMap.config.width;
                                        if (RoutePlanner.chebyshevDistance(fromCell % width, fromCell / width, toCell % width, toCell / width) == 1) {
                                            index = next;
                                            continue merge;
                                        }
                                    }
                                    // Merging stops at the first step whose first allowed
                                    // direction differs or whose cell is not adjacent.
                                    break;
                                }
                                k++;
                            }
                            break;
                        }
                    }
                    int endCell = stepCodes[index] / 16;
                    int width = worldMap.config.width;
                    segments.add(new Segment(channel, startCell % width, startCell / width, endCell % width, endCell / width, direction, 0, 896, false));
                    index++;
                    continue nextStep;
                }
            }
            ExtensionsKt.throwNoElementAccess("Array contains no element matching the predicate.");
            return null;
        }
        List bridges;
        if (withBridges) {
            int bridgeChannel = channelState.channelIndex;
            ArrayList<BridgeAction> bridgeList = new ArrayList<>();
            bridges = bridgeList;
            int stepCount = stepCodes.length;
            for (int s = 1; s < stepCount; s++) {
                int fromCell = stepCodes[s - 1] / 16;
                int toCell = stepCodes[s] / 16;
                int width = worldMap.config.width;
                // Cells two columns apart have distance 2 and gap 1, so a bridge spans the missing
                // cell. Adjacent cells get no bridge.
                int gap = RoutePlanner.chebyshevDistance(fromCell % width, fromCell / width, toCell % width, toCell / width) - 1;
                if (gap > 0) {
                    int bridgeWidth = worldMap.config.width;
                    bridgeList.add(new BridgeAction(bridgeChannel, fromCell % bridgeWidth, fromCell / bridgeWidth, toCell % bridgeWidth, toCell / bridgeWidth, bridgeTypeFor(worldMap, gap), 192));
                }
            }
        } else {
            bridges = EmptyLists.EMPTY;
        }
        Iterator iterator = groupIds.iterator();
        long cost = 0L;
        while (iterator.hasNext()) {
            cost = TravelCosts.getTravelCost(channel, ((Number) iterator.next()).intValue(), worldMap) + cost;
        }
        int segmentCount = segments.size();
        for (int s = 0; s < segmentCount; s++) {
            Segment segment = segments.get(s);
            Pair2 moveScore = GoRules.scoreMove(worldMap, segment);
            long moveCost = ((Number) moveScore.cost).longValue();
            int moveCount = ((Number) moveScore.count).intValue();
            int[] path = DirectionTables.findPath(worldMap, segment.x0, segment.y0, segment.x1, segment.y1, segment.kind);
            boolean[] covered = GoRules.checkCandidates(worldMap, segment);
            // A negative move cost or a missing path or coverage for any segment rejects the whole
            // connection.
            if (moveCost < 0L || path == null || covered == null) {
                return null;
            }
            int pathLength = path.length;
            boolean allRaised = true;
            int raisedCount = 0;
            for (int p = 0; p < pathLength; p++) {
                // Only cells not already covered count. Every one of them must be raised, or the
                // segment is rejected.
                if (!covered[p]) {
                    if (worldMap.heightMap[path[p] / 64] != 0) {
                        raisedCount++;
                    } else {
                        allRaised = false;
                    }
                }
            }
            // A segment with nothing to move and no raised cell is also rejected.
            if (!allRaised || moveCount == 0 && raisedCount == 0) {
                return null;
            }
            // Each raised cell adds the scaled base of 120.
            cost = CostTable.scaled(worldMap, 120L, weights, 0, 12) * raisedCount + moveCost + cost;
        }
        boolean feasible = true;
        for (BridgeAction bridge : (List<BridgeAction>) bridges) {
            long connectionCost = Header.connectionCost(worldMap, channelState, bridge);
            // A negative bridge cost makes the build infeasible. It is still summed, but the
            // method then returns null without building.
            if (connectionCost < 0L) {
                feasible = false;
            }
            cost += connectionCost;
        }
        if (feasible) {
            int stepCount = stepCodes.length;
            int groupTotal = groupRange.totalCount();
            int groupBefore = groupRange.before;
            int targetTotal = targetRange.totalCount();
            int targetBefore = targetRange.before;
            int span = targetTotal + (groupTotal + stepCount);
            Candidate best = (Candidate) ListUtils.first(candidates);
            long scale = multiplier;
            // The score is scaled by multiplier (10 when scoreFactor is not positive), minus the
            // candidate's segment length.
            long bestScore = computeScoreDefaults(worldMap, channelState, segmentSpec, groupRange, targetRange, branchState, best, span, stepCodes, 256) * scale - segmentLength(worldMap, best);
            for (Candidate other : (List<Candidate>) ListUtils.drop(candidates, 1)) {
                long otherScore = computeScoreDefaults(worldMap, channelState, segmentSpec, groupRange, targetRange, branchState, other, span, stepCodes, 256) * scale - segmentLength(worldMap, other);
                // Strict comparison keeps the earliest candidate on a tie.
                if (otherScore > bestScore) {
                    bestScore = otherScore;
                    best = other;
                }
            }
            // when no candidate is fast enough, the best one by computeScore is taken instead
            pickFaster:
            {
                if (withBridges && defaultMode) {
                    if (!candidates.isEmpty()) {
                        Iterator delayIterator = candidates.iterator();
                        while (delayIterator.hasNext()) {
                            // A delay of at most 45 counts as fast enough.
                            if (computeMoveDelay(worldMap, (Candidate) delayIterator.next(), span, stepCodes) * 2 <= 90) {
                                break pickFaster;
                            }
                        }
                    }
                    Iterator scoreIterator = candidates.iterator();
                    if (!scoreIterator.hasNext()) {
                        ExtensionsKt.throwEmptyCollection();
                        return null;
                    }
                    Object top = scoreIterator.next();
                    if (scoreIterator.hasNext()) {
                        Candidate first = (Candidate) top;
                        long topScore = computeScore(worldMap, channelState, segmentSpec, groupRange, targetRange, branchState, first, span, stepCodes, false) * scale - segmentLength(worldMap, first);
                        do {
                            Object nextObject = scoreIterator.next();
                            Candidate next = (Candidate) nextObject;
                            long nextScore = computeScore(worldMap, channelState, segmentSpec, groupRange, targetRange, branchState, next, span, stepCodes, false) * scale - segmentLength(worldMap, next);
                            // The earliest top-scoring candidate wins ties here as well.
                            if (topScore < nextScore) {
                                top = nextObject;
                                topScore = nextScore;
                            }
                        } while (scoreIterator.hasNext());
                    }
                    best = (Candidate) top;
                }
            }
            // The road base is paid once per cell before each range's start. Signal, step weight
            // and station bases are paid once.
            long fixedCost = CostTable.scaled(worldMap, 600L, Registry.roadBase, 0, 12) * (groupBefore + targetBefore) + CostTable.scaled(worldMap, 1500L, Registry.signalBase, 0, 12)
                    + CostTable.scaled(worldMap, 120L, weights, 0, 12) + CostTable.scaled(worldMap, 200L, Registry.stationBase, 0, 12);
            long totalCost = segmentLength(worldMap, best) + fixedCost + cost;
            // With a positive scoreFactor, the chosen candidate's score times that factor must
            // cover the total cost.
            if (scoreFactor > 0 && computeScoreDefaults(worldMap, channelState, segmentSpec, groupRange, targetRange, branchState, best, span, stepCodes, 256) * scoreFactor < totalCost) {
                return null;
            }
            // Reserves 20% more than the cost, for example 1000 becomes 1200, with integer
            // division rounding down.
            if (!RoutePlanner.reserveTime(worldMap, channelState, totalCost * 6L / 5L)) {
                return BuildResult.POOR;
            }
            ArrayList actions = ListUtils.concat(segments, bridges);
            int mode = segmentSpec.mode;
            int minLength = segmentSpec.minLength;
            int maxLength = segmentSpec.maxLength;
            // These clears are applied before the height check below, so they stay applied even
            // when nothing is built.
            for (Number number : (List<Number>) groupIds) {
                int cell = number.intValue();
                int width = worldMap.config.width;
                worldMap.applyCommand(new ClearOperation(channel, cell % width, cell / width));
            }
            Criteria criteria;
            built:
            {
                // nothing is built while any of the cleared cells is still raised
                allCleared:
                {
                    if (!groupIds.isEmpty()) {
                        Iterator clearIterator = groupIds.iterator();
                        int cell;
                        do {
                            if (!clearIterator.hasNext()) {
                                break allCleared;
                            }
                            cell = ((Number) clearIterator.next()).intValue();
                        } while (worldMap.heightMap[cell] == 0);
                        criteria = null;
                        break built;
                    }
                }
                int actionCount = actions.size();
                for (int s = 0; s < actionCount; s++) {
                    worldMap.applyCommand((Action) actions.get(s));
                }
                int groupAxis = groupRange.axis;
                int groupKind;
                // Axes 0 and 1 give kind 1, and any other axis gives kind 2.
                if (groupAxis != 0 && groupAxis != 1) {
                    groupKind = 2;
                } else {
                    groupKind = 1;
                }
                int targetAxis = targetRange.axis;
                int targetKind = targetAxis != 0 && targetAxis != 1 ? 2 : 1;
                int groupStart = groupRange.mapIndexOffset(worldMap, 1);
                HashMap blockers = worldMap.blockers;
                ArrayList caravans = worldMap.caravans;
                HashMap stateA = worldMap.stateA;
                ArrayList armies = worldMap.armies;
                int groupEnd = groupRange.mapIndexOffset(worldMap, groupBefore);
                int targetStart = targetRange.mapIndexOffset(worldMap, 1);
                int targetEnd = targetRange.mapIndexOffset(worldMap, targetBefore);
                int owner = channelState.channelIndex;
                int groupWidth = worldMap.config.width;
                worldMap.applyCommand(new SelectionAction(owner, groupStart % groupWidth, groupStart / groupWidth, groupEnd % groupWidth, groupEnd / groupWidth, groupKind, 0, 448));
                int targetWidth = worldMap.config.width;
                worldMap.applyCommand(new SelectionAction(channelState.channelIndex, targetStart % targetWidth, targetStart / targetWidth, targetEnd % targetWidth, targetEnd / targetWidth, targetKind, 0, 448));
                int anchor = groupRange.mapIndex(worldMap, 1);
                int anchorWidth = worldMap.config.width;
                int anchorX = anchor % anchorWidth;
                int anchorY = anchor / anchorWidth;
                worldMap.applyCommand(new Segment(channelState.channelIndex, anchorX, anchorY, anchorX, anchorY, groupKind, 0, 896, false));
                int markerWidth = worldMap.config.width;
                worldMap.applyCommand(new Marker(channelState.channelIndex, anchor % markerWidth, anchor / markerWidth, groupKind, groupRange.axis, 2));
                // The count is taken before the Note, so only groups added from the Note onward
                // make the later size check pass.
                int armyCount = armies.size();
                worldMap.applyCommand(new Note(channelState.channelIndex, groupRange.origin, groupRange.length, groupRange.axis, 48));
                Integer groupIndex = (Integer) stateA.get(groupStart);
                CellInfo groupInfo;
                if (groupIndex != null) {
                    groupInfo = (CellInfo) caravans.get(groupIndex.intValue());
                } else {
                    groupInfo = null;
                }
                Integer targetIndex = (Integer) stateA.get(targetStart);
                CellInfo targetInfo;
                if (targetIndex != null) {
                    targetInfo = (CellInfo) caravans.get(targetIndex.intValue());
                } else {
                    targetInfo = null;
                }
                int codeCount = stepCodes.length;
                int position = 0;
                boolean roadsComplete;
                // every step must have its road laid and every bridge end must be blocked off
                check:
                while (true) {
                    missing:
                    {
                        if (position >= codeCount) {
                            // After all steps have roads, each bridge also needs a blocker at both
                            // ends.
                            if (!actions.isEmpty()) {
                                int count = actions.size();
                                for (int s = 0; s < count; s++) {
                                    Action action = (Action) actions.get(s);
                                    if (action instanceof BridgeAction) {
                                        BridgeAction bridge = (BridgeAction) action;
                                        if (!blockers.containsKey(worldMap.toCellIndex(bridge.x0, bridge.y0)) || !blockers.containsKey(worldMap.toCellIndex(bridge.x1, bridge.y1))) {
                                            break missing;
                                        }
                                    }
                                }
                            }
                            roadsComplete = true;
                            break check;
                        }
                        int code = stepCodes[position];
                        byte roadBits = worldMap.roads[code / 16];
                        int entrySide = code / 4 % 4;
                        int exitSide = code % 4;
                        int t = 0;
                        while (true) {
                            if (t >= 6) {
                                ExtensionsKt.throwNoElementAccess("Array contains no element matching the predicate.");
                                return null;
                            }
                            int direction = directionSteps[t];
                            if (DirectionTables.isAllowed(direction, entrySide) && DirectionTables.isAllowed(direction, exitSide)) {
                                // The step's road must carry the step's first allowed direction
                                // bit.
                                if ((roadBits & direction) != 0) {
                                    position++;
                                    continue check;
                                }
                                break;
                            }
                            t++;
                        }
                    }
                    roadsComplete = false;
                    break;
                }
                if (worldMap.hasChanges) {
                    SimUtilsKt.rebuildStopIndex(worldMap);
                }
                // A transfer is set up only if a new group appeared, an alert exists at the
                // anchor, and both ends resolve to distinct infos owned by this channel that the
                // evaluator accepts.
                if (roadsComplete && armies.size() != armyCount && worldMap.alertMap.containsKey(encodeDirection(anchor, groupKind, 0)) && groupInfo != null && targetInfo != null
                        && groupInfo.id != targetInfo.id && groupInfo.owner == owner && targetInfo.owner == owner && (Boolean) evaluator.evaluate(groupInfo, Boolean.TRUE)
                        && (Boolean) evaluator.evaluate(targetInfo, Boolean.FALSE)) {
                    // The newest group, at index size - 1, is the one the Note produced.
                    criteria = new Criteria(groupInfo.id, targetInfo.id, armies.size() - 1, minLength, maxLength, mode, 0, 128);
                    addTransfer(worldMap, channelState, criteria, best);
                } else {
                    // Otherwise, buildings of this owner on every step cell and every cell of both
                    // ranges are cleared, and null is returned.
                    ArrayList cells = new ArrayList<>(stepCodes.length);
                    for (int stepCode : stepCodes) {
                        cells.add(Integer.valueOf(stepCode / 16));
                    }
                    ArrayList touched = ListUtils.concat(ListUtils.concat(cells, groupRange.mapAllIndices(worldMap)), targetRange.mapAllIndices(worldMap));
                    int touchedCount = touched.size();
                    for (int s = 0; s < touchedCount; s++) {
                        int cell = ((Number) touched.get(s)).intValue();
                        if (worldMap.buildingIds[cell] == owner) {
                            int width = worldMap.config.width;
                            dispatchCellAction(worldMap, channelState, new ClearOperation(owner, cell % width, cell / width));
                        }
                    }
                    criteria = null;
                }
            }
            if (criteria != null) {
                actionDispatcher.invoke(criteria);
                return BuildResult.BUILT;
            }
        }
        return null;
    }

    public static void connectRegions(WorldMap mr, PlayerState ov, MoveRequest dv) {
        byte[] buildingIds = mr.buildingIds;
        HashMap alertMap = mr.alertMap;
        ArrayList provinces = mr.provinces;
        HashMap stateA = mr.stateA;
        byte[] roads = mr.roads;

        int ownerId = ov.id;
        int fy = dv.fromY;
        int ty = dv.toY;
        int fx = dv.fromX;
        int tx = dv.toX;
        int kind = dv.kind;

        if (kind != 1 && kind != 2) return;
        if (!CellUtil.checkCondition(mr, dv.getOwnerId())) return;

        Object emptyRange = Bounds.EMPTY_RANGE;

        int px1 = Math.min(tx, fx);
        int px2 = Math.max(tx, fx);
        Bounds xRange = new IntProgression(px1, px2, 1);
        int py1 = Math.min(ty, fy);
        int py2 = Math.max(ty, fy);
        Bounds yRange = new IntProgression(py1, py2, 1);
        int xEnd = xRange.end;
        // The loops include the end, so a side covers at most 16 cells: start 3 with end 18
        // passes, end 19 is refused.
        if (xEnd - px1 >= 16) return;
        int yEnd = yRange.end;
        if (yEnd - py1 >= 16) return;

        // A rectangle lying wholly inside one unlocked group of the player repaints that group.
        boolean bad = false;
        Group topProv = null;
        for (int yy = py1; yy <= yEnd; yy++) {
            for (int xx = px1; xx <= xEnd; xx++) {
                // A failing cell does not end the move; it sends the rectangle to the build path
                // below.
                if (!mr.isStrictlyInBounds(xx, yy)) { bad = true; break; }
                int idx = mr.toCellIndex(xx, yy);
                Group cp = getTileAt(mr, idx);
                if (cp == null) { bad = true; break; }
                if (cp.locked || cp.ownerId != ownerId) { bad = true; break; }
                if (topProv != null && topProv.id != cp.id) { bad = true; break; }
                topProv = cp;
            }
            if (bad) break;
        }
        if (!bad && topProv != null) {
            ArrayList pvt0 = topProv.cells;
            int size = pvt0.size();
            for (int i = 0; i < size; i++) {
                int cidx = ((Number) pvt0.get(i)).intValue();
                // One locked cell anywhere in the group cancels the repaint, even outside the
                // rectangle.
                if (Registry.isLocked(mr, cidx)) {
                    return;
                }
            }
            if (pvt0.isEmpty()) {
                return;
            }
            boolean anyDifferent = false;
            for (int i = 0; i < size; i++) {
                int cidx = ((Number) pvt0.get(i)).intValue();
                if (roads[cidx] != kind) {
                    anyDifferent = true;
                    break;
                }
            }
            // A group already wholly of this kind is left alone and nothing is refreshed.
            if (!anyDifferent) {
                return;
            }
            HashSet clientCoverSet = CollectionUtils.toHashSet(pvt0);

            int size1 = pvt0.size();
            for (int i = 0; i < size1; i++) {
                int cidx = ((Number) pvt0.get(i)).intValue();
                int width = mr.config.width;
                // Every cell is checked before any is written, so a refusal leaves the group
                // unchanged.
                if (!GoRules.canReplace(mr, cidx % width, cidx / width, dv.kind, new MapCallback(clientCoverSet, dv, mr, (byte) 19), null, 48)) {
                    return;
                }
            }
            boolean changed = false;
            Iterator it4 = pvt0.iterator();
            while (it4.hasNext()) {
                int cidx = ((Number) it4.next()).intValue();
                if (roads[cidx] == kind) continue;
                int[] codes = Directions.codes;
                // Alerts keyed on this cell with each of the six direction codes are dropped
                // before its road kind changes.
                for (int d = 0; d < 6; d++) {
                    alertMap.remove(encodeDirection(cidx, codes[d], 0));
                }
                roads[cidx] = (byte) kind;
                int width = mr.config.width;
                mr.markDirty(cidx % width, cidx / width);
                changed = true;
            }
            if (changed) {
                // Only a group with a non-negative index is detached and given a new slot.
                if (topProv.index >= 0) {
                    detachUnit(mr, topProv);
                    searchBestSlot(mr, topProv, kind);
                }
                BoardUtils.refresh(mr);
            }
            return;
        }

        // Otherwise the rectangle is built as new ground for the player.
        if (BoardUtils.isRestricted(mr, ov, px1, py1)) return;

        ArrayList growCells = new ArrayList();
        for (int yy = py1; yy <= yEnd; yy++) {
            for (int xx = px1; xx <= xEnd; xx++) {
                // Any unsuitable cell aborts the whole build before money is checked or charged.
                if (!mr.isStrictlyInBounds(xx, yy) || mr.isEmptyBlock(xx, yy)) return;
                int idx = mr.toCellIndex(xx, yy);
                if (stateA.containsKey(idx)) return;
                if (mr.stateB.containsKey(idx) || BoardUtils.isReserved(mr, idx) || isOccupiedByOther(ownerId, idx, mr)) return;
                int fl = mr.getFlags(xx, yy);
                // A flagged cell is accepted only if its flag equals the kind and its building id
                // and owner both match. A nonzero owner id also rules out cells holding a unit.
                if (fl != 0 && (fl != kind || buildingIds[idx] != ownerId || CellUtil.ownerAt(mr, idx) != dv.getOwnerId())
                        || dv.getOwnerId() != 0 && mr.unitTypes[idx] != 0
                        || alertMap.containsKey(encodeDirection(idx, kind, 0))) return;
                growCells.add(Integer.valueOf(idx));
            }
        }

        long rank = CellUtil.costFactor(dv.getOwnerId());

        long expense = 0;
        int sz = growCells.size();
        for (int t = 0; t < sz; t++) {
            int idx = ((Number) growCells.get(t)).intValue();
            long build = BoardUtils.buildCost(mr, rank, Registry.buildWeights, idx, 8);
            int width = mr.config.width;
            // Each cell costs its build price plus a clearing price unless its block is uniform;
            // extra costs are summed separately and added last.
            expense = build + (mr.isUniformBlock(idx % width, idx / width) ? 0L : BoardUtils.clearCost(mr, BASE_EXP, Registry.clearWeights, idx, true)) + expense;
        }
        long extra = 0;
        for (int t = 0; t < sz; t++) {
            int idx = ((Number) growCells.get(t)).intValue();
            extra = Registry.extraCost(mr, idx) + extra;
        }
        expense = expense + extra;

        // Funds are only checked here; the charge waits until the target group is settled.
        if (ov.money < expense) return;

        // Cells are marked while the placement checks run and unmarked afterwards.
        for (Iterator it7 = growCells.iterator(); it7.hasNext();) {
            // stateA is the map whose entries make a cell count as taken above; -1 marks these
            // cells without naming a group.
            stateA.put(((Number) it7.next()).intValue(), -1);
        }

        boolean bad2 = false;
        Iterator it8 = growCells.iterator();
        while (it8.hasNext()) {
            int idx = ((Number) it8.next()).intValue();
            int width = mr.config.width;
            if (!GoRules.canPlace(mr, idx % width, idx / width, dv.kind, new CellCallback(growCells, dv, mr, (byte) 0), dv.getOwnerId(), new CellCallback(growCells, dv, mr, (byte) 1))) {
                bad2 = true;
                break;
            }
        }

        // Unmarking runs before the failure test, so a rejected placement leaves no -1 entries
        // behind.
        for (Iterator it9 = growCells.iterator(); it9.hasNext();) {
            stateA.remove(((Number) it9.next()).intValue());
        }

        if (bad2) return;

        final int targetId = dv.groupId;
        Group borderProv = null;
        // -2 always makes a new group. -1 joins a touching group if there is one. Any other id
        // must name a compact group of the player, or the move is refused.
        if (targetId != -2) {
            if (targetId != -1) {
                Group candidate = (Group) CollectionUtils.getOrNullAt(targetId, provinces);
                if (candidate == null) return;
                if (candidate.ownerId == ownerId && isCompactGroup(mr, candidate, xRange, yRange)) {
                    borderProv = candidate;
                }
                if (borderProv == null) return;
            } else {
                // Join a group of the player that touches the rectangle, if there is one.
                Group candidate = null;
                // Scans the rectangle grown by one cell on each side, row by row, and keeps the
                // first cell belonging to a group of the player.
                for (int tryY = py1 - 1; tryY <= yEnd + 1; tryY++) {
                    for (int xx = px1 - 1; xx <= xEnd + 1; xx++) {
                        if (candidate == null && mr.isStrictlyInBounds(xx, tryY)) {
                            candidate = getTileAt(mr, mr.toCellIndex(xx, tryY));
                            if (candidate == null || candidate.ownerId != ownerId) {
                                candidate = null;
                            }
                        }
                    }
                }
                borderProv = candidate;
            }
        }

        if (borderProv == null) {
            // The new group's id is the list size, so it equals its position after the add.
            borderProv = new Group(provinces.size(), ov.id, xRange.start, yRange.start, cellLabel(px1, py1, mr), false);
            provinces.add(borderProv);
        }
        // Nothing after this point can refuse the move, so money is taken only for a build that
        // happens.
        Economy.charge(mr, ov, 0, expense);

        if (!growCells.isEmpty()) {
            Iterator it10 = growCells.iterator();
            while (it10.hasNext()) {
                int idx = ((Number) it10.next()).intValue();
                BoardUtils.claimCell(mr, ov, idx);
                clearOwnedTile(ownerId, idx, mr);
                roads[idx] = (byte) kind;
                CellUtil.setOwner(idx, dv.getOwnerId(), mr);
                buildingIds[idx] = (byte) ownerId;
                // stateA maps each built cell to the id of its group.
                stateA.put(idx, borderProv.id);
                borderProv.cells.add(Integer.valueOf(idx));
                int width = mr.config.width;
                mr.markDirty(idx % width, idx / width);
            }
        }

        searchBestSlot(mr, borderProv, kind);
        BoardUtils.refresh(mr);
    }

    public static Account findClosestIdle(WorldMap mr) {
        int period = ComposeUtils2.getYear(mr.config.startYear, mr.getPhase());
        MapConfig config = mr.config;

        Account idleTransfer = null;
        // Returns null when idle transfers are off, when the compare is not negative, or when no
        // account qualifies.
        if (config.idleEnabled && CellUtil.compare(config.endYear, period, 15) < 0) {
            ArrayList actInfo = mr.sourceData.accountsAt(period, false);

            ArrayList idle = new ArrayList();
            int sz = actInfo.size();
            for (int i = 0; i < sz; i++) {
                Account n2 = (Account) actInfo.get(i);
                if (n2.kind != 1) continue;
                if (CellUtil.isExcluded(n2)) continue;
                idle.add(n2);
            }

            // First account with the lowest rank wins.
            Account best = null;
            Iterator it = idle.iterator();
            // The strict comparison keeps the earliest account when ranks tie.
            if (it.hasNext()) {
                best = (Account) it.next();
                int bestRank = best.rank;
                while (it.hasNext()) {
                    Account cand = (Account) it.next();
                    int r = cand.rank;
                    if (bestRank > r) { best = cand; bestRank = r; }
                }
            }
            idleTransfer = best;
        }
        return idleTransfer;
    }

    public static void addTransfer(WorldMap mr, PlayerState ov, Criteria zr, Budget2 wn) {
        int beforeSize = mr.routes.size();
        int ownerId = ov.id;
        PlaceEvent ev = new PlaceEvent(ownerId, zr.cargo, wn.account.rank, wn.template.rank, wn.count, zr.flags, 0, 64);
        mr.applyCommand(ev);

        ArrayList routes = mr.routes;
        // A route list that did not grow means the place command was rejected, and nothing else is
        // sent.
        if (routes.size() == beforeSize) return;

        // The new route is taken to be the last in the list.
        int provIdx = routes.size() - 1;
        Account idleAccount = wn.idle;
        if (idleAccount != null) {
            Route prov = (Route) routes.get(provIdx);
            if (prov != null) {
                // The idle account goes before the existing stops, with index -1.
                List adds = ListUtils.listOf(new IndexRef(idleAccount.rank, -1));
                ArrayList kids = prov.stops;
                ArrayList merged = CollectionUtils.concat(adds, kids);

                ChildListEvent cmdCl = new ChildListEvent(ownerId, provIdx, merged);
                mr.applyCommand(cmdCl);
            }
        }

        int routeSrc = zr.source;
        int routeDst = zr.target;
        // Two-way routes OR flag bits into source and target; one-way routes send them bare.
        if (zr.isTwoWay()) {
            int[] pbc = new int[]{routeSrc | 65536, routeDst | 524288};
            ChaseAction cmdPbc = new ChaseAction(ownerId, provIdx, 1, pbc);
            mr.applyCommand(cmdPbc);
        } else {
            int[] pbc = new int[]{routeSrc, routeDst};
            ChaseAction cmdPbc = new ChaseAction(ownerId, provIdx, 1, pbc);
            mr.applyCommand(cmdPbc);
        }

        // This last command goes out only after the route's stops and endpoints are set.
        ChaseAction cmdEn = new ChaseAction(ov.id, provIdx, 0);
        mr.applyCommand(cmdEn);
    }

    public static int computeScore(int stopsAway, int distance, int queueLen) {
        // Clamping to 1 keeps the average below from dividing by zero.
        if (stopsAway < 1) {
            stopsAway = 1;
        }
        int totalProximity = 0;
        // Averages a decay of 95 for the first 8 stops, 65 for stops 9 to 16, 45 up to stop 31, 25
        // up to stop 53 and 0 beyond; ten stops give (8 * 95 + 2 * 65) / 10 = 89.
        for (int i = 0; i < stopsAway; i++) {
            int decay;
            if (i <= 7) {
                decay = 95;
            } else if (i <= 15) {
                decay = 65;
            } else if (i <= 30) {
                decay = 45;
            } else if (i <= 52) {
                decay = 25;
            } else {
                decay = 0;
            }
            totalProximity += decay;
        }

        // A queue of up to 100 gives 40, 101 to 300 gives 30, 301 to 600 gives 10, above 600
        // nothing.
        int stopBonus = 30;
        if (queueLen <= 100) {
            stopBonus = 40;
        } else if (queueLen > 300) {
            stopBonus = queueLen <= 600 ? 10 : 0;
        }

        int s2 = (totalProximity / stopsAway) + 33 + stopBonus;

        // Distance adds a quarter point per unit past 50, capped at 42; distance 100 gives (100 -
        // 50) / 4 = 12, and anything up to 53 gives 0.
        int dBonus = (distance - 50) / 4;
        dBonus = BoardUtils2.coerceInInt(dBonus, 0, 42);

        // Ten stops, a queue of 50 and distance 100 score 89 + 33 + 40 + 12 = 174; the maximum is
        // 95 + 33 + 40 + 42 = 210.
        return dBonus + s2;
    }

    public static int findWagonStop(WorldMap mr, Route prov) {
        ArrayList trs = prov.stops;
        IndexRef found = null;
        Iterator it = trs.iterator();
        while (it.hasNext()) {
            IndexRef tr = (IndexRef) it.next();
            // Takes the first stop whose account is a wagon of kind 0; otherwise falls back to the
            // route's first stop.
            if (mr.sourceData.accountAt(tr.accountId).mode != TransportMode.WAGON || mr.sourceData.accountAt(tr.accountId).kind != 0) continue;
            found = tr;
            break;
        }
        if (found != null) {
            return found.accountId;
        }
        return prov.firstStop();
    }

    public static Area footprintArea(WorldMap mr, Placement placement, int layer, int tag) {
        Template template = (Template) mr.sourceData.templates.get(placement.templateId);
        int x = placement.x;
        int y = placement.y;
        // For x = 10 and width 4 the area runs from 7 to 16: three cells before the origin and two
        // past x + width.
        int rotation = placement.rotation;
        // The footprint grows by a margin on every side.
        return new Area(x - 3, y - 3, BoardUtils.footprintWidth(template, rotation) + x + 2,
                BoardUtils.footprintHeight(template, rotation) + y + 2, layer, tag, -1);
    }

    public static ArrayList activeEntities(WorldMap mr) {
        ArrayList routes = mr.routes;
        ArrayList activeRoutes = new ArrayList();
        int size = routes.size();
        for (int i = 0; i < size; i++) {
            Object o = routes.get(i);
            Route route = (Route) o;
            if (route != null && route.state == 0) {
                activeRoutes.add(o);
            }
        }
        ArrayList routeList = new ArrayList(SizeUtils.sizeOrDefault(activeRoutes, 10));
        int size1 = activeRoutes.size();
        for (int i = 0; i < size1; i++) {
            routeList.add((Route) activeRoutes.get(i));
        }

        ArrayList depots = mr.depots;
        ArrayList activeDepots = new ArrayList();
        int size2 = depots.size();
        for (int i = 0; i < size2; i++) {
            Object o = depots.get(i);
            Depot depot = (Depot) o;
            if (depot != null && depot.state == 0) {
                activeDepots.add(o);
            }
        }
        ArrayList depotList = new ArrayList(SizeUtils.sizeOrDefault(activeDepots, 10));
        int size3 = activeDepots.size();
        for (int i = 0; i < size3; i++) {
            depotList.add((Depot) activeDepots.get(i));
        }

        ArrayList combined = CollectionUtils.concat(CollectionUtils.concat(routeList, depotList), CollectionUtils.toList(mr.pending));

        ArrayList convoys = mr.convoys;
        ArrayList activeConvoys = new ArrayList();
        int size4 = convoys.size();
        for (int i = 0; i < size4; i++) {
            Object o = convoys.get(i);
            Convoy convoy = (Convoy) o;
            if (convoy != null && convoy.state == 0) {
                activeConvoys.add(o);
            }
        }
        ArrayList convoyList = new ArrayList(SizeUtils.sizeOrDefault(activeConvoys, 10));
        int size5 = activeConvoys.size();
        for (int i = 0; i < size5; i++) {
            convoyList.add((Convoy) activeConvoys.get(i));
        }
        return CollectionUtils.concat(combined, convoyList);
    }

    public static Integer cellPriority(WorldMap mr, PlayerState ov, int cell, int mode, boolean allowClaim) {
        int width = mr.config.width;
        int x = cell % width;
        int y = cell / width;
        int side;
        // Modes 0 and 1 use side 1; every other mode uses side 2.
        if (mode != 0 && mode != 1) {
            side = 2;
        } else {
            side = 1;
        }
        // A cell with a unit scores 14 only when it has no road and is blocked for the side;
        // otherwise it gets null.
        if (mr.unitTypes[cell] != 0) {
            if (mr.roads[cell] == 0 && CellChecks.isBlockedFor(cell, side, mr)) {
                return 14;
            }
        } else {
            boolean claimable = allowClaim && canClaim(mr, ov, cell);
            if (isBuildable(mr, cell) || claimable) {
                // Scores run from 8 to 61: 40 if claimable, 8 base, 4 for a non-uniform block, 6
                // if hasAdjacent holds for the side, plus terrain's low two bits; for example 40 +
                // 8 + 4 + 6 + 2 = 60.
                int score = claimable ? 40 : 0;
                score += 8;
                score = score + (mr.isUniformBlock(x, y) ? 0 : 4) + (GoRules.hasAdjacent(mr, x, y, side) ? 6 : 0);
                int mask = TerrainFlags.mask;
                return score + (mr.terrain[cell] & 3);
            }
        }
        return null;
    }

    public static int neighbourUpkeep(WorldMap mr, Track track) {
        boolean rebuild = mr.needsRebuild;
        short[] buildings = mr.buildings;
        if (rebuild) {
            MapCache.rebuild(mr);
        }
        // The box spans both track ends grown by 4 and clamped to the map. With width 100, ends
        // 205 and 212 give x 1 to 16 and y 0 to 6.
        int start = track.cellAt(mr, 1);
        int end = track.cellAt(mr, track.lastIndex);
        int width = mr.config.width;
        int minX = Math.max(0, Math.min(start % width, end % width) - 4);
        int width1 = mr.config.width;
        int maxX = Math.min(width1 - 1, Math.max(start % width1, end % width1) + 4);
        int width2 = mr.config.width;
        int minY = Math.max(0, Math.min(start / width2, end / width2) - 4);
        MapConfig config = mr.config;
        int width3 = config.width;
        int maxY = Math.min(config.height - 1, Math.max(start / width3, end / width3) + 4);

        // Cells of the track itself are not counted.
        Span cellRange = new IntProgression(0, track.length(), 1);
        ArrayList trackCells = new ArrayList(SizeUtils.sizeOrDefault(cellRange, 10));
        Iterator iterator = cellRange.iterator();
        while (true) {
            SpanIterator spanIterator = (SpanIterator) iterator;
            if (!spanIterator.hasNext) {
                break;
            }
            trackCells.add(Integer.valueOf(track.nodeCell(mr, spanIterator.nextInt())));
        }
        Set trackSet = CollectionUtils.toSet(trackCells);

        int total = 0;
        for (int yy = minY; yy <= maxY; yy++) {
            for (int xx = minX; xx <= maxX; xx++) {
                int cell = mr.toCellIndex(xx, yy);
                // Only buildings with a known type add their base and extra cost.
                if (buildings[cell] != 0 && !trackSet.contains(cell) && !isProtected(mr, cell)) {
                    ArrayList types = mr.sourceData.buildingTypes;
                    BuildingType type = (BuildingType) CollectionUtils.getOrNullAt(BoardUtils.typeIndex(buildings[cell]), types);
                    if (type != null) {
                        total = type.baseCost + type.extraCost + total;
                    }
                }
            }
        }
        return total;
    }

    public static List collectCandidates(WorldMap mr, int cargoType, int amount, int streetId,
                                         boolean forTrain, int stopRef) {
        int period = ComposeUtils2.getYear(mr.config.startYear, mr.getPhase());
        SourceData sourceData = mr.sourceData;

        ArrayList actInfo = sourceData.accountsAt(period, false);
        ArrayList armies = new ArrayList();
        int sz = actInfo.size();
        for (int i = 0; i < sz; i++) {
            Account n2 = (Account) actInfo.get(i);
            if (!ArrayUtils.containsInt(n2.slot, cargoType)) continue;
            if (n2.capacity <= 0) continue;
            if (n2.kind != 0) continue;
            if (CellUtil.isExcluded(n2)) continue;
            armies.add(n2);
        }

        ByteComparator cmp5 = new ByteComparator((byte) 27);
        Account cheapest = (Account) CollectionUtils.minOf(armies, new Comparison(cmp5, (byte) 19));
        // No matching account for the cargo means no candidates at all.
        if (cheapest == null) {
            return EmptyResults.LIST;
        }
        // Every candidate's capacity test is measured against this cheapest account.
        int cancelCost = cheapest.cost;

        Account dummy3 = findClosestIdle(mr);
        ArrayList candidates = new ArrayList();
        ArrayList allActive = sourceData.accountsAt(period, true);
        sz = allActive.size();
        for (int i = 0; i < sz; i++) {
            Account n2 = (Account) allActive.get(i);
            if (n2.state == 2) continue;
            if (CellUtil.isExcluded(n2)) continue;
            if (mr.config.restrictCapacity && n2.capacity > 0) continue;
            if (remainingCapacity(streetId, mr, dummy3, n2) < cancelCost) continue;
            if (!Defaults.isAllowed(mr, n2, stopRef)) continue;

            Counter p2 = new Counter();
            int capacity = cheapest.capacity;
            // The count starts at amount / capacity rounded up, so 25 over capacity 10 gives 3. It
            // is capped by how many times the cheapest cost fits the remaining capacity, and the
            // check above keeps that cap at least 1.
            p2.value = BoardUtils2.coerceInInt(
                    (amount + capacity - 1) / capacity, 1, remainingCapacity(streetId, mr, dummy3, n2) / cancelCost);
            // Trains keep only the largest count whose total fits availability. Other modes shrink
            // the count until the slot is feasible and then offer every count from it down to 1.
            if (forTrain) {
                while (p2.value > 1 && n2.available(false) < totalCount(n2, mr, dummy3, p2, cheapest)) p2.value--;
                if (n2.available(false) >= totalCount(n2, mr, dummy3, p2, cheapest)) {
                    candidates.add(new Budget2(n2, cheapest, p2.value, dummy3));
                }
            } else {
                while (p2.value > 1 && !isFeasibleSlot(mr, n2, cheapest, p2.value, cargoType, dummy3)) p2.value--;
                if (isFeasibleSlot(mr, n2, cheapest, p2.value, cargoType, dummy3)) {
                    for (int k = p2.value; k > 0; k--) {
                        candidates.add(new Budget2(n2, cheapest, k, dummy3));
                    }
                }
            }
        }
        return candidates;
    }

    public static final boolean hasSortedKey(WorldMap world, int key) {
        int[] pairs = world.sortedPairs;
        // This is the highest pair index, not a slot index; pair k has its key at slot 2k. An
        // empty array gives -1, so the loop is skipped and the result is false. With an odd
        // length, the trailing value is never read.
        int n = pairs.length / 2 - 1;
        int actualLowIndex = 0;
        while (actualLowIndex <= n) {
            // Addition binds tighter than >>>, so this is (low + high) >>> 1. The unsigned shift
            // halves the sum correctly even if it overflows int.
            int actualMidIndex = actualLowIndex + n >>> 1;
            int i = pairs[actualMidIndex * 2];
            if (i == key) return true;
            if (i < key) actualLowIndex = actualMidIndex + 1;
            else n = actualMidIndex - 1;
        }
        return false;
    }

    public static final int remainingCapacity(int baseSlots, WorldMap world, Area previousPad, Area slot) {
    	// Each base slot holds 16 units. Example: 4 slots with 10 used here, 5 in the linked area
    	// and 3 in the previous pad leave 64 - 18 = 46. The result can be negative.
    	final int remaining = (baseSlots * 16) - slot.used;
    	final Area overflow = world.areas.lookup(slot.linkId);
    	final int nextUsage = overflow != null ? overflow.used : 0;
    	final int prevUsage = previousPad != null ? previousPad.used : 0;
    	return remaining - nextUsage - prevUsage;
    }

    public static final void requirePositive(int n) {
        if (n >= 1) return;
        SelectionAdjuster.throwIllegalArgument(Messages.append("Expected positive parallelism level, but got ", n));
    }

    public static final int totalCount(final Area expand, final WorldMap world, final Area previous, final Counter pad, final Area target) {
        int actualN = expand.size;
        final Area up = world.areas.lookup(expand.linkId);
        return actualN
        		+ (up != null ? up.size : 0)
        		+ (previous != null ? previous.size : 0)
        		+ (target.size + target.padding) * pad.value;
    }

    public static final boolean tryExtendRail(WorldMap world, TrainConsist consist, final int prefix, int startIndex, final boolean prepend) {
        final int[] prevTags = consist.tags;
        if (prevTags == null) return false;
        if (prepend && !Registry.isReachable(world, consist, prefix, false, true)) return false;
        int startCost = measureCostToCell(world, consist, prefix, startIndex);
        // A negative cost means the start cell could not be measured, so nothing is changed.
        if (startCost < 0) return false;
        final int limitCost = 140;
        final ResolvedNode corridor = findPath(world, prefix, consist, null, null, prepend, startCost, !prepend, limitCost);
        if (corridor == null) return false;
        final int corridorStart = corridor.startIndex;
        final int[] corridorTags = corridor.tags;
        // The length check also keeps the loop below in bounds. It matches only when the stored
        // tags are exactly the kept prefix plus this corridor.
        if (consist.cachedStartIndex == corridorStart && prevTags.length == 1 + startIndex + corridorTags.length) {
            // The stored tags already end with this corridor.
            var already = true;
            for (int index : ArrayUtils.indices(corridorTags)) {
                if (prevTags[1 + startIndex + index] != corridorTags[index]) {
                    already = false;
                    break;
                }
            }
            if (already)
                return true;
        }
        // Keeps tags 0..startIndex and appends the corridor. Example: 5 stored tags, startIndex 1
        // and a 3-tag corridor give 2 + 3 = 5 tags.
        consist.tags = ArrayUtils.plus(Arrays.copyOf(prevTags, startIndex + 1), corridorTags);
        consist.cachedStartIndex = corridorStart;
        return true;
    }

    public static final void clearOwnedTile(int owner, int i, WorldMap world) {
        var t = getLinkedTile(world, i);
        // Tiles owned by anyone else are left attached.
        if (t != null && t.owner != owner) t = null;
        if (t != null) detachUnit(world, t);
    }

    public static final void dispatchCellAction(WorldMap world, StreamState player, ClearOperation action) {
        int[] directions = DirectionTables.offsets;
        HashMap segmentByCell = world.segmentByCell;
        HashMap cellExtras = world.cellExtras;
        ArrayList routes = world.routes;
        HashMap routeByCell = world.routeByCell;
        byte[] edges = world.edges;
        HashMap linkByCell = world.linkByCell;
        HashMap directionalMarks = world.directionalMarks;
        HashSet guardedCells = world.guardedCells;
        byte[] decor = world.decor;
        byte[] occupants = world.occupants;
        ArrayList cellInfos = world.cellInfos;
        byte[] buildKinds = world.buildKinds;
        ArrayList groups = world.groups;
        HashMap groupByCell = world.groupByCell;
        int channelId = player.channelIndex;
        int sourceX = action.x;
        int sourceY = action.y;
        // Checks run in a fixed order: bounds, link access, then lock. Any failure leaves the cell
        // and the player's costs untouched.
        if (!world.isStrictlyInBounds(sourceX, sourceY)) return;
        int cell = world.toCellIndex(sourceX, sourceY);
        if (!AccessRules.hasLinkTo(channelId, cell, world)) return;
        if (Registry.isLocked(world, cell)) return;
        var affectedCaravan = getLinkedTile(world, cell);
        // A linked tile absorbs the action. It is detached only for its owner, and nothing else on
        // the cell is cleared either way.
        if (affectedCaravan != null) {
            if (affectedCaravan.owner == channelId)
                detachUnit(world, affectedCaravan);
            return;
        }
        var armyEntry = findEntry(world, cell);
        if (armyEntry != null) {
            ArrayList consists = world.consists;
            // An active consist that starts at this entry blocks the clear.
            for (Object item : consists) {
                TrainConsist consist = (TrainConsist) item;
                if (consist != null && consist.getStartIndex() == armyEntry.index && consist.active) {
                    return;
                }
            }
        }
        Integer linkIndex = (Integer) linkByCell.get(cell);
        if (linkIndex != null) {
            // The link is kept while an agent stands on the cell, and no cost is charged in that
            // case.
            if (!AgentMovement.hasAgentAt(world, cell)) {
                Costs.consumeOffset(world, player, 400L);
                linkByCell.remove(Integer.valueOf(cell));
                CellInfo targetStructure = (CellInfo) cellInfos.get(linkIndex);
                targetStructure.linkedCells.remove(Integer.valueOf(cell));
                if (hasNoLinks(targetStructure)) {
                    removeUnit(world, linkIndex);
                }
                world.markDirty(sourceX, sourceY);
                CostTable.refresh(world);
                CellFlags.recompute(world);
            }
            return;
        }
        ArrayList stations = world.stations;
        HashMap secondaryLinks = world.secondaryLinks;
        HashMap primaryLinks = world.primaryLinks;
        var targetCitizen = BoardUtils.resolveTarget(channelId, cell, world);
        if (targetCitizen == null) {
            var army = findEntry(world, cell);
            if (army != null && army.isActive()) {
                int armyIndex = army.index;
                int armyDirection = army.direction;
                ArrayList agents = world.agents;
                // A group is not removed while any active agent still belongs to it.
                for (Object item : agents) {
                    Agent agent = (Agent) item;
                    if (agent != null && agent.active && agent.groupIndex == armyIndex) {
                        return;
                    }
                }
                Costs.consumeOffset(world, player, 1500L);
                groupByCell.remove(Integer.valueOf(cell));
                groups.set(armyIndex, null);
                CellFlags.releaseGroup(world, army);
                edges[cell] = 0;
                world.cellLevels[cell] = 0;
                world.cellLinks[cell] = -1;
                world.pendingCells.remove(Integer.valueOf(cell));
                int nextX = sourceX + (armyDirection == 0 ? -1 : armyDirection == 1 ? 1 : 0);
                int nextY = sourceY + (armyDirection == 2 ? -1 : armyDirection == 3 ? 1 : 0);
                // Clear the opposite edge bit on the neighbouring cell.
                edges[world.toCellIndex(nextX, nextY)] &= ~(1 << (armyDirection ^ 1));
                world.markDirty(sourceX, sourceY);
                CellFlags.recompute(world);
                return;
            }
            long bulldozeCost = 1500L;
            Integer reservation = (Integer) routeByCell.get(cell);
            if (reservation == null) {
                var state = MiscUtils.stateOf(world, cell);
                if (groupByCell.containsKey(cell)) {
                    // Grouped cells in state 1 or 2 cost more to clear. Other states keep the
                    // default of 1500.
                    switch (state) {
                    case 1:
                        bulldozeCost = 6000L;
                        break;
                    case 2:
                        bulldozeCost = 24000L;
                        break;
                    }
                } else if (isTileOpen(world, cell)) {
                    bulldozeCost = MiscUtils.getDelayForType(state);
                } else if (buildKinds[cell] != 0) {
                    bulldozeCost = MiscUtils.getRetryDelay(state);
                } else {
                    // A cell with no group, no open tile and no build kind costs nothing for the
                    // base clear. Marks, decor and guards are still charged below.
                    bulldozeCost = 0L;
                }
                if (bulldozeCost != 0L) {
                    Costs.consumeOffset(world, player, bulldozeCost);
                }
                // Each directional mark is charged before the next loop removes them all. Swapping
                // the two loops would make the charge always zero.
                for (int di = 0; di < 6; di++) {
                    int direction = directions[di];
                    var key = encodeDirection(cell, direction, 0);
                    if (directionalMarks.containsKey(key)) {
                        Costs.consumeOffset(world, player, 200L);
                    }
                }
                if (decor[cell] != 0) {
                    Costs.consumeOffset(world, player, 300L);
                }
                if (guardedCells.contains(cell)) {
                    Costs.consumeOffset(world, player, 3000L);
                }
                for (int di = 0; di < 6; di++) {
                    int direction = directions[di];
                    var key = encodeDirection(cell, direction, 0);
                    directionalMarks.remove(Integer.valueOf(key));
                }
                Integer targetSandbox = (Integer) segmentByCell.remove(Integer.valueOf(cell));
                if (targetSandbox != null) {
                    var unit = (CellInfo) cellInfos.get(targetSandbox);
                    ArrayList topIds = unit.cells;
                    topIds.remove(Integer.valueOf(cell));
                    if (topIds.isEmpty()) {
                        detachUnit(world, unit);
                    } else {
                        int tailId = unit.tailCell;
                        if (0 <= tailId) {
                            int width = world.config.width;
                            int tailDirection = unit.tailDirection;
                            int nextTailX = tailId % width + (tailDirection == 0 ? -1 : tailDirection == 1 ? 1 : 0);
                            int nextTailY = tailId / width + (tailDirection == 2 ? -1 : tailDirection == 3 ? 1 : 0);
                            Integer nextSegment = world.isStrictlyInBounds(nextTailX, nextTailY)
                                    ? (Integer) segmentByCell.get(world.toCellIndex(nextTailX, nextTailY))
                                    : null;
                            // If the cell past the tail in the tail direction no longer belongs to
                            // this unit, the unit is detached and a new slot is searched. The
                            // search uses the build kind of its last remaining cell.
                            if (nextSegment == null || nextSegment.intValue() != unit.id) {
                                detachUnit(world, unit);
                                searchBestSlot(world, unit, buildKinds[((Number) ListUtils.last(topIds)).intValue()]);
                            }
                        }
                    }
                    if (hasNoLinks(unit)) {
                        removeUnit(world, targetSandbox);
                    }
                }
                Integer targetArmyEntry = (Integer) groupByCell.remove(Integer.valueOf(cell));
                if (targetArmyEntry != null) {
                    var removedArmy = (Group) groups.get(targetArmyEntry);
                    if (removedArmy != null) {
                        groups.set(targetArmyEntry, null);
                        CellFlags.releaseGroup(world, removedArmy);
                    }
                }
                buildKinds[cell] = 0;
                decor[cell] = 0;
                guardedCells.remove(cell);
                cellExtras.remove(Integer.valueOf(cell));
                occupants[cell] = -1;
                CellFlags.clearCell(world, cell);
                world.markDirty(sourceX, sourceY);
                CostTable.refresh(world);
                return;
            }
            var route = (Route) routes.get(reservation);
            if (route == null) return;
            // The cost is taken while the route is still intact. It is charged only after all of
            // its cells are cleared.
            long mx = Header.costOf(route, MiscUtils.getStateFor(world, route));
            int ml = route.startY;
            int ml2 = route.startX;
            if (Header.isBlocked(world, route)) return;
            // Steps are clamped to -1..1, so cells are walked one at a time from the start toward
            // the end.
            int dx = BoardUtils2.coerceInInt(route.endX - ml2, -1, 1);
            int dy = BoardUtils2.coerceInInt(route.endY - ml, -1, 1);
            var span = new IntProgression(0, route.length() + 1, 1);
            ArrayList routeCells = new ArrayList<>(SizeHints.collectionSizeOrDefault(span, 10));
            for (int index : span) {
                routeCells.add(Integer.valueOf(world.toCellIndex(dx * index + ml2, index * dy + ml)));
            }
            int index_ = 0;
            for (Object item : routeCells) {
                int partPi = ((Number) item).intValue();
                // Only the two end cells carry the route's own markings.
                if (index_ != 0 && index_ != routeCells.size() - 1) {
                    world.routeInteriors.remove(Integer.valueOf(partPi));
                } else {
                    routeByCell.remove(Integer.valueOf(partPi));
                    buildKinds[partPi] = 0;
                    decor[partPi] = 0;
                    occupants[partPi] = -1;
                    CellFlags.clearCell(world, partPi);
                    guardedCells.remove(partPi);
                    cellExtras.remove(Integer.valueOf(partPi));
                    for (int di = 0; di < 6; di++) {
                        int direction = directions[di];
                        int partDirCode = encodeDirection(partPi, direction, 0);
                        directionalMarks.remove(Integer.valueOf(partDirCode));
                    }
                }
                world.markDirty(partPi % world.config.width, partPi / world.config.width);
                index_ += 1;
            }
            routes.set(route.index, null);
            CostTable.refresh(world);
            Costs.consumeOffset(world, player, mx);
            return;
        } else if (targetCitizen.removable) {
            int mx = cell % world.config.width;
            int my = cell / world.config.width;
            int road = targetCitizen.stationIndex;
            if (road >= 0) {
                var traffic_ = (Station) ListUtils.getOrNull(road, stations);
                if (traffic_ == null) return;
                int trafficIndex = traffic_.id;
                int certificateIndex = traffic_.groupIndex;
                // An occupied station is left alone, and no cost is charged.
                if (AirportTraffic.isOccupied(traffic_, world)) return;
                Costs.consumeOffset(world, player, PackedValues.removalDelays[traffic_.kind]);
                var plane = (CellInfo) cellInfos.get(traffic_.infoIndex);
                ArrayList adjacent = AirportTraffic.getAdjacentTiles(traffic_, world);
                for (Object item : adjacent) {
                    int adjacentPi = ((Number) item).intValue();
                    world.stationCells.remove(Integer.valueOf(adjacentPi));
                    occupants[adjacentPi] = -1;
                    if (plane != null) {
                        ArrayList tiles_ = plane.stationCells;
                        if (tiles_ != null) {
                            tiles_.remove(Integer.valueOf(adjacentPi));
                        }
                    }
                    int partX = adjacentPi % world.config.width;
                    int partY = adjacentPi / world.config.width;
                    world.markDirty(partX, partY);
                }
                var certificate = (Group) ListUtils.getOrNull(certificateIndex, groups);
                // With no group, removing key -1 leaves the map unchanged.
                groupByCell.remove(Integer.valueOf(certificate != null ? certificate.cell : -1));
                groups.set(certificateIndex, null);
                stations.set(trafficIndex, null);
                if (certificate != null) {
                    CellFlags.releaseGroup(world, certificate);
                }
                if (plane != null && hasNoLinks(plane)) {
                    removeUnit(world, plane.id);
                }
                // Vehicles ranked to the removed station are reset to -1.
                for (Object item : world.vehicles) {
                    Vehicle control = (Vehicle) item;
                    if (control != null && control.rank == trafficIndex) {
                        control.rank = -1;
                    }
                }
                CostTable.refresh(world);
                return;
            } else {
                Costs.consumeOffset(world, player, targetCitizen.delay);
                if (primaryLinks.containsKey(cell)) {
                    int caravanIndex = ((Number) MapLookups.getValue(cell, primaryLinks)).intValue();
                    var unit = (CellInfo) cellInfos.get(caravanIndex);
                    primaryLinks.remove(Integer.valueOf(cell));
                    world.linkCells.remove(Integer.valueOf(cell));
                    occupants[cell] = -1;
                    if (unit != null) {
                        ArrayList souls = unit.attachedCells;
                        if (souls != null) {
                            souls.remove(Integer.valueOf(cell));
                        }
                    }
                    // A primary link drops its unit only when the unit has no links left.
                    if (unit != null && hasNoLinks(unit)) {
                        removeUnit(world, caravanIndex);
                    }
                    world.markDirty(mx, my);
                    CostTable.refresh(world);
                    BoardUtils.clearPaths(world);
                    return;
                }
                if (secondaryLinks.containsKey(cell)) {
                    int tribeIndex = ((Number) MapLookups.getValue(cell, secondaryLinks)).intValue();
                    var unit = (CellInfo) cellInfos.get(tribeIndex);
                    secondaryLinks.remove(Integer.valueOf(cell));
                    if (unit != null) {
                        ArrayList souls = unit.attachedCells;
                        if (souls != null) {
                            souls.remove(Integer.valueOf(cell));
                        }
                    }
                    // A secondary link drops its unit whenever the unit exists, whether or not it
                    // has other links.
                    if (unit != null) {
                        removeUnit(world, tribeIndex);
                    }
                    world.markDirty(mx, my);
                    BoardUtils.clearPaths(world);
                    return;
                }
                var positionKey = findEntry(world, cell);
                if (positionKey != null && positionKey.kind == 2) {
                    var category = findEntry(world, cell);
                    groupByCell.remove(Integer.valueOf(cell));
                    groups.set(category.index, null);
                    occupants[cell] = -1;
                    CellFlags.releaseGroup(world, category);
                    world.markDirty(mx, my);
                    BoardUtils.clearPaths(world);
                    return;
                }
                // This fallback clears any marker and its data, then zeroes the cell's cost.
                world.markers.remove(cell);
                world.markerData.remove(Integer.valueOf(cell));
                occupants[cell] = -1;
                world.costGrid.values[cell] = 0;
                world.markDirty(mx, my);
                BoardUtils.clearPaths(world);
            }
        }
    }

    public static final boolean canBuildAt(WorldMap world, StreamState player, int i) {
        return world.buildable[i] != 0
        		&& world.edges[i] == 0
        		&& world.buildKinds[i] == 0
        		&& !world.segmentByCell.containsKey(i)
        		&& AccessRules.getTravelCost(player.channelIndex, i, world) >= 0L;
    }

    public static final void submitRequest(Composer host, ActionLambda action) {
        host.apply(new ComposeCallbackInvoker(action, (byte) 4), EmptyValue.INSTANCE);
    }

    public static void removeKey(RouteKey key) {
        while(true) {
            StateRef state = SharedRegistry.state;
            final StateBox oldState = (StateBox)state.getValue();
            LinkedTrieMap oldMap = oldState.map;
            Link link = (Link)oldMap.get(key);
            StateBox newState;
            if (link == null) newState = oldState;
            else {
                Object prevKey = link.left;
                Object nextKey = link.right;
                Node root = oldMap.root;
                Node newRoot = root.removeNode(key != null ? key.hashCode() : 0, 0, key);
                LinkedTrieMap newMap;
                if (root == newRoot) newMap = oldMap;
                else newMap = newRoot == null ? LinkedTrieMap.EMPTY : new LinkedTrieMap(newRoot, oldMap.size - 1);
                if (prevKey != Colors.MARKER) {
                    Link prevLink = (Link)newMap.get(prevKey);
                    newMap = newMap.put(prevKey, new Link(prevLink.left, nextKey));
                }
                if (nextKey != Colors.MARKER) {
                    Link nextLink = (Link)newMap.get(nextKey);
                    newMap = newMap.put(nextKey, new Link(prevKey, nextLink.right));
                }
                // A removed key with no predecessor was the first key, so its successor becomes
                // the first key. The last key is handled the same way. Removing the only key
                // leaves both as MARKER.
                Object firstKey = prevKey != Colors.MARKER ? oldState.first : nextKey;
                Object lastKey = nextKey != Colors.MARKER ? oldState.second : prevKey;
                newState = new StateBox(firstKey, lastKey, newMap);
            }

            // An absent key writes nothing.
            if (oldState != newState && !state.compareAndSet(oldState, newState)) {
                continue;
            }
            return;
        }
    }

    public static final void removeUnit(WorldMap ctx, int idx) {
        ArrayList raw = ctx.caravans;
        CellInfo u = (CellInfo)raw.get(idx);
        if (u != null) {
            detachUnit(ctx, u);
            if (u.flags != 0) {
                ArrayList companies = ctx.companies;
                StreamState s = (StreamState)ListUtils.getOrNull(u.routeId, companies);
                if (s != null && !s.dirty) {
                    for(int i = 0; i < 6; ++i) {
                        // Each of the 6 flag bits selects the matching OffsetKinds entry. A dirty
                        // stream consumes nothing, but the flags are cleared anyway.
                        if ((u.flags & (1 << i)) != 0) {
                            StreamOps.consumeOffset(ctx, s, OffsetKinds.ALL[i]);
                        }
                    }
                }

                u.flags = 0;
            }
        }

        // The slot is set to null, not removed, so the indices of other caravans stay valid.
        raw.set(idx, null);
        HashMap objStateMap = ctx.queueD;
        HashMap caravanStateMap = ctx.queueC;
        if (!caravanStateMap.isEmpty() || !objStateMap.isEmpty()) {
            PredicateFilter predicate = new PredicateFilter(idx, (byte) 9);
            Set keySetS = caravanStateMap.keySet();
            CollectionOps.removeMatching((Iterable) keySetS, predicate);
            Set keySetJ = objStateMap.keySet();
            CollectionOps.removeMatching((Iterable) keySetJ, predicate);
        }

        ArrayList allObjects = collectObjects(ctx);
        int size = allObjects.size();
        int k = 0;
        while (k < size) {
            Object obj = allObjects.get(k);
            k++;
            RouteAccess objective = (RouteAccess) obj;
            if (TrainOrders.removeMatchingSlots(objective, new PredicateFilter(idx, (byte) 7))) {
                TrainState.resetState(ctx, objective);
                TrainOrders.advanceTrainOrder(ctx, objective);
            }
        }

        PredicateFilter objPredicate = new PredicateFilter(idx, (byte) 8);
        Set queue = ctx.unitsByTime.keySet();
        CollectionOps.removeMatching((Iterable) queue, objPredicate);
        Set queue2 = ctx.goldByTime.keySet();
        CollectionOps.removeMatching((Iterable) queue2, objPredicate);
        Set queue3 = ctx.foodByTime.keySet();
        CollectionOps.removeMatching((Iterable) queue3, objPredicate);
        Set queue4 = ctx.queueA.keySet();
        CollectionOps.removeMatching((Iterable) queue4, objPredicate);
        Set queue5 = ctx.queueB.keySet();
        CollectionOps.removeMatching((Iterable) queue5, objPredicate);
        Iterator iter = ArrayOps.asList(new List[]{ctx.provinces, ctx.buildingList, ctx.cities, ctx.towns}).iterator();
        while (iter.hasNext()) {
            for (RouteAccess group : (List<RouteAccess>) iter.next()) {
                if (group != null && group.getRouteId() == idx) {
                    // Groups routed to the removed index lose both their route and their
                    // timestamp.
                    group.setRouteId(-1);
                    group.setTimestamp(-1L);
                }
            }
        }
    }

    public static final void detachUnit(WorldMap ctx, CellInfo ref) {
        int prev = ref.index;
        // A negative index means the unit is already detached, so a second call does nothing.
        if (prev >= 0) {
            ctx.lockedCells.remove(Integer.valueOf(prev));
            ref.index = -1;
            ref.count = 0;
            ref.delay = 0;
            int r = prev % ctx.config.width;
            int c = prev / ctx.config.width;
            ctx.markDirty(r, c);
            markCells(ctx, ref);
        }
    }

    public static final List collectReachable(WorldMap ctx, ScrollRange t1, ScrollRange t2, int[] allowed) {
        ArrayList fromT1T2 = ListUtils.concat(t1.mapAllIndices(ctx), t2.mapAllIndices(ctx));
        ArrayList provIndices = new ArrayList(allowed.length);
        // Allowed entries are divided by 16 to get cell indices. Duplicates are kept, and cells
        // with a height of 0 are dropped.
        for (int p : allowed) provIndices.add(p / 16);
        ArrayList combined = ListUtils.concat(fromT1T2, provIndices);

        ArrayList reachable = new ArrayList();
        for (Object obj : combined) {
            int idx = ((Number) obj).intValue();
            if (ctx.heightMap[idx] != 0) reachable.add(obj);
        }
        return ListUtils.toUnmodifiable(reachable);
    }

    public static final boolean exceedsThreshold(WorldMap ctx, StreamState stream, List keys) {
        Map counts = StreamOps.countByKey(new KeyGrouping(keys, ctx, (byte) 22));
        if (!counts.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                int key = ((Number)entry.getKey()).intValue();
                int count = ((Number)entry.getValue()).intValue();
                // The result is true as soon as any key's count is above its tier bonus.
                if (count > getTierBonus(ctx, stream, key)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean hasNoLinks(CellInfo ref) {
        return ref.linksA.isEmpty() && ref.linksB.isEmpty() && ref.linksC.isEmpty() && ref.linksD.isEmpty();
    }

    public static final Object lookupValue(ValueTable table, ValueKey key) {
        return table.entries.find(key);
    }

    public static final ArrayList getAllLinks(CellInfo ref) {
        List listA = ref.linksA;
        List listB = ref.linksB;
        List listC = ref.linksC;
        return ListUtils.concat(ListUtils.concat(ListUtils.concat(listA, listB), listC), ref.linksD);
    }

    public static final int measureCostToCell(WorldMap world, TrainConsist train, int step, int index) {
        return remainingPathCost(world, train, step, index);
    }

    public static final boolean isBuildable(WorldMap world, int cell) {
        return isFreeCell(world, cell);
    }

    public static final void writeSegmentSearch(DataWriter out, SegmentSearch search, int capacity) {
        HashMap blocks = search.pathBlocks;
        ArrayList requests = search.requests;
        // The order of writes here is the stream format, and a reader has to consume the same
        // fields in the same order.
        out.writeVarInt(requests.size());
        int costIndex = 0;
        int k = 0;
        while (k < requests.size()) {
            Object o = requests.get(k);
            k++;
            SegmentRequest request = (SegmentRequest) o;
            out.writeInt(request.fromIndex);
            out.writeInt(request.toIndex);
            out.writeInt(request.mode);
            out.writeInt(request.priority);
            writeRect(out, request.start);
            writeRect(out, request.end);
        }
        out.writeInt(search.startTile);
        out.writeByte(search.reversed ? 1 : 0);
        out.writeInt(search.goalTile);
        out.writeInt(search.maxCost);
        out.writeInt(search.bestCost);
        out.writeInt(search.iterations);
        ArrayList fromRoutes = search.fromRoutes;
        ArrayList toRoutes = search.toRoutes;
        List[] routeLists = new List[2];
        routeLists[0] = fromRoutes;
        routeLists[1] = toRoutes;
        for (List routes : (List<List>) ArrayUtils.listOf(routeLists)) {
            // Each route list and each optional section is preceded by a 1 or 0 presence byte.
            out.writeByte(routes != null ? 1 : 0);
            if (routes != null) {
                out.writeVarInt(routes.size());
                for (Route route : (List<Route>) routes) {
                    out.writeInt(route.origin);
                    out.writeInt(route.heading);
                    out.writeInt(route.offset);
                    out.writeInt(route.length);
                    out.writeInt(route.flags);
                }
            }
        }
        out.writeInt(search.stage);
        out.writeInt(search.bestNode);
        out.writeInt(search.expanded);
        out.writeInt(search.budget);
        Set keys = blocks.keySet();
        // Keys are sorted so the output does not depend on HashMap iteration order.
        List sortedKeys = ListHelpers.sorted((Iterable) keys);
        out.writeVarInt(sortedKeys.size());
        for (Object key : sortedKeys) {
            int keyValue = ((Number) key).intValue();
            byte[] block = (byte[]) blocks.get(keyValue);
            out.writeInt(keyValue);
            out.writeByte(block != null ? 1 : 0);
            if (block != null) {
                out.writeBytes(block);
            }
        }
        out.writeByte(search.scoreTables != null ? 1 : 0);
        ScoreTables tables = search.scoreTables;
        if (tables != null) {
            if (tables == null) {
                tables = new ScoreTables(capacity);
                search.scoreTables = tables;
            }
            for (IntTable table : (List<IntTable>) ArrayUtils.listOf(new IntTable[]{(IntTable) tables.forward, (IntTable) tables.backward})) {
                ArrayList entries = new ArrayList<>();
                if (table.dense) {
                    if (table.count > 0) {
                        int length = table.values.length;
                        for (int slot = 0; slot < length; slot++) {
                            // Integer.MIN_VALUE marks an empty dense slot. Slots are visited in
                            // order, so keys ascend and the differences written below are
                            // non-negative.
                            if (table.values[slot] != Integer.MIN_VALUE) {
                                Integer entryKey = slot;
                                Integer entryValue = table.values[slot];
                                entries.add(new Pair2(entryKey, entryValue));
                            }
                        }
                    }
                } else {
                    int length = table.keys.length;
                    for (int slot = 0; slot < length; slot++) {
                        int tableKey = table.keys[slot];
                        // Negative keys mark unused sparse slots.
                        if (tableKey >= 0) {
                            Integer entryKey = tableKey;
                            Integer entryValue = table.values[slot];
                            entries.add(new Pair2(entryKey, entryValue));
                        }
                    }
                    if (entries.size() > 1) {
                        Sorting.sortWith(entries, new IndexedComparator((byte) 14));
                    }
                }
                out.writeVarInt(entries.size());
                int entryCount = entries.size();
                int previousKey = 0;
                int position = 0;
                // Keys are written as differences to the previous key.
                while (position < entryCount) {
                    Object o = entries.get(position);
                    position++;
                    Pair2 pair = (Pair2) o;
                    int entryKey = ((Number) pair.first).intValue();
                    int entryValue = ((Number) pair.second).intValue();
                    out.writeVarInt(entryKey - previousKey);
                    out.writeInt(entryValue);
                    previousKey = entryKey;
                }
            }
        }
        ByteQueue queue = search.openQueue;
        out.writeByte(queue != null ? 1 : 0);
        if (queue != null) {
            out.writeInt(queue.capacity);
            out.writeBytes((byte[]) queue.data);
            out.writeInt(queue.head);
            out.writeInt(queue.tail);
            // After the raw data, only the slots from head up to tail are written.
            int head = queue.head;
            int tail = queue.tail;
            for (; head < tail; head++) {
                out.writeInt(((int[]) queue.slots)[head]);
            }
        }
        SearchState state = search.searchState;
        out.writeByte(state == null ? 0 : 1);
        if (state != null) {
            out.writeByte(state.finished ? 1 : 0);
            out.writeInt(state.cursor);
            out.writeInt(state.bound);
            out.writeByte(state.exhausted ? 1 : 0);
            LongList visited = state.visited;
            long[] visitedItems = Arrays.copyOf(visited.items, visited.size);
            out.writeVarInt(visitedItems.length);
            for (long item : visitedItems) {
                // Each visited long is written as its high 32 bits, then its low 32 bits.
                out.writeInt((int) (item >>> 32));
                out.writeInt((int) item);
            }
            IntIntMap costs = search.costMap(capacity);
            out.writeVarInt(costs.size);
            int costCount = costs.size;
            for (; costIndex < costCount; costIndex++) {
                int costKey = costs.keys[costIndex];
                out.writeInt(costKey);
                out.writeInt(costs.costOf(costKey));
                out.writeInt(costs.parentOf(costKey));
            }
        }
    }

    public static final void writeRect(BufferWriter buffer, Rect3 rect) {
        buffer.writeSignedLong(rect.x);
        buffer.writeSignedLong(rect.y);
        buffer.writeSignedLong(rect.z);
        buffer.writeSignedLong(rect.width);
        buffer.writeSignedLong(rect.height);
        buffer.writeSignedLong(rect.depth);
        buffer.writeSignedLong(rect.weight);
    }
}
