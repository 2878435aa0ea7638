package unnamed;

/**
 * Runtime invariant failures under the short name the code calls.
 */
public final class kx {
    private kx() {
    }

    // The runtime met a state its own bookkeeping rules out; the call never returns.
    public static final void b(String message) {
        throw new IllegalStateException("Runtime internal error: " + message);
    }
}
