/*
 * Schedules tile loads and draws map tiles, falling back to cached tiles of other levels while a
 * tile is missing. requestTile records a key in pendingTiles (and in retainedTiles when forced),
 * derives a generation number from the chunk counts under the tile via countTilesInView, and
 * launches a TileLoadTask in the scope. Cached TileState entries are read from tileCache by
 * TileKey; drawTileClipped clips to one cell, and drawFallbackTiles paints the first cached parent
 * or complete set of children, stamping frameStamp into lastUsed. Tile geometry throughout uses
 * 512 by 256 cells scaled by camera.zoom over zoomScales[level].
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class TileLayer {

    public final GameState settings;
    public final RouteCache resourceSource;
    public final CoroutineScope scope;

    /**
     * Maps TileKey to TileState; drawFallbackTiles looks up parents and children in it by level,
     * layer, x and y.
     */
    public final HashMap tileCache;
    /**
     * Every requested key is added here before its load task is launched.
     */
    public final HashSet pendingTiles;
    public final IntState worker;
    public final CoroutineDispatcher primaryPool;
    public final CoroutineDispatcher secondaryPool;
    /**
     * Receives a requested key only when requestTile resolves forceUpdate to true.
     */
    public final HashSet retainedTiles;

    public final long startTime;
    public long lastRequestId;
    public int lastLevel;
    public int lastLayer;
    public final HashMap levelCache;
    public final HashSet drawnKeys;

    public long lastRequestTime;
    public float panX;
    public float panY;
    public float offsetX;
    public float offsetY;

    public boolean dirty;
    // The selected cell (x, y), or null: the cell last tapped, or under a tool drag (TransformGestureHandler).
    public Pair2 highlight;
    /**
     * Copied into lastUsed of each fallback tile that is drawn, so tiles touched in the current
     * frame can be told apart from older ones.
     */
    public long frameStamp;
    public long lastFrameTime;
    /**
     * Mixed into the result of countTilesInView between the chunk total and the minimum zoom.
     */
    public int baseIndex;

    /**
     * Used by requestTile when flag 16 is set and overrideTarget is null; in that case it must be
     * non-null or getClass throws.
     */
    public RenderOptions defaultTarget;
    public RenderOptions overrideTarget;

    public int lastZoom;
    /**
     * Cache for computeMinZoom: cachedRevision starts at -1 so the first call recomputes, and
     * cachedMinLevel starts at 2.
     */
    public int cachedRevision;
    public int cachedMinLevel;

    public int retryCount;
    public Pair2 lastKey;
    public final ArrayList requestLog;

    public static final int lowMemory;

    public static final int primaryLevel;
    public static final int secondaryLevel;

    /**
     * Highest level index, equal to the last index of zoomScales.
     */
    public static final int maxLevel;

    public static final float[] zoomScales;

    /**
     * Flags in i decide how the arguments are taken: with bit 4 clear noStore is true; bit 8 makes
     * forceUpdate equal noStore instead of z; bit 16 ignores renderOptions and uses
     * overrideTarget, or defaultTarget when that is null. For example i = 0 gives noStore true,
     * forceUpdate z and target renderOptions, while i = 12 gives noStore false and forceUpdate
     * false.
     */
    public static void requestTile(TileLayer me, TileKey key, PixelBuffer pixels, boolean z, RenderOptions renderOptions, int i) {
        boolean noStore     = (i & 4) == 0;
        boolean forceUpdate = (i & 8) != 0 ? noStore : z;
        RenderOptions target;
        if ((i & 16) != 0) {
            target = me.overrideTarget;
            if (target == null) {
                target = me.defaultTarget;
                target.getClass();
            }
        } else {
            target = renderOptions;
        }
        // A new Camera sized to the world and set to the key's layer serves both the generation
        // count and the load task, which receives it.
        Camera camera = new Camera(me.settings.settings.width, me.settings.settings.height);
        camera.setLayer(key.layer);

        int generation = me.countTilesInView(camera, key.level, key.x, key.y);
        // The key is marked pending before launch, so it is already recorded when the task starts.
        me.pendingTiles.add(key);
        if (forceUpdate) {
            me.retainedTiles.add(key);
        }

        CoroutineBuilders.launch(me.scope, null, new TileLoadTask(me, forceUpdate, key, generation, target, noStore, camera, pixels, null), 3);
    }

    /**
     * Draws a TileState's image into the rectangle left f, top f2, right f3, bottom f4, doing
     * nothing while the image is null. The top edge slides down by progress/256 of the height, so
     * only the lower part is drawn: top 0, bottom 100 and progress 128 give a top of 50 and a
     * height of 50.
     */
    public static void drawTile(Canvas2 canvas2, TileState tileState, float f, float f2, float f3, float f4, float f5) {
        Paint2 paint2 = tileState.image;
        if (paint2 == null) {
            return;
        }
        int i  = ComposeUtils.roundToInt(f);

        int i2 = ComposeUtils.roundToInt(((f4 - f2) * tileState.progress / 256) + f2);

        int i3 = ComposeUtils.roundToInt(f3);
        int i4 = ComposeUtils.roundToInt(f4) - i2;
        int i5 = i3 - i;

        // Destination offset and size are each packed into one long, with x or width in the high
        // 32 bits and y or height in the low 32; the argument after null is 0 only when the drawn
        // width equals the image width.
        Canvas2.drawImage(canvas2, paint2, 0L, 0L, (i2 & 4294967295L) | ((long) i << 32), ((long) i5 << 32) | (i4 & 4294967295L), f5, null, (i5 == paint2.width()) ? 0 : 1, 454);
    }

    /**
     * Returns {xMin, xMax, yMin, yMax} for a tile at level by dividing 512-wide and 256-tall tile
     * extents by zoomScales[level] (half of it for y), widening x by 3 on each side, y by 4 at the
     * start and 1 at the end, and extending the y end by TerrainRules.heightReach(scale). For
     * level 0 (scale 128) and tileX 1: floor(512/128) - 3 = 1 and ceil(1024/128) + 3 = 11.
     */
    public static int[] tileBounds(int level, int tileX, int tileY) {
        int[] iArr = new int[4];
        float[] zoomScales = TileLayer.zoomScales;
        float scale = zoomScales[level];
        float f = scale / 2;

        iArr[0] = ((int) ((float) Math.floor(tileX * 512 / scale))                                   - 3);
        iArr[1] = ((int) ((float) Math.ceil((tileX + 1) * 512 / scale))                              + 3);
        iArr[2] = ((int) ((float) Math.floor(tileY * 256 / f))                                       - 4);
        iArr[3] = ((int) ((float) Math.ceil((TerrainRules.heightReach(scale) + (tileY + 1) * 256) / f))  + 1);
        return iArr;
    }

    /**
     * Mixes the tileBounds box into grid limits as (y + x)/2 for the first coordinate and (y -
     * x)/2 for the second, widens by one, and clamps to 0 and to columnCount or rowCount minus
     * one. With xMin 1, xMax 11 and yMin 0, both minimums come out as 0, since Java truncates
     * -11/2 to -5 before max(0, -6). A min can exceed its max for a tile off the grid;
     * countTilesInView checks for that.
     */
    public static int[] visibleTileRange(Camera camera, int i, int i2, int i3) {
        int[] iArr = new int[4];
        int[] tileBounds = tileBounds(i, i2, i3);

        iArr[0] = Math.max(0, ((tileBounds[2] + tileBounds[0]) / 2) - 1);
        iArr[1] = Math.max(0, ((tileBounds[2] - tileBounds[1]) / 2) - 1);

        iArr[2] = Math.min(camera.columnCount() - 1, ((tileBounds[3] + tileBounds[1]) / 2) + 1);
        iArr[3] = Math.min(camera.rowCount() - 1, ((tileBounds[3] - tileBounds[0]) / 2) + 1);
        return iArr;
    }

    /**
     * Computes the on-screen cell of key at level from camera.zoom over zoomScales[level] and the
     * camera's screen origin, then clips to that cell while fallback tiles draw, so a larger
     * parent tile paints only inside it.
     */
    public final void drawTileClipped(Canvas2 canvas2, Camera camera, int level, TileKey key) {
        int convertLatToTile = key.x;
        int i2 = key.y;

        float scale     = camera.zoom / zoomScales[level];
        float cellWidth = 512.0f * scale;
        float cellHeight = 256.0f * scale;

        // Canvas size is a packed long: width as float bits in the high 32 bits, height in the low
        // 32.
        float offsetX = camera.screenX(0, 0, Float.intBitsToFloat((int) (canvas2.size() >> 32)));
        float offsetY = camera.screenY(0, 0, 0.0f, Float.intBitsToFloat((int) (canvas2.size() & 4294967295L)));

        float left   = (convertLatToTile * cellWidth)       + offsetX;
        float top    = (i2 * cellHeight)                    + offsetY;
        float right  = ((convertLatToTile + 1) * cellWidth) + offsetX;
        float bottom = ((i2 + 1) * cellHeight)              + offsetY;

        DrawParams context = canvas2.getCanvasContext();
        long savedSize = context.size;

        // restore sits in finally so the clip is removed even if drawing throws; without it, later
        // draws would stay clipped.
        context.canvas.save();
        try {
            context.canvas.clipRect(left, top, right, bottom, 1);
            drawFallbackTiles(canvas2, camera, level, key);
        } finally {
            context.canvas.restore();
        }
    }

    /**
     * Tries every other level from 0 to maxLevel, in the order ComparatorCompat gives for level,
     * and draws from the first that can cover the tile: a cached coarser parent, or a complete set
     * of cached finer children. If no level qualifies, nothing is drawn.
     */
    public final void drawFallbackTiles(Canvas2 canvas2, Camera camera, int level, TileKey key) {
        int i = key.y;
        int tileX = key.x;
        int layer = key.layer;

        for (Number num : (List<Number>) CollectionUtils.sortedWith(new IntProgression(0, maxLevel, 1), new ComparatorCompat(level, (byte) 1))) {
            int fallbackLevel = num.intValue();
            if (fallbackLevel == level) continue;

            float[] scales = TileLayer.zoomScales;
            HashMap cache = this.tileCache;

            // Each higher level halves the scale, so one of its tiles spans 2 to the power of the
            // level difference tiles of this level per axis.
            if (fallbackLevel > level) {
                int zoomDiff = 1 << (fallbackLevel - level);
                int fbTileX = tileX / zoomDiff;
                // Floor division: Java's / truncates toward zero, so for a negative coordinate
                // with a remainder one is subtracted. tileX -3 with zoomDiff 2 gives -3/2 = -1,
                // corrected to -2.
                if ((tileX ^ zoomDiff) < 0 && (fbTileX * zoomDiff) != tileX) {
                    fbTileX--;
                }
                int fbTileY = i / zoomDiff;
                if ((i ^ zoomDiff) < 0 && (fbTileY * zoomDiff) != i) {
                    fbTileY--;
                }

                TileKey parentKey = new TileKey(fallbackLevel, layer, fbTileX, fbTileY);
                TileState parentTile = (TileState) cache.get(parentKey);
                if (parentTile == null) continue;

                parentTile.lastUsed = frameStamp; // mark as used in this frame

                float scale      = camera.zoom / scales[fallbackLevel];
                float cellWidth  = 512.0f * scale;
                float cellHeight = 256.0f * scale;
                float offsetX    = camera.screenX(0, 0, Float.intBitsToFloat((int) (canvas2.size() >> 32)));
                float offsetY    = camera.screenY(0, 0, 0.0f, Float.intBitsToFloat((int) (canvas2.size() & 4294967295L)));
                float left   = (fbTileX * cellWidth) + offsetX;
                float top    = (fbTileY * cellHeight) + offsetY;
                float right  = ((fbTileX + 1) * cellWidth) + offsetX;
                float bottom = ((fbTileY + 1) * cellHeight) + offsetY;

                drawTile(canvas2, parentTile, left, top, right, bottom, 1.0f);
                // The first parent found wins; no further levels are tried.
                return;
            }

            // A lower level is finer by zoomDiff per axis, so covering level 3 from level 1 needs
            // 4 × 4 = 16 children.
            int zoomDiff = 1 << (level - fallbackLevel);
            List found = new ArrayList();
            for (int dy = 0; dy < zoomDiff; dy++) {
                for (int dx = 0; dx < zoomDiff; dx++) {
                    TileKey childKey = new TileKey(fallbackLevel, layer, (tileX * zoomDiff) + dx, (i * zoomDiff) + dy);
                    TileState childTile = (TileState) cache.get(childKey);
                    if (childTile != null) {
                        found.add(new Pair2(childKey, childTile));
                    }
                }
            }
            // need full tile cover — if not all cells found, try the next level
            if (found.size() < zoomDiff * zoomDiff) continue;

            Iterator it = found.iterator();
            it.getClass();
            while (it.hasNext()) {
                Object entry = it.next();
                entry.getClass();
                Pair2 pair = (Pair2) entry;
                TileKey childKey = (TileKey) pair.first;
                TileState childTile = (TileState) pair.second;
                // Children are stamped only after the full set is known to exist, so a partial set
                // leaves lastUsed untouched.
                childTile.lastUsed = frameStamp; // mark as used in this frame
                int cx = childKey.x;
                int cy = childKey.y;
                float scale      = camera.zoom / scales[fallbackLevel];
                float cellWidth  = 512.0f * scale;
                float cellHeight = 256.0f * scale;
                float offsetX    = camera.screenX(0, 0, Float.intBitsToFloat((int) (canvas2.size() >> 32)));
                float offsetY    = camera.screenY(0, 0, 0.0f, Float.intBitsToFloat((int) (canvas2.size() & 4294967295L)));
                float left   = (cx * cellWidth) + offsetX;
                float top    = (cy * cellHeight) + offsetY;
                float right  = ((cx + 1) * cellWidth) + offsetX;
                float bottom = ((cy + 1) * cellHeight) + offsetY;
                drawTile(canvas2, childTile, left, top, right, bottom, 1.0f);
            }
            return;
        }
    }

    /**
     * Recomputes only when settings.revision() changes, clamping preferredLevel between the
     * lowerBound and upperBound of levelTable for that revision. If revision() returns -1, the
     * initial cached value 2 is returned without computing.
     */
    public final int computeMinZoom() {
        GameState field = this.settings;

        int revision = field.revision();
        if (revision != this.cachedRevision) {
            this.cachedRevision = revision;
            Dimensions dimensions = field.settings;
            this.cachedMinLevel = MathUtil.clampInt(dimensions.preferredLevel, ArrayUtilsKt.lowerBound(dimensions.levelTable, revision), ArrayUtilsKt.upperBound(field.settings.levelTable, revision));
        }

        return this.cachedMinLevel;
    }

    /**
     * Sums per-chunk counts from settings.chunks over the chunks the tile's visible range touches,
     * mapping the two range corners through camera.columnAt and rowAt and dividing by 4; chunks
     * are stored row by row with rows settings.width/4 wide. Both loops include their end values
     * and are skipped when start exceeds end.
     */
    public final int countTilesInView(Camera camera, int level, int tileX, int tileY) {
        GameState field = this.settings;
        int[] cellCounts = field.chunks;
        int[] range = visibleTileRange(camera, level, tileX, tileY);

        int total = 0;
        int minTX = range[0];
        int maxTX = range[2];

        if (minTX <= maxTX) {
            int minTY = range[1];
            int maxTY = range[3];
            if (minTY <= maxTY) {
                int startCol = Math.min(camera.columnAt(minTX, minTY), camera.columnAt(maxTX, maxTY)) / 4;
                int endCol   = Math.max(camera.columnAt(minTX, minTY), camera.columnAt(maxTX, maxTY)) / 4;
                int startRow = Math.min(camera.rowAt(minTX, minTY), camera.rowAt(maxTX, maxTY)) / 4;
                int endRow   = Math.max(camera.rowAt(minTX, minTY), camera.rowAt(maxTX, maxTY)) / 4;
                int gridWidth = field.settings.width / 4;

                if (startRow <= endRow) {
                    int row = startRow;
                    while (true) {
                        if (startCol <= endCol) {
                            int col = startCol;
                            while (true) {
                                total += cellCounts[(row * gridWidth) + col];
                                if (col == endCol) break;
                                col++;
                            }
                        }
                        if (row == endRow) break;
                        row++;
                    }
                }
            }
        }

        // Combines the total with baseIndex and computeMinZoom: total 10, baseIndex 0 and minimum
        // 2 give (10·8 + 0)·8 + 2 = 642.
        return (((total * 8) + this.baseIndex) * 8) + computeMinZoom();
    }

    static {
        long maxMemory = Runtime.getRuntime().maxMemory();
        // lowMemory is 0 when maxMemory is at least 419430400 bytes (400 MiB), otherwise 1.
        lowMemory = maxMemory >= 419430400L
                ? 0
                : 1;
        // One fewer than the processor count, kept within 2..6; secondaryLevel is one below that
        // and at least 1. Eight processors give 6 and 5; two give 2 and 1.
        primaryLevel = MathUtil.clampInt(ParallelRunner.processors - 1, 2, 6);
        int i = primaryLevel - 1;
        if (i < 1) {
            i = 1;
        }
        secondaryLevel = i;
        maxLevel = 5;
        // Each level halves the scale, so cells of level n+1 are twice as large on screen as those
        // of level n.
        zoomScales = new float[]{128.0f, 64.0f, 32.0f, 16.0f, 8.0f, 4.0f};
    }

    /**
     * resourceSource and coroutineScope throw on null through getClass; field is stored without a
     * check.
     */
    public TileLayer(GameState field, RouteCache resourceSource, CoroutineScope coroutineScope) {
        resourceSource.getClass();
        coroutineScope.getClass();
        this.settings          = field;
        this.resourceSource    = resourceSource;
        this.scope             = coroutineScope;
        this.tileCache         = new HashMap();
        this.pendingTiles      = new HashSet();
        this.worker            = new IntState(0);

        DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
        // limitedParallelism caps how many tasks each pool runs at once on the shared default
        // dispatcher, using the limits from the static block.
        this.primaryPool       = defaultDispatcher.limitedParallelism(primaryLevel);
        this.secondaryPool     = defaultDispatcher.limitedParallelism(secondaryLevel);

        this.retainedTiles     = new HashSet();
        this.startTime         = MonotonicTime.now();
        this.lastRequestId     = -1;
        this.lastLevel         = -1;
        this.lastLayer         = -1;
        this.levelCache        = new HashMap();
        this.drawnKeys         = new HashSet();
        this.lastZoom          = -1;
        this.cachedRevision    = -1;
        this.cachedMinLevel    = 2;
        this.lastKey = new Pair2(-1, -1);
        this.requestLog = new ArrayList();
    }

    // When the renderer last looked for changes of the world (ms since startTime).
    public long lastUpdate;
}
