package unnamed;

/**
 * Places each child horizontally within width, at the vertical offset childOffsets[j]. The offsets
 * array must have an entry for every placeable.
 */
public final class LayoutPlacer2 implements ComposableLambda0 {
    public final Placeable[] placeables;
    public final RowColumnMeasurePolicy measurePolicy;
    public final int width;
    public final MeasureScope arrangement;
    public final int[] childOffsets;

    public LayoutPlacer2(final Placeable[] placeables,
            final RowColumnMeasurePolicy measurePolicy, final int width,
            final MeasureScope arrangement, final int[] childOffsets) {
        this.placeables = placeables;
        this.measurePolicy = measurePolicy;
        this.width = width;
        this.arrangement = arrangement;
        this.childOffsets = childOffsets;
    }

	@Override
	public Object invoke(final Object p1) {
		 final PlacementScope placementScope = (PlacementScope)p1;
         final Placeable[] placeables = this.placeables;
         final int length = placeables.length;

            for (int j = 0; j < length; j++) {
                final Placeable placeable = placeables[j];
                final Object parentData = placeable.getParentData();
                Placeholder rowColumnParentData = null;
                if(parentData instanceof Placeholder) {
                    rowColumnParentData = (Placeholder)parentData;
                }
                CrossAlignment crossAxisAlignment = null;
                final LayoutDirection layoutDirection = this.arrangement.getLayoutDirection();
                if(rowColumnParentData != null){
                    crossAxisAlignment = rowColumnParentData.crossAxisAlignment;
                }

                int intValue;
                // A child's own cross-axis alignment overrides the policy's default one.
                if (crossAxisAlignment != null) {
                    // The layout direction is passed so the alignment can mirror for right-to-left
                    // layouts.
                    intValue = crossAxisAlignment.horizontal.align(placeable.width, this.width, layoutDirection);
                }
                else {
                    intValue = measurePolicy.horizontalArrangement.align(placeable.width, this.width, layoutDirection);
                }

                PlacementScope.place(placementScope, placeable, intValue, this.childOffsets[j]);
            }
		
		return Unit.INSTANCE;
	}
}
