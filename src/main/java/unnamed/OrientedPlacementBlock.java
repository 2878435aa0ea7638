package unnamed;

/**
 * Placement block of OrientedLayoutModifier: the node's content function gets the space left
 * around the placeable (a PackedSize) and the layout direction, and answers the offset
 * (a PackedOffset) at which the placeable goes.
 */
public final class OrientedPlacementBlock implements Command {
    private final OrientedLayoutModifier node;
    private final int width;
    private final SizedLayoutNode placeable;
    private final int height;
    private final MeasureScope scope;

    public OrientedPlacementBlock(OrientedLayoutModifier node, int width, SizedLayoutNode placeable, int height, MeasureScope scope) {
        this.node = node;
        this.width = width;
        this.placeable = placeable;
        this.height = height;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object placementScope) {
        long space = ((long) (this.width - this.placeable.width) << 32)
                | ((this.height - this.placeable.height) & 0xFFFFFFFFL);
        PackedOffset position = (PackedOffset) this.node.content.invoke(new PackedSize(space), this.scope.getLayoutDirection());
        PlacementScope.place((PlacementScope) placementScope, this.placeable, position.packed);
        return Unit.INSTANCE;
    }
}
