package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Plans and applies, through GameState.applyAction, the actions of the company tied to each map
 * bucket. These cover node actions on road edges, loans, transfers, closing old items, releasing
 * the cells of lost edges, city routes and new builds.
 */
public abstract class BoardSearch {
    /**
     * Each row lists the kinds tried in build rounds, chosen by settings.mode clamped to 0..2.
     * Kind 0 is findBestBuild, 1 is planRoute and 2 is planRoute2.
     */
    public static final List PATTERNS = ArrayUtilsKt.asList(new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
    public static final int[] LOW_THRESHOLDS = {10, 12, 16};
    public static final int[] HIGH_THRESHOLDS = {14, 16, 24};

    /**
     * Handles every bucket in one call. The road-edge node actions run on each call, while the
     * rest runs for a bucket only once currentWeek() has reached bucket.size.
     */
    public static final void planActions(GameState gameState) {
        // Throws NullPointerException at once when gameState is null.
        gameState.getClass();
        ArrayList routes = gameState.trainIndex;
        ArrayList pieces = gameState.signals;
        ArrayList companies = gameState.companies;
        ArrayList buckets = gameState.industries;
        for (MapBucket bucket : (List<MapBucket>) Lists.toList(buckets)) {
            // Buckets are iterated through a copy, so actions that add or remove buckets do not
            // disturb this loop. A bucket removed during an earlier iteration is skipped here.
            if (buckets.contains(bucket)) {
                int companyIndex = bucket.minKey;
                ArrayList entries = bucket.entries;
                // minKey is used as an index into companies. A bucket with no company at that
                // index gets no edge actions.
                ActionState company = (ActionState) Lists.getOrNull(companyIndex, companies);
                if (company != null) {
                    int companyId = company.id;
                    Iterator edgeIterator = entries.iterator();
                    edgeIterator.getClass();
                    edgeLoop:
                    while (edgeIterator.hasNext()) {
                        Object next = edgeIterator.next();
                        next.getClass();
                        Edge edge = (Edge) next;
                        if (edge.isRoad) {
                            int fromIndex = edge.fromIndex;
                            // Node actions for road edges run only while gameState.rulesActive is
                            // false.
                            if (!gameState.rulesActive) {
                                ArrayList nodes = FocusHelper.filterItemsByOwner(gameState, company, edge);
                                // Nothing is done for an edge that has fewer than two nodes of
                                // this company.
                                if (nodes.size() >= 2) {
                                    int nodeCount = nodes.size();
                                    int nodePos = 0;
                                    while (nodePos < nodeCount) {
                                        Object item = nodes.get(nodePos);
                                        nodePos++;
                                        LayoutNodeInfo node = (LayoutNodeInfo) item;
                                        // With at least two owned nodes, every active node that is
                                        // not hidden gets code 7 before the matching-cell search
                                        // starts.
                                        if (node.active && !node.isHidden) {
                                            int nodeId = node.id;
                                            gameState.applyAction(new Build2(companyId, nodeId, 7));
                                        }
                                    }
                                    int matchingCell = FocusHelper.findMatchingCell(gameState, company, edge);
                                    if (matchingCell >= 0 && !nodes.isEmpty()) {
                                        // go on only when a free node already stands on the matching cell
                                        int remainingNodes = nodes.size();
                                        int searchPos = 0;
                                        LayoutNodeInfo candidate;
                                        // A node's cell is its first item shifted right by 6 bits,
                                        // which drops the low 6 bits; an item of 453 gives cell 7.
                                        // When no node qualifies, the whole edge is skipped
                                        // through edgeLoop.
                                        do {
                                            if (searchPos >= remainingNodes) {
                                                continue edgeLoop;
                                            }
                                            Object item = nodes.get(searchPos);
                                            searchPos++;
                                            candidate = (LayoutNodeInfo) item;
                                        } while (candidate.enabled || candidate.isHidden || candidate.endOffset != 0
                                                || ((Number) Lists.first(candidate.items)).intValue() >>> 6 != matchingCell);
                                        Piece piece = (Piece) Lists.getOrNull(fromIndex, pieces);
                                        if (piece != null) {
                                            ArrayList linkedIds = piece.linkedIds;
                                            if (linkedIds != null) {
                                                Integer firstLinked = (Integer) Lists.firstOrNull(linkedIds);
                                                if (firstLinked != null) {
                                                    int firstCell = firstLinked;
                                                    HashMap depots = gameState.pendingDepots;
                                                    Route2 route = (Route2) Lists.getOrNull(edge.nodeIndex, routes);
                                                    if (route != null) {
                                                        int routeMode = route.mode;
                                                        Integer depotSlot = (Integer) depots.get(FocusHelper.encodeDirectionKey(firstCell,
                                                                routeMode != 0 && routeMode != 1 ? 2 : 1, 0));
                                                        if (depotSlot != null) {
                                                            int slotValue = depotSlot;
                                                            int otherCount = nodes.size();
                                                            int otherPos = 0;
                                                            while (otherPos < otherCount) {
                                                                Object item = nodes.get(otherPos);
                                                                otherPos++;
                                                                LayoutNodeInfo other = (LayoutNodeInfo) item;
                                                                boolean enabled = other.enabled;
                                                                int otherId = other.id;
                                                                ArrayList history = other.history;
                                                                // Only nodes that are hidden and not enabled, whose
                                                                // slotIndices hold the depot slot and that stand on
                                                                // a cell other than matchingCell, get a path.
                                                                if (!enabled && other.isHidden && Bits.contains(other.slotIndices, slotValue)
                                                                        && ((Number) Lists.first(other.items)).intValue() >>> 6 != matchingCell) {
                                                                    // history.get(0) fails on an empty history, so every
                                                                    // node passing the test above needs at least one
                                                                    // step.
                                                                    Object head = history.get(0);
                                                                    head.getClass();
                                                                    int[] path;
                                                                    // when the history starts at this edge's start, swap its first two steps
                                                                    if ((((Number) head).intValue() & 0xffff) == fromIndex) {
                                                                        path = new int[2];
                                                                        Object second = history.get(1);
                                                                        second.getClass();
                                                                        path[0] = ((Number) second).intValue();
                                                                        Object first = history.get(0);
                                                                        first.getClass();
                                                                        path[1] = ((Number) first).intValue();
                                                                    } else {
                                                                        path = Lists.toIntArray(history);
                                                                    }
                                                                    // Each such node gets two actions in this order: the
                                                                    // path with code 1, then code 7 when the node is
                                                                    // both pending and active, and code 2 otherwise.
                                                                    gameState.applyAction(new Build2(companyId, otherId, 1, path));
                                                                    int code = other.pending && other.active ? 7 : 2;
                                                                    gameState.applyAction(new Build2(companyId, otherId, code));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This schedule runs even when no company matches bucket.minKey. bucket.size holds
                // the week at which the bucket is next handled. It moves 20 weeks ahead in mode 2
                // and 30 in other modes, so week 100 in mode 2 sets it to 120.
                if (gameState.currentWeek() >= bucket.size) {
                    bucket.size = gameState.currentWeek() + (gameState.settings.mode == 2 ? 20 : 30);
                    ActionState owner = (ActionState) Lists.getOrNull(bucket.minKey, companies);
                    if (owner != null) {
                        int ownerId = owner.id;
                        // Borrows until balance is no longer negative or the reserve reaches one
                        // time step. The loop ends only once Loan(ownerId, true) changes balance
                        // or reserve.
                        while (owner.balance < 0L && owner.reserve < TimeAndWeightUtils.computeTimeStep(gameState)) {
                            gameState.applyAction(new Loan(ownerId, true));
                        }
                        boolean validTarget = isValidTarget(owner, gameState);
                        ArrayList stations = gameState.stations;
                        ArrayList villages = gameState.villages;
                        // Without a valid target, three extra units of scaleByG(10000) are kept
                        // before any repayment.
                        long margin = validTarget ? 0L : TimeAndWeightUtils.scaleByG(gameState, 10000L) * 3L;
                        while (owner.reserve > 0L && owner.balance > TimeAndWeightUtils.scaleByG(gameState, 10000L) + margin) {
                            long reserveBefore = owner.reserve;
                            gameState.applyAction(new Loan(ownerId, false));
                            // A repayment that leaves the reserve unchanged stops the loop, which
                            // would otherwise repeat while balance stays high.
                            if (owner.reserve == reserveBefore) {
                                break;
                            }
                        }
                        int companyCount = companies.size();
                        int companyPos = 0;
                        while (companyPos < companyCount) {
                            Object item = companies.get(companyPos);
                            companyPos++;
                            ActionState other = (ActionState) item;
                            if (other.id != ownerId && AppUtils.isReadyToRecompile(other, gameState)) {
                                long clampedTime = AppUtils.clampedTime(other, gameState);
                                // The owner needs a total weight of three times the other
                                // company's clamped time, for example 150 for 50. reserveTime for
                                // twice that time is only called after the weight test passes.
                                if (SharedUtils.computeTotalWeight(owner, gameState) >= clampedTime * 3L
                                        && reserveTime(gameState, owner, clampedTime * 2L)) {
                                    int otherId = other.id;
                                    gameState.applyAction(new Transfer(ownerId, otherId));
                                }
                            }
                        }
                        // Frozen owners skip every step from here through the build rounds. Only
                        // the loan handling and transfers above still run for them.
                        if (!owner.frozen) {
                            owner.stalled = !isValidTarget(owner, gameState);
                            owner.limit = TimeAndWeightUtils.scaleByG(gameState, 10000L) * 2L;
                            if (isValidTarget(owner, gameState)) {
                                ArrayList oldChunks = new ArrayList<>();
                                int villageCount = villages.size();
                                int villagePos = 0;
                                while (villagePos < villageCount) {
                                    Object item = villages.get(villagePos);
                                    villagePos++;
                                    ChunkState chunk = (ChunkState) item;
                                    // Candidates are the owner's idle chunks: cursor 0, neither
                                    // active nor paused, and a score at least 365 behind
                                    // currentWeek().
                                    if (chunk != null && chunk.slot == ownerId && chunk.cursor == 0 && !chunk.active && !chunk.paused) {
                                        int score = chunk.score;
                                        if (gameState.currentWeek() - score >= 365) {
                                            oldChunks.add(item);
                                        }
                                    }
                                }
                                ArrayList chunkCopies = new ArrayList<>(CollectionKt.initialCapacity(oldChunks, 10));
                                int oldChunkCount = oldChunks.size();
                                int oldChunkPos = 0;
                                while (oldChunkPos < oldChunkCount) {
                                    Object item = oldChunks.get(oldChunkPos);
                                    oldChunkPos++;
                                    ChunkState chunk = (ChunkState) item;
                                    chunk.getClass();
                                    chunkCopies.add(chunk);
                                }
                                ArrayList oldNodes = new ArrayList<>();
                                int stationCount = stations.size();
                                int stationPos = 0;
                                while (stationPos < stationCount) {
                                    Object item = stations.get(stationPos);
                                    stationPos++;
                                    LayoutNodeInfo node = (LayoutNodeInfo) item;
                                    // Candidates are the owner's nodes with minHeight 0 that are
                                    // neither enabled nor hidden, with maxHeight at least 365
                                    // behind currentWeek().
                                    if (node != null && node.state == ownerId && node.minHeight == 0 && !node.enabled && !node.isHidden) {
                                        int maxHeight = node.maxHeight;
                                        if (gameState.currentWeek() - maxHeight >= 365) {
                                            oldNodes.add(item);
                                        }
                                    }
                                }
                                ArrayList nodeCopies = new ArrayList<>(CollectionKt.initialCapacity(oldNodes, 10));
                                int oldNodeCount = oldNodes.size();
                                int oldNodePos = 0;
                                while (oldNodePos < oldNodeCount) {
                                    Object item = oldNodes.get(oldNodePos);
                                    oldNodePos++;
                                    LayoutNodeInfo node = (LayoutNodeInfo) item;
                                    node.getClass();
                                    nodeCopies.add(node);
                                }
                                Iterator chunkIterator = chunkCopies.iterator();
                                Object cheapestChunkItem;
                                // Picks the chunk with the lowest timestamp + deadline. On a tie
                                // the earlier chunk is kept, and an empty list yields null.
                                if (!chunkIterator.hasNext()) {
                                    cheapestChunkItem = null;
                                } else {
                                    cheapestChunkItem = chunkIterator.next();
                                    if (chunkIterator.hasNext()) {
                                        ChunkState firstChunk = (ChunkState) cheapestChunkItem;
                                        long lowestCost = firstChunk.timestamp + firstChunk.deadline;
                                        do {
                                            Object candidateItem = chunkIterator.next();
                                            ChunkState candidate = (ChunkState) candidateItem;
                                            long cost = candidate.timestamp + candidate.deadline;
                                            if (lowestCost > cost) {
                                                lowestCost = cost;
                                                cheapestChunkItem = candidateItem;
                                            }
                                        } while (chunkIterator.hasNext());
                                    }
                                }
                                ChunkState cheapestChunk = (ChunkState) cheapestChunkItem;
                                Iterator nodeIterator = nodeCopies.iterator();
                                Object cheapestNodeItem;
                                if (!nodeIterator.hasNext()) {
                                    cheapestNodeItem = null;
                                } else {
                                    cheapestNodeItem = nodeIterator.next();
                                    if (nodeIterator.hasNext()) {
                                        LayoutNodeInfo firstNode = (LayoutNodeInfo) cheapestNodeItem;
                                        long lowestCost = firstNode.timeOffset + firstNode.totalTime;
                                        do {
                                            Object candidateItem = nodeIterator.next();
                                            LayoutNodeInfo candidate = (LayoutNodeInfo) candidateItem;
                                            long cost = candidate.timeOffset + candidate.totalTime;
                                            if (lowestCost > cost) {
                                                lowestCost = cost;
                                                cheapestNodeItem = candidateItem;
                                            }
                                        } while (nodeIterator.hasNext());
                                    }
                                }
                                LayoutNodeInfo cheapestNode = (LayoutNodeInfo) cheapestNodeItem;
                                // At most one item is closed per pass. The node wins only if it is
                                // strictly cheaper than the chunk, so a tie goes to the chunk.
                                if (cheapestNode != null && (cheapestChunk == null
                                        || cheapestNode.timeOffset + cheapestNode.totalTime < cheapestChunk.timestamp + cheapestChunk.deadline)) {
                                    int nodeId = cheapestNode.id;
                                    gameState.applyAction(new Build2(ownerId, nodeId, 2));
                                } else if (cheapestChunk != null) {
                                    int chunkId = cheapestChunk.id;
                                    gameState.applyAction(new Expedition(ownerId, chunkId, 2));
                                }
                            }
                            Iterator villageIterator = villages.iterator();
                            villageIterator.getClass();
                            while (villageIterator.hasNext()) {
                                ChunkState chunk = (ChunkState) villageIterator.next();
                                if (chunk != null) {
                                    int chunkId = chunk.id;
                                    // A chunk that is active but not ready gets code 4 and nothing
                                    // else this pass.
                                    if (chunk.slot == ownerId && chunk.cursor <= 0) {
                                        boolean active = chunk.active;
                                        if (active && !chunk.ready) {
                                            gameState.applyAction(new Expedition(ownerId, chunkId, 4));
                                            continue;
                                        }
                                        // Paused chunks qualify only when dirty. A qualifying
                                        // paused chunk receives code 2 twice, and an unpaused one
                                        // receives it once.
                                        if (!active && (!chunk.paused || chunk.dirty)
                                                && canPostpone(gameState, chunk.score, chunk.timestamp, chunk.deadline)) {
                                            if (chunk.paused) {
                                                gameState.applyAction(new Expedition(ownerId, chunkId, 2));
                                            }
                                            gameState.applyAction(new Expedition(ownerId, chunkId, 2));
                                        }
                                    }
                                }
                            }
                            Iterator stationIterator = stations.iterator();
                            stationIterator.getClass();
                            while (stationIterator.hasNext()) {
                                LayoutNodeInfo node = (LayoutNodeInfo) stationIterator.next();
                                if (node != null) {
                                    int nodeId = node.id;
                                    if (node.state == ownerId && node.minHeight <= 0) {
                                        // due is always true when the owner has a valid target, so
                                        // an enabled, non-visible node then gets code 4 rather
                                        // than 0.
                                        boolean due = canPostpone(gameState, node.maxHeight, node.timeOffset, node.totalTime)
                                                || isValidTarget(owner, gameState);
                                        boolean enabled = node.enabled;
                                        if (enabled && !node.visible) {
                                            gameState.applyAction(new Build2(ownerId, nodeId, due ? 4 : 0));
                                        } else if (!enabled && !node.isHidden
                                                && canPostpone(gameState, node.maxHeight, node.timeOffset, node.totalTime)) {
                                            gameState.applyAction(new Build2(ownerId, nodeId, 2));
                                        }
                                    }
                                }
                            }
                            // edges that no station or village of the owner serves any more
                            ArrayList unmatched = new ArrayList<>();
                            int entryCount = entries.size();
                            int entryPos = 0;
                            entryLoop:
                            while (entryPos < entryCount) {
                                Object item = entries.get(entryPos);
                                entryPos++;
                                Edge entry = (Edge) item;
                                ArrayList candidates;
                                // Road edges are matched against stations, and all other edges
                                // against villages.
                                if (entry.isRoad) {
                                    candidates = stations;
                                } else {
                                    candidates = villages;
                                }
                                // Leaving this block through break search means no candidate
                                // matched, and the edge is added to unmatched. A match jumps
                                // straight to the next entry.
                                search:
                                {
                                    if (!candidates.isEmpty()) {
                                        int candidateCount = candidates.size();
                                        int candidatePos = 0;
                                        NodeInfo candidate;
                                        do {
                                            if (candidatePos >= candidateCount) {
                                                break search;
                                            }
                                            Object candidateItem = candidates.get(candidatePos);
                                            candidatePos++;
                                            candidate = (NodeInfo) candidateItem;
                                        } while (candidate == null || candidate.getOwner() != ownerId || !matchesEndpoints(candidate, entry));
                                        continue entryLoop;
                                    }
                                }
                                unmatched.add(item);
                            }
                            int unmatchedCount = unmatched.size();
                            int unmatchedPos = 0;
                            unmatchedLoop:
                            while (unmatchedPos < unmatchedCount) {
                                Object item = unmatched.get(unmatchedPos);
                                unmatchedPos++;
                                Edge lost = (Edge) item;
                                // The lost edge leaves entries before anything else. The later
                                // scans for attached edges, for complete edges and for a shared
                                // nodeIndex therefore see only the edges that remain.
                                entries.remove(lost);
                                long key = edgeKey(lost);
                                int nodeIndex = lost.nodeIndex;
                                boolean road = lost.isRoad;
                                int toIndex = lost.toIndex;
                                int fromIndex = lost.fromIndex;
                                // The edge's key is marked as used in this bucket right after the
                                // edge is removed.
                                markUsedNow(gameState, bucket, key);
                                if (road) {
                                    Piece fromPiece = (Piece) Lists.getOrNull(fromIndex, pieces);
                                    if (fromPiece != null) {
                                        Piece toPiece = (Piece) Lists.getOrNull(toIndex, pieces);
                                        if (toPiece != null) {
                                            HashSet relatedCells = FocusHelper.collectRelatedCells(gameState, owner, lost);
                                            ArrayList path = FocusHelper.findPathToTarget(gameState, owner, lost, relatedCells);
                                            if (path != null) {
                                                // LinkedHashSet keeps the path order first and drops
                                                // duplicates when the linked and related cells are
                                                // added below.
                                                LinkedHashSet cells = new LinkedHashSet<>(path);
                                                Iterator fromIterator = fromPiece.linkedIds.iterator();
                                                fromIterator.getClass();
                                                while (fromIterator.hasNext()) {
                                                    Object value = fromIterator.next();
                                                    value.getClass();
                                                    int cell = ((Number) value).intValue();
                                                    if (hasSingleLayer(gameState, owner, cell)) {
                                                        cells.add(cell);
                                                    }
                                                }
                                                Iterator toIterator = toPiece.linkedIds.iterator();
                                                toIterator.getClass();
                                                while (toIterator.hasNext()) {
                                                    Object value = toIterator.next();
                                                    value.getClass();
                                                    int cell = ((Number) value).intValue();
                                                    if (hasSingleLayer(gameState, owner, cell)) {
                                                        cells.add(cell);
                                                    }
                                                }
                                                for (Number number : (HashSet<Number>) relatedCells) {
                                                    int cell = number.intValue();
                                                    // Related cells are added only when this owner holds
                                                    // them in cellOwners.
                                                    if (gameState.cellOwners[cell] == ownerId) {
                                                        cells.add(cell);
                                                    }
                                                }
                                                Iterator cellIterator = cells.iterator();
                                                cellIterator.getClass();
                                                cellLoop:
                                                while (cellIterator.hasNext()) {
                                                    Integer cellKey = (Integer) cellIterator.next();
                                                    cellKey.getClass();
                                                    // Cells without a pending route entry are always
                                                    // released. The bucket scan also covers this bucket,
                                                    // whose entries no longer contain the lost edge.
                                                    Number routeNumber = (Integer) gameState.pendingRoutes.get(cellKey);
                                                    if (routeNumber != null) {
                                                        int routeCell = routeNumber.intValue();
                                                        // keep cells still used by another road of the owner
                                                        if (!buckets.isEmpty()) {
                                                            int bucketCount = buckets.size();
                                                            int bucketPos = 0;
                                                            bucketLoop:
                                                            while (bucketPos < bucketCount) {
                                                                Object bucketItem = buckets.get(bucketPos);
                                                                bucketPos++;
                                                                MapBucket otherBucket = (MapBucket) bucketItem;
                                                                if (otherBucket.minKey == ownerId) {
                                                                    ArrayList otherEntries = otherBucket.entries;
                                                                    if (!otherEntries.isEmpty()) {
                                                                        int otherCount = otherEntries.size();
                                                                        int otherPos = 0;
                                                                        Edge otherEdge;
                                                                        do {
                                                                            if (otherPos >= otherCount) {
                                                                                continue bucketLoop;
                                                                            }
                                                                            Object edgeItem = otherEntries.get(otherPos);
                                                                            otherPos++;
                                                                            otherEdge = (Edge) edgeItem;
                                                                        } while (!otherEdge.isRoad || otherEdge.fromIndex != routeCell
                                                                                && otherEdge.toIndex != routeCell);
                                                                        continue cellLoop;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Cells are row-major: with width 40, cell 85 is
                                                    // column 5, row 2.
                                                    int column = cellKey.intValue() % gameState.settings.width;
                                                    int row = cellKey.intValue() / gameState.settings.width;
                                                    FocusHelper.handleTap(gameState, owner, new ShiftAction(ownerId, column, row));
                                                }
                                            }
                                        }
                                    }
                                }
                                for (Number endpoint : (List<Number>) ArrayUtilsKt.asList(new Integer[]{fromIndex, toIndex})) {
                                    int pieceIndex = endpoint.intValue();
                                    Piece piece = (Piece) Lists.getOrNull(pieceIndex, pieces);
                                    if (piece == null) {
                                        continue;
                                    }
                                    ArrayList attached = new ArrayList<>();
                                    int remainingCount = entries.size();
                                    int remainingPos = 0;
                                    while (remainingPos < remainingCount) {
                                        Object edgeItem = entries.get(remainingPos);
                                        remainingPos++;
                                        Edge other = (Edge) edgeItem;
                                        if (other.fromIndex == pieceIndex || other.toIndex == pieceIndex) {
                                            attached.add(edgeItem);
                                        }
                                    }
                                    // adjacentIds follow non-road edges and linkedIds follow road
                                    // edges. With only road edges left, adjacentIds are released
                                    // and linkedIds kept. With no edge left, both lists are
                                    // released.
                                    boolean empty = attached.isEmpty();
                                    EmptyLists none = EmptyLists.EMPTY;
                                    boolean hasRoad = false;
                                    boolean hasOther = false;
                                    int attachedCount = attached.size();
                                    for (int attachedPos = 0; attachedPos < attachedCount; attachedPos++) {
                                        if (((Edge) attached.get(attachedPos)).isRoad) {
                                            hasRoad = true;
                                        } else {
                                            hasOther = true;
                                        }
                                    }
                                    // cells stay held while an edge of the same kind still touches the piece
                                    List adjacent;
                                    if (!empty && hasOther) {
                                        adjacent = none;
                                    } else {
                                        adjacent = Lists.toList(piece.adjacentIds);
                                    }
                                    List linked;
                                    if (!empty && hasRoad) {
                                        linked = none;
                                    } else {
                                        linked = Lists.toList(piece.linkedIds);
                                    }
                                    ArrayList released = Lists.plus(adjacent, linked);
                                    int releasedCount = released.size();
                                    int releasedPos = 0;
                                    while (releasedPos < releasedCount) {
                                        Object value = released.get(releasedPos);
                                        releasedPos++;
                                        int cell = ((Number) value).intValue();
                                        int width = gameState.settings.width;
                                        FocusHelper.handleTap(gameState, owner, new ShiftAction(ownerId, cell % width, cell / width));
                                    }
                                }
                                if (road) {
                                    Iterator remaining = entries.iterator();
                                    remaining.getClass();
                                    while (remaining.hasNext()) {
                                        Object value = remaining.next();
                                        value.getClass();
                                        Edge other = (Edge) value;
                                        // After a road is lost, each complete edge ending at one
                                        // of its two pieces triggers code 2 on every unpaused
                                        // chunk of the owner that matches it.
                                        if (other.isComplete()) {
                                            int otherTo = other.toIndex;
                                            if (otherTo != fromIndex && otherTo != toIndex) {
                                                continue;
                                            }
                                            Iterator chunkIterator = villages.iterator();
                                            chunkIterator.getClass();
                                            while (chunkIterator.hasNext()) {
                                                ChunkState chunk = (ChunkState) chunkIterator.next();
                                                if (chunk != null && chunk.slot == ownerId && matchesEndpoints(chunk, other) && !chunk.paused) {
                                                    int chunkId = chunk.id;
                                                    gameState.applyAction(new Expedition(ownerId, chunkId, 2));
                                                }
                                            }
                                        }
                                    }
                                }
                                // The route cell is released only when no remaining edge shares
                                // the lost edge's nodeIndex.
                                if (!entries.isEmpty()) {
                                    int remainingCount = entries.size();
                                    int remainingPos = 0;
                                    while (remainingPos < remainingCount) {
                                        Object value = entries.get(remainingPos);
                                        remainingPos++;
                                        if (((Edge) value).nodeIndex == nodeIndex) {
                                            continue unmatchedLoop;
                                        }
                                    }
                                }
                                Route2 route = (Route2) Lists.getOrNull(nodeIndex, routes);
                                if (route != null) {
                                    int routeCell = route.index;
                                    int width = gameState.settings.width;
                                    FocusHelper.handleTap(gameState, owner, new ShiftAction(ownerId, routeCell % width, routeCell / width));
                                }
                            }
                            Dimensions settings = gameState.settings;
                            ArrayList cities = gameState.cities;
                            int mode = settings.mode;
                            cityPlanning:
                            {
                                // nextInt(3) yields 0 to 2, so city planning runs on about a third
                                // of passes outside mode 0. In mode 0 no random number is drawn,
                                // so the seeded sequence is not advanced.
                                if (mode != 0 && gameState.seededRandom.nextInt(3) == 0) {
                                    ArrayList ownPieces = new ArrayList<>();
                                    int pieceCount = pieces.size();
                                    int piecePos = 0;
                                    while (piecePos < pieceCount) {
                                        Object item = pieces.get(piecePos);
                                        piecePos++;
                                        Piece piece = (Piece) item;
                                        if (piece != null && piece.owner == ownerId && !piece.fixed) {
                                            ownPieces.add(item);
                                        }
                                    }
                                    ArrayList pieceCopies = new ArrayList<>(CollectionKt.initialCapacity(ownPieces, 10));
                                    int ownCount = ownPieces.size();
                                    int ownPos = 0;
                                    while (ownPos < ownCount) {
                                        Object item = ownPieces.get(ownPos);
                                        ownPos++;
                                        Piece piece = (Piece) item;
                                        piece.getClass();
                                        pieceCopies.add(piece);
                                    }
                                    // Any successful placement leaves cityPlanning at once.
                                    if (mode == 2) {
                                        // two passes over the cities before falling back to the bucket's own city
                                        Iterator cityIterator = cities.iterator();
                                        cityIterator.getClass();
                                        while (cityIterator.hasNext()) {
                                            Object value = cityIterator.next();
                                            value.getClass();
                                            NameEntry city = (NameEntry) value;
                                            // The first pass wants a city for which hasNearbyRoute
                                            // holds with both 0 and ownerId, and places with 6.
                                            // The second pass uses the true flag, needs 0 to hold
                                            // and ownerId not to, and places with 3.
                                            if (hasNearbyRoute(gameState, city, 0, false) && hasNearbyRoute(gameState, city, ownerId, false)
                                                    && tryPlaceRoute(gameState, owner, city, 6)) {
                                                break cityPlanning;
                                            }
                                        }
                                        Iterator fallbackIterator = cities.iterator();
                                        fallbackIterator.getClass();
                                        while (fallbackIterator.hasNext()) {
                                            Object value = fallbackIterator.next();
                                            value.getClass();
                                            NameEntry city = (NameEntry) value;
                                            if (hasNearbyRoute(gameState, city, 0, true) && !hasNearbyRoute(gameState, city, ownerId, true)
                                                    && tryPlaceRoute(gameState, owner, city, 3)) {
                                                break cityPlanning;
                                            }
                                        }
                                    }
                                    // bucket.maxKey indexes cities to find the home city. When
                                    // that city is missing or placing there with 4 fails, the
                                    // owner's pieces are tried instead.
                                    NameEntry home = (NameEntry) Lists.getOrNull(bucket.maxKey, cities);
                                    if (home == null || !tryPlaceRoute(gameState, owner, home, 4)) {
                                        int reach;
                                        // reach serves both as the index into
                                        // LayoutStyles.shortDurations and as the value passed to
                                        // tryPlaceRoute.
                                        if (mode == 2) {
                                            reach = 1;
                                        } else {
                                            reach = 0;
                                        }
                                        Piece target = null;
                                        int copyCount = pieceCopies.size();
                                        int copyPos = 0;
                                        while (copyPos < copyCount) {
                                            Piece piece = (Piece) pieceCopies.get(copyPos);
                                            copyPos++;
                                            // Only the first owned, non-fixed piece whose
                                            // timestamps[0] is not negative and whose levels[0] is
                                            // below 110 is used.
                                            if (piece.timestamps[0] >= 0L && piece.levels[0] < 110) {
                                                target = piece;
                                                break;
                                            }
                                        }
                                        if (target != null) {
                                            int row = target.row;
                                            int column = target.column;
                                            Iterator cityIterator = cities.iterator();
                                            Object nearestItem;
                                            // The nearest city is chosen by chebyshevDistance,
                                            // with ties keeping the earlier city. An empty city
                                            // list yields null and nothing is placed.
                                            if (!cityIterator.hasNext()) {
                                                nearestItem = null;
                                            } else {
                                                nearestItem = cityIterator.next();
                                                if (cityIterator.hasNext()) {
                                                    NameEntry firstCity = (NameEntry) nearestItem;
                                                    int bestDistance = chebyshevDistance(firstCity.x, firstCity.y, column, row);
                                                    do {
                                                        Object candidateItem = cityIterator.next();
                                                        NameEntry candidate = (NameEntry) candidateItem;
                                                        int distance = chebyshevDistance(candidate.x, candidate.y, column, row);
                                                        if (bestDistance > distance) {
                                                            nearestItem = candidateItem;
                                                            bestDistance = distance;
                                                        }
                                                    } while (cityIterator.hasNext());
                                                }
                                            }
                                            NameEntry nearest = (NameEntry) nearestItem;
                                            if (nearest != null
                                                    && chebyshevDistance(nearest.x, nearest.y, column, row) <= LayoutStyles.shortDurations[reach]) {
                                                tryPlaceRoute(gameState, owner, nearest, reach);
                                            }
                                        }
                                    }
                                }
                            }
                            // planMoves runs for every entry before any endpoints are connected.
                            Iterator moveIterator = entries.iterator();
                            moveIterator.getClass();
                            while (moveIterator.hasNext()) {
                                Object value = moveIterator.next();
                                value.getClass();
                                planMoves(gameState, owner, (Edge) value);
                            }
                            // This loop iterates a copy of entries, so changes that
                            // connectEndpoints makes to entries do not affect it. Only road edges
                            // that are not blocked are connected.
                            for (Edge pendingEdge : (List<Edge>) Lists.toList(entries)) {
                                if (pendingEdge.isRoad && !pendingEdge.isBlocked()) {
                                    connectEndpoints(gameState, bucket, owner, pendingEdge);
                                }
                            }
                            // A second round is allowed only in mode 2, and only while the money
                            // above the reserve exceeds one time step.
                            int rounds = gameState.settings.mode == 2
                                    && owner.balance - owner.reserve > TimeAndWeightUtils.computeTimeStep(gameState) ? 2 : 1;
                            int built = 0;
                            buildLoop:
                            while (built < rounds) {
                                int openCount;
                                if (entries.isEmpty()) {
                                    openCount = 0;
                                } else {
                                    int count = entries.size();
                                    openCount = 0;
                                    int pos = 0;
                                    while (pos < count) {
                                        Object value = entries.get(pos);
                                        pos++;
                                        // Only incomplete edges are counted. An overflow of the
                                        // int count to a negative value throws instead of
                                        // wrapping.
                                        if (!((Edge) value).isComplete() && ++openCount < 0) {
                                            ArrayUtilsKt.throwOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                int years = gameState.currentWeek() / 365;
                                // This is the money above the reserve, counted in time steps. The
                                // division truncates, and the clamp to 0..8 means a negative
                                // margin adds nothing.
                                int affordable = (int) ((owner.balance - owner.reserve) / TimeAndWeightUtils.computeTimeStep(gameState));
                                int cap = 8;
                                int clamped = IntRangeFactory.clamp(affordable, 0, 8);
                                // Worked caps: mode 0 with 7 years and clamped 5 gives 5/2 + 7/3 +
                                // 1 = 5. Mode 1 with 4 years and clamped 3 gives 4/2 + 1 + 3 = 6.
                                // Mode 2 with 3 years and clamped 8 gives 13. The upper limits are
                                // 5, 8 and 14.
                                int currentMode = gameState.settings.mode;
                                // the number of open edges allowed grows with the years played and the money at hand
                                if (currentMode != 0) {
                                    if (currentMode != 2) {
                                        int limit = years / 2 + 1 + clamped;
                                        // In modes other than 0 and 2, a limit above 8 leaves cap
                                        // at its starting 8, so this works as min(limit, 8).
                                        if (limit <= 8) {
                                            cap = limit;
                                        }
                                    } else {
                                        cap = years + 2 + clamped;
                                        if (cap > 14) {
                                            cap = 14;
                                        }
                                    }
                                } else {
                                    cap = clamped / 2 + (years / 3 + 1);
                                    if (cap > 5) {
                                        cap = 5;
                                    }
                                }
                                // Building stops when the cap is reached, or when the company
                                // holds a reserve, already has edges and computeScore gives zero
                                // or less.
                                if (openCount >= cap || owner.reserve > 0L && !entries.isEmpty() && computeScore(owner, gameState) <= 0L) {
                                    break;
                                }
                                int patternIndex = IntRangeFactory.clamp(gameState.settings.mode, 0, 2);
                                int[] pattern = (int[]) BoardSearch.PATTERNS.get(patternIndex);
                                int length = pattern.length;
                                int step = 0;
                                // Each kind in the pattern is tried at most once per round. BUILT
                                // ends the round and recounts the open edges, and POOR ends all
                                // building. Any other result moves to the next kind, and when
                                // every kind has been tried without a build, building stops.
                                while (true) {
                                    if (step >= length) {
                                        break buildLoop;
                                    }
                                    // The pattern is entered at an offset set by the number of
                                    // open edges, so the first kind tried rotates as edges open.
                                    // For mode 0 with 3 open edges the order is kind 1, then 2,
                                    // then 0: planRoute, planRoute2, findBestBuild.
                                    int kind = pattern[(openCount + step) % pattern.length];
                                    BuildResult result;
                                    if (kind != 0) {
                                        if (kind != 1) {
                                            result = planRoute2(gameState, bucket, owner);
                                        } else {
                                            result = planRoute(gameState, bucket, owner);
                                        }
                                    } else {
                                        result = findBestBuild(gameState, bucket, owner);
                                    }
                                    if (result == BuildResult.POOR) {
                                        break buildLoop;
                                    }
                                    if (result == BuildResult.BUILT) {
                                        built++;
                                        break;
                                    }
                                    step++;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
