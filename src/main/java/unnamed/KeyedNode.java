package unnamed;

/**
 * The node NodeKey makes: it carries the element's key, which an update replaces.
 */
final class KeyedNode extends BaseModifierNode {
    public KeyRef key;

    KeyedNode(KeyRef key) {
        this.key = key;
    }

    public final KeyRef getKey() {
        return this.key;
    }
}
