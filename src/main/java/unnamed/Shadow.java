/*
 * Immutable value type: equals and hashCode cover all three fields, and toString unpacks the
 * offset for display.
 */
package unnamed;

/**
 * A shadow cast by text: its color, offset (packed x, y) and blur radius in pixels.
 */
public final class Shadow {
    /**
     * Opaque black, zero blur and offset 0, which unpacks to (0.0, 0.0).
     */
    public static final Shadow NONE = new Shadow(0.0F, Color2.fromArgb(0xFF000000), 0L);

    public final float radius;
    public final long color;
    public final long offset;

    public Shadow(float radius, long color, long offset) {
        this.radius = radius;
        this.color = color;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Shadow)) {
            return false;
        }
        Shadow that = (Shadow) other;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // Float.hashCode so that equal shadows hash alike.
        return this.color == that.color && this.offset == that.offset && Float.compare(this.radius, that.radius) == 0;
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(this.color) * 31 + Long.hashCode(this.offset)) * 31 + Float.hashCode(this.radius);
    }

    @Override
    public final String toString() {
        // x comes from the high 32 bits of offset, y from the low 32.
        return "Shadow(color=" + Color2.toDisplayString(this.color) + ", offset=(" + Float.intBitsToFloat((int) (this.offset >> 32))
                + ", " + Float.intBitsToFloat((int) this.offset) + "), blurRadius=" + this.radius + ')';
    }
}
