/*
 * Forwards change notifications to its listener only while it is the registry's active relay.
 */
package unnamed;

public final class CallbackRelay {
    public final RelayRegistry holder;
    public final RelayListener listener;

    public CallbackRelay(RelayRegistry holder, RelayListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    public final void dispatch(Handle handle, Handle handle2) {
        // A relay that CollectionUtils.areEqual does not match with the registry's activeRelay
        // drops the call without notifying.
        if (CollectionUtils.areEqual((CallbackRelay)this.holder.activeRelay.get(), this)) {
            this.listener.onChange(handle, handle2);
        }
    }
}
