/*
 * Renders one view of the map into the int array `pixels`, which has `width` columns per row.
 * `rasterizeTile` (also reached through `drawTile`) paints a cell's textured, lit ground from its
 * four corner heights. `drawCell` places the objects and decorations standing on a cell, or only
 * their shadows when its `atlas` flag is set. `drawMapEdges` closes the last column and row with
 * side faces. Every method projects view coordinates through `isoX` and `isoY`, relative to the
 * public `originX` and `originY`. Corner heights come from `heightAt`: when the point lies in the
 * rectangle described by `viewX`, `viewY`, `cacheWidth` and `cacheHeight` it reads `sampleCache`,
 * and otherwise it asks the map. Rasterized cell shapes are memoised in the static per-zoom
 * `CACHES`, shared by all renderers and locked around each access; `averageCache` and
 * `nameIndexCache` belong to one instance and are not locked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Software terrain renderer for a grid view. Projects grid corners to screen space,
 * rasterizes the textured ground of each cell and blits decoration sprites and their
 * shadows into a shared pixel buffer.
 */
public final class TileRenderer2 {

    /** Square root of the light vector length used when shading slopes. */
    public static final float ISO_SCALE = (float) Math.sqrt(2.742500066757202);

    /** Per-zoom memo of rasterized cell shapes, keyed by packed relative corner heights. */
    public static final HashMap[] CACHES;

    /** Maps a layout rotation to the sprite orientation before view rotation. */
    public static final int[] EDGE_ORDER;

    /** Tints for the snow-depth overlay, from thin to deep. */
    public static final int[] SHADE_COLORS;

    /** Color ramp for the height contour overlay. */
    public static final int[] HIGHLIGHT_COLORS;

    /** Per-style overlay colors per terrain type; the top byte is the blend alpha. */
    public static final int[][] OVERLAY_TABLES;

    /** Screen x of the grid origin. */
    public float originX;

    /** Screen y of the grid origin. */
    public float originY;

    /** Grid x of the first column held in {@link #sampleCache}. */
    public int viewX;

    /** Grid y of the first row held in {@link #sampleCache}. */
    public int viewY;

    /** Columns held in {@link #sampleCache}. */
    public int cacheWidth;

    /** Rows held in {@link #sampleCache}. */
    public int cacheHeight;

    /**
     * Map whose per-cell arrays, layers and corner levels are read; every lookup turns grid
     * coordinates into an array index through its `cellIndex`.
     */
    public final WorldMap mapData;

    /**
     * Converts view positions to map grid positions (`toGridX`/`toGridY`, `cornerX`/`cornerY`) and
     * rotates continuous map points; its rotation also drives `remapIndex`.
     */
    public final MapGrid view;

    /**
     * Indexes `TileSizes.byLevel` and `CACHES`; `CACHES` has six maps, so only 0 to 5 can reach
     * the shape memo.
     */
    public final int zoom;

    /**
     * Supplies the packed ground texture blocks, the sprite pixels with their stride, and the
     * shadow alpha masks with their stride.
     */
    public final PixelBuffer canvas;

    /**
     * Output width and row stride of `pixels`, narrowed from the constructor's `int` to a `short`.
     */
    public final short width;

    public final short height;

    /**
     * Bit 1 enables grid lines, 2 height contours, 4 the snow-depth tint and 8 the building-state
     * tint; all four are tested inside `rasterizeTile`.
     */
    public final int renderFlags;

    /**
     * Row of `OVERLAY_TABLES` used per pixel, so it must be 0 to 6; it also picks the decoration
     * palette in `selectPalette`.
     */
    public final int styleId;

    /**
     * Destination of every draw, row-major with stride `width`, and expected to hold at least
     * `width * height` entries.
     */
    public final int[] pixels;

    /**
     * Per-cell bytes read as unsigned 0 to 255: `wetness` tints ground, `iceCover` feeds water
     * ice, and `snowCover` feeds snow and sprite whitening.
     */
    public final TileSet tileSet;

    /** Screen width of one tile at the current zoom. */
    public final float tileSize;

    /** {@code tileSize / 2}. */
    public final float halfTile;

    /** Vertical lift per height unit ({@code tileSize / 4}). */
    public final float quarterTile;

    /** {@code 1 << zoom}; divisor applied to sprite atlas coordinates. */
    public final int scale;

    /** Side length of one tile inside a per-kind palette block: {@code 128 >> zoom}. */
    public final int tileStride;

    /** Side length of one palette block: {@code 4 * tileStride}. */
    public final int tileArea;

    /** Cached corner heights for the region starting at ({@link #viewX}, {@link #viewY}). */
    public int[] sampleCache;

    /** Integral image over {@link #sampleCache} for area-average queries. */
    public int[] integralCache;

    /** Memo of local relief values, keyed by {@code y * (columns + 1) + x}. */
    public final HashMap averageCache;

    /** Base-name index per cell info ({@code -1} for none). */
    public final int[] baseIds;

    /** Memo of layout name to {@link SpriteTables#layoutNames} index. */
    public final HashMap nameIndexCache;

    static {
        float[] sizes = TileSizes.byLevel;
        // One shape memo per zoom level. The maps are static, so renderers of the same zoom on
        // different threads share them, which is why `rasterizeTile` synchronizes on the map for
        // each get and put.
        HashMap[] maps = new HashMap[6];
        for (int i = 0; i < 6; i++) {
            maps[i] = new HashMap<>();
        }
        CACHES = maps;
        // Indexed by an industry's rotation in `resolveSprite`; the result is then passed through
        // `remapIndex` to account for the view rotation.
        EDGE_ORDER = new int[]{1, 3, 0, 2};
        SHADE_COLORS = new int[]{-6303504, -10839328, -12954936, -9819472};
        HIGHLIGHT_COLORS = new int[]{-13665734, -11561920, -8410038, -5194664, -2834334, -2579370, -3636150,
                -5739964, -7710138, -6650760, -3620676, -855306};
        // Each row has five entries, for terrains 0 to 4, read through `ArrayUtils.getOrNull` with
        // `null` treated as 0. The top byte divided by 255 is the blend weight, so an entry of 0,
        // as throughout the third row, leaves the texture as it is.
        OVERLAY_TABLES = new int[][]{
                {1502247512, 1502247512, 644897344, 0, 1300920920},
                {444245576, 445296720, 0, 0, 444245576},
                {0, 0, 0, 0, 0},
                {648583770, 1523099744, 0, 0, 447257178},
                {1084262992, 1723373656, 444620864, 0, 1302353978},
                {1720022101, 1940426856, 644897344, 0, 1300258888},
                {1937798242, 1939901548, 644897344, 0, 1300258888},
        };
    }

    /**
     * Builds a renderer for one view of the map.
     *
     * @param mapData     the game map being rendered
     * @param view        the coordinate view used to project cells to screen
     * @param zoom        zoom level indexing the tile size table
     * @param canvas      source of ground textures, sprites and shadow masks
     * @param width       output width in pixels
     * @param height      output height in pixels
     * @param renderFlags overlay flag bits
     * @param styleId     palette style
     * @param pixels      the output pixel buffer
     * @param tileSet     per-cell cover values
     */
    public TileRenderer2(WorldMap mapData, MapGrid view, int zoom, PixelBuffer canvas, int width,
            int height, int renderFlags, int styleId, int[] pixels, TileSet tileSet) {
        // A `null` view or tile set raises `NullPointerException` here (`throw null`), before any
        // field is assigned.
        if (view == null) {
            throw null;
        }
        if (tileSet == null) {
            throw null;
        }
        this.mapData = mapData;
        this.view = view;
        this.zoom = zoom;
        this.canvas = canvas;
        // The cast keeps only the low 16 bits, and `width` is later used both as a bound and as
        // the row stride.
        this.width = (short) width;
        this.height = (short) height;
        this.renderFlags = renderFlags;
        this.styleId = styleId;
        this.pixels = pixels;
        this.tileSet = tileSet;
        // These sizes fix the projection: a cell covers `2 * tileSize` pixels across and
        // `tileSize` down at height 0, and each height unit lifts a point by `tileSize / 4`.
        this.tileSize = TileSizes.byLevel[zoom];
        this.halfTile = tileSize / 2.0F;
        this.quarterTile = tileSize / 4.0F;
        this.scale = 1 << zoom;
        // For example, zoom 0 gives 128-texel tiles in a 512-texel block, and zoom 2 gives 32 and
        // 128.
        this.tileStride = 128 >> zoom;
        this.tileArea = tileStride * 4;
        // Both caches start empty. With `cacheWidth` and `cacheHeight` at 0, `heightAt` falls back
        // to the map and `localRelief` to its direct sum until a caller fills them.
        this.sampleCache = new int[0];
        this.integralCache = new int[0];
        this.averageCache = new HashMap();
        // Precompute the base-name index of every cell info once.
        int nc = mapData.callbacks.penalties.size();
        int[] bi = new int[nc];
        for (int ci = 0; ci < nc; ++ci) {
            String b = ((Penalty) this.mapData.callbacks.penalties.get(ci)).code;
            // Cell infos whose code starts with "base:" store the position of the rest of the code
            // in `SpriteTables.baseNames`, as returned by `indexOf`; all others store -1.
            // `resolveSprite` reads this array by the category of a building layer value.
            bi[ci] = b.startsWith("base:") ? SpriteTables.baseNames.indexOf(Strings.removePrefix(b, "base:")) : -1;
        }
        this.baseIds = bi;
        this.nameIndexCache = new HashMap();
    }

    /**
     * `resolveSprite` passes its shadow flag as `diag`, so `true` selects the shadow table and
     * `false` the sprite table.
     */
    public static final int pick(int orient, boolean diag, int[] straight, int[] diagTab) {
        return diag ? diagTab[orient] : straight[orient];
    }

    /**
     * Colors track and rail markings on a cell. The sentinel color {@code 66051} disables
     * blending so callers can test whether any marking covers a point.
     */
    public static int edgeTint(float u, float v, int dist, int dij) {
        // Bit `0x10` swaps the axes. `fr` is the distance across the marking from its centre line,
        // and `fca` is the position along it.
        boolean hz = (dist & 0x10) != 0;
        float fr = Math.abs((hz ? v : u) - 0.5F);
        float fca = hz ? u : v;
        // The sentinel makes the blend weight 0, so `applyShade` returns the bare marking color.
        // The result therefore equals the sentinel only where no marking covers the point, which
        // is what `rasterizeTile` tests.
        float gmax = dij == 66051 ? 0.0F : 0.08F;
        // The low nibble selects marking style 1 to 5; any other value returns the incoming color
        // unchanged.
        switch (dist & 0xf) {
            case 1: {
                // Points farther than 0.42 from the centre line lie outside this marking.
                if (fr > 0.42F) {
                    return dij;
                }
                // Bits 8 to 11 flag cell sides. Within 0.16 of a flagged side and inside the
                // middle 0.33 band, stripes alternate every twelfth of the cell across the
                // marking.
                int m = dist >> 8;
                for (int g = 0; g < 4; ++g) {
                    if ((1 << g & m) != 0
                            && (g != 0 ? g != 1 ? g != 2 ? u : 1.0F - v : 1.0F - u : v) < 0.16F
                            && fr < 0.33F && (hz ? v : u) * 12.0F % 1.0F < 0.5F) {
                        return -1118486;
                    }
                }
                // This draws a dashed centre line (under 0.018 across, with dashes filling 55% of
                // each third along the marking) and two thin rails between 0.37 and 0.395 from the
                // centre.
                if (fr < 0.018F && fca * 3.0F % 1.0F < 0.55F || 0.37F <= fr && fr <= 0.395F) {
                    return -1118486;
                }
                return applyShade(gmax, dij, -11908018);
            }
            case 2:
                // Style 2 is one plain band reaching 0.3 on either side of the centre line.
                if (!(fr > 0.3F)) {
                    return applyShade(gmax, dij, -5728132);
                }
                return dij;
            case 3:
                // Style 3 is a band reaching 0.28, with a centre line narrower than 0.014 in its
                // own color.
                if (fr > 0.28F) {
                    return dij;
                }
                if (!(fr < 0.014F)) {
                    return applyShade(gmax, dij, -11908018);
                }
                return -1523664;
            case 4:
                // Style 4 covers the whole cell, with lines where either coordinate lies within
                // 0.0075 after 0 or 0.5, because `x * 2 % 1 < 0.015` holds only there.
                if (!(fca * 2.0F % 1.0F < 0.015F) && !((hz ? v : u) * 2.0F % 1.0F < 0.015F)) {
                    return applyShade(gmax, dij, -4935512);
                }
                return applyShade(gmax, dij, -6909302);
            case 5: {
                // Style 5 is a square of half-side 0.42 around the centre. It contains a ring of
                // radius 0.28 to 0.31 and a mark of two upright bars joined by a cross-bar.
                float cx = u - 0.5F;
                float cy = v - 0.5F;
                float trRadius = (float) Math.sqrt(cy * cy + cx * cx);
                if (Math.abs(cx) > 0.42F || Math.abs(cy) > 0.42F) {
                    return dij;
                }
                if (0.28F <= trRadius && trRadius <= 0.31F) {
                    return -1523664;
                }
                float absX = Math.abs(cx);
                if (0.1F <= absX && absX <= 0.14F && Math.abs(cy) < 0.16F
                        || Math.abs(cx) < 0.12F && Math.abs(cy) < 0.02F) {
                    return -1118486;
                }
                return applyShade(gmax, dij, -4935512);
            }
            default:
                return dij;
        }
    }

