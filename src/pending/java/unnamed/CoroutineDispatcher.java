package unnamed;

public abstract class CoroutineDispatcher extends ContextElement implements ContinuationInterceptor {

    public static final Key Key = new Key(Constants.INTERCEPTOR_KEY, new ActionLambda((byte) 20));

    public CoroutineDispatcher() {
        super(Constants.INTERCEPTOR_KEY);
    }

    public void f(CoroutineContext coroutineContext, Runnable runnable) {
        PackedValues.DEFAULT.f(coroutineContext, runnable);
    }

    public boolean g(CoroutineContext coroutineContext) {
        // Returns false only for Unconfined instances; any other subclass gets true unless it
        // overrides this.
        return !(this instanceof Unconfined);
    }

    public CoroutineDispatcher limitedParallelism(int i) {
        ComposableUtilsKt.checkParallelism(i);
        return new LimitedDispatcher(this, i);
    }

    @Override
    public final ContinuationInterceptor get(ContextKey key) {
        key.getClass();
        if (!(key instanceof Key)) {
            if (Constants.INTERCEPTOR_KEY != key) {
                return null;
            }
            return this;
        }
        Key dispatcherKey = (Key) key;
        ContextKey ownKey = this.key;
        if (ownKey != dispatcherKey && dispatcherKey.topLevelKey != ownKey) {
            return null;
        }
        ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) dispatcherKey.baseKey.tryCast(this);
        if (continuationInterceptor == null) {
            return null;
        }
        return continuationInterceptor;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        key.getClass();
        if (key instanceof Key) {
            Key dispatcherKey = (Key) key;
            ContextKey ownKey = this.key;
            if ((ownKey != dispatcherKey && dispatcherKey.topLevelKey != ownKey) || ((ContinuationInterceptor) dispatcherKey.baseKey.tryCast(this)) == null) {
                return this;
            }
            return EmptyCoroutineContext.INSTANCE;
        }
        if (Constants.INTERCEPTOR_KEY != key) {
            return this;
        }
        return EmptyCoroutineContext.INSTANCE;
    }
}
