/*
 * Renders one map tile on a coroutine, borrowing its pixel array from a pool kept in
 * tileLayer.requestLog and guarded by that list's lock. It builds a TileRenderer2 context and
 * precomputes corner samples with their summed-area table around the visible cell range. It then
 * collects the cells whose screen footprint may reach the tile. Each collected cell gets its
 * ground pass (roads, canals, runways, foundations and track sprites), followed by two drawCell
 * passes over the same cells. The rendered pixels are trimmed, turned into a bitmap, and the array
 * goes back to the pool.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Coroutine body that renders one 512 × 256 tile and returns a Pair2: the image trimmed of empty
 * top rows (or null when nothing is drawn), and the number of rows trimmed.
 */
public final class TileRenderTask extends BaseCoroutine implements BinaryOperation {
    /**
     * Captured arguments; create copies them into each new instance bound to a continuation.
     */
    public final TileLayer renderer;
    public final Camera grid;
    public final TileKey request;
    public final PixelBuffer palette;
    public final int level;
    public final int scale;
    public final RenderOptions options;

    public TileRenderTask(TileLayer renderer, Camera grid, TileKey request, PixelBuffer palette, int level, int scale, RenderOptions options, Continuation continuation) {
        super(2, continuation);
        this.renderer = renderer;
        this.grid = grid;
        this.request = request;
        this.palette = palette;
        this.level = level;
        this.scale = scale;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope arrives first and the continuation second. A fresh instance is built for each
        // call and only that instance runs its body.
        return ((TileRenderTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new TileRenderTask(this.renderer, this.grid, this.request, this.palette, this.level, this.scale, this.options, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.throwIfFailure(result);
        TileLayer tileLayer = this.renderer;
        Camera camera = this.grid;
        TileKey tileKey = this.request;
        PixelBuffer palette = this.palette;
        int level = this.level;
        int scale = this.scale;
        RenderOptions options = this.options;
        float[] displayScales = TileLayer.zoomScales;
        int[] buffer;
        // Reuse a pooled pixel buffer of the right size (cleared), or allocate a new one.
        synchronized (tileLayer.requestLog) {
            ArrayList bufferPool = tileLayer.requestLog;
            int size = bufferPool.size();
            int index = 0;
            int position = 0;
            // Scans for the first pooled array of 131072 ints (512 × 256). index counts the
            // non-matching entries before the match, so it equals the match's position, or becomes
            // -1 if nothing fits.
            while (true) {
                if (position < size) {
                    Object candidate = bufferPool.get(position);
                    position++;
                    if (((int[]) candidate).length != 131072) {
                        index++;
                        continue;
                    }
                } else {
                    index = -1;
                }
                if (index >= 0) {
                    int[] reused = (int[]) tileLayer.requestLog.remove(index);
                    // The array is cleared because the trimming step treats alpha 0 as empty, and
                    // stale pixels from an earlier tile would otherwise survive.
                    Arrays.fill(reused, 0, reused.length, 0);
                    buffer = reused;
                } else {
                    buffer = new int[131072];
                }
                break;
            }
        }
        TileRenderer2 renderContext = new TileRenderer2((WorldMap) tileLayer.settings, MapGrid.of(camera), tileKey.zoom, palette, 512, 256, level, scale, buffer, options);
        // Tile (2,1) gets origin (-1024, -256), so its top-left world pixel lands at (0,0) in the
        // buffer.
        renderContext.originX = (float) (-tileKey.tileX) * 512.0f;
        renderContext.originY = (float) (-tileKey.tileY) * 256.0f;
        // cellRange is read as {minX, minY, maxX, maxY}. cellBounds gives the allowed span of x -
        // y in entries 0 and 1, and of x + y in entries 2 and 3.
        int[] cellRange = TileLayer.visibleTileRange(camera, tileKey.zoom, tileKey.tileX, tileKey.tileY);
        int[] cellBounds = TileLayer.tileBounds(tileKey.zoom, tileKey.tileX, tileKey.tileY);
        ArrayList<Integer> dynamicCells = new ArrayList<>();
        if (cellRange[0] <= cellRange[2] && cellRange[1] <= cellRange[3]) {
            // The sample window is the cell range padded by 5 cells, clamped to 0 below and to the
            // camera size above, plus one for the extra corner. For x 10..20 on a 100-wide camera,
            // viewX is 5 and cacheWidth is min(100, 26) - 5 + 1 = 22.
            renderContext.viewX = Math.max(0, cellRange[0] - 5);
            renderContext.viewY = Math.max(0, cellRange[1] - 5);
            renderContext.cacheWidth = (Math.min(camera.width(), cellRange[2] + 5 + 1) - renderContext.viewX) + 1;
            renderContext.cacheHeight = (Math.min(camera.height(), cellRange[3] + 5 + 1) - renderContext.viewY) + 1;
            if (renderContext.cacheWidth > 0 && renderContext.cacheHeight > 0) {
                int[] sampleCache = new int[renderContext.cacheWidth * renderContext.cacheHeight];
                for (int row = 0; row < renderContext.cacheHeight; row++) {
                    for (int col = 0; col < renderContext.cacheWidth; col++) {
                        sampleCache[(renderContext.cacheWidth * row) + col] = renderContext.mapData.cornerLevel(camera.wrapX(renderContext.viewX + col, renderContext.viewY + row), camera.wrapY(renderContext.viewX + col, renderContext.viewY + row));
                    }
                }
                // Summed-area table of the samples, with one extra row and column of zeros.
                int stride = renderContext.cacheWidth + 1;
                int[] integralCache = new int[stride * (renderContext.cacheHeight + 1)];
                for (int py = 0; py < renderContext.cacheHeight; py++) {
                    int rowSum = 0;
                    for (int px = 0; px < renderContext.cacheWidth; px++) {
                        rowSum += sampleCache[(renderContext.cacheWidth * py) + px];
                        // Each entry is the row above plus the running row sum. Samples {1,2; 3,4}
                        // give 1,3 then 4,10, and thanks to the zero border any rectangle's sum
                        // takes four lookups with no edge cases.
                        integralCache[((py + 1) * stride) + px + 1] = integralCache[(py * stride) + px + 1] + rowSum;
                    }
                }
                renderContext.sampleCache = sampleCache;
                renderContext.integralCache = integralCache;
            } else {
                // A padded window with no area records zero size, and no caches are assigned.
                renderContext.cacheWidth = 0;
                renderContext.cacheHeight = 0;
            }
        }
        // Both ranges are inclusive; breaking on equality instead of testing x <= max keeps the
        // loops from overflowing when a bound is Integer.MAX_VALUE.
        if (cellRange[1] <= cellRange[3]) {
            int y = cellRange[1];
            while (true) {
                if (cellRange[0] <= cellRange[2]) {
                    int x = cellRange[0];
                    while (true) {
                        // Cells are accepted only when both x - y and x + y fall inside this
                        // tile's bounds.
                        int col = x - y;
                        if (cellBounds[0] <= col && col <= cellBounds[1]) {
                            int row = x + y;
                            if (cellBounds[2] <= row && row <= cellBounds[3]) {
                                float halfTile = renderContext.halfTile;
                                float originX = renderContext.originX;
                                float tileSize = renderContext.tileSize;
                                float screenX = col * tileSize + originX;
                                // The horizontal test allows a margin of three tile widths on both
                                // sides.
                                float margin = tileSize * 3.0F;
                                // Keep only cells whose screen footprint can touch this tile.
                                if (!(margin + screenX < 0.0F) && !(screenX - margin > renderContext.width)) {
                                    float screenY = row * halfTile + renderContext.originY;
                                    // Vertically, the footprint runs from maxHeight quarter-tiles
                                    // (plus the margin) above screenY down to 2·halfTile +
                                    // 3·quarterTile below it, with 2 pixels of slack. The cell is
                                    // kept if that span overlaps 0..height.
                                    int maxHeight = Math.max(Math.max(renderContext.heightAt(x, y), renderContext.heightAt(x + 1, y)), Math.max(renderContext.heightAt(x + 1, y + 1), renderContext.heightAt(x, y + 1)));
                                    float quarterTile = renderContext.quarterTile;
                                    if (3.0F * quarterTile + (halfTile * 2.0F + screenY) + 2.0F >= 0.0F
                                            && screenY - maxHeight * quarterTile - margin - 2.0F <= renderContext.height) {
                                        // Packed as y·width + x; the % and / below recover x and y
                                        // only while 0 ≤ x < camera.width().
                                        dynamicCells.add(Integer.valueOf((camera.width() * y) + x));
                                    }
                                }
                            }
                        }
                        if (x == cellRange[2]) {
                            break;
                        }
                        x++;
                    }
                }
                if (y == cellRange[3]) {
                    break;
                }
                y++;
            }
        }
        // First pass: the ground of every listed cell, in row order by y then x.
        if (!dynamicCells.isEmpty()) {
            Iterator<Integer> flatCells = dynamicCells.iterator();
            while (flatCells.hasNext()) {
                int flat = flatCells.next().intValue();
                int cellX = flat % camera.width();
                int cellY = flat / camera.width();
                float lightLevel = TileRenderer2.ISO_SCALE;
                int h00 = renderContext.heightAt(cellX, cellY);
                int h10 = renderContext.heightAt(cellX + 1, cellY);
                int h11 = renderContext.heightAt(cellX + 1, cellY + 1);
                int h01 = renderContext.heightAt(cellX, cellY + 1);
                int mapX = renderContext.view.toMapX(cellX, cellY);
                int mapY = renderContext.view.toMapY(cellX, cellY);
                int n = renderContext.terrainType(cellX, cellY);
                // Neighbour order is y-1, x+1, y+1, x-1.
                int[] neighborTerrain = new int[]{renderContext.terrainType(cellX, cellY - 1), renderContext.terrainType(cellX + 1, cellY), renderContext.terrainType(cellX, cellY + 1), renderContext.terrainType(cellX - 1, cellY)};
                byte cell = (byte) TerrainRules.roadCell(renderContext.mapData, renderContext.mapData.cellIndex(mapX, mapY));
                int cellIndex = renderContext.mapData.cellIndex(mapX, mapY);
                int baseMask = cell & 16;
                // A road cell on an empty square whose unsigned iceCover byte is below 35 becomes
                // -1. The next step turns that into 0, and the direction loop below also skips it
                // because the square is empty.
                if (cell != 0 && renderContext.mapData.isEmptySquare(mapX, mapY) && (renderContext.tileSet.iceCover[cellIndex] & 0xff) < 35) {
                    baseMask = -1;
                }
                if (baseMask < 0) {
                    baseMask = 0;
                } else if (cell != 0) {
                    if (renderContext.isBlocked(cellIndex)) {
                        baseMask |= 32;
                    }
                    if (renderContext.mapData.nearestTown[cellIndex] >= 0) {
                        baseMask |= 4096;
                    }
                    byte stateBits = (byte) TerrainRules.roadState(renderContext.mapData, cellIndex);
                    // Low two state bits: 1 adds 64, 3 adds 128, and 0 or 2 add nothing.
                    switch (stateBits & 3) {
                        case 1:
                            baseMask |= 64;
                            break;
                        case 3:
                            baseMask |= 128;
                            break;
                    }
                    if ((stateBits & 16) != 0) {
                        baseMask |= 256;
                    }
                    int trapKind = (stateBits >> 2) & 3;
                    if (trapKind != 0) {
                        // For roadAxis 1, trapKind 1 gives raw 1 and any other kind gives 0; for
                        // other axes the results are 3 and 2. The remapped index is stored from
                        // bit 10 upward beside flag 512.
                        int raw = TerrainRules.roadAxis(renderContext.mapData, cellIndex) == 1 ? trapKind == 1 ? 1 : 0 : trapKind == 1 ? 3 : 2;
                        int oriented = renderContext.remapIndex(raw);
                        baseMask = baseMask | 512 | (oriented << 10);
                    }
                }
                if (baseMask != 0 || (cell != 0 && !renderContext.mapData.isEmptySquare(mapX, mapY))) {
                    for (int direction = 0; direction < 4; direction++) {
                        // Each of the cell's four low direction bits is moved to the bit chosen by
                        // remapIndex.
                        if ((cell & (1 << direction)) != 0) {
                            baseMask |= 1 << renderContext.remapIndex(direction);
                        }
                    }
                }
                if (renderContext.mapData.canalTiles.containsKey(cellIndex)) {
                    int blockedMask = 0;
                    for (int direction = 0; direction < 4; direction++) {
                        // Direction 0 steps to x-1, 1 to x+1, 2 to y-1 and 3 to y+1.
                        int nX = mapX + (direction == 0 ? -1 : direction == 1 ? 1 : 0);
                        int nY = mapY + (direction == 2 ? -1 : direction == 3 ? 1 : 0);
                        int ni = renderContext.mapData.isInCellBounds(nX, nY) ? renderContext.mapData.cellIndex(nX, nY) : -1;
                        // A side counts as blocked when its neighbour lies outside the map or is
                        // none of canal, lock or empty square. The remapped index is then mapped
                        // 1→bit 1, 2→bit 0, 3→bit 2 and anything else →bit 3.
                        if (ni < 0 || !(renderContext.mapData.canalTiles.containsKey(ni) || TerrainRules.lockAxis(renderContext.mapData, ni) != null || renderContext.mapData.isEmptySquare(nX, nY))) {
                            int oriented = renderContext.remapIndex(direction);
                            blockedMask |= 1 << (oriented == 1 ? 1 : oriented == 2 ? 0 : oriented == 3 ? 2 : 3);
                        }
                    }
                    // Canal cells use fixed terrain 7 with no neighbour terrain, and blockedMask
                    // takes the place of the road mask.
                    TileRenderer2.drawTile(renderContext, cellX, cellY, h00, h10, h11, h01, 7, new int[]{-1, -1, -1, -1}, 0, blockedMask, 0, 6400);
                    renderContext.drawEdges(cellX, cellY, h10, h11, h01);
                } else {
                    int pathFlags;
                    Integer tunnelKey = (Integer) renderContext.mapData.airportAt.get(cellIndex);
                    if (tunnelKey != null) {
                        // If the airport index has no record, pathFlags stays 0.
                        Runway holeRecord = (Runway) Lists.getOrNull(tunnelKey.intValue(), renderContext.mapData.airports);
                        Integer bits;
                        if (holeRecord != null) {
                            int axis = holeRecord.orientation;
                            int startY = holeRecord.tileY;
                            int startX = holeRecord.tileX;
                            int endBit = 1;
                            // Offsets from the record's start tile: with axis 1, along follows x
                            // and across follows y; otherwise they swap.
                            int along = axis == 1 ? mapX - startX : mapY - startY;
                            int across = axis == 1 ? mapY - startY : mapX - startX;
                            int[] lengths = AirportSpecs.lengths;
                            int kind = holeRecord.kind;
                            int length = lengths[kind];
                            int packed;
                            // Packs the piece shape, a flip flag and the open end bits.
                            pack:
                            {
                                int shape;
                                // Kind 0 gives shape 2 and kind 2 gives shape 5. Kind 1 packs to 0
                                // with no further work. Kind 3 gives 1 on the centre line and 4
                                // elsewhere. Other kinds give 1, 3 or 4 for across 0, 1 or more.
                                if (kind == 0) {
                                    shape = 2;
                                } else if (kind == 1) {
                                    packed = 0;
                                    break pack;
                                } else if (kind == 2) {
                                    shape = 5;
                                } else if (kind == 3) {
                                    shape = across != 0 ? 4 : 1;
                                } else {
                                    shape = across == 0 ? 1 : across != 1 ? 4 : 3;
                                }
                                int flipped = renderContext.remapIndex(axis == 1 ? 1 : 3) <= 1 ? 1 : 0;
                                int ends;
                                // Only shape 1 gets end bits: the remapped side at along 0 and the
                                // opposite side (side ^ 1) at along length-1. A piece of length 1
                                // therefore gets both.
                                if (shape == 1) {
                                    int side = axis == 1 ? 0 : 2;
                                    if (along == 0) {
                                        int oriented = renderContext.remapIndex(side);
                                        if (oriented != 1) {
                                            endBit = oriented != 2 ? oriented != 3 ? 3 : 2 : 0;
                                        }
                                        ends = 1 << endBit;
                                    } else {
                                        ends = 0;
                                    }
                                    if (along == length - 1) {
                                        int oriented = renderContext.remapIndex(side ^ 1);
                                        ends |= 1 << (oriented != 1 ? oriented != 2 ? oriented != 3 ? 3 : 2 : 0 : 1);
                                    }
                                } else {
                                    ends = 0;
                                }
                                // Shape 1, flipped, with ends 0b11, packs to 0x300 | 16 | 1 =
                                // 0x311.
                                packed = ends << 8 | ((flipped != 0 ? 16 : 0) | shape);
                            }
                            bits = packed;
                        } else {
                            bits = null;
                        }
                        pathFlags = bits != null ? bits.intValue() : 0;
                    } else {
                        pathFlags = 0;
                    }
                    // When a ramp decoration applies, the base tile is drawn without its mask. The
                    // mask is drawn afterwards on a second tile at the track corner heights, above
                    // the foundation sprite.
                    boolean hasRampDeco = baseMask != 0 && renderContext.mapData.cellFlag(mapX, mapY) == 0 && TerrainRules.needsFoundation(mapX, mapY, renderContext.mapData.cellFlag(mapX, mapY), renderContext.mapData);
                    TileRenderer2.drawTile(renderContext, cellX, cellY, h00, h10, h11, h01, n, neighborTerrain, hasRampDeco ? 0 : baseMask, 0, pathFlags, 1024);
                    renderContext.drawEdges(cellX, cellY, h10, h11, h01);
                    if (hasRampDeco) {
                        int c00 = TerrainRules.trackCorner(renderContext.mapData, mapX, mapY, 0, renderContext.neighborState(mapX, mapY, cellX, cellY));
                        int c10 = TerrainRules.trackCorner(renderContext.mapData, mapX, mapY, 0, renderContext.neighborState(mapX, mapY, cellX + 1, cellY));
                        int c11 = TerrainRules.trackCorner(renderContext.mapData, mapX, mapY, 0, renderContext.neighborState(mapX, mapY, cellX + 1, cellY + 1));
                        int c01 = TerrainRules.trackCorner(renderContext.mapData, mapX, mapY, 0, renderContext.neighborState(mapX, mapY, cellX, cellY + 1));
                        int hMin = Math.min(Math.min(h00, h10), Math.min(h11, h01));
                        // Corner heights are taken relative to hMin, and cornerSprites is read in
                        // groups of 16 per tile mask.
                        int tileMask = DefenseRules.packFlags(h00 - hMin, h10 - hMin, h11 - hMin, h01 - hMin);
                        int cornerMask = DefenseRules.packFlags(c00 - hMin, c10 - hMin, c11 - hMin, c01 - hMin);
                        renderContext.drawSpriteAt(false, SpriteTables.cornerSprites[(tileMask * 16) + cornerMask], cellX, cellY, hMin);
                        TileRenderer2.drawTile(renderContext, cellX, cellY, c00, c10, c11, c01, n, new int[]{-1, -1, -1, -1}, baseMask, 0, 0, 7168);
                    } else {
                        int idx = renderContext.mapData.cellIndex(mapX, mapY);
                        int flagIndex = renderContext.mapData.cellFlag(mapX, mapY);
                        int hMin = Math.min(Math.min(h00, h10), Math.min(h11, h01));
                        // Town or industry cells that slope get a foundation sprite with corner
                        // mask 15 and a flat tile at the highest corner; flat cells draw nothing
                        // more.
                        if (renderContext.mapData.townInfluence[idx] != 0 || renderContext.mapData.industryZone[idx] != 0) {
                            int hMaxForRamp = Math.max(Math.max(h00, h10), Math.max(h11, h01));
                            if (hMaxForRamp != hMin) {
                                int tileMask = DefenseRules.packFlags(h00 - hMin, h10 - hMin, h11 - hMin, h01 - hMin);
                                renderContext.drawSpriteAt(false, SpriteTables.cornerSprites[(tileMask * 16) + 15], cellX, cellY, hMin);
                                TileRenderer2.drawTile(renderContext, cellX, cellY, hMaxForRamp, hMaxForRamp, hMaxForRamp, hMaxForRamp, n, new int[]{-1, -1, -1, -1}, 0, 0, 0, 7936);
                            }
                        } else if (flagIndex != 0) {
                            if ((Integer) renderContext.mapData.depotIndex.get(idx) != null) {
                                // flagIndex 1, 2, 4, 8 and 16 map to 0–4 and any other value to 5.
                                // Depots use the first sprite of each 16-entry group.
                                int feature = renderContext.orientedIndex(flagIndex == 1 ? 0 : flagIndex == 2 ? 1 : flagIndex == 4 ? 2 : flagIndex == 8 ? 3 : flagIndex == 16 ? 4 : 5);
                                renderContext.drawSpriteAt(false, SpriteTables.edgeSprites[feature * 16], cellX, cellY, hMin);
                                renderContext.drawSpriteAt(false, SpriteTables.endSprites[renderContext.orientedIndex(flagIndex == 1 ? 0 : flagIndex == 2 ? 1 : flagIndex == 4 ? 2 : flagIndex == 8 ? 3 : flagIndex == 16 ? 4 : 5) * 16], cellX, cellY, hMin);
                            } else {
                                int c00 = TerrainRules.trackCorner(renderContext.mapData, mapX, mapY, flagIndex, renderContext.neighborState(mapX, mapY, cellX, cellY));
                                int c10 = TerrainRules.trackCorner(renderContext.mapData, mapX, mapY, flagIndex, renderContext.neighborState(mapX, mapY, cellX + 1, cellY));
                                int c11 = TerrainRules.trackCorner(renderContext.mapData, mapX, mapY, flagIndex, renderContext.neighborState(mapX, mapY, cellX + 1, cellY + 1));
                                int c01 = TerrainRules.trackCorner(renderContext.mapData, mapX, mapY, flagIndex, renderContext.neighborState(mapX, mapY, cellX, cellY + 1));
                                // Track sprites sit on fMin, the lowest of the track corner
                                // heights.
                                int fMin = Math.min(Math.min(c00, c10), Math.min(c11, c01));
                                int flagMask = DefenseRules.packFlags(c00 - fMin, c10 - fMin, c11 - fMin, c01 - fMin);
                                if (TerrainRules.needsFoundation(mapX, mapY, renderContext.mapData.cellFlag(mapX, mapY), renderContext.mapData)) {
                                    int tileMask = DefenseRules.packFlags(h00 - hMin, h10 - hMin, h11 - hMin, h01 - hMin);
                                    int cornerMask = DefenseRules.packFlags(c00 - hMin, c10 - hMin, c11 - hMin, c01 - hMin);
                                    renderContext.drawSpriteAt(false, SpriteTables.cornerSprites[(tileMask * 16) + cornerMask], cellX, cellY, hMin);
                                    TileRenderer2.drawTile(renderContext, cellX, cellY, c00, c10, c11, c01, n, new int[]{-1, -1, -1, -1}, 0, 0, 0, 7936);
                                }
                                if (!TerrainRules.isUnderground(renderContext.mapData, idx)) {
                                    int[] flagBits = DefenseRules.flagBits;
                                    int renderMask = 0;
                                    // Each of the six flag bits present draws an edge sprite and
                                    // marks its oriented index in renderMask. Two or more marks
                                    // pick a junction sprite; otherwise an end sprite is drawn.
                                    for (int i = 0; i < 6; i++) {
                                        if ((flagIndex & flagBits[i]) != 0) {
                                            renderContext.drawSpriteAt(false, SpriteTables.edgeSprites[(renderContext.orientedIndex(i) * 16) + flagMask], cellX, cellY, fMin);
                                            renderMask |= 1 << renderContext.orientedIndex(i);
                                        }
                                    }
                                    if (Integer.bitCount(renderMask) >= 2) {
                                        renderContext.drawSpriteAt(false, SpriteTables.junctionSprites[renderMask], cellX, cellY, fMin);
                                    } else {
                                        int dirOnly = Integer.numberOfTrailingZeros(renderMask);
                                        renderContext.drawSpriteAt(false, SpriteTables.endSprites[(dirOnly * 16) + flagMask], cellX, cellY, fMin);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Two full passes over the same cells: every cell finishes the true pass before any
            // cell starts the false pass, so later output covers earlier output.
            Iterator<Integer> it = dynamicCells.iterator();
            while (it.hasNext()) {
                int x = it.next().intValue();
                renderContext.drawCell(x % camera.width(), x / camera.width(), true);
            }
            Iterator<Integer> it2 = dynamicCells.iterator();
            while (it2.hasNext()) {
                int x2 = it2.next().intValue();
                renderContext.drawCell(x2 % camera.width(), x2 / camera.width(), false);
            }
        }
        int[] rendered = renderContext.pixels;
        int firstNonEmpty;
        int nextRow;
        // Find the first pixel row that holds any non-transparent pixel.
        rows:
        for (firstNonEmpty = 0; firstNonEmpty < 256; firstNonEmpty = nextRow) {
            nextRow = firstNonEmpty + 1;
            IntProgression rowRange = IntRangeFactory.range(firstNonEmpty * 512, nextRow * 512);
            if (!(rowRange instanceof Collection) || !((Collection) rowRange).isEmpty()) {
                Iterator it3 = rowRange.iterator();
                while (true) {
                    IntProgressionIterator pixelIndices = (IntProgressionIterator) it3;
                    if (!pixelIndices.hasNext) {
                        break;
                    }
                    if (rendered[pixelIndices.nextInt()] >>> 24 != 0) {
                        break rows;
                    }
                }
            }
        }

        Paint2 paint2;
        if (firstNonEmpty == 256) {
            paint2 = null;
        } else {
            // The bitmap is read from offset firstNonEmpty·512 with stride 512. A null from the
            // hardware copy means it failed, so the software bitmap is kept; otherwise the
            // software bitmap is recycled.
            Bitmap bitmap = Bitmap.createBitmap(rendered, firstNonEmpty * 512, 512, 512, 256 - firstNonEmpty, Bitmap.Config.ARGB_8888);
            Bitmap hardwareBitmap = bitmap.copy(Bitmap.Config.HARDWARE, false);
            if (hardwareBitmap == null) {
                paint2 = new Paint2(bitmap);
            } else {
                bitmap.recycle();
                paint2 = new Paint2(hardwareBitmap);
            }
        }

        synchronized (tileLayer.requestLog) {
            // createBitmap has already copied the pixels, so the array can be pooled again, but
            // only while the pool holds fewer than TileLayer.primaryLevel arrays.
            if (tileLayer.requestLog.size() < TileLayer.primaryLevel) {
                tileLayer.requestLog.add(buffer);
            }
        }

        // The second value lets the caller put the trimmed image back at its original row offset.
        return new Pair2(paint2, Integer.valueOf(firstNonEmpty));
    }
}
