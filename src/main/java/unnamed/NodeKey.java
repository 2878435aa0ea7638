/*
 * Modifier element keyed by a KeyRef: it creates a KeyedNode that carries the key, and on update
 * it writes its key into an existing KeyedNode.
 */
package unnamed;

final class NodeKey extends ModifierElement {
    public final KeyRef key;

    public NodeKey(KeyRef keyRef) {
        this.key = keyRef;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Keys are compared by reference, so two elements holding equal but distinct KeyRef
        // objects are not equal.
        return (obj instanceof NodeKey) && this.key == ((NodeKey) obj).key;
    }

    @Override
    public final BaseModifierNode create() {
        return new KeyedNode(this.key);
    }

    @Override
    public final void update(BaseModifierNode node) {
        ((KeyedNode) node).key = this.key;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
