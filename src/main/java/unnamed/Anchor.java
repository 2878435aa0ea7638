package unnamed;

/**
 * An industry under the names about half of the program reads it by. The world makes every
 * industry as one, so code on either side can cast it to its own type. orientation is the
 * rotation it was built with, tileX and tileY its north-west cell.
 */
public class Anchor extends Industry {
    public final int orientation;
    public final int tileX;
    public final int tileY;
    // What it made of each cargo kind (output) and how much of that was carried away (shipped),
    // under the names its card reads them by (StatsComposable).
    public final int[] counts = this.output;
    public final int[] sums = this.shipped;

    public Anchor(int id, SeasonInfo type, int x, int y, int rotation) {
        super(id, type, x, y, rotation);
        this.orientation = rotation;
        this.tileX = x;
        this.tileY = y;
    }
}
