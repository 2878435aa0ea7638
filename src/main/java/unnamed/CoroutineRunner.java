/*
 * Runs one dispatched continuation step as a scheduler task. run() unwraps the
 * DispatchedContinuation from getDelegate(), installs its thread context, asks the subclass for
 * computeResult(), and resumes the inner continuation with either a failure or transformResult of
 * the value. Subclasses supply getDelegate and computeResult and may override exceptionOf,
 * transformResult and onCancelled. resumeMode decides whether a parent Job's cancellation is
 * checked before a successful result is delivered. Anything thrown inside run goes to the
 * context's coroutine exception handler instead of escaping.
 */
package unnamed;

import java.util.concurrent.CancellationException;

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

    /**
     * Wraps th in a FatalCoroutineError and reports it to the handler of the delegate's context;
     * nothing is rethrown.
     */
    public final void handleFatal(Throwable th) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getDelegate().getContext(), new FatalCoroutineError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th));
    }

    /**
     * Anything other than a CompletedExceptionally counts as success.
     */
    public Throwable exceptionOf(Object obj) {
        kotlinx.coroutines.CompletedExceptionally exceptional = obj instanceof kotlinx.coroutines.CompletedExceptionally ? (kotlinx.coroutines.CompletedExceptionally) obj : null;
        if (exceptional != null) {
            return exceptional.cause;
        }
        return null;
    }

    /**
     * Identity by default; a subclass can override it to turn a stored state into the delivered
     * success value.
     */
    public Object transformResult(Object obj) {
        return obj;
    }

    @Override
    public final void run() {
        Throwable th;
        try {
            // keeps the checked catch clause below legal
            if (false) {
                throw (DispatchException) null;
            }
            // getDelegate must return a DispatchedContinuation; otherwise the ClassCastException
            // ends up in handleFatal below.
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) getDelegate();
            Continuation continuation = dispatchedContinuation.delegate;
            Object obj = dispatchedContinuation.contextState;
            CoroutineContext context = continuation.getContext();
            Object enterTraceScope = ThreadContexts.updateThreadContext(context, obj);
            // A marker is attached only when updateThreadContext actually installed elements; its
            // clearThreadContext result then decides whether the context is restored.
            UndispatchedMarker attachToAncestor = enterTraceScope != ThreadContexts.NO_THREAD_ELEMENTS ? UndispatchedMarker.attachToAncestor(continuation, context, enterTraceScope) : null;
            try {
                CoroutineContext context2 = continuation.getContext();
                Object computeResult = computeResult();
                Throwable exceptionOf = exceptionOf(computeResult);
                kotlinx.coroutines.Job parentJob = null;
                // The parent Job is looked up only for a successful result in resume modes 1 or 2;
                // mode 0, or any exceptional result, skips the cancellation check.
                if (exceptionOf == null) {
                    int i = this.resumeMode;
                    if (i == 1 || i == 2) {
                        parentJob = (kotlinx.coroutines.Job) context2.get(kotlinx.coroutines.Job.Key);
                    }
                }
                // An inactive parent overrides the computed value: onCancelled sees the Job's
                // CancellationException, which then becomes the continuation's failure.
                if (parentJob != null && !parentJob.isActive()) {
                    CancellationException n = parentJob.getCancellationException();
                    onCancelled(n);
                    continuation.resumeWith(ResultUtils.createFailure(n));
                } else if (exceptionOf != null) {
                    continuation.resumeWith(ResultUtils.createFailure(exceptionOf));
                } else {
                    continuation.resumeWith(transformResult(computeResult));
                }
            } catch (Throwable th2) {
                th = th2;
                // Restores before rethrowing so the worker thread does not keep this coroutine's
                // context elements.
                if (attachToAncestor == null || attachToAncestor.clearThreadContext()) {
                    ThreadContexts.restoreThreadContext(context, enterTraceScope);
                }
                throw th;
            }
            if (attachToAncestor == null || attachToAncestor.clearThreadContext()) {
                ThreadContexts.restoreThreadContext(context, enterTraceScope);
            }
        } catch (DispatchException e) {
            // A DispatchException reports its cause to the context's handler. Any other throwable is
            // wrapped as fatal.
            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getDelegate().getContext(), e.cause);
        } catch (Throwable th3) {
            handleFatal(th3);
        }
    }
}
