/*
 * Modifier element that carries one Command and puts it into a FunctionNode: create builds a fresh
 * node holding the command, and update points an existing node at the current command.
 */
package unnamed;

final class FunctionElement extends ModifierElement {
    public final Command function;

    public FunctionElement(Command composableLambda0) {
        this.function = composableLambda0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionElement)) {
            return false;
        }
        // Equality compares the command by reference, so two elements wrapping distinct but equal
        // commands count as different.
        return this.function == ((FunctionElement) obj).function;
    }

    @Override
    public final BaseModifierNode create() {
        FunctionNode functionNode = new FunctionNode();
        functionNode.function = this.function;
        return functionNode;
    }

    @Override
    public final void update(BaseModifierNode baseNode) {
        // The cast assumes the node came from create here; any other node type throws
        // ClassCastException.
        FunctionNode functionNode = (FunctionNode) baseNode;
        functionNode.function = this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
