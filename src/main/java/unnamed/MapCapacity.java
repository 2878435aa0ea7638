package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Map lookups the world and planning code use where a key must be present, and the id of the
 * calling thread that snapshots are stamped with.
 */
public final class MapCapacity {
    private MapCapacity() {
    }

    /** The value for key; a key the map does not hold is an error, even one mapped to null. */
    public static Object getValue(Object key, Map map) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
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
}
