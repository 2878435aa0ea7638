package unnamed;

/**
 * The content of CityUiSections' company sections, under the name they create it by: kind 3 is the
 * companies overview (BriefcaseSection: the world, the player's slot, the rename and action
 * handlers, the colours, the place and close actions) and kind 2 a town's companies (HomeSection:
 * the world, the slot, the town, its entry and style names, the rename handler and close). Both
 * bodies are ContentLambda7's kinds 2 and 3, which it composes with the same captures in order.
 */
public final class InvokeArgsCapture implements BinaryOperation {
    public final ContentLambda7 body;

    public InvokeArgsCapture(GameState map, int scale, Object context, Object items, Object listener, Object callback, Object flags,
            byte kind) {
        this.body = new ContentLambda7(map, scale, context, items, listener, callback, flags, kind);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return this.body.invoke(composer, changed);
    }
}
