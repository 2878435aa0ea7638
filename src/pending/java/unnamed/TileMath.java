/*
 * Static geometry helpers for a tiled, zoomable board view. A rowBounds array holds an inclusive
 * [min, max] column pair per row, at indices 2*row and 2*row+1. computeRowBounds fills such an
 * array from a ScreenRect's offset, scale and size, and allInside, allInsideBounded and
 * hasNonEmptyInRange query it. Other helpers map between viewport coordinates and 512-unit tiles
 * at a zoom level, using the scale factor BoardUtil.scale / LevelIndex.scales[level], and size a
 * tile cache from a width and height.
 */
package unnamed;

public abstract class TileMath {
    /**
     * Lower bound on the scale that rescale may produce.
     */
    public static final float minScale = 3.0f / BoardUtil.scale;

    /**
     * True when every row in the chunk's [start, end) range passes isInside with its bounds pair;
     * an empty range is true. rowBounds must hold at least 2*end entries.
     */
    public static final boolean allInside(TileChunk tileManager, int[] rowBounds) {
        rowBounds.getClass();
        int row = tileManager.start;
        int end = tileManager.end;
        while (row < end) {
            int offset = row * 2;
            if (!tileManager.isInside(row, rowBounds[offset], rowBounds[offset + 1])) {
                return false;
            }
            ++row;
        }
        return true;
    }

    public static final boolean allInsideBounded(TileChunk tileManager, int[] rowBounds) {
        int row = tileManager.start;
        // Clamps end to the number of rows the array covers, so a shorter array is never read past
        // its length; rows beyond it are not checked.
        int end = Math.min(tileManager.end, rowBounds.length / 2);
        while (row < end) {
            int offset = row * 2;
            if (!tileManager.isInside(row, rowBounds[offset], rowBounds[offset + 1])) {
                return false;
            }
            ++row;
        }
        return true;
    }

    public static final ScreenRect rescale(ScreenRect viewport, float leftExtend, float rightExtend) {
        float scale = viewport.scale;
        // The new scale is scale / rightExtend, raised to at least minScale but never above the
        // current scale. For example, scale 2 and rightExtend 4 give max(0.5, minScale), capped at
        // 2.
        float newScale = Math.min(scale, Math.max(scale / rightExtend, minScale));
        float width = viewport.width;
        // Each dimension grows by leftExtend times itself on both sides. For example, width 100
        // and leftExtend 0.5 give 200.
        float extendedWidth = width * (leftExtend * 2.0f + 1.0f);
        float height = viewport.height;
        float extendedHeight = height * (leftExtend * 2.0f + 1.0f);
        int newWidth = (int)extendedWidth;
        int newHeight = (int)extendedHeight;
        // This is the board point at the viewport centre, and the new offsets place that same
        // point at the centre of the enlarged rect at the new scale.
        float centerX = (width / 2.0f - viewport.offsetX) / scale;
        float centerY = (height / 2.0f - viewport.offsetY) / scale;
        return new ScreenRect(viewport.id, (float)newWidth / 2.0f - centerX * newScale, (float)newHeight / 2.0f - centerY * newScale, newScale, newWidth, newHeight, viewport.columns, viewport.rows);
    }

    public static final boolean hasNonEmptyInRange(int group, int rowCount, int[] rowBounds) {
        rowBounds.getClass();
        // Each group covers 16 rows, so group 2 checks rows 32 to 47 and stops early at rowCount.
        // A row counts as non-empty when min <= max.
        int min = Math.min(rowCount, (group + 1) * 16);
        for (int i = group * 16; i < min; ++i) {
            int offset = i * 2;
            if (rowBounds[offset] > rowBounds[offset + 1]) continue;
            return true;
        }
        return false;
    }

    public static final int tileCacheCapacity(int width, int height) {
        // Counts 256-unit cells by ceiling division plus one spare column and row. For example,
        // width 600 gives 3 + 1 = 4 columns.
        int columns = (width + 256 - 1) / 256 + 1;
        int rows = (height + 256 - 1) / 256 + 1;
        int cells = columns * rows;
        int largeColumns = (width + 512 - 1) / 512 + 1;
        int border = (columns + rows) * 2 + 4;
        int largeRows = (height + 512 - 1) / 512 + 1;
        // Adds a border ring and a coarse 512-unit grid, caps that sum at 96, and never returns
        // less than the base cell count. For example, width 600 and height 300 give cells 12,
        // border 18 and coarse 3 × 2 = 6, so min(36, 96) = 36.
        return Math.max(cells, Math.min(cells + border + largeColumns * largeRows, 96));
    }

