package unnamed;

/**
 * The site one end of a rival's rail segment may lie in: a box of cells (which may reach up to 64
 * cells past the map's edge), the cell the end aims at, and the town it serves (-1 for none).
 */
public final class Rect3 {
    public final int minX;
    public final int minY;
    public final int maxX;
    public final int maxY;
    public final int targetX;
    public final int targetY;
    public final int townIndex;

    public Rect3(int minX, int minY, int maxX, int maxY, int targetX, int targetY, int townIndex) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.targetX = targetX;
        this.targetY = targetY;
        this.townIndex = townIndex;
    }
}
