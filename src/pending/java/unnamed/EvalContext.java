package unnamed;

/**
 * What a pack rule's expression (a ValueProvider2 tree) is measured against: the world and the
 * cell it is asked about. cachedValue, once set, stands for the costly stock metric.
 */
public final class EvalContext {
    public final WorldMap world;
    public final int x;
    public final int y;
    public Long cachedValue;

    public EvalContext(WorldMap world, int x, int y) {
        this.world = world;
        this.x = x;
        this.y = y;
    }
}
