package unnamed;

import java.util.List;

/**
 * Forwards all drawing calls to drawContext. drawNode is the node currently drawing and is set by
 * drawWithNode for the duration of its draw call.
 */
public final class DrawDelegateNode implements Canvas2 {
    public final DrawContextImpl drawContext = new DrawContextImpl();
    public LayoutModifier drawNode;

    @Override
    public void drawRect(long color, long topLeft, long size, long radius) {
        this.drawContext.drawRect(color, topLeft, size, radius);
    }

    @Override
    public float toDp(float value) {
        // Divides by density, while toPx multiplies. At density 2, 10 px is 5 dp.
        return value / this.drawContext.getDensity();
    }

    @Override
    public long toDpSize(float value) {
        return this.drawContext.toDpSize(value);
    }

    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle drawStyle) {
        this.drawContext.drawArc(color, startAngle, sweepAngle, topLeft, size, drawStyle);
    }

    @Override
    public long convertColor(long value) {
        return this.drawContext.convertColor(value);
    }

    @Override
    public float toPx(float value) {
        return this.drawContext.getDensity() * value;
    }

    @Override
    public void drawPoints(List points, int mode, long color, float width, int cap) {
        this.drawContext.drawPoints(points, mode, color, width, cap);
    }

    @Override
    public ScreenPanel getScreenPanel() {
        return this.drawContext.screenPanel;
    }

    @Override
    public float toFloatValue(long value) {
        return this.drawContext.toFloatValue(value);
    }

    @Override
    public int roundToPx(float value) {
        return this.drawContext.roundToPx(value);
    }

    @Override
    public void drawCircle(long color, long start, long end, float width, int cap) {
        this.drawContext.drawCircle(color, start, end, width, cap);
    }

    @Override
    public void drawRoundRect(long color, long topLeft, long size, DrawStyle drawStyle, int blendMode) {
        this.drawContext.drawRoundRect(color, topLeft, size, drawStyle, blendMode);
    }

    /**
     * Draws whatever comes after the current draw node. That is either the next draw-kind node in
     * its chain or, if there is none, the coordinator's content.
     */
    public void drawContent2() {
        DrawContextImpl drawContextImpl = this.drawContext;
        ScreenPanel screenPanel = drawContextImpl.screenPanel;
        PathSink drawScope = drawContextImpl.screenPanel.getPathSink();
        LayoutModifier drawNode = this.drawNode;
        if (drawNode != null) {
            BaseNode nodes = ((BaseNode) drawNode).nodes;
            BaseNode drawContentNode = nodes.child;
            // Next child of kind 4, unless a node of kind 2 comes first
            search: {
                // The childKindSet check skips the scan when no later node has bit 4. A node with
                // bit 2 ends the search with no result.
                if (drawContentNode != null && (drawContentNode.childKindSet & 4) != 0) {
                    for (; drawContentNode != null; drawContentNode = drawContentNode.child) {
                        int kindSet = drawContentNode.kindSet;
                        if ((kindSet & 2) != 0) {
                            break;
                        }
                        if ((kindSet & 4) != 0) {
                            break search;
                        }
                    }
                }
                drawContentNode = null;
            }
            if (drawContentNode != null) {
                MutableVector mutableVector = null;
                // A LayoutModifier is drawn directly. A delegating node is replaced by its bit-4
                // delegates, and extra delegates are queued for later.
                while (drawContentNode != null) {
                    if (drawContentNode instanceof LayoutModifier) {
                        LayoutModifier layoutModifier = (LayoutModifier) drawContentNode;
                        DrawState drawState = (DrawState) screenPanel.drawState;
                        NodeCoordinator coordinator = ProfileUtils.requireCoordinator(layoutModifier, 4);
                        long packedSize = AppHelpers.flipFloatBits(coordinator.packedSize);
                        LayoutNode layoutNode = coordinator.layoutNode;
                        Owners.given(layoutNode).getSharedDrawScope().drawWithNode(drawScope, packedSize, coordinator, layoutModifier, drawState);
                    } else if ((drawContentNode.kindSet & 4) != 0 && drawContentNode instanceof DelegatingNode) {
                        BaseNode delegate = ((DelegatingNode) drawContentNode).delegateHead;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                            if ((delegate.kindSet & 4) != 0) {
                                ++count;
                                // The first match is held in drawContentNode, so a single delegate
                                // needs no vector. From the second match on, the held node and
                                // every later one go into the vector.
                                if (count == 1) {
                                    drawContentNode = delegate;
                                } else {
                                    if (mutableVector == null) {
                                        mutableVector = new MutableVector(new BaseNode[16]);
                                    }

                                    if (drawContentNode != null) {
                                        mutableVector.add(drawContentNode);
                                        drawContentNode = null;
                                    }

                                    mutableVector.add(delegate);
                                }
                            }
                        }

                        // With exactly one delegate, the loop continues on it without touching the
                        // queue.
                        if (count == 1) {
                            continue;
                        }
                    }

                    // Takes the next queued node; the loop ends when this yields null.
                    drawContentNode = ProfileUtils.getLastLayoutNode(mutableVector);
                }

            } else {
                NodeCoordinator coordinator = ProfileUtils.requireCoordinator(drawNode, 4);
                // When the coordinator belongs to this node's own chain, step to the wrapped one
                // so the content beneath is drawn rather than this layer again.
                if (coordinator.getChainOwner() == nodes) {
                    coordinator = coordinator.wrapped;
                }

                coordinator.drawTo(drawScope, (DrawState) screenPanel.drawState);
            }
        } else {
            // drawNode is only non-null inside drawWithNode, so a call outside that window ends up
            // here.
            String message = "Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.";
            throw LocaleFactory.createIllegalState(message);
        }
    }

    @Override
    public float getDensity() {
        return this.drawContext.getDensity();
    }

    /**
     * Swaps the node, density, direction, sink, packed size and draw state in, then draws. The
     * finally block restores the panel and sink even if draw throws, so nested calls leave the
     * outer state intact.
     */
    public final void drawWithNode(PathSink pathSink, long packedSize, NodeCoordinator nodeCoordinator, LayoutModifier drawModifierNode, DrawState drawState) {
        LayoutModifier previousNode = this.drawNode;
        this.drawNode = drawModifierNode;
        LayoutDirection layoutDirection = nodeCoordinator.layoutNode.layoutDirection;
        ScreenPanel screenPanel = this.drawContext.screenPanel;
        Density previousDensity = screenPanel.getDensity();
        LayoutDirection previousLayoutDirection = screenPanel.getLayoutDirection();
        PathSink previousPathSink = screenPanel.getPathSink();

        long previousColor = screenPanel.getColor();
        DrawState previousDrawState = (DrawState) screenPanel.drawState;
        screenPanel.setDensity(nodeCoordinator);
        screenPanel.setLayoutDirection(layoutDirection);
        screenPanel.setPathSink(pathSink);
        screenPanel.setColor(packedSize);
        screenPanel.drawState = drawState;
        // Paired with the restore in finally, so the canvas state the modifier changes does not
        // leak out.
        pathSink.save();
        try {
            drawModifierNode.draw(this);
        } finally {
            pathSink.restore();
            screenPanel.setDensity(previousDensity);
            screenPanel.setLayoutDirection(previousLayoutDirection);
            screenPanel.setPathSink(previousPathSink);
            screenPanel.setColor(previousColor);
            screenPanel.drawState = previousDrawState;
        }
        this.drawNode = previousNode;
    }

    @Override
    public long getCenter() {
        return this.drawContext.getCenter();
    }

    @Override
    public long getSize() {
        return this.drawContext.getSize();
    }

    @Override
    public void drawPath(Path2 path2, long color, DrawStyle drawStyle) {
        this.drawContext.drawPath(path2, color, drawStyle);
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.drawContext.measureState.layoutDirection;
    }

    @Override
    public void drawPath(Path2 path2, ShaderBrush shaderBrush, float alpha, DrawStyle drawStyle, int blendMode) {
        this.drawContext.drawPath(path2, shaderBrush, alpha, drawStyle, blendMode);
    }

    @Override
    public long toPackedSize(long value) {
        return this.drawContext.toPackedSize(value);
    }

    @Override
    public float toDp(long value) {
        return this.drawContext.toDp(value);
    }

    @Override
    public void drawImage(Paint2 paint, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, BlendModeColorFilter2 blendModeColorFilter2, int blendMode) {
        this.drawContext.drawImage(paint, srcOffset, srcSize, dstOffset, dstSize, alpha, blendModeColorFilter2, blendMode);
    }

    @Override
    public float getFontScale() {
        return this.drawContext.getFontScale();
    }

    @Override
    public void drawLine(long color, float radius, long center, DrawStyle drawStyle) {
        this.drawContext.drawLine(color, radius, center, drawStyle);
    }

    @Override
    public long toSpSize(float value) {
        return this.drawContext.toSpSize(value);
    }

    @Override
    public float toSp(int value) {
        return this.drawContext.toSp(value);
    }

    @Override
    public void drawFill(FillBrush brush, float radius, long center, DrawStyle drawStyle) {
        this.drawContext.drawFill(brush, radius, center, drawStyle);
    }
}
