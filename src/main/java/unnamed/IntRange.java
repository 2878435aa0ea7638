package unnamed;

/**
 * The ints from start to end, both included, in steps of one. An end below start makes it empty.
 * Not final: callers test a range they hold for being a Collection, as for any Iterable.
 */
public class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0);

    public final int start;
    /**
     * Included: the last value of the range.
     */
    public final int end;

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
        this.start = start;
        this.end = endInclusive;
    }

    public final boolean contains(int value) {
        return this.start <= value && value <= this.end;
    }

    @Override
    public final boolean isEmpty() {
        return this.start > this.end;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }
}