    /**
     * With a positive `drop`, `edge` is moved that fraction toward `dij`; for example, 0.08 keeps
     * 92% of `edge` per channel. With 0 or less, `edge` is returned as it is.
     */
    public static final int applyShade(float drop, int dij, int edge) {
        if (drop > 0.0F) {
            return blendColor(drop, edge, dij);
        }
        return edge;
    }

    /** Packs a sprite index and a height; a negative sprite index gives {@code -2}. */
    public static long packKey(int spriteIndex, int height) {
        // The sprite index fills the high 32 bits and the height the low 32; `drawCell` splits
        // them back with `>> 32` and an `int` cast. -2 tells `drawCell` to draw nothing, which is
        // distinct from the -1 that `resolveSprite` returns directly for a cell with none of its
        // kinds.
        if (spriteIndex < 0) {
            return -2L;
        }
        return ((long) spriteIndex << 32) | height;
    }

    /** Decodes the rounded-corner center from the side bits; null unless exactly one corner. */
    public static Pair2 decodeOffset(int dist) {
        // Bits 1 and 2 are the arms toward u = 0 and u = 1, and bits 4 and 8 those toward v = 0
        // and v = 1. Exactly one of each makes a bend whose arc is centred on the corner between
        // the two sides. For example, 5 gives (0, 0) and 10 gives (1, 1).
        int nibble = dist & 3;
        int ring = dist & 0xc;
        if (Integer.bitCount(nibble) == 1 && Integer.bitCount(ring) == 1) {
            Float hx = nibble == 1 ? 0.0F : 1.0F;
            Float hy = ring == 4 ? 0.0F : 1.0F;
            return new Pair2(hx, hy);
        }
        return null;
    }

