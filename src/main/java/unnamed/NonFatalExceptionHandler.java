/*
 * A ChildNode built from a continuation and a context whose childCancelled answers false for every
 * throwable.
 */
package unnamed;

public final class NonFatalExceptionHandler extends ChildNode {
    @Override
    public final boolean childCancelled(Throwable throwable) {
        return false;
    }

    public NonFatalExceptionHandler(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
