/*
 * Drag-handling pointer node that runs drags inside its EventSource scope. It launches coroutines
 * for drag start and stop only while attached, and only when the matching filter is not the
 * default callback. scope has to be set before drag runs with a source present.
 */
package unnamed;

public final class ScopedSubscriber extends PointerNodeBase {
    public EventSource scope;
    public boolean isActive;
    public ThreeArgFunction startFilter;
    public ThreeArgFunction stopFilter;
    public boolean wasVisible;

    public ScopedSubscriber(NodeVisitor visitor, boolean z, LayoutAxis layoutAxis, SourceNode sourceNode) {
        super(visitor, z, layoutAxis, sourceNode);
    }

    @Override
    public final Object drag(TaskLambda task, SuspendContinuation continuation) {
        SourceNode sourceNode = this.source;
        Unit unit = Unit.INSTANCE;
        // Without a source nothing runs and Unit is returned.
        if (sourceNode != null) {
            EventSource eventSource = this.scope;
            TaskLambda wrapped = new TaskLambda(task, this, sourceNode, null, (byte) 6);
            eventSource.getClass();
            Object result = AppUtils.runScoped(new SuspendBlock(eventSource, wrapped, null, (byte) 24), continuation);
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The scoped result collapses to Unit unless it is COROUTINE_SUSPENDED, which is
            // passed back so the caller suspends.
            if (result != suspended) {
                result = unit;
            }
            if (result == suspended) {
                return result;
            }
        }
        return unit;
    }

    @Override
    public final void onDragStarted(long j) {
        // Launches StartTask with j only for an attached node whose startFilter differs from
        // DefaultCallbacks.ON_START.
        if (isAttached && !CollectionUtils.areEqual(this.startFilter, DefaultCallbacks.ON_START)) {
            CoroutineBuilders.launch(getCoroutineScope(), null, new StartTask(this, j, null), 1);
        }
    }

    @Override
    public final void onDragStopped(StopEvent stopEvent) {
        if (isAttached && !CollectionUtils.areEqual(this.stopFilter, DefaultCallbacks.ON_STOP)) {
            SourceNode sourceNode = this.source;
            // Stopping also needs a source, which the launched task receives.
            if (sourceNode != null) {
                CoroutineBuilders.launch(getCoroutineScope(), null, new TaskLambda(this, stopEvent, sourceNode, null, (byte) 7), 1);
            }
        }
    }

    @Override
    public final boolean isActive() {
        return this.isActive;
    }
}
