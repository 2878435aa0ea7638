/*
 * Describes a radial gradient brush by colors, optional stops, a packed center, a radius and a
 * tile mode, and turns it into a platform Shader for a packed size. createShader resolves an
 * unspecified or infinite center and an infinite radius against that size. On API 29 and up it
 * builds the shader from color longs through ShaderCompat; on older releases it uses android's
 * RadialGradient with int colors. equals and hashCode use the same five fields, and toString
 * leaves out an unspecified center and a non-finite radius.
 */
package unnamed;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class RadialGradientShader extends ShaderBrushBase {
    public final List colors;
    public final List stops;
    public final long center;
    public final float radius;
    public final int tileMode;

    public RadialGradientShader(List colors, ArrayList stops, long center, float radius, int tileMode) {
        super();
        this.colors = colors;
        this.stops = stops;
        this.center = center;
        this.radius = radius;
        this.tileMode = tileMode;
    }

    @Override
    public final Shader createShader(long size) {
        long center = this.center;
        float centerX;
        float centerY;
        // An unspecified center falls back to the middle of the area; infinite coordinates take the size.
        if((0x7fffffff7fffffffL & center) == 9205357640488583168L) {
            long middle = ComposeHelpers.centerOf(size);
            centerX = Float.intBitsToFloat((int)(middle >> 32));
            centerY = Float.intBitsToFloat((int)(middle & 0xffffffffL));
        }
        else {
            int xBits = (int)(center >> 32);
            // Each axis is resolved on its own: a center of (+∞, 10) on a 200×100 size becomes
            // (200, 10). Only positive infinity is replaced.
            centerX = Float.intBitsToFloat(Float.intBitsToFloat(xBits) == Float.POSITIVE_INFINITY ? (int)(size >> 32) : xBits);
            int yBits = (int)(center & 0xffffffffL);
            centerY = Float.intBitsToFloat(Float.intBitsToFloat(yBits) == Float.POSITIVE_INFINITY ? (int)(size & 0xffffffffL) : yBits);
        }

        // The y bits are masked to 32 bits before the OR so sign extension cannot overwrite the x
        // half.
        long packedCenter = (long)Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        float radius = this.radius;
        // An infinite radius becomes half the smaller side: a 200×100 size gives 50.
        float resolvedRadius = radius == Float.POSITIVE_INFINITY ? SizeMath.minDimension(size) / 2f : radius;
        List colors = this.colors;
        List stops = this.stops;
        ListUtils.checkStops(colors, stops);
        int sdk = Build.VERSION.SDK_INT;
        int tileMode = this.tileMode;
        // The tile mode goes as is to ShaderCompat, but is mapped through ProfileUtils.tileModeFor
        // for the older constructor.
        if(sdk >= 29) {
            long[] colorLongs = ListUtils.toColorLongs(colors);
            float[] stopArray = null;
            if(stops != null) {
                stopArray = Lists.toFloatArray(stops);
            }

            return ShaderCompat.INSTANCE.radialGradient(packedCenter, resolvedRadius, colorLongs, stopArray, tileMode);
        }

        // Unpacks the resolved center again; null stops leave the positions to RadialGradient.
        return new RadialGradient(Float.intBitsToFloat((int)(packedCenter >> 32)), Float.intBitsToFloat((int)(packedCenter & 0xffffffffL)), resolvedRadius, ListUtils.toColorInts(colors), stops == null ? null : Lists.toFloatArray(stops), ProfileUtils.tileModeFor(tileMode));
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        else if(other instanceof RadialGradientShader) {
            RadialGradientShader shader = (RadialGradientShader)other;
            // Stops may be null, so they go through CollectionUtils.areEqual; the packed centers
            // are compared by Selection.equalsPacked rather than raw ==.
            if(!this.colors.equals(shader.colors) || !CollectionUtils.areEqual(this.stops, shader.stops) || !Selection.equalsPacked(this.center, shader.center) || this.radius != shader.radius || this.tileMode != shader.tileMode) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.colors.hashCode();
        List stops = this.stops;
        // Mixes colors, stops (0 when null), center and radius with factor 31, then adds the tile
        // mode's hash last.
        return Integer.hashCode(this.tileMode) + LocaleFactory.mixFloatHash(this.radius, LocaleFactory.mixHash((result * 31 + (stops == null ? 0 : stops.hashCode())) * 0x1F, 0x1F, this.center), 0x1F);
    }

    @Override
    public final String toString() {
        long center = this.center;
        String centerText = (0x7fffffff7fffffffL & center) == 9205357640488583168L ? "" : LocaleFactory.concat("center=", Selection.format(center), ", ");
        float radius = this.radius;
        String radiusText;
        // only a finite radius is printed
        if((Float.floatToRawIntBits(radius) & 0x7fffffff) < 2139095040) {
            radiusText = "radius=" + radius + ", ";
        }
        else {
            radiusText = "";
        }

        String tileModeText = AppHelpers.tileModeName(this.tileMode);
        StringBuilder builder = new StringBuilder("RadialGradient(colors=");
        builder.append(this.colors);
        builder.append(", stops=");
        builder.append(this.stops);
        builder.append(", ");
        // Each optional part carries its own trailing ", ", so an omitted center or radius leaves
        // no stray separator.
        LocaleFactory.appendAll(builder, centerText, radiusText, "tileMode=", tileModeText);
        builder.append(")");
        return builder.toString();
    }
}
