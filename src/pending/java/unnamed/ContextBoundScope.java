package unnamed;

public final class ContextBoundScope implements RunScope {
    public final RunContext runContext;

    public ContextBoundScope(RunContext context) {
        this.runContext = context;
    }

    @Override
    public final RunContext getRunContext() {
        return this.runContext;
    }

    /**
     * Uses the CoroutineScope label so printed scopes read like the standard type.
     */
    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.runContext + ')';
    }
}
