package unnamed;

/**
 * The value of a state object as one snapshot id sees it.
 */
public final class StateRecord extends ChainNode {
    public Object value;

    public StateRecord(long snapshotId, Object value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void link(ChainNode node) {
        this.value = ((StateRecord) node).value;
    }

    @Override
    public final ChainNode createNext(long snapshotId) {
        return new StateRecord(snapshotId, value);
    }
}
