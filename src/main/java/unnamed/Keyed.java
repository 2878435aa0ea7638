package unnamed;

/**
 * An industry (Anchor) under the names its pack rules read it by: scale is its production level in
 * sixteenths (16 makes what its type makes), capacity what it made of each cargo kind last month
 * (output) and stored how much of that was carried away (shipped). The world makes every industry
 * as one.
 */
public class Keyed extends Anchor {
    public int scale;
    public final int[] capacity;
    public final int[] stored;

    public Keyed(int id, SeasonInfo type, int x, int y, int rotation) {
        super(id, type, x, y, rotation);
        this.scale = 16;
        this.capacity = this.output;
        this.stored = this.shipped;
    }
}
