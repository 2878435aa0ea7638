package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Members of RoutePlanner that nothing live calls and that need classes of another version of the
 * world (kept unchanged here, "Rest split"); see README.
 */
public abstract class RoutePlannerRest extends RivalPlannerRest {
    public static void planStepsDefault(BoardState board, Group2 group, PlayerState player, int areaIndex) {
        planSteps(board, group, player, areaIndex, 0, -1);
    }

    public static final Integer tryBuildNearPiece(
            BoardState board, PlayerState player, PieceKey piece, int[] targets, boolean preferLast) {
        Sheet specShape = (Sheet) board.catalog.shapes.get(piece.typeId);
        int dim1 = piece.x;
        int dim2 = piece.y;
        int direction = piece.rotation;
        int minX = dim1 - 3;
        int minY = dim2 - 3;
        // The box leaves a 3-cell margin on every side of the piece; origin x 10 with width 4
        // covers columns 10 to 13, giving minX 7 and maxX 16.
        int maxX = BoardUtils.widthFor(specShape, direction) + dim1 + 2;
        int maxY = BoardUtils.heightFor(specShape, direction) + dim2 + 2;
        int targetEnd = preferLast ? ArrayUtil.last(targets) : ArrayUtil.first(targets);
        Integer found = tryBuildInArea(board, player, minX, minY, maxX, maxY, targetEnd);
        if (found != null) {
            return found;
        }
        IntSource iterable = preferLast ? new WrappingSource(new IntArraySource(targets)) : new IntArraySource(targets);
        List<Number> candidates = (List<Number>) CollectionUtils.take(iterable, 8);
        for (Number target : candidates) {
            int targetValue = target.intValue();
            int x = targetValue & 0xFFFF;
            int y = targetValue >>> 16;
            if (minX <= x && x <= maxX && minY <= y && y <= maxY) {
                for (int dir = 0; dir < 4; dir++) {
                    int nextX = x + (dir != 0 ? dir != 1 ? 0 : 1 : -1);
                    int nextY = y + (dir != 2 ? dir != 3 ? 0 : 1 : -1);
                    // The check cell is two steps from the target in the same direction, so both
                    // it and the cell between must pass every test below.
                    int checkX = nextX + (dir != 0 ? dir != 1 ? 0 : 1 : -1);
                    int checkY = nextY + (dir != 2 ? dir != 3 ? 0 : 1 : -1);
                    if (minX > nextX || nextX > maxX || minY > nextY || nextY > maxY) continue;
                    if (!board.inBounds(checkX, checkY)) continue;
                    if (!board.isFree(nextX, nextY) || !board.isFree(checkX, checkY)) continue;
                    if (Costs.pathCost(board, board.cellIndex(nextX, nextY)) != 0) continue;
                    if (Costs.pathCost(board, board.cellIndex(checkX, checkY)) != 0) continue;
                    if (evaluateTile(board.cellIndex(nextX, nextY), dir, board) == null) continue;
                    if (evaluateTile(board.cellIndex(checkX, checkY), dir, board) == null) continue;
                    int playerId = player.id;
                    int level = Calendar.get(board.grid.startTime, board.currentTime());
                    IntRange validDirs = new IntRange(0, 3);
                    ArrayList candidateDirs = new ArrayList();
                    Iterator iterator = validDirs.iterator();
                    while (true) {
                        IntProgressionIterator rangeIterator = (IntProgressionIterator) iterator;
                        if (!rangeIterator.hasMore) {
                            break;
                        }
                        Object next = rangeIterator.next();
                        int candidateDir = ((Number) next).intValue();
                        // Keeps each index whose threshold in Alignment.returnRands is at or below
                        // level; the last index kept becomes the direction of the action.
                        if (level < Alignment.returnRands[candidateDir]) continue;
                        candidateDirs.add(next);
                    }
                    int finalDir = ((Number) CollectionUtils.last(candidateDirs)).intValue();
                    board.apply(new Action(playerId, x, y, checkX, checkY, finalDir, false, false));
                    // A stop is built only where the cell still has a nonzero build cost after the
                    // action.
                    if (Costs.buildCost(board, board.cellIndex(nextX, nextY)) != 0) {
                        int builderId = player.id;
                        board.apply(new BuildAction(builderId, nextX, nextY));
                        if (board.stops.containsKey(board.cellIndex(nextX, nextY))) {
                            return board.cellIndex(nextX, nextY);
                        }
                    }
                }
            }
        }
        return null;
    }

    public static final long annualEstimate(BoardState board, PlayerState player) {
        long projected = Calendar.dayOfYear(board.grid.startTime, board.currentTime()) * (long) board.grid.timeScale;
        // Once day-of-year times timeScale reaches 365 and timeScale is above 1, the history total
        // is scaled to a 365-unit rate; for example projected 730 and a history sum of 1000 give
        // 1000 * 365 / 730 = 500. Otherwise the recent total is divided by timeScale, and both
        // branches truncate.
        return projected >= 365L && board.grid.timeScale > 1 ? sumValues(player.history) * 365L / projected : sumValues(player.recent) / board.grid.timeScale;
    }

    public static final boolean getValue(HashMap cache, BoardState board, int cell) {
        Integer key = cell;
        Boolean result = (Boolean) cache.get(key);
        // False results are cached as well, since only a missing entry comes back as null.
        if (result == null) {
            result = !ComposableUtilsKt.reachableTiles(board, cell, 1, 5, false, -1).isEmpty();
            cache.put(key, result);
        }
        return result.booleanValue();
    }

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

    public static final int scaleByRemaining(WorldMap map, StreamState state, int baseSlots) {
        // Clamps remaining - 1 to the range 0..4 before scaling.
        int remaining = remainingTimeUnits(map, state) - 1;
        if (remaining < 0) {
            remaining = 0;
        }

        int used = remaining > 4 ? 4 : remaining;
        // For base 8 with 3 units remaining, used is 2 and the total is 8 + 2 * 8 / 4 = 12. The
        // result never exceeds twice the base.
        int total = baseSlots + used * baseSlots / 4;
        return total > (baseSlots << 1) ? (baseSlots << 1) : total;
    }

    public static final ArrayList collectNearbyCells(WorldMap map, Cell cell) {
        ArrayList result = new ArrayList();

        // Scans the 9x9 window centred on the cell, clipped to the map. This yields at most 81
        // indices, in row-major order from the top left.
        for(int y = cell.y - 4; y <= cell.y + 4; ++y) {
            for(int x = cell.x - 4; x <= cell.x + 4; ++x) {
                if (map.isInside(x, y) && CellFlags.flagsAt(map, map.indexOf(x, y)) != 0 && map.owners[map.indexOf(x, y)] == cell.ownerId) {
                    result.add(map.indexOf(x, y));
                }
            }
        }

        return result;
    }

    public static final Criteria findMatch(Group2 group, RouteAccess cell) {
        for (Object item : group.items) {
            Criteria chain = (Criteria) item;
            if (matchesEndpoints(cell, chain)) return chain;
        }
        return null;
    }

