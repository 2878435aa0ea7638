package unnamed;

/**
 * Coroutine that hands its result back to the parent continuation.
 */
public class ChildNode extends CoroutineJob implements CoroutineFrame {

    public final Continuation parent;

    public ChildNode(Continuation parent, CoroutineContext parentJob) {
        super(parentJob, true);
        this.parent = parent;
    }

    public void onRelease() {
    }

    @Override
    public void afterResume(Object state) {
        // A normal completion resumes the parent directly on the current thread.
        parent.resumeWith(ResultUtils.fromState(state));
    }

    @Override
    public void afterCompletion(Object cause) {
        // Completion on another thread (a cancellation) resumes the parent through its interceptor, in cancellable mode.
        CoroutineIntrinsics.resumeCancellable(CoroutineIntrinsics.intercepted(parent), ResultUtils.fromState(cause));
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        // The parent counts as the caller frame only when it is itself a frame.
        return parent instanceof CoroutineFrame cf ? cf : null;
    }
}
