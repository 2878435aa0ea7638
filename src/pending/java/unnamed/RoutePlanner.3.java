package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class RoutePlanner {

    public static final List firstPatterns = Launcher.toPatternList(new int[][]{
            {0, 1, 0, 1, 2},
            {0, 1, 2},
            {2, 0, 2, 1}
    });
    public static final List secondPatterns = Launcher.toPatternList(new int[][]{
            {1, 1, 2},
            {1, 2},
            {2, 1}
    });
    public static final int[] singleOffset = {4};
    public static final int[] lowThresholds = {10, 12, 14};

    public static final void route(WorldMap map) {
        ArrayList companies = map.companies;
        ArrayList economies = map.economies;
        if (economies.isEmpty()) {
            return;
        }

        boolean anySearch = false;
        // Returns early unless at least one economy has a search to run.
        int size = economies.size();
        for (int i = 0; i < size; i++) {
            if (((Group2) economies.get(i)).search != null) {
                anySearch = true;
                break;
            }
        }
        if (!anySearch) {
            return;
        }

        // Searches whose company is gone or closing are dropped
        Iterator iterator = economies.iterator();
        while (iterator.hasNext()) {
            Group2 candidate = (Group2) iterator.next();
            StreamState owner = (StreamState) CollectionUtils.elementAt(candidate.companyIndex, companies);
            if (owner != null && !owner.closing) {
                continue;
            }
            candidate.search = null;
        }

        // Prefer a search that already has its left endpoints, else take any search
        int size1 = economies.size();
        Group2 group = null;
        for (int i = 0; i < size1; i++) {
            Group2 candidate = (Group2) economies.get(i);
            SegmentSearch candidateSearch = candidate.search;
            // Prefers a search that already has left endpoints, so partly done work resumes before
            // new searches start.
            if ((candidateSearch != null ? candidateSearch.leftEnds : null) != null) {
                group = candidate;
                break;
            }
        }
        if (group == null) {
            int size2 = economies.size();
            for (int i = 0; i < size2; i++) {
                Group2 candidate = (Group2) economies.get(i);
                if (candidate.search != null) {
                    group = candidate;
                    break;
                }
            }
            if (group == null) {
                return;
            }
        }

        // The filter above cleared every search without a live owner, so this index is known to
        // hold a company.
        StreamState company = (StreamState) companies.get(group.companyIndex);
        SegmentSearch search = group.search;
        // Each call gets a fresh budget of map.limitSoft. Flood-fill cells and expanded nodes each
        // cost one unit.
        search.budget = map.limitSoft;
        BuildResult result;
        while (true) {
            int segmentIndex = search.index;
            HashMap visitedRegions = search.visitedRegions;
            ArrayList segments = search.segments;
            int segmentCount = segments.size();
            result = BuildResult.CANT;
            if (segmentIndex >= segmentCount) {
                break;
            }
            SegmentSpec step = (SegmentSpec) segments.get(search.index);
            boolean isPrimary = step.flag != 0;
            Evaluator evaluator = new Evaluator(isPrimary, map, step);
            ActionDispatcher dispatcher = new ActionDispatcher(group, (byte) 21);
            int[] directions = Directions.DIRECTION_ORDER;
            byte[] unitTypes = map.unitTypes;
            SegmentSpec segment = (SegmentSpec) segments.get(search.index);
            boolean rotated = segment.flag == 0;
            // Only a rotated segment (flag 0) can be unowned.
            boolean unowned = rotated && !GameUtil.isOwned(map, company.channelIndex);
            boolean reverse = search.reverse;
            int weight = search.weight;
            decided:
            {
                stalled:
                {
                    // Endpoints are generated once per segment and kept across calls. Each
                    // generation is gated by budget, so a stalled call resumes where it stopped.
                    if (search.leftEnds == null) {
                        if (search.budget <= 0) {
                            break stalled;
                        }
                        search.leftEnds = ConnectorRules.generateMovesWithFallback(map, company, segment.leftSpec, true, rotated, unowned, reverse, search);
                    }
                    if (search.rightEnds == null) {
                        if (search.budget <= 0) {
                            break stalled;
                        }
                        search.rightEnds = ConnectorRules.generateMovesWithFallback(map, company, segment.rightSpec, false, rotated, unowned, reverse, search);
                    }
                    ArrayList leftEnds = search.leftEnds;
                    ArrayList rightEnds = search.rightEnds;
                    pairs:
                    while (true) {
                        // When every left endpoint has been tried, the segment ends with CANT.
                        if (search.pairIndex >= leftEnds.size()) {
                            break decided;
                        }
                        int innerIndex = search.innerIndex;
                        int rightCount = rightEnds.size();
                        int pairIndex = search.pairIndex;
                        // When a row of right endpoints is done, the search moves to the next left
                        // endpoint.
                        if (innerIndex >= rightCount) {
                            pairIndex++;
                            search.pairIndex = pairIndex;
                            search.innerIndex = 0;
                            continue;
                        }
                        Endpoint leftEp = (Endpoint) leftEnds.get(pairIndex);
                        Endpoint rightEp = (Endpoint) rightEnds.get(search.innerIndex);
                        int state = search.state;
                        affordable:
                        {
                            if (state == 0) {
                                if (search.budget <= 0) {
                                    break pairs;
                                }
                                // In forward mode the segment gives up once two pairs have hit
                                // their exploration limit. The result is still CANT from the top
                                // of the loop.
                                if (!reverse && search.count >= 2) {
                                    break decided;
                                }
                                BranchState branch = ConnectorRules.createBranch(map, segment, leftEp, rightEp, unowned, reverse);
                                if (branch == null) {
                                    search.innerIndex++;
                                    continue;
                                }
                                if (weight > 0) {
                                    // The Manhattan distance between the two endpoint cells on a
                                    // gridW-wide grid. For example, with gridW 10, cells 23 and 57
                                    // are |2 - 5| + |3 - 7| = 7 apart.
                                    int id1 = leftEp.mapIndex(map, leftEp.totalCount());
                                    int id2 = rightEp.mapIndex(map, rightEp.totalCount());
                                    int gridW = map.config.width;
                                    int dist = Math.abs(id1 / gridW - id2 / gridW) + Math.abs(id1 % gridW - id2 % gridW);
                                    // For example, endpoint counts 3 and 2 and a distance of 7
                                    // give a length of 12. The threshold grows linearly with it.
                                    int length = rightEp.totalCount() + (leftEp.totalCount() + dist);
                                    long fixedCost = BoardUtils.scaledCost(map, 600L, BoardRules.FACTOR_A, 0, 12) * (leftEp.before + rightEp.before)
                                            + BoardUtils.scaledCost(map, 1500L, BoardRules.FACTOR_B, 0, 12)
                                            + BoardUtils.scaledCost(map, 200L, BoardRules.FACTOR_C, 0, 12);
                                    long threshold = BoardUtils.scaledCost(map, 120L, BoardRules.FACTOR_D, 0, 12) * length + fixedCost;
                                    List budgets = (List) branch.budgets;
                                    if (!budgets.isEmpty()) {
                                        Iterator budgetIterator = budgets.iterator();
                                        while (budgetIterator.hasNext()) {
                                            Budget2 budget = (Budget2) budgetIterator.next();
                                            long score = ConnectorRules.computeScoreDefaults(map, company, segment, leftEp, rightEp, branch, budget, length, null, 384);
                                            // A pair is worth searching only if some budget's
                                            // weighted score covers its segment length plus the
                                            // threshold. If no budget qualifies, the pair is
                                            // skipped.
                                            if (weight * score >= ConnectorRules.getSegmentLength(map, budget) + threshold) {
                                                search.state = 1;
                                                state = 1;
                                                break affordable;
                                            }
                                        }
                                    }
                                    search.innerIndex++;
                                    continue;
                                }
                                // With no positive weight the affordability check is skipped and
                                // every built branch is searched.
                                search.state = 1;
                                state = 1;
                            }
                        }
                        // Exclusive mode applies only to a first attempt (state 1) on an unowned
                        // segment. State 2 retries always run without it.
                        boolean exclusiveMode = state == 1 && unowned;
                        Pathfinder pathfinder = search.pending;
                        if (pathfinder == null) {
                            int maxExplored;
                            if (!reverse) {
                                // Reachability is cached per left endpoint and mode: searchId =
                                // pairIndex * 2 + 1 when exclusive. For example, pairIndex 3 in
                                // exclusive mode gives 7. All right endpoints of a row then share
                                // one flood fill.
                                int searchId = search.pairIndex * 2 + (exclusiveMode ? 1 : 0);
                                if (!visitedRegions.containsKey(searchId)) {
                                    Frontier frontier = search.frontier;
                                    if (frontier == null) {
                                        int seed = leftEp.mapIndex(map, leftEp.totalCount());
                                        GridSize grid = map.config;
                                        // One bit per cell, rounded up to whole bytes. For
                                        // example, a 10 x 10 grid has 100 cells and needs (100 +
                                        // 7) / 8 = 13 bytes.
                                        byte[] seedBits = new byte[(grid.width * grid.height + 7) / 8];
                                        int[] seedQueue = new int[1024];
                                        frontier = new Frontier(searchId, 0, 0, seedBits, seedQueue);
                                        // The seed is marked before the fill starts, so it is
                                        // never queued twice. For example, cell 19 sets bit 3 of
                                        // byte 2.
                                        seedBits[seed >>> 3] |= 1 << (seed & 7);
                                        frontier.size = 1;
                                        seedQueue[0] = seed;
                                        search.frontier = frontier;
                                    }
                                    // Flood fill from the left endpoint to learn which cells it can reach
                                    int[] excluded = CollectionUtils.toIntArray(leftEp.mapAllIndices(map));
                                    byte[] bits = (byte[]) frontier.bits;
                                    int regionId = frontier.id;
                                    flood:
                                    while (true) {
                                        int readPos = frontier.readPos;
                                        if (readPos >= frontier.size) {
                                            maxExplored = 120000;
                                            visitedRegions.put(regionId, bits);
                                            break;
                                        }
                                        int budget = search.budget;
                                        if (budget <= 0) {
                                            // Running out of budget mid-fill keeps
                                            // search.frontier, so the next call continues the same
                                            // fill instead of restarting it.
                                            break pairs;
                                        }
                                        budget--;
                                        search.budget = budget;
                                        int[] queue = (int[]) frontier.queue;
                                        frontier.readPos = readPos + 1;
                                        int cell = queue[readPos];
                                        int gridW = map.config.width;
                                        int cellX = cell % gridW;
                                        int cellY = cell / gridW;
                                        boolean open = map.isUniformBlock(cellX, cellY) && unitTypes[cell] == 0;
                                        for (int dir = 0; dir < 4; dir++) {
                                            // Directions are 0 = -x, 1 = +x, 2 = -y and 3 = +y, so
                                            // dir ^ 1 is always the opposite direction.
                                            int nx = (dir != 0 ? dir != 1 ? 0 : 1 : -1) + cellX;
                                            int ny = (dir != 2 ? dir != 3 ? 0 : 1 : -1) + cellY;
                                            if (map.isStrictlyInBounds(nx, ny)) {
                                                int next = map.toCellIndex(nx, ny);
                                                int byteIndex = next >>> 3;
                                                byte current = bits[byteIndex];
                                                int bit = next & 7;
                                                if ((current >> bit & 1) == 0 && !ArrayUtil.contains(excluded, next)
                                                        && ConnectorRules.getCost(map, company, next, dir, exclusiveMode) != null) {
                                                    int back = dir ^ 1;
                                                    // The third argument is 1 for the x directions (0
                                                    // and 1) and 2 for the y directions.
                                                    int entryScore = GoRules.scoreAt(map, nx, ny, dir != 0 && dir != 1 ? 2 : 1, back);
                                                    turns:
                                                    for (int turn = 0; turn < 4; turn++) {
                                                        // Continuing straight is always tried. Other turns
                                                        // are tried only on open cells, and only the first
                                                        // turn whose shape scores the same as the straight
                                                        // entry into the neighbour adds it.
                                                        if (turn != dir && (turn == back || open)) {
                                                            int k = 0;
                                                            while (true) {
                                                                // Only the first shape in DIRECTION_ORDER that is
                                                                // compatible with both directions is checked. If
                                                                // none of the 6 is compatible, the whole route call
                                                                // ends.
                                                                if (k >= 6) {
                                                                    Checks.noSuchElement("Array contains no element matching the predicate.");
                                                                    return;
                                                                }
                                                                int shape = directions[k];
                                                                if (Directions.areCompatible(shape, turn) && Directions.areCompatible(shape, dir)) {
                                                                    if (GoRules.scoreAt(map, cellX, cellY, shape, dir) == entryScore) {
                                                                        int queued = frontier.size;
                                                                        maxExplored = 120000;
                                                                        if (queued == 120000) {
                                                                            // Past 120000 queued cells the fill stops and stores
                                                                            // null. The reachability filter below is then
                                                                            // skipped, and every pair in this row goes straight
                                                                            // to pathfinding.
                                                                            visitedRegions.put(regionId, null);
                                                                            break flood;
                                                                        }
                                                                        bits[byteIndex] |= 1 << bit;
                                                                        int[] grown = (int[]) frontier.queue;
                                                                        // The queue starts at 1024 entries and doubles when
                                                                        // full, so the 120000 cap is reached through a few
                                                                        // copies.
                                                                        if (queued == grown.length) {
                                                                            grown = Arrays.copyOf(grown, queued * 2);
                                                                            frontier.queue = grown;
                                                                        }
                                                                        grown[frontier.size++] = next;
                                                                        break turns;
                                                                    }
                                                                    break;
                                                                }
                                                                k++;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    search.frontier = null;
                                } else {
                                    maxExplored = 120000;
                                }
                                byte[] reached = (byte[]) visitedRegions.get(searchId);
                                // If the fill is complete and the right endpoint's cell was never
                                // reached, the pair is skipped without running the pathfinder.
                                if (reached != null) {
                                    int end = rightEp.mapIndex(map, rightEp.totalCount());
                                    if ((reached[end >>> 3] >> (end & 7) & 1) == 0) {
                                        search.innerIndex++;
                                        search.state = 0;
                                        search.pending = null;
                                        search.frontier = null;
                                        continue;
                                    }
                                }
                            } else {
                                maxExplored = 120000;
                            }
                            int start = leftEp.mapIndex(map, leftEp.totalCount());
                            int end = rightEp.mapIndex(map, rightEp.totalCount());
                            int gridW = map.config.width;
                            // The exploration limit grows with the square of the distance. For
                            // example, a Chebyshev distance of 20 gives (20 + 10)^2 * 16 = 14400,
                            // while a distance of 80 gives 129600, which forward mode caps at
                            // 120000.
                            int span = chebyshevDistance(start % gridW, start / gridW, end % gridW, end / gridW) + 10;
                            int limit = span * span * 16;
                            // Reverse searches skip the flood fill and allow up to 600000 expanded
                            // nodes.
                            if (reverse) {
                                maxExplored = 600000;
                            }
                            if (limit > maxExplored) {
                                limit = maxExplored;
                            }
                            pathfinder = new Pathfinder(limit, exclusiveMode);
                            GridSize grid = map.config;
                            // The slab is shared by every pair of the search, so it is reset
                            // before each new pathfinder is seeded.
                            IntSlab slab = search.indexFor(grid.width * grid.height);
                            slab.generation++;
                            slab.count = 0;
                            IntTable costs = slab.costs;
                            if (costs != null) {
                                costs.clear();
                            }
                            IntTable parents = slab.parents;
                            if (parents != null) {
                                parents.clear();
                            }
                            // Node ids pack (cell * 4 + direction) * 5 + turn state
                            int startNode = (start * 4 + (leftEp.axis ^ 1)) * 5;
                            // The start is stored with parent Integer.MIN_VALUE, so the parent
                            // walk that rebuilds the route stops here on the first negative
                            // parent.
                            slab.put(startNode, 0, Integer.MIN_VALUE);
                            int distW = map.config.width;
                            int distance = Math.abs(start / distW - end / distW) + Math.abs(start % distW - end % distW);
                            // Queue entries carry the priority in the high 32 bits and the node in
                            // the low 32. The start's priority is its Manhattan distance times 8.
                            long entry = (long) (distance * 8) << 32 | startNode;
                            pathfinder.queue.push(entry);
                            search.pending = pathfinder;
                        }
                        int end = rightEp.mapIndex(map, rightEp.totalCount());
                        int gridW = map.config.width;
                        int endX = end % gridW;
                        int endY = end / gridW;
                        int endAxis = rightEp.axis;
                        int arrivalDir = endAxis ^ 1;
                        HashSet occupied = new HashSet<>();
                        SetHelpers.addAll(occupied, leftEp.mapAllIndices(map));
                        SetHelpers.addAll(occupied, rightEp.mapAllIndices(map));
                        int[] blocked = CollectionUtils.toIntArray(occupied);
                        GridSize grid = map.config;
                        IntSlab slab = search.indexFor(grid.width * grid.height);
                        boolean enabled = pathfinder.enabled;
                        GridSize layerGrid = map.config;
                        int cellCount = layerGrid.width * layerGrid.height;
                        DualLayer layers = search.layers;
                        if (layers == null) {
                            layers = new DualLayer(cellCount);
                            search.layers = layers;
                        }
                        // Step costs are cached in separate layers per mode, because getCost
                        // depends on the mode flag.
                        IntTable stepCosts = enabled ? (IntTable) layers.primary : (IntTable) layers.secondary;
                        LongBuffer queue = pathfinder.queue;
                        int limit = pathfinder.limit;
                        while (true) {
                            int[] route;
                            if (queue.size == 0 || pathfinder.explored >= limit) {
                                // An empty queue or a reached limit fails this pair. Only a
                                // reached limit counts toward the give-up count.
                                pathfinder.dirty = true;
                                if (pathfinder.explored >= limit) {
                                    search.count++;
                                }
                                route = null;
                            } else if (search.budget > 0) {
                                long popped = queue.pop();
                                int node = (int) (popped & 0xffffffffL);
                                int best = slab.value(node);
                                // A negative stored value means the node has no live cost in this
                                // slab, so its queue entry is dropped.
                                if (best < 0) {
                                    continue;
                                }
                                int cell = node / 20;
                                // Skips a queue entry whose pushed cost, minus the heuristic, is
                                // above the best cost now stored for its node. Such an entry was
                                // superseded by a cheaper push, since nodes are pushed again
                                // instead of updated in place.
                                if ((int) (popped >>> 32) - ConnectorRules.manhattanCost(map, endX, endY, cell) > best) {
                                    continue;
                                }
                                pathfinder.explored++;
                                search.budget--;
                                int dir = node / 5 % 4;
                                int turnState = node % 5;
                                int parent = slab.parent(node);
                                boolean jumped;
                                if (parent >= 0) {
                                    int parentCell = parent / 20;
                                    int w = map.config.width;
                                    // A parent that is not adjacent means this node was reached by
                                    // a hop, and hop landings may not turn.
                                    jumped = chebyshevDistance(parentCell % w, parentCell / w, cell % w, cell / w) != 1;
                                } else {
                                    jumped = false;
                                }
                                // A node counts as the goal only when it is the end cell, was not
                                // entered from arrivalDir, and, if the cell is occupied or was
                                // reached by a hop, was entered from endAxis. Any other node is
                                // expanded.
                                if (cell != end || dir == arrivalDir || unitTypes[cell] != 0 && dir != endAxis || jumped && dir != endAxis) {
                                    int w = map.config.width;
                                    int cx = cell % w;
                                    int cy = cell / w;
                                    boolean uniform = map.isUniformBlock(cx, cy);
                                    boolean occupiedCell = unitTypes[cell] != 0;
                                    for (int next = 0; next < 4; next++) {
                                        if (next != dir) {
                                            boolean turning = next != (dir ^ 1);
                                            // Going straight (next == dir ^ 1) is always allowed.
                                            // Turns need a uniform, unoccupied cell that was not
                                            // reached by a hop. Going back out the entry side is
                                            // excluded above.
                                            if (!turning || uniform && !occupiedCell && !jumped) {
                                                int stepX = next != 0 ? next != 1 ? 0 : 1 : -1;
                                                int stepY = next != 2 ? next != 3 ? 0 : 1 : -1;
                                                int nx = stepX + cx;
                                                int ny = cy + stepY;
                                                if (map.isStrictlyInBounds(nx, ny)) {
                                                    int neighbor = map.toCellIndex(nx, ny);
                                                    if (!ArrayUtil.contains(blocked, neighbor)) {
                                                        int endPenalty = 24;
                                                        // Hops are tried only in reverse mode, only going
                                                        // straight, and never right after another hop.
                                                        if (reverse && !turning && !jumped) {
                                                            // Straight ahead is blocked nearby: try to hop over it
                                                            IntSteps distances = new IntStepRange(1, 2, 1);
                                                            jumpSearch:
                                                            {
                                                                if (!(distances instanceof Collection)
                                                                        || !((Collection) distances).isEmpty()) {
                                                                    Iterator distanceIterator = distances.iterator();
                                                                    int px;
                                                                    int py;
                                                                    do {
                                                                        IntStepIterator stepsIt = (IntStepIterator) distanceIterator;
                                                                        if (!stepsIt.hasNext) {
                                                                            break jumpSearch;
                                                                        }
                                                                        int distanceStep = stepsIt.nextInt();
                                                                        px = stepX * distanceStep + cx;
                                                                        py = stepY * distanceStep + cy;
                                                                    } while (!map.isStrictlyInBounds(px, py) || !map.isEmptyBlock(px, py)
                                                                            && ConnectorRules.getCost(map, company, map.toCellIndex(px, py), next,
                                                                            false) != null);
                                                                    int[] lengths = JumpTables.lengths;
                                                                    int jumpLen = 2;
                                                                    int maxLen = lengths[2] + 1;
                                                                    int landing;
                                                                    landingSearch:
                                                                    {
                                                                        // Landings are tried from 2 cells out up to
                                                                        // lengths[2] + 1. The first cell that is out of
                                                                        // bounds or has a negative jump cost ends the search
                                                                        // with no landing.
                                                                        if (2 <= maxLen) {
                                                                            while (true) {
                                                                                int lx = stepX * jumpLen + cx;
                                                                                int ly = stepY * jumpLen + cy;
                                                                                if (map.isStrictlyInBounds(lx, ly)) {
                                                                                    int jumpCost = ConnectorRules.jumpCost(map, jumpLen - 1);
                                                                                    if (jumpCost >= 0) {
                                                                                        landing = map.toCellIndex(lx, ly);
                                                                                        if (!occupied.contains(landing)
                                                                                                && ConnectorRules.getCost(map, company, landing, next, false) != null
                                                                                                && CostEstimator.estimate(map, company,
                                                                                                new JumpSpec(company.channelIndex, cx, cy, lx, ly, jumpCost, 192)) >= 0L) {
                                                                                            break landingSearch;
                                                                                        }
                                                                                        if (jumpLen != maxLen) {
                                                                                            jumpLen++;
                                                                                            continue;
                                                                                        }
                                                                                        break;
                                                                                    }
                                                                                }
                                                                                landing = -1;
                                                                                break landingSearch;
                                                                            }
                                                                        }
                                                                        landing = -1;
                                                                    }
                                                                    if (landing >= 0) {
                                                                        int landingNode = (landing * 4 + (next ^ 1)) * 5;
                                                                        int lw = map.config.width;
                                                                        // A hop costs 32 per Chebyshev cell on top of best,
                                                                        // plus 24 when matchesPhase holds. For example, a
                                                                        // 3-cell hop adds 96. The landing enters from the
                                                                        // side opposite the hop with turn state 0.
                                                                        int landingCost = chebyshevDistance(cx, cy, landing % lw, landing / lw) * 32
                                                                                + best + (ConnectorRules.matchesPhase(turnState, dir, next) ? 24 : 0);
                                                                        int known = slab.value(landingNode);
                                                                        if (known < 0 || landingCost < known) {
                                                                            slab.put(landingNode, landingCost, node);
                                                                            queue.push((long) (ConnectorRules.manhattanCost(map, endX, endY, landing) + landingCost)
                                                                                    << 32 | landingNode);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // The key is cell * 16 + dir * 4 + next, which is
                                                        // unique because dir and next are both in 0..3. For
                                                        // example, cell 5, dir 2, next 1 gives 80 + 8 + 1 =
                                                        // 89.
                                                        int key = dir * 4 + cell * 16 + next;
                                                        int stepCost = stepCosts.get(key);
                                                        // Integer.MIN_VALUE marks a key that has not been
                                                        // computed yet, and -1 marks a step found
                                                        // impassable. Each (cell, side, exit) is evaluated
                                                        // once per layer.
                                                        if (stepCost == Integer.MIN_VALUE) {
                                                            Integer cost = ConnectorRules.getCost(map, company, neighbor, next, enabled);
                                                            costKnown:
                                                            {
                                                                if (cost != null) {
                                                                    int k = 0;
                                                                    while (true) {
                                                                        if (k >= 6) {
                                                                            Checks.noSuchElement("Array contains no element matching the predicate.");
                                                                            return;
                                                                        }
                                                                        int shape = directions[k];
                                                                        if (Directions.areCompatible(shape, dir) && Directions.areCompatible(shape, next)) {
                                                                            // A step is also impassable when the turn shape at
                                                                            // this cell scores differently from the straight
                                                                            // entry into the neighbour.
                                                                            if (GoRules.scoreAt(map, cx, cy, shape, next) != GoRules.scoreAt(map,
                                                                                    nx, ny, next != 0 && next != 1 ? 2 : 1, next ^ 1)) {
                                                                                cost = null;
                                                                            }
                                                                            if (cost != null) {
                                                                                stepCost = cost;
                                                                                break costKnown;
                                                                            }
                                                                            break;
                                                                        }
                                                                        k++;
                                                                    }
                                                                }
                                                                stepCost = -1;
                                                            }
                                                            stepCosts.put(key, stepCost);
                                                        }
                                                        if (stepCost >= 0) {
                                                            boolean bends = ConnectorRules.matchesPhase(turnState, dir, next);
                                                            int sign = ConnectorRules.turnSign(dir, next);
                                                            int nextTurn;
                                                            // Turn states: 0 after a straight step, 1 or 2 after
                                                            // a turn that follows a straight (by turn sign), and
                                                            // 3 or 4 after a turn that follows another turn.
                                                            if (sign == 0) {
                                                                nextTurn = 0;
                                                            } else if (turnState == 0) {
                                                                if (sign > 0) {
                                                                    nextTurn = 1;
                                                                } else {
                                                                    nextTurn = 2;
                                                                }
                                                            } else if (sign > 0) {
                                                                nextTurn = 3;
                                                            } else {
                                                                nextTurn = 4;
                                                            }
                                                            int back = next ^ 1;
                                                            int nextNode = (neighbor * 4 + back) * 5 + nextTurn;
                                                            boolean endBend;
                                                            // Stepping onto the end also checks the final turn
                                                            // toward arrivalDir. A bend there costs endPenalty.
                                                            if (neighbor == end) {
                                                                if (!ConnectorRules.matchesPhase(nextTurn, back, arrivalDir)) {
                                                                    int endSign = ConnectorRules.turnSign(back, arrivalDir);
                                                                    int endTurn;
                                                                    if (endSign == 0) {
                                                                        endTurn = 0;
                                                                    } else if (nextTurn == 0) {
                                                                        if (endSign > 0) {
                                                                            endTurn = 1;
                                                                        } else {
                                                                            endTurn = 2;
                                                                        }
                                                                    } else if (endSign > 0) {
                                                                        endTurn = 3;
                                                                    } else {
                                                                        endTurn = 4;
                                                                    }
                                                                    endBend = endTurn == 1 || endTurn == 2;
                                                                } else {
                                                                    endBend = true;
                                                                }
                                                            } else {
                                                                endBend = false;
                                                            }
                                                            // The cost adds 4 for any turn and 24 when
                                                            // matchesPhase holds. For example, best 100, step
                                                            // 10, a turn and a match give 138, or 162 with an
                                                            // end bend.
                                                            int pathCost = best + stepCost + (turning ? 4 : 0) + (bends ? 24 : 0);
                                                            if (!endBend) {
                                                                endPenalty = 0;
                                                            }
                                                            int total = pathCost + endPenalty;
                                                            int known = slab.value(nextNode);
                                                            if (known < 0 || known > total) {
                                                                slab.put(nextNode, total, node);
                                                                // The push uses the same packing as the start:
                                                                // heuristic plus cost in the high bits, node in the
                                                                // low bits.
                                                                queue.push(nextNode | (long) (ConnectorRules.manhattanCost(map, endX, endY, neighbor) + total)
                                                                        << 32);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    continue;
                                }
                                // Walk the parents back to the start to rebuild the route
                                ArrayList steps = new ArrayList<>();
                                do {
                                    int stepDir = node / 5 % 4;
                                    // Each step packs cell * 16 + entry side * 4 + exit side, the
                                    // same layout as the step-cost key. Walking back, a cell's
                                    // exit is the opposite of the following cell's entry side.
                                    steps.add(Integer.valueOf(stepDir * 4 + node / 20 * 16 + arrivalDir));
                                    arrivalDir = stepDir ^ 1;
                                    node = slab.parent(node);
                                } while (node >= 0);
                                // The parent walk runs end to start, so the list is reversed into
                                // start-to-end order.
                                Collections.reverse(steps);
                                pathfinder.dirty = true;
                                route = CollectionUtils.toIntArray(steps);
                            } else {
                                route = null;
                            }
                            // The pathfinder is marked dirty only when a pair is finished, found
                            // or failed. Otherwise the budget ran out mid-search, and the pending
                            // pathfinder stays in search.pending so a later call resumes it.
                            if (!pathfinder.dirty) {
                                break pairs;
                            }
                            if (route == null) {
                                search.innerIndex++;
                                search.state = 0;
                                search.pending = null;
                                search.frontier = null;
                            } else {
                                // An exclusive-mode route that exceeds the threshold is not a
                                // failure. State 2 with no pending search makes the next pass
                                // retry the same pair with exclusiveMode false, because innerIndex
                                // is not advanced.
                                if (search.state == 1 && unowned && ConnectorRules.exceedsThreshold(map, company,
                                        ConnectorRules.collectReachable(map, leftEp, rightEp, route))) {
                                    search.pending = null;
                                    search.state = 2;
                                    // Leaves only the search loop. The pairs loop then runs again
                                    // on the same pair in state 2.
                                    break;
                                }
                                search.innerIndex++;
                                search.state = 0;
                                search.pending = null;
                                search.frontier = null;
                                // In state 0 or 2, a route over the threshold just moves on to the
                                // next pair.
                                List turns = ConnectorRules.collectReachable(map, leftEp, rightEp, route);
                                if (!ConnectorRules.exceedsThreshold(map, company, turns)) {
                                    BranchState built = ConnectorRules.createBranch(map, segment, leftEp, rightEp, unowned, reverse);
                                    if (built != null) {
                                        BuildResult placed = ConnectorRules.planPlacement(map, company, segment, leftEp, rightEp, built,
                                                route, turns, weight, reverse, evaluator, dispatcher);
                                        if (placed != null) {
                                            result = placed;
                                            break decided;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                // Reached on any stall (out of budget), and leaves the search in place to resume
                // on a later call.
                result = null;
            }
            if (result == null) {
                break;
            }
            switch (result) {
                case OK:
                    // The segment is placed: record it, then reset every piece of per-segment
                    // state before the next segment runs in the same call.
                    recordSegment(map, group, segmentKey(step.fromId, step.toId, step.flag));
                    search.index++;
                    search.leftEnds = null;
                    search.rightEnds = null;
                    search.pairIndex = 0;
                    search.innerIndex = 0;
                    search.count = 0;
                    search.state = 0;
                    search.pending = null;
                    search.frontier = null;
                    visitedRegions.clear();
                    search.cache = null;
                    search.layers = null;
                    continue;
                default:
                    break;
            }
            break;
        }
        // A null result means the budget ran out. group.search is kept so the next call continues.
        if (result == null) {
            return;
        }
        // Any other result ends the search for good. The ordinal then picks the follow-up: 0
        // finishes, 1 plans again from startFirst + 1, and 2 does nothing.
        group.search = null;
        int ordinal = result.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return;
                }
                Failures.unmatchedBranch();
                return;
            }
            planSteps(map, group, company, search.startFirst + 1, search.startWidth, search.startCount);
            return;
        }
        finishRoute(map, group, company, search.startFirst);
    }
}
