package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * How a train (TrainConsist) runs on the track, as the tick loop (LockstepSync.advance) steps it.
 * Its place is the list of path steps it covers (segments, tail first, head last; a step packs its
 * cell above bit 6, the piece in bits 3..5, the level in bit 2 and the side it enters by in bits
 * 0..1, see SegmentMath) and how far the head has come into the last one (offsetBase). Ahead lies
 * the path its search found (savedPath, the next step to take at savedIndex). Distances are in the
 * units of a step's length (4096 a straight); a train covers speed / 16 of them a tick. The cells
 * it stands on are kept in the world: supplyLevels (cell -> the train's index), cellCounts
 * (cellKey of each piece it covers -> how many trains cover it) and edgeOwners (the piece's key ->
 * the train's index), which the collision check and the path search read. Its order list follows the road vehicles' rules (AgentMovement): the
 * low 16 bits name a station, bit 31 marks a depot (then bit 28 clear, the depot in the low bits,
 * bits 16..17 the visit's mode: 1 only for service when due, 2 stay there), bit 28 passes a
 * station without stopping, bits 20..27 the dwell, bit 16 waits for a full load and bit 30 for any
 * full load.
 */
public final class TrainLogic {
    // Order bits (see the class comment).
    static final int DEPOT_MASK = 0x90000000;
    static final int FULL_LOAD = 0x10000;
    static final int ANY_FULL_LOAD = 0x40000000;
    // A one-way signal: odd variants (WorldMap's signal placement steps 0 to 1 and 2 to 3).
    static final int ONE_WAY = 1;
    // The deceleration a train brakes and coasts with, as the tick loop's own braking steps use.
    static final int BRAKING = 40;
    // Snow on a cell at least this deep stops a train until it has dug through.
    static final int SNOW_BLOCK = 64;
    // A signal's block ends at the next signal or after this many steps.
    static final int BLOCK_STEPS = 64;
    // A crash keeps the wreck on the track this many ticks before it is cleared, as on the roads.
    static final int WRECK_TICKS = 192;
    // Heading, in eighths of a turn from +x, of a step's chord from its entry side to its exit
    // side, by entry * 4 + exit (sides 0 -x, 1 +x, 2 -y, 3 +y; -1 where both are the same side,
    // which no piece joins).
    static final int[] CHORD = {-1, 0, 7, 1, 4, -1, 5, 3, 3, 1, -1, 2, 5, 7, 6, -1};

    private TrainLogic() {
    }

    // ---- the step codec ----

    /** The layer a step runs on: 0 the ground, 1 a bridge deck. */
    public static int levelOf(int step) {
        return step >>> 2 & 1;
    }

    /** The track piece of a step as its bit in a cell's track (TrackPaths.DIRECTIONS). */
    public static int directionOf(int step) {
        return TrackPaths.DIRECTIONS[SegmentMath.pieceOf(step) % 6];
    }

    static int entrySide(int step) {
        return step & 3;
    }

    /** The side a step leaves its cell by: the other side its piece joins. */
    static int exitSide(int step) {
        int[] sides = TrackPaths.SIDES[SegmentMath.pieceOf(step) % 6];
        return sides[0] == entrySide(step) ? sides[1] : sides[0];
    }

    /** The step on the same piece the other way round. */
    static int reversed(int step) {
        return step & ~3 | exitSide(step);
    }

    static int pieceIndex(int bit) {
        return Integer.numberOfTrailingZeros(bit);
    }

    static int pack(int cell, int pieceBit, int level, int entry) {
        return cell << 6 | pieceIndex(pieceBit) << 3 | level << 2 | entry;
    }

    /**
     * The key the world counts the trains on a piece of a cell by (WorldMap.cellCounts): a step's
     * packing without its entry side (cell, piece as a TrackPaths.DIRECTIONS bit, level).
     */
    public static int cellKey(int cell, int direction, int level) {
        return cell << 6 | pieceIndex(direction) << 3 | (level & 1) << 2;
    }

    /** The station whose platform holds cell, or null. */
    static CellInfo stationAt(WorldMap world, int cell) {
        Integer id = (Integer) world.stationIndex.get(cell);
        return id != null ? (CellInfo) ListUtils.getOrNull(id.intValue(), world.caravans) : null;
    }

    static int headingOf(int step) {
        int heading = CHORD[entrySide(step) * 4 + exitSide(step)];
        return heading < 0 ? 0 : heading;
    }

    static int head(TrainConsist consist) {
        return ((Number) consist.segments.get(consist.segments.size() - 1)).intValue();
    }

    /**
     * The signal, if any, on the cell of step between two steps (head then next): its value
     * (variant << 2 | kind, WorldMap's signals) when it governs a train entering by next's side,
     * -1 when there is none or next doesn't follow head.
     */
    public static int connectionBetween(int head, int next, WorldMap world) {
        int cell = head >>> 6;
        int side = exitSide(head);
        int nextCell = next >>> 6;
        if (neighbour(world, cell, side) != nextCell || entrySide(next) != (side ^ 1)) {
            return -1;
        }
        return signalAt(world, next);
    }

    /** The signal governing a train that enters step, -1 for none. */
    static int signalAt(WorldMap world, int step) {
        int piece = directionOf(step);
        if (piece != 1 && piece != 2) {
            return -1;
        }
        Integer value = (Integer) world.signals.get(TrackRules.signalKey(step >>> 6, piece, 0));
        if (value == null) {
            return -1;
        }
        // A one-way signal faces trains running along its piece, from the lower side.
        boolean along = entrySide(step) == TrackPaths.SIDES[pieceIndex(piece)][0];
        if ((value.intValue() >> 2 & ONE_WAY) != 0 && !along) {
            return -1;
        }
        return value.intValue();
    }

    static int neighbour(WorldMap world, int cell, int side) {
        int width = world.config.width;
        int x = cell % width + WorldRules.DX[side];
        int y = cell / width + WorldRules.DY[side];
        return world.isStrictlyInBounds(x, y) ? world.toIndex(x, y) : -1;
    }

    /** The steps a train may take after step: the pieces of the next cell that join its entry side. */
    static int[] successors(WorldMap world, int step) {
        int side = exitSide(step);
        int cell = neighbour(world, step >>> 6, side);
        if (cell < 0) {
            return new int[0];
        }
        int entry = side ^ 1;
        int level = levelOf(step);
        int[] found = new int[6];
        int count = 0;
        // The track on its own level, else the other: off the end of a bridge deck onto the
        // ground, or from a bridge's end onto its deck.
        for (int tries = 0; tries < 2 && count == 0; tries++) {
            int bits = TrackGrid.connectionsAt(cell, level, world);
            for (int piece : TrackPaths.DIRECTIONS) {
                if ((bits & piece) != 0 && TrackPaths.touches(piece, entry)) {
                    found[count++] = pack(cell, piece, level, entry);
                }
            }
            level ^= 1;
        }
        int[] result = new int[count];
        System.arraycopy(found, 0, result, 0, count);
        return result;
    }

    /**
     * The step after head: the path's next step at tagIndex when the track still leads there; with
     * no path, the one way on when there is only one; else -1.
     */
    public static int findNextCell(WorldMap world, TrainConsist consist, int head, int tagIndex) {
        int[] options = successors(world, head);
        int[] path = consist.savedPath;
        if (path != null) {
            tagIndex = indexPast(path, head, tagIndex);
            if (tagIndex < path.length && ArrayUtils.contains(options, path[tagIndex])) {
                return path[tagIndex];
            }
            return -1;
        }
        return options.length == 1 ? options[0] : -1;
    }

    /** A path that begins with the step the train stands on goes on from the entry after it. */
    static int indexPast(int[] path, int step, int index) {
        return index < path.length && path[index] == step ? index + 1 : index;
    }

    // ---- where the train stands ----

    /** The cells the train stands on. */
    public static HashSet cellsOf(WorldMap world, TrainConsist consist) {
        HashSet cells = new HashSet();
        for (int cell : consist.occupiedCells) {
            cells.add(cell);
        }
        return cells;
    }

    /**
     * Drops the steps behind the tail (the train's length back from the head) and records the cells
     * and pieces it now covers in the world, in place of the old ones.
     */
    static void settle(WorldMap world, TrainConsist consist) {
        ArrayList track = consist.segments;
        int tail = (int) (consist.findSegment(consist.totalCapacity) >> 32);
        if (tail > 0) {
            track.subList(0, tail).clear();
        }
        release(world, consist);
        int size = track.size();
        int[] cells = new int[size];
        int[] keys = new int[size];
        HashMap counts = world.cellCounts;
        for (int i = 0; i < size; i++) {
            int step = ((Number) track.get(i)).intValue();
            cells[i] = step >>> 6;
            keys[i] = cellKey(step >>> 6, directionOf(step), levelOf(step));
            Integer count = (Integer) counts.get(keys[i]);
            counts.put(keys[i], (count != null ? count.intValue() : 0) + 1);
            world.supplyLevels.put(cells[i], consist.trainId);
            // The path search charges a way across a piece another train holds (edgeOwners).
            world.edgeOwners.put(keys[i], consist.trainId);
        }
        // Each cell once in the road vehicles' count of trains on it (AgentMovement.isContested).
        for (Object cell : distinct(cells)) {
            Integer count = (Integer) world.trainOccupancy.get(cell);
            world.trainOccupancy.put(cell, (count != null ? count.intValue() : 0) + 1);
        }
        consist.occupiedCells = cells;
        consist.slotsA = cells;
        consist.slotsB = keys;
        // The cells of its head and tail, as a save keeps them.
        consist.headTile = size > 0 ? cells[size - 1] : -1;
        consist.tailTile = size > 0 ? cells[0] : -1;
    }

    /** Takes the train's cells and pieces out of the world's counts. */
    static void release(WorldMap world, TrainConsist consist) {
        HashMap counts = world.cellCounts;
        for (int key : consist.slotsB) {
            Integer owner = (Integer) world.edgeOwners.get(key);
            if (owner != null && owner.intValue() == consist.trainId) {
                world.edgeOwners.remove(key);
            }
            Integer count = (Integer) counts.get(key);
            if (count != null) {
                if (count.intValue() <= 1) {
                    counts.remove(key);
                } else {
                    counts.put(key, count.intValue() - 1);
                }
            }
        }
        for (Object cell : distinct(consist.occupiedCells)) {
            Integer count = (Integer) world.trainOccupancy.get(cell);
            if (count != null) {
                if (count.intValue() <= 1) {
                    world.trainOccupancy.remove(cell);
                } else {
                    world.trainOccupancy.put(cell, count.intValue() - 1);
                }
            }
        }
        for (int cell : consist.occupiedCells) {
            Integer holder = (Integer) world.supplyLevels.get(cell);
            if (holder != null && holder.intValue() == consist.trainId) {
                world.supplyLevels.remove(cell);
            }
        }
        consist.occupiedCells = new int[0];
        consist.slotsA = consist.occupiedCells;
        consist.slotsB = new int[0];
    }

    static HashSet distinct(int[] cells) {
        HashSet set = new HashSet();
        for (int cell : cells) {
            set.add(cell);
        }
        return set;
    }

    /** A train leaving the world (sold or wrecked) gives up the track it held. */
    public static void detach(WorldMap world, TrainConsist consist) {
        release(world, consist);
        consist.savedPath = null;
        consist.speed = 0;
        consist.followTarget = -1;
    }

    /**
     * Moves the head blocks units on, at most free (what scanAhead left clear), taking the path's
     * steps as it enters them; at the end of the track it stands at the end of its step.
     */
    public static void moveForward(WorldMap world, TrainConsist consist, int blocks, int free) {
        int distance = Math.min(blocks, free);
        ArrayList track = consist.segments;
        if (distance <= 0 || track.isEmpty()) {
            return;
        }
        while (distance > 0) {
            int head = head(consist);
            int length = SegmentMath.segmentLength(head);
            int room = length - consist.offsetBase;
            if (distance <= room) {
                consist.offsetBase += distance;
                break;
            }
            int next = findNextCell(world, consist, head, consist.savedIndex);
            if (next < 0) {
                consist.offsetBase = length;
                break;
            }
            distance -= room;
            track.add(next);
            consist.offsetBase = 0;
            int[] path = consist.savedPath;
            if (path != null) {
                consist.savedIndex = indexPast(path, next, indexPast(path, head, consist.savedIndex));
            }
        }
        consist.lastMoved = world.tickCounter;
        settle(world, consist);
    }

    /**
     * Turns the train round where it stands: the tail becomes the head, each step taken the other
     * way, the head as far into its step as the tail was from the end of its own.
     */
    static void turnRound(WorldMap world, TrainConsist consist) {
        ArrayList track = consist.segments;
        if (track.isEmpty()) {
            return;
        }
        long tail = consist.findSegment(consist.totalCapacity);
        int tailIndex = (int) (tail >> 32);
        int into;
        if (tailIndex < 0) {
            tailIndex = 0;
            into = SegmentMath.segmentLength(((Number) track.get(0)).intValue());
        } else {
            into = SegmentMath.segmentLength(((Number) track.get(tailIndex)).intValue()) - (int) (tail & 0xffffffffL);
        }
        ArrayList turned = new ArrayList();
        for (int i = track.size() - 1; i >= tailIndex; i--) {
            turned.add(reversed(((Number) track.get(i)).intValue()));
        }
        track.clear();
        track.addAll(turned);
        consist.offsetBase = into;
        settle(world, consist);
    }

    // ---- what lies ahead ----

    /**
     * How far the head may run before it must stand, and why: the free distance along its path up
     * to another train, a signal at danger, its stop at the station of its order, its depot, the
     * end of its path or deep snow, looking no further than it needs to brake from its speed at
     * gain a tick. When estimator is given, it is fed the heading of each step and how far ahead it
     * begins, so it finds the speed the curves ahead allow.
     */
    public static Pair2 scanAhead(WorldMap world, TrainConsist consist, int gain, PathEstimator estimator) {
        ArrayList track = consist.segments;
        if (track.isEmpty()) {
            return new Pair2(Integer.valueOf(0), BlockReason.PATH_END);
        }
        int step = head(consist);
        long free = SegmentMath.segmentLength(step) - consist.offsetBase;
        int speed = Math.max(consist.speed, 0);
        long reach = (long) speed * speed / (32L * Math.max(gain, 1)) + speed / 16 + SegmentMath.STRAIGHT;
        if (estimator != null) {
            estimator.recordStep(headingOf(step), -1);
        }
        Integer order = consist.nextOrder();
        int value = order != null ? order.intValue() : 0;
        int station = order == null || (value & 0x80000000) != 0 || (value & 0x10000000) != 0 ? -1 : value & 0xffff;
        CellInfo stop = station >= 0 ? (CellInfo) ListUtils.getOrNull(station, world.caravans) : null;
        // A waypoint is passed; so is the station just served while the train still stands at it
        // (lastStation, which the tick loop drops once the train has left).
        if (stop != null && stop.isWaypoint || station >= 0 && station == consist.lastStation) {
            station = -1;
        }
        int depot = targetDepot(consist);
        BlockReason reason = BlockReason.NONE;
        int index = consist.savedIndex;
        boolean exposed = isExposed(world, consist, step);
        while (true) {
            int cell = step >>> 6;
            if (station >= 0 && isStationCell(world, cell, station)) {
                int after = findNextCell(world, consist, step, index);
                if (after < 0 || !isStationCell(world, after >>> 6, station)) {
                    reason = BlockReason.STATION;
                    break;
                }
            }
            if (depot >= 0 && isDepotCell(world, cell, depot)) {
                reason = BlockReason.DEPOT;
                break;
            }
            if (free >= reach) {
                break;
            }
            int next = findNextCell(world, consist, step, index);
            if (next < 0) {
                reason = BlockReason.PATH_END;
                break;
            }
            int nextCell = next >>> 6;
            Integer holder = (Integer) world.supplyLevels.get(nextCell);
            if (holder != null && holder.intValue() != consist.trainId) {
                reason = BlockReason.TRAIN;
                break;
            }
            if (signalAt(world, next) >= 0 && blockOccupied(world, consist, next, index + 1)) {
                reason = BlockReason.SIGNAL;
                break;
            }
            if (exposed && (world.distanceField.speed[nextCell] & 0xff) >= SNOW_BLOCK) {
                reason = BlockReason.SNOW;
                break;
            }
            if (estimator != null) {
                estimator.recordStep(headingOf(next), (int) Math.min(free, Integer.MAX_VALUE));
            }
            free += SegmentMath.segmentLength(next);
            if (consist.savedPath != null) {
                index = indexPast(consist.savedPath, next, indexPast(consist.savedPath, step, index));
            }
            step = next;
        }
        if (estimator != null) {
            // The last steps seen are still in its window: weigh them too.
            for (int i = 0; i < estimator.count; i++) {
                estimator.evaluateCandidate(i);
            }
        }
        return new Pair2(Integer.valueOf((int) Math.min(free, Integer.MAX_VALUE)), reason);
    }

    /** The free run ahead as the train brakes or coasts (scanAhead at the braking rate). */
    public static Pair2 nextBlock(WorldMap world, TrainConsist consist) {
        return scanAhead(world, consist, BRAKING, null);
    }

    /** Another train in the signal's block: from step on to the next signal or the path's end. */
    static boolean blockOccupied(WorldMap world, TrainConsist consist, int step, int index) {
        int current = step;
        int at = index;
        for (int i = 0; i < BLOCK_STEPS; i++) {
            Integer holder = (Integer) world.supplyLevels.get(current >>> 6);
            if (holder != null && holder.intValue() != consist.trainId) {
                return true;
            }
            int next = findNextCell(world, consist, current, at);
            if (next < 0 || signalAt(world, next) >= 0) {
                return false;
            }
            if (consist.savedPath != null) {
                at = indexPast(consist.savedPath, next, indexPast(consist.savedPath, current, at));
            }
            current = next;
        }
        return false;
    }

    /** The open track weather reaches: not in a tunnel, not a maglev's guideway or a tube. */
    static boolean isExposed(WorldMap world, TrainConsist consist, int step) {
        TrackPiece piece = TrackGrid.trackPieceAt(world, step);
        return !(piece != null && piece.covered || consist.isMaglev || consist.isHighSpeed);
    }

    /** Square root of a distance term, as a speed (v * v = 32 * braking rate * distance). */
    public static long scaleDistance(long value) {
        return Distances.sqrt(Math.max(value, 0L));
    }

    static boolean isStationCell(WorldMap world, int cell, int station) {
        Integer id = (Integer) world.stationIndex.get(cell);
        return id != null && id.intValue() == station;
    }

    static boolean isDepotCell(WorldMap world, int cell, int depot) {
        Integer id = (Integer) world.depotIndex.get(cell);
        return id != null && id.intValue() == depot;
    }

    /**
     * The depot the train is bound for: its current depot order's, or while it is due for service
     * the one its search found (zoneId); -1 for none.
     */
    static int targetDepot(TrainConsist consist) {
        Integer order = consist.nextOrder();
        if (order != null && (order.intValue() & DEPOT_MASK) == Integer.MIN_VALUE) {
            return order.intValue() & 0xffff;
        }
        return consist.needsService ? consist.zoneId : -1;
    }

    // ---- orders ----

    /**
     * Passes on to the next order, then on past those that need nothing of it: a depot visit for
     * service only (mode 1) while no service is due; at most once round the list.
     */
    public static void advanceOrder(WorldMap world, TrainConsist consist) {
        ArrayList orders = consist.orderQueue;
        int size = orders.size();
        if (size == 0) {
            consist.order = 0;
            return;
        }
        consist.order = (consist.order + 1) % size;
        for (int i = 0; i < size; i++) {
            int order = ((Number) orders.get(consist.order)).intValue();
            boolean serviceOnly = (order & DEPOT_MASK) == Integer.MIN_VALUE && (order >>> 16 & 3) == 1;
            if (!serviceOnly || consist.needsService || isServiceDue(world, consist)) {
                return;
            }
            consist.order = (consist.order + 1) % size;
        }
    }

    static boolean isServiceDue(WorldMap world, TrainConsist consist) {
        return EntityRules.tryReplace(consist.replacementTarget, consist, world, consist.autoRenew);
    }

    /**
     * The current order is one the train may pass by when no way leads there: a station it only
     * passes through (bit 28) or a depot visit for service only (mode 1).
     */
    public static boolean hasPendingOrder(WorldMap world, TrainConsist consist) {
        Integer current = consist.nextOrder();
        if (current == null || consist.orderQueue.size() < 2) {
            return false;
        }
        int order = current.intValue();
        if ((order & DEPOT_MASK) == Integer.MIN_VALUE) {
            return (order >>> 16 & 3) == 1;
        }
        return (order & 0x10000000) != 0;
    }

    /** The train forgets the path it was following; the next search finds a new one. */
    public static void clearPath(WorldMap world, TrainConsist consist) {
        consist.savedPath = null;
        consist.savedIndex = 0;
        consist.stepIndex = -1;
    }

    /** The train looks for a way again on the next step. */
    public static void requestRepath(WorldMap world, TrainConsist consist) {
        consist.timeStamp = 0L;
    }

    /**
     * The load condition of order holds: with bit 16 every cargo the train carries is full, with bit
     * 30 any one of them is (or it carries none); other orders wait for nothing.
     */
    public static boolean isOrderSatisfied(int order, TrainConsist consist) {
        boolean all = (order & FULL_LOAD) != 0;
        boolean any = (order & ANY_FULL_LOAD) != 0;
        if (!all && !any) {
            return true;
        }
        boolean carries = false;
        ArrayList[] loads = consist.buckets;
        for (int kind = 0; kind < loads.length; kind++) {
            int capacity = consist.sumForOffset(kind);
            if (capacity <= 0) {
                continue;
            }
            carries = true;
            int loaded = 0;
            for (Object lot : loads[kind]) {
                loaded += ((Cargo) lot).amount;
            }
            if (all && loaded < capacity) {
                return false;
            }
            if (any && loaded >= capacity) {
                return true;
            }
        }
        return all || !carries;
    }

    // ---- stations and depots ----

    /** Standing still at the platform of its order's station. */
    public static boolean canEnterStation(WorldMap world, TrainConsist consist) {
        if (consist.segments.isEmpty() || consist.speed != 0) {
            return false;
        }
        CellInfo station = stationAt(world, head(consist) >>> 6);
        return station != null && station.id == consist.currentTargetId() && !station.isWaypoint;
    }

    /** Stops at the platform: dwells as its order says (at least 128 ticks) and serves the stop. */
    public static void enterStation(WorldMap world, TrainConsist consist) {
        Integer current = consist.nextOrder();
        int order = current != null ? current.intValue() : 0;
        consist.waitTicks = Math.max(128, (order >>> 20 & 0xff) * 64);
        CellInfo station = stationAt(world, head(consist) >>> 6);
        if (station != null) {
            Stations.serveStop(world, consist, station, order);
        }
    }

    /** Standing still on the depot it is bound for. */
    public static boolean canEnterDepot(WorldMap world, TrainConsist consist) {
        if (consist.segments.isEmpty() || consist.speed != 0) {
            return false;
        }
        Integer depot = (Integer) world.depotIndex.get(head(consist) >>> 6);
        if (depot == null) {
            return false;
        }
        int target = targetDepot(consist);
        return target < 0 || target == depot.intValue();
    }

    /**
     * Goes into the depot under its head. A visit it was sent on (a due service, or a depot order
     * for this depot) services it and may renew it (RouteUtil.tryPlaceCell); an order's visit then
     * passes to the next order, and mode 2 leaves it stopped there. A train that runs in unbidden
     * stops.
     */
    public static void enterDepot(WorldMap world, TrainConsist consist) {
        if (consist.segments.isEmpty()) {
            return;
        }
        Integer depot = (Integer) world.depotIndex.get(head(consist) >>> 6);
        if (depot == null) {
            return;
        }
        Integer current = consist.nextOrder();
        boolean ordered = current != null && (current.intValue() & DEPOT_MASK) == Integer.MIN_VALUE && (current.intValue() & 0xffff) == depot.intValue();
        boolean service = consist.needsService;
        release(world, consist);
        consist.segments.clear();
        consist.offsetBase = 0;
        consist.speed = 0;
        consist.inDepot = true;
        consist.zoneId = depot.intValue();
        clearPath(world, consist);
        consist.followTarget = -1;
        consist.isStopped = true;
        consist.needsService = false;
        if (service || ordered) {
            if (!RouteUtil.tryPlaceCell(world, consist)) {
                consist.condition = consist.minClearance;
                consist.replacementTarget = world.currentTick();
            }
            consist.replacementQueued = false;
            consist.isStopped = false;
        }
        if (ordered) {
            advanceOrder(world, consist);
            if ((current.intValue() >>> 16 & 3) == 2) {
                consist.isStopped = true;
            }
        }
    }

    /**
     * A started train in a depot goes out onto the depot's track, facing the way the depot does,
     * unless every order it has is a depot visit for service only, or a train stands on the depot's
     * cell. A depot order for this very depot is passed first.
     */
    public static void releaseRemoved(WorldMap world, TrainConsist consist) {
        int depotId = consist.zoneId >= 0 ? consist.zoneId : consist.fallbackIndex;
        Depot depot = (Depot) ListUtils.getOrNull(depotId, world.depots);
        if (depot == null) {
            return;
        }
        Integer current = consist.nextOrder();
        if (current != null && (current.intValue() & DEPOT_MASK) == Integer.MIN_VALUE && (current.intValue() & 0xffff) == depot.id) {
            advanceOrder(world, consist);
        }
        boolean onlyService = !consist.orderQueue.isEmpty();
        for (Object entry : consist.orderQueue) {
            int order = ((Number) entry).intValue();
            if ((order & DEPOT_MASK) != Integer.MIN_VALUE || (order >>> 16 & 3) != 1) {
                onlyService = false;
                break;
            }
        }
        if (onlyService && !isServiceDue(world, consist)) {
            return;
        }
        if (world.supplyLevels.containsKey(depot.cell)) {
            return;
        }
        int piece = depot.direction == 0 || depot.direction == 1 ? 1 : 2;
        // Out through the side it faces: entered from the opposite one.
        int step = pack(depot.cell, piece, 0, depot.direction ^ 1);
        consist.segments.clear();
        consist.segments.add(step);
        consist.offsetBase = SegmentMath.segmentLength(step) / 2;
        consist.speed = 0;
        consist.inDepot = false;
        clearPath(world, consist);
        consist.timeStamp = 0L;
        settle(world, consist);
    }

    /**
     * Renewal may replace the train now: its owner's renewal rules name a model for it and it may
     * be bought (RouteUtil.evaluateCell gives 0).
     */
    public static boolean canAutoReplace(WorldMap world, TrainConsist consist) {
        return RouteUtil.evaluateCell(world, consist) == 0;
    }

    /** Tells the owner its train of kind could not be renewed for want of money. */
    public static void reportNoFunds(int kind, TrainConsist consist, WorldMap world) {
        CostTable.scheduleEvent(28, kind << 16 | consist.trainId, world);
    }

    /**
     * A train that was to turn round (its way was found from its rear) stands still: it turns, and
     * the path it found now lies ahead of its new head.
     */
    public static void completeStop(WorldMap world, TrainConsist consist) {
        turnRound(world, consist);
        consist.stopRequested = false;
        consist.savedIndex = 0;
    }

    // ---- following and blocking ----

    /**
     * A following train stops following once its leader is gone, in a depot or being cleared, or
     * no longer stands on the path ahead of it.
     */
    public static boolean shouldDropFollow(WorldMap world, TrainConsist consist) {
        int follow = consist.followTarget;
        if (follow < 0) {
            return false;
        }
        Object found = ListUtils.getOrNull(follow, world.provinces);
        TrainConsist leader = found instanceof TrainConsist ? (TrainConsist) found : null;
        if (leader == null || leader.inDepot || leader.removalCountdown > 0) {
            return true;
        }
        int[] path = consist.savedPath;
        if (path == null) {
            return false;
        }
        HashSet cells = cellsOf(world, leader);
        for (int i = consist.savedIndex; i < path.length; i++) {
            if (cells.contains(path[i] >>> 6)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two trains each waiting on the other (8 ticks at a time): after 64 ticks of that the one with
     * the higher index, or the only one whose partner isn't waiting on it, gives way: it drops its
     * path and searches another; the owner hears of it once. True when it gave way.
     */
    public static boolean tryReroute(WorldMap world, TrainConsist consist) {
        TrainConsist other = blockerOf(world, consist);
        if (other == null || other.speed != 0 || other.waitTicks > 0 || other.breakdownTicks > 0) {
            consist.stuckTicks = 0;
            return false;
        }
        boolean mutual = blockerOf(world, other) == consist;
        consist.stuckTicks += 8;
        if (consist.stuckTicks < 64 || mutual && other.trainId > consist.trainId) {
            return false;
        }
        consist.stuckTicks = 0;
        clearPath(world, consist);
        requestRepath(world, consist);
        if (!consist.stuckWarned) {
            consist.stuckWarned = true;
            WorldMaintenance.postEvent(25, consist.trainId, world);
        }
        return true;
    }

    /** The train standing on the cell next ahead of consist's head, or null. */
    static TrainConsist blockerOf(WorldMap world, TrainConsist consist) {
        if (consist.segments.isEmpty()) {
            return null;
        }
        int head = head(consist);
        int next = findNextCell(world, consist, head, consist.savedIndex);
        if (next < 0) {
            return null;
        }
        int index = consist.savedPath != null ? indexPast(consist.savedPath, head, consist.savedIndex) : consist.savedIndex;
        int step = next;
        for (int i = 0; i < BLOCK_STEPS; i++) {
            Integer holder = (Integer) world.supplyLevels.get(step >>> 6);
            if (holder != null && holder.intValue() != consist.trainId) {
                Object found = ListUtils.getOrNull(holder.intValue(), world.provinces);
                return found instanceof TrainConsist ? (TrainConsist) found : null;
            }
            if (consist.savedPath != null) {
                index = indexPast(consist.savedPath, step, index);
            }
            step = findNextCell(world, consist, step, index);
            if (step < 0) {
                return null;
            }
        }
        return null;
    }

    /**
     * The train is wrecked, as an aircraft is: it stops where it is, loses its orders, group and
     * path, and is cleared off the track after WRECK_TICKS (removalCountdown); its owner is paid
     * nothing for it.
     */
    public static void markCollision(WorldMap world, TrainConsist consist) {
        consist.removalCountdown = WRECK_TICKS;
        consist.value = 0L;
        consist.speed = 0;
        consist.isStopped = true;
        consist.waitTicks = 0;
        consist.breakdownTicks = 0;
        consist.needsService = false;
        consist.replacementQueued = false;
        consist.followTarget = -1;
        clearPath(world, consist);
        consist.orderQueue.clear();
        consist.order = 0;
        consist.groupId = -1;
        world.mapDirty = true;
    }

    // ---- upkeep ----

    /**
     * Every 64 ticks (a day of the calendar the costs run on) each train's owner pays its running
     * cost, as for aircraft (AirportTraffic.updateDaily): the yearly cost of its cars (tenders too)
     * adds to the company's account of costs, whose whole 365ths are paid and the rest carried
     * over. A train stopped in its depot or being cleared away costs nothing.
     */
    public static void updateAll(WorldMap world) {
        for (Object entry : world.provinces) {
            // The list holds the other vehicle model's trains (Train) too; they are not run here.
            if (!(entry instanceof TrainConsist)) {
                continue;
            }
            TrainConsist consist = (TrainConsist) entry;
            if (consist.inDepot && consist.isStopped || consist.removalCountdown > 0) {
                continue;
            }
            StreamState company = (StreamState) ListUtils.getOrNull(consist.companyIndex(), world.companies);
            if (company == null) {
                continue;
            }
            long yearly = 0L;
            for (int model : consist.wagonLengths) {
                yearly += BoardUtils.upkeepCost(world, consist.network.getArea(model));
            }
            long due = (company.accumulatedCost += yearly) / 365L;
            Ledger.debit(world, company, 2, due);
            consist.income -= due;
            company.accumulatedCost %= 365L;
        }
    }

    // ---- commands ----

    /**
     * A command to one of the company's trains (wire tag 8: company, trainId, code, args), with
     * the codes of the road vehicles' commands (AgentMovement.handleCommand): 1 gives it the order
     * codes in args as its orders, from the first; 2 sends it to a depot for service or calls that
     * off; 7 turns its servicing (autoRenew) on or off. The rival planner sends these. Another
     * company's train, one being cleared away or an unknown code changes nothing.
     */
    public static void handleCommand(WorldMap world, StreamState company, Command48 command) {
        Object entry = CollectionUtils.getOrNull(command.second, world.provinces);
        if (!(entry instanceof TrainConsist)) {
            return;
        }
        TrainConsist train = (TrainConsist) entry;
        if (train.companyIndex() != company.channelIndex || train.removalCountdown > 0) {
            return;
        }
        switch (command.third) {
            case 1:
                train.orderQueue.clear();
                for (int order : command.fourth) {
                    train.orderQueue.add(Integer.valueOf(order));
                }
                train.order = 0;
                train.lastStation = -1;
                clearPath(world, train);
                requestRepath(world, train);
                break;
            case 2:
                if (train.inDepot) {
                    return;
                }
                train.needsService = !train.needsService;
                train.replacementQueued = false;
                clearPath(world, train);
                break;
            case 7:
                train.autoRenew = !train.autoRenew;
                break;
            default:
                return;
        }
        world.mapDirty = true;
    }
}
