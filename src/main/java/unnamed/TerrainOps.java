package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The map-building passes of the campaign chapters (ScenarioCatalog): noise after the map's seed,
 * lines through the land, and passes that raise, level, sink or flood the corners under a set of
 * cells (CompositeSpec), paint the ground kind of its cells, and place the chapters' towns and
 * industries. Heights are corner levels, 0 water up to 24; each pass that moves corners lets the
 * corners around them follow, so no corner stands more than a level above a neighbour.
 */
public final class TerrainOps {
    // The highest land level (MapKit's mountainous maps).
    static final int TOP = 24;
    // How far a town or an industry may move from its given spot to find room.
    static final int SEARCH_RADIUS = 10;

    private TerrainOps() {
    }

    /** A value 0..255 for (i, k) under seed, the same on every run of the map's seed. */
    public static int hash(int i, int k, int seed, GameState world) {
        long h = world.settings.seed * 0x9E3779B97F4A7C15L + seed;
        h = (h ^ (h >>> 29)) * 0xBF58476D1CE4E5B9L + i;
        h = (h ^ (h >>> 31)) * 0x94D049BB133111EBL + k;
        h = (h ^ (h >>> 32)) * 0x9E3779B97F4A7C15L;
        return (int) (h >>> 56);
    }

    /**
     * Smooth noise along one axis: at t, a value -amplitude..amplitude that runs evenly between
     * random points wavelength apart.
     */
    public static int noise(GameState world, int t, int seed, int wavelength, int amplitude) {
        int step = Math.max(wavelength, 1);
        int cell = Math.floorDiv(t, step);
        int f = Math.floorMod(t, step);
        int a = hash(cell, -1, seed, world) * (2 * amplitude + 1) / 256 - amplitude;
        int b = hash(cell + 1, -1, seed, world) * (2 * amplitude + 1) / 256 - amplitude;
        return a + (b - a) * f / step;
    }

    /** Smooth noise over the map: at (x, y), a value -128..127 blended from points wavelength apart. */
    public static int noiseAt(GameState world, int x, int y, int seed, int wavelength) {
        int step = Math.max(wavelength, 1);
        int gx = Math.floorDiv(x, step);
        int gy = Math.floorDiv(y, step);
        int fx = Math.floorMod(x, step);
        int fy = Math.floorMod(y, step);
        // Lattice points hash their column and row together so no two share a value by symmetry.
        int top = hash(gx, gy, seed, world) * (step - fx) + hash(gx + 1, gy, seed, world) * fx;
        int bottom = hash(gx, gy + 1, seed, world) * (step - fx) + hash(gx + 1, gy + 1, seed, world) * fx;
        return (top * (step - fy) + bottom * fy) / (step * step) - 128;
    }

