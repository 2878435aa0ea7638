package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackObserver implements xy0 {
    public final CallbackHolder callbackHolder;
    public final Owner owner;

    public BackCallbackObserver(CallbackHolder callbackHolder, Owner owner) {
        this.callbackHolder = callbackHolder;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(zy0 source, LifecycleEvent event) {
        // Only ON_CREATE acts; every other event is ignored.
        if (event == LifecycleEvent.ON_CREATE) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = BackDispatcherCompat.a(this.owner);
            CallbackHolder callbackHolder = this.callbackHolder;
            OnBackInvokedCallback onBackInvokedCallback = callbackHolder.c;
            // Runs only with a non-null callback and d set. Clearing d afterwards stops a later
            // ON_CREATE from passing the same callback again.
            if (onBackInvokedCallback != null && callbackHolder.d) {
                BackDispatcherCompat.k(onBackInvokedDispatcher, onBackInvokedCallback);
                callbackHolder.d = false;
            }
        }
    }
}
