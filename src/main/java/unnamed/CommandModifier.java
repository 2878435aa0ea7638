package unnamed;

/**
 * Replaces the semantics of its layout: the semantics of the nodes below are dropped and
 * properties writes this node's own (see ToggleNode).
 */
public final class CommandModifier extends ModifierElement {
    public final Command properties;

    public CommandModifier(Command properties) {
        this.properties = properties;
    }

    @Override
    public final BaseModifierNode create() {
        return new ToggleNode(false, true, this.properties);
    }

    @Override
    public final void update(BaseModifierNode node) {
        ((ToggleNode) node).handler = this.properties;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CommandModifier && this.properties == ((CommandModifier) obj).properties;
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode();
    }
}
