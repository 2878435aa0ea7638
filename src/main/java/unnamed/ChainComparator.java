package unnamed;

import java.util.Comparator;

/**
 * Orders by each selector in turn: the first selector whose values differ decides, nulls first.
 */
public final class ChainComparator implements Comparator {
    public final Command[] selectors;

    public ChainComparator(Command[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public int compare(Object first, Object second) {
        for (Command selector : selectors) {
            int result = ComposeUtils3.compareNullable((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
