/*
 * Runs the per-bucket planning pass for companies on a grid map. planActions walks each MapBucket
 * in GameState.industries and handles upkeep for the company it names: loans, transfers, acting on
 * old items, and releasing the cells of edges that are no longer served. It then adds new edges
 * through findBestBuild, planRoute and planRoute2, in the order PATTERNS gives. The three builders
 * work the same way: they score candidate pairs, try the best three, lay a path with an A* search,
 * check cost with canAfford and reserveTime, apply the actions and record a Move. When a pair
 * fails, they stamp it with markUsedNow or excludePair. Cells are passed either as board indices
 * (x + y * width) or packed as x | y << 16, and directions are 0 = x-1, 1 = x+1, 2 = y-1, 3 = y+1,
 * so d ^ 1 is the opposite side and masks 3 and 12 are straight pieces.
 */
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
 * Plans and applies, through GameState.applyAction, the actions of the company tied to each map
 * bucket. These cover node actions on road edges, loans, transfers, closing old items, releasing
 * the cells of lost edges, city routes and new builds.
 * All board changes go through map.applyAction on behalf of state.playerId. Methods that read map
 * lists after an action depend on that action having already taken effect.
 */
// Route planning helpers: pick anchor pairs, lay paths between them and build the resulting moves.
public abstract class BoardSearch {
    /**
     * Each row lists builder kinds for the build loop in planActions: 0 runs findBestBuild, 1 runs
     * planRoute and any other value runs planRoute2. The row is chosen by settings.mode clamped to
     * 0..2 and read from position (openCount + step) % length, so the first kind tried rotates as
     * open edges grow. Example: mode 1 with four open edges tries planRoute, then planRoute2, then
     * findBestBuild.
     */
    public static final List PATTERNS = ArrayUtils.listOf(new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
    /**
     * LEVEL_SIZES and LEVEL_STEPS are indexed by difficulty clamped to 0..2.
     * This is indexed by difficulty clamped to 0..2, so it needs three entries.
     */
    public static final int[] LEVEL_SIZES = {10, 12, 16};
    /**
     * planRoute and findBestBuild pass the entry for the clamped difficulty as the last argument
     * of canAfford. There it multiplies the estimated net value before that value is compared with
     * the purchase cost plus budget, so with a positive net value a larger entry lets costlier
     * routes pass.
     */
    public static final int[] LEVEL_STEPS = {14, 16, 24};

    // Smaller value in the high 32 bits, larger one in the low bits, so the key does not depend on argument order.
    public static final long orderedPairKey(int i, int i2) {
        // Example: (7, 3) and (3, 7) both give 3 << 32 | 7. Both halves keep their values only for
        // non-negative arguments.
        long high = (long) Math.min(i, i2) << 32;
        return Math.max(i, i2) | high;
    }

    /**
     * Reports whether some owner other than i has pieces within Chebyshev distance 10 of both m
     * and m1. It first gathers the from and to values of every edge, in any bucket, whose
     * isValid() is false. nearbyOwners also counts a piece with a negative history[0] when its id
     * is one of those values. An owner found near both entries returns true at once. An empty
     * owner set near either entry returns false.
     */
    public static final boolean overlaps(GameState y, int i, NameEntry m, NameEntry m1) {
        HashSet hashSet = new HashSet();
        Iterator it2 = y.industries.iterator();
        while (it2.hasNext()) {
            Iterator it3 = ((MapBucket) it2.next()).entries.iterator();
            while (it3.hasNext()) {
                Edge edge = (Edge) it3.next();
                if (!edge.isValid()) {
                    hashSet.add(Integer.valueOf(edge.from));
                    hashSet.add(Integer.valueOf(edge.to));
                }
            }
        }
        // When no owner is near the first entry, the second scan of signals is never made.
        Set ownersNearFirst = nearbyOwners(y, i, hashSet, m);
        if (ownersNearFirst.isEmpty()) {
            return false;
        }
        Iterable ownersNearSecond = nearbyOwners(y, i, hashSet, m1);
        // nearbyOwners returns a Set, so this is a plain emptiness test.
        if ((ownersNearSecond instanceof Collection) && ((Collection) ownersNearSecond).isEmpty()) {
            return false;
        }
        Iterator it4 = ownersNearSecond.iterator();
        while (it4.hasNext()) {
            if (ownersNearFirst.contains(Integer.valueOf(((Number) it4.next()).intValue()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the distinct owner ids of pieces in signals that lie within Chebyshev distance 10
     * of m, are not owned by i and are not inactive. Each piece also needs history[0] >= 0 or an
     * id contained in hashSet. Null slots in signals are skipped. Example: nearby pieces of owners
     * 4, 4 and 9 give {4, 9}.
     */
    public static final Set nearbyOwners(GameState y, int i, HashSet hashSet, NameEntry m) {
        ArrayList arrayList = y.signals;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            Piece piece = (Piece) obj;
            if (piece != null && piece.owner != i && !piece.inactive && chebyshevDistance(piece.x, piece.y, m.x, m.y) <= 10 && (piece.history[0] >= 0 || hashSet.contains(Integer.valueOf(piece.id)))) {
                arrayList2.add(obj);
            }
        }
        // Maps the kept pieces to their owners; toSet removes repeated owners.
        ArrayList arrayList3 = new ArrayList(CollectionKt.sizeOrDefault(arrayList2, 10));
        for (Object obj2 : arrayList2) {
            Piece piece = (Piece) obj2;
            arrayList3.add(Integer.valueOf(piece.owner));
        }
        return Lists.toSet(arrayList3);
    }

    // i5 packs the origin cell as x in the low 16 bits and y in the high 16 bits.
    // Packs i3 at bit 48 and i at bit 24 over i2, with bit 61 set as a tag.
    public static final long encodeKey(int i, int i2, int i3) {
        // Example: encodeKey(5, 9, 2) = 2 << 48 | 1 << 61 | 5 << 24 | 9. planRoute2 builds keys
        // with it for page pairs (page, partner, resource), active moves (fromCity, toCity,
        // resource) and fleet pairs (lower id, higher id, 0). i2 has to stay below 1 << 24 so that
        // it keeps out of i's field.
        return i2 | ((long) i3 << 48 | 0x2000000000000000L | (long) i << 24);
    }

    /**
     * Maps step i to a period through stepsPerPeriod and periodStarts. The result is true only
     * when that period is at least two periods before the period of the current step. Example: if
     * i falls in period 3, the result is true while the current step is in period 5 or later and
     * false while it is in period 4. canPostpone passes chunk.score or node.maxHeight as i.
     */
    public static final boolean hasRemainingTurns(GameState y, int i) {
        Dimensions b = y.settings;
        return ArrayHelpers.periodIndex(b.periodStarts, i / b.stepsPerPeriod) < ArrayHelpers.periodIndex(y.settings.periodStarts, y.currentStep()) - 1;
    }

    /**
     * Starts with the Chebyshev distance from (i, i2) to m. It lowers that to the distance of the
     * nearest piece found at either end (from, to) of any edge in bucket. Endpoints with no piece
     * in signals are skipped, so a bucket with no edges gives the distance to m alone. The
     * builders drop a candidate when this value exceeds 48.
     */
    public static final int minDistance(GameState y, MapBucket bucket, NameEntry m, int i, int i2) {
        int chebyshevDistance = chebyshevDistance(i, i2, m.x, m.y);
        Iterator it = bucket.entries.iterator();
        while (it.hasNext()) {
            Edge edge = (Edge) it.next();
            for (int i3 : new int[]{edge.from, edge.to}) {
                Piece piece = (Piece) Lists.getOrNull(i3, y.signals);
                if (piece != null) {
                    chebyshevDistance = Math.min(chebyshevDistance, chebyshevDistance(i, i2, piece.x, piece.y));
                }
            }
        }
        return chebyshevDistance;
    }
    /**
     * Holds the same three values as LEVEL_SIZES; HIGH_THRESHOLDS below holds the same values as
     * LEVEL_STEPS.
     */
    public static final int[] LOW_THRESHOLDS = {10, 12, 16};
    public static final int[] HIGH_THRESHOLDS = {14, 16, 24};

    /**
     * Runs one planning pass over every bucket. First it acts on the nodes of road edges. Then,
     * when the bucket's review week (bucket.size) has come, it reschedules the bucket and runs the
     * company's upkeep and build steps in a fixed order: loans, transfers, one old item, chunk and
     * station actions, release of lost edges, city routes, planMoves, connectEndpoints and the
     * build loop. Later steps read the entries, villages and stations that earlier steps change,
     * so the order matters.
     */
    public static final void planActions(GameState gameState) {
        // Throws NullPointerException at once when gameState is null.
        gameState.getClass();
        ArrayList routes = gameState.trainIndex;
        ArrayList pieces = gameState.signals;
        ArrayList companies = gameState.companies;
        ArrayList buckets = gameState.industries;
        // Iterates over a copy of industries because the actions below can add or remove buckets.
        // The contains check skips a bucket that was removed earlier in the same pass.
        for (MapBucket bucket : (List<MapBucket>) Lists.toList(buckets)) {
            if (buckets.contains(bucket)) {
                // minKey is the company's position in companies; the company id is read from the
                // ActionState.
                int companyIndex = bucket.minKey;
                ArrayList entries = bucket.entries;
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
                        // Only road edges get node actions here.
                        if (edge.isRoad) {
                            int fromIndex = edge.fromIndex;
                            // When rulesActive is true, this node step is skipped for every edge
                            // and only the upkeep below runs.
                            if (!gameState.rulesActive) {
                                // These are the company's nodes tied to this edge. With fewer than
                                // two nodes there is nothing to pair, and the edge is left alone.
                                ArrayList nodes = FocusHelper.filterItemsByOwner(gameState, company, edge);
                                if (nodes.size() >= 2) {
                                    int nodeCount = nodes.size();
                                    int nodePos = 0;
                                    while (nodePos < nodeCount) {
                                        Object item = nodes.get(nodePos);
                                        nodePos++;
                                        LayoutNodeInfo node = (LayoutNodeInfo) item;
                                        // Each active, non-hidden node gets Build2 code 7 before
                                        // the search below reads node states.
                                        if (node.active && !node.isHidden) {
                                            int nodeId = node.id;
                                            gameState.applyAction(new Build2(companyId, nodeId, 7));
                                        }
                                    }
                                    // A negative matchingCell means there is no target cell, and
                                    // the rest of this edge is skipped.
                                    int matchingCell = FocusHelper.findMatchingCell(gameState, company, edge);
                                    if (matchingCell >= 0 && !nodes.isEmpty()) {
                                        // go on only when a free node already stands on the matching cell
                                        int remainingNodes = nodes.size();
                                        int searchPos = 0;
                                        LayoutNodeInfo candidate;
                                        // Scans for the first node that is not enabled, not
                                        // hidden, has endOffset 0, and whose first item shifted
                                        // right by 6 equals matchingCell. If the scan runs off the
                                        // end, control jumps to the next edge.
                                        do {
                                            if (searchPos >= remainingNodes) {
                                                continue edgeLoop;
                                            }
                                            Object item = nodes.get(searchPos);
                                            searchPos++;
                                            candidate = (LayoutNodeInfo) item;
                                        } while (candidate.enabled || candidate.isHidden || candidate.endOffset != 0
                                                || ((Number) Lists.first(candidate.items)).intValue() >>> 6 != matchingCell);
                                        // The depot slot comes from the first linked cell of the
                                        // edge's start piece and from its route's mode. A missing
                                        // piece, linked list, first linked cell, route or depot
                                        // entry ends the work on this edge.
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
                                                        // Route modes 0 and 1 give direction key 1; every
                                                        // other mode gives 2.
                                                        Integer depotSlot = (Integer) depots.get(FocusHelper.encodeDirectionKey(firstCell,
                                                                routeMode != 0 && routeMode != 1 ? 2 : 1, 0));
                                                        if (depotSlot != null) {
                                                            int slotValue = depotSlot;
                                                            int otherCount = nodes.size();
                                                            int otherPos = 0;
                                                            // Each node that is not enabled, is hidden, lists
                                                            // slotValue in slotIndices and does not stand on
                                                            // matchingCell gets a path (Build2 code 1). It then
                                                            // gets code 7 when it is pending and active, and
                                                            // code 2 otherwise.
                                                            while (otherPos < otherCount) {
                                                                Object item = nodes.get(otherPos);
                                                                otherPos++;
                                                                LayoutNodeInfo other = (LayoutNodeInfo) item;
                                                                boolean enabled = other.enabled;
                                                                int otherId = other.id;
                                                                ArrayList history = other.history;
                                                                if (!enabled && other.isHidden && Bits.contains(other.slotIndices, slotValue)
                                                                        && ((Number) Lists.first(other.items)).intValue() >>> 6 != matchingCell) {
                                                                    Object head = history.get(0);
                                                                    head.getClass();
                                                                    // History entries carry a cell in their low 16 bits.
                                                                    // In the swap branch only the first two entries are
                                                                    // used, so the path has length two even for a longer
                                                                    // history, and the history needs at least two
                                                                    // entries.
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
                                                                        // Otherwise the whole history is sent unchanged as
                                                                        // the path.
                                                                        path = Lists.toIntArray(history);
                                                                    }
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
                // bucket.size holds the week at which the bucket is next reviewed. Once that week
                // is reached it moves 20 weeks ahead in mode 2 and 30 weeks ahead otherwise, so
                // the upkeep below runs at most once per interval. Example: current week 100 in
                // mode 1 sets the next review to 130.
                if (gameState.currentWeek() >= bucket.size) {
                    bucket.size = gameState.currentWeek() + (gameState.settings.mode == 2 ? 20 : 30);
                    // The company is looked up again here; the review week has already moved even
                    // when no company is found.
                    ActionState owner = (ActionState) Lists.getOrNull(bucket.minKey, companies);
                    if (owner != null) {
                        int ownerId = owner.id;
                        // Borrows while the balance is negative and the reserve is below
                        // computeTimeStep. The loop relies on each Loan(true) raising the balance
                        // or the reserve.
                        while (owner.balance < 0L && owner.reserve < TimeAndWeightUtils.computeTimeStep(gameState)) {
                            gameState.applyAction(new Loan(ownerId, true));
                        }
                        boolean validTarget = isValidTarget(owner, gameState);
                        ArrayList stations = gameState.stations;
                        ArrayList villages = gameState.villages;
                        // A company that is not a valid target keeps an extra three times
                        // scaleByG(10000) before it repays. Example: with S = scaleByG(10000), it
                        // repays only while the balance is above 4S.
                        long margin = validTarget ? 0L : TimeAndWeightUtils.scaleByG(gameState, 10000L) * 3L;
                        // Repays while there is a reserve and the balance stays above the
                        // threshold. The loop stops early when a repayment leaves the reserve
                        // unchanged, so a refused Loan(false) cannot repeat without end.
                        while (owner.reserve > 0L && owner.balance > TimeAndWeightUtils.scaleByG(gameState, 10000L) + margin) {
                            long reserveBefore = owner.reserve;
                            gameState.applyAction(new Loan(ownerId, false));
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
                            // Sends a Transfer to each other company that isReadyToRecompile. This
                            // happens only when this owner's total weight is at least three times
                            // that company's clamped time and reserveTime can set aside twice that
                            // time. reserveTime may take loans while doing so.
                            if (other.id != ownerId && AppUtils.isReadyToRecompile(other, gameState)) {
                                long clampedTime = AppUtils.clampedTime(other, gameState);
                                if (SharedUtils.computeTotalWeight(owner, gameState) >= clampedTime * 3L
                                        && reserveTime(gameState, owner, clampedTime * 2L)) {
                                    int otherId = other.id;
                                    gameState.applyAction(new Transfer(ownerId, otherId));
                                }
                            }
                        }
                        // A frozen company skips everything below, including the build loop.
                        if (!owner.frozen) {
                            // stalled and limit are rewritten on every review; limit is twice
                            // scaleByG(10000).
                            owner.stalled = !isValidTarget(owner, gameState);
                            owner.limit = TimeAndWeightUtils.scaleByG(gameState, 10000L) * 2L;
                            if (isValidTarget(owner, gameState)) {
                                // Old chunks are villages of this owner with cursor 0, not active,
                                // not paused, and with a score at least 365 below currentWeek().
                                // The copy list that follows holds the same elements.
                                ArrayList oldChunks = new ArrayList<>();
                                int villageCount = villages.size();
                                int villagePos = 0;
                                while (villagePos < villageCount) {
                                    Object item = villages.get(villagePos);
                                    villagePos++;
                                    ChunkState chunk = (ChunkState) item;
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
                                // Old nodes are stations of this owner with minHeight 0, neither
                                // enabled nor hidden, and with maxHeight at least 365 below
                                // currentWeek().
                                ArrayList oldNodes = new ArrayList<>();
                                int stationCount = stations.size();
                                int stationPos = 0;
                                while (stationPos < stationCount) {
                                    Object item = stations.get(stationPos);
                                    stationPos++;
                                    LayoutNodeInfo node = (LayoutNodeInfo) item;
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
                                // Picks the old chunk with the smallest timestamp + deadline. Only
                                // a strictly smaller cost replaces the current pick, so on a tie
                                // the earlier chunk in villages wins.
                                Iterator chunkIterator = chunkCopies.iterator();
                                Object cheapestChunkItem;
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
                                // Picks the old node the same way, by the smallest timeOffset +
                                // totalTime, with ties going to the earlier station.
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
                                // Acts on one old item per review. The node is chosen when there
                                // is no chunk or when its cost is strictly lower; otherwise the
                                // chunk is chosen. Example: node cost -50 against chunk cost -40
                                // picks the node, and equal costs pick the chunk.
                                if (cheapestNode != null && (cheapestChunk == null
                                        || cheapestNode.timeOffset + cheapestNode.totalTime < cheapestChunk.timestamp + cheapestChunk.deadline)) {
                                    int nodeId = cheapestNode.id;
                                    gameState.applyAction(new Build2(ownerId, nodeId, 2));
                                } else if (cheapestChunk != null) {
                                    int chunkId = cheapestChunk.id;
                                    gameState.applyAction(new Expedition(ownerId, chunkId, 2));
                                }
                            }
                            // Chunk pass over this owner's villages with cursor <= 0. An active
                            // chunk that is not ready gets Expedition code 4. An inactive chunk
                            // that is unpaused or dirty gets code 2 when canPostpone agrees for
                            // its score, timestamp and deadline.
                            Iterator villageIterator = villages.iterator();
                            villageIterator.getClass();
                            while (villageIterator.hasNext()) {
                                ChunkState chunk = (ChunkState) villageIterator.next();
                                if (chunk != null) {
                                    int chunkId = chunk.id;
                                    if (chunk.slot == ownerId && chunk.cursor <= 0) {
                                        boolean active = chunk.active;
                                        if (active && !chunk.ready) {
                                            gameState.applyAction(new Expedition(ownerId, chunkId, 4));
                                            continue;
                                        }
                                        if (!active && (!chunk.paused || chunk.dirty)
                                                && canPostpone(gameState, chunk.score, chunk.timestamp, chunk.deadline)) {
                                            // A paused chunk can only reach this point when it is
                                            // dirty, and it receives code 2 twice.
                                            if (chunk.paused) {
                                                gameState.applyAction(new Expedition(ownerId, chunkId, 2));
                                            }
                                            gameState.applyAction(new Expedition(ownerId, chunkId, 2));
                                        }
                                    }
                                }
                            }
                            // Station pass over this owner's stations with minHeight <= 0. An
                            // enabled station that is not visible gets Build2 code 4 when due and
                            // code 0 otherwise. A station that is neither enabled nor hidden gets
                            // code 2 when canPostpone agrees. due is also true whenever the owner
                            // is a valid target.
                            Iterator stationIterator = stations.iterator();
                            stationIterator.getClass();
                            while (stationIterator.hasNext()) {
                                LayoutNodeInfo node = (LayoutNodeInfo) stationIterator.next();
                                if (node != null) {
                                    int nodeId = node.id;
                                    if (node.state == ownerId && node.minHeight <= 0) {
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
                                if (entry.isRoad) {
                                    candidates = stations;
                                } else {
                                    candidates = villages;
                                }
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
                                entries.remove(lost);
                                // Stamps the edge's key in bucket.index, so isRecentlyUsed on that
                                // key reports true for the next 1825 weeks.
                                long key = edgeKey(lost);
                                int nodeIndex = lost.nodeIndex;
                                boolean road = lost.isRoad;
                                int toIndex = lost.toIndex;
                                int fromIndex = lost.fromIndex;
                                markUsedNow(gameState, bucket, key);
                                // For a road whose two end pieces still exist and whose path
                                // findPathToTarget can rebuild, the cells to free are gathered
                                // into one set. The set holds the path cells, the linked cells of
                                // either piece that hasSingleLayer accepts, and the related cells
                                // this owner holds. A LinkedHashSet keeps the path order and drops
                                // duplicates.
                                if (road) {
                                    Piece fromPiece = (Piece) Lists.getOrNull(fromIndex, pieces);
                                    if (fromPiece != null) {
                                        Piece toPiece = (Piece) Lists.getOrNull(toIndex, pieces);
                                        if (toPiece != null) {
                                            HashSet relatedCells = FocusHelper.collectRelatedCells(gameState, owner, lost);
                                            ArrayList path = FocusHelper.findPathToTarget(gameState, owner, lost, relatedCells);
                                            if (path != null) {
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
                                                    // A cell bound in pendingRoutes is kept when any
                                                    // bucket whose minKey equals ownerId still has a
                                                    // road edge starting or ending at the bound route
                                                    // cell. A cell with no binding is released at once.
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
                                                    // Turns the board index back into a column and row
                                                    // for ShiftAction. Example: width 64 and cell 200
                                                    // give column 8 and row 3.
                                                    int column = cellKey.intValue() % gameState.settings.width;
                                                    int row = cellKey.intValue() / gameState.settings.width;
                                                    FocusHelper.handleTap(gameState, owner, new ShiftAction(ownerId, column, row));
                                                }
                                            }
                                        }
                                    }
                                }
                                // For each end piece of the lost edge, adjacentIds are released
                                // when no remaining non-road edge touches the piece, and linkedIds
                                // are released when no remaining road edge does. Example: if only
                                // a road edge still touches the piece, its adjacentIds are
                                // released and its linkedIds are kept.
                                for (Number endpoint : (List<Number>) CollectionUtils.listOf(new Integer[]{fromIndex, toIndex})) {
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
                                // After a road is lost, every remaining complete edge whose
                                // toIndex is one of the road's ends is checked. That edge's
                                // unpaused chunks of this owner that pass matchesEndpoints are
                                // sent Expedition code 2.
                                if (road) {
                                    Iterator remaining = entries.iterator();
                                    remaining.getClass();
                                    while (remaining.hasNext()) {
                                        Object value = remaining.next();
                                        value.getClass();
                                        Edge other = (Edge) value;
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
                                // The route cell is released only when no remaining entry shares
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
                            // City routes are tried only outside mode 0. In those modes the
                            // nextInt(3) draw is taken on every review of a non-frozen company,
                            // whatever it returns, so it moves the seeded sequence.
                            Dimensions settings = gameState.settings;
                            ArrayList cities = gameState.cities;
                            int mode = settings.mode;
                            cityPlanning:
                            {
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
                                    // Mode 2 first looks for a city near both a piece of owner 0
                                    // and an own piece, and tries role 6 there. Failing that, it
                                    // looks for a city near an owner-0 piece with waiting items
                                    // but no own piece with waiting items, and tries role 3. A
                                    // success in either pass ends city planning for this review.
                                    if (mode == 2) {
                                        // two passes over the cities before falling back to the bucket's own city
                                        Iterator cityIterator = cities.iterator();
                                        cityIterator.getClass();
                                        while (cityIterator.hasNext()) {
                                            Object value = cityIterator.next();
                                            value.getClass();
                                            NameEntry city = (NameEntry) value;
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
                                    // Next comes the bucket's own city (maxKey) with role 4. The
                                    // fallback below runs only when that city is missing or
                                    // tryPlaceRoute refuses it.
                                    NameEntry home = (NameEntry) Lists.getOrNull(bucket.maxKey, cities);
                                    if (home == null || !tryPlaceRoute(gameState, owner, home, 4)) {
                                        int reach;
                                        if (mode == 2) {
                                            reach = 1;
                                        } else {
                                            reach = 0;
                                        }
                                        // The fallback target is the first own, non-fixed piece
                                        // with timestamps[0] >= 0 and levels[0] below 110. The
                                        // city nearest to it, with ties going to the earlier city,
                                        // gets a route when it lies within
                                        // LayoutStyles.shortDurations[reach]. reach is 1 in mode 2
                                        // and 0 otherwise, and it is also the role passed on.
                                        Piece target = null;
                                        int copyCount = pieceCopies.size();
                                        int copyPos = 0;
                                        while (copyPos < copyCount) {
                                            Piece piece = (Piece) pieceCopies.get(copyPos);
                                            copyPos++;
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
                            // planMoves runs for every remaining entry, including edges that were
                            // touched above.
                            Iterator moveIterator = entries.iterator();
                            moveIterator.getClass();
                            while (moveIterator.hasNext()) {
                                Object value = moveIterator.next();
                                value.getClass();
                                planMoves(gameState, owner, (Edge) value);
                            }
                            // connectEndpoints can add edges to entries, so it runs over a copy;
                            // edges it adds are not visited in this pass.
                            for (Edge pendingEdge : (List<Edge>) Lists.toList(entries)) {
                                if (pendingEdge.isRoad && !pendingEdge.isBlocked()) {
                                    connectEndpoints(gameState, bucket, owner, pendingEdge);
                                }
                            }
                            // Mode 2 allows two successful builds per review when balance minus
                            // reserve exceeds computeTimeStep; every other case allows one.
                            int rounds = gameState.settings.mode == 2
                                    && owner.balance - owner.reserve > TimeAndWeightUtils.computeTimeStep(gameState) ? 2 : 1;
                            int built = 0;
                            buildLoop:
                            while (built < rounds) {
                                // openCount counts edges that are not complete. It is recounted
                                // every round, so an edge built in the previous round counts
                                // against the cap.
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
                                        if (!((Edge) value).isComplete() && ++openCount < 0) {
                                            ArrayUtilsKt.throwOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                // years is currentWeek() / 365. affordable is the spendable
                                // balance in computeTimeStep units, clamped to 0..8 as clamped.
                                int years = gameState.currentWeek() / 365;
                                int affordable = (int) ((owner.balance - owner.reserve) / TimeAndWeightUtils.computeTimeStep(gameState));
                                int cap = 8;
                                int clamped = IntRangeFactory.clamp(affordable, 0, 8);
                                // Cap per mode. Mode 0: clamped / 2 + years / 3 + 1, at most 5.
                                // Mode 2: years + 2 + clamped, at most 14. Other modes: years / 2
                                // + 1 + clamped, and when that exceeds 8 the cap stays 8. Example:
                                // mode 1 with years 6 and clamped 3 gives 7; mode 0 with years 7
                                // and clamped 8 gives 7, cut to 5.
                                int currentMode = gameState.settings.mode;
                                // the number of open edges allowed grows with the years played and the money at hand
                                if (currentMode != 0) {
                                    if (currentMode != 2) {
                                        int limit = years / 2 + 1 + clamped;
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
                                // holds a reserve, already has edges and estimateAnnualValue gives zero
                                // or less.
                                if (openCount >= cap || owner.reserve > 0L && !entries.isEmpty() && BoardSearchRest.estimateAnnualValue(owner, gameState) <= 0L) {
                                    break;
                                }
                                // The pattern row is chosen by mode, and the starting position
                                // within it by openCount.
                                int patternIndex = IntRangeFactory.clamp(gameState.settings.mode, 0, 2);
                                int[] pattern = (int[]) BoardSearch.PATTERNS.get(patternIndex);
                                int length = pattern.length;
                                int step = 0;
                                while (true) {
                                    if (step >= length) {
                                        break buildLoop;
                                    }
                                    // Each step tries one builder. POOR ends the whole build loop.
                                    // BUILT counts a build and starts a new round with a fresh
                                    // openCount. CANT moves on to the next kind, and when every
                                    // kind in the row has returned CANT the build loop ends.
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

    /**
     * Searches from board index a to b along existing connections. A step in direction dir needs
     * bit dir in the current cell's connectionMask and bit dir ^ 1 in the neighbour's, so both
     * cells must point at each other. Cells listed in pendingTunnels are entered only when they
     * are b. The search returns false once 20000 cells have been seen, so a far target on a large
     * network can be reported unreachable.
     */
    public static final boolean isReachable(int a, int b, GameState gs) {
        if (a == b) return true;
        HashSet seen = new HashSet();
        CallbackStack stack = new CallbackStack();
        stack.add(Integer.valueOf(a));
        seen.add(a);
        while (!stack.isEmpty() && seen.size() < 20000) {
            int current = ((Number) stack.removeFirst()).intValue();
            int mask = IntRangeFactory.connectionMask(gs, current);
            for (int dir = 0; dir < 4; dir++) {
                if ((1 << dir & mask) != 0) {
                    // Direction 0 moves x by -1 and 1 by +1; 2 moves y by -1 and 3 by +1. Division
                    // and remainder by width recover x and y from the index.
                    int nx = current % gs.settings.width + (dir == 0 ? -1 : (dir == 1 ? 1 : 0));
                    int ny = current / gs.settings.width + (dir == 2 ? -1 : (dir == 3 ? 1 : 0));
                    if (gs.inBounds(nx, ny)) {
                        int tx = gs.indexOf(nx, ny);
                        // The neighbour must connect back through the opposite side and must not
                        // have been seen already.
                        if ((IntRangeFactory.connectionMask(gs, tx) & 1 << (dir ^ 1)) != 0
                                && !seen.contains(tx) && (!gs.pendingTunnels.containsKey(tx) || tx == b)) {
                            // b is tested when it is discovered rather than when it is taken out,
                            // so the search ends one step earlier.
                            if (tx == b) return true;
                            seen.add(tx);
                            stack.add(Integer.valueOf(tx));
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Lists the board indices in the 9 x 9 square centred on sig whose connectionMask is nonzero
     * and whose cornerTimes entry equals sig.id; cells off the board are skipped. findBestBuild
     * uses the result as the start and goal sets of findPath around each city.
     */
    public static final ArrayList collectNearby(GameState gs, SignalRecord sig) {
        ArrayList out = new ArrayList();
        for (int ty = sig.y - 4; ty <= sig.y + 4; ty++) {
            for (int tx = sig.x - 4; tx <= sig.x + 4; tx++) {

                if (gs.inBounds(tx, ty) && IntRangeFactory.connectionMask(gs, gs.indexOf(tx, ty)) != 0 && gs.cornerTimes[gs.indexOf(tx, ty)] == sig.id)
                    out.add(Integer.valueOf(gs.indexOf(tx, ty)));
            }
        }
        return out;
    }

    /**
     * Twice the Manhattan distance from the cell to (targetX, targetY). Example: with width 100,
     * cell 205 is (5, 2), and to target (8, 6) the cost is 2 * (3 + 4) = 14. findPath uses it as
     * its heuristic. Every step there costs at least 2, because evaluateCell returns 2 or 8 and
     * above, so the heuristic never exceeds the remaining cost.
     */
    public static final int distanceCost(int targetX, int targetY, int cellId, GameState gs) {
        return 2 * (Math.abs(cellId % gs.settings.width - targetX) + Math.abs(cellId / gs.settings.width - targetY));
    }

    /**
     * Estimates whether a route pays for itself, and returns true at once when amount <= 0.
     * Otherwise it turns the path span, the region's capacity and speed, and cargoId into a
     * delivery figure and a trip count. It subtracts running and upkeep costs, multiplies by
     * amount, and requires the result to reach purchaseCost times the trip count plus budget.
     * startCell indexes UPKEEP_RATES; callers pass the chosen level there.
     */
    public static final boolean canAfford(GameState gs, Region3 region, int regionId, int cargoId, int[] cells, int startCell, long budget, int amount) {
        if (amount > 0) {
            int firstCell = Bits.first(cells);
            int lastCell = Bits.last(cells);
            // cells hold packed x | y << 16 values. pathLen is the Manhattan distance between the
            // first and last cell, not the number of cells.
            int spanX = Math.abs((firstCell & 0xffff) - (0xffff & lastCell));
            int pathLen = Math.abs((firstCell >>> 16) - (lastCell >>> 16)) + spanX;
            int fleetScale = region.capacity;
            int speed = region.speed;
            // Example: 20 cells and capacity 4 give legTurns 20 * 252 / 20 + 2 = 254. Then 365 /
            // 508 is 0, so turnBudget is raised to 1.
            int legTurns = cells.length * 252 / ((fleetScale < 1 ? 1 : fleetScale) * 5) + 2;
            int turnBudget = 365 / (legTurns * 2);
            if (turnBudget < 1) turnBudget = 1;
            int dailyUsage = cargoId * 12;
            int dailySteps = turnBudget * speed;
            // maxDelay is dailyUsage / dailySteps rounded up, clamped to 2..6. Continuing the
            // example with cargoId 5 and speed 10: dailyUsage is 60, dailySteps is 10, maxDelay is
            // 6, and freeCapacity is min(60, 60) = 60.
            int maxDelay = IntRangeFactory.clamp((dailySteps + dailyUsage - 1) / (dailySteps < 1 ? 1 : dailySteps), 2, 6);
            int freeCapacity = Math.min(turnBudget * maxDelay * speed, dailyUsage);
            // Region 0 gets no speed bonus. The distance penalty is CARGO_WEIGHTS times pathLen
            // plus CARGO_OFFSETS, and a negative result counts as 0.
            int maxTurns = legTurns + (regionId == 0 ? 0 : speed * 15 / (cargoId < 1 ? 1 : cargoId))
                    - CargoData.CARGO_WEIGHTS[regionId] * pathLen - CargoData.CARGO_OFFSETS[regionId];
            int serviceRatio = maxTurns < 0 ? 0 : maxTurns;
            // riskPercent falls by CARGO_DURATIONS for each remaining turn but never drops below
            // 33.
            int riskPercent = 100 - serviceRatio * CargoData.CARGO_DURATIONS[regionId];
            if (riskPercent < 33) riskPercent = 33;
            // Region 0 doubles the gross value.
            int unitPenalty = regionId != 0 ? 1 : 2;
            long grossValue = ComposeUtils.scaleByH(gs, (long) freeCapacity * pathLen * CargoData.CARGO_SIZES[regionId] * riskPercent / 10000L) * unitPenalty;

            // Each path cell with zero occupancy adds UPKEEP_RATES[startCell]. A fixed 100 is
            // added on top, and the sum is scaled by 365 / 1000, so an all-occupied path still
            // pays the fixed part.
            int emptySlots = 0;
            for (int c : cells) {
                if (gs.occupancy[cellAt(gs, c)] == 0) emptySlots++;
            }
            long scaledWeight = ComposeUtils.scaleByG(gs, ((long) emptySlots * ProfileUtils.UPKEEP_RATES[startCell] + 100L) * 365L / 1000L);
            long baseCost = ComposeUtils.scaleByG(gs, region.runningCost);
            // maxDelay also serves as the trip count for both running cost and purchase cost.
            long trips = maxDelay;
            // Rejects when (gross - running * trips - upkeep) * amount is below purchase * trips +
            // budget; equality passes.
            if ((grossValue - baseCost * trips - scaledWeight) * amount < ComposeUtils.scaleByG(gs, region.purchaseCost) * trips + budget) {
                return false;
            }
        }
        return true;
    }

    /**
     * Cuts a packed point list into straight Segments, one for each run between changes of
     * direction. A corner point ends one segment and starts the next. Example: (0,0), (1,0),
     * (2,0), (2,1) give (0,0)-(2,0) and (2,0)-(2,1). Fewer than two points give an empty list.
     * fromRoute and toRoute become the first and sixth Segment arguments; callers pass the actor
     * id and the chosen level.
     */
    public static final ArrayList buildSegments(int fromRoute, int toRoute, int[] pts) {
        ArrayList segs = new ArrayList();
        int segStart = 0;
        for (int i = 1; i < pts.length; i++) {
            // The last point closes the current run; only earlier points look ahead to pts[i + 1].
            boolean turn = i == pts.length - 1 || directionBetween(pts[i - 1], pts[i]) != directionBetween(pts[i], pts[i + 1]);
            if (turn) {
                segs.add(new Segment(fromRoute,
                        pts[segStart] & 0xffff, pts[segStart] >>> 16,
                        pts[i] & 0xffff, pts[i] >>> 16,
                        toRoute, false, false));
                segStart = i;
            }
        }
        return segs;
    }

    /**
     * Reads the piece indexes that portIndex lists for anchor.id and returns true at the first
     * piece that exists, has an owner other than cellId, and has amounts[destTt] >= 0. In mode 2,
     * pieces whose owner node is active are skipped as well. An anchor with no portIndex entry
     * gives false. planRoute drops a supply slot when this is true.
     */
    public static final boolean hasReachableTarget(GameState gs, Anchor anchor, int destTt, int cellId) {
        boolean allowPartial = gs.settings.mode == 2;
        List entries = (List) gs.portIndex.get(anchor.id);
        if (entries == null) entries = EmptyLists.EMPTY;
        for (Object item : entries) {
            Piece pt = (Piece) Lists.getOrNull(((Number) item).intValue(), gs.signals);
            if (pt == null) continue;
            int owner = pt.owner;
            if (owner == cellId || allowPartial && AppUtils.isNodeActive(gs, owner)) continue;
            if (pt.amounts[destTt] < 0L) continue;
            return true;
        }
        return false;
    }

    /**
     * True only when the actor's node is not active, its balance is positive, sumSelected over its
     * history is negative, and estimateAnnualValue is negative. planActions reads it for the
     * repayment margin, the stalled flag, the old-item step and the station due test.
     */
    public static final boolean isValidTarget(ActionState actor, GameState gs) {
        return !AppUtils.isNodeActive(gs, actor.id) && actor.balance > 0L
                && BoardSearch.sumSelected(actor.history) < 0L && BoardSearchRest.estimateAnnualValue(actor, gs) < 0L;
    }

    /**
     * Adds count new companies. Each gets an ActionState in companies and a MapBucket in
     * industries keyed by its new index and its start city. Start cities come from cities sorted
     * by a ScoreOrder comparator, skipping any city within Chebyshev distance 20 of one already
     * chosen. Returns at once when count <= 0 or there are no cities.
     */
    public static final void spawnUnits(GameState gs, int count) {
        ArrayList comps = gs.companies;
        ArrayList cities = gs.cities;
        if (count <= 0 || cities.isEmpty()) return;

        ArrayList spawnCities = new ArrayList();
        ScoreOrder order = new ScoreOrder((byte) 28);
        for (SignalRecord c : (List<SignalRecord>) Lists.sortedWith(cities, new SortComparator2(order, (byte) 23))) {
            // The scan stops once count cities have been chosen.
            if (spawnCities.size() >= count) break;
            boolean tooClose = false;
            for (Object o : spawnCities) {
                SignalRecord s = (SignalRecord) o;
                if (Math.max(Math.abs(s.x - c.x), Math.abs(s.y - c.y)) < 20) {
                    tooClose = true;
                    break;
                }
            }
            if (!tooClose) spawnCities.add(c);
        }

        int idx = 0;
        // When too few cities are far enough apart, padding cycles through cities in list order,
        // so one city can start several companies. Example: count 3 with two chosen cities adds
        // cities.get(0) as the third.
        while (spawnCities.size() < count) {
            spawnCities.add(cities.get(idx % cities.size()));
            idx++;
        }

        int ci = 0;
        for (Object item : spawnCities) {
            SignalRecord city = (SignalRecord) item;
            // compId is the index the new company gets in companies, read before the add.
            int compId = comps.size();
            // One seededRandom draw is made for each company before its name is built, so later
            // draws depend on count.
            int langId = gs.seededRandom.nextInt(3);
            List nameParts = CompanyNameGenerator.NAME_PARTS;
            int cy = city.y;
            int cx = city.x;
            SignalRecord nameCity;
            // When isCityUsed reports the start city for this id, another unused city supplies the
            // name. If every city is used, the start city is kept.
            if (CompanyNameGenerator.isCityUsed(gs, city, compId)) {
                ArrayList unused = new ArrayList();
                for (int j = 0; j < cities.size(); j++) {
                    Object o = cities.get(j);
                    if (!CompanyNameGenerator.isCityUsed(gs, (SignalRecord) o, compId)) {
                        unused.add(o);
                    }
                }
                // nearest unused city, ties go to the lower id
                Iterator candidates = unused.iterator();
                Object best;
                if (!candidates.hasNext()) {
                    best = null;
                } else {
                    best = candidates.next();
                    while (candidates.hasNext()) {
                        Object next = candidates.next();
                        SignalRecord bestCity = (SignalRecord) best;
                        Integer bestDist = Math.max(Math.abs(bestCity.x - cx), Math.abs(bestCity.y - cy));
                        SignalRecord nextCity = (SignalRecord) next;
                        int cmp = Comparisons.compareValues(bestDist, Math.max(Math.abs(nextCity.x - cx), Math.abs(nextCity.y - cy)));
                        if (cmp == 0) {
                            cmp = Comparisons.compareValues(bestCity.id, nextCity.id);
                        }
                        if (cmp > 0) {
                            best = next;
                        }
                    }
                }
                nameCity = (SignalRecord) best;
                if (nameCity == null) {
                    nameCity = city;
                }
            } else {
                nameCity = city;
            }
            // The name is built from the drawn langId, the new id and the naming city.
            String name = CompanyNameGenerator.generateName(langId, compId, nameCity, gs);

            // starting bond interpolated from the year table
            int year = gs.settings.startYear;
            // BOND_TABLE and TURN_TABLE need at least 12 matching entries. A year at or below the
            // first table year takes bonds[0], and a year past the twelfth takes bonds[11]. Any
            // other year is interpolated between its two neighbours. Example: if neighbouring rows
            // were 10 -> 100000 and 20 -> 200000, year 15 would give 150000.
            long[] bonds = Constants3.BOND_TABLE;
            int[] years = Constants3.TURN_TABLE;
            long bond;
            if (year > Bits.first(years)) {
                int step = 1;
                while (true) {
                    if (step >= 12) {
                        bond = bonds[11];
                        break;
                    }
                    int hiYear = years[step];
                    if (year <= hiYear) {
                        int lo = step - 1;
                        int loYear = years[lo];
                        long loBond = bonds[lo];
                        bond = (bonds[step] - loBond) * (year - loYear) / (hiYear - loYear) + loBond;
                        break;
                    }
                    step++;
                }
            } else {
                bond = bonds[0];
            }
            // Rounds a non-negative bond down to a multiple of 1000; for example 150999 becomes
            // 150000.
            long ubond = bond / 1000L * 1000L;
            // The company is initialised and added to companies before its bucket joins
            // industries.
            ActionState dr = new ActionState(compId, ubond, name);
            Behaviors.initialize(dr, gs);
            comps.add(dr);
            ArrayList industries = gs.industries;
            MapBucket bucket = new MapBucket(compId, city.id);
            // Start turns are staggered nine apart, beginning three turns ahead. Example: with
            // currentTurn 100, the third new company (ci 2) starts at 121.
            bucket.startTurn = ci * 9 + (gs.currentTurn() + 3);
            industries.add(bucket);
            ci++;
        }
    }

    /**
     * Returns the cost of laying track into cell t when entering in direction nd, or null when the
     * cell cannot be used. Any block, corner weight or cell cost rules the cell out, and so does
     * an entry in the pending, signal, tram, blocked, tunnel-code or reserved collections. A cell
     * that already carries connections or links costs 2. An empty cell costs 8 to 15. findPath
     * adds these costs step by step.
     */
    public static final Integer evaluateCell(int t, int nd, GameState gs) {
        int x = t % gs.settings.width, y = t / gs.settings.width;
        if (gs.isBlocked(x, y) || gs.cornerWeights[t] != 0 || gs.cellCosts[t] != 0
                || gs.pendingRoutes.containsKey(t) || gs.pendingTunnels.containsKey(t)
                || gs.signalIndex.containsKey(t) || gs.tramIndex.containsKey(t)
                || gs.blockedCells.contains(t) || gs.tunnelCodes.containsKey(t)
                || gs.reservedCells.contains(t)) return null;

        boolean okX = gs.isBuildable(x, y);
        int flags = IntRangeFactory.connectionMask(gs, t);
        boolean hasFlags = gs.cellFlags[t] != 0;
        // A flagged cell is usable only when it already has connections and nd passes
        // hasNoBlockingFlags.
        if (hasFlags) {

            if ((flags != 0) && hasNoBlockingFlags(t, nd, gs)) return 2;
            return null;
        } else {

            // A linked cell costs 2 when nd is not blocked there.
            if (gs.tileLinks.containsKey(t)) {
                if (!hasNoBlockingFlags(t, nd, gs)) return null;
                return 2;
            }
            int base;
            // Existing connections on a buildable cell cost 2 whatever their flags; on an
            // unbuildable cell, nd must pass hasNoBlockingFlags.
            if (flags != 0) {

                if (!okX && !hasNoBlockingFlags(t, nd, gs)) return null;
                return 2;
            } else {

                // Example: an empty buildable cell with cellKinds 6 costs 8 + (6 & 3) = 10; the
                // same cell unbuildable costs 14.
                base = (okX ? 0 : 4) + 8;
                int defaultKind = CellKindTable.DEFAULT;
                return base + (gs.cellKinds[t] & 3);
            }
        }
    }

    /**
     * Applies a placement that findPlacement found: first the connecting Segment when there is
     * one, then a RoadStopId on the cell. Returns the cell only when tileLinks contains it after
     * these actions; on null, planRoute turns to findConnection.
     */
    public static final Integer takeSlot(GameState gs, ActionState actor, GradientColor gc) {
        Segment seg = (Segment) gc.second;
        int cell = gc.first;
        if (seg != null) gs.applyAction(seg);
        gs.applyAction(new RoadStopId(actor.id, cell % gs.settings.width, cell / gs.settings.width));
        if (gs.tileLinks.containsKey(cell)) return cell;
        return null;
    }

    /**
     * Searches the rectangle startX..endX by startY..endY for cells that hold a straight piece
     * (mask 3 or 12, with cStatus overriding the board). A cell must carry no flags, links or
     * pending tunnels, be buildable, lie outside another actor's zone, be unclaimed, and be more
     * than one cell from ignoreCell. The cells that remain are sorted with a ProbeRule comparator
     * around centralCell, and the first six are tried with validator. The first that passes is
     * returned; otherwise the result is null. centralCell is packed x | y << 16.
     */
    public static final Integer findBestCandidate(GameState gs, ActionState actor, int startX, int startY, int endX, int endY, int centralCell, HashMap cStatus, Predicate1 validator, int ignoreCell) {
        int targetX = centralCell & 0xffff, targetY = centralCell >>> 16;
        ArrayList avail = new ArrayList();
        for (int ty = startY; ty <= endY; ty++) {
            for (int tx = startX; tx <= endX; tx++) {
                if (!gs.inBounds(tx, ty)) continue;
                int t = gs.indexOf(tx, ty);
                Integer val = (Integer) cStatus.get(t);
                int mask;
                if (val != null) {
                    mask = val;
                } else {
                    mask = IntRangeFactory.connectionMask(gs, t);
                }
                if (mask != 3 && mask != 12) continue;
                if (gs.cellFlags[t] != 0) continue;
                if (gs.tileLinks.containsKey(t) || gs.pendingTunnels.containsKey(t)) continue;
                if (!gs.isBuildable(tx, ty)) continue;
                byte cellOwner = gs.cellZones[t];
                // The zone test uses the board mask rather than the overlay, so a cell planned
                // only in cStatus is not checked against cellZones.
                if (IntRangeFactory.connectionMask(gs, t) != 0 && cellOwner >= 0
                        && cellOwner != actor.id) continue;

                // Keeps the second stop from touching the first: cells within Chebyshev distance 1
                // of ignoreCell are skipped, and -1 turns this check off.
                if (ignoreCell >= 0 && BoardSearch.chebyshevDistance(tx, ty,
                        ignoreCell % gs.settings.width, ignoreCell / gs.settings.width) <= 1) continue;
                if (Collections2.isClaimed(gs, actor, tx, ty)) continue;
                avail.add(Integer.valueOf(t));
            }
        }
        ProbeRule rule = new ProbeRule(gs, targetX, targetY, (byte) 3);
        SortUtils.sortWith(avail, new SortComparator2(rule, (byte) 24));
        for (Object cand : CollectionUtils.take(avail, 6)) {
            if ((Boolean) validator.invoke(((Number) cand).intValue())) return (Integer) cand;
        }
        return null;
    }

    /**
     * Finds a stop cell for one end of the path near anchor. It first asks findBestCandidate
     * within the box from anchor.x - 3 to anchor.x + footprint width + 2, and the same in y.
     * Failing that, it walks the first eight path points from the chosen end and looks two cells
     * out in each direction for fresh ground. The near cell becomes the stop, and a short Segment
     * from the path point to the far cell is returned to be laid first.
     */
    public static final GradientColor findPlacement(GameState gs, ActionState actor, Anchor anchor, int[] cells, boolean fromFirst, HashMap cStatus, Predicate1 validator, int ignoreCell) {
        SeasonInfo palns = (SeasonInfo) gs.scalingFactors.entries
                .get(anchor.type);
        int oriDir = anchor.rotation;
        int startX = anchor.x - 3, startY = anchor.y - 3;
        int endX = Geometry.footprintWidth(palns, oriDir) + anchor.x + 2;
        int endY = Geometry.footprintHeight(palns, oriDir) + anchor.y + 2;
        // The direct search aims at the first path cell for the start end and at the last path
        // cell for the far end.
        int centralCell = fromFirst ? Bits.first(cells) : Bits.last(cells);
        Number directFound = findBestCandidate(gs, actor, startX, startY, endX, endY, centralCell, cStatus, validator, ignoreCell);
        if (directFound != null) {
            int cell = directFound.intValue();
            return new GradientColor(cell, (Segment) null);
        }
        BaseSequence order;
        // Walks the path points from that same end, moving away from it.
        if (fromFirst) {
            order = new Sequence(cells);
        } else {
            Sequence forward = new Sequence(cells);
            order = new ReversedSequence(forward);
        }
        for (Number number : (List<Number>) CollectionUtils.take(order, 8)) {
            int pt = number.intValue();
            int ptX = pt & 0xffff, ptY = pt >>> 16;
            if (!(startX <= ptX && ptX <= endX && startY <= ptY && ptY <= endY)) continue;
            int t1 = gs.indexOf(ptX, ptY);
            // a lies one step from the path point in direction d and b lies two steps away. a must
            // lie inside the box; b only needs to be on the board.
            for (int d = 0; d < 4; d++) {
                int ax = ptX + (d == 0 ? -1 : (d == 1 ? 1 : 0));
                int ay = ptY + (d == 2 ? -1 : (d == 3 ? 1 : 0));
                int bx = ax + (d == 0 ? -1 : (d == 1 ? 1 : 0));
                int by = ay + (d == 2 ? -1 : (d == 3 ? 1 : 0));
                if (startX <= ax && ax <= endX && startY <= ay && ay <= endY
                        && gs.inBounds(bx, by) && gs.isBuildable(ax, ay) && gs.isBuildable(bx, by)) {
                    int a = gs.indexOf(ax, ay), b = gs.indexOf(bx, by);
                    int mAb = IntRangeFactory.connectionMask(gs, a), mBa = IntRangeFactory.connectionMask(gs, b);
                    // Both cells must be bare on the board and in the overlay and accept track, a
                    // must carry no flags, and the path point must not be linked. The path point's
                    // mask with bit d added must then still pass canConnect.
                    if (mAb == 0 && mBa == 0 && !cStatus.containsKey(a) && !cStatus.containsKey(b)
                            && evaluateCell(a, d, gs) != null && evaluateCell(b, d, gs) != null
                            && gs.cellFlags[a] == 0 && !gs.tileLinks.containsKey(t1)) {
                        Integer val = (Integer) cStatus.get(t1);
                        int t1mask = val != null ? val.intValue() : IntRangeFactory.connectionMask(gs, t1);
                        if (!Collections2.canConnect(ptX, ptY, t1mask | 1 << d, gs)) continue;

                        if (ignoreCell >= 0 && BoardSearch.chebyshevDistance(ax, ay,
                                ignoreCell % gs.settings.width, ignoreCell / gs.settings.width) <= 1) continue;
                        if (Collections2.isClaimed(gs, actor, ax, ay)) continue;
                        int act = actor.id;
                        // The Segment level is the last r in 0..3 whose UNLOCK_YEARS entry
                        // elapsedMonths has reached.
                        int month = Collections2.elapsedMonths(gs.settings.startYear, gs.currentStep());
                        IntProgressionBase range = new IntProgression(0, 3, 1);
                        ArrayList allowed = new ArrayList();
                        Iterator iterator = range.iterator();
                        while (true) {
                            IntProgressionIterator it = (IntProgressionIterator) iterator;
                            if (!it.hasMore) break;
                            Object item = it.next();
                            int r = ((Number) item).intValue();
                            if (month >= LevelTable.UNLOCK_YEARS[r]) allowed.add(item);
                        }
                        int maxLevel = ((Number) Lists.last(allowed)).intValue();
                        // The Segment runs from the path point through a to b, and the stop goes
                        // on a.
                        Segment contract = new Segment(act, ptX, ptY, bx, by, maxLevel, false, false);
                        return new GradientColor(a, contract);
                    }
                }
            }
        }
        return null;
    }

    /**
     * A* search from any cell in starts to any cell in goals over states cell * 5 + entry, where
     * entry 0..3 is the side the path came in through and 4 marks a start. Queue entries hold the
     * estimated total in the high 32 bits and the state in the low 32 bits. Returns packed x | y
     * << 16 points from a start to a goal. Returns null when either set is empty, no path exists,
     * or the expansion budget runs out. srcX and srcY are the point distanceCost measures to;
     * callers pass the goal area's centre.
     */
    public static final int[] findPath(GameState gs, ArrayList starts, HashSet goals, int srcX, int srcY) {
        if (starts.isEmpty() || goals.isEmpty()) return null;
        HashMap dist = new HashMap();
        HashMap back = new HashMap();
        IntPriorityQueue pq = new IntPriorityQueue((byte) 1);
        for (Object s : starts) {
            int sv = ((Number) s).intValue();
            // Start states use entry 4, so a start cell may turn freely and never counts as a goal
            // by itself.
            int sd = sv * 5 + 4;
            dist.put(sd, 0);
            pq.push(((long) BoardSearch.distanceCost(srcX, srcY, sv, gs) << 32) | (long) sd);
        }
        // The budget is 12 times the square of (Chebyshev distance from the first start to the
        // target + 10), capped at 60000 expansions. Example: distance 20 gives 12 * 900 = 10800.
        int maxDist = BoardSearch.chebyshevDistance(((Number) starts.get(0)).intValue() % gs.settings.width,
                ((Number) starts.get(0)).intValue() / gs.settings.width, srcX, srcY) + 10;
        int maxExpansions = Math.min(12 * maxDist * maxDist, 60000);
        int expanded = 0;
        while (pq.size != 0) {
            if (expanded >= maxExpansions) return null;
            long code = pq.poll();
            int enc = (int) (code & 0xFFFFFFFFL);
            Integer knownCost = (Integer) dist.get(enc);
            // A state with no recorded cost is skipped.
            if (knownCost == null) continue;
            int totalCost = (int) (code >>> 32);
            int cellVal = enc / 5;
            // Skips a stale queue entry whose cost part is above the best cost now known for that
            // state.
            if (totalCost - BoardSearch.distanceCost(srcX, srcY, cellVal, gs) > knownCost)
                continue;
            expanded++;
            int entry = enc % 5;
            // The first goal cell taken from the queue after at least one step ends the search.
            // The back links lead to a start state, which has no link of its own.
            if (goals.contains(cellVal) && entry != 4) {
                ArrayList path = new ArrayList();
                int cur = enc;
                while (true) {
                    int cv = cur / 5;
                    // The path is built from the goal backwards and then reversed.
                    path.add(Integer.valueOf((cv % gs.settings.width) | ((cv / gs.settings.width) << 16)));
                    Integer prev = (Integer) back.get(cur);
                    if (prev == null) break;
                    cur = prev;
                }
                Collections.reverse(path);
                return Lists.toIntArray(path);
            }
            int cx = cellVal % gs.settings.width, cy = cellVal / gs.settings.width;
            boolean okCell = gs.isBuildable(cx, cy);
            for (int nd = 0; nd < 4; nd++) {
                // A path may not leave through the side it just entered. On an unbuildable cell it
                // may only go straight on, that is nd == entry ^ 1.
                if (entry != 4 && (nd == entry || nd != (entry ^ 1) && !okCell)) continue;
                // On an unbuildable cell that has connections, the exit direction must also pass
                // hasNoBlockingFlags; this applies to start cells too.
                if (!okCell && (IntRangeFactory.connectionMask(gs, cellVal) != 0) && !hasNoBlockingFlags(cellVal, nd, gs))
                    continue;
                int tx = cx + (nd == 0 ? -1 : (nd == 1 ? 1 : 0));
                int ty = cy + (nd == 2 ? -1 : (nd == 3 ? 1 : 0));
                if (!gs.inBounds(tx, ty)) continue;
                int t = gs.indexOf(tx, ty);
                Integer cc = evaluateCell(t, nd, gs);
                if (cc == null) continue;
                int cost = cc;
                // The new state's entry is the side of t that faces this cell.
                int d = t * 5 + (nd ^ 1);
                // A turn adds 3 on top of the cell cost. Example: a cell costing 10, entered after
                // a turn from a state at cost 20, gets cost 33.
                int bend = entry != 4 && nd != (entry ^ 1) ? 3 : 0;
                int newCost = cost + knownCost + bend;
                Integer existing = (Integer) dist.get(d);
                int existingVal = existing != null ? existing : Integer.MAX_VALUE;
                if (newCost < existingVal) {
                    dist.put(d, newCost);
                    back.put(d, enc);
                    pq.push(((long) (BoardSearch.distanceCost(srcX, srcY, t, gs) + newCost) << 32) | (long) d);
                }
            }
        }
        return null;
    }

    /**
     * True when the actor owns cell t, exactly one of the first six LAYER_MASKS matches its
     * cellFlags, and it has no pending signal. planActions uses this to choose which linked cells
     * of a lost road's end pieces to release.
     */
    public static final boolean hasSingleLayer(GameState gs, ActionState actor, int t) {
        if (gs.cellOwners[t] != actor.id) return false;
        int[] flags = AppUtils.LAYER_MASKS;
        int bits = 0;
        for (int i = 0; i < 6; i++) {
            if ((flags[i] & gs.cellFlags[t]) != 0) bits++;
        }
        if (bits != 1) return false;
        return !gs.pendingSignals.containsKey(t);
    }

    /**
     * Records a straight Segment in the cStatus overlay without touching the board. Each cell from
     * start to end keeps its overlay or board mask and gains the bit toward the previous cell
     * (except the start) and toward the next cell (except the end). Example: (2,5) to (4,5) adds
     * bit 1 to (2,5), bits 0 and 1 to (3,5), and bit 0 to (4,5). Start and end must share a row or
     * column, because the walk stops only on reaching the end exactly.
     */
    public static final void markPath(GameState gs, HashMap cStatus, Segment path) {
        int from = path.startX | (path.startY << 16), toDest = path.endX | (path.endY << 16);
        int nd = BoardSearch.directionBetween(from, toDest);
        int opp = nd ^ 1;
        int ax = path.startX, ay = path.startY;
        while (true) {
            int curT = gs.indexOf(ax, ay);
            Integer mVal = (Integer) cStatus.get(curT);
            int mask = mVal != null ? mVal : IntRangeFactory.connectionMask(gs, curT);
            if (ax != path.startX || ay != path.startY) mask |= 1 << opp;
            if (ax != path.endX || ay != path.endY) mask |= 1 << nd;
            cStatus.put(curT, mask);
            if (ax == path.endX && ay == path.endY) break;
            ax += (nd == 0 ? -1 : (nd == 1 ? 1 : 0));
            ay += (nd == 2 ? -1 : (nd == 3 ? 1 : 0));
        }
    }

    /**
     * Takes x from the low 16 bits and y from the next 16 bits. Example: 3 << 16 | 7 is (7, 3).
     */
    public static final int cellAt(GameState gs, int position) {
        int px = position & 65535;
        int py = (position >>> 16) & 65535;
        return gs.indexOf(px, py);
    }

    /**
     * Tries to raise state.budget to required by borrowing. The room is timeLimit - elapsed +
     * budget, where timeLimit is half of computeTimeStep in gameMode 0 for a player whose node is
     * not active, and the full step otherwise. That room must cover required plus twice
     * scaleByG(10000), or required alone for an active node; otherwise false is returned with no
     * action. The result says whether budget got there.
     */
    public static final boolean reserveTime(GameState map, ActionState state, long required) {
        int p = state.playerId;
        long timeLimit;
        if (map.settings.gameMode == 0 && !AppUtils.isNodeActive(map, p)) {
            timeLimit = TimeRules.computeTimeStep(map) / 2;
        } else {
            timeLimit = TimeRules.computeTimeStep(map);
        }
        long reserve = AppUtils.isNodeActive(map, p) ? 0 : 2L * TimeRules.scaleByG(map, 10000L);
        long budgetDelta = (timeLimit - state.elapsed) + state.budget;

        if (budgetDelta < required + reserve) {
            return false;
        }

        // Each Loan(true) must raise budget or elapsed for this loop to end.
        while (state.budget < required && state.elapsed < timeLimit) {
            map.applyAction(new Loan(p, true));
        }
        return state.budget >= required;
    }

    /**
     * Places a route of role roleIdx at entry only when canApplyEffect allows it, budget minus
     * elapsed is more than three times computeTimeLimit for that role, and estimateAnnualValue is
     * more than six times it. Returns whether PlaceRoute was applied.
     */
    public static final boolean tryPlaceRoute(GameState map, ActionState state, NameEntry entry, int roleIdx) {
        int p = state.playerId;
        if (FocusHelper.canApplyEffect(p, roleIdx, entry, map)
                && state.budget - state.elapsed > FocusHelper.computeTimeLimit(map, roleIdx) * 3
                && BoardSearchRest.estimateAnnualValue(state, map) > FocusHelper.computeTimeLimit(map, roleIdx) * 6) {
            map.applyAction(new PlaceRoute(p, entry.id, roleIdx));
            return true;
        }
        return false;
    }

    /**
     * Example: weight 3 with dir 2 gives 3 & ~12 = 3 and is blocked. Weight 12 with dir 2, or
     * weight 0 with any dir, passes.
     */
    public static final boolean hasNoBlockingFlags(int cell, int dir, GameState map) {
        int flags = IntRangeFactory.cellWeight(map, cell);
        // directions 0 and 1 allow the bits 3, the others the bits 12
        int blocked;
        if (dir == 0 || dir == 1) {
            blocked = 3;
        } else {
            blocked = 12;
        }
        return (flags & ~blocked) == 0;
    }

    /**
     * True when some unfinished piece of the given owner lies within Chebyshev distance 10 of
     * entry. With preferNonEmpty set, that piece also needs a nonempty waiting list.
     */
    public static final boolean hasNearbyRoute(GameState map, NameEntry entry, int owner, boolean preferNonEmpty) {
        for (Object obj : map.signals) {
            Piece piece = (Piece) obj;
            if (piece != null && piece.owner == owner && !piece.finished) {
                if (!preferNonEmpty || !piece.waiting.isEmpty()) {
                    if (chebyshevDistance(piece.x, piece.y, entry.x, entry.y) <= 10) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Lists board indices in rows anchor.y - 2 to anchor.y + height + 1, and likewise in columns,
     * around the anchor's terrain shape. A cell is listed when it has no cell cost and either
     * carries weight or is a flat square that evaluateCell accepts for direction 0. planRoute uses
     * these lists as the start and goal sets for findPath.
     */
    public static final java.util.ArrayList<Integer> collectCandidates(GameState map, Anchor anchor) {
        Terrain terrain = (Terrain) map.scenario.terrains.get(anchor.terrainId);
        java.util.ArrayList<Integer> out = new java.util.ArrayList<>();
        int minY = anchor.y;
        int maxYOffset = Geometry.heightOf(terrain, anchor.orientation);
        int yStart = minY - 2;
        int yEnd = minY + maxYOffset + 1;
        if (yStart <= yEnd) {
            int y = yStart;
            while (true) {
                int minX = anchor.x;
                int maxXOffset = Geometry.widthOf(terrain, anchor.orientation);
                int xStart = minX - 2;
                int xEnd = minX + maxXOffset + 1;
                if (xStart <= xEnd) {
                    int x = xStart;
                    while (true) {
                        if (map.isInCellBounds(x, y)) {
                            int cell = map.cellIndex(x, y);
                            if (map.cellCosts[cell] == 0
                                    && (IntRangeFactory.cellWeight(map, cell) != 0 || (map.isFlatSquare(x, y) && evaluateCell(cell, 0, map) != null))) {
                                out.add(cell);
                            }
                        }
                        if (x == xEnd) {
                            break;
                        }
                        x++;
                    }
                }
                if (y == yEnd) {
                    break;
                }
                y++;
            }
        }
        return out;
    }

    /**
     * True when key has a stamp in bucket.index and fewer than 1825 currentWeek() units have
     * passed since that stamp. Example: a key stamped at week 100 reports true through week 1924
     * and false from week 1925. markUsedNow writes the stamp.
     */
    public static final boolean isRecentlyUsed(GameState map, MapBucket bucket, long key) {
        Integer lastUsed = (Integer) bucket.index.get(key);
        return lastUsed != null && map.currentWeek() - lastUsed < 1825;
    }

    /**
     * Keeps the road items offered at the current step index that are not retired, have status 0,
     * list supportMask in cellList and have stock left. Returns the first of them after sorting
     * with a ScoreOrder comparator. Callers treat null as nothing to build with.
     */
    public static final Region3 findRoadCandidate(GameState map, int supportMask) {
        int index = ArrayUtilsKt.stepIndex(map.settings.baseStep, map.currentStep());
        ArrayList candidates = map.scenario.findByType(Placement.ROAD, index);
        java.util.ArrayList<Region3> filtered = new java.util.ArrayList<>();
        for (Object obj : candidates) {
            Region3 anchor = (Region3) obj;
            if (!anchor.retired && anchor.status == 0) {
                if (Bits.contains(anchor.cellList, supportMask) && anchor.available > 0) {
                    filtered.add(anchor);
                }
            }
        }
        SortComparator2 comparatorRef = new SortComparator2(new ScoreOrder((byte) 24), (byte) 10);
        return (Region3) Lists.firstSorted(filtered, comparatorRef);
    }

    /**
     * Taps each board index through handleTap with a ShiftAction on its column and row. The
     * builders call it to hand stop cells back when an attempt fails partway.
     */
    public static final void enqueueMoves(GameState map, ActionState state, int... cells) {
        for (int cell : cells) {
            FocusHelper.handleTap(map, state, new ShiftAction(state.playerId, cell % map.settings.width, cell / map.settings.width));
        }
    }

    /**
     * Applies a RoadSegment for edge with the given road item. When that adds a village, the
     * newest one (the last index) gets Expedition code 1 with the two end pieces and then code 0.
     * When villages does not grow, the method stops after the RoadSegment. Callers run it twice
     * for each new edge.
     */
    public static final void emitRouteSegment(GameState map, ActionState state, Edge edge, Region3 anchor) {
        int targetIdx = state.playerId;
        ArrayList cells = map.villages;
        int oldSize = cells.size();
        map.applyAction(new RoadSegment(targetIdx, edge.stopIndex, anchor.id, edge.variant));
        if (cells.size() == oldSize) {
            return;
        }
        int lastIdx = cells.size() - 1;
        int[] cellsArray;
        // For a vertical edge the two piece values carry the extra bits 0x10000 and 0x80000.
        if (edge.isVertical()) {
            cellsArray = new int[]{edge.fromPiece | 0x10000, edge.toPiece | 0x80000};
        } else {
            cellsArray = new int[]{edge.fromPiece, edge.toPiece};
        }
        map.applyAction(new Expedition(targetIdx, lastIdx, 1, cellsArray));
        map.applyAction(new Expedition(targetIdx, lastIdx, 0));
    }

    /**
     * The larger of the x gap and the y gap. Example: (1, 2) to (4, 3) gives 3.
     */
    public static final int chebyshevDistance(int x1, int y1, int x2, int y2) {
        return Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
    }

    /**
     * Direction from packed cell1 to cell2. x wins over y: +x gives 1 and -x gives 0; otherwise +y
     * gives 3, and anything else, including equal cells, gives 2. Example: (5,5) to (5,9) gives 3,
     * and (5,5) to (2,9) gives 0.
     */
    public static final int directionBetween(int cell1, int cell2) {
        int dx = (cell2 & 0xFFFF) - (cell1 & 0xFFFF);
        int dy = (cell2 >>> 16) - (cell1 >>> 16);
        if (dx > 0) {
            return 1;
        }
        if (dx < 0) {
            return 0;
        }
        if (dy > 0) {
            return 3;
        }
        return 2;
    }

    /**
     * For each end piece of edge, tries to lay a short road from the nearer of the edge's two
     * cities to the piece's linked cells, and on success adds a new Edge to the bucket. An end is
     * skipped when an active entry already ends at the piece, when its key was tried recently, or
     * when a linked cell already lies within 4 of the city. A POOR result ends the whole method.
     */
    public static final void connectEndpoints(GameState map, MapBucket bucket, ActionState state, Edge edge) {
        ArrayList entries = bucket.entries;
        int targetId = state.playerId;
        int[] ids = new int[]{edge.fromPiece, edge.toPiece};

        for (int i = 0; i < 2; i++) {
            int index = ids[i];
            ArrayList villages = map.signals;
            ArrayList cities = map.cities;
            Piece piece = (Piece) Lists.getOrNull(index, villages);
            if (piece == null) {
                continue;
            }
            ArrayList linked = piece.linkedCells;
            int sourceX = piece.x;
            int sourceY = piece.y;

            // the nearer of the edge's two cities
            Iterator candidates = ArrayUtilsKt.nonNullList(new NameEntry[]{
                    (NameEntry) Lists.getOrNull(edge.fromCity, cities),
                    (NameEntry) Lists.getOrNull(edge.toCity, cities)}).iterator();
            // Chooses the nearer of the two cities by Chebyshev distance from the piece; on a tie
            // the from city is kept.
            NameEntry nearest = null;
            if (candidates.hasNext()) {
                nearest = (NameEntry) candidates.next();
                if (candidates.hasNext()) {
                    int best = chebyshevDistance(nearest.x, nearest.y, sourceX, sourceY);
                    do {
                        NameEntry entry = (NameEntry) candidates.next();
                        int distance = chebyshevDistance(entry.x, entry.y, sourceX, sourceY);
                        if (best > distance) {
                            best = distance;
                            nearest = entry;
                        }
                    } while (candidates.hasNext());
                }
            }
            if (nearest == null) {
                continue;
            }

            int targetNode = nearest.id;
            int tx = nearest.x;
            int ty = nearest.y;

            // An active entry whose toPiece is this piece means this end is already served.
            boolean exists = false;
            if (!entries.isEmpty()) {
                for (Object obj : entries) {
                    Edge e = (Edge) obj;
                    if (e.isActive() && e.toPiece == index) {
                        exists = true;
                        break;
                    }
                }
            }
            if (exists) {
                continue;
            }

            // The key carries a bit-60 tag, the piece index in the low bits and the city id from
            // bit 24. Its tag differs from the packKey and encodeKey tags.
            long key = 0x1000000000000000L | index | ((long) targetNode << 24);
            if (isRecentlyUsed(map, bucket, key)) {
                continue;
            }
            boolean nearPiece = false;
            if (!linked.isEmpty()) {
                for (Object obj : linked) {
                    int cell = ((Number) obj).intValue();
                    int cx = cell % map.settings.width;
                    int cy = cell / map.settings.width;
                    if (chebyshevDistance(cx, cy, tx, ty) <= 4) {
                        nearPiece = true;
                        break;
                    }
                }
            }
            // The city is already close enough, so the key is stamped and this end is not checked
            // again for 1825 weeks.
            if (nearPiece) {
                markUsedNow(map, bucket, key);
                continue;
            }

            int[] levels = LayoutStyles.fastDurations;
            Region3 candidate = findRoadCandidate(map, 0);
            HashMap sourceTiles = map.tileLinks;
            BuildResult result = BuildResult.CANT;

            // Building needs a road item, some linked cells, and permission to build at the city.
            if (candidate == null || linked.isEmpty() || !ArrayUtilsKt.canBuildAt(map, state, tx, ty)) {
                result = BuildResult.CANT;
            } else {
                Iterator it = linked.iterator();
                if (!it.hasNext()) {
                    Failures.noSuchElement();
                    return;
                }
                // The four scans find the bounding box of the linked cells and widen it by one on
                // each side. Example: linked cells at (10,4) and (12,6) give x 9..13 and y 3..7,
                // whose centre (11,5) becomes the target of findPath.
                int minX = ((Number) it.next()).intValue() % map.settings.width;
                while (it.hasNext()) {
                    int x = ((Number) it.next()).intValue() % map.settings.width;
                    if (minX > x) {
                        minX = x;
                    }
                }
                minX -= 1;

                it = linked.iterator();
                if (!it.hasNext()) {
                    Failures.noSuchElement();
                    return;
                }
                int maxX = ((Number) it.next()).intValue() % map.settings.width;
                while (it.hasNext()) {
                    int x = ((Number) it.next()).intValue() % map.settings.width;
                    if (maxX < x) {
                        maxX = x;
                    }
                }
                maxX += 1;

                it = linked.iterator();
                if (!it.hasNext()) {
                    Failures.noSuchElement();
                    return;
                }
                int minY = ((Number) it.next()).intValue() / map.settings.width;
                while (it.hasNext()) {
                    int y = ((Number) it.next()).intValue() / map.settings.width;
                    if (minY > y) {
                        minY = y;
                    }
                }
                minY -= 1;

                it = linked.iterator();
                if (!it.hasNext()) {
                    Failures.noSuchElement();
                    return;
                }
                int maxY = ((Number) it.next()).intValue() / map.settings.width;
                while (it.hasNext()) {
                    int y = ((Number) it.next()).intValue() / map.settings.width;
                    if (maxY < y) {
                        maxY = y;
                    }
                }
                maxY += 1;

                java.util.ArrayList entriesList = new java.util.ArrayList();
                // Start cells are weighted cells within 4 of the city whose cornerTimes entry
                // equals the city id.
                int yMin = ty - 4;
                int yMax = ty + 4;
                if (yMin <= yMax) {
                    int y = yMin;
                    while (true) {
                        int xMin = tx - 4;
                        int xMax = tx + 4;
                        if (xMin <= xMax) {
                            int x = xMin;
                            while (true) {
                                if (map.isInCellBounds(x, y)
                                        && IntRangeFactory.cellWeight(map, map.cellIndex(x, y)) != 0
                                        && map.cornerTimes[map.cellIndex(x, y)] == targetNode) {
                                    entriesList.add(map.cellIndex(x, y));
                                }
                                if (x == xMax) {
                                    break;
                                }
                                x++;
                            }
                        }
                        if (y == yMax) {
                            break;
                        }
                        y++;
                    }
                }

                // Goal cells lie in the box, have no pending route, are flat squares, and either
                // carry weight or accept new track.
                HashSet bounds = new HashSet();
                if (minY <= maxY) {
                    int y = minY;
                    while (true) {
                        if (minX <= maxX) {
                            int x = minX;
                            while (true) {
                                if (map.isInCellBounds(x, y)) {
                                    int cell = map.cellIndex(x, y);
                                    if (!map.pendingRoutes.containsKey(cell)
                                            && map.isFlatSquare(x, y)
                                            && (IntRangeFactory.cellWeight(map, cell) != 0 || evaluateCell(cell, 0, map) != null)) {
                                        bounds.add(cell);
                                    }
                                }
                                if (x == maxX) {
                                    break;
                                }
                                x++;
                            }
                        }
                        if (y == maxY) {
                            break;
                        }
                        y++;
                    }
                }

                int[] path = findPath(map, entriesList, bounds, (minX + maxX) / 2, (minY + maxY) / 2);
                if (path != null) {
                    if (path.length >= 2) {
                        int lastCell = cellAt(map, Bits.last(path));
                        // The end cell's mask is its board mask plus the bits the path gives that
                        // cell.
                        HashMap directions = buildMasks(map, path);
                        int lastMask = ((Number) MapCapacity.valueOrNull(lastCell, directions)).intValue();
                        // an end that is not a straight piece gets one more cell in the path's direction
                        if (lastMask != 3 && lastMask != 12) {
                            int dir = directionBetween(path[path.length - 2], Bits.last(path));
                            int dx = 0;
                            int dy = 0;
                            if (dir == 0) {
                                dx = -1;
                            } else if (dir == 1) {
                                dx += 1;
                            } else if (dir == 2) {
                                dy -= 1;
                            } else if (dir == 3) {
                                dy += 1;
                            }

                            int nx = (lastCell % map.settings.width) + dx;
                            int ny = (lastCell / map.settings.width) + dy;
                            if (map.isInCellBounds(nx, ny)
                                    && evaluateCell(map.cellIndex(nx, ny), dir, map) != null) {
                                // Appends the packed next cell. lastCell still names the old end,
                                // which is where the stop goes, and it must now be mask 3 or 12.
                                // Otherwise the path is dropped, as it also is when the next cell
                                // is off the board or evaluateCell refuses it.
                                path = Bits.append(path, (ny << 16) | nx);
                                HashMap extended = buildMasks(map, path);
                                int extendedMask = ((Number) MapCapacity.valueOrNull(lastCell, extended)).intValue();
                                if (extendedMask != 3 && extendedMask != 12) {
                                    path = null;
                                }
                            } else {
                                path = null;
                            }
                        }
                        if (path != null) {
                            // The end cell must be free of flags and links. If it carries weight,
                            // its zone must be unset or belong to this actor.
                            if (map.cellFlags[lastCell] != 0 || sourceTiles.containsKey(lastCell)) {
                                path = null;
                            }
                            if (path != null) {
                                byte zoneValue = map.cellZones[lastCell];
                                if (IntRangeFactory.cellWeight(map, lastCell) != 0 && zoneValue >= 0 && zoneValue != targetId) {
                                    path = null;
                                }
                                if (path != null) {
                                    // Chooses the first level whose fastDurations threshold the
                                    // step index has reached and whose tweenDurations entry meets
                                    // the item's requiredLevel. Without such a level, it uses the
                                    // first level reached at all.
                                    int timeOfDay = ArrayUtilsKt.stepIndex(map.settings.baseStep, map.currentStep());
                                    int level;
                                    java.util.ArrayList allowed = new java.util.ArrayList();
                                    for (Object elem : new IntProgression(0, 3, 1)) {
                                        int idx = ((Number) elem).intValue();
                                        if (timeOfDay >= levels[idx]) {
                                            allowed.add(elem);
                                        }
                                    }

                                    Integer picked = null;
                                    java.util.Iterator picker = allowed.iterator();
                                    while (picker.hasNext()) {
                                        Object obj = picker.next();
                                        int idx = ((Number) obj).intValue();
                                        if (LayoutStyles.tweenDurations[idx] >= candidate.requiredLevel) {
                                            picked = (Integer) obj;
                                            break;
                                        }
                                    }

                                    if (picked != null) {
                                        level = picked.intValue();
                                    } else {
                                        java.util.ArrayList fallback = new java.util.ArrayList();
                                        for (Object elem : new IntProgression(0, 3, 1)) {
                                            int idx = ((Number) elem).intValue();
                                            if (timeOfDay >= levels[idx]) {
                                                fallback.add(elem);
                                            }
                                        }
                                        level = ((Number) Lists.takeFirst(fallback)).intValue();
                                    }

                                    // The cost is the sum of taskCost over the segments, with
                                    // negatives counted as 0, plus twice scaleByG(400) and once
                                    // scaleByG(1500). isExpired must accept that cost plus twice
                                    // the scaled item price, or the attempt is POOR.
                                    ArrayList actions = buildRouteList(targetId, level, path);
                                    long cost = 0L;
                                    for (Object actionObj : actions) {
                                        Segment action = (Segment) actionObj;
                                        long c = IntRangeFactory.taskCost(map, state, action);
                                        if (c < 0L) {
                                            c = 0L;
                                        }
                                        cost += c;
                                    }
                                    cost += TimeRules.scaleByG(map, 400L) * 2L;
                                    cost += TimeRules.scaleByG(map, 1500L);
                                    if (!isExpired(map, state, cost + TimeRules.scaleByG(map, candidate.price) * 2L)) {
                                        result = BuildResult.POOR;
                                    } else {
                                        int count = actions.size();
                                        for (int j = 0; j < count; j++) {
                                            Segment action = (Segment) actions.get(j);
                                            // The segments go down before the stop on lastCell.
                                            map.applyAction(action);
                                        }
                                        map.applyAction(new RoadStopId(targetId, lastCell % map.settings.width, lastCell / map.settings.width));
                                        Integer sourceTile = (Integer) sourceTiles.get(lastCell);
                                        // When the new stop is linked to this piece,
                                        // findPlacementAround looks for a second cell near the
                                        // city. If that cell is linked to another piece and
                                        // placeNear finds a target, a new Edge joins that piece
                                        // and this one and the result is BUILT. The other branches
                                        // only tap cells back and leave the result CANT.
                                        if (sourceTile != null && sourceTile.intValue() == piece.id) {
                                            Integer localPair = findPlacementAround(map, state, nearest, Bits.head(path));
                                            if (localPair == null) {
                                                enqueueMoves(map, state, lastCell);
                                            } else {
                                                int local = localPair.intValue();
                                                int other = ((Number) MapCapacity.valueOrNull(localPair, sourceTiles)).intValue();
                                                if (other == piece.id) {
                                                    enqueueMoves(map, state, lastCell, local);
                                                } else {
                                                    Integer localTarget = placeNear(map, state, local);
                                                    if (localTarget == null) {
                                                        enqueueMoves(map, state, lastCell, local);
                                                    } else {
                                                        int targetLocal = localTarget.intValue();
                                                        Edge newEdge = new Edge(other, piece.id, targetLocal, nearest.id, nearest.id, 0, false);
                                                        entries.add(newEdge);
                                                        for (int k = 0; k < 2; k++) {
                                                            emitRouteSegment(map, state, newEdge, candidate);
                                                        }
                                                        result = BuildResult.BUILT;
                                                    }
                                                }
                                            }
                                        } else {
                                            boolean hasOtherTile = sourceTiles.containsKey(lastCell);
                                            if (hasOtherTile) {
                                                enqueueMoves(map, state, lastCell);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // ordinal 1 remembers the key, ordinal 2 ends the search
            int ordinal = result.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        return;
                    }
                    Failures.noWhenBranchMatched();
                    return;
                }
                markUsedNow(map, bucket, key);
            }
        }
    }

    // packs the three values with the 0x4 tag in the top bits
    public static final long packKey(int x, int y, int z) {
        // Example: packKey(3, 9, 2) = 1 << 62 | 2 << 48 | 3 << 24 | 9. planRoute passes (anchor
        // id, partner id, slot).
        return 0x4000000000000000L | y | ((long) x << 24) | ((long) z << 48);
    }

    /**
     * Places at candidate cell pos facing dir, but only when the cell one step in dir can reach
     * target through isReachable. Returns the new last index of trainIndex when the Placement2
     * added an entry, and null otherwise. The neighbour index is formed without a bounds check;
     * findNeighbor only yields pairs whose neighbour is on the board.
     */
    public static final Integer placeFromCandidate(GameState map, ActionState state, Pair2 candidate, int target) {
        int pos = ((Number) candidate.first).intValue();
        int dir = ((Number) candidate.second).intValue();
        int cx = pos % map.settings.width;
        int cy = pos / map.settings.width;
        int dx = 0;
        int dy = 0;
        if (dir == 0) {
            dx = -1;
        } else if (dir == 1) {
            dx += 1;
        } else if (dir == 2) {
            dy -= 1;
        } else if (dir == 3) {
            dy += 1;
        }

        int srcIdx = map.cellIndex(cx + dx, cy + dy);
        if (!isReachable(srcIdx, target, map)) {
            return null;
        }

        int before = map.trainIndex.size();
        map.applyAction(
                new Placement2(state.playerId, pos % map.settings.width, pos / map.settings.width, dir)
        );
        return map.trainIndex.size() > before ? (map.trainIndex.size() - 1) : null;
    }

    /**
     * Looks in the 7 x 7 square around center for a cell and direction where the cell in that
     * direction already carries weight, with the overlay taking priority. The pairs are sorted
     * with a ProbeRule comparator around center, and the first 24 are checked. The first pair that
     * passes every test is returned as (cell, dir).
     */
    public static final Pair2 findNeighbor(GameState map, int center, HashMap shiftedBits, Predicate blockedCheck) {
        int size = map.settings.width;
        HashMap pending = map.pendingTunnels;
        byte[] cellData = map.cellFlags;
        int centerX = center % size;
        int centerY = center / size;

        java.util.ArrayList candidates = new java.util.ArrayList();
        int yMin = centerY - 3;
        int yMax = centerY + 3;
        if (yMin <= yMax) {
            int y = yMin;
            while (true) {
                int xMin = centerX - 3;
                int xMax = centerX + 3;
                if (xMin <= xMax) {
                    int x = xMin;
                    while (true) {
                        if (map.isInCellBounds(x, y)) {
                            for (int dir = 0; dir < 4; dir++) {
                                int dx = 0;
                                int dy = 0;
                                if (dir == 0) {
                                    dx = -1;
                                } else if (dir == 1) {
                                    dx += 1;
                                } else if (dir == 2) {
                                    dy -= 1;
                                } else if (dir == 3) {
                                    dy += 1;
                                }
                                if (map.isInCellBounds(x + dx, y + dy)
                                        && getOverrideOrFlag(shiftedBits, map, map.cellIndex(x + dx, y + dy)) != 0) {
                                    Pair2 pair = new Pair2(map.cellIndex(x, y), dir);
                                    candidates.add(pair);
                                }
                            }
                        }
                        if (x == xMax) {
                            break;
                        }
                        x++;
                    }
                }
                if (y == yMax) {
                    break;
                }
                y++;
            }
        }

        SortComparator2 objective = new SortComparator2(
                new ProbeRule(map, centerX, centerY, (byte) 0),
                (byte) 11
        );
        // Sorting uses the nested SortComparator2 built on the ProbeRule objective.
        AbstractListBase.sortInPlace(candidates, new SortComparator2(objective, (byte) 12));
        java.util.List topCandidates = CollectionUtils.take(candidates, 24);

        for (Object candidateObj : topCandidates) {
            Pair2 candidate = (Pair2) candidateObj;
            int cell = ((Number) candidate.first).intValue();
            int dir = ((Number) candidate.second).intValue();
            int baseX = cell % map.settings.width;
            int baseY = cell / map.settings.width;
            if (!map.isFlatSquare(baseX, baseY)) {
                continue;
            }
            if (getOverrideOrFlag(shiftedBits, map, cell) != 0 || map.cornerWeights[cell] != 0 || cellData[cell] != 0) {
                continue;
            }
            if (map.isEmptySquare(baseX, baseY) || map.pendingRoutes.containsKey(cell) || pending.containsKey(cell)) {
                continue;
            }
            if (map.cellCosts[cell] != 0) {
                continue;
            }

            int neighborX = baseX;
            int neighborY = baseY;
            if (dir == 0) {
                neighborX -= 1;
            } else if (dir == 1) {
                neighborX += 1;
            } else if (dir == 2) {
                neighborY -= 1;
            } else if (dir == 3) {
                neighborY += 1;
            }

            int neighborIdx = map.cellIndex(neighborX, neighborY);
            if (neighborIdx == center || cellData[neighborIdx] != 0) {
                continue;
            }
            if (map.tileLinks.containsKey(neighborIdx) || pending.containsKey(neighborIdx)) {
                continue;
            }
            // The cell itself must be flat and bare, not an empty square, and free of pending
            // routes, tunnels and costs. The neighbour must not be center, flagged, linked or
            // pending. It must still pass isPassable with its back side added, and it must satisfy
            // blockedCheck.
            if (ArrayUtilsKt.isPassable(neighborX, neighborY, getOverrideOrFlag(shiftedBits, map, neighborIdx) | (1 << (dir ^ 1)), map)
                    && (Boolean) blockedCheck.test(neighborIdx)) {
                return new Pair2(cell, dir);
            }
        }

        return null;
    }

    /**
     * Returns the overlay value from shiftedBits when present and the board's cellWeight
     * otherwise, so planned pieces count before they are built.
     */
    public static final int getOverrideOrFlag(HashMap shiftedBits, GameState map, int cell) {
        Integer override = (Integer) shiftedBits.get(cell);
        return override != null ? override : IntRangeFactory.cellWeight(map, cell);
    }

    /**
     * Stamps key with the current week in bucket.index, replacing any older stamp; isRecentlyUsed
     * reads it.
     */
    public static final void markUsedNow(GameState map, MapBucket bucket, long key) {
        bucket.index.put(key, map.currentWeek());
    }

    // Plans a junction between the two road lines of a move, or a plain route segment when the move is not an older one.
    public static final boolean isExpired(GameState game, ActionState actor, long since) {
        // True when actor.startedAt is at least scaleByG(10000) above since. connectEndpoints
        // passes its full estimated cost and calls the attempt POOR when this is false.
        return actor.startedAt >= ComposeUtils.scaleByG(game, 10000L) + since;
    }

    /**
     * Builds the connection mask each path cell will have. It starts from the board cellMask, or
     * from the value already written for a repeated cell, and adds the bits toward the previous
     * and next points. Example: (1,1), (2,1), (2,2) give the middle cell bits 0 and 3, which is 9
     * plus its board bits.
     */
    public static final HashMap buildMasks(GameState game, int[] tiles) {
        HashMap masks = new HashMap();
        for (int i = 0; i < tiles.length; i++) {
            int cell = cellAt(game, tiles[i]);
            Integer cur = (Integer) masks.get(cell);
            int mask = cur != null ? cur : IntRangeFactory.cellMask(game, cell);
            if (i > 0) mask |= 1 << directionBetween(tiles[i], tiles[i - 1]);
            if (i < tiles.length - 1) mask |= 1 << directionBetween(tiles[i], tiles[i + 1]);
            masks.put(cell, mask);
        }
        return masks;
    }

    /**
     * Applies only at difficulty 0, where it is true when a visible piece whose node is active
     * stands within Chebyshev distance 10 of entry. Other difficulties return false.
     */
    public static final boolean hasBlockingItem(GameState game, NameEntry entry) {
        if (game.settings.difficulty != 0) return false;
        int cx = entry.x, cy = entry.y;
        ArrayList signals = game.signals;
        if (!signals.isEmpty()) {
            int size = signals.size();
            for (int i = 0; i < size; i++) {
                Piece p = (Piece) signals.get(i);
                if (p != null && AppUtils.isNodeActive(game, p.nodeId) && !p.hidden && chebyshevDistance(p.cellX, p.cellY, cx, cy) <= 10)
                    return true;
            }
        }
        return false;
    }

    /**
     * When hasRemainingTurns holds for budget, the result is cur < 0. Otherwise it needs more than
     * one player, at least 730 currentWeek() units since budget, and old + cur < 0. Example: with
     * one player and the period test false, the result is false.
     */
    public static final boolean canPostpone(GameState game, int budget, long old, long cur) {
        if (hasRemainingTurns(game, budget)) {
            return cur < 0;
        }
        return game.settings.playerCount > 1 && game.currentWeek() - budget >= 730 && old + cur < 0;
    }

    /**
     * Adds entries 2, 3, 4 and 6, so the array needs at least seven entries.
     */
    public static final long sumSelected(long[] v) {
        return v[3] + v[2] + v[6] + v[4];
    }

    /**
     * Returns the anchor origin plus half the season shape's width and height, rounded down.
     */
    public static final Pair2 getCenter(GameState game, Anchor anchor) {
        SeasonInfo s = (SeasonInfo) game.scenario.seasons.get(anchor.seasonKey);
        return new Pair2(anchor.baseX + ShapeFinder.widthOf(s, anchor.shapeIndex) / 2,
                        anchor.baseY + ShapeFinder.heightOf(s, anchor.shapeIndex) / 2);
    }

    // Scores anchor pairs around the bucket's city and tries the best three: find a path,
    // check the budget, place both ends and record the new move.
    public static BuildResult planRoute(GameState game, MapBucket bucket, ActionState actor) {
        // max becomes the canAfford multiplier for this difficulty. src is the bucket's city;
        // without it nothing can be planned.
        int idx = IntRangeFactory.clamp(game.settings.difficulty, 0, 2);
        int max = LEVEL_STEPS[idx];
        ArrayList regions = game.regions;
        ModifierNode2 scenario = game.scenario;
        ArrayList route = bucket.entries;
        int actorId = actor.id;

        NameEntry src = (NameEntry) Lists.firstOf(bucket.maxKey, game.cities);
        if (src == null) return BuildResult.CANT;

        // occupied holds the (x, y) of planar moves already in the bucket. Candidates are checked
        // against it as (anchor id, slot), so a slot already served is skipped.
        ArrayList points = new ArrayList();
        int routeSize = route.size();
        for (int i = 0; i < routeSize; i++) {
            Object element = route.get(i);
            if (((Move) element).isPlanar()) points.add(element);
        }
        ArrayList pairs = new ArrayList(CollectionSizes.sizeOrDefault(points, 10));
        int pointCount = points.size();
        for (int i = 0; i < pointCount; i++) {
            Move move = (Move) points.get(i);
            pairs.add(new Pair2(move.x, move.y));
        }
        Set occupied = Lists.toSet(pairs);

        ArrayList best = new ArrayList();
        for (Object n : regions) {
            Anchor anchor = (Anchor) n;
            int id = anchor.id;
            if (anchor.closed) continue;
            SeasonInfo season = (SeasonInfo) scenario.seasons.get(anchor.seasonKey);
            Pair2 c = getCenter(game, anchor);
            int cx = (Integer) c.first;
            int cy = (Integer) c.second;
            // Anchors more than 48 from the city and from the bucket's edge pieces are skipped.
            if (minDistance(game, bucket, src, cx, cy) > 48) continue;

            int[] reqs = season.requirements;
            // requirements must have at least 20 entries.
            for (int i = 0; i < 20; i++) {
                int req = reqs[i];
                // amt scales the requirement by anchor weight / 16. A slot with no amount, one
                // already served, or one reachable through another owner's piece is dropped.
                int amt = anchor.weight * req / 16;
                if (amt <= 0 || occupied.contains(new Pair2(id, i)) || hasReachableTarget(game, anchor, i, actorId)) continue;
                Region3 key = findRoadCandidate(game, i);
                if (key == null) continue;
                // The partner is the nearest other open anchor whose season has flag i, between 6
                // and 36 away, whose (id, partner, slot) key is not recent. On equal distance the
                // first one found stays.
                Anchor nearest = null;
                int nd = Integer.MAX_VALUE;
                for (Object t : regions) {
                    Anchor other = (Anchor) t;
                    int tid = other.id;
                    if (other.closed || tid == id) continue;
                    if (!((SeasonInfo) scenario.seasons.get(other.seasonKey)).hasFlag(i)) continue;
                    Pair2 tc = getCenter(game, other);
                    int d = chebyshevDistance(cx, cy, (Integer) tc.first, (Integer) tc.second);
                    if (d < 6 || d > 36 || d >= nd || isRecentlyUsed(game, bucket, packKey(id, tid, i))) continue;
                    nd = d;
                    nearest = other;
                }
                if (nearest == null) continue;
                Pair2 ec = getCenter(game, nearest);
                int ex = (Integer) ec.first;
                int ey = (Integer) ec.second;
                if (ArrayUtilsKt.isBlockedCell(game, actor, cx, cy) || ArrayUtilsKt.isBlockedCell(game, actor, ex, ey)) continue;

                // Score is amt * 1000 / (minDistance / 2 + partner distance + 5), doubled for a
                // matching pair. Example: amt 120, minDistance 20 and partner distance 14 give
                // 120000 / 29 = 4137, or 8274 when doubled.
                long score = (long) amt * 1000 / ((long) (minDistance(game, bucket, src, cx, cy) / 2 + nd) + 5);
                if (SharedUtils.hasMatchingPair(game, i, id, nearest.id, false)) score *= 2;
                best.add(new Candidate(anchor, nearest, i, key, score));
            }
        }

        ScoreOrder order = new ScoreOrder((byte) 25);
        SortComparator2 innerComparator = new SortComparator2(order, (byte) 13);
        SortComparator2 comparator = new SortComparator2(innerComparator, (byte) 14);
        AbstractListBase.sortInPlace(best, comparator);

        // Only the three best candidates are tried. A CANT stamps the (from, to, slot) key and
        // moves on; any other result is returned at once.
        for (Candidate cand : (List<Candidate>) CollectionUtils.take(best, 3)) {
            Anchor fromAnchor = cand.from;
            Anchor toAnchor = cand.to;
            int slot = cand.slot;
            Region3 key = cand.key;
            int[] thresholds = LayoutStyles.fastDurations;
            HashMap depots = game.depotIndex;
            HashMap cells = game.tileLinks;
            int toId = toAnchor.id;
            long duration = key.duration;
            Pair2 toCenter = getCenter(game, toAnchor);
            int bx = (Integer) toCenter.first;
            int by = (Integer) toCenter.second;
            // The path runs from cells around the from anchor to cells around the to anchor, aimed
            // at the to anchor's centre.
            int[] tiles = findPath(game, collectCandidates(game, fromAnchor), Lists.toHashSet(collectCandidates(game, toAnchor)), bx, by);
            BuildResult outcome;
            if (tiles != null) {
                // Uses the same level rule as connectEndpoints, with the step index from
                // settings.seed and the item's minLevel.
                int step = ArrayUtilsKt.stepIndex(game.settings.seed, game.currentStep());
                IntRange levels = new IntRange(0, 3);
                ArrayList allowed = new ArrayList();
                Iterator levelIterator = levels.iterator();
                while (true) {
                    IntSpanIterator it = (IntSpanIterator) levelIterator;
                    if (!it.hasMore) {
                        break;
                    }
                    Object level = it.next();
                    if (step >= thresholds[((Number) level).intValue()]) {
                        allowed.add(level);
                    }
                }
                Integer chosen = null;
                int allowedCount = allowed.size();
                for (int i = 0; i < allowedCount; i++) {
                    Object level = allowed.get(i);
                    if (LayoutStyles.tweenDurations[((Number) level).intValue()] >= key.minLevel) {
                        chosen = (Integer) level;
                        break;
                    }
                }
                int baseLevel;
                if (chosen == null) {
                    IntRange fallbackLevels = new IntRange(0, 3);
                    ArrayList fallback = new ArrayList();
                    Iterator fallbackIterator = fallbackLevels.iterator();
                    while (true) {
                        IntSpanIterator it = (IntSpanIterator) fallbackIterator;
                        if (!it.hasMore) {
                            break;
                        }
                        Object level = it.next();
                        if (step >= thresholds[((Number) level).intValue()]) {
                            fallback.add(level);
                        }
                    }
                    baseLevel = ((Number) Lists.firstElement(fallback)).intValue();
                } else {
                    baseLevel = chosen;
                }
                ArrayList segs = buildSegments(actorId, baseLevel, tiles);
                long total = 0;

                int segCount = segs.size();
                for (int i = 0; i < segCount; i++) {
                    long cost = IntRangeFactory.segmentCost(game, actor, (Segment) segs.get(i));
                    if (cost < 0) cost = 0;

                    total += cost;
                }

                // Total cost is the segment costs (negatives as 0) plus twice scaleByG(400), plus
                // scaleByG(1500), plus twice the scaled item duration. canAfford receives the
                // total without that last part, because it adds the item's purchase cost itself.
                long withSetup = ComposeUtils.scaleByG(game, 400L) * 2L + total;
                long withLoad = ComposeUtils.scaleByG(game, 1500L) + withSetup;
                long costTot = ComposeUtils.scaleByG(game, duration) * 2L + withLoad;
                attempt:
                {
                    // canAfford's cargo argument is half of the from anchor's scaled requirement
                    // for this slot.
                    if (!canAfford(game, key, slot,
                            ((SeasonInfo) scenario.seasons.get(fromAnchor.seasonKey)).requirements[slot] * fromAnchor.weight / 16 / 2,
                            tiles, baseLevel, costTot - ComposeUtils.scaleByG(game, duration) * 2L, max)) {
                        outcome = BuildResult.CANT;
                    } else {
                        // mask is the planned overlay. Both end placements and the neighbour
                        // search read it, and each end Segment is written into it so that the
                        // second search sees the first.
                        HashMap mask = buildMasks(game, tiles);
                        int firstCell = cellAt(game, Bits.first(tiles));
                        int lastCell = cellAt(game, Bits.last(tiles));
                        Predicate predProbe = new Predicate(mask, game, firstCell, lastCell, (byte) 1);
                        GradientColor firstEnd = findPlacement(game, actor, fromAnchor, tiles, true, mask, predProbe, -1);
                        if (firstEnd == null) {
                            outcome = BuildResult.CANT;
                        } else {
                            Segment endSegment = (Segment) firstEnd.segment;

                            if (endSegment != null) {
                                markPath(game, mask, endSegment);
                            }

                            // The far end must stay more than one cell from the first stop.
                            GradientColor secondEnd = findPlacement(game, actor, toAnchor, tiles, false, mask, predProbe, firstEnd.start);
                            if (secondEnd == null) {
                                outcome = BuildResult.CANT;
                            } else {
                                endSegment = (Segment) secondEnd.segment;
                                if (endSegment != null) {
                                    markPath(game, mask, endSegment);
                                }

                                Pair2 third = findNeighbor(game, firstEnd.start, mask, predProbe);
                                if (third == null) {
                                    outcome = BuildResult.CANT;
                                } else if (!reserveTime(game, actor, costTot * 6L / 5L)) {
                                    // Reserving 20 percent above the total failed, for example
                                    // 6000 for a total of 5000. POOR stops the caller's build
                                    // loop.
                                    outcome = BuildResult.POOR;
                                } else {
                                    // The board changes from here on: segments first, then both
                                    // stops. A failure after this point taps the placed stops
                                    // back.
                                    for (int i = 0; i < segCount; i++) {
                                        game.applyAction((Segment) segs.get(i));
                                    }

                                    // If the stop did not link, findConnection looks for another
                                    // joining cell near the anchor.
                                    Integer found = takeSlot(game, actor, firstEnd);
                                    int startTile;
                                    if (found != null) {
                                        startTile = found;
                                    } else {
                                        found = findConnection(game, actor, fromAnchor, tiles, true);
                                        if (found == null) {
                                            outcome = BuildResult.CANT;
                                            break attempt;
                                        }
                                        startTile = found;
                                    }

                                    found = takeSlot(game, actor, secondEnd);
                                    int endTile;
                                    if (found != null) {
                                        endTile = found;
                                    } else {
                                        found = findConnection(game, actor, toAnchor, tiles, false);
                                        if (found == null) {
                                            enqueueMoves(game, actor, startTile);
                                            outcome = BuildResult.CANT;
                                            break attempt;
                                        }
                                        endTile = found;
                                    }

                                    // Both stops must be connected on the board.
                                    if (!isReachable(startTile, endTile, game)) {
                                        enqueueMoves(game, actor, startTile, endTile);
                                        outcome = BuildResult.CANT;
                                    } else {
                                        // The station goes on the neighbour found earlier or,
                                        // failing that, near the start stop.
                                        found = placeFromCandidate(game, actor, third, startTile);

                                        if (found == null) {
                                            found = placeNear(game, actor, startTile);
                                        }

                                        if (found == null) {
                                            enqueueMoves(game, actor, startTile, endTile);
                                            outcome = BuildResult.CANT;
                                        } else {
                                            int station = found;

                                            // These are the link ids of both stops. They must
                                            // differ, and each must list its anchor in depotIndex,
                                            // for the move to be recorded.
                                            int dA = ((Number) MapCapacity.get(startTile, cells)).intValue();
                                            int dB = ((Number) MapCapacity.get(endTile, cells)).intValue();
                                            // Rebuilds the lookup tables when flagged, before
                                            // depotIndex is read.
                                            if (game.recalcNeeded) {
                                                SharedUtils.buildLookupTables(game);
                                            }

                                            ArrayList fromList;
                                            ArrayList toList;
                                            if (dA != dB
                                                    && (fromList = (ArrayList) depots.get(dA)) != null
                                                    && fromList.contains(fromAnchor.id)
                                                    && (toList = (ArrayList) depots.get(dB)) != null
                                                    && toList.contains(toId)) {
                                                // The new Move joins the bucket, and
                                                // emitRouteSegment runs twice for it.
                                                Move m = new Move(dA, dB, station, fromAnchor.id, toAnchor.id, slot, false);
                                                route.add(m);

                                                for (int i = 0; i < 2; i++) {
                                                    emitRouteSegment(game, actor, m, key);
                                                }

                                                outcome = BuildResult.BUILT;
                                            } else {
                                                enqueueMoves(game, actor, startTile, endTile);
                                                outcome = BuildResult.CANT;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                outcome = BuildResult.CANT;
            }

            switch (outcome) {
                case CANT:
                    markUsedNow(game, bucket, packKey(cand.from.id, toId, cand.slot));
                    continue;
                default:
                    return outcome;
            }
        }

        return BuildResult.CANT;
    }

    /**
     * Plans one route for the colony: either carrying a resource between two pages or joining two
     * strong fleets. It tries the best three candidates and returns BUILT, POOR or CANT. When
     * levelSize from board.level is above zero, it multiplies income in every profit test. A
     * failed candidate is excluded by its encodeKey.
     */
    public static BuildResult planRoute2(GameState state, PlanContext context, Colony colony) {
        int level = MathUtil.clamp(state.board.level, 0, 2);
        int levelSize = LEVEL_SIZES[level];
        Table table = state.table;
        ArrayList pages = state.pages;
        ArrayList moves = context.moves;
        int colonyId = colony.id;
        ArrayList fleets = state.fleets;
        // The fleet at context.fleetIndex anchors the distance limits; without it nothing is
        // planned.
        Fleet fleet = (Fleet) ListUtils.getOrNull(context.fleetIndex, fleets);
        BuildResult cant = BuildResult.CANT;
        if (fleet == null) {
            return cant;
        }
        // Keys of active moves, so a pair that is already served is not planned again.
        ArrayList activeMoves = new ArrayList<>();
        int moveCount = moves.size();
        for (int i = 0; i < moveCount; i++) {
            Object o = moves.get(i);
            if (((Move) o).active) {
                activeMoves.add(o);
            }
        }
        ArrayList keys = new ArrayList<>(CollectionKt.sizeOrDefault(activeMoves, 10));
        int activeCount = activeMoves.size();
        for (int i = 0; i < activeCount; i++) {
            Object o = activeMoves.get(i);
            Move activeMove = (Move) o;
            keys.add(Long.valueOf(encodeKey(activeMove.fromCity, activeMove.toCity, activeMove.resource)));
        }
        Set usedKeys = ListUtils.toSet(keys);
        // (source, resource) pairs of moves that carry a resource, so the same source and resource
        // are not planned twice.
        ArrayList resourceMoves = new ArrayList<>();
        int moveCount2 = moves.size();
        for (int i = 0; i < moveCount2; i++) {
            Object o = moves.get(i);
            if (((Move) o).hasResource()) {
                resourceMoves.add(o);
            }
        }
        ArrayList resourcePairs = new ArrayList<>(CollectionKt.sizeOrDefault(resourceMoves, 10));
        int resourceCount = resourceMoves.size();
        for (int i = 0; i < resourceCount; i++) {
            Move move = (Move) resourceMoves.get(i);
            Integer sourceId = move.sourceId;
            Integer resource = move.resource;
            resourcePairs.add(new Pair2(sourceId, resource));
        }
        Set usedResources = ListUtils.toSet(resourcePairs);

        // Candidate routes between pages that trade a resource
        ArrayList candidates = new ArrayList<>();
        Iterator pageIterator = pages.iterator();
        while (pageIterator.hasNext()) {
            PageInfo page = (PageInfo) pageIterator.next();
            int pageId = page.id;
            if (!page.excluded) {
                Terrain terrain = (Terrain) table.terrains.get(page.type);
                Pair2 center = getCenter(state, page);
                int centerX = ((Number) center.first).intValue();
                int centerY = ((Number) center.second).intValue();
                int fleetDistance = minDistance(state, context, fleet, centerX, centerY);
                if (fleetDistance <= 48) {
                    for (int resource = 0; resource < 20; resource++) {
                        // A page offers a resource when yields * size / 16 reaches 60.
                        int amount = terrain.yields[resource] * page.size / 16;
                        if (amount >= 60) {
                            Integer pageKey = pageId;
                            Integer resourceKey = resource;
                            if (!usedResources.contains(new Pair2(pageKey, resourceKey)) && !hasReachableTarget(state, page, resource, colonyId)) {
                                // The partner is the nearest other non-excluded page that accepts
                                // the resource and lies 16 to 64 away; on ties the first one found
                                // stays.
                                Iterator partnerIterator = pages.iterator();
                                PageInfo partner = null;
                                int bestDistance = Integer.MAX_VALUE;
                                while (partnerIterator.hasNext()) {
                                    PageInfo other = (PageInfo) partnerIterator.next();
                                    if (!other.excluded && other.id != pageId && ((Terrain) table.terrains.get(other.type)).accepts(resource)) {
                                        Pair2 otherCenter = getCenter(state, other);
                                        int distance = chebyshevDistance(centerX, centerY, ((Number) otherCenter.first).intValue(),
                                                ((Number) otherCenter.second).intValue());
                                        if (distance >= 16 && distance <= 64 && distance < bestDistance) {
                                            bestDistance = distance;
                                            partner = other;
                                        }
                                    }
                                }
                                if (partner != null) {
                                    long key = encodeKey(pageId, partner.id, resource);
                                    if (!usedKeys.contains(key) && !isPairExcluded(state, context, key)) {
                                        Pair2 partnerCenter = getCenter(state, partner);
                                        int partnerX = ((Number) partnerCenter.first).intValue();
                                        int partnerY = ((Number) partnerCenter.second).intValue();
                                        if (!BoardUtil.isThreatened(state, colony, centerX, centerY) && !BoardUtil.isThreatened(state, colony, partnerX, partnerY)) {
                                            // Score is min(distance, 40) * amount * 100 / (fleet
                                            // distance + 10), and amount / 2 is kept as the route
                                            // amount. Example: amount 80, distance 50 and fleet
                                            // distance 20 give 40 * 80 * 100 / 30 = 10666.
                                            candidates.add(new RangeData(page.id, partner.id, resource, amount / 2,
                                                    ActionQueries.targetBounds(state, page, partnerX, partnerY),
                                                    ActionQueries.targetBounds(state, partner, centerX, centerY),
                                                    (long) Math.min(bestDistance, 40) * amount * 100L / (fleetDistance + 10)));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Candidate routes between pairs of strong fleets
        Iterator fleetIterator = fleets.iterator();
        while (fleetIterator.hasNext()) {
            Fleet first = (Fleet) fleetIterator.next();
            int firstY = first.y;
            int firstX = first.x;
            int firstId = first.id;
            // Fleet pairs need strength 150 on both sides and 16 to 64 between them.
            if (first.strength >= 150) {
                int firstDistance = minDistance(state, context, fleet, firstX, firstY);
                if (firstDistance <= 48) {
                    Iterator secondIterator = fleets.iterator();
                    while (secondIterator.hasNext()) {
                        Fleet second = (Fleet) secondIterator.next();
                        int secondY = second.y;
                        int secondX = second.x;
                        int secondId = second.id;
                        if (secondId != firstId) {
                            if (second.strength < 150) {
                                continue;
                            }
                            int distance = chebyshevDistance(firstX, firstY, secondX, secondY);
                            if (distance >= 16 && distance <= 64) {
                                long key = encodeKey(Math.min(firstId, secondId), Math.max(firstId, secondId), 0);
                                // Each pair is added once: from its lower id, or from the higher
                                // id when the lower fleet is out of range and so never led an
                                // outer pass. The key puts the lower id first and uses resource 0.
                                if (!usedKeys.contains(key) && !isPairExcluded(state, context, key)
                                        && (secondId >= firstId || minDistance(state, context, fleet, secondX, secondY) > 48)
                                        && !overlaps(state, colonyId, first, second)
                                        && (!BoardUtil.isThreatened(state, colony, firstX, firstY) && !BoardUtil.isThreatened(state, colony, secondX, secondY)
                                                && !hasBlockingItem(state, first) && !hasBlockingItem(state, second))) {
                                    // Fleet pair score is min strength * min(distance, 40) * 100 /
                                    // (first fleet distance + 10), with boxes of ±6 cells around
                                    // each fleet.
                                    candidates.add(new RangeData(Math.min(firstId, secondId), Math.max(firstId, secondId), 0, 0,
                                            new Bounds(first.x - 6, first.y - 6, first.x + 6, first.y + 6, secondX, secondY, first.id),
                                            new Bounds(second.x - 6, second.y - 6, second.x + 6, second.y + 6, firstX, firstY, second.id),
                                            (long) Math.min(first.strength, second.strength) * Math.min(distance, 40) * 100L / (firstDistance + 10)));
                                }
                            }
                        }
                    }
                }
            }
        }
        ScoreOrder order = new ScoreOrder((byte) 26);
        SortComparator2 firstOrder = new SortComparator2(order, (byte) 15);
        SortComparator2 secondOrder = new SortComparator2(firstOrder, (byte) 16);
        ListSorter.sortWith(candidates, new SortComparator2(secondOrder, (byte) 17));

        // Each candidate tries every start stand point against every end stand point.
        for (RangeData candidate : (List<RangeData>) CollectionUtils.take(candidates, 3)) {
            int resource = candidate.resource;
            RouteCost routeCost = new RouteCost(resource != 0, state, candidate);
            Bounds fromBounds = candidate.fromBounds;
            Bounds toBounds = candidate.toBounds;
            int amount = candidate.amount;
            int fromId = candidate.fromId;
            int toId = candidate.toId;
            int[] shapes = DefenseRules.SHAPES;
            short[] buildings = state.cellBuildings;
            boolean fleetRoute = resource == 0;
            // restricted applies to fleet routes when hasAccess is false. It lets the search use
            // reserved cells at a surcharge of 40.
            boolean restricted = fleetRoute && !DefenseRules.hasAccess(state, colonyId);
            int incomeFactor = levelSize > 0 ? levelSize : 10;
            ArrayList fromPoints = ActionQueries.standPoints(state, colony, fromBounds, true, fleetRoute, restricted);
            int fromCount = fromPoints.size();
            int fromIndex = 0;
            BuildResult result;
            startLoop: while (true) {
                if (fromIndex >= fromCount) {
                    result = cant;
                    break;
                }
                PointData start = (PointData) fromPoints.get(fromIndex);
                fromIndex++;
                ArrayList toPoints = ActionQueries.standPoints(state, colony, toBounds, false, fleetRoute, restricted);
                int toCount = toPoints.size();
                int toIndex = 0;
                endLoop: while (toIndex < toCount) {
                    PointData end = (PointData) toPoints.get(toIndex);
                    toIndex++;
                    int reach;
                    // Fleet routes take reach from the shorter maxDistance of the two ends;
                    // resource routes use 0.
                    if (fleetRoute) {
                        reach = Math.min(ActionQueries.maxDistance(state, restricted, start, fromBounds),
                                ActionQueries.maxDistance(state, restricted, end, toBounds));
                    } else {
                        reach = 0;
                    }
                    // Pairings are requested with reach * 3 / 8 for fleet routes and with amount
                    // for resource routes.
                    List pairings = ActionQueries.pairings(state, resource, fleetRoute ? reach * 3 / 8 : amount, Math.min(start.length, end.length), false);
                    if (!pairings.isEmpty()) {
                        int startDir = start.dir;
                        int startLength = start.length;
                        int startCell = start.endCell(state, start.size());
                        int endDir = end.dir;
                        int endLength = end.length;
                        int endCell = end.endCell(state, end.size());
                        int width = state.board.width;
                        int dx = Math.abs(startCell % width - endCell % width);
                        int width2 = state.board.width;
                        int gap = Math.abs(startCell / width2 - endCell / width2) + dx;
                        // span is both end sizes plus the Manhattan gap between their end cells.
                        // The rough estimate is scaleByG(1500) + 600 per track cell + 200 + 120
                        // per span cell, each amount scaled.
                        int spanWithStart = start.size() + gap;
                        int span = end.size() + spanWithStart;
                        long stepCost = TimeRules.scaleByG(state, 600L);
                        long totalLength = startLength + endLength;
                        long estimate = TimeRules.scaleByG(state, 1500L) + stepCost * totalLength;
                        estimate = TimeRules.scaleByG(state, 200L) + estimate;
                        estimate = TimeRules.scaleByG(state, 120L) * span + estimate;
                        // With levelSize 0 the rough income test is skipped.
                        if (levelSize > 0) {
                            if (pairings.isEmpty()) {
                                continue;
                            }
                            // Skip this end unless some pairing pays for the rough estimate
                            Iterator pairingIterator = pairings.iterator();
                            Pairing pairing;
                            long income;
                            do {
                                if (!pairingIterator.hasNext()) {
                                    continue endLoop;
                                }
                                pairing = (Pairing) pairingIterator.next();
                                income = ActionQueries.income(state, colony, resource, amount, reach, start, end, pairing, span);
                            } while (income * levelSize < ActionQueries.cost(state, pairing) + estimate);
                        }
                        int fromCell = start.endCell(state, start.size());
                        byte[] marks = state.cellMarks;
                        int targetCell = end.endCell(state, end.size());
                        int targetWidth = state.board.width;
                        int targetX = targetCell % targetWidth;
                        int targetY = targetCell / targetWidth;
                        int exitDir = endDir ^ 1;
                        // The cells of both stand points are blocked, so the path cannot run
                        // through them.
                        HashSet blocked = new HashSet<>();
                        CollectionsUtil.addAllTo(blocked, start.cells(state));
                        CollectionsUtil.addAllTo(blocked, end.cells(state));
                        HashMap costs = new HashMap<>();
                        HashMap previous = new HashMap<>();
                        // Nodes are cell * 4 + side; queue entries hold the priority in the high 32 bits
                        IntPriorityQueue queue = new IntPriorityQueue((byte) 1);
                        // The start node enters fromCell from the side opposite startDir.
                        int startNode = fromCell * 4 + (startDir ^ 1);
                        costs.put(startNode, 0);
                        queue.add((long) ActionQueries.heuristic(targetX, targetY, fromCell, state) << 32 | startNode);
                        int fromWidth = state.board.width;
                        int bound = chebyshevDistance(fromCell % fromWidth, fromCell / fromWidth, targetX, targetY) + 10;
                        // The budget is 16 * (Chebyshev distance + 10)^2, capped at 120000.
                        // Example: distance 30 gives 16 * 1600 = 25600.
                        int maxSteps = bound * bound * 16;
                        if (maxSteps > 120000) {
                            maxSteps = 120000;
                        }
                        int steps = 0;
                        while (true) {
                            int[] path;
                            if (queue.size != 0 && steps < maxSteps) {
                                long entry = queue.poll();
                                int node = (int) (entry & 0xffffffffL);
                                Integer nodeCost = (Integer) costs.get(node);
                                if (nodeCost == null) {
                                    continue;
                                }
                                int cost = nodeCost;
                                int cell = node / 4;
                                // Skips stale queue entries whose cost part is above the known
                                // cost.
                                if ((int) (entry >>> 32) - ActionQueries.heuristic(targetX, targetY, cell, state) > cost) {
                                    continue;
                                }
                                steps++;
                                int inDir = node % 4;
                                Number prevNode = (Integer) previous.get(node);
                                boolean jumped;
                                if (prevNode != null) {
                                    int prevCell = prevNode.intValue() / 4;
                                    int w = state.board.width;
                                    jumped = chebyshevDistance(prevCell % w, prevCell / w, cell % w, cell / w) != 1;
                                } else {
                                    jumped = false;
                                }
                                // Expands every node that is not the goal. The goal is targetCell
                                // entered through any side except exitDir. If the cell is marked
                                // or was reached by a jump, it must also be entered through
                                // endDir.
                                if (cell != targetCell || inDir == exitDir || marks[cell] != 0 && inDir != endDir || jumped && inDir != endDir) {
                                    int w = state.board.width;
                                    int cellX = cell % w;
                                    int cellY = cell / w;
                                    boolean flat = state.isFlat(cellX, cellY);
                                    boolean marked = marks[cell] != 0;
                                    for (int dir = 0; dir < 4; dir++) {
                                        // Never leaves through the side it came in by.
                                        if (dir != inDir) {
                                            boolean turn = dir != (inDir ^ 1);
                                            // Turns are only allowed on flat, unmarked cells that were entered by a step
                                            if (!turn || flat && !marked && !jumped) {
                                                int dy = -1;
                                                int nextX = (dir != 0 ? dir != 1 ? 0 : 1 : -1) + cellX;
                                                if (dir != 2) {
                                                    dy = dir != 3 ? 0 : 1;
                                                }
                                                int nextY = cellY + dy;
                                                if (state.inBounds(nextX, nextY)) {
                                                    int next = state.indexOf(nextX, nextY);
                                                    if (!blocked.contains(next)) {
                                                        int nextWidth = state.board.width;
                                                        int neighbourX = next % nextWidth;
                                                        int neighbourY = next / nextWidth;
                                                        int axis;
                                                        if (dir != 0 && dir != 1) {
                                                            axis = 2;
                                                        } else {
                                                            axis = 1;
                                                        }
                                                        Integer extraCost;
                                                        // A marked neighbour costs 14 when it has no links
                                                        // yet and can be bridged on this axis; otherwise it
                                                        // cannot be entered.
                                                        if (state.cellMarks[next] != 0) {
                                                            if (state.cellLinks[next] == 0 && MathUtil.canBridge(next, axis, state)) {
                                                                extraCost = 14;
                                                            } else {
                                                                extraCost = null;
                                                            }
                                                        } else {
                                                            boolean reserved = restricted && ActionQueries.isReserved(state, colony, next);
                                                            // A free neighbour costs 8, plus 40 if reserved, 4
                                                            // if not flat, 6 on a slope, and the low two bits of
                                                            // cellCost. Example: a reserved, flat, sloped cell
                                                            // with cellCost 2 costs 40 + 8 + 6 + 2 = 56.
                                                            if (ActionQueries.isBuildable(state, next) || reserved) {
                                                                int base = reserved ? 40 : 0;
                                                                base += 8;
                                                                int total = base + (state.isFlat(neighbourX, neighbourY) ? 0 : 4)
                                                                        + (CornerUtil.isSlope(neighbourX, neighbourY, axis, state) ? 6 : 0);
                                                                int tuning = Tuning.value;
                                                                extraCost = total + (state.cellCost[next] & 3);
                                                            } else {
                                                                extraCost = null;
                                                            }
                                                        }
                                                        if (extraCost != null) {
                                                            int extra = extraCost;
                                                            int shapeIndex = 0;
                                                            // The first shape joining inDir and dir sets the
                                                            // height at this cell. That height must match the
                                                            // neighbour's height on its straight shape facing
                                                            // back, or the step is dropped. A turn adds 4.
                                                            while (true) {
                                                                if (shapeIndex >= 6) {
                                                                    Failures.noSuchElement("Array contains no element matching the predicate.");
                                                                    return null;
                                                                }
                                                                int shape = shapes[shapeIndex];
                                                                if (DefenseRules.connects(shape, inDir) && DefenseRules.connects(shape, dir)) {
                                                                    int height = CornerUtil.heightAt(state, cellX, cellY, shape, dir);
                                                                    int backDir = dir ^ 1;
                                                                    if (height == CornerUtil.heightAt(state, nextX, nextY,
                                                                            dir != 0 && dir != 1 ? 2 : 1, backDir)) {
                                                                        int nextNode = next * 4 + backDir;
                                                                        int nextCost = cost + extra + (turn ? 4 : 0);
                                                                        Integer known = (Integer) costs.get(nextNode);
                                                                        if (nextCost < (known != null ? known.intValue() : Integer.MAX_VALUE)) {
                                                                            costs.put(nextNode, nextCost);
                                                                            previous.put(nextNode, node);
                                                                            queue.add(nextNode | (long) (ActionQueries.heuristic(targetX, targetY, next, state) + nextCost) << 32);
                                                                        }
                                                                    }
                                                                    break;
                                                                }
                                                                shapeIndex++;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    continue;
                                }
                                // Each path entry is cell * 16 + entry side * 4 + exit side
                                ArrayList reversed = new ArrayList<>();
                                while (true) {
                                    // Walking back from the goal, the last cell exits toward
                                    // endDir ^ 1, and each earlier cell exits through the side
                                    // opposite the next cell's entry. Example: cell 500 entered
                                    // from side 0 and left by side 1 is 8001.
                                    int cellBase = node / 4 * 16;
                                    int nodeDir = node % 4;
                                    reversed.add(Integer.valueOf(nodeDir * 4 + cellBase + exitDir));
                                    exitDir = nodeDir ^ 1;
                                    Integer prev = (Integer) previous.get(node);
                                    if (prev == null) {
                                        break;
                                    }
                                    node = prev;
                                }
                                Collections.reverse(reversed);
                                path = ListUtils.toIntArray(reversed);
                            } else {
                                path = null;
                            }
                            if (path == null) {
                                break;
                            }
                            // Cells with a building on the stand points or on the path must be
                            // cleared; repeats are dropped.
                            ArrayList endCells = ListUtils.plus(start.cells(state), end.cells(state));
                            ArrayList pathCells = new ArrayList<>(path.length);
                            int pathLength = path.length;
                            for (int i = 0; i < pathLength; i++) {
                                pathCells.add(Integer.valueOf(path[i] / 16));
                            }
                            ArrayList allCells = ListUtils.plus(endCells, pathCells);
                            ArrayList builtCells = new ArrayList<>();
                            int allCount = allCells.size();
                            for (int i = 0; i < allCount; i++) {
                                Object o = allCells.get(i);
                                if (buildings[((Number) o).intValue()] != 0) {
                                    builtCells.add(o);
                                }
                            }
                            List clearCells = ListUtils.distinct(builtCells);
                            // Count the cells to clear per region
                            LinkedHashMap regionCounts = new LinkedHashMap<>();
                            Iterator clearIterator = clearCells.iterator();
                            while (clearIterator.hasNext()) {
                                int cellIndex = ((Number) clearIterator.next()).intValue();
                                Integer region = (int) state.cellRegion[cellIndex];
                                Object counter = regionCounts.get(region);
                                if (counter == null && !regionCounts.containsKey(region)) {
                                    counter = new DistanceReference();
                                }
                                DistanceReference ref = (DistanceReference) counter;
                                ref.value++;
                                regionCounts.put(region, ref);
                            }
                            for (Map.Entry entry : (Set<Map.Entry>) regionCounts.entrySet()) {
                                entry.setValue(((DistanceReference) entry.getValue()).value);
                            }
                            Map countsByRegion = regionCounts;
                            // If any region would have more cells to clear than regionLimit
                            // allows, the search moves to the next end point.
                            if (!countsByRegion.isEmpty()) {
                                for (Map.Entry entry : (Set<Map.Entry>) countsByRegion.entrySet()) {
                                    int region = ((Number) entry.getKey()).intValue();
                                    if (((Number) entry.getValue()).intValue() > ActionQueries.regionLimit(state, colony, region)) {
                                        continue endLoop;
                                    }
                                }
                            }
                            int ownerId = colony.id;
                            // Merge straight runs of the same shape into one placement
                            ArrayList placements = new ArrayList<>();
                            int step = 0;
                            segments: while (step < path.length) {
                                int code = path[step];
                                int segmentStart = code / 16;
                                int entryDir = code / 4 % 4;
                                int leaveDir = code % 4;
                                for (int shapeIndex = 0; shapeIndex < 6; shapeIndex++) {
                                    int shape = shapes[shapeIndex];
                                    if (DefenseRules.connects(shape, entryDir) && DefenseRules.connects(shape, leaveDir)) {
                                        // Only shapes 1 and 2 merge. The run grows while the next
                                        // path cell uses the same shape and is adjacent, and the
                                        // placement spans from its first cell to its last.
                                        if (shape == 1 || shape == 2) {
                                            extend: while (true) {
                                                int nextStep = step + 1;
                                                if (nextStep >= path.length) {
                                                    break;
                                                }
                                                int nextCode = path[nextStep];
                                                int nextEntry = nextCode / 4 % 4;
                                                int nextLeave = nextCode % 4;
                                                int nextIndex = 0;
                                                while (true) {
                                                    if (nextIndex >= 6) {
                                                        Failures.noSuchElement("Array contains no element matching the predicate.");
                                                        return null;
                                                    }
                                                    int nextShape = shapes[nextIndex];
                                                    if (DefenseRules.connects(nextShape, nextEntry) && DefenseRules.connects(nextShape, nextLeave)) {
                                                        if (nextShape == shape) {
                                                            int here = path[step] / 16;
                                                            int there = path[nextStep] / 16;
                                                            int w = state.board.width;
                                                            if (chebyshevDistance(here % w, here / w, there % w, there / w) == 1) {
                                                                step = nextStep;
                                                                continue extend;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    nextIndex++;
                                                }
                                                break;
                                            }
                                        }
                                        int segmentEnd = path[step] / 16;
                                        int w = state.board.width;
                                        placements.add(new PlanResult(ownerId, segmentStart % w, segmentStart / w, segmentEnd % w, segmentEnd / w,
                                                shape, false));
                                        step++;
                                        continue segments;
                                    }
                                }
                                Failures.noSuchElement("Array contains no element matching the predicate.");
                                return null;
                            }
                            // Extra cost covers clearing every building cell plus buildCost for
                            // each placement. A negative price or a zero second value makes this
                            // end point unaffordable.
                            Iterator costIterator = clearCells.iterator();
                            long extraCost = 0L;
                            while (costIterator.hasNext()) {
                                extraCost += CostRules.clearCost(colonyId, ((Number) costIterator.next()).intValue(), state);
                            }
                            int placementCount = placements.size();
                            int placementIndex = 0;
                            boolean affordable;
                            while (true) {
                                if (placementIndex >= placementCount) {
                                    affordable = true;
                                    break;
                                }
                                Object o = placements.get(placementIndex);
                                placementIndex++;
                                Pair2 price = CornerUtil.buildCost(state, (PlanResult) o);
                                long priceValue = ((Number) price.first).longValue();
                                int allowed = ((Number) price.second).intValue();
                                if (priceValue < 0L || allowed == 0) {
                                    affordable = false;
                                    break;
                                }
                                extraCost += priceValue;
                            }
                            if (affordable) {
                                int withStart = start.size() + path.length;
                                int routeLength = end.size() + withStart;
                                // The best pairing has the largest income * levelSize factor minus
                                // pairing cost; the first one wins ties.
                                Pairing best = (Pairing) ListUtils.first(pairings);
                                long firstIncome = ActionQueries.income(state, colony, resource, amount, reach, start, end, best, routeLength);
                                long factor = incomeFactor;
                                long bestValue = firstIncome * factor - ActionQueries.cost(state, best);
                                for (Pairing other : (List<Pairing>) ListUtils.drop(pairings, 1)) {
                                    long value = ActionQueries.income(state, colony, resource, amount, reach, start, end, other, routeLength) * factor
                                            - ActionQueries.cost(state, other);
                                    if (value > bestValue) {
                                        bestValue = value;
                                        best = other;
                                    }
                                }
                                // Full cost is 600 per track cell, 1500, 120 per route cell and
                                // 200, all scaled, plus the pairing's cost and the clearing and
                                // build costs. With levelSize above zero, income times levelSize
                                // must reach it.
                                long totalCost = TimeRules.scaleByG(state, 600L) * totalLength;
                                totalCost = TimeRules.scaleByG(state, 1500L) + totalCost;
                                totalCost = TimeRules.scaleByG(state, 120L) * routeLength + totalCost;
                                totalCost = TimeRules.scaleByG(state, 200L) + totalCost;
                                totalCost = ActionQueries.cost(state, best) + totalCost + extraCost;
                                if (levelSize > 0 && ActionQueries.income(state, colony, resource, amount, reach, start, end, best, routeLength) * levelSize < totalCost) {
                                    break;
                                }
                                // Reserving 20 percent above the full cost failed. POOR ends this
                                // candidate and the caller's build loop.
                                if (!reserveTime(state, colony, totalCost * 6L / 5L)) {
                                    result = BuildResult.POOR;
                                    break startLoop;
                                }
                                ArrayList actions = ListUtils.plus(placements, EmptyItems.LIST);
                                // Cells are cleared first. If any building is left, the attempt
                                // ends with no move and no track laid.
                                for (Number cellNumber : (List<Number>) clearCells) {
                                    int cellIndex = cellNumber.intValue();
                                    int w = state.board.width;
                                    state.apply(new Deploy(colonyId, cellIndex % w, cellIndex / w));
                                }
                                boolean clearedAll = true;
                                for (Object o : clearCells) {
                                    if (buildings[((Number) o).intValue()] != 0) {
                                        clearedAll = false;
                                        break;
                                    }
                                }
                                Move move = null;
                                if (clearedAll) {
                                    // Lays the placements, then a connector along each stand
                                    // point, a single-cell PlanResult and a PlanAction at the
                                    // start end, and a TrackAction. linkCount is read before the
                                    // TrackAction so that a new link can be detected.
                                    int actionCount = actions.size();
                                    for (int i = 0; i < actionCount; i++) {
                                        state.apply((Action) actions.get(i));
                                    }
                                    int startAxis;
                                    if (startDir != 0 && startDir != 1) {
                                        startAxis = 2;
                                    } else {
                                        startAxis = 1;
                                    }
                                    int endAxis = endDir != 0 && endDir != 1 ? 2 : 1;
                                    int startTrack = start.trackCell(state, 1);
                                    HashMap nodesByCell = state.nodesByCell;
                                    ArrayList stations = state.stations;
                                    HashMap stationIndexByCell = state.stationIndexByCell;
                                    ArrayList links = state.links;
                                    int startTrackEnd = start.trackCell(state, startLength);
                                    int endTrack = end.trackCell(state, 1);
                                    int endTrackEnd = end.trackCell(state, endLength);
                                    int owner = colony.id;
                                    int w = state.board.width;
                                    state.apply(new ConnectorCommand(owner, startTrack % w, startTrack / w, startTrackEnd % w, startTrackEnd / w, startAxis));
                                    int w2 = state.board.width;
                                    state.apply(new ConnectorCommand(colony.id, endTrack % w2, endTrack / w2, endTrackEnd % w2, endTrackEnd / w2, endAxis));
                                    int startEnd = start.endCell(state, 1);
                                    int w3 = state.board.width;
                                    int startEndX = startEnd % w3;
                                    int startEndY = startEnd / w3;
                                    state.apply(new PlanResult(colony.id, startEndX, startEndY, startEndX, startEndY, startAxis, false));
                                    int w4 = state.board.width;
                                    state.apply(new PlanAction(colony.id, startEnd % w4, startEnd / w4, startAxis, start.dir, 0));
                                    int linkCount = links.size();
                                    state.apply(new TrackAction(owner, start.x, start.y, startDir));
                                    Number startIndex = (Integer) stationIndexByCell.get(startTrack);
                                    IndexedItem startStation;
                                    if (startIndex != null) {
                                        startStation = (IndexedItem) stations.get(startIndex.intValue());
                                    } else {
                                        startStation = null;
                                    }
                                    Number endIndex = (Integer) stationIndexByCell.get(endTrack);
                                    IndexedItem endStation;
                                    if (endIndex != null) {
                                        endStation = (IndexedItem) stations.get(endIndex.intValue());
                                    } else {
                                        endStation = null;
                                    }
                                    // Every path cell must now carry its shape, and every link must join two nodes
                                    boolean linked = true;
                                    for (int i = 0; i < path.length && linked; i++) {
                                        int code = path[i];
                                        byte cellLinkBits = state.cellLinks[code / 16];
                                        int entryDir = code / 4 % 4;
                                        int leaveDir = code % 4;
                                        int shapeIndex = 0;
                                        while (true) {
                                            if (shapeIndex >= 6) {
                                                Failures.noSuchElement("Array contains no element matching the predicate.");
                                                return null;
                                            }
                                            int shape = shapes[shapeIndex];
                                            if (DefenseRules.connects(shape, entryDir) && DefenseRules.connects(shape, leaveDir)) {
                                                if ((cellLinkBits & shape) == 0) {
                                                    linked = false;
                                                }
                                                break;
                                            }
                                            shapeIndex++;
                                        }
                                    }
                                    if (linked) {
                                        int count = actions.size();
                                        for (int i = 0; i < count; i++) {
                                            Action action = (Action) actions.get(i);
                                            if (action instanceof LinkAction) {
                                                LinkAction link = (LinkAction) action;
                                                if (!nodesByCell.containsKey(state.indexOf(link.x1, link.y1))
                                                        || !nodesByCell.containsKey(state.indexOf(link.x2, link.y2))) {
                                                    linked = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (state.debugChecks) {
                                        StateChecks.validate(state);
                                    }
                                    // A move is recorded only when a link was added and the start
                                    // edge key exists. Two different stations owned by this colony
                                    // must also stand at the first track cells of each end and
                                    // pass the RouteCost checks. The move's link index is the last
                                    // one in links.
                                    if (linked && links.size() != linkCount && state.edgeKeys.containsKey(ActionQueries.edgeKey(startEnd, startAxis, 0))
                                            && startStation != null && endStation != null && startStation.id != endStation.id
                                            && startStation.ownerId == owner && endStation.ownerId == owner
                                            && ((Boolean) routeCost.check(startStation, Boolean.TRUE) && (Boolean) routeCost.check(endStation, Boolean.FALSE))) {
                                        move = new Move(startStation.id, endStation.id, links.size() - 1, fromId, toId, resource, true);
                                        ActionQueries.registerMove(state, colony, move, best);
                                    } else {
                                        // Give back the cells taken for this attempt
                                        ArrayList routeCells = new ArrayList<>(path.length);
                                        int routeCount = path.length;
                                        for (int i = 0; i < routeCount; i++) {
                                            routeCells.add(Integer.valueOf(path[i] / 16));
                                        }
                                        ArrayList touched = ListUtils.plus(ListUtils.plus(routeCells, start.cells(state)), end.cells(state));
                                        int touchedCount = touched.size();
                                        for (int i = 0; i < touchedCount; i++) {
                                            int cellIndex = ((Number) touched.get(i)).intValue();
                                            // Only cells that this colony owns are released.
                                            if (state.cellOwner[cellIndex] == owner) {
                                                int cellWidth = state.board.width;
                                                ActionQueries.release(state, colony, new Deploy(owner, cellIndex % cellWidth, cellIndex / cellWidth));
                                            }
                                        }
                                        move = null;
                                    }
                                }
                                // A failed move ends the candidate with CANT instead of trying
                                // further end points.
                                if (move == null) {
                                    result = cant;
                                    break startLoop;
                                }
                                moves.add(move);
                                result = BuildResult.BUILT;
                                break startLoop;
                            }
                            break;
                        }
                    }
                }
            }
            switch (result) {
                case CANT:
                    // A CANT candidate is excluded by its encodeKey so later passes skip it; any
                    // other result is returned.
                    excludePair(state, context, encodeKey(candidate.fromId, candidate.toId, candidate.resource));
                    continue;
                default:
                    return result;
            }
        }
        return cant;
    }

    /**
    * Подбирает пары городов и пробует проложить между ними маршрут;
    * обе точки коридора выбираются через findBestCandidate.
    */
    public static final BuildResult findBestBuild(GameState state, PlanContext plan, ActionState actionState) {
        // buildBudgetFactor is the LEVEL_STEPS entry for the clamped difficulty and becomes
        // canAfford's multiplier. A road item from findRoadCandidate and the home city at
        // plan.homeIndex are both required.
        int stockLimit = MathUtil.clamp(state.settings.difficulty, 0, 2);
        int buildBudgetFactor = LEVEL_STEPS[stockLimit];
        ArrayList pairs = state.cities;
        ArrayList<Move> queue = plan.moves;
        int faction = actionState.faction;
        NegatableKey tierNeed = findRoadCandidate(state, 0);
        if (tierNeed == null) return BuildResult.CANT;

        // якорь
        Fleet anchor = (Fleet) ListUtils.getOrNull(plan.homeIndex, pairs);
        if (anchor == null) return BuildResult.CANT;

        // уже взятые диапазоны
        ArrayList<Long> takenKeys = new ArrayList<>(CapacityRules.sizeOrDefault(queue, 10));
        // Range keys of moves already in the queue. Failed pairs are stamped below with the same
        // packRange keys.
        for (Move pending : queue) {
            takenKeys.add(packRange(pending.fromCity, pending.toCity));
        }
        Set covered = ListUtils.toSet(takenKeys);

        // собираем все подходящие пары городов
        ArrayList<ContainerHolder> candidates = new ArrayList<>();
        // Each pair is taken once, with the second city having the larger index. Both cities need
        // size 60, the first must lie within 48 of the home city and the plan's pieces, and they
        // must be 6 to 36 apart.
        for (Object a : pairs) {
            Fleet ca = (Fleet) a;
            int aIdx = ca.index, aArm = ca.y, aGoods = ca.x;
            if (ca.size < 60) continue;
            if (minDistance(state, plan, anchor, aGoods, aArm) > 48) continue;

            for (Object b : pairs) {
                Fleet cb = (Fleet) b;
                if (cb.index <= aIdx || cb.size < 60) continue;

                int dist = chebyshevDistance(aGoods, aArm, cb.x, cb.y);
                if (dist < 6 || dist > 36) continue;

                long key = packRange(aIdx, cb.index);
                if (covered.contains(key)) continue;
                if (isRecentlyUsed(state, plan, key)) continue;
                // Pairs are dropped when another owner has pieces near both cities, when either
                // city is blocked for the actor, or when an active visible piece stands near
                // either city at difficulty 0.
                if (overlaps(state, faction, ca, cb)) continue;
                if (BoardUtil.isBlocked(state, actionState, aGoods, aArm) || BoardUtil.isBlocked(state, actionState, cb.x, cb.y)) continue;
                if (hasBlockingItem(state, ca) || hasBlockingItem(state, cb)) continue;

                // оценка: короткий путь и надёжные концы важнее всего
                long stability = Math.min(ca.size, cb.size);
                long penalty = minDistance(state, plan, anchor, aGoods, aArm) / 2 + dist + 5;
                // Example: sizes 80 and 120, minDistance 20 and distance 14 give 80 * 1000 / 29 =
                // 2758, or 5516 with an existing route.
                long score = stability * 1000 / penalty;
                // такую пару оцениваем вдвое выше
                if (CostRules.hasRoute(state, 0, aIdx, cb.index, true)) score *= 2;

                candidates.add(new ContainerHolder(ca, cb, Long.valueOf(score)));
            }
        }

        // лучшие топ-3 пробуем подряд
        ListSorter.sortWith(candidates, new SortComparator2(new SortComparator2(new Comparator2((byte) 27), (byte) 18), (byte) 19));
        List best3 = CollectionUtils.take(candidates, 3);

        for (Object entry : best3) {
            ContainerHolder holder = (ContainerHolder) entry;
            Fleet ca = (Fleet) holder.first;
            Fleet cb = (Fleet) holder.second;

            int[] tweenDurations = LayoutStyles.tweenDurations;
            int[] fastDurations = LayoutStyles.fastDurations;
            HashMap tileLinks = state.tileLinks;

            long keepLoad = tierNeed.load;

            // ищем путь на дорогах
            ArrayList innerA = collectNearby(state, ca);
            HashSet innerB = ListUtils.toHashSet(collectNearby(state, cb));
            // The path runs between the connected cells around each city (collectNearby) and is
            // aimed at the second city.
            int[] path = findPath(state, innerA, innerB, cb.x, cb.y);

            BuildResult outcome;
            if (path == null) {
                // путь не найден
                outcome = BuildResult.CANT;
            } else {
                // подбор уровня по запасу
                int nowStep = state.currentStep();
                // Uses the same level rule as planRoute, with the step index from settings.stock
                // and the road item's tier.
                int fuelStock = BoardUtil.stockAt(state.settings.stock, nowStep);
                ArrayList fastIdx = new ArrayList();
                IntProgression fastRange = new IntProgression(0, 3, 1);
                Iterator fastIt = fastRange.iterator();
                while (((IntIterator) fastIt).hasMore) {
                    Object v = ((IntIterator) fastIt).next();
                    if (fuelStock >= fastDurations[((Number) v).intValue()]) fastIdx.add(v);
                }
                Integer target = null;
                Iterator fastIt2 = fastIdx.iterator();
                while (fastIt2.hasNext()) {
                    Object v = fastIt2.next();
                    if (tweenDurations[((Number) v).intValue()] >= tierNeed.tier) {
                        target = (Integer) v;
                        break;
                    }
                }
                if (target == null) {
                    ArrayList anyIdx = new ArrayList();
                    IntProgression anyRange = new IntProgression(0, 3, 1);
                    Iterator anyIter = anyRange.iterator();
                    while (((IntIterator) anyIter).hasMore) {
                        Object v = ((IntIterator) anyIter).next();
                        if (fuelStock >= fastDurations[((Number) v).intValue()]) anyIdx.add(v);
                    }
                    target = Integer.valueOf(((Number) ListUtils.first(anyIdx)).intValue());
                }
                Integer ti = target;

                // собираем полный набор задач на коридор
                ArrayList<Task> allTasks = buildTasks(faction, ti.intValue(), path);

                // вычисляем стоимость — сколько времени займёт всё разом
                long passCost = 0;
                Iterator costIt = allTasks.iterator();
                while (costIt.hasNext()) {
                    Task task = (Task) costIt.next();
                    long one = MathUtil.costOf(state, actionState, task);
                    if (one < 0) one = 0;
                    passCost += one;
                }
                // The cost is built in layers: tasks, twice scaleByG(400), scaleByG(1500), and
                // twice the scaled load. canAfford receives it without the load part, with a third
                // of the smaller city size as cargo.
                long costWithModels = passCost + TimeRules.scaleByG(state, 400) * 2;
                long costWithBuild = costWithModels + TimeRules.scaleByG(state, 1500);
                long costWithSafety = costWithBuild + TimeRules.scaleByG(state, keepLoad) * 2;

                // если даже простой шаг не по бюджету — сразу иди дальше
                attempt:
                if (canAfford(state, tierNeed, 0, Math.min(ca.size, cb.size) / 3, path, ti.intValue(), costWithSafety - TimeRules.scaleByG(state, keepLoad) * 2, buildBudgetFactor)) {
                    // строим карту, найденную в пути
                    HashMap goodTiles = buildMasks(state, path);

                    int fromIdx = cellAt(state, ArrayEnds.first(path));
                    int toIdx = cellAt(state, ArrayEnds.last(path));
                    SearchContext ctx = new SearchContext(goodTiles, state, fromIdx, toIdx, (byte) 1);

                    // ищем две точки постройки вокруг выбранных городов
                    Integer spF = findBestCandidate(state, actionState, ca.x - 4, ca.y - 4, ca.x + 4, ca.y + 4, ArrayEnds.first(path), goodTiles, ctx, -1);
                    if (spF == null) {
                        outcome = BuildResult.CANT;
                    } else {
                        int idxFrom = spF.intValue();
                        // Both stops are sought within 4 of their city and aimed at the path ends;
                        // the second stop may not touch the first.
                        Integer innerB_2 = findBestCandidate(state, actionState, cb.x - 4, cb.y - 4, cb.x + 4, cb.y + 4, ArrayEnds.last(path), goodTiles, ctx, idxFrom);
                        if (innerB_2 == null) {
                            outcome = BuildResult.CANT;
                        } else {
                            int idxTo = innerB_2.intValue();
                            Pair2 nbrTo = findNeighbor(state, idxFrom, goodTiles, ctx);
                            if (nbrTo == null) {
                                outcome = BuildResult.CANT;
                            } else if (!reserveTime(state, actionState, costWithSafety * 6 / 5)) {
                                // Reserving 20 percent above the full cost failed.
                                outcome = BuildResult.POOR;
                            } else {
                                // выполняем задачи по очереди
                                Iterator commitIt = allTasks.iterator();
                                // Every task is enqueued before the stop at each end.
                                while (commitIt.hasNext()) {
                                    Object task = commitIt.next();
                                    Task anchor2 = (Task) task;
                                    state.enqueue(anchor2);
                                }

                                // сажаем путевые точки
                                state.enqueue(new RoadStopId(faction, idxFrom % state.settings.width, idxFrom / state.settings.width));
                                Integer anchorFrom = spF;
                                // A stop cell missing from tileLinks is replaced by placeAtCity
                                // near the city. If the second replacement fails, the first stop
                                // is tapped back.
                                if (!tileLinks.containsKey(anchorFrom)) anchorFrom = null;
                                Integer anchF;
                                if (anchorFrom != null) {
                                    // клетка уже связана
                                    anchF = anchorFrom;
                                } else {
                                    // иначе ставим точку у первого города
                                    Integer anchF_2 = placeAtCity(state, actionState, ca, ArrayEnds.first(path));
                                    if (anchF_2 == null) {
                                        outcome = BuildResult.CANT;
                                        break attempt;
                                    }
                                    anchF = anchF_2;
                                }
                                state.enqueue(new RoadStopId(faction, idxTo % state.settings.width, idxTo / state.settings.width));
                                Integer anchorTo = innerB_2;
                                if (!tileLinks.containsKey(anchorTo)) anchorTo = null;
                                Integer anchT;
                                if (anchorTo != null) {
                                    // доп. точка уже на месте
                                    anchT = anchorTo;
                                } else {
                                    // иначе ставим точку у второго города
                                    Integer anchT_2 = placeAtCity(state, actionState, cb, ArrayEnds.last(path));
                                    if (anchT_2 == null) {
                                        enqueueMoves(state, actionState, anchF.intValue());
                                        outcome = BuildResult.CANT;
                                        break attempt;
                                    }
                                    anchT = anchT_2;
                                }

                                // проверяем, что точки связаны
                                if (!isReachable(anchF.intValue(), anchT.intValue(), state)) {
                                    // Both stops are tapped back when they are not connected.
                                    enqueueMoves(state, actionState, anchF.intValue(), anchT.intValue());
                                    outcome = BuildResult.CANT;
                                } else {
                                    // выбираем слот у первой точки
                                    Integer tugSpot = placeFromCandidate(state, actionState, nbrTo, anchF.intValue());
                                    if (tugSpot == null) {
                                        tugSpot = placeNear(state, actionState, anchF.intValue());
                                        if (tugSpot == null) {
                                            enqueueMoves(state, actionState, anchF.intValue(), anchT.intValue());
                                            outcome = BuildResult.CANT;
                                            break attempt;
                                        }
                                    }
                                    Integer scoutSlot = tugSpot;

                                    // связи обеих точек
                                    int fullTile = ((Number) MapLookup.getExisting(anchF.intValue(), tileLinks)).intValue();
                                    int emptyTile = ((Number) MapLookup.getExisting(anchT.intValue(), tileLinks)).intValue();
                                    // Both stops must now have link entries. The move carries
                                    // those links, the slot and both city indexes with resource 0,
                                    // and emitRouteSegment runs twice for it.
                                    Move tugMove = new Move(fullTile, emptyTile, scoutSlot.intValue(), ca.index, cb.index, 0, false);

                                    // добавляем в очередь и дважды прокладываем сегмент
                                    queue.add(tugMove);
                                    for (int retryi = 0; retryi < 2; retryi++) {
                                        emitRouteSegment(state, actionState, tugMove, tierNeed);
                                    }
                                    outcome = BuildResult.BUILT;
                                }
                            }
                        }
                    }
                } else {
                    // не влезает в бюджет — не строим
                    outcome = BuildResult.CANT;
                }
            }

            // A CANT pair is stamped by its range key, so isRecentlyUsed drops it for 1825 weeks.
            switch (outcome) {
                case CANT:
                    markUsedNow(state, plan, packRange(ca.index, cb.index));
                    continue;
                default:
                    return outcome;
            }
        }

        return BuildResult.CANT;
    }

    /**
     * True when the building's history has exactly two entries whose low 16 bits equal the move's
     * fromStop and toStop in that order. The reverse order also matches when the move is twoWay.
     */
    public static final boolean matchesEndpoints(NodeInfo building, Move move) {
        int t = building.getHistory().size();
        if (t != 2) return false;
        Object first = building.getHistory().get(0);
        first = ((Number) first).intValue() & 0xFFFF;
        int a = ((Number) first).intValue();
        Object second = building.getHistory().get(1);
        second = ((Number) second).intValue() & 0xFFFF;
        int b = ((Number) second).intValue();
        if (a == move.fromStop && b == move.toStop) return true;
        if (!move.twoWay) return false;
        if (a == move.toStop && b == move.fromStop) return true;
        return false;
    }

    // Other names the planning code calls buildSegments by.
    public static final ArrayList buildRouteList(int fromRoute, int toRoute, int[] pts) {
        return buildSegments(fromRoute, toRoute, pts);
    }

    /**
     * Gives the same result as buildSegments; findBestBuild calls it.
     */
    public static final ArrayList buildTasks(int fromRoute, int toRoute, int[] pts) {
        return buildSegments(fromRoute, toRoute, pts);
    }

    public static final int distance(int x1, int y1, int x2, int y2) {
        return chebyshevDistance(x1, y1, x2, y2);
    }
}
