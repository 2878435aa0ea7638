/*
 * Opens a loopback server on a free port, connects a MessageChannel as the player, and wraps the
 * accepted socket in a SocketConnection as the host. Each side delivers what it receives into its
 * own queue. The player's SayMessage is taken at the host, wrapped in a ChatMessage with a name
 * and a number, sent back, and compared by equals on arrival.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** A chat line crosses a loopback connection both ways, as the host relays it to a player. */
public class ChatRelayTest {
    @Test
    public void chatLineArrivesWhole() throws IOException, InterruptedException {
        // Port 0 lets the system pick any free port; a backlog of 1 holds the single connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The client connects before accept is called; the backlog keeps the connection until
            // the host accepts it.
            MessageChannel player = new MessageChannel(new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort()));
            SocketConnection host = new SocketConnection(server.accept());
            LinkedBlockingQueue atHost = new LinkedBlockingQueue();
            LinkedBlockingQueue atPlayer = new LinkedBlockingQueue();
            // Both sinks are set before start is called on either side.
            host.messageSink = new QueueSink(atHost, (byte) 13);
            player.messageSink = new QueueSink(atPlayer, (byte) 13);
            host.start();
            player.start();
            try {
                player.send(new SayMessage("anyone for a merger?"));
                // poll returns null after 5 seconds, and reading its text then fails the test.
                SayMessage said = (SayMessage) atHost.poll(5, TimeUnit.SECONDS);
                ChatMessage line = new ChatMessage("Ann", 2, said.text);
                host.send(line);
                assertEquals(line, atPlayer.poll(5, TimeUnit.SECONDS));
            } finally {
                player.close("done");
                host.close("done");
            }
        }
    }
}
