/*
 * Adapts an Android ViewConfiguration to ViewConfig. Timeouts come from static ViewConfiguration
 * getters, while distances and fling velocity come from the wrapped instance's scaled values. The
 * handwriting values fall back to fixed numbers below API 34.
 */
package unnamed;

import android.os.Build;
import android.view.ViewConfiguration;

public final class AndroidViewConfiguration implements ViewConfig {
    public final ViewConfiguration viewConfiguration;

    public AndroidViewConfiguration(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    @Override // unnamed.ViewConfig
    public long doubleTapTimeoutMillis() {
        return ViewConfiguration.getDoubleTapTimeout();
    }

    @Override // unnamed.ViewConfig
    public float handwritingGestureLineMargin() {
        // The scaled handwriting getters exist only from API 34, so calling them on older releases
        // would fail; 16 is returned there instead.
        if (Build.VERSION.SDK_INT >= 34) {
            return this.viewConfiguration.getScaledHandwritingGestureLineMargin();
        }
        return 16.0f;
    }

    @Override // unnamed.ViewConfig
    public float handwritingSlop() {
        if (Build.VERSION.SDK_INT >= 34) {
            return this.viewConfiguration.getScaledHandwritingSlop();
        }
        return 2.0f;
    }

    @Override // unnamed.ViewConfig
    public long longPressTimeoutMillis() {
        return ViewConfiguration.getLongPressTimeout();
    }

    @Override // unnamed.ViewConfig
    public float maximumFlingVelocity() {
        return this.viewConfiguration.getScaledMaximumFlingVelocity();
    }

    @Override // unnamed.ViewConfig
    public float touchSlop() {
        // The int pixel value is widened to float.
        return this.viewConfiguration.getScaledTouchSlop();
    }
}
