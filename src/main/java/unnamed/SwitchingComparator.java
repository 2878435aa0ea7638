/*
 * A Comparator whose ordering is chosen by the mode byte. The key object is cast to a different
 * type in each mode: a Town, a comparator, or an int table. Apart from mode 6, every mode first
 * applies an ordering and then breaks ties by an id or a pair's first element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class SwitchingComparator implements Comparator {
    public final byte mode;
    public final Object key;

    public SwitchingComparator(Object key, byte mode) {
        this.mode = mode;
        this.key = key;
    }

    // Most modes break ties of a base comparator by a secondary key.
    @Override
    public final int compare(Object o1, Object o2) {
        byte mode = this.mode;
        Object key = this.key;
        // Modes 0, 2, 6, 18 and 22 have their own branches; any other value falls to the default
        // branch.
        switch (mode) {
            case 0: {
                // Towns nearest the key town first (Chebyshev distance), ties to the lower id.
                Town from = (Town) key;
                Town a = (Town) o1;
                Town b = (Town) o2;
                // Distance is the larger of the x and y offsets, so towns at (3,1) and (1,3) both
                // lie 3 from (0,0).
                int compare = Integer.compare(RoutePlanner.chebyshevDistance(from.x, from.y, a.x, a.y), RoutePlanner.chebyshevDistance(from.x, from.y, b.x, b.y));
                return compare == 0 ? Integer.compare(a.id, b.id) : compare;
            }
            case 2: {
                int compare = ((BaseComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(((Town) o1).id), Integer.valueOf(((Town) o2).id)) : compare;
            }
            case 6: {
                // The elements are indexes into a flat table with six ints per record. Index 2
                // reads values[15]. Because o2's value is passed first, the order is descending
                // with no tie-breaker.
                int value = ((Number) o2).intValue();
                int[] values = (int[]) key;
                return ComposeUtils3.compareNullable(values[value * 6 + 3], values[((Number) o1).intValue() * 6 + 3]);
            }
            case 18: {
                // Chains a nested SwitchingComparator, then orders ties by the elements' int
                // values ascending.
                int compare = ((SwitchingComparator) key).compare(o1, o2);
                return compare == 0
                        ? ComposeUtils3.compareNullable(Integer.valueOf(((Number) o1).intValue()), Integer.valueOf(((Number) o2).intValue()))
                        : compare;
            }
            case 22: {
                int compare = ((SwitchingComparator) key).compare(o1, o2);
                // Ties from the nested comparator are ordered by train id.
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(((TrainConsist) o1).trainId), Integer.valueOf(((TrainConsist) o2).trainId)) : compare;
            }
            default: {
                int compare = ((RankComparator) key).compare(o1, o2);
                // Elements must be Pair2 instances whose first value is Comparable.
                return compare == 0 ? ComposeUtils3.compareNullable((Comparable) ((Pair2) o1).first, (Comparable) ((Pair2) o2).first) : compare;
            }
        }
    }
}
