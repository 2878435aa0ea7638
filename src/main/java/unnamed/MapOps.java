package unnamed;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map edits shared by the company and editor actions: paying for work, rectangles, clearing cells,
 * shaping corner heights and resizing towns; and the loan limit with its step-by-step loan.
 */
public final class MapOps {
    // Population a town is grown to for editor sizes 0..3; the generator's bands are 6..21,
    // 22..81 and 80..239.
    static final int[] TOWN_SIZES = {12, 40, 120, 240};

    // A running loan moves in steps of this much, in whole 10000s as loans are kept.
    static final long LOAN_STEP = 10000L;

    private MapOps() {
    }

    /**
     * One step of the running loan (BidAction): borrowing adds a step to cash and debt as far as
     * maxLoan allows; paying back takes a step, or what is left of the loan, from cash when cash
     * covers it. A step that can't be made changes nothing, which is what ends the rivals' loops.
     */
    public static void handle(WorldMap world, StreamState company, BidAction bid) {
        if (bid.borrow) {
            long step = Math.min(LOAN_STEP, maxLoan(world) - company.elapsed);
            if (step <= 0L) {
                return;
            }
            company.baseTime += step;
            company.elapsed += step;
            return;
        }
        long step = Math.min(LOAN_STEP, company.elapsed);
        if (step <= 0L || company.baseTime < step) {
            return;
        }
        company.baseTime -= step;
        company.elapsed -= step;
        if (company.elapsed == 0L) {
            company.nextDue = 0L;
        }
    }

    /**
     * Takes cost from the company's cash and books it under category of this year's ledger. The
     * ledger's rows add up to the year's result (the rivals' planner, RivalPlanner.isStuck, reads a
     * loss below 0), so a cost stands negative there.
     */
    public static void spend(WorldMap world, StreamState company, int category, long cost) {
        company.baseTime -= cost;
        company.expenses += cost;
        company.ledger[category] -= cost;
    }

    /**
     * The rectangle between two cells in either order, cut to the map: {minX, minY, maxX, maxY}, or
     * null when it lies wholly outside.
     */
    public static int[] clampRect(WorldMap world, int x1, int y1, int x2, int y2) {
        int minX = Math.max(Math.min(x1, x2), 0);
        int minY = Math.max(Math.min(y1, y2), 0);
        int maxX = Math.min(Math.max(x1, x2), world.config.width - 1);
        int maxY = Math.min(Math.max(y1, y2), world.config.height - 1);
        if (minX > maxX || minY > maxY) {
            return null;
        }
        return new int[]{minX, minY, maxX, maxY};
    }

    /**
     * A cell can be cleared when it carries cover (trees, rocks) and nothing built: no track, road,
     * building, station or depot, and it is not frozen by a running construction.
     */
    public static boolean isClearable(int x, int y, WorldMap world) {
        int cell = world.toIndex(x, y);
        return world.cover[cell] != 0 && world.trackBits[cell] == 0 && world.roads[cell] == 0 && !WorldRules.isOccupied(world, cell)
                && !world.stationIndex.containsKey(cell) && !world.depotIndex.containsKey(cell) && !world.frozenCells.containsKey(cell);
    }

    /** Removes the cover of cell (x, y). */
    public static void clearAt(int x, int y, WorldMap world) {
        world.cover[world.toIndex(x, y)] = 0;
        world.markDirty(x, y);
    }

    /**
     * True when cell holds anything that keeps a town from being founded there: track, road, a
     * building or industry, a station or depot, or a construction site.
     */
    public static boolean isBlocked(WorldMap world, int cell) {
        return world.trackBits[cell] != 0 || world.roads[cell] != 0 || WorldRules.isOccupied(world, cell) || world.stationIndex.containsKey(cell)
                || world.depotIndex.containsKey(cell) || world.constructionSites.containsKey(cell);
    }

