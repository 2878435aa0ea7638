/*
 * A single-method visitor that takes a content slot and a tagged node and returns any object.
 */
package unnamed;

public interface NodeVisitor {
    Object visit(ContentSlot3 valueProvider, TaggedNode taggedNode);
}
