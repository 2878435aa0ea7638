package unnamed;

/**
 * A suspending function that a DelegatingContinuation re-enters when it is resumed; await goes on
 * from the continuation's label and reads its saved state from it.
 */
public interface SuspendDelegate {
    Object await(Object argument, Continuation continuation);
}
