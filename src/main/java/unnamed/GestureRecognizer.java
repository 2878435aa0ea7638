package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Recognizes a press from touch input or pointer input. The state moves
 * between "idle", "waiting" and "recognized".
 */
public class GestureRecognizer extends InputHandlerBase {

    /** Pointer press that is waiting to be recognized. */
    public Pointer pendingPoint;

    /** Touch press that is waiting to be recognized. */
    public Pointer pendingTrack;

    public GestureRecognizer(
            final SharedFlowHolder executor,
            final IndicationSource indicationSource,
            final boolean enabled,
            final boolean tracking,
            final String label,
            final Role role,
            final ContentSlot3 onClick
    ) {
        super(executor, indicationSource, enabled, tracking, label, role, onClick);
    }

    @Override
    public final void onUpdate(BufferWriter workingFrame, MainDispatcher processingPass) {
        // Assumes the frame data is an ArrayList of Pointer; any other type makes the cast
        // throw.
        List<Pointer> currentFrameList = (ArrayList<Pointer>) workingFrame.data;
        ensureInitialized();
        // Attach the input node once, while interaction is on
        if (interactive && inputNode == null) {
            PointerInputDelegate suppressInfraFrames = new PointerInputDelegate(this);
            attach(suppressInfraFrames);
            inputNode = suppressInfraFrames;
        }
        // The Main pass starts, cancels or completes the press and returns. Only the Final pass
        // below checks for interruption.
        if (processingPass == MainDispatcher.Main) {
            if (this.pendingTrack == null) {
                // Start waiting once a touch went down
                for (int i = 0; i < currentFrameList.size(); i++) {
                    // The first match returns, so at most one press starts per update.
                    if (ComposeUtils3.isOnlyStart(currentFrameList.get(i))) {
                        Pointer frameRecord4 = currentFrameList.get(i);
                        frameRecord4.consumed = true;
                        this.pendingTrack = frameRecord4;
                        if (interactive) {
                            state = "waiting";
                            onTouchWaiting(frameRecord4);
                        }
                        return;
                    }
                }
            } else {
                for (int i = 0; i < currentFrameList.size(); i++) {
                    Pointer frameRecord5 = currentFrameList.get(i);
                    // A sample counts as released only if it is unconsumed, was pressed before and
                    // is not pressed now. Any other sample means the press is still going.
                    if (frameRecord5.consumed || !frameRecord5.previousPressed || frameRecord5.pressed) {
                        // Not every touch was released: cancel if one is consumed or moved past the slop
                        float tapSlop = ((ViewSettings) ChunkEncoder.readLocal(this, UiLocals.viewSettings)).getTouchSlop();
                        for (int j = 0; j < currentFrameList.size(); j++) {
                            Pointer current = currentFrameList.get(j);
                            long timeSince = current.position;
                            Pointer tmp = pendingTrack;
                            // A move exactly equal to the slop does not cancel; only a strictly
                            // larger distance does.
                            boolean isDifferentPointer = Math.abs(Duration2.magnitude(Duration2.subtract(timeSince, tmp.position))) > tapSlop;
                            if (current.consumed || isDifferentPointer) {
                                reset(true);
                                return;
                            }
                        }
                        // Nothing cancelled, so keep waiting for the release.
                        return;
                    }
                }
                // Every touch was released: consume and recognize
                currentFrameList.get(0).consumed = true;
                if (interactive) {
                    state = "recognized";
                    Pointer tmp = pendingTrack;
                    onRecognized(tmp.position, true);
                    afterRecognized();
                }
                // Cleared even when not interactive, so the next down can start a new press.
                this.pendingTrack = null;
            }
            return;
        }
        if (processingPass == MainDispatcher.Final) {
            // Check for interruption: a competing touch was consumed
            if (pendingTrack != null) {
                for (int i = 0; i < currentFrameList.size(); i++) {
                    Pointer frameRecord = currentFrameList.get(i);
                    // Compared by reference, so only a different consumed sample counts as an
                    // interruption.
                    if (frameRecord.consumed && frameRecord != pendingTrack) {
                        reset(true);
                        break;
                    }
                }
            }
            // Reset recognized → idle
            if (ComposeUtils3.objectsEqual(state, (Object) "recognized")) {
                // So "recognized" lasts only from the Main pass to the Final pass of the same
                // input.
                state = "idle";
            }
        }
    }

