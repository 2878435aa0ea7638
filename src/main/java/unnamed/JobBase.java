package unnamed;

/**
 * A Job of the Java side. Its state machine (children, cancellation, completion handlers) is that of
 * kotlinx, so a Java coroutine is the parent or child of a Kotlin one and is cancelled with it.
 */
@SuppressWarnings("deprecation")
public abstract class JobBase extends kotlinx.coroutines.JobSupport implements ContextElement, Job {
    /**
     * The Java name of the job's key; it stands for the key of kotlinx's Job.
     */
    public static final ContextKey KEY = new ContextKey() {
        @Override
        public String toString() {
            return "Job";
        }
    };

    public JobBase(boolean active) {
        super(active);
    }

    public final Object makeCompletingOnce(Object proposedUpdate) {
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }

    public final Object getState() {
        return getState$kotlinx_coroutines_core();
    }

    public String nameString() {
        return getClass().getSimpleName();
    }

    @Override
    public final String nameString$kotlinx_coroutines_core() {
        return nameString();
    }

    /**
     * A completion handler threw; the default hands the failure to the context's handler.
     */
    public void handleCompletionException(Throwable exception) {
        throw (exception instanceof RuntimeException) ? (RuntimeException) exception : new IllegalStateException(exception);
    }

    @Override
    public final void handleOnCompletionException$kotlinx_coroutines_core(Throwable exception) {
        handleCompletionException(exception);
    }

    // The Java forms of get and minusKey, restated since JobSupport supplies only the Kotlin ones.
    @Override
    public final ContextElement get(ContextKey key) {
        return CombinedContext.sameKey(getKey(), key) ? this : null;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return CombinedContext.sameKey(getKey(), key) ? EmptyContext.INSTANCE : this;
    }
}
