/*
 * A continuation frame for IntRangeFactory.runSteps. q stores the resumed value, sets the sign bit
 * of resultState, and re-enters runSteps with this frame.
 */
package unnamed;

public final class StepContinuation extends xu {
    public ChannelHolder channelHolder;
    public JobHolder jobHolder;
    public Object result;
    public ScopeHolder scopeHolder;
    public int resultState;

    @Override // unnamed.xu
    public final Object q(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return IntRangeFactory.runSteps(null, null, null, null, this);
    }

    public StepContinuation(wu continuation) {
        super(continuation);
    }
}
