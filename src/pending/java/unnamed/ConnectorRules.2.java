package unnamed;
import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ConnectorRules implements PlanningStrategy {
    public static final void updateValue(ComposeFunction block, ComposeWriter writer, Object newValue) {
        // The write is skipped only when not inserting and the slot already holds an equal value.
        // During insertion the value is always written and applied.
        if (!writer.inserting && Checks.areEqual(writer.nextSlot(), newValue)) {
            return;
        }
        writer.updateValue(newValue);
        writer.apply(block, newValue);
    }

    public static final boolean isIdentityMatrix(float[] values) {
        // Only the first 16 entries are checked, by exact comparison; -0.0 counts as zero, and NaN
        // fails.
        return values.length >= 16 && values[0] == 1.0f && values[1] == 0.0f && values[2] == 0.0f && values[3] == 0.0f && values[4] == 0.0f && values[5] == 1.0f && values[6] == 0.0f && values[7] == 0.0f && values[8] == 0.0f && values[9] == 0.0f && values[10] == 1.0f && values[11] == 0.0f && values[12] == 0.0f && values[13] == 0.0f && values[14] == 0.0f && values[15] == 1.0f;
    }

    public static final boolean matchesKeyCode(KeyEvent keyEvent, int keyCode) {
        // Compares the upper 32 bits of the packed key with keyCode.
        return ((int) (MiscUtils.keyOf(keyEvent) >> 32)) == keyCode;
    }

    public static final boolean isTileOpen(WorldMap worldMap, int flatIndex) {
        worldMap.getClass();
        Integer n = (Integer) worldMap.cellByTile.get(flatIndex);
        CellInfo cell;
        if (n != null) {
            cell = (CellInfo) ListUtils.getOrNull(n.intValue(), worldMap.cells);
        } else cell = null;
        // Removed cells and ids outside cells count as not open.
        return cell != null && !cell.removed;
    }

    public static final int getSlotIndex(int x, int y, WorldMap worldMap) {
        worldMap.getClass();
        Integer n = (Integer) worldMap.slotByKey.get(encodeDirection(x, y, 0));
        return n != null ? n : -1;
    }

    // True when the cell's tiles, together with the given spans, fit in a box smaller than 12 x 12.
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
                minX = Math.min(minX, tile % worldMap.grid.width);
                minY = Math.min(minY, tile / worldMap.grid.width);
                maxX = Math.max(maxX, tile % worldMap.grid.width);
                maxY = Math.max(maxY, tile / worldMap.grid.width);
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

    // Returns the owned tile in front of the criteria's connector, or -1.
    public static final int findConnectorTile(WorldMap worldMap, StreamState streamState, Criteria criteria) {
        worldMap.getClass();
        ArrayList list = worldMap.connectors;
        Connector connector = (Connector) ListUtils.getOrNull(criteria.connector, list);
        if (connector != null) {
            int tile = connector.tile;
            int direction = connector.direction;
            int width = worldMap.grid.width;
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

    // Breadth-first search over connected track tiles from one cell to another.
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
                                    int width = worldMap.grid.width;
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
                                            int width = worldMap.grid.width;
                                            if (worldMap.isOpen(tile % width, tile / width)) {
                                                int width2 = worldMap.grid.width;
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
                                        int width3 = worldMap.grid.width;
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

    public static final CellInfo getTileAt(WorldMap worldMap, int flatIndex) {
        worldMap.getClass();
        Integer n = (Integer) worldMap.cellByTile.get(flatIndex);
        int intValue;
        if (n != null) {
            intValue = n.intValue();
            // Removed cells are still returned, and ArrayList.get throws for an id outside cells.
            return (CellInfo) worldMap.cells.get(intValue);
        }
        return null;
    }

    public static final int[] getNeighborhood(WorldMap worldMap, int flatIndex) {
        worldMap.getClass();
        // flatIndex packs tile * 16 + direction * 4 + side; for example, 100 is tile 6, direction
        // 1, side 0. The result holds 9 tiles along direction, starting with the tile itself, then
        // the same 9 shifted one step toward side.
        int tile = flatIndex / 16;
        int direction = (flatIndex / 4) % 4;
        int side = flatIndex % 4;
        int[] result = new int[18];
        int step = 0;
        while (step < 9) {
            int width = worldMap.grid.width;
            int dx = direction != 0 ? direction != 1 ? 0 : 1 : -1;
            int x = (tile % width) + (step * dx);
            int dy = direction != 2 ? direction != 3 ? 0 : 1 : -1;
            int y = (tile / worldMap.grid.width) + (step * dy);
            result[step] = worldMap.indexOf(x, y);
            int sideIndex = step + 9;
            int sideDx = side != 0 ? side != 1 ? 0 : 1 : -1;
            int sideX = x + sideDx;
            int sideDy = side != 2 ? side != 3 ? 0 : 1 : -1;
            result[sideIndex] = worldMap.indexOf(sideX, y + sideDy);
            step++;
        }
        return result;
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
        GridSize grid = worldMap.grid;
        Callbacks callbacks = worldMap.callbacks;
        int width = grid.width;
        int dx = (startTile % width) - (endTile % width);
        int width2 = worldMap.grid.width;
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
        if (!worldMap.grid.detailedCosts) {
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

    // Picks the nearest town name within 20 tiles, adding a compass suffix if it is already taken.
    public static final String findNearestName(int must, int searchable, WorldMap worldMap) {
        Iterator it = worldMap.towns.iterator();
        Object nearest;
        if (!it.hasNext()) {
            nearest = null;
        } else {
            nearest = it.next();
            if (it.hasNext()) {
                Cell first = (Cell) nearest;
                // Distance is the larger of |dx| and |dy|. The comparison is strict, so on equal
                // distances the earlier town wins.
                int max = Math.max(Math.abs(first.x - must), Math.abs(first.y - searchable));
                do {
                    Object next = it.next();
                    Cell other = (Cell) next;
                    int max2 = Math.max(Math.abs(other.x - must), Math.abs(other.y - searchable));
                    if (max > max2) {
                        nearest = next;
                        max = max2;
                    }
                } while (it.hasNext());
            }
        }
        Cell sh = (Cell) nearest;
        if (sh != null) {
            int d = sh.y;
            int c = sh.x;
            String str = sh.name;
            if (Math.max(Math.abs(c - must), Math.abs(d - searchable)) <= 20) {
                ArrayList list = worldMap.cells;
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    CellInfo m = (CellInfo) obj;
                    String name = m != null ? m.name : null;
                    if (name != null) {
                        arrayList.add(name);
                    }
                }
                Set usedNames = ListUtils.toSet(arrayList);
                if (!usedNames.contains(str)) {
                    return str;
                }
                int i = must - c;
                int i2 = searchable - d;
                // The first suffix tried is the side of the town the point lies on. East or West
                // wins when the horizontal offset is at least the vertical one; otherwise South
                // for a positive y offset, else North. The rest follow in order 0 to 4 without
                // repeats. Example: town (10,10), point (15,12) tries East, North, South, West,
                // Central.
                List order = ListUtils.distinct(Launcher.listOf(new Integer[]{Integer.valueOf(Math.abs(i) >= Math.abs(i2) ? i > 0 ? 1 : 3 : i2 > 0 ? 2 : 0), 0, 1, 2, 3, 4}));
                List englishSuffixes = Launcher.listOf(new String[]{" North", " East", " South", " West", " Central"});
                List frenchSuffixes = Launcher.listOf(new String[]{"-Nord", "-Est", "-Sud", "-Ouest", "-Centre"});
                for (Number number : (List<Number>) order) {
                    int intValue = number.intValue();
                    // The town's french flag picks the suffix language.
                    String str2 = str + (sh.french ? frenchSuffixes : englishSuffixes).get(intValue);
                    if (!usedNames.contains(str2)) {
                        return str2;
                    }
                }
            }
        }
        // Empty when there are no towns, the nearest is more than 20 away, or every suffixed name
        // is taken.
        return "";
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

    public static final boolean matchesPhase(int expectedType, int periodDays, int periodFaces) {
        int side = compareSides(periodDays, periodFaces);
        if (side != 0) {
            if (side != 1) {
                return expectedType == 2 || expectedType == 4;
            }
            return expectedType == 1 || expectedType == 3;
        } else return expectedType == 1 || expectedType == 2;
    }

    public static final boolean isPassable(WorldMap worldMap, int x, int y, int requiredFlags) {
        worldMap.getClass();
        int slotIndex = getSlotIndex(x, y, worldMap);
        boolean isDirectional = false;
        if (slotIndex >= 0) {
            // A slot whose index >> 2 is 1 or 3 is directional, and its low two bits must equal
            // requiredFlags. No slot or any other slot passes.
            int i = slotIndex >> 2;
            if (i == 1 || i == 3) {
                isDirectional = true;
            }
            if (isDirectional && (slotIndex & 3) != requiredFlags) {
                return false;
            }
        }
        return true;
    }

    // Multiplies two pairs of floats packed into the high and low halves of a long.
    public static final long multiplyPacked(long a, long b) {
        // Each half is multiplied on its own. The low result is masked to 32 bits so its sign bit
        // cannot spread over the high half.
        return (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (a >> 32)) * Float.intBitsToFloat((int) (b >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (a & 4294967295L)) * Float.intBitsToFloat((int) (b & 4294967295L))) & 4294967295L);
    }

    public static final boolean hasBlockingEntry(WorldMap worldMap, TrainConsist trainConsist, int segment) {
        worldMap.getClass();
        trainConsist.getClass();
        ArrayList arrayList = trainConsist.waypoints;
        int size = arrayList.size();
        // Returns false at the first kind-0 waypoint from segment on whose slot is directional
        // (upper bits 1 or 3). Otherwise true, including when segment is at or past the end.
        while (segment < size) {
            Object obj = arrayList.get(segment);
            obj.getClass();
            int intValue = ((Number) obj).intValue();
            if (Registry.kindOf(intValue) == 0) {
                int slotIndex = getSlotIndex(intValue >>> 6, Registry.slotOf(intValue), worldMap);
                if (slotIndex >= 0) {
                    int i2 = slotIndex >> 2;
                    if (i2 == 1 || i2 == 3) {
                        return false;
                    }
                }
            }
            segment++;
        }
        return true;
    }

    public static final void markCells(WorldMap worldMap, CellInfo cellInfo) {
        Iterator it = cellInfo.tiles.iterator();
        it.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            next.getClass();
            int intValue = ((Number) next).intValue();
            int width = worldMap.grid.width;
            worldMap.refreshTile(intValue % width, intValue / width);
        }
    }
}