    public static final void resolveActions(WorldMap world, Group2 group, StreamState stream) {
        ArrayList breweries = world.towns;
        ArrayList mills = world.cities;
        ArrayList caravans = world.caravans;
        ArrayList provinces = world.provinces;
        HashMap checkpoints = group.lookup;
        ArrayList chains = group.items;
        int playerIndex = stream.channelIndex;
        ArrayList buildings = world.buildingList;

        // This pass first collects the chains a settled entity of this player already serves. That
        // way the start passes below never give a chain a second entity, and assigned.add
        // returning false means the chain is taken.
        HashSet assigned = new HashSet();
        for (Object item : buildings) {
            Marker marker = (Marker) item;
            if (marker == null || marker.index != playerIndex) continue;
            if (!marker.hasFixedSize || marker.isAnimating) continue;
            Criteria chain = findMatch(group, marker);
            if (chain != null) assigned.add(chain);
        }
        for (Object item : provinces) {
            TrainConsist list = (TrainConsist) item;
            if (list == null || list.lengthMeters != playerIndex) continue;
            if (!list.isFixed || list.isHeadless) continue;
            Criteria chain = findMatch(group, list);
            if (chain != null) assigned.add(chain);
        }
        for (Object item : mills) {
            Track yard = (Track) item;
            if (yard == null || yard.owner != playerIndex) continue;
            if (!yard.isActive || yard.isBlocked) continue;
            Criteria chain = findTarget(group, yard);
            if (chain != null) assigned.add(chain);
        }
        for (Object item : breweries) {
            RouteState dept = (RouteState) item;
            if (dept == null || dept.groupIndex != playerIndex) continue;
            if (!dept.isFixed || dept.isHidden) continue;
            Criteria chain = findTarget(group, dept);
            if (chain != null) assigned.add(chain);
        }

        for (Object item : buildings) {
            Marker marker = (Marker) item;
            if (marker == null) continue;
            int id = marker.id;
            if (marker.index != playerIndex) continue;
            if (marker.layoutDirection > 0) continue;
            // A pinned marker that is not visible gets command 4 and nothing more in this pass.
            if (marker.pinned && !marker.visible) { world.applyCommand(new Marker2(playerIndex, id, 4)); continue; }
            if (marker.pinned || (marker.hasFixedSize && !marker.isAnimating)) continue;
            if (world.tickCounter < marker.animationStamp) continue;
            // Only markers for which shouldSkip returns true go on.
            if (!shouldSkip(world, marker.startOffset, marker.startTime, marker.endTime)) continue;
            Criteria chain = findMatch(group, marker);
            if (chain != null && !assigned.add(chain)) continue;
            if (marker.hasFixedSize) world.applyCommand(new Marker2(playerIndex, id, 2));
            world.applyCommand(new Marker2(playerIndex, id, 2));
        }

        for (Object item : provinces) {
            TrainConsist list = (TrainConsist) item;
            if (list == null) continue;
            if (list.lengthMeters != playerIndex || list.depotIndex > 0) continue;
            boolean blocked = shouldSkip(world, list.lastIndex, list.lastUpdate, list.startTime)
                    || isStuck(world, stream);
            // A requested consist that is not loaded gets command 4 while blocked and 0 otherwise.
            if (list.requested && !list.isLoaded) {
                world.applyCommand(new Command2(playerIndex, list.trainId, blocked ? 4 : 0));
            } else if (!list.requested && !list.isFixed
                    && world.tickCounter >= list.cooldownUntil
                    && shouldSkip(world, list.lastIndex, list.lastUpdate, list.startTime)) {
                Criteria chain = findMatch(group, list);
                // A consist with no chain may start. One with a chain must claim it first, and
                // then starts only if at most one consist of this player, itself included, matches
                // that chain's endpoints. The count stops at 2.
                if (chain == null || assigned.add(chain)) {
                    int live = 0;
                    if (chain != null) {
                        for (Object peer : provinces) {
                            TrainConsist other = (TrainConsist) peer;
                            if (other == null || other.lengthMeters != playerIndex) continue;
                            if (matchesEndpoints(other, chain) && ++live > 1) break;
                        }
                    }
                    if (live <= 1) world.applyCommand(new Command2(playerIndex, list.trainId, 2));
                }
            }
        }

        for (Object item : mills) {
            Track yard = (Track) item;
            if (yard == null) continue;
            int id = yard.id;
            if (yard.owner != playerIndex) continue;
            Criteria chain = findTarget(group, yard);
            if (chain == null) continue;
            // In the start branch assigned.add is tested last, so the chain is claimed only after
            // every other test has passed. Testing it earlier would claim chains for yards that
            // never start.
            if (yard.isPaused && !yard.isArmed) {
                world.applyCommand(new Command(playerIndex, id, 4, false));
            } else if (!yard.isPaused && (!yard.isActive || yard.isBlocked)
                    && world.tickCounter >= yard.readyTime
                    && shouldSkip(world, yard.startTime, yard.remaining, yard.duration)
                    && computeBudget(world) >= 180L
                    && yard.remaining <= 0L
                    && assigned.add(chain)) {
                if (yard.isActive) world.applyCommand(new Command(playerIndex, id, 2, false));
                world.applyCommand(new Command(playerIndex, id, 2, false));
            }
        }

        for (Object item : breweries) {
            RouteState dept = (RouteState) item;
            if (dept == null) continue;
            int id = dept.routeId;
            if (dept.groupIndex != playerIndex) continue;
            if (dept.bestScore > 0) continue;
            Criteria chain = findTarget(group, dept);
            if (chain == null) continue;
            // As with yards, assigned.add comes last so a chain is claimed only by a route that
            // actually starts.
            if (dept.isPaused && !dept.isArmed) {
                world.applyCommand(new Command(playerIndex, id, 4, true));
            } else if (!dept.isPaused && (!dept.isFixed || dept.isHidden)
                    && shouldSkip(world, dept.pairIndex, dept.lastTime, dept.baseTime)
                    && assigned.add(chain)) {
                if (dept.isFixed) world.applyCommand(new Command(playerIndex, id, 2, true));
                world.applyCommand(new Command(playerIndex, id, 2, true));
            }
        }

        // Checkpoints are rebuilt from scratch on each call, so a first-seen tick survives only
        // while a rival is still found near the chain. Once no rival is found, the 180-tick wait
        // starts over.
        HashMap freshCheckpoints = new HashMap();
        ArrayList toRemove = new ArrayList();

        // A chain is kept if an entity of this player of the matching kind serves its endpoints: a
        // consist for regional chains, a yard for city, a route for town, and a marker otherwise.
        for (Object item : chains) {
            Criteria chain = (Criteria) item;
            ArrayList peers = chain.isRegional ? provinces
                    : chain.isCity() ? mills : chain.isTown() ? breweries : buildings;
            boolean held = false;
            for (Object hub : peers) {
                RouteAccess cell = (RouteAccess) hub;
                if (cell == null || cell.owner() != playerIndex) continue;
                if (matchesEndpoints(cell, chain)) { held = true; break; }
            }
            if (held) continue;
            // A local level-0 chain may also be kept while a rival marker stands next to one of
            // its open ends. An open end is one that no other local chain uses.
            if (!chain.isRegional && chain.level == 0) {
                List endpoints = Launcher.asList(new Integer[]{chain.from, chain.to});
                List forks = new ArrayList();
                for (Object end : endpoints) {
                    int endpoint = ((Number) end).intValue();
                    boolean used = false;
                    for (Object peer : chains) {
                        Criteria other = (Criteria) peer;
                        if (other == chain || other.isRegional) continue;
                        if (other.from == endpoint || other.to == endpoint) { used = true; break; }
                    }
                    if (!used) forks.add(end);
                }
                List near = new ArrayList();
                for (Object fork : forks) {
                    int idx = ((Number) fork).intValue();
                    CellInfo spot = (CellInfo) CollectionUtils.getOrNull(idx, caravans);
                    List nodes = spot != null && spot.links != null ? CollectionUtils.toList(spot.links) : EmptyLists.empty;
                    Sorts.appendAll(near, nodes);
                }
                Set exits = CollectionUtils.toSet(near);
                boolean guarded = false;
                for (Object building : buildings) {
                    Marker marker = (Marker) building;
                    if (marker == null || marker.index == playerIndex) continue;
                    if (marker.pinned) continue;
                    // pendingOffset >>> 4 is compared as a cell index against the exit cells.
                    if (!exits.contains(marker.pendingOffset >>> 4)) continue;
                    Integer age = (Integer) checkpoints.get(keyOf(chain));
                    int firstSeen = age != null ? age : world.getTickBlock();
                    freshCheckpoints.put(keyOf(chain), firstSeen);
                    // A rival near an open end keeps the chain until 180 ticks have passed since it was first seen.
                    if (world.getTickBlock() - firstSeen < 180) guarded = true;
                    break;
                }
                if (guarded) continue;
            }
            toRemove.add(chain);
        }

        for (Object item : toRemove) freshCheckpoints.remove(keyOf((Criteria) item));
        checkpoints.clear();
        checkpoints.putAll(freshCheckpoints);

        for (Object item : toRemove) {
            Criteria chain = (Criteria) item;
            // The chain is removed first so it stays out of the survivor scans below.
            chains.remove(chain);
            long key = keyOf(chain);
            int pairGroup = chain.group;
            boolean regional = chain.isRegional;
            int endA = chain.to;
            int endB = chain.from;
            recordTime(world, group, key);

            if (regional) {
                CellInfo spotB = (CellInfo) CollectionUtils.getOrNull(endB, caravans);
                CellInfo spotA = (CellInfo) CollectionUtils.getOrNull(endA, caravans);
                if (spotB != null && spotA != null) {
                    HashSet reach = ConnectorRules.reachableTiles(world, stream, chain);
                    ArrayList path = ConnectorRules.findPath(world, stream, chain, reach);
                    if (path != null) {
                        LinkedHashSet targets = new LinkedHashSet(path);
                        for (Object entry : spotB.ids) {
                            int idx = ((Number) entry).intValue();
                            if (isEndpointCandidate(world, stream, idx)) targets.add(idx);
                        }
                        for (Object entry : spotA.ids) {
                            int idx = ((Number) entry).intValue();
                            if (isEndpointCandidate(world, stream, idx)) targets.add(idx);
                        }
                        for (Object tile : reach) {
                            int idx = ((Number) tile).intValue();
                            if (world.buildingIds[idx] == playerIndex) targets.add(idx);
                        }
                        // Each target tile is cleared unless its stateA parent is an endpoint of
                        // some regional chain in any group of this player.
                        for (Object target : targets) {
                            int cell = ((Integer) target).intValue();
                            Integer reservoir = (Integer) world.stateA.get(cell);
                            if (reservoir != null) {
                                int parent = reservoir;
                                boolean used = false;
                                for (Object economy : world.economies) {
                                    Group2 other = (Group2) economy;
                                    if (other.kind != playerIndex) continue;
                                    for (Object chainChild : other.items) {
                                        Criteria watch = (Criteria) chainChild;
                                        if (watch.isRegional && (watch.from == parent || watch.to == parent)) {
                                            used = true; break;
                                        }
                                    }
                                    if (used) break;
                                }
                                if (used) continue;
                            }
                            // Cells are numbered row by row: with 100 columns, cell 1234 is x 34,
                            // y 12.
                            int cx2 = cell % world.config.columns;
                            int cy2 = cell / world.config.columns;
                            ConnectorRules.dispatchCellAction(world, stream, new ClearOperation(playerIndex, cx2, cy2));
                        }
                    }
                }
            }

            // At each end, only what no remaining chain still needs is cleared. Links go once no
            // local level-0 chain uses the end, ids once no regional chain does, rated branches
            // once no city chain does, and the first score once no town chain does.
            for (Object end : Launcher.asList(new Integer[]{endB, endA})) {
                int endpoint = ((Number) end).intValue();
                CellInfo spot = (CellInfo) CollectionUtils.getOrNull(endpoint, caravans);
                if (spot == null) continue;
                List survivors = new ArrayList();
                for (Object live : chains) {
                    Criteria other = (Criteria) live;
                    if (other.from == endpoint || other.to == endpoint) survivors.add(other);
                }
                List buffer = new ArrayList();
                boolean trafficLeft = false;
                for (Object live : survivors) {
                    Criteria other = (Criteria) live;
                    if (!other.isRegional && other.level == 0) { trafficLeft = true; break; }
                }
                if (!trafficLeft) {
                    Sorts.appendAll(buffer, spot.links);
                }
                boolean stillRegional = false;
                for (Object survivor : survivors) {
                    if (((Criteria) survivor).isRegional) { stillRegional = true; break; }
                }
                if (!stillRegional) {
                    Sorts.appendAll(buffer, spot.ids);
                }
                if (chain.isCity()) {
                    boolean watched = false;
                    for (Object survivor : survivors) {
                        if (((Criteria) survivor).isCity()) { watched = true; break; }
                    }
                    if (!watched) {
                        ArrayList ghosts = new ArrayList();
                        for (Object branch : spot.branches) {
                            int idx = ((Number) branch).intValue();
                            if (world.ratings.containsKey(idx)) ghosts.add(branch);
                        }
                        Sorts.appendAll(buffer, ghosts);
                    }
                }
                if (chain.isTown()) {
                    boolean watched = false;
                    for (Object survivor : survivors) {
                        if (((Criteria) survivor).isTown()) { watched = true; break; }
                    }
                    if (!watched) {
                        Number firstScore = (Integer) CollectionUtils.firstOrNull(spot.scores);
                        if (firstScore != null) buffer.add(Integer.valueOf(firstScore.intValue()));
                    }
                }
                for (Object entry : buffer) {
                    int cell = ((Number) entry).intValue();
                    int cx2 = cell % world.config.columns;
                    int cy2 = cell / world.config.columns;
                    ConnectorRules.dispatchCellAction(world, stream, new ClearOperation(playerIndex, cx2, cy2));
                }
            }

            // Losing a regional chain re-sends command 2 to this player's markers without fixed
            // size that serve bridge chains ending at either of its ends.
            if (regional) {
                for (Object remaining : chains) {
                    Criteria other = (Criteria) remaining;
                    if (!other.isBridge()) continue;
                    if (other.to != endB && other.to != endA) continue;
                    for (Object markerObj : buildings) {
                        Marker marker = (Marker) markerObj;
                        if (marker == null || marker.index != playerIndex) continue;
                        if (!matchesEndpoints(marker, other)) continue;
                        if (!marker.hasFixedSize) {
                            int id = marker.id;
                            world.applyCommand(new Marker2(playerIndex, id, 2));
                        }
                    }
                }
            }
            // The group's army cell is cleared only when no remaining chain belongs to the same
            // group.
            boolean alone = true;
            for (Object remaining : chains) {
                if (((Criteria) remaining).group == pairGroup) { alone = false; break; }
            }
            if (!alone) continue;
            Group op = (Group) CollectionUtils.getOrNull(pairGroup, world.armies);
            if (op == null) continue;
            int c = op.cellIndex;
            int cx2 = c % world.config.columns;
            int cy2 = c / world.config.columns;
            ConnectorRules.dispatchCellAction(world, stream, new ClearOperation(playerIndex, cx2, cy2));
        }
    }

