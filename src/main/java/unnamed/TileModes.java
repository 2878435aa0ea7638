package unnamed;

import android.graphics.Shader;

/**
 * Tile modes by number under the name the linear gradient converts them by (TileArrayUtils).
 */
public final class TileModes {
    private TileModes() {
    }

    public static Shader.TileMode toShaderTileMode(int tileMode) {
        return TileArrayUtils.toTileMode(tileMode);
    }
}
