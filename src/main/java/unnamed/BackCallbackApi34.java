package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

/**
 * The platform back callback of API 34 and later, which also hears the back gesture as it goes:
 * each call goes to the listener given for it.
 */
public final class BackCallbackApi34 implements OnBackAnimationCallback {
    public final Command onStarted;
    public final Command onProgressed;
    public final ContentSlot3 onInvoked;
    public final ContentSlot3 onCancelled;

    public BackCallbackApi34(Command onStarted, Command onProgressed, ContentSlot3 onInvoked, ContentSlot3 onCancelled) {
        this.onStarted = onStarted;
        this.onProgressed = onProgressed;
        this.onInvoked = onInvoked;
        this.onCancelled = onCancelled;
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        this.onStarted.invoke(backEvent);
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        this.onProgressed.invoke(backEvent);
    }

    @Override
    public final void onBackInvoked() {
        this.onInvoked.invoke();
    }

    @Override
    public final void onBackCancelled() {
        this.onCancelled.invoke();
    }
}
