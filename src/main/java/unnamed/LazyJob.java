package unnamed;

/**
 * The job createMutableFlow launches: started at once, a failure goes to the context's exception
 * handler as for any launched job.
 */
public class LazyJob extends ExceptionHandlerJob {
    public LazyJob(CoroutineContext context, boolean active) {
        super(context, active);
    }
}
