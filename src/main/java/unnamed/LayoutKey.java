package unnamed;

/**
 * A cache key for a layout: equal when the inputs are equal, so a cached layout is reused only
 * for the same text, style, limits, density and constraints.
 */
public final class LayoutKey {
    public final LayoutInput input;

    public LayoutKey(LayoutInput input) {
        this.input = input;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LayoutKey && ((LayoutKey) other).input.equals(this.input);
    }

    @Override
    public final int hashCode() {
        return this.input.hashCode();
    }
}
