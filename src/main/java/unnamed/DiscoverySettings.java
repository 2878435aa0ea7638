package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;

/**
 * Where hosts announce themselves and players listen. By default a multicast group on the local
 * network; the settings interchange.discovery.address and interchange.discovery.port point both
 * sides elsewhere (a run on one machine sets the address to 127.0.0.1, and then plain datagrams
 * go over loopback).
 */
public final class DiscoverySettings {
    public static final String GROUP = "239.255.74.88";
    public static final int PORT = 45687;
    /** First bytes of every announcement, so stray datagrams on the port are ignored. */
    public static final byte[] MAGIC = {'I', 'C', 'H', 'A'};

    private DiscoverySettings() {
    }

    public static InetAddress address() throws IOException {
        return InetAddress.getByName(System.getProperty("interchange.discovery.address", GROUP));
    }

    public static int port() {
        return Integer.getInteger("interchange.discovery.port", PORT);
    }

    /** A socket for sending announcements; multicast ones stay on the local network. */
    public static DatagramSocket openSender() throws IOException {
        InetAddress address = address();
        if (address.isMulticastAddress()) {
            MulticastSocket socket = new MulticastSocket();
            socket.setTimeToLive(1);
            return socket;
        }
        return new DatagramSocket();
    }

    /**
     * A socket that receives announcements; several listeners on one machine may share the port.
     */
    public static DatagramSocket openListener() throws IOException {
        InetAddress address = address();
        int port = port();
        if (address.isMulticastAddress()) {
            MulticastSocket socket = new MulticastSocket(null);
            try {
                socket.setReuseAddress(true);
                socket.bind(new InetSocketAddress(port));
                socket.joinGroup(new InetSocketAddress(address, port), (NetworkInterface) null);
            } catch (IOException | RuntimeException e) {
                socket.close();
                throw e;
            }
            return socket;
        }
        DatagramSocket socket = new DatagramSocket(null);
        try {
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(port));
        } catch (IOException | RuntimeException e) {
            socket.close();
            throw e;
        }
        return socket;
    }

    public static DatagramPacket packet(byte[] data) throws IOException {
        return new DatagramPacket(data, data.length, address(), port());
    }
}
