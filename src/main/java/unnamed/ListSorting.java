package unnamed;

import java.util.Comparator;
import java.util.List;

/** List sorting under the name the map renderer calls it by. */
public abstract class ListSorting {
    public static final void sortWith(List list, Comparator comparator) {
        Sorting.sortWith(list, comparator);
    }
}
