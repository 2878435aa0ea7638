package unnamed;

/**
 * Static helpers under the name their callers use.
 */
public abstract class Header {
    /**
     * The view-model store owner set on the view or its nearest ancestor (tag
     * view_tree_view_model_store_owner), or null.
     */
    public static final Object findViewModelStoreOwner(android.view.View view) {
        Object current = view;
        while (current instanceof android.view.View) {
            Object owner = ((android.view.View) current).getTag(com.rm.interchange.R.id.view_tree_view_model_store_owner);
            if (owner != null) {
                return owner;
            }
            current = ((android.view.View) current).getParent();
        }
        return null;
    }

    /**
     * The two values as a pair, first and second.
     */
    public static final Pair2 of(Object first, Object second) {
        return new Pair2(first, second);
    }

    /**
     * A key and its value, as a loader collects them before making a map.
     */
    public static final Pair2 headerFor(Object key, Object value) {
        return new Pair2(key, value);
    }
}
