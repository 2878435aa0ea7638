/*
 * Modifier element that returns the node its SnapshotHolder already holds rather than building
 * one. update does nothing, equals is identity only, and the hash follows the held node.
 */
package unnamed;

public final class SnapshotKey extends ModifierElement {
    public final SnapshotHolder holder;

    public SnapshotKey(SnapshotHolder snapshotHolder) {
        this.holder = snapshotHolder;
    }

    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final BaseModifierNode create() {
        return this.holder.node;
    }

    @Override
    public final void update(BaseModifierNode observedReuseRecord) {
        // Nothing to update.
    }

    public final int hashCode() {
        return this.holder.node.hashCode();
    }
}
