package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Resumes the delegate's continuation with computeResult(), inside the continuation's thread
 * context.
 */
public abstract class CoroutineRunner extends SchedulerTask {
    public abstract Continuation getDelegate();

    public abstract Object computeResult();

    public int resumeMode;


    public CoroutineRunner(int i) {
        super(0L, false);
        this.resumeMode = i;
    }

    public void onCancelled(CancellationException cancellationException) {
    }

    public final void handleFatal(Throwable th) {
        ArrayUtilsKt.handleException(getDelegate().getContext(), new FatalCoroutineError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th));
    }

    /**
     * Anything other than an ExceptionalResult counts as success.
     */
    public Throwable exceptionOf(Object obj) {
        ExceptionalResult exceptional = obj instanceof ExceptionalResult ? (ExceptionalResult) obj : null;
        if (exceptional != null) {
            return exceptional.cause;
        }
        return null;
    }

    public Object transformResult(Object obj) {
        return obj;
    }

    @Override
    public final void run() {
        Throwable th;
        try {
            // keeps the checked catch clause below legal
            if (false) {
                throw (DispatchFailure) null;
            }
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) getDelegate();
            SubscriptionBase continuation = dispatchedContinuation.continuation;
            Object obj = dispatchedContinuation.countOrElement;
            CoroutineContext context = continuation.getContext();
            Object enterTraceScope = ComposeUtils.enterTraceScope(context, obj);
            UndispatchedMarker attachToAncestor = enterTraceScope != ComposeUtils.NO_THREAD_MARKER ? LayoutStyles.attachToAncestor(continuation, context, enterTraceScope) : null;
            try {
                CoroutineContext context2 = continuation.getContext();
                Object computeResult = computeResult();
                Throwable exceptionOf = exceptionOf(computeResult);
                ParentJob parentJob = null;
                // Only a successful result in resume mode 1 or 2 checks the parent job. If that
                // job is no longer active, the continuation resumes with its cancellation instead.
                if (exceptionOf == null) {
                    int i = this.resumeMode;
                    if (i == 1 || i == 2) {
                        parentJob = (ParentJob) context2.get(LocalKeys.JOB);
                    }
                }
                if (parentJob != null && !parentJob.isActive()) {
                    CancellationException n = parentJob.getCancellationException();
                    onCancelled(n);
                    continuation.resumeWith(AppHelpers.createFailure(n));
                } else if (exceptionOf != null) {
                    continuation.resumeWith(new Failure(exceptionOf));
                } else {
                    continuation.resumeWith(transformResult(computeResult));
                }
            } catch (Throwable th2) {
                th = th2;
                // The trace scope is restored on both the failure and normal paths, unless the
                // undispatched marker refuses to clear.
                if (attachToAncestor == null || attachToAncestor.clearThreadContext()) {
                    ComposeUtils.restoreTraceScope(context, enterTraceScope);
                }
                throw th;
            }
            if (attachToAncestor == null || attachToAncestor.clearThreadContext()) {
                ComposeUtils.restoreTraceScope(context, enterTraceScope);
            }
        } catch (DispatchFailure e) {
            // A DispatchFailure reports its cause to the context's handler. Any other throwable is
            // wrapped as fatal.
            ArrayUtilsKt.handleException(getDelegate().getContext(), e.cause);
        } catch (Throwable th3) {
            handleFatal(th3);
        }
    }
}
