/*
 * Decides whether route units (train consists, road items, ship tracks and aircraft routes) may
 * switch to the area their owner's link queue maps them to, and carries out the switch.
 * applyLinkUpdate edits a stream's queue of LinkEntry records and then re-evaluates the owner's
 * cells through refreshByKey. evaluateCell finds a ready stream with getReadyStream, resolves the
 * target with findLinkedIndex and turns it into a code: 0 allowed, -1 no stream or target,
 * positive values for a reason. updateCell stores that code on the cell, and tryPlaceCell queues
 * packed kind/id values in world.eventQueue. processPending later drains that queue and replaces
 * the accepted units that are in depot or paused.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Has only static members; being abstract, it is not instantiated directly.
 */
public abstract class RouteUtil {
    /**
     * Shared ordering of link entries, built by ComposeUtils3.combineAll from three ByteValue
     * comparators; filterLinks and applyLinkUpdate both sort with it, so a filtered list and a
     * live queue come out in the same order.
     */
    public static final ChainComparator priorities = ComposeUtils3.combineAll(
        new ByteValue((byte) 22),
        new ByteValue((byte) 23),
        new ByteValue((byte) 24)
    );

    /**
     * Returns 1 when the area is not an aircraft area or is not open. Otherwise 0 (the aircraft may
     * take this model) when its home site and every landing site of its orders take the area, and
     * 5 when one of them does not.
     */
    public static final int approachCode(WorldMap world, RouteState route, Area access) {
        // Code 1 means the area itself cannot take an aircraft route: it is of another transport
        // mode or UnitRules.isOpen rejects it.
        if (access.transport != TransportMode.AIRCRAFT) {
            return 1;
        }
        if (!UnitRules.isOpen(world, access)) {
            return 1;
        }
        // While not paused, the home site is the first non-null road segment whose groupId equals
        // route.startOffset; while paused, AirportTraffic.findUnitOf supplies it.
        Runway site = null;
        if (!route.isPaused) {
            for (Runway cell : (List<Runway>) world.roadSegments) {
                if (cell != null && cell.groupId == route.startOffset) {
                    site = cell;
                    break;
                }
            }
        } else {
            site = AirportTraffic.findUnitOf(world, route);
        }
        // A missing home site is no obstacle; the landings of the orders are checked all the same.
        if (site == null || AirportTraffic.isRestrictedFor(site, access)) {
            // With no home site, or one where isRestrictedFor returns true, each distinct landing
            // id of the route is looked up. The first landing found for which isRestrictedFor is
            // false gives 5; a route with no flagged ids gives 0.
            for (Integer id : collectFlaggedIds(route)) {
                final Runway landing = AirportTraffic.getUnitById(world, id.intValue());
                if (landing != null && !AirportTraffic.isRestrictedFor(landing, access)) {
                    return 5;
                }
            }
            return 0;
        }
        // Reached only when a home site was found and isRestrictedFor returned false for it.
        return 5;
    }

    /**
     * Builds a new list from links, which is left unmodified: entries failing isLinkAllowed are
     * dropped and the rest are sorted by priorities. Then only the first entry for each (kind,
     * groupId, fromId) key is kept, up to 64. For example, two entries of kind 1, group -1, from 7
     * that differ only in toId keep just the one sorted first, because toId is not part of the
     * key.
     */
    public static final ArrayList<LinkEntry> filterLinks(WorldMap world, StreamState s, ArrayList<LinkEntry> links) {
        final ArrayList<LinkEntry> kept = new ArrayList<>();
        final ArrayList<LinkEntry> valid = new ArrayList<>();
        for (LinkEntry entry : links) {
            if (isLinkAllowed(world, s, entry)) {
                valid.add(entry);
            }
        }
        final List<LinkEntry> sorted = ListHelpers.sortedBy(valid, priorities);

        outer:
        for (LinkEntry e : sorted) {
            // The 64 limit is the same cap that applyLinkUpdate puts on stream.queue.
            if (kept.size() >= 64) {
                break;
            }
            if (!kept.isEmpty()) {
                for (LinkEntry k : kept) {
                    // The same key that applyLinkUpdate and findLinkedIndex match on, so each key
                    // resolves to one target.
                    if (k.kind == e.kind && k.groupId == e.groupId && k.fromId == e.fromId) {
                        continue outer;
                    }
                }
            }
            kept.add(e);
        }
        return kept;
    }

    /**
     * Scaled value of the target area minus the delay BoardUtils.delayOf derives from the unit's
     * stage and value. The result can be negative, and evaluateCell passes it as the value
     * argument of applyStallPenalty.
     */
    public static final long remainingCost(WorldMap world, long value, int currentStage, int totalStages, Area access) {
        return CostScaling.scaleByFactorI(world, access.value) - BoardUtils.delayOf(currentStage, totalStages, value, world);
    }

