package unnamed;

/**
 * A coroutine that is also its own job; its context includes the coroutine itself.
 */
public abstract class CoroutineJob extends JobBase implements Continuation, CoroutineScope {
    public final CoroutineContext context;

    public CoroutineJob(CoroutineContext coroutineContext, boolean z) {
        super(z);
        // Links to the Job found in the given context, if there is one, before this coroutine's
        // own context is built.
        initParentJob((Job) coroutineContext.get(LocalKeys.JOB_KEY));
        this.context = coroutineContext.plus(this);
    }

    @Override
    public final String cancellationMessage() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleCompletionException(HandlerException handlerException) {
        ArrayUtilsKt.handleCoroutineException(this.context, handlerException);
    }

    @Override
    public String nameString() {
        return super.nameString();
    }

    @Override
    public final void onCompletionInternal(Object obj) {
        if (obj instanceof FailedResult) {
            FailedResult failedResult = (FailedResult) obj;
            // A handled flag read as 1 means the failure was already dealt with.
            onCancelled(failedResult.cause, UnsafeAccess.UNSAFE.getIntVolatile(failedResult, FailedResult.HANDLED_OFFSET) == 1);
            return;
        }
        onCompleted(obj);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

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
        // A failed result is wrapped as an unhandled FailedResult before completion.
        Throwable exception = Success.exceptionOrNull(obj);
        if (exception != null) {
            obj = new FailedResult(exception, false);
        }
        Object state = makeCompletingOnce(obj);
        // While children are still running, completion ends later, so afterCompletion is not
        // called here.
        if (state != Closeables.COMPLETING_WAITING_CHILDREN) {
            afterCompletion(state);
        }
    }

    /**
     * Ordinal 0 dispatches with a cancellation check, 1 does nothing, 2 dispatches without one,
     * and 3 runs the block at once on the caller.
     */
    public final void start(CoroutineStart coroutineStart, CoroutineJob coroutineJob, BinaryOperation block) {
        try {
            int ordinal = coroutineStart.ordinal();
            Unit unit = Unit.INSTANCE;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            PieceFunction.noWhenBranchMatched();
                            return;
                        }
                        Object obj;
                        try {
                            CoroutineContext coroutineContext = this.context;
                            Object enterTraceScope = ComposeUtils.enterTraceScope(coroutineContext, null);
                            try {
                                if (!(block instanceof SuspendLambdaBase)) {
                                    obj = Require.startUndispatched(block, coroutineJob, this);
                                } else {
                                    // A SuspendLambdaBase is called directly once its arity is
                                    // checked to be 2.
                                    Closeables.checkArity(2, block);
                                    obj = block.invoke2(coroutineJob, this);
                                }
                            } finally {
                                // The trace scope is restored even if the block throws.
                                ComposeUtils.restoreTraceScope(coroutineContext, enterTraceScope);
                            }
                        } catch (Throwable th) {
                            Throwable cause = th instanceof DispatchException ? ((DispatchException) th).cause : th;
                            resumeWith(new Failure(cause));
                            return;
                        }
                        // A block that finished without suspending completes here; a suspended one
                        // completes later through resumeWith.
                        if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            resumeWith(obj);
                            return;
                        }
                    } else {
                        block.getClass();
                        Require.intercepted(Require.createCoroutine(coroutineJob, this, block)).resumeWith(unit);
                    }
                }
                return;
            }
            try {
                CancellableResume.resumeCancellable(Require.intercepted(Require.createCoroutine(coroutineJob, this, block)), unit);
                return;
            } catch (Throwable th2) {
                Throwable cause = th2;
                if (cause instanceof DispatchException) {
                    cause = ((DispatchException) cause).cause;
                }
                resumeWith(new Failure(cause));
                // The coroutine is failed first, and then the caller also gets the cause.
                throw cause;
            }
        } catch (Throwable th3) {
            // sneakyThrow rethrows checked throwables as they are.
            throw sneakyThrow(th3);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
