/*
 * Decodes a byte array in sequence using one moving cursor. It reads varints, zigzag-signed
 * numbers, length-prefixed byte blocks, strings, packed int lists and little-endian shorts. Every
 * read starts at position and moves it past the bytes it consumed, so reads must follow the order
 * in which the data was written. An overrun or a number that runs too long raises ProtoException.
 */
package unnamed;

import java.util.Arrays;

public final class ProtoReader {

    public final byte[] buffer;

    public int position;

    public ProtoReader(byte[] bArr) {
        this.buffer = bArr;
        this.position = 0;
    }

    public final boolean readBoolean() throws ProtoException {
        if (readByte() != 0) {
            return true;
        }
        return false;
    }

    public final byte[] readBytes() throws ProtoException {
        int length = (int) readVarLong();
        int i10 = this.position;
        int i11 = i10 + length;
        byte[] bArr = this.buffer;
        // The length is compared with the bytes that remain, rather than testing i10 + length, so
        // the sum cannot overflow. A negative length comes from a varint too large for int being
        // truncated by the cast.
        if (length < 0 || length > bArr.length - i10) {
            throw new ProtoException("a block runs past the end", 0);
        }
        Column.checkRange(i11, bArr.length);
        byte[] bArrCopyOfRange = Arrays.copyOfRange(bArr, i10, i11);
        // The cursor moves only after the copy has succeeded, so a failed read leaves position
        // just past the length prefix.
        this.position += length;
        return bArrCopyOfRange;
    }

    public final int readInt() throws ProtoException {
        return (int) readSignedLong();
    }

    public final int[] readInts() throws ProtoException {
        int count = (int) readVarLong();
        // Each number takes at least one byte, so a count larger than the whole buffer can never
        // be satisfied. Rejecting it here avoids allocating a huge array.
        if (count < 0 || count > this.buffer.length) {
            throw new ProtoException("too many numbers", 0);
        }
        int[] iArr = new int[count];
        for (int i10 = 0; i10 < count; i10++) {
            iArr[i10] = (int) readSignedLong();
        }
        return iArr;
    }

    public final int readByte() throws ProtoException {
        int i10 = this.position;
        byte[] bArr = this.buffer;
        if (i10 >= bArr.length) {
            throw new ProtoException("ran out of data", 0);
        }
        this.position = i10 + 1;
        // Masking with 255 gives a value from 0 to 255 instead of a sign-extended byte.
        return bArr[i10] & 255;
    }

    // Unsigned base-128 varint, least significant group first.
    public final long readVarLong() throws ProtoException {
        long value;
        int i10 = 0;
        long j = 0;
        do {
            value = readByte();
            // Each byte adds its low seven bits at the next shift. For example, 0xAC then 0x02
            // gives 44 | (2 << 7) = 300.
            j |= (value & 127) << i10;
            if ((value & 128) == 0) {
                return j;
            }
            i10 += 7;
        } while (i10 <= 63);
        throw new ProtoException("number too long", 0);
    }

    // Zigzag-decoded varint.
    public final long readSignedLong() throws ProtoException {
        long raw = readVarLong();
        // Low bit 1 marks a negative value. Raw 3 gives -1 ^ 1 = -2, and raw 4 gives 0 ^ 2 = 2.
        return -(raw & 1) ^ (raw >>> 1);
    }

    public final short[] readShorts() throws ProtoException {
        byte[] bytes = readBytes();
        // A block of odd length drops its final byte.
        short[] sArr = new short[bytes.length / 2];
        int length = sArr.length;
        for (int i10 = 0; i10 < length; i10++) {
            // The values are little-endian. Bytes 0x34, 0x12 give 0x1234, and the high byte's sign
            // extension is cut off by the short cast.
            sArr[i10] = (short) (((bytes[i10 * 2] & 255) & 255) | (bytes[(i10 * 2) + 1] << 8));
        }
        return sArr;
    }

    public final String readString() throws ProtoException {
        return TextUtil.decodeUtf8(readBytes());
    }

    // The names CommandCodec.readCommand reads with.
    public final int readUnsignedByte() throws ProtoException {
        return readByte();
    }

    public final long readVarint() throws ProtoException {
        return readVarLong();
    }

    public final int[] readPackedInts() throws ProtoException {
        return readInts();
    }

    public final byte[] readByteArray() throws ProtoException {
        return readBytes();
    }
}
