/*
 * Converts a packed color between two color spaces through an intermediate three-component value.
 * The first constructor picks the two connection spaces and an optional per-channel scale. convert
 * unpacks a color, maps it through transform, scales it, then rebuilds it with targetSpace.
 */
package unnamed;

public class ColorTransform {
    public final ColorSpace sourceSpace;
    public final ColorSpace transform;
    public final ColorSpace targetSpace;
    public final float[] scale;

    public ColorTransform(ColorSpace source, ColorSpace target, int version) {
        // A space whose packedId equals this constant is replaced by CollectionUtils.asRgb of
        // itself; any other space is used as given.
        ColorSpace connectionSrc = NodeUtils.longEquals(source.packedId, 12884901888L) ? CollectionUtils.asRgb(source) : source;
        ColorSpace connectionDst = NodeUtils.longEquals(target.packedId, 12884901888L) ? CollectionUtils.asRgb(target) : target;

        float[] srcWhitePoint = CollectionUtils.whitePoint;
        float[] dstWhitePoint = CollectionUtils.whitePoint;
        float[] scale = null;

        if (version == 3) {
            boolean sourceRgb = NodeUtils.longEquals(source.packedId, 12884901888L);
            boolean targetRgb = NodeUtils.longEquals(target.packedId, 12884901888L);

            // A scale is made only in version 3 and only when exactly one side matches the
            // constant; both or neither leave it null, and convert then skips scaling.
            if (sourceRgb && targetRgb || (!sourceRgb && !targetRgb)) {
                scale = null;
            } else {
                ColorSpace adaptedSource = sourceRgb ? source : target;
                WhitePoint destWp = ((RgbColorSpace) adaptedSource).whitePoint;

                if (sourceRgb) srcWhitePoint = destWp.values();
                if (targetRgb) dstWhitePoint = destWp.values();

                // Each factor is the source white point over the target white point. The matching
                // side supplies its RgbColorSpace white point, and the other side keeps
                // CollectionUtils.whitePoint.
                float sr = srcWhitePoint[0] / dstWhitePoint[0];
                float sg = srcWhitePoint[1] / dstWhitePoint[1];
                float sb = srcWhitePoint[2] / dstWhitePoint[2];
                scale = new float[] { sr, sg, sb };
            }
        }

        this.sourceSpace = target;
        this.transform = connectionSrc;
        this.targetSpace = connectionDst;
        this.scale = scale;
    }

    public ColorTransform(ColorSpace sourceSpace, ColorSpace transform, ColorSpace targetSpace, float[] scale) {
        this.sourceSpace = sourceSpace;
        this.transform = transform;
        this.targetSpace = targetSpace;
        this.scale = scale;
    }

    public long convert(long packed) {
        float a = Color2.red(packed);
        float b = Color2.green(packed);
        float c = Color2.blue(packed);
        float alpha = Color2.alpha(packed);

        long connected = this.transform.toXy(a, b, c);

        // The long from toXy holds x's float bits in its high 32 bits and y's in its low 32 bits.
        float x = Float.intBitsToFloat((int) (connected >> 32));
        float y = Float.intBitsToFloat((int) (connected & 0xFFFFFFFFL));
        float z = this.transform.toZ(a, b, c);

        if (this.scale != null) {
            x *= this.scale[0];
            y *= this.scale[1];
            z *= this.scale[2];
        }

        return this.targetSpace.fromXyz(x, y, z, alpha, this.sourceSpace);
    }
}
