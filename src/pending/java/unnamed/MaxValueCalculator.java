/*
 * Returns as a Float the largest value among the ScoredItems in source.items, or 0 when the list
 * is empty. Variant 0 compares each item's metric.measure(). Every other variant compares
 * metric.limit.getValue(). Both branches do the same linear scan, seeded with item 0.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxValueCalculator implements ContentSlot3 {
    public final byte variant;
    public final SourceHolder source;

    public MaxValueCalculator(SourceHolder waterFlowModel, byte b) {
        this.variant = b;
        this.source = waterFlowModel;
    }

    @Override
    public final Object invoke() {
        float f;
        byte b = this.variant;
        Object obj = null;
        int i = 1;
        SourceHolder source = this.source;
        switch (b) {
            case 0:
                // source.items must be an ArrayList at run time, or this cast fails.
                ArrayList items = (ArrayList) source.items;
                if (!items.isEmpty()) {
                    Object obj2 = items.get(0);
                    float filledPercent = ((ScoredItem) obj2).metric.measure();
                    int lastIndex = items.size() - 1;
                    // Item 0 already seeds the maximum, so the scan starts at index 1; with a
                    // single item the loop is skipped.
                    if (1 <= lastIndex) {
                        while (true) {
                            Object obj3 = items.get(i);
                            float filledPercent2 = ((ScoredItem) obj3).metric.measure();
                            // Only a strictly larger value replaces the current best, so ties keep
                            // the earlier item. For example, measures 0.2, 0.7, 0.7 pick index 1.
                            // Float.compare ranks NaN above every number, so a NaN value wins.
                            if (Float.compare(filledPercent, filledPercent2) < 0) {
                                obj2 = obj3;
                                filledPercent = filledPercent2;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                    obj = obj2;
                }
                ScoredItem scoredItem = (ScoredItem) obj;
                // The winner is measured once more here instead of reusing the compared value. A
                // null winner, which happens only for an empty list, gives 0.0f.
                return Float.valueOf(scoredItem != null ? scoredItem.metric.measure() : 0.0f);
            default:
                ArrayList items2 = (ArrayList) source.items;
                if (!items2.isEmpty()) {
                    Object obj4 = items2.get(0);
                    // Same scan as variant 0, but it reads the value of each metric's limit state.
                    float filledPercent3 = ((ScoredItem) obj4).metric.limit.getValue();
                    int lastIndex2 = items2.size() - 1;
                    if (1 <= lastIndex2) {
                        while (true) {
                            Object obj5 = items2.get(i);
                            float filledPercent4 = ((ScoredItem) obj5).metric.limit.getValue();
                            if (Float.compare(filledPercent3, filledPercent4) < 0) {
                                obj4 = obj5;
                                filledPercent3 = filledPercent4;
                            }
                            if (i == lastIndex2) {
                                break;
                            }
                            i++;
                        }
                    }
                    obj = obj4;
                }
                ScoredItem scoredItem2 = (ScoredItem) obj;
                // If the list is empty, this returns 0.0f.
                return Float.valueOf(scoredItem2 != null ? scoredItem2.metric.limit.getValue() : 0.0f);
        }
    }
}
