package unnamed;

import java.util.concurrent.CancellationException;

/**
 * The continuation of a suspend call that may be cancelled: while suspended, a cancellation of
 * the coroutine's job resumes it with a CancellationException and runs its cancel handler. It is
 * resumed at most once; getResult tells the suspending call whether it completed already.
 */
public class CancellableContinuation extends CoroutineRunner implements Continuation, CoroutineFrame {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;
    private static final Object ACTIVE = new Object() {
        @Override
        public String toString() {
            return "Active";
        }
    };

    /**
     * The state after cancellation; holds the cause.
     */
    public static final class Cancelled extends kotlinx.coroutines.CompletedExceptionally {
        public Cancelled(Throwable cause) {
            super(cause, false);
        }
    }

    public final Continuation delegate;
    private final CoroutineContext context;
    private int decision = UNDECIDED;
    // ACTIVE, then the value, a CompletedExceptionally, a CompletedContinuation or Cancelled.
    private Object state = ACTIVE;
    private CancelHandler cancelHandler;
    private kotlinx.coroutines.DisposableHandle parentHandle;

    public CancellableContinuation(int resumeMode, Continuation delegate) {
        super(resumeMode);
        this.delegate = delegate;
        this.context = delegate.getContext();
    }

    @Override
    public final Continuation getDelegate() {
        return this.delegate;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        return this.delegate instanceof CoroutineFrame ? (CoroutineFrame) this.delegate : null;
    }

    public final synchronized boolean isActive() {
        return this.state == ACTIVE;
    }

    public final synchronized boolean isCompleted() {
        return this.state != ACTIVE;
    }

    public final synchronized boolean isCancelled() {
        return this.state instanceof Cancelled;
    }

