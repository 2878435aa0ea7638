package unnamed;

public class ExceptionHandlerJob extends Job2 {
    @Override
    public final boolean handleException(Throwable exception) {
        CostTable.handleCoroutineException(this.context, exception);
        return true;
    }

    public ExceptionHandlerJob(Context context, boolean active) {
        super(context, active);
    }
}
