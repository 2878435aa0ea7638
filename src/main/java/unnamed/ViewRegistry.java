package unnamed;

import java.util.WeakHashMap;

/**
 * The window insets holders by host view (qq2.w) under the name the panels read before taking
 * their view's insets.
 */
public final class ViewRegistry {
    private ViewRegistry() {
    }

    public static final WeakHashMap cache = qq2.w;
}
