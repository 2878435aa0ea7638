package unnamed;

/**
 * Holds two lambdas as given; neither is null-checked.
 */
public final class SlotPair {
    public final ComposableLambda0 first;
    public final ComposableLambda0 second;

    public SlotPair(ComposableLambda0 first, ComposableLambda0 second) {
        this.first = first;
        this.second = second;
    }
}
