package unnamed;

import java.util.Map;

/**
 * Map lookups the world and planning code use where a key must be present, and the id of the
 * calling thread that snapshots are stamped with.
 */
public final class MapCapacity {
    private MapCapacity() {
    }

    /** The value for key; a key the map does not hold is an error (SimUtilsKt.getRequired). */
    public static Object getValue(Object key, Map map) {
        return SimUtilsKt.getRequired(key, map);
    }

    public static Object get(Object key, Map map) {
        return getValue(key, map);
    }

    /** The value for key, or null when there is none. */
    public static Object valueOrNull(Object key, Map map) {
        return map.get(key);
    }

    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /** The strings of a string-array resource (StringResources.stringArrayResource). */
    public static java.util.List resolveList(NamedSetHolder resource, Composer composer) {
        return StringResources.stringArrayResource(resource, composer);
    }

    /** A string array's items in the current language (the new-game screen's choice names). */
    public static final java.util.List resolveStringArray(StringArrayEntry entry, Composer composer) {
        return entry.items();
    }
}
