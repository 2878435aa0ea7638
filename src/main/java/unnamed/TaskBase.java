package unnamed;

/**
 * The name some tasks of an event loop's timer are written against; see DelayedTaskBase.
 */
public abstract class TaskBase extends DelayedTaskBase {
    public TaskBase(long nanoTime) {
        super(nanoTime);
    }
}
