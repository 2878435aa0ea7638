package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for measuring an Android view that lives in the layout tree.
 */
public final class MeasureSpecs {
    private MeasureSpecs() {
    }

    /**
     * The measure spec for one axis of an embedded view, from the layout's bounds (max may be
     * Constraints.INFINITY) and the size the view's layout params ask for: a fixed size is
     * honoured within the bounds, wrap content may take up to max, match parent takes max.
     */
    public static final int measureSpec(int min, int max, int preferred) {
        if (preferred >= 0 || min == max) {
            return View.MeasureSpec.makeMeasureSpec(RangeUtils.coerceIn(preferred, min, max), View.MeasureSpec.EXACTLY);
        }
        if (preferred == ViewGroup.LayoutParams.WRAP_CONTENT && max != Constraints.INFINITY) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
        }
        if (preferred == ViewGroup.LayoutParams.MATCH_PARENT && max != Constraints.INFINITY) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
