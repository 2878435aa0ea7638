/*
 * Holds a suspended call's saved locals and resumes it: invokeSuspend stores the resumed result,
 * sets the sign bit of label while keeping its lower bits, and re-enters
 * StatusLoader.resolveRequest with only itself non-null.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
    public DataSource source;
    public RequestContext context;
    public String firstText;
    public TransformHolder holder;
    public String secondText;
    public String thirdText;
    public Object result;
    public int label;

    public ResumeContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StatusLoader.resolveRequest(null, null, null, null, null, null, null, this);
    }
}
