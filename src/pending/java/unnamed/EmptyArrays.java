package unnamed;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS;

    static {
        // The Warmup instance is discarded.
        new Warmup(0);
        // A zero-length array has no elements, so one instance can be shared.
        EMPTY_INTS = new int[0];
    }
}
