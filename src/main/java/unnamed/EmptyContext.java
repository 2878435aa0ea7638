/*
 * A single shared coroutine context that holds no elements. A lookup finds nothing, removing a key
 * or folding leaves things unchanged, and adding another context yields that context as it is.
 */
package unnamed;

/**
 * The context without elements.
 */
public final class EmptyContext implements CoroutineContext, java.io.Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();
    // The same instance under the name Launcher's builders use.
    public static final EmptyContext instance = INSTANCE;

    private EmptyContext() {
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public final Object fold(ComposeFunction operation, Object initial) {
        return initial;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // Empty is the identity for plus, so the other context is returned without building a
        // combined one.
        return context;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * Deserialising hands back the shared instance, so it stays the only one.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
