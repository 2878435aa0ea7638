/*
 * Counts permits in two lanes of one long and runs queued tasks one at a time. A low permit adds
 * or removes 1, and a high permit adds or removes 2^32. Acquiring a low permit sets closing. A
 * release that leaves the count at or below zero while closing is set calls shutdown.
 */
package unnamed;

public abstract class PermitGate extends DispatcherBase {
    public static final int STABILITY;
    public long permits;
    public boolean closing;
    public FrameQueue taskQueue;

    static {
        STABILITY = 0;
    }

    // High-bit permits are counted in the upper 32 bits of the counter.
    public final void acquire(boolean highBit) {
        this.permits = (highBit ? 4294967296L : 1L) + this.permits;
        if (!highBit) {
            this.closing = true;
        }
    }

    public abstract long pendingDelay();

    public final void enqueue(QueuedTask task) {
        FrameQueue frameQueue = this.taskQueue;
        if (frameQueue == null) {
            frameQueue = new FrameQueue();
            this.taskQueue = frameQueue;
        }
        frameQueue.addLast(task);
    }

    public final void release(boolean highBit) {
        // Example: acquire(true) then acquire(false) gives 4294967297; release(false) leaves
        // 4294967296 and does nothing, then release(true) reaches 0 and calls shutdown.
        if ((this.permits -= highBit ? 4294967296L : 1L) <= 0L && this.closing) {
            shutdown();
        }
    }

    public final boolean runNextTask() {
        Object obj;
        FrameQueue frameQueue = this.taskQueue;
        if (frameQueue != null) {
            if (frameQueue.isEmpty()) {
                obj = null;
            } else {
                obj = frameQueue.removeFirst();
            }
            QueuedTask task = (QueuedTask) obj;
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }

    public abstract void shutdown();
}
