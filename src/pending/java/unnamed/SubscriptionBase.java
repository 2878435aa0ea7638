package unnamed;

import sun.misc.Unsafe;

public abstract class SubscriptionBase extends Subscription {
    public transient Continuation node;
    public final CoroutineContext context;

    /**
     * A null node leaves the context null, and getContext then throws.
     */
    public SubscriptionBase(Continuation node) {
        this(node, node != null ? node.getContext() : null);
    }

    public SubscriptionBase(Continuation node, CoroutineContext context) {
        super(node);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext result = this.context;
        // Forces a NullPointerException here when no context was set.
        result.getClass();
        return result;
    }

    @Override
    public void release() {
        Continuation node = this.node;
        // The final assignment runs either way, so a later call skips this block once node is
        // Markers.NONE.
        if (node != null && node != this) {
            ContextElement element = getContext().get(LocalKeys.TASK_KEY);
            ContinuationDispatcher dispatcher = (ContinuationDispatcher) element;
            DispatchedContinuation continuation = (DispatchedContinuation) node;
            Unsafe unsafe;
            long offset;
            // spin while another thread holds the claim on the continuation
            do {
                unsafe = UnsafeHolder.UNSAFE;
                offset = DispatchedContinuation.STATE_OFFSET;
            } while (unsafe.getObjectVolatile(continuation, offset) == LockMarkers.CLAIMED);
            // State is reread after the spin so any ReusableContinuation found is the current one.
            Object state = unsafe.getObjectVolatile(continuation, offset);
            ReusableContinuation reusable;
            if (state instanceof ReusableContinuation) {
                reusable = (ReusableContinuation) state;
            } else {
                reusable = null;
            }
            if (reusable != null) {
                reusable.detach();
            }
        }
        this.node = Markers.NONE;
    }
}
