package unnamed;

/**
 * The suspend blocks the root screen launches in its own scope (SuspendLambdaTask kind 0 makes
 * them); kind picks the body and target is what it fills.
 * Kind 8: the packs screen's list (the place screen's loaded-data holder, which renderScreen shows
 * through Screens.LineEditor and the new-game entries): the installed packs are read on the io
 * dispatcher, since that opens every pack file, and the holder gets them back on the screen's
 * thread. PackPicker refreshes the same holder after an install.
 */
public final class LaunchBody extends ta2 implements ComposeFunction {
    public final Object target;
    public final byte kind;
    // 0 before the read, 1 once the io block has been started and its list is awaited.
    public int label;

    public LaunchBody(Object target, Continuation completion, byte kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object r(Object result) {
        ResultUtils.throwIfFailed(result);
        switch (this.kind) {
            case 8: {
                Object packs = result;
                if (this.label == 0) {
                    this.label = 1;
                    packs = CoroutineBuilders.withContext(DispatcherHolder.IO,
                            (scope, continuation) -> PackManager.listInstalled(), this);
                    if (packs == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return packs;
                    }
                }
                ((StateHolder) this.target).setValue(packs);
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final Continuation o(Continuation completion, Object value) {
        return new LaunchBody(this.target, completion, this.kind);
    }

    /** Called with the coroutine scope and the continuation; runs a fresh copy at once. */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchBody) o((Continuation) continuation, scope)).r(kotlin.Unit.INSTANCE);
    }
}
