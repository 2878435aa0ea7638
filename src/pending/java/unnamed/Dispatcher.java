/*
 * Base for coroutine dispatchers that also serves as its own coroutine-context element under
 * LocalKeys.L. dispatch passes every runnable and its context to DispatchHub.i.e, and
 * limitedParallelism wraps this dispatcher in a LimitedDispatcher once Require.i has seen the
 * count. get and minusKey accept either the plain LocalKeys.L key or a NestedModifierWrapper key,
 * and both use the same match test.
 */
package unnamed;

public abstract class Dispatcher extends ContextElementBase implements DispatchInterceptor {
    public static final NestedModifierWrapper KEY = new NestedModifierWrapper(LocalKeys.L, new ByteHolder((byte) 7));

    public Dispatcher() {
        super(LocalKeys.L);
    }

    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        DispatchHub.i.e(coroutineContext, runnable);
    }


    /**
     * Returns false only for UnconfinedDispatcher instances; every other subclass answers true
     * unless it overrides this method.
     */
    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        return !(this instanceof UnconfinedDispatcher);
    }

    public Dispatcher limitedParallelism(int i) {
        Require.i(i);
        return new LimitedDispatcher(this, i);
    }

    @Override
    public final DispatchInterceptor get(ContextKey key) {
        if (key instanceof NestedModifierWrapper) {
            NestedModifierWrapper a = (NestedModifierWrapper) key;
            if (f == a || a.g == f) {
                DispatchInterceptor interceptor = (DispatchInterceptor) a.f.i(this);
                if (interceptor != null) {
                    return interceptor;
                }
            }
        } else if (LocalKeys.L == key) {
            return this;
        }
        return null;
    }

    /**
     * Uses the same test as get: whenever get would return non-null for this key, the result is
     * EmptyContext.f; otherwise it is this element unchanged.
     */
    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        CoroutineContext coroutineContext = this;
        if (key instanceof NestedModifierWrapper) {
            NestedModifierWrapper a = (NestedModifierWrapper) key;
            if (f == a || a.g == f) {
                DispatchInterceptor interceptor = (DispatchInterceptor) a.f.i(this);
                if (interceptor != null) {
                    coroutineContext = EmptyContext.f;
                }
            }
        } else if (LocalKeys.L == key) {
            coroutineContext = EmptyContext.f;
        }
        return coroutineContext;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + AppUtils.identityHashHex(this);
    }



}
