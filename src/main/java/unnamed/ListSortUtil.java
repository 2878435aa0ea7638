package unnamed;

import java.util.Comparator;
import java.util.List;

/** CollectionUtils.sortWith under the name the vehicle rules, the planners and the weather overlay call it by. */
public final class ListSortUtil {
    private ListSortUtil() {
    }

    /** Sorts the list in place, stably. */
    public static void sortWith(List list, Comparator comparator) {
        CollectionUtils.sortWith(list, comparator);
    }

    /** The same stable in-place sort. */
    public static void sortList(List list, Comparator comparator) {
        CollectionUtils.sortWith(list, comparator);
    }
}
