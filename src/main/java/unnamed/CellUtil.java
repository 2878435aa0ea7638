package unnamed;

import android.view.KeyEvent;

/**
 * Key-event helpers under the name some key handlers call them by.
 */
public final class CellUtil {
    private CellUtil() {
    }

    /**
     * The type of a key event: 2 for a press, 1 for a release, 0 for anything else.
     */
    public static final int getActionType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    /** Layout nodes by depth in the tree, shallowest first; nodes at one depth by semantics id. */
    public static final java.util.Comparator<Object> DEPTH_COMPARATOR = (a, b) -> {
        int byDepth = Integer.compare(depthOf((LayoutNode) a), depthOf((LayoutNode) b));
        return byDepth != 0 ? byDepth : Integer.compare(((LayoutNode) a).semanticsId, ((LayoutNode) b).semanticsId);
    };

    private static int depthOf(LayoutNode node) {
        int depth = 0;
        for (LayoutNode parent = node.parent; parent != null; parent = parent.parent) {
            depth++;
        }
        return depth;
    }

    /** The kits' icon composable (PageUiKt.Icon) under the name some panels call. */
    public static final void renderTimer(ToolIcon icon, long color, Modifier modifier, Composer composer, int changed) {
        PageUiKt.Icon(icon, color, modifier, composer, changed);
    }

    /** ListUtils.checkStops under the name the linear gradient calls. */
    public static final void requireSameLength(java.util.List colors, java.util.List stops) {
        ListUtils.checkStops(colors, stops);
    }

    public static final long[] toLongArray(java.util.List colors) {
        return ListUtils.toColorLongs(colors);
    }

    public static final int[] toIntArray(java.util.List colors) {
        return ListUtils.toColorInts(colors);
    }
}
