package unnamed;

import android.view.KeyEvent;

/**
 * A modifier node that receives key events while it or a child has focus. The pre-event goes
 * from the root down to the focused node before the event goes from the focused node back up;
 * returning true consumes the event and stops it there.
 */
public interface KeyInputNode {
    boolean handlePreKeyEvent(KeyEvent keyEvent);

    boolean handleKeyEvent(KeyEvent keyEvent);
}