    /**
     * Links this continuation to the job of its context, so cancelling the job cancels it. Call
     * before the suspending call hands it out.
     */
    public final void initCancellability() {
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) this.context.get(kotlinx.coroutines.Job.Key);
        if (job == null || this.resumeMode == 0) {
            return;
        }
        kotlinx.coroutines.DisposableHandle handle = job.invokeOnCompletion(true, true, cause -> {
            cancel(getCancellationException(job));
            return kotlin.Unit.INSTANCE;
        });
        synchronized (this) {
            if (this.state == ACTIVE) {
                this.parentHandle = handle;
                return;
            }
        }
        handle.dispose();
    }

    /**
     * The cause this continuation is cancelled with when parent is cancelled.
     */
    public Throwable getCancellationException(kotlinx.coroutines.Job parent) {
        return parent.getCancellationException();
    }

    public String describe() {
        return "CancellableContinuation";
    }

    public final void invokeOnCancellation(CancelHandler handler) {
        Throwable cancelledWith = null;
        synchronized (this) {
            if (this.cancelHandler != null) {
                throw new IllegalStateException("It's prohibited to register multiple handlers, tried to register " + handler + ", already has " + this.cancelHandler);
            }
            if (this.state == ACTIVE) {
                this.cancelHandler = handler;
                return;
            }
            if (this.state instanceof Cancelled) {
                cancelledWith = ((Cancelled) this.state).cause;
            }
        }
        // Already cancelled: the handler runs at once. Completed normally: it never runs.
        if (cancelledWith != null) {
            callCancelHandler(handler, cancelledWith);
        }
    }

    private void callCancelHandler(CancelHandler handler, Throwable cause) {
        try {
            handler.onCancel(cause);
        } catch (Throwable e) {
            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(this.context,
                    new IllegalStateException("Exception in invokeOnCancellation handler for " + this, e));
        }
    }

    public final boolean cancel(Throwable cause) {
        CancelHandler handler;
        synchronized (this) {
            if (this.state != ACTIVE) {
                return false;
            }
            this.state = new Cancelled(cause != null ? cause : new CancellationException("Continuation " + this + " was cancelled normally"));
            handler = this.cancelHandler;
        }
        if (handler != null) {
            callCancelHandler(handler, ((Cancelled) this.state).cause);
        }
        detachChild();
        dispatchResume(this.resumeMode);
        return true;
    }

    /**
     * Returns the suspension marker if nothing resumed this continuation yet; otherwise the value
     * it was resumed with, or throws the failure.
     */
    public final Object getResult() {
        boolean suspended;
        synchronized (this) {
            suspended = this.decision == UNDECIDED;
            if (suspended) {
                this.decision = SUSPENDED;
            }
        }
        if (suspended) {
            if (this.parentHandle == null && isActive()) {
                initCancellability();
            }
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        Object state;
        synchronized (this) {
            state = this.state;
        }
        if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            throw sneakyThrow(((kotlinx.coroutines.CompletedExceptionally) state).cause);
        }
        if (this.resumeMode == 1 || this.resumeMode == 2) {
            kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) this.context.get(kotlinx.coroutines.Job.Key);
            if (job != null && !job.isActive()) {
                CancellationException cause = job.getCancellationException();
                cancel(cause);
                throw cause;
            }
        }
        return transformResult(state);
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable cause = ResultUtils.exceptionOrNull(result);
        resumeImpl(cause == null ? result : new kotlinx.coroutines.CompletedExceptionally(cause, false), this.resumeMode);
    }

    public final void resume(Object value) {
        resumeWith(value);
    }

    /**
     * Resumes with value; if this continuation was cancelled first, value is not delivered and
     * onCancellation gets the cancellation cause instead (to release what value holds).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void resume(Object value, kotlin.jvm.functions.Function1 onCancellation) {
        Throwable cancelledWith = null;
        boolean resumed = false;
        synchronized (this) {
            if (this.state instanceof Cancelled) {
                cancelledWith = ((Cancelled) this.state).cause;
            } else if (this.state == ACTIVE) {
                Throwable cause = ResultUtils.exceptionOrNull(value);
                this.state = cause == null ? value : new kotlinx.coroutines.CompletedExceptionally(cause, false);
                resumed = true;
            }
        }
        if (cancelledWith != null) {
            if (onCancellation != null) {
                onCancellation.invoke(cancelledWith);
            }
            return;
        }
        if (resumed) {
            detachChild();
            dispatchResume(this.resumeMode);
            return;
        }
        resumeWith(value);
    }

    /**
     * Resumes on the calling thread, without going through dispatcher; for a dispatcher that
     * already runs the caller (a delay's timer firing on it).
     */
    public final void resumeUndispatched(CoroutineDispatcher dispatcher, Object value) {
        Continuation delegate = this.delegate;
        boolean sameDispatcher = delegate instanceof DispatchedContinuation && ((DispatchedContinuation) delegate).dispatcher == dispatcher;
        resumeImpl(value, sameDispatcher ? 4 : this.resumeMode);
    }

    /**
     * Resumes with Unit on loop, the dispatcher whose timer fired; the name ScheduledTask uses.
     */
    public final void dispatch(ScheduleHandle loop) {
        resumeUndispatched(loop, Unit.INSTANCE);
    }

    private void resumeImpl(Object proposed, int mode) {
        synchronized (this) {
            if (this.state != ACTIVE) {
                // A resume after cancellation is dropped: the cancellation already resumed it.
                if (this.state instanceof Cancelled) {
                    return;
                }
                throw new IllegalStateException("Already resumed, but proposed with update " + proposed);
            }
            this.state = proposed;
        }
        detachChild();
        dispatchResume(mode);
    }

    // The first of getResult and a resume to arrive decides: an early resume is returned by
    // getResult, a late one dispatches the delegate.
    private void dispatchResume(int mode) {
        synchronized (this) {
            if (this.decision == UNDECIDED) {
                this.decision = RESUMED;
                return;
            }
        }
        if (mode == 4 && this.delegate instanceof DispatchedContinuation) {
            run();
            return;
        }
        Continuation delegate = this.delegate;
        if (!(delegate instanceof DispatchedContinuation)) {
            // Nothing to dispatch through: the delegate is resumed here.
            Object state = computeResult();
            Throwable exception = exceptionOf(state);
            delegate.resumeWith(exception != null ? ResultUtils.createFailure(exception) : transformResult(state));
            return;
        }
        DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
        CoroutineContext context = dispatched.getContext();
        if (DispatchUtil.tryDispatch(dispatched.dispatcher, context)) {
            DispatchUtil.dispatchSafely(dispatched.dispatcher, context, this);
            return;
        }
        run();
    }

    @Override
    public final Object computeResult() {
        synchronized (this) {
            return this.state;
        }
    }

    @Override
    public final Object transformResult(Object state) {
        return state instanceof CompletedContinuation ? ((CompletedContinuation) state).result : state;
    }

    public final void detachChild() {
        kotlinx.coroutines.DisposableHandle handle;
        synchronized (this) {
            handle = this.parentHandle;
            this.parentHandle = kotlinx.coroutines.NonDisposableHandle.INSTANCE;
        }
        if (handle != null) {
            handle.dispose();
        }
    }

    @Override
    public String toString() {
        Object state;
        synchronized (this) {
            state = this.state;
        }
        String stateText = state == ACTIVE ? "Active" : state instanceof Cancelled ? "Cancelled" : "Completed";
        return describe() + '(' + ThreadContexts.toDebugString(this.delegate) + "){" + stateText + "}@"
                + Integer.toHexString(System.identityHashCode(this));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
