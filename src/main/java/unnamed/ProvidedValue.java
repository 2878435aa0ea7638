package unnamed;

/**
 * One local and the value a provider gives it. canOverride false keeps a value an enclosing
 * provider already gave.
 */
public final class ProvidedValue {
    public final CompositionLocal local;
    public final Object value;
    public final boolean canOverride;

    public ProvidedValue(CompositionLocal local, Object value, boolean canOverride) {
        this.local = local;
        this.value = value;
        this.canOverride = canOverride;
    }

    public final CompositionLocal getCompositionLocal() {
        return local;
    }

    public final Object getValue() {
        return value;
    }
}
