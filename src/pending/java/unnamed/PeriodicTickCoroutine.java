/*
 * Coroutine step that advances a tick engine by a fixed period. invoke builds a fresh copy bound
 * to the given TickScope and runs it once, and invokeSuspend passes the engine's current
 * tickCount, period and 1 to advance.
 */
package unnamed;

public final class PeriodicTickCoroutine extends BaseCoroutine
        implements BinaryOperation {

    public final long period;
    public Object scope;

    public PeriodicTickCoroutine(long period, Continuation completion) {
        super(2, completion);

        this.period = period;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        TickScope scope = (TickScope) arg0;
        Continuation completion = (Continuation) arg1;

        PeriodicTickCoroutine coroutine = (PeriodicTickCoroutine) create(completion, scope);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        PeriodicTickCoroutine coroutine = new PeriodicTickCoroutine(period, completion);
        // scope is set only here, so invokeSuspend needs an instance made through create.
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the engine is touched.
        AppHelpers.throwIfFailure(result);

        TickScope scope = (TickScope) this.scope;
        TickEngine engine = scope.engine;

        engine.advance(engine.tickCount, this.period, 1);

        return Unit.INSTANCE;
    }
}
