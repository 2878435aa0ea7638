package unnamed;

/**
 * Base of the suspend lambdas written in Kotlin files against the Java machinery: arity is the
 * lambda's parameter count, and create(completion, value) makes the copy that runs for one call.
 * The completion may come from either side.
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

    /**
     * The form the Kotlin files override.
     */
    public kotlin.coroutines.Continuation<?> create(kotlin.coroutines.Continuation<?> completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Any?) has not been overridden");
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return ContinuationAdapter.of(create((kotlin.coroutines.Continuation<?>) completion, value));
    }
}
