/*
 * A single coroutine context element that is also a whole context, under both the Java and the
 * Kotlin context interfaces. Key lookups compare its own key through CombinedContext.sameKey,
 * removal gives EmptyContext or the element unchanged, and a fold applies the operation to it
 * once; the Kotlin-typed forms hand off to CombinedContext.
 */
package unnamed;

/**
 * One element of a coroutine context, which is a context of itself alone.
 */
public interface ContextElement extends CoroutineContext, kotlin.coroutines.CoroutineContext.Element {
    @Override
    kotlin.coroutines.CoroutineContext.Key<?> getKey();

    @Override
    default ContextElement get(ContextKey key) {
        // With one element there is nothing else to search, so a differing key gives null.
        return CombinedContext.sameKey(getKey(), key) ? this : null;
    }

    @Override
    default CoroutineContext minusKey(ContextKey key) {
        // Removing its own key leaves nothing, since the element is the whole context.
        return CombinedContext.sameKey(getKey(), key) ? EmptyContext.INSTANCE : this;
    }

    @Override
    default Object fold(ComposeFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    // The Kotlin forms are restated here, as Element declares them too.
    @Override
    @SuppressWarnings("unchecked")
    default <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
        return (E) CombinedContext.find(this, key);
    }

    @Override
    default kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key<?> key) {
        return CombinedContext.remove(this, key);
    }

    @Override
    default kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        // The Kotlin context is wrapped first, so both sides reach CombinedContext.plus as Java
        // contexts.
        return CombinedContext.plus(this, CombinedContext.wrap(context));
    }

    @Override
    @SuppressWarnings("unchecked")
    default <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super kotlin.coroutines.CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }
}
