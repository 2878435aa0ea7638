/*
 * Suspendable predicate that reports whether an integer is above zero. invoke builds a fresh
 * instance that holds the value through create, then runs invokeSuspend on it, which returns a
 * Boolean.
 */
package unnamed;

public final class PositiveCheck extends TaggedNode implements ComposeFunction {
    public int count;

    public PositiveCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // ComposeFunction
    public final Object invoke(Object value, Object continuation) {
        int intValue = ((Number) value).intValue();
        // A new instance is made for each call, so count is never shared between calls.
        return ((PositiveCheck) create((Continuation) continuation, intValue)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.TaggedNode
    public final Continuation create(Continuation continuation, Object value) {
        PositiveCheck positiveCheck = new PositiveCheck(2, continuation);
        positiveCheck.count = ((Number) value).intValue();
        return positiveCheck;
    }

    @Override // unnamed.TaggedNode
    public final Object invokeSuspend(Object result) {
        // A failed result is checked before the comparison; then count 3 gives TRUE and count 0 or
        // -2 gives FALSE.
        ResultUtils.throwIfFailed(result);
        return Boolean.valueOf(this.count > 0);
    }
}
