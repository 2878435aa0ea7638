/*
 * Places the items of a column inside a PlacementScope: apply walks the items in array order,
 * takes each one's horizontal offset from an alignment applied to its width within maxSize, and
 * takes its other coordinate from the offsets entry at the same index.
 */
package unnamed;

public final class ItemLayouter implements Channel {
    public final SizedLayoutNode[] items;
    public final ColumnMeasurePolicy measurer;
    public final int maxSize;
    public final MeasureScope layoutScope;
    /**
     * offsets[i] is passed with items[i], so offsets needs at least items.length entries, or apply
     * throws ArrayIndexOutOfBoundsException.
     */
    public final int[] offsets;
    
    public ItemLayouter(SizedLayoutNode[] items, ColumnMeasurePolicy measurer, int maxSize, MeasureScope layoutScope, int[] offsets) {
        this.items = items;
        this.measurer = measurer;
        this.maxSize = maxSize;
        this.layoutScope = layoutScope;
        this.offsets = offsets;
    }

    @Override
    public final Object apply(Object obj) {
        PlacementScope scope = (PlacementScope) obj;
        var items = this.items;
        var size = items.length;
        var index = 0;
        
        while (index < size) {
            var item = items[index];
            Object obj2 = item.getParentData();
            // Parent data of any other type, or none, falls back to the policy's default
            // alignment.
            var align = (AlignmentData) (obj2 instanceof AlignmentData ? obj2 : null);
            var layoutDirection = this.layoutScope.getLayoutDirection();
            var alignment = align == null ? null : align.crossAlignment;
            int offset;
            // an item's own alignment takes precedence over the policy's default
            if (alignment != null) {
                offset = item.width;
                // Both branches call align with the same width, maxSize and layout direction; they
                // differ only in which alignment supplies the offset.
                offset = alignment.horizontal.align(offset, this.maxSize, layoutDirection);
            } else {
                offset = this.measurer.horizontalAlignment.align(item.width, this.maxSize, layoutDirection);
            }

            PlacementScope.place(scope, item, offset, this.offsets[index]);
            index++;
        }

        return xk2.a;
    }
}
