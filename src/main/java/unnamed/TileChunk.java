package unnamed;

/**
 * One 16-row chunk of a board tile as BoardUtil.renderTile builds it: the per-cell item offsets of
 * its three passes, its geometry (raw vertices or the packed items), and the key it was built for.
 * Readers from several versions name the same values differently, so those values stand under
 * each name.
 */
public final class TileChunk {
    // View rotation the chunk was drawn for; x and id are the names its readers use.
    public final int x;
    // Chunk index within its region (16 rows each).
    public final int y;
    public final int id;
    // First board row and the row after the last.
    public final int startRow;
    public final int start;
    public final int endRow;
    public final int end;
    // Columns of the rotated board.
    public final int colCount;
    public final int extent;
    // Raw vertices (empty once the chunk is packed).
    public final int[] coords;
    // Items drawn in all three passes.
    public final int itemCount;
    // Item count before each cell's slot, per pass, row and column, closed by the total.
    public final int[] offsets;
    public final int[] indices;
    // Extra vertex data of the raw form; may be null.
    public final int[] extraIndices;
    // Block-sum key the chunk was drawn for; a different key makes it dirty.
    public final long version;
    // Inclusive column range per row, or null for whole rows.
    public final int[] rowBreaks;
    public final int[] ranges;
    public final int[] content;
    public final int[] overlay;
    public final int level;
    public final int index;
    public final int zoom;
    public final int zone;
    // Packed items: pass-0 items 14 ints each, then the others 4 ints each.
    public final int[] colors;
    // Palette revision and render flags.
    public final int attributes;
    public final int tag;
    // Start slot of each pass and row in offsets, when rows have their own ranges.
    private final int[] rowSlots;

    public TileChunk(int x, int y, int startRow, int endRow, int colCount, int[] coords, int itemCount, int[] offsets, int[] extraIndices, long version, int[] rowBreaks, int level, int zoom, int[] colors, int attributes, int tag) {
        this.x = x;
        this.y = y;
        this.id = y;
        this.startRow = startRow;
        this.start = startRow;
        this.endRow = endRow;
        this.end = endRow;
        this.colCount = colCount;
        this.extent = colCount;
        this.coords = coords;
        this.itemCount = itemCount;
        this.offsets = offsets;
        this.indices = offsets;
        this.extraIndices = extraIndices;
        this.version = version;
        this.rowBreaks = rowBreaks;
        this.ranges = rowBreaks;
        this.content = rowBreaks;
        this.overlay = rowBreaks;
        this.level = level;
        this.index = level;
        this.zoom = zoom;
        this.zone = zoom;
        this.colors = colors;
        this.attributes = attributes;
        this.tag = tag;
        this.rowSlots = rowBreaks != null ? rowSlots(rowBreaks, endRow - startRow) : null;
    }

    // The layout renderTile writes (as BoardUtil.buildOffsets counts it): per pass, a ranged row
    // takes one slot per cell plus an end slot, an empty row one slot.
    private static int[] rowSlots(int[] rowBreaks, int rowCount) {
        int[] slots = new int[rowCount * 3];
        int running = 0;
        for (int pass = 0; pass < 3; pass++) {
            for (int row = 0; row < rowCount; row++) {
                slots[pass * rowCount + row] = running;
                int lo = rowBreaks[row * 2];
                int hi = rowBreaks[row * 2 + 1];
                running += lo <= hi ? hi - lo + 2 : 1;
            }
        }
        return slots;
    }

    private int slotOf(int pass, int row, int col) {
        int local = row - startRow;
        int rowCount = endRow - startRow;
        if (rowSlots == null) {
            // Without ranges the next cell's slot ends this one, so col may be colCount.
            return (pass * rowCount + local) * colCount + col;
        }
        return rowSlots[pass * rowCount + local] + col - rowBreaks[local * 2];
    }

    // Items drawn before cell (row, col) in the pass; col one past a range gives the range's end.
    public final int countAt(int pass, int row, int col) {
        return offsets[slotOf(pass, row, col)];
    }

    // Items of pass 0, which come first in the packed array.
    public final int layerCount() {
        // An empty chunk holds only its end marker.
        if (endRow <= startRow) {
            return offsets[0];
        }
        return offsets[slotOf(1, startRow, rowBreaks != null ? rowBreaks[0] : 0)];
    }

    // Position in the packed array (ints) of the first item of cell (row, col) in the pass.
    public final int offsetOf(int pass, int row, int col) {
        int count = countAt(pass, row, col);
        int first = layerCount();
        return count <= first ? count * 14 : first * 14 + (count - first) * 4;
    }

    // Whether the chunk holds cells lo..hi of the row.
    public final boolean covers(int row, int lo, int hi) {
        if (row < startRow || row >= endRow) {
            return false;
        }
        if (rowBreaks == null) {
            return lo >= 0 && hi < colCount;
        }
        int local = (row - startRow) * 2;
        return rowBreaks[local] <= lo && hi <= rowBreaks[local + 1];
    }

    // Whether the wanted range lo..hi of the row lies inside what the chunk holds; an empty range does.
    public final boolean isInside(int row, int lo, int hi) {
        return lo > hi || covers(row, lo, hi);
    }
}
