/*
 * Cancellation handler, not itself cancellable, that moves a finishing job on from one child
 * handle to the next. When no later child can be waited on, it completes the job.
 */
package unnamed;

public final class ResumeAfterCancel extends CancelHandler {
    public final CompletionJob owner;
    public final FinishingState state;
    public final ChildHandle child;
    public final Object proposedUpdate;

    public ResumeAfterCancel(CompletionJob owner, FinishingState state, ChildHandle child, Object proposedUpdate) {
        this.owner = owner;
        this.state = state;
        this.child = child;
        this.proposedUpdate = proposedUpdate;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable th) {
        ChildHandle child = this.child;
        ChildHandle next = CompletionJob.nextChildHandle(child);
        CompletionJob owner = this.owner;
        FinishingState state = this.state;
        Object proposedUpdate = this.proposedUpdate;
        // It first tries the child after the current one. If there is none, or the owner does not
        // wait on it, the state's list is closed with marker 2 and the next child is looked up
        // again.
        if (next == null || !owner.tryWaitForChild(state, next, proposedUpdate)) {
            state.list.closeWith(new ClosedMarker(2), 2);
            ChildHandle next2 = CompletionJob.nextChildHandle(child);
            if (next2 == null || !owner.tryWaitForChild(state, next2, proposedUpdate)) {
                // It completes only when the second lookup also finds no child to wait on. The
                // final state comes from the finishing state and the proposed update.
                owner.completeWith(owner.finalStateFor(state, proposedUpdate));
                return;
            }
        }
    }
}
