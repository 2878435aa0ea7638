package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * A composable lambda under the short name some screens use; RestartableLambda is one.
 */
public interface as extends ComposeFunction {
    /**
     * Sorts the list in place, stably, by the comparator.
     */
    static void j0(List list, Comparator comparator) {
        CollectionUtils.sortWith(list, comparator);
    }
}
