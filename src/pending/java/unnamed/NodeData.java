package unnamed;

public final class NodeData extends ComposeUtils2 {
    /**
     * Holds a TouchSample with a timestamp and has no behaviour of its own.
     */
    public TouchSample layoutInfo;
    public long timestamp;
}
