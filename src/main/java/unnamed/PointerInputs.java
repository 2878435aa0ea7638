package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * PointerInputUtils.pointerInput under the name some composables call it by.
 */
public abstract class PointerInputs {
    public static Modifier attach(UiModifier modifier, Object key, PointerInputEventHandler handler) {
        return PointerInputUtils.pointerInput(modifier, key, handler);
    }
}
