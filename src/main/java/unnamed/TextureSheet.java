/*
 * Works out how a sheet of the given height splits into overlapping pages that each fit within
 * maxSize. It rejects a width above maxSize or a spriteHeight of at least maxSize.
 */
package unnamed;

public final class TextureSheet {

    public TextureSheet(int width, int height, int spriteHeight, int maxSize) {
        gridOverlaps = width;
        totalHeight = height;
        if (width <= maxSize) {
            if (spriteHeight >= maxSize) {
                Failures.throwIllegalArgument(LanguageQualifier.format(spriteHeight, maxSize, "sprite ", " tall, textures up to "));
                throw null;
            }
            if (height <= maxSize) {
                columns = 1;
                cellWidth = height;
                cellHeight = height;
            } else {
                // Split the height into pages that overlap by one sprite height
                int usable = height - spriteHeight;
                int step = maxSize - spriteHeight;
                // Ceiling division: height 1000, spriteHeight 100 and maxSize 300 give usable 900,
                // step 200, count 5, cellWidth 180 and cellHeight 280, which stays within maxSize.
                int count = (step + usable - 1) / step;
                columns = count;
                cellWidth = (usable + count - 1) / count;
                cellHeight = spriteHeight + cellWidth;
            }
        } else {
            Failures.throwIllegalArgument(LanguageQualifier.format(width, maxSize, "sheet ", " wide, textures up to "));
            throw null;
        }
    }

    /**
     * Sets only gridOverlaps; the other fields stay 0.
     */
    public TextureSheet(int width) {
        gridOverlaps = width;
    }

    public final int gridOverlaps;
    public int totalHeight;
    public int cellWidth;
    public int cellHeight;
    public int columns;
}
