package unnamed;

import java.util.List;

/**
 * Helpers under the name these callers use.
 */
public abstract class GameUtil {
    /**
     * A read-only list of the elements, in their order.
     */
    public static List listOf(Object[] elements) {
        return CollectionUtils.listOf(elements);
    }
}
