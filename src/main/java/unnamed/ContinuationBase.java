package unnamed;

/**
 * A state machine that runs in the context of its completion; the common base of the compiled
 * suspend functions of the Java side.
 */
public abstract class ContinuationBase extends SubscriptionBase {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }

    public ContinuationBase(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
