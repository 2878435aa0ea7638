package unnamed;

/**
 * The host's log line writer, as the host names it; see LogSink.
 */
public final class DefaultLogCallback extends LogSink {
    public DefaultLogCallback(byte kind) {
        super(kind);
    }
}
