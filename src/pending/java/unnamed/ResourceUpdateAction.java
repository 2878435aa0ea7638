/*
 * Callback that copies a new registry, key, reducer, value and inputs into a saved-value holder
 * and re-registers the holder's entry when its registry or key changed.
 */
package unnamed;

public final class ResourceUpdateAction implements ContentSlot3 {
    public final SavedValueHolder resource;
    public final Reducer typeId;
    public final ValueRegistry status;
    public final String sourceName;
    public final Object token;
    public final Object[] type;

    public ResourceUpdateAction(SavedValueHolder resource, Reducer typeId, ValueRegistry status, String sourceName, Object token, Object[] type) {
        this.resource = resource;
        this.typeId = typeId;
        this.status = status;
        this.sourceName = sourceName;
        this.token = token;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        SavedValueHolder holder = this.resource;
        boolean changed = true;
        boolean registryChanged;
        if (holder.registry != this.status) {
            holder.registry = this.status;
            registryChanged = true;
        } else {
            registryChanged = false;
        }
        String str = holder.key;
        String str2 = this.sourceName;
        // changed is true when the key differs; otherwise it equals registryChanged.
        if (!ComposeUtils3.objectsEqual(str, str2)) {
            holder.key = str2;
        } else {
            changed = registryChanged;
        }
        // Reducer, value and inputs are always overwritten but never trigger re-registration by
        // themselves.
        holder.reducer = this.typeId;
        holder.value = this.token;
        holder.inputs = this.type;
        RegistryEntry entry = holder.entry;
        // Re-register when the registry or the key changed
        if (entry != null && changed) {
            ((CacheEntry) entry).unregister();
            // The entry is cleared before register so the holder is registered afresh; with no
            // entry, nothing is registered here.
            holder.entry = null;
            holder.register();
        }
        return Unit.INSTANCE;
    }
}
