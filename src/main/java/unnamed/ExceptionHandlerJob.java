package unnamed;

public class ExceptionHandlerJob extends CoroutineJob {
    @Override
    public final boolean handleJobException(Throwable exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(this.context, exception);
        return true;
    }

    public ExceptionHandlerJob(CoroutineContext context, boolean active) {
        super(context, active);
    }
}
