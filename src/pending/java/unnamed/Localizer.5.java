/*
 * Composes the whole in-game map screen in one pass: a full-size map view, a top status bar, a
 * fading marker layer, an optional banner, a padded column of content and tool panels, an optional
 * toolbar and an optional overlay. The window size is classified once, and its compact, narrow,
 * wide and full-height flags choose paddings, sheet height, bar width and where the toolbar sits.
 * The many StateHolder and IntState arguments carry shared state in and out. Selections decide
 * which tap handler the map gets, tool and choice states decide the cost hint and pickers, and the
 * top bar reports its measured height into a remembered IntState that later offsets the marker
 * layer, banner and column. Callback objects live in the composer's remembered slots and are
 * rebuilt only when the inputs they are keyed on change, so the sequence of rememberedValue calls
 * and replace groups must stay the same on every pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holds only static members: the set of placement tool kinds and the screen composition function;
 * it has no instance state.
 */
public abstract class Localizer {

    /**
     * Fixed set of six PlaceKind values, built once when the class loads from the array handed to
     * SetUtils.setOf.
     */
    public static final Set<PlaceKind> PlaceKinds = SetUtils.setOf(new PlaceKind[]{
            PlaceKind.PlaceLot, PlaceKind.PlacePath, PlaceKind.PlaceBlock, PlaceKind.PlaceTower, PlaceKind.PlaceTrack,
            PlaceKind.PlaceIndustry});

