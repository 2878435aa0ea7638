/*
 * Pairs a callback with a modifier. A null modifier fails at getClass, and wrapping another
 * instance reuses its delegate, so delegate is never itself this type.
 */
package unnamed;

public final class NestedModifierWrapper implements WrappedModifier {
    public final Command callback;
    public final WrappedModifier delegate;

    public NestedModifierWrapper(WrappedModifier wrappedModifier, Command composableLambda0) {
        wrappedModifier.getClass();
        this.callback = composableLambda0;
        this.delegate = wrappedModifier instanceof NestedModifierWrapper ? ((NestedModifierWrapper) wrappedModifier).delegate : wrappedModifier;
    }
}
