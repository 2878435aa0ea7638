package unnamed;

/**
 * The host's view of one connected player. name is the player's own key (kept across visits, it
 * links them to their company); displayName is what others see. Active once the join went through.
 */
public final class ClientSession {
    public final SocketConnection connection;
    /** The same connection, for the code that reads it under this name. */
    public final SocketConnection socket;
    public volatile String name = "";
    public volatile String displayName = "";
    public volatile int companyId = -1;
    public volatile boolean active;
    public volatile boolean closing;
    /** Set by the first join, so a player who sends two joins is handled once. */
    public volatile boolean started;

    public ClientSession(SocketConnection connection) {
        this.connection = connection;
        this.socket = connection;
    }
}
