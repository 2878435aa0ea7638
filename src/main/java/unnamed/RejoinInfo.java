package unnamed;

/**
 * The multiplayer game to rejoin, kept in the settings: the host's address and port, the company
 * played there (-1 for none) and the server's name.
 */
public final class RejoinInfo {
    public final int port;
    public final int company;
    public final String address;
    public final String server;

    public RejoinInfo(int port, int company, String address, String server) {
        this.port = port;
        this.company = company;
        this.address = address;
        this.server = server;
    }
}
