package unnamed;

/**
 * Coroutine that hands its result back to the parent continuation.
 */
public class ChildNode extends Job2 implements CoroutineFrame {

    public final Resumable parent;

    public ChildNode(Resumable parent, JobContext parentJob) {
        super(parentJob, true);
        this.parent = parent;
    }

    public void onRelease() {
    }

    @Override
    public void afterResume(Object state) {
        // A normal completion resumes the parent directly on the current thread.
        parent.resumeWith(CompletionStates.toResult(state));
    }

    @Override
    public void afterCancelled(Object cause) {
        // Cancellation resumes the parent through its interceptor, in cancellable mode.
        Dispatching.resumeCancellableWith(Interception.intercepted(parent), CompletionStates.toResult(cause));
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
