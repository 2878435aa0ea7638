/*
 * Modifier element that binds a SpecNode to a SpecKey. create stores the key on a new node without
 * registering it, while update detaches the node from its previous key's nodes, attaches it to the
 * current key's nodes and then records the key. Two elements are equal when their keys are equal
 * by CollectionUtils.isEqual.
 */
package unnamed;

final class SpecKeyElement extends ModifierElement {
    public final SpecKey key;

    public SpecKeyElement(SpecKey key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof SpecKeyElement) {
            SpecKey otherKey = ((SpecKeyElement) other).key;
            return CollectionUtils.isEqual(this.key, otherKey);
        }

        return false;
    }

    @Override
    public final BaseModifierNode create() {
        SpecNode specNode = new SpecNode();
        specNode.key = this.key;
        return specNode;
    }

    @Override
    public final void update(BaseModifierNode node) {
        SpecNode specNode = (SpecNode) node;
        SpecKey oldKey = specNode.key;

        if (oldKey != null) {
            oldKey.nodes.detach(specNode);
        }

        SpecKey newKey = this.key;
        if (newKey != null) {
            newKey.nodes.attach(specNode);
        }

        specNode.key = newKey;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
