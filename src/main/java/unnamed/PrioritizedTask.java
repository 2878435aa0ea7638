package unnamed;

/**
 * The suspend-lambda base under the name some compiled lambdas extend (SuspendLambda): arity is
 * the lambda's parameter count; a subclass overrides create(completion, value) to make the copy
 * that runs for one call, and invokeSuspend to run its body.
 */
public abstract class PrioritizedTask extends SuspendLambda {
    public PrioritizedTask(int arity, Continuation completion) {
        super(arity, completion);
    }
}
