package unnamed;

public final class OrientedLayoutModifier extends BaseModifierNode implements LayoutMeasureNode {
	public Orientation orientation;
	public ComposeFunction content;

	@Override
	public final ResourceSource measure(MeasureScope scope, Measurable measurable, long constraints) {
		int minHeight;
		// Only the minimum on the orientation's own axis is kept: Vertical keeps the minimum width,
		// Horizontal keeps the minimum height. The other minimum becomes 0.
		int minWidth = this.orientation == Orientation.Vertical ? Constraints.minWidth(constraints) : 0;
		if (this.orientation == Orientation.Horizontal) {
			minHeight = Constraints.minHeight(constraints);
			} else {
			minHeight = 0;
		}
		SizedLayoutNode placeable = measurable.measure(Constraints.create(minWidth, Constraints.maxWidth(constraints), minHeight, Constraints.maxHeight(constraints)));
		int width = RangeUtils.coerceIn(placeable.width, Constraints.minWidth(constraints), Constraints.maxWidth(constraints));
		int height = RangeUtils.coerceIn(placeable.height, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
		return scope.layout(width, height, EmptyMap.INSTANCE, new OrientedPlacementBlock(this, width, placeable, height, scope));
	}
}
