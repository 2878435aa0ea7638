/*
 * Static one-line wrappers over Android framework calls. They cover raw coordinates of a
 * MotionEvent's first and second pointers, a RenderNode and its position, and building a
 * WindowInsets.Builder and setting its insets.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.MotionEvent;
import android.view.WindowInsets;

public abstract class PlatformInsetsCompat {
    public static float getPrimaryRawX(MotionEvent event) {
        // Pointer index 0 is the first pointer; getRawX and getRawY give screen coordinates rather
        // than view-relative ones.
        return event.getRawX(0);
    }

    public static float getPrimaryRawY(MotionEvent event) {
        return event.getRawY(0);
    }

    public static float getSecondaryRawX(MotionEvent event) {
        // Index 1 is the second pointer, so the event must carry at least two pointers.
        return event.getRawX(1);
    }

    public static float getSecondaryRawY(MotionEvent event) {
        return event.getRawY(1);
    }

    public static RenderNode createRenderNode() {
        // The string is only the node's debug name; the node has no size until setNodePosition is
        // called.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void setNodePosition(RenderNode renderNode, int width, int height) {
        // Places the node at the origin, spanning width by height.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
