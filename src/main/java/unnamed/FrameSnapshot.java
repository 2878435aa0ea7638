package unnamed;

public final class FrameSnapshot implements Frameable {
    public final long frame;
    public final int ticks;
    public final long checksum;

    /**
     * Parameter order is ticks, frame, checksum, unlike the field order; swapping the first two
     * still compiles.
     */
    public FrameSnapshot(int ticks, long frame, long checksum) {
        this.frame = frame;
        this.ticks = ticks;
        this.checksum = checksum;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FrameSnapshot)) return false;
        FrameSnapshot o = (FrameSnapshot) other;
        if (this.frame != o.frame) return false;
        if (this.ticks != o.ticks) return false;
        return this.checksum == o.checksum;
    }

    @Override
    public final int hashCode() {
        // The hash mixes all three fields that equals compares, so equal snapshots always hash
        // alike.
        int hash = Long.hashCode(this.frame) * 31;
        hash = HashUtils.combineHash(this.ticks, hash, 31);
        return Long.hashCode(this.checksum) + hash;
    }

    @Override
    public final String toString() {
        return "Frame(frame=" + this.frame + ", ticks=" + this.ticks + ", checksum=" + this.checksum + ")";
    }
}
