/*
 * Carries a slice of a pack's bytes as a message with value equality: equals and hashCode take in
 * the pack ref, the position fields and the data's contents, so two chunks built separately from
 * the same bytes match, while toString reports only the data's length.
 */
package unnamed;

import java.util.Arrays;

/**
 * One piece of a pack the host sends: data holds the bytes from offset on, of total bytes in all.
 */
public class PackChunk implements Message {
    public final PackRef pack;
    public final int offset;
    public final int total;
    public final byte[] data;

    public PackChunk(PackRef pack, int offset, int total, byte[] data) {
        this.pack = pack;
        this.offset = offset;
        this.total = total;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackChunk)) {
            return false;
        }
        PackChunk chunk = (PackChunk) other;
        // Arrays.equals compares the arrays element by element, so distinct arrays holding
        // identical bytes still count as equal.
        return this.pack.equals(chunk.pack) && this.offset == chunk.offset && this.total == chunk.total
                && Arrays.equals(this.data, chunk.data);
    }

    @Override
    public final int hashCode() {
        return ((this.pack.hashCode() * 31 + this.offset) * 31 + this.total) * 31 + Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        // Only the byte count is printed, for example "data=3 bytes" for a three-byte slice, never
        // the bytes themselves.
        return "Chunk(pack=" + this.pack + ", offset=" + this.offset + ", total=" + this.total + ", data="
                + this.data.length + " bytes)";
    }
}
