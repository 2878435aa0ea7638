/*
 * Shared modifier element whose create builds a new FocusNode with fixed arguments, while update
 * only casts the given node and changes nothing on it. Equality is identity and the hash is a
 * constant.
 */
package unnamed;

public final class StateSnapshotFactory extends ModifierElement {
    public static final StateSnapshotFactory INSTANCE = new StateSnapshotFactory();

    @Override
    public final boolean equals(Object other) {
        // Identity alone decides equality, so another instance made through the implicit public
        // constructor is unequal to INSTANCE despite sharing its hash.
        return other == this;
    }

    @Override
    public final BaseModifierNode create() {
        return new FocusNode(0, null, 15);
    }

    @Override
    public final int hashCode() {
        return 1739042953;
    }

    @Override
    public final void update(BaseModifierNode node) {
        FocusNode focusNode = (FocusNode) node;
    }
}
