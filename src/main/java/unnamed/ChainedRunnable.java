package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * Kind 5: a player's discovery thread. It listens for host announcements until stop returns true,
 * handing each host found to found as a HistoryRecord.
 */
public final class ChainedRunnable implements Runnable {
    public final ContentSlot3 stop;
    public final Command found;
    public final byte kind;

    public ChainedRunnable(ContentSlot3 stop, Command found, byte kind) {
        this.stop = stop;
        this.found = found;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try (DatagramSocket socket = DiscoverySettings.openListener()) {
            // The stop flag is looked at twice a second even when nothing arrives.
            socket.setSoTimeout(500);
            byte[] buffer = new byte[2048];
            while (!((Boolean) this.stop.invoke()).booleanValue()) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException quiet) {
                    continue;
                }
                HistoryRecord record = read(packet.getAddress().getHostAddress(), Arrays.copyOf(packet.getData(), packet.getLength()));
                if (record != null) {
                    this.found.invoke(record);
                }
            }
        } catch (Exception e) {
            // No socket on this network: nothing is found, and players can still type an address.
        }
    }

    /** An announcement as sent by AnnounceCallback, or null for any other datagram. */
    public static HistoryRecord read(String address, byte[] data) {
        byte[] magic = DiscoverySettings.MAGIC;
        if (data.length < magic.length || !Arrays.equals(Arrays.copyOf(data, magic.length), magic)) {
            return null;
        }
        ProtoReader r = new ProtoReader(data);
        r.position = magic.length;
        try {
            int type = r.readInt();
            String serverId = r.readString();
            int port = r.readInt();
            String title = r.readString();
            String detail = r.readString();
            int number = r.readInt();
            int count = r.readInt();
            boolean tagged = r.readBoolean();
            return new HistoryRecord(address, port, serverId, title, detail, number, count, tagged, type);
        } catch (ProtoException e) {
            return null;
        }
    }
}
