package unnamed;

/**
 * A color (packed, see Color2) that a composition local provides: the color of links in text.
 */
public final class ColorHolder {
    public final long color;

    public ColorHolder(long color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ColorHolder && ((ColorHolder) other).color == this.color;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.color);
    }
}
