/*
 * Handles one keyboard action for the game screen and reports whether it acted on it. Tool keys
 * cycle through the MapPick kinds that the pressed tool offers, and $refhistory remembers the last
 * kind used with each tool. Other keys toggle pause, back out of open selections one layer at a
 * time, zoom, step the camera, move the cursor, restore the previous tool, request focus or pick a
 * speed preset. All state lives in the holders captured by the constructor, which invoke reads and
 * writes directly or through GameScreen helpers; the handler keeps none of its own.
 */
package unnamed;

import kotlin.Result.Failure;

import java.util.ArrayList;

public final class KeyHandler extends FunctionRef implements Command {
    /**
     * A negative value turns off tool cycling, tool restore (ordinal 25) and the focus request
     * (ordinal 31).
     */
    public final int $selectedToolIndex;
    /**
     * When true, cycling filters on inspectable instead of buildable, locked tools still yield
     * kinds, and pause toggling and speed presets are refused.
     */
    public final boolean $inspectMode;
    /**
     * Per-tool memory of the last MapPick chosen with that tool, used when cycling to a tool whose
     * kinds do not include the current selection.
     */
    public final HistoryMap $refhistory;
    public final FrameSyncer $syncer;
    public final CacheEntry $activeHistory;
    public final StateHolder $remoteState;
    public final ContentSlot3 $onBack;
    public final CameraController $cameraController;
    public final WorldMap $map;
    public final ContentSlot3 $onSecondary;
    public final ContentSlot3 $onTertiary;
    public final ContentSlot3 $onCenter;
    /**
     * Holds the currently selected MapPick; every selection change in invoke goes through this
     * holder.
     */
    public final StateHolder $selectedIndustryKind$delegate;
    public final Value $activeIndustryHistory$delegate;
    public final Value $inspectTool$delegate;
    public final StateHolder $activeIndustryHistory$delegate2;
    public final StateHolder $inspectTool$delegate2;
    public final StateHolder $landTool$delegate;
    public final StateHolder $repTool$delegate;
    public final StateHolder $deposits;
    public final StateHolder $saleSelection;
    public final StateHolder $source;
    public final StateHolder $selectedAnim;
    public final StateHolder $fuelInput;
    public final StateHolder $industryHistory;
    public final StateHolder $deposit;
    public final StateHolder $startingPos;
    public final StateHolder $hospital;
    public final Value $trunkSoftMin;
    public final StateHolder $containerSize$delegate;
    public final StateHolder $keepAlive$delegate;
    /**
     * Target of the focus request made by ordinal 31.
     */
    public final FocusRequester $zoomLevel;

