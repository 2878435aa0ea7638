package unnamed;

/**
 * Runs an action again whenever a refresh is asked for: the posted form (TaskRunner kind 11)
 * and the suspend form (StepContinuation kind 8) both run it at once on the calling thread.
 */
public final class Refresher {
    public final Runnable action;

    public Refresher(Runnable action) {
        this.action = action;
    }

    public static void refresh(Refresher refresher) {
        refresher.action.run();
    }

    /** The suspend form: it never has to wait, so it returns Unit rather than suspending. */
    public final Object refresh(kotlin.coroutines.Continuation<?> continuation) {
        refresh(this);
        return UnitValue.INSTANCE;
    }
}
