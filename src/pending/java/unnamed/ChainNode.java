package unnamed;

public abstract class ChainNode {
    public ChainNode next;
    public long value;

    public ChainNode(long value) {
        this.value = value;
    }

    public abstract void link(ChainNode node);

    /**
     * Default successor is a ValueNode; next is left unset here.
     */
    public ChainNode createNext(long value) {
        return new ValueNode(value);
    }
}
