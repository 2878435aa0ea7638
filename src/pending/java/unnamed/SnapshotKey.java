package unnamed;

public final class SnapshotKey extends AbstractSpecNode {
    public final SnapshotHolder holder;

    public SnapshotKey(SnapshotHolder snapshotHolder) {
        this.holder = snapshotHolder;
    }

    /**
     * Equality is by identity. The hash from holder.node stays consistent because an object always
     * equals only itself.
     */
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override // unnamed.AbstractSpecNode
    public final BaseNode createDefaultSpec() {
        return this.holder.node;
    }

    @Override // unnamed.AbstractSpecNode
    public final void bindSpec(BaseNode observedReuseRecord) {
        // Nothing to update.
    }

    public final int hashCode() {
        return this.holder.node.hashCode();
    }
}
