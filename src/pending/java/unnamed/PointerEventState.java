/*
 * Snapshots one pointer event: the pointers list, plus an optional EventHolder whose nested holder
 * carries the platform MotionEvent. The constructor copies classification, button state and meta
 * state from that MotionEvent, each defaulting to 0 when there is none. It then derives actionCode
 * from the masked action and, on API 34 and above, the gesture classification. Without a
 * MotionEvent, it infers the code from the pointers instead.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

// A pointer event: its pointers, the motion event's state and the derived action code
public final class PointerEventState {
    /**
     * actionCode is the only non-final field, so it can still be changed after construction.
     */
    public int actionCode;
    public final List pointers;

    public final EventHolder eventHolder;

    public final int classification;
    public final int buttonState;
    public final int metaState;


    public PointerEventState(List pointers, EventHolder eventHolder) {
        this.pointers = pointers;
        this.eventHolder = eventHolder;
        int classification = 0;
        // getClassification exists only from API 29, so older devices keep classification 0.
        if (Build.VERSION.SDK_INT >= 29) {
            MotionEvent motionEvent = currentEvent();
            if (motionEvent != null) {
                classification = motionEvent.getClassification();
            }
        }
        this.classification = classification;
        MotionEvent motionEvent2 = currentEvent();
        this.buttonState = motionEvent2 != null ? motionEvent2.getButtonState() : 0;
        MotionEvent motionEvent3 = currentEvent();
        this.metaState = motionEvent3 != null ? motionEvent3.getMetaState() : 0;
        int actionCode = 0;
        MotionEvent motionEvent4 = currentEvent();
        if (motionEvent4 != null) {
            // classification 3 is a two-finger swipe, 5 a pinch
            boolean twoFingerSwipe = Build.VERSION.SDK_INT >= 34 && motionEvent4.getClassification() == 3;
            boolean pinch = Build.VERSION.SDK_INT >= 34 && motionEvent4.getClassification() == 5;
            int actionMasked = motionEvent4.getActionMasked();
            // Down (0) and pointer-down (5) share one mapping, up (1) and pointer-up (6) another,
            // and move (2) and hover-move (7) a third. Each picks a swipe, pinch or plain code;
            // for example, a pinch move gives 8.
            switch (actionMasked) {
                case 0:
                    if (twoFingerSwipe) {
                        actionCode = 10;
                    } else if (pinch) {
                        actionCode = 7;
                    } else {
                        actionCode = 1;
                    }
                    break;
                case 1:
                    if (twoFingerSwipe) {
                        actionCode = 12;
                    } else if (pinch) {
                        actionCode = 9;
                    } else {
                        actionCode = 2;
                    }
                    break;
                case 2:
                case 7:
                    if (twoFingerSwipe) {
                        actionCode = 11;
                    } else if (pinch) {
                        actionCode = 8;
                    } else {
                        actionCode = 3;
                    }
                    break;
                case 5:
                    if (twoFingerSwipe) {
                        actionCode = 10;
                    } else if (pinch) {
                        actionCode = 7;
                    } else {
                        actionCode = 1;
                    }
                    break;
                case 6:
                    if (twoFingerSwipe) {
                        actionCode = 12;
                    } else if (pinch) {
                        actionCode = 9;
                    } else {
                        actionCode = 2;
                    }
                    break;
                // Scroll (8) maps to 6, hover-enter (9) to 4 and hover-exit (10) to 5. Other
                // actions, such as cancel (3), leave actionCode at 0.
                case 8:
                    actionCode = 6;
                    break;
                case 9:
                    actionCode = 4;
                    break;
                case 10:
                    actionCode = 5;
                    break;
                default:
                    break;
            }
        } else {
            int size = pointers.size();
            // The fallback starts at 3 and stops at the first pointer passing SharedUtils.isLocked
            // (2) or isActive (1). isLocked is tested first for each pointer, so a pointer passing
            // both gives 2, and an empty list keeps 3.
            actionCode = 3;
            for (int index = 0; index < size; index++) {
                Pointer pointer = (Pointer) pointers.get(index);
                if (SharedUtils.isLocked(pointer)) {
                    actionCode = 2;
                    break;
                }
                if (SharedUtils.isActive(pointer)) {
                    actionCode = 1;
                    break;
                }
            }
        }
        this.actionCode = actionCode;
    }

    /**
     * Returns null when there is no holder; otherwise it casts the inner holder's event to a
     * MotionEvent. The constructor calls this afresh for each field it reads.
     */
    public final MotionEvent currentEvent() {
        EventHolder currentState = this.eventHolder;
        if (currentState != null) {
            return (MotionEvent) ((EventHolder) currentState.event).event;
        }
        return null;
    }
}
