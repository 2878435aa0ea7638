/*
 * Runs one info request as a coroutine body. invoke makes a fresh instance bound to the given
 * scope and starts it. invokeSuspend then performs the request once, without suspending. An
 * exception thrown by the request is caught and kept as a Failure value instead of being
 * propagated.
 */
package unnamed;

import kotlin.Result.Failure;

public final class LoadCoroutine extends BaseCoroutine implements BinaryOperation {
    public Object L$0;
    public final String name;
    public final int timeout;

    public LoadCoroutine(String str, int i, Continuation continuation) {
        super(2, continuation);
        this.name = str;
        this.timeout = i;
    }

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((LoadCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.BaseCoroutine
    public final Continuation create(Continuation continuation, Object obj) {
        LoadCoroutine loadCoroutine = new LoadCoroutine(this.name, this.timeout, continuation);
        loadCoroutine.L$0 = obj;
        return loadCoroutine;
    }

    @Override // unnamed.BaseCoroutine
    public final Object invokeSuspend(Object obj) {
        Object requestInfo;
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // A failed resume result is rethrown before any request is made.
        AppHelpers.throwIfFailure(obj);
        String str = this.name;
        int i = this.timeout;
        try {
            requestInfo = MultiModeAdapter.requestInfo(str, i);
        } catch (Throwable th) {
            requestInfo = new Failure(th);
        }
        // The Success wraps whichever value ended up in requestInfo, including a Failure.
        return new Success(requestInfo);
    }
}
