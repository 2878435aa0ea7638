package unnamed;

/**
 * The writer CommandCodec.writeCommand writes actions with: its numbers are the signed (zigzag)
 * varints that readCommand reads back with readSignedLong; lengths and tags are plain. It writes
 * into the message's BufferWriter.
 */
public final class CommandWriter {
    public final BufferWriter out;

    public CommandWriter(BufferWriter out) {
        this.out = out;
    }

    public void writeByte(int value) {
        this.out.writeByte(value);
    }

    public void writeVarint(long value) {
        this.out.writeSignedLong(value);
    }

    public void writeSignedInt(int[] values) {
        this.out.writeSignedInts(values);
    }

    public void writeLength(int length) {
        this.out.writeVarint(length);
    }

    public void writeString(String value) {
        this.out.writeString(value);
    }

    public void writeBytes(byte[] value) {
        this.out.writeBytes(value);
    }
}
