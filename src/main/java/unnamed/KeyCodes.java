package unnamed;

import android.view.KeyEvent;

/**
 * The keys the text-field key mappings and the slider's key handler test, packed like KeyCode.
 * The SHIFT_ rows name the same keys as their plain rows: a mapping tells shift apart by the meta
 * state it reads first, not by the key.
 */
public final class KeyCodes extends KeyCode {

    public static final long LEFT = of(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long RIGHT = of(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long UP = of(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DOWN = of(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long CENTER = of(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long KEY_LEFT = LEFT;
    public static final long KEY_RIGHT = RIGHT;
    public static final long KEY_UP = UP;
    public static final long KEY_DOWN = DOWN;
    public static final long SHIFT_LEFT = LEFT;
    public static final long SHIFT_RIGHT = RIGHT;
    public static final long SHIFT_UP = UP;
    public static final long SHIFT_DOWN = DOWN;

    public static final long HOME = of(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long END = of(KeyEvent.KEYCODE_MOVE_END);
    public static final long LINE_START = HOME;
    public static final long LINE_END = END;
    public static final long SHIFT_HOME = HOME;
    public static final long SHIFT_END = END;
    public static final long PAGE_UP = of(KeyEvent.KEYCODE_PAGE_UP);
    public static final long PAGE_DOWN = of(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long SHIFT_PAGE_UP = PAGE_UP;
    public static final long SHIFT_PAGE_DOWN = PAGE_DOWN;

    public static final long ENTER = of(KeyEvent.KEYCODE_ENTER);
    public static final long ENTER_ALT = of(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long TAB = of(KeyEvent.KEYCODE_TAB);
    // Android names the backspace key KEYCODE_DEL.
    public static final long BACKSPACE = of(KeyEvent.KEYCODE_DEL);
    public static final long DELETE = of(KeyEvent.KEYCODE_FORWARD_DEL);
    // Ctrl+H deletes back and Ctrl+\ drops the selection, as terminals do.
    public static final long BACKSPACE_ALT = of(KeyEvent.KEYCODE_H);
    public static final long DESELECT = of(KeyEvent.KEYCODE_BACKSLASH);

    // Letters of the Ctrl chords.
    public static final long COPY_CHORD = of(KeyEvent.KEYCODE_C);
    public static final long PASTE = of(KeyEvent.KEYCODE_V);
    public static final long CUT = of(KeyEvent.KEYCODE_X);
    public static final long SELECT_ALL = of(KeyEvent.KEYCODE_A);
    public static final long REDO = of(KeyEvent.KEYCODE_Y);
    public static final long UNDO = of(KeyEvent.KEYCODE_Z);
    // Insert, and the keypad's 0 that is Insert without num lock: Ctrl copies, Shift pastes.
    public static final long COPY_ALT = of(KeyEvent.KEYCODE_INSERT);
    public static final long COPY_ALT2 = of(KeyEvent.KEYCODE_NUMPAD_0);

    // The dedicated clipboard keys some keyboards have.
    public static final long ALT_CHORD = of(KeyEvent.KEYCODE_PASTE);
    public static final long CUT_ALT = of(KeyEvent.KEYCODE_CUT);
    public static final long COPY_KEY = of(KeyEvent.KEYCODE_COPY);

    private KeyCodes() {
        super(0L);
    }

    /**
     * Whether a packed key is the given key.
     */
    public static final boolean matches(long key, long other) {
        return key == other;
    }
}
