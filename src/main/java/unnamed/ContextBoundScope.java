/*
 * Coroutine scope that only carries the context given at construction, returning it unchanged and
 * showing it in toString.
 */
package unnamed;

public final class ContextBoundScope implements CoroutineScope {
    public final CoroutineContext runContext;

    public ContextBoundScope(CoroutineContext context) {
        this.runContext = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.runContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.runContext + ')';
    }
}
