package unnamed;

// Continuation of a suspended DensityWrapper.awaitNextFrame call
public final class ResumingContinuation extends SubscriptionBase {
    public Object result;
    public final DensityWrapper owner;
    public int label;


    public ResumingContinuation(DensityWrapper awaiterFrameGen, SubscriptionBase suspendLambdaArr) {
        super(suspendLambdaArr);
        this.owner = awaiterFrameGen;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before awaitNextFrame runs again with this continuation, so it can
        // pick up the result and the label.
        this.result = obj;
        // the sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitNextFrame(this);
    }
}
