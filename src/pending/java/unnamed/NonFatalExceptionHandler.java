package unnamed;

public final class NonFatalExceptionHandler extends ScopedJob {
    @Override
    public final boolean childCancelled(Throwable throwable) {
        return false;
    }

    public NonFatalExceptionHandler(ResumeTarget continuation, ExecutionContext context) {
        super(continuation, context);
    }
}
