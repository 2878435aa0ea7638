/*
 * Continuation state for a suspended CandidateUtils.lookup call; its fields keep values across the
 * suspension. resumeWith stores the result, sets the sign bit of flags, and calls lookup again
 * with this object, so the call can continue from where it stopped.
 */
package unnamed;

public final class ResumeState extends ContinuationBase {
    public final CandidateUtils owner;
    public short index;
    public SocketConnection parentFrame;
    public Object result;
    public int label;
    public int flags;
    public ResumeState(CandidateUtils owner,
                ContinuationBase $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object $result) throws ResourceIoException {
        this.result = $result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.lookup(null, 0,
                0L, this);
    }
}
