package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * The platform back callback of API 33, which hears only that back was invoked: it runs action.
 * kind is the form BackInvokedHandler made it in (1, the only one).
 */
public final class BackCallbackApi33 implements OnBackInvokedCallback {
    public final ContentSlot3 action;
    public final byte kind;

    public BackCallbackApi33(ContentSlot3 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onBackInvoked() {
        this.action.invoke();
    }
}
