/*
 * Horizontal layout that measures every child, then places them left to right with a gap in pixels
 * between them. A child that would overlap an obstacle span, shifted left by offsetState's value,
 * is pushed to just past that span. With pinLast on and a bounded width, the last child is moved
 * to the right edge and then pulled back in front of any obstacle, but never left of its flowed
 * position. The height is the tallest child's, and RowPlacer places the children at the computed x
 * positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WrapMeasurePolicy implements MeasureBlock {
    public final float spacing;
    public final List obstacles;
    public final boolean pinLast;
    public final FloatCell offsetState;

    public WrapMeasurePolicy(float spacing, List obstacles, boolean pinLast, FloatCell offsetState) {
        this.spacing = spacing;
        this.obstacles = obstacles;
        this.pinLast = pinLast;
        this.offsetState = offsetState;
    }

    @Override
    public final ResourceSource measure(MeasureContext measure, List measurables, long constraints) {
        ArrayList placeables = new ArrayList(CollectionKt.sizeOrDefault(measurables, 10));
        Iterator it = measurables.iterator();
        while (it.hasNext()) {
            // Children are measured in list order. The positions array below is indexed the same
            // way as placeables.
            placeables.add(((MeasurableItem) it.next()).measure(SizeConstraints.copyWith(constraints, 0, 0, 0, 0, 10)));
        }
        int gap = measure.roundToPx(this.spacing);
        int[] positions = new int[placeables.size()];
        Iterator it2 = placeables.iterator();
        int index = 0;
        int position = 0;
        while (it2.hasNext()) {
            SizedLayoutNode placeable = (SizedLayoutNode) it2.next();
            // Push the item past any obstacle it would overlap
            for (FloatSpan span : (List<FloatSpan>) this.obstacles) {
                float start = span.start - this.offsetState.getFloat();
                float gapF = gap;
                float end = span.end - this.offsetState.getFloat() + gapF;
                // Example: gap 8, offset 0, span 100..150 makes end 158. An item at 90 with width
                // 20 overlaps, since 90 < 158 and 110 > 92, so it moves to 158. Each span is
                // checked against the position already moved by earlier spans.
                if (position < end && placeable.width + position > start - gapF) {
                    position = (int) (float) Math.ceil(end);
                }
            }
            positions[index] = position;
            // The next item starts one gap past this item's right edge, so position ends one gap
            // beyond the last item.
            position += placeable.width + gap;
            index++;
        }
        if (this.pinLast && !placeables.isEmpty() && SizeConstraints.hasBoundedWidth(constraints)) {
            int last = placeables.size() - 1;
            int lastWidth = ((SizedLayoutNode) placeables.get(last)).width;
            // Right-aligned x for the last child. Example: maxWidth 400 and width 50 give 350.
            int lastPosition = SizeConstraints.maxWidth(constraints) - lastWidth;
            // Pull the last item back in front of any obstacle it would overlap
            for (FloatSpan span : (List<FloatSpan>) ListOps.reversed(this.obstacles)) {
                float start = span.start - this.offsetState.getFloat();
                float gapF = gap;
                float limit = start - gapF;
                // Example: gap 8, span 320..380, last child at 350 with width 50. Since 350 < 388
                // and 400 > 312, it moves to 312 - 50 = 262.
                if (lastPosition < span.end - this.offsetState.getFloat() + gapF && lastPosition + lastWidth > limit) {
                    lastPosition = (int) (limit - lastWidth);
                }
            }
            // The pinned child only moves right; if the pulled-back x falls left of its flowed x,
            // the flowed x stays.
            if (lastPosition > positions[last]) {
                positions[last] = lastPosition;
            }
            position = Math.max(position, positions[last] + lastWidth + gap);
        }
        // Width is maxWidth when pinning with a bounded width; otherwise it is the flowed extent
        // minus the trailing gap, clamped to min..max. Example: three items of width 40 with gap 8
        // give 144 - 8 = 136.
        int width = IntRangeFactory.coerceIn(this.pinLast && SizeConstraints.hasBoundedWidth(constraints) ? SizeConstraints.maxWidth(constraints) : position - gap, SizeConstraints.minWidth(constraints), SizeConstraints.maxWidth(constraints));
        Iterator it4 = placeables.iterator();
        Integer maxHeight;
        if (!it4.hasNext()) {
            maxHeight = null;
        } else {
            // The tallest child's height is kept, or null when there are no children.
            maxHeight = ((SizedLayoutNode) it4.next()).height;
            while (it4.hasNext()) {
                Integer height = ((SizedLayoutNode) it4.next()).height;
                if (((Comparable) maxHeight).compareTo(height) < 0) {
                    maxHeight = height;
                }
            }
        }
        int heightValue = maxHeight != null ? maxHeight.intValue() : 0;
        // No alignment lines are reported. RowPlacer gets the placeables, their x positions and
        // the row height.
        return measure.layout(width, heightValue, EmptyMaps.EMPTY, new RowPlacer(placeables, positions, heightValue, (byte) 0));
    }
}
