package unnamed;

/**
 * The content of CityUiSections' company sections, under the name they create it by: kind 3 is the
 * companies overview (BriefcaseSection: the world, the player's slot, the rename and action
 * handlers, the colours, the place and close actions); the industries overview (FactorySection) is
 * kind 4. (A town's panel, kind 2, is TransactionListContent's town kind.) The bodies are ContentLambda7's kinds, which it
 * composes with the same captures in order.
 */
public final class InvokeArgsCapture implements BinaryOperation {
    public final ContentLambda7 body;

    public InvokeArgsCapture(GameState map, int scale, Object context, Object items, Object listener, Object callback, Object flags,
            byte kind) {
        this.body = new ContentLambda7(map, scale, context, items, listener, callback, flags, kind);
    }

    /**
     * Kind 4, the industries overview (FactorySection: the world, the language, the action handler
     * that funds a new industry, the player's slot, close, the add list's open state and the
     * handler that moves the map to a picked industry).
     */
    public InvokeArgsCapture(GameState map, String language, Command onAction, int scale, ContentSlot3 onClose, StateHolder expanded,
            ComposeFunction onPick) {
        this.body = new ContentLambda7(map, scale, language, onAction, onClose, expanded, onPick, (byte) 4);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return this.body.invoke(composer, changed);
    }
}
