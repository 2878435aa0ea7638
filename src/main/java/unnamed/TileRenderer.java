/*
 * Turns a region of a tile map into draw records for a VertexSink: terrain records (emitTerrain,
 * emitEdges) and sprite records (drawSprite, drawOverlay). renderTile is the per-tile entry point.
 * Tiles without track bits go through resolveSprite, which returns a packed sprite id and height
 * for blocked tiles, runways, yards, buildings and similar; when it returns -1, renderTile
 * scatters seeded vegetation, posts or decor instead. Tiles with track bits draw lane or platform
 * sprites. Corner heights, shades and terrain types are read through region caches addressed
 * relative to offsetX/offsetY, and fall back to direct computation outside that region. rotate
 * maps directions to the camera rotation, and year (or a site's own build year) chooses era
 * variants.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds one map, camera and zoom level plus the mutable region caches and scratch buffers used
 * while a region is drawn. The instance fields are written without locking, so one renderer serves
 * one drawing pass at a time.
 */
public final class TileRenderer {
    /**
     * Length of the vector (1, 0.55, 1), because 1 + 0.55² + 1 = 2.3025. shade uses this vector as
     * its light direction.
     */
    public static final float SHAPE_NORM;
    // Shades for integer slopes in -4..4, filled on first use.
    public static final int[] slopeCache;
    /**
     * Four -1 entries. emitTerrain treats any negative neighbour type as "no blend", so this quad
     * means no neighbours at all.
     */
    public static final int[] EMPTY_QUAD;
    // Direction used for each piece rotation.
    public static final int[] PIECE_DIRECTIONS;
    /**
     * Each MetroEntry is (name, untilYear, variant). resolveSprite takes the first entry whose
     * name matches and whose untilYear is later than the season, so entries sharing a name must
     * stay in ascending year order. For example, headframe in 1910 gives headframe_wood; in 1940
     * the 1920 entry is skipped and headframe_steel is chosen; in 1970 nothing matches and the
     * plain name is kept.
     */
    public static final List yardEntries;
    public static final int[] ERA_YEARS;
    /**
     * Sorted year boundaries: every entry's untilYear merged with ERA_YEARS, with repeats such as
     * 1950, 1960, 1970 and 1985 kept once.
     */
    public static final List ERA_BOUNDARIES;
    /**
     * n boundaries split the timeline into n + 1 spans, hence the + 1.
     */
    public static final int ERA_COUNT;
    /**
     * Per-index flat lists of line segments, four floats each (x0, y0, x1, y1), in units of 1/16
     * of a tile. Only indices 4 and 5 receive segments; the other five stay empty arrays.
     */
    public static final float[][] EDGE_SEGMENTS;
    public static final int[][] STYLE_CODES;
    // The same values under the names the chunk builder (BoardUtil) and the tile cache read.
    public static final float shapeScale;
    public static final int[] emptyNeighbours;
    public static final int yearCount;

    static {
        // Boxed years that several yard entries share.
        Integer earlyYear = 1998;
        Integer steamYear = 1935;
        Integer bucketwheelYear = 1993;
        SHAPE_NORM = (float) Math.sqrt(2.302500009536743);
        // 81 slots form a 9x9 grid for integer slopes -4..4 on each axis. Integer.MIN_VALUE marks
        // an empty slot. shade always returns a value near 148..333, so a real shade can never be
        // mistaken for the marker.
        int[] shades = new int[81];
        for (int i = 0; i < 81; i++) {
            shades[i] = Integer.MIN_VALUE;
        }
        slopeCache = shades;
        EMPTY_QUAD = new int[]{-1, -1, -1, -1};
        PIECE_DIRECTIONS = new int[]{1, 3, 0, 2};
        MetroEntry[] entries = new MetroEntry[15];
        entries[0] = new MetroEntry("mill_yard", 1925, "mill_yard_team");
        entries[1] = new MetroEntry("headframe", 1920, "headframe_wood");
        entries[2] = new MetroEntry("headframe", 1960, "headframe_steel");
        entries[3] = new MetroEntry("open_pit", steamYear, "open_pit_steam");
        entries[4] = new MetroEntry("open_pit_far", steamYear, "open_pit_far_rail");
        MetroEntry farEuclid = new MetroEntry("open_pit_far", 1965, "open_pit_far_euclid");
        MetroEntry stacks = new MetroEntry("stacks", 1970, "stacks_open_hearth");
        MetroEntry factoryBox = new MetroEntry("factory_yard", 1950, "factory_yard_box");
        MetroEntry factoryTractor = new MetroEntry("factory_yard", 1985, "factory_yard_tractor");
        MetroEntry superstack = new MetroEntry("superstack", 1972, "superstack_brick");
        MetroEntry sandPit = new MetroEntry("sand_pit", bucketwheelYear, "sand_pit_bucketwheel");
        MetroEntry sandPitFar = new MetroEntry("sand_pit_far", bucketwheelYear, "sand_pit_far_bucketwheel");
        MetroEntry sandPitFarEarly = new MetroEntry("sand_pit_far", earlyYear, "sand_pit_far_early");
        MetroEntry sandPitCorner = new MetroEntry("sand_pit_corner", bucketwheelYear, "sand_pit_corner_dragline");
        MetroEntry sandPitCornerEarly = new MetroEntry("sand_pit_corner", earlyYear, "sand_pit_corner_early");
        entries[5] = farEuclid;
        entries[6] = stacks;
        entries[7] = factoryBox;
        entries[8] = factoryTractor;
        entries[9] = superstack;
        entries[10] = sandPit;
        entries[11] = sandPitFar;
        entries[12] = sandPitFarEarly;
        entries[13] = sandPitCorner;
        entries[14] = sandPitCornerEarly;
        // The list order is the lookup order that resolveSprite depends on.
        yardEntries = Lists.of(entries);
        ERA_YEARS = new int[]{1900, 1915, 1930, 1950, 1958, 1960, 1970, 1985};
        // Pre-sizes the years list from the entry count, using 10 when no size is available.
        ArrayList years = new ArrayList<>(Iterables.sizeOrDefault(yardEntries, 10));
        Iterator iterator = yardEntries.iterator();
        while (iterator.hasNext()) {
            // Collects each entry's untilYear. These are merged with ERA_YEARS on the next line.
            years.add(Integer.valueOf(((Number) ((MetroEntry) iterator.next()).untilYear).intValue()));
        }
        ERA_BOUNDARIES = ListOps.sorted(ListOps.distinct(ListOps.plus(years, IntArrays.asList(ERA_YEARS))));
        ERA_COUNT = ERA_BOUNDARIES.size() + 1;
        float[][] segments = new float[7][];
        for (int i = 0; i < 7; i++) {
            ArrayList points = new ArrayList<>();
            // Shape ids for these two indices are the outline ids 0 .. outlines.length/4 - 1, then
            // extra ids starting at 8 (one per extraOutlines element), then the fixed ids 13, 14
            // and 15.
            if (i == 4 || i == 5) {
                IntRange outlineIds = RangeUtils.until(0, EdgeShapes.outlines[i].length / 4);
                IntRange extraIds = RangeUtils.until(8, EdgeShapes.extraOutlines[i].length + 8);
                ArrayList ids;
                // Both branches build the same list, outline ids followed by extra ids. The first
                // takes a shortcut when the range is already a Collection.
                if ((Object) outlineIds instanceof Collection) {
                    ids = ListOps.plus((Collection) (Object) outlineIds, extraIds);
                } else {
                    ids = new ArrayList<>();
                    MutableLists.addAll(ids, outlineIds);
                    MutableLists.addAll(ids, extraIds);
                }
                ArrayList allIds = ListOps.plus(ids, Lists.of(new Integer[]{13, 14, 15}));
                int size = allIds.size();
                int n = 0;
                while (n < size) {
                    Object id = allIds.get(n);
                    n++;
                    int[] shape = EdgeShapes.shape(i, ((Number) id).intValue());
                    // The shape holds consecutive (x, y) points, so n points give n - 1 segments.
                    // For example, {0,8, 16,8, 16,0} has 2 segments: (0,8)-(16,8) is skipped, and
                    // (16,8)-(16,0) is stored as 1.0, 0.5, 1.0, 0.0.
                    int segmentCount = shape.length / 2 - 1;
                    for (int segment = 0; segment < segmentCount; segment++) {
                        int at = segment * 2;
                        // Skip segments lying on the middle line at both ends.
                        if (shape[at + 1] != 8 || shape[at + 3] != 8) {
                            for (int c = 0; c < 4; c++) {
                                points.add(Float.valueOf(shape[at + c] / 16.0F));
                            }
                        }
                    }
                }
            }
            // Indices other than 4 and 5 reach here with no points and get a zero-length array.
            segments[i] = ListOps.toFloatArray(points);
        }
        EDGE_SEGMENTS = segments;
        STYLE_CODES = new int[][]{{1502247512, 1502247512, 644897344, 0, 1300920920}, {444245576, 445296720, 0, 0, 444245576},
                {0, 0, 0, 0, 0}, {648583770, 1523099744, 0, 0, 447257178},
                {1084262992, 1723373656, 444620864, 0, 1302353978}, {1720022101, 1940426856, 644897344, 0, 1300258888},
                {1937798242, 1939901548, 644897344, 0, 1300258888}};
        shapeScale = SHAPE_NORM;
        emptyNeighbours = EMPTY_QUAD;
        yearCount = ERA_COUNT;
    }

