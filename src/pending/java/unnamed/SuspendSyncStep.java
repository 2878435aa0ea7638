/*
 * A suspend lambda body in the Kotlin coroutine form: invoke builds a fresh copy through create
 * and runs invokeSuspend on it once with Unit. The copy carries every captured value, state
 * holders and strings alike, over unchanged; only the continuation is new. invokeSuspend does a
 * single check and act: when sourceState holds a SessionInfo, countState holds a number and
 * tokenState is null, it clears countState and hands all the captured values, with that number, to
 * ChatPanelsKt.startSearch.
 */
package unnamed;

public final class SuspendSyncStep extends TaggedNode implements ComposeFunction {
    public final StateHolder sourceState;
    public final StateHolder countState;
    public final StateHolder tokenState;
    public final GameSettings scopeRef;
    public final String sessionId;
    public final i10 retryPolicy;
    public final StateHolder retryState;
    public final StateHolder timeoutState;
    public final StateHolder cursorState;
    public final StateHolder flagState;
    public final String label;
    public final StateHolder counter;
    public final String accountId;
    public final ComposeFunction parentSink;
    public final String host;
    public final String path;
    public final String query;
    public final String agent;
    public final String region;
    public final String token;
    public final String key;
    public final String secret;
    public final String origin;
    public final String locale;
    public final StateHolder cacheState;
    public final String tag3;
    public final DataSource options;
    public final String title;
    public final String note;
    public final StateHolder resultState;

    public SuspendSyncStep(StateHolder sourceState, StateHolder countState, StateHolder tokenState, GameSettings scopeRef, String sessionId, i10 retryPolicy, StateHolder retryState, StateHolder timeoutState, StateHolder cursorState, StateHolder flagState, String label, StateHolder counter, String accountId, ComposeFunction parentSink, String host, String path, String query, String agent, String region, String token, String key, String secret, String origin, String locale, StateHolder cacheState, String tag3, DataSource options, String title, String note, StateHolder resultState, Continuation continuation) {
        super(2, continuation);
        this.sourceState = sourceState;
        this.countState = countState;
        this.tokenState = tokenState;
        this.scopeRef = scopeRef;
        this.sessionId = sessionId;
        this.retryPolicy = retryPolicy;
        this.retryState = retryState;
        this.timeoutState = timeoutState;
        this.cursorState = cursorState;
        this.flagState = flagState;
        this.label = label;
        this.counter = counter;
        this.accountId = accountId;
        this.parentSink = parentSink;
        this.host = host;
        this.path = path;
        this.query = query;
        this.agent = agent;
        this.region = region;
        this.token = token;
        this.key = key;
        this.secret = secret;
        this.origin = origin;
        this.locale = locale;
        this.cacheState = cacheState;
        this.tag3 = tag3;
        this.options = options;
        this.title = title;
        this.note = note;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        i10 coroutineScope = (i10) scope;
        return ((SuspendSyncStep) create((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        String note = this.note;
        StateHolder resultState = this.resultState;
        return new SuspendSyncStep(sourceState, countState, tokenState, scopeRef, sessionId, this.retryPolicy, retryState, timeoutState, cursorState, flagState, label, counter, accountId, parentSink, host, path, query, agent, region, token, key, secret, origin, locale, cacheState, tag3, options, title, note, resultState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwIfFailed(result);
        int defaultIndex = ChatPanelsKt.defaultIndex;
        SessionInfo sessionInfo = (SessionInfo) sourceState.getValue();
        StateHolder stateHolder = countState;
        Integer num = (Integer) stateHolder.getValue();
        // All three conditions must hold at once; if tokenState is set or either value is missing,
        // the body does nothing and returns Unit.
        if (num != null && sessionInfo != null && ((String) tokenState.getValue()) == null) {
            // countState is cleared before startSearch is called, so the pending number is
            // consumed even if startSearch throws, and a later run sees null and doesn't start a
            // second search for the same value.
            stateHolder.setValue(null);
            // startSearch receives tokenState itself rather than its null value, along with the
            // other captured holders, and the count as a plain int.
            ChatPanelsKt.startSearch(scopeRef, sessionId, this.retryPolicy, tokenState, retryState, timeoutState, cursorState, flagState, label, counter, accountId, parentSink, host, path, query, agent, region, token, key, secret, origin, locale, cacheState, tag3, options, title, note, resultState, sessionInfo, num.intValue());
        }
        // The body has no suspension point, so it always finishes by returning Unit.
        return Unit.INSTANCE;
    }
}
