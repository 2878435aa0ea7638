package unnamed;

/**
 * A task of an event loop that runs at nanoTime (System.nanoTime); the loop keeps them ordered by
 * that time. Disposing one removes it from its loop if it has not run yet.
 */
public abstract class DelayedTaskBase implements Runnable, Comparable<DelayedTaskBase>, kotlinx.coroutines.DisposableHandle {
    public final long nanoTime;
    EventLoopBase owner;

    public DelayedTaskBase(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    @Override
    public final int compareTo(DelayedTaskBase other) {
        return Long.compare(this.nanoTime, other.nanoTime);
    }

    @Override
    public final void dispose() {
        EventLoopBase loop = this.owner;
        if (loop != null) {
            loop.removeDelayed(this);
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + ']';
    }
}
