/*
 * Builds a tile's packed vertex data as a suspendable task: invoke makes a fresh copy of the
 * builder through create and runs invokeSuspend on that copy. Without an existing chunk, the tile
 * is rendered directly from the builder's own coordinates. With one, the area is re-rendered, and
 * each row's ranges are taken from either the new or the old chunk and stitched into one packed
 * array plus an offset table. This happens in two passes: the first counts items to size the
 * array, the second copies them and records offsets.
 */
package unnamed;

final public class TileMeshBuilder extends TaggedNode implements ComposeFunction {
    public final LayoutBinding renderContext;
    public final TileSettings tileSettings;
    public final int tileX;
    public final int tileY;
    public final int tileZoom;
    public final Palette tileStyle;
    public final long version;
    /**
     * Passed unchanged to both render calls; only the merge path also reads the existing chunk.
     */
    public final int[] indices;
    /**
     * Existing chunk to merge with; when null, invokeSuspend renders from scratch instead.
     */
    public final TileChunk tiles;

    public TileMeshBuilder(LayoutBinding renderContext, TileSettings tileSettings, int tileX, int tileY, int tileZoom, Palette tileStyle, long version, int[] indices, TileChunk tiles, Continuation completion) {
        super(2, completion);
        this.renderContext = renderContext;
        this.tileSettings = tileSettings;
        this.tileX = tileX;
        this.tileY = tileY;
        this.tileZoom = tileZoom;
        this.tileStyle = tileStyle;
        this.version = version;
        this.indices = indices;
        this.tiles = tiles;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The scope is handed to create as its value argument, which create ignores, so the copy
        // differs from this instance only in its completion.
        return ((TileMeshBuilder) create((Continuation) continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Copies every field into a new instance bound to the given completion, so each invocation
        // runs on its own object.
        int[] indices = this.indices;
        TileChunk tiles = this.tiles;

        return new TileMeshBuilder(
                this.renderContext,
                this.tileSettings,
                this.tileX,
                this.tileY,
                this.tileZoom,
                this.tileStyle,
                this.version,
                indices,
                tiles,
                completion
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Returns early by throwing if the incoming result is a failure, before any rendering
        // starts.
        ResultUtils.throwIfFailed(result);
        WorldMap world = this.renderContext.world;
        int tileSize = this.tileSettings.tileX;
        // The buffer is built from the shared world and prepared before it is passed to renderTile
        // on either path.
        ScanlineBuffer scan = new ScanlineBuffer(world);

        scan.prepare();
        float scale = BoardUtil.scale;
        Palette palette = this.tileStyle;
        // Throws NullPointerException here when tileStyle is null, before any rendering work.
        palette.getClass();

        int[] indices = this.indices;
        TileChunk tiles = this.tiles;
        if (tiles != null) {
            // Re-renders the existing chunk's area, passing the old chunk in so the result can be
            // merged with it below.
            TileChunk chunk = BoardUtil.renderTile(world, tiles.x, tiles.y, tiles.level, tiles.zoom, palette, scan, tiles.version, indices, tiles, 1280);
            // Merge the re-rendered chunk with the existing one into a packed vertex array plus offset table
            int startRow = chunk.startRow;
            // Encoded item data of the old chunk (ranges) and the new one (ranges1); the second
            // pass copies packed blocks out of these.
            int[] ranges = ChunkEncoder.encode(tiles, null);
            int[] ranges1 = ChunkEncoder.encode(chunk, null);
            int endRow = chunk.endRow;
            int rowCount = endRow - startRow;
            int[] rowBreaks = chunk.rowBreaks;
            int planeCount = 3;
            int[] offsets = new int[chunk.offsets.length];

            // Holds up to three start/end column pairs for one row, filled by splitRanges.
            int[] ranges3 = new int[6];

            int pixCount = 0;
            int pix0 = 0;
            // First pass: count the items of every layer to size the packed array
            for (int layer = 0; layer < planeCount; layer++) {
                for (int j = 0; j < rowCount; j++) {
                    int row = (startRow + j);
                    int rangeCount = BoardUtil.splitRanges(chunk, rowBreaks, tiles, ranges3, j);
                    for (int rangeIndex = 0; rangeIndex < rangeCount; rangeIndex++) {
                        int start = (rangeIndex * 2);

                        int rangeStart = ranges3[start];
                        int rangeEnd = ranges3[start + 1];
                        if (rangeStart <= rangeEnd) {
                            // With three ranges, the middle range comes from the old chunk and the
                            // outer two from the new one; with fewer, every range comes from the
                            // new chunk.
                            TileChunk tt = ((rangeCount == 3) && (rangeIndex == 1)) ? tiles : chunk;
                            int countStart = tt.countAt(layer, row, rangeEnd + 1);
                            // The difference of two countAt values gives the number of items
                            // between columns rangeStart and rangeEnd inclusive.
                            countStart = countStart - tt.countAt(layer, row, ranges3[start]);
                            pixCount += countStart;
                        }
                    }
                    if (layer == 0) {
                        // Updated after every row of layer 0, so once that layer ends pix0 holds
                        // its total item count.
                        pix0 = pixCount;
                    }
                }
            }

            // Layer 0 items take 14 ints each, the other layers 4
            int[] planes = new int[(pixCount - pix0) * 4 + pix0 * 14];
            int pix = 0;
            int vertexCount = 0;
            int offsetIndex = 0;

            // Second pass: copy each range from the chunk it belongs to and record the offsets
            for (int planeLayer = 0; planeLayer < 3; planeLayer++) {
                for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                    int y = startRow + rowIndex;
                    int planeBlockSize = 4;
                    if (planeLayer == 0) {
                        planeBlockSize = 14;
                    }

                    int rangeCount = BoardUtil.splitRanges(chunk, rowBreaks, tiles, ranges3, rowIndex);
                    if (rangeCount == 0) {
                        if (rowBreaks != null) {
                            // An empty row still gets a row-break entry, so the offset table stays
                            // aligned with the rows.
                            offsets[offsetIndex] = vertexCount;
                            offsetIndex += 1;
                        }

                    } else {
                        for (int m = 0; m < rangeCount; m++) {
                            int rangeStart = m * 2;
                            int rangeLeft = ranges3[rangeStart];
                            int rangeRight = ranges3[(rangeStart + 1)];
                            if (rangeLeft <= rangeRight) {
                                TileChunk tt = ((rangeCount == 3) && (m == 1)) ? tiles : chunk;
                                int[] tts = ranges1;
                                if (tt == tiles) {
                                    tts = ranges;
                                }
                                int lhs = tt.countAt(planeLayer, y, rangeLeft);
                                int rhs = tt.countAt(planeLayer, y, rangeRight + 1);
                                if (rangeLeft <= rangeRight) { //this statement is duplicated..
                                    do {
                                        // Writes one offset per column, relative to where this
                                        // range starts in the merged output.
                                        offsets[offsetIndex] = vertexCount + tt.countAt(planeLayer, y, rangeLeft) - lhs;
                                        rangeLeft += 1;
                                        offsetIndex += 1;
                                    } while (rangeLeft <= rangeRight);
                                }

                                int source = lhs;
                                int sourceSize = tt.layerCount();
                                int sourceIndex = source * 14;
                                if (planeLayer != 0) {
                                    // For non-zero layers, the source skips all 14-int blocks
                                    // first; with layerCount 5 and source 7 this gives 70 +
                                    // (7-5)*4 = 78.
                                    sourceIndex = (sourceSize * 14) + (source - sourceSize) * 4;
                                }

                                int size = (rhs - lhs) * planeBlockSize;
                                int end = sourceIndex + size;
                                // Copies the range's whole run of blocks into planes at the
                                // current write position.
                                ArrayUtils.copyRange(tts, planes, pix, sourceIndex, end);
                                pix = pix + size;
                                vertexCount = vertexCount + (rhs - lhs);
                            }
                        }
                        if (rowBreaks != null) {
                            offsets[offsetIndex] = vertexCount;
                            offsetIndex += 1;
                        }
                    }
                }
            }
            // The closing entry records the total vertex count after every layer and row.
            offsets[offsetIndex] = vertexCount;
            ranges = new int[0];
            ranges1 = new int[0];
            int chunkX = tiles.x;
            int chunkY = tiles.y;
            // The merged chunk keeps the old chunk's position, version, level, zoom, attributes
            // and tag, but takes its row span, extent and row breaks from the re-rendered chunk.
            return new TileChunk(
                    chunkX,
                    chunkY,
                    chunk.startRow,
                    chunk.endRow,
                    chunk.extent,
                    ranges,
                    vertexCount,
                    offsets,
                    ranges1,
                    tiles.version,
                    rowBreaks,
                    tiles.level,
                    tiles.zoom,
                    planes,
                    tiles.attributes,
                    tiles.tag
            );
        }
        int flags = 0xD00;
        // Renders without a previous chunk, using this builder's own tile coordinates, zoom and
        // version.
        return BoardUtil.renderTile(world, tileSize, this.tileX, this.tileY, this.tileZoom, palette, scan, this.version, indices, null, flags);
    }
}
