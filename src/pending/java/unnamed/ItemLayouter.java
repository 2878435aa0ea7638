package unnamed;

public final class ItemLayouter implements Channel {
    public final LayoutBox[] items;
    public final ColumnMeasurePolicy measurer;
    public final int maxSize;
    public final LayoutScope layoutScope;
    public final int[] offsets;
    
    public ItemLayouter(LayoutBox[] items, ColumnMeasurePolicy measurer, int maxSize, LayoutScope layoutScope, int[] offsets) {
        this.items = items;
        this.measurer = measurer;
        this.maxSize = maxSize;
        this.layoutScope = layoutScope;
        this.offsets = offsets;
    }

    @Override
    public final Object apply(Object obj) {
        RenderUtils scope = (RenderUtils) obj;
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
                offset = item.posX;
                offset = alignment.horizontal.align(offset, this.maxSize, layoutDirection);
            } else {
                offset = this.measurer.horizontalAlignment.align(item.posX, this.maxSize, layoutDirection);
            }

            RenderUtils.place(scope, item, offset, this.offsets[index]);
            index++;
        }

        return UnitValue.INSTANCE;
    }
}
