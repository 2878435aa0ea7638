/*
 * Dispatches on kind among unrelated two-argument functions: turning objects into lists or plain
 * values, merging two values of one property, comparing two routes by weight, and folding context
 * elements to count, find or collect coroutine markers. Merge cases keep the first value,
 * concatenate lists, or throw for properties that cannot merge. Arguments must match the kind,
 * because a mismatch fails with ClassCastException in the casts.
 */
package unnamed;

import android.os.Trace;

import java.util.ArrayList;
import java.util.List;

public final class SemanticsMerger implements BinaryOperation {
    public final byte kind;

    public SemanticsMerger(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0: {
                Scope scope = (Scope) arg0;
                QuadTuple tuple = (QuadTuple) arg1;
                // The four parts go through ITEM_SAVER in order from first to fourth, so anything
                // rebuilding the tuple must read the list in that order.
                return ArrayUtilsKt.arrayListOf(
                        MergeHelpers.mergeValue(tuple.first, MergeHelpers.ITEM_SAVER, scope),
                        MergeHelpers.mergeValue(tuple.second, MergeHelpers.ITEM_SAVER, scope),
                        MergeHelpers.mergeValue(tuple.third, MergeHelpers.ITEM_SAVER, scope),
                        MergeHelpers.mergeValue(tuple.fourth, MergeHelpers.ITEM_SAVER, scope)
                );
            }

            case 1: {
                Scope scope = (Scope) arg0;
                ValueIndex valueIndex = (ValueIndex) arg1;
                // value is stored as is while index is wrapped in IntValue and converted through
                // INT_VALUE_SAVER; the list is value first, then index.
                return ArrayUtilsKt.arrayListOf(
                        valueIndex.value,
                        MergeHelpers.mergeValue(new IntValue(valueIndex.index), SaverRegistry.INT_VALUE_SAVER, scope)
                );
            }

            // Cases 2, 3, 5 and 6 ignore scope and return a single wrapped value.
            case 2: {
                Scope scope = (Scope) arg0;
                IntValue intValue = (IntValue) arg1;
                return intValue.value;
            }

            case 3: {
                Scope scope = (Scope) arg0;
                FlagValue flagValue = (FlagValue) arg1;
                return flagValue.value;
            }

            case 4: {
                Scope scope = (Scope) arg0;
                SizedPair sizedPair = (SizedPair) arg1;
                return ArrayUtilsKt.arrayListOf(
                        MergeHelpers.mergeValue(new SizeValue(sizedPair.size), SaverRegistry.SIZE_VALUE_SAVER, scope),
                        sizedPair.items
                );
            }

            case 5: {
                Scope scope = (Scope) arg0;
                SizeValue sizeValue = (SizeValue) arg1;
                return sizeValue.value;
            }

            case 6: {
                Scope scope = (Scope) arg0;
                LazyValue lazyValue = (LazyValue) arg1;
                return lazyValue.source.get();
            }

            case 7: {
                List<?> list1 = (List<?>) arg0;
                List<?> list2 = (List<?>) arg1;
                // A null first list is replaced by EmptyList before being combined with list2
                // through CollectionUtils.plus.
                return CollectionUtils.plus(list1 == null ? EmptyList.INSTANCE : list1, list2);
            }

            case 8: {
                List<?> list1 = (List<?>) arg0;
                List<?> list2 = (List<?>) arg1;

                // A copy of list1 receives list2's items, so neither input is changed; when list1
                // is null, list2 itself is returned, not a copy. Case 14 follows the same rule.
                if (list1 != null) {
                    ArrayList<Object> merged = new ArrayList<>(list1);
                    merged.addAll(list2);
                    return merged;
                }
                return list2;
            }

            case 9: {
                // getClass makes a null right value fail with NullPointerException, yet only the
                // left value is returned; case 20 does the same for Boolean.
                Float leftEvent = (Float) arg0;
                ((Float) arg1).getClass();
                return leftEvent;
            }

            case 10: {
                Unit left = (Unit) arg0;
                Unit right = (Unit) arg1;
                // Throws for any arguments; case 16 does the same for PaneTitle.
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            }

            // Cases 11, 12, 13, 15, 17, 18 and 19 keep the first value and ignore the second.
            case 11: {
                Focus left = (Focus) arg0;
                Focus right = (Focus) arg1;
                return left;
            }

            case 12: {
                String first = (String) arg0;
                String second = (String) arg1;
                return first;
            }

            case 13: {
                Unit unit = (Unit) arg0;
                Unit unit2 = (Unit) arg1;
                return unit;
            }

            case 14: {
                List<?> list1 = (List<?>) arg0;
                List<?> list2 = (List<?>) arg1;

                if (list1 != null) {
                    ArrayList<Object> merged = new ArrayList<>(list1);
                    merged.addAll(list2);
                    return merged;
                }
                return list2;
            }

            case 15: {
                Outline shape1 = (Outline) arg0;
                Outline shape2 = (Outline) arg1;
                return shape1;
            }

            case 16: {
                String first = (String) arg0;
                String second = (String) arg1;
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }

            case 17: {
                Defaults defaults1 = (Defaults) arg0;
                Defaults defaults2 = (Defaults) arg1;
                return defaults1;
            }

            case 18: {
                Role left = (Role) arg0;
                Role right = (Role) arg1;
                return left;
            }

            case 19: {
                Range left = (Range) arg0;
                Range right = (Range) arg1;
                return left;
            }

            case 20: {
                Boolean left = (Boolean) arg0;
                ((Boolean) arg1).getClass();
                return left;
            }

            case 21: {
                // Only a pair of nulls passes quietly; any non-null argument calls Tag.fail before
                // null is returned.
                if (arg0 != null || arg1 != null) {
                    Tag.fail();
                }
                return null;
            }

            case 22: {
                // Keeps the first non-null value; two nulls give null.
                return (arg0 != null) ? arg0 : arg1;
            }

            case 23: {
                RouteEntry entry1 = (RouteEntry) arg0;
                RouteEntry entry2 = (RouteEntry) arg1;
                // A missing WEIGHT counts as 0.0, so weights 2.5 and absent compare as
                // Float.compare(2.5, 0.0) = 1.
                Object defaultWeight = 0.0F;
                Object weight1 = entry1.holder.store.get(Keys.WEIGHT);
                float value1 = ((Number) ((weight1 == null) ? defaultWeight : weight1)).floatValue();
                Object weight2 = entry2.holder.store.get(Keys.WEIGHT);
                return Float.compare(
                        value1,
                        ((Number) ((weight2 != null) ? weight2 : defaultWeight)).floatValue()
                );
            }

            case 24: {
                Scope scope = (Scope) arg0;
                CargoHolder cargoHolder = (CargoHolder) arg1;
                // Yields the current offset and whether orientation is Vertical, in that order.
                return ArrayUtilsKt.asList(
                        cargoHolder.offset.get(),
                        (cargoHolder.orientation.getValue() == Orientation.Vertical)
                );
            }

            case 25: {
                ContextElement element = (ContextElement) arg1;
                Object count = arg0;
                // Counts markers; a zero count is replaced by the marker itself.
                if (element instanceof CoroutineMarker) {
                    // Example starting from 0: a first marker m1 gives m1, the next marker gives 2
                    // because a non-Integer count is read as 1, then 3; other elements leave the
                    // count as it is.
                    int intValue = (count instanceof Integer) ? (Integer) count : 1;
                    count = (intValue == 0) ? element : intValue + 1;
                }
                return count;
            }

            case 26: {
                CoroutineMarker marker = (CoroutineMarker) arg0;
                ContextElement element = (ContextElement) arg1;
                // A marker already found in arg0 is kept. Otherwise the incoming element is returned
                // when it is a marker, and the result is null when it is not.
                if (marker != null) {
                    return marker;
                }
                return (element instanceof CoroutineMarker) ? (CoroutineMarker) element : null;
            }

            // The default kind folds elements into a Collector and returns that same collector for
            // the next step.
            default: {
                Collector collector = (Collector) arg0;
                ContextElement element = (ContextElement) arg1;

                // Each marker is written at index size in markers, with Unit at the same index in
                // buffer, and then size grows by one; both arrays must already have room, because
                // nothing here resizes them.
                if (element instanceof CoroutineMarker) {
                    CoroutineContext context = collector.context;
                    Trace.beginSection(null);

                    Object[] buffer = collector.buffer;
                    int index = collector.size;
                    buffer[index] = Unit.INSTANCE;
                    CoroutineMarker[] markers = collector.markers;
                    collector.size = index + 1;
                    markers[index] = (CoroutineMarker) element;
                }

                return collector;
            }
        }
    }
}
