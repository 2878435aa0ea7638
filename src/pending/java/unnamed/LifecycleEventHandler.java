/*
 * Lifecycle observer whose behaviour is chosen by kind at construction. For kind 0, the payload is
 * read as a PayloadEntry array, and the handler returns normally only when that array is empty.
 * For any other kind, the handler expects ON_CREATE as its event. It then unregisters itself from
 * the owner's lifecycle and calls restoreState on the payload as a SavedStateBundleHolder.
 */
package unnamed;

import java.util.HashMap;

public final class LifecycleEventHandler implements LifecycleObserver {
    public final byte kind;
    public final Object payload;

    public LifecycleEventHandler(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        switch (kind) {
            case 0:
                HashMap<Object,Object> hashMap = new HashMap<>();
                PayloadEntry[] payload = (PayloadEntry[]) this.payload;
                if (payload.length > 0) {
                    PayloadEntry first = payload[0];
                    throw null;
                }

                if (payload.length > 0) {
                    PayloadEntry first = payload[0];
                    throw null;
                }
                return;
            default:
                // Any event other than ON_CREATE is rejected with an IllegalStateException whose
                // message names the event.
                if (event != LifecycleEvent.ON_CREATE) {
                    String str = "Next event must be ON_CREATE, it was " + event;
                    str.toString();
                   throw new IllegalStateException(str);
                } else {
                  // The observer is removed before the restore, so later events no longer reach it
                  // and restoreState runs at most once per registration.
                  owner.getLifecycle().removeObserver(this);
                  ((SavedStateBundleHolder)this.payload).restoreState();
                }
        }
    }
}
