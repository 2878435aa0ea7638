/*
 * Continuation that stores the result it is resumed with, sets the resumed flag, and re-enters the
 * owner's suspending function, passing itself so the owner can read label, result and the other
 * fields it saved.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
  public final ResumeTarget owner;
  public int label;
  public Object result;
  public ResumeTarget captured;
  public Object pending;

    public ResumeContinuation(ResumeTarget owner, Continuation completion) {
      super(completion);
      this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
        // Flags the state machine as resumed before re-entering the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
