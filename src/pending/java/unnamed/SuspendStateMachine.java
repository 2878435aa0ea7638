/*
 * Holds the resume state of Flows.runSuspend: the controller, dispatcher, enabled flag, last
 * result and label.
 */
package unnamed;

/** Continuation state for a call to Flows.runSuspend. */
public final class SuspendStateMachine extends ContinuationImpl {

    public DragScrollController controller;
    public MainDispatcher dispatcher;
    public boolean enabled;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering runSuspend with this object as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return Flows.runSuspend(null, false, null, this);
    }

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }
}
