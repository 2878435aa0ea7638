package unnamed;

/**
 * A modifier node that adds semantics (text, role, actions ...) to its layout, which is how
 * accessibility and tests find a node. applySemantics writes the properties into receiver, the
 * SemanticsConfig being built (SemanticsOwner.config). The first commit types the receiver with the
 * short name it shares with the draw interface (ValueListener); a config is no drawing, so it is
 * taken as an Object here and by the nodes that forward it to their semantics block.
 */
public interface StateListener {
    void applySemantics(Object receiver);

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
