package unnamed;

import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

/**
 * Changes the colors of what is drawn, held as the Android filter that does it.
 */
public final class ColorFilter {
    public final android.graphics.ColorFilter platformFilter;

    public ColorFilter(android.graphics.ColorFilter platformFilter) {
        this.platformFilter = platformFilter;
    }

    /** Blends color into each drawn pixel with the blend mode (numbered as in DrawPaint). */
    public static ColorFilter tint(long color, int blendMode) {
        int argb = Color2.toArgb(color);
        if (Build.VERSION.SDK_INT >= 29) {
            return new ColorFilter(new BlendModeColorFilter(argb, DrawPaint.toBlendMode(blendMode)));
        }
        return new ColorFilter(new PorterDuffColorFilter(argb, DrawPaint.toPorterDuff(blendMode)));
    }
}