    /**
     * The corner heights that shaping the corners of the rectangle (x1, y1)..(x2, y2) gives: mode 0
     * raises each by one, 1 lowers each by one, 2 sets each to level. Neighbouring corners are
     * pulled along so no two adjacent corners differ by more than one level. Keys are corner
     * indices (streamId), values the new heights; null when the rectangle is off the map.
     */
    public static LinkedHashMap levelArea(WorldMap world, int x1, int y1, int x2, int y2, int mode, int level) {
        int width = world.config.width;
        int height = world.config.height;
        int minX = Math.max(Math.min(x1, x2), 0);
        int minY = Math.max(Math.min(y1, y2), 0);
        int maxX = Math.min(Math.max(x1, x2), width);
        int maxY = Math.min(Math.max(y1, y2), height);
        if (minX > maxX || minY > maxY) {
            return null;
        }
        LinkedHashMap changes = new LinkedHashMap();
        ArrayDeque queue = new ArrayDeque();
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                int current = world.getX(x, y);
                int target = mode == 0 ? current + 1 : mode == 1 ? current - 1 : level;
                target = RangeUtils.coerceIn(target, 0, 24);
                if (target != current) {
                    int corner = world.streamId(x, y);
                    changes.put(corner, target);
                    queue.addLast(corner);
                }
            }
        }
        // Flood outwards from every changed corner until each neighbour is within one level.
        int rowLength = width + 1;
        while (!queue.isEmpty()) {
            int corner = (Integer) queue.removeFirst();
            int cornerX = corner % rowLength;
            int cornerY = corner / rowLength;
            int value = (Integer) changes.get(corner);
            for (int dy = -1; dy < 2; dy++) {
                for (int dx = -1; dx < 2; dx++) {
                    int nx = cornerX + dx;
                    int ny = cornerY + dy;
                    if ((dx == 0 && dy == 0) || !world.isInBounds(nx, ny)) {
                        continue;
                    }
                    int neighbour = world.streamId(nx, ny);
                    Integer pending = (Integer) changes.get(neighbour);
                    int current = pending != null ? pending : world.getX(nx, ny);
                    int fitted = RangeUtils.coerceIn(current, value - 1, value + 1);
                    if (fitted != current) {
                        changes.put(neighbour, fitted);
                        queue.addLast(neighbour);
                    }
                }
            }
        }
        return changes;
    }

    /**
     * Writes corner heights from levelArea and marks the cells around each corner dirty. Water
     * (level 0) coming or going drops the pathfinder's cached path.
     */
    public static void applyHeights(WorldMap world, LinkedHashMap changes) {
        int rowLength = world.config.width + 1;
        boolean water = false;
        for (Object item : changes.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            int corner = ((Number) entry.getKey()).intValue();
            int level = ((Number) entry.getValue()).intValue();
            if ((world.heights[corner] == 0) != (level == 0)) {
                water = true;
            }
            world.heights[corner] = (byte) level;
            int cornerX = corner % rowLength;
            int cornerY = corner / rowLength;
            for (int y = cornerY - 1; y <= cornerY; y++) {
                for (int x = cornerX - 1; x <= cornerX; x++) {
                    if (world.isStrictlyInBounds(x, y)) {
                        world.markDirty(x, y);
                    }
                }
            }
        }
        if (water) {
            world.pathfinder.cachedPath = null;
        }
    }

    /**
     * Grows town towards the population of editor size 0..3, with the generator's limit of
     * target * 8 + 40 growth attempts. A town is never shrunk.
     */
    public static void setTownSize(int size, Town town, WorldMap world) {
        int target = TOWN_SIZES[RangeUtils.coerceIn(size, 0, 3)];
        int year = TimeRules.yearAt(world.config.startYear, world.getPhase());
        int attempts = target * 8 + 40;
        while (town.population < target && attempts-- > 0) {
            WorldRules.growTown(year, town, world);
        }
        world.townsDirty = true;
    }

    /**
     * The most a company may owe: twice the start capital of the current year, in whole 10000s.
     */
    public static long maxLoan(WorldMap world) {
        int year = TimeRules.yearAt(world.config.startYear, world.getPhase());
        return TimeRules.startCapital(year) * 2L / 10000L * 10000L;
    }
}
