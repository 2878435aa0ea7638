/*
 * Supplies a single shared ContextScope whose default coroutine context is always the empty
 * context.
 */
package unnamed;

public final class EmptyProvider implements ContextScope {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    @Override
    public final CoroutineContext getDefault() {
        return EmptyContext.INSTANCE;
    }
}
