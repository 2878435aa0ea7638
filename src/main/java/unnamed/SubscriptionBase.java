package unnamed;

import sun.misc.Unsafe;

public abstract class SubscriptionBase extends Subscription {
    /**
     * Stands in node once the body has completed; nothing may resume it.
     */
    public static final Continuation RELEASED = new Continuation() {
        @Override
        public CoroutineContext getContext() {
            throw new IllegalStateException("This continuation is already complete");
        }

        @Override
        public void resumeWith(Object result) {
            throw new IllegalStateException("This continuation is already complete");
        }

        @Override
        public String toString() {
            return "This continuation is already complete";
        }
    };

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

    /**
     * Makes a fresh copy of a suspend lambda bound to completion; lambdas override the form they
     * use. Declared here, in Java, so Kotlin lambdas may override it with either nullability.
     */
    public Continuation create(Continuation completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public Continuation create(Continuation completion, Object value) {
        return ContinuationAdapter.of(create((kotlin.coroutines.Continuation<?>) completion, value));
    }

    /**
     * The form Kotlin lambdas override, with a Kotlin continuation.
     */
    public kotlin.coroutines.Continuation<?> create(kotlin.coroutines.Continuation<?> completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext result = this.context;
        // Forces a NullPointerException here when no context was set.
        result.getClass();
        return result;
    }

    /**
     * This continuation as the dispatcher of its context wraps it, made once and kept until
     * release.
     */
    public final Continuation intercepted() {
        Continuation node = this.node;
        if (node == null) {
            kotlin.coroutines.CoroutineContext.Element interceptor = CombinedContext.find(getContext(), ContinuationInterceptor.KEY);
            if (interceptor instanceof CoroutineDispatcher) {
                node = (Continuation) ((CoroutineDispatcher) interceptor).<Object>interceptContinuation(this);
            } else if (interceptor instanceof kotlin.coroutines.ContinuationInterceptor) {
                // A Kotlin dispatcher (one of kotlinx's) wraps it as a Kotlin continuation.
                node = new ContinuationAdapter(((kotlin.coroutines.ContinuationInterceptor) interceptor).interceptContinuation(this));
            } else {
                node = this;
            }
            this.node = node;
        }
        return node;
    }

    @Override
    public void release() {
        Continuation node = this.node;
        if (node instanceof ContinuationAdapter) {
            ((kotlin.coroutines.ContinuationInterceptor) CombinedContext.find(getContext(), ContinuationInterceptor.KEY))
                    .releaseInterceptedContinuation(((ContinuationAdapter) node).delegate);
            node = null;
        }
        // The final assignment runs either way, so a later call skips this block once node is
        // RELEASED.
        if (node != null && node != this) {
            ContextElement element = getContext().get(ContinuationInterceptor.KEY);
            CoroutineDispatcher dispatcher = (CoroutineDispatcher) element;
            DispatchedContinuation continuation = (DispatchedContinuation) node;
            Unsafe unsafe;
            long offset;
            // spin while another thread holds the claim on the continuation
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = DispatchedContinuation.reusableOffset;
            } while (unsafe.getObjectVolatile(continuation, offset) == DispatchedContinuation.REUSABLE_CLAIMED);
            // State is reread after the spin so any ReusableContinuation found is the current one.
            Object state = unsafe.getObjectVolatile(continuation, offset);
            CancellableContinuation reusable;
            if (state instanceof CancellableContinuation) {
                reusable = (CancellableContinuation) state;
            } else {
                reusable = null;
            }
            if (reusable != null) {
                reusable.detachChild();
            }
        }
        this.node = RELEASED;
    }
}
