package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs index tasks of the world step on all cores. Each task writes only its own slot of a result,
 * so the outcome does not depend on which worker finishes first; run returns once every index is
 * done, and rethrows the first failure.
 */
public final class Parallel {
    public static final int workers = Math.max(Runtime.getRuntime().availableProcessors(), 1);
    static final ExecutorService pool = Executors.newFixedThreadPool(workers, runnable -> {
        Thread thread = new Thread(runnable, "world-worker");
        thread.setDaemon(true);
        return thread;
    });

    private Parallel() {
    }

    /** Calls task with each index 0..count - 1, spread over the workers. */
    public static void run(int count, Command task) {
        if (count <= 1 || workers == 1) {
            for (int i = 0; i < count; i++) {
                task.invoke(i);
            }
            return;
        }
        AtomicInteger next = new AtomicInteger();
        ArrayList futures = new ArrayList();
        for (int w = 0; w < Math.min(workers, count); w++) {
            futures.add(pool.submit(() -> {
                for (int i = next.getAndIncrement(); i < count; i = next.getAndIncrement()) {
                    task.invoke(i);
                }
            }));
        }
        for (Object future : futures) {
            try {
                ((Future) future).get();
            } catch (java.util.concurrent.ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    public static void forEach(int count, Command task) {
        run(count, task);
    }
}
