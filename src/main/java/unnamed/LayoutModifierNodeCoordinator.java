/*
 * Coordinator that hands measuring and every intrinsic size query of its layout to a
 * LayoutMeasureNode, passing itself as the scope and the wrapped coordinator as the child.
 */
package unnamed;

/**
 * The coordinator of a layout modifier node: the node measures the coordinator it wraps itself,
 * and places it in this coordinator's space.
 */
public final class LayoutModifierNodeCoordinator extends NodeCoordinator {
    public final LayoutMeasureNode node;

    public LayoutModifierNodeCoordinator(LayoutNode layoutNode, LayoutMeasureNode node) {
        super(layoutNode);
        this.node = node;
    }

    @Override
    protected final ResourceSource performMeasure(long constraints) {
        // The node measures the wrapped child under whatever constraints it chooses and returns
        // its own result; this coordinator only supplies scope and child.
        return this.node.measure(this, this.wrapped, constraints);
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        return this.node.minIntrinsicWidth(this, this.wrapped, height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        return this.node.maxIntrinsicWidth(this, this.wrapped, height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        return this.node.minIntrinsicHeight(this, this.wrapped, width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        return this.node.maxIntrinsicHeight(this, this.wrapped, width);
    }

    @Override
    protected final void drawContent(PathSink canvas) {
        // A wrapped coordinator not yet placed is skipped, so it draws nothing.
        if (this.wrapped.isPlaced) {
            this.wrapped.draw(canvas);
        }
    }
}
