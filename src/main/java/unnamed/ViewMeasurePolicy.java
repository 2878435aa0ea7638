/*
 * Sizes a wrapped Android view inside a constraint-based layout. Each method turns the incoming
 * constraints or intrinsic size into Android measure specs, calls measure on the view and reads
 * back its measured width or height. measure also pushes minimum constraints onto the first child
 * and hands a ViewUpdateAdapter holding the view and focus modifier to the layout result. The view
 * is shared state: every call re-measures it, so its measured size reflects the last query.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewMeasurePolicy implements MeasurePolicy {
    /**
     * Measured by every method here, and its layout params must be set, since each method reads
     * them.
     */
    public final HostView view;
    /**
     * Only passed on to the ViewUpdateAdapter built when measure lays out a view that has
     * children.
     */
    public final FocusModifier focusModifier;

    public ViewMeasurePolicy(HostView hostView, FocusModifier focusModifier) {
        this.view = hostView;
        this.focusModifier = focusModifier;
    }

    /**
     * Leaves height unbounded with mode 0 (UNSPECIFIED) and bounds width by i together with the
     * layout width, then reports the measured height.
     */
    @Override
    public final int minIntrinsicHeight(LayoutDirectionProvider intrinsicScope, List list, int i) {
        HostView hostView = this.view;
        ViewGroup.LayoutParams layoutParams = hostView.getLayoutParams();
        // Throws NullPointerException when the view has no layout params, before any measuring
        // starts.
        layoutParams.getClass();
        hostView.measure(MeasureSpecs.measureSpec(0, i, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return hostView.getMeasuredHeight();
    }

    /**
     * Mirrors the height query: width is left unspecified, height is bounded by i with the layout
     * height, and the measured width is returned.
     */
    @Override
    public final int minIntrinsicWidth(LayoutDirectionProvider intrinsicScope, List list, int i) {
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        HostView hostView = this.view;
        ViewGroup.LayoutParams layoutParams = hostView.getLayoutParams();
        layoutParams.getClass();
        hostView.measure(makeMeasureSpec, MeasureSpecs.measureSpec(0, i, layoutParams.height));
        return hostView.getMeasuredWidth();
    }

    @Override
    public final ResourceSource measure(MeasureScope layoutScope, List list, long j) {
        HostView hostView = this.view;
        int childCount = hostView.getChildCount();
        EmptyAlignments emptyAlignments = EmptyAlignments.instance;
        // Without a child view there is nothing to measure: take the minimum constraints.
        if (childCount == 0) {
            return layoutScope.layout(Constraints.minWidth(j), Constraints.minHeight(j), emptyAlignments, new AlignmentKey((byte) 16));
        }
        // Only the first child receives the minimums, and only when they are nonzero. For example,
        // minWidth 120 sets child 0's minimum width to 120 before measuring, while minWidth 0
        // leaves its existing minimum.
        if (Constraints.minWidth(j) != 0) {
            hostView.getChildAt(0).setMinimumWidth(Constraints.minWidth(j));
        }
        if (Constraints.minHeight(j) != 0) {
            hostView.getChildAt(0).setMinimumHeight(Constraints.minHeight(j));
        }
        int minWidth = Constraints.minWidth(j);
        int maxWidth = Constraints.maxWidth(j);
        ViewGroup.LayoutParams layoutParams = hostView.getLayoutParams();
        layoutParams.getClass();
        int measureSpec = MeasureSpecs.measureSpec(minWidth, maxWidth, layoutParams.width);
        int minHeight = Constraints.minHeight(j);
        int maxHeight = Constraints.maxHeight(j);
        ViewGroup.LayoutParams layoutParams2 = hostView.getLayoutParams();
        layoutParams2.getClass();
        hostView.measure(measureSpec, MeasureSpecs.measureSpec(minHeight, maxHeight, layoutParams2.height));
        // Lays out at the size the view just measured rather than at the constraints, and attaches
        // the view and focus modifier through ViewUpdateAdapter.
        return layoutScope.layout(hostView.getMeasuredWidth(), hostView.getMeasuredHeight(), emptyAlignments, new ViewUpdateAdapter(hostView, this.focusModifier, (byte) 2));
    }

    /**
     * Repeats minIntrinsicHeight's steps exactly, so both return the same number for the same i.
     */
    @Override
    public final int maxIntrinsicHeight(LayoutDirectionProvider intrinsicScope, List list, int i) {
        HostView hostView = this.view;
        ViewGroup.LayoutParams layoutParams = hostView.getLayoutParams();
        layoutParams.getClass();
        hostView.measure(MeasureSpecs.measureSpec(0, i, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return hostView.getMeasuredHeight();
    }

    /**
     * Repeats minIntrinsicWidth's steps exactly, so both return the same number for the same i.
     */
    @Override
    public final int maxIntrinsicWidth(LayoutDirectionProvider intrinsicScope, List list, int i) {
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        HostView hostView = this.view;
        ViewGroup.LayoutParams layoutParams = hostView.getLayoutParams();
        layoutParams.getClass();
        hostView.measure(makeMeasureSpec, MeasureSpecs.measureSpec(0, i, layoutParams.height));
        return hostView.getMeasuredWidth();
    }
}