    /**
     * Points (flat x, y pairs) from (x0, y0) to (x1, y1), one every step cells along the way,
     * each pushed aside by up to amplitude cells after the noise under seed; both ends stay put.
     */
    public static int[] buildPolyline(GameState world, int x0, int y0, int x1, int y1, int step, int amplitude, int seed) {
        int length = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0));
        int count = Math.max(length / Math.max(step, 1), 1);
        // Running mostly north-south the points move east-west, otherwise north-south.
        boolean vertical = Math.abs(y1 - y0) >= Math.abs(x1 - x0);
        int[] points = new int[(count + 1) * 2];
        for (int i = 0; i <= count; i++) {
            int x = x0 + (x1 - x0) * i / count;
            int y = y0 + (y1 - y0) * i / count;
            int shift = i == 0 || i == count ? 0 : noise(world, i * step, seed, step * 3, amplitude);
            points[i * 2] = vertical ? x + shift : x;
            points[i * 2 + 1] = vertical ? y : y + shift;
        }
        return points;
    }

    /** Every corner higher than top comes down to it. */
    public static void clampCells(GameState world, int top) {
        byte[] heights = world.cornerLevels;
        for (int i = 0; i < heights.length; i++) {
            if (heights[i] > top) {
                heights[i] = (byte) top;
            }
        }
    }

    /** Brings down every corner that stands more than a level above a neighbour. */
    public static void normalize(GameState world) {
        lowerAround(world, null);
    }

    /** Raises the corners of the cells by levels (up to the top level). */
    public static void raise(GameState world, CompositeSpec cells, int levels) {
        boolean[] corners = corners(cells);
        byte[] heights = world.cornerLevels;
        for (int i = 0; i < heights.length; i++) {
            if (corners[i]) {
                heights[i] = (byte) Math.min(heights[i] + levels, TOP);
            }
        }
        raiseAround(world, corners);
        lowerAround(world, corners);
    }

    /** Sinks the corners of the cells by levels (down to water). */
    public static void lower(GameState world, CompositeSpec cells, int levels) {
        boolean[] corners = corners(cells);
        byte[] heights = world.cornerLevels;
        for (int i = 0; i < heights.length; i++) {
            if (corners[i]) {
                heights[i] = (byte) Math.max(heights[i] - levels, 0);
            }
        }
        lowerAround(world, corners);
    }

    /** Sets the corners of the cells to level, flat ground for a town or a line. */
    public static void level(GameState world, CompositeSpec cells, int level) {
        boolean[] corners = corners(cells);
        byte[] heights = world.cornerLevels;
        for (int i = 0; i < heights.length; i++) {
            if (corners[i]) {
                heights[i] = (byte) level;
            }
        }
        raiseAround(world, corners);
        lowerAround(world, corners);
    }

    /**
     * Levels a band along the points (flat x, y pairs) to level, each point's band widths[i]
     * cells across.
     */
    public static void paintPolyline(GameState world, int[] points, int[] widths, int level) {
        CompositeSpec band = new CompositeSpec(world);
        for (int i = 0; i + 1 < widths.length && i * 2 + 3 < points.length; i++) {
            band.addLine(points[i * 2], points[i * 2 + 1], points[i * 2 + 2], points[i * 2 + 3], widths[i], widths[i + 1]);
        }
        level(world, band, level);
    }

    /**
     * Floods the cells and the ground within margin of them (CompositeSpec.grow under seed) but
     * not the cells of exclude (may be null): their corners go to water and the land around
     * slopes down to the new shore.
     */
    public static void carve(GameState world, CompositeSpec cells, int margin, int seed, CompositeSpec exclude) {
        boolean[] corners = corners(cells.grow(margin, seed, exclude));
        byte[] heights = world.cornerLevels;
        for (int i = 0; i < heights.length; i++) {
            if (corners[i]) {
                heights[i] = 0;
            }
        }
        lowerAround(world, corners);
    }

    /**
     * Each corner's distance in cells from the nearest corner of the cells, Integer.MAX_VALUE
     * where it is farther than the top level (no pass reads farther).
     */
    public static int[] distances(GameState world, CompositeSpec cells) {
        int[] distance = chebyshev(corners(cells), world.settings.width + 1, world.settings.height + 1);
        for (int i = 0; i < distance.length; i++) {
            if (distance[i] > TOP * 2) {
                distance[i] = Integer.MAX_VALUE;
            }
        }
        return distance;
    }

    /** Gives the dry cells of the set the ground kind (terrain: 0 fields, 1 grass, 2 forest, 3 rough). */
    public static void paintTerrain(GameState world, CompositeSpec cells, int kind) {
        WorldMap map = (WorldMap) world;
        for (int i = 0; i < cells.mask.length; i++) {
            int x = i % cells.width;
            int y = i / cells.width;
            if (cells.mask[i] && !map.isEmptyBlock(x, y)) {
                map.terrain[i] = (byte) kind;
                map.markDirty(x, y);
            }
        }
    }

    /**
     * Founds a town named name (a blank name draws one, as the editor does) of size 0..3 on the
     * nearest level dry free cell to (x, y) from which a road can grow; french marks a French
     * name. Returns the town's index, or -1 when no cell nearby takes one.
     */
    public static int placeTown(GameState world, String name, int x, int y, int size, boolean french) {
        WorldMap map = (WorldMap) world;
        ArrayList towns = map.towns;
        String townName = name;
        boolean isFrench = french;
        if (townName.isEmpty()) {
            HashSet<String> used = new HashSet<>();
            for (Object other : towns) {
                used.add(((Town) other).name);
            }
            Pair2 picked = CanadianPlaceNames.generateUniqueName(map.random, map.config.climate, used);
            townName = (String) picked.first;
            isFrench = (Boolean) picked.second;
        }
        int year = TimeRules.yearAt(map.config.startYear, map.getPhase());
        for (int r = 0; r <= SEARCH_RADIUS; r++) {
            for (int cy = y - r; cy <= y + r; cy++) {
                for (int cx = x - r; cx <= x + r; cx++) {
                    if (Math.max(Math.abs(cx - x), Math.abs(cy - y)) != r || cx < 4 || cy < 4 || cx >= map.config.width - 4
                            || cy >= map.config.height - 4 || map.isEmptyBlock(cx, cy) || !map.isUniformBlock(cx, cy)
                            || MapOps.isBlocked(map, map.toIndex(cx, cy))) {
                        continue;
                    }
                    Town town = new Cell(towns.size(), cx, cy, map.config.climate == Climate.PRAIRIES ? 4 : 3, townName, isFrench);
                    int roads = 0;
                    for (int direction = 0; direction < 4; direction++) {
                        if (WorldRules.growRoad(map, town, cx, cy, direction, year)) {
                            roads++;
                        }
                    }
                    if (roads != 0) {
                        towns.add(town);
                        town.growthTimer = map.random.nextInt(30) + 1;
                        MapOps.setTownSize(size, town, map);
                        map.townsDirty = true;
                        return town.id;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Founds an industry of the type the packs name typeId at the nearest spot to (x, y) where it
     * fits, in any of its four turns. Returns its index, or -1 when the packs have no such type or
     * no spot nearby takes it.
     */
    public static int placeIndustry(GameState world, String typeId, int x, int y) {
        WorldMap map = (WorldMap) world;
        Sheet type = null;
        for (Object candidate : map.callbacks.industryTypes) {
            if (((Sheet) candidate).name.equals(typeId)) {
                type = (Sheet) candidate;
                break;
            }
        }
        if (type == null) {
            return -1;
        }
        for (int r = 0; r <= SEARCH_RADIUS; r++) {
            for (int cy = y - r; cy <= y + r; cy++) {
                for (int cx = x - r; cx <= x + r; cx++) {
                    if (Math.max(Math.abs(cx - x), Math.abs(cy - y)) != r) {
                        continue;
                    }
                    for (int rotation = 0; rotation < 4; rotation++) {
                        if (WorldRules.canPlaceIndustry(map, type, cx, cy, WorldRules.footprintWidth(type, rotation),
                                WorldRules.footprintHeight(type, rotation), rotation)) {
                            Industry industry = WorldRules.buildIndustry(map, type, cx, cy, rotation);
                            map.networkDirty = true;
                            return industry.id;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Holds the free cells from (x0, y0) to (x1, y1) for a line the company lays later: they take
     * a straight track piece, so towns and industries placed meanwhile keep off them. Returns the
     * cells taken, for clearFlags.
     */
    public static ArrayList collectSpawnCells(GameState world, int x0, int y0, int x1, int y1) {
        WorldMap map = (WorldMap) world;
        ArrayList taken = new ArrayList();
        for (int y = Math.min(y0, y1); y <= Math.max(y0, y1); y++) {
            for (int x = Math.min(x0, x1); x <= Math.max(x0, x1); x++) {
                if (map.isStrictlyInBounds(x, y) && map.trackBits[map.toIndex(x, y)] == 0) {
                    map.trackBits[map.toIndex(x, y)] = 1;
                    taken.add(map.toIndex(x, y));
                }
            }
        }
        return taken;
    }

    /** Frees the cells collectSpawnCells held. */
    public static void clearFlags(GameState world, ArrayList cells) {
        WorldMap map = (WorldMap) world;
        for (Object cell : cells) {
            map.trackBits[((Number) cell).intValue()] = 0;
        }
    }

    /** The corners of the cells of the set, (width + 1) * (height + 1) of them. */
    static boolean[] corners(CompositeSpec cells) {
        int rowLength = cells.width + 1;
        boolean[] corners = new boolean[rowLength * (cells.height + 1)];
        for (int i = 0; i < cells.mask.length; i++) {
            if (cells.mask[i]) {
                int corner = i / cells.width * rowLength + i % cells.width;
                corners[corner] = true;
                corners[corner + 1] = true;
                corners[corner + rowLength] = true;
                corners[corner + rowLength + 1] = true;
            }
        }
        return corners;
    }

    /**
     * Each entry's distance in steps (diagonals count one) from the nearest set entry of a grid
     * of width by height; Integer.MAX_VALUE / 2 where none is set.
     */
    static int[] chebyshev(boolean[] set, int width, int height) {
        int[] distance = new int[width * height];
        for (int i = 0; i < distance.length; i++) {
            distance[i] = set[i] ? 0 : Integer.MAX_VALUE / 2;
        }
        // Two sweeps, each taking the nearer of the neighbours already swept.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                for (int dy = -1; dy <= 0; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        if ((dy < 0 || dx < 0) && x + dx >= 0 && x + dx < width && y + dy >= 0) {
                            distance[i] = Math.min(distance[i], distance[i + dy * width + dx] + 1);
                        }
                    }
                }
            }
        }
        for (int y = height - 1; y >= 0; y--) {
            for (int x = width - 1; x >= 0; x--) {
                int i = y * width + x;
                for (int dy = 0; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        if ((dy > 0 || dx > 0) && x + dx >= 0 && x + dx < width && y + dy < height) {
                            distance[i] = Math.min(distance[i], distance[i + dy * width + dx] + 1);
                        }
                    }
                }
            }
        }
        return distance;
    }

    /** Lifts every corner but the fixed ones to at most a level below its highest neighbour. */
    static void raiseAround(GameState world, boolean[] fixed) {
        sweep(world, fixed, true);
    }

    /** Brings every corner but the fixed ones down to at most a level above its lowest neighbour. */
    static void lowerAround(GameState world, boolean[] fixed) {
        sweep(world, fixed, false);
    }

    private static void sweep(GameState world, boolean[] fixed, boolean up) {
        int rowLength = world.settings.width + 1;
        int rows = world.settings.height + 1;
        byte[] heights = world.cornerLevels;
        // A forward and a backward sweep carry each fixed height as far as it reaches.
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < heights.length; n++) {
                int i = pass == 0 ? n : heights.length - 1 - n;
                if (fixed != null && fixed[i]) {
                    continue;
                }
                int x = i % rowLength;
                int y = i / rowLength;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx;
                        int ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= rowLength || ny >= rows) {
                            continue;
                        }
                        int other = heights[ny * rowLength + nx];
                        if (up ? other - 1 > heights[i] : other + 1 < heights[i]) {
                            heights[i] = (byte) (up ? other - 1 : other + 1);
                        }
                    }
                }
            }
        }
    }
}
