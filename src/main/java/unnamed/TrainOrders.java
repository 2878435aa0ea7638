package unnamed;

import java.util.Map;

/**
 * Helpers of the connector search under the name it calls them by: a map lookup where the key
 * must be present (SimUtilsKt.getRequired).
 */
public final class TrainOrders {
    private TrainOrders() {
    }

    public static Object getRequired(Object key, Map map) {
        return SimUtilsKt.getRequired(key, map);
    }
}
