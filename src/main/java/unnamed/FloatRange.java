package unnamed;

/**
 * A closed range of floats, start to end inclusive. min and degeneracy are the same two bounds
 * under the names the slider code reads.
 */
public final class FloatRange {
    public final float start;
    public final float end;
    public final float min;
    public final float degeneracy;

    public FloatRange(float start, float end) {
        this.start = start;
        this.end = end;
        this.min = start;
        this.degeneracy = end;
    }

    /**
     * Empty when start is past end, or when either bound is NaN.
     */
    public boolean isEmpty() {
        return !(start <= end);
    }

    public boolean contains(float value) {
        return value >= start && value <= end;
    }

    /**
     * Two empty ranges are equal, whatever their bounds.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FloatRange)) {
            return false;
        }
        FloatRange range = (FloatRange) other;
        return isEmpty() && range.isEmpty() || start == range.start && end == range.end;
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * Float.hashCode(start) + Float.hashCode(end);
    }

    @Override
    public String toString() {
        return start + ".." + end;
    }
}
