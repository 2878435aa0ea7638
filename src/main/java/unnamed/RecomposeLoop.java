package unnamed;

/**
 * Job that runs the given compose function as its body.
 */
public final class RecomposeLoop extends ExceptionHandlerJob {
    public final Continuation scope;

    public RecomposeLoop(final CoroutineContext context, final ComposeFunction composeFunction) {
        super(context, false);
        this.scope = CoroutineIntrinsics.createCoroutine(this, this, composeFunction);
    }

    @Override
    public final void onStart() {
        try {
            final Continuation scope = this.scope;
            try {
                // A failure is unwrapped from DispatchException, fails the job, and is then
                // rethrown unchanged, checked or not.
                CoroutineIntrinsics.resumeCancellable(CoroutineIntrinsics.intercepted(scope), Unit.INSTANCE);
                return;
            }
            catch (Throwable t) {
                Throwable f = t;
                if (f instanceof DispatchException) {
                    f = ((DispatchException) f).cause;
                }
                this.resumeWith(ResultUtils.createFailure(f));
                throw f;
            }
        }
        catch (Throwable t2) {
            throw rethrow(t2);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
