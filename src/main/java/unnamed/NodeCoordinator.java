package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * One step of a layout node's coordinator chain: it measures, is placed in the coordinator that
 * wraps it (or in the parent node's inner coordinator when it is the outermost), and draws the
 * modifier nodes it carries, then what it wraps. The measured size is this placeable's width and
 * height; position is its offset in the space it was placed in, x in the high 32 bits.
 */
public abstract class NodeCoordinator extends SizedLayoutNode implements Measurable, MeasureScope, NodeCoordinates {
    public final LayoutNode layoutNode;
    /** The next coordinator inward, or null for the inner one. */
    public NodeCoordinator wrapped;
    /** The next coordinator outward, or null for the outermost one. */
    public NodeCoordinator wrappedBy;
    public ResourceSource measureResult;
    public long position;
    public boolean isPlaced;
    /** The chain's nodes whose coordinator this is, outermost first; the draw nodes among them draw here. */
    public final ArrayList<BaseModifierNode> drawNodes = new ArrayList<>();

    private final PlacementScope placementScope = new PlacementScope() {
        @Override
        public int getParentWidth() {
            return NodeCoordinator.this.width;
        }

        @Override
        public LayoutDirection getParentLayoutDirection() {
            return NodeCoordinator.this.layoutNode.layoutDirection;
        }

        @Override
        public float getDensity() {
            return NodeCoordinator.this.getDensity();
        }

        @Override
        public float getFontScale() {
            return NodeCoordinator.this.getFontScale();
        }
    };

    protected NodeCoordinator(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    /**
     * Runs the measure of this step under constraints and returns its result.
     */
    protected abstract ResourceSource performMeasure(long constraints);

    final void clearNodes() {
        this.drawNodes.clear();
    }

    final void addNode(BaseModifierNode node) {
        this.drawNodes.add(0, node);
    }

    /**
     * The chain's nodes of this coordinator, outermost first, each followed by the nodes it
     * delegates to (a clickable's indication is such a delegate).
     */
    public final ArrayList<BaseModifierNode> nodesWithDelegates() {
        ArrayList<BaseModifierNode> nodes = new ArrayList<>(this.drawNodes.size());
        for (BaseModifierNode node : this.drawNodes) {
            node.addSelfAndDelegates(nodes);
        }
        return nodes;
    }

    @Override
    public final SizedLayoutNode measure(long constraints) {
        // SizedLayoutNode keeps the constraints in size and the measured size in constraints.
        setSize(constraints);
        ResourceSource result = performMeasure(constraints);
        this.measureResult = result;
        setConstraints(((long) result.getCount() << 32) | (result.getSize() & 0xFFFFFFFFL));
        return this;
    }

    /**
     * Takes the position, then places what this step holds by running its result's placement.
     */
    @Override
    public final void placeAt(long position, float zIndex, Command layerBlock) {
        this.position = position;
        this.isPlaced = true;
        if (this.wrappedBy == null) {
            this.layoutNode.onPlaced();
        }
        if (this.measureResult != null) {
            this.measureResult.reset();
        }
    }

    @Override
    public final int measure(AlignmentLine line) {
        if (this.measureResult == null) {
            return AlignmentLine.UNSPECIFIED;
        }
        Map values = this.measureResult.getValues();
        Object value = values != null ? values.get(line) : null;
        if (value != null) {
            return (Integer) value;
        }
        if (this.wrapped == null) {
            return AlignmentLine.UNSPECIFIED;
        }
        int wrappedLine = this.wrapped.measure(line);
        return wrappedLine == AlignmentLine.UNSPECIFIED ? wrappedLine : wrappedLine + (int) (line.horizontal ? this.wrapped.position : this.wrapped.position >> 32);
    }

    @Override
    public final Object getParentData() {
        return this.layoutNode.getParentData();
    }

    @Override
    public final ResourceSource layout(final int width, final int height, final Map alignmentLines, final Command placementBlock) {
        if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
            throw new IllegalStateException("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new ResourceSource() {
            @Override
            public Map getValues() {
                return alignmentLines;
            }

            @Override
            public void reset() {
                placementBlock.invoke(NodeCoordinator.this.placementScope);
            }

            @Override
            public int getCount() {
                return width;
            }

            @Override
            public Command getSource() {
                return placementBlock;
            }

            @Override
            public int getSize() {
                return height;
            }
        };
    }

    @Override
    public final float getDensity() {
        return this.layoutNode.getDensity().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.layoutNode.getDensity().getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutNode.layoutDirection;
    }

    /**
     * Draws at its position: its own nodes first (a node that draws decides where what it wraps
     * goes through drawContent), then the content it wraps.
     */
    public final void draw(PathSink canvas) {
        float x = (float) (int) (this.position >> 32);
        float y = (float) (int) this.position;
        canvas.translate(x, y);
        try {
            drawTo(canvas);
        } finally {
            canvas.translate(-x, -y);
        }
    }

    /**
     * Draws in this coordinator's own space: its draw nodes through the owner's shared draw scope
     * (each decides where the rest goes), or, when none draws, the content it wraps.
     */
    public final void drawTo(PathSink canvas) {
        ArrayList<ValueListener> draws = null;
        for (BaseModifierNode node : nodesWithDelegates()) {
            if (node instanceof ValueListener) {
                if (draws == null) {
                    draws = new ArrayList<>();
                }
                draws.add((ValueListener) node);
            }
        }
        AndroidComposeView owner = this.layoutNode.owner;
        if (draws != null && owner != null) {
            owner.sharedDrawScope.draw(canvas, this, draws);
        } else {
            drawContent(canvas);
        }
    }

    /**
     * Draws what lies under this coordinator's nodes: the wrapped coordinator, or the children.
     */
    protected abstract void drawContent(PathSink canvas);

    // ---- coordinates ----

    @Override
    public final NodeCoordinates getParentCoordinates() {
        if (this.wrappedBy != null) {
            return this.wrappedBy;
        }
        LayoutNode parent = this.layoutNode.parent;
        return parent != null ? parent.innerCoordinator : null;
    }

    @Override
    public final long getSize() {
        return ((long) this.width << 32) | (this.height & 0xFFFFFFFFL);
    }

    @Override
    public final boolean isAttached() {
        return this.layoutNode.isAttached();
    }

    private static long offset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    private static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    private static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    /**
     * The offset of this coordinator's origin in the root's space.
     */
    private long rootOrigin() {
        float x = 0.0F;
        float y = 0.0F;
        for (NodeCoordinator c = this; c != null; c = (NodeCoordinator) c.getParentCoordinates()) {
            x += (int) (c.position >> 32);
            y += (int) c.position;
        }
        return offset(x, y);
    }

    @Override
    public final long localToRoot(long relativeToLocal) {
        long origin = rootOrigin();
        return offset(x(relativeToLocal) + x(origin), y(relativeToLocal) + y(origin));
    }

    @Override
    public final long rootToLocal(long relativeToRoot) {
        long origin = rootOrigin();
        return offset(x(relativeToRoot) - x(origin), y(relativeToRoot) - y(origin));
    }

    @Override
    public final long localToWindow(long relativeToLocal) {
        long root = localToRoot(relativeToLocal);
        AndroidComposeView owner = this.layoutNode.owner;
        return owner != null ? owner.rootToWindow(root) : root;
    }

    @Override
    public final long windowToLocal(long relativeToWindow) {
        AndroidComposeView owner = this.layoutNode.owner;
        return rootToLocal(owner != null ? owner.windowToRoot(relativeToWindow) : relativeToWindow);
    }

    @Override
    public final long localPositionOf(NodeCoordinates sourceCoordinates, long relativeToSource) {
        return rootToLocal(sourceCoordinates.localToRoot(relativeToSource));
    }

    @Override
    public final long positionIn(NodeCoordinates ancestor, long offset) {
        return ancestor.localPositionOf(this, offset);
    }

    @Override
    public final long fromParentPosition(long position) {
        return offset(x(position) - (int) (this.position >> 32), y(position) - (int) this.position);
    }

    @Override
    public final Bounds2 boundsIn(NodeCoordinates ancestor, boolean clipBounds) {
        long topLeft = ancestor.localPositionOf(this, 0L);
        float left = x(topLeft);
        float top = y(topLeft);
        float right = left + this.width;
        float bottom = top + this.height;
        if (clipBounds) {
            long size = ancestor.getSize();
            float maxX = (int) (size >> 32);
            float maxY = (int) size;
            left = Math.max(0.0F, Math.min(left, maxX));
            top = Math.max(0.0F, Math.min(top, maxY));
            right = Math.max(0.0F, Math.min(right, maxX));
            bottom = Math.max(0.0F, Math.min(bottom, maxY));
        }
        return new Bounds2(left, top, right, bottom);
    }

    /**
     * Multiplies matrix (a 4x4, column-major, translation at 12 and 13) by this
     * coordinator's translation into the root.
     */
    @Override
    public final void transform(float[] matrix) {
        long origin = rootOrigin();
        translate(matrix, x(origin), y(origin));
    }

    @Override
    public final void transformFrom(NodeCoordinates sourceCoordinates, float[] matrix) {
        long here = localToRoot(0L);
        long there = sourceCoordinates.localToRoot(0L);
        translate(matrix, x(there) - x(here), y(there) - y(here));
    }

    private static void translate(float[] matrix, float dx, float dy) {
        for (int row = 0; row < 4; row++) {
            matrix[12 + row] += matrix[row] * dx + matrix[4 + row] * dy;
        }
    }
}
