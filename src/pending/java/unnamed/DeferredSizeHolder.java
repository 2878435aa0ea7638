/*
 * Holds a size read lazily from a provider on first access and then kept in observable state, plus
 * a visibility flag that starts false.
 */
package unnamed;

public final class DeferredSizeHolder implements SizeSource {
    public ContentSlot3 sizeProvider;
    public ParcelableMutableState sizeState;
    public final ParcelableMutableState visibleState = StateFactory.mutableStateOf(Boolean.FALSE);

    public final long getSize() {
        ParcelableMutableState size = this.sizeState;
        if (size == null) {
            ContentSlot3 provider = this.sizeProvider;
            PackedSize value;
            // A missing provider or a null result both fall back to PackedSize.DEFAULT.
            if (provider == null || (value = (PackedSize) provider.invoke()) == null) {
                value = PackedSize.DEFAULT;
            }
            size = StateFactory.mutableStateOf(value);
            this.sizeState = size;
            // Dropping the provider once the state exists means it runs at most once while
            // sizeState stays set.
            this.sizeProvider = null;
        }
        return ((PackedSize) size.getValue()).packed;
    }

    public final boolean isVisible() {
        return (Boolean) visibleState.getValue();
    }
}
