/*
 * Implements Canvas2 by forwarding every draw call and every size, density and direction query to
 * one CanvasScope. drawWithNode makes a LayoutModifier the current drawing node: it points the
 * shared DrawParams at the coordinator, the given PathSink, size and draw state, runs the node's
 * draw with this object as receiver, then puts everything back. While that draw runs, drawContent2
 * searches further down the chain for the next node with kind bit 4 and draws it through the
 * owner's shared draw scope, or, if it finds none, draws the coordinator below.
 */
package unnamed;

import java.util.List;

public final class DrawDelegateNode implements Canvas2 {
    /**
     * Every forwarding method delegates here; drawWithNode overwrites its drawParams fields only
     * while one node draws.
     */
    public final CanvasScope drawContext = new CanvasScope();
    /**
     * The node whose draw is running; it stays null until drawWithNode sets it, and drawContent2
     * throws while it is null.
     */
    public LayoutModifier drawNode;

    @Override
    public void drawRoundRect(long color, long topLeft, long size, long radius) {
        this.drawContext.drawRoundRect(color, topLeft, size, radius);
    }

    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle drawStyle) {
        this.drawContext.drawArc(color, startAngle, sweepAngle, topLeft, size, drawStyle);
    }

    @Override
    public void drawPoints(List points, int mode, long color, float width, int cap) {
        this.drawContext.drawPoints(points, mode, color, width, cap);
    }

    @Override
    public DrawParams getCanvasContext() {
        return this.drawContext.drawParams;
    }

    @Override
    public void drawLine(long color, long start, long end, float width, int cap, PathEffect pathEffect) {
        this.drawContext.drawLine(color, start, end, width, cap, pathEffect);
    }

    @Override
    public void drawRect(long color, long topLeft, long size, int blendMode) {
        this.drawContext.drawRect(color, topLeft, size, blendMode);
    }

    /**
     * Draws whatever lies below the current drawNode: the next kind-4 node in the chain, with
     * delegating nodes opened up, or else the wrapped coordinator's content.
     */
    public void drawContent2() {
        CanvasScope drawContextImpl = this.drawContext;
        DrawParams screenPanel = drawContextImpl.drawParams;
        PathSink drawScope = drawContextImpl.drawParams.canvas;
        LayoutModifier drawNode = this.drawNode;
        if (drawNode != null) {
            BaseNode nodes = ((BaseNode) drawNode).nodes;
            BaseNode drawContentNode = nodes.child;
            // Next child of kind 4, unless a node of kind 2 comes first
            search: {
                // When the first child's childKindSet lacks bit 4, no node below can match, so the
                // walk is skipped and the result is null.
                if (drawContentNode != null && (drawContentNode.childKindSet & 4) != 0) {
                    for (; drawContentNode != null; drawContentNode = drawContentNode.child) {
                        int kindSet = drawContentNode.kindSet;
                        if ((kindSet & 2) != 0) {
                            // This break leaves only the for loop, so control reaches the null
                            // assignment below; for kinds 1, 2, 4 in order the search stops at the
                            // 2 and yields null.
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
                // Each pass either draws a LayoutModifier or opens a DelegatingNode; when several
                // nodes are pending they are kept in mutableVector, and the next one is taken from
                // it at the bottom of the loop.
                while (drawContentNode != null) {
                    if (drawContentNode instanceof LayoutModifier) {
                        LayoutModifier layoutModifier = (LayoutModifier) drawContentNode;
                        DrawState drawState = (DrawState) screenPanel.drawState;
                        NodeCoordinator coordinator = ProfileUtils.requireCoordinator(layoutModifier, 4);
                        long packedSize = AppHelpers.flipFloatBits(coordinator.packedSize);
                        LayoutNode layoutNode = coordinator.layoutNode;
                        // The draw size comes from the coordinator's packedSize after
                        // flipFloatBits, and the current PathSink and draw state are passed on
                        // unchanged.
                        Owners.given(layoutNode).getSharedDrawScope().drawWithNode(drawScope, packedSize, coordinator, layoutModifier, drawState);
                    } else if ((drawContentNode.kindSet & 4) != 0 && drawContentNode instanceof DelegatingNode) {
                        BaseNode delegate = ((DelegatingNode) drawContentNode).delegateHead;
                        int count = 0;
                        // Counts delegates with bit 4. A single match becomes the current node;
                        // from the second match on, the first match and each later one go into the
                        // vector and the current node is cleared. Delegates A(4), B(1), C(4) leave
                        // A and C in the vector and the current node null.
                        for (; delegate != null; delegate = delegate.child) {
                            if ((delegate.kindSet & 4) != 0) {
                                ++count;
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

                        // With exactly one match the loop restarts on that delegate directly and
                        // skips the vector.
                        if (count == 1) {
                            continue;
                        }
                    }

                    // Reached after a draw, or when a delegating node had zero or several matches.
                    drawContentNode = ProfileUtils.getLastLayoutNode(mutableVector);
                }

            } else {
                // No drawing node remains in the chain, so the kind-4 coordinator draws instead;
                // when its chain owner is this head node, its wrapped coordinator is used.
                NodeCoordinator coordinator = ProfileUtils.requireCoordinator(drawNode, 4);
                if (coordinator.getChainOwner() == nodes) {
                    coordinator = coordinator.wrapped;
                }

                coordinator.drawTo(drawScope, (DrawState) screenPanel.drawState);
            }
        } else {
            // drawNode is null only outside drawWithNode, so a call made from there fails at once.
            String message = "Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.";
            throw new IllegalStateException(message);
        }
    }

    @Override
    public float getDensity() {
        return this.drawContext.getDensity();
    }

    /**
     * Saves drawNode and five DrawParams fields, installs this node's values, and restores the
     * fields and the sink in finally so they revert even when draw throws.
     */
    public final void drawWithNode(PathSink pathSink, long packedSize, NodeCoordinator nodeCoordinator, LayoutModifier drawModifierNode, DrawState drawState) {
        LayoutModifier previousNode = this.drawNode;
        this.drawNode = drawModifierNode;
        LayoutDirection layoutDirection = nodeCoordinator.layoutNode.layoutDirection;
        DrawParams screenPanel = this.drawContext.drawParams;
        Density previousDensity = screenPanel.density;
        LayoutDirection previousLayoutDirection = screenPanel.layoutDirection;
        PathSink previousPathSink = screenPanel.canvas;

        // Despite its name, this holds the previous size field.
        long previousColor = screenPanel.size;
        DrawState previousDrawState = (DrawState) screenPanel.drawState;
        // The coordinator itself serves as the Density for this draw.
        screenPanel.density = nodeCoordinator;
        screenPanel.layoutDirection = layoutDirection;
        screenPanel.canvas = pathSink;
        screenPanel.size = packedSize;
        screenPanel.drawState = drawState;
        pathSink.save();
        try {
            drawModifierNode.draw(this);
        } finally {
            pathSink.restore();
            screenPanel.density = previousDensity;
            screenPanel.layoutDirection = previousLayoutDirection;
            screenPanel.canvas = previousPathSink;
            screenPanel.size = previousColor;
            screenPanel.drawState = previousDrawState;
        }
        // Putting back the previous node means later drawContent2 calls from the outer node's draw
        // see the outer node again.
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
        return this.drawContext.getLayoutDirection();
    }

    @Override
    public void drawPath(Path2 path2, ShaderBrush shaderBrush, float alpha, DrawStyle drawStyle, int blendMode) {
        this.drawContext.drawPath(path2, shaderBrush, alpha, drawStyle, blendMode);
    }

    @Override
    public void drawImage(BitmapImage image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality) {
        this.drawContext.drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, filterQuality);
    }

    @Override
    public void drawImage(BitmapImage image, ColorFilter colorFilter) {
        this.drawContext.drawImage(image, colorFilter);
    }

    @Override
    public float getFontScale() {
        return this.drawContext.getFontScale();
    }

    @Override
    public void drawCircle(long color, float radius, long center, DrawStyle drawStyle) {
        this.drawContext.drawCircle(color, radius, center, drawStyle);
    }
}
