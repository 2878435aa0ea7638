package unnamed;

import java.util.ArrayList;

/**
 * The innermost coordinator of a layout node: it measures the children through the node's measure
 * policy, and its space is the one the children are placed and drawn in.
 */
public final class InnerNodeCoordinator extends NodeCoordinator {
    public InnerNodeCoordinator(LayoutNode layoutNode) {
        super(layoutNode);
    }

    private MeasurePolicy policy() {
        MeasurePolicy policy = this.layoutNode.measurePolicy;
        if (policy == null) {
            throw new IllegalStateException("Undefined measure and it is required");
        }
        return policy;
    }

    @Override
    protected final ResourceSource performMeasure(long constraints) {
        // Children not placed again in this pass are not drawn.
        for (LayoutNode child : this.layoutNode.children) {
            child.placed = false;
        }
        return policy().measure(this, new ArrayList<Measurable>(this.layoutNode.children), constraints);
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        return policy().minIntrinsicWidth(this, new ArrayList<Measurable>(this.layoutNode.children), height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        return policy().maxIntrinsicWidth(this, new ArrayList<Measurable>(this.layoutNode.children), height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        return policy().minIntrinsicHeight(this, new ArrayList<Measurable>(this.layoutNode.children), width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        return policy().maxIntrinsicHeight(this, new ArrayList<Measurable>(this.layoutNode.children), width);
    }

    /**
     * Draws the placed children in the order they were inserted.
     */
    @Override
    protected final void drawContent(PathSink canvas) {
        for (LayoutNode child : new ArrayList<>(this.layoutNode.children)) {
            child.draw(canvas);
        }
    }
}
