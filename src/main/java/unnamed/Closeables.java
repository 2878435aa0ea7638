package unnamed;

import java.io.Closeable;
import java.util.Comparator;

/**
 * Runtime helpers under the name these callers use: closing a resource after a block, a cast
 * check of a function object, the context operations of a single context element, values provided
 * to composed content, and small orders.
 */
public final class Closeables {
    private Closeables() {
    }

    /** Closes resource; a failure to close is added to thrown rather than hiding it. */
    public static void closeFinally(Closeable resource, Throwable thrown) {
        kotlin.io.CloseableKt.closeFinally(resource, thrown);
    }

    /** The value cast to the given Kotlin type failed: reported as ClassCastException. */
    public static void throwCastError(Object value, String typeName) {
        String name = value == null ? "null" : value.getClass().getName();
        throw new ClassCastException(name + " cannot be cast to " + typeName);
    }

    /** A block about to be called as a function of arity arguments must be one. */
    public static Object verify(int arity, Object block) {
        return RuntimeHelpers.checkArity(arity, block);
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return CombinedContext.plus(context, other);
    }

    public static CoroutineContext plusContext(CoroutineContext context, CoroutineContext other) {
        return CombinedContext.plus(context, other);
    }

    /** The element itself when its key is key, else null. */
    public static ContextElement get(ContextElement element, ContextKey key) {
        return CombinedContext.sameKey(element.getKey(), key) ? element : null;
    }

    public static ContextElement getElement(ContextElement element, ContextKey key) {
        return get(element, key);
    }

    /** The empty context when the element's key is key, else the element. */
    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        return CombinedContext.sameKey(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    public static void provide(ProvidedValue[] values, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        CompositionLocal.provide(values, content, composer, changed);
    }

    public static void f(ProvidedValue[] values, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        CompositionLocal.provide(values, content, composer, changed);
    }

    /** The first of the two when they are equal. */
    public static Comparable minOf(Comparable first, Comparable second) {
        return first.compareTo(second) <= 0 ? first : second;
    }

    /** Orders by first's key, then by second's among equal keys. */
    public static Comparator chain(Command first, Command second) {
        return new uv(new Command[]{first, second});
    }
}
