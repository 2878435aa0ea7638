package unnamed;

/**
 * Single-method callback taking a value provider and a tagged node.
 */
public interface NodeVisitor {
    Object visit(ValueProvider valueProvider, TaggedNode taggedNode);
}
