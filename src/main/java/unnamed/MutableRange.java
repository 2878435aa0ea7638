/*
 * Records a range with a fixed start, item and tag and an end that may be filled in later, then
 * turns it into an immutable Timestamp. Integer.MIN_VALUE in end stands for unset.
 */
package unnamed;

public class MutableRange {
    public final Object item;
    public final int start;
    /**
     * The only mutable field, and equals and hashCode both read it, so don't assign it while the
     * object is a key in a hash set or map.
     */
    public int end;
    public final String tag;

    public MutableRange(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    public final Timestamp toRange(int defaultEnd) {
        int end = this.end;
        if (end == Integer.MIN_VALUE) {
            end = defaultEnd;
        }
        // If the default passed in is also Integer.MIN_VALUE, the range can't be completed and an
        // illegal-state error is raised.
        if (!(end != Integer.MIN_VALUE)) {
            ThrowHelpers.throwIllegalState("Item.end should be set first");
        }
        return new Timestamp(this.start, end, this.item, this.tag);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MutableRange)) {
            return false;
        }
        MutableRange range = (MutableRange) other;
        return CollectionUtils.equalsSafe(this.item, range.item) && this.start == range.start && this.end == range.end && CollectionUtils.equalsSafe(this.tag, range.tag);
    }

    @Override
    public final int hashCode() {
        Object item = this.item;
        return this.tag.hashCode() + HashUtils.mix(this.end, HashUtils.mix(this.start, (item == null ? 0 : item.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int end = this.end;
        return "MutableRange(item=" + this.item + ", start=" + this.start + ", end=" + end + ", tag=" + this.tag + ")";
    }

    // Bit 4 of flags marks the end as unset.
    public MutableRange(Object item, int start, int end, int flags) {
        // For flags 5, 5 & 4 is 4, so end is stored as Integer.MIN_VALUE whatever was passed,
        // while flags 1 keeps the given end. The tag is always the empty string.
        this(start, (flags & 4) != 0 ? Integer.MIN_VALUE : end, item, "");
    }
}
