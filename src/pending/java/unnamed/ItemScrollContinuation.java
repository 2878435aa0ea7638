/*
 * Suspend lambda that, given an AnimationScope, scrolls that scope's state by the stored index;
 * invoke builds a bound copy through create and runs its body once, synchronously.
 */
package unnamed;

public final class ItemScrollContinuation extends TaggedNode implements ComposeFunction {
    public Object receiver;
    public final long index;

    public ItemScrollContinuation(long index, Continuation continuation) {
        super(2, continuation);
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        AnimationScope scope = (AnimationScope) scopeArg;
        // A fresh copy per call leaves this instance's receiver untouched; only the copy gets the
        // scope.
        ItemScrollContinuation cont = (ItemScrollContinuation) create((Continuation) continuationArg, scope);
        Unit unit = Unit.INSTANCE;
        cont.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        ItemScrollContinuation cont = new ItemScrollContinuation(index, continuation);
        cont.receiver = receiver;
        return cont;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before touching the scope.
        ResultUtils.throwIfFailed(result);
        Density2 density = ((AnimationScope) receiver).state;
        density.applyScroll(density.position, index, 1);
        return xk2.a;
    }
}
