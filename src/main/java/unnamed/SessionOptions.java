package unnamed;

/**
 * Settings shared by the connections of one host or client. The defaults serve every caller today;
 * the host hands one instance to both of its listeners.
 */
public final class SessionOptions {
    /** Largest message a TCP connection takes, 2^29 bytes; WebSocket frames have their own cap. */
    public int maxMessageSize = 536870912;
}
