package unnamed;

/**
 * A span of days, start inclusive and end exclusive; both are -1 when no day qualified.
 */
public final class DayRange {
    public final int start;
    public final int end;

    public DayRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DayRange && ((DayRange) other).start == start && ((DayRange) other).end == end;
    }

    @Override
    public int hashCode() {
        return start * 31 + end;
    }

    @Override
    public String toString() {
        return "DayRange(start=" + start + ", end=" + end + ")";
    }
}