    public static final void fillRange(WorldMap world, HashMap masks, Road road) {
        int x1 = road.x1, y1 = road.y1;
        int x2 = road.x2, y2 = road.y2;
        int endpointA = x1 | (y1 << 16);
        int endpointB = x2 | (y2 << 16);
        int dir = compareDirection(endpointA, endpointB);
        // Directions pair up so that XOR 1 gives the opposite one: 0 steps x down, 1 steps x up, 2
        // steps y down, 3 steps y up.
        int oppositeDir = dir ^ 1;
        int cx = x1, cy = y1;
        // The walk stops only on reaching (x2, y2), so the road must lie on one row or column and
        // dir must point from the first end to the second. A zero-length road stores one cell and
        // adds no bits.
        while (true) {
            int cell = world.toCellIndex(cx, cy);
            // A mask already gathered takes priority over the world flags, so roads that cross or
            // touch a cell merge their bits instead of overwriting them.
            Integer existing = (Integer) masks.get(cell);
            int mask = existing != null ? existing : CellFlags.flagsAt(world, cell);
            // Every cell but the start gets the bit pointing back, and every cell but the end gets
            // the bit pointing forward. Endpoints therefore carry one bit and inner cells carry
            // two.
            if (cx != x1 || cy != y1) mask |= 1 << oppositeDir;
            if (cx != x2 || cy != y2) mask |= 1 << dir;
            masks.put(cell, mask);
            if (cx == x2 && cy == y2) break;
            switch (dir) {
                case 0: cx -= 1; break;
                case 1: cx += 1; break;
                case 2: cy -= 1; break;
                case 3: cy += 1; break;
            }
        }
    }

