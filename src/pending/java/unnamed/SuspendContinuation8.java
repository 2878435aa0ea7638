package unnamed;

public final class SuspendContinuation8 extends ContinuationBase {
	public final Resumable owner;
	public int resumeFlags;
	public Resumable stateA;
	public Described stateB;
	public Tracker stateC;
	public ActiveTicket stateD;
	public Object valueA;
	public Object valueB;

	public SuspendContinuation8(Resumable owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	/**
	 * Stores the result, re-enters owner.proceed, and returns whatever proceed
	 * returns.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		this.valueB = result;
		// the sign bit marks a resumed call
		this.resumeFlags |= 0x80000000;
		return this.owner.proceed(null, this);
	}
}
