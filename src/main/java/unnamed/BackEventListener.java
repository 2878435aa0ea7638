package unnamed;

import android.window.BackEvent;

/**
 * The back gesture's events for BackInvokedHandler (API 34): kind 0 the gesture started, kind 1 it
 * moved on (its progress, 0 to 1).
 */
public final class BackEventListener implements Command {
    public final BackInvokedHandler handler;
    public final byte kind;

    public BackEventListener(BackInvokedHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        BackEvent backEvent = (BackEvent) event;
        if (this.kind == 0) {
            this.handler.startBack(backEvent.getProgress());
        } else {
            this.handler.progress = backEvent.getProgress();
        }
        return Unit.INSTANCE;
    }
}
