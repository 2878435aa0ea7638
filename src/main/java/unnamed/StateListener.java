package unnamed;

/**
 * A modifier node that adds semantics (text, role, actions ...) to its layout, which is how
 * accessibility and tests find a node. applySemantics writes the properties into receiver.
 */
public interface StateListener {
    void applySemantics(ValueListener receiver);

    /**
     * Whether the semantics of the nodes below merge into this one, as a button's label does.
     */
    default boolean shouldMergeDescendants() {
        return false;
    }

    /**
     * Whether the semantics of the nodes below are dropped.
     */
    default boolean shouldClearDescendantSemantics() {
        return false;
    }
}
