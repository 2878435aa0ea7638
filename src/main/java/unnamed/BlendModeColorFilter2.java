/*
 * Wraps a platform ColorFilter built from a packed long color and an int blend mode, and keeps
 * both inputs so that instances compare, hash and print by those values rather than by the filter
 * object.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilter2 {
    public final ColorFilter colorFilter;
    public final long color;
    public final int blendMode;

    public BlendModeColorFilter2(long color, int blendMode) {
        ColorFilter filter;
        // On API 29 and later the filter comes from GraphicsCompat, with the mode mapped to a
        // platform blend mode. Older releases get a PorterDuffColorFilter, with the mode mapped to
        // a Porter-Duff mode. Both branches convert the long color to an int first.
        if (Build.VERSION.SDK_INT >= 29) {
            GraphicsCompat.init();
            filter = GraphicsCompat.blendModeFilter(AppUtils.toIntX(color), Geometry.toBlendMode(blendMode));
        } else {
            filter = new PorterDuffColorFilter(AppUtils.toIntX(color), Geometry.toPorterDuffMode(blendMode));
        }
        this.colorFilter = filter;
        this.color = color;
        this.blendMode = blendMode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlendModeColorFilter2)) {
            return false;
        }
        BlendModeColorFilter2 filter = (BlendModeColorFilter2) obj;
        long otherColor = filter.color;
        // Colors are compared through Color2.same rather than raw ==, and the blend mode must
        // match exactly; the wrapped colorFilter plays no part.
        return Color2.same(this.color, otherColor) && this.blendMode == filter.blendMode;
    }

    public final int hashCode() {
        int hash = Long.hashCode(this.color);
        return (hash * 31) + Integer.hashCode(this.blendMode);
    }

    public final String toString() {
        return "BlendModeColorFilter(color=" + Color2.toDisplayString(this.color) + ", blendMode=" + ThemeProperties.blendModeToString(this.blendMode) + ")";
    }
}
