package unnamed;

/**
 * A continuation made on the Kotlin side, seen as a Java one: resumes go to it unchanged and its
 * context is read as a Java context.
 */
public final class ContinuationAdapter implements Continuation, CoroutineFrame {
    public final kotlin.coroutines.Continuation<Object> delegate;

    @SuppressWarnings("unchecked")
    public ContinuationAdapter(kotlin.coroutines.Continuation<?> delegate) {
        this.delegate = (kotlin.coroutines.Continuation<Object>) delegate;
    }

    /**
     * continuation itself when it is already a Java one (or null).
     */
    public static Continuation of(kotlin.coroutines.Continuation<?> continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        return new ContinuationAdapter(continuation);
    }

    @Override
    public final CoroutineContext getContext() {
        return CombinedContext.wrap(this.delegate.getContext());
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        return this.delegate instanceof CoroutineFrame ? (CoroutineFrame) this.delegate : null;
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
