/*
 * A continuation that records the resumed result and hands itself back to its CounterAction
 * owner's handleResume.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public final CounterAction owner;

    public ResultContinuation(CounterAction owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit; for example, state 1 becomes -2147483647.
        state |= Integer.MIN_VALUE;
        return owner.handleResume(this);
    }
}
