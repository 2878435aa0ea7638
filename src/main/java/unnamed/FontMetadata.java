package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The emoji metadata an emoji font carries in its OpenType 'meta' table under the 'Emji' tag: a
 * FlatBuffer, read in place from the mapped font file.
 */
public final class FontMetadata {
    private static final int META_TAG = 0x6D657461;
    private static final int EMOJI_TAG = 0x456D6A69;

    /**
     * The font file in little-endian order, as FlatBuffers are; positioned at the metadata.
     */
    public final ByteBuffer data;
    /**
     * Absolute offset of the FlatBuffer's root table.
     */
    public final int root;

    public FontMetadata(ByteBuffer data, int root) {
        this.data = data;
        this.root = root;
    }

    /**
     * Finds the 'meta' table in the font's table directory, then the emoji data map in it.
     */
    public static FontMetadata read(ByteBuffer buffer) throws IOException {
        // OpenType fields are big-endian; a duplicate leaves the caller's buffer untouched.
        ByteBuffer font = buffer.duplicate().order(ByteOrder.BIG_ENDIAN);
        int start = font.position();
        // Skips the sfnt version.
        font.position(start + 4);
        int numTables = font.getShort() & 0xffff;
        // searchRange, entrySelector and rangeShift follow the table count.
        font.position(font.position() + 6);
        long metaOffset = -1L;
        for (int i = 0; i < numTables; i++) {
            int tag = font.getInt();
            font.getInt();
            long offset = font.getInt() & 0xffffffffL;
            font.getInt();
            if (tag == META_TAG) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset < 0L) {
            throw new IOException("Cannot read metadata.");
        }
        // version, flags and a reserved word come before the count of data maps.
        font.position(start + (int) metaOffset + 12);
        long mapCount = font.getInt() & 0xffffffffL;
        for (long i = 0; i < mapCount; i++) {
            int tag = font.getInt();
            long dataOffset = font.getInt() & 0xffffffffL;
            font.getInt();
            if (tag == EMOJI_TAG) {
                ByteBuffer data = font.duplicate().order(ByteOrder.LITTLE_ENDIAN);
                int position = start + (int) (metaOffset + dataOffset);
                data.position(position);
                return new FontMetadata(data, position + data.getInt(position));
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
