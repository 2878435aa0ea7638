package unnamed;

/**
 * A suspending function that a ResumeContinuation re-enters when it is resumed: invoke runs on
 * from the continuation's label, with the continuation as its last argument.
 */
public interface ResumeTarget {
    Object invoke(Object argument, Continuation continuation);
}
