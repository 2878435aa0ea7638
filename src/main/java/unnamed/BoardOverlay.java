/*
 * Static helpers behind a board screen whose state lives in StateHolder objects that callers pass
 * in, so every method reads and writes the holders it is given. startPlayback first tears down any
 * running FrameSyncer through stopPlayback, then starts a fresh loop thread and publishes it along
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

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BoardOverlay {
    // Members nothing in the program calls yet wait in BoardOverlayRest for their classes.

    // The road kinds of the build tools, the list Localizer keeps under the same name.
    public static final List defaultItems = Localizer.defaultItems;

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
        // The worker's thread starts as it is made; the world comes from the provider on that thread.
        FrameSyncer gameLoop = new FrameSyncer(() -> (WorldMap) valueProvider.invoke(), null);
        gameLoop.setInterval(saveInterval(listViewModel, z, bArr));
        if (z) {
            // With the flag set, the editor's autosave is switched on under its lock, and the
            // last saved hash is reset in the same block; autosaveSession switches it off.
            SaveManager.lock.lock2();
            try {
                SaveManager.autosaveEnabled = true;
                SaveManager.lastSavedHash = 0L;
            } finally {
                SaveManager.lock.unlock2();
            }
        }
        // Each periodic save goes to the save list's "autosave" entry.
        gameLoop.setFrameSender(save -> Registry.getStorage().writeFileBytes("autosave.ichscn", save));
        gameLoop.paused = z2;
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

    /**
     * The running game's save interval in days: none in the editor or while a scenario from the
     * editor is played (its bytes given); otherwise the settings' autosave choice of
     * GameSettings.INTERVAL_DAYS, clamped to the table.
     */
    public static final int saveInterval(ListViewModel settings, boolean editor, byte[] bytes) {
        if (editor || bytes != null) {
            return 0;
        }
        int[] days = GameSettings.INTERVAL_DAYS;
        return days[Math.max(0, Math.min(settings.autosave.get(), days.length - 1))];
    }

    // Bit 0x2000 of the mask forces the flag off; bit 0x8000 suppresses the intro.
    public static void startPlaybackDefaults(ListViewModel listViewModel, StateHolder stateHolder, AtomicReference atomicReference, StateHolder stateHolder2, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, StateHolder stateHolder6, StateHolder stateHolder7, StateHolder stateHolder8, StateHolder stateHolder9, StateHolder stateHolder10, ContentSlot3 valueProvider, boolean z, int i) {
        // Example: with i = 0x8000 and z true the flag stays true and the intro is skipped; with i
        // = 0x2000 the flag is false and the intro plays.
        startPlayback(listViewModel, stateHolder, atomicReference, stateHolder2, stateHolder3, stateHolder4, stateHolder5, stateHolder6, stateHolder7, stateHolder8, stateHolder9, stateHolder10, valueProvider, (i & 8192) != 0 ? false : z, null, (i & 32768) == 0);
    }

    public static void launchSession(CoroutineScope coroutineScope, StateHolder stateHolder, ListViewModel listViewModel, StateHolder stateHolder2, AtomicReference atomicReference, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, StateHolder stateHolder6, StateHolder stateHolder7, StateHolder stateHolder8, StateHolder stateHolder9, StateHolder stateHolder10, StateHolder stateHolder11, String str, String str2, ContentSlot3 valueProvider, boolean z) {
        // Hands every holder and both strings to loadStateCoroutine, started on a thread of its own,
        // and returns at once, without waiting for it.
        LoadStateCoroutineKt.launchLoadState(valueProvider, z, null, stateHolder, listViewModel, stateHolder2, atomicReference, stateHolder3, stateHolder4, stateHolder5, stateHolder6, stateHolder7, stateHolder8, stateHolder9, stateHolder10, stateHolder11, str, str2);
    }

    public static final void stopPlayback(StateHolder replayHeld, AtomicReference bgColorPtr, StateHolder spectators, StateHolder replayTag, StateHolder joinColor) {
        // Stopping also clears any pending request held in replayHeld and bgColorPtr.
        clearPendingRequest(replayHeld, bgColorPtr);
        spectators.setValue(null);
        replayTag.setValue(Boolean.FALSE);
        FrameSyncer gameLoop = (FrameSyncer) joinColor.getValue();
        if (gameLoop != null) {
            // A joined game's connection is closed with "left" before the worker stops; once the
            // holder is cleared, the connection can no longer be reached from here.
            Connection link = gameLoop.connection;
            if (link != null) {
                link.channel.startThread("left");
            }
            // The active flag is cleared and the worker's thread interrupted, and only then is
            // the holder emptied.
            gameLoop.setActive(false);
            gameLoop.getRunner().thread.interrupt();
        }
        joinColor.setValue(null);
    }

    /**
     * Lets the room's open host go, if there is one: the holder is emptied, the hosting
     * notification taken down and the host stopped on a thread that waits for the release before it.
     */
    public static final void clearPendingRequest(StateHolder hostState, AtomicReference releaseRef) {
        InterchangeServer host = (InterchangeServer) hostState.getValue();
        if (host == null) {
            return;
        }
        hostState.setValue(null);
        MultiFunction notifications = DiscoveryState.lifecycleHandler;
        if (notifications != null) {
            notifications.invoke(null, 0);
        }
        startThread(releaseRef, host);
    }

    public static final void autosaveSession(StateHolder gameLoop, StateHolder editorCheatsActive, StateHolder editorCheatTarget, StateHolder replayHeld, AtomicReference bgColorPtr, CoroutineScope scope, StateHolder playerSortKeys, StateHolder replayTag, StateHolder joinColor, StateHolder spectators, StateHolder playbackAtEnd) {
        FrameSyncer gameLoop2 = (FrameSyncer) gameLoop.getValue();
        // When the editor flag or target is set, the editor's autosave switched on by startPlayback
        // is switched off under its lock and its file deleted: the edit ends normally.
        if (((Boolean) editorCheatsActive.getValue()).booleanValue() || ((byte[]) editorCheatTarget.getValue()) != null) {
            SaveManager.lock.lock2();
            try {
                SaveManager.autosaveEnabled = false;
                Registry.getStore().deleteFile("editor-autosave.edit");
            } finally {
                SaveManager.lock.unlock2();
            }
        }
        // A missing loop, a linked loop or editor mode all end in a full stop, with the loop
        // holder passed in the last position so that stopPlayback ends this loop.
        if (gameLoop2 == null || gameLoop2.connection != null || ((Boolean) editorCheatsActive.getValue()).booleanValue() || ((byte[]) editorCheatTarget.getValue()) != null) {
            stopPlayback(replayHeld, bgColorPtr, replayTag, joinColor, gameLoop);
        } else {
            clearPendingRequest(replayHeld, bgColorPtr);
            // Otherwise the loop is neither interrupted nor flagged to stop here; an autosave job
            // is queued on the worker, which saves and then stops it, and only the holder is cleared.
            gameLoop2.submit(new AutosaveJob(gameLoop2, scope, playerSortKeys, (byte) 0));
            gameLoop.setValue(null);
        }
        // Both paths then reset the editor state and spectators and switch the screen to Title.
        editorCheatsActive.setValue(Boolean.FALSE);
        editorCheatTarget.setValue(null);
        spectators.setValue(null);
        playbackAtEnd.setValue(ScreenState.Title);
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
     * Loads the board for state and renders it. Three remembered values are recreated whenever
     * state changes: a StateHolder for the map that starts at null, a Label that starts at 0, and
     * a LabelSync that ties both to state. launchEffect, keyed on state, runs the sync. An error
     * icon shows until a map is in the holder, and after that composeBoard draws the board.
     */
    public static final void SelectionPanel(
            FrameSyncer state,
            RouteCache open,
            ListViewModel zoom,
            ActionItem processToExit,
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

    /**
     * The board of the running game: the world (map) as the tile layer draws it from the board's
     * art (cache), with the fleets of the worker's (game) last snapshot over it, filling the space.
     * The draw reads label, which ticks with each step of the worker, so the board is drawn again
     * after each step; the layer itself draws again the tiles of a part of the world that changed.
     * The layer (its tiles are of one world and one art) is kept while the map and the art stay,
     * the camera (first over the middle of the map) while the map's size stays; the layer's tile
     * requests run in a scope of the composition. A pick in the companies, towns, money or goals overlay (MainStateHandler)
     * leaves its point in the focus holder (mainState): the camera moves there once and the holder
     * is cleared. Over the board lie the map panel (mapPanel), the tool bar (toolBar) and the selection panel of what the
     * inspect tool picked (BoardContent; visitor opens a town's panel); the other arguments (the pending
     * action item, the group index, hasLabel) only pass through to the restart.
     */
    public static final void composeBoard(FrameSyncer game, GameMap map, RouteCache cache, Label label, ListViewModel viewModel,
            ActionItem panel, ContentSlot3 action1, ContentSlot3 action2, ContentSlot3 action3, Command visitor,
            StateHolder mainState, ContentSlot3 action, boolean hasLabel, ContentSlot3 action4, boolean isMap,
            ContentSlot3 onClose, Composer $composer, int $changed, int $changed1) {
        $composer.startRestartGroup(-1427113085);
        int dirty = $changed | ($composer.changedInstance(game) ? 4 : 2) | ($composer.changedInstance(map) ? 32 : 16)
                | ($composer.changedInstance(cache) ? 256 : 128) | ($composer.changed(label) ? 2048 : 1024);
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x493) != 0x492)) {
            Object empty = Composer.EMPTY;
            Object scopeSlot = $composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = Effects.createScope($composer);
                $composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            boolean layerChanged = $composer.changedInstance(map) | $composer.changedInstance(cache);
            Object layerSlot = $composer.rememberedValue();
            if (layerChanged || layerSlot == empty) {
                layerSlot = new TileLayer(map, cache, scope);
                $composer.updateRememberedValue(layerSlot);
            }
            TileLayer layer = (TileLayer) layerSlot;
            // A joined game's resync brings another world of the same size: the view stays where it is.
            boolean sizeChanged = $composer.changed(map.settings.width) | $composer.changed(map.settings.height);
            Object cameraSlot = $composer.rememberedValue();
            if (sizeChanged || cameraSlot == empty) {
                cameraSlot = new Camera(map.settings.width, map.settings.height);
                $composer.updateRememberedValue(cameraSlot);
            }
            Camera camera = (Camera) cameraSlot;
            Pair2 focus = (Pair2) mainState.getValue();
            if (focus != null) {
                camera.cameraX = ((Number) focus.first).floatValue();
                camera.cameraY = ((Number) focus.second).floatValue();
                mainState.setValue(null);
            }
            // Until its first tiles are in, the map lies under a cover of the page colour.
            long cover = ((ColorPalette) $composer.consume(AnyObject.LocalColors)).page;
            boolean drawChanged = $composer.changed(layer) | $composer.changed(camera) | $composer.changedInstance(game)
                    | $composer.changed(label) | $composer.changed(cover);
            Object drawSlot = $composer.rememberedValue();
            if (drawChanged || drawSlot == empty) {
                drawSlot = new TileLayerRenderer(layer, cache, () -> label.getLong(), () -> game.result,
                        viewModel != null ? new LayerPainter(viewModel, () -> game.result) : null, null, null, camera,
                        map, cover);
                $composer.updateRememberedValue(drawSlot);
            }
            // The board's tools: a drag or pinch moves the camera, and the tool in hand builds on a drag
            // or tap through the world's actions (Inspect, which builds nothing, until one is picked).
            boolean toolsChanged = $composer.changedInstance(game) | $composer.changedInstance(map) | $composer.changed(camera);
            Object toolsSlot = $composer.rememberedValue();
            if (toolsChanged || toolsSlot == empty) {
                toolsSlot = StateFactory.mutableStateOf(boardTools(game, (WorldMap) map, camera));
                $composer.updateRememberedValue(toolsSlot);
            }
            boolean gesturesChanged = $composer.changed(camera) | $composer.changed(layer) | $composer.changed(toolsSlot);
            Object gesturesSlot = $composer.rememberedValue();
            if (gesturesChanged || gesturesSlot == empty) {
                gesturesSlot = new BoardGestures(camera, (WorldMap) map, (StateHolder) toolsSlot, layer, new boolean[4]);
                $composer.updateRememberedValue(gesturesSlot);
            }
            // The time bar's pause and speed, which the pause and speed keys set too (BoardKeys), and the board's size as drawn.
            Object pausedSlot = $composer.rememberedValue();
            if (pausedSlot == empty) {
                pausedSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(pausedSlot);
            }
            Object speedSlot = $composer.rememberedValue();
            IntState speed = (IntState) (speedSlot == empty ? IntStates.rememberInt(game.getLevel(), $composer) : speedSlot);
            Object sizeSlot = $composer.rememberedValue();
            if (sizeSlot == empty) {
                sizeSlot = StateFactory.mutableStateOf(new Duration2(0L));
                $composer.updateRememberedValue(sizeSlot);
            }
            Modifier keys = BoardKeys.keyInput(PointerInputUtils.pointerInput((s51) ModifierSizes.fillMaxSize, gesturesSlot,
                    (PointerInputEventHandler) gesturesSlot), game, (WorldMap) map, camera, (ToolController) ((StateHolder) toolsSlot).getValue(),
                    (StateHolder) pausedSlot, speed, (StateHolder) sizeSlot, action1, action2, action3, onClose, isMap, $composer);
            Boxes.box(h30.n(keys, BoardKeys.sized((StateHolder) sizeSlot, (Command) drawSlot)), $composer, 0);
            toolBar((ToolController) ((StateHolder) toolsSlot).getValue(), $composer);
            PickerRow.kindPicker((ToolController) ((StateHolder) toolsSlot).getValue(), $composer);
            timeBar(game, (WorldMap) map, (StateHolder) pausedSlot, speed, $composer, 0);
            mapPanel(action1, action2, action3, action4, action, isMap, onClose, $composer);
            // What the inspect tool picked: a town opens the root's town panel (visitor), the others their card,
            // over the time bar and the map panel.
            BoardContent.selectionPanel((WorldMap) map, ((ToolController) ((StateHolder) toolsSlot).getValue()).pendingMarker, visitor,
                    (ToolController) ((StateHolder) toolsSlot).getValue(), label, $composer);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ch) -> {
                composeBoard(game, map, cache, label, viewModel, panel, action1, action2, action3, visitor, mainState, action,
                        hasLabel, action4, isMap, onClose, (Composer) c, ComposeBits.updateChangedFlags($changed | 1), $changed1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * The board's tool controller for the player's company, with the Inspect tool in hand, every
     * preview empty, and the game as its command sink; the wire tool's gate (allowsBridges) is open.
     */
    static ToolController boardTools(FrameSyncer game, WorldMap map, CameraController camera) {
        // A joined game's company is its connection's player: the worker takes it over only on its first step.
        int company = game.connection != null ? game.connection.getLocalPlayer() : game.index;
        return new ToolController(new int[MapPick.values().length], false, map, company, StateFactory.mutableStateOf(MapPick.Inspect),
                StateFactory.mutableStateOf(null), new Value(0), false, StateFactory.mutableStateOf(null), false, null,
                StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(null),
                StateFactory.mutableStateOf(null), camera, game, true, StateFactory.mutableStateOf(null), game, new Value(0),
                new Value(0), StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(null), new Value(0),
                StateFactory.mutableStateOf(false), new Value(0), new Value(0), StateFactory.mutableStateOf(false), new Value(0),
                new Value(0), new Value(0), new Value(0), StateFactory.mutableStateOf(false), StateFactory.mutableStateOf(null),
                StateFactory.mutableStateOf(null), "", 0, StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(null),
                StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(null), new Value(0), StateFactory.mutableStateOf(null),
                StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(null),
                StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(null),
                StateFactory.mutableStateOf(null));
    }

    // The bar's Remove button's label (tool_remove).
    static final TokenRef removeTitle = new TokenRef(new StringResourceProvider7((byte) 3));

    /**
     * The game screen's tool bar (ListItemsContent's column, at the board's right edge) over the
     * board's tool controller: a group's button puts the group's first kind in hand, a second tap its next (PickTabHandler),
     * Remove the removal tool. The bar lists the groups open in play: the locked ones (towns and
     * industries) are the editor's. Its buttons are the compact ones (56 high), so the seven fit a
     * phone's height; it lies under the map panel.
     */
    static void toolBar(ToolController tools, Composer composer) {
        composer.startReplaceGroup(-1427110212);
        boolean toolsChanged = composer.changedInstance(tools);
        Object pickSlot = composer.rememberedValue();
        if (toolsChanged || pickSlot == Composer.EMPTY) {
            // The kind's two settings are the road's surface and the airport's kind; the previews are the drag tools'.
            pickSlot = new PickTabHandler(tools.toolType, tools.lengthCounter, tools.baseLength, tools.planState, tools.selectionState,
                    tools.segmentState, tools.busState, tools.rectState, tools.sideState, tools.lineRectState, tools.curveState);
            composer.updateRememberedValue(pickSlot);
        }
        Object removeSlot = composer.rememberedValue();
        if (toolsChanged || removeSlot == Composer.EMPTY) {
            removeSlot = (ContentSlot3) () -> {
                tools.toolType.setValue(MapPick.Remove);
                tools.clearState();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(removeSlot);
        }
        ArrayList groups = new ArrayList();
        for (Tool group : Tool.values()) {
            if (!group.locked) {
                groups.add(group);
            }
        }
        MapPick kind = (MapPick) tools.toolType.getValue();
        String removeLabel = ComposeUiUtils.resolveStringResource((NamedSetBase) removeTitle.getValue(), composer);
        // The bar in a box of its own size, placed in the middle of the board's right edge.
        MeasurePolicy policy = LayoutPolicies.rememberPolicy(LocalKeys.topStart, false);
        int hash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = Geometry.materialize(composer, BoxChildDataElement.align(Identity.companion, new BiasAlignment(1.0F, 0.0F)));
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.Constructor);
        } else {
            composer.useNode();
        }
        Require.set(LocalKeys.setMeasurePolicy, composer, policy);
        Require.set(LocalKeys.setDensity, composer, locals);
        Require.set(LocalKeys.setCompositionLocals, composer, Integer.valueOf(hash));
        Require.initHashKey(composer, LocalKeys.setCompositeKeyHash);
        Require.set(LocalKeys.setModifier, composer, materialized);
        new ListItemsContent(true, groups, kind.tool, kind == MapPick.Remove, (Command) pickSlot, removeLabel, (ContentSlot3) removeSlot)
                .invoke(composer, 0);
        composer.end(true);
        composer.endReplaceGroup();
    }

    /**
     * The map panel over the board, as a row of icon buttons: the game menu, layers, goals, chat and
     * close (each entry the root hands the board). On the whole-map view (isMap) the panels hide,
     * and only the button that brings them back (panelsBack) shows, when the root passes one.
     */
    static void mapPanel(ContentSlot3 menu, ContentSlot3 layers, ContentSlot3 goals, ContentSlot3 chat, ContentSlot3 panelsBack,
            boolean isMap, ContentSlot3 onClose, Composer composer) {
        composer.startReplaceGroup(isMap ? -1427110211 : -1427110210);
        if (!isMap || panelsBack != null) {
            UiComponents.renderScaffold(ComposableLambdas.composableLambda(-1427110209, (ComposeFunction) (c, ch) -> {
                Composer row = (Composer) c;
                if (row.shouldExecute(((Integer) ch).intValue() & 1, (((Integer) ch).intValue() & 3) != 2)) {
                    if (isMap) {
                        panelButton(ToolIcon.Map, MenuLabels.menuTitle, panelsBack, row);
                    } else {
                        panelButton(ToolIcon.Menu, MenuLabels.menuTitle, menu, row);
                        panelButton(ToolIcon.Layers, BoardTitles.LayersTitle, layers, row);
                        panelButton(ToolIcon.Flag, Strings.goalsHeading, goals, row);
                        panelButton(ToolIcon.Chat, ThemeStyles.factoryThreeString22, chat, row);
                        panelButton(ToolIcon.Back, ThemeStyles.providerString4, onClose, row);
                    }
                } else {
                    row.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }, composer), composer, 6);
        }
        composer.endReplaceGroup();
    }

    private static void panelButton(ToolIcon icon, TokenRef label, ContentSlot3 onClick, Composer composer) {
        SettingsComponentsKt.IconButton(40.0F, 0, 8, onClick, composer, icon,
                ComposeUiUtils.resolveStringResource((NamedSetBase) label.getValue(), composer), false, true);
    }

    /**
     * The board's top bar of the first commit (LocalizerRest.renderPlaceMap) as far as its time goes,
     * at the board's top left under the map panel's row (a tap goes to the topmost node that holds
     * it, and that row fills the board's width): the pause button (LoopToggle over the board's paused
     * holder) and the speed button (LoopIntAction over the speed holder, seeded from the worker's
     * level), the date of the day the worker last published and the player's company's money (the
     * worker's published day and money, which TickEffect copies into the bar's holders), in the
     * colour of a loss while in debt.
     */
    static void timeBar(FrameSyncer gameLoop, WorldMap map, StateHolder menuOpen, IntState menuLevel, Composer composer, int changed) {
        composer.startRestartGroup(-1427110207);
        if (composer.shouldExecute(changed & 1, true)) {
            Object empty = Composer.EMPTY;
            Object tickCounterSlot = composer.rememberedValue();
            IntState tickCounter = (IntState) (tickCounterSlot == empty ? IntStates.rememberInt(gameLoop.getTicks(), composer) : tickCounterSlot);
            Object fundsSlot = composer.rememberedValue();
            if (fundsSlot == empty) {
                fundsSlot = new Label(gameLoop.getLatency());
                composer.updateRememberedValue(fundsSlot);
            }
            Label funds = (Label) fundsSlot;
            boolean tickKeysChanged = composer.changedInstance(gameLoop);
            Object tickSlot = composer.rememberedValue();
            if (tickKeysChanged || tickSlot == empty) {
                tickSlot = new TickEffect(gameLoop, tickCounter, funds, null);
                composer.updateRememberedValue(tickSlot);
            }
            // Launched with gameLoop as its key, so the effect is tied to the current game object.
            ComposeHelpers.launchEffect((ComposeFunction) tickSlot, composer, gameLoop);
            String dateText = Panels.dateText(tickCounter.getIntValue(), map.config.startYear, composer);
            String balanceText = Panels.moneyText(funds.getLong(), composer);
            // Only a negative balance counts as debt; zero does not.
            boolean inDebt = funds.getLong() < 0L;
            boolean menuShown = (Boolean) menuOpen.getValue();
            int menuLevelValue = menuLevel.getIntValue();
            // The menu toggle and the menu level pick are keyed only on gameLoop. menuOpen and
            // menuLevel are captured but not compared, so those holders must stay the same
            // objects.
            boolean menuLoopChanged = composer.changedInstance(gameLoop);
            Object menuToggle = composer.rememberedValue();
            if (menuLoopChanged || menuToggle == empty) {
                menuToggle = new LoopToggle(gameLoop, menuOpen, (byte) 1);
                composer.updateRememberedValue(menuToggle);
            }
            ContentSlot3 onMenuToggle = (ContentSlot3) menuToggle;
            boolean levelLoopChanged = composer.changedInstance(gameLoop);
            Object menuPick = composer.rememberedValue();
            if (levelLoopChanged || menuPick == empty) {
                menuPick = new LoopIntAction(gameLoop, menuLevel, (byte) 5);
                composer.updateRememberedValue(menuPick);
            }
            ContentSlot3 onMenuPick = (ContentSlot3) menuPick;
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            Modifier barModifier = Geometry.padding(CollectionUtils.background(Spacing.padding(
                    BoxChildDataElement.align(Identity.companion, LocalKeys.topStart), 8.0F, 48.0F, 8.0F, 8.0F, 0), colors.chrome, Geometry.shape), 4.0F);
            barNode(Columns.columnMeasurePolicy(Arrangements.spacedBy(2.0F), Colors.start, composer, 0), barModifier, composer, () -> {
                barNode(Layouts.rowPolicy(Arrangements.spacedBy(4.0F), Colors.centerVertically, composer, 0), Identity.companion, composer, () -> {
                    panelButton(menuShown ? ToolIcon.Play : ToolIcon.Pause, StringTableB.pauseLabel, onMenuToggle, composer);
                    panelButton(ToolIcon.Speed, Texts.speed, onMenuPick, composer);
                    barText("\u00d7" + menuLevelValue, colors.text, composer);
                });
                barText(dateText, colors.text, composer);
                barText(balanceText, inDebt ? colors.bad : colors.text, composer);
            });
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ch) -> {
                timeBar(gameLoop, map, menuOpen, menuLevel, (Composer) c, ComposeBits.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    // One line of the time bar, as the kit's texts.
    static void barText(String text, long color, Composer composer) {
        TextKt.Text(text, Fill.INSTANCE, color, 0L, null, null, null, 0L, null, 0L, 2, true, 1, 1, null, Fonts.bodySmall, composer, 0, 0, 0x1aff8);
    }

    // A layout node of policy and modifier with its children composed inside.
    static void barNode(MeasurePolicy policy, Modifier modifier, Composer composer, Runnable children) {
        int hash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = Geometry.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.Constructor);
        } else {
            composer.useNode();
        }
        Require.set(LocalKeys.setMeasurePolicy, composer, policy);
        Require.set(LocalKeys.setDensity, composer, locals);
        Require.set(LocalKeys.setCompositionLocals, composer, Integer.valueOf(hash));
        Require.initHashKey(composer, LocalKeys.setCompositeKeyHash);
        Require.set(LocalKeys.setModifier, composer, materialized);
        children.run();
        composer.end(true);
    }
}
