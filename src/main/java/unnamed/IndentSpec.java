/*
 * Holds two indents as packed text-unit longs and gives them value equality, hashing and display
 * text.
 */
package unnamed;

/**
 * Indents of a paragraph's first line and of the lines after it, as text units (TextUnit).
 */
public final class IndentSpec {
    /**
     * Zero indent on every line, built from two 0 sp units.
     */
    public static final IndentSpec NONE = new IndentSpec(TextUnit.sp(0.0F), TextUnit.sp(0.0F));

    public final long firstLine;
    public final long restLine;

    public IndentSpec(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        // Any other type gives false, including null.
        if (!(other instanceof IndentSpec)) {
            return false;
        }
        IndentSpec that = (IndentSpec) other;
        // Compares the raw packed longs, so both the amount and the unit must match.
        return this.firstLine == that.firstLine && this.restLine == that.restLine;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields as equals, so equal indents hash alike.
        return Long.hashCode(this.firstLine) * 31 + Long.hashCode(this.restLine);
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + TextUnit.toDisplayString(this.firstLine) + ", restLine="
                + TextUnit.toDisplayString(this.restLine) + ')';
    }
}
