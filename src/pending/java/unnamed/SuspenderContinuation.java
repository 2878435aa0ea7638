/*
 * On resume, stores the result in valueA, sets the sign bit of resumeFlags and re-enters
 * owner.execute with itself.
 */
package unnamed;

public final class SuspenderContinuation extends ContinuationBase {
	public SuspenderContinuation(Suspender p, ContinuationBase completion) {
		super(completion);
		owner = p;
	}

	public final Suspender owner;
	public int resumeFlags;
	public l70 stateA;
	public Object valueA;

	@Override
	public final Object invokeSuspend(Object obj) {
		this.valueA = obj;
		// the sign bit marks a resumed call
		this.resumeFlags |= 0x80000000;
		return this.owner.execute(null, this);
	}
}
