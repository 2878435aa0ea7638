package unnamed;

/**
 * The context element that wraps continuations so their resumes run where it says (a dispatcher).
 * It answers the Kotlin interceptor key as well, so Kotlin suspend code running in a Java coroutine
 * is dispatched by it too.
 */
public interface ContinuationInterceptor extends ContextElement, kotlin.coroutines.ContinuationInterceptor {
    ContextKey KEY = new ContextKey() {
        @Override
        public String toString() {
            return "ContinuationInterceptor";
        }
    };

    @Override
    default <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
        return ContextElement.super.get(key);
    }

    @Override
    default kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key<?> key) {
        return ContextElement.super.minusKey(key);
    }
}
