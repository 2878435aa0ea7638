package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Threads for the WebSocket server's handshake pool (kind 0): daemons, so an open pool never keeps
 * the process alive, numbered so a thread dump tells them apart.
 */
public final class ServerThreadFactory implements ThreadFactory {
    public final byte kind;
    public final AtomicInteger count = new AtomicInteger();

    public ServerThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "interchange-websocket-" + this.count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
