package unnamed;

import android.graphics.Shader;

/**
 * The radial gradient shader from API 29 on, where colours go as colour longs (the centre is an
 * offset, x in the high 32 bits).
 */
public final class ShaderCompat {
    public static final ShaderCompat INSTANCE = new ShaderCompat();

    private ShaderCompat() {
    }

    public final Shader radialGradient(long center, float radius, long[] colors, float[] stops, int tileMode) {
        return GraphicsCompat.radialGradient(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) center), radius,
                colors, stops, TileArrayUtils.toTileMode(tileMode));
    }
}
