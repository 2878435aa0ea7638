package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A key for a subtype of the elements stored under topLevelKey: looking it up finds the element
 * under topLevelKey only when safeCast accepts it (CoroutineDispatcher.Key finds the interceptor
 * only when it is a CoroutineDispatcher).
 */
public final class PolymorphicKey implements ContextKey {
    public final ContextKey topLevelKey;
    public final Function1<Object, Object> safeCast;

    public PolymorphicKey(ContextKey baseKey, Function1<Object, Object> safeCast) {
        this.safeCast = safeCast;
        // A key made from another polymorphic key shares that key's top level.
        this.topLevelKey = baseKey instanceof PolymorphicKey ? ((PolymorphicKey) baseKey).topLevelKey : baseKey;
    }

    /**
     * element as this key's type, or null.
     */
    public final Object tryCast(Object element) {
        return this.safeCast.invoke(element);
    }
}
