/*
 * Modifier element that creates a CallbackModifierNode around a fresh CallbackState and the given
 * Command. On update it swaps the Command into an existing node and refreshes that node.
 */
package unnamed;

final class CallbackNodeElement extends ModifierElement {
    public final Command invoker;

    public CallbackNodeElement(Command command) {
        this.invoker = command;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        CallbackNodeElement callbackNodeElement = other instanceof CallbackNodeElement ? (CallbackNodeElement) other : null;
        // Equality is by identity of the Command, not by equals, so elements with distinct but
        // equal commands differ. hashCode stays consistent because identical commands share a
        // hash.
        return callbackNodeElement != null && this.invoker == callbackNodeElement.invoker;
    }

    @Override
    public final int hashCode() {
        return this.invoker.hashCode();
    }

    @Override
    public final BaseModifierNode create() {
        return new CallbackModifierNode(new CallbackState(), this.invoker);
    }

    @Override
    public final void update(BaseModifierNode callbackModifierNode) {
        // The node must be one made by create, or this cast throws; the node's CallbackState
        // is left as it was.
        CallbackModifierNode callbackModifierNode2 = (CallbackModifierNode) callbackModifierNode;
        callbackModifierNode2.invoker = this.invoker;
        callbackModifierNode2.refresh();
    }
}
