/*
 * Keeps per-row column bounds derived from a viewport and per-slot chunk state, with one slot per
 * 16 tiles. update recomputes the bounds when the visible rows are no longer covered, and it wipes
 * the stamp, dirty flag, tile, pending entry and callback of each slot left outside. isStale and
 * isComplete then judge slots against the current bounds, and a negative stamp means a slot has no
 * stamp.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class TileSettings {
    public int[] bounds;
    public final int tileX;
    public final int tileY;
    public final int tileCount;
    public final TileChunk[] tiles;
    public final long[] stamps;
    public final boolean[] dirty;
    public final ArrayList listeners;
    public final ActiveTicket[] callbacks;
    public final TileChunk[] pending;
    public int lastIndex;
    public int[] scratch;

    public TileSettings(int x, int y, int count) {
        this.tileX = x;
        this.tileY = y;
        this.tileCount = count;
        // Rounds up, so 40 tiles give (40+15)/16 = 3 slots and 0 tiles give none.
        int chunkCount = (count + 15) / 16;
        this.tiles = new TileChunk[chunkCount];
        long[] initialStamps = new long[chunkCount];
        for (int i = 0; i < chunkCount; i++) {
            initialStamps[i] = -1L;
        }
        this.stamps = initialStamps;
        this.dirty = new boolean[this.tiles.length];
        this.listeners = new ArrayList<>();
        TileChunk[] tiles = this.tiles;
        this.callbacks = new ActiveTicket[tiles.length];
        this.pending = new TileChunk[tiles.length];
        this.lastIndex = -1;
        this.scratch = new int[0];
    }

    /**
     * Returns false with no changes only when existing bounds, holding at least two ints per row,
     * cover every row of the viewport rescaled by 0.25 and 1.0; otherwise it installs new bounds
     * and returns true.
     */
    public final boolean update(ScreenRect vp) {
        int columns = vp.columns;
        int[] bounds = this.bounds;
        int[] scratch = this.scratch;
        int length = scratch.length;
        int rows = vp.rows;
        int size = rows * 2;
        // scratch holds a min and max column per row and only ever grows.
        if (length < size) {
            scratch = new int[size];
            this.scratch = scratch;
        }
        if (bounds != null) {
            float minScale = TileMath.minScale;
            if (bounds.length >= size) {
                TileMath.computeRowBounds(TileMath.rescale(vp, 0.25F, 1.0F), scratch);
                int row = 0;
                while (true) {
                    // every visible row is still covered by the current bounds
                    if (row >= rows) {
                        return false;
                    }
                    int start = row * 2;
                    int min = scratch[start];
                    int end = start + 1;
                    int max = scratch[end];
                    // A row with min > max is empty and never forces a recompute. Otherwise the
                    // row must fit within the stored range: stored 2..8 covers 3..7 but not 1..7.
                    if (min <= max && (bounds[start] > min || bounds[end] < max)) {
                        break;
                    }
                    row++;
                }
            }
        }
        float baseScale = TileMath.minScale;
        float width = vp.width * 2.0F;
        float scale = TileMath.minScale;
        float area = vp.height * 2.0F / scale * (width / scale);
        float tileSize = TileMetrics.size;
        int[] newBounds;
        // If the whole grid fits within the doubled viewport area at minScale, counted in tileSize
        // squares, every row spans all columns. For example, 10 columns by 8 rows give 16 entries
        // 0,9,0,9 and so on.
        if ((float) columns * rows <= area / (tileSize * tileSize)) {
            newBounds = new int[size];
            for (int i = 0; i < size; i++) {
                newBounds[i] = i % 2 == 0 ? 0 : columns - 1;
            }
        } else {
            ScreenRect expanded = TileMath.rescale(vp, 0.5F, 2.0F);
            newBounds = new int[expanded.rows * 2];
            TileMath.computeRowBounds(expanded, newBounds);
        }
        this.bounds = newBounds;
        TileChunk[] tiles = this.tiles;
        int chunkCount = tiles.length;
        for (int i = 0; i < chunkCount; i++) {
            // A callback is cancelled only when the dropped slot held a stamp.
            if (!TileMath.hasNonEmptyInRange(i, tileCount, newBounds)) {
                long[] stamps = this.stamps;
                if (stamps[i] >= 0L) {
                    ActiveTicket callback = this.callbacks[i];
                    if (callback != null) {
                        callback.cancel(null);
                    }
                }
                stamps[i] = -1L;
                this.dirty[i] = false;
                tiles[i] = null;
                this.pending[i] = null;
            }
        }
        SortKey key = new SortKey((byte) 13);
        Sorts.sortWith(this.listeners, key);
        return true;
    }

    /**
     * Only an unstamped slot can be stale, and only if it is in range or no bounds are set. A
     * missing chunk is stale, and a present one is stale if it is not wholly inside the bounds or,
     * without bounds, if it has content.
     */
    public final boolean isStale(int slot) {
        if (stamps[slot] < 0L) {
            int[] bounds = this.bounds;
            if (bounds != null ? TileMath.hasNonEmptyInRange(slot, tileCount, bounds) : true) {
                TileChunk chunk = tiles[slot];
                if (chunk != null) {
                    int[] currentBounds = this.bounds;
                    if (currentBounds != null) {
                        return !TileMath.allInside(chunk, currentBounds);
                    }
                    if (chunk.content == null) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * True when no slot holds a stamp and no slot is stale; with zero slots it is true at once.
     */
    public final boolean isComplete() {
        long[] stamps = this.stamps;
        for (long stamp : stamps) {
            if (stamp >= 0L) {
                return false;
            }
        }
        IntRange range = ArrayUtils.indices(tiles);
        // Steps through slot indices 0 to tiles.length-1 and stops at the first stale one.
        if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
            Iterator iterator = range.iterator();
            IntProgressionIterator rangeIterator;
            do {
                rangeIterator = (IntProgressionIterator) iterator;
                if (!rangeIterator.hasMore) {
                    return true;
                }
            } while (!isStale(rangeIterator.nextInt()));
            return false;
        }
        return true;
    }
}
