/*
 * Helpers that append pointer-related modifiers to a chain, either wrapping a Command in a command
 * modifier or delegating to PointerInputUtils.pointerInput.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class PointerModifiers {
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static final Modifier withPointer(Modifier modifier, Command command) {
        // then appends, so the new modifier comes after everything already in modifier.
        return modifier.then(new CommandModifier(command));
    }

    public static final Modifier withPointerFlag(UiModifier modifier, boolean flag, Command command) {
        return modifier.then(new FlaggedCommandModifier(command, flag));
    }

    /**
     * Same as withPointerFlag with the flag false.
     */
    public static Modifier withPointerDefault(Modifier modifier, Command command) {
        return withPointerFlag(modifier, false, command);
    }

    // PointerInputUtils.pointerInput under the names some composables call it by.
    public static Modifier pointerInput(UiModifier modifier, Object key, PointerInputEventHandler handler) {
        return PointerInputUtils.pointerInput(modifier, key, handler);
    }

    /**
     * Same delegation and arguments as pointerInput.
     */
    public static Modifier attach(UiModifier modifier, Object key, PointerInputEventHandler handler) {
        return PointerInputUtils.pointerInput(modifier, key, handler);
    }
}
