/*
 * Draws the node's content, then a full-size black rectangle on top of it: a copy of black with
 * 0.3f while hovered, one with 0.1f while focused or pressed, and nothing otherwise. Attaching
 * starts a LaunchBlock for this node in its coroutine scope.
 */
package unnamed;

public final class BorderOverlayNode extends BaseModifierNode implements ValueListener {
    public final SharedFlowHolder state;
    public boolean isHovered;
    public boolean isFocused;
    public boolean isPressed;

    public BorderOverlayNode(SharedFlowHolder sharedFlowHolder) {
        this.state = sharedFlowHolder;
    }

    @Override
    public final void onAttach() {
        CoroutineUtils.launchPerformance$default(getCoroutineScope(), null, null, new LaunchBlock(this, null, (byte) 1), 3);
    }

    @Override
    public final void draw(DrawContext drawContext) {
        drawContext.drawContent();
        DrawContext drawScope = drawContext;
        // Hover is checked first and returns early, so it wins even when the node is also focused
        // or pressed.
        if (this.isHovered) {
            drawContext.drawRect(Color2.copy(Color2.BLACK, 0.3f, 0.0f, 0.0f, 0.0f, 14), 0L, drawScope.getSize(), 3);
            return;
        }
        if (!this.isFocused && !this.isPressed) {
            return;
        }
        drawContext.drawRect(Color2.copy(Color2.BLACK, 0.1f, 0.0f, 0.0f, 0.0f, 14), 0L, drawScope.getSize(), 3);
    }
}
