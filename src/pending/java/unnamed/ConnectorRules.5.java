package unnamed;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Static planning helpers: building a road connection along a step path, and measuring track
 * distances from a caravan's groups.
 */
public abstract class ConnectorRules implements PlanningStrategy {

    /**
     * Builds a connection along stepCodes and returns BUILT once the transfer criteria are
     * dispatched, POOR when the time reservation fails, and null otherwise. Commands already
     * applied before a late failure are not undone, except the cell clearing done in the fallback
     * branch.
     */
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
            ArrayList<Bridge> bridgeList = new ArrayList<>();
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
                    bridgeList.add(new Bridge(bridgeChannel, fromCell % bridgeWidth, fromCell / bridgeWidth, toCell % bridgeWidth, toCell / bridgeWidth, bridgeTypeFor(worldMap, gap), 192));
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
        for (Bridge bridge : (List<Bridge>) bridges) {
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
                                    if (action instanceof Bridge) {
                                        Bridge bridge = (Bridge) action;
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

    /**
     * Returns a map from track to shortest track distance, starting at the given caravan's groups.
     * Only waiting groups of kind 0 that match lengthMeters are included. Tracks not reached
     * before the search ends are absent.
     */
    public static final HashMap computeGroupDistances(WorldMap worldMap, TrainConsist trainConsist, int caravanIndex) {
        boolean requireAccess = trainConsist.hasLocomotive;
        HashMap pending = new HashMap<>();
        ArrayList armies = worldMap.armies;
        HashMap stateA = worldMap.stateA;
        Iterator iterator = armies.iterator();
        while (iterator.hasNext()) {
            Group group = (Group) iterator.next();
            if (group != null) {
                int direction = group.direction;
                int track = group.track;
                // With a locomotive, a group must also pass the validity check.
                if (group.owner == trainConsist.lengthMeters && group.kind == 0 && (!requireAccess || Header.isValidGroup(worldMap, group))) {
                    int node = Header.findTrack(worldMap, track, 0, direction);
                    if (node >= 0) {
                        // The key is the link state facing the reverse direction, because the
                        // search arrives from the opposite side.
                        Integer key = node * 4 + (direction ^ 1);
                        Object bucket = pending.get(key);
                        if (bucket == null) {
                            bucket = new ArrayList<>();
                            pending.put(key, bucket);
                        }
                        ((List) bucket).add(Integer.valueOf(track));
                    }
                }
            }
        }
        HashMap bestCosts = new HashMap<>();
        HashMap distances = new HashMap<>();
        IntPriorityQueue queue = new IntPriorityQueue((byte) 0);
        CellInfo cellInfo = (CellInfo) ListUtils.getAt(caravanIndex, worldMap.caravans);
        List groupIdList;
        if (cellInfo != null) {
            groupIdList = cellInfo.groupIds;
        } else {
            groupIdList = null;
        }
        for (Iterator groupIterator = (groupIdList == null ? EmptyLists.EMPTY : groupIdList).iterator(); groupIterator.hasNext();) {
            Number number = (Number) groupIterator.next();
            int groupId = number.intValue();
            for (int side = 0; side < 4; side++) {
                // State layout is node * 8 + half * 4 + side. Seeds always use half 0, so group 5
                // side 2 is state 42.
                int state = groupId * 8 + side;
                bestCosts.put(state, 0);
                queue.push(0, state);
            }
        }
        // Dijkstra over track states until every waiting group is reached
        int visits = 0;
        while (queue.size > 0 && !pending.isEmpty()) {
            long entry = queue.pop();
            // The high 32 bits hold the distance and the low 32 bits hold the state.
            int distance = (int) (entry >>> 32);
            int state = (int) entry;
            Integer known = (Integer) bestCosts.get(state);
            // Stale queue entries, already beaten by a cheaper cost, are skipped.
            if (distance > (known != null ? known.intValue() : Integer.MAX_VALUE)) {
                continue;
            }
            // Groups waiting at this state are recorded when it is popped, before the visit cap is
            // checked.
            Iterable reached = (List) pending.remove(Integer.valueOf(state));
            if (reached != null) {
                for (Number number : (Iterable<Number>) reached) {
                    distances.put(number.intValue(), distance);
                }
            }
            // The search stops after 200000 visits, leaving the remaining groups unmeasured.
            if (++visits > 200000) {
                break;
            }
            int fromNode = state / 8;
            int half = state / 4;
            int halfParity = half % 2;
            int side = state % 4;
            int link = Header.findTrack(worldMap, fromNode, halfParity, side);
            if (link >= 0) {
                int nextNode = link / 2;
                int nextHalf = link % 2;
                // Half 0 of a node present in stateB is not expanded.
                if (!worldMap.stateB.containsKey(nextNode) || nextHalf != 0) {
                    int opposite = side ^ 1;
                    for (int turn = 0; turn < 4; turn++) {
                        for (int neighbor : Registry.neighbors(worldMap, nextNode, turn, nextHalf)) {
                            int cellType = Registry.cellOf(neighbor);
                            if (DirectionTables.rotate(cellType, turn) == opposite && (nextHalf != 0 || isPassable(worldMap, nextNode, cellType, turn) && !GoRules.isMarked(worldMap, nextNode))
                                    && (!requireAccess || Header.isAccessible(worldMap, neighbor)) && (worldMap.config.sharedTracks || worldMap.buildingIds[nextNode] == trainConsist.lengthMeters)
                                    && Header.findTrack(worldMap, nextNode, nextHalf, opposite) == half) {
                                // Cell types 1 and 2 cost 16 per step, and others cost 11.
                                // Entering half 0 of a node held in stateA adds 16 more.
                                int nextCost = (cellType != 1 && cellType != 2 ? 11 : 16) + distance;
                                if (nextHalf == 0 && stateA.containsKey(nextNode)) {
                                    nextCost += 16;
                                }
                                if (halfParity == 0) {
                                    Integer nodeOwner = (Integer) stateA.get(fromNode);
                                    if (nodeOwner != null && nodeOwner.intValue() == caravanIndex && isWagonAligned(worldMap, trainConsist, fromNode, side)) {
                                        // Leaving a node held by this same caravan with an aligned
                                        // wagon costs an extra 400.
                                        nextCost += 400;
                                    }
                                }
                                // link already holds node * 2 + half, so this rebuilds the state
                                // layout with the new side.
                                int nextState = link * 4 + turn;
                                Integer previous = (Integer) bestCosts.get(nextState);
                                if (nextCost < (previous != null ? previous.intValue() : Integer.MAX_VALUE)) {
                                    bestCosts.put(nextState, nextCost);
                                    queue.push(nextCost, nextState);
                                }
                            }
                        }
                    }
                }
            }
        }
        return distances;
    }
}
