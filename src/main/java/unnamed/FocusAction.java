package unnamed;

/**
 * A news row's click (PanelContent kind 1): hands the map point of the row's event to onFocus,
 * which moves the board there.
 */
public final class FocusAction implements ContentSlot3 {
    public final ComposeFunction onFocus;
    public final float x;
    public final float y;

    // kind is the case of the lambda class the panel names; 0, the focus, is its only one.
    public FocusAction(ComposeFunction onFocus, float x, float y, byte kind) {
        this.onFocus = onFocus;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke() {
        onFocus.invoke(Float.valueOf(x), Float.valueOf(y));
        return Unit.INSTANCE;
    }
}
