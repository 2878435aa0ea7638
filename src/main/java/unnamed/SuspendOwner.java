package unnamed;

/**
 * A suspending function that an OwnerContinuation re-enters when it is resumed; run goes on from
 * the continuation's saved state.
 */
public interface SuspendOwner {
    Object run(long value, Object argument, Continuation continuation);
}
