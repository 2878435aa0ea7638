package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * All board changes go through map.applyAction on behalf of state.playerId. Methods that read map
 * lists after an action depend on that action having already taken effect.
 */
public abstract class BoardSearch {

    public static final List PATTERNS = ArrayUtilsKt.toNestedList(new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
    public static final int[] LEVEL_SIZES = new int[]{10, 12, 16};
    public static final int[] LEVEL_STEPS = new int[]{14, 16, 24};

    public static final boolean reserveTime(GameMap map, ActionState state, long required) {
        int p = state.playerId;
        long timeLimit;
        if (map.settings.gameMode == 0 && !AppUtils.isNodeActive(map, p)) {
            // Mode 0 halves the time limit for an inactive node.
            timeLimit = TimeRules.computeTimeStep(map) / 2;
        } else {
            timeLimit = TimeRules.computeTimeStep(map);
        }
        // An inactive node must keep twice the scaled 10000 spare beyond required. An active node
        // needs no spare.
        long reserve = AppUtils.isNodeActive(map, p) ? 0 : 2L * TimeRules.scaleByG(map, 10000L);
        long budgetDelta = (timeLimit - state.elapsed) + state.budget;

        // This fails before taking any loan when even the remaining time plus the current budget
        // cannot cover required plus reserve.
        if (budgetDelta < required + reserve) {
            return false;
        }

        // The loop ends only when budget reaches required or elapsed reaches timeLimit. Each Loan
        // must move one of them, or the loop does not stop.
        while (state.budget < required && state.elapsed < timeLimit) {
            map.applyAction(new Loan(p, true));
        }
        return state.budget >= required;
    }

    public static final boolean tryPlaceRoute(GameMap map, ActionState state, NameEntry entry, int roleIdx) {
        int p = state.playerId;
        // The spare budget must exceed three time limits, and the score must exceed six.
        if (FocusHelper.canApplyEffect(p, roleIdx, entry, map)
                && state.budget - state.elapsed > FocusHelper.computeTimeLimit(map, roleIdx) * 3
                && computeScore(state, map) > FocusHelper.computeTimeLimit(map, roleIdx) * 6) {
            map.applyAction(new PlaceRoute(p, entry.id, roleIdx));
            return true;
        }
        return false;
    }

    public static final boolean hasNoBlockingFlags(int cell, int dir, GameMap map) {
        int flags = IntRangeFactory.cellWeight(map, cell);
        // directions 0 and 1 allow the bits 3, the others the bits 12
        int blocked;
        if (dir == 0 || dir == 1) {
            blocked = 3;
        } else {
            blocked = 12;
        }
        // With one bit 1 << dir per direction, this is true only when every set bit lies on the
        // axis of dir. For example, flags 2 with dir 0 gives true, flags 4 with dir 0 gives false,
        // and flags 0 always gives true.
        return (flags & ~blocked) == 0;
    }

    public static final boolean hasNearbyRoute(GameMap map, NameEntry entry, int owner, boolean preferNonEmpty) {
        for (Object obj : map.signals) {
            Piece piece = (Piece) obj;
            if (piece != null && piece.owner == owner && !piece.finished) {
                if (!preferNonEmpty || !piece.waiting.isEmpty()) {
                    // If preferNonEmpty is set, pieces with an empty waiting list are ignored.
                    if (chebyshevDistance(piece.x, piece.y, entry.x, entry.y) <= 10) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final java.util.ArrayList<Integer> collectCandidates(GameMap map, Anchor anchor) {
        Terrain terrain = (Terrain) map.scenario.terrains.get(anchor.terrainId);
        java.util.ArrayList<Integer> out = new java.util.ArrayList<>();
        int minY = anchor.y;
        int maxYOffset = Geometry.heightOf(terrain, anchor.orientation);
        // The scan runs from 2 cells before the anchor to 1 cell past its height or width. For
        // example, y=5 and height 3 give rows 3 to 9. Testing for equality before incrementing
        // keeps the inclusive end from overflowing.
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
                            // A cell qualifies only if it has zero cost and either a non-zero
                            // weight or a flat square that evaluates for direction 0.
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

    public static final boolean isRecentlyUsed(GameMap map, MapBucket bucket, long key) {
        Integer lastUsed = (Integer) bucket.index.get(key);
        // A key never stamped is never recent. Stamps are in weeks, and 1825 or more weeks since
        // the stamp counts as expired.
        return lastUsed != null && map.currentWeek() - lastUsed < 1825;
    }

    public static final Region3 findRoadCandidate(GameMap map, int supportMask) {
        int index = ArrayUtilsKt.stepIndex(map.settings.baseStep, map.currentStep());
        ArrayList candidates = map.scenario.findByType(Placement.ROAD, index);
        java.util.ArrayList<Region3> filtered = new java.util.ArrayList<>();
        for (Object obj : candidates) {
            Region3 anchor = (Region3) obj;
            // Candidates must be unretired, have status 0, contain supportMask and have stock
            // left.
            if (!anchor.retired && anchor.status == 0) {
                if (Bits.contains(anchor.cellList, supportMask) && anchor.available > 0) {
                    filtered.add(anchor);
                }
            }
        }
        SortComparator2 comparatorRef = new SortComparator2(new ScoreOrder((byte) 24), (byte) 10);
        return (Region3) Lists.firstSorted(filtered, comparatorRef);
    }

    public static final void enqueueMoves(GameMap map, ActionState state, int... cells) {
        for (int cell : cells) {
            // Cells are row-major indices. For example, width 64 and cell 130 give (2, 2).
            FocusHelper.handleTap(map, state, new ShiftAction(state.playerId, cell % map.settings.width, cell / map.settings.width));
        }
    }

    public static final void emitRouteSegment(GameMap map, ActionState state, Edge edge, Region3 anchor) {
        int targetIdx = state.playerId;
        ArrayList cells = map.villages;
        int oldSize = cells.size();
        map.applyAction(new RoadSegment(targetIdx, edge.stopIndex, anchor.id, edge.variant));
        // An unchanged list means no segment was added. lastIdx is only valid once RoadSegment has
        // appended, and both Expedition actions refer to it.
        if (cells.size() == oldSize) {
            return;
        }
        int lastIdx = cells.size() - 1;
        int[] cellsArray;
        if (edge.isVertical()) {
            // Vertical edges tag the two piece ids with 0x10000 and 0x80000. Horizontal edges pass
            // them untagged.
            cellsArray = new int[]{edge.fromPiece | 0x10000, edge.toPiece | 0x80000};
        } else {
            cellsArray = new int[]{edge.fromPiece, edge.toPiece};
        }
        map.applyAction(new Expedition(targetIdx, lastIdx, 1, cellsArray));
        map.applyAction(new Expedition(targetIdx, lastIdx, 0));
    }

    public static final int chebyshevDistance(int x1, int y1, int x2, int y2) {
        return Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
    }

    public static final int directionBetween(int cell1, int cell2) {
        // Cells here are packed as (y << 16) | x. Any horizontal difference decides between 0 and
        // 1, and y only matters when x is equal. Equal cells give 2.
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

    public static final void connectEndpoints(GameMap map, MapBucket bucket, ActionState state, Edge edge) {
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
            NameEntry nearest = null;
            if (candidates.hasNext()) {
                // Ties keep the first city, because only a strictly smaller distance replaces it.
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
            // Any active edge that already ends at this piece skips it, whichever city that edge
            // serves.
            if (exists) {
                continue;
            }

            // The low 24 bits hold the piece index and bits 24 and up hold the city id, under a
            // 0x1 tag. For example, index 5 and city 3 give 0x1000000003000005. The index must be
            // non-negative and below 2^24, or it spills into the city field.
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
            // A linked cell within 4 of the city already counts as connected. The key is stamped
            // so the pair is not rechecked until isRecentlyUsed lets it through again.
            if (nearPiece) {
                markUsedNow(map, bucket, key);
                continue;
            }

            int[] levels = LayoutStyles.fastDurations;
            Region3 candidate = findRoadCandidate(map, 0);
            HashMap sourceTiles = map.tileLinks;
            BuildResult result = BuildResult.CANT;

            if (candidate == null || linked.isEmpty() || ArrayUtilsKt.canBuildAt(map, state, tx, ty)) {
                result = BuildResult.CANT;
            } else {
                Iterator it = linked.iterator();
                if (!it.hasNext()) {
                    Failures.noSuchElement();
                    return;
                }
                int minX = ((Number) it.next()).intValue() % map.settings.width;
                while (it.hasNext()) {
                    int x = ((Number) it.next()).intValue() % map.settings.width;
                    if (minX > x) {
                        minX = x;
                    }
                }
                // This is the bounding box of the piece's linked cells, widened by one cell on
                // every side. The path target is its integer centre; for example, x from 9 to 14
                // gives 11.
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
                // Start cells lie within 4 of the city, carry a non-zero weight and have
                // cornerTimes equal to the city id.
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
                    // A path of fewer than two cells builds nothing, and the result stays CANT.
                    if (path.length >= 2) {
                        int lastCell = cellAt(map, Bits.last(path));
                        HashMap directions = buildMasks(map, path);
                        int lastMask = ((Number) MapCapacity.valueOrNull(lastCell, directions)).intValue();
                        // an end that is not a straight piece gets one more cell in the path's direction
                        if (lastMask != 3 && lastMask != 12) {
                            // lastCell keeps naming the old end even after a cell is appended. The
                            // stop at 477 and the checks below therefore apply to that cell, and
                            // the added cell only serves to turn it into a straight piece.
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
                                // Path entries are packed as (y << 16) | x, not as row-major
                                // indices, so an appended cell must use the same packing. For
                                // example, x=7, y=2 packs to 0x20007.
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
                            // sourceTiles is the live map.tileLinks, so this check sees the map
                            // before any action here is applied. The lookups at 478 and 504 run
                            // after the segments and the stop are applied, and can find entries
                            // those actions added.
                            if (map.cellFlags[lastCell] != 0 || sourceTiles.containsKey(lastCell)) {
                                path = null;
                            }
                            if (path != null) {
                                byte zoneValue = map.cellZones[lastCell];
                                if (IntRangeFactory.cellWeight(map, lastCell) != 0 && zoneValue >= 0 && zoneValue != targetId) {
                                    path = null;
                                }
                                if (path != null) {
                                    int timeOfDay = ArrayUtilsKt.stepIndex(map.settings.baseStep, map.currentStep());
                                    int level;
                                    java.util.ArrayList allowed = new java.util.ArrayList();
                                    for (Object elem : new IntProgression2(0, 3, 1)) {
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
                                        // This rebuilds the same index list as allowed, so the
                                        // fallback is the first time-allowed level when no level
                                        // meets candidate.requiredLevel.
                                        java.util.ArrayList fallback = new java.util.ArrayList();
                                        for (Object elem : new IntProgression2(0, 3, 1)) {
                                            int idx = ((Number) elem).intValue();
                                            if (timeOfDay >= levels[idx]) {
                                                fallback.add(elem);
                                            }
                                        }
                                        level = ((Number) Lists.takeFirst(fallback)).intValue();
                                    }

                                    ArrayList actions = buildRouteList(targetId, level, path);
                                    long cost = 0L;
                                    // Negative per-segment costs count as zero, so they never
                                    // lower the total.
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
                                    // The actions are applied only when isExpired returns true.
                                    // Otherwise the result is POOR, nothing is built, and the key
                                    // is remembered.
                                    if (!isExpired(map, state, cost + TimeRules.scaleByG(map, candidate.price) * 2L)) {
                                        result = BuildResult.POOR;
                                    } else {
                                        int count = actions.size();
                                        for (int j = 0; j < count; j++) {
                                            Segment action = (Segment) actions.get(j);
                                            map.applyAction(action);
                                        }
                                        map.applyAction(new RoadStopId(targetId, lastCell % map.settings.width, lastCell / map.settings.width));
                                        Integer sourceTile = (Integer) sourceTiles.get(lastCell);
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
                                                            // Each call issues its own RoadSegment and
                                                            // Expedition pair, so the new edge gets two
                                                            // segments.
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
            // Ordinal 0 leaves the key unmarked, so the same piece and city are tried again on the
            // next call.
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
        // y fills the low 24 bits, x bits 24–47 and z bits 48 and up. For example, x=2, y=3, z=1
        // give 0x4001000002000003. A negative y is sign-extended when widened to long and would
        // overwrite every higher field.
        return 0x4000000000000000L | y | ((long) x << 24) | ((long) z << 48);
    }

    public static final Integer placeFromCandidate(GameMap map, ActionState state, Pair candidate, int target) {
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
        // Reachability is tested from the cell one step along dir, not from pos itself.
        if (!isReachable(srcIdx, target, map)) {
            return null;
        }

        int before = map.trainIndex.size();
        map.applyAction(
                new Placement2(state.playerId, pos % map.settings.width, pos / map.settings.width, dir)
        );
        // This returns the index of the new trainIndex entry, or null when the placement added
        // none.
        return map.trainIndex.size() > before ? (map.trainIndex.size() - 1) : null;
    }

    public static final Pair findNeighbor(GameMap map, int center, HashMap shiftedBits, Predicate blockedCheck) {
        int size = map.settings.width;
        HashMap pending = map.pendingTunnels;
        byte[] cellData = map.cellFlags;
        int centerX = center % size;
        int centerY = center / size;

        java.util.ArrayList candidates = new java.util.ArrayList();
        // This scans a 7×7 square around center, keeping each in-bounds cell and direction whose
        // neighbour has non-zero bits.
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
                                    Pair pair = new Pair(map.cellIndex(x, y), dir);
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
        // Only the first 24 candidates after sorting are examined, so a fit candidate ranked lower
        // is never returned.
        AbstractListBase.sortInPlace(candidates, new SortComparator2(objective, (byte) 12));
        java.util.List topCandidates = Lists.take(24, candidates);

        for (Object candidateObj : topCandidates) {
            Pair candidate = (Pair) candidateObj;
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
            // dir ^ 1 swaps 0↔1 and 2↔3, giving the opposite direction. The neighbour is tested as
            // if it also had a link pointing back at the base cell. For example, dir 2 adds bit 1
            // << 3 = 8.
            if (ArrayUtilsKt.isPassable(neighborX, neighborY, getOverrideOrFlag(shiftedBits, map, neighborIdx) | (1 << (dir ^ 1)), map)
                    && (Boolean) blockedCheck.test(neighborIdx)) {
                return new Pair(cell, dir);
            }
        }

        return null;
    }

    public static final int getOverrideOrFlag(HashMap shiftedBits, GameMap map, int cell) {
        Integer override = (Integer) shiftedBits.get(cell);
        // An override wins even when it is 0, which hides a non-zero weight.
        return override != null ? override : IntRangeFactory.cellWeight(map, cell);
    }

    public static final void markUsedNow(GameMap map, MapBucket bucket, long key) {
        // This overwrites any earlier stamp for the key.
        bucket.index.put(key, map.currentWeek());
    }
}
