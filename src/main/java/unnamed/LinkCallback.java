package unnamed;

/**
 * Sends a chat line to the host of the game this device plays on; the host cuts it and
 * broadcasts it to every player, this one included.
 */
public final class LinkCallback implements la0 {
    public final Connection connection;
    public final byte kind;

    public LinkCallback(Connection connection, byte kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        this.connection.send(new SayMessage((String) arg));
        return Unit.INSTANCE;
    }
}
