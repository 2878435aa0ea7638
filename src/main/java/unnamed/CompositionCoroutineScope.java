package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The coroutine scope a composition remembers for callbacks to launch in: its job is a child of the
 * composition's effect job, and it is cancelled when the remembering group leaves the composition.
 */
public final class CompositionCoroutineScope implements CoroutineScope, LifecycleCallbacks {
    public final RootJob job;
    private final CoroutineContext context;

    public CompositionCoroutineScope(CoroutineContext applyContext) {
        this.job = new RootJob(applyContext.get(kotlinx.coroutines.Job.Key));
        this.context = applyContext.plus(job);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }

    /**
     * The job is active from the start: callbacks may launch before the pass is applied.
     */
    @Override
    public final void onStart() {
        job.start();
    }

    @Override
    public final void onStop() {
        job.cancel(new CancellationException("The coroutine scope left the composition"));
    }

    /**
     * Dropped before it was remembered: nothing may run in it any longer either.
     */
    @Override
    public final void onRelease() {
        job.cancel(new CancellationException("The coroutine scope left the composition"));
    }
}