    public static final void updateCell(int code, RouteAccess c, WorldMap world, boolean enqueueOnChange) {
        // A changed code clears the queued flag, so the new stage can be scheduled again below.
        if (code != c.getStage()) {
            c.setStage(code);
            c.setQueued(false);
        }
        if (!enqueueOnChange) {
            return;
        }
        // Codes 0 and -1 are never scheduled; only positive blocking codes are.
        if (code <= 0) {
            return;
        }
        // The queued flag keeps a cell from scheduling more than once per stage.
        if (c.isQueued()) {
            return;
        }

        c.setQueued(true);
        // The payload puts the kind from bit 24 up and the id in the low bits: kind 2, id 5 gives
        // (2 << 24) | 5 = 33554437.
        CostTable.scheduleEvent(28, BoardUtils.kindOf(c) << 24 | c.getId(), world);
    }

    /**
     * Returns each link id in first-seen order without duplicates. The id is the low 16 bits of
     * the raw value, so raw 0x00010005 yields 5. contains is a linear scan, so the cost grows with
     * the square of the list size.
     */
    public static final ArrayList<Integer> collectFlaggedIds(RouteAccess c) {
        final ArrayList<Integer> ids = new ArrayList<Integer>();
        for (Iterator<Integer> it = c.getLinkIds().iterator(); it.hasNext(); ) {
            int raw = ((Number) it.next()).intValue();

            // the high bit marks an entry that carries no id
            int id = (raw & 0x80000000) != 0 ? -1 : (raw & 0xFFFF);
            // Entries whose high bit is set become -1 and are dropped here.
            if (id >= 0 && !ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    public static final void refreshCell(WorldMap world, RouteAccess cell) {
        // Recomputes and stores the code without scheduling an event, because enqueueOnChange is
        // false.
        updateCell(evaluateCell(world, cell), cell, world, false);
    }

    /**
     * Re-evaluates every cell owned by ownerKey in the kind lists 0 to 3. A negative idx covers
     * all four lists; otherwise only list idx is visited. applyLinkUpdate passes the changed
     * entry's kind, so only cells of that kind are touched.
     */
    public static final void refreshByKey(int ownerKey, int idx, WorldMap world) {
        for (int i = 0; i < 4; i++) {
            if (idx >= 0 && i != idx) {
                continue;
            }

            List<RouteAccess> list = WorldMap.listForIndex(world, i);
            for (RouteAccess c : list) {
                if (c != null && c.getOwnerId() == ownerKey) {
                    int code = evaluateCell(world, c);
                    updateCell(code, c, world, false);
                }
            }
        }
    }

    public static final int applyStallPenalty(StreamState stream, int code, long value) {
        // Only a 0 is turned into 2, and only when baseTime - value < rtt; every other code passes
        // unchanged. Example: baseTime 1000, value 950, rtt 100 gives 50 < 100, so 2.
        if (code == 0 && (stream.baseTime - value) < stream.rtt) {
            return 2;
        }
        return code;
    }

    public static final int roadCode(WorldMap world, ItemMeasureState unit, Area access) {
        // Code 1 means the area is not a road area or is not open; 6 means it lies in another zone
        // than the unit's owner state; 0 means it is accepted.
        if (access.transport != TransportMode.ROAD) {
            return 1;
        }
        if (!UnitRules.isOpen(world, access)) {
            return 1;
        }
        if (access.zone != unit.getOwnerState().zone) {
            return 6;
        }
        return 0;
    }

    /**
     * Accepts an entry only when all of these hold: both areas exist, kind is 0 to 3, from and to
     * differ, and the source mode fits the kind (0 engine or wagon, 1 road, 2 ship, 3 aircraft).
     * The target must also share the source mode and kind flag, and the group must be -1 or listed
     * in the stream's bucket for that kind.
     */
    public static final boolean isLinkAllowed(WorldMap world, StreamState stream, LinkEntry entry) {
        final int kind = entry.kind;
        final int fromId = entry.fromId;
        final int toId = entry.toId;
        final int groupId = entry.groupId;

        var src = world.sourceData.findArea(fromId);
        if (src == null) {
            return false;
        }
        final TransportMode t = src.transport;

        var dst = world.sourceData.findArea(toId);
        if (dst == null) {
            return false;
        }
        // The area lookups above run before this range check, so an out-of-range kind still costs
        // two lookups before being rejected.
        if (kind < 0 || kind >= 4 || fromId == toId) {
            return false;
        }
        // There is no default branch, since kind is already limited to 0 to 3 here.
        switch (kind) {
            case 0 -> {
                if (!(t == TransportMode.ENGINE || t == TransportMode.WAGON)) {
                    return false;
                }
            }
            case 1 -> {
                if (t != TransportMode.ROAD) {
                    return false;
                }
            }
            case 2 -> {
                if (t != TransportMode.SHIP) {
                    return false;
                }
            }
            case 3 -> {
                if (t != TransportMode.AIRCRAFT) {
                    return false;
                }
            }
        }
        if (dst.transport != t) {
            return false;
        }
        if (MiscUtils.getKindFlag(dst) != MiscUtils.getKindFlag(src)) {
            return false;
        }
        // Group -1 is the wildcard that findLinkedIndex uses as a fallback, so it needs no bucket.
        if (groupId == -1) {
            return true;
        }
        // Kind is known to be 0 to 3 here, so it indexes buckets directly; a missing or empty
        // bucket rejects every specific group.
        ArrayList<VehicleGroup> groups = stream.buckets[kind];
        if (groups == null || groups.isEmpty()) {
            return false;
        }
        for (VehicleGroup g : groups) {
            if (g.id == groupId) {
                return true;
            }
        }
        return false;
    }

    /**
     * For each anchor that starts a run, counts consecutive cells of the same station and axis (a
     * straight along x, track bit 1, steps along x, else along y). The smallest count times 4096 is
     * returned.
     * Example: a run of 3 cells gives 12288. If no anchor is measured, the result stays
     * Integer.MAX_VALUE.
     */
    public static final int bestTravelCost(WorldMap world, CellInfo content) {
        final ArrayList<Integer> anchors = content.cells;
        final int value = content.id;
        int best = Integer.MAX_VALUE;

        for (int anchor : anchors) {
            // Bit 0 of trackBits selects layer 1, which walks along x; otherwise layer 2 walks
            // along y.
            int layer = (world.trackBits[anchor] & 1) != 0 ? 1 : 2;
            int dx = layer == 1 ? 1 : 0;
            int dy = 1 - dx;
            int count = 0;
            // Anchors are row-major cell indices: with width 64, anchor 130 gives x 2, y 2.
            int x = anchor % world.config.width;
            int y = anchor / world.config.width;

            // a cell that continues a run from the previous cell is not measured on its own
            int px = x - dx;
            // Looks one step back along the axis; a matching cell there means this anchor is
            // skipped.
            int py = y - dy;
            if (world.isStrictlyInBounds(px, py)) {
                Integer pCode = world.stateA.get(world.toCellIndex(px, py));
                if (pCode != null && pCode == value) {
                    int pLayer = (world.trackBits[world.toCellIndex(px, py)] & 1) != 0 ? 1 : 2;
                    if (pLayer == layer) {
                        continue;
                    }
                }
            }

            int cx = x;
            int cy = y;
            while (world.isStrictlyInBounds(cx, cy)) {
                Integer code = world.stateA.get(world.toCellIndex(cx, cy));
                // A cell with no stateA entry, or one of another station, ends the run.
                if (code == null || code != value) {
                    break;
                }
                int tileLayer = (world.trackBits[world.toCellIndex(cx, cy)] & 1) != 0 ? 1 : 2;
                if (tileLayer != layer) {
                    break;
                }
                // The check runs before the increment, so count stops at 17 and one anchor
                // contributes at most 17 * 4096 = 69632.
                if (count > 16) {
                    break;
                }
                count++;
                cx += dx;
                cy += dy;
            }

            // An anchor whose own cell fails the checks gives count 0, so the result becomes 0.
            best = Math.min(best, count * 4096);
        }
        return best;
    }

    /**
     * Clear means four things hold: the endpoint is blocked, the alternate is absent or also
     * blocked, no group named in orderQueue is unblocked, and every active cell group has a cell
     * whose layer bit is set in trackMask. Points is the smallest travel cost among unlocked
     * active groups, or Integer.MAX_VALUE when there are none.
     */
    public static final Assessment assessTrain(WorldMap world, TrainConsist t) {
        final ArrayList<Group> groups = world.armies;
        // Each collected id indexes world.caravans; ids with no entry are dropped, and groups
        // without cells are kept out of active.
        final ArrayList<Integer> ids = collectFlaggedIds(t);
        final ArrayList<CellInfo> all = new ArrayList<>();
        for (int id : ids) {
            CellInfo cm = ListHelpers.getOrNull(id, world.caravans);
            if (cm != null) {
                all.add(cm);
            }
        }
        final ArrayList<CellInfo> active = new ArrayList<>();
        for (CellInfo cm : all) {
            if (!cm.cells.isEmpty()) {
                active.add(cm);
            }
        }

        // The endpoint comes from fallbackIndex; the alternate is looked up only while the consist
        // is active, and otherwise counts as absent.
        final Group endpoint = ListHelpers.getOrNull(t.fallbackIndex, groups);
        final Group alternate = t.isActive ? ListHelpers.getOrNull(t.getStartIndex(), groups) : null;
        boolean isClear = false;
        if (endpoint != null && WorldMap.isBlocked(world, endpoint) && (alternate == null || WorldMap.isBlocked(world, alternate))) {
            var chain = t.orderQueue;
            var clear = true;
            for (int raw : chain) {
                // The low 16 bits are used only when bit 31 is set and bit 28 is clear: 0x80000003
                // gives 3, while 0x90000003 gives -1.
                int idx = (raw & 0x90000000) == 0x80000000 ? (raw & 0xFFFF) : -1;
                final Group g = ListHelpers.getOrNull(idx, groups);
                if (g != null && !WorldMap.isBlocked(world, g)) {
                    clear = false;
                    break;
                }
            }
            if (clear) {
                // every active cell group needs at least one cell whose layer matches its flags
                isClear = true;
                outer:
                for (CellInfo cm : active) {
                    ArrayList<Integer> cells = cm.cells;
                    for (int anchor : cells) {
                        // The layer is computed as in bestTravelCost (1 or 2) and tested against
                        // the cell's trackMask byte.
                        int layer = (world.trackBits[anchor] & 1) != 0 ? 1 : 2;
                        byte flags = world.trackMask[anchor];
                        if ((layer & flags) != 0) {
                            continue outer;
                        }
                    }
                    isClear = false;
                    break;
                }
            }
        }

        // Only active groups that are not closed take part in the points value.
        final ArrayList<CellInfo> dockables = new ArrayList<>();
        for (CellInfo cm : active) {
            if (!cm.closed) {
                dockables.add(cm);
            }
        }
        Integer worst = null;
        Iterator<CellInfo> it = dockables.iterator();
        if (it.hasNext()) {
            worst = bestTravelCost(world, it.next());
            while (it.hasNext()) {
                Integer next = bestTravelCost(world, it.next());
                // The smaller cost replaces the current one, so the loop ends holding the minimum.
                if (worst.compareTo(next) > 0) {
                    worst = next;
                }
            }
        }

        int points = worst != null ? worst : Integer.MAX_VALUE;
        return new Assessment(points, isClear);
    }

    /**
     * Sums the value of every area that Callbacks.collectTrackIds returns for the incoming cars,
     * scales the sum, and subtracts the train's base cost from CellFlags.
     */
    public static final long trainCost(WorldMap world, TrainConsist t, ArrayList<TrainCar> incoming) {
        final Callbacks list = world.sourceData;
        int[] loads = Callbacks.collectTrackIds(list, incoming);
        long total = 0;
        for (int id : loads) {
            total += list.getArea(id).value;
        }
        return CostScaling.scaleByFactorI(world, total) - CellFlags.baseCost(world, t);
    }

    /**
     * Checks run in order and the first failure decides the code. 1: a car's model has no area, a
     * new model is not open, or a car's kind flag differs from the train's. 3: the assessment is
     * not clear and a car's area is sealed at level 2. 4: the size is too large for the capacity.
     * 0: every check passes.
     */
    public static final int trainBlockCode(WorldMap world, TrainConsist t, ArrayList<TrainCar> incoming, Assessment assessment) {
        final Callbacks list = world.sourceData;
        for (TrainCar wagon : incoming) {
            Area area = list.findArea(wagon.model);
            if (area == null) {
                return 1;
            }
            List<TrainCar> wagons = t.wagons;
            boolean existing = false;
            if (!wagons.isEmpty()) {
                Iterator<TrainCar> iterator = wagons.iterator();
                while (iterator.hasNext()) {
                    TrainCar current = iterator.next();
                    if (current.model == wagon.model) {
                        existing = true;
                        break;
                    }
                }
            }

            // Models already on the train skip the openness check, so a consist can keep a model
            // that isUnitRules.isOpen now rejects.
            if (!existing && !UnitRules.isOpen(world, area)) {
                return 1;
            }
        }

        Iterator<TrainCar> typeCheck = incoming.iterator();
        if (typeCheck.hasNext()) {
            // The target kind is 2 for a tanker, else 1 for a cargo car, else 0; a tanker outranks
            // a cargo car.
            int targetType = t.hasTanker ? 2 : t.hasCargoCar ? 1 : 0;
            while (typeCheck.hasNext()) {
                int vehType = MiscUtils.getKindFlag(list.getArea(typeCheck.next().model));
                if (vehType != targetType) {
                    return 1;
                }
            }
        }
        if (!assessment.isClear) {
            if (!incoming.isEmpty()) {
                Iterator<TrainCar> it = incoming.iterator();
                while (it.hasNext()) {
                    TrainCar car = it.next();
                    if (list.getArea(car.model).isSealed() && list.getArea(car.model).level == 2) {
                        return 3;
                    }
                }
            }
        }

        final int[] loads = Callbacks.collectTrackIds(list, incoming);

        int size = 0;
        for (int cargo : loads) {
            size += list.getArea(cargo).demand;
        }
        int width = assessment.capacity;
        // Demand is scaled by 256 before the comparison. Example: demand 3 gives 768; with
        // capacity 500 and totalCapacity 400, the result is 4.
        if ((size * 0x100) > width && t.totalCapacity <= width) {
            return 4;
        }
        return 0;
    }

    public static final boolean tryPlaceCell(WorldMap world, RouteAccess cell) {
        // The code is stored with scheduling enabled, so a blocked cell also gets its event.
        int code = evaluateCell(world, cell);
        updateCell(code, cell, world, true);
        // Any nonzero code, including -1, returns false and adds nothing to eventQueue for
        // processPending.
        if (code != 0) {
            return false;
        }
        // kind in the upper 32 bits, id in the lower ones
        world.eventQueue.add((long) BoardUtils.kindOf(cell) << 32 | cell.getId());
        return true;
    }

    /**
     * Finds the queue entry with the same (kind, groupId, fromId) key. A removal deletes that
     * entry if there is one. An addition must pass isLinkAllowed and have an open target; it then
     * overwrites the entry in place or appends to the queue.
     */
    public static final void applyLinkUpdate(WorldMap world, StreamState stream, LinkUpdate u) {
        final ArrayList<LinkEntry> queue = stream.queue;
        LinkEntry target = new LinkEntry(u.kind, u.fromId, u.toId, u.groupId);
        int pos = -1;
        for (int _i = 0; _i < queue.size(); _i++) {
            LinkEntry it = queue.get(_i);
            if (it.kind == target.kind && it.groupId == target.groupId && it.fromId == target.fromId) {
                pos = _i;
                break;
            }
        }
        if (u.remove) {
            if (pos < 0) {
                return;
            }
            // Removing the last entry leaves stream.active as it is; the empty queue alone makes
            // getReadyStream return null.
            queue.remove(pos);
        } else {
            if (!isLinkAllowed(world, stream, target)) {
                return;
            }
            if (!UnitRules.isOpen(world, world.sourceData.getArea(target.toId))) {
                return;
            }

            if (pos >= 0) {
                // An overwrite keeps the old position and does not re-sort the queue.
                queue.set(pos, target);
            } else {
                // An append beyond 64 entries is dropped silently, and the early return also skips
                // the refresh.
                if (queue.size() >= 64) {
                    return;
                }
                if (queue.isEmpty()) {
                    // A first entry turns the stream on, since getReadyStream needs both active
                    // and a non-empty queue.
                    stream.active = true;
                }
                queue.add(target);
                ListSortUtil.sortWith(queue, priorities);
            }
        }
        // Runs only after a queue change and re-evaluates the owner's cells of the changed kind.
        refreshByKey(stream.channelIndex, target.kind, world);
    }

    /**
     * Returns -1 when no ready stream or target exists. Otherwise it dispatches on the cell
     * subtype in the order train, item, track, route, and each branch ends in applyStallPenalty.
     */
    public static final int evaluateCell(WorldMap world, RouteAccess c) {
        final Callbacks list = world.sourceData;
        StreamState stream = getReadyStream(world, c);
        if (stream == null) {
            return -1;
        }
        int kind = BoardUtils.kindOf(c);

        if (c instanceof TrainConsist) {
            final TrainConsist t = (TrainConsist) c;
            ArrayList<TrainCar> remapped = remapWagons(world, stream, t);
            // Null means no car of the train has a link, so there is nothing to evaluate.
            if (remapped == null) {
                return -1;
            }

            // The assessment is taken from the current train, while the block checks look at the
            // remapped cars.
            int code = trainBlockCode(world, t, remapped, assessTrain(world, t));
            return applyStallPenalty(stream, code, trainCost(world, t, remapped));
        }
        if (c instanceof ItemMeasureState) {
            final ItemMeasureState t = (ItemMeasureState) c;
            int val = findLinkedIndex(stream, kind, t.groupId, t.slot);
            final Area p = list.findArea(val);
            if (p == null) {
                return -1;
            }

            int code = roadCode(world, t, p);
            return applyStallPenalty(stream, code, remainingCost(world, t.getOwnerState().value, (int) t.startTime, t.getOwnerState().weight, p));
        }
        if (c instanceof Track) {
            return evaluateTrack(world, c, stream, kind, list);
        }
        if (c instanceof RouteState) {
            final RouteState rr = (RouteState) c;
            int val = findLinkedIndex(stream, kind, rr.index, rr.itemId);
            final Area p = list.findArea(val);
            if (p == null) {
                return -1;
            }
            return applyStallPenalty(stream, approachCode(world, rr, p), remainingCost(world, rr.getItem().value, rr.pairIndex, rr.getItem().weight, p));
        }
        return -1;
    }

    /**
     * Among entries with a matching kind and fromId, the first with an equal non-negative groupId
     * wins; failing that, the toId of the last -1 entry; otherwise -1. Example: with (group -1 to
     * 20) and (group 4 to 30), group 4 gives 30 and group 9 gives 20.
     */
    public static final int findLinkedIndex(StreamState stream, int kind, int groupId, int fromId) {
        int result = -1;
        for (LinkEntry x : stream.queue) {
            int val = x.toId;
            if (x.kind == kind && x.fromId == fromId) {
                int gid = x.groupId;
                if (gid >= 0) {
                    if (gid == groupId) {
                        return val;
                    }
                } else if (gid == -1) {
                    result = val;
                }
            }
        }
        return result;
    }

    /**
     * Resolves the target index the same way evaluateCell does, but without computing a code.
     */
    public static final int lookupLinkIndex(WorldMap world, RouteAccess c) {
        StreamState stream = getReadyStream(world, c);
        if (stream == null) {
            return -1;
        }
        int kind = BoardUtils.kindOf(c);

        if (c instanceof TrainConsist) {
            final TrainConsist t = (TrainConsist) c;

            Integer best = null;
            for (TrainCar car : t.wagons) {
                int val = findLinkedIndex(stream, kind, t.currentSegment, car.model);
                Integer candidate = val;
                // Only the first car with a link sets best; links found for later cars are
                // ignored.
                if (candidate >= 0 && best == null) {
                    best = candidate;
                }
            }
            return best != null ? best : -1;
        }
        if (c instanceof ItemMeasureState) {
            final ItemMeasureState t = (ItemMeasureState) c;
            return findLinkedIndex(stream, kind, t.groupId, t.slot);
        }
        if (c instanceof Track) {
            return lookupTrack(c, stream, kind);
        }
        if (c instanceof RouteState) {
            final RouteState rr = (RouteState) c;
            return findLinkedIndex(stream, kind, rr.index, rr.itemId);
        }
        return -1;
    }

    /**
     * Builds a new list in which each car with a kind-0 link becomes a TrainCar of the target
     * area. Its cargo is kept only if it is -1 or in the target's ids: cargo 5 with ids {3, 5}
     * stays 5, while ids {3} turns it into -1. Cars without a target stay as they are.
     */
    public static final ArrayList<TrainCar> remapWagons(WorldMap world, StreamState stream, TrainConsist d) {
        boolean changed = false;
        Iterable<TrainCar> wagons = d.wagons;
        ArrayList<TrainCar> destination = new ArrayList<>(CollectionUtil.sizeHint(wagons, 10));
        for (TrainCar item : wagons) {
            int src = d.currentSegment;
            int before = item.model;
            int stored = item.cargo;
            int freshVal = findLinkedIndex(stream, 0, src, before);
            final Area p = world.sourceData.findArea(freshVal);
            TrainCar updated;
            if (p != null) {
                changed = true;

                int sc = stored;
                if (sc != -1) {
                    int[] ids = p.ids;
                    if (!ArrayUtils.contains(ids, sc)) {
                        sc = -1;
                    }
                }
                updated = new TrainCar(freshVal, sc);
            } else {
                updated = item;
            }

            destination.add(updated);
        }

        // A null result tells callers that no car has a link, so both evaluateCell and
        // processPending stop there.
        if (!changed) {
            return null;
        }
        return destination;
    }

    public static final StreamState getReadyStream(WorldMap world, RouteAccess c) {
        // The stream is the entry of world.companies at the cell's owner id.
        StreamState stream = ListHelpers.getOrNull(c.getOwnerId(), world.companies);
        if (stream == null) {
            return null;
        }
        // Returns null when the stream is inactive, closing or empty, or when the cell is blocked.
        // Each subtype below also needs its own countdown, timer or score to be at most 0; tracks
        // have no such check.
        if (!stream.active || stream.closing || stream.queue.isEmpty() || c.isBlocked()) {
            return null;
        }

        if (c instanceof TrainConsist) {
            if (((TrainConsist) c).removalCountdown > 0) {
                return null;
            }
        } else if (c instanceof ItemMeasureState) {
            if (((ItemMeasureState) c).crashTimer > 0) {
                return null;
            }
        } else if (c instanceof RouteState) {
            if (((RouteState) c).bestScore > 0) {
                return null;
            }
        }

        // Ownership, as CollectionToArray.isOwned reports it, is checked last.
        if (!CollectionToArray.isOwned(world, c.getOwnerId())) {
            return null;
        }
        return stream;
    }

    /**
     * Only for a cell owned by ownerKey that is in depot (or, for a route, paused) does this build
     * a map. The map covers each open area of the cell's transport mode except its current model,
     * and holds the area's code only when that code is nonzero. Areas that would be accepted
     * therefore do not appear.
     */
    public static final Map<Integer, Integer> replacementCodes(int ownerKey, RouteAccess c, WorldMap world) {
        if (c.getOwnerId() == ownerKey) {
            boolean isTrain = c instanceof TrainConsist;
            boolean flagged = isTrain ? ((TrainConsist) c).inDepot
                    : c instanceof ItemMeasureState ? ((ItemMeasureState) c).inDepot
                    : c instanceof Track ? ((Track) c).inDepot
                    : c instanceof RouteState && ((RouteState) c).isPaused;
            if (flagged) {
                // The train assessment does not depend on the candidate area, so it is computed
                // once for the whole loop.
                final Assessment assessment = isTrain ? assessTrain(world, (TrainConsist) c) : null;
                final HashMap<Integer, Integer> codes = new HashMap<>();
                for (Area area : world.sourceData.areas) {
                    if (!UnitRules.isOpen(world, area)) {
                        continue;
                    }
                    final TransportMode mode = area.transport;
                    final int areaId = area.id;
                    int code;
                    if (isTrain) {
                        // Trains consider only engine areas here, although isLinkAllowed also lets
                        // kind 0 take wagon areas.
                        if (mode != TransportMode.ENGINE) {
                            continue;
                        }
                        final TrainConsist t = (TrainConsist) c;
                        // Skips the area equal to the first entry of wagonIds, so the current
                        // model is not listed.
                        if (areaId == ArrayUtils.first(t.wagonIds)) {
                            continue;
                        }
                        code = trainBlockCode(world, t, BoardUtils.wagonsFor(areaId, t), assessment);
                    } else if (c instanceof ItemMeasureState) {
                        if (mode != TransportMode.ROAD) {
                            continue;
                        }
                        final ItemMeasureState u = (ItemMeasureState) c;
                        if (areaId == u.slot) {
                            continue;
                        }
                        code = roadCode(world, u, area);
                    } else if (c instanceof Track) {
                        if (mode != TransportMode.SHIP) {
                            continue;
                        }
                        final Track tm = (Track) c;
                        if (areaId == tm.itemId) {
                            continue;
                        }
                        // An open ship area takes the ship, as in evaluateTrack.
                        code = 0;
                    } else {
                        if (!(c instanceof RouteState) || mode != TransportMode.AIRCRAFT) {
                            continue;
                        }
                        final RouteState rr = (RouteState) c;
                        if (areaId == rr.itemId) {
                            continue;
                        }
                        code = approachCode(world, rr, area);
                    }
                    if (code != 0) {
                        codes.put(areaId, code);
                    }
                }
                return codes;
            }
        }
        return EmptyMapValue.INSTANCE;
    }

    /**
     * Handles the entries queued by tryPlaceCell. The queue is copied and cleared first, so
     * entries added while the loop runs wait for a later call.
     */
    public static final void processPending(WorldMap world) {
        final Callbacks list = world.sourceData;
        ArrayList<Long> pendingEntries = world.eventQueue;
        if (pendingEntries.isEmpty()) {
            return;
        }
        long[] snapshot = ListHelpers.toPrimitiveLongs(pendingEntries);
        pendingEntries.clear();

        for (long packed : snapshot) {
            // The packing is the one tryPlaceCell uses: the kind is in the upper 32 bits, and the
            // int cast keeps the low 32 bits as the id.
            int kind = (int) (packed >> 32);
            int cellId = (int) packed;
            List<RouteAccess> cellList = WorldMap.listForIndex(world, kind);
            RouteAccess c = ListHelpers.getOrNull(cellId, cellList);
            if (c == null) {
                continue;
            }

            // A missing stream skips the entry; the readiness checks happen inside evaluateCell.
            StreamState stream = ListHelpers.getOrNull(c.getOwnerId(), world.companies);
            if (stream == null) {
                continue;
            }

            int code = evaluateCell(world, c);
            // The code is stored with scheduling enabled, so a unit that has become blocked still
            // gets an event.
            updateCell(code, c, world, true);

            // Only a unit with code 0 that is in depot or paused is replaced; every other unit
            // falls through to the refresh at the end.
            if (code == 0) {
                boolean flagged;
                if (c instanceof TrainConsist) {
                    flagged = ((TrainConsist) c).inDepot;
                } else if (c instanceof ItemMeasureState) {
                    flagged = ((ItemMeasureState) c).inDepot;
                } else if (c instanceof Track) {
                    flagged = ((Track) c).inDepot;
                } else {
                    flagged = c instanceof RouteState && ((RouteState) c).isPaused;
                }

                if (flagged) {
                    RouteAccess updated;
                    if (c instanceof TrainConsist) {
                        TrainConsist d = (TrainConsist) c;
                        ArrayList<TrainCar> remapped = remapWagons(world, stream, d);
                        if (remapped == null) {
                            // A train whose cars no longer have links is skipped entirely,
                            // including the refresh.
                            continue;
                        }

                        long cost = trainCost(world, d, remapped);
                        updated = BoardUtils.cloneTrain(world, d, remapped);
                        // The clone takes the place of the old unit at its own index in the list
                        // for its type, and adjustByDelta applies the cost.
                        world.provinces.set(d.trainId, updated);
                        CostScaling.adjustByDelta(world, stream, 1, cost);
                    } else if (c instanceof ItemMeasureState) {
                        ItemMeasureState u = (ItemMeasureState) c;
                        int freshVal = findLinkedIndex(stream, 1, u.groupId, u.slot);
                        // getArea is used without a null check, relying on the link that
                        // evaluateCell has just resolved for this unit.
                        Area aFresh = list.getArea(freshVal);
                        long cost = CostScaling.scaleByFactorI(world, aFresh.value) - AgentMovement.getWaitPenalty(world, u);
                        updated = PatternUtils.replaceVehicle(world, u, aFresh);
                        world.buildingList.set(u.id, updated);
                        CostScaling.adjustByDelta(world, stream, 1, cost);
                    } else if (c instanceof Track) {
                        Track tm = (Track) c;
                        int freshVal = findLinkedIndex(stream, 2, tm.index, tm.itemId);
                        Area aFresh = list.getArea(freshVal);
                        long cost = remainingCost(world, tm.getItem().value, tm.boughtDay, tm.getItem().weight, aFresh);
                        updated = BoardUtils.cloneTrack(world, tm, aFresh);
                        world.ships.set(tm.routeId, updated);
                        CostScaling.adjustByDelta(world, stream, 1, cost);
                    } else if (c instanceof RouteState) {
                        RouteState rr = (RouteState) c;
                        int freshVal = findLinkedIndex(stream, 3, rr.index, rr.itemId);
                        Area aFresh = list.getArea(freshVal);
                        long cost = remainingCost(world, rr.getItem().value, rr.pairIndex, rr.getItem().weight, aFresh);
                        updated = BoardUtils.cloneWithType(world, rr, aFresh);
                        world.aircraft.set(rr.routeId, updated);
                        CostScaling.adjustByDelta(world, stream, 1, cost);
                    } else {
                        continue;
                    }

                    // The new unit starts unsettled with a fixed flags value, and is then
                    // evaluated and stored without scheduling.
                    updated.setSettled(false);
                    updated.setFlags(-1073741824);
                    int fresh = evaluateCell(world, updated);
                    updateCell(fresh, updated, world, false);
                    world.mapDirty = true;
                    // Skips the UnitRules refresh, which is only for units that were not replaced.
                    continue;
                }
            }

            // Units that were not replaced get the refresh that matches their type.
            if (c instanceof TrainConsist) {
                UnitRules.refreshTrain(world, (TrainConsist) c);
            } else if (c instanceof ItemMeasureState) {
                UnitRules.refreshItem(world, (ItemMeasureState) c);
            } else if (c instanceof Track) {
                UnitRules.refreshTrack(world, (Track) c);
            } else if (c instanceof RouteState) {
                UnitRules.refreshRoute(world, (RouteState) c);
            }
        }
    }

    // The ship branches of evaluateCell and lookupLinkIndex (ships as Track, a RouteState that
    // takes ship models, so they come before the aircraft's branch).
    static int evaluateTrack(WorldMap world, RouteAccess c, StreamState stream, int kind, Callbacks list) {
        if (c instanceof Track) {
            final Track tm = (Track) c;
            int val = findLinkedIndex(stream, kind, tm.index, tm.itemId);
            final Area p = list.findArea(val);
            if (p == null) {
                return -1;
            }

            // Code 0 needs an open ship area; any other target gives 1, before the stall penalty
            // is applied.
            boolean openShip = (p.transport == TransportMode.SHIP) && UnitRules.isOpen(world, p);
            int code = openShip ? 0 : 1;
            return applyStallPenalty(stream, code, remainingCost(world, tm.getItem().value, tm.boughtDay, tm.getItem().weight, p));
        }
        // evaluateCell only calls this for a Track, so this -1 is a fallback.
        return -1;
    }

    static int lookupTrack(RouteAccess c, StreamState stream, int kind) {
        if (c instanceof Track) {
            final Track tm = (Track) c;
            // Uses the same lookup key as evaluateTrack, so both methods resolve the same target.
            return findLinkedIndex(stream, kind, tm.index, tm.itemId);
        }
        return -1;
    }
}