    public KeyHandler(int i, boolean z, HistoryMap historyMap, FrameSyncer frameSyncer, CacheEntry cacheEntry, StateHolder stateHolder, ContentSlot3 contentSlot3, CameraController cameraController, WorldMap worldMap, Object session, ContentSlot3 contentSlot32, ContentSlot3 contentSlot33, ContentSlot3 contentSlot34, StateHolder stateHolder2, Value value, Value value2, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, StateHolder stateHolder6, StateHolder stateHolder7, StateHolder stateHolder8, StateHolder stateHolder9, StateHolder stateHolder10, StateHolder stateHolder11, StateHolder stateHolder12, StateHolder stateHolder13, StateHolder stateHolder14, StateHolder stateHolder15, Value value3, StateHolder stateHolder16, StateHolder stateHolder17, FocusRequester source) {
        // Arity 1; the name and signature string describe the referenced function.
        super(1, ComposeUtils2.class, "onKey", "GameScreen$lambda$174$onKey(IZLandroidx/compose/runtime/snapshots/SnapshotStateMap;Lcom/rm/interchange/server/GameThread;Lcom/rm/interchange/ui/MapPick;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function0;Lcom/rm/interchange/map/View;Lcom/rm/interchange/sim/World;Landroidx/compose/foundation/layout/BoxWithConstraintsScope;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/ui/focus/FocusRequester;Lcom/rm/interchange/ui/KeyAction;)Z", 0);
        this.$selectedToolIndex = i;
        this.$inspectMode = z;
        this.$refhistory = historyMap;
        this.$syncer = frameSyncer;
        this.$activeHistory = cacheEntry;
        this.$remoteState = stateHolder;
        this.$onBack = contentSlot3;
        this.$cameraController = cameraController;
        this.$map = worldMap;
        this.$onSecondary = contentSlot32;
        this.$onTertiary = contentSlot33;
        this.$onCenter = contentSlot34;
        this.$selectedIndustryKind$delegate = stateHolder2;
        this.$activeIndustryHistory$delegate = value;
        this.$inspectTool$delegate = value2;
        this.$activeIndustryHistory$delegate2 = stateHolder3;
        this.$inspectTool$delegate2 = stateHolder4;
        this.$landTool$delegate = stateHolder5;
        this.$repTool$delegate = stateHolder6;
        this.$deposits = stateHolder7;
        this.$saleSelection = stateHolder8;
        this.$source = stateHolder9;
        this.$selectedAnim = stateHolder10;
        this.$fuelInput = stateHolder11;
        this.$industryHistory = stateHolder12;
        this.$deposit = stateHolder13;
        this.$startingPos = stateHolder14;
        this.$hospital = stateHolder15;
        this.$trunkSoftMin = value3;
        this.$containerSize$delegate = stateHolder16;
        this.$keepAlive$delegate = stateHolder17;
        this.$zoomLevel = source;
    }

