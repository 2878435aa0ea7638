package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * An indexed set of context elements. It is a Kotlin coroutine context as well: the Kotlin forms of
 * get, minusKey, plus and fold are answered from the Java ones, so a context passes unchanged
 * between the Java and the Kotlin files.
 */
public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
    ContextElement get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);

    /**
     * Calls operation with the accumulated value and each element, left to right.
     */
    Object fold(ComposeFunction operation, Object initial);

    default CoroutineContext plus(CoroutineContext context) {
        return CombinedContext.plus(this, context);
    }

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
        return CombinedContext.plus(this, CombinedContext.wrap(context));
    }

    @Override
    @SuppressWarnings("unchecked")
    default <R> R fold(R initial, Function2<? super R, ? super kotlin.coroutines.CoroutineContext.Element, ? extends R> operation) {
        return (R) fold((ComposeFunction) (acc, element) -> operation.invoke((R) acc, (kotlin.coroutines.CoroutineContext.Element) element), initial);
    }
}
