package unnamed;

/**
 * The float of a MutableFloatStateImpl as one snapshot id sees it.
 */
public final class FloatStateRecord extends ChainNode {
    public float value;

    public FloatStateRecord(float value, long snapshotId) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void link(ChainNode node) {
        this.value = ((FloatStateRecord) node).value;
    }

    @Override
    public final ChainNode createNext(long snapshotId) {
        return new FloatStateRecord(value, snapshotId);
    }
}