    public static final boolean hasAdjacentTarget(BoardState state, PieceKey piece, int rewardIndex, int excludeBranch) {
        boolean bl = state.config.variant == 2;
        List list = (List) state.techData.get(piece.id);
        // A piece with no entry has no targets, so the result is false.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }

        boolean matchPlayer = false;
        for (Object oi : list) {
            AirportGroup matchRoute = (AirportGroup) CollectionUtils.getOrNull(((Number) oi).intValue(), state.caravans);
            if (matchRoute == null) continue;
            // The excluded destination never counts, and in variant 2 owned destinations are
            // skipped too.
            if (matchRoute.destination != excludeBranch && (!bl || !CollectionToArray.isOwned(state, matchRoute.destination)) &&
                    matchRoute.rewards[rewardIndex] >= 0L) {
                matchPlayer = true;
                break;
            }
        }

        return matchPlayer;
    }

    public static final void advanceQueue(BoardState state) {
        ArrayList companies = state.companies;
        ArrayList activePlans = state.economies;

        if (activePlans != null && activePlans.isEmpty()) {
            return;
        }

        boolean anyPlan = false;
        for (Object obj : activePlans) {
            if (((Group2) obj).plan != null) {
                anyPlan = true;
                break;
            }
        }
        if (!anyPlan) {
            return;
        }

        // Drop the plans of economies whose player is gone or closing
        for (Object obj : activePlans) {
            Group2 economy = (Group2) obj;
            // A player index missing from companies also drops the plan.
            PlayerState ps = (PlayerState) CollectionUtils.getOrNull(economy.playerIndex, companies);
            if (ps != null && !ps.closing) {
                continue;
            }

            economy.plan = null;
        }

        // Only the first economy still holding a plan is advanced per call.
        Group2 actionEconomy = null;
        for (Object obj : activePlans) {
            if (((Group2) obj).plan != null) {
                actionEconomy = (Group2) obj;
                break;
            }
        }
        if (actionEconomy == null) {
            return;
        }

        PlayerState actionOwner = (PlayerState) companies.get(actionEconomy.playerIndex);
        BuildPlan chain = actionEconomy.plan;
        // The budget is reset once per call and shared by every step handled in it, so one call
        // dequeues at most limitHard tiles in total.
        chain.budget = state.limitHard;
        ArrayList steps = chain.items;
        BuildResult action;

        while (true) {
            action = BuildResult.CANT;
            // Running out of steps leaves action at CANT and ends the loop.
            if (chain.cursor >= steps.size()) {
                break;
            }

            BuildStep step = (BuildStep) steps.get(chain.cursor);
            int gridSize = state.config.width * state.config.height;
            int[] visitOrder = chain.visitOrder;

            // Breadth-first search from the start tile: the index of the step target reached,
            // -1 when the budget ran out, -2 when the search failed
            int found;
            search:
            {
                expand:
                {
                    if (visitOrder == null) {
                        // A start tile with no local index fails the step without searching.
                        int startIndex = CollectionToArray.localIndex(state, actionOwner, step.startTile);
                        if (startIndex < 0) {
                            break expand;
                        }

                        int[] ordBuf = new int[64];
                        ordBuf[0] = startIndex;
                        visitOrder = chain.visitOrder = ordBuf;
                        // One bit per cell, e.g. a 10 by 10 grid needs 13 bytes. The start tile is
                        // marked before expansion so it is never enqueued again.
                        byte[] visFresh = new byte[(gridSize + 7) / 8];
                        visFresh[startIndex >> 3] |= 1 << (startIndex & 7);
                        chain.visited = visFresh;
                        chain.head = 0;
                        chain.tail = 1;
                        chain.visitCount = 0;
                        chain.lastMark = 1;
                    }

                    byte[] bfsMask = chain.visited;
                    HashMap targetMap = new HashMap<>();
                    int[] stepTargets = step.stepTiles;
                    for (int idx = 0; idx < stepTargets.length; idx++) {
                        int targetTile = stepTargets[idx];
                        if (targetTile >= 0 && !targetMap.containsKey(targetTile)) {
                            targetMap.put(targetTile, idx);
                        }
                    }

                    // Search state lives in the chain, so when the shared budget runs out the next
                    // call resumes from the same queue and visited bits instead of starting over.
                    while (true) {
                        int budget = chain.budget;
                        if (budget <= 0) {
                            found = -1;
                            break search;
                        }

                        int head = chain.head;
                        int tail = chain.tail;
                        // An empty queue or more than 250000 enqueued tiles ends the search as a
                        // failure.
                        if (head >= tail || tail > 250000) {
                            break;
                        }

                        // lastMark is the queue end of the current layer. Reaching it starts a new
                        // layer, so visitCount is the depth being expanded, and the search gives
                        // up past depth 600.
                        if (head == chain.lastMark) {
                            int level = ++chain.visitCount;
                            chain.lastMark = tail;
                            if (level > 600) {
                                break;
                            }
                        }

                        chain.head = head + 1;
                        int tile = visitOrder[head];
                        chain.budget = budget - 1;
                        Integer stepIdx = (Integer) targetMap.get(tile);
                        // Targets are checked on dequeue, so the start tile itself can match. For
                        // a tile listed twice, the lowest step index wins.
                        if (stepIdx != null) {
                            found = stepIdx;
                            break search;
                        }

                        int tileX = tile % state.config.width;
                        int tileY = tile / state.config.width;
                        for (int dir = 0; dir < 4; dir++) {
                            // Directions 0 to 3 step left, right, up and down.
                            int nextX = (dir != 0 ? dir != 1 ? 0 : 1 : -1) + tileX;
                            int nextY = (dir != 2 ? dir != 3 ? 0 : 1 : -1) + tileY;
                            if (state.isStrictlyInBounds(nextX, nextY)) {
                                int neighbor = state.toCellIndex(nextX, nextY);
                                int byteIndex = neighbor >> 3;
                                int bit = 1 << (neighbor & 7);
                                if ((bfsMask[byteIndex] & bit) == 0) {
                                    int gridWidth = state.config.width;
                                    if (state.isEmptyBlock(neighbor % gridWidth, neighbor / gridWidth) &&
                                            state.floodValues[neighbor] == 0) {
                                        bfsMask[byteIndex] |= bit;
                                        // The queue starts at 64 entries and doubles when full.
                                        // The saved array is replaced too, so a resumed search
                                        // sees the grown copy.
                                        if (chain.tail == visitOrder.length) {
                                            visitOrder = Arrays.copyOf(visitOrder, visitOrder.length * 2);
                                            chain.visitOrder = visitOrder;
                                        }
                                        visitOrder[chain.tail++] = neighbor;
                                    }
                                }
                            }
                        }
                    }
                }

                found = -2;
            }

            int from = step.from;
            int to = step.to;
            int stepSlot = step.slot;
            // Budget exhaustion leaves the cursor and search state untouched and returns with the
            // plan kept, so the same step continues on the next call.
            if (found == -1) {
                action = null;
                break;
            }

            attempt:
            {
                if (found < 0) {
                    break attempt;
                }

                int[] addCandidates = step.candidates;
                boolean allowNearby = step.preferSame;
                int candTile = addCandidates[found];
                int startTile = step.startTile;
                if (CollectionToArray.localIndex(state, actionOwner, startTile) < 0 ||
                        CollectionToArray.localIndex(state, actionOwner, candTile) < 0) {
                    break attempt;
                }

                if (!allowNearby) {
                    PieceKey srcKey = (PieceKey) CollectionUtils.getOrNull(from, state.regionStates);
                    if (srcKey == null || srcKey.isLocked || srcKey.waitCount > 0) {
                        break attempt;
                    }

                    PieceKey dstKey = (PieceKey) CollectionUtils.getOrNull(to, state.regionStates);
                    if (dstKey == null || dstKey.isLocked || dstKey.waitCount > 0) {
                        break attempt;
                    }
                }

                byte[] slotVisited = chain.visited;
                if (slotVisited == null) {
                    break attempt;
                }

                // Nearest reached tile within six cells of the start tile
                int rootPosX = startTile % state.config.width;
                int rootPosY = startTile / state.config.width;
                int dockBest = Integer.MAX_VALUE;
                int chosenDock = -1;
                // Scans a 13 by 13 window around the start tile, skipping the start and candidate
                // tiles.
                for (int dockY = rootPosY - 6; dockY <= rootPosY + 6; dockY++) {
                    for (int dockX = rootPosX - 6; dockX <= rootPosX + 6; dockX++) {
                        if (state.isStrictlyInBounds(dockX, dockY)) {
                            int candIdx = state.toCellIndex(dockX, dockY);
                            if (candIdx != startTile && candIdx != candTile) {
                                int dest = CollectionToArray.localIndex(state, actionOwner, candIdx);
                                int dist = chebyshevDistance(dockX, dockY, rootPosX, rootPosY);
                                // Only cells already reached by the search qualify. The strict
                                // comparison keeps the first cell found at the smallest Chebyshev
                                // distance, scanning rows top to bottom.
                                if (dest >= 0 && (slotVisited[dest >> 3] & 1 << (dest & 7)) != 0 && dist < dockBest) {
                                    dockBest = dist;
                                    chosenDock = candIdx;
                                }
                            }
                        }
                    }
                }

                if (chosenDock < 0) {
                    break attempt;
                }

                int tier;
                if (allowNearby) {
                    // Example: capacities 30 and 45 give tier 10.
                    tier = Math.min(((Port) state.ports.get(from)).capacity, ((Port) state.ports.get(to)).capacity) / 3;
                } else {
                    PieceKey srcKey = (PieceKey) state.regionStates.get(from);
                    // Example: cost 64 and size 4 give 64 * 4 / 16 / 2 = 8.
                    tier = ((Sheet) state.network.nodeMap.get(srcKey.typeIndex)).costs[stepSlot] * srcKey.size / 16 / 2;
                }

                int dockDistance = Math.abs(rootPosY - candTile / state.config.width) +
                        Math.abs(rootPosX - candTile % state.config.width);
                long costX = BoardUtils.scaledCost(state, 1500L, BoardRules.C, 0, 12) * 2L +
                        BoardUtils.scaledCost(state, 3000L, BoardRules.D, 0, 12);
                ArrayList stampCandidates = CollectionToArray.listCandidates(stepSlot, dockDistance, state);
                Account pickedStamp = null;
                long bestStampScore = 0L;

                for (Object obj : stampCandidates) {
                    Account candidate = (Account) obj;
                    if (allowNearby || candidate.capacity <= tier * 14) {
                        int visits = chain.visitCount;
                        int slotCount = candidate.slots;
                        if (slotCount < 1) {
                            slotCount = 1;
                        }

                        // Example: 10 visits and 2 slots give (210 + 3) * 2 = 426. With capacity
                        // 100 and tier 8 another 375 is added, giving 801, over the 730 limit.
                        int stampScore = (visits * 42 / slotCount + 3) * 2;
                        if (!allowNearby) {
                            stampScore += candidate.capacity * 30 /
                                    (tier < 1 ? 1 : tier);
                        }

                        if (stampScore <= 730) {
                            long totalGain = CollectionToArray.scoreCandidate(state, candidate,
                                    step.slot,
                                    tier, visits, dockDistance, costX,
                                    400L, chain.maxDepth, 4, 3);
                            // Ties go to the later candidate. A candidate with negative gain is
                            // never picked.
                            if (totalGain >= bestStampScore) {
                                pickedStamp = candidate;
                                bestStampScore = totalGain;
                            }
                        }
                    }
                }

                if (pickedStamp == null) {
                    break attempt;
                }

                // Adds a 20 percent margin: a scaled need of 900 plus a cost of 100 gives 1200.
                long requiredReserve = (CharClassifier.scaleByFactorI(state, pickedStamp.need) + costX) * 6L / 5L;
                boolean reserved = reserveTime(state, actionOwner, requiredReserve);
                int owner = actionOwner.channelIndex;
                // A failed reservation ends the plan with POOR instead of trying the next step.
                if (!reserved) {
                    action = BuildResult.POOR;
                    break attempt;
                }

                // Each placement is checked before the next one. A later failure undoes the
                // placements made before it.
                state.dispatch(new Dock(owner, rootPosX, rootPosY));
                Integer startPassable = (Integer) state.ratings.get(startTile);
                if (startPassable == null || state.flags[startTile] != owner) {
                    break attempt;
                }

                int startW = state.config.width;
                state.dispatch(new Dock(owner, candTile % startW, candTile / startW));
                Integer candPassable = (Integer) state.ratings.get(candTile);
                if (candPassable == null || state.flags[candTile] != owner) {
                    CollectionToArray.undoPlacements(state, actionOwner, startTile);
                    break attempt;
                }

                int dockW = state.config.width;
                state.dispatch(new ShipyardPosition(owner, chosenDock % dockW, chosenDock / dockW));
                Integer buildPassable = (Integer) state.stateB.get(chosenDock);
                if (buildPassable == null || state.flags[chosenDock] != owner) {
                    CollectionToArray.undoPlacements(state, actionOwner, startTile, candTile);
                    break attempt;
                }

                int startOwner = startPassable;
                int sharedOwner = candPassable;
                int buildOwner = buildPassable;
                // The stop index is rebuilt before placedSites and wonderData are read, so they
                // reflect the new placements.
                if (state.hasChanges) {
                    SimUtilsKt.rebuildStopIndex(state);
                }

                boolean linked;
                if (allowNearby) {
                    Integer leftSites = (Integer) state.placedSites.get(startPassable);
                    if ((leftSites != null ? leftSites : 0) <= 0) {
                        linked = false;
                    } else {
                        Integer rightSites = (Integer) state.placedSites.get(candPassable);
                        linked = (rightSites != null ? rightSites : 0) > 0;
                    }
                } else {
                    ArrayList pieceList = (ArrayList) state.wonderData.get(startPassable);
                    if (pieceList == null || !pieceList.contains(from)) {
                        linked = false;
                    } else {
                        ArrayList otherList = (ArrayList) state.wonderData.get(candPassable);
                        linked = otherList != null && otherList.contains(to);
                    }
                }

                // Start and candidate must resolve to different owners and be linked. Otherwise
                // all three placements are undone and the step counts as failed.
                if (startOwner != sharedOwner && linked) {
                    Criteria queued = new Criteria(startOwner, sharedOwner, buildOwner,
                            step.from, step.to, step.slot, 1, 64);
                    actionEconomy.pending.add(queued);
                    CollectionToArray.deploy(state, actionOwner, queued, pickedStamp);
                    action = BuildResult.BUILT;
                    break attempt;
                }

                CollectionToArray.undoPlacements(state, actionOwner, startTile, candTile, chosenDock);
            }

            if (action != BuildResult.CANT) {
                break;
            }

            // A failed step is recorded and the search state cleared, so the next step starts a
            // fresh search from its own start tile.
            markAttempted(state, actionEconomy, packKey(from, to, stepSlot));
            chain.cursor++;
            chain.visitOrder = null;
            chain.visited = null;
            chain.head = 0;
            chain.tail = 0;
            chain.visitCount = 0;
            chain.lastMark = 0;
        }

        if (action == null) {
            return;
        }

        // Any outcome other than budget exhaustion clears the plan. The ordinal picks the
        // follow-up: 0 abandons the route, 1 plans the next phase, 2 does nothing more.
        actionEconomy.plan = null;
        int ordinal = action.ordinal();
        if (ordinal == 0) {
            abandonRoute(state, actionEconomy, actionOwner, chain.phase);
        } else if (ordinal == 1) {
            planSteps(state, actionEconomy, actionOwner, chain.phase + 1, chain.branch, chain.origin);
        } else if (ordinal != 2) {
            Errors.unreachable();
        }
    }

