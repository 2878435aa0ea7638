package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Map helpers under the name these callers use: building maps from pairs, sizing them, and
 * reading a value that must be there.
 */
public abstract class SimUtilsKt {
    /**
     * Capacity for a hash map meant to hold expectedSize entries without growing.
     */
    public static int initialMapCapacity(int expectedSize) {
        return CollectionUtils.mapCapacity(expectedSize);
    }

    /**
     * A read-only map of the pairs, first to second, in their order; a later pair with the same
     * key replaces the earlier value.
     */
    public static Map pairsToMap(Pair2... pairs) {
        if (pairs.length == 0) {
            return EmptyMap.INSTANCE;
        }
        if (pairs.length == 1) {
            return Collections.singletonMap(pairs[0].first, pairs[0].second);
        }
        LinkedHashMap map = new LinkedHashMap(initialMapCapacity(pairs.length));
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /**
     * A map of the pairs in the iterable, in their order.
     */
    public static Map toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object element : pairs) {
            Pair2 pair = (Pair2) element;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /**
     * The value under key; a missing key is a fault of the caller.
     */
    public static Object getRequired(Object key, Map map) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /**
     * Lets the window's content lay out behind the status and navigation bars, which stay shown;
     * the bar styler then makes them transparent.
     */
    public static void hideSystemBars(Window window) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        } else {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
