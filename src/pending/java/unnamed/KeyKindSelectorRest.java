package unnamed;

/**
 * The parts of KeyKindSelector kind 3 (the board's key input) that wait on the gamepad's classes, which
 * exist nowhere: a trigger's first press (PadInput.pressTrigger over a PadController) and the tap
 * (pad_a), which presses and clicks through the virtual pointer (VirtualPointer, PointerGestures)
 * or tells the tap listener. Each goes back where its comment stands in KeyKindSelector once they exist.
 */
final class KeyKindSelectorRest {
    private KeyKindSelectorRest() {
    }

    // After "added" is known, before the pad close binding.
    static boolean trigger(String name, boolean added, java.util.HashSet handledKeys) {
        boolean consumed = false;
                                        // Only the first press of a trigger reaches pressTrigger.
                                        // When it returns false, the press counts as handled and
                                        // nothing is dispatched.
                                        if (added && (name.equals("pad_l2") || name.equals("pad_r2"))) {
                                            PadController controller = PadInput.controller;
                                            if (!PadInput.pressTrigger(name.equals("pad_r2"))) {
                                                handledKeys.add(name);
                                                consumed = true;
                                                return consumed;
                                            }
                                        }
        return consumed;
    }

    // The else of "if (action != KeyAction.Tap)".
    static boolean tap(android.view.KeyEvent nativeEvent, java.util.HashSet pressedKeys) {
        boolean consumed = false;
        if (false) {
                            } else if (KeyEvents.typeOf(nativeEvent) == 2) {
                                // A tap is tracked under "pad_a" whatever binding caused it, so a
                                // second tap binding held at the same time starts no second press.
                                if (pressedKeys.add("pad_a")) {
                                    // The mode at press time is stored so the release takes the
                                    // same path even if the mode changes in between.
                                    if (InputRouter.tapInPointerMode = InputRouter.isPointerMode()) {
                                        VirtualPointer pointer = PadInput.pointer;
                                        if (pointer != null) {
                                            pointer.pressed = true;
                                            pointer.dragging = false;
                                            pointer.lastTarget = pointer.pressTarget = pointer.currentTarget();
                                        }
                                    } else {
                                        TapListener listener = PadInput.tapListener;
                                        if (listener != null) {
                                            listener.update(Boolean.TRUE);
                                        }
                                    }
                                }
                                // Tap presses are always consumed, including repeats.
                                consumed = true;
                            } else if (KeyEvents.typeOf(nativeEvent) == 1) {
                                // Only a release that matches a recorded press acts, but the
                                // release is consumed either way.
                                if (pressedKeys.remove("pad_a")) {
                                    if (InputRouter.tapInPointerMode) {
                                        // If pointer mode ended between press and release, the
                                        // pointer press is cancelled rather than clicked.
                                        if (InputRouter.isPointerMode()) {
                                            VirtualPointer pointer = PadInput.pointer;
                                            if (pointer != null) {
                                                PointerState state = pointer.state;
                                                PointerScope scope = pointer.scope;
                                                if (pointer.pressed) {
                                                    pointer.pressed = false;
                                                    if (pointer.dragging) {
                                                        PointerGestures.dispatchDrag(scope, pointer.node, pointer.root, state,
                                                                pointer.pressTarget, pointer.lastTarget);
                                                    } else {
                                                        // A click goes to the current target, or to the
                                                        // press target when nothing is under the pointer
                                                        // now. With neither, nothing is dispatched.
                                                        PointerTarget target = pointer.currentTarget();
                                                        if (target == null) {
                                                            target = pointer.pressTarget;
                                                        }
                                                        if (target != null) {
                                                            PointerGestures.dispatchClick(scope, pointer.root, pointer.node, state, target);
                                                        }
                                                    }
                                                    pointer.dragging = false;
                                                }
                                            }
                                        } else {
                                            VirtualPointer pointer = PadInput.pointer;
                                            if (pointer != null) {
                                                pointer.cancel();
                                            }
                                        }
                                    } else {
                                        TapListener listener = PadInput.tapListener;
                                        if (listener != null) {
                                            listener.update(Boolean.FALSE);
                                        }
                                    }
                                    // Cleared so the next press records the mode afresh.
                                    InputRouter.tapInPointerMode = false;
                                }
                                consumed = true;
                            }
        return consumed;
    }

    // KeyKindSelector.invoke's kinds 1, 2, 4 and 5 (FloatMatrix, PackedFloats and BoardUtils.selectTrack exist nowhere).
    static Object invoke(byte kind, Object arg) {
        switch (kind) {
            case 1: {
                FloatMatrix matrix = (FloatMatrix) arg;
                return xk2.a;
            }
            case 2: {
                FloatMatrix matrix = (FloatMatrix) arg;
                return xk2.a;
            }
            case 4: {
                // Kind 4: a negative index yields null instead of a value.
                int n = ((Number) arg).intValue();
                PackedFloats packed;
                if (n >= 0) {
                    long value = BoardUtils.selectTrack(n);
                    packed = new PackedFloats(value);
                } else {
                    packed = null;
                }
                return packed;
            }
            case 5: {
                PackedFloats packed;
                // Kind 5: Boolean.FALSE maps to the unspecified value. Anything else must be an
                // Integer, or the cast throws.
                if (ComposeUtils3.objectsEqual(arg, Boolean.FALSE)) {
                    long value = PackedFloats.UNSPECIFIED;
                    packed = new PackedFloats(value);
                } else {
                    long value = ChunkEncoder.encode((Integer) arg);
                    packed = new PackedFloats(value);
                }
                return packed;
            }
            default:
                throw new IllegalStateException();
        }
    }
}