    public static final ArrayList collectCandidates(BoardState state, PieceKey piece) {
        Sheet sheet = (Sheet) state.network.nodeMap.get(piece.typeIndex);
        ArrayList tiles = new ArrayList<>();
        int startY = piece.y - 2;
        int endY = piece.y + BoardUtils.extentY(sheet, piece.radius) + 1;
        if (startY > endY) return tiles;
        // Both ranges are inclusive, running from two cells before the piece to one past its
        // extent.
        while (true) {
            int startX = piece.x - 2;
            int endX = piece.x + BoardUtils.extentX(sheet, piece.radius) + 1;
            if (startX <= endX) {
                while (true) {
                    if (state.isStrictlyInBounds(startX, startY)) {
                        int cellIndex = state.toCellIndex(startX, startY);
                        if (state.floodValues[cellIndex] == 0) {
                            boolean eligible = Costs.tileFlags(state, cellIndex) != 0;
                            if (!eligible) {
                                eligible = state.isUniformBlock(startX, startY) &&
                                        evaluateTile(cellIndex, 0, state) != null;
                            }

                            if (eligible) {
                                tiles.add(cellIndex);
                            }
                        }
                    }

                    if (startX == endX) break;
                    ++startX;
                }
            }

            if (startY == endY) break;
            ++startY;
        }

        return tiles;
    }

