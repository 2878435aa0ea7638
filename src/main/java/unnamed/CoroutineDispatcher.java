/*
 * Serves as a context element registered under ContinuationInterceptor.KEY, whose subclasses
 * supply dispatch. interceptContinuation wraps each continuation in a DispatchedContinuation bound
 * to this dispatcher. get and minusKey answer to the plain key and also to PolymorphicKey lookups
 * such as Key.
 */
package unnamed;

public abstract class CoroutineDispatcher extends ContextElementBase implements ContinuationInterceptor {

    /**
     * Key matches elements stored under ContinuationInterceptor.KEY and casts one back only when
     * it is a CoroutineDispatcher, giving null otherwise.
     */
    public static final PolymorphicKey Key = new PolymorphicKey(ContinuationInterceptor.KEY,
            element -> element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null);

    public CoroutineDispatcher() {
        super(ContinuationInterceptor.KEY);
    }

    /**
     * Runs runnable in context on this dispatcher's threads.
     */
    public abstract void dispatch(CoroutineContext coroutineContext, Runnable runnable);

    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        DispatchUtil.dispatchSafely(this, coroutineContext, runnable);
    }

    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        // False only for UnconfinedDispatcher instances; every other dispatcher asks for a
        // dispatch.
        return !(this instanceof UnconfinedDispatcher);
    }

    public CoroutineDispatcher limitedParallelism(int i) {
        // The requested parallelism is checked before this dispatcher is wrapped in a
        // LimitedDispatcher capped at i.
        LimitedDispatcher.checkParallelism(i);
        return new LimitedDispatcher(this, i);
    }

    @Override
    public final ContinuationInterceptor get(ContextKey key) {
        // getClass on the key throws NullPointerException for a null key before any matching.
        key.getClass();
        if (!(key instanceof PolymorphicKey)) {
            if (ContinuationInterceptor.KEY != key) {
                return null;
            }
            return this;
        }
        PolymorphicKey dispatcherKey = (PolymorphicKey) key;
        ContextKey ownKey = this.key;
        // A polymorphic key matches when it is this element's own key or has it as its top-level
        // key; tryCast then decides, and a null from it means no match.
        if (ownKey != dispatcherKey && dispatcherKey.topLevelKey != ownKey) {
            return null;
        }
        ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) dispatcherKey.tryCast(this);
        if (continuationInterceptor == null) {
            return null;
        }
        return continuationInterceptor;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(this));
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        // Mirrors get: a key that would find this element yields the empty context, and any other
        // key leaves this element in place.
        key.getClass();
        if (key instanceof PolymorphicKey) {
            PolymorphicKey dispatcherKey = (PolymorphicKey) key;
            ContextKey ownKey = this.key;
            if ((ownKey != dispatcherKey && dispatcherKey.topLevelKey != ownKey) || ((ContinuationInterceptor) dispatcherKey.tryCast(this)) == null) {
                return this;
            }
            return EmptyContext.INSTANCE;
        }
        if (ContinuationInterceptor.KEY != key) {
            return this;
        }
        return EmptyContext.INSTANCE;
    }

    /**
     * Wraps continuation so that its resumes are dispatched here. Kotlin's intrinsics call this too,
     * so Kotlin suspend code in a Java coroutine resumes on this dispatcher.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T> kotlin.coroutines.Continuation<T> interceptContinuation(kotlin.coroutines.Continuation<? super T> continuation) {
        return (kotlin.coroutines.Continuation<T>) (Object) new DispatchedContinuation(this, ContinuationAdapter.of(continuation));
    }

    /**
     * The cast is unchecked, so only continuations made by interceptContinuation may come back
     * here; any other type throws ClassCastException.
     */
    @Override
    public final void releaseInterceptedContinuation(kotlin.coroutines.Continuation<?> continuation) {
        ((DispatchedContinuation) continuation).release();
    }
}
