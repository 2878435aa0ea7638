package unnamed;

import java.util.List;

/**
 * Read-only lists under the name these callers use.
 */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object element) {
        return CollectionUtils.singletonList(element);
    }
}
