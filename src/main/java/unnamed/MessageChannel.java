package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * A player's plain TCP connection to a host, as the one-off requests (look, fetch, join) open it.
 */
public final class MessageChannel extends SocketConnection {
    public MessageChannel(Socket socket) throws IOException {
        super(socket);
    }
}
