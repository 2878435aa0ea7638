/*
 * A two-mode predicate chosen by kind: invoke casts its value to RunState (kind 0) or Phase (any
 * other kind), has o build a new instance of the same kind holding that value and the given wu,
 * then runs q on that copy. The receiver's own state field is never written by invoke; only the
 * copy's state is compared in q.
 */
package unnamed;

public final class StateMatchLambda extends yu1 implements pa0 {
    public Object state;
    public final byte kind;

    public StateMatchLambda(int i, wu continuation, byte kind) {
        super(i, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object continuationArg) {
        switch(this.kind) {
            case 0: {
                return ((StateMatchLambda)this.o(((wu)continuationArg), ((RunState)value))).q(b42.a);
            }
            default: {
                return ((StateMatchLambda)this.o(((wu)continuationArg), ((Phase)value))).q(b42.a);
            }
        }
    }

    @Override
    public final wu o(wu continuation, Object obj) {
        switch(this.kind) {
            case 0: {
                // Each call makes a new object, passing 2 to the superclass; state is set after
                // construction because the constructor takes no value.
                StateMatchLambda lambda = new StateMatchLambda(2, continuation, (byte)0);
                lambda.state = obj;
                return lambda;
            }
            default: {
                StateMatchLambda lambda = new StateMatchLambda(2, continuation, (byte)1);
                lambda.state = obj;
                return lambda;
            }
        }
    }

    // Kind 0 matches the ShutDown run state; other kinds match any phase except START.
    @Override
    public final Object q(Object obj) {
        boolean flag = false;
        switch(this.kind) {
            case 0: {
                k90.L(obj);
                return this.state == RunState.ShutDown ? true : flag;
            }
            default: {
                k90.L(obj);
                return this.state == Phase.START ? flag : true;
            }
        }
    }
}
