/*
 * Context element that handles a Throwable given with its CoroutineContext; implementations may
 * throw.
 */
package unnamed;

public interface ExceptionHandler extends ContextElement {

    public void handleException(CoroutineContext context, Throwable exception) throws Throwable;
}
