package unnamed;

public final class NodeData extends ComposeUtils2 {
    /**
     * Holds a Pointer with a timestamp and has no behaviour of its own.
     */
    public Pointer layoutInfo;
    public long timestamp;
}
