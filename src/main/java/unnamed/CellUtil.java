package unnamed;

import android.view.KeyEvent;

/**
 * Key-event helpers under the name some key handlers call them by.
 */
public final class CellUtil {
    private CellUtil() {
    }

    /**
     * The type of a key event: 2 for a press, 1 for a release, 0 for anything else.
     */
    public static final int getActionType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
