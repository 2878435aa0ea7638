package unnamed;

/**
 * A suspending block a RunContinuation starts: run gets the continuation to resume and returns
 * its value, or the suspended marker when it suspends.
 */
public interface Runner {
    Object run(Continuation continuation);
}
