/*
 * One MeasurePolicy with three behaviours, chosen by kind. Kind 0 measures nothing: it hands a
 * layout direction to a LayoutOwner and reports a zero size. Kind 1 flows items into rows, shares
 * each row's width by preferred width without going below any item's minimum, and reports the
 * height of the rows stacked with gaps between them. Every other kind measures children with
 * RangeParentData through ChunkEncoder.measureRanges, measures the others at bounds taken from a
 * supplier, and fills the maximum constraints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MeasurePolicyAdapter implements MeasurePolicy {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * kind picks the branch of measure, and first and second are cast differently in each branch,
     * so their types must match the kind they are built with.
     */
    public MeasurePolicyAdapter(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final ResourceSource measure(MeasureScope layoutScope, List list, long constraints) {
        byte kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        EmptyAlignments emptyAlignments = EmptyAlignments.INSTANCE;
        switch (kind) {
            case 0:
                LayoutOwner layoutOwner = (LayoutOwner) first;
                qw0 layoutDirection = (qw0) second;
                // Kind 0 measures no children: it only hands second to the LayoutOwner as its
                // parent layout direction and then reports a zero size.
                layoutOwner.setParentLayoutDirection(layoutDirection);

                return layoutScope.layout(0, 0, emptyAlignments, new AlignmentKey((byte) 13));
            case 1: {
                // Each Pair2 holds an item's preferred width in first and its minimum width in
                // second, both read as Numbers and matched to the measurables by index.
                List<Pair2> itemSizes = (List) first;
                float mainAxisSpacing = UiComponents.spacingHorizontal;
                float crossAxisSpacing = UiComponents.spacingVertical;
                // Every width gets the same padding, twice the horizontal spacing in pixels plus
                // one; a doubled spacing that rounds to 8 px adds 9 to each preferred and minimum
                // width.
                int itemPadding = layoutScope.roundToPx(mainAxisSpacing * 2.0F) + 1;
                // This vertical spacing in pixels is used as the gap between items in a row and
                // also as the gap between rows.
                int spacing = layoutScope.roundToPx(crossAxisSpacing);
                List<Number> postLayoutList = new ArrayList();
                for (Pair2 pair : itemSizes) {
                    int paddedWidth = ((Number) pair.first).intValue() + itemPadding;
                    postLayoutList.add(paddedWidth);
                }
                List<Number> postMainAxisList = new ArrayList();
                for (Pair2 pair2 : itemSizes) {
                    int paddedMinWidth = ((Number) pair2.second).intValue() + itemPadding;
                    postMainAxisList.add(paddedMinWidth);
                }
                // With no bounded width, the row width is what all items need side by side: padded
                // preferred widths of 100 and 80 with a gap of 8 give 188.
                int availableMainAxis = Dimensions.hasBoundedWidth(constraints) ? Dimensions.maxWidth(constraints) : ListUtils.sumOfInts(postLayoutList) + (Math.max(postLayoutList.size() - 1, 0) * spacing);
                List<List<Integer>> finalRows = new ArrayList<>();
                // Greedy pass: an item joins the last row while UiComponents.isWithinLimit accepts
                // that row with the item added, judged by padded minimum widths; otherwise the
                // item opens a new row.
                for (int postMainAxis_idx = 0; postMainAxis_idx < postMainAxisList.size(); postMainAxis_idx++) {
                    List last = (List) ListUtils.lastOrNull(finalRows);
                    if (last != null && UiComponents.isWithinLimit(spacing, availableMainAxis, postMainAxisList, ListUtils.plus(last, postMainAxis_idx))) {
                        last.add(postMainAxis_idx);
                    } else {
                        finalRows.add(Launcher.mutableListOf(new Integer[]{postMainAxis_idx}));
                    }
                }
                List<List<Integer>> rows2 = finalRows;
                // Spread the items evenly over the same number of rows when every such row still fits
                if (rows2.size() > 1) {
                    int totalItems = postMainAxisList.size();
                    // itemsPerRow rounds up: 5 items in 2 greedy rows (4 and 1) give 3, so the
                    // chunks hold 3 and 2 items.
                    int itemsPerRow = (totalItems + rows2.size() - 1) / rows2.size();
                    List<List<Integer>> chunks = ListUtils.chunked(Launcher.indices(postMainAxisList), itemsPerRow);
                    // Chunking can yield fewer rows than the greedy pass did; 5 items in 4 rows
                    // give chunks of 2, 2 and 1, and in that case the greedy rows stay.
                    if (chunks.size() == rows2.size()) {
                        boolean isvalid = true;
                        for (List<Integer> chunk : chunks) {
                            if (!UiComponents.isWithinLimit(spacing, availableMainAxis, postMainAxisList, chunk)) {
                                isvalid = false;
                                break;
                            }
                        }
                        if (isvalid) {
                            rows2 = chunks;
                        }
                    }
                }
                List<List<Integer>> rows = rows2;
                // Holds one width for each entry of second, indexed by the item's position in the
                // whole list rather than its position in its row.
                int[] newArr = new int[((List) second).size()];
                for (List<Integer> sampleRow : rows) {

                    List<Number> mainValues = new ArrayList();
                    for (Number idx : sampleRow) {
                        int listValue = ((Number) postLayoutList.get(idx.intValue())).intValue();
                        mainValues.add(listValue);
                    }
                    List<Number> crossValues = new ArrayList();
                    for (Number idx : sampleRow) {
                        int listValue = ((Number) postMainAxisList.get(idx.intValue())).intValue();
                        crossValues.add(listValue);
                    }
                    // The gaps between the row's items come off first, so only the items share
                    // rowAvailableSpace.
                    int rowAvailableSpace = availableMainAxis - (sampleRow.size() - 1) * spacing;
                    int mainValuesSize = mainValues.size();
                    boolean[] isFixedFlags = new boolean[mainValuesSize];
                    float[] finalSizes = new float[mainValuesSize];
                    boolean shouldContinue;
                    List<Integer> nonfixedIdx;
                    // Share the row's space by preferred width; items that fall below their minimum
                    // are pinned to it and the remaining space is shared again
                    do {
                        // In each pass, pinned items take their padded minimum and the rest split
                        // what is left in proportion to their padded preferred widths; any item
                        // that lands below its minimum is pinned for the next pass. Example: 200
                        // px for one item preferred 150/min 40 and one preferred 50/min 80 gives
                        // 150 and 50, so the second is pinned at 80 and the first then gets 120.
                        List<Integer> fixedIdx = new ArrayList();
                        jq0 range1 = Launcher.indices(mainValues);
                        Iterator fixedIterator = range1.iterator();
                        while (((kq0) fixedIterator).h) {
                            int getIter = ((Number) ((kq0) fixedIterator).next()).intValue();
                            if (isFixedFlags[getIter]) {
                                fixedIdx.add(getIter);
                            }
                        }
                        int totalFixedWeight = 0;
                        for (int ffi : fixedIdx) {
                            totalFixedWeight += crossValues.get(ffi).intValue();
                        }
                        int rowAvailableMinusTotalStretch = rowAvailableSpace - totalFixedWeight;
                        nonfixedIdx = new ArrayList();
                        List<Integer> mainValuesIdx = new ArrayList();
                        Iterator it = Launcher.indices(mainValues).iterator();
                        while (((kq0) it).h) {
                            mainValuesIdx.add(((Number) ((kq0) it).next()).intValue());
                        }
                        for (int idx : mainValuesIdx) {
                            if (!isFixedFlags[idx]) {
                                nonfixedIdx.add(idx);
                            }
                        }
                        int nonfixedMaxTotal = 0;
                        for (int newIdx : nonfixedIdx) {
                            nonfixedMaxTotal += mainValues.get(newIdx).intValue();
                        }
                        nonfixedMaxTotal = Math.max(nonfixedMaxTotal, 1); // avoids division by zero
                        for (int ii2 = 0; ii2 < mainValuesSize; ii2++) {
                            float finalSize = isFixedFlags[ii2] ? crossValues.get(ii2).intValue() : (rowAvailableMinusTotalStretch * (float) mainValues.get(ii2).intValue() / nonfixedMaxTotal);
                            finalSizes[ii2] = finalSize;
                        }
                        shouldContinue = false;
                        for (int ii2 : nonfixedIdx) {
                            if (finalSizes[ii2] < crossValues.get(ii2).intValue()) {
                                isFixedFlags[ii2] = true;
                                shouldContinue = true;
                            }
                        }
                    } while (shouldContinue && !nonfixedIdx.isEmpty());
                    int[] rowSizes = new int[finalSizes.length];
                    for (int ii2 = 0; ii2 < rowSizes.length; ii2++) {
                        // The cast truncates toward zero, and a share that went negative because
                        // the pinned minimums exceed the row is raised to 0.
                        int rounded5 = (int) finalSizes[ii2];
                        rowSizes[ii2] = Math.max(rounded5, 0);
                    }

                    if (rowSizes.length != 0) {
                        // The last item takes up what rounding left over
                        int rounded = rowAvailableSpace - ArrayUtils.sum(rowSizes) + rowSizes[rowSizes.length - 1];
                        rowSizes[rowSizes.length - 1] = Math.max(rounded, 0);
                    }

                    for (int rIdx = 0; rIdx < sampleRow.size(); rIdx++) {
                        // Pinned minimums can exceed the row, so each width is capped at the full
                        // available width before it is stored for its item.
                        int clampedRW = Math.min(rowSizes[rIdx], availableMainAxis);
                        int actualItemIdx = sampleRow.get(rIdx);
                        newArr[actualItemIdx] = clampedRW;
                    }
                }
                List<Integer> rowHeights = new ArrayList<>();
                for (List<Integer> itemIndices : rows) {
                    if (itemIndices.isEmpty()) {
                        Errors.throwNoSuchElement();
                        return null;
                    }

                    int maxH = 0;
                    boolean first2 = true;
                    for (Number idx : itemIndices) {

                        int targetIdx = idx.intValue();
                        t31 measurable = (t31) list.get(targetIdx);

                        int newVal = newArr[targetIdx];

                        // The row's height is the largest value measurable.b0 returns for the
                        // row's items, each item given the width assigned above.
                        int elementHeight = measurable.b0(newVal);

                        boolean firstCpy = first2;
                        first2 = false;
                        if (firstCpy) {
                            maxH = elementHeight;

                        } else {
                            maxH = Math.max(maxH, elementHeight);
                        }
                    }
                    rowHeights.add(maxH);
                }

                List<List<Object>> arrangements = new ArrayList<>();

                for (int i = 0; i < rows.size(); i++) {
                    if (i < 0) {
                        Launcher.throwIndexOverflow();
                        throw null;
                    }
                    List<Integer> row = rows.get(i);
                    List<Object> rowPlaceables = new ArrayList<>();
                    for (Integer idx : row) {
                        int idx2 = idx;
                        t31 measurable = (t31) list.get(idx2);
                        int width2 = newArr[idx2];
                        int height = rowHeights.get(i);

                        if (!(width2 >= 0 & height >= 0)) {
                            Checks.throwIllegalArgument("width and height must be >= 0");
                        }

                        // The assigned width and the row height each go twice into
                        // PackedBits.create, and the result of measurable.e is kept per row for
                        // ChildPlacer to place.
                        long fullPack = PackedBits.create(width2, width2, height, height);

                        Object placeable = measurable.e(fullPack);
                        rowPlaceables.add(placeable);

                    }

                    arrangements.add(rowPlaceables);
                }

                // Total height is the rows' heights plus one gap between each pair of rows: rows
                // of 40 and 30 with a gap of 8 give 78.
                int heightResult = (ListUtils.sumOfInts(rowHeights) +
                        Math.max(rows.size() - 1, 0) * spacing);


                // The reported width is the whole available width, not the width of the widest
                // row.
                return layoutScope.layout(availableMainAxis, heightResult, emptyAlignments, new ChildPlacer(arrangements, spacing, rowHeights));
            }
            default: {
                // Children whose l() result is not a RangeParentData are laid out at bounds from
                // the supplier in second; the rest go to ChunkEncoder.measureRanges together with
                // first.
                int size = list.size();
                ArrayList inlineMeasurables = new ArrayList(size);
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    Object obj = list.get(i);
                    if (!(((t31) obj).l() instanceof RangeParentData)) {
                        inlineMeasurables.add(obj);
                    }
                }
                // The supplier may return null, and then placedItems stays null when it is passed
                // to PlacementBlock.
                List bounds = (List) ((ContentSlot3) second).invoke();
                ArrayList placedItems = null;
                if (bounds != null) {
                    ArrayList collected = new ArrayList(bounds.size());
                    int boundsCount = bounds.size();
                    // Bounds pair with inline children by index, so the list must be no longer
                    // than the inline children; a null entry leaves its child unmeasured and adds
                    // no pair.
                    for (int i = 0; i < boundsCount; i++) {
                        Bounds2 bb = (Bounds2) bounds.get(i);
                        Pair2 pair = null;
                        if (bb != null) {
                            float top = bb.top;
                            float left = bb.left;
                            // The size is the floored size of the bounds, so left 10.6 and right
                            // 50.3 give a width of 39; the position is rounded, so left 10.6 and
                            // top 3.2 give (11, 3).
                            SizedLayoutNode placeable = ((t31) inlineMeasurables.get(i)).e(PackedBits.createWithDefaults(0, (int) (float) Math.floor((double) (bb.right - left)), 0, (int) (float) Math.floor((double) (bb.bottom - top)), 5));
                            int x = Math.round(left);
                            // x in the high 32 bits, y in the low 32 bits
                            long packedOffset = Math.round(top) & 0xffffffffL | (long) x << 32;
                            pair = new Pair2(placeable, new PackedOffset(packedOffset));
                        }
                        if (pair != null) {
                            collected.add(pair);
                        }
                    }
                    placedItems = collected;
                }
                ArrayList rangeMeasurables = new ArrayList(list.size());
                int total = list.size();
                for (int idx = 0; idx < total; idx++) {
                    Object item = list.get(idx);
                    if ((((t31) item).l() instanceof RangeParentData)) {
                        rangeMeasurables.add(item);
                    }
                }
                ArrayList arrangements = ChunkEncoder.measureRanges(rangeMeasurables, (ContentSlot3) first);
                // The layout fills the maximum constraints in both directions.
                int width = Dimensions.maxWidth(constraints);
                int height = Dimensions.maxHeight(constraints);
                return layoutScope.layout(width, height, emptyAlignments, new PlacementBlock(placedItems, arrangements, (byte) 1));
            }
        }
    }
}
