package unnamed;

import android.view.KeyEvent;

/**
 * The Android key event a key handler is given, under the field names handlers read it by.
 * KeyEventWrapper, the object key nodes pass, extends it.
 */
public class KeyInput {
    public final KeyEvent event;
    public final KeyEvent nativeEvent;

    public KeyInput(KeyEvent event) {
        this.event = event;
        this.nativeEvent = event;
    }
}
