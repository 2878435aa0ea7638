/*
 * One Comparator class whose kind byte selects a two-level ordering. Most kinds first ask the
 * source comparator and, only on a tie, compare one field of the items through Coerce.compare.
 * When the source is itself a SortComparator2, tie-breakers stack: a kind-17 comparator over kind
 * 16 over kind 15 orders RangeData by the score, then by start, then by end, then by length. Kind
 * 3 is the one case that ignores any delegate. Items whose type does not match the kind cause a
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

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
                // Kinds 0 and 23 behave identically: ScoreOrder first, then Fleet id.
                int compare3 = ((ScoreOrder) obj3).compare(obj, obj2);
                return compare3 == 0 ? Coerce.compare(Integer.valueOf(((Fleet) obj).id), Integer.valueOf(((Fleet) obj2).id)) : compare3;
            case 3:
                int intValue3 = ((Number) obj).intValue();
                DistanceReference distanceReference = (DistanceReference) obj3;
                // Compares how far value + 4 lies from origin. With origin 10, the value 5 gives
                // |9 − 10| = 1 and the value 8 gives |12 − 10| = 2, so 1 is compared against 2.
                return Coerce.compare(Integer.valueOf(Math.abs((intValue3 + 4) - distanceReference.origin)), Integer.valueOf(Math.abs((((Number) obj2).intValue() + 4) - distanceReference.origin)));
            case 4:
                int compare5 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare5 == 0 ? Coerce.compare(Integer.valueOf(((Number) obj).intValue()), Integer.valueOf(((Number) obj2).intValue())) : compare5;
            case 10:
                int compare11 = ((ScoreOrder) obj3).compare(obj, obj2);
                // Negating both values reverses the order that the plain values would give on a
                // tie.
                return compare11 == 0 ? Coerce.compare(Integer.valueOf(-((NegatableKey) obj).value), Integer.valueOf(-((NegatableKey) obj2).value)) : compare11;
            case 11:
                int compare12 = ((ComparableComparator) obj3).compare(obj, obj2);
                // Kinds 11 and 12 break ties on the Pair2 first and second components. Each must
                // be Comparable at runtime for the cast to succeed.
                return compare12 == 0 ? Coerce.compare((Comparable) ((Pair2) obj).first, (Comparable) ((Pair2) obj2).first) : compare12;
            case 12:
                int compare13 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare13 == 0 ? Coerce.compare((Comparable) ((Pair2) obj).second, (Comparable) ((Pair2) obj2).second) : compare13;
            case 13:
                int compare14 = ((ScoreOrder) obj3).compare(obj, obj2);
                // Kinds 13 and 14 break ties on a Candidate's point x, then on its rank, when 14
                // is stacked over 13.
                return compare14 == 0 ? Coerce.compare(Integer.valueOf(((Candidate) obj).point.x), Integer.valueOf(((Candidate) obj2).point.x)) : compare14;
            case 14:
                int compare15 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare15 == 0 ? Coerce.compare(Integer.valueOf(((Candidate) obj).rank), Integer.valueOf(((Candidate) obj2).rank)) : compare15;
            case 15:
                int compare16 = ((ScoreOrder) obj3).compare(obj, obj2);
                // Kinds 15, 16 and 17 add RangeData start, end and length as successive
                // tie-breakers.
                return compare16 == 0 ? Coerce.compare(Integer.valueOf(((RangeData) obj).start), Integer.valueOf(((RangeData) obj2).start)) : compare16;
            case 16:
                int compare17 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare17 == 0 ? Coerce.compare(Integer.valueOf(((RangeData) obj).end), Integer.valueOf(((RangeData) obj2).end)) : compare17;
            case 17:
                int compare18 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare18 == 0 ? Coerce.compare(Integer.valueOf(((RangeData) obj).length), Integer.valueOf(((RangeData) obj2).length)) : compare18;
            case 18:
                int compare19 = ((ScoreOrder) obj3).compare(obj, obj2);
                // Kinds 18 and 19 compare the Fleet ids held in a ContainerHolder's first slot,
                // then its second slot.
                return compare19 == 0 ? Coerce.compare(Integer.valueOf(((Fleet) ((ContainerHolder) obj).first).id), Integer.valueOf(((Fleet) ((ContainerHolder) obj2).first).id)) : compare19;
            case 19:
                int compare20 = ((SortComparator2) obj3).compare(obj, obj2);
                return compare20 == 0 ? Coerce.compare(Integer.valueOf(((Fleet) ((ContainerHolder) obj).second).id), Integer.valueOf(((Fleet) ((ContainerHolder) obj2).second).id)) : compare20;
            case 23:
                int compare24 = ((ScoreOrder) obj3).compare(obj, obj2);
                return compare24 == 0 ? Coerce.compare(Integer.valueOf(((Fleet) obj).id), Integer.valueOf(((Fleet) obj2).id)) : compare24;
            case 24:
                int compare25 = ((ComparableComparator) obj3).compare(obj, obj2);
                // Kind 24 falls back to the int value of the two Numbers when the
                // ComparableComparator reports a tie.
                return compare25 == 0 ? Coerce.compare(Integer.valueOf(((Number) obj).intValue()), Integer.valueOf(((Number) obj2).intValue())) : compare25;
            case 25:
                int compare26 = ((KeyComparator) obj3).compare(obj, obj2);
                // Kind 25 falls back to Colony id when the KeyComparator reports a tie.
                return compare26 == 0 ? Coerce.compare(Integer.valueOf(((Colony) obj).id), Integer.valueOf(((Colony) obj2).id)) : compare26;
            default:
                // Every byte not listed above lands here, including 1 and 2. On a tie, entries are
                // ordered by their keys cast to Comparable.
                int compare29 = ((MapEntryComparator) obj3).compare(obj, obj2);
                return compare29 == 0 ? Coerce.compare((Comparable) ((Map.Entry) obj).getKey(), (Comparable) ((Map.Entry) obj2).getKey()) : compare29;
        }
    }
}
