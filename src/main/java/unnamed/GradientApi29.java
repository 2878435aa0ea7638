package unnamed;

import android.graphics.Shader;

/**
 * The linear gradient shader from API 29 on, where colours go as colour longs (start and end are
 * offsets, x in the high 32 bits).
 */
public final class GradientApi29 {
    public static final GradientApi29 INSTANCE = new GradientApi29();

    private GradientApi29() {
    }

    public final Shader createLinearGradient(long start, long end, long[] colors, float[] stops, int tileMode) {
        return GraphicsCompat.linearGradient(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) start),
                Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) end), colors, stops,
                TileArrayUtils.toTileMode(tileMode));
    }
}
