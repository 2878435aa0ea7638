/*
 * A job handler node that detaches itself from its owning job on dispose, using compare-and-swap
 * on raw fields rather than locks. When the job's state is this node alone, dispose swaps that
 * state to an empty active state. When the state is an incomplete state with a handler list, it
 * unlinks the node from that list; any other state leaves everything unchanged.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class AbstractJobNode extends LockFreeNode implements Disposable, IncompleteState
{
	public JobImpl job;
	
	@Override
	public final void dispose() {
		JobImpl owner = this.getJob();
		while (true) {
			Object state = owner.getState();
			if (!(state instanceof AbstractJobNode)) {
				if (!(state instanceof IncompleteState) || ((IncompleteState)state).getList() == null) {
					return;
				}
				// Unlinking replaces this node's next pointer with a RemovedMarker that wraps the
				// next node; the marker is cached on that next node and reused. A next pointer
				// that is already a marker means removal already happened, and the inner loop
				// retries only when next changed underneath it.
				while (true) {
					Object obj = this.getNext();
					if (obj instanceof RemovedMarker) {
						return;
					}
					if (obj == this) {
						LockFreeNode node = (LockFreeNode)obj;
						return;
					}
					obj.getClass();
					LockFreeNode next = (LockFreeNode) obj;
					Unsafe a = UnsafeHolder.unsafe;
					long h = LockFreeNode.removedRefOffset;
					RemovedMarker removed = (RemovedMarker) a.getObjectVolatile(next, h);
					if (removed == null) {
						removed = new RemovedMarker(next);
						a.putObjectVolatile(next, h, removed);
					}
					long f;
					do {
						a = UnsafeHolder.unsafe;
						f = LockFreeNode.nextOffset;
						if (a.compareAndSwapObject(this, f, obj, removed)) {
							next.correctPrev();
							return;
						}
					} while (a.getObjectVolatile(this, f) == obj);
				}
			}
			if (state != this) {
				break;
			}
			EmptyState emptyActive = CoreUtils.emptyActive;
			Unsafe a;
			long g;
			do {
				a = UnsafeHolder.unsafe;
				g = JobImpl.stateOffset;
				if (a.compareAndSwapObject(owner, g, state, emptyActive)) {
					return;
				}
			} while (a.getObjectVolatile(owner, g) == state);
		}
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
	@Override
	public final NodeListHead getList() {
		return null;
	}
	
	/**
	 * job must be assigned before getJob, dispose or toString run; a null job throws instead of
	 * returning.
	 */
	public final JobImpl getJob() {
		JobImpl current = this.job;
		if (current != null) {
			return current;
		}
		ObjectUtils.throwUninitialized("job");
		throw null;
	}
	
	public boolean isCancellable() {
		return true;
	}
	
	public abstract void onCancelled(Throwable cause);
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
		sb.append('@');
		sb.append(DefenseRules.identityHashHex(this));
		sb.append("[job@");
		sb.append(DefenseRules.identityHashHex(this.getJob()));
		sb.append(']');
		return sb.toString();
	}
}
