package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class SwitchingComparator implements Comparator {
    public final byte mode;
    public final Object key;

    /**
     * What key must be depends on mode. A mismatch only shows up as a ClassCastException inside
     * compare.
     */
    public SwitchingComparator(Object key, byte mode) {
        this.mode = mode;
        this.key = key;
    }

    // Most modes break ties of a base comparator by a secondary key.
    @Override
    public final int compare(Object o1, Object o2) {
        byte mode = this.mode;
        Object key = this.key;
        switch (mode) {
            case 2: {
                int compare = ((BaseComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(((Cell) o1).id), Integer.valueOf(((Cell) o2).id)) : compare;
            }
            case 6: {
                // o2 is read before o1, so larger values sort first. Each record spans 6 ints and
                // field 3 is compared, e.g. index 2 reads values[15].
                int value = ((Number) o2).intValue();
                int[] values = (int[]) key;
                return ComposeUtils3.compareNullable(values[value * 6 + 3], values[((Number) o1).intValue() * 6 + 3]);
            }
            case 17: {
                // Closeness of value + 4 to the counter. With counter 10, value 3 gives |7 - 10| =
                // 3.
                int shifted = ((Number) o1).intValue() + 4;
                Counter counter = (Counter) key;
                return ComposeUtils3.compareNullable(Math.abs(shifted - counter.value), Math.abs(((Number) o2).intValue() + 4 - counter.value));
            }
            case 18: {
                int compare = ((SwitchingComparator) key).compare(o1, o2);
                return compare == 0
                        ? ComposeUtils3.compareNullable(Integer.valueOf(((Number) o1).intValue()), Integer.valueOf(((Number) o2).intValue()))
                        : compare;
            }
            case 20: {
                // Unreachable consists get Integer.MAX_VALUE, so they sort after every reachable
                // one.
                Integer unreachable = Integer.MAX_VALUE;
                TrainConsist first = (TrainConsist) o1;
                WorldMap map = (WorldMap) key;
                Integer firstDistance = Column.isReachable(map, first) ? Integer.valueOf(Column.distance(map, first)) : unreachable;
                TrainConsist second = (TrainConsist) o2;
                return ComposeUtils3.compareNullable(firstDistance, Column.isReachable(map, second) ? Integer.valueOf(Column.distance(map, second)) : unreachable);
            }
            case 21: {
                int compare = ((SwitchingComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(((TrainConsist) o1).rank), Integer.valueOf(((TrainConsist) o2).rank)) : compare;
            }
            case 22: {
                int compare = ((SwitchingComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(((TrainConsist) o1).trainId), Integer.valueOf(((TrainConsist) o2).trainId)) : compare;
            }
            case 23: {
                int compare = ((BaseComparator) key).compare(o1, o2);
                return compare == 0
                        ? ComposeUtils3.compareNullable(Integer.valueOf(((ScrollRange) ((Pair2) o1).first).length), Integer.valueOf(((ScrollRange) ((Pair2) o2).first).length))
                        : compare;
            }
            case 24: {
                int compare = ((SwitchingComparator) key).compare(o1, o2);
                return compare == 0
                        ? ComposeUtils3.compareNullable(Integer.valueOf(((ScrollRange) ((Pair2) o1).first).origin), Integer.valueOf(((ScrollRange) ((Pair2) o2).first).origin))
                        : compare;
            }
            case 25: {
                int compare = ((SwitchingComparator) key).compare(o1, o2);
                return compare == 0
                        ? ComposeUtils3.compareNullable(Integer.valueOf(((ScrollRange) ((Pair2) o1).first).axis), Integer.valueOf(((ScrollRange) ((Pair2) o2).first).axis))
                        : compare;
            }
            case 26: {
                int compare = ((SwitchingComparator) key).compare(o1, o2);
                // Negated, so a larger before value wins the tie.
                return compare == 0
                        ? ComposeUtils3.compareNullable(Integer.valueOf(-((ScrollRange) ((Pair2) o1).first).before), Integer.valueOf(-((ScrollRange) ((Pair2) o2).first).before))
                        : compare;
            }
            default: {
                int compare = ((RankComparator) key).compare(o1, o2);
                // Falls through to a RankComparator key, then to the pair's first value.
                return compare == 0 ? ComposeUtils3.compareNullable((Comparable) ((Pair2) o1).first, (Comparable) ((Pair2) o2).first) : compare;
            }
        }
    }
}
