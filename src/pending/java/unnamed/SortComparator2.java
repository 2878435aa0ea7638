package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

/**
 * Comparator whose behaviour is chosen by kind, with source holding what that kind needs. Most
 * kinds run the source comparator first and consult their own key only on a tie. Multi-key orders
 * are built by nesting instances, each one adding a tie-breaker.
 */
public final class SortComparator2 implements Comparator {
    public final byte kind;
    public final Object source;

    public SortComparator2(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        byte b = this.kind;
        Object obj3 = this.source;
        switch (b) {
            case 0:
                int compare3 = ((Comparator2) obj3).compare(obj, obj2);
                return compare3 == 0 ? Coerce.compare(Integer.valueOf(((Fleet) obj).id), Integer.valueOf(((Fleet) obj2).id)) : compare3;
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
            // Orders values by the distance of value + 4 from origin, nearest first. With origin
            // 10, value 6 (distance 0) precedes value 3 (distance 3). Equal distances tie here.
            case 3:
                int intValue3 = ((Number) obj).intValue();
                DistanceReference distanceReference = (DistanceReference) obj3;
                return Coerce.compare(Integer.valueOf(Math.abs((intValue3 + 4) - distanceReference.origin)), Integer.valueOf(Math.abs((((Number) obj2).intValue() + 4) - distanceReference.origin)));
            // Final tie-break on the numeric value itself, so equal outer keys still get a fixed
            // order.
            case 4:
                int compare5 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare5 == 0 ? Coerce.compare(Integer.valueOf(((Number) obj).intValue()), Integer.valueOf(((Number) obj2).intValue())) : compare5;
            // Tie-breaker on the negated value, which gives descending order. Negating
            // Integer.MIN_VALUE leaves it unchanged, so that one value does not follow the
            // reversal.
            case 5:
                int compare6 = ((Comparator2) obj3).compare(obj, obj2);
                return compare6 == 0 ? Coerce.compare(Integer.valueOf(-((NegatableKey) obj).value), Integer.valueOf(-((NegatableKey) obj2).value)) : compare6;
            case 6:
                int compare7 = ((Comparator2) obj3).compare(obj, obj2);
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
            case 10:
                int compare11 = ((Comparator2) obj3).compare(obj, obj2);
                return compare11 == 0 ? Coerce.compare(Integer.valueOf(-((NegatableKey) obj).value), Integer.valueOf(-((NegatableKey) obj2).value)) : compare11;
            case 11:
                int compare12 = ((ComparableComparator) obj3).compare(obj, obj2);
                return compare12 == 0 ? Coerce.compare((Comparable) ((Pair2) obj).first, (Comparable) ((Pair2) obj2).first) : compare12;
            case 12:
                int compare13 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare13 == 0 ? Coerce.compare((Comparable) ((Pair2) obj).second, (Comparable) ((Pair2) obj2).second) : compare13;
            case 13:
                int compare14 = ((Comparator2) obj3).compare(obj, obj2);
                return compare14 == 0 ? Coerce.compare(Integer.valueOf(((Candidate) obj).point.x), Integer.valueOf(((Candidate) obj2).point.x)) : compare14;
            case 14:
                int compare15 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare15 == 0 ? Coerce.compare(Integer.valueOf(((Candidate) obj).rank), Integer.valueOf(((Candidate) obj2).rank)) : compare15;
            case 15:
                int compare16 = ((Comparator2) obj3).compare(obj, obj2);
                return compare16 == 0 ? Coerce.compare(Integer.valueOf(((RangeData) obj).start), Integer.valueOf(((RangeData) obj2).start)) : compare16;
            case 16:
                int compare17 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare17 == 0 ? Coerce.compare(Integer.valueOf(((RangeData) obj).end), Integer.valueOf(((RangeData) obj2).end)) : compare17;
            case 17:
                int compare18 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare18 == 0 ? Coerce.compare(Integer.valueOf(((RangeData) obj).length), Integer.valueOf(((RangeData) obj2).length)) : compare18;
            case 18:
                int compare19 = ((Comparator2) obj3).compare(obj, obj2);
                return compare19 == 0 ? Coerce.compare(Integer.valueOf(((Fleet) ((ContainerHolder) obj).first).id), Integer.valueOf(((Fleet) ((ContainerHolder) obj2).first).id)) : compare19;
            case 19:
                int compare20 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare20 == 0 ? Coerce.compare(Integer.valueOf(((Fleet) ((ContainerHolder) obj).second).id), Integer.valueOf(((Fleet) ((ContainerHolder) obj2).second).id)) : compare20;
            case 20:
                int compare21 = ((ComparableComparator) obj3).compare(obj, obj2);
                return compare21 == 0 ? Coerce.compare((Comparable) ((Pair2) obj).first, (Comparable) ((Pair2) obj2).first) : compare21;
            case 21:
                int compare22 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare22 == 0 ? Coerce.compare((Comparable) ((Pair2) obj).second, (Comparable) ((Pair2) obj2).second) : compare22;
            case 22:
                int compare23 = ((ComparableComparator) obj3).compare(obj, obj2);
                return compare23 == 0 ? Coerce.compare(Integer.valueOf(((Number) obj).intValue()), Integer.valueOf(((Number) obj2).intValue())) : compare23;
            case 23:
                int compare24 = ((Comparator2) obj3).compare(obj, obj2);
                return compare24 == 0 ? Coerce.compare(Integer.valueOf(((Fleet) obj).id), Integer.valueOf(((Fleet) obj2).id)) : compare24;
            case 24:
                int compare25 = ((ComparableComparator) obj3).compare(obj, obj2);
                return compare25 == 0 ? Coerce.compare(Integer.valueOf(((Number) obj).intValue()), Integer.valueOf(((Number) obj2).intValue())) : compare25;
            case 25:
                int compare26 = ((KeyComparator) obj3).compare(obj, obj2);
                return compare26 == 0 ? Coerce.compare(Integer.valueOf(((Colony) obj).id), Integer.valueOf(((Colony) obj2).id)) : compare26;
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
            // Every kind not listed, including negative bytes, lands here and needs a
            // MapEntryComparator source. Ties break on the entry keys, which must be Comparable.
            default:
                int compare29 = ((MapEntryComparator) obj3).compare(obj, obj2);
                return compare29 == 0 ? Coerce.compare((Comparable) ((Map.Entry) obj).getKey(), (Comparable) ((Map.Entry) obj2).getKey()) : compare29;
        }
    }
}
