/*
 * Passes the holder's back callback to the owner's back dispatcher when a lifecycle ON_CREATE
 * event arrives, and ignores every other event. The observer keeps the holder and owner it was
 * built with, and reads the holder's callback and enabled flag afresh on each event. A call goes
 * through only while that flag is set.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackObserver implements LifecycleObserver {
    public final BackInvokedHandler callbackHolder;
    public final Owner owner;

    public BackCallbackObserver(BackInvokedHandler callbackHolder, Owner owner) {
        this.callbackHolder = callbackHolder;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_CREATE) {
            // The dispatcher is looked up from owner on each ON_CREATE rather than kept in a
            // field.
            OnBackInvokedDispatcher onBackInvokedDispatcher = BackDispatcherCompat.a(this.owner);
            BackInvokedHandler callbackHolder = this.callbackHolder;
            OnBackInvokedCallback onBackInvokedCallback = callbackHolder.invokedCallback;
            // Runs only with a non-null callback and enabled set. Clearing enabled afterwards stops a later
            // ON_CREATE from passing the same callback again.
            if (onBackInvokedCallback != null && callbackHolder.enabled) {
                BackDispatcherCompat.k(onBackInvokedDispatcher, onBackInvokedCallback);
                callbackHolder.enabled = false;
            }
        }
    }
}
