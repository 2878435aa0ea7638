/*
 * Brush that builds an Android linear gradient shader from lists of colors and stops, packed start
 * and end points, and a tile mode. Each point packs two float bit patterns into one long, with x
 * in the high 32 bits and y in the low 32 bits. createShader replaces infinite coordinates with
 * the matching size coordinate and repacks the points. It then uses the API 29 helper or the older
 * LinearGradient constructor. equals, hashCode and toString all use the same five fields.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;

import java.util.ArrayList;

public final class LinearGradientBrush extends ShaderBrushBase {
    public final ArrayList colors;
    public final ArrayList stops;
    public final long start;
    public final long end;
    public final int tileMode;

    public LinearGradientBrush(ArrayList colors, ArrayList stops, long start, long end, int tileMode) {
        this.colors = colors;
        this.stops = stops;
        this.start = start;
        this.end = end;
        this.tileMode = tileMode;
    }

    @Override
    public final Shader createShader(long size) {
        // infinite coordinates are replaced by the matching coordinate of the size
        long start = this.start;
        int startX = (int) (start >> 32);
        // Example: an x of +Infinity with a size width of 100f resolves to 100f. Finite
        // coordinates pass through unchanged.
        float intBitsToFloat = Float.intBitsToFloat(Float.intBitsToFloat(startX) == Float.POSITIVE_INFINITY ? (int) (size >> 32) : startX);
        int startY = (int) (start & 4294967295L);
        float intBitsToFloat1 = Float.intBitsToFloat(Float.intBitsToFloat(startY) == Float.POSITIVE_INFINITY ? (int) (size & 4294967295L) : startY);
        long j2 = this.end;
        int endX = (int) (j2 >> 32);
        float jIntBitsToFloat = Float.intBitsToFloat(Float.intBitsToFloat(endX) == Float.POSITIVE_INFINITY ? (int) (size >> 32) : endX);
        int endY = (int) (j2 & 4294967295L);
        float jIntBitsToFloat2 = Float.intBitsToFloat(Float.intBitsToFloat(endY) == Float.POSITIVE_INFINITY ? (int) (size & 4294967295L) : endY);
        // Repacks the resolved coordinates into the same layout, x high and y low, which both
        // shader paths unpack.
        long jFloatToRawIntBits = (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32) | (Float.floatToRawIntBits(intBitsToFloat1) & 4294967295L);
        long j3 = (((long) Float.floatToRawIntBits(jIntBitsToFloat)) << 32) | (Float.floatToRawIntBits(jIntBitsToFloat2) & 4294967295L);
        ArrayList arrayList = this.colors;
        ArrayList arrayList2 = this.stops;
        CellUtil.requireSameLength(arrayList, arrayList2);
        int tileMode = this.tileMode;
        // From API 29 the helper gets the colors as a long array. Earlier versions use the
        // framework constructor, which takes int colors.
        if (Build.VERSION.SDK_INT >= 29) {
            long[] longArray = CellUtil.toLongArray(arrayList);
            float[] fArrP0 = ListUtils.toFloatArray(arrayList2);
            return GradientApi29.INSTANCE.createLinearGradient(jFloatToRawIntBits, j3, longArray, fArrP0, tileMode);
        }
        return new LinearGradient(Float.intBitsToFloat((int) (jFloatToRawIntBits >> 32)), Float.intBitsToFloat((int) (jFloatToRawIntBits & 4294967295L)), Float.intBitsToFloat((int) (j3 >> 32)), Float.intBitsToFloat((int) (j3 & 4294967295L)), CellUtil.toIntArray(arrayList), ListUtils.toFloatArray(arrayList2), TileModes.toShaderTileMode(tileMode));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinearGradientBrush)) {
            return false;
        }
        LinearGradientBrush linearGradientBrush = (LinearGradientBrush) other;
        return this.colors.equals(linearGradientBrush.colors) && this.stops.equals(linearGradientBrush.stops) && Duration2.isSame(this.start, linearGradientBrush.start) && Duration2.isSame(this.end, linearGradientBrush.end) && this.tileMode == linearGradientBrush.tileMode;
    }

    @Override
    public final int hashCode() {
        // Mixes colors, stops, start and end in that order with multiplier 31, then adds the tile
        // mode.
        return Integer.hashCode(this.tileMode) + HashUtils.combineHash(HashUtils.combineHash((this.stops.hashCode() + (this.colors.hashCode() * 31)) * 31, 31, this.start), 31, this.end);
    }

    @Override
    public final String toString() {
        ArrayList arrayList = this.colors;
        ArrayList arrayList2 = this.stops;
        long start = this.start;
        // a point is shown only when both of its coordinates are finite
        String strK = ((start & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L
                ? HashUtils.concat("start=", Duration2.format(start), ", ") : "";
        long j = this.end;
        String strL = ((j & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L
                ? HashUtils.concat("end=", Duration2.format(j), ", ") : "";
        String str = TileModeNames.describe(this.tileMode);
        StringBuilder builder = new StringBuilder("LinearGradient(colors=");
        builder.append(arrayList);
        builder.append(", stops=");
        builder.append(arrayList2);
        builder.append(", ");
        // The optional point parts already end in a comma and space, so an omitted point leaves no
        // extra separator.
        builder.append(strK).append(strL).append("tileMode=").append(str);
        return builder.append(")").toString();
    }
}