    @Override
    public final void onProcessInput(PointerFrame frame, MainDispatcher dominantChannel, long frameTime) {
        // Base handling runs first, for every pass.
        super.onProcessInput(frame, dominantChannel, frameTime);
        if (dominantChannel == MainDispatcher.Main) {
            if (pendingPoint != null) {
                List<Pointer> frameRecords2 = frame.pointers;
                for (int i = 0; i < frameRecords2.size(); i++) {
                    if (!PointerChecks.changedToUp(frameRecords2.get(i))) {
                        // Cancel if a pointer is consumed or has left the bounds
                        long bounds = extendedBounds(frameTime);
                        for (int j = 0; j < frameRecords2.size(); j++) {
                            Pointer mouseEvent2 = frameRecords2.get(j);
                            if (mouseEvent2.isConsumed() || PointerChecks.isOutOfBounds(mouseEvent2, frameTime, bounds)) {
                                // A pointer cancel resets only the pointer press; a pending touch
                                // press is kept.
                                reset(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                // Every pointer passed the check: consume and recognize
                frameRecords2.get(0).consume();
                if (interactive) {
                    state = "recognized";
                    Pointer mousePos = pendingPoint;
                    onRecognized(mousePos.position, false);
                    afterRecognized();
                }
                pendingPoint = null;
                // A frame that completes a press cannot also start a new one.
                return;
            }
            // No pending press: try starting a new one
            if (Flows.isPress(frame, true)) {
                Pointer frameRecord3 = frame.pointers.get(0);
                // This pointer becomes pendingPoint, so the Final pass check by reference does not
                // treat its own consumption as interruption.
                frameRecord3.consume();
                this.pendingPoint = frameRecord3;
                if (interactive) {
                    state = "waiting";
                    onPointerWaiting(frameRecord3);
                }
            }
        } else if (dominantChannel == MainDispatcher.Final) {
            // Check for interruption: a competing pointer was consumed
            if (pendingPoint != null) {
                List<Pointer> frameRecords4 = frame.pointers;
                for (int i = 0; i < frameRecords4.size(); i++) {
                    Pointer mouseEvent4 = frameRecords4.get(i);
                    if (mouseEvent4.isConsumed() && mouseEvent4 != pendingPoint) {
                        reset(false);
                        break;
                    }
                }
            }
            // Reset recognized → idle
            if (ComposeUtils3.objectsEqual(state, (Object) "recognized")) {
                state = "idle";
            }
        }
    }

    /**
     * Clears the pending touch or pointer press and returns to idle.
     */
    public final void reset(boolean isTouch) {
        if (isTouch) {
            this.pendingTrack = null;
        } else {
            this.pendingPoint = null;
        }
        // onReset runs before state becomes idle, so it still sees the previous state.
        onReset(isTouch);
        state = "idle";
    }

    @Override
    public final void onCancel() {
        // Cancel drops only the touch press.
        reset(true);
    }

    @Override
    public final void release() {
        SharedFlowHolder actionExecutor = this.executor;
        if (actionExecutor != null) {
            NoOpAction disposal = pendingAction;
            if (disposal != null) {
                // Posted only when both an executor and a pending action exist. pendingAction is
                // cleared either way.
                actionExecutor.post(new CancelAction(disposal));
            }
        }
        pendingAction = null;
        // Only the pointer press is cleared; pendingTrack is left as is.
        reset(false);
    }
}