    public static final float tileCoordinate(ScreenRect viewport, int tileLevel, int tileIndex, boolean isVertical) {
        viewport.getClass();
        float offset = isVertical ? viewport.offsetY : viewport.offsetX;
        // Gives the screen position of a tile edge: the tile index times 512, times the level's
        // scale factor and the viewport scale, shifted by the offset on the chosen axis.
        return offset + (float)(tileIndex * 512) * (BoardUtil.scale / LevelIndex.scales[tileLevel]) * viewport.scale;
    }

    public static final ScreenRect translateTransform(ScreenRect viewport, int level, int tileX, int tileY) {
        viewport.getClass();
        // Builds a 512-by-512 rect whose offset moves tile (tileX, tileY) to the origin and whose
        // scale is the inverse of the level's scale factor.
        return new ScreenRect(viewport.id, -tileX * 512, -tileY * 512, 1.0f / (BoardUtil.scale / LevelIndex.scales[level]), 512, 512, viewport.columns, viewport.rows);
    }

    public static final int[] visibleTileRange(int level, ScreenRect viewport) {
        viewport.getClass();
        int[] range = new int[4];
        // This is the on-screen extent of one tile at this level. The result holds the first and
        // last visible column, then the first and last visible row, all inclusive.
        float tileExtent = (BoardUtil.scale / LevelIndex.scales[level]) * 512.0f * viewport.scale;
        range[0] = (int) Math.floor((0.0f - viewport.offsetX) / tileExtent);
        // Taking ceil minus one makes the last index inclusive. For example, width 1000, offset 0
        // and extent 400 give ceil(2.5) - 1 = 2.
        range[1] = (int) Math.ceil((viewport.width - viewport.offsetX) / tileExtent) - 1;
        range[2] = (int) Math.floor((0.0f - viewport.offsetY) / tileExtent);
        range[3] = (int) Math.ceil((viewport.height - viewport.offsetY) / tileExtent) - 1;
        return range;
    }

    public static final void computeRowBounds(ScreenRect viewport, int[] out) {
        viewport.getClass();
        out.getClass();
        float tileSize = BoardUtil.scale;
        float halfTile = tileSize / 2.0f;
        float offsetX = viewport.offsetX;
        float scale = viewport.scale;
        float visibleWidth = (viewport.width - offsetX) / scale;
        float offsetY = viewport.offsetY;
        float visibleHeight = (viewport.height - offsetY) / scale;
        // The column window comes from the visible width, padded by 3 columns on each side.
        int minColumn = (int)Math.floor((0.0f - offsetX) / scale / tileSize) - 3;
        int maxColumn = (int)Math.ceil(visibleWidth / tileSize) + 3;
        // Vertical positions are measured in half-tile steps, with 4 extra steps on the low side.
        // The high side adds a fixed allowance of 3 tiles, plus 24/4 = 6 tiles, plus 2, and then 1
        // more step.
        int minDiagonal = (int)Math.floor((0.0f - offsetY) / scale / halfTile) - 4;
        float[] scales = LevelIndex.scales;
        int maxDiagonal = (int)Math.ceil((3.0f * tileSize + 24.0f * tileSize / 4.0f + 2.0f + visibleHeight) / halfTile) + 1;
        int rows = viewport.rows;
        for (int i = 0; i < rows; ++i) {
            int offset = i * 2;
            // Each row's range is the intersection of the column window shifted by +i and the
            // diagonal window shifted by -i, clamped to [0, columns-1]. Rows outside the view end
            // with min greater than max, which hasNonEmptyInRange treats as empty.
            out[offset] = Math.max(0, Math.max(minColumn + i, minDiagonal - i));
            out[offset + 1] = Math.min(viewport.columns - 1, Math.min(maxColumn + i, maxDiagonal - i));
        }
    }
}
