package unnamed;

/**
 * What a child of a row or column tells the parent: its weight (a share of the space left after
 * the unweighted children; 0 for none), whether it must fill that share, and its own cross axis
 * alignment in place of the parent's (null for none).
 */
public final class Placeholder {
    public float weight;
    public boolean fill = true;
    public CrossAlignment crossAxisAlignment;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Placeholder)) {
            return false;
        }
        Placeholder that = (Placeholder) other;
        return Float.compare(this.weight, that.weight) == 0 && this.fill == that.fill
                && (this.crossAxisAlignment == null ? that.crossAxisAlignment == null : this.crossAxisAlignment.equals(that.crossAxisAlignment));
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.weight) * 31 + Boolean.hashCode(this.fill);
        return result * 31 + (this.crossAxisAlignment == null ? 0 : this.crossAxisAlignment.hashCode());
    }

    @Override
    public final String toString() {
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + this.crossAxisAlignment + ")";
    }
}
