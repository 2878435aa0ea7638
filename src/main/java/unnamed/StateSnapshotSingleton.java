/*
 * Modifier element that makes a fresh SnapshotState on each create call. Its update only casts the
 * node, so an existing node keeps its state.
 */
package unnamed;

final class StateSnapshotSingleton extends ModifierElement {
    public static final StateSnapshotSingleton INSTANCE = new StateSnapshotSingleton();

    public StateSnapshotSingleton() {
    }

    @Override
    public final boolean equals(Object other) {
        // Only the same object is equal, even though the public constructor allows other instances
        // that all share the constant hash below.
        return other == this;
    }

    @Override
    public final BaseModifierNode create() {
        return new SnapshotState();
    }

    @Override
    public final int hashCode() {
        return -1929324230;
    }

    @Override
    public final void update(BaseModifierNode node) {
        SnapshotState state = (SnapshotState) node;
    }
}
