package unnamed;

import java.util.Comparator;

/**
 * Orders values by a list of keys: the first key decides, and each later key breaks the ties left
 * by the ones before it. A null key sorts before every other.
 */
public final class uv implements Comparator {
    public final Command[] selectors;

    public uv(Command[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object first, Object second) {
        for (Command selector : this.selectors) {
            int order = CollectionUtils.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }
}
