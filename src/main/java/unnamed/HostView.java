package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * An Android view hosted in the layout tree. The node's measure policy (ViewMeasurePolicy)
 * measures this view under specs made from the node's constraints, and placing the node lays it
 * out at the node's position in the owner view (ComposeUtils3.layoutByOffset). Once the node is
 * attached it is added to the owner's views handler and takes the wrapped view as its only child
 * (ViewUpdateAdapter).
 */
public class HostView extends ViewGroup {
    /** The layout node the view is hosted in. */
    public final LayoutNode root;
    /** The wrapped view, child 0 once attached. */
    public final View view;
    /** The wrapped view's place on screen at the last placement. */
    public final int[] location = new int[2];
    /** The node's packed size at the last placement. */
    public long packedPosition;
    /** The last insets the window gave this view, or null before any. */
    public WindowInsetsCompat insets;

    public HostView(Context context, LayoutNode root, View view) {
        super(context);
        this.root = root;
        this.view = view;
        setClipChildren(false);
        // The measure policy reads the layout params before this view has a parent: take the
        // wrapped view's own, else wrap content.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        setLayoutParams(params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.view.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(this.view.getMeasuredWidth(), this.view.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.view.layout(0, 0, right - left, bottom - top);
    }

    /**
     * The wrapped view changed its size needs: the node measures it again. The ViewGroup
     * constructor calls this before root is set.
     */
    @Override
    public void requestLayout() {
        super.requestLayout();
        if (this.root != null) {
            this.root.invalidateMeasure();
        }
    }

    /**
     * Keeps the window's insets and hands the wrapped view the part of them that covers this view
     * where it stands. The insets are left unconsumed for the views beside this one.
     */
    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets windowInsets) {
        WindowInsetsCompat compat = new WindowInsetsCompat(windowInsets);
        this.insets = compat;
        WindowInsets applied = applyInsets(compat).toWindowInsets();
        if (applied != null) {
            this.view.dispatchApplyWindowInsets(applied);
        }
        return windowInsets;
    }

    /**
     * The insets less the distance from each edge of the window to this view's edge, never below
     * zero: insets that end before the view reaches them don't concern it.
     */
    public final WindowInsetsCompat applyInsets(WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        if (platform == null) {
            return insets;
        }
        View rootView = getRootView();
        int left = Math.max(0, this.location[0]);
        int top = Math.max(0, this.location[1]);
        int right = Math.max(0, rootView.getWidth() - this.location[0] - getWidth());
        int bottom = Math.max(0, rootView.getHeight() - this.location[1] - getHeight());
        if (Build.VERSION.SDK_INT >= 29) {
            return new WindowInsetsCompat(platform.inset(left, top, right, bottom));
        }
        return new WindowInsetsCompat(platform.replaceSystemWindowInsets(
                Math.max(0, platform.getSystemWindowInsetLeft() - left),
                Math.max(0, platform.getSystemWindowInsetTop() - top),
                Math.max(0, platform.getSystemWindowInsetRight() - right),
                Math.max(0, platform.getSystemWindowInsetBottom() - bottom)));
    }

    /**
     * Measures and lays the view out now if it waits for it, at its current size, so that a check
     * that follows reads the tree as laid out. The view has no pointer input of its own, so
     * sendPointerUpdate changes nothing here.
     */
    public final void measureAndLayout(boolean sendPointerUpdate) {
        if (isLayoutRequested() && getWidth() > 0) {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    }

    /** The semantics tree from the node the view is hosted in. */
    public final SemanticsOwner getSemanticsOwner() {
        return new SemanticsOwner(this.root);
    }
}
