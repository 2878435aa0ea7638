/*
 * Immutable value for one run of text from start to end, with a flag telling whether the run reads
 * right-to-left. Equality and hashing use all three fields.
 */
package unnamed;

public final class BidiRun {
    public final int end;
    public final boolean isRtl;
    public final int start;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) obj;
        if (this.start != bidiRun.start) {
            return false;
        }
        if (this.end != bidiRun.end) {
            return false;
        }
        return this.isRtl == bidiRun.isRtl;
    }

    @Override
    public final int hashCode() {
        // Folds start (times 31) and end through HashUtils.combine with multiplier 31, then adds
        // the direction flag's hash, so runs that are equal under equals hash alike.
        return Boolean.hashCode(this.isRtl) + HashUtils.combine(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("BidiRun(start=").append(this.start).append(", end=").append(this.end).append(", isRtl=").append(this.isRtl).append(")").toString();
    }
}
