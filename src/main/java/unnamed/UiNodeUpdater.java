/*
 * Forwards each draw call, with its draw context, to the replaceable updater command.
 */
package unnamed;

public final class UiNodeUpdater extends BaseModifierNode implements ValueListener {
    public Command updater;

    @Override
    public final void draw(DrawContext drawContext) {
        this.updater.invoke(drawContext);
    }
}
