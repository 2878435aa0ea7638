package unnamed;

/**
 * The suspend-lambda base under the short names some compiled lambdas use: r runs the body
 * (invokeSuspend) and o makes the copy for one call (create).
 */
public abstract class ta2 extends SuspendLambda {
    public ta2(int arity, kotlin.coroutines.Continuation<?> completion) {
        super(arity, completion);
    }

    public abstract Object r(Object result);

    public Continuation o(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return r(result);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return o(completion, value);
    }
}
