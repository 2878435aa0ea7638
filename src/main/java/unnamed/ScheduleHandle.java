package unnamed;

/**
 * A dispatcher that runs timed resumes itself (an event loop); the name ScheduledTask is written
 * against. EventLoopBase is one.
 */
public abstract class ScheduleHandle extends CoroutineDispatcher {
    /**
     * Resumes continuation on this dispatcher after timeMillis.
     */
    public abstract void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation);
}
