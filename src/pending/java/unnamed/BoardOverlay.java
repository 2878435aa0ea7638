/*
 * Static helpers behind a board screen whose state lives in StateHolder objects that callers pass
 * in, so every method reads and writes the holders it is given. startPlayback first tears down any
 * running GameLoop through stopPlayback, then starts a fresh loop thread and publishes it along
 * with the screen and phase values. autosaveSession ends play and returns to Title, either
 * stopping the loop outright or queuing an autosave on it. The remaining methods turn GameState
 * data into board positions, label strings and company lookups for drawing.
 */
/*
 * Holds the board overlay's placement and labelling logic: typed accessors over StateHolder and
 * IntState values, a category switch that remembers the last kind per tool and resets preview and
 * drag state, a routine that turns a drag between two sub-pixel points into a PlaceAction, and
 * composable functions that render info panels for a map cell. SelectionPanel loads a GameMap into
 * remembered state through a launched effect and hands it to composeBoard. PlaceLabel uses
 * IndustryChip for cells that have an anchor and a generic named section for all others. Each
 * composable opens a restart group, folds argument changes into a dirty mask, runs or skips its
 * body, and then registers a recompose object holding the same arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BoardOverlay {
    // Members nothing in the program calls yet wait in BoardOverlayRest for their classes.

    public static final List defaultItems;

    /**
     * Casts the holder's current value, so the caller must pass a holder that holds a GameState.
     */
    public static final GameState getState(StateHolder stateHolder) {
        return (GameState) stateHolder.getValue();
    }

    public static final void startPlayback(ListViewModel listViewModel, StateHolder stateHolder, AtomicReference atomicReference, StateHolder stateHolder2, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, StateHolder stateHolder6, StateHolder stateHolder7, StateHolder stateHolder8, StateHolder stateHolder9, StateHolder stateHolder10, ContentSlot3 valueProvider, boolean z, byte[] bArr, boolean z2) {
        // Any earlier loop is shut down before the new one is built, so two loop threads are never
        // left running through the shared loop holder.
        stopPlayback(stateHolder, atomicReference, stateHolder2, stateHolder3, stateHolder4);
        GameLoop gameLoop = new GameLoop(valueProvider, null);
        // The resync interval is 0 when the flag is set or a byte array is given; otherwise one
        // entry of ListViewModel.choices is chosen with the model's random generator.
        gameLoop.resyncInterval = (z || bArr != null) ? 0 : ListViewModel.choices[MathUtil.randomIndex(listViewModel.random.nextInt(), 0, ListViewModel.choices.length - 1)];
        if (z) {
            // With the flag set, autosave is suspended under the gate lock, and the last save time
            // is reset in the same block; autosaveSession lifts the suspension.
            synchronized (AutosaveGate.lock) {
                AutosaveGate.suspended = true;
                AutosaveGate.lastSaveTime = 0L;
            }
        }
        // The sink, the paused flag and the resync interval are all set before the thread starts,
        // so the loop thread sees them from its first step.
        gameLoop.outputSink = new FrameSink(gameLoop, (byte) 10);
        gameLoop.paused = z2;
        gameLoop.thread.start();
        // The holders are filled only after the thread is running; the screen becomes Playing, and
        // the phase is Intro only when paused, else null.
        stateHolder4.setValue(gameLoop);
        stateHolder5.setValue(Boolean.valueOf(z));
        stateHolder6.setValue(bArr);
        stateHolder7.setValue(null);
        stateHolder8.setValue(null);
        stateHolder9.setValue(ScreenState.Playing);
        stateHolder10.setValue(z2 ? PlaybackPhase.Intro : null);
    }

    // Bit 0x2000 of the mask forces the flag off; bit 0x8000 suppresses the intro.
    public static void startPlaybackDefaults(ListViewModel listViewModel, StateHolder stateHolder, AtomicReference atomicReference, StateHolder stateHolder2, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, StateHolder stateHolder6, StateHolder stateHolder7, StateHolder stateHolder8, StateHolder stateHolder9, StateHolder stateHolder10, ContentSlot3 valueProvider, boolean z, int i) {
        // Example: with i = 0x8000 and z true the flag stays true and the intro is skipped; with i
        // = 0x2000 the flag is false and the intro plays.
        startPlayback(listViewModel, stateHolder, atomicReference, stateHolder2, stateHolder3, stateHolder4, stateHolder5, stateHolder6, stateHolder7, stateHolder8, stateHolder9, stateHolder10, valueProvider, (i & 8192) != 0 ? false : z, null, (i & 32768) == 0);
    }

    public static final void stopPlayback(StateHolder replayHeld, AtomicReference bgColorPtr, StateHolder spectators, StateHolder replayTag, StateHolder joinColor) {
        // Stopping also clears any pending request held in replayHeld and bgColorPtr.
        clearPendingRequest(replayHeld, bgColorPtr);
        spectators.setValue(null);
        replayTag.setValue(Boolean.FALSE);
        GameLoop gameLoop = (GameLoop) joinColor.getValue();
        if (gameLoop != null) {
            // While the loop is still reachable through the holder, a linked session is sent
            // "left" before the thread stops; once the holder is cleared, the link can no longer
            // be reached from here.
            SessionLink link = gameLoop.link;
            if (link != null) {
                link.channel.send("left");
            }
        }
        GameLoop gameLoop2 = (GameLoop) joinColor.getValue();
        if (gameLoop2 != null) {
            // The running flag is cleared and the thread interrupted, and only then is the holder
            // emptied; a null holder makes both steps no-ops.
            gameLoop2.running = false;
            gameLoop2.thread.interrupt();
        }
        joinColor.setValue(null);
    }

    public static final void startThread(AtomicReference atomicReference, InterchangeServer interchangeHost) {
        Thread thread = (Thread) atomicReference.get();
        // The thread held before is handed to the new HostRunner, and the reference is replaced
        // only after the new thread has started.
        Thread thread2 = new Thread(new HostRunner(thread, interchangeHost, (byte) 1));
        thread2.start();
        atomicReference.set(thread2);
    }

    public static final String readText2(StateHolder displayText) {
        return (String) displayText.getValue();
    }

    /**
     * Unboxes the stored Boolean, so a holder still holding null throws NullPointerException here
     * instead of reading as false.
     */
    public static final boolean isChecked2(StateHolder startSelected) {
        return (Boolean) startSelected.getValue();
    }

    public static final boolean isExpanded2(StateHolder showScenarios) {
        return (Boolean) showScenarios.getValue();
    }

    /**
     * Stores the value boxed as a Boolean, the form that isChecked2 and isExpanded2 unbox on read.
     */
    public static final void setFlag(StateHolder unmountedState, boolean value) {
        unmountedState.setValue(value);
    }

    public static final int getMaskValue(IntState stateB) {
        return stateB.getIntValue();
    }

    public static final SubPixelBounds readOffset(StateHolder offsetState) {
        return (SubPixelBounds) offsetState.getValue();
    }

    /**
     * Builds a PlaceAction for a drag from immediatePreview to lastSimulated. For a Station with a
     * nonzero direction in clickX, it finds the direction whose corner pair, after rotation by the
     * camera, equals the clicked direction's pair, and snaps the end point onto that direction's
     * line. Every other case goes to PlaceFallbacks.fallbackPlace.
     */
    public static final PlaceAction computeLabelPlacement(
            int targetIdx,
            GameMap pos,
            Camera rot,
            IntState clickX,
            StateHolder clickY,
            StateHolder flipState,
            SubPixelBounds immediatePreview,
            SubPixelBounds lastSimulated
    ) {
        // The snapping path needs both conditions: a nonzero clickX and Station as the kind in
        // clickY.
        if (clickX.getIntValue() != 0 && (PlaceKind) clickY.getValue() == PlaceKind.Station) {
            // baseRot is built from the map and camera, and its rotate maps each candidate corner
            // index before the comparison.
            DrawInfo baseRot = new DrawInfo(pos, rot, rot.height, null);
            int flipState2 = clickX.getIntValue();
            int[] orientations = PlaceFallbacks.orientations;
            // Each direction maps to a pair of corner indices packed as (second << 2) | first.
            int axis;
            // Valid directions are the single bits 1 through 32. Any other value goes to
            // throwNotAPiece, and the method returns null.
            switch (flipState2) {
                case 1:
                    axis = 4;
                    break;
                case 2:
                    axis = 14;
                    break;
                case 4:
                    axis = 2;
                    break;
                case 8:
                    axis = 6;
                    break;
                case 16:
                    axis = 13;
                    break;
                case 32:
                    axis = 12;
                    break;
                default:
                    PieceFunction.throwNotAPiece(flipState2);
                    return null;
            }
            // Unordered pair of the clicked direction's corners. For example, axis 14 gives {14 &
            // 3, 14 >> 2} = {2, 3}. Using a set makes the test ignore which corner comes first.
            Set axisBasePriority = SetUtils.setOf(new Integer[]{axis & 3, axis >> 2});
            int[] directions = AppUtils.FLAG_BITS;

            // Tries the six entries of FLAG_BITS in order and returns on the first match. For
            // example, direction 4 packs corners 2, which gives the pair {2, 0} before rotation.
            for (int index = 0; index < 6; index++) {
                int direction = directions[index];
                int corners;
                switch (direction) {
                    case 1:
                        corners = 4;
                        break;
                    case 2:
                        corners = 14;
                        break;
                    case 4:
                        corners = 2;
                        break;
                    case 8:
                        corners = 6;
                        break;
                    case 16:
                        corners = 13;
                        break;
                    case 32:
                        corners = 12;
                        break;
                    default:
                        PieceFunction.throwNotAPiece(direction);
                        return null;
                }

                // Only the candidate's corners go through rotate; the clicked pair is compared as
                // it stands.
                if (SetUtils.setOf(new Integer[]{baseRot.rotate(corners & 3), baseRot.rotate(corners >> 2)}).equals(axisBasePriority)) {
                    boolean flip = (Boolean) flipState.getValue();
                    int sx = immediatePreview.getIntegerX();
                    int sy = immediatePreview.getIntegerY();
                    int dx = lastSimulated.getIntegerX() - sx;
                    int dy = lastSimulated.getIntegerY() - sy;
                    // A drag with no movement gives a single-point action at the start cell, with
                    // the matched direction.
                    if (dx == 0 && dy == 0) {
                        return new PlaceAction(targetIdx, sx, sy, sx, sy, direction, flip);
                    } else {
                        switch (direction) {
                            // Direction 1 keeps the row and moves along x by dx. Direction 2 keeps
                            // the column and moves along y by dy.
                            case 1:
                                return new PlaceAction(targetIdx, sx, sy, sx + dx, sy, direction, flip);
                            case 2:
                                return new PlaceAction(targetIdx, sx, sy, sx, sy + dy, direction, flip);
                            default:
                                // The other directions project the drag onto a diagonal. For 4 and
                                // 16 the end is (sx+n, sy-n) with n = (dx - dy) / 2. For 8 and 32
                                // it is (sx+n, sy+n) with n = (dx + dy) / 2. For example, dx = 4
                                // and dy = -2 under direction 4 give n = 3 and an end of (sx+3,
                                // sy-3). Integer division truncates toward zero, so an odd sum
                                // drops half a step.
                                int shift = (direction == 4 || direction == 16) ? 1 : 0;
                                int flipped = (shift != 0 ? dx - dy : dx + dy) / 2;
                                int mx = sx + flipped;
                                int my = shift != 0 ? sy - flipped : sy + flipped;

                                int param;
                                // Pairs each diagonal with its partner, 4 with 16 and 8 with 32.
                                // The default only receives 32, since every other value is handled
                                // earlier.
                                switch (direction) {
                                    case 4:
                                        param = 16;
                                        break;
                                    case 8:
                                        param = 32;
                                        break;
                                    case 16:
                                        param = 4;
                                        break;
                                    default:
                                        param = 8;
                                }

                                // When AppUtils.findPath returns null for the start, the snapped
                                // end and the matched direction, the partner direction in param is
                                // used instead.
                                boolean isOctFace = AppUtils.findPath(pos, sx, sy, mx, my, direction) == null;

                                int bestOrientation = isOctFace ? param : direction;
                                return new PlaceAction(
                                        targetIdx,
                                        sx,
                                        sy,
                                        mx,
                                        my,
                                        bestOrientation,
                                        flip
                                );
                        }
                    }
                }
            }

            // Reached only when no direction's rotated pair matched the clicked pair; after
            // throwNoSuchElement the method returns null.
            PieceFunction.throwNoSuchElement("Array contains no element matching the predicate.");
            return null;
        } else {
            // The fallback gets the same unboxed flip value as the snapping path.
            return PlaceFallbacks.fallbackPlace(
                    targetIdx, immediatePreview, lastSimulated, (Boolean) flipState.getValue()
            );
        }
    }

    /**
     * Loads the board for state and renders it. Three remembered values are recreated whenever
     * state changes: a StateHolder for the map that starts at null, a Label that starts at 0, and
     * a LabelSync that ties both to state. launchEffect, keyed on state, runs the sync. An error
     * icon shows until a map is in the holder, and after that composeBoard draws the board.
     */
    public static final void SelectionPanel(
            GameLoop state,
            RouteCache open,
            ListViewModel zoom,
            ScreenPanel processToExit,
            ContentSlot3 scale,
            ContentSlot3 greenSize,
            ContentSlot3 relayout,
            Command fadeAnim,
            StateHolder checked,
            ContentSlot3 showLabel,
            boolean handle,
            ContentSlot3 scale2,
            boolean breakDownMemory,
            ContentSlot3 snapshots,
            Composer $composer,
            int $changed
    ) {
        $composer.startRestartGroup(653566899);
        int dirty = $changed | ($composer.changedInstance(state) ? 4 : 2) | ($composer.changedInstance(open) ? 32 : 16)
                | ($composer.changedInstance(zoom) ? 256 : 128) | ($composer.changed(processToExit) ? 2048 : 1024)
                | ($composer.changedInstance(showLabel) ? 536870912 : 268435456);
        // dirty1 collects the change bits for handle and breakDownMemory, together with fixed bits
        // for the remaining arguments, and shouldExecute checks both masks.
        int dirty1 = 0xc30 | (!$composer.changed(handle) ? 2 : 4) | ($composer.changed(breakDownMemory) ? 256 : 128);
        if ($composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x493) != 1170)) {
            boolean stateChanged = $composer.changed(state);
            // These remember blocks read consecutive slots, so their order must stay fixed. Each
            // one recreates its value when state changed or the slot still holds EMPTY.
            Object remembered = $composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (stateChanged || remembered == empty) {
                remembered = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(remembered);
            }
            ReadableState mapState = (StateHolder) remembered;

            boolean stateChanged2 = $composer.changed(state);
            Object rememberedLabel = $composer.rememberedValue();
            if (stateChanged2 || rememberedLabel == empty) {
                rememberedLabel = new Label(0L);
                $composer.updateRememberedValue(rememberedLabel);
            }
            Label label = (Label) rememberedLabel;

            // LabelSync is rebuilt whenever label, state or mapState changes, so it always refers
            // to the current holder and label.
            boolean valid = $composer.changed(label) | $composer.changedInstance(state) | $composer.changed(mapState);
            Object rememberedSync = $composer.rememberedValue();
            if (valid || rememberedSync == empty) {
                rememberedSync = new LabelSync(label, state, mapState, null, (byte) 3);
                $composer.updateRememberedValue(rememberedSync);
            }
            ComposeFunction labelSync = (ComposeFunction) rememberedSync;
            int stateFlags = dirty & 0xe;
            // Keyed on state, so a new state restarts the effect with the new holder and sync.
            ComposeHelpers.launchEffect(labelSync, $composer, state);

            GameMap map = (GameMap) mapState.getValue();
            // A null map shows the error icon and returns early, registering its own
            // SelectionPanelRecompose with a trailing byte of 0.
            if (map == null) {
                $composer.startReplaceableGroup(1325515024);
                CanvasUtilsKt.show(
                        CollectionUtils.withIcon(
                                IconSet.error,
                                ((ColorPalette) $composer.consume(AnyObject.LocalColors)).page,
                                Geometry.errorIcon
                        ),
                        $composer,
                        0
                );
                $composer.end(false);
                RecomposeScope scope = $composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new SelectionPanelRecompose(
                            state, open, zoom, processToExit, scale, greenSize, relayout, fadeAnim,
                            checked, showLabel, handle, scale2, breakDownMemory, snapshots, $changed, (byte) 0
                    );
                }
                return;
            }

            $composer.startReplaceableGroup(1325606319);
            $composer.end(false);
            // A movable group keyed by the (state, map) pair ties the board's content to that
            // pair.
            $composer.startMovableGroup(1012593150, $composer.joinKey(state, map));
            int dirtyShifted = dirty << 6;
            int dirty1Shifted = dirty1 << 6;
            // Both masks are shifted and combined with constant bits to match composeBoard's
            // parameter order, which inserts map and label among the forwarded arguments.
            composeBoard(
                    state,
                    map,
                    open,
                    label,
                    zoom,
                    processToExit,
                    scale,
                    greenSize,
                    relayout,
                    fadeAnim,
                    checked,
                    showLabel,
                    handle,
                    scale2,
                    breakDownMemory,
                    snapshots,
                    $composer,
                    stateFlags | dirty << 3 & 0x380 | dirtyShifted & 0xe000 | dirtyShifted & 0x70000 | 0x36d80000,
                    dirty >> 24 & 0x7e | dirty1Shifted & 0x380 | 0xc00 | dirty1Shifted & 0xe000 | 0x30000
            );
            // Closes the movable group opened above.
            $composer.end(false);
        } else {
            $composer.skipToGroupEnd();
        }

        RecomposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectionPanelRecompose(
                    state,
                    open,
                    zoom,
                    processToExit,
                    scale,
                    greenSize,
                    relayout,
                    fadeAnim,
                    checked,
                    showLabel,
                    handle,
                    scale2,
                    breakDownMemory,
                    snapshots,
                    $changed,
                    (byte) 1
            );
        }
    }
}
