/*
 * Immutable record of a tag, start and end positions, and a flag.
 */
package unnamed;

public final class SegmentHeader {

    public final byte tag;
    public final int start;
    public final int end;
    public final boolean flagged;

    public SegmentHeader(int tag, int start, int end, boolean flagged) {
        // Only the low 8 bits of the int tag survive the cast to byte.
        this.tag = (byte) tag;
        this.start = start;
        this.end = end;
        this.flagged = flagged;
    }
}
