package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One pump per direction of a socket: mode 0 reads frames, and any other mode writes them.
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
                // reader: length-prefixed frames from the socket
                SocketConnection connection = this.connection;
                try {
                    DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(connection.socket.getInputStream(), 0x10000));
                    while (true) {
                        if (connection.closed.get()) {
                            break;
                        }
                        int length = dataInputStream.readInt();
                        // A frame must be 1 to 536870912 (2^29) bytes. A zero, negative or larger
                        // prefix closes the connection before any buffer is allocated.
                        if (length < 1 || length > 536870912) {
                            throw new IOException("a message of " + length + " bytes");
                        }
                        byte[] arr = new byte[length];
                        dataInputStream.readFully(arr);
                        connection.listener.onMessage(Terrain.decode(arr));
                    }
                } catch (Exception e) {
                    String msg = e.getMessage();
                    // Some exceptions carry no message, so toString is used to give close a
                    // non-null reason.
                    connection.close(msg == null ? e.toString() : msg);
                }
            }
            default -> {
                // writer: drains the outgoing queue until the close marker arrives
                SocketConnection connection = this.connection;
                LinkedBlockingQueue queue = connection.outgoing;
                try {
                    DataOutputStream dataOutputStream = new DataOutputStream(new BufferedOutputStream(connection.socket.getOutputStream(), 0x10000));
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
                            dataOutputStream.flush();

                            connection.close("closed");
                            return;
                        }
                        dataOutputStream.writeInt(frame.length);
                        dataOutputStream.write(frame);
                        // The counter drops only after the frame is handed to the stream.
                        connection.queuedBytes.addAndGet(-(long) frame.length);
                        // Flushing only when the queue is empty lets a burst of frames share one
                        // socket write.
                        if (queue.isEmpty()) {
                            dataOutputStream.flush();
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
