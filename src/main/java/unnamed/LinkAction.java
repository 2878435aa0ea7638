package unnamed;

/**
 * The chat lines of the game this device plays on another host: the connection keeps the newest
 * 100 status and chat lines the host sent. Read again each time the chat polls it.
 */
public final class LinkAction implements aa0 {
    public final Connection connection;
    public final byte kind;

    public LinkAction(Connection connection, byte kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.connection.recentMessages;
    }
}
