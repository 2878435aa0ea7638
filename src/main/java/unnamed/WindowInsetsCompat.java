/*
 * Wraps platform window insets in a version-specific WindowInsetsImpl, chosen from
 * Build.VERSION.SDK_INT when the object is built. One constructor wraps platform WindowInsets. The
 * other copies an existing wrapper, reusing its impl type only when both the SDK level and that
 * impl's class allow it. toWindowInsetsCompat adds root-view data when the host view is attached.
 * equals and hashCode delegate to the impl.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsCompat {
    /**
     * Chosen once in the static block: the Api34 constant from SDK 34, the Api30 constant from SDK
     * 30 to 33, and the base constant below that.
     */
    public static WindowInsetsCompat CONSUMED;
    public final WindowInsetsImpl impl;

    static {
        CONSUMED = Build.VERSION.SDK_INT >= 34 ? WindowInsetsImplApi34.CONSUMED : Build.VERSION.SDK_INT >= 30 ? WindowInsetsImplApi30.CONSUMED : WindowInsetsImpl.CONSUMED;
    }

    public WindowInsetsCompat(WindowInsets insets) {
        // Checks run from the newest level down, so each device gets the highest impl its SDK
        // allows; for example, SDK 32 passes the 31 test and uses WindowInsetsImplApi31.
        if (Build.VERSION.SDK_INT >= 35) {
            this.impl = new WindowInsetsImplApi35(this, insets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 34) {
            this.impl = new WindowInsetsImplApi34(this, insets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            this.impl = new WindowInsetsImplApi31(this, insets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new WindowInsetsImplApi30(this, insets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            this.impl = new WindowInsetsImplApi29(this, insets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new WindowInsetsImplApi28(this, insets);
        } else {
            this.impl = new WindowInsetsImplLegacy(this, insets);
        }
    }

    public WindowInsetsCompat(WindowInsetsCompat insets) {
        // A null source falls through to a plain WindowInsetsImpl.
        if (insets != null) {
            WindowInsetsImpl impl = insets.impl;
            // A branch needs both the device SDK and the source impl's class to match; a source
            // impl that matches no branch gets a plain WindowInsetsImpl.
            if (Build.VERSION.SDK_INT >= 35 && (impl instanceof WindowInsetsImplApi35)) {
                this.impl = new WindowInsetsImplApi35(this, (WindowInsetsImplApi35) impl);
            } else if (Build.VERSION.SDK_INT >= 34 && (impl instanceof WindowInsetsImplApi34)) {
                this.impl = new WindowInsetsImplApi34(this, (WindowInsetsImplApi34) impl);
            } else if (Build.VERSION.SDK_INT >= 31 && (impl instanceof WindowInsetsImplApi31)) {
                this.impl = new WindowInsetsImplApi31(this, (WindowInsetsImplApi31) impl);
            } else if (Build.VERSION.SDK_INT >= 30 && (impl instanceof WindowInsetsImplApi30)) {
                this.impl = new WindowInsetsImplApi30(this, (WindowInsetsImplApi30) impl);
            } else if (Build.VERSION.SDK_INT >= 29 && (impl instanceof WindowInsetsImplApi29)) {
                this.impl = new WindowInsetsImplApi29(this, (WindowInsetsImplApi29) impl);
            } else if (Build.VERSION.SDK_INT >= 28 && (impl instanceof WindowInsetsImplApi28)) {
                this.impl = new WindowInsetsImplApi28(this, (WindowInsetsImplApi28) impl);
            } else if (impl instanceof WindowInsetsImplLegacy) {
                this.impl = new WindowInsetsImplLegacy(this, (WindowInsetsImplLegacy) impl);
            } else if (impl instanceof PlatformWindowInsetsImpl) {
                this.impl = new PlatformWindowInsetsImpl(this, (PlatformWindowInsetsImpl) impl);
            } else {
                this.impl = new WindowInsetsImpl(this);
            }
            // Runs on the source impl after this.impl has been chosen, with the new wrapper as the
            // target.
            impl.copyWindowDataInto(this);
            return;
        }
        this.impl = new WindowInsetsImpl(this);
    }

    /**
     * Subtracts the second through fifth arguments from the left, top, right and bottom insets,
     * each clamped at 0. For example, left 10 minus 4 gives 6, and top 3 minus 5 gives 0. When no
     * side changes, the same instance is returned and no new object is made.
     */
    public static EdgeInsets subtractInsets(EdgeInsets insets, int leftAndRightInMinus, int topInMinus, int rightAndLeftInMinus, int bottomAndBottomInMinus) {
        int newLeft = Math.max(0, insets.left - leftAndRightInMinus);
        int newTop = Math.max(0, insets.top - topInMinus);
        int newRight = Math.max(0, insets.right - rightAndLeftInMinus);
        int newBottom = Math.max(0, insets.bottom - bottomAndBottomInMinus);
        return (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) ? insets : EdgeInsets.of(newLeft, newTop, newRight, newBottom);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View host) {
        // Objects.requireNonNull throws a NullPointerException for null insets.
        WindowInsetsCompat result = new WindowInsetsCompat(Objects.requireNonNull(insets));
        // A null or detached host skips the root data, and the result holds only the given insets.
        if (host != null && host.isAttachedToWindow()) {
            // read for its side effect of initializing ViewCompatUtils
            int defaultValue = ViewCompatUtils.DEFAULT_VALUE;
            WindowInsetsCompat rootWindowInsets = WindowInsetsHelper.computeRootWindowInsets(host);
            WindowInsetsImpl impl = result.impl;
            // The root insets and root view are handed over before applyRootViewData runs. The
            // host's system UI visibility is set last.
            impl.setRootWindowInsets(rootWindowInsets);
            View rootView = host.getRootView();
            impl.copyRootViewBounds(rootView);
            impl.setRootView(rootView);
            impl.applyRootViewData();
            impl.setSystemUiVisibility(host.getWindowSystemUiVisibility());
        }
        return result;
    }

    public final WindowInsets toWindowInsets() {
        WindowInsetsImpl windowInsetsImpl = this.impl;
        // Returns the platform object only for a PlatformWindowInsetsImpl; for any other impl the
        // result is null.
        if (windowInsetsImpl instanceof PlatformWindowInsetsImpl) {
            Object platformInsets = ((PlatformWindowInsetsImpl) windowInsetsImpl).platformInsets;
            return (WindowInsets) platformInsets;
        }
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof WindowInsetsCompat)) {
                return false;
            }
            Object ownImpl = this.impl;
            Object otherImpl = ((WindowInsetsCompat) o).impl;
            // Two wrappers are equal when their impls are equal under Objects.equals.
            return Objects.equals(ownImpl, otherImpl);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        WindowInsetsImpl windowInsetsImpl = this.impl;
        return windowInsetsImpl == null ? 0 : windowInsetsImpl.hashCode();
    }
}
