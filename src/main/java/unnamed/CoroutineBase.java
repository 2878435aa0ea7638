package unnamed;

/**
 * The suspend-lambda base a pointer-input handler of the map extends: a lambda of its scope (the
 * scope and the continuation make arity 2), copied by create for each call.
 */
public abstract class CoroutineBase extends SuspendLambda {
    public CoroutineBase(Continuation completion) {
        super(2, completion);
    }
}
