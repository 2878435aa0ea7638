package unnamed;

/**
 * A suspending function that a SuspendingContinuation re-enters when it is resumed; resume runs
 * on from the continuation's label.
 */
public interface CoroutineOwner {
    Object resume(Object argument, Continuation continuation);
}
