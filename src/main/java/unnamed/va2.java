/*
 * Forwards to PointerInputUtils.pointerInput with the modifier, key and handler unchanged, and
 * returns its modifier as is.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * PointerInputUtils.pointerInput under its short name.
 */
public abstract class va2 {
    public static Modifier a(UiModifier modifier, Object key, PointerInputEventHandler handler) {
        return PointerInputUtils.pointerInput(modifier, key, handler);
    }
}
