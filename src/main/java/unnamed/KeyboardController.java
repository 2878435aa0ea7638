package unnamed;

import android.view.View;

/**
 * Queues a text field's keyboard requests and runs them together once per frame (TaskRunner
 * kind 13), so that a stop followed by a start within a frame costs one input restart.
 */
public final class KeyboardController {
    /** The input session: its imm, view and toggle (controller) carry the requests out. */
    public final CacheEntry session;
    public final View view;
    public final RequestVector requests = new RequestVector();
    /** The run posted for the next frame; null while none waits. */
    public Runnable pendingFrame;

    public KeyboardController(View view, CacheEntry session) {
        this.view = view;
        this.session = session;
    }

    public final void request(KeyboardRequest request) {
        this.requests.add(request);
        if (this.pendingFrame == null) {
            Runnable run = new TaskRunner(this, (byte) 13);
            this.pendingFrame = run;
            this.view.postOnAnimation(run);
        }
    }
}
