/*
 * Turns presses into clicks through two parallel tracking paths: onUpdate follows BufferWriter
 * events in primaryTouch and the touch fields, and onInput follows PointerFrame changes in
 * primaryPointer and the gesture and secondary fields. Each path records a first down and then
 * watches Main-stage events for release, consumption or drift. It either commits a tap through
 * commitPrimary or commitSecondary, or abandons it through reset with the matching flag. Key
 * releases cancel tickets kept in activeTouches, and clearAll cancels every stored ticket.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class GestureController extends InputHandlerBase {
    public Pointer primaryPointer;
    public TaskHandle primaryJob;
    public TaskHandle secondaryJob;
    /**
     * gestureCancelled and gestureHeld suppress onClick in commitSecondary; secondaryDeferred also
     * skips the release call there.
     */
    public boolean gestureCancelled;
    public boolean gestureHeld;
    public boolean secondaryDeferred;
    public Pointer primaryTouch;
    public TaskHandle touchJob;
    public TaskHandle pendingCancel;
    /**
     * cancelRequested and touchHeld suppress onClick in commitPrimary; touchDeferred also skips
     * releasePress there.
     */
    public boolean cancelRequested;
    public boolean touchHeld;
    public boolean touchDeferred;
    /**
     * activeTouches maps key codes to ActiveTicket values, as used by onKeyUp and clearAll;
     * activeKeys holds HoldDetector values looked up by key code.
     */
    public final LongObjectMap activeTouches;
    public final LongObjectMap activeKeys;
    /**
     * Uptime of the last committed tap on each path, or -1 before any tap and again after a reset;
     * new presses are measured against it for the 40 ms rule.
     */
    public long secondaryTime;
    public long primaryTime;

    public GestureController(ContentSlot3 scope, SharedFlowHolder onEvent) {
        super(onEvent, null, false, true, null, null, scope);
        int defaultFlags = InputDefaults.flags;
        activeTouches = new LongObjectMap(6);
        activeKeys = new LongObjectMap(6);
        secondaryTime = -1L;
        primaryTime = -1L;
    }

    /**
     * Abandons only the touch path; the pointer path keeps its state.
     */
    @Override
    public final void onEnd() {
        reset(true);
    }

    /**
     * Runs the touch path. In the Main stage it starts tracking on a first down, finishes a held
     * press once every event is released, or checks an unheld press for release, consumption or
     * movement past touch slop. In the Final stage it drops the press if another event was
     * consumed.
     */
    @Override
    public final void onUpdate(BufferWriter buf, MainDispatcher stage) {
        ArrayList events = (ArrayList) buf.events;
        initInteractions();
        // The release handler is created once, on the first enabled update, and kept in
        // pointerNode so later updates skip this step.
        if (enabled && pointerNode == null) {
            ReleaseHandler handler = new ReleaseHandler(this);
            delegate(handler);
            pointerNode = handler;
        }
        int index = 0;
        if (stage == MainDispatcher.Main) {
            // Tracking starts when any event passes isOnlyStart; the event at index 0 is then
            // consumed and stored as primaryTouch.
            if (primaryTouch == null) {
                int size = events.size();
                for (int i = 0; i < size; i++) {
                    if (ComposeUtils3.isOnlyStart((Pointer) events.get(i))) {
                        Pointer touch = (Pointer) events.get(0);
                        touch.consumed = true;
                        primaryTouch = touch;
                        // When disabled, the touch is still stored and consumed, but
                        // handleTouchDown is not called.
                        if (enabled) {
                            CancellableTask pending = pendingCancel;
                            // With primaryTime 1000, a press at 1030 is 30 ms later and is
                            // deferred. A press at 1050 instead sets cancelRequested and cancels
                            // pendingCancel, so the new press will not click on commit.
                            if (pending != null && pending.isActive()) {
                                CompositionLocals.currentValueOf(this, LocalKeys.LocalDensity);
                                // a new press within 40 ms of the previous tap is deferred
                                if (touch.uptime - primaryTime < 40L) {
                                    touchDeferred = true;
                                    return;
                                }
                                cancelRequested = true;
                                CancellableTask pending1 = pendingCancel;
                                if (pending1 != null) {
                                    pending1.cancel(null);
                                }
                                pendingCancel = null;
                            }
                            touchHeld = false;
                            handleTouchDown(touch);
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            // A held press ends only when every event went from pressed to not pressed; until
            // then, each update consumes all events.
            if (touchHeld) {
                int size = events.size();
                int i = 0;
                while (i < size) {
                    Pointer touch = (Pointer) events.get(i);
                    if (touch.previousPressed && !touch.pressed) {
                        i++;
                        continue;
                    }
                    int size1 = events.size();
                    for (; index < size1; index++) {
                        ((Pointer) events.get(index)).consumed = true;
                    }
                    return;
                }
                // The first event's uptime becomes the tap time that later presses are measured
                // against.
                Pointer first = (Pointer) events.get(0);
                first.consumed = true;
                long uptime = first.uptime;
                Pointer primary = primaryTouch;
                commitPrimary(uptime, primary);
                return;
            }
            // An unheld press commits only when every event is an unconsumed release.
            int size = events.size();
            int i = 0;
            while (i < size) {
                Pointer touch = (Pointer) events.get(i);
                if (!touch.consumed && touch.previousPressed && !touch.pressed) {
                    i++;
                    continue;
                }
                // Any consumed event, or any event farther from primaryTouch's position than the
                // density's touch slop, abandons the touch path; otherwise the press stays
                // tracked.
                float threshold = ((DensityScale) CompositionLocals.currentValueOf(this, LocalKeys.LocalDensity)).touchSlop();
                int size1 = events.size();
                for (int j = 0; j < size1; j++) {
                    Pointer other = (Pointer) events.get(j);
                    long position = other.position;
                    Pointer primary = primaryTouch;
                    boolean moved = Math.abs(Duration2.magnitude(Duration2.minus(position, primary.position))) > threshold;
                    if (other.consumed || moved) {
                        reset(true);
                        return;
                    }
                }
                return;
            }
            Pointer first = (Pointer) events.get(0);
            first.consumed = true;
            long uptime = first.uptime;
            Pointer primary = primaryTouch;
            commitPrimary(uptime, primary);
            return;
        }
        // In the Final stage, a consumed event other than primaryTouch abandons an unheld press;
        // held presses are left alone.
        if (stage == MainDispatcher.Final && primaryTouch != null && !touchHeld) {
            int size = events.size();
            for (; index < size; index++) {
                Pointer touch = (Pointer) events.get(index);
                if (touch.consumed && touch != primaryTouch) {
                    reset(true);
                    return;
                }
            }
        }
    }

    @Override
    public final void onCancelInput() {
        clearAll();
    }

    /**
     * Mirrors onUpdate for the pointer path using PointerChecks. A held gesture commits once all
     * changes report up, ignoring consumption. An unheld one commits when all changes are up, and
     * it resets if a change is consumed or leaves the bounds widened by extendedTouchPadding.
     */
    @Override
    public final void onInput(PointerFrame input, MainDispatcher stage, long bounds) {
        // The base class sees every frame first, in every stage.
        super.onInput(input, stage, bounds);
        int index = 0;
        if (stage == MainDispatcher.Main) {
            if (primaryPointer != null) {
                int type = input.type;
                List changes = input.changes;
                if (gestureHeld) {
                    int size = changes.size();
                    for (int i = 0; i < size; i++) {
                        if (!PointerChecks.changedToUpIgnoreConsumed((Pointer) changes.get(i))) {
                            int size1 = changes.size();
                            for (; index < size1; index++) {
                                ((Pointer) changes.get(index)).consume();
                            }
                            return;
                        }
                    }
                    Pointer first = (Pointer) changes.get(0);
                    first.consume();
                    long uptime = first.uptime;
                    Pointer primary = primaryPointer;
                    commitSecondary(uptime, primary);
                    return;
                }
                int size = changes.size();
                for (int i = 0; i < size; i++) {
                    if (!PointerChecks.changedToUp((Pointer) changes.get(i))) {
                        long padding = extendedTouchPadding(bounds);
                        int size1 = changes.size();
                        for (int j = 0; j < size1; j++) {
                            Pointer pointer = (Pointer) changes.get(j);
                            if (pointer.isConsumed() || PointerChecks.isOutOfBounds(pointer, bounds, padding)) {
                                reset(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                Pointer first = (Pointer) changes.get(0);
                first.consume();
                long uptime = first.uptime;
                Pointer primary = primaryPointer;
                commitSecondary(uptime, primary);
                return;
            }
            // Reached only when primaryPointer is null; the first change is consumed and stored
            // even when disabled.
            if (Flows.isFirstDown(input, true)) {
                Pointer pointer = (Pointer) input.changes.get(0);
                pointer.consume();
                primaryPointer = pointer;
                if (enabled) {
                    CancellableTask task = secondaryJob;
                    // Applies the same 40 ms deferral as the touch path, measured against
                    // secondaryTime. Outside that window, gestureCancelled is set so this press
                    // will not click, and secondaryJob is cancelled.
                    if (task != null && task.isActive()) {
                        CompositionLocals.currentValueOf(this, LocalKeys.LocalDensity);
                        // a new press within 40 ms of the previous tap is deferred
                        if (pointer.uptime - secondaryTime < 40L) {
                            secondaryDeferred = true;
                            return;
                        }
                        gestureCancelled = true;
                        CancellableTask task1 = secondaryJob;
                        if (task1 != null) {
                            task1.cancel(null);
                        }
                        secondaryJob = null;
                    }
                    gestureHeld = false;
                    handlePointerDown(pointer);
                    return;
                }
            }
        } else if (stage == MainDispatcher.Final && primaryPointer != null && !gestureHeld) {
            // In the Final stage, any consumed change other than primaryPointer abandons the
            // unheld gesture.
            List changes = input.changes;
            int size = changes.size();
            for (int i = 0; i < size; i++) {
                Pointer pointer = (Pointer) changes.get(i);
                if (pointer.isConsumed() && pointer != primaryPointer) {
                    reset(false);
                    return;
                }
            }
        }
    }

    @Override
    public final void onIdle(IdleState stage) {
    }

    @Override
    public final void onReset() {
        clearAll();
    }

    @Override
    public final boolean onKeyDown(KeyEvent event) {
        long keyCode = MiscUtils.toKeyCode(event);
        HoldDetector detector = (HoldDetector) activeKeys.get(keyCode);
        return false;
    }

    /**
     * A ticket still active on release is cancelled and the key may click. An inactive ticket sets
     * longPressFired and suppresses the click. The entry is removed either way, and with no entry
     * an enabled click key clicks directly.
     */
    @Override
    public final void onKeyUp(KeyEvent event) {
        long keyCode = MiscUtils.toKeyCode(event);
        LongObjectMap touches = activeTouches;
        Object existing = touches.get(keyCode);
        boolean longPressFired = false;
        if (existing != null) {
            ActiveTicket ticket = (ActiveTicket) touches.get(keyCode);
            if (ticket != null) {
                if (ticket.isActive()) {
                    ticket.cancel(null);
                } else {
                    longPressFired = true;
                }
            }
            touches.remove(keyCode);
        }
        if (enabled && isClickKey(event) && !longPressFired) {
            onClick();
        }
    }

    private static boolean isClickKey(KeyEvent event) {
        int code = event.getKeyCode();
        return code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER
                || code == KeyEvent.KEYCODE_NUMPAD_ENTER || code == KeyEvent.KEYCODE_SPACE;
    }

    /**
     * true clears the touch path and false the pointer path. Each branch cancels that path's jobs
     * before nulling them, clears its flags and sets its tap time back to -1. onGestureReset is
     * then told which path was cleared.
     */
    public final void reset(boolean touch) {
        if (touch) {
            primaryTouch = null;
            CancellableTask job = touchJob;
            if (job != null) {
                job.cancel(null);
            }
            touchJob = null;
            CancellableTask pending = pendingCancel;
            if (pending != null) {
                pending.cancel(null);
            }
            pendingCancel = null;
            cancelRequested = false;
            touchHeld = false;
            primaryTime = -1L;
            touchDeferred = false;
        } else {
            primaryPointer = null;
            CancellableTask job = primaryJob;
            if (job != null) {
                job.cancel(null);
            }
            primaryJob = null;
            CancellableTask job1 = secondaryJob;
            if (job1 != null) {
                job1.cancel(null);
            }
            secondaryJob = null;
            gestureCancelled = false;
            gestureHeld = false;
            secondaryTime = -1L;
            secondaryDeferred = false;
        }
        onGestureReset(touch);
    }

    /**
     * Unless disabled or deferred, releases the press at the touch's position and records tapTime;
     * onClick fires only if neither touchHeld nor cancelRequested is set. Tracking state is
     * cleared and touchJob is cancelled in every case, but pendingCancel is left running.
     */
    public final void commitPrimary(long tapTime, Pointer touch) {
        if (enabled && !touchDeferred) {
            releasePress(touch.position, true);
            primaryTime = tapTime;
            if (!touchHeld && !cancelRequested) {
                onClick();
            }
        }
        primaryTouch = null;
        touchDeferred = false;
        cancelRequested = false;
        CancellableTask job = touchJob;
        if (job != null) {
            job.cancel(null);
        }
        touchJob = null;
        touchHeld = false;
    }

    /**
     * Pointer-path counterpart of commitPrimary: it releases with false and stores secondaryTime.
     * primaryJob is cancelled but secondaryJob is not, so the next press can still see it active.
     */
    public final void commitSecondary(long tapTime, Pointer pointer) {
        if (enabled && !secondaryDeferred) {
            releasePress(pointer.position, false);
            secondaryTime = tapTime;
            if (!gestureHeld && !gestureCancelled) {
                onClick();
            }
        }
        primaryPointer = null;
        secondaryDeferred = false;
        gestureCancelled = false;
        CancellableTask job = primaryJob;
        if (job != null) {
            job.cancel(null);
        }
        primaryJob = null;
        gestureHeld = false;
    }

    /**
     * Walks the raw table of activeTouches eight slots per control word and cancels each stored
     * ticket, then empties both maps.
     */
    public final void clearAll() {
        LongObjectMap touches = activeTouches;
        Object[] values = touches.values;
        long[] control = touches.control;
        // lastGroup is the control array's length minus 2; an array shorter than two words has no
        // group to scan.
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = control[group];
                // skip groups whose control bytes are all empty or deleted
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Groups before lastGroup scan 8 slots, and lastGroup scans 7, after which the
                    // loop stops. For example, with group 0 and lastGroup 3, ~(-3) = 2 and 2 >>>
                    // 31 = 0, giving 8; at group == lastGroup, ~0 >>> 31 = 1, giving 7.
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // A byte below 128, with its high bit clear, is read as a filled slot
                        // whose value sits at index group*8 + slot.
                        if ((word & 0xffL) < 128L) {
                            ((ActiveTicket) values[(group << 3) + slot]).cancel(null);
                        }
                        word >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        touches.clear();
        // activeKeys is walked the same way and then cleared.
        LongObjectMap keys = activeKeys;
        Object[] keyValues = keys.values;
        long[] keyControl = keys.control;
        int lastKeyGroup = keyControl.length - 2;
        if (lastKeyGroup >= 0) {
            int group = 0;
            while (true) {
                long word = keyControl[group];
                // skip groups whose control bytes are all empty or deleted
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slots = 8 - (~(group - lastKeyGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((word & 0xffL) < 128L) {
                            ((HoldDetector) keyValues[(group << 3) + slot]).getClass();
                            throw null;
                        }
                        word >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastKeyGroup) {
                    break;
                }
                group++;
            }
        }
        keys.clear();
    }

    /**
     * Posts any pending action to the event holder wrapped in ActionWrapper, then drops it; only
     * the pointer path is reset here.
     */
    @Override
    public final void onDetach() {
        SharedFlowHolder holder = this.eventHolder;
        if (holder != null) {
            UiAction action = pendingAction;
            if (action != null) {
                holder.post(new ActionWrapper(action));
            }
        }
        pendingAction = null;
        reset(false);
    }
}
