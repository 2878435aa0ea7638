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

/**
 * The meaning of both fields depends on the constructor. The class can be a growable byte buffer
 * (data is a byte[], size is the write position), a parsed shader or color, or an animation spec
 * whose size is a duration in milliseconds. Each method works only for its matching form;
 * otherwise a cast fails.
 */
public final class GradientColor implements ColorValue {

    public Object data;
    public int size;

    /**
     * getClass forces a NullPointerException for a null list.
     */
    public GradientColor(int size, List data) {
        data.getClass();
        this.size = size;
        this.data = data;
    }

    /**
     * size starts at 0. A capacity of 0 is allowed, because the first write grows the array to 1.
     */
    public GradientColor(int capacity) {
        data = new byte[capacity];
    }

    public GradientColor(int size, Segment data) {
        this.size = size;
        this.data = data;
    }

    /**
     * Leaves data null and size 0.
     */
    public GradientColor() {}

    public static GradientColor parseGradient(Resources res, int resourceId, Resources.Theme theme) throws IOException, XmlPullParserException {
        Shader gradient;
        XmlPullParser parser = res.getXml(resourceId);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        // Skips ahead to the first start tag (2). Reaching end of document (1) first leads to the
        // no-start-tag error.
        do {
            type = parser.next();
            if (type == 2) {
                break;
            }
        } while (type != 1);
        if (type == 2) {
            String name = parser.getName();
            name.getClass();
            switch (name) {
                case "gradient":
                    String name2 = parser.getName();
                    if (name2.equals("gradient")) {
                        // Without a theme, attributes resolve from resources only; with a theme,
                        // theme references resolve too. The getter indices follow the order of
                        // ColorStyleables.gradient.
                        TypedArray a = (theme == null) ? res.obtainAttributes(attrs, ColorStyleables.gradient) : theme.obtainStyledAttributes(attrs, ColorStyleables.gradient, 0, 0);
                        // Each value is read only when the attribute appears on the tag in the
                        // android namespace; otherwise it is 0.
                        float startX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null ? a.getFloat(8, 0.0f) : 0.0f;
                        float startY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null ? a.getFloat(9, 0.0f) : 0.0f;
                        float endX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null ? a.getFloat(10, 0.0f) : 0.0f;
                        float endY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null ? a.getFloat(11, 0.0f) : 0.0f;
                        float centerX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null ? a.getFloat(3, 0.0f) : 0.0f;
                        float centerY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null ? a.getFloat(4, 0.0f) : 0.0f;
                        int type2 = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null ? a.getInt(2, 0) : 0;
                        int startColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null ? a.getColor(0, 0) : 0;
                        boolean hasCenterColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
                        int centerColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null ? a.getColor(7, 0) : 0;
                        int endColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null ? a.getColor(1, 0) : 0;
                        int tileMode = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null ? a.getInt(6, 0) : 0;
                        float gradientRadius = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null ? a.getFloat(5, 0.0f) : 0.0f;
                        // Recycled before the children are read, so a must not be used after this.
                        a.recycle();
                        EventHolder holder = null;
                        float gradientRadius2 = gradientRadius;
                        int endColor2 = endColor;
                        int startColor2 = startColor;
                        float startX2 = startX;
                        float startY2 = startY;
                        int tileMode2 = tileMode;
                        float endY2 = endY;
                        float endX2 = endX;
                        float gradientRadius3 = gradientRadius2;
                        // Depth of the direct children of the gradient tag.
                        int depth = parser.getDepth() + 1;
                        ArrayList colorList = new ArrayList(20);
                        ArrayList offsetList = new ArrayList(20);
                        // Collect the <item> children as explicit color stops
                        while (true) {
                            int next = parser.next();
                            if (next == 1) {
                                break;
                            }
                            int innerDepth = parser.getDepth();
                            // An end tag above child depth means the gradient element has closed.
                            if (innerDepth < depth && next == 3) {
                                break;
                            }
                            if (next == 2 && innerDepth <= depth && parser.getName().equals("item")) {
                                TypedArray a2 = (theme == null) ? res.obtainAttributes(attrs, ColorStyleables.gradientItem) : theme.obtainStyledAttributes(attrs, ColorStyleables.gradientItem, 0, 0);
                                boolean hasColor = a2.hasValue(0);
                                boolean hasOffset = a2.hasValue(1);
                                // Every item needs both color and offset; a missing one aborts the
                                // whole parse.
                                if (!hasColor || !hasOffset) {
                                    throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                                }
                                int color = a2.getColor(0, 0);
                                float offset = a2.getFloat(1, 0.0f);
                                a2.recycle();
                                colorList.add(Integer.valueOf(color));
                                offsetList.add(Float.valueOf(offset));
                            }
                        }
                        // Any item stop replaces the start, center and end colors entirely.
                        if (colorList.size() > 0) {
                            holder = new EventHolder(colorList, offsetList);
                        }
                        EventHolder segment = holder;
                        if (segment == null) {
                            // The center color counts whenever the attribute is present, even if
                            // its value is 0.
                            segment = hasCenterColor ? new EventHolder(startColor2, centerColor, endColor2) : new EventHolder(startColor2, endColor2);
                        }
                        // Type 1 is radial and 2 is sweep; any other value, including a missing
                        // type, gives a linear gradient.
                        switch (type2) {
                            case 1:
                                // A missing radius reads as 0, so a radial gradient without one
                                // always throws.
                                if (gradientRadius3 <= 0.0f) {
                                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                                }
                                // tileMode 1 maps to REPEAT and 2 to MIRROR; any other value maps
                                // to CLAMP. Sweep gradients take no tile mode.
                                gradient = new RadialGradient(centerX, centerY, gradientRadius3, (int[]) segment.colors, (float[]) segment.offsets, tileMode2 != 1 ? tileMode2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                                break;
                            case 2:
                                gradient = new SweepGradient(centerX, centerY, (int[]) segment.colors, (float[]) segment.offsets);
                                break;
                            default:
                                gradient = new LinearGradient(startX2, startY2, endX2, endY2, (int[]) segment.colors, (float[]) segment.offsets, tileMode2 != 1 ? tileMode2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                                break;
                        }
                        return new GradientColor(gradient, 0);
                    }
                    throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + name2);
                case "selector":
                    ColorStateList colorStateListB = ColorStateLists.inflate(res, parser, attrs, theme);
                    // No shader here: data is null and size holds the list's default color.
                    return new GradientColor(null, colorStateListB.getDefaultColor());
                default:
                    throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
            }
        } else {
            throw new XmlPullParserException("No start tag found");
        }
    }

    @Override // unnamed.ColorValue
    public final long durationNanos(VectorValue after, VectorValue current, VectorValue initialState) {
        // size counts milliseconds; for example, 300 gives 300,000,000 ns.
        return this.size * 1000000L;
    }

    /**
     * Valid only when data is a VectorSpec.
     */
    @Override // unnamed.ColorValue
    public final VectorValue velocityAt(long playTime, VectorValue after, VectorValue current, VectorValue initialState) {
        return ((VectorSpec) this.data).velocityAt(playTime, after, current, initialState);
    }

    @Override // unnamed.ColorValue
    public final VectorValue valueAt(long playTime, VectorValue after, VectorValue current, VectorValue initialState) {
        return ((VectorSpec) this.data).valueAt(playTime, after, current, initialState);
    }

    public void writeIntArray(int[] array) {
        array.getClass();

        // Writes the count as a varint, then each element zigzag-encoded; a reader needs the count
        // to know where the array ends.
        writeVarint(array.length);

        for (int element : array)
            writeSignedLong(element);
    }

    public void writeString(String string) {
        string.getClass();
        // Stored as a byte count followed by the bytes, via writeBytes.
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
        // Two bytes per short, low byte first, so 0x1234 becomes 0x34, 0x12. The length prefix is
        // the byte count, twice the number of shorts.
        byte[] bytes = new byte[length * 2];
        for (int i = 0; i < length * 2; i++) {
            bytes[i] = (byte) (array[i / 2] >> ((i % 2) * 8));
        }
        writeBytes(bytes);
    }

    public void writeBoolean(boolean value) {
        // A single byte with no length prefix.
        writeByte(value ? 1 : 0);
    }

    // Zigzag encoding so small negative values stay short
    public void writeSignedLong(long value) {
        // Examples: 0 gives 0, -1 gives 1, 1 gives 2, -2 gives 3. The arithmetic shift spreads the
        // sign bit across all 64 bits.
        writeVarint((value << 1) ^ (value >> 63));
    }

    // 7 bits per byte, high bit set while more bytes follow
    public void writeVarint(long value) {
        // Example: 300 becomes 0xAC 0x02. The unsigned shift makes a negative input end after ten
        // bytes instead of looping.
        while ((value & ~0x7FL) != 0) {
            writeByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((int) value);
    }

    public void writeByte(int i) {
        int i2 = this.size + 1;
        byte[] bArr = (byte[]) this.data;
        // Grows to at least double the capacity, so repeated single writes stay amortized constant
        // time.
        if (i2 > bArr.length) {
            byte[] bArrCopyOf = Arrays.copyOf(bArr, Math.max(bArr.length * 2, i2));
            this.data = bArrCopyOf;
            bArr = bArrCopyOf;
        }
        int i3 = this.size;
        this.size = i3 + 1;
        // Only the low 8 bits of i are kept.
        bArr[i3] = (byte) i;
    }

    public void writeBytes(byte[] bArr) {
        bArr.getClass();
        writeVarint(bArr.length);
        int length = bArr.length;
        int i = this.size + length;
        byte[] bArr2 = (byte[]) this.data;
        // Grows to the larger of double the capacity or exactly what this write needs.
        if (i > bArr2.length) {
            bArr2 = Arrays.copyOf(bArr2, Math.max(bArr2.length * 2, i));
            this.data = bArr2;
        }
        Bits.copyInto(bArr, bArr2, this.size, 12);
        // size advances only after the copy, so the bytes land at the old end.
        this.size += bArr.length;
    }

    /**
     * Used by parseGradient: i is 0 for a shader, and for a selector it holds the default color
     * with a null shader.
     */
    public GradientColor(Shader shader, int i) {
        this.data = shader;
        this.size = i;
    }
}
