/*
 * Element for ToggleNode that hands it mergeDescendants and the properties command at creation. On
 * update it copies them into the node's enabled and handler fields. Equality needs the same flag
 * and the same Command object.
 */
package unnamed;

/**
 * Adds semantics to its layout: properties writes them, and with mergeDescendants the semantics
 * of the nodes below merge into this one (see ToggleNode).
 */
public class FlaggedCommandModifier extends ModifierElement {
    public final Command properties;
    public final boolean mergeDescendants;

    public FlaggedCommandModifier(Command properties, boolean mergeDescendants) {
        this.properties = properties;
        this.mergeDescendants = mergeDescendants;
    }

    @Override
    public final BaseModifierNode create() {
        return new ToggleNode(this.mergeDescendants, false, this.properties);
    }

    @Override
    public final void update(BaseModifierNode node) {
        ToggleNode toggleNode = (ToggleNode) node;
        toggleNode.enabled = this.mergeDescendants;
        toggleNode.handler = this.properties;
    }

    @Override
    public final boolean equals(Object obj) {
        // properties is compared by identity, so elements are equal only when they hold the same
        // Command instance, not an equivalent one.
        return obj instanceof FlaggedCommandModifier && this.mergeDescendants == ((FlaggedCommandModifier) obj).mergeDescendants
                && this.properties == ((FlaggedCommandModifier) obj).properties;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.mergeDescendants) * 31 + this.properties.hashCode();
    }
}
