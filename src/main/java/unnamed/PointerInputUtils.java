/*
 * Provides a shared default pointer frame built on an empty item list, and appends a pointer-input
 * element keyed by key to a modifier chain.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputUtils {
    public static final PointerFrame defaultPointerInput = new PointerFrame(EmptyLists.items, null);

    public static final Modifier pointerInput(UiModifier modifier, Object key, PointerInputEventHandler pointerInputEventHandler) {
        return modifier.then(new PointerInputElement(key, null, pointerInputEventHandler, 2));
    }
}
