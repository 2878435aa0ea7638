package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The first commit's SwitchingComparator modes that nothing creates (0, 1, 3, 4, 5, 7 to 16, 19,
 * 27 and 28) and that wait on classes of another version (Scored, Ranked2, KeyedComparator,
 * IndexedItem, Resolver, RankComparator, models with a y and a marked flag). Modes 17, 20, 21 and
 * 23 to 26 (created only in RoutePlannerRest/ConnectorRulesRest; Counter.value, Column.distance,
 * TrainConsist.rank and ScrollRange's fields of that version) joined them later. They stay here
 * unchanged; each case moves back once its class exists and something makes a comparator of that
 * mode. Until then such a mode falls to SwitchingComparator's default.
 */
public final class SwitchingComparatorRest {

    private SwitchingComparatorRest() {
    }

    public static int compare(byte mode, Object key, Object o1, Object o2) {
        switch (mode) {
            // Chebyshev distance to the center cell, nearest first. For center (2,2), cell (5,3)
            // is at distance 3.
            case 0: {
                Cell cell = (Cell) o1;
                Cell center = (Cell) key;
                Integer distance = Math.max(Math.abs(cell.x - center.x), Math.abs(cell.y - center.y));
                Cell other = (Cell) o2;
                return ComposeUtils3.compareNullable(distance, Math.max(Math.abs(other.x - center.x), Math.abs(other.y - center.y)));
            }
            case 1: {
                // Modes whose key is another SwitchingComparator chain tie-breakers, so several
                // keys can be stacked.
                int compare = ((SwitchingComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(((Cell) o1).id), Integer.valueOf(((Cell) o2).id)) : compare;
            }
            case 3: {
                Resolver resolver = (Resolver) key;
                return ComposeUtils3.compareNullable((Comparable) resolver.apply(o1), (Comparable) resolver.apply(o2));
            }
            case 4: {
                int value = ((Number) o1).intValue();
                List list = (List) key;
                // Orders by position in the key list. Values absent from it get -1 and sort before
                // all listed ones.
                return ComposeUtils3.compareNullable(list.indexOf(value), list.indexOf(((Number) o2).intValue()));
            }
            case 5: {
                int compare = ((KeyedComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(((IndexedItem) o1).index), Integer.valueOf(((IndexedItem) o2).index)) : compare;
            }
            case 7: {
                int compare = ((BaseComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable((Comparable) ((Pair2) o1).second, (Comparable) ((Pair2) o2).second) : compare;
            }
            case 8: {
                // Again reversed: the wider span (field 3 minus field 1) sorts first.
                int second = ((Number) o2).intValue();
                ArrayList list = (ArrayList) key;
                Integer secondSpan = ((int[]) list.get(second))[3] - ((int[]) list.get(second))[1];
                int first = ((Number) o1).intValue();
                return ComposeUtils3.compareNullable(secondSpan, ((int[]) list.get(first))[3] - ((int[]) list.get(first))[1]);
            }
            case 9: {
                int compare = ((BaseComparator) key).compare(o1, o2);
                // Negating y puts larger y first among ties.
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(-((Area) o1).y), Integer.valueOf(-((Area) o2).y)) : compare;
            }
            case 10: {
                int compare = ((BaseComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(-((Area) o1).y), Integer.valueOf(-((Area) o2).y)) : compare;
            }
            case 11: {
                int compare = ((RankComparator) key).compare(o1, o2);
                return compare == 0
                        ? ComposeUtils3.compareNullable(Integer.valueOf(((Number) o1).intValue()), Integer.valueOf(((Number) o2).intValue()))
                        : compare;
            }
            case 12: {
                int compare = ((BaseComparator) key).compare(o1, o2);
                if (compare == 0) {
                    Scored first = (Scored) o1;
                    // Ties are broken by the smaller endpoint id of each pair. Mode 13 uses the
                    // larger one instead.
                    Integer lowest = Math.min(first.from.id, first.to.id);
                    Scored second = (Scored) o2;
                    compare = ComposeUtils3.compareNullable(lowest, Math.min(second.from.id, second.to.id));
                }
                return compare;
            }
            case 13: {
                int compare = ((SwitchingComparator) key).compare(o1, o2);
                if (compare == 0) {
                    Scored first = (Scored) o1;
                    Integer highest = Math.max(first.from.id, first.to.id);
                    Scored second = (Scored) o2;
                    compare = ComposeUtils3.compareNullable(highest, Math.max(second.from.id, second.to.id));
                }
                return compare;
            }
            case 14: {
                int compare = ((BaseComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(((Ranked2) o1).node.id), Integer.valueOf(((Ranked2) o2).node.id)) : compare;
            }
            case 15: {
                int compare = ((SwitchingComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(((Ranked2) o1).node.x), Integer.valueOf(((Ranked2) o2).node.x)) : compare;
            }
            case 16: {
                int compare = ((SwitchingComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(((Ranked2) o1).node.y), Integer.valueOf(((Ranked2) o2).node.y)) : compare;
            }
            case 19: {
                int compare = ((BaseComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(-((Area) o1).y), Integer.valueOf(-((Area) o2).y)) : compare;
            }
            case 27: {
                // Among ties, unmarked areas come before marked ones.
                Integer unmarked = 0;
                Integer marked = 1;
                int compare = ((BaseComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable(((Area) o1).marked ? marked : unmarked, ((Area) o2).marked ? marked : unmarked)
                        : compare;
            }
            case 28: {
                int compare = ((SwitchingComparator) key).compare(o1, o2);
                return compare == 0 ? ComposeUtils3.compareNullable(Integer.valueOf(-((Area) o1).y), Integer.valueOf(-((Area) o2).y)) : compare;
            }
            case 17: {
                // Closeness of value + 4 to the counter. With counter 10, value 3 gives |7 - 10| =
                // 3.
                int shifted = ((Number) o1).intValue() + 4;
                Counter counter = (Counter) key;
                return ComposeUtils3.compareNullable(Math.abs(shifted - counter.value), Math.abs(((Number) o2).intValue() + 4 - counter.value));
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
            default:
                return new SwitchingComparator(key, mode).compare(o1, o2);
        }
    }
}
