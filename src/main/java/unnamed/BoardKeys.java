package unnamed;

/**
 * The board's keys (BoardOverlay.composeBoard), as the first commit's game screen takes them: the
 * board holds the focus (KeyFocusEffect), its key input (KeyKindSelector kind 3) names each key and
 * hands its action to the board's KeyHandler over the board's holders (the tool controller's, the
 * time bar's pause and speed, the camera, the board's size as last drawn). A pan key moves the map
 * a step (a quarter of the board's smaller side) on its press, and on while it is held
 * (HeldPanEffect). The map panel's buttons stand for the view keys: m the layers, f the game menu,
 * v the goals; esc steps back as the back button does once nothing else is open. A key no binding
 * names, or one the handler refuses, passes on.
 */
public final class BoardKeys {
    private BoardKeys() {
    }

    public static Modifier keyInput(Modifier modifier, FrameSyncer game, WorldMap map, CameraController camera, ToolController tools,
            StateHolder paused, IntState speed, StateHolder size, ContentSlot3 menu, ContentSlot3 layers, ContentSlot3 goals,
            ContentSlot3 onClose, boolean isMap, Composer composer) {
        Object empty = Composer.EMPTY;
        Object historySlot = composer.rememberedValue();
        if (historySlot == empty) {
            historySlot = new HistoryMap();
            composer.updateRememberedValue(historySlot);
        }
        Object focusSlot = composer.rememberedValue();
        if (focusSlot == empty) {
            focusSlot = new FocusRequester();
            composer.updateRememberedValue(focusSlot);
        }
        FocusRequester focus = (FocusRequester) focusSlot;
        boolean changed = composer.changedInstance(game) | composer.changedInstance(map) | composer.changedInstance(camera)
                | composer.changedInstance(tools) | composer.changed(isMap) | composer.changedInstance(onClose);
        Object handlerSlot = composer.rememberedValue();
        if (changed || handlerSlot == empty) {
            KeyHandler keys = new KeyHandler(isMap ? -1 : 0, false, (HistoryMap) historySlot, game, null, tools.pendingMarker, onClose,
                    camera, map, null, layers, menu, goals, tools.toolType, tools.lengthCounter, tools.baseLength, tools.planState,
                    tools.selectionState, tools.segmentState, tools.busState, tools.rectState, tools.sideState, tools.lineRectState,
                    tools.curveState, tools.isDouble, tools.arcState, tools.boxState, tools.railState, tools.pathState, speed, size,
                    paused, focus);
            handlerSlot = (Command) action -> {
                if ((Boolean) keys.invoke(action)) {
                    return Boolean.TRUE;
                }
                return Boolean.valueOf(panStep(camera, size, (KeyAction) action));
            };
            composer.updateRememberedValue(handlerSlot);
        }
        Command handler = (Command) handlerSlot;
        Object effectSlot = composer.rememberedValue();
        if (composer.changedInstance(handler) || effectSlot == empty) {
            effectSlot = (Command) scope -> {
                InputRouter.handler = handler;
                return (DisposableResult) () -> {
                    if (InputRouter.handler == handler) {
                        InputRouter.handler = null;
                    }
                };
            };
            composer.updateRememberedValue(effectSlot);
        }
        ComposeUtils2.rememberValue(handler, (Command) effectSlot, composer);
        // The board takes the focus as it shows, and again once nothing has it, so its keys come to it
        // (a field on a panel takes it while typed in).
        Object focusEffect = composer.rememberedValue();
        if (focusEffect == empty) {
            focusEffect = new KeyFocusEffect(focus);
            composer.updateRememberedValue(focusEffect);
        }
        ComposeHelpers.launchEffect((ComposeFunction) focusEffect, composer, focus);
        // A pan key held down goes on moving the map.
        Object heldSlot = composer.rememberedValue();
        if (composer.changedInstance(camera) || heldSlot == empty) {
            heldSlot = new HeldPanEffect(camera, size);
            composer.updateRememberedValue(heldSlot);
        }
        ComposeHelpers.launchEffect((ComposeFunction) heldSlot, composer, camera);
        // The gamepad's close button steps back as esc does.
        Object exitSlot = composer.rememberedValue();
        if (composer.changedInstance(handler) || exitSlot == empty) {
            exitSlot = (ContentSlot3) () -> handler.invoke(KeyAction.Close);
            composer.updateRememberedValue(exitSlot);
        }
        KeyHintsKt.KeyListener((ContentSlot3) exitSlot, composer, 0);
        return FocusableElement.focusable(FocusRequesterElement.focusRequester(
                KeyEventElement.onKeyEvent(modifier, KeyKindSelector.typeThree), focus), true);
    }

    // A pan key's step: the map moves a quarter of the board's smaller side; nothing before the board is drawn.
    static boolean panStep(CameraController camera, StateHolder size, KeyAction action) {
        return pan(camera, size, action, 1.0F);
    }

    // A part (1 / parts) of a pan key's step; false for a key that is no pan key.
    static boolean pan(CameraController camera, StateHolder size, KeyAction action, float parts) {
        long bounds = GameScreen.containerSize(size);
        float step = Math.min(Float.intBitsToFloat((int) (bounds >> 32)), Float.intBitsToFloat((int) (bounds & 0xffffffffL))) / 4.0F / parts;
        if (action.group != KeyAction.PanUp.group) {
            return false;
        }
        if (step > 0.0F) {
            // The map moves the other way from where the view goes, as under a finger.
            camera.pan(action == KeyAction.PanLeft ? step : action == KeyAction.PanRight ? -step : 0.0F,
                    action == KeyAction.PanUp ? step : action == KeyAction.PanDown ? -step : 0.0F);
        }
        return true;
    }

    // The draw of the board, which also keeps the board's size as drawn for the keys.
    public static Command sized(StateHolder size, Command draw) {
        return scope -> {
            long bits = ((Canvas2) scope).sizeBits();
            if (((Duration2) size.getValue()).packedValue != bits) {
                size.setValue(new Duration2(bits));
            }
            return draw.invoke(scope);
        };
    }
}
