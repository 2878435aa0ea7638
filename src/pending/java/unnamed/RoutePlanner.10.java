package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class RoutePlanner {

    public static final List firstPatterns = Launcher.listOfArrays(new int[][]{
            {0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
    public static final List secondPatterns = Launcher.listOfArrays(new int[][]{
            {1, 1, 2}, {1, 2}, {2, 1}});
    public static final int[] smallOffsets = {3, 1};
    public static final int[] singleOffset = {4};
    public static final int[] lowThresholds = {10, 12, 14};
    public static final int[] highThresholds = {14, 16, 16};

    /**
     * Finds a free cell near {@code current} that can be joined to a flagged neighbour;
     * returns the cell and the direction of that neighbour, or null.
     */
    public static final Pair2 findMove(WorldMap world, int current, HashMap pending, MultiStepTask ok) {
        GridSize size = world.grid;
        HashMap moves = world.pendingMoves;
        byte[] roads = world.roads;
        int cx = current % size.width;
        int cy = current / size.width;

        // Collect every in-bounds cell within 3 of `current`, paired with each direction
        // that leads to a flagged cell.
        ArrayList candidates = new ArrayList<>();
        // The scan is inclusive on both ends, so up to a 7x7 square is visited. A cell can be
        // listed once per qualifying direction.
        int y0 = cy - 3;
        int y1 = cy + 3;
        if (y0 <= y1) {
            while (true) {
                int x0 = cx - 3;
                int x1 = cx + 3;
                if (x0 <= x1) {
                    while (true) {
                        if (world.isInBounds(x0, y0)) {
                            for (int dir = 0; dir < 4; dir++) {
                                // Direction codes: 0 steps x-1, 1 steps x+1, 2 steps y-1, 3 steps
                                // y+1, so dir ^ 1 is always the opposite direction (0↔1, 2↔3).
                                int nx = x0 + (dir != 0 ? dir != 1 ? 0 : 1 : -1);
                                int ny = y0 + (dir != 2 ? dir != 3 ? 0 : 1 : -1);
                                if (world.isInBounds(nx, ny)
                                        && getValue(pending, world, world.indexOf(nx, ny)) != 0) {
                                    Integer a = world.indexOf(x0, y0);
                                    Integer b = dir;
                                    Pair2 pair2 = new Pair2(a, b);
                                    candidates.add(pair2);
                                }
                            }
                        }
                        if (x0 == x1) {
                            break;
                        }
                        x0++;
                    }
                }
                if (y0 == y1) {
                    break;
                }
                y0++;
            }
        }

        // Sort candidates by their distance to `current` before checking them.
        DistanceComparator distance = new DistanceComparator(world, cx, cy, (byte) 1);
        SwitchingComparator switch_ = new SwitchingComparator(distance, (byte) 29);
        SortUtils.sortWith(candidates, new ComparatorWrapper(switch_, (byte) 0));
        // Only the sampled list is checked, so the sort order decides which cell wins.
        List<Pair2> sampled = (List<Pair2>) ListUtils.sampleList(candidates, 24);

        Pair2 bestCandidate = null;
        // The first candidate that passes every check is returned. Cheap map lookups run before
        // the placement test and the ok callback.
        for (Pair2 pair : sampled) {
            int cell = ((Number) pair.first).intValue();
            int dir = ((Number) pair.second).intValue();
            int cwidth = world.grid.width;
            int cellX = cell % cwidth;
            int cellY = cell / cwidth;
            // The cell itself must be open, have no pending or default flags, no occupant, no road
            // and no flag.
            if (!world.isOpen(cellX, cellY) || getValue(pending, world, cell) != 0
                    || !(world.occupancy[cell] == 0) || !(roads[cell] == 0)
                    || world.isFlagged(cellX, cellY)) {
                continue;
            }
            if (world.reservedMoves.containsKey(cell) || moves.containsKey(cell)) {
                continue;
            }
            if (!(world.features[cell] == 0)) {
                continue;
            }
            int nx = cellX + (dir != 0 ? dir != 1 ? 0 : 1 : -1);
            int ny = cellY + (dir != 2 ? dir != 3 ? 0 : 1 : -1);
            int neighbor = world.indexOf(nx, ny);
            // The neighbour must not be the starting cell and must not already carry a road.
            if (neighbor == current || roads[neighbor] != 0) {
                continue;
            }
            if (world.pointIndex.containsKey(neighbor)) {
                continue;
            }
            if (moves.containsKey(neighbor)) {
                continue;
            }
            // Adds the bit pointing from the neighbour back to the cell. For example, dir 1
            // (neighbour at x+1) gives dir ^ 1 = 0, so bit 1 is added.
            int merged = getValue(pending, world, neighbor) | (1 << (dir ^ 1));
            if (!CostTable.canPlaceAt(world, nx, ny, merged)) {
                continue;
            }
            // The callback is asked last, only for a cell that passed every cheaper check.
            if (!((Boolean) ok.apply(neighbor)).booleanValue()) {
                continue;
            }
            Integer a = cell;
            Integer b = dir;
            Pair2 best = new Pair2(a, b);
            bestCandidate = best;
            break;
        }
        return bestCandidate;
    }

    /** Decodes a packed key (x in the low 16 bits, y above) into a grid index. */
    public static final int toIndex(WorldMap world, int key) {
        int x = 0xFFFF & key;
        int y = key >>> 16;
        return world.indexOf(x, y);
    }

    /**
     * A value in the map always overrides the default flags, including a stored 0.
     */
    public static final int getValue(HashMap map, WorldMap world, int index) {
        Integer stored = (Integer) map.get(index);
        if (stored != null) {
            return stored;
        }
        int def = CellFlags.defaultFlags(world, index);
        return def;
    }

    /**
     * Applies the effect of {@code cell} for the channel when it is allowed and enough
     * time is left. Returns whether the command was applied.
     */
    public static final boolean tryRecord(WorldMap world, StreamState state, Cell cell, int index) {
        int channel = state.channelIndex;
        // Both limits scale with the effect duration. With a duration of 100, more than 300 must
        // remain and elapsedTime must exceed 600. The long literals make the products long.
        if (NxFocus.canApplyEffect(world, channel, cell, index)
                && (state.baseTime - state.elapsed) > 3L * NxFocus.computeEffectDuration(world, index)
                && elapsedTime(world, state) > 6L * NxFocus.computeEffectDuration(world, index)) {
            world.applyCommand(new Effect(channel, cell.type, index));
            return true;
        }
        return false;
    }

    // Records (or overwrites) the current tick under the given key.
    public static final void recordTime(WorldMap world, Group2 group, long at) {
        // getClass() throws NullPointerException on a null world before anything is written.
        world.getClass();
        group.lastSeen.put(at, world.getTickBlock());
    }

    /**
     * True when any open caravan owned by {@code index} (that has links, when {@code flag})
     * sits within 10 cells of {@code cell}.
     */
    public static final boolean hasMatching(WorldMap world, Cell cell, int index, boolean flag) {
        ArrayList caravans = world.caravans;
        if (!caravans.isEmpty()) {
            Iterator iterator = caravans.iterator();
            while (iterator.hasNext()) {
                CellInfo c = (CellInfo) iterator.next();
                if (c == null) {
                    continue;
                }
                // Only caravans owned by index count, and closed ones are ignored. Null entries
                // are skipped above.
                if (!(c.ownerId == index) || c.closed) {
                    continue;
                }
                if (flag && c.links.isEmpty()) {
                    continue;
                }
                int d = chebyshevDistance(c.x, c.y, cell.x, cell.y);
                // The limit is inclusive: a distance of exactly 10 matches.
                if (d <= 10) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Largest distance at which sites are considered when planning a route. */
    public static final int computeOffset(WorldMap world, StreamState state) {
        world.getClass();
        state.getClass();
        // Owned channels get a flat 48, with no mode bonus and no time term.
        if (GameUtil.isOwned(world, state.channelIndex)) {
            return 48;
        }
        int gate = world.grid.mode == 2 ? 16 : 0;
        // For example, with 3 remaining units mult is 32. On a 64x40 grid it stays 32 after
        // capping, and mode 2 then returns 16 + 48 + 32 = 96.
        long mult = (remainingTimeUnits(world, state) - 1) * 16L;
        GridSize size2 = world.grid;
        // The cap is the larger grid side, and the floor of 0 keeps a low or negative time term
        // from shrinking the base of 48.
        long capped = BoardUtils2.coerceInLong(mult, 0L, Math.max(size2.width, size2.height));
        return gate + 48 + (int) capped;
    }

    /** True when {@code tag} was recorded less than 1825 ticks ago. */
    public static final boolean isRecent(WorldMap world, Group2 group, long tag) {
        world.getClass();
        Object stamp = group.lastSeen.get(tag);
        // A tag that was never recorded counts as not recent.
        if (stamp != null) {
            int s = ((Number) stamp).intValue();
            // Strict bound: a tag recorded exactly 1825 ticks ago is no longer recent.
            if (world.getTickBlock() - s < 1825) {
                return true;
            }
        }
        return false;
    }

    /** True when the state's base time reaches {@code baseValue} plus a scaled 10000. */
    public static final boolean isDue(WorldMap world, StreamState state, long baseValue) {
        world.getClass();
        // Inclusive: equality counts as due.
        return state.baseTime >= baseValue + TextFieldKt.scaleByFactorI(world, 10000L);
    }

    /**
     * Emits a clear command for every supplied cell index, converting each to
     * board coordinates against the current grid width.
     */
    public static final void markAll(WorldMap world, StreamState state, int... cells) {
        int length = cells.length;
        int i = 0;
        while (i < length) {
            int index = cells[i];
            // x is index % width and y is index / width, using the width at the time of the call.
            int width = world.grid.width;
            ConnectorRules.dispatchCellAction(world, state,
                    new ClearOperation(state.channelIndex, index % width, index / width));
            i++;
        }
    }

    /** Builds the lookup key identifying a route item. */
    public static final long keyOf(Item item) {
        item.getClass();
        int slot = item.slot;
        int to = item.to;
        int from = item.from;
        // The checks run in a fixed order, and an item matching several predicates gets the key of
        // the first. Reordering changes which key existing items map to.
        if (item.isDirect()) {
            return packKey(from, to, slot);
        }
        if (item.isSimple()) {
            return packPair(from, to);
        }
        if (item.reversed) {
            return packState(from, to, slot);
        }
        if (item.isTunnel()) {
            // from is shifted into bits 24 and up, and tag is OR'd below it. Keys stay distinct
            // only while tag fits in the low 24 bits.
            long a = 1152921504606846976L | ((long) from << 24);
            long key = a | item.tag;
            return key;
        }
        if (item.isComplex()) {
            return packKey2(from, to, slot);
        }
        return packFallbackKey(from, to);
    }

    /**
     * When {@code finished}, sends the route's mode-2 command and releases {@code retry};
     * otherwise sends mode 1 with the stops, or mode 2 once the order is back at the first stop.
     */
    public static final void sendTurn(WorldMap world, StreamState state, RouteAccess route,
            boolean flag, boolean finished, ContentSlot3 retry) {
        if (finished) {
            world.applyCommand(
                    new RenderSettings(state.channelIndex, route.getId(), 2, flag));
            // retry is released only on the finished path.
            retry.release();
            return;
        }
        int order = route.getOrder();
        int size = route.getStops().size();
        // Keeps the modulo defined when the route has no stops.
        int divisor = size < 1 ? 1 : size;
        // For example, with 3 stops and order 6 the position is 0, so the mode-2 command is sent.
        int position = order % divisor;
        int channel = state.channelIndex;
        if (position != 0) {
            // This constructor takes flag before the id, unlike the mode-2 one.
            world.applyCommand(new RenderSettings(channel, flag, route.getId(), 1,
                    ListUtils.copyList(route.getStops())));
        } else {
            world.applyCommand(new RenderSettings(channel, route.getId(), 2, flag));
        }
    }

    /** Maps every path cell to its flags plus the directions toward its neighbours on the path. */
    public static final HashMap buildScores(WorldMap world, int[] path) {
        HashMap map = new HashMap<>();
        int length = path.length;
        int i = 0;
        while (i < length) {
            int rawStop = path[i];
            int index = toIndex(world, rawStop);
            // A cell repeated in the path keeps the bits gathered at its earlier visits.
            Object cached = map.get(index);
            int existing;
            if (cached != null) {
                existing = ((Number) cached).intValue();
            } else {
                int mask = CellFlags.defaultFlags(world, index);
                existing = mask;
            }
            // The first and last cells get only one neighbour bit each. Inner cells get two.
            if (i > 0) {
                int d2 = compareDirection(rawStop, path[i - 1]);
                existing |= 1 << d2;
            }
            if (i < path.length - 1) {
                int d3 = compareDirection(rawStop, path[i + 1]);
                existing |= 1 << d3;
            }
            map.put(index, existing);
            i++;
        }
        return map;
    }

    /**
     * Returns the current stop followed by all stops, each as its low 16 bits or -1 when
     * the high bit is set; null when the route has no stops.
     */
    public static final ArrayList buildPattern(RouteAccess route) {
        // Returning null here also keeps the modulo below from dividing by zero.
        if (route.getStops().isEmpty()) {
            return null;
        }
        Object primary = route.getStops().get(route.getOrder() % route.getStops().size());
        primary.getClass();
        int value = ((Number) primary).intValue();
        // A set high bit maps to -1. Otherwise only the low 16 bits remain, so 0x00050007 becomes
        // 7.
        int first = (value & (-2147483648)) != 0 ? -1 : 65535 & value;
        List entry = Launcher.listOfOne(first);
        ArrayList stops = route.getStops();
        ArrayList entries = new ArrayList(CollectionUtil.capacityFor(stops, 10));
        Iterator it = stops.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            int n = ((Number) o).intValue();
            Object entry2 = (n & (-2147483648)) != 0 ? -1 : n & 65535;
            entries.add(entry2);
        }
        List ordered = ListUtils.unmodifiableList(entries);
        // The current stop comes first and is repeated at its own position among all the stops.
        List combined = ListUtils.concatLists(entry, ordered);
        return (ArrayList) combined;
    }

    /**
     * True, on mode-0 maps only, when an open caravan of an owned channel lies within
     * 10 cells of {@code cell}.
     */
    public static final boolean hasNearby(WorldMap world, Cell cell) {
        world.getClass();
        // Every map mode other than 0 returns false without looking at caravans.
        if (world.grid.mode != 0) {
            return false;
        }
        int cellX = cell.x;
        int cellY = cell.y;
        ArrayList caravans = world.caravans;
        if (!caravans.isEmpty()) {
            Iterator iterator = caravans.iterator();
            while (iterator.hasNext()) {
                CellInfo c = (CellInfo) iterator.next();
                if (c == null) {
                    continue;
                }
                // Any owned channel counts here, unlike hasMatching, which needs a single owner.
                if (!GameUtil.isOwned(world, c.ownerId) || c.closed) {
                    continue;
                }
                int d = chebyshevDistance(c.x, c.y, cellX, cellY);
                if (d <= 10) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when {@code item} started at least 60 ticks ago; otherwise stores its start
     * tick in {@code row}.
     */
    public static final boolean isStale(Group2 group, WorldMap world, HashMap row, int item) {
        Object recorded = group.startTimes.get(item);
        // With no recorded start, start is now, so the first call always returns false and starts
        // the clock.
        int start = recorded != null ? ((Number) recorded).intValue() : world.getTickBlock();
        // For example, with start 100, tick 159 gives 59 and is fresh, while tick 160 returns
        // true. row receives the start only while it is fresh.
        if (world.getTickBlock() - start < 60) {
            row.put(item, start);
            return false;
        }
        return true;
    }

    /** The map's mode, clamped to 0..2. */
    public static final int getMode(WorldMap world) {
        world.getClass();
        // Out-of-range modes are pulled to 0 or 2 rather than rejected.
        return BoardUtils2.coerceInInt(world.grid.mode, 0, 2);
    }

    /** True when any in-bounds cell within 5 of the given position is flagged. */
    public static final boolean hasPieceNear(int x, int y, WorldMap world) {
        // Up to an 11x11 square, inclusive, and out-of-bounds cells are skipped.
        int y0 = y - 5;
        int y1 = y + 5;
        if (y0 <= y1) {
            while (true) {
                int x0 = x - 5;
                int x1 = x + 5;
                if (x0 <= x1) {
                    while (true) {
                        if (world.isInBounds(x0, y0) && world.isFlagged(x0, y0)) {
                            return true;
                        }
                        if (x0 == x1) {
                            break;
                        }
                        x0++;
                    }
                }
                if (y0 == y1) {
                    break;
                }
                y0++;
            }
        }
        return false;
    }

    /**
     * Decides whether the entry started at tick {@code slot} should be dropped: when
     * {@code isNotNearEnd} holds, as soon as {@code amount} is negative; otherwise only on
     * grids with a multiplier above 1, after 730 ticks, with a negative total.
     */
    public static final boolean shouldSkip(WorldMap world, int slot, long offset, long amount) {
        world.getClass();
        if (isNotNearEnd(world, slot)) {
            return amount < 0;
        }
        if (!(world.grid.multiplier > 1)) {
            return false;
        }
        int dd = world.getTickBlock() - slot;
        // For example, with slot 0 the skip can apply only from tick 730 onward.
        if (dd < 730) {
            return false;
        }
        if (offset + amount < 0) {
            return true;
        }
        return false;
    }

    /** Day count for the current phase multiplied by the grid's multiplier. */
    public static final long computeBudget(WorldMap world) {
        world.getClass();
        int days = ComposeUtils2.dayOfYear(world.grid.startDay, world.getPhase());
        // The cast happens before the multiply, so the product is computed in long.
        long budget = (long) days * world.grid.multiplier;
        return budget;
    }

    /** Sums entries 2, 3, 4 and 6 to 9. */
    public static final long sumSelected(long[] bits) {
        // Needs at least 10 entries. Indices 0, 1 and 5 are left out.
        long sum = bits[3] + bits[2] + bits[6] + bits[7] + bits[8] + bits[9] + bits[4];
        return sum;
    }

    /** Center of the footprint of {@code key}. */
    public static final Pair2 getCenter(WorldMap world, Keyed key) {
        world.getClass();
        Sheet sheet = (Sheet) world.callbacks.sheets.get(key.sheetId);
        // Integer division rounds down: a span of 3 offsets by 1 and a span of 4 by 2.
        int offsetX = (key.x + (CostTable.spanX(sheet, key.orientation) / 2));
        int offsetY = (key.y + (CostTable.spanY(sheet, key.orientation) / 2));
        return new Pair2(Integer.valueOf(offsetX), Integer.valueOf(offsetY));
    }

    /**
     * Attempts to lay out a new route for {@code group}. Returns BUILT when a route was
     * added, POOR when it could not be paid for, and CANT otherwise.
     */
    public static final BuildResult planMove(WorldMap world, Group2 group, StreamState state, int index) {
        world.getClass();
        ArrayList regionStates = world.regionStates;
        Callbacks callbacks = world.callbacks;
        ArrayList routes = group.routes;
        state.getClass();
        int channel = state.channelIndex;
        int limit = computeOffset(world, state);
        ArrayList placedSites = world.placedSites;
        Cell target = (Cell) ListUtils.firstMatch(group.ids, placedSites);
        if (target == null) {
            return BuildResult.CANT;
        }
        ArrayList complexDone = new ArrayList<>();
        Iterator it = routes.iterator();
        while (it.hasNext()) {
            Object t = it.next();
            if (((Item) t).isComplex()) {
                complexDone.add(t);
            }
        }
        int listCapacity = CollectionUtil.capacityFor(complexDone, 10);
        ArrayList entries = new ArrayList(listCapacity);
        Iterator it2 = complexDone.iterator();
        while (it2.hasNext()) {
            Item item = (Item) it2.next();
            Integer a = item.from;
            Integer b = item.slot;
            Pair2 y = new Pair2(a, b);
            entries.add(y);
        }
        // These are (from, slot) pairs that existing complex routes already serve. They are not
        // planned again.
        Set usedNodes = ListUtils.toSet(entries);
        ArrayList scored = new ArrayList<>();
        Iterator iterator = regionStates.iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            Object o = iterator.next();
            o.getClass();
            Keyed moved = (Keyed) o;
            int id = moved.id;
            if (moved.removed || moved.cooldown > 0) {
                continue;
            }
            Sheet sheet = (Sheet) callbacks.sheets.get(moved.sheetId);
            Pair2 center = getCenter(world, moved);
            int cx = ((Number) center.first).intValue();
            int cy = ((Number) center.second).intValue();
            int dist = minDistanceToTargets(world, group, target, cx, cy);
            if (dist > limit) {
                continue;
            }
            int numRegions = world.numRegions;
            for (int slot = 0; slot < numRegions; slot++) {
                int capacity = sheet.capacities[slot];
                int weight = moved.weight;
                // Integer division: capacity 8 and weight 4 give 2, while products under 16 give 0
                // and are skipped.
                int supply = capacity * weight / 16;
                if (supply <= 0) {
                    continue;
                }
                if (usedNodes.contains(new Pair2(id, slot))) {
                    continue;
                }
                if (hasAdjacentTarget(world, moved, slot, channel)) {
                    continue;
                }
                Area area = pickNearestRoad(slot, -1, world);
                if (area == null) {
                    continue;
                }
                Keyed nearest = null;
                int nearestDist = Integer.MAX_VALUE;
                Iterator linkIt = regionStates.iterator();
                linkIt.getClass();
                while (linkIt.hasNext()) {
                    Object elem = linkIt.next();
                    elem.getClass();
                    Keyed linked = (Keyed) elem;
                    int lid = linked.id;
                    // Excludes removed or cooling-down regions and the source itself.
                    if (linked.removed || linked.cooldown > 0 || lid == id) {
                        continue;
                    }
                    Sheet lsheet = (Sheet) callbacks.sheets.get(linked.sheetId);
                    boolean accepts = lsheet.accepts(slot);
                    if (!accepts) {
                        continue;
                    }
                    Pair2 lcenter = getCenter(world, linked);
                    int ld = chebyshevDistance(cx, cy, ((Number) lcenter.first).intValue(),
                            ((Number) lcenter.second).intValue());
                    // Targets closer than 6 or farther than 36 are ignored, and both ends are
                    // allowed.
                    if (ld < 6 || ld > 36) {
                        continue;
                    }
                    // Strictly nearer wins, so on a tie the earlier region in regionStates is
                    // kept.
                    if (ld >= nearestDist) {
                        continue;
                    }
                    // Pairs that failed within the isRecent window are skipped.
                    boolean recent = isRecent(world, group, packKey2(id, lid, slot));
                    if (recent) {
                        continue;
                    }
                    nearest = linked;
                    nearestDist = ld;
                }
                if (nearest == null) {
                    continue;
                }
                Pair2 ncenter = getCenter(world, nearest);
                int nx = ((Number) ncenter.first).intValue();
                int ny = ((Number) ncenter.second).intValue();
                boolean blockedA = CostTable.isBlocked(world, state, cx, cy);
                if (blockedA) {
                    continue;
                }
                boolean blockedB = CostTable.isBlocked(world, state, nx, ny);
                if (blockedB) {
                    continue;
                }
                int spacing = minDistanceToTargets(world, group, target, cx, cy) / 2;
                long numer = (long) supply * 1000L;
                // The +5 keeps the divisor positive. For example, supply 4, distance 10 and
                // spacing 5 give 4000 / 20 = 200.
                long denom = nearestDist + spacing + 5;
                long cost = numer / denom;
                boolean matching = PairRules.hasMatchingPair(world, slot, id, nearest.id,
                        false);
                if (matching) {
                    // Pairs that already match are ranked twice as high.
                    cost = 2L * cost;
                }
                scored.add(new RouteOption(moved, nearest, slot, area, cost));
            }
        }
        SortComparator btcmp = new SortComparator((byte) 0);
        ComparatorWrapper cmp = new ComparatorWrapper(btcmp, (byte) 1);
        SortUtils.sortWith(scored, new ComparatorWrapper(cmp, (byte) 2));
        // At most the first 3 ranked options are attempted. Any failure below records the pair and
        // moves on to the next.
        List<RouteOption> ranked = (List<RouteOption>) ListUtils.sampleList(scored, 3);
        for (RouteOption option : ranked) {
            Keyed from = option.from;
            Keyed to = option.to;
            int toId = to.id;
            int slot = option.slot;
            Area area = option.area;
            int[] starts = DirectionTables.unlockYears;
            HashMap wonderData = world.wonderData;
            HashMap pointIndex = world.pointIndex;
            long unitCost = area.unitCost;
            Pair2 toCenter = getCenter(world, to);
            int toX = ((Number) toCenter.first).intValue();
            int toY = ((Number) toCenter.second).intValue();
            attempt: {
                ArrayList candFrom = collectCandidates(world, from);
                ArrayList candTo = collectCandidates(world, to);
                HashSet toSet = ListUtils.toHashSet(candTo);
                int[] path = findShortestPath(world, candFrom, toSet, toX, toY);
                if (path == null) {
                    break attempt;
                }
                int year = ComposeUtils2.getYear(world.grid.startDay, world.getPhase());
                StepSequence range = new Bounds(0, 3, 1);
                ArrayList unlocked = new ArrayList();
                Iterator rangeIt = range.iterator();
                while (true) {
                    StepIterator rangeIt2 = (StepIterator) rangeIt;
                    if (!rangeIt2.hasNext) {
                        break;
                    }
                    Object phase = rangeIt2.next();
                    // Collects the indices whose start year has been reached.
                    if (year >= starts[((Number) phase).intValue()]) {
                        unlocked.add(phase);
                    }
                }
                Integer firm = null;
                Iterator etest = unlocked.iterator();
                while (etest.hasNext()) {
                    Object e = etest.next();
                    int vel = DirectionTables.levels[((Number) e).intValue()];
                    // Prefers the first reached index whose level meets the area's required level.
                    // Otherwise the first reached index is used.
                    if (vel >= area.requiredLevel) {
                        firm = (Integer) e;
                        break;
                    }
                }
                int dir;
                if (firm != null) {
                    dir = firm;
                }
                else {
                    StepSequence range2 = new Bounds(0, 3, 1);
                    ArrayList unlocked2 = new ArrayList();
                    Iterator rangeIt3 = range2.iterator();
                    while (true) {
                        StepIterator rangeIt4 = (StepIterator) rangeIt3;
                        if (!rangeIt4.hasNext) {
                            break;
                        }
                        Object p2 = rangeIt4.next();
                        if (year >= starts[((Number) p2).intValue()]) {
                            unlocked2.add(p2);
                        }
                    }
                    dir = ((Number) ListUtils.firstItem(unlocked2)).intValue();
                }
                ArrayList roads = splitRuns(channel, dir, path);
                Iterator rsum = roads.iterator();
                long roadTotal = 0L;
                while (rsum.hasNext()) {
                    Road r = (Road) rsum.next();
                    long v = CellFlags.roadCost(world, state, r);
                    // Negative road costs count as 0.
                    long cc = v >= 0 ? v : 0;
                    roadTotal += cc;
                }
                long spawnFixed = CostTable.scaledCost(world, 400L, Registry.rateHigh, 0, 12);
                long depositA = 2L * spawnFixed;
                long opCost = CostTable.scaledCost(world, 1500L, Registry.rateLow, 0, 12);
                // roundCost is two spawn fees, the roads, the operating cost and two scaled
                // unit-cost deposits.
                long cost = depositA + roadTotal + opCost;
                long depositB = 2L * TextFieldKt.scaleByFactorI(world, unitCost);
                long roundCost = depositB + cost;
                boolean reserver = hasBudgetFor(world, area, slot,
                        ((Sheet) callbacks.sheets.get(from.sheetId)).capacities[slot] * from.weight / 16 / 2,
                        path, dir, roundCost - TextFieldKt.scaleByFactorI(world, unitCost) * 2L, index);
                if (!reserver) {
                    break attempt;
                }
                HashMap dmap = buildScores(world, path);
                int head = toIndex(world, ArrayUtils.firstOf(path));
                int tail = toIndex(world, ArrayUtils.lastOf(path));
                // From here to reserveTime, only dmap and local objects change. No command has
                // been applied yet, so breaking out leaves nothing to undo.
                MultiStepTask ok = new MultiStepTask((byte) 3, head, tail, dmap, world);
                ComplexColor result = findPlacement(world, state, from, path, true, dmap, ok, -1);
                if (result == null) {
                    break attempt;
                }
                Road fromRoad = (Road) result.road;
                if (fromRoad != null) {
                    // The first road is filled in so the second placement and findMove see it.
                    fillRange(world, dmap, fromRoad);
                }
                // The second placement gets result.cost, the value that is also passed to findMove
                // as its start cell.
                ComplexColor result2 = findPlacement(world, state, to, path, false, dmap, ok, result.cost);
                if (result2 == null) {
                    break attempt;
                }
                Road toRoad = (Road) result2.road;
                if (toRoad != null) {
                    fillRange(world, dmap, toRoad);
                }
                Pair2 pathEnd = findMove(world, result.cost, dmap, ok);
                if (pathEnd == null) {
                    break attempt;
                }

                // Reserves 20% over the estimate, so 1000 becomes 1200. Multiplying before
                // dividing keeps the fraction.
                boolean paidCost = reserveTime(world, state, roundCost * 6L / 5L);
                if (!paidCost) {
                    // POOR returns before any road command is applied and does not record the pair
                    // as failed.
                    return BuildResult.POOR;
                }
                int rsize = roads.size();
                for (int rindex = 0; rindex < rsize; rindex++) {
                    // Road commands are applied in path order.
                    Road r2 = (Road) roads.get(rindex);
                    world.applyCommand(r2);
                }
                Integer fromStop = tryApplyMove(world, state, result);
                // When the move cannot be applied directly, the stop is looked up from the path.
                // If both fail, the attempt ends.
                if (fromStop == null && (fromStop = resolveStopIndex(world, state, from, path, true)) == null) {
                    break attempt;
                }
                Integer toStop = tryApplyMove(world, state, result2);
                if (toStop == null && (toStop = resolveStopIndex(world, state, to, path, false)) == null) {
                    // From here on, each failure clears the stops created so far.
                    markAll(world, state, fromStop);
                    break attempt;
                }
                boolean reachable = isReachable(fromStop, toStop, world);
                if (!reachable) {
                    markAll(world, state, fromStop, toStop);
                    break attempt;
                }
                Integer midNode = tryAddNode(world, state, pathEnd, fromStop);
                if (midNode == null && (midNode = findFallbackSlot(world, state, fromStop)) == null) {
                    markAll(world, state, fromStop, toStop);
                    break attempt;
                }
                int midStop = midNode;
                int fi = ((Number) SimUtilsKt.getRequired(fromStop, pointIndex)).intValue();
                int ti = ((Number) SimUtilsKt.getRequired(toStop, pointIndex)).intValue();
                if (world.hasChanges) {
                    SimUtilsKt.rebuildStopIndex(world);
                }
                // Both ends resolving to the same point would give a route with identical
                // endpoints, so it is dropped.
                if (fi == ti) {
                    markAll(world, state, fromStop, toStop);
                    break attempt;
                }
                ArrayList wa = (ArrayList) wonderData.get(fi);
                // Each point must list the region it was built for.
                if (wa == null || !wa.contains(from.id)) {
                    markAll(world, state, fromStop, toStop);
                    break attempt;
                }
                ArrayList wb = (ArrayList) wonderData.get(ti);
                if (wb == null || !wb.contains(toId)) {
                    markAll(world, state, fromStop, toStop);
                    break attempt;
                }
                int routeFrom = from.id;
                int routeTo = to.id;
                Item item = new Item(fi, ti, midStop, routeFrom, routeTo, slot, 0, 192);
                routes.add(item);
                // Two deployments are queued for every new route.
                for (int z = 0; z < 2; z++) {
                    queueDeployment(world, state, item, area);
                }
                return BuildResult.BUILT;
            }
            // Remember the failed pair so isRecent skips it for a while.
            recordTime(world, group, packKey2(from.id, toId, slot));
        }
        return BuildResult.CANT;
    }

}
