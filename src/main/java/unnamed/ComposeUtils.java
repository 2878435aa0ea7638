package unnamed;

/**
 * Collection helpers (CollectionUtils) and number helpers under the name these callers use.
 */
public abstract class ComposeUtils extends CollectionUtils {
    /** A stack trace with no frames, shared by exceptions that skip filling theirs in. */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * The nearest int, halves rounded up; NaN has none.
     */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(value);
    }

    // An amount as plain decimal text, the form "%d" gives.
    public static String n(int value) {
        return String.valueOf(value);
    }

    // Statics the activity publishes on each creation.
    public static volatile android.app.Activity activity;
    public static volatile Colors appTheme;

    /**
     * The saved-state registry owner set on the view or its nearest ancestor (tag
     * view_tree_saved_state_registry_owner), or null.
     */
    public static final Object findSavedStateOwner(android.view.View view) {
        Object current = view;
        while (current instanceof android.view.View) {
            Object owner = ((android.view.View) current).getTag(com.rm.interchange.R.id.view_tree_saved_state_registry_owner);
            if (owner != null) {
                return owner;
            }
            current = ((android.view.View) current).getParent();
        }
        return null;
    }

    /**
     * The content set of the packs (base pack first), merged in order.
     */
    public static Callbacks buildPackSet(java.util.List packs) {
        return new Callbacks(packs);
    }

    // String resources under the name these screens call; see StringResources.
    public static final String stringResource(NamedSetBase resource, Composer composer) {
        return StringResources.stringResource(resource, composer);
    }

    /** Geometry.materialize under the name the layout callers use here. */
    public static final Modifier materializeModifier(Composer composer, Modifier modifier) {
        return Geometry.materialize(composer, modifier);
    }

    /** A whole number as the screens' rows show it (NumberFormatKt: digits grouped by three). */
    public static final String formatNumber(long value) {
        return NumberFormatKt.format(value);
    }

    /** Layouts2.padModifier (cells sharing the row's height) under the name the new-game screen's switch rows use. */
    public static final Modifier chainNoopNode(Modifier modifier) {
        return Layouts2.padModifier(modifier);
    }
}
