package unnamed;

import android.view.Choreographer;

/**
 * The frame clock of a Choreographer: a frame callback resumes the waiting coroutine. When the
 * coroutine runs on the ChoreographerDispatcher of the same Choreographer, the callback runs in
 * that dispatcher's frame, together with the other frame work.
 */
public final class UiFrameClock implements FrameClock {
    public final Choreographer choreographer;
    public final ChoreographerDispatcher dispatcher;

    public UiFrameClock(Choreographer choreographer, ChoreographerDispatcher dispatcher) {
        this.choreographer = choreographer;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object withFrameNanos(Command onFrame, Continuation continuation) {
        Object interceptor = CombinedContext.find(continuation.getContext(), ContinuationInterceptor.KEY);
        ChoreographerDispatcher uiDispatcher = interceptor instanceof ChoreographerDispatcher ? (ChoreographerDispatcher) interceptor : null;
        CancellableContinuation cont = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
        cont.initCancellability();
        FrameResultDispatcher callback = new FrameResultDispatcher(cont, this, onFrame);
        if (uiDispatcher != null && uiDispatcher.choreographer == this.choreographer) {
            uiDispatcher.postFrameCallback(callback);
            cont.invokeOnCancellation(cause -> uiDispatcher.removeFrameCallback(callback));
        } else {
            this.choreographer.postFrameCallback(callback);
            cont.invokeOnCancellation(cause -> this.choreographer.removeFrameCallback(callback));
        }
        return cont.getResult();
    }
}
