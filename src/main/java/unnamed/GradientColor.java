/*
 * Accumulates an encoded byte stream in a growable byte array. Integers go out as 7-bit varints,
 * and signed values are zigzag-mapped first. Strings, short arrays and byte arrays get a varint
 * length prefix before their bytes. Every write ends in writeByte or writeBytes, which grow the
 * array when it is full and advance size, the count of bytes written so far. The writers cast data
 * to byte[], so they need an instance made with the capacity constructor; the other constructors
 * store a list, a shader or any object together with an int.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GradientColor {

    public Object data;
    public int size;

    public GradientColor(int size, List data) {
        // getClass() throws NullPointerException on a null list before any field is set; the same
        // call guards the other writers' arguments.
        data.getClass();
        this.size = size;
        this.data = data;
    }

    public GradientColor(int capacity) {
        data = new byte[capacity];
    }

    public GradientColor(int size, Object data) {
        this.size = size;
        this.data = data;
    }

    public GradientColor() {}



    public void writeIntArray(int[] array) {
        array.getClass();

        // The element count goes first as an unsigned varint, so a reader knows how many zigzag
        // values follow.
        writeVarint(array.length);

        for (int element : array)
            writeSignedLong(element);
    }

    public void writeString(String string) {
        string.getClass();
        byte[] bytesA0 = TextUtil.encodeToByteArray(string);
        byte[] iArr = bytesA0;
        writeBytes(iArr);
    }

    public void writeSignedInt(int value) {
        writeSignedLong(value);
    }

    public void writeShortArray(short[] array) {
        array.getClass();
        int length = array.length;
        byte[] bytes = new byte[length * 2];
        for (int i = 0; i < length * 2; i++) {
            // Little-endian order: an even i takes the low byte and an odd i the high byte, so
            // 0x1234 becomes 0x34 then 0x12, and the length prefix counts bytes, twice the array
            // length.
            bytes[i] = (byte) (array[i / 2] >> ((i % 2) * 8));
        }
        writeBytes(bytes);
    }

    public void writeBoolean(boolean value) {
        writeByte(value ? 1 : 0);
    }

    // Zigzag encoding so small negative values stay short
    public void writeSignedLong(long value) {
        // Maps 0, -1, 1, -2 to 0, 1, 2, 3, so -1 fits in one byte; the arithmetic shift spreads
        // the sign bit over all 64 bits.
        writeVarint((value << 1) ^ (value >> 63));
    }

    // 7 bits per byte, high bit set while more bytes follow
    public void writeVarint(long value) {
        // 300 goes out as 0xAC then 0x02; a negative value takes ten bytes because the shift is
        // unsigned.
        while ((value & ~0x7FL) != 0) {
            writeByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((int) value);
    }

    public void writeByte(int i) {
        int i2 = this.size + 1;
        byte[] bArr = (byte[]) this.data;
        if (i2 > bArr.length) {
            // Doubling keeps appends amortized constant; the max covers a zero-length array, where
            // doubling alone would stay at 0. A full 4-byte array grows to 8.
            byte[] bArrCopyOf = Arrays.copyOf(bArr, Math.max(bArr.length * 2, i2));
            this.data = bArrCopyOf;
            bArr = bArrCopyOf;
        }
        int i3 = this.size;
        this.size = i3 + 1;
        bArr[i3] = (byte) i;
    }

    public void writeBytes(byte[] bArr) {
        bArr.getClass();
        // The payload length is written first, and only then is room made for the payload itself.
        writeVarint(bArr.length);
        int length = bArr.length;
        int i = this.size + length;
        byte[] bArr2 = (byte[]) this.data;
        if (i > bArr2.length) {
            bArr2 = Arrays.copyOf(bArr2, Math.max(bArr2.length * 2, i));
            this.data = bArr2;
        }
        Bits.copyInto(bArr, bArr2, this.size, 12);
        this.size += bArr.length;
    }

    public GradientColor(Shader shader, int i) {
        this.data = shader;
        this.size = i;
    }
}
