package unnamed;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class ConnectorRules implements PlanningStrategy {
    // Binary search over the even slots of a flat key/value array sorted by key.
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
        		+ (target.size + target.padding) * pad.factor;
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

    /**
     * The fields are read in a fixed order, so any change to the order or to which fields are
     * present changes the stream format. Counts are capped before any array is sized from them.
     */
    public static final SegmentSearch readRails(StreamReader in, WorldMap world) throws DecodeException {
        int cellCount = world.config.width * world.config.height;
        int actualPickCount = readBoundedCount(in, 10000, "rail picks");
        var picks = new ArrayList<SegmentSpec>(actualPickCount);
        for (int pickIndex = 0; pickIndex < actualPickCount; pickIndex++) {
            int zeroFrames = (int) in.readLong();
            int lanes = (int) in.readLong();
            int side = (int) in.readLong();
            int cargo = (int) in.readLong();
            var pickStart = readRailSite(in, world);
            var pickEnd = readRailSite(in, world);
            var pick = new SegmentSpec(zeroFrames, lanes, side, cargo, pickStart, pickEnd);
            var regionCount = world.regionCount;
            if (side < 0 || side >= regionCount) {
                SelectionAdjuster.throwStateError("bad rail cargo");
                return null;
            }
            picks.add(pick);
        }

        int limit = (int) in.readLong();
        boolean shared = in.readBoolean();
        var search = new SegmentSearch(picks, limit, shared);
        search.phase = (int) in.readLong();
        search.step = (int) in.readLong();
        search.round = (int) in.readLong();
        search.pickIndex = (int) in.readLong();
        int pickCount = picks.size();
        // Every pick index fails when no picks were read.
        if (search.pickIndex < 0 || search.pickIndex >= pickCount) {
            SelectionAdjuster.throwStateError("bad rail pick");
            return null;
        }
        if (in.readBoolean()) {
            search.startTermini = readTermini(in, world);
        }
        if (in.readBoolean()) {
            search.endTermini = readTermini(in, world);
        }
        // End termini without start termini are rejected; start termini alone are allowed.
        if (search.startTermini == null && search.endTermini != null) {
            SelectionAdjuster.throwStateError("bad rail termini");
            return null;
        }
        search.jobStart = (int) in.readLong();
        search.jobEnd = (int) in.readLong();
        search.jobFlags = (int) in.readLong();
        search.jobMode = (int) in.readLong();
        // The job mode must be 0, 1 or 2.
        if (search.jobStart < 0 || search.jobEnd < 0 || search.jobMode < 0 || search.jobMode >= 3) {
            SelectionAdjuster.throwStateError("bad rail job");
            return null;
        }
        int actualFloodCount = readBoundedCount(in, 100000, "rail floods");
        for (int floodIndex = 0; floodIndex < actualFloodCount; floodIndex++) {
            int region = (int) in.readLong();
            byte[] visited = null;
            if (in.readBoolean()) {
                visited = in.readBytes();
                // The visited set is a bitmap with one bit per cell, rounded up to whole bytes.
                // Example: 100 cells need (100 + 7) / 8 = 13 bytes. A missing bitmap is stored as
                // null.
                if (visited.length != (cellCount + 7) / 8) {
                    SelectionAdjuster.throwStateError("bad rail flood");
                    return null;
                }
            }
            search.floods.put(region, visited);
        }
        if (in.readBoolean()) {
            var scratch = search.stepCosts;
            if (scratch == null) {
                scratch = new AnimationEndResult(cellCount);
                search.stepCosts = scratch;
            }
            for (IntCostMap row : (List<IntCostMap>) Launcher.listOf(new IntCostMap[]{(IntCostMap) scratch.primaryCosts, (IntCostMap) scratch.secondaryCosts})) {
                int stepLimit = cellCount * 16;
                int actualCostCount = readBoundedCount(in, stepLimit, "rail step costs");
                int nodeCount = 0;
                for (int nodeIndex = 0; nodeIndex < actualCostCount; nodeIndex++) {
                    // Node ids are stored as deltas from the previous one.
                    nodeCount += (int) in.readUnsignedLong();
                    if (nodeCount < 0 || nodeCount >= stepLimit) {
                        SelectionAdjuster.throwStateError("bad rail step cost");
                        return null;
                    }
                    int cost = (int) in.readLong();
                    row.put(nodeCount, cost);
                }
            }
        }
        if (in.readBoolean()) {
            int side = (int) in.readLong();
            byte[] visited = in.readBytes();
            int level = (int) in.readLong();
            int size = (int) in.readLong();
            // A frontier is accepted only with end termini and a non-zero job mode. Its size may
            // not exceed the cell count.
            if (visited.length != (cellCount + 7) / 8 || level < 0 || size < level || size > cellCount
            		|| search.endTermini == null || search.jobMode == 0) {
                SelectionAdjuster.throwStateError("bad rail flood");
                return null;
            }
            // Only slots from level up to size are filled, and slots below level stay zero. The
            // length is at least 1, so an empty queue still gets an array.
            int[] queue = new int[Math.max(size, 1)];
            for (int nodeIndex = level; nodeIndex < size; nodeIndex++) {
                int node = (int) in.readLong();
                if (node < 0 || node >= cellCount) {
                    SelectionAdjuster.throwStateError("bad rail flood");
                    return null;
                }
                queue[nodeIndex] = node;
            }
            search.frontier = new Frontier(side, level, size, visited, queue);
        }
        if (!in.readBoolean()) return search;
        boolean closed = in.readBoolean();
        int closedT = (int) in.readLong();
        var openPq = new TrackedValue(closedT, closed);
        openPq.target = (int) in.readLong();
        openPq.finished = in.readBoolean();
        final int stateCount = cellCount * 20;
        int actualOpenCount = readBoundedCount(in, cellCount * 80, "rail search steps");
        var openBuffer = new long[actualOpenCount];
        for (int openIndex = 0; openIndex < actualOpenCount; openIndex++) {
            var t = (int) in.readLong();
            var node = (int) in.readLong();
            if (node < 0 || node >= stateCount) {
                SelectionAdjuster.throwStateError("bad rail search state");
                return null;
            }
            // Priority in the high half, state id in the low half.
            openBuffer[openIndex] = (long) t << 32 | (long) node & 0xffffffffL;
        }
        // Capacity is at least 256 entries; only the first actualOpenCount entries are live.
        openPq.queue.items = Arrays.copyOf(openBuffer, Math.max(256, actualOpenCount));
        openPq.queue.size = actualOpenCount;
        var scores = search.scoresFor(cellCount);
        // Bumping the version and clearing the maps drops any scores left from an earlier search
        // before the stored ones are loaded.
        scores.version++;
        scores.count = 0;
        var costs = scores.costs;
        if (costs != null) {
            costs.clear();
        }
        var parents = scores.parents;
        if (parents != null) {
            parents.clear();
        }
        int actualScoreCount = readBoundedCount(in, stateCount, "rail search states");
        for (int scoreIndex = 0; scoreIndex < actualScoreCount; scoreIndex++) {
            int node = (int) in.readLong();
            int g = (int) in.readLong();
            int parent = (int) in.readLong();
            if (node < 0 || node >= stateCount
            		|| g < 0 || parent != Integer.MIN_VALUE && (parent < 0 || parent >= stateCount)) {
                SelectionAdjuster.throwStateError("bad rail search state");
                return null;
            }
            scores.put(node, g, parent);
        }
        // Checked again after the whole search section is read. The search is attached only when
        // the stream passes this check.
        if (search.endTermini == null || search.jobMode == 0) {
            SelectionAdjuster.throwStateError("bad rail search");
            return null;
        }
        search.search = openPq;
        return search;
    }

    public static final void clearOwnedTile(int owner, int i, WorldMap world) {
        var t = getLinkedTile(world, i);
        // Tiles owned by anyone else are left attached.
        if (t != null && t.owner != owner) t = null;
        if (t != null) detachUnit(world, t);
    }

    public static final int readBoundedCount(StreamReader in, int maxCount, String label) throws DecodeException {
        // The count is compared before the narrowing cast, so any value that passes fits in an
        // int.
        long count = in.readUnsignedLong();
        if (count > maxCount) {
            throw new DecodeException("too many ".concat(label), 0);
        }
        return (int) count;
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
            var span = new Bounds(0, route.length() + 1, 1);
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

    public static final Rect3 readRailSite(StreamReader in, WorldMap world) {
        int minX;
        int minY;
        int maxX;
        int maxY;
        int anchorX;
        int anchorY;
        int estate;
        var site = new Rect3(minX = (int) in.readLong(), minY = (int) in.readLong(), maxX = (int) in.readLong(),
                maxY = (int) in.readLong(), anchorX = (int) in.readLong(), anchorY = (int) in.readLong(),
                estate = (int) in.readLong());
        final int margin = 64;
        // The box may extend up to 64 cells beyond the map on each side, but the anchor must lie
        // strictly inside. Example: with width 100, minX may go down to -64 and maxX up to 163.
        if (minX <= maxX && minY <= maxY && minX >= -margin && minY >= -margin) {
            if (maxX < world.config.width + margin && maxY < world.config.height + margin
                    && world.isStrictlyInBounds(anchorX, anchorY)) {
                var estateCount = world.estates.size();
                // -1 is accepted as well as any valid estate index.
                if (-1 <= estate && estate < estateCount) return site;
            }
        }
        SelectionAdjuster.throwStateError("bad rail site");
        return null;
    }

    public static final boolean canBuildAt(WorldMap world, StreamState player, int i) {
        return world.buildable[i] != 0
        		&& world.edges[i] == 0
        		&& world.buildKinds[i] == 0
        		&& !world.segmentByCell.containsKey(i)
        		&& AccessRules.getTravelCost(player.channelIndex, i, world) >= 0L;
    }
}