    public static final Integer tryApplyMove(WorldMap world, StreamState stream, PlacementResult pathResult) {
        Action action = (Action) pathResult.action;
        int nextTile = pathResult.tile;

        if (action != null) {
            // The pending action is applied before the build. The tile is returned only if
            // pointIndex holds it after both are applied.
            world.apply(action);
        }

        world.apply(new BuildAction(stream.id, nextTile % world.config.width, nextTile / world.config.width));
        return world.pointIndex.containsKey(nextTile) ? nextTile : null;
    }

    public static final void planCaravanRoads(WorldMap map, Group2 group, StreamState state, Criteria route) {
        ArrayList items = group.items;
        int[] cities = {route.startCity, route.endCity};

        // The route's start city is handled first, then its end city.
        for (int cityIndex = 0; cityIndex < 2; cityIndex++) {
            int cityId = cities[cityIndex];
            ArrayList caravans = map.caravans;
            ArrayList placedSites = map.placedSites;
            CellInfo info = (CellInfo) CollectionUtils.getOrNull(cityId, caravans);
            if (info == null) {
                continue;
            }

            ArrayList demandList = info.demandList;
            int reach = info.reach;
            int span = info.span;
            // nearest of the route's two sites
            Iterator siteIterator = Launcher.listOfNotNull(new Cell[]{
                    (Cell) CollectionUtils.getOrNull(route.fromSite, placedSites),
                    (Cell) CollectionUtils.getOrNull(route.toSite, placedSites)}).iterator();
            Object nearest;
            if (!siteIterator.hasNext()) {
                nearest = null;
            } else {
                nearest = siteIterator.next();
                if (siteIterator.hasNext()) {
                    Cell first = (Cell) nearest;
                    // Distance is measured to (span, reach). On a tie, the earlier site is kept because
                    // the comparison is strict.
                    int best = chebyshevDistance(first.x, first.y, span, reach);
                    do {
                        Object next = siteIterator.next();
                        Cell candidate = (Cell) next;
                        int distance = chebyshevDistance(candidate.x, candidate.y, span, reach);
                        if (best > distance) {
                            best = distance;
                            nearest = next;
                        }
                    } while (siteIterator.hasNext());
                }
            }

            Cell site = (Cell) nearest;
            if (site == null) {
                continue;
            }

            int siteY = site.y;
            int zone = site.zone;
            int siteX = site.x;

            // skip cities that already have an active item ending there
            boolean linked = false;
            for (int index = 0; index < items.size(); index++) {
                Criteria item = (Criteria) items.get(index);
                if (item.isActive() && item.endCity == cityId) {
                    linked = true;
                    break;
                }
            }
            // A city that is already the end of an active item gets no new road.
            if (linked) {
                continue;
            }

            // Packs the skip key: city id in the low bits, zone shifted up 24 bits, and bit 60 set to
            // keep these keys apart from packKey2 values, which set bit 62. For example, zone 3 and
            // city 5 give 0x1000000003000005.
            long key = (long) zone << 24 | 0x1000000000000000L | cityId;
            if (isRecent(map, group, key)) {
                continue;
            }

            boolean nearDemand = false;
            for (int index = 0; index < demandList.size(); index++) {
                int cell = ((Number) demandList.get(index)).intValue();
                int width = map.config.width;
                // Demand cells are indexes decoded as x = cell % width and y = cell / width. Demand
                // within Chebyshev distance 4 of the site counts as served.
                if (chebyshevDistance(cell % width, cell / width, siteX, siteY) <= 4) {
                    nearDemand = true;
                    break;
                }
            }
            if (nearDemand) {
                recordTime(map, group, key);
                continue;
            }

            int[] yearRequired = RoadTables.yearRequired;
            Area area = pickNearestRoad(0, -1, map);
            HashMap pointIndex = map.pointIndex;
            BuildResult result = BuildResult.CANT;
            if (area != null) {
                int groupId = info.groupId;
                if (!demandList.isEmpty()) {
                    boolean blocked = CostTable.isBlockedForPlayer(map, state, siteX, siteY);
                    int channel = state.channelIndex;
                    if (!blocked) {
                        Iterator iterator = demandList.iterator();
                        // The list was checked non-empty above. If this branch is reached, it leaves the
                        // whole method, not just this city.
                        if (!iterator.hasNext()) {
                            Logger.reportError();
                            return;
                        }
                        int minX = ((Number) iterator.next()).intValue() % map.config.width;
                        while (iterator.hasNext()) {
                            int x = ((Number) iterator.next()).intValue() % map.config.width;
                            if (minX > x) {
                                minX = x;
                            }
                        }
                        // Bounding box of the demand cells, padded by one cell on each side. For
                        // example, demand x values 10..12 give minX 9 and maxX 13.
                        minX--;

                        iterator = demandList.iterator();
                        if (!iterator.hasNext()) {
                            Logger.reportError();
                            return;
                        }
                        int maxX = ((Number) iterator.next()).intValue() % map.config.width;
                        while (iterator.hasNext()) {
                            int x = ((Number) iterator.next()).intValue() % map.config.width;
                            if (maxX < x) {
                                maxX = x;
                            }
                        }
                        maxX++;

                        iterator = demandList.iterator();
                        if (!iterator.hasNext()) {
                            Logger.reportError();
                            return;
                        }
                        int minY = ((Number) iterator.next()).intValue() / map.config.width;
                        while (iterator.hasNext()) {
                            int y = ((Number) iterator.next()).intValue() / map.config.width;
                            if (minY > y) {
                                minY = y;
                            }
                        }
                        minY--;

                        iterator = demandList.iterator();
                        if (!iterator.hasNext()) {
                            Logger.reportError();
                            return;
                        }
                        int maxY = ((Number) iterator.next()).intValue() / map.config.width;
                        while (iterator.hasNext()) {
                            int y = ((Number) iterator.next()).intValue() / map.config.width;
                            if (maxY < y) {
                                maxY = y;
                            }
                        }
                        maxY++;

                        // start cells of the same zone around the site
                        ArrayList starts = new ArrayList<>();
                        // Start cells form the 9x9 square around the site, kept only if flagged and in
                        // the site's zone.
                        for (int y = siteY - 4; y <= siteY + 4; y++) {
                            for (int x = siteX - 4; x <= siteX + 4; x++) {
                                if (map.isStrictlyInBounds(x, y) && CellFlags.getFlags(map, map.toCellIndex(x, y)) != 0
                                        && map.zoneMap[map.toCellIndex(x, y)] == zone) {
                                    starts.add(Integer.valueOf(map.toCellIndex(x, y)));
                                }
                            }
                        }

                        // target cells covering the demand area
                        HashSet targets = new HashSet<>();
                        for (int y = minY; y <= maxY; y++) {
                            for (int x = minX; x <= maxX; x++) {
                                if (map.isStrictlyInBounds(x, y)) {
                                    int cell = map.toCellIndex(x, y);
                                    if (!map.stateA.containsKey(cell) && map.isUniformBlock(x, y)
                                            && (CellFlags.getFlags(map, cell) != 0 || evaluateTile(cell, 0, map) != null)) {
                                        targets.add(cell);
                                    }
                                }
                            }
                        }

                        // The search runs from any start cell to any target cell, with the centre of the
                        // demand box passed as a hint.
                        int[] path = findShortestPath(map, starts, targets, (minX + maxX) / 2, (minY + maxY) / 2);
                        tryBuild: {
                            if (path != null && path.length >= 2) {
                                int end = toIndex(map, ArrayUtil.last(path));
                                HashMap scores = buildScores(map, path);
                                int score = ((Number) ArrayUtils.getRequired(end, scores)).intValue();
                                // Only end scores of 3 or 12 are accepted. Otherwise the path is extended
                                // one more cell in its last direction and end is rescored; if that fails,
                                // result stays CANT.
                                if (score != 3 && score != 12) {
                                    int direction = direction(path[path.length - 2], ArrayUtils.last(path));
                                    int width = map.config.width;
                                    // Direction encoding used throughout: 0 is x - 1, 1 is x + 1, 2 is y -
                                    // 1, 3 is y + 1.
                                    int nextX = end % width + (direction == 0 ? -1 : direction == 1 ? 1 : 0);
                                    int nextY = end / width + (direction == 2 ? -1 : direction == 3 ? 1 : 0);
                                    if (!map.isStrictlyInBounds(nextX, nextY)
                                            || evaluateTile(map.toCellIndex(nextX, nextY), direction, map) == null) {
                                        break tryBuild;
                                    }
                                    // Path entries are packed as y << 16 | x, the same layout
                                    // findRoadExtension decodes. Here, end stays the cell index of the old
                                    // last point.
                                    path = ArrayUtil.append(path, nextY << 16 | nextX);
                                    HashMap extendedScores = buildScores(map, path);
                                    int extendedScore = ((Number) ArrayUtils.getRequired(end, extendedScores)).intValue();
                                    if (extendedScore != 3 && extendedScore != 12) {
                                        break tryBuild;
                                    }
                                }

                                // The end cell must have no road and no point. If it is flagged, its unit
                                // must be unowned or this channel's.
                                if (map.roads[end] == 0 && !pointIndex.containsKey(end)) {
                                    byte unit = map.unitIds[end];
                                    if (CellFlags.getFlags(map, end) == 0 || unit < 0 || unit == channel) {
                                        int year = ComposeUtils2.getYear(map.config.startYear, map.getPhase());
                                        IntProgression levels = new IntProgression(0, 3, 1);
                                        ArrayList unlocked = new ArrayList<>();
                                        Iterator levelIterator = levels.iterator();
                                        while (true) {
                                            ProgressionIterator progressionIterator = (ProgressionIterator) levelIterator;
                                            if (!progressionIterator.hasNext) {
                                                break;
                                            }
                                            Object level = progressionIterator.next();
                                            if (year >= yearRequired[((Number) level).intValue()]) {
                                                unlocked.add(level);
                                            }
                                        }

                                        // Takes the lowest unlocked level whose tier meets the area's
                                        // minimum. If none does, a random unlocked level is used instead.
                                        Object chosenLevel = null;
                                        for (int index = 0; index < unlocked.size(); index++) {
                                            Object level = unlocked.get(index);
                                            if (RoadTables.tierLevel[((Number) level).intValue()] >= area.minLevel) {
                                                chosenLevel = level;
                                                break;
                                            }
                                        }

                                        Integer chosen = (Integer) chosenLevel;
                                        int roadLevel;
                                        if (chosen == null) {
                                            IntProgression fallbackLevels = new IntProgression(0, 3, 1);
                                            ArrayList fallback = new ArrayList<>();
                                            Iterator fallbackIterator = fallbackLevels.iterator();
                                            while (true) {
                                                ProgressionIterator progressionIterator = (ProgressionIterator) fallbackIterator;
                                                if (!progressionIterator.hasNext) {
                                                    break;
                                                }
                                                Object level = progressionIterator.next();
                                                if (year >= yearRequired[((Number) level).intValue()]) {
                                                    fallback.add(level);
                                                }
                                            }
                                            roadLevel = ((Number) CollectionUtils.pickRandom(fallback)).intValue();
                                        } else {
                                            roadLevel = chosen;
                                        }

                                        ArrayList roads = splitRuns(channel, roadLevel, path);
                                        long roadCost = 0L;
                                        for (int index = 0; index < roads.size(); index++) {
                                            long cost = CellFlags.roadCost(map, state, (Road) roads.get(index));
                                            // Negative costs are clamped so they cannot lower the total.
                                            if (cost < 0L) {
                                                cost = 0L;
                                            }
                                            roadCost += cost;
                                        }

                                        long total = roadCost + CostTable.estimateTime(map, 400L, Registry.smallJob, 0, 12) * 2L
                                                + CostTable.estimateTime(map, 1500L, Registry.largeJob, 0, 12);
                                        // The affordability test covers road cost, the job time estimates
                                        // and twice the scaled area cost. If it fails, nothing is applied
                                        // and the result is POOR.
                                        if (!isDue(map, state, SimUtilsKt.scaleByFactorI(map, area.cost) * 2L + total)) {
                                            result = BuildResult.POOR;
                                        } else {
                                            // All road runs are applied before the signal at the end cell.
                                            for (int index = 0; index < roads.size(); index++) {
                                                map.applyCommand((Road) roads.get(index));
                                            }

                                            int width = map.config.width;
                                            map.applyCommand(new RoadStopId(channel, end % width, end / width));
                                            Integer owner = (Integer) pointIndex.get(end);
                                            // When the end point belongs to another group, or has none, only
                                            // the end is marked. The new-route logic below runs only when
                                            // this group owns the end point.
                                            if (owner == null || owner.intValue() != groupId) {
                                                if (pointIndex.containsKey(end)) {
                                                    markAll(map, state, end);
                                                }
                                            } else {
                                                Integer candidate = chooseCandidateTarget(map, state, site, ArrayUtil.first(path));
                                                if (candidate != null) {
                                                    int candidateCell = candidate;
                                                    // A candidate must already be a key of pointIndex, because
                                                    // getRequired is used.
                                                    int candidateOwner = ((Number) ArrayUtils.getRequired(candidate, pointIndex)).intValue();
                                                    if (candidateOwner == groupId) {
                                                        markAll(map, state, end, candidateCell);
                                                    } else {
                                                        Integer target = chooseRouteTarget(map, state, candidateCell);
                                                        if (target != null) {
                                                            int targetCell = target;
                                                            Criteria newItem = new Criteria(candidateOwner, info.groupId, targetCell,
                                                                    site.zone, site.zone, 0, 0, 192);
                                                            items.add(newItem);
                                                            // The same deployment is queued twice for the new
                                                            // item.
                                                            for (int round = 0; round < 2; round++) {
                                                                queueDeployment(map, state, newItem, area);
                                                            }
                                                            result = BuildResult.BUILT;
                                                        } else {
                                                            markAll(map, state, end, candidateCell);
                                                        }
                                                    }
                                                } else {
                                                    markAll(map, state, end);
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

            // Ordinal 0 records nothing for this city. Ordinal 1 records the key's time, as a nearby
            // demand does. Ordinal 2 returns at once, so the end city is skipped when the start city
            // hits it.
            int ordinal = result.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        return;
                    }
                    WhenBranches.unmatched();
                    return;
                }
                recordTime(map, group, key);
            }
        }
    }

    public static final ComplexColor findRoadExtension(WorldMap map, StreamState state, Keyed keyed, int[] path, boolean fromStart, HashMap pending, Budget budget, int avoidCell) {
        Sheet sheet = (Sheet) map.sourceData.sheets.get(keyed.sheetId);
        int x = keyed.x;
        int left = x - 3;
        int y = keyed.y;
        int top = y - 3;
        int rotation = keyed.rotation;
        // The footprint is widened by 3 cells on every side. For example, x 10 with width 2 covers
        // 10..11 and gives left 7 and right 14.
        int right = CostTable.footprintWidth(sheet, rotation) + x + 2;
        int bottom = CostTable.footprintHeight(sheet, rotation) + y + 2;
        // A direct tile found near the chosen path end is returned with no road. Only otherwise is a
        // two-cell road spur searched for.
        Number best = findBestTile(map, state, left, top, right, bottom,
                fromStart ? ArrayUtil.first(path) : ArrayUtil.last(path), pending, budget, avoidCell);
        if (best != null) {
            return new ComplexColor(best.intValue(), (Object) null);
        }

        IntSource source;
        if (fromStart) {
            source = new IntArraySource(path);
        } else {
            IntArraySource arraySource = new IntArraySource(path);
            source = new WrappingSource(arraySource);
        }

        // Only the first 8 path points taken from the source are tried. When fromStart is false, the
        // path is read through WrappingSource.
        for (Number packed : (List<Number>) CollectionUtils.take(source, 8)) {
            int value = packed.intValue();
            int cellX = value & 0xffff;
            int cellY = value >>> 16;
            if (left <= cellX && cellX <= right && top <= cellY && cellY <= bottom) {
                int origin = map.toCellIndex(cellX, cellY);
                for (int direction = 0; direction < 4; direction++) {
                    int dx = direction == 0 ? -1 : direction == 1 ? 1 : 0;
                    int dy = direction == 2 ? -1 : direction == 3 ? 1 : 0;
                    int nextX = cellX + dx;
                    int nextY = cellY + dy;
                    int farX = nextX + dx;
                    int farY = dy + nextY;
                    // The next cell must lie in the box. The far cell, two steps out, only needs to be
                    // inside the map.
                    if (left <= nextX && nextX <= right && top <= nextY && nextY <= bottom && map.isStrictlyInBounds(farX, farY)
                            && map.isUniformBlock(nextX, nextY) && map.isUniformBlock(farX, farY)) {
                        int nextCell = map.toCellIndex(nextX, nextY);
                        int farCell = map.toCellIndex(farX, farY);
                        if (CellFlags.getFlags(map, nextCell) == 0 && CellFlags.getFlags(map, farCell) == 0
                                && !pending.containsKey(nextCell) && !pending.containsKey(farCell)
                                && evaluateTile(nextCell, direction, map) != null && evaluateTile(farCell, direction, map) != null
                                && map.roads[nextCell] == 0 && !map.pointIndex.containsKey(origin)) {
                            Integer pendingFlags = (Integer) pending.get(origin);
                            // A flag value queued in pending for the origin overrides the flags stored on
                            // the map.
                            int flags = pendingFlags != null ? pendingFlags.intValue() : CellFlags.getFlags(map, origin);
                            if (CostTable.tryApplyMask(map, cellX, cellY, flags | 1 << direction)) {
                                if (avoidCell >= 0) {
                                    int width = map.config.width;
                                    // A negative avoidCell turns this check off. Otherwise spurs whose next
                                    // cell touches avoidCell, diagonals included, are skipped in favour of
                                    // the next direction.
                                    if (chebyshevDistance(nextX, nextY, avoidCell % width, avoidCell / width) <= 1) {
                                        continue;
                                    }
                                }

                                if (!CostTable.isBlockedForPlayer(map, state, nextX, nextY)) {
                                    int channel = state.channelIndex;
                                    int year = ComposeUtils2.getYear(map.config.startYear, map.getPhase());
                                    IntProgression levels = new IntProgression(0, 3, 1);
                                    ArrayList unlocked = new ArrayList<>();
                                    Iterator levelIterator = levels.iterator();
                                    while (true) {
                                        ProgressionIterator progressionIterator = (ProgressionIterator) levelIterator;
                                        if (!progressionIterator.hasNext) {
                                            break;
                                        }
                                        Object level = progressionIterator.next();
                                        if (year >= RoadTables.yearRequired[((Number) level).intValue()]) {
                                            unlocked.add(level);
                                        }
                                    }

                                    int roadLevel = ((Number) CollectionUtils.randomOf(unlocked)).intValue();
                                    // The road runs from the path point to the far cell, at a random level
                                    // allowed by the current year.
                                    Road road = new Road(channel, cellX, cellY, farX, farY, roadLevel, false, false);
                                    return new ComplexColor(nextCell, road);
                                }
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    public static final boolean isSingleLinkOwned(WorldMap map, StreamState state, int cell) {
        if (map.buildingIds[cell] == state.channelIndex) {
            int[] masks = RoadTables.connectionMasks;
            int links = 0;
            for (int index = 0; index < 6; index++) {
                if ((masks[index] & map.roads[cell]) != 0) {
                    links++;
                }
            }

            // True only for a building of this channel with exactly one of the six connection masks
            // present in its road bits, and no alert on the cell.
            if (links == 1 && !map.alertMap.containsKey(cell)) {
                return true;
            }
        }

        return false;
    }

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

    public static final Pair2 getCenter(WorldMap world, Keyed key) {
        world.getClass();
        Sheet sheet = (Sheet) world.callbacks.sheets.get(key.sheetId);
        // Integer division rounds down: a span of 3 offsets by 1 and a span of 4 by 2.
        int offsetX = (key.x + (CostTable.spanX(sheet, key.orientation) / 2));
        int offsetY = (key.y + (CostTable.spanY(sheet, key.orientation) / 2));
        return new Pair2(Integer.valueOf(offsetX), Integer.valueOf(offsetY));
    }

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
                int year = ComposeUtils2.getYear(world.config.startYear, world.getPhase());
                StepSequence range = new IntProgression(0, 3, 1);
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
                    StepSequence range2 = new IntProgression(0, 3, 1);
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
                Criteria item = new Criteria(fi, ti, midStop, routeFrom, routeTo, slot, 0, 192);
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

    public static final boolean isEndpointCandidate(WorldMap map, StreamState state, int cell) {
        return isSingleLinkOwned(map, state, cell);
    }
}
