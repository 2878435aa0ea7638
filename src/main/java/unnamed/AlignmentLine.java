package unnamed;

/**
 * A line that a parent can align children by, such as a text baseline. A horizontal line gives
 * a y position, a vertical line an x position. When a layout holds the line from several
 * children, the positions merge by min (the first line) or max (the last line).
 */
public final class AlignmentLine {
    /** The position reported for a line that a layout does not have. */
    public static final int UNSPECIFIED = Integer.MIN_VALUE;

    public static final AlignmentLine FIRST_BASELINE = new AlignmentLine(true, false);
    public static final AlignmentLine LAST_BASELINE = new AlignmentLine(true, true);

    public final boolean horizontal;
    public final boolean mergeByMax;

    public AlignmentLine(boolean horizontal, boolean mergeByMax) {
        this.horizontal = horizontal;
        this.mergeByMax = mergeByMax;
    }

    public final int merge(int position1, int position2) {
        return this.mergeByMax ? Math.max(position1, position2) : Math.min(position1, position2);
    }
}
