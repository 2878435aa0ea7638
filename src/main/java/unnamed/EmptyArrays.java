package unnamed;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS;

    static {
        // The shared empty IntList; the instance is discarded.
        new IntList(0);
        // A zero-length array has no elements, so one instance can be shared.
        EMPTY_INTS = new int[0];
    }
}
