package unnamed;

/**
 * One of the host's listening sockets as the hosting screen reads it (InterchangeServer.mainServer,
 * the TCP listener, by serverSocket; InterchangeServer.wsServer, the WebSocket listener, by
 * socket): both names hold the same java.net.ServerSocket.
 */
public final class SocketHolder {
    public final Object socket;
    public final Object serverSocket;

    public SocketHolder(Object socket) {
        this.socket = socket;
        this.serverSocket = socket;
    }
}
