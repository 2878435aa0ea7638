package unnamed;

/**
 * A task of a dispatcher's queue: when it was submitted, and whether it may block its thread (the
 * io dispatcher's tasks).
 */
public abstract class SchedulerTask implements Runnable {
    public long submitTime;
    public boolean blocking;

    public SchedulerTask(long submitTime, boolean blocking) {
        this.submitTime = submitTime;
        this.blocking = blocking;
    }
}
