/*
 * Bridges a Choreographer frame callback to a waiting continuation: when the frame fires, the
 * stored command runs with the frame time, and its result resumes the consumer.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameResultDispatcher implements Choreographer.FrameCallback {
    public final CancellableContinuation consumer;
    public final Command computation;

    public FrameResultDispatcher(CancellableContinuation cancellableContinuation, UiFrameClock frameClock, Command command) {
        this.consumer = cancellableContinuation;
        this.computation = command;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        Object failure;
        try {
            Command command = this.computation;
            failure = command.invoke(Long.valueOf(j));
        } catch (Throwable th) {
            // Anything thrown becomes a failure value, so the consumer is still resumed instead of
            // being left waiting.
            failure = ResultUtils.createFailure(th);
        }
        this.consumer.resume(failure);
    }
}
