/*
 * Orders objects of several unrelated kinds, picking one rule from the type code given at
 * construction so that one class serves many different sorts. compare switches on that code, casts
 * both arguments to the kind the rule expects and hands the two keys to
 * ComposeUtils3.compareValues. Cases that pass the second argument first give descending order.
 * Codes with no case of their own, including 0 to 3 held by the first four constants, fall to the
 * TrackFormat product rule, and arguments of the wrong kind throw ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

public final class FocusComparator implements Comparator, BaseComparator {
    /**
     * The first four constants carry codes 0 to 3, none of which has a case, so all four compare
     * by the default TrackFormat rule; only BY_TOP reaches a dedicated case.
     */
    public static final FocusComparator FOCUS_ORDER = new FocusComparator((byte) 0);
    public static final FocusComparator LEFT_TO_RIGHT = new FocusComparator((byte) 1);
    public static final FocusComparator HIGHEST_PRIORITY_FIRST = new FocusComparator((byte) 2);
    public static final FocusComparator RIGHT_TO_LEFT = new FocusComparator((byte) 3);
    public static final FocusComparator BY_TOP = new FocusComparator((byte) 4);
    /**
     * Selects the comparison rule; it is fixed at construction, so one instance always applies the
     * same rule.
     */
    public final byte type;

    public FocusComparator(byte b) {
        this.type = b;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        byte type = this.type;
        int result = 0;
        switch (type) {
            case 4:
                {
                    Pair2 pair = (Pair2) obj;
                    Pair2 pair2 = (Pair2) obj2;
                    // Boxes are ranked by top edge first; Float.compare puts NaN last and treats
                    // -0.0 as below 0.0, unlike the < operator.
                    int compare = Float.compare(((Bounds2) pair.first).top, ((Bounds2) pair2.first).top);
                    // Ties on top fall back to bottom: tops 10 and 10 with bottoms 20 and 30 give
                    // a negative result, so the shorter box comes first.
                    return compare == 0 ? Float.compare(((Bounds2) pair.first).bottom, ((Bounds2) pair2.first).bottom) : compare;
                }
            case 5:
                // Operands are swapped, so the most recently modified file sorts first.
                return ComposeUtils3.compareValues(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 9:
                // Swapped operands: entries with larger Integer keys sort first, and each key must
                // be an Integer.
                return ComposeUtils3.compareValues((Integer) ((Map.Entry) obj2).getKey(), (Integer) ((Map.Entry) obj).getKey());
            case 10:
                // Towns (the world's placed sites), the most populous first.
                return ComposeUtils3.compareValues(((Town) obj2).population, ((Town) obj).population);
            case 13:
                {
                    String key = (String) obj2;
                    // Looks up both keys' files in the registry's storage on every comparison,
                    // with later times first.
                    Long time = Registry.storage().lastModified(key);
                    String key2 = (String) obj;
                    return ComposeUtils3.compareValues(time, Registry.storage().lastModified(key2));
                }
            case 14:
                return ComposeUtils3.compareValues((Integer) ((Pair2) obj).first, (Integer) ((Pair2) obj2).first);
            case 15:
                // The heat map's industries (IndexedItem: Keyed, index = id), in the world's order.
                return ComposeUtils3.compareValues(((Keyed) obj).id, ((Keyed) obj2).id);
            case 16:
                // Map labels, the largest place first.
                return ComposeUtils3.compareValues(((MapPlace) obj2).population, ((MapPlace) obj).population);
            case 17:
                // Only element 0 of each array is compared, so every array must have at least one
                // element.
                return ComposeUtils3.compareValues(((float[]) obj)[0], ((float[]) obj2)[0]);
            case 20:
                return ComposeUtils3.compareValues((Comparable) ((Pair2) obj).first, (Comparable) ((Pair2) obj2).first);
            case 23:
                {
                    TrackFormat format = (TrackFormat) obj;
                    // The cast applies to baseValue before the multiply, so the product is
                    // computed in long arithmetic.
                    Long product = (long) format.baseValue * format.multiplier;
                    TrackFormat format2 = (TrackFormat) obj2;
                    return ComposeUtils3.compareValues(product, (long) format2.baseValue * format2.multiplier);
                }
            case 24:
                {
                    TrackFormat format = (TrackFormat) obj;
                    Long product = (long) format.baseValue * format.multiplier;
                    TrackFormat format2 = (TrackFormat) obj2;
                    return ComposeUtils3.compareValues(product, (long) format2.baseValue * format2.multiplier);
                }
            case 27:
                {
                    TrackFormat format = (TrackFormat) obj;
                    // Multiplying by 16 before dividing keeps sixteenths that integer division
                    // would drop: baseValue 3 over divisor 2 gives 24 and 5 over 4 gives 20, so
                    // the second sorts first. Equal truncated ratios tie, and a zero divisor
                    // throws ArithmeticException.
                    Integer ratio = format.baseValue * 16 / format.divisor;
                    TrackFormat format2 = (TrackFormat) obj2;
                    return ComposeUtils3.compareValues(ratio, format2.baseValue * 16 / format2.divisor);
                }
            case 28:
                // Same as code 20 but keyed on the pair's second slot.
                return ComposeUtils3.compareValues((Comparable) ((Pair2) obj).second, (Comparable) ((Pair2) obj2).second);
            default:
                {
                    // Same product rule as codes 23 and 24.
                    TrackFormat format = (TrackFormat) obj;
                    Long product = (long) format.baseValue * format.multiplier;
                    TrackFormat format2 = (TrackFormat) obj2;
                    return ComposeUtils3.compareValues(product, (long) format2.baseValue * format2.multiplier);
                }
        }
    }
}
