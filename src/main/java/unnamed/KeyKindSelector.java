/*
 * Implements Command with behaviour chosen by a byte kind, and builds one shared instance for each
 * kind from 0 to 9 in the static block. Kind 3 turns a KeyInput into a binding name and finds the
 * KeyAction bound to it. It then updates the pressed and handled key sets kept in InputRouter,
 * dispatches the action, and returns whether the event was consumed. Kinds 6 and up only test
 * whether the argument is a DomElementHolder, kind 0 returns xk2.a, and kinds 1, 2, 4 and 5 throw.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.HashSet;
import java.util.Map;

public final class KeyKindSelector implements Command {
    public static final KeyKindSelector typeEight;
    public static final KeyKindSelector typeFive;
    public static final KeyKindSelector typeFour;
    public static final KeyKindSelector typeNine;
    public static final KeyKindSelector typeOne;
    public static final KeyKindSelector typeSeven;
    public static final KeyKindSelector typeSix;
    public static final KeyKindSelector typeThree;
    public static final KeyKindSelector typeTwo;
    public static final KeyKindSelector typeZero;
    /**
     * Fixed at construction; invoke switches on it on every call.
     */
    public final byte kind;

    public KeyKindSelector(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.Command
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                return xk2.a;
            }
            case 1:
            case 2:
            case 4:
            case 5:
                // Kinds 1, 2, 4 and 5 wait in KeyKindSelectorRest for their classes; nothing makes them.
                throw new IllegalStateException("KeyKindSelector kind " + this.kind + " waits in KeyKindSelectorRest");
            case 3: {
                // The argument must be a KeyInput; any other type fails the cast with a
                // ClassCastException.
                KeyEvent nativeEvent = ((KeyInput) arg).nativeEvent;
                HashSet pressedKeys = InputRouter.pressedKeys;
                HashSet handledKeys = InputRouter.handledKeys;
                Map keyNames = (Map) KeyHintsKt.defaultCache.getValue();
                // The platform key code is converted and looked up among the default key names; a
                // key with no name leaves consumed false and the method returns false.
                long key = KeyMapping.toKey(nativeEvent.getKeyCode());
                String name = (String) keyNames.get(new KeyCode(key));
                boolean consumed = false;
                if (name != null) {
                    if (KeyHintsKt.directionKeys.contains(name)) {
                        // The source bits come from the event itself, so the same physical key can
                        // reach either a pad binding or a plain one.
                        int source = nativeEvent.getSource();
                        // gamepad and joystick sources use the "pad_" bindings
                        if ((source & 0x401) == 1025 || (source & 0x1000010) == 16777232) {
                            name = "pad_".concat(name);
                        }
                    }
                    // A name with no binding leaves consumed false.
                    KeyAction action = (KeyAction) KeyBindings.bindingsByKey.get(name);
                    if (action != null) {
                        // Checked after the prefix may have been added, so it covers direction
                        // keys from pad sources and any looked-up name that already starts with
                        // pad_.
                        boolean fromPad = name.startsWith("pad_");
                        if (fromPad) {
                            PadInput.onPadActivity();
                        }
                        // Set to 1 for the four cursor actions and 0 for every other action.
                        int cursorMove;
                        if (action != KeyAction.CursorUp && action != KeyAction.CursorDown
                                && action != KeyAction.CursorLeft && action != KeyAction.CursorRight) {
                            cursorMove = 0;
                        } else {
                            cursorMove = 1;
                        }
                        // event type 1 is a key release, 2 is a key press
                        if (cursorMove != 0 && !InputRouter.isPointerMode()) {
                            // Cursor actions outside pointer mode are never dispatched here: a
                            // release only forgets the key, and the result stays false.
                            if (CellUtil.getActionType(nativeEvent) == 1) {
                                pressedKeys.remove(name);
                                handledKeys.remove(name);
                            }
                        } else if (!action.menuOnly || InputRouter.menuOpen || CellUtil.getActionType(nativeEvent) != 2) {
                            // Tap is never handled in this method, so for it the result stays
                            // false.
                            if (action != KeyAction.Tap) {
                                // On a release the result repeats the outcome of the press,
                                // because handledKeys held the name only if that press was
                                // consumed.
                                if (CellUtil.getActionType(nativeEvent) == 1) {
                                    pressedKeys.remove(name);
                                    InputRouter.heldActions.remove(action);
                                    consumed = handledKeys.remove(name);
                                } else if (CellUtil.getActionType(nativeEvent) == 2) {
                                    // add returns false when the key is already held, which marks
                                    // a repeated press.
                                    boolean added = pressedKeys.add(name);
                                    // Repeats of most actions are not dispatched again and report
                                    // the first press's result; zoom actions, and cursor actions
                                    // in pointer mode, dispatch again on every repeat.
                                    if (!added && action != KeyAction.ZoomIn && action != KeyAction.ZoomOut
                                            && cursorMove == 0) {
                                        consumed = handledKeys.contains(name);
                                    } else {
                                        // A trigger press on a gamepad (pad_l2, pad_r2) and the tap (pad_a) wait in KeyKindSelectorRest
                                        // with the virtual pointer they drive.
                                        // The pad close binding exits only when no dialog or menu
                                        // is open, and it is consumed even with no exit handler
                                        // set. Otherwise dispatch runs only when Ctrl, Alt and
                                        // Meta are all up, so shortcuts using them pass through.
                                        if (fromPad && action == KeyAction.Close && InputRouter.openDialogs.isEmpty()
                                                && !InputRouter.menuOpen) {
                                            ExitHandler exitHandler = InputRouter.exitHandler;
                                            if (exitHandler != null) {
                                                exitHandler.onExit();
                                            }
                                            consumed = true;
                                        } else if (!nativeEvent.isCtrlPressed() && !nativeEvent.isAltPressed()
                                                && !nativeEvent.isMetaPressed() && InputRouter.dispatch(action)) {
                                            consumed = true;
                                        }
                                        // Example: the first press of a key whose dispatch returns
                                        // true puts its name in handledKeys, so its repeats and
                                        // its release also return true.
                                        if (consumed) {
                                            handledKeys.add(name);
                                        } else {
                                            handledKeys.remove(name);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return consumed;
            }
            case 6:
            case 7:
            case 8:
            // Kinds 6 to 9, and any byte outside 0 to 9, report whether arg is a DomElementHolder.
            default: {
                return arg instanceof DomElementHolder;
            }
        }
    }

    static {
        // Ten instances in all, kinds 0 to 9 in order, each stored in the field named after its
        // kind number.
        KeyKindSelector selector = new KeyKindSelector((byte)0);
        typeZero = selector;
        KeyKindSelector selector2 = new KeyKindSelector((byte)1);
        typeOne = selector2;
        KeyKindSelector selector3 = new KeyKindSelector((byte)2);
        typeTwo = selector3;
        KeyKindSelector selector4 = new KeyKindSelector((byte)3);
        typeThree = selector4;
        KeyKindSelector selector5 = new KeyKindSelector((byte)4);
        typeFour = selector5;
        KeyKindSelector selector6 = new KeyKindSelector((byte)5);
        typeFive = selector6;
        KeyKindSelector selector7 = new KeyKindSelector((byte)6);
        typeSix = selector7;
        KeyKindSelector selector8 = new KeyKindSelector((byte)7);
        typeSeven = selector8;
        KeyKindSelector selector9 = new KeyKindSelector((byte)8);
        typeEight = selector9;
        KeyKindSelector selector10 = new KeyKindSelector((byte)9);
        typeNine = selector10;
    }
}
