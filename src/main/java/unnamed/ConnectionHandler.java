package unnamed;

/**
 * Kind 2: the close handler of a player's connection to a host, passing the reason on to it.
 */
public final class ConnectionHandler implements Command {
    public final Connection connection;
    public final byte kind;

    public ConnectionHandler(Connection connection, byte kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object reason) {
        this.connection.closed((String) reason);
        return UnitValue.INSTANCE;
    }
}
