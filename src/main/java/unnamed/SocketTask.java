package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.HashSet;

/**
 * Work for one socket the WebSocket listener accepted, run on the server's small pool: mode 8
 * upgrades it to a WebSocket and hands the connection to the host.
 */
public final class SocketTask implements Runnable {
    public final WebSocketServer server;
    public final Socket socket;
    public final byte mode;

    public SocketTask(WebSocketServer server, Socket socket, byte mode) {
        this.server = server;
        this.socket = socket;
        this.mode = mode;
    }

    @Override
    public final void run() {
        WebSocketServer server = this.server;
        Socket socket = this.socket;
        try {
            // The upgrade must come within the handshake's own 2 s limit; the read timeout keeps a
            // silent client from holding one of the pool's 8 threads longer.
            socket.setSoTimeout(5000);
            WebSocketSession session = new WebSocketSession(socket);
            session.performHandshake();
            socket.setSoTimeout(0);
            SocketConnection connection = new SocketConnection(socket, (SessionOptions) server.bufferCounts, session);
            ((Command) server.messages).invoke(connection);
        } catch (Exception e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        } finally {
            // Tracked only until the handshake is over; from then on the connection owns it.
            synchronized (server.connections) {
                ((HashSet) server.connections).remove(socket);
            }
        }
    }
}
