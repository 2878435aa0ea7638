/*
 * Continuation frame whose invokeSuspend stores the result, sets the sign bit of stateBits, and
 * re-enters BoardUtils2.callSuspending with three null arguments and itself.
 */
package unnamed;

public final class ContinuationState2 extends ContinuationBase {
    public Object value;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.stateBits |= Integer.MIN_VALUE;

        return BoardUtils2.callSuspending(null, null, null, this);
    }

    public ContinuationState2(Continuation completion) {
        super(completion);
    }
}
