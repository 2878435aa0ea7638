package unnamed;

import java.util.Set;

/**
 * Collection helpers under the name these callers use; the helpers themselves are in CollectionUtils.
 */
public final class CollectionBuilder extends CollectionUtils {

    public static Set setOf(Object... elements) {
        return SetUtils.setOf(elements);
    }
}
