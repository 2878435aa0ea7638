package unnamed;

public final class DispatchedContinuation extends DispatchableTask implements CoroutineFrame, Resumable {
    public static final long reusableOffset;
    private volatile Object _reusableCancellableContinuation$volatile;
    public final TaskDispatcher dispatcher;
    public final ContinuationBase delegate;
    public Object result;
    public final Object contextState;

    static {
        try {
            // The field name string must match the declaration; a rename fails class
            // initialization.
            reusableOffset = UnsafeAccess.UNSAFE.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public DispatchedContinuation(TaskDispatcher dispatcher, ContinuationBase delegate) {
        super(-1);
        this.dispatcher = dispatcher;
        this.delegate = delegate;
        this.result = DispatchUtil.UNINITIALIZED;
        this.contextState = ThreadContexts.captureState(delegate.getContext());
    }

    @Override
    public final Resumable asContinuation() {
        return this;
    }

    @Override
    public final CoroutineFrame getCallerFrame() {
        return delegate;
    }

    @Override
    public final ExecutionContext getContext() {
        return delegate.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        // Failures are wrapped for the dispatched path; the inline path passes obj unchanged.
        Throwable cause = ResultUtils.exceptionOrNull(obj);
        Object state;
        if (cause == null) {
            state = obj;
        } else {
            state = new ExceptionalResult(cause, false);
        }
        ContinuationBase continuation = this.delegate;
        ExecutionContext context = continuation.getContext();
        TaskDispatcher permit = this.dispatcher;
        if (DispatchUtil.tryDispatch(permit, context)) {
            this.result = state;
            mode = 0;
            DispatchUtil.dispatchSafely(permit, continuation.getContext(), this);
            return;
        }
        TaskLoop eventLoop = LoopHolder.current();
        // At this count the resume is queued on the loop instead of run nested.
        if (eventLoop.useCount >= 0x100000000L) {
            this.result = state;
            mode = 0;
            eventLoop.enqueue(this);
            return;
        }
        eventLoop.acquire(true);
        try {
            ExecutionContext resumeContext = continuation.getContext();
            // The context captured at construction is installed only around the resume and
            // restored even if it throws.
            Object updatedOldValue = ThreadContexts.updateThreadContext(resumeContext, this.contextState);
            try {
                continuation.resumeWith(obj);
            } finally {
                ThreadContexts.restoreThreadContext(resumeContext, updatedOldValue);
            }
            // Drains tasks queued during the resume before the loop is released.
            while (eventLoop.runNextTask()) {}
        } catch (Throwable e) {
            try {
                handleFailure(e);
            } catch (Throwable e2) {
                // release must run exactly once, matching acquire, whether or not handleFailure
                // throws.
                eventLoop.release(true);
                throw e2;
            }
        }
        eventLoop.release(true);
    }

    @Override
    public final Object takeResult() {
        Object obj = this.result;
        // Resets so a result is taken only once.
        this.result = DispatchUtil.UNINITIALIZED;
        return obj;
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + ThreadContexts.toDebugString(this.delegate) + "]";
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
