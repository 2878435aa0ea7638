/*
 * Suspendable three-argument function in which every kind does the same work. invoke ignores
 * receiver and value, wraps the given continuation in a fresh Emitter of arity 3, and runs that
 * Emitter's invokeSuspend with UnitValue.INSTANCE. invokeSuspend hands its result to
 * ResultUtils.throwIfFailed and then returns UnitValue.INSTANCE.
 */
package unnamed;

public final class Emitter extends TaggedNode implements ContentFn3 {
    public final byte kind;

    public Emitter(int arity, Continuation completion, byte kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object continuation) {
        UnitValue retval = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                new Emitter(3, (Continuation) continuation, (byte) 0).invokeSuspend(retval);
                return retval;
            }
            case 1: {
                new Emitter(3, (Continuation) continuation, (byte) 1).invokeSuspend(retval);
                return retval;
            }
            // Any kind other than 0 or 1, such as 5 or -1, builds the nested Emitter with kind 2.
            default: {
                new Emitter(3, (Continuation) continuation, (byte) 2).invokeSuspend(retval);
                return retval;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UnitValue retval = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                ResultUtils.throwIfFailed(result);
                return retval;
            }
            case 1: {
                ResultUtils.throwIfFailed(result);
                return retval;
            }
            default: {
                ResultUtils.throwIfFailed(result);
                return retval;
            }
        }
    }
}
