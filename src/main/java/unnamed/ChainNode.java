package unnamed;

public abstract class ChainNode {
    public ChainNode next;
    public long value;

    public ChainNode(long value) {
        this.value = value;
    }

    public abstract void link(ChainNode node);

    /**
     * A new record of the same kind for snapshot id value; next is left unset here.
     */
    public abstract ChainNode createNext(long value);
}
