/*
 * Builds the game board screen inside a slot-based composer. composeBoard first works out from
 * per-parameter change bits whether its body must run. When it runs, it rebuilds the recognizer's
 * tile templates, creates and keeps a camera and many pieces of UI state, launches background
 * effects, estimates the cost of the pending plan and hands everything to one surface content
 * block. Remembered values are read from the composer and written back one after another, in the
 * order the code reaches them. A restart block captures the same arguments so the function can be
 * run again on its own. The smaller helpers do a clamped corner lookup for a sub-pixel point,
 * queue an action on the game loop, compute a centred inclusive box for the selected season item
 * and read a holder as an int array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Declared abstract and holding only static members, so its functions are called through the class
 * and never through an instance.
 */
public abstract class Localizer {
    public static final List airTypes;
    public static final List bridgeTypes;
    public static final List chipKeys;
    public static final List defaultItems;

    /**
     * Returns nothing; its result is the UI emitted into composer plus the state kept in composer
     * slots. flags and flags1 carry change bits from the caller: flags for the parameters up to
     * containerColor, flags1 for those from focusedPos on. When a parameter's field in them is
     * nonzero, the caller's bits are used and that parameter is not compared here.
     */
    public static final void composeBoard(GameLoop game, GameState state, TileRecognizer recognizer, RepaintLevels repaintLevels,
            SnackbarState snackbarHostState, TimeLabelModifier timeLabelModifier, Callback drawerContent,
            Callback floatingActionButton, Callback floatingActionButtonPosition, ValueCallback containerColor,
            StateHolder focusedPos, Callback fabPosition, boolean topBar, Callback hideKeyboard, boolean bottomBar,
            Callback scrimColor, Composer composer, int flags, int flags1) {
        // -1 stands for "no value". It seeds the last-tick holder, and it is the cost reported for
        // a road plan that cannot be estimated.
        Long noCost = -1L;
        // Compared with every rememberedValue result. A match is treated as a slot that has not
        // yet been filled, and it triggers the slot's initial value.
        Object empty = Composer.EMPTY;
        // Opens a restartable group. It is closed by endRestartGroup at the end, whether the body
        // runs or is skipped.
        composer.startRestartGroup(-1897047000);
        // Each parameter owns a three-bit field. Its low bit means unchanged (2, 16, 128, …) and
        // its middle bit means changed (4, 32, 256, …). game uses the field at bit 1, state the
        // field at bit 4, recognizer the field at bit 7, and each later parameter sits three bits
        // higher.
        int dirty0 = (composer.changedInstance(game) ? 4 : 2) | flags;
        boolean stateChanged = composer.changedInstance(state);
        int bit16 = 16;
        // game, state and repaintLevels are always compared, even when the caller supplied bits
        // for them. The caller's flags are OR-ed in, so bits the caller already set stay set.
        int dirty1 = dirty0 | (stateChanged ? 32 : 16);
        int bit256 = 256;
        // When the caller's flags already hold bits in recognizer's field (0x180), those bits are
        // kept as given and no comparison is made. The same pattern repeats for each parameter
        // below, with its own mask.
        int dirty2 = (flags & 0x180) == 0 ? dirty1 | (composer.changedInstance(recognizer) ? 256 : 128) : dirty1;
        boolean repaintChanged = composer.changed(repaintLevels);
        int bit1024 = 1024;
        int dirty3 = dirty2 | (repaintChanged ? 2048 : 1024);
        int bit8192 = 8192;
        if ((flags & 0x6000) == 0) {
            dirty3 |= composer.changedInstance(snackbarHostState) ? 16384 : 8192;
        }
        int bit65536 = 65536;
        if ((flags & 0x30000) == 0) {
            dirty3 |= composer.changed(timeLabelModifier) ? 131072 : 65536;
        }
        if ((flags & 0x180000) == 0) {
            dirty3 |= composer.changedInstance(drawerContent) ? 1048576 : 524288;
        }
        if ((flags & 0xc00000) == 0) {
            dirty3 |= composer.changedInstance(floatingActionButton) ? 8388608 : 4194304;
        }
        if ((flags & 0x6000000) == 0) {
            dirty3 |= composer.changedInstance(floatingActionButtonPosition) ? 67108864 : 33554432;
        }
        // containerColor takes the highest field of the first word, the one at bit 28. Every
        // parameter after it is tracked in the second word.
        int dirtyFlags = (flags & 0x30000000) == 0 ? dirty3 | (composer.changedInstance(containerColor) ? 536870912 : 268435456) : dirty3;
        int dirty4;
        // The second word restarts the same layout from bit 1, for focusedPos, fabPosition,
        // topBar, hideKeyboard, bottomBar and scrimColor in turn.
        if ((flags1 & 6) == 0) {
            dirty4 = (composer.changed(focusedPos) ? 4 : 2) | flags1;
        } else {
            dirty4 = flags1;
        }
        if ((flags1 & 0x30) == 0) {
            dirty4 |= composer.changedInstance(fabPosition) ? 32 : bit16;
        }
        if ((flags1 & 0x180) == 0) {
            // The test is written inverted, but the result matches the other fields: unchanged
            // gives 128 and changed gives 256.
            dirty4 |= !composer.changed(topBar) ? 128 : bit256;
        }
        if ((flags1 & 0xc00) == 0) {
            dirty4 |= composer.changedInstance(hideKeyboard) ? 2048 : bit1024;
        }
        if ((flags1 & 0x6000) == 0) {
            dirty4 |= composer.changed(bottomBar) ? 16384 : bit8192;
        }
        int dirtyFlags1 = (flags1 & 0x30000) == 0 ? dirty4 | (composer.changedInstance(scrimColor) ? 131072 : bit65536) : dirty4;
        // The mask selects bit 0 and the "unchanged" bit of every field. The body is skipped only
        // when bit 0 is clear and every parameter in both words carries its "unchanged" bit. Any
        // parameter that compared as changed lacks that bit and forces the body to run.
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x12492493) != 306783378 || (dirtyFlags1 & 0x12493) != 74898)) {
            // Read once per pass. It is used both for the action object and to pick the current
            // player below.
            int playerIndex = game.playerIndex;
            Colors colors = (Colors) composer.consume(AnyObject.colorsLocal);
            // Templates are rebuilt only on the first pass or when state differs from the previous
            // pass. The value stored afterwards is only a marker, because the real output is
            // written into recognizer.
            boolean templatesChanged = composer.changed(state);
            Object templatesSlot = composer.rememberedValue();
            if (templatesChanged || templatesSlot == empty) {
                ArrayList assets = state.scenario.assets;
                int capacity = ListUtils.sizeOrDefault(assets, 10);
                ArrayList templates = new ArrayList<>(capacity);
                int assetCount = assets.size();
                int assetIndex = 0;
                // Exactly one entry is added per asset, including nulls for assets that cannot be
                // used. This keeps templates aligned by position with scenario.assets, so a
                // template's index equals its asset's index.
                while (assetIndex < assetCount) {
                    Object item = assets.get(assetIndex);
                    assetIndex++;
                    AssetRef asset = (AssetRef) item;
                    TileTemplate template;
                    // Assets from the "base" source are looked up by name in the built-in tables.
                    // A name that is not there gives a null template.
                    if (asset.source.equals("base")) {
                        String name = asset.name;
                        int index = BaseTiles.names.indexOf(name);
                        if (index < 0) {
                            template = null;
                        } else {
                            int[] allRects = BaseTiles.rects;
                            // Each built-in tile owns 96 consecutive ints in the shared rects
                            // table. Index 2, for example, copies positions 192 up to, but not
                            // including, 288.
                            int from = index * 96;
                            int end = from + 96;
                            ArrayChecks.checkEnd(end, allRects.length);
                            int[] rects = Arrays.copyOfRange(allRects, from, end);
                            BaseTileLoader loader = new BaseTileLoader(recognizer, index, (byte) 1);
                            template = new TileTemplate(rects, loader);
                        }
                    } else {
                        AssetIndex index = AssetIndex.INSTANCE;
                        String source = asset.source;
                        String name = asset.name;
                        // A null at any step leaves rects null, and the asset then gets a null
                        // template. The steps are: no resolved path, no file bytes, or a parsed
                        // count other than 96.
                        String path = index.resolvePath(source, name);
                        int[] rects;
                        if (path != null) {
                            // The rectangle data sits next to the resolved asset path, in a file
                            // with ".rects" appended. It is read as raw bytes and decoded to text
                            // before splitting.
                            byte[] bytes = Geometry.resources().readBytes(path.concat(".rects"));
                            if (bytes != null) {
                                Iterable parts = TextUtils.split(Strings.decode(bytes), new String[]{","}, 6);
                                ArrayList numbers = new ArrayList<>();
                                // Pieces that do not parse as base-10 integers are skipped.
                                // Because of that, the length check below is what rejects a
                                // malformed file.
                                for (String part : (Iterable<String>) parts) {
                                    Integer number = Strings.toIntOrNull(part, 10);
                                    if (number != null) {
                                        numbers.add(number);
                                    }
                                }
                                rects = Lists.toIntArray(numbers);
                                // A file is accepted only when it yields exactly 96 numbers, the
                                // same size as one built-in entry.
                                if (rects.length != 96) {
                                    rects = null;
                                }
                            } else {
                                rects = null;
                            }
                        } else {
                            rects = null;
                        }
                        if (rects != null) {
                            AssetTileLoader loader = new AssetTileLoader(asset, (byte) 9);
                            template = new TileTemplate(rects, loader);
                        } else {
                            template = null;
                        }
                    }
                    templates.add(template);
                }
                // The new list replaces the recognizer's templates. Both caches are cleared
                // because their entries were produced with the previous templates, and version is
                // incremented to record the change.
                recognizer.templates = templates;
                recognizer.matchCache.clear();
                recognizer.resultCache.clear();
                recognizer.version++;
                composer.updateRememberedValue(Done.INSTANCE);
            }
            Object cameraSlot = composer.rememberedValue();
            // The camera is created only while its slot is empty. Within this function, later
            // passes move it only through focus requests.
            if (cameraSlot == empty) {
                BoardSettings settings = state.settings;
                int width = settings.width;
                int height = settings.height;
                Camera newCamera = new Camera(width, height);
                // Picks the placed item with the greatest weight. With equal weights the earliest
                // item wins, because a candidate replaces it only with a strictly larger weight.
                // With no placed items, largest stays null and the ring search below is used.
                Iterator itemIterator = state.placedItems.iterator();
                Object largest;
                if (!itemIterator.hasNext()) {
                    largest = null;
                } else {
                    largest = itemIterator.next();
                    if (itemIterator.hasNext()) {
                        int maxWeight = ((PlacedItem) largest).weight;
                        do {
                            Object candidate = itemIterator.next();
                            int weight = ((PlacedItem) candidate).weight;
                            if (maxWeight < weight) {
                                largest = candidate;
                                maxWeight = weight;
                            }
                        } while (itemIterator.hasNext());
                    }
                }
                PlacedItem focusItem = (PlacedItem) largest;
                int startIndex;
                found: {
                    if (focusItem != null) {
                        startIndex = state.indexOf(focusItem.x, focusItem.y);
                    } else {
                        // Search rings around the centre for the nearest valid, unoccupied cell
                        BoardSettings size = state.settings;
                        int boardWidth = size.width;
                        int centerX = boardWidth / 2;
                        int boardHeight = size.height;
                        int centerY = boardHeight / 2;
                        // Example: a 10×8 board has centre (5,4) and maxRadius 5, so rings of
                        // radius 0 to 4 are tried. A 1×1 board gives maxRadius 0 and goes straight
                        // to the centre fallback.
                        int maxRadius = Math.max(boardWidth, boardHeight) / 2;
                        for (int radius = 0; radius < maxRadius; radius++) {
                            int row = centerY - radius;
                            int lastRow = centerY + radius;
                            if (row <= lastRow) {
                                while (true) {
                                    int column = centerX - radius;
                                    int lastColumn = centerX + radius;
                                    rowDone: {
                                        if (column <= lastColumn) {
                                            // A cell stops the scan only when all three hold: it
                                            // lies on the ring's border (its column or row is
                                            // exactly radius from the centre), it is valid, and it
                                            // is unoccupied. Rows are read top to bottom and
                                            // columns left to right, so the first such cell in
                                            // that order is used.
                                            for (; Math.abs(column - centerX) != radius && Math.abs(row - centerY) != radius
                                                    || !state.isValid(column, row) || state.isOccupied(column, row); column++) {
                                                // Reaching the last column without a match ends this
                                                // row. The outer loop then moves to the next row, or
                                                // to a larger radius after the ring's last row.
                                                if (column == lastColumn) {
                                                    break rowDone;
                                                }
                                            }
                                            startIndex = state.indexOf(column, row);
                                            break found;
                                        }
                                    }
                                    if (row == lastRow) {
                                        break;
                                    }
                                    row++;
                                }
                            }
                        }
                        // Reached only when no ring yields a cell. The centre is then used even if
                        // it is occupied or invalid.
                        startIndex = state.indexOf(centerX, centerY);
                    }
                }
                int rowLength = state.settings.width;
                // The index is split with the board width into column and row, and 0.5 moves the
                // camera to the middle of that cell. With width 10, index 37 gives x 7.5 and y
                // 3.5.
                newCamera.x = startIndex % rowLength + 0.5F;
                newCamera.y = startIndex / rowLength + 0.5F;
                composer.updateRememberedValue(newCamera);
                cameraSlot = newCamera;
            }
            Camera camera = (Camera) cameraSlot;
            Object interactionSlot = composer.rememberedValue();
            if (interactionSlot == empty) {
                interactionSlot = new InteractionState();
                composer.updateRememberedValue(interactionSlot);
            }
            InteractionState interaction = (InteractionState) interactionSlot;
            // A non-null focus pair is a one-time request to move the camera to that point.
            Pair2 focus = (Pair2) focusedPos.getValue();
            if (focus != null) {
                float focusX = ((Number) focus.first).floatValue();
                float focusY = ((Number) focus.second).floatValue();
                camera.x = focusX;
                camera.y = focusY;
                // Clearing the holder makes the request apply once. Without it, the camera would
                // return to the same point on every pass.
                focusedPos.setValue(null);
            }
            Object menuOpenSlot = composer.rememberedValue();
            if (menuOpenSlot == empty) {
                menuOpenSlot = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(menuOpenSlot);
            }
            StateHolder menuOpen = (StateHolder) menuOpenSlot;
            Object tickCounterSlot = composer.rememberedValue();
            IntState tickCounter = (IntState) (tickCounterSlot == empty ? IntStates.rememberInt(0, composer) : tickCounterSlot);
            Object speedSlot = composer.rememberedValue();
            // The speed holder is seeded from game.speed only on the first pass. Later changes to
            // game.speed are not copied in here.
            IntState speedState = (IntState) (speedSlot == empty ? IntStates.rememberInt(game.speed, composer) : speedSlot);
            Object fundsSlot = composer.rememberedValue();
            if (fundsSlot == empty) {
                // Funds are seeded from the game once. After that this holder is handed to the
                // tick effect and the content, and it is compared against estimated costs below.
                long initialFunds = game.funds;
                fundsSlot = new LongState(initialFunds);
                composer.updateRememberedValue(fundsSlot);
            }
            LongState funds = (LongState) fundsSlot;
            Object statusTextSlot = composer.rememberedValue();
            String emptyText = "";
            if (statusTextSlot == empty) {
                statusTextSlot = States.mutable("");
                composer.updateRememberedValue(statusTextSlot);
            }
            StateHolder statusText = (StateHolder) statusTextSlot;
            Object lastTickSlot = composer.rememberedValue();
            if (lastTickSlot == empty) {
                lastTickSlot = States.mutable(noCost);
                composer.updateRememberedValue(lastTickSlot);
            }
            StateHolder lastTickTime = (StateHolder) lastTickSlot;
            // The tick effect is rebuilt when the game, camera or state instance changes. The
            // non-short-circuit | makes all three checks run on every pass.
            boolean tickKeysChanged = composer.changedInstance(game) | composer.changedInstance(camera) | composer.changedInstance(state);
            Object tickSlot = composer.rememberedValue();
            if (tickKeysChanged || tickSlot == empty) {
                // The effect receives the speed, funds, last-tick and status-text holders, so it
                // can write them back while it runs.
                TickEffect tickEffect = new TickEffect(game, camera, state, speedState, funds, lastTickTime, statusText, null);
                composer.updateRememberedValue(tickEffect);
                tickSlot = tickEffect;
            }
            // Launched with game as its key, so the effect is tied to the current game object.
            Effects.launched((SuspendBlock) tickSlot, composer, game);
            Object viewStateSlot = composer.rememberedValue();
            if (viewStateSlot == empty) {
                viewStateSlot = States.mutable(game.viewMode);
                composer.updateRememberedValue(viewStateSlot);
            }
            StateHolder viewState = (StateHolder) viewStateSlot;
            boolean gameChanged = composer.changedInstance(game);
            Object viewEffectSlot = composer.rememberedValue();
            if (gameChanged || viewEffectSlot == empty) {
                // Rebuilt only when game changes. It shares game as its launch key with the tick
                // effect, and receives viewState, which starts from game.viewMode.
                viewEffectSlot = new StateEffect(game, viewState, null, (byte) 4);
                composer.updateRememberedValue(viewEffectSlot);
            }
            Effects.launched((SuspendBlock) viewEffectSlot, composer, game);
            Object toolModeSlot = composer.rememberedValue();
            if (toolModeSlot == empty) {
                // The tool starts in Inspect mode. The cost estimate below treats Select specially
                // when an area selection exists.
                toolModeSlot = States.mutable(ToolMode.Inspect);
                composer.updateRememberedValue(toolModeSlot);
            }
            StateHolder toolMode = (StateHolder) toolModeSlot;
            Object selectionSlot = composer.rememberedValue();
            if (selectionSlot == empty) {
                selectionSlot = new SelectionState();
                composer.updateRememberedValue(selectionSlot);
            }
            SelectionState selection = (SelectionState) selectionSlot;
            Object flagSlot = composer.rememberedValue();
            if (flagSlot == empty) {
                flagSlot = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(flagSlot);
            }
            StateHolder flagState = (StateHolder) flagSlot;
            Object showGridSlot = composer.rememberedValue();
            if (showGridSlot == empty) {
                showGridSlot = States.mutable(Boolean.TRUE);
                composer.updateRememberedValue(showGridSlot);
            }
            StateHolder showGridState = (StateHolder) showGridSlot;
            Object selectedTabSlot = composer.rememberedValue();
            IntState selectedTab = (IntState) (selectedTabSlot == empty ? IntStates.rememberInt(0, composer) : selectedTabSlot);
            Object brushSizeSlot = composer.rememberedValue();
            // The brush size starts at 4. Every other counter except quantity starts at 0 or at a
            // value derived from the game.
            IntState brushSize = (IntState) (brushSizeSlot == empty ? IntStates.rememberInt(4, composer) : brushSizeSlot);
            Object movePlanSlot = composer.rememberedValue();
            if (movePlanSlot == empty) {
                movePlanSlot = States.mutable(null);
                composer.updateRememberedValue(movePlanSlot);
            }
            StateHolder movePlan = (StateHolder) movePlanSlot;
            Object rotationSlot = composer.rememberedValue();
            IntState rotation = (IntState) (rotationSlot == empty ? IntStates.rememberInt(0, composer) : rotationSlot);
            Object pathPlanSlot = composer.rememberedValue();
            if (pathPlanSlot == empty) {
                pathPlanSlot = States.mutable(null);
                composer.updateRememberedValue(pathPlanSlot);
            }
            StateHolder pathPlan = (StateHolder) pathPlanSlot;
            Object panelOpenSlot = composer.rememberedValue();
            if (panelOpenSlot == empty) {
                panelOpenSlot = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(panelOpenSlot);
            }
            StateHolder panelOpen = (StateHolder) panelOpenSlot;
            Object areaSelectionSlot = composer.rememberedValue();
            if (areaSelectionSlot == empty) {
                areaSelectionSlot = States.mutable(null);
                composer.updateRememberedValue(areaSelectionSlot);
            }
            StateHolder areaSelection = (StateHolder) areaSelectionSlot;
            Object rectPlanSlot = composer.rememberedValue();
            if (rectPlanSlot == empty) {
                rectPlanSlot = States.mutable(null);
                composer.updateRememberedValue(rectPlanSlot);
            }
            StateHolder rectPlan = (StateHolder) rectPlanSlot;
            Object pendingTargetSlot = composer.rememberedValue();
            if (pendingTargetSlot == empty) {
                pendingTargetSlot = States.mutable(null);
                composer.updateRememberedValue(pendingTargetSlot);
            }
            StateHolder pendingTarget = (StateHolder) pendingTargetSlot;
            Object selectedIndexSlot = composer.rememberedValue();
            if (selectedIndexSlot == empty) {
                selectedIndexSlot = States.mutable(null);
                composer.updateRememberedValue(selectedIndexSlot);
            }
            StateHolder selectedIndex = (StateHolder) selectedIndexSlot;
            Object hoverIndexSlot = composer.rememberedValue();
            if (hoverIndexSlot == empty) {
                hoverIndexSlot = States.mutable(null);
                composer.updateRememberedValue(hoverIndexSlot);
            }
            StateHolder hoverIndex = (StateHolder) hoverIndexSlot;
            Object hoverPairSlot = composer.rememberedValue();
            if (hoverPairSlot == empty) {
                hoverPairSlot = States.mutable(null);
                composer.updateRememberedValue(hoverPairSlot);
            }
            StateHolder hoverPair = (StateHolder) hoverPairSlot;
            Object roadPlanSlot = composer.rememberedValue();
            if (roadPlanSlot == empty) {
                roadPlanSlot = States.mutable(null);
                composer.updateRememberedValue(roadPlanSlot);
            }
            StateHolder roadPlan = (StateHolder) roadPlanSlot;
            Object zonePlanSlot = composer.rememberedValue();
            if (zonePlanSlot == empty) {
                zonePlanSlot = States.mutable(null);
                composer.updateRememberedValue(zonePlanSlot);
            }
            StateHolder zonePlan = (StateHolder) zonePlanSlot;
            Object layerIndexSlot = composer.rememberedValue();
            IntState layerIndex = (IntState) (layerIndexSlot == empty ? IntStates.rememberInt(0, composer) : layerIndexSlot);
            Object detailTargetSlot = composer.rememberedValue();
            if (detailTargetSlot == empty) {
                detailTargetSlot = States.mutable(null);
                composer.updateRememberedValue(detailTargetSlot);
            }
            StateHolder detailTarget = (StateHolder) detailTargetSlot;
            Object modeLevelSlot = composer.rememberedValue();
            if (modeLevelSlot == empty) {
                // The initial mode level is computed once. Each level from 0 up to, but not
                // including, 6 is kept when the unlock value reaches its threshold, and the
                // comparison is inclusive.
                int unlockValue = Effects.combine(state.settings.tier, state.score());
                IntProgression levelRange = BlockBase.until(0, 6);
                ArrayList unlockedLevels = new ArrayList<>();
                Iterator levelIterator = levelRange.iterator();
                while (true) {
                    IntProgressionIterator rangeIterator = (IntProgressionIterator) levelIterator;
                    if (!rangeIterator.hasNext) {
                        break;
                    }
                    Object candidate = rangeIterator.next();
                    int level = ((Number) candidate).intValue();
                    if (unlockValue >= BoardHelper.modeThresholds[level]) {
                        unlockedLevels.add(candidate);
                    }
                }
                ListIterator backwards = unlockedLevels.listIterator(unlockedLevels.size());
                Object chosen;
                int chosenValue;
                // The unlocked levels are walked backwards and levels 1 and 2 are skipped, so the
                // highest other unlocked level is chosen. Unlocked [0,1,2] gives 0; unlocked
                // [0,1,2,3] gives 3. With nothing unlocked, the level is 0.
                do {
                    if (!backwards.hasPrevious()) {
                        chosen = null;
                        break;
                    }
                    chosen = backwards.previous();
                    chosenValue = ((Number) chosen).intValue();
                } while (chosenValue == 1 || chosenValue == 2);
                Integer chosenLevel = (Integer) chosen;
                modeLevelSlot = IntStates.rememberInt(chosenLevel != null ? chosenLevel.intValue() : 0, composer);
            }
            IntState modeLevel = (IntState) modeLevelSlot;
            Object labelsVisibleSlot = composer.rememberedValue();
            if (labelsVisibleSlot == empty) {
                labelsVisibleSlot = States.mutable(Boolean.TRUE);
                composer.updateRememberedValue(labelsVisibleSlot);
            }
            StateHolder labelsVisible = (StateHolder) labelsVisibleSlot;
            Object linePlanSlot = composer.rememberedValue();
            if (linePlanSlot == empty) {
                linePlanSlot = States.mutable(null);
                composer.updateRememberedValue(linePlanSlot);
            }
            StateHolder linePlan = (StateHolder) linePlanSlot;
            Object zoomLevelSlot = composer.rememberedValue();
            if (zoomLevelSlot == empty) {
                // The zoom level is derived once, from the same unlock value tested against the
                // zoom thresholds, in ascending order.
                int unlockValue = Effects.combine(state.settings.tier, state.score());
                IntProgression zoomRange = new IntProgression(0, 3, 1);
                ArrayList unlockedZooms = new ArrayList<>();
                Iterator zoomIterator = zoomRange.iterator();
                while (true) {
                    IntProgressionIterator rangeIterator = (IntProgressionIterator) zoomIterator;
                    if (!rangeIterator.hasNext) {
                        break;
                    }
                    Object candidate = rangeIterator.next();
                    int zoom = ((Number) candidate).intValue();
                    if (unlockValue >= ArrayChecks.zoomThresholds[zoom]) {
                        unlockedZooms.add(candidate);
                    }
                }
                // Because the candidates are collected in ascending order, the last one is the
                // highest unlocked zoom.
                zoomLevelSlot = IntStates.rememberInt(((Number) Lists.last(unlockedZooms)).intValue(), composer);
            }
            IntState zoomLevel = (IntState) zoomLevelSlot;
            Object dragOffsetSlot = composer.rememberedValue();
            if (dragOffsetSlot == empty) {
                dragOffsetSlot = States.mutable(new PackedOffset(0L));
                composer.updateRememberedValue(dragOffsetSlot);
            }
            StateHolder dragOffset = (StateHolder) dragOffsetSlot;
            // Read once per pass. It is captured by the action object and the content, and it
            // hides the cost text below.
            boolean locked = state.locked;
            Object quantitySlot = composer.rememberedValue();
            // The quantity starts at 1, not 0.
            IntState quantity = (IntState) (quantitySlot == empty ? IntStates.rememberInt(1, composer) : quantitySlot);
            Object seasonNameSlot = composer.rememberedValue();
            if (seasonNameSlot == empty) {
                // The season name starts as the fallback of the first available season, or as
                // empty text when there is none. findItemBounds later matches season fallbacks
                // against this holder's value.
                SeasonInfo firstSeason = (SeasonInfo) Lists.firstOrNull(SeasonLists.available(state));
                seasonNameSlot = States.mutable(firstSeason != null ? firstSeason.fallback : emptyText);
                composer.updateRememberedValue(seasonNameSlot);
            }
            StateHolder seasonName = (StateHolder) seasonNameSlot;
            Object seasonIndexSlot = composer.rememberedValue();
            IntState seasonIndex = (IntState) (seasonIndexSlot == empty ? IntStates.rememberInt(0, composer) : seasonIndexSlot);
            Object previewTargetSlot = composer.rememberedValue();
            if (previewTargetSlot == empty) {
                previewTargetSlot = States.mutable(null);
                composer.updateRememberedValue(previewTargetSlot);
            }
            StateHolder previewTarget = (StateHolder) previewTargetSlot;
            Object counterSlot = composer.rememberedValue();
            IntState counter = (IntState) (counterSlot == empty ? IntStates.rememberInt(0, composer) : counterSlot);
            Object counterActiveSlot = composer.rememberedValue();
            if (counterActiveSlot == empty) {
                counterActiveSlot = States.mutable(Boolean.FALSE);
                composer.updateRememberedValue(counterActiveSlot);
            }
            StateHolder counterActive = (StateHolder) counterActiveSlot;
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = Effects.createScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            Integer counterValue = counter.getIntValue();
            Object counterEffectSlot = composer.rememberedValue();
            if (counterEffectSlot == empty) {
                // Launched with the counter's current value as its key. It receives the counter
                // and the counterActive flag.
                counterEffectSlot = new StateEffect(counter, counterActive, null, (byte) 5);
                composer.updateRememberedValue(counterEffectSlot);
            }
            Effects.launched((SuspendBlock) counterEffectSlot, composer, counterValue);
            Object counterTargetSlot = composer.rememberedValue();
            IntState counterTarget = (IntState) (counterTargetSlot == empty ? IntStates.rememberInt(0, composer) : counterTargetSlot);
            Object counterSourceSlot = composer.rememberedValue();
            IntState counterSource = (IntState) (counterSourceSlot == empty ? IntStates.rememberInt(0, composer) : counterSourceSlot);
            Integer counterSourceValue = counterSource.getIntValue();
            Object syncEffectSlot = composer.rememberedValue();
            if (syncEffectSlot == empty) {
                // Launched with counterSource's current value as its key. It receives the source
                // and counterTarget holders.
                syncEffectSlot = new StateEffect(counterSource, counterTarget, null, (byte) 6);
                composer.updateRememberedValue(syncEffectSlot);
            }
            Effects.launched((SuspendBlock) syncEffectSlot, composer, counterSourceValue);
            // Snapshot of the current values that decide whether the action object must be
            // rebuilt.
            ToolMode currentMode = (ToolMode) toolMode.getValue();
            boolean flagValue = isFlagSet(flagState);
            boolean showGrid = (Boolean) showGridState.getValue();
            Integer selectedValue = (Integer) selectedIndex.getValue();
            Integer hoverValue = (Integer) hoverIndex.getValue();
            Pair2 hoverPairValue = (Pair2) hoverPair.getValue();
            int tabValue = selectedTab.getIntValue();
            int brushValue = brushSize.getIntValue();
            int rotationValue = rotation.getIntValue();
            int zoomValue = zoomLevel.getIntValue();
            int modeLevelValue = modeLevel.getIntValue();
            boolean labelsShown = (Boolean) labelsVisible.getValue();
            int layerValue = layerIndex.getIntValue();
            int quantityValue = quantity.getIntValue();
            String seasonValue = (String) seasonName.getValue();
            int seasonIndexValue = seasonIndex.getIntValue();
            // Each value read above is passed through a change check. A difference in any of them
            // rebuilds the action object, and so does a timeLabelModifier field equal to its
            // "changed" bit (131072 under mask 0x70000). The | operator never short-circuits, so
            // every check runs on every pass.
            boolean modeChanged = composer.changed(currentMode.ordinal());
            boolean keysChanged = composer.changed(flagValue) | modeChanged | composer.changed(showGrid);
            boolean keysChanged1 = composer.changed(selectedValue) | keysChanged;
            boolean actionsChanged = composer.changed(hoverValue) | keysChanged1 | composer.changed(hoverPairValue)
                    | composer.changed(tabValue) | composer.changed(brushValue) | composer.changed(rotationValue)
                    | composer.changed(zoomValue) | composer.changed(modeLevelValue) | composer.changed(labelsShown)
                    | composer.changed(layerValue) | composer.changed(quantityValue) | composer.changed(seasonValue)
                    | composer.changed(seasonIndexValue) | (dirtyFlags & 0x70000) == 131072;
            Object actionsSlot = composer.rememberedValue();
            if (actionsChanged || actionsSlot == empty) {
                // The action object receives the holders themselves rather than their values, so
                // it can read and update them later. Its constructor arguments must stay in the
                // order shown.
                BoardActions newActions = new BoardActions(locked, toolMode, timeLabelModifier, selectedIndex, hoverIndex,
                        hoverPair, state, playerIndex, camera, game, scope, counter, panelOpen, quantity, seasonName,
                        seasonIndex, dragOffset, viewState, pendingTarget, layerIndex, flagState, zoomLevel, modeLevel,
                        labelsVisible, counterTarget, counterSource, selectedTab, brushSize, showGridState, detailTarget,
                        previewTarget, linePlan, rectPlan, rotation, pathPlan, roadPlan, zonePlan, movePlan, areaSelection);
                composer.updateRememberedValue(newActions);
                actionsSlot = newActions;
            }
            BoardActions actions = (BoardActions) actionsSlot;
            long accent = colors.accent;
            long text = colors.text;
            long border = colors.border;
            List palette = Palette.entries;
            ScrollPosition scroll = UiHelpers.rememberScroll(0, 1, composer);
            // The scrollbar style is rebuilt when the scroll position or any of the three theme
            // colours changes.
            boolean styleChanged = composer.changed(scroll) | composer.changed(accent) | composer.changed(text)
                    | composer.changed(border);
            Object styleSlot = composer.rememberedValue();
            if (styleChanged || styleSlot == empty) {
                styleSlot = new ScrollbarStyle(scroll, accent, text, border);
                composer.updateRememberedValue(styleSlot);
            }
            ScrollbarStyle scrollbarStyle = (ScrollbarStyle) styleSlot;
            // When playerIndex is out of range, the first player is used instead. This requires
            // state.players to be non-empty.
            Player indexedPlayer = (Player) Lists.getOrNull(playerIndex, state.players);
            Player player = indexedPlayer == null ? (Player) state.players.get(0) : indexedPlayer;
            AreaSelection area = (AreaSelection) areaSelection.getValue();
            Pair2 estimate;
            // The estimate is the first plan that yields a result, in this order: area selection,
            // line, road, zone, move, rect, path. Each estimate is a pair of cell or step count
            // first and cost second.
            estimated: {
                if (area != null) {
                    if ((ToolMode) toolMode.getValue() == ToolMode.Select) {
                        // In Select mode the estimate is the number of selected cells, each
                        // charged at scaleCost(state, 300). For example, 12 cells cost 12 times
                        // that amount. A null cell list gives no estimate.
                        int[] cells = AreaTools.selectCells(state, area.startX, area.startY, area.endX, area.endY, area.shape);
                        if (cells != null) {
                            Integer cellCount = cells.length;
                            long cellTotal = cells.length;
                            Long areaCost = Numbers.scaleCost(state, 300L) * cellTotal;
                            estimate = new Pair2(cellCount, areaCost);
                        } else {
                            estimate = null;
                        }
                    } else {
                        // estimateArea returns cost first and count second. The pair is swapped to
                        // count-then-cost here. A negative cost means there is no estimate.
                        Pair2 areaEstimate = Estimates.estimateArea(state, area);
                        long areaCost = ((Number) areaEstimate.first).longValue();
                        int cellCount = ((Number) areaEstimate.second).intValue();
                        if (areaCost >= 0L) {
                            Integer count = cellCount;
                            Long cost = areaCost;
                            estimate = new Pair2(count, cost);
                        } else {
                            estimate = null;
                        }
                    }
                    // Only a non-null area estimate ends the chain early. Otherwise the line plan
                    // and the rest are still considered.
                    if (estimate != null) {
                        break estimated;
                    }
                }
                LinePlan line = (LinePlan) linePlan.getValue();
                if (line != null) {
                    long lineCost = BlockBase.lineCost(state, player, line);
                    Number lineCostValue = lineCost;
                    // A negative line cost gives no estimate. Otherwise the count is the longer
                    // axis span plus one: start (2,3) and end (6,4) give max(4,1)+1 = 5.
                    if (lineCost < 0L) {
                        lineCostValue = null;
                    }
                    if (lineCostValue != null) {
                        long cost = lineCostValue.longValue();
                        Integer count = Math.max(Math.abs(line.endX - line.startX), Math.abs(line.endY - line.startY)) + 1;
                        Long totalCost = cost;
                        estimate = new Pair2(count, totalCost);
                    } else {
                        estimate = null;
                    }
                } else {
                    estimate = null;
                }
                if (estimate == null) {
                    RoadPlan road = (RoadPlan) roadPlan.getValue();
                    if (road != null) {
                        int endY = road.endY;
                        int startY = road.startY;
                        int startX = road.startX;
                        int endX = road.endX;
                        Pair2 roadEstimate;
                        // Only a straight road along one row or column, with both ends valid, is
                        // costed. Anything else gives cost -1 and count 0.
                        if (startX != endX && startY != endY || !state.isValid(startX, startY) || !state.isValid(endX, endY)) {
                            Integer zero = 0;
                            roadEstimate = new Pair2(noCost, zero);
                        } else {
                            int deltaX = endX - startX;
                            int stepX = BlockBase.clamp(deltaX, -1, 1);
                            int deltaY = endY - startY;
                            int stepY = BlockBase.clamp(deltaY, -1, 1);
                            int steps = Math.max(Math.abs(deltaX), Math.abs(deltaY));
                            long total;
                            int counted;
                            // Walks from start to end inclusive, one cell at a time. For a road
                            // from (3,5) to (3,1), stepY is -1 and steps is 4, so rows 5, 4, 3, 2
                            // and 1 are visited.
                            if (steps >= 0) {
                                total = 0L;
                                int step = 0;
                                counted = 0;
                                while (true) {
                                    int cellX = stepX * step + startX;
                                    int cellY = stepY * step + startY;
                                    int cell = state.indexOf(cellX, cellY);
                                    long cellCost;
                                    // Removal counts only marked cells owned by the current
                                    // player, at scaleCost(state, 50) each. Building counts
                                    // buildable cells that canBuildAt accepts, at scaleCost(state,
                                    // 600) plus that cell's own cost.
                                    if (road.removing) {
                                        if (state.markedCells.contains(cell) && state.owners[cell] == player.id) {
                                            cellCost = Numbers.scaleCost(state, 50L);
                                            counted++;
                                            total = cellCost + total;
                                        }
                                    } else if (state.isBuildable(cellX, cellY) && BlockBase.canBuildAt(state, cell)) {
                                        long baseCost = Numbers.scaleCost(state, 600L);
                                        cellCost = Ui.cellCost(state, cell) + baseCost;
                                        counted++;
                                        total = cellCost + total;
                                    }
                                    if (step == steps) {
                                        break;
                                    }
                                    step++;
                                }
                            } else {
                                total = 0L;
                                counted = 0;
                            }
                            Long totalCost = total;
                            Integer count = counted;
                            roadEstimate = new Pair2(totalCost, count);
                        }
                        // Whenever a road plan exists, the estimate is non-null, even for an
                        // invalid road with count 0. The zone, move, rect and path plans are
                        // therefore not considered while a road plan is set.
                        long cost = ((Number) roadEstimate.first).longValue();
                        Integer count = ((Number) roadEstimate.second).intValue();
                        Long totalCost = cost;
                        estimate = new Pair2(count, totalCost);
                    } else {
                        estimate = null;
                    }
                    if (estimate == null) {
                        ZonePlan zone = (ZonePlan) zonePlan.getValue();
                        if (zone != null) {
                            // estimateZone returns cost first and count second, and the pair is
                            // swapped like the area estimate. The result is used without checking
                            // the cost's sign.
                            Pair2 zoneEstimate = BoardHelper.estimateZone(state, playerIndex, zone);
                            long cost = ((Number) zoneEstimate.first).longValue();
                            Integer count = ((Number) zoneEstimate.second).intValue();
                            Long totalCost = cost;
                            estimate = new Pair2(count, totalCost);
                        } else {
                            estimate = null;
                        }
                        if (estimate == null) {
                            MovePlan move = (MovePlan) movePlan.getValue();
                            if (move != null) {
                                // A move that is marked done is treated like no move at all.
                                if (move.done) {
                                    move = null;
                                }
                                if (move != null) {
                                    Pair2 moveEstimate = Texts.estimateMove(state, move);
                                    long cost = ((Number) moveEstimate.first).longValue();
                                    Integer count = ((Number) moveEstimate.second).intValue();
                                    Long totalCost = cost;
                                    estimate = new Pair2(count, totalCost);
                                } else {
                                    estimate = null;
                                }
                            } else {
                                estimate = null;
                            }
                            if (estimate == null) {
                                RectPlan rect = (RectPlan) rectPlan.getValue();
                                if (rect != null) {
                                    // A rectangle covers both of its corners. From (1,1) to (3,2)
                                    // it spans 3×2 = 6 cells, each charged at scaleCost(state,
                                    // 600).
                                    int rectWidth = Math.abs(rect.endX - rect.startX) + 1;
                                    int rectCells = (Math.abs(rect.endY - rect.startY) + 1) * rectWidth;
                                    Integer count = rectCells;
                                    Long totalCost = Numbers.scaleCost(state, 600L) * rectCells;
                                    estimate = new Pair2(count, totalCost);
                                } else {
                                    estimate = null;
                                }
                                if (estimate == null) {
                                    PathPlan path = (PathPlan) pathPlan.getValue();
                                    if (path != null) {
                                        long pathCost = BlockBase.pathCost(state, player, path);
                                        Number pathCostValue = pathCost;
                                        if (pathCost < 0L) {
                                            pathCostValue = null;
                                        }
                                        if (pathCostValue != null) {
                                            long cost = pathCostValue.longValue();
                                            Integer count = Math.max(Math.abs(path.endX - path.startX),
                                                    Math.abs(path.endY - path.startY)) + 1;
                                            Long totalCost = cost;
                                            estimate = new Pair2(count, totalCost);
                                        } else {
                                            estimate = null;
                                        }
                                    } else {
                                        estimate = null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String costText;
            // A locked state never shows the cost text. An empty group still keeps the group
            // structure of this branch.
            if (locked) {
                composer.startReplaceGroup(-1725571915);
                composer.end(false);
                costText = null;
            } else {
                composer.startReplaceGroup(-1725522531);
                Pair2 shownEstimate;
                // The text is shown only for a positive count. This hides the invalid-road pair
                // (-1, 0) and any estimate with nothing to act on.
                if (estimate != null && ((Number) estimate.first).intValue() > 0) {
                    shownEstimate = estimate;
                } else {
                    shownEstimate = null;
                }
                if (shownEstimate == null) {
                    composer.startReplaceGroup(-1725522532);
                    composer.end(false);
                    costText = null;
                } else {
                    composer.startReplaceGroup(-1725522531);
                    int count = ((Number) shownEstimate.first).intValue();
                    long cost = ((Number) shownEstimate.second).longValue();
                    // The plural wording depends only on whether a move plan is set, not on which
                    // plan produced the estimate. The count is used both to pick the plural form
                    // and as its argument.
                    costText = UiHelpers.formatString((StringRes) CostStrings.costSummary.getValue(),
                            new Object[]{Texts.pluralString((MovePlan) movePlan.getValue() != null ? (PluralRes) Plurals.moves.getValue()
                            : (PluralRes) Plurals.cells.getValue(), count, new Object[]{count}, composer, 0), Formats.formatAmount(cost, composer)},
                            composer);
                    composer.end(false);
                }
                composer.end(false);
            }
            // Compares the estimated cost with the current funds. It is computed even when the
            // state is locked or the count is not positive, whenever some estimate exists.
            boolean overBudget = estimate != null && ((Number) estimate.second).longValue() > funds.get();
            ScrollPosition panelScroll = UiHelpers.rememberScroll(0, 1, composer);
            // Formatting the labels with literal "%s" and "%d" arguments leaves those placeholders
            // in the resulting strings, which the content formats later.
            String valueFormat = UiHelpers.formatString((StringRes) LabelStrings.valueLabel.getValue(), new Object[]{"%s"}, composer);
            String countFormat = UiHelpers.formatString((StringRes) CountStrings.countLabel.getValue(), new Object[]{"%d"}, composer);
            // All remembered holders, the parameters and the derived values go to one content
            // block, which is emitted inside a background-filled surface.
            Ui.surface(BoardHelper.background(Modifiers.fill, colors.background, Geometry.defaultShape), null,
                    Lambdas.composable(601373182,
                    new BoardContent(colors, snackbarHostState, state, recognizer, camera, repaintLevels, actions, game,
                    scrollbarStyle, countFormat, valueFormat, fabPosition, locked, playerIndex, drawerContent,
                    floatingActionButton, hideKeyboard, floatingActionButtonPosition, topBar, viewState,
                    timeLabelModifier, bottomBar, interaction, scrimColor, dragOffset, areaSelection, rectPlan, pathPlan,
                    linePlan, roadPlan, zonePlan, movePlan, previewTarget, toolMode, seasonName, seasonIndex, detailTarget,
                    costText, panelScroll, overBudget, menuOpen, tickCounter, speedState, funds, statusText, pendingTarget,
                    selection, panelOpen, selectedIndex, hoverIndex, hoverPair, containerColor, counterTarget,
                    counterActive, flagState, rotation, zoomLevel, modeLevel, selectedTab, layerIndex, quantity,
                    brushSize, labelsVisible, showGridState), composer), composer, 3072, 6);
        } else {
            // Nothing changed, so the previously emitted content for this group is kept as it is.
            composer.skipToGroupEnd();
        }
        // The restart scope is null when nothing needs to rerun this group. Otherwise its block
        // reruns composeBoard with the same arguments and the original flag words.
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ComposeBoardRestart(game, state, recognizer, repaintLevels, snackbarHostState,
                    timeLabelModifier, drawerContent, floatingActionButton, floatingActionButtonPosition, containerColor,
                    focusedPos, fabPosition, topBar, hideKeyboard, bottomBar, scrimColor, flags, flags1);
        }
    }

    /**
     * Rounds the sub-pixel point to whole numbers and clamps x into 0..width and y into 0..height.
     * Both upper bounds are inclusive, so the width and height themselves are allowed. The
     * returned value is whatever cornerLevel gives for that corner.
     */
    public static final int cellIndexAt(final GameState gameState, final SubPixelBounds subPixelBounds) {
        return gameState.cornerLevel(BlockBase.clamp(Numbers.roundToInt(subPixelBounds.x), 0, gameState.settings.width), BlockBase.clamp(Numbers.roundToInt(subPixelBounds.y), 0, gameState.settings.height));
    }

    /**
     * Only queues the request on the game loop, wrapped with the scope and counter that will
     * handle it. Nothing runs here, and requests run in the order they were added to
     * pendingActions.
     */
    public static final void enqueueAction(GameLoop game, CoroutineScope scope, IntState intState, ActionRequest request) {
        PendingAction action = new PendingAction(request, scope, intState, (byte) 1);
        game.pendingActions.add(action);
    }

    /**
     * Finds the first scenario season whose fallback equals the selected name. It returns null
     * when there is none, including when the seasons list is empty or the selected value is null.
     * Otherwise it returns the inclusive box [left, top, right, bottom] around (centerX, centerY).
     */
    public static final int[] findItemBounds(final GameState gameState, final StateHolder selection, final IntState widthScale, final int centerX, final int centerY) {
        final ArrayList seasons = gameState.scenario.seasons;
        final int size = seasons.size();
        int index = 0;
        Object next;
        do {
            if (index >= size) {
                next = null;
                break;
            }
            next = seasons.get(index);
            index++;
        } while (!((SeasonInfo) next).fallback.equals((String) selection.getValue()));
        final SeasonInfo seasonInfo = (SeasonInfo) next;
        if (seasonInfo == null) {
            return null;
        }
        final int[] array = new int[4];
        final int widthOf = Geometry.widthOf(seasonInfo, widthScale.getIntValue());
        final int heightOf = Geometry.heightOf(seasonInfo, widthScale.getIntValue());
        // For an odd size the box is centred exactly. For an even size the extra cell goes to the
        // right or bottom: width 4 at centerX 10 gives columns 9 to 12, while width 3 gives 9 to
        // 11.
        final int left = centerX - (widthOf - 1) / 2;
        final int top = centerY - (heightOf - 1) / 2;
        array[0] = left;
        array[1] = top;
        // Right and bottom are inclusive, hence the minus one: a width of 1 gives right equal to
        // left.
        array[2] = widthOf + left - 1;
        array[3] = heightOf + top - 1;
        return array;
    }

    /**
     * Casts the holder's current value directly. A null value passes through as null, and a value
     * of any other type throws ClassCastException.
     */
    public static final int[] valueAsIntArray(final StateHolder stateHolder) {
        return (int[]) stateHolder.getValue();
    }
}
