/*
 * Places each sized child at an x offset found by alignment within the stored width and a y offset
 * read from childOffsets at the child's index.
 */
package unnamed;

public final class LayoutPlacer2 implements ComposableLambda0 {
    public final SizedLayoutNode[] placeables;
    public final ColumnMeasurePolicy measurePolicy;
    public final int width;
    public final MeasureScope arrangement;
    /**
     * Runs parallel to placeables, so it needs at least placeables.length entries or invoke throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int[] childOffsets;

    public LayoutPlacer2(final SizedLayoutNode[] placeables,
            final ColumnMeasurePolicy measurePolicy, final int width,
            final MeasureScope arrangement, final int[] childOffsets) {
        this.placeables = placeables;
        this.measurePolicy = measurePolicy;
        this.width = width;
        this.arrangement = arrangement;
        this.childOffsets = childOffsets;
    }

	@Override
	public Object invoke(final Object p1) {
		 // The argument must be a PlacementScope; any other type throws ClassCastException.
		 final PlacementScope placementScope = (PlacementScope)p1;
         final SizedLayoutNode[] placeables = this.placeables;
         final int length = placeables.length;

            for (int j = 0; j < length; j++) {
                final SizedLayoutNode placeable = placeables[j];
                final Object parentData = placeable.getParentData();
                Placeholder rowColumnParentData = null;
                // Null or non-Placeholder parent data leaves crossAxisAlignment null, so the
                // policy's horizontal alignment is used for this child.
                if(parentData instanceof Placeholder) {
                    rowColumnParentData = (Placeholder)parentData;
                }
                CrossAlignment crossAxisAlignment = null;
                final LayoutDirection layoutDirection = this.arrangement.getLayoutDirection();
                if(rowColumnParentData != null){
                    crossAxisAlignment = rowColumnParentData.crossAxisAlignment;
                }

                int intValue;
                if (crossAxisAlignment != null) {
                    // A child's own alignment takes precedence over the policy; centerOffset
                    // receives the container width first and the child width second.
                    intValue = crossAxisAlignment.centerOffset(this.width, placeable.width, layoutDirection);
                }
                else {
                    // align receives the child width first, then the container width.
                    intValue = measurePolicy.horizontalAlignment.align(placeable.width, this.width, layoutDirection);
                }

                PlacementScope.place(placementScope, placeable, intValue, this.childOffsets[j]);
            }
		
		return xk2.a;
	}
}
