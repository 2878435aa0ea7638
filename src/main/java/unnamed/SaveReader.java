package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.DataFormatException;

/**
 * Reads a save's fields in the order SaveCodec writes them: signed numbers as zigzag varints,
 * arrays and text with a varint length first. Over a plain array (no source) it reads up to limit;
 * over an InflateSource it refills its buffer from the inflater as it goes. A save that ends early
 * or doesn't inflate fails with SaveException.
 */
public class SaveReader {
    public final byte[] buffer;
    public int position;
    public int limit;
    public final InflateSource inflater;

    public SaveReader(byte[] buffer, int limit, InflateSource inflater) {
        this.buffer = buffer;
        this.limit = limit;
        this.inflater = inflater;
    }

    // Pulls the next inflated bytes into the buffer; false when there are none left.
    private boolean refill() {
        InflateSource source = this.inflater;
        if (source == null || source.finished) {
            return false;
        }
        try {
            int count = 0;
            while (count == 0) {
                if (source.inflater.finished() || source.inflater.needsInput() || source.inflater.needsDictionary()) {
                    source.finished = true;
                    return false;
                }
                count = source.inflater.inflate(this.buffer, 0, this.buffer.length);
            }
            this.position = 0;
            this.limit = count;
            return true;
        } catch (DataFormatException e) {
            throw sneakyThrow(new SaveException("the save is damaged", 0));
        }
    }

    public final int readUnsignedByte() {
        if (this.position >= this.limit && !refill()) {
            throw sneakyThrow(new SaveException("save is cut short", 0));
        }
        return this.buffer[this.position++] & 0xff;
    }

    public final int readByte() {
        return readUnsignedByte();
    }

    public final boolean readBoolean() {
        return readUnsignedByte() != 0;
    }

    // Unsigned base-128, low group first.
    public final long readVarint() {
        long value = 0L;
        for (int shift = 0; shift <= 63; shift += 7) {
            int b = readUnsignedByte();
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw sneakyThrow(new SaveException("number too long", 0));
    }

    // Zigzag: 0, 1, 2, 3 read as 0, -1, 1, -2.
    public final long readLong() {
        long raw = readVarint();
        return (raw >>> 1) ^ -(raw & 1L);
    }

    public final int readInt() {
        return (int) readLong();
    }

    /**
     * Bytes still to read: exact over a plain array; over an inflater the amount is unknown until
     * the end, so only the buffered bytes are certain and the count is open.
     */
    public final int remaining() {
        InflateSource source = this.inflater;
        return source == null || source.finished ? this.limit - this.position : Integer.MAX_VALUE;
    }

    // A length the rest of the save can't hold is refused before anything is allocated.
    private int readLength() {
        long length = readVarint();
        if (length < 0L || length > remaining()) {
            throw sneakyThrow(new SaveException("a block runs past the end", 0));
        }
        return (int) length;
    }

    public final byte[] readByteArray() {
        int length = readLength();
        byte[] out = new byte[length];
        int filled = 0;
        while (filled < length) {
            if (this.position >= this.limit && !refill()) {
                throw sneakyThrow(new SaveException("save is cut short", 0));
            }
            int n = Math.min(length - filled, this.limit - this.position);
            System.arraycopy(this.buffer, this.position, out, filled, n);
            this.position += n;
            filled += n;
        }
        return out;
    }

    public final String readString() {
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }

    public final int[] readIntArray() {
        int count = readLength();
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = readInt();
        }
        return values;
    }

    /** Like readIntArray, but more than bound entries is an error. */
    public final int[] readBoundedIntArray(long bound) {
        long count = readVarint();
        if (count < 0L || count > bound || count > remaining()) {
            throw sneakyThrow(new SaveException("too many numbers", 0));
        }
        int[] values = new int[(int) count];
        for (int i = 0; i < values.length; i++) {
            values[i] = readInt();
        }
        return values;
    }

    // Little-endian pairs, as BufferWriter.writeShorts writes them; an odd last byte is ignored.
    public final short[] readShortArray() {
        byte[] bytes = readByteArray();
        short[] values = new short[bytes.length / 2];
        for (int i = 0; i < values.length; i++) {
            values[i] = (short) ((bytes[i * 2] & 0xff) | (bytes[i * 2 + 1] << 8));
        }
        return values;
    }

    /**
     * Releases the inflater, after a full read (complete) or on the way out of a failed one; a
     * second close does nothing more.
     */
    public final void close(boolean complete) {
        InflateSource source = this.inflater;
        if (source != null && source.inflater != null) {
            source.inflater.end();
            source.finished = true;
        }
    }

    // readVarint and readByteArray under the names the rivals' rail search reader
    // (ConnectorRules.readRails) uses.
    public final long readUnsignedLong() {
        return readVarint();
    }

    public final byte[] readBytes() {
        return readByteArray();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
