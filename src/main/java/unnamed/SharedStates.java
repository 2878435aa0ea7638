package unnamed;

public abstract class SharedStates {
    public static final ThreadLocal primaryPool = new ThreadLocal();
    public static final ThreadLocal secondaryPool = new ThreadLocal();

    /**
     * Creates the shared vector on the first call and stores it in secondaryPool, so later calls
     * return that same instance.
     */
    public static final MutableVector getSharedContext() {
        ThreadLocal pool = SharedStates.secondaryPool;
        MutableVector vector = (MutableVector) pool.get();
        if (vector == null) {
            vector = new MutableVector(new CounterRef[0]);
            pool.set(vector);
        }
        return vector;
    }

    /**
     * Wraps the provider in a DerivedState whose policy is always null, so every new result
     * counts as a change.
     */
    public static final DerivedState createHolder(ContentSlot3 provider) {
        return new DerivedState(provider, null);
    }
}