    /**
     * Returns a boxed Boolean: true in the branches that handle the action, false where it is left
     * unhandled.
     */
    @Override
    public final Object invoke(Object o) {
        // Each action carries a tool, a preset index, or neither, and the branches below test them
        // in that order.
        KeyAction it = (KeyAction) o;
        Tool tool = it.tool;
        if (tool != null) {
            // Tool keys are honoured only with a non-negative selected tool index; otherwise
            // control falls through to return false.
            if ($selectedToolIndex >= 0) {
                MapPick current = (MapPick) $selectedIndustryKind$delegate.getValue();
                // Starts as the kind remembered for this tool, which survives only if the rules
                // below keep it.
                MapPick next = (MapPick) $refhistory.get(tool);
                // A locked tool yields no kind unless inspect mode is on.
                if (!tool.locked || $inspectMode) {
                    ArrayList candidates = IndustryKinds.collectMatching(tool, $inspectMode);
                    ArrayList matching = new ArrayList<>();
                    int size = candidates.size();
                    int index = 0;
                    while (index < size) {
                        Object element = candidates.get(index);
                        index++;
                        MapPick kind = (MapPick) element;
                        // Inspect mode keeps inspectable kinds and otherwise buildable ones, in
                        // the order collectMatching returned them.
                        if ($inspectMode ? kind.inspectable : kind.buildable) {
                            matching.add(element);
                        }
                    }
                    if (!matching.isEmpty()) {
                        // cycle to the kind after the current one, else fall back to the remembered or first kind
                        int indexOf = matching.indexOf(current);
                        if (indexOf >= 0) {
                            // Example: with matching [A, B, C] and C selected, index 2 gives (2 +
                            // 1) % 3 = 0, so another press wraps back to A.
                            next = (MapPick) matching.get((indexOf + 1) % matching.size());
                        } else if (next != null) {
                            // A remembered kind that is no longer offered gives way to the first
                            // match.
                            if (!matching.contains(next)) {
                                next = null;
                            }
                            if (next == null) {
                                next = (MapPick) CollectionUtils.first(matching);
                            }
                        } else {
                            next = (MapPick) CollectionUtils.first(matching);
                        }
                    } else {
                        next = null;
                    }
                } else {
                    next = null;
                }
                if (next != null) {
                    // A key that resolves to the kind already selected is reported as handled
                    // without changing any state.
                    if (next == (MapPick) $selectedIndustryKind$delegate.getValue()) {
                        return true;
                    }
                    MapPick selected = (MapPick) $selectedIndustryKind$delegate.getValue();
                    MapPick remove = MapPick.Remove;
                    // Same tool with a different kind: only switchKind runs, instead of the full
                    // resetTool below, and $fuelInput is set to false.
                    if (selected != remove && next.tool == ((MapPick) $selectedIndustryKind$delegate.getValue()).tool) {
                        GameScreen.switchKind($selectedIndustryKind$delegate, $activeIndustryHistory$delegate, $inspectTool$delegate, $activeIndustryHistory$delegate2, $inspectTool$delegate2, $landTool$delegate, $repTool$delegate, $deposits, $saleSelection, $source, $selectedAnim, next);
                        $fuelInput.setValue(Boolean.FALSE);
                        return true;
                    }
                    // The outgoing kind is stored under its own tool so a later press of that tool
                    // can return to it; Remove is never stored.
                    if ((MapPick) $selectedIndustryKind$delegate.getValue() != remove && ((MapPick) $selectedIndustryKind$delegate.getValue()).tool != tool) {
                        $refhistory.put(((MapPick) $selectedIndustryKind$delegate.getValue()).tool, (MapPick) $selectedIndustryKind$delegate.getValue());
                    }
                    $selectedIndustryKind$delegate.setValue(next);
                    // The last argument tells resetTool whether the pressed tool is Inspect.
                    GameScreen.resetTool($remoteState, $activeIndustryHistory$delegate2, $inspectTool$delegate2, $landTool$delegate, $saleSelection, $source, $fuelInput, $industryHistory, $deposit, $startingPos, $hospital, tool == Tool.Inspect);
                    return true;
                }
            }
            // Reached when the tool index is negative or no kind could be resolved.
            return false;
        }
        int presetIndex = it.presetIndex;
        // Non-preset actions are dispatched by ordinal, so each case number is tied to the
        // declaration order of KeyAction, and reordering its constants changes which branch runs.
        if (presetIndex < 0) {
            // Width comes from the high 32 bits and height from the low 32 of the same
            // container-size holder, each stored as float bits.
            float width = Float.intBitsToFloat((int) (GameScreen.containerSize($containerSize$delegate) >> 32));
            float height = Float.intBitsToFloat((int) (((Duration2) $containerSize$delegate.getValue()).packedValue & 0xffffffffL));
            switch (it.ordinal()) {
                case 0:
                    // Toggling is refused while $syncer has a connection or in inspect mode;
                    // otherwise the flag is flipped and copied into $syncer.paused.
                    if ($syncer.connection != null || $inspectMode) {
                        return false;
                    }
                    $keepAlive$delegate.setValue(!(Boolean) $keepAlive$delegate.getValue());
                    $syncer.paused = (Boolean) $keepAlive$delegate.getValue();
                    return true;
                case 5:
                    // Back undoes one layer per press, in this order: run the active history's
                    // controller, clear the remote state, clear the three selection holders, clear
                    // $hospital, switch to Inspect, and only then call $onBack.
                    if ($activeHistory != null) {
                        ((ContentSlot3) $activeHistory.controller).invoke();
                        return true;
                    }
                    if ($remoteState.getValue() != null) {
                        $remoteState.setValue(null);
                        return true;
                    }
                    // If any of these three holders is set, all three are cleared together at the
                    // end of this case.
                    if ($industryHistory.getValue() == null && $deposit.getValue() == null && $startingPos.getValue() == null) {
                        if ($hospital.getValue() != null) {
                            $hospital.setValue(null);
                            return true;
                        }
                        MapPick value = (MapPick) $selectedIndustryKind$delegate.getValue();
                        MapPick inspect = MapPick.Inspect;
                        if (value != inspect) {
                            if ((MapPick) $selectedIndustryKind$delegate.getValue() != MapPick.Remove) {
                                // As in tool cycling, the outgoing kind is remembered under its
                                // tool unless it is Remove.
                                $refhistory.put(((MapPick) $selectedIndustryKind$delegate.getValue()).tool, (MapPick) $selectedIndustryKind$delegate.getValue());
                            }
                            $selectedIndustryKind$delegate.setValue(inspect);
                            GameScreen.resetTool($remoteState, $activeIndustryHistory$delegate2, $inspectTool$delegate2, $landTool$delegate, $saleSelection, $source, $fuelInput, $industryHistory, $deposit, $startingPos, $hospital, true);
                            return true;
                        }
                        // With Inspect already selected and nothing else open, the press goes to
                        // $onBack.
                        $onBack.invoke();
                        return true;
                    }
                    $industryHistory.setValue(null);
                    $deposit.setValue(null);
                    $startingPos.setValue(null);
                    return true;
                case 6:
                case 7:
                    // Until a width has been measured the zoom is skipped, yet the action still
                    // returns true.
                    if (width > 0.0F) {
                        long packedValue = ((Duration2) PointerInput.position.getValue()).packedValue;
                        // 0x7fc000007fc00000 marks an unspecified pointer position: zoom around the centre instead
                        if (!(Boolean) PointerInput.enabled.getValue() || (packedValue & 0x7fffffff7fffffffL) == 9205357640488583168L) {
                            float halfHeight = height / 2.0F;
                            // Packs the centre as float bits; for an 800 by 600 container the
                            // anchor becomes (400, 300).
                            packedValue = (long) Float.floatToRawIntBits(width / 2.0F) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL;
                        }
                        // ZoomIn scales by 1.25 and the other zoom action by 0.8; the two factors
                        // are reciprocals (1.25 × 0.8 = 1).
                        BrushMath.updateStrokePath($cameraController, it == KeyAction.ZoomIn ? 1.25F : 0.8F, Float.intBitsToFloat((int) (packedValue >> 32)), Float.intBitsToFloat((int) (packedValue & 0xffffffffL)), width, height);
                        // The listener, when set, is called after each zoom that ran.
                        ContentSlot3 callback2 = PointerInput.listener;
                        if (callback2 != null) {
                            callback2.invoke();
                        }
                    }
                    return true;
                case 8:
                    // Ordinals 8 and 9 step the camera by -1 and +1 and are always reported as
                    // handled.
                    $cameraController.stepBy(-1);
                    return true;
                case 9:
                    $cameraController.stepBy(1);
                    return true;
                case 14:
                    $onSecondary.invoke();
                    return true;
                case 15:
                    $onTertiary.invoke();
                    return true;
                case 16:
                    $onCenter.invoke();
                    return true;
                case 25:
                    // Restoring the previous tool needs a non-negative tool index; otherwise the
                    // action is left unhandled.
                    if ($selectedToolIndex < 0) {
                        return false;
                    }
                    GameScreen.restorePreviousTool($refhistory, $selectedIndustryKind$delegate, $remoteState, $activeIndustryHistory$delegate2, $inspectTool$delegate2, $landTool$delegate, $saleSelection, $source, $fuelInput, $industryHistory, $deposit, $startingPos, $hospital);
                    return true;
                case 27:
                case 28:
                case 29:
                case 30:
                    if (width > 0.0F) {
                        Object pointer = PointerInput.position.getValue();
                        // Unlike zoom, this branch uses the pointer position even when
                        // PointerInput.enabled is false; only the unspecified marker falls back to
                        // the centre.
                        Duration2 position = (((Duration2) pointer).packedValue & 0x7fffffff7fffffffL) != 9205357640488583168L ? (Duration2) pointer : null;
                        long anchor;
                        if (position != null) {
                            anchor = position.packedValue;
                        } else {
                            anchor = (long) Float.floatToRawIntBits(width / 2.0F) << 32 | Float.floatToRawIntBits(height / 2.0F) & 0xffffffffL;
                        }
                        // Each cursor action sets one axis to -1 or +1 and leaves the other at 0.
                        int dx;
                        if (it == KeyAction.CursorLeft) {
                            dx = -1;
                        } else if (it == KeyAction.CursorRight) {
                            dx = 1;
                        } else {
                            dx = 0;
                        }
                        int dy = 0;
                        if (it == KeyAction.CursorUp) {
                            dy = -1;
                        } else if (it == KeyAction.CursorDown) {
                            dy = 1;
                        }
                        int xBits = (int) (anchor >> 32);
                        float x = Float.intBitsToFloat(xBits);
                        int yBits = (int) (anchor & 0xffffffffL);
                        // hitTest resolves the anchor to a map cell and may return null, which the
                        // branch below handles.
                        SubPixelBounds cell = $cameraController.hitTest($map, x, Float.intBitsToFloat(yBits), width, height);
                        long targetXBits;
                        int targetYBits;
                        // Without a cell, the target is the anchor moved by two camera steps along
                        // the chosen axis.
                        if (cell == null) {
                            float startX = Float.intBitsToFloat(xBits);
                            float newX = dx * 2 * $cameraController.getStepX() + startX;
                            float startY = Float.intBitsToFloat(yBits);
                            float newY = $cameraController.getStepY() * (dy * 2) + startY;
                            targetXBits = Float.floatToRawIntBits(newX);
                            targetYBits = Float.floatToRawIntBits(newY);
                        } else {
                            // snap to the centre of the cell under the cursor before stepping
                            float cellX = (float) Math.floor(cell.x) + 0.5F;
                            // Example: cell coordinates (3.7, 5.2) become (3.5, 5.5), the centre
                            // of cell (3, 5).
                            float cellY = (float) Math.floor(cell.y) + 0.5F;
                            float projectedX = $cameraController.projectX(cellX, cellY);
                            float projectedY = $cameraController.projectY(cellX, cellY);
                            float screenX = $cameraController.screenX(projectedX, projectedY, width);
                            // The vertical screen position also depends on the terrain height at
                            // the cell centre.
                            float screenY = $cameraController.screenY(projectedX, projectedY, BrushMath.heightAt($map, cellX, cellY), height);
                            // Example: with getStepX() returning 16 and CursorRight, newX is the
                            // cell centre's screen x plus 32.
                            float newX = dx * 2 * $cameraController.getStepX() + screenX;
                            float newY = $cameraController.getStepY() * (dy * 2) + screenY;
                            targetXBits = Float.floatToRawIntBits(newX);
                            targetYBits = Float.floatToRawIntBits(newY);
                        }
                        // The delta passed to moveCursor is measured from the anchor, not from the
                        // snapped centre, so it covers both the snap and the step.
                        long target = targetXBits << 32 | targetYBits & 0xffffffffL;
                        GameScreen.moveCursor($cameraController, $containerSize$delegate, anchor, Float.intBitsToFloat((int) (target >> 32)) - Float.intBitsToFloat(xBits), Float.intBitsToFloat((int) (target & 0xffffffffL)) - Float.intBitsToFloat(yBits));
                    }
                    return true;
                case 31:
                    if ($selectedToolIndex >= 0) {
                        Object result;
                        try {
                            // Any Throwable from requestFocus is caught and turns the result into
                            // false instead of escaping the key handler.
                            FocusRequester.requestFocus($zoomLevel);
                            result = Unit.INSTANCE;
                        } catch (Throwable e) {
                            result = new Failure(e);
                        }
                        if (ResultUtils.exceptionOrNull(result) == null) {
                            return true;
                        }
                    }
                    return false;
                default:
                    return false;
            }
        }
        // Presets are ignored while connected or in inspect mode; presetIndex indexes
        // LoopIntAction.LEVELS directly, so an index past its end throws
        // ArrayIndexOutOfBoundsException.
        if ($syncer.connection == null && !$inspectMode) {
            $trunkSoftMin.setIntValue(LoopIntAction.LEVELS[presetIndex]);
            // The speed is stored and read back into the worker's steps a frame (LoopIntAction.LEVELS).
            $syncer.setLevel($trunkSoftMin.getIntValue());
            return true;
        }
        return false;
    }
}
