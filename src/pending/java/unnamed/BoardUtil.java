/*
 * Renders one horizontal chunk of up to 16 camera rows into a vertex buffer and packs the result
 * into a TileChunk, and also derives cache keys from heat counts. renderTile first trims the work
 * to the cells a cached chunk does not already cover. It then samples corner values into a padded
 * region with a summed-area table and walks every row range in three passes. For each cell it
 * records where that cell's vertices begin, in a layout that buildOffsets can predict in advance.
 * splitRanges divides one row's columns against another chunk's range. computeBlockSum widens a
 * block range by the shared static margin and sums heat counts into a single long key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class BoardUtil {
    /**
     * Copy of LevelIndex.scales[1], fixed once when the class is initialized.
     */
    public static final float scale;
    /**
     * Works out to 5; computeBlockSum reads it to widen its block range on both sides before
     * converting to 4-cell blocks.
     */
    public static final int margin;

    static {
        float[] levelScales = LevelIndex.scales;
        // Takes the second entry of the level scale table; renderTile reads the same entry
        // directly for its pixel scale.
        scale = LevelIndex.scales[1];
        // The larger of the two literals, so the margin is 5.
        margin = Math.max(3, 5);
    }

    // Splits one row's column range around the other chunk's range; returns how many lo/hi pairs were written.
    public static final int splitRanges(TileChunk left, int[] leftRanges, TileChunk right, int[] out, int row) {
        // Converts the row index, relative to the left chunk's first row, into an absolute row so
        // the right chunk's ranges can be indexed relative to its own first row. When right.ranges
        // is non-null, absRow must lie inside the right chunk's rows, or the array read goes out
        // of bounds.
        int absRow = left.startRow + row;
        int lo;
        // A null range table means the row spans every column, 0 to colCount - 1; the same default
        // applies to the right chunk below.
        if (leftRanges != null) {
            lo = leftRanges[row * 2];
        } else {
            lo = 0;
        }
        int hi;
        if (leftRanges != null) {
            hi = leftRanges[row * 2 + 1];
        } else {
            hi = left.colCount - 1;
        }
        // An empty row writes nothing into out and yields zero pairs.
        if (lo > hi) {
            return 0;
        }
        int[] rightOffsets = right.ranges;
        int rightStart = right.startRow;
        // Intersects [lo, hi] with the right chunk's range on the same absolute row; a null right
        // table counts as the full width.
        int overlapLo = Math.max(lo, rightOffsets == null ? 0 : rightOffsets[(absRow - rightStart) * 2]);
        int overlapHi = Math.min(hi, rightOffsets == null ? right.colCount - 1 : rightOffsets[(absRow - rightStart) * 2 + 1]);
        // No overlap, for example left 2..3 against right 5..8, gives overlapLo 5 > overlapHi 3,
        // so the whole row is returned as one pair.
        if (overlapLo > overlapHi) {
            out[0] = lo;
            out[1] = hi;
            return 1;
        }
        // Writes three pairs: before, inside and after the overlap. Left 2..9 against right 4..6
        // gives [2,3],[4,6],[7,9]. Outer pairs can be empty: left 4..9 against right 0..6 gives
        // [4,3],[4,6],[7,9], so callers must skip pairs with lo > hi. out needs room for six ints.
        out[0] = lo;
        out[1] = overlapLo - 1;
        out[2] = overlapLo;
        out[3] = overlapHi;
        out[4] = overlapHi + 1;
        out[5] = hi;
        return 3;
    }

    // Start offsets for every pass and row; an empty range still takes one slot, a filled one its cells plus one.
    public static final int[] buildOffsets(int[] spans, int count) {
        // Fails fast with a NullPointerException when spans is null, before any arithmetic.
        spans.getClass();
        // One block of count entries for each of the three render passes in renderTile, in
        // pass-major order.
        int tripleCount = count * 3;
        // The extra final slot holds the grand total, which renderTile uses to size its output
        // array.
        int[] offsets = new int[tripleCount + 1];
        int running = 0;
        for (int band = 0; band < 3; band++) {
            for (int col = 0; col < count; col++) {
                offsets[band * count + col] = running;
                int pairIdx = col * 2;
                int lo = spans[pairIdx];
                int width = 1;
                int hi = spans[pairIdx + 1];
                // This matches renderTile's layout: an empty row there writes a single slot, while
                // a filled row writes one slot per cell plus a trailing slot. For count 2 and
                // spans [0,3, 5,4], the widths are 5 and 1, giving offsets 0,5,6,11,12,17 and a
                // total of 18.
                if (lo <= hi) {
                    width = hi - lo + 2;
                }
                running += width;
            }
        }
        offsets[tripleCount] = running;
        return offsets;
    }

    /**
     * Builds the geometry for chunk chunkRow, seen from the camera rotation given by year. With
     * ranges, each row's lo/hi column pair limits the work; without ranges, whole rows are used.
     * Cells the cached chunk covers still get an offset slot but emit no vertices. The result is a
     * TileChunk holding the encoded form of the raw chunk. Returns null if a direction bit outside
     * the six known pieces is met while drawing caps.
     */
    public static final TileChunk renderTile(WorldMap world, int year, int chunkRow, int style, int scale, Palette palette, ScanlineBuffer scanlines, long seed, int[] ranges, TileChunk cachedChunk, int options) {
        TileChunk activeMaskChunk;
        // Option bit 0x800 discards the cached chunk, so every cell in range is treated as
        // uncovered and redrawn.
        if ((options & 0x800) != 0) {
            activeMaskChunk = null;
        } else {
            activeMaskChunk = cachedChunk;
        }
        // Throws NullPointerException at once if palette is null, before any allocation.
        palette.getClass();
        GridSize size;
        // The camera is sized from the world grid, and its rotation must be set before columnCount
        // and rowCount are read, since those depend on the view.
        CameraController camera = new CameraController((size = world.config).width, size.height);
        camera.setRotation(year);
        int cols = camera.columnCount();
        // The chunk is rows chunkRow*16 up to 16 rows further, clipped to the camera's row count.
        // For example, with 40 rows and chunkRow 2 this gives rows 32..39, which is 8 rows.
        int rowBase = chunkRow * 16;
        int rowEnd = Math.min(camera.rowCount(), rowBase + 16);
        TileRenderer tiles = new TileRenderer(world, camera, 1, style, palette, scale, scanlines);
        float pixelScale = LevelIndex.scales[1];
        GridSize mapSize = world.config;
        // The origin grows with the map's width plus height and is scaled by the level pixel
        // scale; the renderer and the vertex buffer share the same origin.
        int originX = (int) ((mapSize.width + mapSize.height + 8) * pixelScale);
        int originY = (int) (88.0F * pixelScale);
        tiles.originX = originX;
        tiles.originY = originY;
        // Vertices from every emit call land in this buffer through vertexSink, and its running
        // size is what each offset slot records.
        VertexBuffer vertices = new VertexBuffer(originX, originY);
        tiles.vertexSink = vertices;
        int rowCount = rowEnd - rowBase;
        int[] offsets;
        // Only a non-null ranges table needs the variable-width layout; otherwise every row takes
        // cols slots per pass.
        if (ranges != null) {
            offsets = buildOffsets(ranges, rowCount);
        } else {
            offsets = null;
        }
        // The +1 leaves room for the end marker written after the passes. Without ranges, 8 rows
        // and 10 columns give 8*3*10 + 1 = 241 ints.
        int[] out = new int[(offsets != null ? offsets[rowCount * 3] : rowCount * 3 * cols) + 1];
        // Starting with firstEdge at cols and lastEdge at -1 means that if every cell is covered,
        // firstEdge stays above lastEdge and the sampling region is skipped.
        int firstEdge = cols;
        int row = rowBase;
        int lastEdge = -1;
        // Find the outermost columns that the cached chunk does not already cover.
        while (true) {
            int lo = 0;
            if (row >= rowEnd) {
                break;
            }
            if (ranges != null) {
                lo = ranges[(row - rowBase) * 2];
            }
            int hi = ranges != null ? ranges[(row - rowBase) * 2 + 1] : cols - 1;
            scanLo:
            {
                if (lo <= hi) {
                    int x;
                    // Walks right from lo while the cached chunk covers the cell. Reaching hi
                    // means the whole row is covered and it adds nothing; with no mask chunk the
                    // loop body never runs and x stays lo.
                    for (x = lo; activeMaskChunk != null && activeMaskChunk.covers(row, x, x); x++) {
                        if (x == hi) {
                            break scanLo;
                        }
                    }
                    firstEdge = Math.min(firstEdge, x);
                }
            }
            scanHi:
            {
                if (lo <= hi) {
                    // Mirror walk leftwards from hi, stopping at the first uncovered column.
                    for (; activeMaskChunk != null && activeMaskChunk.covers(row, hi, hi); hi--) {
                        if (hi == lo) {
                            break scanHi;
                        }
                    }
                    lastEdge = Math.max(lastEdge, hi);
                }
            }
            row++;
        }
        // The sample region pads the uncovered span by 5 cells on each side, clipped to the grid,
        // and keeps one extra column and row for corner samples. With firstEdge 10, lastEdge 20
        // and 100 columns, offsetX is 5 and the width is min(100, 26) - 5 + 1 = 22.
        if (rowCount > 0 && firstEdge <= lastEdge) {
            tiles.offsetX = Math.max(0, firstEdge - 5);
            // Vertical padding starts from the chunk's first row, not from any particular
            // uncovered cell.
            tiles.offsetY = Math.max(0, rowBase - 5);
            tiles.regionWidth = Math.min(camera.columnCount(), lastEdge + 6) - tiles.offsetX + 1;
            int sampleH = Math.min(camera.rowCount(), rowEnd + 5) - tiles.offsetY + 1;
            tiles.regionHeight = sampleH;
            int regionW = tiles.regionWidth;
            // A degenerate region leaves width and height at zero, and the per-cell caches below
            // are not allocated.
            if (regionW > 0 && sampleH > 0) {
                int[] cornerHeights = new int[regionW * sampleH];
                int sy = 0;
                int regionW1;
                while (true) {
                    regionW1 = tiles.regionWidth;
                    if (sy >= sampleH) {
                        break;
                    }
                    for (int sx = 0; sx < regionW1; sx++) {
                        // Each grid point in the region is mapped through the camera to world
                        // corner coordinates and sampled, stored row-major with stride
                        // regionWidth.
                        cornerHeights[tiles.regionWidth * sy + sx] = world.getCellValue(camera.cornerX(tiles.offsetX + sx, tiles.offsetY + sy), camera.cornerY(tiles.offsetX + sx, tiles.offsetY + sy));
                    }
                    sy++;
                }
                // The table has a leading zero row and column, so its stride is one more than the
                // region width.
                int stride = regionW1 + 1;
                int regionH = tiles.regionHeight;
                // Summed-area table over the sampled values.
                int[] prefixSums = new int[(regionH + 1) * stride];
                // Entry (y+1, x+1) holds the sum of all samples in rows 0..y and columns 0..x,
                // built as the entry above plus this row's running sum. For samples [1,2;3,4] the
                // table rows are 0,1,3 and 0,4,10.
                for (int sy2 = 0; sy2 < regionH; sy2++) {
                    int r2 = tiles.regionWidth;
                    int rowSum = 0;
                    for (int sx = 0; sx < r2; sx++) {
                        rowSum += cornerHeights[tiles.regionWidth * sy2 + sx];
                        prefixSums[(sy2 + 1) * stride + sx + 1] = prefixSums[sy2 * stride + sx + 1] + rowSum;
                    }
                }
                // Hands the samples and their sums to the renderer so the later height and type
                // lookups run against this chunk's region.
                tiles.cornerHeights = cornerHeights;
                tiles.prefixSums = prefixSums;
                int cellCount = tiles.regionWidth * tiles.regionHeight;
                int[] typeInit = new int[cellCount];
                // A fresh array for every call, so type values from an earlier chunk never carry
                // over.
                for (int k = 0; k < cellCount; k++) {
                    typeInit[k] = Integer.MIN_VALUE;
                }
                tiles.typeCache = typeInit;
                int auxCount = tiles.regionWidth * tiles.regionHeight;
                int[] auxInit = new int[auxCount];
                for (int k = 0; k < auxCount; k++) {
                    auxInit[k] = Integer.MIN_VALUE;
                }
                int sampleCount = tiles.regionWidth * tiles.regionHeight;
                // The float cache is region-sized and starts with every entry NaN.
                float[] samples = new float[sampleCount];
                for (int k = 0; k < sampleCount; k++) {
                    samples[k] = Float.NaN;
                }
                tiles.sampleCache = samples;
            } else {
                tiles.regionWidth = 0;
                tiles.regionHeight = 0;
            }
        }
        // Walks out in step with the layout buildOffsets computes, one slot per cell plus the
        // per-row extras when ranges is given.
        int outPos = 0;
        // Pass 0 builds the tile geometry; passes 1 and 2 go through drawCell.
        for (int pass = 0; pass < 3; pass++) {
            // Here col runs over the chunk's rows, and start runs over the columns of that row's
            // range.
            for (int col = rowBase; col < rowEnd; col++) {
                int start;
                if (ranges != null) {
                    start = ranges[(col - rowBase) * 2];
                } else {
                    start = 0;
                }
                int end;
                if (ranges != null) {
                    end = ranges[(col - rowBase) * 2 + 1];
                } else {
                    end = cols - 1;
                }
                // An empty row under a ranges table still writes one slot, matching the width of 1
                // that buildOffsets gives it.
                if (ranges != null && start > end) {
                    out[outPos] = vertices.size;
                    outPos++;
                } else {
                    if (start <= end) {
                        while (true) {
                            int next = outPos + 1;
                            // The slot records where this cell's vertices begin, so a cell's
                            // vertices run from out[i] to out[i+1]; a covered cell gets an empty
                            // span.
                            out[outPos] = vertices.size;
                            // Cells already present in the cached chunk are skipped, but they keep
                            // their slot so indices stay aligned with offsets.
                            if (activeMaskChunk == null || !activeMaskChunk.covers(col, start, start)) {
                                // Pass 1 calls drawCell with true and pass 2 with false; only pass
                                // 0 builds the terrain and overlay geometry below.
                                if (pass != 0) {
                                    if (pass != 1) {
                                        tiles.drawCell(start, col, false);
                                    } else {
                                        tiles.drawCell(start, col, true);
                                    }
                                } else {
                                    int[] dirMasks = DirectionTables.pieceBits;
                                    float shapeScale = TileRenderer.shapeScale;
                                    // Heights at the four cell corners: (x,row), (x+1,row),
                                    // (x+1,row+1) and (x,row+1). The last three are named h10, h11
                                    // and h01.
                                    int h00 = tiles.heightAt(start, col);
                                    int nextX = start + 1;
                                    int h10 = tiles.heightAt(nextX, col);
                                    int nextY = col + 1;
                                    int h11 = tiles.heightAt(nextX, nextY);
                                    int h01 = tiles.heightAt(start, nextY);
                                    int u = camera.cellX(start, col);
                                    int v = camera.cellY(start, col);
                                    int tileType = tiles.cachedTileType(start, col);
                                    // The neighbour types go, in order, to the previous row, next
                                    // column, next row and previous column. The array is the
                                    // renderer's shared temp buffer, so it is overwritten for each
                                    // cell.
                                    int typeUp = tiles.cachedTileType(start, col - 1);
                                    int[] neighbourTypes = tiles.tempBuffer;
                                    neighbourTypes[0] = typeUp;
                                    neighbourTypes[1] = tiles.cachedTileType(nextX, col);
                                    neighbourTypes[2] = tiles.cachedTileType(start, nextY);
                                    neighbourTypes[3] = tiles.cachedTileType(start - 1, col);
                                    byte[] types = world.unitTypes;
                                    HashMap blockers = world.blockers;
                                    boolean[] markedB = world.markedB;
                                    boolean[] markedA = world.markedA;
                                    HashSet reserved = world.reservedCells;
                                    // The unit type byte of the world cell under this tile drives
                                    // the flag bits assembled below.
                                    byte flags = types[world.toCellIndex(u, v)];
                                    int cellIdx = world.toCellIndex(u, v);
                                    // Starts from bit 0x10 of the type byte. An occupied empty
                                    // block whose palette shade is below 35 gets -1, which clears
                                    // all bits next.
                                    int bits = flags & 0x10;
                                    if (flags != 0 && world.isEmptyBlock(u, v) && (tiles.palette.shades[cellIdx] & 0xff) < 35) {
                                        bits = -1;
                                    }
                                    if (bits < 0) {
                                        bits = 0;
                                    } else if (flags != 0) {
                                        if (tiles.hasSpecialRoof(cellIdx)) {
                                            bits |= 0x20;
                                        }
                                        if (world.zoneMap[cellIdx] >= 0) {
                                            bits |= 0x1000;
                                        }
                                        byte owner = world.unitOwners[cellIdx];
                                        int ownerKind = owner & 3;
                                        if (ownerKind != 1) {
                                            if (ownerKind == 3) {
                                                bits |= 0x80;
                                            }
                                        } else {
                                            bits |= 0x40;
                                        }
                                        if ((owner & 0x10) != 0) {
                                            bits |= 0x100;
                                        }
                                        // Bits 2-3 of the owner give a slot kind, and a non-zero
                                        // kind adds 0x200 and a rotated value shifted to bit 10.
                                        int slotKind = (owner >> 2) & 3;
                                        if (slotKind != 0) {
                                            int cellClass = CellFlags.cellClass(world, cellIdx);
                                            // For cell class 1, slot kind 1 gives 1 and any other
                                            // kind gives 0. For other classes, slot kind 1 gives 3
                                            // and any other kind gives 2; the value is passed
                                            // through the camera rotation.
                                            int rotVal = 1;
                                            if (cellClass == 1) {
                                                if (slotKind != 1) {
                                                    rotVal = 0;
                                                }
                                            } else {
                                                rotVal = slotKind == 1 ? 3 : 2;
                                            }
                                            int combined = bits | 0x200;
                                            bits = (tiles.rotate(rotVal) << 10) | combined;
                                        }
                                    }
                                    // Copies the low four side bits of the type byte, each rotated
                                    // to the current view, whenever any bit is set or the cell is
                                    // an occupied non-empty block.
                                    if (bits != 0 || (flags != 0 && !world.isEmptyBlock(u, v))) {
                                        for (int side = 0; side < 4; side++) {
                                            if ((flags & (1 << side)) != 0) {
                                                bits |= 1 << tiles.rotate(side);
                                            }
                                        }
                                    }
                                    // Reserved cells get a border mask instead of the normal bits.
                                    // A side is marked when its neighbour is off the board, or is
                                    // not reserved, not scored and not an empty block.
                                    if (reserved.contains(cellIdx)) {
                                        int mask = 0;
                                        for (int dir = 0; dir < 4; dir++) {
                                            // Direction 0 steps to x-1, 1 to x+1, 2 to y-1 and 3
                                            // to y+1; the same mapping is used for the cap steps
                                            // further down.
                                            int nx = u + (dir != 0 ? dir != 1 ? 0 : 1 : -1);
                                            int ny = v + (dir != 2 ? dir != 3 ? 0 : 1 : -1);
                                            int neighbourIdx;
                                            if (world.isStrictlyInBounds(nx, ny)) {
                                                neighbourIdx = world.toCellIndex(nx, ny);
                                            } else {
                                                neighbourIdx = -1;
                                            }
                                            // Out-of-bounds neighbours get index -1, so they
                                            // always count as a border.
                                            if (neighbourIdx < 0 || (!reserved.contains(neighbourIdx) && !world.scores.containsKey(neighbourIdx) && !world.isEmptyBlock(nx, ny))) {
                                                mask |= 1 << TileRenderer.rotateIndex(tiles.rotate(dir));
                                            }
                                        }
                                        // Reserved cells are drawn with tile type 7 and no
                                        // neighbour types, and the flag bits collected above are
                                        // not used.
                                        TileRenderer.emitEdge(tiles, start, col, h00, h10, h11, h01, 7, TileRenderer.emptyNeighbours, 0, mask, 0, 6400);
                                        tiles.emitSides(start, col, h10, h11, h01);
                                    } else {
                                        // A trade route entry holds an index into the road segment
                                        // list; when no segment is found the packed value stays 0.
                                        Number tradeRef = (Integer) world.tradeRoutes.get(cellIdx);
                                        int tradeValue;
                                        if (tradeRef != null) {
                                            Region2 region = (Region2) ListUtils.getOrNull(tradeRef.intValue(), world.roadSegments);
                                            Integer regionCode;
                                            if (region != null) {
                                                int axis = region.axis;
                                                int kind = region.kind;
                                                int offY = region.originY;
                                                int offX = region.originX;
                                                // relA is the cell's position along the segment's
                                                // axis and relB its position across it. Axis 1 runs
                                                // along u, and any other axis swaps them.
                                                int relA = axis == 1 ? u - offX : v - offY;
                                                int relB = axis == 1 ? v - offY : u - offX;
                                                int segCount = PackedValues.segmentCounts[kind];
                                                int regionBits;
                                                shapeBlock:
                                                {
                                                    int shapeType;
                                                    // Shape by kind: 0 gives 2, 2 gives 5 and 6 gives 6.
                                                    // Kind 3 gives 1 on the first cross row and 4
                                                    // otherwise. Kind 4 and any other kind give 1, 3 or
                                                    // 4 for cross rows 0, 1 and later. Kind 1 packs
                                                    // nothing at all.
                                                    if (kind != 0) {
                                                        if (kind == 1) {
                                                            regionBits = 0;
                                                            break shapeBlock;
                                                        }
                                                        if (kind == 2) {
                                                            shapeType = 5;
                                                        } else if (kind != 3) {
                                                            if (kind != 4) {
                                                                if (kind == 6) {
                                                                    shapeType = 6;
                                                                } else if (relB == 0) {
                                                                    shapeType = 1;
                                                                } else if (relB != 1) {
                                                                    shapeType = 4;
                                                                } else {
                                                                    shapeType = 3;
                                                                }
                                                            } else if (relB == 0) {
                                                                shapeType = 1;
                                                            } else if (relB != 1) {
                                                                shapeType = 4;
                                                            } else {
                                                                shapeType = 3;
                                                            }
                                                        } else if (relB != 0) {
                                                            shapeType = 4;
                                                        } else {
                                                            shapeType = 1;
                                                        }
                                                    } else {
                                                        shapeType = 2;
                                                    }
                                                    int edgeFlag = tiles.rotate(axis == 1 ? 1 : 3) <= 1 ? 1 : 0;
                                                    int neighbourMask;
                                                    // Only shape 1 marks segment ends: relA 0 marks
                                                    // sideA, and the last position (segCount - 1) marks
                                                    // the opposite side sideA ^ 1. A one-cell segment
                                                    // marks both.
                                                    if (shapeType == 1) {
                                                        int sideA;
                                                        if (axis == 1) {
                                                            sideA = 0;
                                                        } else {
                                                            sideA = 2;
                                                        }
                                                        int maskA;
                                                        if (relA == 0) {
                                                            maskA = 1 << TileRenderer.rotateIndex(tiles.rotate(sideA));
                                                        } else {
                                                            maskA = 0;
                                                        }
                                                        if (relA == segCount - 1) {
                                                            maskA |= 1 << TileRenderer.rotateIndex(tiles.rotate(sideA ^ 1));
                                                        }
                                                        neighbourMask = maskA;
                                                    } else {
                                                        neighbourMask = 0;
                                                    }
                                                    int tA = TileRenderer.rotateIndex(tiles.rotate(1));
                                                    // The upper field, shifted by 12, packs two rotated
                                                    // sides, relA at bit 4, relB at bit 8, kind at bit
                                                    // 11 and an axis flag at bit 14. The lower field
                                                    // packs shape, the edge flag 0x10 and the end mask
                                                    // at bit 8. Fields stay apart only while relA < 16,
                                                    // relB < 8 and kind < 8.
                                                    regionBits = ((TileRenderer.rotateIndex(tiles.rotate(3)) << 2) | tA |
                                                            (relA << 4) | (relB << 8) | (kind << 11) |
                                                            (axis == 1 ? 0 : 0x4000)) << 12 |
                                                            (shapeType | (edgeFlag != 0 ? 0x10 : 0) | (neighbourMask << 8));
                                                }
                                                regionCode = regionBits;
                                            } else {
                                                regionCode = null;
                                            }
                                            if (regionCode != null) {
                                                tradeValue = regionCode;
                                            } else {
                                                tradeValue = 0;
                                            }
                                        } else {
                                            tradeValue = 0;
                                        }
                                        int suppress;
                                        // Suppression applies to flagged cells whose world flags
                                        // are zero and which GoRules reports unsafe; those cells
                                        // are drawn twice.
                                        if (bits != 0 && world.getFlags(u, v) == 0 && GoRules.isUnsafe(world, u, v, world.getFlags(u, v))) {
                                            suppress = 1;
                                        } else {
                                            suppress = 0;
                                        }
                                        // When suppressed, the first edge is emitted without flag
                                        // bits, and the bits go on the second edge drawn at the
                                        // scored corner heights.
                                        TileRenderer.emitEdge(tiles, start, col, h00, h10, h11, h01, tileType, neighbourTypes, suppress != 0 ? 0 : bits, 0, tradeValue, 1024);
                                        tiles.emitSides(start, col, h10, h11, h01);
                                        if (suppress != 0) {
                                            // Corner scores come from GoRules per corner, each
                                            // with flags 0 and the renderer's edge kind for that
                                            // corner.
                                            int c00 = GoRules.scoreForNeighbor(world, u, v, 0, tiles.edgeKind(u, v, start, col));
                                            int c10 = GoRules.scoreForNeighbor(world, u, v, 0, tiles.edgeKind(u, v, nextX, col));
                                            int c11 = GoRules.scoreForNeighbor(world, u, v, 0, tiles.edgeKind(u, v, nextX, nextY));
                                            int c01 = GoRules.scoreForNeighbor(world, u, v, 0, tiles.edgeKind(u, v, start, nextY));
                                            int minH = Math.min(Math.min(h00, h10), Math.min(h11, h01));
                                            int[] edgeTable = SpriteTables.slopes;
                                            // The slope table holds 16 entries per terrain shape,
                                            // indexed by the terrain shape relative to the lowest
                                            // corner and then by the score shape.
                                            int cellOffset = CellFlags.slopeIndex(h00 - minH, h10 - minH, h11 - minH, h01 - minH) * 16;
                                            tiles.drawSide(false, edgeTable[CellFlags.slopeIndex(c00 - minH, c10 - minH, c11 - minH, c01 - minH) + cellOffset], start, col, minH);
                                            TileRenderer.emitEdge(tiles, start, col, c00, c10, c11, c01, tileType, TileRenderer.emptyNeighbours, bits, 0, 0, 7168);
                                        } else {
                                            int tileIdx = world.toCellIndex(u, v);
                                            int flagsHere = world.getFlags(u, v);
                                            int minH = Math.min(Math.min(h00, h10), Math.min(h11, h01));
                                            // Path and connector overlays are drawn only on cells
                                            // with zero height and zero flood. Other cells fall to
                                            // the slope-side branch at the end.
                                            if (world.heightMap[tileIdx] == 0 && world.floodValues[tileIdx] == 0) {
                                                if (flagsHere != 0) {
                                                    boolean inMarkedA = markedA[tileIdx];
                                                    boolean inMarkedB = markedB[tileIdx];
                                                    if (world.stateB.get(tileIdx) != null) {
                                                        // A single-bit flag value 1, 2, 4, 8 or 16 maps to
                                                        // direction 0 to 4; any other value maps to 5.
                                                        int direction = flagsHere != 1 ? flagsHere != 2 ? flagsHere != 4 ? flagsHere != 8 ? flagsHere != 16 ? 5 : 4 : 3 : 2 : 1 : 0;
                                                        // markedA takes precedence over markedB when
                                                        // choosing the end sprites, and unmarked cells use
                                                        // the path side table. Only unmarked cells also get
                                                        // a path end sprite.
                                                        int[] shapeVariants = inMarkedA ? SpriteTables.markedAEnds : inMarkedB ? SpriteTables.markedBEnds : SpriteTables.pathSides;
                                                        tiles.drawSide(false, shapeVariants[tiles.rotationOf(direction) * 16], start, col, minH);
                                                        if (!inMarkedA && !inMarkedB) {
                                                            tiles.drawSide(false, SpriteTables.pathEnds[tiles.rotationOf(direction) * 16], start, col, minH);
                                                        }
                                                    } else if (!blockers.containsKey(tileIdx) || Header.indexAt(u, v, world) < 0) {
                                                        int c00 = GoRules.scoreForNeighbor(world, u, v, flagsHere, tiles.edgeKind(u, v, start, col));
                                                        int c10 = GoRules.scoreForNeighbor(world, u, v, flagsHere, tiles.edgeKind(u, v, nextX, col));
                                                        int c11 = GoRules.scoreForNeighbor(world, u, v, flagsHere, tiles.edgeKind(u, v, nextX, nextY));
                                                        int c01 = GoRules.scoreForNeighbor(world, u, v, flagsHere, tiles.edgeKind(u, v, start, nextY));
                                                        int minC = Math.min(Math.min(c00, c10), Math.min(c11, c01));
                                                        int shapeOffset = CellFlags.slopeIndex(c00 - minC, c10 - minC, c11 - minC, c01 - minC);
                                                        // Unsafe cells additionally get a slope side and a
                                                        // flat edge at the scored corner heights.
                                                        if (GoRules.isUnsafe(world, u, v, world.getFlags(u, v))) {
                                                            int baseShape = CellFlags.slopeIndex(h00 - minH, h10 - minH, h11 - minH, h01 - minH);
                                                            tiles.drawSide(false, SpriteTables.slopes[CellFlags.slopeIndex(c00 - minH, c10 - minH, c11 - minH, c01 - minH) + baseShape * 16], start, col, minH);
                                                            TileRenderer.emitEdge(tiles, start, col, c00, c10, c11, c01, tileType, TileRenderer.emptyNeighbours, 0, 0, 0, 7936);
                                                        }
                                                        if (!ConnectorRules.isTileOpen(world, tileIdx)) {
                                                            // Named sprite ids per cell and rotation are cached
                                                            // on the scanline buffer that the renderer's cache
                                                            // holds.
                                                            ScanlineBuffer scan = (ScanlineBuffer) tiles.cache.getValue();
                                                            int rot = camera.rotation;
                                                            int[] emptyIds = ScanlineBuffer.noIds;
                                                            WorldMap world2 = scan.world;
                                                            int idx = world2.toCellIndex(u, v);
                                                            HashMap cacheById = scan.idCache;
                                                            // Key packs cell index and rotation as idx*4 + rot,
                                                            // so cell 10 at rotation 2 uses 42. Rotations are
                                                            // expected in 0..3.
                                                            int slotKey = idx * 4 + rot;
                                                            int[] ids = (int[]) cacheById.get(slotKey);
                                                            if (ids == null) {
                                                                CostSource costSource = scan.costSource;
                                                                HashMap cacheMap = scan.eligibility;
                                                                Integer keyBoxed = idx;
                                                                // Eligibility per cell is cached as a boxed Boolean,
                                                                // so costSource.appliesAt runs at most once per cell
                                                                // index.
                                                                Object cached = cacheMap.get(keyBoxed);
                                                                if (cached == null) {
                                                                    Boolean computed = costSource.appliesAt(u, v);
                                                                    cacheMap.put(keyBoxed, computed);
                                                                    cached = computed;
                                                                }
                                                                listDone:
                                                                {
                                                                    if (!((boolean)(Boolean)cached)) {
                                                                        ids = null;
                                                                    } else {
                                                                        CacheEntry[] entries = costSource.entries;
                                                                        ComposeFunction[] funcs = costSource.functions;
                                                                        // The per-rotation cache entry is created on first
                                                                        // use and stored back, so later cells reuse it.
                                                                        CacheEntry entry = entries[rot];
                                                                        if (entry == null) {
                                                                            entry = new CacheEntry(funcs[rot], new EntryLoader(costSource, rot, (byte) 1));
                                                                            entries[rot] = entry;
                                                                        }
                                                                        // Rotates the cell into the cost table's frame:
                                                                        // rotation 0 keeps (u,v), 1 gives (-v,u), 2 gives
                                                                        // (-u,-v), and any other gives (v,-u).
                                                                        List list = CostTable.namesAt(entry, funcs[rot], rot != 0 ? rot != 1 ? rot != 2 ? v : -u : -v : u, rot != 0 ? rot != 1 ? rot != 2 ? -u : -v : u : v);
                                                                        listDone2:
                                                                        {
                                                                            // Unmarked cells map every name through the plain id
                                                                            // table. A single unknown name breaks out and leaves
                                                                            // ids null, so nothing partial is cached.
                                                                            if (!list.isEmpty()) {
                                                                                boolean[] aMarkedA = world2.markedA;
                                                                                boolean[] aMarkedB = world2.markedB;
                                                                                if (!aMarkedA[idx] && !aMarkedB[idx]) {
                                                                                    int size = list.size();
                                                                                    ids = new int[size];
                                                                                    for (int k = 0; k < size; k++) {
                                                                                        Integer code1 = (Integer)((Map)ScanlineBuffer.plainIds.getValue()).get(list.get(k));
                                                                                        if (code1 == null) {
                                                                                            break listDone2;
                                                                                        }
                                                                                        ids[k] = code1;
                                                                                    }
                                                                                    break listDone;
                                                                                }
                                                                                // Marked cells keep only names beginning with "bed
                                                                                // ". Those are looked up in the markedB table if the
                                                                                // cell is markedB, otherwise in the markedA table.
                                                                                ArrayList bedList = new ArrayList<>();
                                                                                Iterator iterator = list.iterator();
                                                                                while (iterator.hasNext()) {
                                                                                    Object item;
                                                                                    Object itemCopy = item = iterator.next();
                                                                                    if (TextUtilsKt.startsWith((String) item, "bed ")) {
                                                                                        bedList.add(itemCopy);
                                                                                    }
                                                                                }
                                                                                // If no bed names remain, control falls through to
                                                                                // the null assignment below.
                                                                                if (!bedList.isEmpty()) {
                                                                                    Map lookup = aMarkedB[idx] ? (Map)ScanlineBuffer.markedBIds.getValue() : (Map)ScanlineBuffer.markedAIds.getValue();
                                                                                    int size = bedList.size();
                                                                                    ids = new int[size];
                                                                                    for (int k = 0; k < size; k++) {
                                                                                        Integer code1 = (Integer)lookup.get(bedList.get(k));
                                                                                        if (code1 == null) {
                                                                                            break listDone2;
                                                                                        }
                                                                                        ids[k] = code1;
                                                                                    }
                                                                                    break listDone;
                                                                                }
                                                                            }
                                                                        }
                                                                        ids = null;
                                                                    }
                                                                }
                                                                // A null result is stored as the shared noIds array,
                                                                // so the next lookup finds a cache hit instead of
                                                                // recomputing. The identity check just below turns
                                                                // it back into null.
                                                                cacheById.put(slotKey, ids == null ? emptyIds : ids);
                                                            }
                                                            if (ids == emptyIds) {
                                                                ids = null;
                                                            }
                                                            if (ids != null) {
                                                                int length = ids.length;
                                                                for (int k = 0; k < length; k++) {
                                                                    // Each cached id is drawn as its own side sprite at
                                                                    // the lowest scored corner.
                                                                    tiles.drawSide(false, ids[k], start, col, minC);
                                                                }
                                                            } else if (!inMarkedA && !inMarkedB) {
                                                                // Without ids, an unmarked cell draws a path side
                                                                // for each of the six direction bits it has. It then
                                                                // adds a junction sprite for two or more sides, or
                                                                // an end sprite keyed by the lowest side.
                                                                int sideMask = 0;
                                                                for (int side = 0; side < 6; side++) {
                                                                    if ((dirMasks[side] & flagsHere) != 0) {
                                                                        tiles.drawSide(false, SpriteTables.pathSides[tiles.rotationOf(side) * 16 + shapeOffset], start, col, minC);
                                                                        sideMask |= 1 << tiles.rotationOf(side);
                                                                    }
                                                                }
                                                                if (Integer.bitCount(sideMask) >= 2) {
                                                                    tiles.drawSide(false, SpriteTables.pathJunctions[sideMask], start, col, minC);
                                                                } else {
                                                                    tiles.drawSide(false, SpriteTables.pathEnds[Integer.numberOfTrailingZeros(sideMask) * 16 + shapeOffset], start, col, minC);
                                                                }
                                                            } else {
                                                                // Marked cells skip the per-side sprites and draw
                                                                // only a junction or end from their marking's
                                                                // tables.
                                                                int sideMask = 0;
                                                                for (int side = 0; side < 6; side++) {
                                                                    if ((dirMasks[side] & flagsHere) != 0) {
                                                                        sideMask |= 1 << tiles.rotationOf(side);
                                                                    }
                                                                }
                                                                if (Integer.bitCount(sideMask) >= 2) {
                                                                    tiles.drawSide(false, (inMarkedB ? SpriteTables.markedBJunctions : SpriteTables.markedAJunctions)[sideMask], start, col, minC);
                                                                } else {
                                                                    tiles.drawSide(false, (inMarkedB ? SpriteTables.markedBEnds : SpriteTables.markedAEnds)[Integer.numberOfTrailingZeros(sideMask) * 16 + shapeOffset], start, col, minC);
                                                                }
                                                                // Caps are drawn only on flat cells, where the shape
                                                                // offset is 0, and never on blockers.
                                                                if (shapeOffset == 0 && !blockers.containsKey(tileIdx)) {
                                                                    int sideBits = 0;
                                                                    for (int side = 0; side < 6; side++) {
                                                                        int dirBit = dirMasks[side];
                                                                        if ((flagsHere & dirBit) != 0) {
                                                                            int dirCode;
                                                                            // Each piece bit maps to a code of two 2-bit steps:
                                                                            // 1 to 4, 2 to 14, 4 to 2, 8 to 6, 16 to 13 and 32
                                                                            // to 12. Any other bit raises an error and ends
                                                                            // renderTile with null.
                                                                            if (dirBit != 1) {
                                                                                if (dirBit != 2) {
                                                                                    if (dirBit != 4) {
                                                                                        if (dirBit != 8) {
                                                                                            if (dirBit != 16) {
                                                                                                if (dirBit != 32) {
                                                                                                    Errors.raise("Not a piece: ", dirBit);
                                                                                                    return null;
                                                                                                }
                                                                                                dirCode = 12;
                                                                                            } else {
                                                                                                dirCode = 13;
                                                                                            }
                                                                                        } else {
                                                                                            dirCode = 6;
                                                                                        }
                                                                                    } else {
                                                                                        dirCode = 2;
                                                                                    }
                                                                                } else {
                                                                                    dirCode = 14;
                                                                                }
                                                                            } else {
                                                                                dirCode = 4;
                                                                            }
                                                                            // The two directions a piece joins, two bits each.
                                                                            int[] steps = new int[]{dirCode & 3, dirCode >> 2};
                                                                            // For code 14 the steps are 2 and 3, and for 4 they
                                                                            // are 0 and 1.
                                                                            dirLoop:
                                                                            for (int stepIdx = 0; stepIdx < 2; stepIdx++) {
                                                                                int step = steps[stepIdx];
                                                                                int nx = u + (step != 0 ? step != 1 ? 0 : 1 : -1);
                                                                                int ny = v + (step != 2 ? step != 3 ? 0 : 1 : -1);
                                                                                // A step gets no cap when the neighbour is on the
                                                                                // board, has the same marking and has a piece
                                                                                // pointing back along step ^ 1. Off-board neighbours
                                                                                // always get a cap.
                                                                                if (world.isStrictlyInBounds(nx, ny)) {
                                                                                    int nIdx = world.toCellIndex(nx, ny);
                                                                                    if (inMarkedB ? markedB[nIdx] : markedA[nIdx]) {
                                                                                        int nFlags = world.getFlags(nx, ny);
                                                                                        int opp = step ^ 1;
                                                                                        for (int k = 0; k < 6; k++) {
                                                                                            int dd = dirMasks[k];
                                                                                            if ((nFlags & dd) != 0 && DirectionTables.pointsTo(dd, opp)) {
                                                                                                continue dirLoop;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                sideBits = (1 << step) | sideBits;
                                                                            }
                                                                        }
                                                                    }
                                                                    // Each of the four step bits collected draws its cap
                                                                    // sprite, rotated to the current view.
                                                                    for (int pos = 0; pos < 4; pos++) {
                                                                        if (((1 << pos) & sideBits) != 0) {
                                                                            tiles.drawSide(false, (inMarkedB ? SpriteTables.markedBCaps : SpriteTables.markedACaps)[tiles.rotate(pos)], start, col, minC);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Raised or flooded cells draw only when sloped: a
                                                // slope sprite from column 15 of that shape's row,
                                                // then a flat edge at the highest corner.
                                                int maxH = Math.max(Math.max(h00, h10), Math.max(h11, h01));
                                                if (maxH != minH) {
                                                    tiles.drawSide(false, SpriteTables.slopes[CellFlags.slopeIndex(h00 - minH, h10 - minH, h11 - minH, h01 - minH) * 16 + 15], start, col, minH);
                                                    TileRenderer.emitEdge(tiles, start, col, maxH, maxH, maxH, maxH, tileType, TileRenderer.emptyNeighbours, 0, 0, 0, 7936);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The range is inclusive, so the loop stops after end and the next
                            // slot is used by the row's trailing entry.
                            if (start == end) {
                                outPos = next;
                                break;
                            }
                            outPos = next;
                            start++;
                        }
                    }
                    // The trailing slot per row under a ranges table is the extra one that
                    // buildOffsets counts.
                    if (ranges != null) {
                        out[outPos] = vertices.size;
                        outPos++;
                    }
                }
            }
        }
        // The last slot, after all three passes, holds the final vertex count and closes the span
        // of the last cell.
        int endMarker = out[outPos] = vertices.size;
        int[] vertexData = (int[]) vertices.vertexData;
        int[] outRanges;
        int colCount;
        int startRow;
        int endRow;
        // The raw chunk carries the vertex and aux arrays, the offset table and the row span; it
        // exists only to be encoded.
        TileChunk base = new TileChunk(year, chunkRow, startRow = rowBase, endRow = rowEnd, colCount = cols, vertexData, endMarker, outRanges = out, (int[]) vertices.auxData, seed, ranges, style, scale, null, 0, 57344);
        // The returned chunk shares out and ranges with the raw one but carries empty vertex
        // arrays. In their place it holds the encoded data and the palette's revision.
        TileChunk result  = new TileChunk(year, chunkRow, startRow, endRow, colCount, new int[0], vertices.size, outRanges, new int[0], seed, ranges, style, scale, ChunkEncoder.encode(base, null), palette.revision, 16384);
        return result;
    }

    // Key built from the heat counts of the blocks near the chunk, the weight and the lookup code.
    public static final long computeBlockSum(WorldMap world, int axis, int block, int weight, int lookup) {
        // Heat counts form a grid of 4-cell blocks, stored row-major with width/4 blocks per row.
        int[] heatCounts = world.heatCounts;
        // Even axes measure along the height and odd axes along the width.
        int parity = axis % 2;
        GridSize size = world.config;
        int span = parity == 0 ? size.height : size.width;
        // The block is 16 lines, blockStart to blockEnd inclusive, clipped to the span.
        int blockStart = block * 16;
        int blockEnd = Math.min(span, blockStart + 16) - 1;
        Pair2 pair;
        if (axis != 0 && axis != 1) {
            GridSize sizeA = world.config;
            if (axis != 2) {
                Integer lo = Integer.valueOf(sizeA.width - 1 - blockEnd);
                Integer hi = Integer.valueOf(world.config.width - 1 - blockStart);
                pair = new Pair2(lo, hi);
            } else {
                Integer lo = Integer.valueOf(sizeA.height - 1 - blockEnd);
                Integer hi = Integer.valueOf(world.config.height - 1 - blockStart);
                pair = new Pair2(lo, hi);
            }
        } else {
            Integer lo = blockStart;
            Integer hi = blockEnd;
            pair = new Pair2(lo, hi);
        }
        int lowBound = ((Number) pair.first).intValue();
        int highBound = ((Number) pair.second).intValue();
        GridSize sizeB = world.config;
        int blocksA = sizeB.width / 4;
        int blocksB = sizeB.height / 4;
        int margin = BoardUtil.margin;
        // The range is widened by the margin and converted to block indices. For 8..23 with margin
        // 5 this gives blocks 0 to 7, clipped to the last block.
        int blockLo = Math.max(0, lowBound - margin) / 4;
        int lastBlock = (parity == 0 ? blocksB : blocksA) - 1;
        GridSize sizeC = world.config;
        int blockHi = Math.min(lastBlock, Math.min((parity == 0 ? sizeC.height : sizeC.width) - 1, highBound + margin) / 4);
        long sum = 0L;
        if (blockLo <= blockHi) {
            while (true) {
                // Even axes add a full row of blocks for each block index, and odd axes add a full
                // column.
                if (parity == 0) {
                    for (int k = 0; k < blocksA; k++) {
                        sum += (long) heatCounts[blockLo * blocksA + k];
                    }
                } else {
                    for (int k = 0; k < blocksB; k++) {
                        sum += (long) heatCounts[k * blocksA + blockLo];
                    }
                }
                if (blockLo == blockHi) {
                    break;
                }
                blockLo++;
            }
        }
        // Packs the sum, the weight and the lookup code into one key. The parts stay distinct only
        // while weight is below 8 and the code is below TileRenderer.yearCount.
        return (sum * 8L + weight) * TileRenderer.yearCount + CellFlags.codeFor(lookup);
    }

    /**
     * Optionally mirrors the index before dividing by the block size 4. With length 40 and index
     * 5, reversed gives 34 / 4 = 8 and unreversed gives 1.
     */
    public static final int toBlockIndex(int length, int index, boolean reversed) {
        return (reversed ? length - 1 - index : index) / 4;
    }
}
