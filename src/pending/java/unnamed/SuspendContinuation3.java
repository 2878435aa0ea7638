/*
 * Holds the saved state of a suspended AnimationRunner.execute call; invokeSuspend stores the
 * resumed value, then calls execute again with this continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public ComposeFunction action;
    public CoroutineScope spec;
    public LongValueHolder layout;
    public Pointer paint;
    public StrokeHolder stroke;
    public float scale;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Only the sign bit is set, and the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return AnimationRunner.execute(null, 0L, null, this);
    }

    public SuspendContinuation3(Continuation continuation) {
        super(continuation);
    }
}
