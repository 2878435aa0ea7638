package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

/**
 * The first commit's SortComparator2 kinds that nothing creates (1, 2, 5 to 9, 20 to 22, 26 and 27)
 * and that wait on classes of another version (IndexedItem, PointData, RouteEntry ...). They
 * stay here unchanged; each case moves back once its class exists and something makes a comparator
 * of that kind. Until then such a kind falls to SortComparator2's default.
 */
public final class SortComparator2Rest {

    private SortComparator2Rest() {
    }

    public static int compare(byte b, Object obj3, Object obj, Object obj2) {
        switch (b) {
            case 1:
                int compare4 = ((ComparatorCompat) obj3).compare(obj, obj2);
                return compare4 == 0 ? Coerce.compare(Integer.valueOf(((IndexedItem) obj).index), Integer.valueOf(((IndexedItem) obj2).index)) : compare4;
            // Source is a list of int arrays and the arguments are indexes into it. The key is
            // element 3 minus element 1. Spans are passed as (second, first), the reverse of the
            // other kinds, so larger spans come first: with spans 5 and 3, the index with span 5
            // sorts ahead.
            case 2:
                int intValue = ((Number) obj2).intValue();
                ArrayList arrayList = (ArrayList) obj3;
                Integer valueOf = Integer.valueOf(((int[]) arrayList.get(intValue))[3] - ((int[]) arrayList.get(intValue))[1]);
                int intValue2 = ((Number) obj).intValue();
                return Coerce.compare(valueOf, Integer.valueOf(((int[]) arrayList.get(intValue2))[3] - ((int[]) arrayList.get(intValue2))[1]));
            // Tie-breaker on the negated value, which gives descending order. Negating
            // Integer.MIN_VALUE leaves it unchanged, so that one value does not follow the
            // reversal.
            case 5:
                int compare6 = ((ScoreOrder) obj3).compare(obj, obj2);
                return compare6 == 0 ? Coerce.compare(Integer.valueOf(-((NegatableKey) obj).value), Integer.valueOf(-((NegatableKey) obj2).value)) : compare6;
            case 6:
                int compare7 = ((ScoreOrder) obj3).compare(obj, obj2);
                return compare7 == 0 ? Coerce.compare(Integer.valueOf(((PointData) ((Pair2) obj).first).y), Integer.valueOf(((PointData) ((Pair2) obj2).first).y)) : compare7;
            case 7:
                int compare8 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare8 == 0 ? Coerce.compare(Integer.valueOf(((PointData) ((Pair2) obj).first).x), Integer.valueOf(((PointData) ((Pair2) obj2).first).x)) : compare8;
            case 8:
                int compare9 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare9 == 0 ? Coerce.compare(Integer.valueOf(((PointData) ((Pair2) obj).first).z), Integer.valueOf(((PointData) ((Pair2) obj2).first).z)) : compare9;
            // Descending weight on a tie, with the same Integer.MIN_VALUE caveat as the negated
            // keys above.
            case 9:
                int compare10 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare10 == 0 ? Coerce.compare(Integer.valueOf(-((PointData) ((Pair2) obj).first).weight), Integer.valueOf(-((PointData) ((Pair2) obj2).first).weight)) : compare10;
            case 20:
                int compare21 = ((ComparableComparator) obj3).compare(obj, obj2);
                return compare21 == 0 ? Coerce.compare((Comparable) ((Pair2) obj).first, (Comparable) ((Pair2) obj2).first) : compare21;
            case 21:
                int compare22 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare22 == 0 ? Coerce.compare((Comparable) ((Pair2) obj).second, (Comparable) ((Pair2) obj2).second) : compare22;
            case 22:
                int compare23 = ((ComparableComparator) obj3).compare(obj, obj2);
                return compare23 == 0 ? Coerce.compare(Integer.valueOf(((Number) obj).intValue()), Integer.valueOf(((Number) obj2).intValue())) : compare23;
            // Ties fall back to node weight, and to the key only when the weights are ==. Two NaN
            // weights are not ==, and Float.compare returns 0 for them, so their keys are never
            // compared. 0.0 and -0.0 are == and go to the key.
            case 26:
                int compare27 = ((Comparator) obj3).compare(obj, obj2);
                if (compare27 == 0) {
                    LayoutNode node = ((RouteEntry) obj).node;
                    LayoutNode node2 = ((RouteEntry) obj2).node;
                    if (node.weight() == node2.weight()) {
                        compare27 = ObjectUtils.compare(node.key(), node2.key());
                    } else {
                        compare27 = Float.compare(node.weight(), node2.weight());
                    }
                }
                return compare27;
            case 27:
                int compare28 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare28 == 0 ? Coerce.compare(Integer.valueOf(((RouteEntry) obj).order), Integer.valueOf(((RouteEntry) obj2).order)) : compare28;
            default:
                return new SortComparator2(obj3, b).compare(obj, obj2);
        }
    }
}
