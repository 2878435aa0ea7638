package unnamed;

/**
 * Static helpers under the name their callers use. The two below walk the modifier chains of a
 * subtree with an explicit stack (FocusRequester's search for a focus target).
 */
public abstract class ProfileUtils {

    /**
     * Pushes onto stack the first chain node of each child of node's layout node; a child whose
     * chain is empty has its own children pushed in its place, so no part of the subtree is lost.
     */
    public static void visitChildNodes(MutableVector stack, BaseModifierNode node) {
        if (!(node.coordinator instanceof NodeCoordinator)) {
            return;
        }
        pushChildHeads(stack, ((NodeCoordinator) node.coordinator).layoutNode);
    }

    private static void pushChildHeads(MutableVector stack, LayoutNode layoutNode) {
        for (LayoutNode child : layoutNode.getChildren()) {
            BaseModifierNode head = null;
            // The chain's first node sits first in the outermost coordinator that holds any.
            for (NodeCoordinator c = child.outerCoordinator; c != null && head == null; c = c.wrapped) {
                if (!c.drawNodes.isEmpty()) {
                    head = c.drawNodes.get(0);
                }
            }
            if (head != null) {
                stack.add(head);
            } else {
                pushChildHeads(stack, child);
            }
        }
    }

    /** The node last pushed onto stack, taken off it; null once stack is empty or absent. */
    public static BaseModifierNode getLastLayoutNode(MutableVector stack) {
        return DirectionTables.pop(stack);
    }

    /** modifier with its content drawn at alpha (PageUiKt.alpha). */
    public static final Modifier applyAlpha(UiModifier modifier, float alpha) {
        return PageUiKt.alpha(modifier, alpha);
    }

    // The climate the weather (AppHelpers.simulateTurn) follows, by region (Region2 order: mixed
    // woods, prairies, shield, rockies, maritimes, north) and month: the first day of each month
    // in the year, the mean temperature in tenths of a degree at the start of each month, and the
    // month's normal rain and snow in mm.
    public static final int[] monthStarts = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
    static final int[][] monthlyTemperatures = {
            {-60, -50, 0, 70, 140, 190, 220, 210, 160, 90, 30, -30},
            {-160, -130, -60, 40, 110, 160, 190, 180, 120, 40, -60, -130},
            {-140, -120, -50, 30, 100, 150, 180, 170, 120, 50, -30, -110},
            {-90, -60, -20, 30, 80, 120, 150, 140, 100, 40, -40, -80},
            {-50, -50, -10, 50, 100, 150, 190, 190, 150, 90, 40, -20},
            {-260, -230, -170, -60, 50, 130, 170, 140, 70, -20, -150, -230}};
    public static final int[][] monthlyNormals = {
            {65, 55, 60, 70, 80, 80, 85, 80, 80, 70, 75, 70},
            {15, 12, 20, 30, 50, 75, 65, 50, 40, 25, 15, 15},
            {55, 40, 50, 60, 80, 90, 90, 90, 95, 75, 70, 55},
            {25, 20, 30, 45, 65, 85, 60, 55, 45, 30, 25, 20},
            {140, 110, 120, 110, 110, 100, 100, 95, 100, 120, 140, 130},
            {15, 13, 12, 12, 18, 27, 35, 40, 33, 30, 23, 15}};

    /**
     * The mean temperature of the region on dayOfYear (0..364) of year, in tenths of a degree:
     * each month's mean runs evenly into the next, and from 1970 on the years warm by a tenth
     * every five, four degrees at most.
     */
    public static int climateValue(Region2 region, int year, int dayOfYear) {
        int[] temperatures = monthlyTemperatures[region.ordinal()];
        int month = 11;
        while (month > 0 && dayOfYear < monthStarts[month]) {
            month--;
        }
        int next = (month + 1) % 12;
        int length = (next == 0 ? 365 : monthStarts[next]) - monthStarts[month];
        int base = temperatures[month] + (temperatures[next] - temperatures[month]) * (dayOfYear - monthStarts[month]) / length;
        return base + (year > 1970 ? Math.min((year - 1970) / 5, 40) : 0);
    }

    /** TileArrayUtils.toTileMode under the name the radial gradient calls. */
    public static final android.graphics.Shader.TileMode tileModeFor(int tileMode) {
        return TileArrayUtils.toTileMode(tileMode);
    }
}
