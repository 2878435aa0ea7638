package unnamed;

import java.util.Map;

/**
 * The first commit's FocusComparator kinds that wait on classes the build doesn't have: 0 to 3 and
 * 11 order focus nodes and focusables by the old node tree (UiNode priorities, Focusable bounds),
 * 15 sorts the map snapshot's Keyed rows, 19 the match pairs of the stats screen, and 6, 7, 8, 12,
 * 18, 21, 22, 25 and 26 records of another version that nothing creates. They stay here unchanged;
 * each case moves back once its class exists, and until then these kinds fall to FocusComparator's
 * default.
 */
public final class FocusComparatorRest {

    private FocusComparatorRest() {
    }

    public static int compare(byte type, Object obj, Object obj2) {
        int result = 0;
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
            case 6:
                return ComposeUtils3.compareValues(((OrderedEntry) obj).order, ((OrderedEntry) obj2).order);
            case 7:
                return ComposeUtils3.compareValues(((OrderedEntry) obj).order, ((OrderedEntry) obj2).order);
            case 8:
                return ComposeUtils3.compareValues(((KeyedItem) obj).key, ((KeyedItem) obj2).key);
            case 11:
                {
                    UiNode node = (UiNode) obj;
                    UiNode node2 = (UiNode) obj2;
                    int compare = ComposeUtils3.compareInts(node.priority, node2.priority);
                    return compare == 0 ? ComposeUtils3.compareInts(node.hashCode(), node2.hashCode()) : compare;
                }
            case 12:
                return ComposeUtils3.compareValues(((ValueRecord) ((Map.Entry) obj).getValue()).position, ((ValueRecord) ((Map.Entry) obj2).getValue()).position);
            case 18:
                return ComposeUtils3.compareValues(((Weighted) ((Pair2) obj).first).weight, ((Weighted) ((Pair2) obj2).first).weight);
            case 19:
                return ComposeUtils3.compareValues(((SizedItem) obj2).getSize(), ((SizedItem) obj).getSize());
            case 21:
                // Amounts are compared after the cast to int. Type 22 is the same with the order
                // reversed.
                return ComposeUtils3.compareValues((int) ((Measured) obj).amount, (int) ((Measured) obj2).amount);
            case 22:
                return ComposeUtils3.compareValues((int) ((Measured) obj2).amount, (int) ((Measured) obj).amount);
            case 25:
                return ComposeUtils3.compareValues(((RatedEntry) obj2).rating, ((RatedEntry) obj).rating);
            case 26:
                return ComposeUtils3.compareValues(((CountedEntry) obj2).count, ((CountedEntry) obj).count);
            default:
                return new FocusComparator(type).compare(obj, obj2);
        }
    }
}
