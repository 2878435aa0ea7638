package unnamed;

/**
 * Helpers for values packed into a long (a size: width high, height low).
 */
public abstract class PackedValues {
    // Stands for a stored null, so a box or slot never holds a Java null.
    public static final Object NULL_VALUE = new Object() {
        @Override
        public String toString() {
            return "<NULL>";
        }
    };

    /**
     * Two packed values are equal when all their bits are.
     */
    public static boolean isEqual(long first, long second) {
        return first == second;
    }

    // The vertical scroll under the names ScreenContent calls: F its remembered state, R the modifier.
    public static final ScrollableState F(Composer composer) {
        return h30.F(composer);
    }

    public static final Modifier R(s51 modifier, ScrollableState state, int mask) {
        return h30.R(modifier, state, mask);
    }

    // The window insets the panels keep clear of (the host view's safe drawing ones), and padding by
    // them on the sides set in sides only (1 left, 2 top, 4 right, 8 bottom) under the names the tool bar calls.
    public static final wk2 insets(Composer composer) {
        return PanelStrings2.current(composer).safeDrawing;
    }

    public static final Modifier insetsPadding(UiModifier modifier, wk2 insets, int sides) {
        return wk2.padding(modifier, insets, sides);
    }
}
