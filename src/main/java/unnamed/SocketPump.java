package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * One pump per direction of a socket: mode 0 reads messages, mode 2 watches a closing connection,
 * and any other mode writes them.
 */
public final class SocketPump implements Runnable {
    public final byte mode;
    public final SocketConnection connection;


    public SocketPump(SocketConnection socketConnection, byte mode) {
        this.mode = mode;
        connection = socketConnection;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                // reader: whole messages from the transport
                SocketConnection connection = this.connection;
                try {
                    while (true) {
                        if (connection.closed.get()) {
                            break;
                        }
                        // The transport checks each length before allocating; null is the end of
                        // the stream between two messages.
                        byte[] arr = connection.transport.readMessage();
                        if (arr == null) {
                            connection.close("closed");
                            break;
                        }
                        Command sink = connection.messageSink;
                        if (sink != null) {
                            sink.invoke(WireCodec.decode(arr));
                        }
                    }
                } catch (Exception e) {
                    String msg = e.getMessage();
                    // Some exceptions carry no message, so toString is used to give close a
                    // non-null reason.
                    connection.close(msg == null ? e.toString() : msg);
                }
            }
            case 2 -> {
                // watcher: a closing connection whose writer can't get its last messages out
                // within 10 s is closed anyway
                SocketConnection connection = this.connection;
                Thread writer = connection.writer;
                try {
                    if (writer != null) {
                        writer.join(10000L);
                    }
                } catch (InterruptedException ignored) {
                }
                connection.close("closed");
            }
            default -> {
                // writer: drains the outgoing queue until the close marker arrives
                SocketConnection connection = this.connection;
                LinkedBlockingQueue queue = connection.outgoing;
                SocketTransport transport = connection.transport;
                try {
                    while (true) {
                        if (connection.closed.get()) {
                            break;
                        }
                        byte[] frame = (byte[]) queue.take();
                        // The close marker is matched by reference, not by content. Only that
                        // exact array ends the writer.
                        if (frame == SocketConnection.CLOSE_SIGNAL) {
                            // This flush pushes frames still sitting in the 64 KiB buffer to the
                            // socket before the connection closes.
                            transport.flush();

                            connection.close("closed");
                            return;
                        }
                        transport.writeMessage(frame);
                        // The counter drops only after the frame is handed to the stream.
                        connection.queuedBytes.addAndGet(-(long) frame.length);
                        // Flushing only when the queue is empty lets a burst of frames share one
                        // socket write.
                        if (queue.isEmpty()) {
                            transport.flush();
                        }
                    }
                } catch (InterruptedException interrupted) {
                    // An interrupted take is treated as a normal close.
                    connection.close("closed");
                } catch (Exception e) {
                    String msg = e.getMessage();
                    connection.close(msg == null ? e.toString() : msg);
                }
            }
        }
    }
}
