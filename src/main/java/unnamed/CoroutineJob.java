/*
 * A coroutine body that acts as its own Job and as its own completion continuation. The
 * constructor links it to the parent Job found in the given context and builds a context
 * containing this coroutine. start runs the block in the mode chosen by the start ordinal, and the
 * block's result comes back through resumeWith. onCompletionInternal then calls the onCancelled or
 * onCompleted hook that subclasses override.
 */
package unnamed;

public abstract class CoroutineJob extends JobBase implements Continuation, CoroutineScope {
    public final CoroutineContext context;

    public CoroutineJob(CoroutineContext coroutineContext, boolean z) {
        super(z);
        // The parent is read from the incoming context before context is built, because
        // context.plus(this) replaces that Job entry with this coroutine, so work launched inside
        // sees it as parent.
        initParentJob((kotlinx.coroutines.Job) coroutineContext.get(kotlinx.coroutines.Job.Key));
        this.context = coroutineContext.plus(this);
    }

    @Override
    public final String cancellationExceptionMessage() {
        // Uses the runtime simple class name; for example, a subclass named Loader gives Loader
        // was cancelled.
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleCompletionException(Throwable handlerException) {
        // Failures thrown by completion handlers go to the exception handling of this coroutine's
        // own context.
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(this.context, handlerException);
    }

    @Override
    public String nameString() {
        return super.nameString();
    }

    @Override
    public final void onCompletionInternal(Object obj) {
        // A failed completion arrives wrapped as CompletedExceptionally; any other object is the
        // successful value.
        if (obj instanceof kotlinx.coroutines.CompletedExceptionally) {
            kotlinx.coroutines.CompletedExceptionally failedResult = (kotlinx.coroutines.CompletedExceptionally) obj;
            // A set handled flag means the failure was already dealt with.
            onCancelled(failedResult.cause, failedResult.getHandled());
            return;
        }
        onCompleted(obj);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    /**
     * These default hooks do nothing; subclasses override them to react to the final state.
     */
    public void onCancelled(Throwable th, boolean z) {
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    public void onCompleted(Object obj) {
    }

    @Override
    public final void resumeWith(Object obj) {
        // A failed result is wrapped as an unhandled CompletedExceptionally before completion.
        Throwable exception = ResultUtils.exceptionOrNull(obj);
        if (exception != null) {
            obj = new kotlinx.coroutines.CompletedExceptionally(exception, false);
        }
        // When makeCompletingOnce returns the waiting-for-children marker, afterResume is skipped
        // here.
        Object state = makeCompletingOnce(obj);
        if (state != kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            afterResume(state);
        }
    }

    /**
     * Called when resumeWith completed this coroutine on the resuming thread.
     */
    public void afterResume(Object state) {
        afterCompletion(state);
    }

    public final void start(CoroutineStart coroutineStart, CoroutineJob coroutineJob, ComposeFunction block) {
        try {
            // Ordinal 0 creates the coroutine and dispatches it through resumeCancellable, 1
            // returns without running anything, 2 creates it and resumes it through its
            // interceptor, and 3 runs it at once on the calling thread; any other value throws.
            int ordinal = coroutineStart.ordinal();
            xk2 unit = xk2.a;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new IllegalStateException("Unknown start " + coroutineStart);
                        }
                        Object obj;
                        try {
                            CoroutineContext coroutineContext = this.context;
                            // The thread context is installed only while the body runs and is
                            // restored in finally, even if the body throws.
                            Object enterTraceScope = ThreadContexts.updateThreadContext(coroutineContext, null);
                            try {
                                if (!(block instanceof Subscription)) {
                                    obj = CoroutineIntrinsics.startUndispatched(block, coroutineJob, this);
                                } else {
                                    // A compiled suspend lambda is called directly with this
                                    // coroutine as its completion.
                                    obj = block.invoke(coroutineJob, this);
                                }
                            } finally {
                                ThreadContexts.restoreThreadContext(coroutineContext, enterTraceScope);
                            }
                        } catch (Throwable th) {
                            // A DispatchException is unwrapped so that this coroutine fails with
                            // the underlying cause.
                            Throwable cause = th instanceof DispatchException ? ((DispatchException) th).cause : th;
                            resumeWith(ResultUtils.createFailure(cause));
                            return;
                        }
                        // A body that finished without suspending completes this coroutine at
                        // once; a suspended body completes it later through this continuation.
                        if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            resumeWith(obj);
                            return;
                        }
                    } else {
                        // Throws NullPointerException here when block is null, before any
                        // coroutine is created.
                        block.getClass();
                        CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(coroutineJob, this, block)).resumeWith(unit);
                    }
                }
                return;
            }
            try {
                CoroutineIntrinsics.resumeCancellable(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(coroutineJob, this, block)), unit);
                return;
            } catch (Throwable th2) {
                Throwable cause = th2;
                if (cause instanceof DispatchException) {
                    cause = ((DispatchException) cause).cause;
                }
                // The coroutine is failed first, and then the cause is rethrown to the caller of
                // start.
                resumeWith(ResultUtils.createFailure(cause));
                throw cause;
            }
        } catch (Throwable th3) {
            // Every throwable leaving start passes through sneakyThrow, so checked exceptions
            // escape without a throws clause.
            throw sneakyThrow(th3);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
