package unnamed;

import android.view.MotionEvent;

import java.util.List;

/**
 * One pointer event as a pointer-input handler reads it: the change of every pointer in the
 * event, positions in the receiving node's space, and the motion event it came from (null for an
 * event made by the code itself). changes is pointers under the name some handlers use.
 */
public final class PointerFrame {
    public final List<Pointer> pointers;
    public final List<Pointer> changes;
    public final MotionEvent motionEvent;
    /** 1 a pointer went down, 2 a pointer went up, 3 the pointers moved (or nothing changed). */
    public final int type;

    public PointerFrame(List<Pointer> pointers, MotionEvent motionEvent) {
        this.pointers = pointers;
        this.changes = pointers;
        this.motionEvent = motionEvent;
        int type = 3;
        for (int i = 0; i < pointers.size(); i++) {
            Pointer pointer = pointers.get(i);
            if (pointer.pressed != pointer.previousPressed) {
                type = pointer.pressed ? 1 : 2;
                break;
            }
        }
        this.type = type;
    }
}
