/*
 * Describes a ContentNode by its content factory: create builds a fresh node holding the factory,
 * and update copies the factory onto an existing node. Through equals and hashCode, two elements
 * with the same factory object count as the same element.
 */
package unnamed;

final class ContentNodeElement extends ModifierElement {
    public final ThreeArgFunction contentFactory;

    public ContentNodeElement(ThreeArgFunction contentFactory) {
        this.contentFactory = contentFactory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentNodeElement)) {
            return false;
        }
        ThreeArgFunction otherFactory = ((ContentNodeElement) other).contentFactory;
        return this.contentFactory == otherFactory;
    }

    @Override
    public final BaseModifierNode create() {
        ContentNode node = new ContentNode();
        node.factory = this.contentFactory;
        return node;
    }

    @Override
    public final void update(BaseModifierNode node) {
        // The cast throws ClassCastException if given any node that is not a ContentNode.
        ContentNode contentNode = (ContentNode) node;
        contentNode.factory = this.contentFactory;
    }

    @Override
    public final int hashCode() {
        return this.contentFactory.hashCode();
    }
}
