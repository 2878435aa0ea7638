package unnamed;

/**
 * One mutation a MutatorMutex runs: its priority against the running one and the job that a
 * mutation of equal or higher priority cancels.
 */
public final class Mutator {
    public final MutatePriority priority;
    public final kotlinx.coroutines.Job job;

    public Mutator(MutatePriority priority, kotlinx.coroutines.Job job) {
        this.priority = priority;
        this.job = job;
    }
}
