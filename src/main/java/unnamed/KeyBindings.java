/*
 * Maps keyboard key names and gamepad button names to KeyAction values. bindings keeps the pairs
 * in a fixed order, and bindingsByKey is built from that list by SimUtilsKt.toMap so callers can
 * look an action up by name.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Keyboard and gamepad bindings from key names (e.g. "space", "q", "1") to actions.
 */
public abstract class KeyBindings {

    /**
     * Must stay declared above bindingsByKey: static fields initialize in textual order, so moving
     * it below would hand null to toMap. Each of the 42 names (29 keys, 13 pad buttons) appears
     * once, but several share an action: plus and equals give ZoomIn; x, delete and backspace give
     * Remove; esc and pad_b give Close; space and pad_start give Pause; m and pad_select give Map.
     * Both fields are raw types, so callers cast what they read.
     */
    public static final List bindings = Launcher.toList(new Pair2[] {
            new Pair2("space", KeyAction.Pause),
            new Pair2("1", KeyAction.Speed1),
            new Pair2("2", KeyAction.Speed2),
            new Pair2("3", KeyAction.Speed3),
            new Pair2("4", KeyAction.Speed4),
            new Pair2("esc", KeyAction.Close),
            new Pair2("plus", KeyAction.ZoomIn),
            new Pair2("equals", KeyAction.ZoomIn),
            new Pair2("minus", KeyAction.ZoomOut),
            new Pair2("q", KeyAction.TurnLeft),
            new Pair2("e", KeyAction.TurnRight),
            new Pair2("up", KeyAction.PanUp),
            new Pair2("down", KeyAction.PanDown),
            new Pair2("left", KeyAction.PanLeft),
            new Pair2("right", KeyAction.PanRight),
            new Pair2("m", KeyAction.Map),
            new Pair2("f", KeyAction.Fullscreen),
            new Pair2("v", KeyAction.Overlays),
            new Pair2("i", KeyAction.Inspect),
            new Pair2("r", KeyAction.Rail),
            new Pair2("o", KeyAction.Road),
            new Pair2("w", KeyAction.Water),
            new Pair2("a", KeyAction.Air),
            new Pair2("l", KeyAction.Land),
            new Pair2("t", KeyAction.Towns),
            new Pair2("n", KeyAction.Industry),
            new Pair2("x", KeyAction.Remove),
            new Pair2("delete", KeyAction.Remove),
            new Pair2("backspace", KeyAction.Remove),

            // Gamepad buttons
            new Pair2("pad_a", KeyAction.Tap),
            new Pair2("pad_b", KeyAction.Close),
            new Pair2("pad_y", KeyAction.Menu),
            new Pair2("pad_start", KeyAction.Pause),
            new Pair2("pad_select", KeyAction.Map),
            new Pair2("pad_l1", KeyAction.ZoomOut),
            new Pair2("pad_r1", KeyAction.ZoomIn),
            new Pair2("pad_l2", KeyAction.TurnLeft),
            new Pair2("pad_r2", KeyAction.TurnRight),
            new Pair2("pad_up", KeyAction.CursorUp),
            new Pair2("pad_down", KeyAction.CursorDown),
            new Pair2("pad_left", KeyAction.CursorLeft),
            new Pair2("pad_right", KeyAction.CursorRight)
    });

    /** Map of key name to action. */
    public static final Map bindingsByKey = SimUtilsKt.toMap(bindings);
}
