package unnamed;

/**
 * Job that runs the given compose function as its body.
 */
public final class RecomposeLoop extends ExceptionHandlerJob {
    public final Resumable scope;

    public RecomposeLoop(final JobContext context, final ComposeFunction composeFunction) {
        super(context, false);
        this.scope = TextFieldKt.createCoroutineDelegate(this, this, composeFunction);
    }

    @Override
    public final void runBody() {
        try {
            final Resumable scope = this.scope;
            try {
                // A failure is unwrapped from WrappedException, sets the job's result to
                // LoadFailure, and is then rethrown unchanged, checked or not.
                GameUtil.resumeCoroutine(TextFieldKt.withSafeContext(scope), UnitValue.INSTANCE);
                return;
            }
            catch (Throwable t) {
                Throwable f = t;
                if (f instanceof WrappedException) {
                    f = ((WrappedException) f).wrapped;
                }
                this.resumeWith(new LoadFailure(f));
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
