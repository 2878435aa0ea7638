/*
 * Forwards a resumption's failure to the wrapped Channel and marks the handler non-interruptible.
 */
package unnamed;

public final class ResumeHandler extends ResumeCancellable {
    public final Channel continuation;
    
    public ResumeHandler(Channel channel) {
        this.continuation = channel;
    }

    @Override
    public final boolean isInterruptible() {
        return false;
    }

    @Override
    public final void resumeWithException(Throwable exception) {
        this.continuation.apply(exception);
    }
}
