package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Where the key input (KeyKindSelector kind 3) sends the actions of the keys it names: the screen's
 * key handler (the board's KeyHandler, set while the board shows), with the keys down and the
 * actions held (a pan key pans while it is down), and what the gamepad's close button does.
 */
public final class InputRouter {
    private InputRouter() {
    }

    /** Names of the keys down, and of those whose press was consumed. */
    public static final HashSet pressedKeys = new HashSet();
    public static final HashSet handledKeys = new HashSet();
    /** Actions whose key is down and was consumed (the pan keys). */
    public static final HashSet heldActions = new HashSet();
    /** A menu that takes the gamepad's select is open; open dialogs keep pad_b from leaving. */
    public static boolean menuOpen;
    public static final ArrayList openDialogs = new ArrayList();
    public static ExitHandler exitHandler;
    public static boolean tapInPointerMode;
    /** The screen's key handler: a KeyAction in, true when it consumed it. */
    public static Command handler;

    // The gamepad's cursor keys move the virtual pointer while it shows.
    public static boolean isPointerMode() {
        return (Boolean) PointerInput.enabled.getValue();
    }

    public static boolean dispatch(KeyAction action) {
        Command target = handler;
        if (target == null || !(Boolean) target.invoke(action)) {
            return false;
        }
        if (action.group == KeyAction.PanUp.group) {
            heldActions.add(action);
        }
        return true;
    }
}
