package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Making the land of a new map and pricing changes to it; also the map lookup the world's hashes
 * use.
 */
public final class MapKit {
    // Noise octaves: cell spacing of the random lattice and its weight.
    static final int[] OCTAVE_STEPS = {32, 16, 8, 4};
    static final int[] OCTAVE_WEIGHTS = {8, 4, 2, 1};
    // Highest land level.
    static final int TOP_LEVEL = 16;

    private MapKit() {
    }

    /** The value stored under key; a missing key is a fault of the caller. */
    public static Object getValue(Object key, Map map) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /**
     * Raises the land: layered value noise from the world's random is ranked, the lowest share of
     * corners (terrainType: the new-game screen's sea, in percent) becomes water (level 0) and the rest is spread over 1..top. Finally no corner may
     * stand more than one level above any of its eight neighbours.
     */
    public static void prepare(WorldMap world) {
        int width = world.config.width;
        int height = world.config.height;
        int rowLength = width + 1;
        int corners = rowLength * (height + 1);
        SeededRandom random = world.random;
        int[] noise = new int[corners];
        for (int octave = 0; octave < OCTAVE_STEPS.length; octave++) {
            int step = OCTAVE_STEPS[octave];
            int columns = width / step + 2;
            int rows = height / step + 2;
            int[] lattice = new int[columns * rows];
            for (int i = 0; i < lattice.length; i++) {
                lattice[i] = random.nextInt(256);
            }
            for (int y = 0; y <= height; y++) {
                int gy = y / step;
                int fy = y % step;
                for (int x = 0; x <= width; x++) {
                    int gx = x / step;
                    int fx = x % step;
                    // Bilinear blend of the four lattice points around the corner.
                    int top = lattice[gy * columns + gx] * (step - fx) + lattice[gy * columns + gx + 1] * fx;
                    int bottom = lattice[(gy + 1) * columns + gx] * (step - fx) + lattice[(gy + 1) * columns + gx + 1] * fx;
                    noise[y * rowLength + x] += (top * (step - fy) + bottom * fy) / (step * step) * OCTAVE_WEIGHTS[octave];
                }
            }
        }
        // Edges sink towards the sea so maps end in water rather than cliffs.
        for (int y = 0; y <= height; y++) {
            for (int x = 0; x <= width; x++) {
                int edge = Math.min(Math.min(x, width - x), Math.min(y, height - y));
                if (edge < 8) {
                    noise[y * rowLength + x] = noise[y * rowLength + x] * (edge + 8) / 16;
                }
            }
        }
        int share = RangeUtils.coerceIn(world.config.terrainType, 0, 99);
        int[] sorted = noise.clone();
        java.util.Arrays.sort(sorted);
        int seaLevel = sorted[corners * share / 100];
        int peak = Math.max(sorted[corners - 1], seaLevel + 1);
        int top = TOP_LEVEL;
        byte[] heights = world.heights;
        for (int i = 0; i < corners; i++) {
            int value = noise[i];
            heights[i] = value < seaLevel ? 0 : (byte) (1 + (long) (value - seaLevel) * (top - 1) / (peak - seaLevel));
        }
        // Two chamfer sweeps make every corner at most one above each neighbour.
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y <= height; y++) {
                for (int x = 0; x <= width; x++) {
                    int i = y * rowLength + x;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int nx = x + dx;
                            int ny = y + dy;
                            if (world.isInBounds(nx, ny) && heights[ny * rowLength + nx] + 1 < heights[i]) {
                                heights[i] = (byte) (heights[ny * rowLength + nx] + 1);
                            }
                        }
                    }
                }
            }
            for (int y = height; y >= 0; y--) {
                for (int x = width; x >= 0; x--) {
                    int i = y * rowLength + x;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int nx = x + dx;
                            int ny = y + dy;
                            if (world.isInBounds(nx, ny) && heights[ny * rowLength + nx] + 1 < heights[i]) {
                                heights[i] = (byte) (heights[ny * rowLength + nx] + 1);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The price of moving the given corners (streamId keys): each corner costs the clearing unit
     * price, and a corner under a building or cover costs double.
     */
    public static long terraformCost(WorldMap world, Collection corners) {
        long unit = WorldRules.scaledCost(world, 60L, Construction.CLEAR_COSTS, 0, 12);
        int rowLength = world.config.width + 1;
        long total = 0L;
        for (Object item : corners) {
            int corner = ((Number) item).intValue();
            int x = Math.min(corner % rowLength, world.config.width - 1);
            int y = Math.min(corner / rowLength, world.config.height - 1);
            total += world.cover[world.toIndex(x, y)] != 0 ? unit * 2L : unit;
        }
        return total;
    }

    /**
     * The company pays for a new industry of type kind, founded at a spot of the world's choosing.
     * The type must be one that may be founded in the current year; nothing is charged when no spot
     * is found. The price is the one the industries overlay shows for the type: 80000 for a type
     * that yields without inputs or has flags, else 40000, in this year's money.
     */
    public static void handle(WorldMap world, StreamState company, FundIndustryKey fund) {
        SeasonInfo type = (SeasonInfo) CollectionUtils.getOrNull(fund.kind, world.callbacks.industryTypes);
        int year = TimeRules.yearAt(world.config.startYear, world.getPhase());
        if (type == null || !type.spawnable || year < type.firstYear || year >= type.lastYear || world.industries.size() >= 30000) {
            return;
        }
        long cost = Finance.priceOf(world, type.availableMask != 0 || type.flags != 0 ? 80000L : 40000L);
        if (company.baseTime < cost) {
            return;
        }
        if (WorldRules.placeIndustry(world, type)) {
            MapOps.spend(world, company, 0, cost);
            world.networkDirty = true;
        }
    }
}