    /**
     * tileSize comes from the level table. halfTile and quarterTile drive the projection in
     * screenY, and scale = 2^level divides atlas rectangles in drawSprite and drawOverlay. All
     * region caches start empty while regionWidth and regionHeight are 0, so every lookup computes
     * directly until a caller sets the region and sizes the arrays. The sorted* scratch arrays
     * start at 1024 entries and grow in renderTile.
     */
    public TileRenderer(WorldMap map, CameraState grid, int level, int style, TileSet palette, int year, Callback cb) {
        super();
        this.tileMap = map;
        this.grid = grid;
        this.tileLevel = level;
        this.style = style;
        this.palette = palette;
        this.year = year;
        this.cache = new ResourceAccessor2(new RendererCallback(cb, this, (byte) 24));
        this.tileSize = TileSizes.byLevel[level];
        this.halfTile = this.tileSize / 2.0F;
        this.quarterTile = this.tileSize / 4.0F;
        this.scale = 1 << level;
        this.cornerHeights = new int[0]; this.prefixSums =
                new int[0]; this.typeCache = new int[0];
        this.sampleCache = new float[0];
        // recentOffsets has one more slot than recentTiles because it stores range bounds: tile
        // i's items run from offsets[i] to offsets[i + 1].
        this.recentTiles = new int[256]; this.recentOffsets = new int[257];
        int sCap = 1024;
        this.sortedX = new float[sCap]; this.sortedY = new float[sCap];
        this.sortedSprite = new int[sCap];
        this.sortedIndex = new int[sCap]; this.sortedDepth = new float[sCap];
        // baseIndices has one entry per penalty. A code such as "base:X" maps to X's position in
        // SpriteIds.baseNames, and any other code maps to -1. resolveSprite indexes this array by
        // building category.
        int nTypes = map.callbacks.penalties.size();
        int[] bases = new int[nTypes];
        for (int ti = 0; ti < nTypes; ti++) {
            String code = ((Penalty) this.tileMap.callbacks.penalties.get(ti)).code;
            bases[ti] = StringTests.startsWith(code, "base:")
                    ? SpriteIds.baseNames.indexOf(StringTrims.removePrefix(code, "base:"))
                    : -1;
        }
        this.baseIndices = bases;
        HashMap idx = new HashMap<>();
        int ii = 0;
        // Maps each atlas group id to its position in SpriteAtlas.groupIds; groupSprite turns that
        // position into a sprite number. If the same id appears twice, the later position wins.
        // The counter check throws if the position ever wraps negative.
        for (Object obj : SpriteAtlas.groupIds) {
            int next = ii + 1;
            if (ii < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            idx.put(((Number) obj).intValue(), ii);
            ii = next;
        }
        this.yearIndex = idx;
        this.nameCache = new HashMap<>();
    }

    /**
     * When bit 0x8 of defaults is set, style is forced to 2, which makes scatterSprites pick the
     * ordinary scatter sets. This constructor passes no callback.
     */
    public TileRenderer(WorldMap map, CameraState grid, int level, int style, TileSet palette, int year, int defaults) {
        this(map, grid, level, (defaults & 8) != 0 ? 2 : style, palette, year, null);
    }

    public final WorldMap tileMap;
    public final CameraState grid;
    public final int tileLevel;
    public final int style;
    public final TileSet palette;
    public final int year;
    public final ResourceAccessor2 cache;
    public final float tileSize;
    public final float halfTile;
    public final float quarterTile;
    public final int scale;
    public int[] cornerHeights;
    public int[] prefixSums;
    public int[] typeCache;
    public float[] sampleCache;
    public int offsetX;
    public int offsetY;
    public int regionWidth;
    public int regionHeight;
    public final HashMap smoothCache = new HashMap<>();
    public VertexSink vertexSink;
    public RenderListener listener;
    public final int[] tempBuffer = new int[4];
    public int[] recentTiles;
    public int[] recentOffsets;
    public int pathCount; public int cacheCursor; public float originX;
    public float originY;
    public float[] sortedX;
    public float[] sortedY; public int[] sortedSprite;
    public int[] sortedIndex;
    public float[] sortedDepth;
    public final int[] neighbourClasses = new int[8];
    public final int[] baseIndices;
    public final HashMap yearIndex;
    public final HashMap nameCache;

    /**
     * Sprite tables are laid out four directions per variant, so variant 1 with direction 3 reads
     * index 7.
     */
    public static final int pick(boolean zoomed, int direction, int[] normal, int[] zoomedSet, int variant) {
        int index = variant * 4 + direction;
        if (zoomed) {
            return zoomedSet[index];
        }
        return normal[index];
    }

    // Packs a sprite id into the high and a height into the low half; -2 when there is no sprite.
    public static long packSprite(int id, int city) {
        if (id < 0) {
            return -2L;
        }
        return city | (long) id << 32;
    }

    // Emits one terrain record of 14 ints; the low bits of defaults select the default values.
    public static void emitEdge(TileRenderer renderer, int x, int y, int h0, int h1, int h2, int h3, int type,
            int[] neighbours, int layer, int tint, int detail, int defaults) {
        // Forwards every argument unchanged to emitTerrain.
        emitTerrain(renderer, x, y, h0, h1, h2, h3, type, neighbours, layer, tint, detail, defaults);
    }

    /**
     * Bits of defaults: 0x100 forces layer 0, 0x200 clears the outline flag, 0x400 zeroes the
     * tint, 0x800 zeroes the detail, and 0x1000 turns off shading, so no corner shades are
     * computed and the sloped flag is never set. Corners are ordered h0 (x,y), h1 (x+1,y), h2
     * (x+1,y+1), h3 (x,y+1).
     */
    public static void emitTerrain(TileRenderer renderer, int x, int y, int h0, int h1, int h2, int h3, int type,
            int[] neighbours, int layer, int tint, int detail, int defaults) {
        if ((defaults & 0x100) != 0) {
            layer = 0;
        }
        boolean outlined = (defaults & 0x200) == 0;
        int tintBits = (defaults & 0x400) != 0 ? 0 : tint;
        int detailBits = (defaults & 0x800) != 0 ? 0 : detail;
        boolean shaded = (defaults & 0x1000) == 0;
        VertexSink sink = renderer.vertexSink;
        // With no sink the record would have nowhere to go, so the slope, shade and height work is
        // skipped.
        if (sink == null) {
            return;
        }
        CameraState grid = renderer.grid;
        WorldMap map = renderer.tileMap;
        // When h1 equals h3 the tile is split along the h1-h3 diagonal, otherwise along h0-h2.
        // Each half gets its own x and y slope. Example with h = 2,3,3,2: h1 ≠ h3, so the first
        // half has slopes (1, 0) and the second half (1, -1).
        boolean flatSide = h1 == h3;
        float slopeX;
        int slopeY;
        if (flatSide) {
            slopeX = h1 - h0;
            slopeY = h3 - h0;
        } else {
            slopeX = h1 - h0;
            slopeY = h2 - h1;
        }
        int shadeA = cachedShade(slopeX, slopeY);
        float slopeX2;
        int slopeY2;
        if (flatSide) {
            slopeX2 = h2 - h3;
            slopeY2 = h2 - h1;
        } else {
            slopeX2 = h2 - h3;
            slopeY2 = h3 - h0;
        }
        int shadeB = cachedShade(slopeX2, slopeY2);
        boolean water = type == 7;
        // Per-corner shades are computed only for shaded, non-water tiles where at least one half
        // is no brighter than flat ground. Otherwise all four corners keep the flat value 256.
        boolean smooth = shaded && !water && (shadeA <= 256 || shadeB <= 256);
        float[] cornerShades = new float[4];
        for (int n = 0; n < 4; n++) {
            cornerShades[n] = 256.0F;
        }
        if (smooth) {
            cornerShades[0] = renderer.cornerShade(x, y);
            int right = x + 1;
            cornerShades[1] = renderer.cornerShade(right, y);
            int below = y + 1;
            cornerShades[2] = renderer.cornerShade(right, below);
            cornerShades[3] = renderer.cornerShade(x, below);
        }
        // varied sets bit 0x800000 when any corner shade or half shade differs from flat. It can
        // only be true when smooth is.
        boolean varied = false;
        if (smooth) {
            for (int n = 0; n < 4; n++) {
                if (cornerShades[n] != 256.0F) {
                    varied = true;
                }
            }
            if (shadeA != 256 || shadeB != 256) {
                varied = true;
            }
        }
        float[] relative = new float[4];
        // Water keeps zero relative heights. Other tiles compare each corner with the mean of its
        // 7x7 neighbourhood.
        if (!water) {
            relative[0] = renderer.relativeHeight(x, y);
            int right = x + 1;
            relative[1] = renderer.relativeHeight(right, y);
            int below = y + 1;
            relative[2] = renderer.relativeHeight(right, below);
            relative[3] = renderer.relativeHeight(x, below);
        }
        int min = Math.min(Math.min(h0, h1), Math.min(h2, h3));
        // sloped needs shading on, no water, and at least one corner above the lowest corner.
        boolean sloped = shaded && !water && Math.max(Math.max(h0, h1), Math.max(h2, h3)) > min;
        int priority = TerrainRules.priority(type);
        int[] blends = new int[4];
        for (int n = 0; n < 4; n++) {
            int other = neighbours[n];
            // A neighbour blends in only when it exists, has a different type, and has a strictly
            // higher priority than this tile. Otherwise it is stored as -1 and encoded as nibble
            // 15 below.
            if (other < 0 || other == type || TerrainRules.priority(other) <= priority) {
                other = -1;
            }
            blends[n] = other;
        }
        int cell = map.index(grid.tileX(x, y), grid.tileY(x, y));
        // Track wear sets brightness. 0 gives 0, 1..99 gives 0.7, and 100 or more gives 0.25 +
        // (wear - 100) / 100 * 0.7. Example: wear 150 gives 0.6, which is stored as round(0.6 *
        // 255) = 153. High wear can exceed 1.0, and the clamp below then caps it at 255.
        int wear = map.trackWear[cell] & 0xff;
        float brightness = 0.7F;
        if (wear >= 100) {
            brightness = 0.25F + (wear - 100) / 100.0F * 0.7F;
        } else if (wear <= 0) {
            brightness = 0.0F;
        }
        // Record layout: [0] x in the low 16 bits and y in the high 16 bits; [1] four corner
        // heights, one byte each; [2] type nibble, four blend nibbles at bits 4..19, flags
        // 0x400000/0x800000/0x1000000, and tint from bit 25; [3] layer and brightness; [4] detail;
        // [5] both half shades; [6..9] relative heights and [10..13] corner shades, both as raw
        // float bits. x must fit in 16 bits or it overlaps y.
        int[] record = new int[14];
        record[0] = x | y << 16;
        record[1] = h0 & 0xff | (h1 & 0xff) << 8 | (h2 & 0xff) << 16 | (h3 & 0xff) << 24;
        int bits = type & 0xf;
        for (int n = 0; n < 4; n++) {
            int other = blends[n];
            bits |= (other < 0 ? 15 : other & 0xf) << n * 4 + 4;
        }
        if (outlined) {
            bits |= 0x400000;
        }
        if (varied) {
            bits |= 0x800000;
        }
        record[2] = (tintBits & 0xf) << 25 | (sloped ? bits | 0x1000000 : bits);
        record[3] = layer & 0xffff | RangeUtils.coerceIn(Math.round(brightness * 255.0F), 0, 255) << 16;
        record[4] = detailBits;
        record[5] = shadeA & 0xffff | shadeB << 16;
        for (int n = 0; n < 4; n++) {
            record[n + 6] = Float.floatToRawIntBits(relative[n]);
            record[n + 10] = Float.floatToRawIntBits(cornerShades[n]);
        }
        sink.addTile(record);
    }

    // Light factor for a slope, 256 meaning flat ground.
    public static int shade(float slopeX, float slopeY) {
        float nx = -slopeX * 0.5F;
        float ny = -slopeY * 0.5F;
        float length = (float) Math.sqrt(ny * ny + nx * nx + 1.0F);
        float norm = SHAPE_NORM;
        float light = ((ny * -0.55F + nx * -1.0F + 1.0F) / (length * norm) / (1.0F / norm) - 1.0F) * 0.95F + 1.0F;
        return (int) ((light >= 1.0F ? (float) Math.tanh((light - 1.0F) / 0.29999995F) * 0.29999995F + 1.0F
                : 1.0F - (float) Math.tanh((1.0F - light) / 0.42000002F) * 0.42000002F) * 256.0F);
    }

    public static final boolean hasTrackNeighbour(int x, int y, TileRenderer renderer, int direction, int side) {
        // Side 0 steps to x - 1, 1 to x + 1, 2 to y - 1 and 3 to y + 1. The neighbour counts only
        // if it is inside the map, has a lock axis, and faces the same direction.
        int nx = x + (side != 0 ? side != 1 ? 0 : 1 : -1);
        int ny = y + (side != 2 ? side != 3 ? 0 : 1 : -1);
        if (nx >= 0) {
            WorldMap map = renderer.tileMap;
            GridSize size = map.size;
            if (nx < size.width && ny >= 0 && ny < size.height && TerrainRules.lockAxis(map, map.index(nx, ny)) != null
                    && renderer.faceDirection(nx, ny) == direction) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only whole-number slopes in -4..4 on both axes use the table, at slot (ix + 4) * 9 + (iy +
     * 4). For example, (1, -2) uses slot 47. Fractional or larger slopes call shade every time.
     * The table fills lazily without locking.
     */
    public static int cachedShade(float slopeX, float slopeY) {
        int ix = (int) slopeX;
        int iy = (int) slopeY;
        if (ix == slopeX && iy == slopeY && -4 <= ix && ix < 5 && -4 <= iy && iy < 5) {
            ix += 4;
            int slot = ix * 9 + iy + 4;
            int[] shades = slopeCache;
            int cached = shades[slot];
            if (cached == Integer.MIN_VALUE) {
                return shades[slot] = shade(slopeX, slopeY);
            }
            return cached;
        }
        return shade(slopeX, slopeY);
    }

    /**
     * Maps 1 to 1, 2 to 0 and 3 to 2. 0 and every other value map to 3.
     */
    public static int remapSide(int side) {
        if (side != 1) {
            if (side != 2) {
                if (side != 3) {
                    return 3;
                }
                return 2;
            }
            return 0;
        }
        return 1;
    }

    /**
     * Tells which corner of tile (tileX, tileY) the grid point (x, y) is. Same x and y gives 0,
     * only x differs gives 1, both differ gives 2, and only y differs gives 3. Any nonzero offset
     * counts as different, not just +1.
     */
    public final int cornerOf(int tileX, int tileY, int x, int y) {
        CameraState grid = this.grid;
        int dx = grid.cornerX(x, y) - tileX;
        if (grid.cornerY(x, y) - tileY == 0) {
            if (dx == 0) {
                return 0;
            }
            return 1;
        }
        if (dx == 0) {
            return 3;
        }
        return 2;
    }

    /**
     * Isometric row: each step in x or y moves half a tile down, and each height unit lifts by a
     * quarter tile. Example: tileSize 32, x 2, y 3, height 4 gives 5 * 16 + originY - 32.
     */
    public final float screenY(float x, float y, float height) {
        float originY = this.originY;
        return (x + y) * halfTile + originY - height * quarterTile;
    }

    /**
     * When a listener is set it receives the sprite id and position, and nothing goes to the sink.
     * Otherwise the tile's palette level sets the shade: 0 gives 0, 1-2 gives 90, 3-9 gives 170,
     * 10-29 gives 230, and 30 or more gives 256. A negative tileIdx leaves the shade at 0.
     */
    public final void drawSprite(float px, float py, int gridId, int tileIdx) {
        if (gridId < 0) return;
        RenderListener listener = this.listener;
        if (listener != null) {
            listener.invoke(gridId,
                    px,
                    py);
            return;
        }
        int shade = 0;
        if (tileIdx >= 0) {
            int density = palette.levels[tileIdx] & 0xFF;
            if (density != 0) {
                shade = density < 3 ? 90 : density < 10 ? 170 : density < 30 ? 230 : 256;
            }
        } int base = gridId * 6; int lvl = tileLevel;
        // levelRects holds six ints for each (sprite, level) pair, and each sprite has six level
        // slots, so the offset is (gridId * 6 + level) * 6.
        int srcIdx = (lvl + base) * 6;
        int sampleU = SpriteAtlas.levelRects[srcIdx];
        int sampleV = SpriteAtlas.levelRects[srcIdx + 1];
        int reg = SpriteAtlas.levelRects[srcIdx + 2];
        int band = SpriteAtlas.levelRects[srcIdx + 3];
        int curves = SpriteAtlas.rects[base + 4];
        int scale = this.scale;
        int celU = (int) (curves / scale + px) + SpriteAtlas.levelRects[srcIdx + 4];
        int celV = (int) (py + SpriteAtlas.rects[base + 5] / scale) + SpriteAtlas.levelRects[srcIdx + 5];
        VertexSink sink = vertexSink;
        if (sink == null) return;
        // Positions are sent relative to the origin and multiplied back by scale. floor keeps
        // negative values rounding consistently downward.
        int viewX = (int) (float) Math.floor((px - originX) * scale);
        int viewY = (int) (float) Math.floor((py - originY) * scale);
        // The cell is packed as column in the low 16 bits and row above them, or -1 when the
        // sprite has no tile.
        int cellIdx = tileIdx < 0 ? -1 : tileIdx % tileMap.size.width
                | tileIdx / tileMap.size.width
                << 16;
        sink.addRecord(0, celU, celV, reg, band, sampleU, sampleV, shade, gridId,
                viewX, viewY, cellIdx);
    }

    /**
     * Checks run in a fixed order, and the first match wins: blocked tile, port side, locked
     * track, then (only off canals) runway complex or, failing that, road stop, depot lane,
     * industry yard, station, and building. Most results are placed at the lowest corner height;
     * yards and buildings use the highest. -1 means the tile has no building layer and lets
     * renderTile scatter vegetation; -2 means draw nothing.
     */
    public final long resolveSprite(int x, int z, boolean zoomed) {
        CameraState grid = this.grid;
        int u = grid.tileX(x, z);
        int v = grid.tileY(x, z);
        WorldMap map = this.tileMap;
        int idx = map.index(u, v);
        Callbacks network = map.callbacks;
        ArrayList lanes = map.depots;
        int h00 = cornerHeight(x, z);
        int x1 = x + 1;
        int min = Math.min(h00, cornerHeight(x1, z));
        int z1 = z + 1;
        int base = Math.min(min, Math.min(cornerHeight(x1, z1), cornerHeight(x, z1)));
        if (map.blockedTiles.contains(idx)) {
            return packSprite(zoomed ? 12 : 1087, base);
        }
        if (TerrainRules.portSide(map, idx) != null) {
            Integer detail = TerrainRules.portSide(map, idx);
            int side = rotate(detail != null ? detail.intValue() : 0);
            return packSprite(zoomed ? SpriteIds.designatedZoomed[side] : SpriteIds.designated[side], base);
        }
        Integer axis = TerrainRules.lockAxis(map, idx);
        int season = this.year;
        if (axis != null) {
            int dir = faceDirection(u, v);
            // Rail sprites come in blocks of four directions. The first 16 are for years before
            // 1930 and the next 16 for later years. Within an era, the neighbour pattern picks a
            // block: none 0, right only 1, both 2, left only 3. Example: year 1950 with only a
            // right neighbour gives (4 + 1) * 4 = 20, plus the rotated direction.
            int eraOffset = (season < 1930 ? 0 : 1) * 4;
            boolean lowerLeft = hasTrackNeighbour(u, v, this, dir, dir ^ 1);
            boolean lowerRight = hasTrackNeighbour(u, v, this, dir, dir);
            int band = (eraOffset + (lowerLeft && lowerRight ? 2 : lowerRight ? 1 : lowerLeft ? 3 : 0)) * 4;
            int spriteIdx = rotate(dir) + band;
            return packSprite(zoomed ? SpriteIds.railZoomed[spriteIdx] : SpriteIds.rail[spriteIdx], base);
        }
        if (!map.canalTiles.containsKey(idx)) {
            Number complexSlot = (Integer) map.airportAt.get(idx);
            int id = -1;
            if (complexSlot != null) {
                Runway entry = (Runway) ListOps.getOrNull(complexSlot.intValue(), map.airports);
                if (entry != null) {
                    int orientation = entry.orientation;
                    int startY = entry.tileY;
                    int startX = entry.tileX;
                    // along runs down the runway and across runs sideways: orientation 1 measures
                    // along in x, any other orientation in y.
                    int along;
                    if (orientation == 1) {
                        along = u - startX;
                    } else {
                        along = v - startY;
                    }
                    int across;
                    if (orientation == 1) {
                        across = v - startY;
                    } else {
                        across = u - startX;
                    }
                    int hdg = rotate(orientation == 1 ? 2 : 0);
                    Group line = (Group) ListOps.getOrNull(entry.groupId, lanes);
                    // A built year above 0 on the runway's group replaces the renderer year for
                    // every era choice below.
                    if (line != null) {
                        int sts = line.builtYear;
                        Integer known = sts;
                        if (sts <= 0) {
                            known = null;
                        }
                        if (known != null) {
                            season = known;
                        }
                    }
                    // Three surface eras: before 1958, before 1985, and later.
                    int sseas;
                    if (season < 1958) {
                        sseas = 0;
                    } else if (season < 1985) {
                        sseas = 1;
                    } else {
                        sseas = 2;
                    }
                    int filler = zoomed ? SpriteIds.complexFillZoomed[season < 1960 ? 0 : 1]
                            : SpriteIds.complexFill[season < 1960 ? 0 : 1];
                    int[] limits = AirportSpecs.widths;
                    int type = entry.kind;
                    // For kinds 3, 4 and 5, only the last cross row (across == width - 1) gets
                    // sprites; its other along positions leave id at -1. Kind 0 marks only the
                    // last along position. Kind 1 draws a link sprite on every tile. Kind 2 and
                    // unlisted kinds keep id -1, which packs to -2.
                    int limit = limits[type] - 1;
                    if (type != 0) {
                        if (type != 1) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type != 5) {
                                        if (type == 6) {
                                            id = zoomed ? 120 : 1195;
                                        }
                                    } else if (across == limit) {
                                        // Kind 5 on the last row: along 0-1 draws the entry
                                        // sprite, 3-5 the long sprite, and 7 the filler. Along 4
                                        // in the first surface era uses the extra variant 3.
                                        if (along != 0 && along != 1) {
                                            if (along != 3 && along != 4 && along != 5) {
                                                if (along == 7) {
                                                    return packSprite(filler, base);
                                                }
                                            } else {
                                                id = pick(zoomed, hdg, SpriteIds.complexLong, SpriteIds.complexLongZoomed,
                                                        along == 4 && sseas == 0 ? 3 : sseas);
                                            }
                                        } else {
                                            id = pick(zoomed, hdg, SpriteIds.complexEntry, SpriteIds.complexEntryZoomed,
                                                    season < 1970 ? 0 : 1);
                                        }
                                    }
                                } else if (across == limit) {
                                    // Kind 4 on the last row: along 0 draws the entry sprite, 2-3
                                    // the middle sprite (variant 3 at along 2 in the first era),
                                    // and 5 the filler.
                                    if (along != 0) {
                                        if (along == 5) {
                                            return packSprite(filler, base);
                                        }
                                        if (along == 2 || along == 3) {
                                            id = pick(zoomed, hdg, SpriteIds.complexMid, SpriteIds.complexMidZoomed,
                                                    along == 2 && sseas == 0 ? 3 : sseas);
                                        }
                                    } else {
                                        id = pick(zoomed, hdg, SpriteIds.complexEntry, SpriteIds.complexEntryZoomed,
                                                season < 1970 ? 0 : 1);
                                    }
                                }
                            } else if (across == limit) {
                                // Kind 3 on the last row: along 0 draws the head sprite, 2 the
                                // short sprite, and 4 the filler.
                                if (along != 0) {
                                    if (along != 2) {
                                        if (along == 4) {
                                            return packSprite(filler, base);
                                        }
                                    } else {
                                        id = pick(zoomed, hdg, SpriteIds.complexShort, SpriteIds.complexShortZoomed, sseas);
                                    }
                                } else {
                                    id = pick(zoomed, hdg, SpriteIds.complexHead, SpriteIds.complexHeadZoomed,
                                            season < 1950 ? 0 : 1);
                                }
                            }
                        } else {
                            int stateIdx = rotate(orientation);
                            id = zoomed ? SpriteIds.complexLinkZoomed[stateIdx] : SpriteIds.complexLink[stateIdx];
                        }
                    } else if (along == AirportSpecs.lengths[type] - 1) {
                        id = zoomed ? 119 : 1194;
                    }
                    // An id still at -1 packs to -2, so the remaining tiles of the complex draw
                    // nothing.
                    return packSprite(id, base);
                }
            } else {
                if (map.roadStops.containsKey(idx)) {
                    int side;
                    // Plots have only two sprites: a view direction of 0 or 1 uses the first and
                    // anything else the second.
                    if (rotate(TerrainRules.plotOrientation(map, idx) == 1 ? 1 : 3) <= 1) {
                        side = 0;
                    } else {
                        side = 1;
                    }
                    return packSprite(zoomed ? SpriteIds.plotZoomed[side] : SpriteIds.plot[side], base);
                }
                Number laneIdx = (Integer) map.depotIndex.get(idx);
                if (laneIdx != null) {
                    Group lane = (Group) ListOps.getOrNull(laneIdx.intValue(), lanes);
                    // An active lane takes precedence. A lane of kind 2 uses the alternate set.
                    // Any other lane falls through to the industry and building checks.
                    if (lane != null && lane.isActive()) {
                        int dir = rotate(lane.direction);
                        return packSprite(zoomed ? SpriteIds.laneActiveZoomed[dir] : SpriteIds.laneActive[dir], base);
                    }
                    if (lane != null && lane.kind == 2) {
                        int dir = rotate(lane.direction);
                        return packSprite(zoomed ? SpriteIds.laneAltZoomed[dir] : SpriteIds.laneAlt[dir], base);
                    }
                }
                Industry piece = TerrainRules.industryAt(map, idx);
                if (piece != null) {
                    int facing = piece.rotation;
                    // The sheet's entries form a grid of rows of names. Facing rotates the lookup:
                    // 0 reads row ry, column rx; 1 reads row (rows-1-rx), column ry; 2 reads row
                    // (rows-1-ry), column (cols-1-rx); other facings read row rx, column
                    // (cols-1-ry). The column count comes from row 0. Example with facing 2, 3
                    // rows, 4 columns, rx 1, ry 0: row 2, column 2.
                    Sheet sheet = (Sheet) network.sheets.get(piece.type.id);
                    int rx = u - piece.x;
                    int ry = v - piece.y;
                    List grid2 = sheet.entries;
                    String name;
                    if (facing != 0) {
                        if (facing != 1) {
                            if (facing != 2) {
                                List row = (List) ListOps.getOrNull(rx, grid2);
                                if (row != null) {
                                    name = (String) ListOps.getOrNull(((List) grid2.get(0)).size() - 1 - ry, row);
                                } else {
                                    name = null;
                                }
                            } else {
                                List row = (List) ListOps.getOrNull(grid2.size() - 1 - ry, grid2);
                                if (row != null) {
                                    name = (String) ListOps.getOrNull(((List) grid2.get(0)).size() - 1 - rx, row);
                                } else {
                                    name = null;
                                }
                            }
                        } else {
                            List row = (List) ListOps.getOrNull(grid2.size() - 1 - rx, grid2);
                            if (row != null) {
                                name = (String) ListOps.getOrNull(ry, row);
                            } else {
                                name = null;
                            }
                        }
                    } else {
                        List row = (List) ListOps.getOrNull(ry, grid2);
                        if (row != null) {
                            name = (String) ListOps.getOrNull(rx, row);
                        } else {
                            name = null;
                        }
                    }
                    // A cell outside the grid becomes the empty name, which then goes through the
                    // same lookups as any other name.
                    if (name == null) {
                        name = "";
                    }
                    int idx2 = Math.max(Math.max(cornerHeight(x, z), cornerHeight(x1, z)),
                            Math.max(cornerHeight(x1, z1), cornerHeight(x, z1)));
                    Integer tint = (Integer) SpriteAtlas.spriteGroups.get(name);
                    int[] directions = PIECE_DIRECTIONS;
                    // A name with a sprite group draws from the group atlas, but only when not
                    // zoomed. In the zoomed case it falls through to the final -2.
                    if (tint != null) {
                        if (!zoomed) {
                            return packSprite(groupSprite(tint, rotate(directions[facing])), idx2);
                        }
                    } else {
                        // Memoises name to yard index, including misses stored as -1. In this
                        // branch the season is always this.year, so keying by name alone gives the
                        // same answer on every later call.
                        HashMap names = nameCache;
                        Object hit = names.get(name);
                        if (hit == null) {
                            MetroEntry latest = null;
                            for (Object oj : yardEntries) {
                                MetroEntry candidate = (MetroEntry) oj;
                                if (ColorKt.objectsEqual(candidate.name, name)
                                        && season < ((Number) candidate.untilYear).intValue()) {
                                    latest = candidate;
                                    break;
                                }
                            }
                            String mapped;
                            if (latest == null || (mapped = (String) latest.variant) == null) {
                                mapped = name;
                            }
                            hit = SpriteIds.yardNames.indexOf(mapped);
                            names.put(name, hit);
                        }
                        int found = ((Number) hit).intValue();
                        if (found >= 0) {
                            // Yard sprites are four per name, in rotated-direction order.
                            return packSprite((zoomed ? SpriteIds.yardZoomed : SpriteIds.yard)[rotate(directions[facing]) + found * 4],
                                    idx2);
                        }
                    }
                } else {
                    // Station eras: before 1885 is 0, before 1915 is 1, before 1955 is 2, before
                    // 1990 is 3, and later is 4. Example: built 1960 gives era 3 and sprite index
                    // 12 + direction.
                    int era = 2;
                    StationSite airport = TerrainRules.stationAt(map, idx);
                    if (airport != null) {
                        int dir = rotate(airport.direction);
                        int[] set = zoomed ? SpriteIds.airportZoomed : SpriteIds.airport;
                        int built = airport.year;
                        if (built < 1885) {
                            era = 0;
                        } else if (built < 1915) {
                            era = 1;
                        } else if (built >= 1955) {
                            era = built < 1990 ? 3 : 4;
                        }
                        return packSprite(set[era * 4 + dir], base);
                    }
                    short rs = map.buildingLayer[idx];
                    // An empty building layer is the only case that returns -1, handing the tile
                    // to the scatter code in renderTile.
                    if (rs == 0) {
                        return -1L;
                    }
                    // Bits 12-13 of the layer value carry the building's direction. The category
                    // maps through baseIndices, and any category outside that array counts as no
                    // base.
                    int rd = TerrainRules.categoryOf(rs);
                    int bady;
                    if (rd >= 0) {
                        int[] bases = baseIndices;
                        if (rd < bases.length) {
                            bady = bases[rd];
                        } else {
                            bady = -1;
                        }
                    } else {
                        bady = -1;
                    }
                    int max = Math.max(Math.max(cornerHeight(x, z), cornerHeight(x1, z)),
                            Math.max(cornerHeight(x1, z1), cornerHeight(x, z1)));
                    Penalty catRec = (Penalty) ListOps.getOrNull(rd, network.penalties);
                    int penSeq;
                    if (catRec != null) {
                        penSeq = SpriteAtlas.groupOf(catRec.code);
                    } else {
                        penSeq = -1;
                    }
                    // A category whose code names a sprite group draws that group (not zoomed
                    // only). Otherwise a known base name draws from the base set. With neither,
                    // the result is -2.
                    if (penSeq >= 0) {
                        if (!zoomed) {
                            return packSprite(groupSprite(penSeq, rotate(rs >> 12 & 3)), max);
                        }
                    } else if (bady >= 0) {
                        return packSprite((zoomed ? SpriteIds.baseZoomed : SpriteIds.base)[rotate(rs >> 12 & 3) + bady * 4], max);
                    }
                }
            }
        }
        return -2L;
    }

    // The names the chunk builder (BoardUtil.renderTile) calls these by.
    public final int heightAt(int x, int y) {
        return cornerHeight(x, y);
    }

    public final int cachedTileType(int x, int y) {
        return terrainType(x, y);
    }

    public final void emitSides(int x, int y, int h1, int h2, int h3) {
        emitEdges(x, y, h1, h2, h3);
    }

    public final void drawCell(int x, int y, boolean zoomed) {
        renderTile(x, y, zoomed);
    }

    /**
     * Inside the region set by offsetX/offsetY/regionWidth/regionHeight, heights come from the
     * row-major cornerHeights array. Elsewhere the grid point is mapped to a map corner and read
     * from the map.
     */
    public final int cornerHeight(int x, int y) {
        int dx = x - offsetX;
        int dy = y - offsetY;
        if (dx >= 0) {
            int width = this.regionWidth;
            if (dx < width && dy >= 0 && dy < regionHeight) {
                return cornerHeights[dy * width + dx];
            }
        }
        CameraState grid = this.grid;
        int cx = grid.cornerX(x, y);
        int cy = grid.cornerY(x, y);
        return tileMap.heightAt(cx, cy);
    }

    /**
     * Region entries are computed on first use. An entry counts as unfilled only when it is NaN,
     * so whoever sizes sampleCache must fill it with NaN.
     */
    public final float cornerShade(int x, int y) {
        int dx = x - offsetX;
        int dy = y - offsetY;
        if (dx >= 0) {
            int width = this.regionWidth;
            if (dx < width && dy >= 0 && dy < regionHeight) {
                int at = dy * width + dx;
                if (Float.isNaN(sampleCache[at])) {
                    sampleCache[at] = computeShade(x, y);
                }
                return sampleCache[at];
            }
        }
        return computeShade(x, y);
    }

    public final boolean isFootprintBlocked(int idx) {
        WorldMap map = this.tileMap;
        // Looks up the tile's nearest town. An index outside the town list gives null, and the
        // tile counts as unblocked.
        Cell unit =
                (Cell) ListOps.getOrNull(map.nearestTown[idx], map.towns);
        if (unit != null) {
            int u = idx % map.size.width;
            int v = idx / map.size.width;
            int shape = TerrainRules.shapeAt(unit, u, v);
            return shape == 8 || shape == 4;
        }
        return false;
    }

    /**
     * Adds plain side records only for tiles in the last grid column (flag 1 << 20) or last grid
     * row (flag 2 << 20). The bottom-right tile gets both. The first height byte is left 0, and
     * the fields after [2] stay zero.
     */
    public final void emitEdges(int x, int y, int h1, int h2, int h3) {
        VertexSink sink = this.vertexSink;
        if (sink != null) {
            CameraState grid = this.grid;
            if (x == grid.width() - 1) {
                int[] record = new int[14];
                record[0] = y << 16 | x;
                record[1] = 0 & 0xff | (h1 & 0xff) << 8 | (h2 & 0xff) << 16 | (h3 & 0xff) << 24;
                record[2] = 1 << 20;
                sink.addTile(record);
            }
            if (y == grid.height() - 1) {
                int[] record = new int[14];
                record[0] = x | y << 16;
                record[1] = 0 & 0xff | (h1 & 0xff) << 8 | (h2 & 0xff) << 16 | (h3 & 0xff) << 24;
                record[2] = 2 << 20;
                sink.addTile(record);
            }
        }
    }

    // Terrain type of a tile; 7 when all corners are at height 0, 6 when only some are.
    public final int computeTerrainType(int x, int y) {
        // Tiles outside the grid return -1.
        if (x >= 0 && y >= 0) {
            CameraState grid = this.grid;
            if (x < grid.width() && y < grid.height()) {
                int h00 = cornerHeight(x, y);
                int right = x + 1;
                int h10 = cornerHeight(right, y);
                int below = y + 1;
                int h11 = cornerHeight(right, below);
                int h01 = cornerHeight(x, below);
                // Only a tile raised on all four corners uses the stored map terrain. Mixed tiles
                // become 6 even if the map records another type.
                if (Math.min(Math.min(h00, h10), Math.min(h11, h01)) > 0) {
                    WorldMap map = this.tileMap;
                    return map.terrain[map.index(grid.tileX(x, y), grid.tileY(x, y))];
                }
                if (h00 == 0 && h10 == 0 && h11 == 0 && h01 == 0) {
                    return 7;
                }
                return 6;
            }
        }
        return -1;
    }

    /**
     * Region entries are filled lazily and treated as unfilled only while they hold
     * Integer.MIN_VALUE, so the cache must be filled with that value before use.
     */
    public final int terrainType(int x, int y) {
        int dx = x - offsetX;
        int dy = y - offsetY;
        if (dx >= 0) {
            int width = this.regionWidth;
            if (dx < width && dy >= 0 && dy < regionHeight) {
                int at = dy * width + dx;
                int[] types = this.typeCache;
                if (types[at] == Integer.MIN_VALUE) {
                    types[at] = computeTerrainType(x, y);
                }
                return this.typeCache[at];
            }
        }
        return computeTerrainType(x, y);
    }

    /**
     * Central difference over neighbouring corners, clamped to the grid. It spans two corners
     * inside and one at an edge: at x 0, left and right are 0 and 1, and the divisor is 1. Flat
     * ground returns 256 directly without calling shade.
     */
    public final float computeShade(int x, int y) {
        int left = Math.max(0, x - 1);
        CameraState grid = this.grid;
        int right = Math.min(grid.width(), x + 1);
        int top = Math.max(0, y - 1);
        int bottom = Math.min(grid.height(), y + 1);
        float slopeX = (float) (cornerHeight(right, y) - cornerHeight(left, y)) / Math.max(1, right - left);
        float slopeY = (float) (cornerHeight(x, bottom) - cornerHeight(x, top)) / Math.max(1, bottom - top);
        if (slopeX == 0.0F && slopeY == 0.0F) {
            return 256.0F;
        }
        return shade(slopeX, slopeY);
    }

    /**
     * A tile locked on axis 1 faces along x: 1 when the height rises toward x + 1, else 0. Any
     * other tile faces along y: 3 when rising toward y + 1, else 2.
     */
    public final int faceDirection(int x, int y) {
        WorldMap map = this.tileMap;
        Integer axis = TerrainRules.lockAxis(map, map.index(x, y));
        if (axis == null || axis.intValue() != 1) {
            if (map.heightAt(x, y + 1) > map.heightAt(x, y)) {
                return 3;
            }
            return 2;
        }
        if (map.heightAt(x + 1, y) > map.heightAt(x, y)) {
            return 1;
        }
        return 0;
    }

    /**
     * Groups get four sprites each, starting at firstGroupSprite. The slot must fit in the group
     * range rounded down to whole groups and inside the atlas rectangle table; otherwise the
     * result is -1. Example: first 100, end 120, slot 2, direction 1 gives 109, and 12 ≤ 20
     * passes.
     */
    public final int groupSprite(int group, int direction) {
        Integer slot = (Integer) yearIndex.get(group);
        if (slot != null) {
            int slotIndex = slot;
            int first = SpriteAtlas.firstGroupSprite;
            int sprite = slotIndex * 4 + first + direction;
            if ((slotIndex + 1) * 4 <= (SpriteAtlas.groupSpriteEnd - first) / 4 * 4 && sprite < SpriteAtlas.rects.length / 6) {
                return sprite;
            }
        }
        return -1;
    }

    // Height of a corner relative to the mean of the surrounding 7x7 corners.
    public final float relativeHeight(int x, int y) {
        // The window spans up to three corners each way, cut off at the grid edge. At corner (0,
        // 0) it covers 4x4 = 16 corners.
        int sum = 0;
        int left = Math.max(0, x - 3);
        int top = Math.max(0, y - 3);
        CameraState grid = this.grid;
        int right = Math.min(grid.width(), x + 3);
        int bottom = Math.min(grid.height(), y + 3);
        int ox = this.offsetX;
        int x0 = left - ox;
        int oy = this.offsetY;
        int y0 = top - oy;
        int x1 = right - ox + 1;
        int y1 = bottom - oy + 1;
        // When the whole window lies in the region, prefixSums is read as a summed-area table with
        // one extra leading row and column, so the stride is regionWidth + 1. The window total is
        // S[y1][x1] - S[y0][x1] - S[y1][x0] + S[y0][x0].
        if (x0 >= 0 && y0 >= 0) {
            int stride = this.regionWidth;
            if (x1 <= stride && y1 <= regionHeight) {
                stride++;
                int[] sums = this.prefixSums;
                int rowEnd = y1 * stride;
                int corner = sums[rowEnd + x1];
                int rowStart = y0 * stride;
                int total = corner - sums[x1 + rowStart] - sums[rowEnd + x0] + sums[rowStart + x0];
                return cornerHeight(x, y) - (float) total / ((bottom - top + 1) * (right - left + 1));
            }
        }
        // Outside the region the mean is computed by hand once per corner and memoised in
        // smoothCache. The key is the corner's index in a (width + 1)-wide corner grid.
        Integer key = (grid.width() + 1) * y + x;
        Map cache = this.smoothCache;
        Object value = cache.get(key);
        if (value == null) {
            int count = 0;
            for (int dy = -3; dy < 4; dy++) {
                for (int dx = -3; dx < 4; dx++) {
                    int px = x + dx;
                    int py = y + dy;
                    if (px >= 0 && py >= 0 && px <= grid.width() && py <= grid.height()) {
                        sum += cornerHeight(px, py);
                        count++;
                    }
                }
            }
            value = cornerHeight(x, y) - (float) sum / count;
            cache.put(key, value);
        }
        return ((Number) value).floatValue();
    }

    /**
     * Atlas rectangles for overlays come from SpriteIds.spriteRects and are divided by scale. The
     * record is type 1 with shade 0 and cell -1. Unlike drawSprite, the listener is never
     * consulted.
     */
    public final void drawOverlay(float px, float py, int gridId) {
        int texX;
        int texY;
        int texW;
        int texH;
        int outW;
        int outH;
        int offX;
        int offY;
        int rot;
        if (gridId < 0) {
            return;
        } else {
            int base = gridId * 6;
            int[] rects = SpriteIds.spriteRects;
            int scale = this.scale;
            texX = rects[base] / scale;
            texY = rects[base + 1] / scale;
            texW = rects[base + 2] / scale;
            texH = rects[base + 3] / scale;
            outW = (int) (px + rects[base + 4] / scale);
            outH = (int) (py + rects[base + 5] / scale);
        } VertexSink sink = vertexSink;
        if (sink == null) {
            return;
        }
        float locX = (px - originX);
        offX = (int) ((float) Math.floor(locX * scale));
        locX = (py - originY);
        offY = (int) ((float) Math.floor(locX * scale));
        rot = -1;
        sink.addRecord(1, outW, outH, texW, texH, texX, texY,
                0, gridId, offX, offY, rot);
    }

    /**
     * Screen x moves one tile right per x step and one tile left per z step. The zoomed pass draws
     * overlays; the normal pass draws sprites with the tile index so the palette can shade them.
     */
    public final void drawAt(boolean zoomed, int gridId, int x, int z, int height) {
        float originMin = originX;
        float stepX = tileSize;
        if (zoomed) {
            float fx = x;
            float fz = z;
            drawOverlay((fx - fz) * stepX + originMin, screenY(fx, fz, height), gridId);
            return;
        }
        float fx = x;
        float fz = z;
        float sy = screenY(fx, fz, height);
        CameraState grid = this.grid;
        int tu = grid.tileX(x, z);
        int tv = grid.tileY(x, z);
        drawSprite((fx - fz) * stepX + originMin, sy, gridId, tileMap.index(tu, tv));
    }

    /**
     * Draws a sprite at a fractional map point. The view position is moved back by half a tile,
     * and height comes from bilinear sampling of the map. The cell passed for shading is the
     * point's tile, clamped into the map.
     */
    public final void drawAtPoint(int g, float x, float z, boolean zoomed) {
        float u = grid.viewX(x, z);
        float vv = grid.viewY(x, z);
        u -= 0.5F;
        vv -= 0.5F;
        float wx = (u - vv) * tileSize + originX;
        WorldMap map = this.tileMap;
        float h = screenY(u, vv, Renderer2.sampleBilinear(map, x, z));
        if (zoomed) {
            drawOverlay(wx, h, g);
            return;
        }
        int cu = RangeUtils.coerceIn(
                (int) x, 0, map.size.width - 1);
        int cv = RangeUtils.coerceIn(
                (int) z, 0, map.size.height - 1);
        int cell = map.index(cu, cv);
        drawSprite(wx, h, g, cell);
    }

    /**
     * Tiles without track bits draw resolveSprite's result when it is non-negative; a result of -1
     * goes to posts (when the tile has flags) or to vegetation and decor; -2 draws nothing. Tiles
     * with track bits draw lane or platform sprites.
     */
    public final void renderTile(int x, int z, boolean zoomed) {
        CameraState grid = this.grid;
        int u = grid.tileX(x, z);
        int v = grid.tileY(x, z);
        WorldMap map = this.tileMap;
        int idx = map.index(u, v);
        byte[] states = map.cover;
        int links = map.getTrackBits(u, v);
        int zoneType = terrainType(x, z);
        if (links == 0) {
            long packed = resolveSprite(x, z, zoomed);
            if (packed != -1L) {
                if (packed >= 0L) {
                    // The high half is the sprite id and the low half the height to draw at.
                    drawAt(zoomed, (int) (packed >> 32), x, z, (int) packed);
                    return;
                }
            } else {
                byte[] edges = map.tileFlags;
                if (edges[idx] != 0) {
                    byte flags = edges[map.index(u, v)];
                    // Bit 0x10 enables posts, and bits 0-3 say which of the four sides carry them.
                    // Tiles covered by a blocked town footprint get none.
                    if ((flags & 0x10) != 0 && !isFootprintBlocked(map.index(u, v))) {
                        int[] sprites = scatterSprites(zoomed);
                        ArrayList posts = new ArrayList<>();
                        for (int side = 0; side < 4; side++) {
                            if ((1 << side & flags) != 0) {
                                // Per-tile hash decides which posts appear and their variant.
                                int seed = (side + 20) * 83492791 ^ (u * 73856093 ^ v * 19349663);
                                // Multiply and xor-shift mixing spreads the seed into a hash whose
                                // separate bytes make independent choices.
                                int mixed = (seed ^ seed >>> 13) * 1540483477;
                                int hash = mixed ^ mixed >>> 15;
                                for (Number number : (List<Number>) Lists.of(new Float[]{-1.0F, 1.0F})) {
                                    float offset = number.floatValue();
                                    // Each side has two candidate posts, at -0.2725 and +0.2725
                                    // from the side's middle. The low hash byte decides the first
                                    // and the next byte the second. A post appears when the byte
                                    // is 110 or less, which is 111 of 256 values.
                                    if ((hash >> (offset < 0.0F ? 0 : 8) & 0xff) <= 110) {
                                        float inset;
                                        // Sides 0 and 1 sit at x = u + 0.22 and u + 0.78 with
                                        // posts spread along y. Sides 2 and 3 sit at y = v + 0.22
                                        // and v + 0.78 with posts spread along x.
                                        if (side != 0 && side != 2) {
                                            inset = 0.78F;
                                        } else {
                                            inset = 0.22F;
                                        }
                                        PointPair point;
                                        if (side != 0 && side != 1) {
                                            Float px = offset * 0.2725F + (u + 0.5F);
                                            Float py = v + inset;
                                            point = new PointPair(px, py);
                                        } else {
                                            Float px = u + inset;
                                            Float py = offset * 0.2725F + (v + 0.5F);
                                            point = new PointPair(px, py);
                                        }
                                        float pointX = ((Number) point.x).floatValue();
                                        float pointY = ((Number) point.y).floatValue();
                                        float depthX = grid.viewX(pointX, pointY);
                                        // Each post is stored as {depth, x, y, variant byte}.
                                        // Depth is viewX + viewY.
                                        posts.add(new float[]{grid.viewY(pointX, pointY) + depthX, pointX,
                                                pointY, hash >> 16 & 0xff});
                                    }
                                }
                            }
                        }
                        if (posts.size() > 1) {
                            ListSorting.sortWith(posts, new TaggedComparator((byte) 12));
                        }
                        Iterator iterator = posts.iterator();
                        while (iterator.hasNext()) {
                            float[] post = (float[]) iterator.next();
                            // The variant byte picks one of five post sprites, starting at index
                            // 15 of the scatter set.
                            drawAtPoint(sprites[(int) post[3] % 5 + 15], post[1], post[2], zoomed);
                        }
                    }
                } else if (zoneType != 7 && zoneType != 6 && !WorldRules.isOccupied(map, idx)) {
                    int cell = map.index(u, v);
                    int[] sprites = scatterSprites(zoomed);
                    int slot;
                    int start;
                    int end;
                    // The zoomed pass records each tile's item range in recentTiles/recentOffsets.
                    // A later non-zoomed pass that visits tiles in the same order reuses those
                    // ranges through cacheCursor instead of regenerating them. The cursor advances
                    // only on a match. Neither pathCount nor cacheCursor is reset in this class.
                    if (!zoomed && (slot = cacheCursor) < pathCount && this.recentTiles[slot] == cell) {
                        int[] offsets = recentOffsets;
                        start = offsets[slot];
                        slot++;
                        end = offsets[slot];
                        cacheCursor = slot;
                    } else {
                        // New items are written right after the last recorded range. Unless the
                        // zoomed pass records them below, the next tile overwrites them.
                        start = recentOffsets[pathCount];
                        byte density = states[map.index(u, v)];
                        int layers = Vegetation.layers;
                        // The low two bits give the amount (0-3), which yields 0-6 items. The
                        // remaining bits give the vegetation kind.
                        int amount = density & 3;
                        int count = amount * 2;
                        if (count != 0) {
                            end = start + count;
                            float[] xs = sortedX;
                            if (end > xs.length) {
                                // All five parallel arrays grow together, to at least double size,
                                // so index at stays valid in every one of them.
                                int capacity = Math.max(xs.length * 2, end);
                                sortedX = Arrays.copyOf(sortedX, capacity);
                                sortedY = Arrays.copyOf(sortedY, capacity);
                                sortedSprite = Arrays.copyOf(sortedSprite, capacity);
                                sortedIndex = Arrays.copyOf(sortedIndex, capacity);
                                sortedDepth = Arrays.copyOf(sortedDepth, capacity);
                            }
                            int kind = density >> 2;
                            int neighbours = 0;
                            int dy = -1;
                            int[] classes;
                            // Collects the kinds of up to eight surrounding in-map tiles that have
                            // vegetation. neighbourClasses holds exactly eight entries.
                            while (true) {
                                classes = neighbourClasses;
                                if (dy >= 2) {
                                    break;
                                }
                                for (int dx = -1; dx < 2; dx++) {
                                    if (dx != 0 || dy != 0) {
                                        int nx = u + dx;
                                        int ny = v + dy;
                                        if (nx >= 0 && ny >= 0) {
                                            GridSize size = map.size;
                                            if (nx < size.width && ny < size.height) {
                                                byte other = states[map.index(nx, ny)];
                                                int otherLayers = Vegetation.layers;
                                                if ((other & 3) > 0) {
                                                    classes[neighbours] = other >> 2;
                                                    neighbours++;
                                                }
                                            }
                                        }
                                    }
                                }
                                dy++;
                            }
                            int nextLayers = Vegetation.layers;
                            // A full tile surrounded by at least six vegetated tiles places its
                            // six items on a 3x2 grid. Column 0 spans x 0.176-0.344 and column 2
                            // spans 0.656-0.824. Other tiles scatter items within 0.12-0.88, with
                            // a per-tile spread of 0.3-0.7.
                            boolean dense = amount == 3 && neighbours >= 6;
                            int cellSeed = u * 73856093 ^ v * 19349663;
                            int seed = 0xe2b9e457 ^ cellSeed;
                            int mixed = (seed ^ seed >>> 13) * 1540483477;
                            int hash = mixed ^ mixed >>> 15;
                            float spreadX = (hash & 0xff) / 255.0F * 0.4F + 0.3F;
                            float spreadY = (hash >> 8 & 0xff) / 255.0F * 0.4F + 0.3F;
                            // Crowded tiles (7 or more neighbours) grow items one size class, and
                            // sparse ones (3 or fewer) shrink them one class.
                            int sizeShift = neighbours >= 7 ? 1 : neighbours <= 3 ? -1 : 0;
                            for (int n = 0; n < count; n++) {
                                int itemSeed = cellSeed ^ n * 83492791;
                                int itemMixed = (itemSeed ^ itemSeed >>> 13) * 1540483477;
                                int itemHash = itemMixed ^ itemMixed >>> 15;
                                float rx = (itemHash & 0xff) / 255.0F;
                                float ry = (itemHash >> 8 & 0xff) / 255.0F;
                                float fx;
                                float fy;
                                if (dense) {
                                    fx = (rx * 0.7F + (n % 3 + 0.15F)) * 0.24F + 0.14F;
                                    fy = (ry * 0.7F + (n / 3 % 2 + 0.15F)) * 0.36F + 0.14F;
                                } else {
                                    fx = RangeUtils.coerceIn(Mixes.blend(rx, 0.5F, 0.5F, spreadX), 0.12F, 0.88F);
                                    fy = RangeUtils.coerceIn(Mixes.blend(ry, 0.5F, 0.5F, spreadY), 0.12F, 0.88F);
                                }
                                float itemX = u + fx;
                                float itemY = v + fy;
                                int itemKind;
                                // In about one case in four (hash bits 24-25 both zero), an item
                                // borrows a random neighbour's kind.
                                if ((itemHash >> 24 & 3) == 0 && neighbours > 0) {
                                    itemKind = classes[(itemHash >> 26 & 7) % neighbours];
                                } else {
                                    itemKind = kind;
                                }
                                // Size classes run 0-4. Kind 1 at class 4 drops to 3 unless the
                                // top two hash bits are zero, so only about a quarter keep the
                                // largest size.
                                int sizeClass = RangeUtils.coerceIn((itemHash >> 16 & 0xff) % 5 + sizeShift, 0, 4);
                                if (itemKind == 1 && sizeClass == 4 && itemHash >>> 30 != 0) {
                                    sizeClass--;
                                }
                                float depthX = grid.viewX(itemX, itemY);
                                float depth = grid.viewY(itemX, itemY) + depthX;
                                float viewX = grid.viewX(itemX, itemY);
                                float viewY = grid.viewY(itemX, itemY);
                                float cx = viewX - 0.5F;
                                float cy = viewY - 0.5F;
                                float originMin = this.originX;
                                float itemScreenX = (cx - cy) * tileSize + originMin;
                                float itemScreenY = screenY(cx, cy, Renderer2.sampleBilinear(map, itemX, itemY));
                                // Insertion sort by depth so items are drawn back to front.
                                int at;
                                for (at = start + n; at > start; at--) {
                                    float[] depths = sortedDepth;
                                    int prev = at - 1;
                                    // Stopping on equal depth keeps earlier items ahead of later
                                    // ones at the same depth.
                                    if (Float.compare(depths[prev], depth) <= 0) {
                                        break;
                                    }
                                    float[] depthsNow = sortedDepth;
                                    depthsNow[at] = depthsNow[prev];
                                    float[] xsNow = sortedX;
                                    xsNow[at] = xsNow[prev];
                                    float[] ysNow = sortedY;
                                    ysNow[at] = ysNow[prev];
                                    int[] spritesNow = sortedSprite;
                                    spritesNow[at] = spritesNow[prev];
                                    int[] indicesNow = sortedIndex;
                                    indicesNow[at] = indicesNow[prev];
                                }
                                sortedDepth[at] = depth;
                                sortedX[at] = itemScreenX;
                                sortedY[at] = itemScreenY;
                                // Scatter sets hold five sizes per kind, so kind 2 at size 3 reads
                                // index 13.
                                sortedSprite[at] = itemKind * 5 + sizeClass;
                                sortedIndex[at] = map.index(RangeUtils.coerceIn((int) itemX, 0, map.size.width - 1),
                                        RangeUtils.coerceIn((int) itemY, 0, map.size.height - 1));
                            }
                        } else {
                            end = start;
                        }
                        // Only the zoomed pass records ranges, and only non-empty ones. Each
                        // range's end becomes the next range's start. Both arrays double together,
                        // so recentOffsets always keeps at least one more slot than recentTiles.
                        if (zoomed && end > start) {
                            int next = pathCount + 1;
                            int[] tiles = this.recentTiles;
                            if (next >= tiles.length) {
                                this.recentTiles = Arrays.copyOf(tiles, tiles.length * 2);
                                int[] offsets = recentOffsets;
                                recentOffsets = Arrays.copyOf(offsets, offsets.length * 2);
                            }
                            int[] tilesNow = this.recentTiles;
                            int current = pathCount;
                            int stored = pathCount = current + 1;
                            tilesNow[current] = cell;
                            recentOffsets[stored] = end;
                        }
                    }
                    for (; start < end; start++) {
                        int[] spriteIds = sortedSprite;
                        if (zoomed) {
                            int sprite = sprites[spriteIds[start]];
                            drawOverlay(sortedX[start], sortedY[start], sprite);
                        } else {
                            int sprite = sprites[spriteIds[start]];
                            drawSprite(sortedX[start], sortedY[start], sprite, sortedIndex[start]);
                        }
                    }
                    int layersAgain = Vegetation.layers;
                    // Decor appears only on tiles with no vegetation. zoneType and the low hash
                    // byte pick the decor class: type 0 gives class 1 below 12, class 2 for 12-49,
                    // and none for 50 or more; types 1-4 use their own thresholds; other types
                    // never get decor. The sprite is one of three per class, placed within the
                    // middle half of the tile.
                    if ((states[map.index(u, v)] & 3) <= 0) {
                        int seed = 73856093 * u ^ 19349663 * v ^ 0x36bdfcdd;
                        int mixed = (seed ^ seed >>> 13) * 1540483477;
                        int hash = mixed ^ mixed >>> 15;
                        int roll = hash & 0xff;
                        int decor;
                        if (zoneType == 0) {
                            decor = roll >= 12 ? (roll < 50 ? 2 : -1) : 1;
                        } else if (zoneType == 1) {
                            decor = roll < 70 ? 2 : -1;
                        } else if (zoneType == 2) {
                            decor = roll >= 60 ? -1 : 1;
                        } else if (zoneType == 3) {
                            decor = roll >= 80 ? -1 : 0;
                        } else if (zoneType == 4) {
                            decor = roll >= 25 ? (roll < 90 ? 1 : -1) : 0;
                        } else {
                            decor = -1;
                        }
                        if (decor >= 0) {
                            drawAtPoint((zoomed ? SpriteIds.decorZoomed : SpriteIds.decor)[(hash >>> 24) % 3 + decor * 3],
                                    (hash >> 8 & 0xff) / 255.0F * 0.5F + (u + 0.25F),
                                    (hash >> 16 & 0xff) / 255.0F * 0.5F + (v + 0.25F), zoomed);
                            return;
                        }
                    }
                }
            }
        } else {
            // Lane and platform sprites sit at the tile's lowest corner height.
            int e = cornerHeight(x, z);
            int x1 = x + 1;
            int min = Math.min(e, cornerHeight(x1, z));
            int z1 = z + 1;
            int base = Math.min(min, Math.min(cornerHeight(x1, z1), cornerHeight(x, z1)));
            boolean tramStation = TerrainRules.isTramStop(map, idx);
            boolean station = map.stationIndex.containsKey(idx);
            Number lineHit = (Integer) map.depotIndex.get(idx);
            int season = year;
            Integer laneYear = null;
            StationSite built = null;
            if (lineHit != null) {
                Group track2 = (Group) ListOps.getOrNull(lineHit.intValue(), map.depots);
                if (track2 != null) {
                    int dir = rotate(track2.direction);
                    if (tramStation) {
                        drawAt(zoomed, (zoomed ? SpriteIds.laneStationZoomed : SpriteIds.laneStation)[dir], x, z, base);
                        return;
                    }
                    if (station) {
                        drawAt(zoomed, (zoomed ? SpriteIds.laneTerminalZoomed : SpriteIds.laneTerminal)[dir], x, z, base);
                        return;
                    }
                    int[] rs = zoomed ? SpriteIds.laneTrackZoomed : SpriteIds.laneTrack;
                    int sts = track2.builtYear;
                    Integer known = sts;
                    if (sts > 0) {
                        laneYear = known;
                    }
                    if (laneYear != null) {
                        season = laneYear;
                    }
                    // Lane track eras: before 1900, before 1960, and later. The lane's own built
                    // year replaces the renderer year when it is positive. Example: built 1925
                    // gives era 1 and sprite index 4 + direction.
                    drawAt(zoomed, rs[(season < 1900 ? 0 : season < 1960 ? 1 : 2) * 4 + dir], x, z, base);
                    return;
                }
            }
            if (TerrainRules.isPlatform(map, idx)) {
                int avg = TerrainRules.platformHeight(map, u, v);
                int side;
                // A single track bit 1, 2, 4, 8 or 16 selects side 0-4. Any other bit pattern
                // selects 5.
                if (links == 1) {
                    side = 0;
                } else if (links == 2) {
                    side = 1;
                } else if (links == 4) {
                    side = 2;
                } else if (links == 8) {
                    side = 3;
                } else if (links == 16) {
                    side = 4;
                } else {
                    side = 5;
                }
                int lead = rotateDirection(side);
                // The platform checks the tile behind it: z - 1 when the rotated direction is 0,
                // else x - 1. It counts as blocked, and draws the end sprite, when a station
                // stands there facing rotated direction 3 or 1 respectively.
                int blockX = lead == 0 ? x : x - 1;
                int blockZ = lead == 0 ? z - 1 : z;
                int bu = grid.tileX(blockX, blockZ);
                int bv = grid.tileY(blockX, blockZ);
                boolean blocked;
                if (bu >= 0) {
                    GridSize size = map.size;
                    StationSite ag;
                    blocked = bu < size.width && bv >= 0 && bv < size.height
                            && (ag = TerrainRules.stationAt(map, map.index(bu, bv))) != null
                            && rotate(ag.direction) == (lead == 0 ? 3 : 1);
                } else {
                    blocked = false;
                }
                if (tramStation) {
                    drawAt(zoomed, blocked ? (zoomed ? SpriteIds.stationEndZoomed : SpriteIds.stationEnd)[lead]
                            : (zoomed ? SpriteIds.stationSideZoomed : SpriteIds.stationSide)[lead], x, z, avg);
                    return;
                }
                if (station) {
                    drawAt(zoomed, blocked ? (zoomed ? SpriteIds.terminalEndZoomed : SpriteIds.terminalEnd)[lead]
                            : (zoomed ? SpriteIds.terminalSideZoomed : SpriteIds.terminalSide)[lead], x, z, avg);
                    return;
                }
                StationSite owned = TerrainRules.platformStationAt(map, idx);
                if (owned != null) {
                    // A platform station with an owner and a positive year replaces the season.
                    // Eras are before 1915, before 1970, and later, each with two sprites.
                    if (owned.owner >= 0 && owned.year > 0) {
                        built = owned;
                    }
                    if (built != null) {
                        season = built.year;
                    }
                }
                drawAt(zoomed, blocked ? (zoomed ? SpriteIds.platformEndZoomed : SpriteIds.platformEnd)[lead]
                        : (zoomed ? SpriteIds.platformZoomed : SpriteIds.platform)[(season < 1915 ? 0 : season < 1970 ? 1 : 2) * 2 + lead],
                        x, z, avg);
            }
        }
    }

    /**
     * Style 4 uses the dry set. Styles 0, 5 and 6 use the alternate sets. Every other style uses
     * the ordinary set. Zoomed drawing shares one set for style 4 and the ordinary styles.
     */
    public final int[] scatterSprites(boolean zoomed) {
        int style = this.style;
        if (style != 0) {
            if (style == 4) {
                if (zoomed) {
                    return SpriteIds.scatterZoomed;
                }
                return SpriteIds.scatterDry;
            }
            if (style != 5 && style != 6) {
                if (zoomed) {
                    return SpriteIds.scatterZoomed;
                }
                return SpriteIds.scatter;
            }
        }
        if (zoomed) {
            return SpriteIds.scatterAltZoomed;
        }
        return SpriteIds.scatterAlt;
    }

    // Maps a direction into view space for the current camera rotation.
    public final int rotate(int direction) {
        // Rotation 0 keeps the direction. Rotation 1 maps 0→2, 1→3, 2→1, 3→0. Rotation 2 swaps 0↔1
        // and 2↔3. Any other rotation maps 0→3, 2→0, 3→1 and the rest to 2.
        int rotation = grid.rotation;
        if (rotation != 0) {
            if (rotation != 1) {
                if (rotation != 2) {
                    if (direction != 0) {
                        if (direction != 2) {
                            if (direction != 3) {
                                return 2;
                            }
                            return 1;
                        }
                        return 0;
                    }
                    return 3;
                }
                return direction ^ 1;
            }
            if (direction != 0) {
                if (direction != 1) {
                    if (direction != 2) {
                        return 0;
                    }
                    return 1;
                }
                return 3;
            }
            return 2;
        }
        return direction;
    }

    public final int rotateDirection(int index) {
        int[] codes = Directions.codes;
        int code = Directions.decode(codes[index]);
        // The decoded code holds one direction in its low two bits and another above them. Both
        // are rotated, and the result is re-encoded and looked up in the code table, so the
        // returned value is an index into Directions.codes, not a direction.
        return IntArrays.indexOf(codes, Directions.encode(rotate(code & 3), rotate(code >> 2)));
    }
}
