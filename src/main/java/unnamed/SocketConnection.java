package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One wire connection, host or client side: a reader and a writer thread (SocketPump) move whole
 * messages through the transport. Each message received goes to messageSink; the close reason
 * goes to errorSink once. Both sinks are set before start().
 */
public class SocketConnection {
    /** Queued after the last message to end the writer; matched by reference. */
    public static final byte[] CLOSE_SIGNAL = new byte[0];
    public static final byte[] EMPTY_BYTES = new byte[0];

    public final Socket socket;
    public final SessionOptions options;
    public final SocketTransport transport;
    public final String remoteAddress;
    public final AtomicBoolean closed = new AtomicBoolean();
    public final LinkedBlockingQueue outgoing = new LinkedBlockingQueue();
    /** Bytes queued but not yet handed to the transport; the host throttles pack sending on it. */
    public final AtomicLong queuedBytes = new AtomicLong();
    public volatile Command messageSink;
    public volatile Command errorSink;
    /** Set by startThread: the reason given once the queued messages have gone out. */
    public volatile String pendingReason;
    public Thread reader;
    public Thread writer;

    public SocketConnection(Socket socket, SessionOptions options, SocketTransport transport) {
        this.socket = socket;
        this.options = options;
        this.transport = transport;
        transport.limit = options.maxMessageSize;
        this.remoteAddress = String.valueOf(socket.getRemoteSocketAddress());
        // No delay: lockstep frames are small and late frames stall every player.
        try {
            socket.setTcpNoDelay(true);
        } catch (IOException ignored) {
            // Only a latency setting; the connection works without it.
        }
    }

    /** A client connection with the plain TCP framing and default options. */
    public SocketConnection(Socket socket) throws IOException {
        this(socket, new SessionOptions(), new SocketTransport(socket));
    }

    public final void start() {
        Thread read = new Thread(new SocketPump(this, (byte) 0), "interchange-read " + this.remoteAddress);
        Thread write = new Thread(new SocketPump(this, (byte) 1), "interchange-write " + this.remoteAddress);
        // Daemons, so an open connection never keeps the process alive.
        read.setDaemon(true);
        write.setDaemon(true);
        this.reader = read;
        this.writer = write;
        read.start();
        write.start();
    }

    /** Queues a message; after close it is dropped. */
    public final void send(Message message) {
        if (this.closed.get()) {
            return;
        }
        byte[] data = WireCodec.encode(message);
        this.queuedBytes.addAndGet(data.length);
        this.outgoing.add(data);
    }

    /**
     * Closes after the messages queued so far have gone out (a refusal still reaches the player).
     * A watcher thread closes anyway when the writer doesn't get there within 10 s.
     */
    public final void startThread(String reason) {
        if (this.closed.get()) {
            return;
        }
        this.pendingReason = reason;
        this.outgoing.add(CLOSE_SIGNAL);
        Thread watcher = new Thread(new SocketPump(this, (byte) 2), "interchange-close");
        watcher.setDaemon(true);
        watcher.start();
    }

    /** Closes now; only the first call has an effect and reports its reason to errorSink. */
    public final void close(String reason) {
        if (!this.closed.compareAndSet(false, true)) {
            return;
        }
        String pending = this.pendingReason;
        String why = pending != null ? pending : reason;
        try {
            this.transport.sendCloseFrame();
        } catch (IOException ignored) {
            // The other side may be gone already; the socket is closed below either way.
        }
        this.transport.onClosed();
        try {
            this.socket.close();
        } catch (IOException ignored) {
        }
        // Wakes a writer waiting for the next message.
        this.outgoing.clear();
        this.outgoing.add(CLOSE_SIGNAL);
        this.queuedBytes.set(0L);
        Command sink = this.errorSink;
        if (sink != null) {
            sink.invoke(why);
        }
    }
}
