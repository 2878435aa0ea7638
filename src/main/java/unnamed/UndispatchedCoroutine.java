package unnamed;

/**
 * A coroutine started undispatched in a context with thread elements. A resume inside it that
 * replaces the thread state hands the replaced state over (saveThreadContext), and the coroutine
 * restores it when it completes instead of the resumer.
 */
public final class UndispatchedCoroutine extends ChildNode implements UndispatchedMarker {
    // Per thread: the context and value to restore on completion, null when none was handed over.
    private final ThreadLocal<Object[]> threadStateToRecover = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;

    public UndispatchedCoroutine(Continuation parent, CoroutineContext context) {
        super(parent, context);
    }

    @Override
    public void saveThreadContext(CoroutineContext context, Object oldValue) {
        this.threadLocalIsSet = true;
        this.threadStateToRecover.set(new Object[]{context, oldValue});
    }

    @Override
    public boolean clearThreadContext() {
        // False when the coroutine completed during the resume and already restored the state it
        // was handed; the resumer then leaves the thread state alone.
        boolean handedOver = this.threadLocalIsSet && this.threadStateToRecover.get() == null;
        this.threadStateToRecover.remove();
        return !handedOver;
    }

    @Override
    public void afterResume(Object state) {
        if (this.threadLocalIsSet) {
            Object[] saved = this.threadStateToRecover.get();
            if (saved != null) {
                ThreadContexts.restoreThreadContext((CoroutineContext) saved[0], saved[1]);
            }
            this.threadStateToRecover.remove();
        }
        CoroutineContext context = this.parent.getContext();
        Object oldValue = ThreadContexts.updateThreadContext(context, null);
        try {
            this.parent.resumeWith(ResultUtils.fromState(state));
        } finally {
            ThreadContexts.restoreThreadContext(context, oldValue);
        }
    }
}
