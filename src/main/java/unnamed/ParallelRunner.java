package unnamed;

/**
 * Parallel under the names the world step and the map code call it by: each runs task with every
 * index 0..count - 1 on the world workers and returns once all are done.
 */
public final class ParallelRunner {
    public static final int poolSize = Parallel.workers;
    public static final int threadCount = Parallel.workers;
    public static final int processors = Parallel.workers;

    private ParallelRunner() {
    }

    public static void run(int count, Command task) {
        Parallel.run(count, task);
    }

    public static void runParallel(int count, Command task) {
        Parallel.run(count, task);
    }

    public static void runChunks(int count, Command task) {
        Parallel.run(count, task);
    }

    public static void runRows(int count, Command task) {
        Parallel.run(count, task);
    }
}
