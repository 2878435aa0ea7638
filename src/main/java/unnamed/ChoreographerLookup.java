package unnamed;

import android.view.Choreographer;

/**
 * The suspend block that fetches the main thread's Choreographer: run on the main dispatcher, so
 * that getInstance serves the main looper, by a thread that blocks until it has the result.
 */
public final class ChoreographerLookup extends ta2 implements ComposeFunction {
    public final byte kind;

    public ChoreographerLookup(int arity, Continuation completion, byte kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object r(Object result) {
        ResultUtils.throwIfFailed(result);
        return Choreographer.getInstance();
    }

    @Override
    public final Continuation o(Continuation completion, Object value) {
        return new ChoreographerLookup(2, completion, this.kind);
    }

    /** Called with the coroutine scope and the continuation; runs a fresh copy at once. */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChoreographerLookup) o((Continuation) continuation, scope)).r(Unit.INSTANCE);
    }
}