    /**
     * Rasterizes the textured ground of one cell from its four corner heights. The bits of
     * {@code defaults} switch off the optional arguments.
     */
    public static void rasterizeTile(TileRenderer2 renderer, int x, int y, int h00, int h10, int h11, int h01,
            int terrain, int[] neighbors, int edgeMask, int borderMask, int trackMask, int defaults) {
        // Bits `0x100` (edges), `0x200` (wetness), `0x400` (borders), `0x800` (tracks) and
        // `0x1000` (smoothed slope lighting) switch features off; bits below `0x100` are not read.
        int edges = (defaults & 0x100) != 0 ? 0 : edgeMask;
        boolean wetnessOn = (defaults & 0x200) == 0;
        int borders = (defaults & 0x400) != 0 ? 0 : borderMask;
        int tracks = (defaults & 0x800) != 0 ? 0 : trackMask;
        boolean shadingOn = (defaults & 0x1000) == 0;
        // The cell is split into two triangles along the diagonal that matches its corners.
        boolean splitA = h10 == h01;
        float[] first = new float[3];
        float base = h00;
        if (splitA) {
            first[0] = base;
            first[1] = h10 - h00;
            first[2] = h01 - h00;
        } else {
            first[0] = base;
            first[1] = h10 - h00;
            first[2] = h11 - h10;
        }
        float[] second;
        if (splitA) {
            second = new float[]{h10 + h01 - h11, h11 - h01, h11 - h10};
        } else {
            second = new float[]{h00, h11 - h01, h01 - h00};
        }
        // `computeSlope` turns each plane's two rises into a shade in 1/256ths, where 256 is flat
        // and lower values face away from the light.
        int light = computeSlope(first[1], first[2]);
        int light1 = computeSlope(second[1], second[2]);
        boolean slopedFirst = !(first[1] == 0.0F && first[2] == 0.0F);
        boolean slopedSecond = !(second[1] == 0.0F && second[2] == 0.0F);
        boolean water = terrain == 7;
        // Corner gradients are computed only when the cell is not water (terrain 7) and at least
        // one triangle is at or below flat shade; otherwise every corner stays at the flat 256.
        boolean smooth = shadingOn && !water && (light <= 256 || light1 <= 256);
        float g00 = smooth ? renderer.gradientAt(x, y) : 256.0F;
        float g10 = smooth ? renderer.gradientAt(x + 1, y) : 256.0F;
        float g11 = smooth ? renderer.gradientAt(x + 1, y + 1) : 256.0F;
        float g01 = smooth ? renderer.gradientAt(x, y + 1) : 256.0F;
        // `blendLight` holds when any corner or triangle differs from 256, and it turns on
        // per-pixel interpolation of the four corner shades instead of the triangle's flat shade.
        boolean blendLight = smooth
                && (g00 != 256.0F || g10 != 256.0F || g11 != 256.0F || g01 != 256.0F || (light != 256 || light1 != 256));
        // Relief per corner later nudges brightness up or down; water keeps 0 so its surface stays
        // evenly lit.
        float r00 = water ? 0.0F : renderer.localRelief(x, y);
        float r10 = water ? 0.0F : renderer.localRelief(x + 1, y);
        float r11 = water ? 0.0F : renderer.localRelief(x + 1, y + 1);
        float r01 = water ? 0.0F : renderer.localRelief(x, y + 1);
        int overlayKind;
        // On sloped triangles, terrains 0, 1, 2 and 4 take the overlay texture from block 8,
        // terrain 5 from block 3, and all others use no overlay (-1).
        if (terrain != 0 && terrain != 1 && terrain != 2 && terrain != 4) {
            overlayKind = terrain != 5 ? -1 : 3;
        } else {
            overlayKind = 8;
        }
        // `cell` is the map index of this view cell and keys every per-cell array read below:
        // `wetness`, `trackWear`, `buildingLayer` and `houseStates`.
        int cell = renderer.mapData.cellIndex(renderer.view.toGridX(x, y), renderer.view.toGridY(x, y));
        float s00 = renderer.smoothedValue(x, y);
        int x1 = x + 1;
        float s10 = renderer.smoothedValue(x1, y);
        int y1 = y + 1;
        float s11 = renderer.smoothedValue(x1, y1);
        float s01 = renderer.smoothedValue(x, y1);
        // The corner values are averages of unsigned bytes and so are never negative; a positive
        // sum therefore means snow lies at some corner.
        boolean snowy = s00 + s10 + s11 + s01 > 0.0F;
        // Ice is gathered only on water, and `icy` needs a positive ice average at some corner.
        float i00 = water ? renderer.averageShade(x, y) : 0.0F;
        float i10 = water ? renderer.averageShade(x1, y) : 0.0F;
        float i11 = water ? renderer.averageShade(x1, y1) : 0.0F;
        float i01 = water ? renderer.averageShade(x, y1) : 0.0F;
        boolean icy = water && i00 + i10 + i11 + i01 > 0.0F;
        float wetness;
        // Wetness becomes a blend weight up to 0.45, where byte 255 gives 0.45 and byte 0 gives
        // nothing; water and terrain 6 never get it.
        if (wetnessOn && !water && terrain != 6) {
            wetness = (renderer.tileSet.wetness[cell] & 0xff) / 255.0F * 0.45F;
        } else {
            wetness = 0.0F;
        }
        WorldMap mapData = renderer.mapData;
        // The wear byte maps to a darkening weight. 0 gives none and 1 to 99 give a fixed 0.7.
        // From 100 the weight starts at 0.25 and rises 0.007 per step until it caps at 1 near 208;
        // for example, 150 gives 0.25 + 0.35 = 0.6.
        int dimValue = mapData.trackWear[cell] & 0xff;
        float dim = 0.7F;
        if (dimValue >= 100) {
            dim = Math.min(1.0F, (dimValue - 100) / 100.0F * 0.7F + 0.25F);
        } else if (dimValue <= 0) {
            dim = 0.0F;
        }
        // With flag 8 and a nonzero building layer, `health` is the cell's `houseStates` byte;
        // otherwise it is -1, which skips that tint below.
        int health = (renderer.renderFlags & 8) != 0 && mapData.buildingLayer[cell] != 0
                ? mapData.houseStates[cell] & 0xff : -1;
        Integer overlay = ArrayUtils.getOrNull(OVERLAY_TABLES[renderer.styleId], terrain);
        int overlayColor;
        if (overlay != null) {
            overlayColor = overlay;
        } else {
            overlayColor = 0;
        }
        // The top byte of the table entry becomes the overlay weight, so an entry of 0 disables
        // the blend at every pixel.
        float overlayAlpha = (overlayColor >>> 24) / 255.0F;
        int flags = renderer.renderFlags;
        // Grid lines are drawn only at 16 pixels per tile or more, so they stay off at the
        // smallest tile sizes.
        boolean grid = (flags & 1) != 0 && renderer.tileSize >= 16.0F;
        boolean contours = (flags & 2) != 0 && !water;
        float fx = x;
        float fy = y;
        float fy1 = fy + 1.0F;
        // This is the screen box of the cell: x runs from corner (x, y+1) on the left to corner
        // (x+1, y) on the right, and y covers all four lifted corners, each side padded by a
        // pixel. The box is then clipped to the output.
        int minX = (int) renderer.isoX(fx, fy1) - 1;
        float fx1 = fx + 1.0F;
        int maxX = (int) renderer.isoX(fx1, fy) + 1;
        float z00 = h00;
        float z10 = h10;
        float topA = Math.min(renderer.isoY(fx, fy, z00), renderer.isoY(fx1, fy, z10));
        float z01 = h01;
        float topB = renderer.isoY(fx, fy1, z01);
        float z11 = h11;
        int minY = (int) Math.min(topA, Math.min(topB, renderer.isoY(fx1, fy1, z11))) - 1;
        int maxY = (int) Math.max(Math.max(renderer.isoY(fx, fy, z00), renderer.isoY(fx1, fy, z10)),
                Math.max(renderer.isoY(fx, fy1, z01), renderer.isoY(fx1, fy1, z11))) + 1;
        int clipLeft = Math.max(0, minX);
        int clipRight = Math.min(renderer.width - 1, maxX);
        int clipTop = Math.max(0, minY);
        int clipBottom = Math.min(renderer.height - 1, maxY);
        // A cell lying wholly outside the output is skipped before any shape is looked up or
        // built.
        if (clipLeft <= clipRight && clipTop <= clipBottom) {
            int priority = TerrainRules.priority(terrain);
            // Textures repeat every four cells; the cell picks one `tileStride`-sized tile inside
            // each block by `x % 4` and `y % 4`.
            int tileX = x % 4;
            int stride = renderer.tileStride;
            int rowOffset = y % 4 * stride;
            int blockSize = renderer.tileArea;
            // `canvas.textures` is read as consecutive square blocks of `tileArea * tileArea`
            // texels. Block t holds terrain t's ground and block 12 a noise map whose low byte is
            // used as 0 to 1. Blocks 3, 5 and 8 to 11 are read as further layers below.
            int terrainBlock = terrain * blockSize * blockSize;
            int noiseBlock = blockSize * 12 * blockSize;
            float cellOriginY = renderer.originY;
            // `screenX` and `screenY` are the projected top corner (x, y) at height 0, the same
            // values `isoX` and `isoY` give.
            float screenY = (x + y) * renderer.halfTile + cellOriginY;
            float cellOriginX = renderer.originX;
            float screenX = (x - y) * renderer.tileSize + cellOriginX;
            // Neighbouring terrains of higher priority bleed into this cell's edges.
            int[] blend = new int[4];
            int colOffset = tileX * stride;
            for (int side = 0; side < 4; side++) {
                int other = neighbors[side];
                // A neighbour bleeds in only if it is non-negative, differs from this terrain and
                // has a strictly higher `TerrainRules.priority`; otherwise its slot holds -1.
                // `neighbors` needs four entries in the side order used by the per-pixel edge
                // test.
                if (other < 0 || other == terrain || TerrainRules.priority(other) <= priority) {
                    other = -1;
                }
                blend[side] = other;
            }
            boolean anyBlend = false;
            for (int side = 0; side < 4; side++) {
                if (blend[side] >= 0) {
                    anyBlend = true;
                    break;
                }
            }
            // Heights are taken relative to the lowest corner, so cells of the same shape share
            // one raster whatever their absolute height.
            int minH = Math.min(Math.min(h00, h10), Math.min(h11, h01));
            int d00 = h00 - minH;
            int d10 = h10 - minH;
            int d11 = h11 - minH;
            int d01 = h01 - minH;
            // Each relative height takes one byte of the key; for example, relative heights 0, 1,
            // 1, 0 give `0x00010100`.
            int key = d00 | d10 << 8 | d11 << 16 | d01 << 24;
            HashMap cache = CACHES[renderer.zoom];
            TileRaster raster;
            // Lookup and store are each locked on the shared map, but the shape is built outside
            // the lock. Two threads may therefore build the same raster, and the later put
            // replaces an identical one.
            synchronized (cache) {
                raster = (TileRaster) cache.get(key);
            }
            if (raster == null) {
                // These are the same two planes as above, rebuilt from relative heights so that
                // the raster depends only on the shape and the zoom.
                boolean split = d10 == d01;
                float[] tri = split ? new float[]{d00, d10 - d00, d01 - d00} : new float[]{d00, d10 - d00, d11 - d10};
                float[] tri1 = split ? new float[]{d10 + d01 - d11, d11 - d01, d11 - d10}
                        : new float[]{d00, d11 - d01, d01 - d00};
                float neg = -d00;
                float quarter = renderer.quarterTile;
                float half = renderer.halfTile;
                float fd10 = d10;
                float lowA = Math.min(neg * quarter, half - quarter * fd10);
                float fd01 = d01;
                float fd11 = d11;
                // `rowStart` and `rowEnd` bound the rows the cell can cover relative to its top
                // corner at height `minH`. Corner (0,0) sits at `-d00 * quarter`, (1,0) and (0,1)
                // at `half` minus their lift, and (1,1) at `2 * half` minus its lift.
                int rowStart = (int) Math.min(lowA, Math.min(half - fd01 * quarter, half * 2.0F - fd11 * quarter)) - 1;
                float highA = Math.max(neg * quarter, half - quarter * fd10);
                int rowEnd = (int) Math.max(highA, Math.max(half - fd01 * quarter, half * 2.0F - quarter * fd11)) + 1;
                ArrayList xs = new ArrayList<>();
                ArrayList ys = new ArrayList<>();
                ArrayList us = new ArrayList<>();
                ArrayList vs = new ArrayList<>();
                ArrayList halves = new ArrayList<>();
                for (int row = rowStart; row <= rowEnd; row++) {
                    float rowCenter = row + 0.5F;
                    // Columns scan from `-tileSize - 1` to `tileSize + 1`, which is the cell's
                    // half-width on screen plus a pixel on each side.
                    int reach = (int) renderer.tileSize;
                    int colEnd = reach + 1;
                    for (int col = -reach - 1; col <= colEnd; col++) {
                        // Invert the projection of each triangle plane to find the cell coordinates.
                        float cu = (col + 0.5F) / renderer.tileSize;
                        // The pixel centre gives `cu = u - v`, and the row equation `row = (u + v)
                        // * half - h(u, v) * quarter` is linear in `depth = u + v` once the plane
                        // is substituted. Solving it gives `depth`, then `pu` and `pv` follow as
                        // `(depth ± cu) / 2`.
                        float quarter2 = renderer.quarterTile;
                        float a0 = tri[0];
                        float a1 = tri[1];
                        float a2 = tri[2];
                        float half2 = renderer.halfTile;
                        float depth = (((a1 - a2) / 2.0F * cu + a0) * quarter2 + rowCenter)
                                / (half2 - (a1 + a2) * quarter2 / 2.0F);
                        float pu = (depth + cu) / 2.0F;
                        float pv = (depth - cu) / 2.0F;
                        check: {
                            boolean upper;
                            // If the point solved on the first plane falls in the first triangle,
                            // it is kept as lower; points exactly on the cut count to the first
                            // triangle. Otherwise the second plane is solved, and if that point
                            // lands back on the first triangle's side, the pixel belongs to
                            // neither and is dropped by `break check`.
                            if (split ? pu + pv <= 1.0F : pu >= pv) {
                                upper = false;
                            } else {
                                float b0 = tri1[0];
                                float b1 = tri1[1];
                                float b2 = tri1[2];
                                float depth1 = (((b1 - b2) / 2.0F * cu + b0) * quarter2 + rowCenter)
                                        / (half2 - (b1 + b2) * quarter2 / 2.0F);
                                pu = (depth1 + cu) / 2.0F;
                                pv = (depth1 - cu) / 2.0F;
                                if (split ? pu + pv < 1.0F : pu > pv) {
                                    break check;
                                }
                                upper = true;
                            }
                            // Only points with both coordinates in [0, 1) are kept, so a point on
                            // the boundary between two cells goes to the cell in which its
                            // coordinate is 0.
                            if (!(pu < 0.0F) && !(pv < 0.0F) && !(pu >= 1.0F) && !(pv >= 1.0F)) {
                                xs.add(Integer.valueOf(col));
                                ys.add(Integer.valueOf(row));
                                us.add(Float.valueOf(pu));
                                vs.add(Float.valueOf(pv));
                                halves.add(Boolean.valueOf(upper));
                            }
                        }
                    }
                }
                // The raster is stored as parallel arrays: the pixel offset from the top corner,
                // plus the u, v and triangle of each pixel. It is reused by every cell of this
                // shape at this zoom.
                raster = new TileRaster(ListUtils.toIntArray(xs), ListUtils.toIntArray(ys), ListUtils.toFloatArray(us),
                        ListUtils.toFloatArray(vs), ListUtils.toBooleanArray(halves));
                synchronized (cache) {
                    cache.put(key, raster);
                }
            }
            int originCol = (int) screenX;
            // The raster was built relative to `minH`, so the origin row is lifted by `minH`
            // height units to place it at the cell's real height.
            int originRow = (int) (screenY - minH * renderer.quarterTile);
            int count = raster.offsetX.length;
            for (int n = 0; n < count; n++) {
                int px = raster.offsetX[n] + originCol;
                int py = raster.offsetY[n] + originRow;
                // Each raster pixel is clipped against the box computed earlier; pixels outside it
                // are left untouched.
                if (px >= clipLeft && px <= clipRight && (py >= clipTop && py <= clipBottom)) {
                    float u = raster.texU[n];
                    float v = raster.texV[n];
                    boolean upper = raster.upper[n];
                    int shade = upper ? light1 : light;
                    float[] plane = upper ? second : first;
                    // The triangle the pixel came from selects the flat shade, the plane used for
                    // contours, and the slope flag used for overlays and contour lines.
                    boolean sloped = upper ? slopedSecond : slopedFirst;
                    float strideF = renderer.tileStride;
                    // u and v scale into this cell's tile. `texel` is the offset inside one block,
                    // and the same offset reads every layer below.
                    int texX = colOffset + (int) (u * strideF);
                    int texY = rowOffset + (int) (v * strideF);
                    int block = renderer.tileArea;
                    int texel = texY * block + texX;
                    int[] textures = renderer.canvas.textures;
                    int color = textures[terrainBlock + texel];
                    // `noise` is the noise block's byte at this texel, scaled to 0 to 1; it varies
                    // the blend reach and the wear darkening.
                    float noise = (textures[noiseBlock + texel] & 0xff) / 255.0F;
                    // On sloped triangles, the overlay block replaces the ground where a noise
                    // sample exceeds 0.64. The sample is shifted a third of a block across and
                    // half a block down, with wrapping.
                    if (sloped && overlayKind >= 0) {
                        int noiseRow = (block / 2 + texY) % block * block + noiseBlock;
                        if ((textures[(block / 3 + texX) % block + noiseRow] & 0xff) / 255.0F > 0.64F) {
                            color = textures[overlayKind * block * block + texel];
                        }
                    }
                    if (anyBlend) {
                        // Side order for all per-side tests: 0 is the v = 0 side, 1 the u = 1
                        // side, 2 the v = 1 side and 3 the u = 0 side; `edge` is the distance from
                        // the point to that side.
                        for (int side = 0; side < 4; side++) {
                            int other = blend[side];
                            if (other >= 0) {
                                float edge = side != 0 ? side != 1 ? side != 2 ? u : 1.0F - v : 1.0F - u : v;
                                // Reach runs from 0.08 to 0.34 of the cell as noise goes from 0 to
                                // 1, which gives a ragged border; at corners, later sides
                                // overwrite earlier ones.
                                float reach = 0.26F * noise + 0.08F;
                                if (edge < reach) {
                                    int[] t2 = renderer.canvas.textures;
                                    int b2 = renderer.tileArea;
                                    color = t2[other * b2 * b2 + texel];
                                } else if (terrain == 7 && edge < reach + 0.07F && !icy) {
                                    color = -1511180;
                                }
                            }
                        }
                    }
                    // The layers below are applied in a fixed order, each mixing into the previous
                    // result: overlay, wetness, wear, edge detail, tracks, ice, borders, snow,
                    // building state, snow depth, then contours. Reordering them changes which
                    // layer shows on top.
                    if (overlayAlpha > 0.0F) {
                        color = blendColor(overlayAlpha, color, overlayColor);
                    }
                    if (wetness > 0.0F) {
                        color = blendColor(wetness, color, -10861008);
                    }
                    if (dim > 0.0F) {
                        // The wear weight is `dim` scaled by a factor between 0.85 and 1.0 that
                        // depends on noise.
                        color = blendColor((0.15F * noise + 0.85F) * dim, color, -13751770);
                    }
                    // `pixelDetail` and `edgeTint` return the incoming color wherever they draw
                    // nothing, so both calls can run unconditionally on every pixel of the cell.
                    if (edges != 0) {
                        color = renderer.pixelDetail(u, v, edges, texel, color);
                    }
                    if (tracks != 0) {
                        color = edgeTint(u, v, tracks, color);
                    }
                    float iu = 1.0F - u;
                    float iv = 1.0F - v;
                    if (icy) {
                        // This is bilinear interpolation of the four corner values, the same
                        // weighting used for snow, relief and corner shade below; at (0.5, 0.5)
                        // each corner weighs 0.25.
                        float ice = iu * i01 * v + (i11 * u * v + (i10 * u * iv + i00 * iu * iv));
                        // Ice below 4 leaves the color alone. Above that, the weight is `ice / 60
                        // + 0.5` capped at 0.92; for example, ice 12 gives 0.7.
                        if (ice >= 4.0F) {
                            int iceColor = blendColor(noise * 0.6F, -2825494, -5718837);
                            float amount = ice / 60.0F + 0.5F;
                            float capped = 0.92F;
                            if (!(amount > 0.92F)) {
                                capped = amount;
                            }
                            color = blendColor(capped, color, iceColor);
                        }
                    }
                    if (borders != 0) {
                        for (int side = 0; side < 4; side++) {
                            // Side n is flagged by bit n, and a flagged side gets a strip 0.11
                            // wide. The strip is mostly a fixed color, with 30% of block 3's texel
                            // mixed in.
                            if ((borders & 1 << side) != 0
                                    && (side != 0 ? side != 1 ? side != 2 ? u : 1.0F - v : 1.0F - u : v) < 0.11F) {
                                int[] t2 = renderer.canvas.textures;
                                int b2 = renderer.tileArea;
                                color = blendColor(0.3F, -7435646, t2[b2 * 3 * b2 + texel]);
                            }
                        }
                    }
                    // Snow appears on land, on icy water, and on water cells with borders.
                    if (snowy && (!water || icy || borders != 0)) {
                        float snow = iu * s01 * v + (s11 * u * v + (s10 * u * iv + s00 * iu * iv));
                        int[] t2 = renderer.canvas.textures;
                        int b2 = renderer.tileArea;
                        int noiseRow = (b2 / 3 + texY) % b2 * b2 + noiseBlock;
                        // Coverage subtracts a noise threshold between 0.5 and 14.5 from the
                        // interpolated snow and ramps over 3 units. For example, snow 6 with noise
                        // 0.3 gives (6 - 4.7) / 3, about 0.43.
                        float cover = MathUtil.clamp((snow - ((t2[(b2 / 2 + texX) % b2 + noiseRow] & 0xff) / 255.0F
                                * 14.0F + 0.5F)) / 3.0F, 0.0F, 1.0F);
                        if (cover > 0.0F) {
                            boolean onEdge;
                            // The sentinel 66051 only asks whether a detail or marking covers this
                            // point. Where one does, snow is laid thinner (0.8 of cover) and then
                            // darkened by a further blend of 0.45 times cover.
                            if ((edges == 0 || renderer.pixelDetail(u, v, edges, texel, 66051) == 66051)
                                    && (tracks == 0 || edgeTint(u, v, tracks, 66051) == 66051)) {
                                onEdge = false;
                            } else {
                                onEdge = true;
                            }
                            int[] t3 = renderer.canvas.textures;
                            int b3 = renderer.tileArea;
                            color = blendColor(onEdge ? 0.8F * cover : cover, color, t3[b3 * 5 * b3 + texel]);
                            if (onEdge) {
                                color = blendColor(cover * 0.45F, color, -6514028);
                            }
                        }
                    }
                    // Relief is interpolated like the other corner values; it is computed per
                    // pixel even when the brightness path below does not use corner shades.
                    float relief = r01 * iu * v + (r11 * u * v + (r10 * u * iv + r00 * iu * iv));
                    float brightness;
                    // Interpolated corner shade is used only on triangles at or below flat shade
                    // and is capped at 256; brighter triangles keep their own flat shade.
                    if (blendLight && shade <= 256) {
                        brightness = Math.min(256.0F,
                                g01 * iu * v + (g11 * u * v + (g10 * u * iv + g00 * iu * iv)));
                    } else {
                        brightness = shade;
                    }
                    // Relief scales brightness by 7% per unit, up to +14%. The lower bound is
                    // `-(0.2 - headroom / 640)`, so brightness 256 allows -20% but 192 allows only
                    // -10%: the darker the pixel already is, the less relief can darken it.
                    float headroom = 256.0F - brightness;
                    if (headroom < 0.0F) {
                        headroom = 0.0F;
                    }
                    float lit = (MathUtil.clamp(relief * 0.07F, -(0.2F - headroom * 0.0015625F), 0.14F) + 1.0F)
                            * brightness;
                    if (health >= 0) {
                        // States below 70, from 70 to 139, and 140 and above pick one of three
                        // tints, each mixed in at 0.6.
                        color = blendColor(0.6F, color, health < 70 ? -3130838 : health < 140 ? -1527760 : -12935096);
                    }
                    if ((renderer.renderFlags & 4) != 0) {
                        // Snow-depth bands: below 1 gives no tint, then below 10, below 30, below
                        // 60 and beyond pick `SHADE_COLORS` 0 to 3. Icy water gets its own tint,
                        // and open water gets none.
                        float snowDepth = s01 * iu * v + (s11 * u * v + (s10 * u * iv + s00 * iu * iv));
                        int tint;
                        if (icy) {
                            tint = -12525344;
                        } else if (!water && !(snowDepth < 1.0F)) {
                            if (snowDepth < 10.0F) {
                                tint = SHADE_COLORS[0];
                            } else if (snowDepth < 30.0F) {
                                tint = SHADE_COLORS[1];
                            } else if (snowDepth < 60.0F) {
                                tint = SHADE_COLORS[2];
                            } else {
                                tint = SHADE_COLORS[3];
                            }
                        } else {
                            tint = 0;
                        }
                        if (tint != 0) {
                            color = blendColor(0.6F, color, tint);
                        }
                    }
                    if (contours) {
                        // Height comes from the triangle's plane, and each palette entry covers
                        // two height units, clamped to the last entry for high ground. On sloped
                        // triangles a line about 1.4 pixels thick multiplies brightness by 0.55
                        // where level mod 2 is small.
                        float height0 = plane[0];
                        float heightU = plane[1] * u + height0;
                        float level = plane[2] * v + heightU;
                        int[] palette = HIGHLIGHT_COLORS;
                        color = blendColor(0.55F, color,
                                palette[MathUtil.clampInt((int) (level / 2.0F), 0, palette.length - 1)]);
                        if (sloped && level % 2.0F < 1.4F / renderer.tileSize) {
                            lit *= 0.55F;
                        }
                    }
                    // `lit` is truncated to whole 1/256ths; `scaleBrightness` caps each channel at
                    // 255 when `lit` exceeds 256.
                    int out = scaleBrightness(color, (int) lit);
                    if (grid) {
                        float line = 1.0F / renderer.tileSize;
                        if (u < line || v < line) {
                            // Grid lines run along u = 0 and v = 0, about one pixel wide. Bright
                            // pixels (channel sum above 380) are scaled to 150/256, and the rest
                            // are mixed 40% toward a fixed color.
                            if ((out >> 16 & 0xff) + (out >> 8 & 0xff) + (out & 0xff) > 380) {
                                out = scaleBrightness(out, 150);
                            } else {
                                out = blendColor(0.4F, out, -856090);
                            }
                        }
                    }
                    // Every value written here is opaque, since both `scaleBrightness` and
                    // `blendColor` set the alpha byte to `0xFF`.
                    renderer.pixels[py * renderer.width + px] = out;
                }
            }
        }
    }

