package unnamed;

import java.net.DatagramSocket;

/**
 * Kind 4: the host's announcer thread. Once a second, while the host still hosts, it sends the
 * host's announcement to where DiscoverySettings points.
 */
public final class AnnounceRunner implements Runnable {
    public final ContentSlot3 running;
    public final ContentSlot3 announcement;
    public final byte kind;

    public AnnounceRunner(ContentSlot3 running, ContentSlot3 announcement, byte kind) {
        this.running = running;
        this.announcement = announcement;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try (DatagramSocket socket = DiscoverySettings.openSender()) {
            while (((Boolean) this.running.invoke()).booleanValue()) {
                try {
                    socket.send(DiscoverySettings.packet((byte[]) this.announcement.invoke()));
                } catch (java.io.IOException e) {
                    // A network without a route for the datagram drops this one; the next try
                    // may find one.
                }
                Thread.sleep(1000L);
            }
        } catch (Exception e) {
            // No socket at all, or interrupted: the host stays reachable by address.
        }
    }
}
