/*
 * Class with two separate setups that share six untyped fields. The port constructor binds a
 * server socket with address reuse, keeps the listener and the pack finder, and prepares a
 * connection set, a pool of up to eight threads, and a daemon IO thread named
 * interchange-websocket that it does not start. The no-argument constructor instead fills the
 * fields with a five-slot count array and lists. recordEntry then uses them as a tally by index
 * plus two parallel lists, so it only works on an instance built that way; otherwise its casts
 * throw.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WebSocketServer {
    public final Object bufferCounts;
    public final Object messages;
    public final Object serverSocket;
    public final AbstractCollection connections;
    public final Object executor;
    public final Object ioThread;

    public WebSocketServer(int port, SessionOptions listener, Command packFinder) throws IOException {
        this.bufferCounts = listener;
        this.messages = packFinder;

        ServerSocket serverSocket = new ServerSocket();
        try {
            serverSocket.setReuseAddress(true);
            // If setReuseAddress or bind throws, the socket is closed before the error is
            // rethrown, and any close failure is attached as suppressed.
            serverSocket.bind(new InetSocketAddress(port));
        } catch (IOException | RuntimeException e) {
            try {
                serverSocket.close();
            } catch (IOException closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        this.serverSocket = serverSocket;

        this.connections = new HashSet();

        SynchronousQueue<Runnable> synchronousQueue = new SynchronousQueue<>();
        ServerThreadFactory serverThreadFactory = new ServerThreadFactory((byte) 0);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Core size 0 with a SynchronousQueue hands each task straight to a thread, and idle
        // threads end after 30 seconds. With eight threads busy, a further task is rejected,
        // because the queue holds nothing.
        this.executor = new ThreadPoolExecutor(0, 8, 30L, timeUnit, synchronousQueue, serverThreadFactory);

        TaskRunner taskRunner = new TaskRunner(this, (byte) 14);
        Thread thread = new Thread(taskRunner, "interchange-websocket");
        // As a daemon, the thread does not keep the JVM running; it is only created here, not
        // started.
        thread.setDaemon(true);
        this.ioThread = thread;
    }

    public void recordEntry(int index, Cargo entity, int weight) {
        int[] counts = (int[]) this.bufferCounts;
        // The index must be 0 to 4 for the five-slot array. For example, recordEntry(2, c, 7) adds
        // 7 to counts[2] and appends c and 7 at the same position of the two lists.
        counts[index] += weight;
        ((ArrayList<Cargo>) this.messages).add(entity);
        ((ArrayList<Integer>) this.serverSocket).add(weight);
    }

    public WebSocketServer() {
        this.bufferCounts = new int[5];
        this.messages = new ArrayList<>();
        this.serverSocket = new ArrayList<>();
        this.connections = new ArrayList<>();
        this.executor = new ArrayList<>();
        this.ioThread = new ArrayList<>();
    }

}
