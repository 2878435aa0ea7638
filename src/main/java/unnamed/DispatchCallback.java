package unnamed;

import android.view.Choreographer;

/**
 * Posted both to the Handler and as a frame callback by ChoreographerDispatcher: whichever comes
 * first drains the queued tasks; the frame callback then runs the frame's callbacks.
 */
public final class DispatchCallback implements Runnable, Choreographer.FrameCallback {
    public final ChoreographerDispatcher dispatcher;

    public DispatchCallback(ChoreographerDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        this.dispatcher.drainQueue();
        synchronized (this.dispatcher.lock) {
            // Without frame work pending, the frame callback is not needed anymore.
            if (this.dispatcher.pendingTasks.isEmpty()) {
                this.dispatcher.choreographer.removeFrameCallback(this);
                this.dispatcher.frameCallbackPosted = false;
            }
        }
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.dispatcher.handler.removeCallbacks(this);
        this.dispatcher.drainQueue();
        this.dispatcher.performFrameDispatch(frameTimeNanos);
    }
}
