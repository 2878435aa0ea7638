package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.Objects;

/**
 * The part of a WindowInsetsCompat that depends on the SDK level. This base holds no platform
 * insets: it stands for consumed insets and for a wrapper copied from null. It keeps the root data
 * of the window the insets came from, which copies carry over.
 */
public class WindowInsetsImpl {
    /**
     * Insets with nothing left in them.
     */
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat((WindowInsetsCompat) null);

    public final WindowInsetsCompat host;
    public WindowInsetsCompat rootWindowInsets;
    public View rootView;
    /**
     * The root view's frame in its window.
     */
    public Rect rootViewBounds;
    /**
     * How far each edge of the root view is hidden from the window's visible part.
     */
    public EdgeInsets rootViewVisibleInsets = EdgeInsets.NONE;
    public int systemUiVisibility;

    public WindowInsetsImpl(WindowInsetsCompat host) {
        this.host = host;
    }

    public void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) {
        this.rootWindowInsets = rootWindowInsets;
    }

    public void copyRootViewBounds(View rootView) {
        this.rootViewBounds = new Rect(rootView.getLeft(), rootView.getTop(), rootView.getRight(), rootView.getBottom());
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Works out the root view's visible insets from the view and bounds set before: each edge's
     * distance into the root view of the window's visible frame, never below zero. Without both
     * set, the root counts as fully visible.
     */
    public void applyRootViewData() {
        View view = this.rootView;
        Rect bounds = this.rootViewBounds;
        if (view == null || bounds == null) {
            this.rootViewVisibleInsets = EdgeInsets.NONE;
            return;
        }
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        this.rootViewVisibleInsets = EdgeInsets.of(Math.max(0, visible.left - bounds.left),
                Math.max(0, visible.top - bounds.top), Math.max(0, bounds.right - visible.right),
                Math.max(0, bounds.bottom - visible.bottom));
    }

    /**
     * The last step of setting up root insets (see WindowInsetsHelper), the same as for any other
     * insets.
     */
    public void finishRootSetup() {
        applyRootViewData();
    }

    public void setSystemUiVisibility(int systemUiVisibility) {
        this.systemUiVisibility = systemUiVisibility;
    }

    /**
     * Hands this window's root data to a copy of these insets.
     */
    public void copyWindowDataInto(WindowInsetsCompat copy) {
        WindowInsetsImpl target = copy.impl;
        target.rootWindowInsets = this.rootWindowInsets;
        target.rootView = this.rootView;
        target.rootViewBounds = this.rootViewBounds == null ? null : new Rect(this.rootViewBounds);
        target.rootViewVisibleInsets = this.rootViewVisibleInsets;
        target.systemUiVisibility = this.systemUiVisibility;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        WindowInsetsImpl other = (WindowInsetsImpl) o;
        return systemUiVisibility == other.systemUiVisibility
                && Objects.equals(rootViewVisibleInsets, other.rootViewVisibleInsets);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rootViewVisibleInsets, systemUiVisibility);
    }
}
