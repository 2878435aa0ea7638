/*
 * Binds a continuation to a dispatcher and decides, on each resume, whether the delegate runs
 * later through the dispatcher, later from the current thread's TaskLoop queue, or at once on this
 * thread. The two resume methods share one shape: on the deferred paths they store a state in
 * result and hand this object over as a task, and computeResult later hands that state out and
 * clears it. On the inline path they hold the loop, swap in contextState around the delegate's
 * resumeWith, then drain queued tasks. A volatile slot read through Unsafe holds the reusable
 * cancellable continuation, and release waits while it is REUSABLE_CLAIMED before detaching it.
 */
package unnamed;

public final class DispatchedContinuation extends CoroutineRunner implements Continuation, CoroutineFrame {
    /**
     * Field offset of the reusable slot, for the volatile Unsafe reads in release.
     */
    public static final long reusableOffset;
    /**
     * Held in the reusable slot while a thread is taking or giving back the reusable continuation.
     */
    public static final Object REUSABLE_CLAIMED = new Object();
    private volatile Object _reusableCancellableContinuation$volatile;
    public final CoroutineDispatcher dispatcher;
    public final Continuation delegate;
    /**
     * Holds the resume state between a deferred resume and computeResult; UNINITIALIZED when
     * nothing is pending.
     */
    public Object result;
    /**
     * Captured once from the delegate's context and installed around each inline resume.
     */
    public final Object contextState;

    static {
        try {
            // A failed lookup is rethrown unchecked, so the class fails to initialize.
            reusableOffset = UnsafeAccess.UNSAFE.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation delegate) {
        super(-1);
        this.dispatcher = dispatcher;
        this.delegate = delegate;
        this.result = DispatchUtil.UNINITIALIZED;
        this.contextState = ThreadContexts.captureState(delegate.getContext());
    }

    @Override
    public final Continuation getDelegate() {
        return this;
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        // Null unless the delegate is itself a frame.
        return delegate instanceof CoroutineFrame ? (CoroutineFrame) delegate : null;
    }

    @Override
    public final CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        // A failed result becomes a CompletedExceptionally state for the deferred paths; the
        // inline path passes obj on unchanged.
        Throwable cause = ResultUtils.exceptionOrNull(obj);
        Object state;
        if (cause == null) {
            state = obj;
        } else {
            state = new kotlinx.coroutines.CompletedExceptionally(cause, false);
        }
        Continuation continuation = this.delegate;
        CoroutineContext context = continuation.getContext();
        CoroutineDispatcher permit = this.dispatcher;
        // When the dispatcher must dispatch, the state is parked in result with resume mode 0 and
        // this object is handed to the dispatcher.
        if (DispatchUtil.tryDispatch(permit, context)) {
            this.result = state;
            resumeMode = 0;
            DispatchUtil.dispatchSafely(permit, continuation.getContext(), this);
            return;
        }
        TaskLoop eventLoop = TaskLoop.current();
        // With the loop's useCount at or above 0x100000000, the resume is queued on this thread's
        // loop instead of run nested.
        if (eventLoop.useCount >= 0x100000000L) {
            this.result = state;
            resumeMode = 0;
            eventLoop.enqueue(this);
            return;
        }
        // Each path releases the loop exactly once: after the drain, after handleFatal returns, or
        // before rethrowing an error from handleFatal.
        eventLoop.acquire(true);
        try {
            CoroutineContext resumeContext = continuation.getContext();
            // The thread context is restored in finally even when the delegate throws.
            Object updatedOldValue = ThreadContexts.updateThreadContext(resumeContext, this.contextState);
            try {
                continuation.resumeWith(obj);
            } finally {
                ThreadContexts.restoreThreadContext(resumeContext, updatedOldValue);
            }
            // Runs tasks queued on this loop during the resume until none is left.
            while (eventLoop.runNextTask()) {}
        } catch (Throwable e) {
            try {
                handleFatal(e);
            } catch (Throwable e2) {
                eventLoop.release(true);
                throw e2;
            }
        }
        eventLoop.release(true);
    }

    @Override
    public final Object computeResult() {
        Object obj = this.result;
        // Reset so a stored state is handed out only once.
        this.result = DispatchUtil.UNINITIALIZED;
        return obj;
    }

    /**
     * Resumes in cancellable mode: dispatched, or run at once where no dispatch is needed; a job
     * cancelled meanwhile makes the resume a cancellation.
     */
    public final void resumeCancellableWith(Object obj) {
        Throwable cause = ResultUtils.exceptionOrNull(obj);
        Object state = cause == null ? obj : new kotlinx.coroutines.CompletedExceptionally(cause, false);
        CoroutineContext context = this.delegate.getContext();
        if (DispatchUtil.tryDispatch(this.dispatcher, context)) {
            this.result = state;
            // Mode 1 marks cancellable resumes, against resumeWith's mode 0.
            resumeMode = 1;
            DispatchUtil.dispatchSafely(this.dispatcher, context, this);
            return;
        }
        TaskLoop eventLoop = TaskLoop.current();
        if (eventLoop.useCount >= 0x100000000L) {
            this.result = state;
            resumeMode = 1;
            eventLoop.enqueue(this);
            return;
        }
        eventLoop.acquire(true);
        try {
            kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) context.get(kotlinx.coroutines.Job.Key);
            // An inactive job turns the resume into a failure carrying its cancellation exception,
            // and the context is not swapped then.
            if (job != null && !job.isActive()) {
                this.delegate.resumeWith(ResultUtils.createFailure(job.getCancellationException()));
            } else {
                Object oldValue = ThreadContexts.updateThreadContext(context, this.contextState);
                try {
                    this.delegate.resumeWith(obj);
                } finally {
                    ThreadContexts.restoreThreadContext(context, oldValue);
                }
            }
            while (eventLoop.runNextTask()) {}
        } catch (Throwable e) {
            try {
                handleFatal(e);
            } catch (Throwable e2) {
                eventLoop.release(true);
                throw e2;
            }
        }
        eventLoop.release(true);
    }

    /**
     * Called when the intercepted continuation is done: waits out a thread that is still handing
     * over the reusable continuation, then detaches that one from its job.
     */
    public final void release() {
        // Spins while another thread holds the slot claimed, so the value read next is settled.
        while (UnsafeAccess.UNSAFE.getObjectVolatile(this, reusableOffset) == REUSABLE_CLAIMED) {
            Thread.onSpinWait();
        }
        Object state = UnsafeAccess.UNSAFE.getObjectVolatile(this, reusableOffset);
        // Only a CancellableContinuation is detached; any other value is left alone.
        if (state instanceof CancellableContinuation) {
            ((CancellableContinuation) state).detachChild();
        }
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + ThreadContexts.toDebugString(this.delegate) + "]";
    }

    /**
     * The unchecked generic cast lets any Throwable escape undeclared; it never returns, and the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
