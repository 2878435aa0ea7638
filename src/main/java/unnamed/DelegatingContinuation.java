/*
 * Continuation frame for the delegate's await call. On resume it stores the result and sets the
 * label's top bit, then calls await again with itself as the continuation.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationBase {
    public TaskState state;
    public Object result;
    public int label;
    public final SuspendDelegate delegate;

    public DelegatingContinuation(final SuspendDelegate delegate, final Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return delegate.await(null, this);
    }
}
