package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

/**
 * How whole messages go over a socket. This base is the plain TCP framing: a 4-byte big-endian
 * length, then the bytes. WebSocketSession overrides it with WebSocket frames.
 */
public class SocketTransport {
    public final Socket socket;
    public final Object input;
    public final Object output;
    /** Largest message accepted; a longer length closes the connection before any allocation. */
    public int limit = 536870912;

    public SocketTransport(Socket socket) throws IOException {
        this.socket = socket;
        this.input = new DataInputStream(new BufferedInputStream(socket.getInputStream(), 0x10000));
        this.output = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream(), 0x10000));
    }

    /**
     * The next whole message, or null once the other side has ended the stream between messages.
     */
    public byte[] readMessage() throws IOException {
        DataInputStream in = (DataInputStream) this.input;
        int length;
        try {
            length = in.readInt();
        } catch (EOFException end) {
            return null;
        }
        // A frame holds 1 to limit bytes; zero or negative is no frame of this protocol.
        if (length < 1 || length > this.limit) {
            throw new IOException("a message of " + length + " bytes");
        }
        byte[] data = new byte[length];
        in.readFully(data);
        return data;
    }

    /**
     * Buffers one message; flush sends what is buffered, so a burst of messages shares one write.
     */
    public void writeMessage(byte[] data) throws IOException {
        DataOutputStream out = (DataOutputStream) this.output;
        out.writeInt(data.length);
        out.write(data);
    }

    public void flush() throws IOException {
        ((DataOutputStream) this.output).flush();
    }

    /**
     * TCP has no close message: what is still buffered goes out, and the stream's end tells the
     * other side.
     */
    public void sendCloseFrame() throws IOException {
        flush();
    }

    /**
     * Ends the outgoing half so the other side reads the end of stream after the last message.
     */
    public void onClosed() {
        try {
            if (!this.socket.isClosed() && !this.socket.isOutputShutdown()) {
                this.socket.shutdownOutput();
            }
        } catch (IOException ignored) {
            // The socket is closed right after; a failed shutdown changes nothing.
        }
    }
}
