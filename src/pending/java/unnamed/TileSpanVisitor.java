/*
 * Walks the tiles around a grid position and turns each visible tile's column spans into
 * rectangles clipped against a query box, in one of two ways chosen by the mode byte. The position
 * is floor(p1), floor(p2), and the box spans p3 to p5 horizontally and p4 to p6 vertically. Mode 0
 * keeps a shared EdgeCache of per-tile sample runs, refreshed when nearby map cell counts change,
 * and sends rectangles to a SpanRecorder. Other modes read tiles straight from the grid, emit each
 * tile at most once per dirtySet through the rasterizer's cover method, and tag rectangles with tx
 * + ty. Nothing happens when grid is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TileSpanVisitor implements kh0 {
    public final byte mode;
    public final TileGrid grid;
    public final float offsetX;
    public final float offsetY;
    public final Object target;

    public TileSpanVisitor(TileGrid grid, float offsetX, float offsetY, Object target, byte mode) {
        this.mode = mode;
        this.grid = grid;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.target = target;
    }

    public final Object e(Float p1, Float p2, Float p3, Float p4, Object p5, Number p6) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        float offsetY = this.offsetY;
        float offsetX = this.offsetX;
        TileGrid grid = this.grid;
        switch (mode) {
            case 0: {
                SpanCollector sink = (SpanRecorder) target;
                float x1 = ((Float)p1).floatValue();
                float y1 = ((Float)p2).floatValue();
                float x2 = ((Float)p3).floatValue();
                float y2 = ((Float)p4).floatValue();
                float x3 = ((Float)p5).floatValue();
                float y3 = ((Float)p6).floatValue();
                if (grid != null) {
                    int originTx = (int)(float)Math.floor(x1);
                    int originTy = (int)(float)Math.floor(y1);
                    CameraController camera = grid.camera;
                    // cellScale converts grid cell units to output units; every tile position and
                    // size below is multiplied by it.
                    float cellScale = camera.viewScale / grid.zoom;
                    // originX and originY are the camera origin for position 0,0, added to every
                    // scaled sample position.
                    float originX = camera.originXOf(0.0f, 0.0f, offsetX);
                    float originY = camera.originYOf(0.0f, 0.0f, 0.0f, offsetY);
                    WorldMap map = grid.map;
                    int currentLayer = grid.layer;
                    int layerCount = grid.cellBlock;
                    int tileSize = grid.tileSize;

                    // EdgeCache.current is static and shared by every visitor. It is reused only
                    // when it was built for the same map, camera, layer, cellBlock, tileSize and
                    // camera signature, and it is discarded once its cursor reaches 1048576, which
                    // bounds sample growth.
                    EdgeCache tableCell = EdgeCache.current;
                    if (tableCell == null || tableCell.map != map || tableCell.camera != camera || tableCell.layer != currentLayer || tableCell.cellBlock != layerCount || tableCell.tileSize != tileSize || tableCell.camSig != camera.signature || tableCell.cursor >= 1048576) {
                        tableCell = new EdgeCache(map, camera, currentLayer, layerCount, tileSize, camera.signature);
                        EdgeCache.current = tableCell;
                    }

                    EdgeCache c = tableCell;

                    for (wg1 offset : (List<wg1>) TileGrid.offsets) {
                        int dx = ((Number)offset.f).intValue();
                        int dy = ((Number)offset.g).intValue();
                        int tx = originTx + dx;
                        int ty = originTy + dy;
                        // Tiles outside the camera's view width and height are skipped, so linear
                        // stays a valid row-major index.
                        if (tx >= 0 && ty >= 0 && tx < camera.viewWidth() && ty < camera.viewHeight()) {
                            int linear = c.camera.viewWidth() * ty + tx;
                            // h is kept so the slot can be looked up again after the table grows.
                            int h = linear * -1640531527 >>> 8;
                            // open-addressing lookup of the tile's slot
                            int idx = h & c.keys.length - 1;

                            // Linear probing stops at an empty slot (-1) or at the tile's own key;
                            // it ends because the table grows once more than half the slots are
                            // used.
                            while(c.keys[idx] != -1 && c.keys[idx] != linear) {
                                ++idx;
                                idx &= c.keys.length - 1;
                            }

                            // sum of the map's cell counts around the tile (3x3 block of 4x4 cells)
                            WorldMap cacheMap = c.map;
                            GridSize size = cacheMap.size;
                            // Integer division drops partial blocks, so width 10 gives 2 block
                            // columns. The clamping below keeps the 3x3 window inside them, so a
                            // tile in block column 0 sums only columns 0 and 1.
                            int cols = size.width / 4;
                            int rows = size.height / 4;
                            int cellX = c.camera.cellXOf(tx, ty) / 4;
                            int cellY = c.camera.cellYOf(tx, ty) / 4;
                            int lastRow = Math.min(rows - 1, cellY + 1);
                            int currentSig = 0;
                            for (int row = Math.max(0, cellY - 1); row <= lastRow; ++row) {
                                int lastCol = Math.min(cols - 1, cellX + 1);
                                for (int col = Math.max(0, cellX - 1); col <= lastCol; ++col) {
                                    currentSig += cacheMap.cellCounts[row * cols + col];
                                }
                            }

                            // The block sum acts as a change signature: a tile is re-sampled when
                            // it is new to the table or when the cell counts around it changed.
                            if (c.keys[idx] != linear || c.sums[idx] != currentSig) {
                                if (c.keys[idx] != linear) {
                                    // count rises only for keys not seen before, so updating an
                                    // existing tile doesn't push the table toward growth.
                                    ++c.count;
                                }

                                c.keys[idx] = linear;
                                c.sums[idx] = currentSig;
                                // The stamp is taken before markEdge and the distance after it, so
                                // dists records how many triples the cursor moved over during that
                                // call; those triples form this tile's run.
                                c.stamps[idx] = c.cursor;
                                c.edges.markEdge(tx, ty, false);
                                c.dists[idx] = (c.cursor - c.stamps[idx]) / 3;
                                // Growth keeps the load at or below one half by doubling all four
                                // parallel arrays and reinserting every live key.
                                if (c.count * 2 > c.keys.length) {
                                    int[] oldKeys = c.keys;
                                    int[] oldStamps = c.stamps;
                                    int[] oldDists = c.dists;
                                    int[] oldSums = c.sums;
                                    c.keys = new int[c.keys.length * 2];

                                    for(int slot = 0; slot < c.keys.length; ++slot) {
                                        // New int arrays start at 0, which is a valid tile index,
                                        // so keys are filled with -1 to mark the slots empty.
                                        c.keys[slot] = -1;
                                    }

                                    c.stamps = new int[oldKeys.length * 2];
                                    c.dists = new int[oldKeys.length * 2];
                                    c.sums = new int[oldKeys.length * 2];
                                    int oldSlot = 0;

                                    for(int oldLength = oldKeys.length; oldSlot < oldLength; ++oldSlot) {
                                        if (oldKeys[oldSlot] != -1) {
                                            int key = oldKeys[oldSlot];
                                            int mask = c.keys.length - 1;
                                            // Reinsertion uses the same hash as the lookup so
                                            // later probes find each key; stamps, dists and sums
                                            // move with their key.
                                            int newSlot = key * -1640531527 >>> 8 & mask;

                                            while(c.keys[newSlot] != -1) {
                                                ++newSlot;
                                                newSlot &= c.keys.length - 1;
                                            }

                                            c.keys[newSlot] = oldKeys[oldSlot];
                                            c.stamps[newSlot] = oldStamps[oldSlot];
                                            c.dists[newSlot] = oldDists[oldSlot];
                                            c.sums[newSlot] = oldSums[oldSlot];
                                        }
                                    }

                                    // Slots moved during the rehash, so the current tile's slot is
                                    // found again from h; the probe stops only at its key, which
                                    // was just reinserted.
                                    idx = h & c.keys.length - 1;

                                    while(c.keys[idx] != linear) {
                                        ++idx;
                                        idx &= c.keys.length - 1;
                                    }
                                }
                            }

                            int base = c.stamps[idx];
                            float[] samples = c.samples;
                            // each sample is a triple: tile index, x, y
                            SteppedRange range = RangeOps.withStep(RangeOps.until(base, c.dists[idx] * 3 + base), 3);
                            int pos = range.first;
                            int last = range.last;
                            int step = range.step;
                            // The range is checked for emptiness before the loop, which then stops
                            // after handling pos equal to last, so last is inclusive.
                            if (step > 0 && pos <= last || step < 0 && last <= pos) {
                                while (true) {
                                    int tileIdx = (int) samples[pos];
                                    // TileData.values holds six ints per tile; entries 2 and 3 are
                                    // used as width and height and entries 4 and 5 as the offset,
                                    // each divided by the grid's stride to get cell units.
                                    int tileBase = tileIdx * 6;
                                    int[] values = TileData.values;
                                    int stride = grid.stride;
                                    int width = values[tileBase + 2] / stride;
                                    int height = values[tileBase + 3] / stride;
                                    if (width != 0 && height != 0) {
                                        // The sample x plus the tile's offset, scaled and shifted
                                        // by the origin, gives the tile's left edge; y gives its
                                        // top edge the same way.
                                        float tileX = (samples[pos + 1] + values[tileBase + 4] / stride) * cellScale + originX;
                                        float tileY = (samples[pos + 2] + values[tileBase + 5] / stride) * cellScale + originY;
                                        // A tile is drawn only if its box overlaps x2..x3 by
                                        // y2..y3; touching edges count as overlap.
                                        if (!(tileX > x3) && !((float)width * cellScale + tileX < x2) && !(tileY > y3) && !((float)height * cellScale + tileY < y2)) {
                                            // runs holds a start and end row per tile column, and
                                            // a negative start marks an empty column.
                                            int[] runs = grid.spanRuns(tileIdx, width, height);
                                            int rx = 0;
                                            while (rx < width) {
                                                int a = runs[rx * 2];
                                                if (a < 0) {
                                                    rx++;
                                                    continue;
                                                }
                                                int b = runs[rx * 2 + 1];
                                                // merge up to 6 neighbouring columns with similar spans
                                                int rx1;
                                                // Neighbours are compared with the first column of
                                                // the group, not the previous one. For example,
                                                // spans (2,5),(3,6),(4,7) merge only the first two,
                                                // since 4 is two rows from 2. At most 6 columns form
                                                // one rectangle.
                                                for (rx1 = rx + 1; rx1 < width && rx1 - rx < 6; rx1++) {
                                                    int a2 = runs[rx1 * 2];
                                                    if (a2 < 0 || Math.abs(a2 - a) > 1 || Math.abs(runs[rx1 * 2 + 1] - b) > 1) {
                                                        break;
                                                    }
                                                }

                                                // b + 1 makes the end row inclusive, and rx1 is one
                                                // past the last merged column.
                                                sink.addSpan((float)rx * cellScale + tileX, (float)a * cellScale + tileY, (float)rx1 * cellScale + tileX, (float)(b + 1) * cellScale + tileY);
                                                rx = rx1;
                                            }
                                        }
                                    }
                                    if (pos == last) {
                                        break;
                                    }
                                    pos += step;
                                }
                            }
                        }
                    }
                }

                return unit;
            }
            default: {
                PathRasterizer rasterizer = (PathRasterizer)target;
                float x1 = ((Float)p1).floatValue();
                float y1 = ((Float)p2).floatValue();
                float x2 = ((Float)p3).floatValue();
                float y2 = ((Float)p4).floatValue();
                float x3 = ((Float)p5).floatValue();
                float y3 = ((Float)p6).floatValue();
                if (grid != null) {
                    // cb forwards five-argument emits to the rasterizer's cover method.
                    CoverCallback cb = new CoverCallback(5, rasterizer, PathRasterizer.class, "cover", "cover(FFFFI)V", 0);
                    int originTx = (int)(float)Math.floor(x1);
                    int originTy = (int)(float)Math.floor(y1);
                    int stride = grid.stride;
                    CameraController camera = grid.camera;
                    float cellScale = camera.viewScale / grid.zoom;
                    ArrayList offsetList = TileGrid.offsetList;
                    int count = offsetList.size();

                    for (int n = 0; n < count; n++) {
                        wg1 offset = (wg1) offsetList.get(n);
                        int dx = ((Number)offset.f).intValue();
                        int dy = ((Number)offset.g).intValue();
                        int tx = originTx + dx;
                        int ty = originTy + dy;
                        if (tx >= 0 && ty >= 0 && tx < camera.viewWidth() && ty < camera.viewHeight()) {
                            // A negative cell value means there is no tile. Otherwise the high 32
                            // bits hold the tile index and the low 32 bits the layer passed to
                            // originYOf.
                            long data = grid.cellAt(tx, ty);
                            if (data >= 0L) {
                                int idx = (int)(data >> 32);
                                // Neighbour tiles are always considered, while the centre tile
                                // (offset 0,0) is used only when bh.J0 accepts its index with
                                // TileFlags.coverTiles.
                                if (dx != 0 || dy != 0 || bh.J0(TileFlags.coverTiles, idx)) {
                                    int layer = (int)data;
                                    int base = idx * 6;
                                    int width = TileData.values[base + 2] / stride;
                                    int height = TileData.values[base + 3] / stride;
                                    if (width != 0 && height != 0) {
                                        // Unlike mode 0, positions come straight from the camera
                                        // for each tile and layer, without the sample cache.
                                        float tileX = camera.originXOf((float)tx, (float)ty, offsetX) + (float)(TileData.values[base + 4] / stride) * cellScale;
                                        float tileY = camera.originYOf((float)tx, (float)ty, layer, offsetY) + (float)(TileData.values[base + 5] / stride) * cellScale;
                                        if (!(tileX > x3) && !((float)width * cellScale + tileX < x2) && !(tileY > y3) && !((float)height * cellScale + tileY < y2)) {
                                            int slot = camera.viewWidth() * ty + tx;
                                            // A tile is emitted only when add reports its linear
                                            // slot as new, so a tile already in dirtySet is not
                                            // covered twice across calls.
                                            if (rasterizer.dirtySet.add(slot)) {
                                                // diag, the sum of the tile coordinates, is passed
                                                // with every rectangle of this tile.
                                                int diag = tx + ty;
                                                int[] runs = grid.spanRuns(idx, width, height);

                                                int rx = 0;
                                                while (rx < width) {
                                                    int a = runs[rx * 2];
                                                    if (a < 0) {
                                                        rx++;
                                                        continue;
                                                    }
                                                    int b = runs[rx * 2 + 1];
                                                    int rx1 = rx + 1;

                                                    // The merging rule is the same as in mode 0: up to 6
                                                    // columns whose start and end rows stay within one
                                                    // row of the first column.
                                                    while(rx1 < width && rx1 - rx < 6) {
                                                        int a2 = runs[rx1 * 2];
                                                        if (a2 < 0 || Math.abs(a2 - a) > 1 || Math.abs(runs[rx1 * 2 + 1] - b) > 1) {
                                                            break;
                                                        }

                                                        ++rx1;
                                                    }

                                                    cb.emit((float)rx * cellScale + tileX, (float)a * cellScale + tileY, (float)rx1 * cellScale + tileX, (float)(b + 1) * cellScale + tileY, diag);
                                                    rx = rx1;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                return unit;
            }
        }
    }
}
