package unnamed;

/**
 * Base of the suspend lambdas written in Kotlin files against the Java machinery: arity is the
 * lambda's parameter count, and create(completion, value) makes the copy that runs for one call.
 * The completion may come from either side, so the Kotlin files may pass their own.
 */
public abstract class SuspendLambda extends ContinuationBase {
    public final int arity;

    public SuspendLambda(int arity, kotlin.coroutines.Continuation<?> completion) {
        super(ContinuationAdapter.of(completion));
        this.arity = arity;
    }

    public int getArity() {
        return this.arity;
    }
}
