package unnamed;

import java.util.Comparator;
import java.util.List;

/** CollectionUtils.sortWith under the name the world step and the map drawing call it by. */
public final class Sorting {
    private Sorting() {
    }

    /** Sorts the list in place, stably. */
    public static void sortWith(List list, Comparator comparator) {
        CollectionUtils.sortWith(list, comparator);
    }
}
