package unnamed;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

/**
 * The keyboard a text field asks for. keyboardType: 1 text, 2 ascii, 3 number, 4 phone, 5 uri,
 * 6 email, 7 password, 8 number password, 9 decimal. The callers give only the type (mask 123:
 * every other option left out), so the other options are the plain ones.
 */
public final class KeyboardOptions {
    public final int keyboardType;

    /** mask bit 4 set: the type was left out, and is text. */
    public KeyboardOptions(int keyboardType, int mask) {
        this.keyboardType = (mask & 4) != 0 ? 1 : keyboardType;
    }

    /** The EditorInfo input type and IME options of this keyboard for a field of one or more lines. */
    public final void fill(EditorInfo info, boolean singleLine) {
        int type;
        switch (this.keyboardType) {
            case 2:
                type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                break;
            case 3:
                type = InputType.TYPE_CLASS_NUMBER;
                break;
            case 4:
                type = InputType.TYPE_CLASS_PHONE;
                break;
            case 5:
                type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
                break;
            case 6:
                type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
            case 7:
                type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            case 8:
                type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                break;
            case 9:
                type = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                break;
            default:
                type = InputType.TYPE_CLASS_TEXT;
                break;
        }
        if (!singleLine && (type & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT) {
            type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        info.inputType = type;
        // One line ends with Done; several lines keep Enter for a new line.
        info.imeOptions = singleLine ? EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN : EditorInfo.IME_FLAG_NO_FULLSCREEN;
    }
}