    /**
     * Emits the map screen for one composition pass. The trailing composer and changed arguments
     * follow the composer's calling convention: changed carries the caller's change bits, and the
     * body either runs or calls skipToGroupEnd. Callers must pass the same StateHolder and
     * IntState objects on every pass. Several remembered callbacks capture holders they are not
     * keyed on, and some are remembered with no keys at all, so a replacement holder would never
     * reach those callbacks.
     */
    public static final void renderPlaceMap(Colors colors, TileRenderer2 renderer, GameState gameState,
            RouteCache routeCache, Camera camera, ReadableState listTag, MapInputController mapInputController,
            GameLoop gameLoop, BackHandler backHandler, String title, String subtitle, ContentSlot3 extraAction,
            boolean readOnly, int toolIndex, ContentSlot3 leadingAction, ContentSlot3 modeAction,
            ContentSlot3 trailingAction, ContentSlot3 overflowAction, boolean compactBar, StateHolder pathState,
            ScreenPanel banner, boolean showOverlay, InteractionState interactionState, ContentSlot3 onOverlayClose,
            StateHolder sizeState, StateHolder buildingState, StateHolder tileState, StateHolder routeState,
            StateHolder stopState, StateHolder lineState, StateHolder vehicleState, StateHolder depotState,
            StateHolder cellState, StateHolder toolState, StateHolder industryState, IntState variantIndex,
            StateHolder targetState, String targetName, SpanInfo spanInfo, boolean targetFlag,
            StateHolder menuOpen, IntState menuLevel, IntState dateIndex, Label balance, StateHolder statusState,
            StateHolder sheetState, ItemList2 items, StateHolder toggleState, StateHolder selectedIndex,
            StateHolder selectedSlot, StateHolder selectionState, Command onEvent, IntState tierState,
            StateHolder hintState, StateHolder altModeState, IntState sizeChoice, IntState tierChoice,
            IntState levelChoice, IntState variantChoice, IntState optionChoice, IntState stepChoice,
            IntState countChoice, StateHolder rotationState, StateHolder previewState, WindowSize windowSize,
            Composer composer, int changed) {
        // Price table read by the cost cases for tool ordinals 9 and 10, indexed by sizeChoice or
        // by the fixed index 3.
        long[] timeBudgets = ProfileUtils.timeBudgets;
        // Node setters cached into locals; the banner node and the column node below apply them in
        // the order policy, locals, hash, modifier.
        NodeSetter setModifier = UiConstants.setModifier;
        NodeHashUpdater applyHash = UiConstants.applyHash;
        NodeSetter setHash = UiConstants.setHash;
        NodeSetter setLocals = UiConstants.setLocals;
        NodeSetter setPolicy = UiConstants.setPolicy;
        BoxAlignment alignMain = UiConstants.alignMain;
        // Four boolean renderer states, each read twice: packed into the map view flags and
        // checked again when anyFlag is computed for the top bar.
        ParcelableMutableState canvasFlag = renderer.canvas;
        ParcelableMutableState zoomFlag = renderer.zoom;
        ParcelableMutableState heightFlag = renderer.height;
        ParcelableMutableState widthFlag = renderer.width;
        // Packed window size bits; BitUtils decodes them into the maximum width and height that
        // are stored in sizeState.
        long bits = windowSize.bits;
        int dirty;
        // When the caller left bits 0x2 and 0x4 both clear, the windowSize bits are filled in
        // here: 4 if the composer reports a changed windowSize, else 2. Example: changed = 0 with
        // an unchanged window gives dirty = 2. A caller that already set either bit keeps its
        // value unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(windowSize) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The second argument is false only when dirty has bits 0x02 and 0x10 set and bit 0x01
        // clear. Example: dirty = 0x12 gives 0x12 != 18, which is false, so the composer may skip.
        // Otherwise the body runs and the skipToGroupEnd call at the bottom is never reached.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // This single classification of width and height drives every later layout choice:
            // paddings, sheet height, toolbar flag and placement, compact bar text and the extra
            // padding that only wide layouts get.
            ScreenLayout layout = LayoutUtils.classify(windowSize.width(), windowSize.height());
            boolean narrow = layout.narrow;
            boolean fullHeightSheet = layout.fullHeightSheet;
            float height = windowSize.height();
            // Full-height sheets take the whole window height. Otherwise the sheet takes 42
            // percent of the height, clamped to 160..400. Example: height 800 gives 336; 1200
            // gives 504, clamped to 400; 300 gives 126, raised to 160. The result reaches the main
            // content only through SheetLocals.
            float sheetHeight;
            if (fullHeightSheet) {
                sheetHeight = height;
            } else {
                DpValue scaled = new DpValue(height * 0.42F);
                sheetHeight = ((DpValue) RangeUtils.clamp(scaled, new DpValue(160.0F), new DpValue(400.0F))).value;
            }
            // Shared edge padding for the bar, banner, toolbar, column, column spacing and marker
            // layer: 6 on compact layouts, 10 otherwise, so all of these shift together.
            float edgePadding;
            if (layout.isCompact()) {
                edgePadding = 6.0F;
            } else {
                edgePadding = 10.0F;
            }
            // True for compact, full-height-sheet or narrow layouts. Both toolbar calls receive
            // it, whichever placement is used.
            boolean toolbarFlag = layout.isCompact() || fullHeightSheet || narrow;
            WeakHashMap insetViews = InsetsRegistry.views;
            // Safe-area insets from the current composition. Each positioned element applies them
            // through an InsetsSides built with its own side mask.
            Insets safeArea = InsetsProvider.current(composer).safeArea;
            float maxWidth = BitUtils.maxWidth(bits);
            float maxHeight = BitUtils.maxHeight(bits);
            // Packs two floats into one long: the raw bits of maxWidth in the high 32 and of
            // maxHeight in the low 32. The 0xffffffffL mask stops a negative int from
            // sign-extending over the width half. The bits of a negative float such as -1.0f have
            // the sign bit set and would otherwise fill the upper word with ones.
            setTimestamp(sizeState,
                    (long) Float.floatToRawIntBits(maxWidth) << 32 | Float.floatToRawIntBits(maxHeight) & 0xffffffffL);
            Modifier baseModifier = ModifierOps.base();
            // Tap handler choice: the first non-null of building, tile, route, stop, line,
            // vehicle, depot and finally the selected cell wins, and each later step only opens an
            // empty group once tapHandler is set. Every branch leaves its groups balanced, so
            // switching the selection changes group keys but never leaves a group open.
            InspectedBuilding building = (InspectedBuilding) buildingState.getValue();
            // Sentinel value of a slot that has never been written. An identity comparison with it
            // detects the first pass of each remembered slot.
            Sentinel empty = Remember.EMPTY;
            String hint = null;
            BiCallback tapHandler;
            if (building == null) {
                composer.startReplaceGroup(1200582503);
                composer.endReplaceGroup();
                tapHandler = null;
            } else {
                composer.startReplaceGroup(1200582504);
                // The non-short-circuit | makes both changedInstance calls run on every pass. The
                // SelectionTap is rebuilt only when gameState or the building instance changed or
                // the slot is new; otherwise the same object is reused, so the map view sees a
                // stable callback.
                boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(building);
                Object remembered = composer.rememberedValue();
                if (dirtyTap || remembered == empty) {
                    // Each selection kind hands SelectionTap its own byte value, from 1 for the
                    // building through 7 for the depot, together with the selected object.
                    remembered = new SelectionTap(gameState, building, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                tapHandler = (BiCallback) remembered;
                composer.endReplaceGroup();
            }
            // Reached with a null handler only when no building is selected; the tile selection is
            // tried next with the same remember pattern.
            if (tapHandler == null) {
                composer.startReplaceGroup(1200674822);
                InspectedTile tile = (InspectedTile) tileState.getValue();
                BiCallback next;
                if (tile == null) {
                    composer.startReplaceGroup(1200674821);
                    composer.endReplaceGroup();
                    next = null;
                } else {
                    composer.startReplaceGroup(1200674822);
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(tile);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new SelectionTap(gameState, tile, (byte) 2);
                        composer.updateRememberedValue(remembered);
                    }
                    next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                tapHandler = next;
            } else {
                composer.startReplaceGroup(-1900934273);
                composer.endReplaceGroup();
            }
            // Route step; it runs only when neither a building nor a tile produced a handler.
            if (tapHandler == null) {
                composer.startReplaceGroup(1200768039);
                InspectedRoute route = (InspectedRoute) routeState.getValue();
                BiCallback next;
                if (route == null) {
                    composer.startReplaceGroup(1200768038);
                    composer.endReplaceGroup();
                    next = null;
                } else {
                    composer.startReplaceGroup(1200768039);
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(route);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new SelectionTap(gameState, route, (byte) 3);
                        composer.updateRememberedValue(remembered);
                    }
                    next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                tapHandler = next;
            } else {
                composer.startReplaceGroup(-1900934180);
                composer.endReplaceGroup();
            }
            // Stop step, keyed on gameState and the stop instance like the steps before it.
            if (tapHandler == null) {
                composer.startReplaceGroup(1200858249);
                InspectedStop stop = (InspectedStop) stopState.getValue();
                BiCallback next;
                if (stop == null) {
                    composer.startReplaceGroup(1200858248);
                    composer.endReplaceGroup();
                    next = null;
                } else {
                    composer.startReplaceGroup(1200858249);
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(stop);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new SelectionTap(gameState, stop, (byte) 4);
                        composer.updateRememberedValue(remembered);
                    }
                    next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                tapHandler = next;
            } else {
                composer.startReplaceGroup(-1900934091);
                composer.endReplaceGroup();
            }
            // Line step, the fifth in the priority order.
            if (tapHandler == null) {
                composer.startReplaceGroup(1200947560);
                InspectedLine line = (InspectedLine) lineState.getValue();
                BiCallback next;
                if (line == null) {
                    composer.startReplaceGroup(1200947559);
                    composer.endReplaceGroup();
                    next = null;
                } else {
                    composer.startReplaceGroup(1200947560);
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(line);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new SelectionTap(gameState, line, (byte) 5);
                        composer.updateRememberedValue(remembered);
                    }
                    next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                tapHandler = next;
            } else {
                composer.startReplaceGroup(-1900934000);
                composer.endReplaceGroup();
            }
            // In the vehicle and depot steps, the outer group opened in either branch is closed by
            // the single endReplaceGroup after the if/else. Moving that call into one branch would
            // leave the other branch's group open.
            if (tapHandler == null) {
                composer.startReplaceGroup(1201037832);
                InspectedVehicle vehicle = (InspectedVehicle) vehicleState.getValue();
                if (vehicle == null) {
                    composer.startReplaceGroup(1201037831);
                    composer.endReplaceGroup();
                    tapHandler = null;
                } else {
                    composer.startReplaceGroup(1201037832);
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(vehicle);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new SelectionTap(gameState, vehicle, (byte) 6);
                        composer.updateRememberedValue(remembered);
                    }
                    BiCallback next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                    tapHandler = next;
                }
            } else {
                composer.startReplaceGroup(-1900933909);
            }
            composer.endReplaceGroup();
            // Depot step, the last object-based selection before the cell fallback.
            if (tapHandler == null) {
                composer.startReplaceGroup(1201129127);
                InspectedDepot depot = (InspectedDepot) depotState.getValue();
                if (depot == null) {
                    composer.startReplaceGroup(1201129126);
                    composer.endReplaceGroup();
                    tapHandler = null;
                } else {
                    composer.startReplaceGroup(1201129127);
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(depot);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new SelectionTap(gameState, depot, (byte) 7);
                        composer.updateRememberedValue(remembered);
                    }
                    BiCallback next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                    tapHandler = next;
                }
            } else {
                composer.startReplaceGroup(-1900933816);
            }
            composer.endReplaceGroup();
            // Last fallback: with no inspected object, a selected cell gets a CellTap. When
            // selectedCell returns null, the map gets no tap handler at all.
            if (tapHandler == null) {
                composer.startReplaceGroup(1201230466);
                int[] cell = selectedCell(cellState);
                if (cell == null) {
                    composer.startReplaceGroup(1201230465);
                    composer.endReplaceGroup();
                    tapHandler = null;
                } else {
                    composer.startReplaceGroup(1201230466);
                    // placementFlag is true for the PlacePath and PlaceTrack tools. It is also
                    // true for PlaceIndustry when fitsIndustry reports that the chosen industry
                    // and variant do not fit at the cell. Every other tool gives false. Example:
                    // the industry tool at cell (4, 7) gives true if fitsIndustry returns false,
                    // and false if it returns true.
                    boolean placementFlag;
                    if (toolOf(toolState) != PlaceKind.PlacePath && toolOf(toolState) != PlaceKind.PlaceTrack) {
                        if (toolOf(toolState) == PlaceKind.PlaceIndustry) {
                            String industry = (String) industryState.getValue();
                            placementFlag = !ComposeUtil.fitsIndustry(gameState, industry, cell[0], cell[1],
                                    variantIndex.getIntValue());
                        } else {
                            placementFlag = false;
                        }
                    } else {
                        placementFlag = true;
                    }
                    // The flag is part of the key, so the CellTap is replaced when the fit result
                    // flips, even if the cell array is the same instance.
                    boolean dirtyTap = composer.changedInstance(gameState) | composer.changedInstance(cell)
                            | composer.changed(placementFlag);
                    Object remembered = composer.rememberedValue();
                    if (dirtyTap || remembered == empty) {
                        remembered = new CellTap(gameState, cell, placementFlag);
                        composer.updateRememberedValue(remembered);
                    }
                    BiCallback next = (BiCallback) remembered;
                    composer.endReplaceGroup();
                    tapHandler = next;
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1900933368);
                composer.endReplaceGroup();
            }
            // A target without a name counts as no target, so TargetAction is built only when both
            // targetState and targetName are non-null.
            ActionTarget target = targetOf(targetState);
            if (target == null || targetName == null) {
                target = null;
            }
            Command targetAction;
            if (target == null) {
                composer.startReplaceGroup(1201693140);
                composer.endReplaceGroup();
                targetAction = null;
            } else {
                composer.startReplaceGroup(1201693141);
                // TargetAction captures six values and is rebuilt when any of them changes.
                // gameState and camera are compared by instance, the rest through changed and
                // changedBoolean.
                boolean dirtyTarget = composer.changedInstance(gameState) | composer.changedInstance(camera)
                        | composer.changed(spanInfo) | composer.changed(targetName)
                        | composer.changed(targetFlag) | composer.changed(target);
                Object remembered = composer.rememberedValue();
                if (dirtyTarget || remembered == empty) {
                    remembered = new TargetAction(gameState, camera, spanInfo, targetName, targetFlag, target);
                    composer.updateRememberedValue(remembered);
                }
                targetAction = (Command) remembered;
                composer.endReplaceGroup();
            }
            long surface = colors.surface;
            // Renderer states packed as bits: width 1, height 2, zoom 4, canvas 8. Example: width
            // and zoom true with the rest false gives 1 | 4 = 5, which is passed to mapView.
            int flags = (((Boolean) widthFlag.getValue()).booleanValue() ? 1 : 0)
                    | (((Boolean) heightFlag.getValue()).booleanValue() ? 2 : 0)
                    | (((Boolean) zoomFlag.getValue()).booleanValue() ? 4 : 0)
                    | (((Boolean) canvasFlag.getValue()).booleanValue() ? 8 : 0);
            // The list tag, game loop and back press callbacks follow the same remember pattern.
            // BackPress also captures pathState without being keyed on it, so pathState must stay
            // the same holder.
            boolean listTagChanged = composer.changed(listTag);
            Object listTagClick = composer.rememberedValue();
            if (listTagChanged || listTagClick == empty) {
                listTagClick = new ListTagClick(listTag, (byte) 0);
                composer.updateRememberedValue(listTagClick);
            }
            ContentSlot3 onListTag = (ContentSlot3) listTagClick;
            boolean loopChanged = composer.changedInstance(gameLoop);
            Object loopAction = composer.rememberedValue();
            if (loopChanged || loopAction == empty) {
                loopAction = new LoopAction(gameLoop, (byte) 6);
                composer.updateRememberedValue(loopAction);
            }
            ContentSlot3 onLoop = (ContentSlot3) loopAction;
            boolean backChanged = composer.changedInstance(backHandler) | composer.changedInstance(gameState)
                    | composer.changedInstance(camera) | composer.changed(title) | composer.changedInstance(gameLoop)
                    | composer.changed(colors) | composer.changed(subtitle);
            Object backPress = composer.rememberedValue();
            if (backChanged || backPress == empty) {
                backPress = new BackPress(pathState, backHandler, gameState, camera, gameLoop, colors, title, subtitle);
                composer.updateRememberedValue(backPress);
            }
            Command onBack = (Command) backPress;
            // Receives the chosen tapHandler, which is null when nothing is selected, and
            // targetAction, which is null without a named target.
            MapViews.mapView(gameState, routeCache, camera, onListTag, mapInputController, onLoop, baseModifier,
                    tapHandler, flags, onBack, targetAction, surface, composer, 1572864);
            boolean narrowBar;
            // The bar counts as narrow below 760 dp when an extra action is present, and below 680
            // dp otherwise. Example: a width of 700 is narrow only when extraAction is non-null.
            if (DpValue.compare(windowSize.width(), extraAction != null ? 760.0F : 680.0F) < 0) {
                narrowBar = true;
            } else {
                narrowBar = false;
            }
            DensityScope density = (DensityScope) composer.consume(Locals.density);
            // Remembered once with no keys. It holds the top bar's measured height in pixels and
            // starts at 0 until the first size report, so the marker layer, banner and column use
            // a zero offset before that.
            Object heightHolder = composer.rememberedValue();
            if (heightHolder == empty) {
                heightHolder = MapViews.intState(0);
                composer.updateRememberedValue(heightHolder);
            }
            IntState measuredHeight = (IntState) heightHolder;
            // Pixel values for the cutout checks: the window width, the 54 dp bar height and the
            // 78 dp limit that a cutout's bottom may reach.
            float widthPx = density.toPx(windowSize.width());
            float barHeightPx = density.toPx(54.0F);
            float cutoutLimitPx = density.toPx(78.0F);
            // Display cutouts from the composition; only those starting at or above the top edge
            // survive the filter below.
            Iterable allCutouts = LayoutHelpers.cutouts(composer);
            ArrayList topCutouts = new ArrayList<>();
            Iterator cutoutIterator = allCutouts.iterator();
            while (cutoutIterator.hasNext()) {
                Object item = cutoutIterator.next();
                Bounds bounds = (Bounds) item;
                float top = bounds.top;
                // keep cutouts that touch the top edge and have height
                if (top <= 0.0F && bounds.bottom - top > 0.0F) {
                    topCutouts.add(item);
                }
            }
            // cutoutRanges becomes a list of horizontal spans only when the bar is narrow, at
            // least one top cutout exists, and every top cutout is at most 30 percent of the
            // window width and ends within 78 dp of the top. Any failing cutout breaks out to the
            // empty list. Example: a window 1080 px wide at density 2.75 has limits of 324 px
            // width and 214.5 px bottom. A cutout 300 px wide ending at 90 px passes; one 400 px
            // wide fails.
            List cutoutRanges;
            ranges: {
                check: {
                    if (narrowBar && !topCutouts.isEmpty()) {
                        if (!topCutouts.isEmpty()) {
                            int size = topCutouts.size();
                            for (int index = 0; index < size; index++) {
                                Bounds bounds = (Bounds) topCutouts.get(index);
                                if (!(bounds.right - bounds.left <= 0.3F * widthPx)
                                        || !(bounds.bottom <= cutoutLimitPx)) {
                                    break check;
                                }
                            }
                        }
                        // One span per cutout, from its left edge to its right edge, in the order
                        // the cutouts were found; the top bar receives this list.
                        ArrayList spans = new ArrayList<>(CollectionUtils.sizeOr(topCutouts, 10));
                        cutoutRanges = spans;
                        int size = topCutouts.size();
                        for (int index = 0; index < size; index++) {
                            Bounds bounds = (Bounds) topCutouts.get(index);
                            spans.add(RangeUtils.span(bounds.left, bounds.right));
                        }
                        break ranges;
                    }
                }
                cutoutRanges = EmptyListHolder.INSTANCE;
            }
            float cutoutInset;
            // The extra top padding is how far the lowest top cutout reaches below the 54 dp bar
            // height, floored at zero and converted back to dp. Example: at density 2, a lowest
            // bottom of 120 px against a bar of 108 px gives an overlap of 12 px, so 6 dp. A
            // bottom of 100 px gives 0.
            if (cutoutRanges.isEmpty()) {
                cutoutInset = 0.0F;
            } else {
                // cutoutRanges is non-empty only when topCutouts is non-empty, so a first element
                // is present here. Without one, the method calls AlignTag.noElement and returns
                // before emitting the rest of the screen.
                Iterator boundsIterator = topCutouts.iterator();
                if (!boundsIterator.hasNext()) {
                    AlignTag.noElement();
                    return;
                }
                float lowest = ((Bounds) boundsIterator.next()).bottom;
                while (boundsIterator.hasNext()) {
                    lowest = Math.max(lowest, ((Bounds) boundsIterator.next()).bottom);
                }
                float overlap = lowest - barHeightPx;
                cutoutInset = density.toDp(overlap < 0.0F ? 0.0F : overlap);
            }
            boolean menuShown = (Boolean) menuOpen.getValue();
            int menuLevelValue = levelOf(menuLevel);
            boolean anyFlag;
            // anyFlag is true when any of the four renderer states is set or renderer.anyActive
            // reports activity; only all five false gives false.
            if (!(Boolean) widthFlag.getValue() && !(Boolean) heightFlag.getValue() && !(Boolean) zoomFlag.getValue()
                    && !(Boolean) canvasFlag.getValue() && !renderer.anyActive()) {
                anyFlag = false;
            } else {
                anyFlag = true;
            }
            String dateText;
            // Read-only screens show a fixed mode label in place of the date; otherwise the date
            // comes from dateIndex and the current game time. Both branch groups close at the
            // shared endReplaceGroup below.
            if (readOnly) {
                composer.startReplaceGroup(-1900820257);
                dateText = Strings.text((TextRes) CostTexts.modeLabel.getValue(), composer);
            } else {
                composer.startReplaceGroup(-1900819009);
                dateText = Panels.dateText(dateIndex.getIntValue(), gameState.time.current, composer);
            }
            composer.endReplaceGroup();
            String balanceText = Panels.moneyText(balance.getLong(), composer);
            // Only a negative balance counts as debt; zero does not.
            boolean inDebt = balance.getLong() < 0L;
            String status = statusText(statusState);
            boolean compactLayout = layout.isCompact() || narrow;
            // noSelection means the game loop has no current entry outside read-only mode.
            // toolActive needs a non-negative toolIndex outside read-only mode, so a negative
            // index means no tool.
            boolean noSelection = gameLoop.current == null && !readOnly;
            boolean toolActive = toolIndex >= 0 && !readOnly;
            ModifierRoot root = ModifierRoot.INSTANCE;
            Modifier barModifier;
            // With cutout spans, the bar fills the width and its top padding grows from the base 6
            // by cutoutInset so it clears the lowest cutout. Without spans, the bar uses
            // edgePadding on every side and fills the width only when narrowBar is set.
            if (!cutoutRanges.isEmpty()) {
                Modifier aligned = windowSize.align(root, alignMain);
                Modifier padded = UiKit.paddingMasked(Containers.insetsPadding(aligned, new InsetsSides(safeArea, 15)),
                        edgePadding, 6.0F + cutoutInset, edgePadding, 0.0F, 8);
                barModifier = ModifierOps.fill(padded);
            } else {
                barModifier = UiKit.padding(Containers.insetsPadding(windowSize.align(root, alignMain),
                        new InsetsSides(safeArea, 0x10 | 0xf)), edgePadding)
                        .then(narrowBar ? ModifierOps.fill(root) : root);
            }
            // HeightRecorder is remembered once and writes the bar's size into measuredHeight on
            // each size change. Everything that reads measuredHeight sees a new bar height only
            // after that callback has written it.
            Object heightListener = composer.rememberedValue();
            if (heightListener == empty) {
                heightListener = new HeightRecorder(measuredHeight, (byte) 1);
                composer.updateRememberedValue(heightListener);
            }
            Modifier barWithSize = LayoutHelpers.onSizeChanged(barModifier, (Command) heightListener);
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
            // Two CameraAction callbacks on the same camera, told apart only by their byte values
            // 0 and 1; each has its own slot and key check.
            boolean cameraChanged = composer.changedInstance(camera);
            Object cameraFirst = composer.rememberedValue();
            if (cameraChanged || cameraFirst == empty) {
                cameraFirst = new CameraAction(camera, (byte) 0);
                composer.updateRememberedValue(cameraFirst);
            }
            ContentSlot3 onCameraFirst = (ContentSlot3) cameraFirst;
            boolean cameraChangedAgain = composer.changedInstance(camera);
            Object cameraSecond = composer.rememberedValue();
            if (cameraChangedAgain || cameraSecond == empty) {
                cameraSecond = new CameraAction(camera, (byte) 1);
                composer.updateRememberedValue(cameraSecond);
            }
            ContentSlot3 onCameraSecond = (ContentSlot3) cameraSecond;
            // StateClear is remembered with no keys at all, so it keeps the sheetState captured on
            // the first pass.
            Object sheetClear = composer.rememberedValue();
            if (sheetClear == empty) {
                sheetClear = new StateClear(sheetState, (byte) 26);
                composer.updateRememberedValue(sheetClear);
            }
            ContentSlot3 onSheetClear = (ContentSlot3) sheetClear;
            // The top bar gets every value computed above. Size changes of barWithSize feed
            // measuredHeight, which later offsets the banner, column and marker layer.
            Panels.topBar(leadingAction, menuShown, onMenuToggle, menuLevelValue, onMenuPick, anyFlag, modeAction,
                    dateText, balanceText, inDebt, onCameraFirst, onCameraSecond, trailingAction, overflowAction,
                    status, onSheetClear, compactLayout, narrowBar, barWithSize, cutoutRanges, noSelection, toolActive,
                    extraAction, compactBar, composer, 0);
            // The marker follows the first point of the current path. It is null when there is no
            // path or when Lists.headOrNull finds no point.
            PathState path = (PathState) pathState.getValue();
            MarkerPoint marker;
            if (path != null) {
                marker = (MarkerPoint) Lists.headOrNull(path.points);
            } else {
                marker = null;
            }
            // markerState and anchorState are both replaced by new null-valued states whenever
            // gameState changes, so a different game starts with neither a marker nor an anchor.
            boolean gameChanged = composer.changed(gameState);
            Object markerHolder = composer.rememberedValue();
            if (gameChanged || markerHolder == empty) {
                markerHolder = LayoutUtils.newMutableState(null);
                composer.updateRememberedValue(markerHolder);
            }
            StateHolder markerState = (StateHolder) markerHolder;
            boolean gameChangedAgain = composer.changed(gameState);
            Object anchorHolder = composer.rememberedValue();
            if (gameChangedAgain || anchorHolder == empty) {
                anchorHolder = LayoutUtils.newMutableState(null);
                composer.updateRememberedValue(anchorHolder);
            }
            StateHolder anchorState = (StateHolder) anchorHolder;
            // MarkerSync is keyed on both holders and on the marker instance. The effect call
            // receives marker as its key, so marker is the value it is tied to.
            boolean syncChanged = composer.changed(anchorState) | composer.changedInstance(marker)
                    | composer.changed(markerState);
            Object markerSync = composer.rememberedValue();
            if (syncChanged || markerSync == empty) {
                markerSync = new MarkerSync(marker, anchorState, markerState, null, (byte) 2);
                composer.updateRememberedValue(markerSync);
            }
            ComposeUtils2.launchedEffect((BiCallback) markerSync, composer, marker);
            // Visibility follows markerState, which MarkerSync is given, not the path marker
            // directly. enter and exit supply the fade transitions.
            boolean markerVisible = markerOf(markerState) != null;
            EnterAnim enter = Transitions.enter();
            ExitAnim exit = Transitions.exit();
            Modifier markerModifier = windowSize.align(root, alignMain);
            // The layer receives gameState, density, the edge padding, the safe area, both marker
            // holders, measuredHeight, camera and sheetState.
            MarkerLayer markerLayer = new MarkerLayer(gameState, density, edgePadding, safeArea, markerState,
                    anchorState, measuredHeight, camera, sheetState);
            ComposableBlock markerContent = ComposeUtil.block(1475751126, markerLayer, composer);
            Containers.fadeBox(markerVisible, markerModifier, enter, exit, null, markerContent, composer, 200064);
            // Every node emitted explicitly below comes from this same layout node factory.
            ContentSlot3 nodeFactory = NodeFactories.layoutNode;
            // The banner box sits below the bar: its top padding is the bar's measured height
            // converted from pixels, plus edgePadding. Example: 120 px at density 2 with
            // edgePadding 10 gives 70 dp.
            if (banner != null) {
                composer.startReplaceGroup(-1900663525);
                Modifier bannerModifier = UiKit.paddingAxes(Containers.insetsPadding(
                        UiKit.paddingMasked(windowSize.align(root, alignMain), 0.0F,
                                density.pxToDp(measuredHeight.getIntValue()) + edgePadding, 0.0F, 0.0F, 13),
                        new InsetsSides(safeArea, 15)), edgePadding, 0.0F, 2);
                BoxPolicy bannerPolicy = BoxPolicies.policy(UiConstants.alignBanner, false);
                int bannerHash = Long.hashCode(UiKit.keyHash(composer));
                CompositionLocalMap bannerLocals = composer.currentCompositionLocalMap();
                Modifier bannerMaterialized = ModifierMaterializer.materialize(composer, bannerModifier);
                // Node emission order matters: startReusableNode, then createNode on first
                // insertion or useNode to reuse the existing node, then the property setters, then
                // the children, then endNode. Setting properties before the node exists, or
                // leaving out endNode, would unbalance the node tree.
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setPolicy, composer, bannerPolicy);
                NodeUpdates.set(setLocals, composer, bannerLocals);
                Integer bannerHashValue = bannerHash;
                NodeUpdates.set(setHash, composer, bannerHashValue);
                // updateHash runs only after setHash has stored the key hash, using the cached
                // applyHash updater.
                NodeUpdates.updateHash(composer, applyHash);
                NodeUpdates.set(setModifier, composer, bannerMaterialized);
                // The banner's label and action come from the ScreenPanel fields, cast to String
                // and ContentSlot3; the icon block captures colors.
                Panels.bannerRow((String) banner.label,
                        ComposableLambdas.rememberComposableLambda(-171610490, new BannerIcon(colors, (byte) 0), composer),
                        (ContentSlot3) banner.action, composer, 48);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1209369764);
                composer.endReplaceGroup();
            }
            // Wide layouts with a tool index put the toolbar in its own aligned position. Non-wide
            // layouts add it inside the column further down, so at most one toolbar is emitted per
            // pass.
            if (layout.isWide() && toolIndex >= 0) {
                composer.startReplaceGroup(1209938025);
                ToolCategory category = toolOf(toolState).category;
                Modifier toolbarBase = windowSize.align(root, UiConstants.alignToolbar);
                Modifier toolbarModifier = UiKit.padding(
                        Containers.insetsPadding(toolbarBase, new InsetsSides(safeArea, 6)), edgePadding);
                // ToolSelect is keyed only on readOnly, so the many holders it captures must
                // remain the same objects across passes.
                boolean readOnlyChanged = composer.changed(readOnly);
                Object toolSelect = composer.rememberedValue();
                if (readOnlyChanged || toolSelect == empty) {
                    toolSelect = new ToolSelect(items, readOnly, toolState, buildingState, tileState, toggleState,
                            selectedIndex, selectedSlot, selectionState, sheetState, (byte) 0);
                    composer.updateRememberedValue(toolSelect);
                }
                Panels.toolbar(category, (Command) toolSelect, true, toolbarFlag, toolbarModifier, readOnly,
                        composer, 384);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1210250660);
                composer.endReplaceGroup();
            }
            // The column starts below the bar: its top padding is measuredHeight converted to dp,
            // after edgePadding on every side. Wide layouts add a further 80 on one side.
            Modifier columnBase = Containers.insetsPadding(windowSize.align(root, UiConstants.alignColumn),
                    new InsetsSides(safeArea, 0x20 | 0xf));
            Modifier columnModifier = UiKit.paddingMasked(UiKit.padding(columnBase, edgePadding), 0.0F,
                    density.pxToDp(measuredHeight.getIntValue()), 0.0F, 0.0F, 13)
                    .then(layout.isWide() ? UiKit.paddingMasked(root, 0.0F, 0.0F, 80.0F, 0.0F, 11) : root);
            ColumnAlign columnAlign = UiConstants.columnAlign;
            // Column children are spaced edgePadding apart.
            ColumnPolicy columnPolicy = ColumnPolicies.policy(new SpacedBy(edgePadding, true, new AlignTag((byte) 3)),
                    columnAlign, composer, 48);
            int columnHash = Long.hashCode(UiKit.keyHash(composer));
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, columnPolicy);
            NodeUpdates.set(setLocals, composer, columnLocals);
            NodeUpdates.set(setHash, composer, columnHash);
            NodeUpdates.updateHash(composer, applyHash);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            // Panels are at most 480 wide and fill up to that width. The main content also takes
            // weight 1, so it absorbs the column height left over by its siblings.
            Modifier panelWidth = ModifierOps.fill(ModifierOps.maxWidth(root, 480.0F));
            Modifier contentModifier = panelWidth.then(new Weight(1.0F, false));
            PathState currentPath = (PathState) pathState.getValue();
            // Makes routeCache and the computed sheet height available to MainContent and
            // everything composed inside it.
            Containers.provide(
                    new LocalValue[]{RouteLocals.LOCAL.provides(routeCache),
                            SheetLocals.LOCAL.provides(new DpValue(sheetHeight))},
                    ComposableLambdas.rememberComposableLambda(1277222324, new MainContent(gameState, onEvent, contentModifier, currentPath,
                            gameLoop, sheetState, camera, selectedIndex, dateIndex, balance, selectedSlot,
                            selectionState), composer),
                    composer, 56);
            Sentinel emptyMarker;
            // The tool panel appears only for a tool outside the Inspect category with nothing in
            // selectedIndex, selectedSlot or selectionState. Otherwise only an empty group is
            // kept.
            if (toolOf(toolState).category != ToolCategory.Inspect && selectedIndex.getValue() == null
                    && selectedSlot.getValue() == null && selectionState.getValue() == null) {
                composer.startReplaceGroup(590190256);
                boolean tierLocked;
                // tierLocked holds for Harbor or Airport when tierState is non-zero. It replaces
                // the cost with a tier label, hides the choice name and sets the panel's tenth
                // argument.
                if (tierState.getIntValue() != 0
                        && (toolOf(toolState) == PlaceKind.Harbor || toolOf(toolState) == PlaceKind.Airport)) {
                    tierLocked = true;
                } else {
                    tierLocked = false;
                }
                String costText;
                // Cost text precedence: read-only mode shows the inactive hint only when hintState
                // is true, and otherwise nothing. A locked tier shows its label. Otherwise the
                // tool ordinal picks a price passed through Prices.scaled for this game, often
                // wrapped in a format string. Ordinals without a case give null. The group opened
                // in each branch closes at the shared endReplaceGroup after the switch.
                if (readOnly) {
                    composer.startReplaceGroup(-1366437932);
                    if ((Boolean) hintState.getValue()) {
                        composer.startReplaceGroup(-1366437539);
                        costText = Strings.text((TextRes) HintTexts.inactiveHint.getValue(), composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(590154729);
                        composer.endReplaceGroup();
                        costText = null;
                    }
                } else if (tierLocked) {
                    composer.startReplaceGroup(-1366435144);
                    costText = Strings.text(tierLabel(tierState.getIntValue()), composer);
                } else {
                    composer.startReplaceGroup(590294354);
                    // Cases 1 and 22 pick their price by alt mode, and each closes two nested
                    // groups of its own. Cases 9, 11 and 24 index their price tables directly with
                    // the player's choice, so those choices must be valid indices or the array
                    // access throws.
                    switch (toolOf(toolState).ordinal()) {
                        case 1:
                            composer.startReplaceGroup(-1366432093);
                            if (isAltMode(altModeState)) {
                                composer.startReplaceGroup(-1366431775);
                                costText = Strings.format((TextRes) HintTexts.altCostHint.getValue(),
                                        new Object[]{Panels.moneyText(Prices.scaled(gameState, 20L), composer)},
                                        composer);
                            } else {
                                composer.startReplaceGroup(-1366429086);
                                costText = Strings.format((TextRes) CostTexts.rangeFormat.getValue(),
                                        new Object[]{Panels.moneyText(Prices.scaled(gameState, 120L), composer),
                                                Panels.moneyText(Prices.scaled(gameState, 250L), composer)},
                                        composer);
                            }
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                            break;
                        case 2:
                            composer.startReplaceGroup(-1366424419);
                            costText = Strings.format((TextRes) HintTexts.upgradeHint.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 200L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        case 3:
                            composer.startReplaceGroup(-1366371235);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 600L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        case 4:
                            composer.startReplaceGroup(-1366367820);
                            costText = Panels.moneyText(Prices.scaled(gameState, 1500L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 5:
                            composer.startReplaceGroup(-1366420865);
                            costText = Strings.format((TextRes) CostTexts.unitFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 200L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        // Ordinals 6 and 15 share one price and one group key.
                        case 6:
                        case 15:
                            composer.startReplaceGroup(-1366413095);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 300L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        case 7:
                            composer.startReplaceGroup(-1366381769);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 3000L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        case 8:
                            composer.startReplaceGroup(-1366378376);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 300L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        case 9:
                            composer.startReplaceGroup(-1366417307);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(
                                            Prices.scaled(gameState, timeBudgets[sizeChoice.getIntValue()]), composer)},
                                    composer);
                            composer.endReplaceGroup();
                            break;
                        case 10:
                            composer.startReplaceGroup(-1366375034);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, timeBudgets[3]), composer)},
                                    composer);
                            composer.endReplaceGroup();
                            break;
                        case 11:
                            composer.startReplaceGroup(-1366409785);
                            costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState,
                                            LayoutHelpers.upgradeCosts[tierChoice.getIntValue()]), composer)},
                                    composer);
                            composer.endReplaceGroup();
                            break;
                        case 12:
                            composer.startReplaceGroup(-1366405960);
                            costText = Panels.moneyText(Prices.scaled(gameState, 400L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 13:
                            composer.startReplaceGroup(-1366403660);
                            costText = Panels.moneyText(Prices.scaled(gameState, 1500L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 16:
                            composer.startReplaceGroup(-1366401385);
                            costText = Panels.moneyText(Prices.scaled(gameState, 2500L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 19:
                            composer.startReplaceGroup(-1366390895);
                            costText = Panels.moneyText(Prices.scaled(gameState, 1500L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 20:
                            composer.startReplaceGroup(-1366388747);
                            costText = Panels.moneyText(Prices.scaled(gameState, 3000L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 21:
                            composer.startReplaceGroup(-1366386607);
                            costText = Panels.moneyText(Prices.scaled(gameState, 300L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 22:
                            composer.startReplaceGroup(-1366399022);
                            if (isAltMode(altModeState)) {
                                composer.startReplaceGroup(-1366398662);
                                costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                        new Object[]{Panels.moneyText(Prices.scaled(gameState, 50L), composer)},
                                        composer);
                            } else {
                                composer.startReplaceGroup(-1366396232);
                                costText = Strings.format((TextRes) CostTexts.costFormat.getValue(),
                                        new Object[]{Panels.moneyText(Prices.scaled(gameState, 600L), composer)},
                                        composer);
                            }
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                            break;
                        case 23:
                            composer.startReplaceGroup(-1366393004);
                            costText = Panels.moneyText(Prices.scaled(gameState, 4000L), composer);
                            composer.endReplaceGroup();
                            break;
                        case 24:
                            composer.startReplaceGroup(-1366384478);
                            costText = Panels.moneyText(
                                    Prices.scaled(gameState, LevelTable.costs[levelChoice.getIntValue()]), composer);
                            composer.endReplaceGroup();
                            break;
                        case 25:
                        case 26:
                            composer.startReplaceGroup(-1366365248);
                            costText = Strings.format((TextRes) HintTexts.timedHint.getValue(),
                                    new Object[]{Panels.moneyText(Prices.scaled(gameState, 60L), composer)}, composer);
                            composer.endReplaceGroup();
                            break;
                        default:
                            composer.startReplaceGroup(592452201);
                            composer.endReplaceGroup();
                            costText = null;
                            break;
                    }
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1366356082);
                // The six pick labels are resolved in order into pickLabels, which only the
                // ordinal 1 picker row receives.
                TextRes[] pickRes = new TextRes[]{
                        (TextRes) PickTexts.pickFirst.getValue(),
                        (TextRes) PickTexts.pickSecond.getValue(),
                        (TextRes) PickTexts.pickThird.getValue(),
                        (TextRes) PickTexts.pickFourth.getValue(),
                        (TextRes) PickTexts.pickFifth.getValue(),
                        (TextRes) PickTexts.pickSixth.getValue()};
                Iterable pickList = CollectionUtils.listOf(pickRes);
                ArrayList pickLabels = new ArrayList<>(CollectionUtils.sizeOr(pickList, 10));
                for (TextRes res : (Iterable<TextRes>) pickList) {
                    pickLabels.add(Strings.text(res, composer));
                }
                composer.endReplaceGroup();
                // elapsed is passed to every TierPicker. It also decides which levels count as
                // unlocked for ordinal 24.
                int elapsed = UiKit.elapsed(gameState.time.current, dateIndex.getIntValue());
                List tierNames = ResourceViews.stringArray((TextArrayRes) TextArrays.tierNames.getValue(), composer);
                List levelNames = ResourceViews.stringArray((TextArrayRes) TextArrays.levelNames.getValue(), composer);
                List sizeNames = ResourceViews.stringArray((TextArrayRes) TextArrays.sizeNames.getValue(), composer);
                List variantNames = ResourceViews.stringArray((TextArrayRes) TextArrays.variantNames.getValue(),
                        composer);
                // The chosen option's name covers ordinals 2 (variant, only outside alt mode), 9
                // (size), 11 (tier) and 24 (level). Lists.getOrNull yields null for an index
                // outside the list, so a bad choice just drops the name.
                int ordinal = toolOf(toolState).ordinal();
                String choiceName;
                if (ordinal != 2) {
                    if (ordinal == 9) {
                        choiceName = (String) CollectionUtils.getOrNull(sizeChoice.getIntValue(), sizeNames);
                    } else if (ordinal == 11) {
                        choiceName = (String) CollectionUtils.getOrNull(tierChoice.getIntValue(), tierNames);
                    } else if (ordinal == 24) {
                        choiceName = (String) CollectionUtils.getOrNull(levelChoice.getIntValue(), levelNames);
                    } else {
                        choiceName = null;
                    }
                } else if (!isAltMode(altModeState)) {
                    choiceName = (String) CollectionUtils.getOrNull(variantChoice.getIntValue(), variantNames);
                } else {
                    choiceName = null;
                }
                // Nulls are dropped before joining, so the result is the name, the cost, both
                // joined by the separator text, or an empty string. A locked tier always removes
                // the name, leaving only the tier label.
                String joined = CollectionUtils.joinToString(CollectionUtils.listOfNotNull(new String[]{tierLocked ? null : choiceName, costText}),
                        Strings.text((TextRes) Separators.separator.getValue(), composer), null, null, null, 62);
                // An empty join leaves hint as null, so the panel receives null rather than an
                // empty string.
                if (joined.length() != 0) {
                    hint = joined;
                }
                // Each tool ordinal adds its own picker blocks: option labels for 1, variant and
                // count for 2, size, tier and level lists for 9, 11 and 24, a step picker for 31
                // and 32, and an industry picker for 33.
                ArrayList pickers = new ArrayList<>();
                switch (toolOf(toolState).ordinal()) {
                    case 1:
                        composer.startReplaceGroup(-1366311815);
                        pickers.add(ComposableLambdas.rememberComposableLambda(-1668137554, new PickerRow(pickLabels, optionChoice, (byte) 0),
                                composer));
                        composer.endReplaceGroup();
                        break;
                    case 2:
                        composer.startReplaceGroup(-1366263058);
                        if (!isAltMode(altModeState)) {
                            composer.startReplaceGroup(595532579);
                            ComposableBlock variantPicker = ComposeUtil.block(-431620043,
                                    new VariantPicker((byte) 0, variantChoice, variantNames), composer);
                            ComposableBlock countPicker = ComposeUtil.block(84929410,
                                    new CountPicker(countChoice, (byte) 1), composer);
                            // Wide layouts put the variant and count pickers in one row. Other
                            // layouts add them as two entries, with the count picker wrapped in a
                            // PickerSlot.
                            if (layout.isWide()) {
                                composer.startReplaceGroup(-1366235677);
                                pickers.add(ComposeUtil.block(-1754850305,
                                        new PickerRow(variantPicker, countPicker, (byte) 1), composer));
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(596474638);
                                pickers.add(variantPicker);
                                pickers.add(ComposableLambdas.rememberComposableLambda(-298274433, new PickerSlot(countPicker, (byte) 0),
                                        composer));
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(596557966);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        break;
                    case 9:
                        composer.startReplaceGroup(-1366272578);
                        pickers.add(ComposeUtil.block(-192611542,
                                new TierPicker(elapsed, sizeNames, sizeChoice, (byte) 2), composer));
                        composer.endReplaceGroup();
                        break;
                    case 11:
                        composer.startReplaceGroup(-1366288968);
                        pickers.add(ComposeUtil.block(1217109100,
                                new TierPicker(elapsed, tierNames, tierChoice, (byte) 0), composer));
                        composer.endReplaceGroup();
                        break;
                    case 24: {
                        composer.startReplaceGroup(-1366281466);
                        // Levels 0 to 5 count as unlocked once elapsed reaches LevelTable.unlocks
                        // at that index. The level picker is added only if at least one level is
                        // unlocked. Example: if every unlock value is above elapsed, no picker is
                        // added.
                        IntRangeSeq levelRange = RangeUtils.until(0, 6);
                        ArrayList unlocked = new ArrayList<>();
                        Iterator levelIterator = levelRange.iterator();
                        while (true) {
                            IntRangeIterator rangeIterator = (IntRangeIterator) levelIterator;
                            if (!rangeIterator.hasNext()) {
                                break;
                            }
                            Object level = rangeIterator.next();
                            int levelIndex = ((Number) level).intValue();
                            if (elapsed >= LevelTable.unlocks[levelIndex]) {
                                unlocked.add(level);
                            }
                        }
                        if (!unlocked.isEmpty()) {
                            composer.startReplaceGroup(-1366280195);
                            pickers.add(ComposeUtil.block(502122342,
                                    new TierPicker(elapsed, levelNames, levelChoice, (byte) 1), composer));
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(595180078);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        break;
                    }
                    case 31:
                    case 32:
                        composer.startReplaceGroup(-1366299707);
                        pickers.add(ComposableLambdas.rememberComposableLambda(1921969421, new StepPicker(stepChoice, (byte) 0), composer));
                        composer.endReplaceGroup();
                        break;
                    case 33:
                        // The industry picker receives industryState, the same holder the cell tap
                        // reads for PlaceIndustry placement checks.
                        composer.startReplaceGroup(-1366317414);
                        pickers.add(ComposeUtil.block(-503071163,
                                new IndustryPicker(routeCache, gameState, industryState, (byte) 0), composer));
                        composer.endReplaceGroup();
                        break;
                    default:
                        composer.startReplaceGroup(596586796);
                        composer.endReplaceGroup();
                        break;
                }
                PlaceKind tool = toolOf(toolState);
                Object toolChange = composer.rememberedValue();
                // emptyMarker is set in both branches because the non-wide toolbar below compares
                // its slot against it.
                emptyMarker = empty;
                if (toolChange == emptyMarker) {
                    // ToolChange and StateToggle are remembered without keys, so the holders they
                    // capture on the first pass stay fixed.
                    toolChange = new ToolChange(toolState, tierState, buildingState, tileState, depotState,
                            altModeState);
                    composer.updateRememberedValue(toolChange);
                }
                Command onToolChange = (Command) toolChange;
                boolean toggled = isChecked(toggleState);
                Object toggle = composer.rememberedValue();
                if (toggle == emptyMarker) {
                    toggle = new StateToggle(toggleState, (byte) 11);
                    composer.updateRememberedValue(toggle);
                }
                // The tenth argument is true in read-only mode with the hint shown, or in editable
                // mode with a locked tier; it is false in every other case.
                Panels.toolPanel(tool, onToolChange, hint, toggled, (Command) toggle, layout.isCompact(),
                        panelWidth, pickers, readOnly,
                        readOnly && (Boolean) hintState.getValue() || !readOnly && tierLocked,
                        ComposableLambdas.rememberComposableLambda(918997881, new ToolExtras(toolState, variantIndex, altModeState,
                                levelChoice, rotationState, previewState), composer),
                        composer, 1597488);
                composer.endReplaceGroup();
            } else {
                emptyMarker = empty;
                composer.startReplaceGroup(597784078);
                composer.endReplaceGroup();
            }
            // Non-wide toolbar, placed inside the column at panel width. Its group and the empty
            // group in the else branch both close at the shared endReplaceGroup after.
            if (!layout.isWide() && toolIndex >= 0) {
                composer.startReplaceGroup(-1366188347);
                ToolCategory category = toolOf(toolState).category;
                boolean readOnlyChanged = composer.changed(readOnly);
                Object toolSelect = composer.rememberedValue();
                if (readOnlyChanged || toolSelect == emptyMarker) {
                    toolSelect = new ToolSelect(items, readOnly, toolState, buildingState, tileState, toggleState,
                            selectedIndex, selectedSlot, selectionState, sheetState, (byte) 1);
                    composer.updateRememberedValue(toolSelect);
                }
                Panels.toolbar(category, (Command) toolSelect, false, toolbarFlag, panelWidth, readOnly,
                        composer, 24960);
            } else {
                composer.startReplaceGroup(597942798);
            }
            composer.endReplaceGroup();
            // Closes the column node opened earlier; the content, tool panel and non-wide toolbar
            // were all emitted inside it.
            composer.endNode();
            if (showOverlay) {
                composer.startReplaceGroup(-1900171995);
                // The overlay receives the packed value read from sizeState's PackedSize, along
                // with interactionState and the close callback.
                ResourceViews.overlay(gameLoop, camera, ((PackedSize) sizeState.getValue()).packed, interactionState,
                        onOverlayClose, composer, 3072);
            } else {
                composer.startReplaceGroup(1224278532);
            }
            composer.endReplaceGroup();
            return;
        }
        // The composer allowed skipping: skipToGroupEnd keeps the previously emitted screen and
        // its remembered slots as they were.
        composer.skipToGroupEnd();
    }
}
