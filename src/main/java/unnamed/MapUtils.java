package unnamed;

import java.util.Map;

/** Map helpers under the name the pack loader calls them by. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A map of the pairs (Pair2) in the iterable, in their order. */
    public static Map toMap(Iterable pairs) {
        return SimUtilsKt.toMap(pairs);
    }
}