    /** Lambert shade of a slope in 1/256ths; 256 is flat ground. */
    public static int computeSlope(float dij, float gvq) {
        // The plane's normal is (-a/2, -b/2, 1) and the light is (-1, -0.55, 1.2), whose squared
        // length 1 + 0.3025 + 1.44 = 2.7425 gives `ISO_SCALE`. `r` is this normal's cosine to the
        // light divided by a flat plane's cosine, with the deviation from 1 scaled by 0.8.
        float nx = -dij * 0.5F;
        float ny = -gvq * 0.5F;
        float len = (float) Math.sqrt(ny * ny + nx * nx + 1.0F);
        float iso = ISO_SCALE;
        float r = ((ny * -0.55F + nx * -1.0F + 1.2F) / (len * iso) / (1.2F / iso) - 1.0F) * 0.8F + 1.0F;
        // Brighter slopes are capped at 1.24, while darker ones approach 0.76 smoothly through
        // tanh, so results fall between 194 and 317. Flat ground gives r = 1 and exactly 256.
        return (int) ((r >= 1.0F ? Math.min(r, 1.24F)
                : 1.0F - (float) Math.tanh((1.0F - r) / 0.24000001F) * 0.24000001F) * 256.0F);
    }

    /**
     * `f256` is a factor in 1/256ths: 256 keeps the color, 128 halves each channel, and 320 raises
     * each by 25% with a cap at 255. The alpha byte is always set to `0xFF`.
     */
    public static int scaleBrightness(int dij, int f256) {
        int r = Math.min(255, ((dij >> 16 & 255) * f256) >> 8);
        int g = Math.min(255, ((dij >> 8 & 255) * f256) >> 8);
        int b = Math.min(255, ((dij & 255) * f256) >> 8);
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    /**
     * Each channel moves `alpha` of the way from `dest` to `source` and is truncated; 0 returns
     * `dest` and 1 returns `source`, both opaque. For example, alpha 0.25 from 200 toward 100
     * gives 175.
     */
    public static int blendColor(float alpha, int dest, int source) {
        return 0xFF000000
                | blendChannel(dest, alpha, source, 16)
                | blendChannel(dest, alpha, source, 8)
                | blendChannel(dest, alpha, source, 0);
    }

    /**
     * The channel is truncated toward zero, so mixes round down; for example, 0.5 between 10 and
     * 11 gives 10.
     */
    public static final int blendChannel(int dest, float alpha, int source, int shift) {
        int destChannel = (dest >> shift) & 0xFF;
        int sourceChannel = (source >> shift) & 0xFF;
        int paintedLocal = (int) ((1.0F - alpha) * destChannel + alpha * sourceChannel);
        return paintedLocal << shift;
    }

    /** Distance of a cell point from the nearest open side, or from a rounded corner's arc. */
    public static float edgeDistance(float u, float v, int dist) {
        // For a single bend, the distance is measured from the arc of radius 0.5 around its
        // corner, so points on the arc give 0 and the arc joins the midpoints of the two sides.
        Pair2 tr = decodeOffset(dist);
        if (tr != null) {
            float cx = ((Number) tr.first).floatValue();
            float cy = ((Number) tr.second).floatValue();
            float dx = u - cx;
            float dy = v - cy;
            return Math.abs((float) Math.sqrt(dy * dy + dx * dx) - 0.5F);
        }
        // Otherwise the shape is a centre square with arms. On each half of the cell whose arm bit
        // is set, only the distance across that arm counts. For example, u = 0.1, v = 0.5 with bit
        // 1 gives min(0.4, 0) = 0.
        float absU = Math.abs(u - 0.5F);
        float absV = Math.abs(v - 0.5F);
        float fr = Math.max(absU, absV);
        if (u < 0.5F && (dist & 1) != 0 || u >= 0.5F && (dist & 2) != 0) {
            fr = Math.min(fr, absV);
        }
        if (v < 0.5F && (dist & 4) != 0 || v >= 0.5F && (dist & 8) != 0) {
            return Math.min(fr, absU);
        }
        return fr;
    }

    /** Draws a sprite, or only its shadow when {@code atlas} is set, at a cell corner. */
    public final void drawSpriteAt(boolean atlas, int tp, int x, int y, int z) {
        // With `atlas` set, only the shadow mask is darkened in. Otherwise the sprite is drawn
        // with its map cell's `densityLevel` as the whitening amount. x and y are the view
        // coordinates of the corner, and z is its height.
        if (atlas) {
            float px = x;
            float py = y;
            blitTileSprite(isoX(px, py), isoY(px, py, z), tp);
            return;
        }
        float px = x;
        float py = y;
        float sx = isoX(px, py);
        float sy = isoY(px, py, z);
        MapGrid view = this.view;
        int gx = view.toGridX(x, y);
        int gy = view.toGridY(x, y);
        blitSprite(sx, sy, tp, densityLevel(mapData.cellIndex(gx, gy)));
    }

    /** Draws a sprite, or only its shadow when {@code atlas} is set, at a continuous map point. */
    public final void drawTileAt(int tile, float cx, float cy, boolean atlas) {
        MapGrid v = view;
        // The map point is rotated into view coordinates and shifted back by half a cell before
        // projection. Its height is sampled with `Renderer2.sampleBilinear` at the unrotated map
        // point.
        float rx = v.rotateX(cx, cy);
        float ry = v.rotateY(cx, cy);
        float accY = rx - .5f;
        float accX = ry - .5f;
        float sx = isoX(accY, accX);
        WorldMap mapData = this.mapData;
        float sy = isoY(accY, accX, Renderer2.sampleBilinear(mapData, cx, cy));
        if (atlas) {
            blitTileSprite(sx, sy, tile);
            return;
        }
        // The cell for whitening is the truncated point clamped into the map, so points on the far
        // border still resolve to a cell.
        blitSprite(sx, sy, tile, densityLevel(mapData.cellIndex(
                MathUtil.clampInt((int) cx, 0, mapData.size.width - 1),
                MathUtil.clampInt((int) cy, 0, mapData.size.height - 1))));
    }

    /** Draws the sprites and decorations standing on one cell. */
    public final void drawCell(int gx, int gy, boolean atlas) {
        MapGrid view = this.view;
        int gxv = view.toGridX(gx, gy);
        int gyv = view.toGridY(gx, gy);
        WorldMap mapData = this.mapData;
        byte[] fineTierZ = mapData.cover;
        int zZl = mapData.cellIndex(gxv, gyv);
        // A nonzero `cellFlag` sends the cell to the final branch, which draws a depot object or a
        // platform wall. A zero flag goes through `resolveSprite` and, failing that, the
        // decorations.
        int decal = mapData.cellFlag(gxv, gyv);
        int id = terrainType(gx, gy);
        if (decal == 0) {
            // -1 means the cell holds none of `resolveSprite`'s kinds and lets decorations be
            // tried. A non-negative key is drawn at its packed height. -2 draws nothing and ends
            // the method.
            long openKey = resolveSprite(gx, gy, atlas);
            if (openKey != -1L) {
                if (openKey >= 0L) {
                    drawSpriteAt(atlas, (int) (openKey >> 32), gx, gy, (int) openKey);
                    return;
                }
            } else {
                byte[] borders = mapData.tileFlags;
                // Cells with `tileFlags` bit `0x10` that are not `isBlocked` get posts along the
                // sides named by the low four bits.
                if (borders[zZl] != 0) {
                    byte mask = borders[mapData.cellIndex(gxv, gyv)];
                    if ((mask & 0x10) != 0 && !isBlocked(mapData.cellIndex(gxv, gyv))) {
                        int[] pal = selectPalette(atlas);
                        ArrayList list = new ArrayList<>();
                        for (int step = 0; step < 4; step++) {
                            if ((1 << step & mask) != 0) {
                                // Deterministic per-cell hash decides which posts are drawn.
                                int seed = (step + 20) * 83492791 ^ (gxv * 73856093 ^ gyv * 19349663);
                                // The seed mixes step and cell with large odd multipliers, then a
                                // shift-xor, a multiply and another shift-xor scramble it. Byte 0
                                // decides the post on side -1 and byte 1 the one on side +1, each
                                // drawn when it is at most 110 (about 43% of values); byte 2 picks
                                // the variant.
                                int mixed = (seed ^ seed >>> 13) * 1540483477;
                                int ihash = mixed ^ mixed >>> 15;
                                for (Number number : (List<Number>) CollectionUtils.listOf(new Float[]{-1.0F, 1.0F})) {
                                    float side = number.floatValue();
                                    if ((ihash >> (side < 0.0F ? 0 : 8) & 0xff) <= 110) {
                                        float offset;
                                        // Steps 0 and 2 sit 0.22 into the cell and steps 1 and 3
                                        // at 0.78. Steps 0 and 1 use that offset in x and place
                                        // their pair 0.2725 either side of the y centre line;
                                        // steps 2 and 3 do the reverse.
                                        if (step != 0 && step != 2) {
                                            offset = 0.78F;
                                        } else {
                                            offset = 0.22F;
                                        }
                                        Pair2 p;
                                        if (step != 0 && step != 1) {
                                            Float ox = side * 0.2725F + (gxv + 0.5F);
                                            Float oy = gyv + offset;
                                            p = new Pair2(ox, oy);
                                        } else {
                                            Float ox = gxv + offset;
                                            Float oy = side * 0.2725F + (gyv + 0.5F);
                                            p = new Pair2(ox, oy);
                                        }
                                        float px = ((Number) p.first).floatValue();
                                        float py = ((Number) p.second).floatValue();
                                        float m = view.rotateX(px, py);
                                        // Entries are {rotated x + rotated y, map x, map y,
                                        // variant}; the first slot is the depth along the view
                                        // diagonal used by the sort below.
                                        list.add(new float[]{view.rotateY(px, py) + m, px, py, ihash >> 16 & 0xff});
                                    }
                                }
                            }
                        }
                        if (list.size() > 1) {
                            // The order comes from `TaggedComparator` with tag 10; a single entry
                            // needs no sorting.
                            ListSorter.sortWith(list, new TaggedComparator((byte) 10));
                        }
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            float[] fs = (float[]) iterator.next();
                            // The hashed variant picks one of palette entries 15 to 19.
                            drawTileAt(pal[(int) fs[3] % 5 + 15], fs[1], fs[2], atlas);
                        }
                    }
                } else if (id != 7 && id != 6 && !WorldRules.isOccupied(mapData, zZl)) {
                    byte z1 = fineTierZ[mapData.cellIndex(gxv, gyv)];
                    int marker = Vegetation.layers;
                    // The cover byte keeps the plant amount in bits 0 and 1 and the plant kind
                    // above them; amounts 1 to 3 give 2, 4 or 6 plants.
                    int floraState = z1 & 3;
                    int shrubCount = floraState * 2;
                    if (shrubCount != 0) {
                        int vt = z1 >> 2;
                        // Collect the plant kinds of the planted neighbours.
                        int[] nk = new int[8];
                        int found = 0;
                        // The scan covers the eight neighbours that lie inside the map and records
                        // the kind of each planted one; `nk` has eight slots, matching the most
                        // neighbours there can be.
                        for (int nn = -1; nn < 2; nn++) {
                            for (int mm = -1; mm < 2; mm++) {
                                if (mm != 0 || nn != 0) {
                                    int x = gxv + mm;
                                    int y = gyv + nn;
                                    if (x >= 0 && y >= 0) {
                                        GridSize size = mapData.size;
                                        if (x < size.width && y < size.height) {
                                            byte nz = fineTierZ[mapData.cellIndex(x, y)];
                                            int neighborMarker = Vegetation.layers;
                                            if ((nz & 3) > 0) {
                                                nk[found] = nz >> 2;
                                                found++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        int countMarker = Vegetation.layers;
                        // A full cell (amount 3) with six or more planted neighbours uses a
                        // regular grid. `count` raises the variant index by one with seven or more
                        // neighbours and lowers it by one with three or fewer; the sum is clamped
                        // to 0..4.
                        boolean tinyTyp = floraState == 3 && found >= 6;
                        int count = found >= 7 ? 1 : found <= 3 ? -1 : 0;
                        int salt = gxv * 73856093 ^ gyv * 19349663;
                        int blob = 0xe2b9e457 ^ salt;
                        int blobMix = (blob ^ blob >>> 13) * 1540483477;
                        int blobHash = blobMix ^ blobMix >>> 15;
                        // `blobx` and `bloby` place a cluster centre between 0.3 and 0.7 of the
                        // cell, fixed per cell by the hash. Scattered plants fall within 0.25 of
                        // it and are clamped to 0.12..0.88.
                        float blobx = (blobHash & 0xff) / 255.0F * 0.4F + 0.3F;
                        float bloby = (blobHash >> 8 & 0xff) / 255.0F * 0.4F + 0.3F;
                        ArrayList shrubs = new ArrayList<>(shrubCount);
                        for (int i = 0; i < shrubCount; i++) {
                            int h = salt ^ i * 83492791;
                            int h2 = (h ^ h >>> 13) * 1540483477;
                            int i2 = h2 ^ h2 >>> 15;
                            float m = (i2 & 0xff) / 255.0F;
                            float n = (i2 >> 8 & 0xff) / 255.0F;
                            Pair2 p;
                            if (tinyTyp) {
                                // Dense cells lay the plants out on a 3 x 2 grid.
                                Float ox = (i % 3 + m) * 0.24F + 0.14F;
                                // Plant i takes column `i % 3` and row `i / 3 % 2`, jittered
                                // within its slot by m and n; the six plants of a full cell fill
                                // the grid exactly.
                                Float oy = (i / 3 % 2 + n) * 0.36F + 0.14F;
                                p = new Pair2(ox, oy);
                            } else {
                                Float ox = MathUtil.clamp((m - 0.5F) * 0.5F + blobx, 0.12F, 0.88F);
                                Float oy = MathUtil.clamp((n - 0.5F) * 0.5F + bloby, 0.12F, 0.88F);
                                p = new Pair2(ox, oy);
                            }
                            float ox = ((Number) p.first).floatValue();
                            float oy = ((Number) p.second).floatValue();
                            float px = gxv + ox;
                            float py = gyv + oy;
                            int tri = (i2 >> 16 & 0xff) % 5 + count;
                            // One plant in four (top two hash bits zero) borrows the kind of a
                            // planted neighbour chosen by bits 26 to 28, which spreads kinds
                            // across cell boundaries; the rest use this cell's kind.
                            int variant = (i2 >> 24 & 3) == 0 && found > 0 ? nk[(i2 >> 26 & 7) % found] : vt;
                            float rx = view.rotateX(px, py);
                            shrubs.add(new float[]{view.rotateY(px, py) + rx, px, py, MathUtil.clampInt(tri, 0, 4),
                                    variant});
                        }
                        if (shrubs.size() > 1) {
                            ListSorter.sortWith(shrubs, new TaggedComparator((byte) 11));
                        }
                        int[] pal = selectPalette(atlas);
                        Iterator iterator = shrubs.iterator();
                        while (iterator.hasNext()) {
                            float[] m = (float[]) iterator.next();
                            // The palette index is kind times 5 plus variant, so each kind owns
                            // five consecutive entries.
                            drawTileAt(pal[(int) m[4] * 5 + (int) m[3]], m[1], m[2], atlas);
                        }
                    }
                    int floorMarker = Vegetation.layers;
                    // Unplanted cells may carry a single ground decoration.
                    if ((fineTierZ[mapData.cellIndex(gxv, gyv)] & 3) <= 0) {
                        // The seed uses the same multipliers as the plants with a different
                        // constant, so this decoration's hash is independent of the plant layout.
                        int seed = 73856093 * gxv ^ 19349663 * gyv ^ 0x36bdfcdd;
                        int mixed = (seed ^ seed >>> 13) * 1540483477;
                        int h = mixed ^ mixed >>> 15;
                        int mind = h & 0xff;
                        int hard;
                        // The low hash byte (0..255) picks a group per terrain. Terrain 0 takes
                        // group 1 below 12 and group 2 below 50. Terrain 1 takes group 2 below 70,
                        // terrain 2 group 1 below 60 and terrain 3 group 0 below 80. Terrain 4
                        // takes group 0 below 25 and group 1 below 90. Anything else gets none.
                        if (id != 0) {
                            if (id == 1) {
                                hard = mind < 70 ? 2 : -1;
                            } else if (id == 2) {
                                hard = mind >= 60 ? -1 : 1;
                            } else if (id == 3) {
                                hard = mind >= 80 ? -1 : 0;
                            } else if (id == 4) {
                                hard = mind >= 25 ? (mind < 90 ? 1 : -1) : 0;
                            } else {
                                hard = -1;
                            }
                        } else {
                            hard = mind >= 12 ? (mind < 50 ? 2 : -1) : 1;
                        }
                        if (hard >= 0) {
                            int[] travel = atlas ? SpriteTables.groundShadows : SpriteTables.groundSprites;
                            // Each group holds three variants chosen by the top hash byte. The
                            // decoration lands in the middle half of the cell, offset by hash
                            // bytes 1 and 2.
                            drawTileAt(travel[(h >>> 24) % 3 + hard * 3],
                                    (h >> 8 & 0xff) / 255.0F * 0.5F + (gxv + 0.25F),
                                    (h >> 16 & 0xff) / 255.0F * 0.5F + (gyv + 0.25F), atlas);
                        }
                    }
                }
            }
        } else {
            // Depot objects sit at the lowest of the four corners; platform walls use
            // `TerrainRules.platformHeight` instead.
            int tlZ = heightAt(gx, gy);
            int right = gx + 1;
            int min = Math.min(tlZ, heightAt(right, gy));
            int below = gy + 1;
            int z = Math.min(min, Math.min(heightAt(right, below), heightAt(gx, below)));
            Number tn = (Integer) mapData.depotIndex.get(zZl);
            if (tn != null) {
                Group nz1 = (Group) ListUtils.getOrNull(tn.intValue(), mapData.depots);
                if (nz1 != null) {
                    // The depot's map direction is remapped to the view rotation before it indexes
                    // the object tables.
                    int tp = remapIndex(nz1.direction);
                    drawSpriteAt(atlas, atlas ? SpriteTables.objectShadows[tp] : SpriteTables.objectSprites[tp], gx, gy, z);
                    return;
                }
            }
            if (TerrainRules.isPlatform(mapData, zZl)) {
                int wallHeight = TerrainRules.platformHeight(mapData, gxv, gyv);
                // Flags 1, 2, 4, 8 and 16 map to shapes 0 to 4, and any other value to 5;
                // `orientedIndex` then turns that shape for the view.
                int tp = orientedIndex(decal != 1 ? decal != 2 ? decal != 4 ? decal != 8 ? decal != 16 ? 5 : 4 : 3 : 2 : 1 : 0);
                drawSpriteAt(atlas, atlas ? SpriteTables.wallShadows[tp] : SpriteTables.wallSprites[tp], gx, gy, wallHeight);
            }
        }
    }

    /**
     * Styles 0, 5 and 6 use the C tables, style 4 uses `decorSpritesB` with the common
     * `decorShadows`, and every other style uses `decorSprites` with `decorShadows`.
     */
    public final int[] selectPalette(boolean atlas) {
        int style = this.styleId;
        if (style != 0) {
            if (style == 4) {
                return atlas ? SpriteTables.decorShadows : SpriteTables.decorSpritesB;
            }
            if (style != 5 && style != 6) {
                return atlas ? SpriteTables.decorShadows : SpriteTables.decorSprites;
            }
        }
        return atlas ? SpriteTables.decorShadowsC : SpriteTables.decorSpritesC;
    }

    /** Maps a map-space direction to the current view rotation. */
    public final int remapIndex(int i) {
        // Rotation 0 keeps the index, and 2 swaps 0 with 1 and 2 with 3. Tables 1 and 3 undo each
        // other: for example, rotation 1 sends 0 to 2 and rotation 3 sends 2 back to 0. Any
        // rotation other than 0, 1 or 2 uses the last table.
        switch (view.rotation) {
            case 0:
                return i;
            case 1:
                switch (i) {
                    case 0: return 2;
                    case 1: return 3;
                    case 2: return 1;
                    default: return 0;
                }
            case 2:
                return i ^ 1;
            default:
                switch (i) {
                    case 0: return 3;
                    case 2: return 0;
                    case 3: return 1;
                    default: return 2;
                }
        }
    }

    public final int orientedIndex(int j) {
        int[] shapes = Directions.codes;
        int mask = Directions.decode(shapes[j]);
        // The code at position j is split into two directions (low two bits and the bits above),
        // both are remapped for the view, and the position of the rotated pair's code in
        // `Directions.codes` is returned.
        return ArrayUtils.indexOf(shapes, Directions.encode(remapIndex(mask & 3), remapIndex(mask >> 2)));
    }

    /** Which corner of the cell at (mx, my) the view corner of (x, y) is. */
    public final int neighborState(int mx, int my, int x, int y) {
        MapGrid view = this.view;
        // The method compares the map corner that view corner (x, y) lands on with (mx, my): 0
        // when both match, 1 when only x differs, 3 when only y differs and 2 when both differ.
        int dx = view.cornerX(x, y) - mx;
        if (view.cornerY(x, y) - my == 0) {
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

    public final float isoX(float gx, float gy) {
        // One step along gx moves right by `tileSize` and down by `halfTile`; one step along gy
        // moves left by `tileSize` and down by `halfTile`.
        return originX + (gx - gy) * tileSize;
    }

    public final float isoY(float gx, float gy, float h) {
        // Height lifts the point by `quarterTile` per unit; for example, with `tileSize` 32,
        // height 4 is drawn 32 pixels higher.
        return originY + (gx + gy) * halfTile - h * quarterTile;
    }

    /** Alpha-blits a sprite from the atlas, tinting marked faces toward white by {@code shade}. */
    public final void blitSprite(float x, float y, int part, int shade) {
        if (part < 0) {
            return;
        }
        // `spriteRects` holds six ints per part: atlas x, y, width, height and the draw offset x,
        // y, all divided by `scale` for the current zoom.
        int base = part * 6;
        int[] a = SpriteTables.spriteRects;
        int sx = a[base] / scale;
        int sy = a[base + 1] / scale;
        int texW = a[base + 2] / scale;
        int texH = a[base + 3] / scale;
        int left = (int) (x + a[base + 4] / scale);
        int top = (int) (y + a[base + 5] / scale);
        PixelBuffer buf = canvas;
        int[] colorMap = buf.spritePixels;
        int lineStride = buf.spriteStride;
        for (int row = 0; row < texH; ++row) {
            int dstY = top + row;
            // Rows and columns outside the output are skipped one at a time, so a sprite may
            // overhang any edge of the view.
            if (dstY >= 0 && dstY < height) {
                int srcRow = (sy + row) * lineStride + sx;
                int dstRow = dstY * width;
                for (int col = 0; col < texW; ++col) {
                    int dstX = left + col;
                    if (dstX >= 0 && dstX < width) {
                        int color = colorMap[srcRow + col];
                        int alpha = color >>> 24;
                        if (alpha != 0) {
                            if (shade > 0) {
                                // The low two color bits mark faces to whiten. With a positive
                                // `shade`, a marked face blends toward a fixed tone chosen by
                                // those bits with weight `shade * bits / 3 / 256` (integer
                                // division first); for example, shade 256 and bits 3 give weight
                                // 1. The sprite's own alpha is kept.
                                int faceBits = color & 3;
                                if (faceBits != 0) {
                                    int tone = -722950 - (3 - faceBits) * 657930;
                                    float t = shade * faceBits / 3 / 256.0F;
                                    color = (color & 0xFF000000) | (blendColor(t, color, tone) & 0xFFFFFF);
                                }
                            }
                            // Opaque pixels overwrite the output. Partial ones mix channels in
                            // integers, and the stored alpha becomes alpha plus the old alpha
                            // scaled by `255 - alpha`; for example, 128 over an opaque pixel gives
                            // 127 + 128 = 255.
                            if (alpha == 255) {
                                pixels[dstX + dstRow] = color;
                            } else {
                                int dst = pixels[dstX + dstRow];
                                int inv = 255 - alpha;
                                int r = ((dst >> 16) & 255) * inv + ((color >> 16) & 255) * alpha;
                                int gg = ((dst >> 8) & 255) * inv + ((color >> 8) & 255) * alpha;
                                int b = (dst & 255) * inv + (color & 255) * alpha;
                                int accumA = (dst >>> 24) * inv;
                                pixels[dstX + dstRow] = (accumA / 255 + alpha) << 24
                                        | (r / 255) << 16 | (gg / 255) << 8 | (b / 255);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the sprite standing on a cell, packed with its base height by {@link #packKey}.
     * Returns {@code -1} when the cell has nothing of this kind and {@code -2} when nothing is drawn.
     */
    public final long resolveSprite(int cx, int cy, boolean isWater) {
        MapGrid view = this.view;
        int gx = view.toGridX(cx, cy);
        int gy = view.toGridY(cx, cy);
        WorldMap mapData = this.mapData;
        int cellIndex = mapData.cellIndex(gx, gy);
        // The height packed with the sprite is the lowest corner, except for industry and building
        // sprites, which use the highest.
        int z1 = heightAt(cx, cy);
        int z2 = heightAt(cx + 1, cy);
        int z3 = heightAt(cx + 1, cy + 1);
        int z4 = heightAt(cx, cy + 1);
        int height = Math.min(Math.min(z1, z2), Math.min(z3, z4));
        // Checks run in a fixed order, and the first match returns: blocked tiles, port sides,
        // ramps, then airports, roads, depots, industries and buildings.
        if (mapData.blockedTiles.contains(cellIndex)) {
            // Blocked tiles use two fixed indices, one in the shadow table and one in the sprite
            // table.
            return packKey(isWater ? 6 : 105, height);
        }
        // Bridges: road orientation picks the variant.
        if (TerrainRules.portSide(mapData, cellIndex) != null) {
            Integer mode = TerrainRules.portSide(mapData, cellIndex);
            // A missing side counts as direction 0.
            int sel = remapIndex(mode != null ? mode.intValue() : 0);
            return packKey(isWater ? SpriteTables.bridgeShadows[sel] : SpriteTables.bridgeSprites[sel], height);
        }
        Number hint = TerrainRules.lockAxis(mapData, cellIndex);
        if (hint != null) {
            // The ramp faces uphill. Axis 1 compares the corner at gx + 1 with this one (1 if
            // higher, else 0); any other axis compares the corner at gy + 1 (3 if higher, else 2).
            int orient = remapIndex(hint.intValue() == 1
                    ? (mapData.cornerLevel(gx + 1, gy) > mapData.cornerLevel(gx, gy) ? 1 : 0)
                    : (mapData.cornerLevel(gx, gy + 1) > mapData.cornerLevel(gx, gy) ? 3 : 2));
            return packKey(isWater ? SpriteTables.rampShadows[orient] : SpriteTables.rampSprites[orient], height);
        }
        // Canal cells, and airport cells whose index finds no runway, fall through to -2 and so
        // get no decorations. Only cells that reach the building check with an empty
        // `buildingLayer` return -1.
        if (!mapData.canalTiles.containsKey(cellIndex)) {
            Number tunnelKey = (Integer) mapData.airportAt.get(cellIndex);
            if (tunnelKey != null) {
                Runway tn = (Runway) ListUtils.getOrNull(tunnelKey.intValue(), mapData.airports);
                if (tn != null) {
                    int dir = tn.orientation;
                    int extra = tn.tileY;
                    int dist = tn.tileX;
                    // u runs along the runway from its origin tile and v across it; `bodyIndex` is
                    // the view-remapped axis (2 for orientation 1, else 0).
                    int u = (dir == 1) ? (gx - dist) : (gy - extra);
                    int v = (dir == 1) ? (gy - extra) : (gx - dist);
                    int bodyIndex = remapIndex(dir == 1 ? 2 : 0);
                    int[] h1 = AirportSpecs.widths;
                    int span = tn.kind;
                    // Kinds 3 to 5 place pieces only in row `last` across the runway, at fixed u
                    // positions. Kind 0 draws only at the far end of its length, and kind 1 draws
                    // an oriented piece on every cell. Positions with no piece get key -1, which
                    // `packKey` turns into -2.
                    int last = h1[span] - 1;
                    int key;
                    switch (span) {
                        case 0:
                            key = u == AirportSpecs.lengths[span] - 1 ? (isWater ? 44 : 143) : -1;
                            break;
                        case 1: {
                            int a = remapIndex(dir);
                            key = isWater ? SpriteTables.tunnelShadows[a] : SpriteTables.tunnelSprites[a];
                            break;
                        }
                        case 3:
                            if (v != last) {
                                key = -1;
                            } else if (u == 0) {
                                key = pick(bodyIndex, isWater, SpriteTables.tunnelEntrySprites,
                                        SpriteTables.tunnelEntryShadows);
                            } else if (u == 2) {
                                key = pick(bodyIndex, isWater, SpriteTables.tunnelMiddleSprites,
                                        SpriteTables.tunnelMiddleShadows);
                            } else if (u == 4) {
                                key = isWater ? 43 : 142;
                            } else {
                                key = -1;
                            }
                            break;
                        case 4:
                            if (v != last) {
                                key = -1;
                            } else if (u == 0) {
                                key = pick(bodyIndex, isWater, SpriteTables.tunnelStartSprites,
                                        SpriteTables.tunnelStartShadows);
                            } else if (u == 5) {
                                key = isWater ? 43 : 142;
                            } else if (u == 2 || u == 3) {
                                key = pick(bodyIndex, isWater, SpriteTables.tunnelBodySprites,
                                        SpriteTables.tunnelBodyShadows);
                            } else {
                                key = -1;
                            }
                            break;
                        case 5:
                            if (v != last) {
                                key = -1;
                            } else if (u == 0 || u == 1) {
                                key = pick(bodyIndex, isWater, SpriteTables.tunnelStartSprites,
                                        SpriteTables.tunnelStartShadows);
                            } else if (u == 3 || u == 4 || u == 5) {
                                key = pick(bodyIndex, isWater, SpriteTables.tunnelCenterSprites,
                                        SpriteTables.tunnelCenterShadows);
                            } else if (u == 7) {
                                key = isWater ? 43 : 142;
                            } else {
                                key = -1;
                            }
                            break;
                        default:
                            key = -1;
                            break;
                    }
                    return packKey(key, height);
                }
            } else {
                // Plain roads / path fragments.
                if (mapData.roadStops.containsKey(cellIndex)) {
                    // Road stops choose between two link sprites depending on whether the remapped
                    // orientation (1 or 3) ends up above 1.
                    int mode = remapIndex(TerrainRules.plotOrientation(mapData, cellIndex) == 1 ? 1 : 3) > 1 ? 1 : 0;
                    return packKey(isWater ? SpriteTables.linkShadows[mode] : SpriteTables.linkSprites[mode], height);
                }
                Number tunnelNo = (Integer) mapData.depotIndex.get(cellIndex);
                if (tunnelNo != null) {
                    Group nz1 = (Group) ListUtils.getOrNull(tunnelNo.intValue(), mapData.depots);
                    // Depot kinds 1 and 2 are drawn here; other kinds fall through to the industry
                    // and building checks.
                    if (nz1 != null && nz1.kind == 1) {
                        int orient = remapIndex(nz1.direction);
                        return packKey(isWater ? SpriteTables.gateShadows[orient] : SpriteTables.gateSprites[orient],
                                height);
                    }
                    if (nz1 != null && nz1.kind == 2) {
                        int orient = remapIndex(nz1.direction);
                        return packKey(isWater ? SpriteTables.doorShadows[orient] : SpriteTables.doorSprites[orient],
                                height);
                    }
                }
                Industry og = TerrainRules.industryAt(mapData, cellIndex);
                if (og != null) {
                    int edge = og.rotation;
                    SeasonInfo qg = (SeasonInfo) mapData.callbacks.sheets.get(og.type.id);
                    int gxRel = gx - og.x;
                    int gyRel = gy - og.y;
                    // The layout sheet is a list of rows of names. The cell's offset from the
                    // industry origin is turned by the rotation: 0 reads `rows[y][x]`, 1 counts
                    // rows up from the bottom by x, 2 reverses both, and 3 counts columns from the
                    // right by y.
                    ArrayList rows = qg.entries;
                    // Pick the layout cell for this position under the layout's rotation.
                    String lookup;
                    switch (edge) {
                        case 0:
                            lookup = (String) ((List) rows.get(gyRel)).get(gxRel);
                            break;
                        case 1:
                            lookup = (String) ((List) rows.get(rows.size() - 1 - gxRel)).get(gyRel);
                            break;
                        case 2:
                            lookup = (String) ((List) rows.get(rows.size() - 1 - gyRel))
                                    .get(((List) rows.get(0)).size() - 1 - gxRel);
                            break;
                        default:
                            lookup = (String) ((List) rows.get(gxRel)).get(((List) rows.get(0)).size() - 1 - gyRel);
                    }
                    HashMap cache = nameIndexCache;
                    // Lookups are memoised per renderer, and whatever `indexOf` returns, misses
                    // included, is stored, so a name is searched only once.
                    Object bi = cache.get(lookup);
                    if (bi == null) {
                        bi = SpriteTables.layoutNames.indexOf(lookup);
                        cache.put(lookup, bi);
                    }
                    int baseIdx = ((Number) bi).intValue();
                    int peak = Math.max(Math.max(heightAt(cx, cy), heightAt(cx + 1, cy)),
                            Math.max(heightAt(cx + 1, cy + 1), heightAt(cx, cy + 1)));
                    if (baseIdx >= 0) {
                        int[] table = isWater ? SpriteTables.layoutShadows : SpriteTables.layoutSprites;
                        // Each layout name owns four consecutive entries. `EDGE_ORDER` turns the
                        // industry rotation into an entry, which is then remapped for the view.
                        return packKey(table[remapIndex(EDGE_ORDER[edge]) + baseIdx * 4], peak);
                    }
                } else {
                    // Bases live in their own grid (0 = none).
                    short baseRaw = mapData.buildingLayer[cellIndex];
                    if (baseRaw == 0) {
                        return -1L;
                    }
                    // The building value's category is resolved by `TerrainRules.categoryOf` and
                    // bounds-checked against `baseIds`. Bits 12 and 13 choose among the four
                    // entries after view remapping.
                    int bi = TerrainRules.categoryOf(baseRaw);
                    int baseIdx = (bi >= 0 && bi < baseIds.length) ? baseIds[bi] : -1;
                    int peak = Math.max(Math.max(heightAt(cx, cy), heightAt(cx + 1, cy)),
                            Math.max(heightAt(cx + 1, cy + 1), heightAt(cx, cy + 1)));
                    if (baseIdx >= 0) {
                        int[] table = isWater ? SpriteTables.baseShadows : SpriteTables.baseSprites;
                        return packKey(table[remapIndex(baseRaw >> 12 & 3) + baseIdx * 4], peak);
                    }
                }
            }
        }
        return -2L;
    }

    /** Corner elevation, read from the sample cache when it covers the point. */
    public final int heightAt(int mx, int my) {
        // A cache hit needs the point inside the cached rectangle; any other point goes through
        // the view's corner mapping to the map's `cornerLevel`.
        int rx = mx - viewX;
        int ry = my - viewY;
        if (rx >= 0) {
            int cacheWidth = this.cacheWidth;
            if (rx < cacheWidth && ry >= 0 && ry < cacheHeight) {
                return sampleCache[ry * cacheWidth + rx];
            }
        }
        MapGrid view = this.view;
        int gx = view.cornerX(mx, my);
        int gy = view.cornerY(mx, my);
        return mapData.cornerLevel(gx, gy);
    }

    /** Average ice cover of the four cells around a corner; open water counts at the maximum. */
    public final float averageShade(int mx, int my) {
        int sum = 0;
        int nErr = 0;
        int max = 0;
        // This looks at the four cells sharing corner (mx, my), clamped into the view. Land cells
        // count as the largest ice value among the water cells, so a shore corner is not thinned
        // by land. For example, water values 20 and 40 with two land cells give (2 * 40 + 60) / 4
        // = 35.
        for (int oy = -1; oy < 1; ++oy) {
            for (int ox = -1; ox < 1; ++ox) {
                MapGrid view = this.view;
                int nx = MathUtil.clampInt(mx + ox, 0, view.columns() - 1);
                int ny = MathUtil.clampInt(my + oy, 0, view.rows() - 1);
                int tx = view.toGridX(nx, ny);
                int ty = view.toGridY(nx, ny);
                WorldMap map = this.mapData;
                if (!map.isWater(tx, ty) && !map.canalTiles.containsKey(map.cellIndex(tx, ty))) {
                    ++nErr;
                } else {
                    int v = tileSet.iceCover[map.cellIndex(tx, ty)] & 0xFF;
                    sum += v;
                    max = Math.max(max, v);
                }
            }
        }
        return (nErr * max + sum) / 4.0F;
    }

    /** Shade of the terrain slope at a corner; 256 where the ground is flat. */
    public final float gradientAt(int gx, int gy) {
        // Rises are central differences over the neighbouring corners, clamped to 0..columns and
        // 0..rows, so border corners use a one-step difference. The result is `computeSlope` of
        // the two rises, or exactly 256 when both are zero.
        int room = Math.max(0, gx - 1);
        MapGrid view = this.view;
        int area = Math.min(view.columns(), gx + 1);
        int utility = Math.max(0, gy - 1);
        int cool = Math.min(view.rows(), gy + 1);
        float gvq = (float) (heightAt(area, gy) - heightAt(room, gy))
                / Math.max(1, area - room);
        float vp2 = (float) (heightAt(gx, cool) - heightAt(gx, utility))
                / Math.max(1, cool - utility);
        if (gvq == 0.0F && vp2 == 0.0F) {
            return 256.0F;
        }
        return computeSlope(gvq, vp2);
    }

    /** Average snow of the four cells around a corner. */
    public final float smoothedValue(int gx, int gy) {
        // Corner (gx, gy) touches cells gx-1..gx by gy-1..gy. `clampedHeight` repeats the edge
        // cells, so border corners average partly duplicated values.
        return (clampedHeight(gx - 1, gy - 1) + clampedHeight(gx, gy - 1)
                + clampedHeight(gx - 1, gy) + clampedHeight(gx, gy)) / 4.0F;
    }

    /** Whether the fleet on a cell faces along one of the orientations 4 or 8. */
    public final boolean isBlocked(int idx) {
        WorldMap mapData = this.mapData;
        ArrayList squads = mapData.towns;
        // `nearestTown` gives an index into `towns`, and an index with no entry means not blocked.
        // `idx` is split into x and y by the map width for `TerrainRules.shapeAt`.
        Cell sq = (Cell) ListUtils.getOrNull(mapData.nearestTown[idx], squads);
        if (sq != null) {
            int mapWidth = mapData.size.width;
            int orientation = TerrainRules.shapeAt(sq, idx % mapWidth, idx / mapWidth);
            if (orientation == 8 || orientation == 4) {
                return true;
            }
        }
        return false;
    }

    /** Draws the side walls along the last column and row of the map. */
    public final void drawMapEdges(int x, int y, int eastHeight, int southEastHeight, int southHeight) {
        float fx = x;
        float fy = y;
        MapGrid view = this.view;
        // Only the last column draws its face at x + 1, and only the last row its face at y + 1.
        // Each face runs from the corner heights down to height -2 and is filled by `fillSpan` in
        // its own fixed color.
        if (x == view.columns() - 1) {
            float f2 = fx + 1.0F;
            float f3 = isoX(f2, fy);
            float f4 = isoY(f2, fy, eastHeight);
            float f5 = isoY(f2, fy, -2.0F);
            float f6 = fy + 1.0F;
            fillSpan(f3, f4, f5, isoX(f2, f6), isoY(f2, f6, southEastHeight), isoY(f2, f6, -2.0F), -10861004);
        }
        if (y == view.rows() - 1) {
            float f2 = fy + 1.0F;
            float f3 = isoX(fx, f2);
            float f4 = isoY(fx, f2, southHeight);
            float f5 = isoY(fx, f2, -2.0F);
            float f6 = fx + 1.0F;
            fillSpan(f3, f4, f5, isoX(f6, f2), isoY(f6, f2, southEastHeight), isoY(f6, f2, -2.0F), -8756664);
        }
    }

    /** Fills the quad between a top edge and a bottom edge spanning {@code leftX..rightX}. */
    public final void fillSpan(float leftX, float base, float p, float rightX, float h, float mp,
            int backColor) {
        // The method walks each screen column between the two x ends, interpolating the top edge
        // from `base` to `h` and the bottom edge from `p` to `mp`. It fills from the first row
        // whose centre is at or below the top edge down to the bottom edge.
        int left = Math.max(0, (int) Math.min(leftX, rightX));
        short width = this.width;
        int right = Math.min(width - 1, (int) Math.max(leftX, rightX));
        if (left > right) {
            return;
        }
        // The loop stops on `x == right` instead of a bound in its header; the check above
        // guarantees `right >= left`.
        for (int x = left;; ++x) {
            float mu = MathUtil.clamp((x + 0.5F - leftX) / (rightX - leftX), 0.0F, 1.0F);
            float y1 = base + (h - base) * mu;
            int top = Math.max(0, (int) y1);
            int bot = Math.min(height - 1, (int) (p + (mp - p) * mu));
            if (top <= bot) {
                for (int y = top;; ++y) {
                    if (y + 0.5F >= y1) {
                        pixels[y * width + x] = backColor;
                    }
                    if (y == bot) {
                        break;
                    }
                }
            }
            if (x == right) {
                break;
            }
        }
    }

    /**
     * Terrain type of a cell: the map's type when all corners are above zero, 7 when all
     * are zero, 6 when mixed, -1 off the map.
     */
    public final int terrainType(int x, int y) {
        if (x >= 0 && y >= 0) {
            MapGrid view = this.view;
            if (x < view.columns() && y < view.rows()) {
                int h00 = heightAt(x, y);
                int x1 = x + 1;
                int h10 = heightAt(x1, y);
                int y1 = y + 1;
                int h11 = heightAt(x1, y1);
                int h01 = heightAt(x, y1);
                // Any corner at or below zero makes the cell 6 or 7: all four at exactly zero
                // gives 7, and any other mix, including negative corners, gives 6.
                if (Math.min(Math.min(h00, h10), Math.min(h11, h01)) > 0) {
                    WorldMap mapData = this.mapData;
                    return mapData.terrain[mapData.cellIndex(view.toGridX(x, y), view.toGridY(x, y))];
                }
                if (h00 == 0 && h10 == 0 && h11 == 0 && h01 == 0) {
                    return 7;
                }
                return 6;
            }
        }
        return -1;
    }

    /** Height of a corner above the average of its 7 x 7 neighbourhood. */
    public final float localRelief(int x, int y) {
        // The method averages corner heights over a window of up to 7 x 7 corners around (x, y),
        // clipped to 0..columns and 0..rows, and subtracts that average from the centre height.
        // When the window lies inside the cached rectangle, the sum comes from four reads of
        // `integralCache`; otherwise it is summed directly and memoised.
        int sum = 0;
        int minX = Math.max(0, x - 3);
        int minY = Math.max(0, y - 3);
        MapGrid view = this.view;
        int maxX = Math.min(view.columns(), x + 3);
        int maxY = Math.min(view.rows(), y + 3);
        int viewX = this.viewX;
        int left = minX - viewX;
        int viewY = this.viewY;
        int top = minY - viewY;
        int right = maxX - viewX + 1;
        int bottom = maxY - viewY + 1;
        if (left >= 0 && top >= 0) {
            int stride = this.cacheWidth;
            if (right <= stride && bottom <= cacheHeight) {
                stride++;
                int[] integral = this.integralCache;
                int bottomRow = bottom * stride;
                int total = integral[bottomRow + right];
                int topRow = top * stride;
                // Summed-area difference: entry (r, c), with stride `cacheWidth + 1`, holds the
                // sum of cached heights in rows below r and columns below c, so the four reads
                // cover `minX..maxX` by `minY..maxY`.
                int area = total - integral[right + topRow] - integral[bottomRow + left] + integral[topRow + left];
                return heightAt(x, y) - (float) area / ((maxY - minY + 1) * (maxX - minX + 1));
            }
        }
        // The key `y * (columns + 1) + x` is unique for corners 0..columns, the same range the
        // window and `heightAt` accept.
        Integer key = (view.columns() + 1) * y + x;
        HashMap cache = this.averageCache;
        Object o = cache.get(key);
        if (o == null) {
            int count = 0;
            for (int dy = -3; dy < 4; dy++) {
                for (int dx = -3; dx < 4; dx++) {
                    int nx = x + dx;
                    int ny = y + dy;
                    if (nx >= 0 && ny >= 0 && nx <= view.columns() && ny <= view.rows()) {
                        sum += heightAt(nx, ny);
                        count++;
                    }
                }
            }
            o = heightAt(x, y) - (float) sum / count;
            cache.put(key, o);
        }
        return ((Number) o).floatValue();
    }

    /**
     * Colors the wall and floor details of a built cell at cell point (u, v). The sentinel
     * color {@code 66051} comes back unchanged where no detail covers the point.
     */
    public final int pixelDetail(float u, float v, int dist, int base, int dij) {
        int[] lut = canvas.textures;
        // Flag `0x10` selects the relaxed style, and `0x80` widens the band to 0.3 from the centre
        // line instead of 0.2.
        boolean relax = (dist & HEIGHT_LUT) != 0;
        boolean cliff = (dist & CLIFF_FLAG) != 0;
        float fca = edgeDistance(u, v, dist);
        float gmax = cliff ? 0.3F : 0.2F;
        int area = this.tileArea;
        if (fca < gmax) {
            // `hz` and `vc` mark straight pieces: sides 1 and 2 alone (3) run along u, and sides 4
            // and 8 alone (12) run along v.
            int sides = dist & 0xf;
            boolean hz = sides == 3;
            boolean vc = sides == 12;
            if ((dist & 0x100) != 0) {
                if (decodeOffset(dist) != null) {
                    if (Math.abs(edgeDistance(u, v, dist) - 0.06F) < 0.008F) {
                        return -11909050;
                    }
                } else {
                    float dx = Math.abs(u - 0.5F);
                    float dy = Math.abs(v - 0.5F);
                    boolean eNorth = v < 0.5F && (dist & 4) != 0 || v >= 0.5F && (dist & 8) != 0;
                    boolean eWest = u < 0.5F && (dist & 1) != 0 || u >= 0.5F && (dist & 2) != 0;
                    if (eWest && Math.abs(dy - 0.06F) < 0.008F || eNorth && Math.abs(dx - 0.06F) < 0.008F) {
                        return -11909050;
                    }
                }
            }
            // Flag `0x200` draws a mark pointing along direction bits 10 and 11, rotated by
            // swapping and negating u and v. It has a shaft for qx below 0.04 and a head that
            // narrows to a point at qx = 0.18.
            if ((dist & 0x200) != 0) {
                int dir = dist >> 10 & 3;
                Pair2 q;
                if (dir == 0) {
                    q = new Pair2(0.5F - u, v - 0.5F);
                } else if (dir == 1) {
                    q = new Pair2(u - 0.5F, v - 0.5F);
                } else if (dir == 3) {
                    q = new Pair2(v - 0.5F, u - 0.5F);
                } else {
                    q = new Pair2(0.5F - v, u - 0.5F);
                }
                float qx = ((Number) q.first).floatValue();
                float qy = ((Number) q.second).floatValue();
                if (!(qx < -0.18F) && !(qx > 0.18F)
                        && (qx < 0.04F ? Math.abs(qy) < 0.025F : Math.abs(qy) < (0.18F - qx) * 0.6F)) {
                    return -1381660;
                }
            }
            // Without `0x10`, the whole band shows block 9's texel, greyed by 45% when flag `0x40`
            // is set.
            if (!relax) {
                int face = lut[area * 9 * area + base];
                return (dist & LOWGRAPHICS_FLAG) != 0 ? blendColor(0.45F, face, -6646646) : face;
            }
            // Cliff pieces get a light rim between 0.012 and 0.024 inside the band's outer edge.
            if (cliff && fca > gmax - 0.024F && fca < gmax - 0.012F) {
                return -1513246;
            }
            // Straight pieces get a dashed centre line (five dashes per cell, 55% filled). Bends
            // get dashes spaced by angle within 0.012 of their arc. Everywhere else in the band
            // shows block 10.
            if ((!hz || !(Math.abs(v - 0.5F) < 0.012F) || !(u * 5.0F % 1.0F < 0.55F))
                    && (!vc || !(Math.abs(u - 0.5F) < 0.012F) || !(5.0F * v % 1.0F < 0.55F))) {
                Pair2 c = decodeOffset(dist);
                if (c != null) {
                    float cx = ((Number) c.first).floatValue();
                    float cy = ((Number) c.second).floatValue();
                    if (fca < 0.012F && (float) Math.atan2(Math.abs(v - cy), Math.abs(u - cx))
                            / 1.5707964F * 4.0F % 1.0F < 0.55F) {
                        return -2702230;
                    }
                }
                return lut[area * 10 * area + base];
            }
            return -2702230;
        }
        // Outside the band, flags `0x10` and `0x1000` show block 11: darkened below 0.215, plain
        // from 0.33 to 0.47 or everywhere when `0x20` is set, and otherwise the incoming color.
        // With `0x10` alone, a margin of 0.05 beyond the band is greyed by 50%, which also counts
        // as covered for the sentinel test.
        if (relax && (dist & 0x1000) != 0) {
            int face = lut[area * 11 * area + base];
            if (fca < 0.215F) {
                return scaleBrightness(face, 190);
            }
            if ((dist & 0x20) != 0 || !(fca < 0.33F) && fca < 0.47F) {
                return face;
            }
        } else if (relax && fca < gmax + 0.05F) {
            return blendColor(0.5F, dij, -6646646);
        }
        return dij;
    }

    /** Darkens the output under a sprite's shadow mask. */
    public final void blitTileSprite(float x, float y, int part) {
        if (part < 0) {
            return;
        }
        // `shadowRects` uses the same six-int layout as `spriteRects` and is divided by `scale`
        // the same way.
        int base = part * 6;
        int[] rects = SpriteTables.shadowRects;
        int sx = rects[base] / scale;
        int sy = rects[base + 1] / scale;
        int texW = rects[base + 2] / scale;
        int texH = rects[base + 3] / scale;
        int left = (int) (x + rects[base + 4] / scale);
        int top = (int) (y + rects[base + 5] / scale);
        PixelBuffer buf = canvas;
        byte[] alphaMap = buf.shadowAlpha;
        int lineStride = buf.shadowStride;
        for (int row = 0; row < texH; ++row) {
            int dstY = top + row;
            if (dstY >= 0 && dstY < height) {
                int srcRow = (sy + row) * lineStride + sx;
                short width = this.width;
                int dstRow = dstY * width;
                for (int col = 0; col < texW; ++col) {
                    int dstX = left + col;
                    if (dstX >= 0 && dstX < width) {
                        // Each mask byte scales all three channels by `(255 - alpha) / 255` and
                        // keeps the destination's alpha; for example, mask 64 keeps about 75% of
                        // each channel.
                        int alpha = alphaMap[srcRow + col] & 0xff;
                        if (alpha != 0) {
                            int index = dstX + dstRow;
                            int dst = pixels[index];
                            int inv = 255 - alpha;
                            int upper = dst & ~0xffffff | (dst >> 16 & 0xff) * inv / 255 << 16
                                    | (dst >> 8 & 0xff) * inv / 255 << 8;
                            pixels[index] = (dst & 0xff) * inv / 255 | upper;
                        }
                    }
                }
            }
        }
    }

    /** Snow value of the cell at a view position clamped into the map. */
    public final int clampedHeight(int x, int y) {
        MapGrid view = this.view;
        // Clamping makes positions outside the view repeat the nearest edge cell, so callers may
        // pass -1 or `columns`.
        int cx = MathUtil.clampInt(x, 0, view.columns() - 1);
        int cy = MathUtil.clampInt(y, 0, view.rows() - 1);
        byte[] snow = tileSet.snowCover;
        int gx = view.toGridX(cx, cy);
        int gy = view.toGridY(cx, cy);
        return snow[mapData.cellIndex(gx, gy)] & 0xff;
    }

    public final int densityLevel(int idx) {
        // The snow byte becomes whitening strength for `blitSprite`: 0 gives none, 1–2 gives 90,
        // 3–9 gives 170, 10–29 gives 230, and 30 or more gives 256.
        int decalDensity = tileSet.snowCover[idx] & 255;
        int shade = 0;
        if (decalDensity == 0) shade = 0;
        else if (decalDensity < 3) shade = 90;
        else if (decalDensity < 10) shade = 170;
        else if (decalDensity < 30) shade = 230;
        else shade = 256;
        return shade;
    }

    /**
     * Flag bits in the `dist` argument of `pixelDetail`.
     */
    private static final int HEIGHT_LUT = 0x10, CLIFF_FLAG = 0x80;
    private static final int LOWGRAPHICS_FLAG = 0x40;

    // The names the tile render job (TileRenderTask) draws a cell's ground and the map's edge by.
    public static void drawTile(TileRenderer2 renderer, int x, int y, int h00, int h10, int h11, int h01,
            int terrain, int[] neighbors, int edgeMask, int borderMask, int trackMask, int defaults) {
        // The arguments pass through unchanged, so `defaults` carries the same feature-off bits as
        // in `rasterizeTile`.
        rasterizeTile(renderer, x, y, h00, h10, h11, h01, terrain, neighbors, edgeMask, borderMask, trackMask, defaults);
    }

    public final void drawEdges(int x, int y, int eastHeight, int southEastHeight, int southHeight) {
        // Delegates unchanged, so only calls for the last column or last row draw anything.
        drawMapEdges(x, y, eastHeight, southEastHeight, southHeight);
    }
}
