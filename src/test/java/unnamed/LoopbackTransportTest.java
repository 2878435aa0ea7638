/*
 * Tests the multiplayer transport over loopback. Before each test a server socket on a
 * system-chosen port with a backlog of 1 accepts one client, giving a connected socket pair that
 * is closed after the test. Two tests wrap those ends in SocketTransport: one checks that messages
 * come out of readMessage whole and in order, then null after a close frame; the other writes raw
 * length prefixes and expects each to be refused with an IOException. The third runs an
 * AnnounceRunner on its own thread and checks that a listener from DiscoverySettings receives its
 * bytes unchanged.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Multiplayer transport over loopback: TCP message framing and discovery announcements. */
public class LoopbackTransportTest {
    private ServerSocket server;
    private Socket client;
    private Socket accepted;

    @Before
    public void connect() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
        accepted = server.accept();
    }

    @After
    public void close() throws IOException {
        client.close();
        accepted.close();
        server.close();
    }

    @Test
    public void messagesKeepTheirBoundariesAndStreamEndReadsAsNull() throws IOException {
        SocketTransport sender = new SocketTransport(client);
        SocketTransport receiver = new SocketTransport(accepted);
        // 200,000 bytes with a nonzero last byte, so equality proves the whole payload arrived and
        // not only a prefix followed by zeros.
        byte[] big = new byte[200_000];
        big[big.length - 1] = 7;
        sender.writeMessage("hello".getBytes(StandardCharsets.UTF_8));
        sender.writeMessage(big);
        sender.sendCloseFrame();
        sender.onClosed();
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), receiver.readMessage());
        assertArrayEquals(big, receiver.readMessage());
        // After sendCloseFrame and onClosed, the receiver reads null, the end of the stream,
        // rather than throwing.
        assertNull(receiver.readMessage());
    }

    @Test
    public void emptyOrOversizedFrameIsRefused() throws IOException {
        SocketTransport receiver = new SocketTransport(accepted);
        // 1001 is one above this limit. No body follows either length, so readMessage must refuse
        // on the length itself; reading a body would wait on the socket.
        receiver.limit = 1000;
        DataOutputStream raw = new DataOutputStream(client.getOutputStream());
        for (int length : new int[] {1001, 0}) {
            raw.writeInt(length);
            raw.flush();
            try {
                receiver.readMessage();
                fail("a frame of " + length + " bytes was accepted");
            } catch (IOException expected) {
            }
        }
    }

    @Test
    public void announcementReachesAListenerOnLoopback() throws Exception {
        // Set before the listener and announcer start, and cleared in finally so later tests run
        // without them.
        System.setProperty("interchange.discovery.address", "127.0.0.1");
        int port;
        // Binds a throwaway UDP socket only to learn a free port number, then closes it so the
        // listener can use that port.
        try (DatagramSocket probe = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        System.setProperty("interchange.discovery.port", Integer.toString(port));
        byte[] announcement = {'I', 'C', 'H', 'A', 1, 2, 3};
        AtomicBoolean hosting = new AtomicBoolean(true);
        try (DatagramSocket listener = DiscoverySettings.openListener()) {
            // Makes receive throw after 5 s instead of hanging when no announcement arrives.
            listener.setSoTimeout(5000);
            Thread announcer = new Thread(new AnnounceRunner(hosting::get, () -> announcement, (byte) 4));
            announcer.start();
            DatagramPacket packet = new DatagramPacket(new byte[64], 64);
            listener.receive(packet);
            // Stops the announcer's hosting check after the first packet so its thread can end
            // within the join's 5 s.
            hosting.set(false);
            announcer.join(5000);
            // The buffer holds 64 bytes; only the received length is compared.
            assertArrayEquals(announcement, java.util.Arrays.copyOf(packet.getData(), packet.getLength()));
        } finally {
            System.clearProperty("interchange.discovery.address");
            System.clearProperty("interchange.discovery.port");
        }
    }
}
