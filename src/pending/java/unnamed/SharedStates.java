package unnamed;

public abstract class SharedStates {
    public static final Snapshot primaryPool = new Snapshot((byte) 16);
    public static final Snapshot secondaryPool = new Snapshot((byte) 16);

    /**
     * Creates the shared vector on the first call and stores it in secondaryPool, so later calls
     * return that same instance.
     */
    public static final MutableVector getSharedContext() {
        Snapshot pool = SharedStates.secondaryPool;
        MutableVector vector = (MutableVector) pool.get();
        if (vector == null) {
            vector = new MutableVector(new CounterRef[0]);
            pool.set(vector);
        }
        return vector;
    }

    /**
     * Wraps the provider in a ValueHolder whose second argument is always null.
     */
    public static final ValueHolder createHolder(ValueProvider provider) {
        return new ValueHolder(provider, null);
    }
}
