package unnamed;

/**
 * A color space chosen by mode. Mode 0 is CIE Lab, with L in 0..100 and a and b in -128..128,
 * measured against Column.whitePoint. Every other mode clamps all three components to -2..2 with
 * no conversion. The pack and normalizeChannel methods together turn a color into XYZ: pack holds
 * X and Y as two float bit patterns in one long, and normalizeChannel returns Z. fromXyz goes the
 * other way and clamps the result before ChunkEncoder.packColor.
 */
public final class ColorSpace2 extends ColorSpaceBase {
    public final byte mode;

    public ColorSpace2(String name, long model, int id, byte mode) {
        this.mode = mode;
        super(id, model, name);
    }

    @Override
    public final float getMaxValue(int component) {
        switch (mode) {
            case 0:
                // Only component 0 (lightness) has its own bound; every other index gets the
                // chroma bound.
                return component == 0 ? 100.0F : 128.0F;
            default:
                return 2.0F;
        }
    }

    @Override
    public final float getMinValue(int component) {
        switch (mode) {
            case 0:
                return component == 0 ? 0.0F : -128.0F;
            default:
                return -2.0F;
        }
    }

    @Override
    public final long pack(float v0, float v1, float v2) {
        long low;
        long high;
        switch (mode) {
            case 0: {
                if (v0 < 0.0F) {
                    v0 = 0.0F;
                }
                if (v0 > 100.0F) {
                    v0 = 100.0F;
                }
                if (v1 < -128.0F) {
                    v1 = -128.0F;
                }
                // Lab inverse: fy comes from L, and a/500 (0.002) is added to get fx. The third
                // argument is not read here.
                float fy = (v0 + 16.0F) / 116.0F;
                float fx = (v1 > 128.0F ? 128.0F : v1) * 0.002F + fy;
                // Above 6/29 (0.2069) the inverse is a cube; below it the linear segment
                // 3*(6/29)^2 * (f - 4/29) is used. With L=100 and a=0, fx=fy=1, so X and Y equal
                // the white point.
                float x = fx > 0.20689656F ? fx * fx * fx : (fx - 0.13793103F) * 0.12841855F;
                float y = fy > 0.20689656F ? fy * fy * fy : (fy - 0.13793103F) * 0.12841855F;
                float[] whitePoint = Column.whitePoint;
                float scaledX = x * whitePoint[0];
                float scaledY = y * whitePoint[1];
                long xBits = Float.floatToRawIntBits(scaledX);
                low = Float.floatToRawIntBits(scaledY);
                // X occupies the upper 32 bits and Y the lower 32 bits.
                high = xBits << 32;
                break;
            }
            default: {
                if (v0 < -2.0F) {
                    v0 = -2.0F;
                }
                if (v0 > 2.0F) {
                    v0 = 2.0F;
                }
                if (v1 < -2.0F) {
                    v1 = -2.0F;
                }
                float second = !(v1 > 2.0F) ? v1 : 2.0F;
                long firstBits = Float.floatToRawIntBits(v0);
                // The third value is dropped, and v1 is clamped to -2..2 through the ternary.
                low = Float.floatToRawIntBits(second);
                high = firstBits << 32;
                break;
            }
        }
        // & binds tighter than |, so low is masked to 32 bits first. Without the mask, a negative
        // float's sign-extended bits would overwrite X in the high word.
        return high | low & 0xffffffffL;
    }

    @Override
    public final float normalizeChannel(float v0, float v1, float v2) {
        switch (mode) {
            case 0: {
                if (v0 < 0.0F) {
                    v0 = 0.0F;
                }
                if (v0 > 100.0F) {
                    v0 = 100.0F;
                }
                if (v2 < -128.0F) {
                    v2 = -128.0F;
                }
                // b/200 (0.005) is subtracted from the lightness term to give fz, and the same
                // piecewise inverse then yields Z.
                float fz = (v0 + 16.0F) / 116.0F - (v2 > 128.0F ? 128.0F : v2) * 0.005F;
                return (fz > 0.20689656F ? fz * fz * fz : 0.12841855F * (fz - 0.13793103F)) * Column.whitePoint[2];
            }
            default:
                if (v2 < -2.0F) {
                    v2 = -2.0F;
                }
                return v2 > 2.0F ? 2.0F : v2;
        }
    }

    @Override
    public final long fromXyz(float x, float y, float z, float alpha, ColorSpaceBase target) {
        switch (mode) {
            case 0: {
                float[] whitePoint = Column.whitePoint;
                float rx = x / whitePoint[0];
                float ry = y / whitePoint[1];
                float rz = z / whitePoint[2];
                // The forward Lab function: a cube root above (6/29)^3 (0.008856), otherwise the
                // linear piece 7.787*t + 4/29, which keeps small ratios continuous.
                float fx = rx > 0.008856452F ? (float) Math.cbrt(rx) : rx * 7.787037F + 0.13793103F;
                float fy = ry > 0.008856452F ? (float) Math.cbrt(ry) : ry * 7.787037F + 0.13793103F;
                float fz = rz > 0.008856452F ? (float) Math.cbrt(rz) : rz * 7.787037F + 0.13793103F;
                float l = 116.0F * fy - 16.0F;
                float a = (fx - fy) * 500.0F;
                float b = (fy - fz) * 200.0F;
                if (l < 0.0F) {
                    l = 0.0F;
                }
                if (l > 100.0F) {
                    l = 100.0F;
                }
                if (a < -128.0F) {
                    a = -128.0F;
                }
                if (a > 128.0F) {
                    a = 128.0F;
                }
                if (b < -128.0F) {
                    b = -128.0F;
                }
                // Clamping fits the result to the ranges reported by getMinValue and getMaxValue
                // before packing with alpha into target.
                return ChunkEncoder.packColor(l, a, !(b > 128.0F) ? b : 128.0F, alpha, target);
            }
            default: {
                if (x < -2.0F) {
                    x = -2.0F;
                }
                if (x > 2.0F) {
                    x = 2.0F;
                }
                if (y < -2.0F) {
                    y = -2.0F;
                }
                if (y > 2.0F) {
                    y = 2.0F;
                }
                if (z < -2.0F) {
                    z = -2.0F;
                }
                // In non-Lab modes, XYZ passes straight through, clamped to -2..2.
                return ChunkEncoder.packColor(x, y, !(z > 2.0F) ? z : 2.0F, alpha, target);
            }
        }
    }

}
