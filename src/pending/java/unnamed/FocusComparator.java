package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

/**
 * One comparator class whose ordering is chosen by the type byte. Only 0 to 4 have named constants
 * here, and any value above 28 falls to the default case. Each variant casts both arguments to its
 * own type, so mixing element types throws ClassCastException.
 */
public final class FocusComparator implements Comparator {
    public static final FocusComparator FOCUS_ORDER = new FocusComparator((byte) 0);
    public static final FocusComparator LEFT_TO_RIGHT = new FocusComparator((byte) 1);
    public static final FocusComparator HIGHEST_PRIORITY_FIRST = new FocusComparator((byte) 2);
    public static final FocusComparator RIGHT_TO_LEFT = new FocusComparator((byte) 3);
    public static final FocusComparator BY_TOP = new FocusComparator((byte) 4);
    public final byte type;

    public FocusComparator(byte b) {
        this.type = b;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        byte type = this.type;
        int result = 0;
        // Variants that read obj2 before obj sort in descending order: 2, 5, 9, 10, 13, 16, 19,
        // 22, 25 and 26.
        switch (type) {
            case 0:
                {
                    FocusNode focusNode = (FocusNode) obj;
                    FocusNode focusNode2 = (FocusNode) obj2;
                    // Focus-eligible nodes sort before ineligible ones, and two ineligible nodes
                    // compare as 0.
                    if (DirectionTables.isEligibleForFocus(focusNode) && DirectionTables.isEligibleForFocus(focusNode2)) {
                        UiNode node = DirectionTables.requireNode(focusNode);
                        UiNode node2 = DirectionTables.requireNode(focusNode2);
                        if (!ComposeUtils3.areEquals(node, node2)) {
                            // Collect the ancestors of each node, root first
                            Object[] ancestors = new UiNode[16];
                            int i = 0;
                            for (; node != null; node = node.getParent()) {
                                int needed = i + 1;
                                if (ancestors.length < needed) {
                                    int length = ancestors.length;
                                    // Growth doubles the array, so a 17-level chain grows it from
                                    // 16 to 32 slots.
                                    Object[] grown = new Object[Math.max(needed, length * 2)];
                                    System.arraycopy(ancestors, 0, grown, 0, length);
                                    ancestors = grown;
                                }
                                if (i != 0) {
                                    // Shifting the existing entries one slot right before writing
                                    // index 0 leaves the root first and the node itself last. This
                                    // costs time proportional to the square of the depth.
                                    System.arraycopy(ancestors, 0, ancestors, 1, i);
                                }
                                ancestors[0] = node;
                                i++;
                            }
                            Object[] ancestors2 = new UiNode[16];
                            int i2 = 0;
                            for (; node2 != null; node2 = node2.getParent()) {
                                int needed = i2 + 1;
                                if (ancestors2.length < needed) {
                                    int length = ancestors2.length;
                                    Object[] grown = new Object[Math.max(needed, length * 2)];
                                    System.arraycopy(ancestors2, 0, grown, 0, length);
                                    ancestors2 = grown;
                                }
                                if (i2 != 0) {
                                    System.arraycopy(ancestors2, 0, ancestors2, 1, i2);
                                }
                                ancestors2[0] = node2;
                                i2++;
                            }
                            // Walks both root-first paths up to the shorter length, and the first
                            // differing ancestor decides, lower priority first. With paths [R, A,
                            // X] and [R, B], index 1 differs, so the priorities of A and B decide.
                            int min = Math.min(i - 1, i2 - 1);
                            if (min >= 0) {
                                int i3 = 0;
                                while (true) {
                                    if (!ComposeUtils3.areEquals(ancestors[i3], ancestors2[i3])) {
                                        return ComposeUtils3.compareInts(((UiNode) ancestors[i3]).getPriority(), ((UiNode) ancestors2[i3]).getPriority());
                                    }
                                    if (i3 == min) {
                                        break;
                                    }
                                    i3++;
                                }
                            }
                            // Reached when no index up to the shorter length differs, as when one
                            // node is an ancestor of the other. The result is still 0 here.
                            Logger.log("Could not find a common ancestor between the two FocusModifiers.");
                        }
                    } else if (DirectionTables.isEligibleForFocus(focusNode)) {
                        result = -1;
                    } else if (DirectionTables.isEligibleForFocus(focusNode2)) {
                        result = 1;
                    }
                    return result;
                }
            case 1:
                {
                    Focusable focusable = (Focusable) obj;
                    Focusable focusable2 = (Focusable) obj2;
                    Bounds2 bounds = focusable.getBounds();
                    Bounds2 bounds2 = focusable2.getBounds();
                    // Left edge ascending, with top, bottom and right as tie-breakers in that
                    // order.
                    int compare = Float.compare(bounds.left, bounds2.left);
                    if (compare == 0) {
                        compare = Float.compare(bounds.top, bounds2.top);
                        if (compare == 0) {
                            compare = Float.compare(bounds.bottom, bounds2.bottom);
                            if (compare == 0) {
                                compare = Float.compare(bounds.right, bounds2.right);
                            }
                        }
                    }
                    return compare;
                }
            case 2:
                {
                    UiNode node = (UiNode) obj;
                    UiNode node2 = (UiNode) obj2;
                    // Higher priority first. Ties fall back to hashCode so distinct nodes usually
                    // get a stable order, but equal hash codes still compare as 0.
                    int compare = ComposeUtils3.compareInts(node2.priority, node.priority);
                    return compare == 0 ? ComposeUtils3.compareInts(node.hashCode(), node2.hashCode()) : compare;
                }
            case 3:
                {
                    Focusable focusable = (Focusable) obj;
                    Focusable focusable2 = (Focusable) obj2;
                    Bounds2 bounds = focusable.getBounds();
                    Bounds2 bounds2 = focusable2.getBounds();
                    // Mirror of type 1: right edge descending, top and bottom ascending, and left
                    // descending as the last tie-breaker.
                    int compare = Float.compare(bounds2.right, bounds.right);
                    if (compare == 0) {
                        compare = Float.compare(bounds.top, bounds2.top);
                        if (compare == 0) {
                            compare = Float.compare(bounds.bottom, bounds2.bottom);
                            if (compare == 0) {
                                compare = Float.compare(bounds2.left, bounds.left);
                            }
                        }
                    }
                    return compare;
                }
            case 4:
                {
                    Pair2 pair = (Pair2) obj;
                    Pair2 pair2 = (Pair2) obj2;
                    // Orders pairs by the top of their bounds, then by bottom. The second value is
                    // ignored.
                    int compare = Float.compare(((Bounds2) pair.first).top, ((Bounds2) pair2.first).top);
                    return compare == 0 ? Float.compare(((Bounds2) pair.first).bottom, ((Bounds2) pair2.first).bottom) : compare;
                }
            case 5:
                // Most recently modified file first.
                return ComposeUtils3.compareValues(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 6:
                return ComposeUtils3.compareValues(((OrderedEntry) obj).order, ((OrderedEntry) obj2).order);
            case 7:
                return ComposeUtils3.compareValues(((OrderedEntry) obj).order, ((OrderedEntry) obj2).order);
            case 8:
                return ComposeUtils3.compareValues(((KeyedItem) obj).key, ((KeyedItem) obj2).key);
            case 9:
                return ComposeUtils3.compareValues((Integer) ((Map.Entry) obj2).getKey(), (Integer) ((Map.Entry) obj).getKey());
            case 10:
                return ComposeUtils3.compareValues(((SortedRecord) obj2).rank, ((SortedRecord) obj).rank);
            case 11:
                {
                    UiNode node = (UiNode) obj;
                    UiNode node2 = (UiNode) obj2;
                    int compare = ComposeUtils3.compareInts(node.priority, node2.priority);
                    return compare == 0 ? ComposeUtils3.compareInts(node.hashCode(), node2.hashCode()) : compare;
                }
            case 12:
                return ComposeUtils3.compareValues(((ValueRecord) ((Map.Entry) obj).getValue()).position, ((ValueRecord) ((Map.Entry) obj2).getValue()).position);
            case 13:
                {
                    String key = (String) obj2;
                    // Looks up both keys in the registry on every comparison, with later times
                    // first.
                    Long time = Registry.getInstance().lookupTime(key);
                    String key2 = (String) obj;
                    return ComposeUtils3.compareValues(time, Registry.getInstance().lookupTime(key2));
                }
            case 14:
                return ComposeUtils3.compareValues((Integer) ((Pair2) obj).first, (Integer) ((Pair2) obj2).first);
            case 15:
                return ComposeUtils3.compareValues(((IndexedItem) obj).index, ((IndexedItem) obj2).index);
            case 16:
                return ComposeUtils3.compareValues(((ScoredItem) obj2).score, ((ScoredItem) obj).score);
            case 17:
                return ComposeUtils3.compareValues(((float[]) obj)[0], ((float[]) obj2)[0]);
            case 18:
                return ComposeUtils3.compareValues(((Weighted) ((Pair2) obj).first).weight, ((Weighted) ((Pair2) obj2).first).weight);
            case 19:
                return ComposeUtils3.compareValues(((SizedItem) obj2).getSize(), ((SizedItem) obj).getSize());
            case 20:
                return ComposeUtils3.compareValues((Comparable) ((Pair2) obj).first, (Comparable) ((Pair2) obj2).first);
            case 21:
                // Amounts are compared after the cast to int. Type 22 is the same with the order
                // reversed.
                return ComposeUtils3.compareValues((int) ((Measured) obj).amount, (int) ((Measured) obj2).amount);
            case 22:
                return ComposeUtils3.compareValues((int) ((Measured) obj2).amount, (int) ((Measured) obj).amount);
            case 23:
                {
                    TrackFormat format = (TrackFormat) obj;
                    // Types 23, 24 and any value above 28 share this ordering. The cast to long
                    // comes before the multiply, so 100000 by 100000 gives 10000000000 instead of
                    // overflowing int.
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
            case 25:
                return ComposeUtils3.compareValues(((RatedEntry) obj2).rating, ((RatedEntry) obj).rating);
            case 26:
                return ComposeUtils3.compareValues(((CountedEntry) obj2).count, ((CountedEntry) obj).count);
            case 27:
                {
                    TrackFormat format = (TrackFormat) obj;
                    // The ratio is scaled by 16 before dividing so fractions survive in sixteenth
                    // steps: base 3 with divisor 2 gives 24. The divisor must be non-zero.
                    Integer ratio = format.baseValue * 16 / format.divisor;
                    TrackFormat format2 = (TrackFormat) obj2;
                    return ComposeUtils3.compareValues(ratio, format2.baseValue * 16 / format2.divisor);
                }
            case 28:
                return ComposeUtils3.compareValues((Comparable) ((Pair2) obj).second, (Comparable) ((Pair2) obj2).second);
            default:
                {
                    TrackFormat format = (TrackFormat) obj;
                    Long product = (long) format.baseValue * format.multiplier;
                    TrackFormat format2 = (TrackFormat) obj2;
                    return ComposeUtils3.compareValues(product, (long) format2.baseValue * format2.multiplier);
                }
        }
    }
}
