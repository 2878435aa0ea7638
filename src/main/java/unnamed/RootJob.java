package unnamed;

/**
 * A job with no body of its own, completed by complete() or by cancellation once its children are
 * done; the job a scope gets when its context has none. A child's failure cancels it.
 */
public final class RootJob extends JobBase {
    private final boolean handlesException;

    public RootJob(kotlinx.coroutines.Job parent) {
        super(true);
        initParentJob(parent);
        // Failures are left to the parent when the parent reports them; a job without such a
        // parent lets each failed child report its own failure.
        this.handlesException = parent instanceof kotlinx.coroutines.JobSupport
                && ((kotlinx.coroutines.JobSupport) parent).getHandlesException$kotlinx_coroutines_core();
    }

    @Override
    public final boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }

    @Override
    public final boolean getHandlesException$kotlinx_coroutines_core() {
        return this.handlesException;
    }

    /**
     * Completes this job once its children have; false if it was already completing.
     */
    public final boolean complete() {
        return makeCompleting$kotlinx_coroutines_core(kotlin.Unit.INSTANCE);
    }

    public final boolean completeExceptionally(Throwable exception) {
        return makeCompleting$kotlinx_coroutines_core(new kotlinx.coroutines.CompletedExceptionally(exception, false));
    }
}
