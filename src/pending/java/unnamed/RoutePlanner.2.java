package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class RoutePlanner {
    public static final List firstPatterns = ListUtils.listOf(new int[][]{{0, 1, 0, 1, 2}, {0, 1, 2}, {2, 0, 2, 1}});
    public static final List secondPatterns = ListUtils.listOf(new int[][]{{1, 1, 2}, {1, 2}, {2, 1}});

    public static void planStepsDefault(BoardState board, Group2 group, PlayerState player, int areaIndex) {
        planSteps(board, group, player, areaIndex, 0, -1);
    }

    // Order-independent key: smaller value in the high 32 bits, larger in the low bits
    public static final long pairKey(int a, int b) {
        long high = (long) Math.min(a, b) << 32;
        // pairKey(7, 3) and pairKey(3, 7) both give (3L << 32) | 7 = 12884901895.
        return high | Math.max(a, b);
    }

    public static final boolean sharesNearbyGroup(BoardState board, int excludeId, Candidate2 a, Candidate2 b) {
        HashSet waypoints = new HashSet();
        for (Object groupObject : board.groups) {
            for (Object criteriaObject : ((Group2) groupObject).criteria) {
                Criteria criteria = (Criteria) criteriaObject;
                if (!criteria.isSatisfied()) {
                    // Waypoints are both endpoints of every unsatisfied criterion on the board.
                    waypoints.add(criteria.from);
                    waypoints.add(criteria.to);
                }
            }
        }
        Set<Integer> groupsA = nearbyGroupIds(board, excludeId, waypoints, a);
        // An empty first set cannot share an id, so the second set is never built.
        if (groupsA.isEmpty()) {
            return false;
        }
        Iterable groupsB = nearbyGroupIds(board, excludeId, waypoints, b);
        if (!(groupsB instanceof Collection) || !((Collection) groupsB).isEmpty()) {
            for (Number id : (Iterable<Number>) groupsB) {
                if (groupsA.contains(id.intValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final Set nearbyGroupIds(BoardState board, int excludeId, HashSet waypoints, Candidate2 start) {
        ArrayList groups = board.airportGroups;
        ArrayList nearby = new ArrayList();
        for (Object element : groups) {
            AirportGroup group = (AirportGroup) element;
            // A group counts only if it is outside excludeId, open, within Chebyshev distance 10,
            // and either has a nonnegative first history entry or sits on a waypoint.
            if (group != null && group.ownerId != excludeId && !group.closed && chebyshevDistance(group.x, group.y, start.x, start.y) <= 10 && (group.history[0] >= 0L || waypoints.contains(group.nodeId))) {
                nearby.add(element);
            }
        }
        ArrayList ids = new ArrayList(CollectionUtil.sizeOrDefault(nearby, 10));
        for (Object element : nearby) {
            AirportGroup group = (AirportGroup) element;
            ids.add(Integer.valueOf(group.ownerId));
        }
        // Several groups of one owner collapse to a single id.
        return CollectionUtils.toSet(ids);
    }

    public static final Integer tryPlaceAdjacent(BoardState board, PlayerState player, int cell) {
        GridSize grid = board.grid;
        ArrayList placed = board.placedItems;
        int gridWidth = grid.width;
        // Cells are indexed row by row; with width 10, cell 37 is x 7, y 3.
        int startX = cell % gridWidth;
        int startY = cell / gridWidth;
        ArrayList candidates = new ArrayList();
        for (int y = startY - 3; y <= startY + 3; y++) {
            for (int x = startX - 3; x <= startX + 3; x++) {
                if (board.inBounds(x, y)) {
                    for (int direction = 0; direction < 4; direction++) {
                        // Direction 0 steps left, 1 right, 2 up and 3 down; 2 and 3 leave x
                        // unchanged here.
                        int nx = x + (direction != 0 ? direction != 1 ? 0 : 1 : -1);
                        int ny = y + (direction != 2 ? direction != 3 ? 0 : 1 : -1);
                        // Each in-bounds cell in the 7x7 window is paired with every direction
                        // whose neighbour has a nonzero path cost.
                        if (board.inBounds(nx, ny) && Costs.pathCost(board, board.cellIndex(nx, ny)) != 0) {
                            Integer from = board.cellIndex(x, y);
                            Integer dir = direction;
                            candidates.add(new CacheEntry2(from, dir));
                        }
                    }
                }
            }
        }
        SortUtils.sortWith(candidates, new ComparatorWrapper(new ComparatorWrapper(new CellOrder(board, startX, startY, (byte) 2), (byte) 5), (byte) 6));
        // Only the 24 best-ordered candidates are tried, which bounds the work per call.
        List<CacheEntry2> ordered = (List<CacheEntry2>) CollectionUtils.take(candidates, 24);
        for (CacheEntry2 entry : ordered) {
            int cellIndex = ((Number) entry.first).intValue();
            int direction = ((Number) entry.second).intValue();
            int gw2 = board.grid.width;
            int cx = cellIndex % gw2;
            int cy = cellIndex / gw2;
            if (board.isFree(cx, cy) && board.buildingIds[cellIndex] == 0 && board.blockerIds[cellIndex] == 0 && board.reservedIds[cellIndex] == 0 && !board.isBlocked(cx, cy)) {
                int neighborCell = board.cellIndex(cx + (direction != 0 ? direction != 1 ? 0 : 1 : -1), cy + (direction != 2 ? direction != 3 ? 0 : 1 : -1));
                if (isReachable(neighborCell, cell, board)) {
                    int before = placed.size();
                    board.apply(new MoveAction(player.id, cx, cy, direction));
                    // A placement is detected by placedItems growing, and the new item is taken to
                    // be the last entry; if apply adds nothing, the next candidate is tried.
                    if (placed.size() > before) {
                        return placed.size() - 1;
                    }
                }
            }
        }
        return null;
    }

    public static final Integer tryBuildInArea(BoardState board, PlayerState player, int minX, int minY, int maxX, int maxY, int encoded) {
        int targetX = encoded & 0xFFFF;
        // The target is packed with x in the low 16 bits and y above them; 0x00050003 gives x 3
        // and y 5.
        int targetY = encoded >>> 16;
        ArrayList candidates = new ArrayList();
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                if (!board.inBounds(x, y)) continue;
                int cell = board.cellIndex(x, y);
                if (Costs.buildCost(board, cell) == 0 || board.reservedIds[cell] != 0 || board.stops.containsKey(cell) || !board.isFree(x, y)) continue;
                byte owner = board.owners[cell];
                // Cells with a negative owner or owned by this player stay; cells owned by others
                // are skipped.
                if (owner >= 0 && owner != player.id) continue;
                candidates.add(Integer.valueOf(cell));
            }
        }
        SortUtils.sortWith(candidates, new ComparatorWrapper(new CellOrder(board, targetX, targetY, (byte) 3), (byte) 7));
        // At most 6 candidates are tried, and only those from which the target is reachable.
        List<Number> ordered = (List<Number>) CollectionUtils.take(candidates, 6);
        for (Number cellNumber : ordered) {
            int cell = cellNumber.intValue();
            if (!isReachable(board.cellIndex(targetX, targetY), cell, board)) continue;
            int gw = board.grid.width;
            int bx = cell % gw;
            int by = cell / gw;
            board.apply(new BuildAction(player.id, bx, by));
            // Success is judged by the cell becoming a stop after apply, not by apply itself; when
            // it doesn't, the next candidate is tried.
            if (board.stops.containsKey(cell)) {
                return cell;
            }
        }
        return null;
    }

    public static final Integer tryBuildAround(BoardState board, PlayerState player, Candidate2 target, int encoded) {
        // Searches the 9x9 square centred on the target.
        return tryBuildInArea(board, player, target.x - 4, target.y - 4, target.x + 4, target.y + 4, encoded);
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
        IntSource iterable = preferLast ? new IntArraySource(targets) : new WrappingSource(new IntArraySource(targets));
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
                    IntRange validDirs = new Bounds(0, 3, 1);
                    ArrayList candidateDirs = new ArrayList();
                    Iterator iterator = validDirs.iterator();
                    while (true) {
                        RangeIterator rangeIterator = (RangeIterator) iterator;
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
}
