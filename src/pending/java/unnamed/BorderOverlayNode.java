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
    public final void draw(kx0 drawContext) {
        drawContext.a();
        s80 drawScope = drawContext.f;
        // Hover takes precedence and returns early, so the 0.1f layer is never drawn with it.
        if (this.isHovered) {
            s80.n(drawContext, Color2.copy(Color2.BLACK, 0.3f, 0.0f, 0.0f, 0.0f, 14), 0L, drawScope.d(), 0, 122);
            return;
        }
        // Nothing is drawn when hover, focus and press are all false.
        if (!this.isFocused && !this.isPressed) {
            return;
        }
        s80.n(drawContext, Color2.copy(Color2.BLACK, 0.1f, 0.0f, 0.0f, 0.0f, 14), 0L, drawScope.d(), 0, 122);
    }
}
