/*
 * Draws one screen from a set of shared `ly0` state holders and holds fixed groups of place kinds
 * and icon types. `renderScreen` first draws a base layer chosen by the `GameScreen` in
 * `phaseState`: a titled dialog, an entry list, or a selection panel. It then draws an overlay
 * chosen by the `Screen` in `screenState`, and last an optional connection prompt. The small
 * static readers unwrap a holder's value into a typed result. Every callback handed to a child is
 * kept in the composer and reused on later passes; most of them write back into the same state
 * holders, so the next pass picks a different branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

// Once split over several source files; all its parts now stand here: the constants, the state
// readers, the screen renderer, the event and entry labels, the settings root, the board, the map
// screen and the place screen.
/**
 * Holds only a static method and is declared abstract, so it cannot be instantiated directly.
 */
/**
 * Declared abstract and holding only static members, so its functions are called through the class
 * and never through an instance.
 */
/**
 * Holds only static members: the set of placement tool kinds and the screen composition function;
 * it has no instance state.
 */
public abstract class Localizer {
    /**
     * Holds the six `PlaceKind` values, from road to industry, collected into one set by `SetUtils.setOf`.
     */
    public static final Set PlaceKinds = SetUtils.setOf(new PlaceKind[]{PlaceKind.PlaceRoad, PlaceKind.PlaceAirport, PlaceKind.PlaceBridge, PlaceKind.PlaceSignal, PlaceKind.PlaceStation, PlaceKind.PlaceIndustry});
    /**
     * Holds the four road icon types, from dirt to highway, in the order the array lists them.
     */
    public static final List defaultItems = zf.O(new ToolIcon[]{IconType.RoadDirt, IconType.RoadGravel, IconType.Road, IconType.RoadHighway});
    /**
     * Holds the six air-facility icon types, from strip to international, in array order.
     */
    public static final List airTypes = zf.O(new ToolIcon[]{IconType.AirStrip, IconType.Seaplane, IconType.Heliport, IconType.AirRegional, IconType.AirCity, IconType.AirInternational});
    /**
     * Holds the three bridge icon types: trestle, truss and concrete.
     */
    public static final List bridgeTypes = zf.O(new ToolIcon[]{IconType.BridgeTrestle, IconType.BridgeTruss, IconType.BridgeConcrete});
    /**
     * Holds the five signal icon types, from plain signal to combo.
     */
    public static final List chipKeys = zf.O(new ToolIcon[]{IconType.Signal, IconType.SignalPath, IconType.SignalEntry, IconType.SignalExit, IconType.SignalCombo});

    /**
     * Unboxes the holder's value as a `Boolean`. A value of another type throws
     * `ClassCastException`, and a null value throws `NullPointerException` on unboxing.
     */
    public static final boolean isChecked(ly0 state) {
        return ((Boolean)state.getValue()).booleanValue();
    }

    /**
     * Casts the holder's value to `List` without copying it; a null value is returned as null.
     */
    public static final List readList(ly0 state) {
        return (List)state.getValue();
    }

    /**
     * Reads the same way as `isChecked`, so the same rules hold: a non-`Boolean` value throws on
     * the cast and a null value throws on unboxing.
     */
    public static final boolean isExpanded(ly0 state) {
        return ((Boolean)state.getValue()).booleanValue();
    }

    /**
     * Casts the holder's value to `String`; null passes through unchanged.
     */
    public static final String readText(ly0 state) {
        return (String)state.getValue();
    }

    /**
     * Unboxes the holder's value as a `Boolean`; a null value throws on unboxing.
     */
    public static final boolean isLoading(ly0 state) {
        return ((Boolean)state.getValue()).booleanValue();
    }

    /**
     * Casts the holder's value to `GameMode`; null passes through, which the `hasLabel` test
     * relies on.
     */
    public static final GameMode readMode(ly0 state) {
        return (GameMode)state.getValue();
    }

    /**
     * Unwraps a produced state's value as the `GameState` it holds; null while nothing is produced.
     */
    public static final GameState getState(ReadableState state) {
        return (GameState) state.getValue();
    }

    /**
     * Returns `g()` of the given source unchanged. The overlay for case 20 uses it as the position
     * to look up in `state.names`.
     */
    public static final int getGroupIndex(g51 source) {
        return source.g();
    }

    /**
     * Draws the base layer for the current phase, then the overlay for the current screen kind,
     * then the optional prompt. Each visual piece receives callbacks that are reused across
     * passes. Callbacks that capture only `ly0` holders are built once. Those that also capture
     * `sink`, `source`, `viewModel`, the name strings or a read value are rebuilt whenever one of
     * the composer's `h`/`f` checks on those inputs returns true. Every `b0` call is matched by an
     * `s` call on each path.
     */
    public static final void renderScreen(
        aw sink,
        AtomicReference source,
        ListViewModel viewModel,
        String nameA,
        String nameB,
        RouteCache cache,
        boolean open,
        ActionItem snapshot,
        ly0 mainState,
        String nameC,
        String labelA,
        String labelB,
        String labelC,
        ly0 phaseState,
        ly0 entriesState,
        ly0 selectedState,
        ly0 connectionState,
        ly0 nameState,
        ly0 flagState,
        ly0 placeIdState,
        ly0 zoomState,
        ly0 bytesState,
        ly0 extraState,
        ly0 extraState2,
        ly0 screenState,
        ly0 listState,
        ly0 firstState,
        ly0 secondState,
        ly0 labelState,
        ly0 pairState,
        ly0 linesState,
        ly0 bmState,
        ly0 bmState2,
        ly0 boolState,
        g51 groupIndex,
        ly0 checkState,
        String tagA,
        String tagB,
        ly0 kindState,
        Composer composer,
        int flags
    ) {
        // Empty-list default used when `linesState` holds null. Case 4 may overwrite this local
        // with the real lines.
        List fallback = EmptyLists.f;
        // Key handed to `zf.b` together with an effect object in cases 10 and 18.
        b42 unit = b42.a;
        // Marker that `composer.rememberedValue()` returns when no object has been stored yet. Each comparison
        // with it decides whether a new callback must be built and stored with `j0`.
        Object empty = Composer.EMPTY;
        // Only when `S` returns true is anything drawn; otherwise the `else` at the end calls `V`
        // instead. Example: `flags` = 3 gives arguments 1 and true, while `flags` = 2 gives 0 and
        // false.
        if (composer.shouldExecute((flags & 1), (flags & 3) != 2)) {
            iv0 modifier = so1.b();
            pt0 policy = di.c(o2.g, false);
            // Key hash derived from `zf.A(composer)`; it is boxed below and passed to `n90.O` with
            // `o2.G`.
            int hashCode = Long.hashCode(zf.A(composer));
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            iv0 modifier1 = ar0.G(composer, modifier);
            ContentSlot3 factory = tn0.U;
            // Everything drawn by this method happens between this `d0` call and the closing `r`
            // call at the end of the `if` body.
            composer.startReusableNode();
            // The `C()` result selects between building with `factory` through `k` and calling
            // `m0`. Either way, the `n90` calls that follow run after this choice.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Applies the policy, locals, key hash and modifier built above, in this order, with
            // `n90.K` between the key hash and the modifier.
            NodeUpdater.set(o2.F, composer, policy);
            NodeUpdater.set(o2.E, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(o2.G, composer, keyHash);
            NodeUpdater.reconcile(composer, o2.H);
            NodeUpdater.set(o2.D, composer, modifier1);
            // The base layer has exactly three arms, for ordinals 0, 1 and 2. Any other ordinal
            // closes its group and ends through `Errors.unreachable()` before the overlay is
            // reached.
            int ordinal = ((GameScreen)phaseState.getValue()).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Closes its own group before `Errors.unreachable()` so the `b0`/`s`
                        // pairing still holds, then returns without drawing the overlay or the
                        // prompt.
                        composer.startReplaceGroup(-531674067);
                        composer.endReplaceGroup();
                        Errors.unreachable();
                        return;
                    } else {
                        composer.startReplaceGroup(699517126);
                        // Ordinal 2 needs both a readable place and a non-null `cache`. If either
                        // is missing, only a padding spacer is drawn.
                        FrameSyncer info = Localizer.readPlaceState(placeIdState);
                        if (info != null && cache != null) {
                            composer.startReplaceGroup(699746774);
                            // True only when the screen holder currently holds `Screen.Map`;
                            // passed to `SelectionPanel` so it can tell the map screen apart.
                            boolean isMap = (Screen)screenState.getValue() == Screen.Map;
                            aa0 action;
                            // Only when `open` is true is a callback fetched from or stored in the
                            // composer. When it is false, `SelectionPanel` receives null for this
                            // callback.
                            if (open) {
                                composer.startReplaceGroup(700116573);
                                Object cached = composer.rememberedValue();
                                if (cached == empty) {
                                    cached = new ScreenAction(screenState, (byte) 21);
                                    composer.updateRememberedValue(cached);
                                }
                                action = (aa0)cached;
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(700143821);
                                composer.endReplaceGroup();
                                action = null;
                            }
                            // True only when `bmState` holds a non-null mode that differs from the
                            // mode in `bmState2`. Example: modes A and B give true, A and A give
                            // false, and null in `bmState` gives false whatever `bmState2` holds.
                            boolean hasLabel = (GameMode)bmState.getValue() != null && (GameMode)bmState.getValue() != Localizer.readMode(bmState2);
                            // The callbacks from here to the `SelectionPanel` call capture only
                            // state holders and `groupIndex`. They are therefore built on the
                            // first pass and then always reused.
                            Object cached = composer.rememberedValue();
                            if (cached == empty) {
                                cached = new StatePairAction(boolState, screenState, (byte) 9);
                                composer.updateRememberedValue(cached);
                            }
                            aa0 action1 = (aa0)cached;
                            Object cached1 = composer.rememberedValue();
                            if (cached1 == empty) {
                                cached1 = new ScreenCommand(screenState, (byte) 2);
                                composer.updateRememberedValue(cached1);
                            }
                            aa0 action2 = (aa0)cached1;
                            Object cached3 = composer.rememberedValue();
                            if (cached3 == empty) {
                                cached3 = new ScreenCommand(screenState, (byte) 3);
                                composer.updateRememberedValue(cached3);
                            }
                            aa0 action3 = (aa0)cached3;
                            Object cached5 = composer.rememberedValue();
                            if (cached5 == empty) {
                                // Captures `groupIndex` along with the screen holder, so this
                                // callback can read the index that case 20 later uses.
                                cached5 = new IndexCallback(groupIndex, screenState, (byte) 5);
                                composer.updateRememberedValue(cached5);
                            }
                            la0 visitor = (la0)cached5;
                            Object cached6 = composer.rememberedValue();
                            if (cached6 == empty) {
                                cached6 = new ScreenCommand(screenState, (byte) 4);
                                composer.updateRememberedValue(cached6);
                            }
                            aa0 action4 = (aa0)cached6;
                            Object cached7 = composer.rememberedValue();
                            if (cached7 == empty) {
                                cached7 = new ScreenCommand(screenState, (byte) 5);
                                composer.updateRememberedValue(cached7);
                            }
                            // Passes the seven stored callbacks, the optional `open` callback, the
                            // label flag and the map flag to `SelectionPanel` together with the
                            // place, cache, view model and snapshot.
                            Localizer.SelectionPanel(info, cache, viewModel, snapshot, action1, action2, action3, visitor, mainState, action, hasLabel, action4, isMap, (aa0)cached7, composer, 115040256);
                            // Back on the board leaves the game as the menu's Leave does (saved, then the
                            // title) rather than closing the app and its unsaved game; an open panel's back
                            // comes first. A scenario being edited is left from its menu alone, which asks.
                            boolean editing = Localizer.isChecked(zoomState);
                            composer.startReplaceGroup(editing ? 700151001 : 700151002);
                            if (!editing) {
                                Object cached8 = composer.rememberedValue();
                                if (cached8 == empty) {
                                    cached8 = new ResetAction(placeIdState, zoomState, bytesState, connectionState, source, sink, entriesState, nameState, flagState, screenState, phaseState, (byte) 1);
                                    composer.updateRememberedValue(cached8);
                                }
                                BackHandlerKt.a((ContentSlot3) cached8, composer, 0);
                            }
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                        } else {
                            // Draws a spacer filling the box in place of the selection panel
                            // until the game and the board's art are there.
                            composer.startReplaceGroup(699604298);
                            iv0 modifier2 = so1.b();
                            di.a((Modifier) modifier2, composer, 0);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-531650800);
                    // A null list in `linesState` is replaced by `fallback`, so `EntryList` never
                    // receives null.
                    List value = (List)linesState.getValue();
                    List list = value == null ? fallback : value;
                    // Non-short-circuit `|` makes both `h` checks run on every pass.
                    // `ListItemHandler` is rebuilt when either check returns true.
                    boolean changed = composer.changed(source) | composer.changed(viewModel);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == empty) {
                        // This handler receives thirteen holders, including `phaseState` and
                        // `screenState`, plus `source` and `viewModel`. A handler built with old
                        // inputs would keep acting on them, which is why it is rebuilt on a
                        // change.
                        cached = new ListItemHandler(listState, viewModel, connectionState, source, nameState, flagState, placeIdState, zoomState, bytesState, extraState, extraState2, phaseState, screenState);
                        composer.updateRememberedValue(cached);
                    }
                    ComposeFunction handler = (ComposeFunction)cached;
                    Object cached1 = composer.rememberedValue();
                    if (cached1 == empty) {
                        // Built once; its last byte argument is 0, which sets it apart from the
                        // variant with 1 in case 14's screens.
                        cached1 = new StateQuadAction(placeIdState, phaseState, listState, screenState, (byte) 0);
                        composer.updateRememberedValue(cached1);
                    }
                    // The `listState` value is passed as a `Boolean`, so `listState` is expected
                    // to hold a `Boolean` here, though other code hands it to handlers as a
                    // generic holder.
                    Screens.EntryList(list, handler, (aa0)cached1, (Boolean)listState.getValue(), composer, 384);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-531674323);
                // `ao.a1` picks the last save from the saved games. When it yields null, the dialog
                // receives null text.
                Scope2 summary = (Scope2)ao.a1((List)entriesState.getValue());
                String text;
                if (summary == null) {
                    composer.startReplaceGroup(698009688);
                    composer.endReplaceGroup();
                    text = null;
                } else {
                    composer.startReplaceGroup(698009689);
                    // The save's name; a world with a mission also keeps its start year, after a
                    // spaced middle dot. Example: "Lakeshore · 1950".
                    text = summary.count > 0 ? summary.displayName + " \u00b7 " + summary.count : summary.displayName;
                    composer.endReplaceGroup();
                }
                // All five checks run on every pass because of `|`. Any one returning true
                // rebuilds the `LoadAction`, so it never keeps an old sink, source, view model or
                // name.
                boolean changed = composer.changed(sink) | composer.changed(source) | composer.changed(viewModel) | composer.changedInstance(nameA) | composer.changedInstance(nameB);
                Object cached = composer.rememberedValue();
                if (changed || cached == empty) {
                    // This `LoadAction` is built from `entriesState` and `selectedState` with
                    // `nameA` and `nameB`. Case 1's `bytes` variant instead uses the read bytes,
                    // `labelState` and `nameC`.
                    LoadAction loadAction = new LoadAction(entriesState, sink, selectedState, viewModel, connectionState, source, nameState, flagState, placeIdState, zoomState, bytesState, extraState, extraState2, phaseState, screenState, nameA, nameB);
                    composer.updateRememberedValue(loadAction);
                    cached = loadAction;
                }
                aa0 action = (aa0)cached;
                Object cached1 = composer.rememberedValue();
                if (cached1 == empty) {
                    // Built once from `listState` and `phaseState`; its byte 10 sets it apart from
                    // the other `StatePairAction`s.
                    cached1 = new StatePairAction(listState, phaseState, (byte) 10);
                    composer.updateRememberedValue(cached1);
                }
                aa0 action1 = (aa0)cached1;
                Object cached3 = composer.rememberedValue();
                if (cached3 == empty) {
                    // Built once, pairing the entries holder with the screen holder. Byte 13 sets
                    // it apart from the byte 11 and byte 14 variants built in other screens.
                    cached3 = new StatePairAction(entriesState, screenState, (byte) 13);
                    composer.updateRememberedValue(cached3);
                }
                aa0 action2 = (aa0)cached3;
                Object cached5 = composer.rememberedValue();
                if (cached5 == empty) {
                    // Built once, capturing both holders shown on the label-list screen plus
                    // `labelState` and the screen holder.
                    cached5 = new StateQuadAction(firstState, secondState, labelState, screenState, (byte) 1);
                    composer.updateRememberedValue(cached5);
                }
                aa0 action3 = (aa0)cached5;
                Object cached6 = composer.rememberedValue();
                if (cached6 == empty) {
                    cached6 = new ScreenAction(screenState, (byte) 6);
                    composer.updateRememberedValue(cached6);
                }
                aa0 action4 = (aa0)cached6;
                Object cached7 = composer.rememberedValue();
                if (cached7 == empty) {
                    cached7 = new StatePairAction(pairState, screenState, (byte) 0);
                    composer.updateRememberedValue(cached7);
                }
                aa0 action5 = (aa0)cached7;
                Object cached8 = composer.rememberedValue();
                if (cached8 == empty) {
                    cached8 = new ScreenAction(screenState, (byte) 13);
                    composer.updateRememberedValue(cached8);
                }
                // `text` may be null when no summary was found. The seven callbacks are passed in
                // a fixed order that the dialog's parameters depend on.
                Screens.TitledDialog(text, action, action1, action2, action3, action4, action5, (aa0)cached8, composer, 14380416);
                composer.endReplaceGroup();
            }
            // The overlay is chosen after the base layer is drawn, so both are drawn on the same
            // pass.
            Screen value = (Screen)screenState.getValue();
            // A null screen value maps to -1 and draws nothing. Otherwise the ordinal is
            // translated through the switch map, and the result picks one of 23 overlays.
            switch (value == null ? -1 : ScreenSwitchMap.$SwitchMap$unnamed$GamePhase[value.ordinal()]) {
                // Opens and at once closes an empty group, so nothing is drawn over the base
                // layer.
                case -1: {
                    composer.startReplaceGroup(707684944);
                    composer.endReplaceGroup();
                    break;
                }
                case 1: {
                    composer.startReplaceGroup(-531597333);
                    // With the zoom flag set, the smaller quick menu is drawn; otherwise the full
                    // main menu is.
                    if (Localizer.isChecked(zoomState)) {
                        composer.startReplaceGroup(-531598039);
                        // Unboxes `boolState`; a null value there would throw before the menu is
                        // drawn.
                        boolean booleanValue = (Boolean)boolState.getValue();
                        Object cached = composer.rememberedValue();
                        if (cached == empty) {
                            // These four commands differ only in their byte argument, 6 to 9. They
                            // capture only the screen holder, so each is built once.
                            cached = new ScreenCommand(screenState, (byte) 6);
                            composer.updateRememberedValue(cached);
                        }
                        aa0 action = (aa0)cached;
                        Object cached1 = composer.rememberedValue();
                        if (cached1 == empty) {
                            cached1 = new ScreenCommand(screenState, (byte) 7);
                            composer.updateRememberedValue(cached1);
                        }
                        aa0 action1 = (aa0)cached1;
                        Object cached3 = composer.rememberedValue();
                        if (cached3 == empty) {
                            cached3 = new ScreenCommand(screenState, (byte) 8);
                            composer.updateRememberedValue(cached3);
                        }
                        aa0 action2 = (aa0)cached3;
                        Object cached5 = composer.rememberedValue();
                        if (cached5 == empty) {
                            cached5 = new ScreenCommand(screenState, (byte) 9);
                            composer.updateRememberedValue(cached5);
                        }
                        aa0 action3 = (aa0)cached5;
                        // Uses `nameC` rather than `nameB`, so this `SubmitAction` is rebuilt when
                        // `nameC` changes, not when `nameB` does.
                        boolean changed = composer.changed(sink) | composer.changed(source) | composer.changed(viewModel) | composer.changedInstance(nameA) | composer.changedInstance(nameC);
                        Object cached6 = composer.rememberedValue();
                        if (changed || cached6 == empty) {
                            // The place holder comes first in this constructor call, while case 14
                            // builds `SubmitAction` without it. The two are different overloads.
                            SubmitAction submitAction = new SubmitAction(placeIdState, sink, labelState, viewModel, connectionState, source, nameState, flagState, zoomState, bytesState, extraState, extraState2, phaseState, screenState, nameA, nameC);
                            composer.updateRememberedValue(submitAction);
                            cached6 = submitAction;
                        }
                        aa0 action4 = (aa0)cached6;
                        Object cached7 = composer.rememberedValue();
                        if (cached7 == empty) {
                            cached7 = new ScreenCommand(screenState, (byte) 10);
                            composer.updateRememberedValue(cached7);
                        }
                        aa0 action5 = (aa0)cached7;
                        // Only `source` and `sink` are checked; the holders it captures are the
                        // same objects on every pass.
                        boolean changed1 = composer.changed(source) | composer.changed(sink);
                        Object cached8 = composer.rememberedValue();
                        if (changed1 || cached8 == empty) {
                            // Variant 0; cases 1 and 19 build the same reset with bytes 1 and 2.
                            cached8 = new ResetAction(placeIdState, zoomState, bytesState, connectionState, source, sink, entriesState, nameState, flagState, screenState, phaseState, (byte) 0);
                            composer.updateRememberedValue(cached8);
                        }
                        aa0 action6 = (aa0)cached8;
                        Object cached9 = composer.rememberedValue();
                        if (cached9 == empty) {
                            cached9 = new ScreenCommand(screenState, (byte) 11);
                            composer.updateRememberedValue(cached9);
                        }
                        // Receives the `boolState` flag, seven commands and actions, and the reset
                        // action in a fixed order.
                        Panels.QuickMenu(booleanValue, action, action1, action2, action3, action4, action5, action6, (aa0)cached9, composer, 102264240);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-531574145);
                        // As in the quick menu, `boolState` must hold a non-null `Boolean` here.
                        boolean booleanValue = (Boolean)boolState.getValue();
                        FrameSyncer info = Localizer.readPlaceState(placeIdState);
                        // True only when no connection is known for the place and the bytes holder
                        // is empty. Example: a place with a connection gives false, and no place
                        // with null bytes gives true.
                        boolean placeOnly = (info != null ? info.connection : null) == null && (byte[])bytesState.getValue() == null;
                        byte[] bytes = (byte[])bytesState.getValue();
                        aa0 action;
                        // Without bytes there is nothing to load, so `MainMenu` receives null for
                        // the load callback.
                        if (bytes == null) {
                            composer.startReplaceGroup(701177144);
                            composer.endReplaceGroup();
                            action = null;
                        } else {
                            composer.startReplaceGroup(701177145);
                            // Includes `bytes` in the checks, so a different byte array rebuilds
                            // the `LoadAction` even if every other input is unchanged.
                            boolean changed = composer.changed(sink) | composer.changed(source) | composer.changed(viewModel) | composer.changedInstance(nameA) | composer.changedInstance(nameC)
                                    | composer.changed(bytes);
                            Object cached = composer.rememberedValue();
                            if (changed || cached == empty) {
                                // Loads from the captured array rather than re-reading
                                // `bytesState`. That is why a new array must rebuild it.
                                LoadAction loadAction = new LoadAction(bytes, sink, labelState, viewModel, connectionState, source, nameState, flagState, placeIdState, zoomState, bytesState, extraState, extraState2, phaseState, screenState, nameA, nameC);
                                composer.updateRememberedValue(loadAction);
                                cached = loadAction;
                            }
                            action = (aa0)cached;
                            composer.endReplaceGroup();
                        }
                        // `RefreshAction` captures `sink`, so only a change of `sink` forces a
                        // rebuild.
                        boolean changed = composer.changed(sink);
                        Object cached1 = composer.rememberedValue();
                        if (changed || cached1 == empty) {
                            cached1 = new RefreshAction(placeIdState, sink, entriesState, boolState);
                            composer.updateRememberedValue(cached1);
                        }
                        aa0 action1 = (aa0)cached1;
                        Object cached3 = composer.rememberedValue();
                        if (cached3 == empty) {
                            cached3 = new StatePairAction(entriesState, screenState, (byte) 11);
                            composer.updateRememberedValue(cached3);
                        }
                        aa0 action2 = (aa0)cached3;
                        Object cached5 = composer.rememberedValue();
                        if (cached5 == empty) {
                            // Captures the screen, list and phase holders. Its byte 2 variant is
                            // used here, while case 14 uses byte 0.
                            cached5 = new PhaseAction(screenState, listState, phaseState, (byte) 2);
                            composer.updateRememberedValue(cached5);
                        }
                        aa0 action3 = (aa0)cached5;
                        Object cached6 = composer.rememberedValue();
                        if (cached6 == empty) {
                            cached6 = new StatePairAction(nameState, screenState, (byte) 12);
                            composer.updateRememberedValue(cached6);
                        }
                        aa0 action4 = (aa0)cached6;
                        Object cached7 = composer.rememberedValue();
                        if (cached7 == empty) {
                            // Commands 12 to 21 below are built once each and capture only the
                            // screen holder; they differ only in their byte argument.
                            cached7 = new ScreenCommand(screenState, (byte) 12);
                            composer.updateRememberedValue(cached7);
                        }
                        aa0 action5 = (aa0)cached7;
                        Object cached8 = composer.rememberedValue();
                        if (cached8 == empty) {
                            cached8 = new ScreenCommand(screenState, (byte) 13);
                            composer.updateRememberedValue(cached8);
                        }
                        aa0 action6 = (aa0)cached8;
                        Object cached9 = composer.rememberedValue();
                        if (cached9 == empty) {
                            cached9 = new ScreenCommand(screenState, (byte) 14);
                            composer.updateRememberedValue(cached9);
                        }
                        aa0 action7 = (aa0)cached9;
                        Object cached10 = composer.rememberedValue();
                        if (cached10 == empty) {
                            cached10 = new ScreenCommand(screenState, (byte) 15);
                            composer.updateRememberedValue(cached10);
                        }
                        aa0 action8 = (aa0)cached10;
                        Object cached11 = composer.rememberedValue();
                        if (cached11 == empty) {
                            cached11 = new ScreenCommand(screenState, (byte) 16);
                            composer.updateRememberedValue(cached11);
                        }
                        aa0 action9 = (aa0)cached11;
                        Object cached13 = composer.rememberedValue();
                        if (cached13 == empty) {
                            cached13 = new ScreenCommand(screenState, (byte) 18);
                            composer.updateRememberedValue(cached13);
                        }
                        aa0 action10 = (aa0)cached13;
                        Object cached14 = composer.rememberedValue();
                        if (cached14 == empty) {
                            cached14 = new ScreenCommand(screenState, (byte) 19);
                            composer.updateRememberedValue(cached14);
                        }
                        aa0 action11 = (aa0)cached14;
                        Object cached15 = composer.rememberedValue();
                        if (cached15 == empty) {
                            cached15 = new ScreenCommand(screenState, (byte) 20);
                            composer.updateRememberedValue(cached15);
                        }
                        aa0 action12 = (aa0)cached15;
                        boolean changed1 = composer.changed(source) | composer.changed(sink);
                        Object cached16 = composer.rememberedValue();
                        if (changed1 || cached16 == empty) {
                            // Variant 1 of the reset, with the same inputs and rebuild rule as the
                            // quick-menu reset.
                            cached16 = new ResetAction(placeIdState, zoomState, bytesState, connectionState, source, sink, entriesState, nameState, flagState, screenState, phaseState, (byte) 1);
                            composer.updateRememberedValue(cached16);
                        }
                        aa0 action13 = (aa0)cached16;
                        Object cached17 = composer.rememberedValue();
                        if (cached17 == empty) {
                            cached17 = new ScreenCommand(screenState, (byte) 21);
                            composer.updateRememberedValue(cached17);
                        }
                        // `placeOnly` and `action` come from the byte checks above. Every other
                        // callback is reused from earlier passes unless `sink` or `source`
                        // changed.
                        Screens.MainMenu(booleanValue, placeOnly, action, action1, action2, action3, action4, action5, action6, action7, action8, action9, action10, action11, action12, action13, (aa0)cached17, composer, 920346624);
                        composer.endReplaceGroup();
                    }
                    // Closes the group opened for case 1, after whichever menu branch ran.
                    composer.endReplaceGroup();
                    break;
                }
                case 2: {
                    composer.startReplaceGroup(-531538921);
                    // The picker shows the entries list unchanged together with the text from
                    // `selectedState`.
                    List entries = (List)entriesState.getValue();
                    String text = Localizer.readText(selectedState);
                    boolean changed = composer.changed(sink) | composer.changed(source) | composer.changed(viewModel) | composer.changedInstance(nameA) | composer.changedInstance(nameB);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == empty) {
                        // Byte 3 variant; it captures `selectedState` and `nameB`, while case 14's
                        // variants capture `labelState` and `nameC`.
                        ItemCallback itemCallback = new ItemCallback(sink, selectedState, viewModel, connectionState, source, nameState, flagState, placeIdState, zoomState, bytesState, extraState, extraState2, phaseState, screenState, nameA, nameB, (byte) 3);
                        composer.updateRememberedValue(itemCallback);
                        cached = itemCallback;
                    }
                    la0 visitor = (la0)cached;
                    Object cached1 = composer.rememberedValue();
                    if (cached1 == empty) {
                        // Built once; it captures only the entries holder, with byte 15.
                        cached1 = new StateCallback(entriesState, (byte) 15);
                        composer.updateRememberedValue(cached1);
                    }
                    la0 visitor1 = (la0)cached1;
                    Object cached3 = composer.rememberedValue();
                    if (cached3 == empty) {
                        cached3 = new StatePairAction(selectedState, screenState, (byte) 14);
                        composer.updateRememberedValue(cached3);
                    }
                    // Passes the entries, the current text, two item callbacks and a close action.
                    Screens.EntryPicker(entries, text, visitor, visitor1, (aa0)cached3, composer, 27648);
                    composer.endReplaceGroup();
                    break;
                }
                case 3: {
                    // Case 3 draws the list settings for the view model with one command, byte 22,
                    // built once.
                    composer.startReplaceGroup(-531530790);
                    Object cached = composer.rememberedValue();
                    if (cached == empty) {
                        cached = new ScreenCommand(screenState, (byte) 22);
                        composer.updateRememberedValue(cached);
                    }
                    Screens.ListSettings(viewModel, (aa0)cached, composer, 48);
                    composer.endReplaceGroup();
                    break;
                }
                case 4: {
                    composer.startReplaceGroup(-531528182);
                    // Case 4 draws the line editor. The lines from `linesState` replace the empty
                    // default when present.
                    List lines = (List)linesState.getValue();
                    if (lines != null) {
                        // Reassigns `fallback` in place. Nothing later in this pass reads the old
                        // default again, so the change is local to this overlay.
                        fallback = lines;
                    }
                    boolean loading = Localizer.isLoading(checkState);
                    // The pair holder is read twice. Its first component is used as text and its
                    // second as a `Boolean`; a null pair gives null text and false.
                    x41 pair = (x41)pairState.getValue();
                    String text = pair != null ? (String)pair.f : null;
                    x41 pair1 = (x41)pairState.getValue();
                    // Requires the second component to be a `Boolean`. When the pair is non-null
                    // and that component is null, unboxing throws.
                    boolean flag = pair1 != null && (Boolean)pair1.g;
                    // `TextAction` captures the three labels and `sink`; a change in any of them
                    // rebuilds it.
                    boolean changed = composer.changed(sink) | composer.changedInstance(labelA) | composer.changedInstance(labelB) | composer.changedInstance(labelC);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == empty) {
                        cached = new TextAction(sink, checkState, labelA, labelB, labelC, pairState, linesState);
                        composer.updateRememberedValue(cached);
                    }
                    aa0 action = (aa0)cached;
                    boolean changed1 = composer.changed(sink);
                    Object cached1 = composer.rememberedValue();
                    if (changed1 || cached1 == empty) {
                        // Rebuilt only when `sink` changes; it captures `sink` with the pair and
                        // lines holders, byte 4.
                        cached1 = new PairCallback(sink, pairState, linesState, (byte) 4);
                        composer.updateRememberedValue(cached1);
                    }
                    la0 visitor = (la0)cached1;
                    Object cached3 = composer.rememberedValue();
                    if (cached3 == empty) {
                        cached3 = new ScreenAction(screenState, (byte) 1);
                        composer.updateRememberedValue(cached3);
                    }
                    // `fallback` now holds either the real lines or the empty default.
                    Screens.LineEditor(fallback, loading, text, flag, action, visitor, (aa0)cached3, composer, 1572864);
                    composer.endReplaceGroup();
                    break;
                }
                case 5: {
                    // Case 5 draws nothing; it only opens and closes its group.
                    composer.startReplaceGroup(-531512716);
                    composer.endReplaceGroup();
                    break;
                }
                case 6: {
                    composer.startReplaceGroup(-531511622);
                    // Case 6 shows the list options for the view model with one `ScreenAction`,
                    // byte 2, built once.
                    Object cached = composer.rememberedValue();
                    if (cached == empty) {
                        cached = new ScreenAction(screenState, (byte) 2);
                        composer.updateRememberedValue(cached);
                    }
                    Screens.ListOptions(viewModel, (aa0)cached, composer, 48);
                    composer.endReplaceGroup();
                    break;
                }
                case 7: {
                    composer.startReplaceGroup(703087427);
                    // Case 7 needs only a readable place. With none, an empty inner group is
                    // opened and closed by the two `s` calls below.
                    FrameSyncer info = Localizer.readPlaceState(placeIdState);
                    if (info == null) {
                        composer.startReplaceGroup(703087426);
                    } else {
                        composer.startReplaceGroup(703087427);
                        Object cached = composer.rememberedValue();
                        if (cached == empty) {
                            cached = new ScreenAction(screenState, (byte) 3);
                            composer.updateRememberedValue(cached);
                        }
                        Screens.FeatureDetails(info, (aa0)cached, composer, 48);
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    break;
                }
                case 8: {
                    composer.startReplaceGroup(703193881);
                    FrameSyncer info = Localizer.readPlaceState(placeIdState);
                    LockstepSync ref;
                    GameState state;
                    // Cases 8 to 20 read the game state the same way: the worker, then its sync
                    // `state`, then its world. A missing link at any step gives null and an empty overlay.
                    if (info != null && (ref = info.state) != null) {
                        state = ref.world;
                    } else {
                        state = null;
                    }
                    if (state == null) {
                        composer.startReplaceGroup(703193880);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(703193881);
                        // Wraps a new `MapContent` built from the state and holders with `k4.F`,
                        // then hands it and `yl0.c.a(cache)` to `f32.e`. The content is created
                        // anew on each pass rather than stored.
                        f32.e(yl0.c.a(cache), k4.F(2035904849, new MapContent(state, mainState, screenState, placeIdState, (byte) 0), composer), composer, 56);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                case 9: {
                    composer.startReplaceGroup(703549885);
                    FrameSyncer info = Localizer.readPlaceState(placeIdState);
                    LockstepSync ref;
                    GameState state;
                    // Case 9 shows the state overview; it needs a game state and otherwise draws
                    // nothing.
                    if (info != null && (ref = info.state) != null) {
                        state = ref.world;
                    } else {
                        state = null;
                    }
                    if (state == null) {
                        composer.startReplaceGroup(703549884);
                    } else {
                        composer.startReplaceGroup(703549885);
                        Object cached = composer.rememberedValue();
                        if (cached == empty) {
                            // `MainStateHandler` variants 0 to 3 belong to cases 9, 11, 12 and 13
                            // in that order. Each pairs the main holder with the screen holder.
                            cached = new MainStateHandler(mainState, screenState, (byte) 0);
                            composer.updateRememberedValue(cached);
                        }
                        ComposeFunction handler = (ComposeFunction)cached;
                        Object cached1 = composer.rememberedValue();
                        if (cached1 == empty) {
                            cached1 = new StateCallback(placeIdState, (byte) 1);
                            composer.updateRememberedValue(cached1);
                        }
                        la0 visitor = (la0)cached1;
                        Object cached3 = composer.rememberedValue();
                        if (cached3 == empty) {
                            cached3 = new ScreenAction(screenState, (byte) 4);
                            composer.updateRememberedValue(cached3);
                        }
                        aa0 action = (aa0)cached3;
                        Object cached5 = composer.rememberedValue();
                        if (cached5 == empty) {
                            cached5 = new ScreenAction(screenState, (byte) 5);
                            composer.updateRememberedValue(cached5);
                        }
                        // Passes the state, a handler, a place callback and two screen actions,
                        // bytes 4 and 5.
                        Screens.StateOverview(state, handler, visitor, action, (aa0)cached5, composer, 28080);
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    break;
                }
                case 11: {
                    // Case 11 draws the town overview for the game state, with handler variant 1
                    // and close action byte 9.
                    composer.startReplaceGroup(704074033);
                    FrameSyncer info = Localizer.readPlaceState(placeIdState);
                    LockstepSync ref;
                    GameState state;
                    if (info != null && (ref = info.state) != null) {
                        state = ref.world;
                    } else {
                        state = null;
                    }
                    if (state == null) {
                        composer.startReplaceGroup(704074032);
                    } else {
                        composer.startReplaceGroup(704074033);
                        Object cached = composer.rememberedValue();
                        if (cached == empty) {
                            cached = new MainStateHandler(mainState, screenState, (byte) 1);
                            composer.updateRememberedValue(cached);
                        }
                        ComposeFunction handler = (ComposeFunction)cached;
                        Object cached1 = composer.rememberedValue();
                        if (cached1 == empty) {
                            cached1 = new ScreenAction(screenState, (byte) 9);
                            composer.updateRememberedValue(cached1);
                        }
                        TownPanels.TownOverview(state, handler, (aa0)cached1, composer, 432);
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    break;
                }
                case 12: {
                    // Case 12 draws the state summary, with handler variant 2 and close action
                    // byte 10.
                    composer.startReplaceGroup(704220849);
                    FrameSyncer info = Localizer.readPlaceState(placeIdState);
                    LockstepSync ref;
                    GameState state;
                    if (info != null && (ref = info.state) != null) {
                        state = ref.world;
                    } else {
                        state = null;
                    }
                    if (state == null) {
                        composer.startReplaceGroup(704220848);
                    } else {
                        composer.startReplaceGroup(704220849);
                        Object cached = composer.rememberedValue();
                        if (cached == empty) {
                            cached = new MainStateHandler(mainState, screenState, (byte) 2);
                            composer.updateRememberedValue(cached);
                        }
                        ComposeFunction handler = (ComposeFunction)cached;
                        Object cached1 = composer.rememberedValue();
                        if (cached1 == empty) {
                            cached1 = new ScreenAction(screenState, (byte) 10);
                            composer.updateRememberedValue(cached1);
                        }
                        Screens.StateSummary(state, handler, (aa0)cached1, composer, 432);
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    break;
                }
                case 13: {
                    // Case 13 needs a game state, and the zoom flag then picks between the detail
                    // content and the statistics panel.
                    composer.startReplaceGroup(704372687);
                    FrameSyncer info = Localizer.readPlaceState(placeIdState);
                    LockstepSync ref;
                    GameState state;
                    if (info != null && (ref = info.state) != null) {
                        state = ref.world;
                    } else {
                        state = null;
                    }
                    if (state == null) {
                        composer.startReplaceGroup(704372686);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(704372687);
                        // With zoom set, the detail content is wrapped with `k4.F` and handed to
                        // `f32.e`, as in case 8 but with the two extra holders.
                        if (Localizer.isChecked(zoomState)) {
                            composer.startReplaceGroup(-369192244);
                            f32.e(yl0.c.a(cache), k4.F(-1046640576, new DetailContent(state, extraState, extraState2, screenState, placeIdState, (byte) 0), composer), composer, 56);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-369184299);
                            Object cached = composer.rememberedValue();
                            if (cached == empty) {
                                cached = new MainStateHandler(mainState, screenState, (byte) 3);
                                composer.updateRememberedValue(cached);
                            }
                            ComposeFunction handler = (ComposeFunction)cached;
                            Object cached1 = composer.rememberedValue();
                            if (cached1 == empty) {
                                cached1 = new ScreenAction(screenState, (byte) 11);
                                composer.updateRememberedValue(cached1);
                            }
                            Screens.StateStatistics(state, handler, (aa0)cached1, composer, 432);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                case 14: {
                    composer.startReplaceGroup(-531453972);
                    // Case 14 lists the labels held in `firstState`, with the current label from
                    // `labelState`.
                    List labels = Localizer.readList(firstState);
                    String label = (String)labelState.getValue();
                    aa0 action;
                    // Only when `secondState` reads true does the list get a submit action;
                    // otherwise `LabelList` receives null for it.
                    if (Localizer.isExpanded(secondState)) {
                        composer.startReplaceGroup(704880281);
                        boolean changed = composer.changed(sink) | composer.changed(source) | composer.changed(viewModel) | composer.changedInstance(nameA) | composer.changedInstance(nameC);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == empty) {
                            // This overload takes no leading place holder, unlike the one in the
                            // quick menu. It captures `labelState` and `nameC`.
                            SubmitAction submitAction = new SubmitAction(sink, labelState, viewModel, connectionState, source, nameState, flagState, placeIdState, zoomState, bytesState, extraState, extraState2, phaseState, screenState, nameA, nameC);
                            composer.updateRememberedValue(submitAction);
                            cached = submitAction;
                        }
                        action = (aa0)cached;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(704942125);
                        composer.endReplaceGroup();
                        action = null;
                    }
                    Object cached = composer.rememberedValue();
                    if (cached == empty) {
                        cached = new StatePairAction(labelState, screenState, (byte) 1);
                        composer.updateRememberedValue(cached);
                    }
                    aa0 action1 = (aa0)cached;
                    Object cached1 = composer.rememberedValue();
                    if (cached1 == empty) {
                        cached1 = new PhaseAction(screenState, listState, phaseState, (byte) 0);
                        composer.updateRememberedValue(cached1);
                    }
                    aa0 action2 = (aa0)cached1;
                    boolean changed = composer.changed(sink) | composer.changed(source) | composer.changed(viewModel) | composer.changedInstance(nameA) | composer.changedInstance(nameC);
                    Object cached3 = composer.rememberedValue();
                    if (changed || cached3 == empty) {
                        // This callback and the next one are built from the same inputs and differ
                        // only in their last byte, 0 and 1. Each has its own stored slot and
                        // rebuild check.
                        ItemCallback itemCallback = new ItemCallback(sink, labelState, viewModel, connectionState, source, nameState, flagState, placeIdState, zoomState, bytesState, extraState, extraState2, phaseState, screenState, nameA, nameC, (byte) 0);
                        composer.updateRememberedValue(itemCallback);
                        cached3 = itemCallback;
                    }
                    la0 visitor = (la0)cached3;
                    boolean changed1 = composer.changed(sink) | composer.changed(source) | composer.changed(viewModel) | composer.changedInstance(nameA) | composer.changedInstance(nameC);
                    Object cached5 = composer.rememberedValue();
                    if (changed1 || cached5 == empty) {
                        ItemCallback itemCallback = new ItemCallback(sink, labelState, viewModel, connectionState, source, nameState, flagState, placeIdState, zoomState, bytesState, extraState, extraState2, phaseState, screenState, nameA, nameC, (byte) 1);
                        composer.updateRememberedValue(itemCallback);
                        cached5 = itemCallback;
                    }
                    la0 visitor1 = (la0)cached5;
                    Object cached6 = composer.rememberedValue();
                    if (cached6 == empty) {
                        cached6 = new StateCallback(firstState, (byte) 3);
                        composer.updateRememberedValue(cached6);
                    }
                    la0 visitor2 = (la0)cached6;
                    Object cached7 = composer.rememberedValue();
                    if (cached7 == empty) {
                        cached7 = new StatePairAction(labelState, screenState, (byte) 2);
                        composer.updateRememberedValue(cached7);
                    }
                    // Receives the labels, the current label, the optional submit action, two more
                    // actions, three item callbacks and a close action.
                    Panels.LabelList(labels, label, action, action1, action2, visitor, visitor1, visitor2, (aa0)cached7, composer, 113273856);
                    composer.endReplaceGroup();
                    break;
                }
                case 15: {
                    composer.startReplaceGroup(-531431229);
                    // Case 15 shows the view model's selected key set with the current label.
                    Set keys = (Set)viewModel.selectedKeys.getValue();
                    String label = (String)labelState.getValue();
                    boolean changed = composer.changed(sink) | composer.changed(source) | composer.changed(viewModel) | composer.changedInstance(nameA) | composer.changedInstance(nameC);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == empty) {
                        // `ItemHandler` is typed as `qa0` below, unlike the `la0` item callbacks.
                        // It is rebuilt under the same five-input check.
                        ItemHandler itemHandler = new ItemHandler(sink, labelState, viewModel, connectionState, source, nameState, flagState, placeIdState, zoomState, bytesState, extraState, extraState2, phaseState, screenState, nameA, nameC);
                        composer.updateRememberedValue(itemHandler);
                        cached = itemHandler;
                    }
                    qa0 handler = (qa0)cached;
                    Object cached1 = composer.rememberedValue();
                    if (cached1 == empty) {
                        cached1 = new StatePairAction(labelState, screenState, (byte) 3);
                        composer.updateRememberedValue(cached1);
                    }
                    KeyPanels.KeySelector(keys, label, handler, (aa0)cached1, composer, 3072);
                    composer.endReplaceGroup();
                    break;
                }
                case 16: {
                    composer.startReplaceGroup(705663589);
                    // Case 16 draws the state editor, with a place callback byte 4 and close
                    // action byte 12.
                    FrameSyncer info = Localizer.readPlaceState(placeIdState);
                    LockstepSync ref;
                    GameState state;
                    if (info != null && (ref = info.state) != null) {
                        state = ref.world;
                    } else {
                        state = null;
                    }
                    if (state == null) {
                        composer.startReplaceGroup(705663588);
                    } else {
                        composer.startReplaceGroup(705663589);
                        Object cached = composer.rememberedValue();
                        if (cached == empty) {
                            cached = new StateCallback(placeIdState, (byte) 4);
                            composer.updateRememberedValue(cached);
                        }
                        la0 visitor = (la0)cached;
                        Object cached1 = composer.rememberedValue();
                        if (cached1 == empty) {
                            cached1 = new ScreenAction(screenState, (byte) 12);
                            composer.updateRememberedValue(cached1);
                        }
                        Panels.StateEditor(state, visitor, (aa0)cached1, composer, 432);
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    break;
                }
                case 17: {
                    // Case 17 checks the place and its state in two nested steps. Each step has
                    // its own group so that the `b0` and `s` calls stay paired.
                    composer.startReplaceGroup(705785791);
                    FrameSyncer info = Localizer.readPlaceState(placeIdState);
                    if (info == null) {
                        composer.startReplaceGroup(705785790);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(705785791);
                        LockstepSync ref = info.state;
                        GameState state;
                        if (ref != null) {
                            state = ref.world;
                        } else {
                            state = null;
                        }
                        if (state == null) {
                            composer.startReplaceGroup(186206397);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(186206398);
                            // `InfoCallback` captures the place read on this pass. A different
                            // place or sink therefore rebuilds it.
                            boolean changed = composer.changed(info) | composer.changed(sink);
                            Object cached = composer.rememberedValue();
                            if (changed || cached == empty) {
                                cached = new InfoCallback(info, sink, boolState, screenState, (byte) 0);
                                composer.updateRememberedValue(cached);
                            }
                            la0 visitor = (la0)cached;
                            Object cached1 = composer.rememberedValue();
                            if (cached1 == empty) {
                                cached1 = new ScreenAction(screenState, (byte) 14);
                                composer.updateRememberedValue(cached1);
                            }
                            // Shows the settings panel for the state, with the info callback and
                            // close action byte 14.
                            Panels.StateSettings(state, visitor, (aa0)cached1, composer, 384);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                case 18: {
                    composer.startReplaceGroup(706066806);
                    // Case 18 does not use the state from `featureRef` directly. It passes that
                    // state, possibly null, with the place and a producer to `dt0.P`, and reads
                    // the result through `getState`.
                    FrameSyncer info = Localizer.readPlaceState(placeIdState);
                    if (info == null) {
                        composer.startReplaceGroup(706066805);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(706066806);
                        LockstepSync ref = info.state;
                        GameState initial = ref != null ? ref.world : null;
                        boolean changed = composer.changed(info);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == empty) {
                            // Rebuilt whenever the place changes, so the producer always belongs
                            // to the place shown.
                            cached = new InfoProducer(info, null, (byte) 0);
                            composer.updateRememberedValue(cached);
                        }
                        // A null result from `getState` draws nothing. A non-null result is shown
                        // in detail when it has a `detail`.
                        GameState state = Localizer.getState(dt0.P(initial, info, (ComposeFunction)cached, composer, 0));
                        if (state == null) {
                            composer.startReplaceGroup(489278765);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(489278766);
                            // With a mission (`scenarioInfo`), the mission panel is shown. Without one,
                            // the start effect (SuspendLambdaTask kind 1) runs through `zf.b` and no panel is drawn.
                            if (((WorldMap) state).scenarioInfo != null) {
                                composer.startReplaceGroup(-1527758128);
                                boolean changed1 = composer.changed(info);
                                Object cached1 = composer.rememberedValue();
                                if (changed1 || cached1 == empty) {
                                    cached1 = new InfoAction(info, screenState, (byte) 0);
                                    composer.updateRememberedValue(cached1);
                                }
                                Panels.StateDetail(state, (aa0)cached1, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1527755659);
                                boolean changed1 = composer.changed(info);
                                Object cached1 = composer.rememberedValue();
                                if (changed1 || cached1 == empty) {
                                    // Captures the place and the screen holder with byte 1; it is
                                    // rebuilt when the place changes.
                                    cached1 = new SuspendLambdaTask(info, screenState, null, (byte) 1);
                                    composer.updateRememberedValue(cached1);
                                }
                                zf.b((ComposeFunction)cached1, composer, unit);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                case 19: {
                    // Case 19 draws the state actions, with a close action byte 15 and reset
                    // variant 2.
                    composer.startReplaceGroup(706543927);
                    FrameSyncer info = Localizer.readPlaceState(placeIdState);
                    LockstepSync ref;
                    GameState state;
                    if (info != null && (ref = info.state) != null) {
                        state = ref.world;
                    } else {
                        state = null;
                    }
                    if (state == null) {
                        composer.startReplaceGroup(706543926);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(706543927);
                        Object cached = composer.rememberedValue();
                        if (cached == empty) {
                            cached = new ScreenAction(screenState, (byte) 15);
                            composer.updateRememberedValue(cached);
                        }
                        aa0 action = (aa0)cached;
                        boolean changed = composer.changed(source) | composer.changed(sink);
                        Object cached1 = composer.rememberedValue();
                        if (changed || cached1 == empty) {
                            // Variant 2 of the same reset used by both menus; it is rebuilt when
                            // `source` or `sink` changes.
                            cached1 = new ResetAction(placeIdState, zoomState, bytesState, connectionState, source, sink, entriesState, nameState, flagState, screenState, phaseState, (byte) 2);
                            composer.updateRememberedValue(cached1);
                        }
                        Panels.StateActions(state, action, (aa0)cached1, composer, 48);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                case 20: {
                    // Case 20 looks up one entry of the state's `names` list, at the position
                    // returned by `getGroupIndex`.
                    composer.startReplaceGroup(706649668);
                    FrameSyncer info = Localizer.readPlaceState(placeIdState);
                    LockstepSync ref;
                    GameState state;
                    if (info != null && (ref = info.state) != null) {
                        state = ref.world;
                    } else {
                        state = null;
                    }
                    if (state == null) {
                        composer.startReplaceGroup(706649667);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(706649668);
                        ArrayList all = state.towns;
                        NameEntry selected = (NameEntry)ao.b1(Localizer.getGroupIndex(groupIndex), all);
                        // When the lookup finds no entry, the name editor is skipped and only the
                        // empty inner group is drawn.
                        if (selected == null) {
                            composer.startReplaceGroup(-734822131);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-734822130);
                            Object cached = composer.rememberedValue();
                            if (cached == empty) {
                                cached = new StateCallback(placeIdState, (byte) 5);
                                composer.updateRememberedValue(cached);
                            }
                            la0 visitor = (la0)cached;
                            Object cached1 = composer.rememberedValue();
                            if (cached1 == empty) {
                                cached1 = new ScreenAction(screenState, (byte) 16);
                                composer.updateRememberedValue(cached1);
                            }
                            Screens.NameEditor(state, selected, visitor, (aa0)cached1, composer, 3456);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                case 21: {
                    composer.startReplaceGroup(-531389689);
                    // Case 21 lists connections. Its handler captures `source` and seven holders,
                    // and is rebuilt only when `source` changes.
                    boolean changed = composer.changed(source);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == empty) {
                        cached = new JoinRootHandler(connectionState, source, nameState, flagState, placeIdState, zoomState, bytesState, phaseState, screenState);
                        composer.updateRememberedValue(cached);
                    }
                    ComposeFunction handler = (ComposeFunction)cached;
                    Object cached1 = composer.rememberedValue();
                    if (cached1 == empty) {
                        cached1 = new ScreenAction(screenState, (byte) 17);
                        composer.updateRememberedValue(cached1);
                    }
                    // Receives the view model, the handler and a close action with byte 17.
                    ConnectionScreens.ConnectionList(viewModel, handler, (aa0)cached1, composer, 384);
                    composer.endReplaceGroup();
                    break;
                }
                case 22: {
                    composer.startReplaceGroup(706892677);
                    // Case 22 edits a connection for the current place. It reads the selected
                    // host, the kind flag and the name before building callbacks.
                    FrameSyncer info = Localizer.readPlaceState(placeIdState);
                    if (info == null) {
                        composer.startReplaceGroup(706892676);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(706892677);
                        InterchangeServer selected = (InterchangeServer)connectionState.getValue();
                        // `kindState` must hold a non-null `Boolean`, or unboxing throws here.
                        boolean kind = (Boolean)kindState.getValue();
                        String name = Localizer.readStringState(nameState);
                        // `OpenToPlayersAction` captures both tags, the view model, `sink` and
                        // `source`; a change in any of them rebuilds it.
                        boolean changed = composer.changed(viewModel) | composer.changedInstance(tagA) | composer.changed(sink) | composer.changed(source) | composer.changedInstance(tagB);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == empty) {
                            cached = new OpenToPlayersAction(viewModel, tagA, sink, placeIdState, kindState, connectionState, nameState, source, tagB);
                            composer.updateRememberedValue(cached);
                        }
                        la0 visitor = (la0)cached;
                        boolean changed1 = composer.changed(source);
                        Object cached1 = composer.rememberedValue();
                        if (changed1 || cached1 == empty) {
                            // Captures the connection holder and `source` with byte 4; it is
                            // rebuilt only when `source` changes.
                            cached1 = new ReferenceAction(connectionState, source, (byte) 4);
                            composer.updateRememberedValue(cached1);
                        }
                        aa0 action = (aa0)cached1;
                        boolean changed2 = composer.changed(source);
                        Object cached2 = composer.rememberedValue();
                        if (changed2 || cached2 == empty) {
                            // This `ClearAction` takes the connection holder first. The prompt
                            // below builds one with the flag holder first, so the two are separate
                            // instances.
                            cached2 = new ClearAction(connectionState, source, nameState, flagState, placeIdState, screenState, phaseState);
                            composer.updateRememberedValue(cached2);
                        }
                        aa0 action1 = (aa0)cached2;
                        Object cached3 = composer.rememberedValue();
                        if (cached3 == empty) {
                            cached3 = new ScreenAction(screenState, (byte) 18);
                            composer.updateRememberedValue(cached3);
                        }
                        // The selected host may be null here; only the place is required for this
                        // editor.
                        ConnectionScreens.ConnectionEditor(info, selected, viewModel, kind, name, visitor, action, action1, (aa0)cached3, composer, 100663296);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                case 23: {
                    composer.startReplaceGroup(707399775);
                    // Case 23 shows a host dialog. A selected host wins over the place's
                    // connection, and when neither exists nothing is drawn.
                    InterchangeServer selected = (InterchangeServer)connectionState.getValue();
                    FrameSyncer info = Localizer.readPlaceState(placeIdState);
                    Connection connection;
                    if (info != null) {
                        connection = info.connection;
                    } else {
                        connection = null;
                    }
                    // With a host, both callbacks capture that host and are rebuilt when a
                    // different host is selected.
                    if (selected != null) {
                        composer.startReplaceGroup(-531366816);
                        boolean changed = composer.changed(selected);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == empty) {
                            cached = new HostAction(selected, (byte) 0);
                            composer.updateRememberedValue(cached);
                        }
                        aa0 action = (aa0)cached;
                        boolean changed1 = composer.changed(selected);
                        Object cached1 = composer.rememberedValue();
                        if (changed1 || cached1 == empty) {
                            cached1 = new HostCallback(selected);
                            composer.updateRememberedValue(cached1);
                        }
                        la0 visitor = (la0)cached1;
                        Object cached3 = composer.rememberedValue();
                        if (cached3 == empty) {
                            cached3 = new ScreenAction(screenState, (byte) 19);
                            composer.updateRememberedValue(cached3);
                        }
                        ConnectionScreens.HostDialog(action, visitor, (aa0)cached3, composer, 384);
                        composer.endReplaceGroup();
                    } else {
                        // With no host but a known connection, the same dialog is driven by
                        // `LinkAction` and `LinkCallback`. Both are rebuilt when the connection
                        // changes.
                        if (connection != null) {
                            composer.startReplaceGroup(-531363919);
                            boolean changed = composer.changed(connection);
                            Object cached = composer.rememberedValue();
                            if (changed || cached == empty) {
                                cached = new LinkAction(connection, (byte) 0);
                                composer.updateRememberedValue(cached);
                            }
                            aa0 action = (aa0)cached;
                            boolean changed1 = composer.changed(connection);
                            Object cached1 = composer.rememberedValue();
                            if (changed1 || cached1 == empty) {
                                cached1 = new LinkCallback(connection, (byte) 0);
                                composer.updateRememberedValue(cached1);
                            }
                            la0 visitor = (la0)cached1;
                            Object cached3 = composer.rememberedValue();
                            if (cached3 == empty) {
                                cached3 = new ScreenAction(screenState, (byte) 20);
                                composer.updateRememberedValue(cached3);
                            }
                            ConnectionScreens.HostDialog(action, visitor, (aa0)cached3, composer, 384);
                        } else {
                            // Neither a host nor a connection: opens an empty group that the `s`
                            // call below closes.
                            composer.startReplaceGroup(707650162);
                        }
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                }
                default: {
                    // Reached only if the switch map yields a value outside -1 and 1 to 23. The
                    // group is closed before `Errors.unreachable()`, and the method returns
                    // without drawing the prompt.
                    composer.startReplaceGroup(-531592962);
                    composer.endReplaceGroup();
                    Errors.unreachable();
                    return;
                }
            }
            // The prompt is drawn on top of both layers, but only while `flagState` reads true and
            // the phase is `Playing`.
            if (Localizer.readBooleanState(flagState) && (GameScreen)phaseState.getValue() == GameScreen.Playing) {
                composer.startReplaceGroup(-531355246);
                boolean changed = composer.changed(source);
                Object cached = composer.rememberedValue();
                if (changed || cached == empty) {
                    // Captures the flag holder, so this prompt's action can change the flag that
                    // decides whether the prompt is shown.
                    cached = new ClearAction(flagState, connectionState, source, nameState, placeIdState, screenState, phaseState);
                    composer.updateRememberedValue(cached);
                }
                ConnectionScreens.ConnectionPrompt((aa0)cached, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(707981490);
                composer.endReplaceGroup();
            }
            // Ends the drawing that began after the earlier `d0` call.
            composer.endNode();
        } else {
            // Taken when `S` returned false: nothing above runs, and `V` is called instead.
            composer.skipToGroupEnd();
        }
    }


    /*
     * Turns indices into GameState data into display text and map points, and loads the settings model
     * for the UI. resolveLabel, formatEntry and resolveName look up colonies, chapter entries, fleets
     * and places by index, and fall back to an empty string when an index is out of range. formatEntry
     * joins a localized type name with start and end names from resolveName. showSettings parses the
     * settings file once, keeps the resulting ListViewModel as a remembered value, and provides its
     * language to nested content. Each method that opens a composer group must close exactly that
     * group on every return path.
     */
    public static final void showSettings(final int i, Composer composer) {
        composer.startRestartGroup(502827388);
        // When shouldExecute is false, the body is skipped and skipToGroupEnd keeps the previous
        // output of this group.
        if (composer.shouldExecute(i & 1, i != 0)) {
            Object objR = composer.rememberedValue();
            // Composer.EMPTY means nothing has been remembered yet, so the file read and parse run
            // only on the first pass; later passes reuse the stored model.
            if (objR == Composer.EMPTY) {
                ListViewModel settings = new ListViewModel();
                objR = settings;
                // settings.txt holds one "key=value" pair per line
                byte[] data = FileSystemHelper.getDefault().readBytes("settings.txt");
                // A null read result is treated as empty text, so every setting keeps its default.
                String text = data != null ? TextUtil.decodeToString(data) : "";
                for (String line : (List<String>) StringHelpers.lines(text)) {
                    List parts = StringHelpers.split(line, new String[]{"="}, 2);
                    // Lines that do not yield exactly two parts, such as lines with no "=", are
                    // skipped without error.
                    if (parts.size() != 2) {
                        continue;
                    }
                    String key = (String) parts.get(0);
                    String value = (String) parts.get(1);
                    // Dispatches on the key's hash, then confirms with equals because different
                    // strings can share a hash. Unknown keys reach default and are ignored.
                    switch (key.hashCode()) {
                        case -1613589672:
                            // A language is taken only if it is in supportedLanguages; any other
                            // value leaves the default in place.
                            if (!key.equals("language") || !ListViewModel.supportedLanguages.contains(value)) {
                                break;
                            } else {
                                value.getClass();
                                settings.language.setValue(value);
                            }
                            break;
                        case -1357712437:
                            if (!key.equals("client")) {
                                break;
                            } else {
                                value.getClass();
                                settings.client = value;
                            }
                            break;
                        case -1147692044:
                            if (!key.equals("address")) {
                                break;
                            } else {
                                value.getClass();
                                settings.address.setValue(value);
                            }
                            break;
                        case -985752863:
                            if (!key.equals("player")) {
                                break;
                            } else {
                                value.getClass();
                                settings.player.setValue(value);
                            }
                            break;
                        case -861311717:
                            if (!key.equals("condition")) {
                                break;
                            } else {
                                // Only the exact text "true" gives true, so "True" or "1" set the
                                // flag to false. The same rule holds for the other boolean keys
                                // below.
                                boolean b = CollectionUtils.areEqual(value, "true");
                                settings.condition.setValue(b);
                            }
                            break;
                        case -350385368:
                            if (!key.equals("reserved")) {
                                break;
                            } else {
                                boolean b2 = CollectionUtils.areEqual(value, "true");
                                settings.reserved.setValue(b2);
                            }
                            break;
                        case 3181382:
                            if (!key.equals("grid")) {
                                break;
                            } else {
                                boolean b3 = CollectionUtils.areEqual(value, "true");
                                settings.grid.setValue(b3);
                            }
                            break;
                        case 3535235:
                            if (!key.equals("snow")) {
                                break;
                            } else {
                                boolean b4 = CollectionUtils.areEqual(value, "true");
                                settings.snow.setValue(b4);
                            }
                            break;
                        case 802788396:
                            if (!key.equals("heights")) {
                                break;
                            } else {
                                boolean b5 = CollectionUtils.areEqual(value, "true");
                                settings.heights.setValue(b5);
                            }
                            break;
                        case 949550119:
                            // saveSettings writes the colour set as "safe" or "standard".
                            if (key.equals("colours")) {
                                settings.safeColours.setValue(Boolean.valueOf(value.equals("safe")));
                            }
                            break;
                        case 1434652102:
                            if (!key.equals("chapters")) {
                                break;
                            } else {
                                // Blank items are dropped and the set collapses duplicates, so
                                // "a,,b,a" becomes {a, b}.
                                List collection = StringHelpers.split(value, new String[]{","}, 6);
                                ArrayList arrayList = new ArrayList();
                                Iterator it = collection.iterator();
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    if (!StringHelpers.isBlank((String) next)) {
                                        arrayList.add(next);
                                    }
                                }
                                Set chapterSet = ListUtils.toSet(arrayList);
                                settings.chapters.setValue(chapterSet);
                            }
                            break;
                        case 1439641516:
                            if (!key.equals("autosave")) {
                                break;
                            } else {
                                value.getClass();
                                // A value that is not a base-10 integer, such as "5m", leaves the
                                // autosave interval unchanged.
                                Number parsed = TextUtil.toIntOrNull(value, 10);
                                if (parsed != null) {
                                    int interval = parsed.intValue();
                                    settings.autosave.setIntValue(interval);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                // No stored client id yet: generate one from 12 random bytes and persist it
                if (settings.client.length() == 0) {
                    // Runs only after every line has been read, so a client id found in the file
                    // always prevents a new one from being generated.
                    RandomSource random = Randoms.defaultSource;
                    random.getClass();
                    byte[] idBytes = new byte[12];
                    random.asJavaRandom().nextBytes(idBytes);
                    settings.client = ByteArrays.joinToString(idBytes, new ValueFormatter((byte) 4));
                    settings.save();
                }
                // Storing the model makes the Composer.EMPTY check fail on later passes, so parsing
                // and id generation are not repeated.
                composer.updateRememberedValue(objR);
            }
            ListViewModel listVM = (ListViewModel) objR;
            // Content is wrapped so it sees the language currently held by the model.
            MathUtil.provideLanguage(
                (String) listVM.language.getValue(),
                ComposableLambdas.composableLambda(1277578279, new SettingsLambdas(listVM, (byte) 0), composer),
                composer,
                48
            );
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope gets a callback built from the same i, so a later restart of this
        // group runs with the same argument.
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartCallback(i, (byte) 1);
        }
    }

    /*
     * Builds the place screen. ShowPlaceContent creates or reuses dozens of holders and task objects
     * through composer slots. It registers loading, debouncing, host and selection tasks that read and
     * write those holders, then hands everything to PlaceScreenContent under a layer value taken from
     * the current Debouncer. The holders are the shared state: debouncerState, hostState,
     * selectedPlace and markerInfo go to several tasks at once, so a value one task writes is what the
     * others and the screen content read next. startThread detaches and releases an InterchangeHost
     * stored in such a holder, and the read helpers cast a holder's value to the type the caller
     * expects.
     */
    /**
     * The parameter changed is combined into a local dirty value that controls whether the body
     * runs. Every composer.rememberedValue() call returns a different kind of object, cast at that position, so
     * the sequence of slot reads and composer.j0 stores must stay in the same order on every pass.
     * Inserting, removing or reordering a slot read hands later casts the wrong object and fails
     * with ClassCastException.
     */
    public static final void ShowPlaceContent(ListViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(-1827835466);
        // Example: with changed 0, a false composer.changed(viewModel) gives dirty 2, so the two low
        // bits equal 2 and composer.S gets false as its second argument. A true result gives dirty
        // 4, the low bits are 0, and the second argument is true.
        int dirty = changed | (composer.changed(viewModel) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object scopeSlot = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // The Composer.EMPTY sentinel marks a slot that holds nothing yet; only then is a new object
            // built and stored, so later passes reuse the stored one.
            if (scopeSlot == empty) {
                scopeSlot = zf.p(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            aw scope = (aw) scopeSlot;
            Object factorySlot = composer.rememberedValue();
            if (factorySlot == empty) {
                factorySlot = new ModelFactory(2, null, (byte) 1);
                composer.updateRememberedValue(factorySlot);
            }
            ReadableState routeState = StateFactory.produceState(null, null, (ComposeFunction) factorySlot, composer, 0);
            // The cache slot is rebuilt when composer.f, given the current Route, returns true, or
            // on the first pass.
            boolean routeChanged = composer.changedInstance((BoardArt) routeState.getValue());
            Object cacheSlot = composer.rememberedValue();
            if (routeChanged || cacheSlot == empty) {
                BoardArt route = (BoardArt) routeState.getValue();
                // A null route stores null in the slot rather than the sentinel, so later passes
                // keep null until the route check reports a change.
                if (route != null) {
                    cacheSlot = new RouteCache(route, scope);
                } else {
                    cacheSlot = null;
                }
                composer.updateRememberedValue(cacheSlot);
            }
            RouteCache routeCache = (RouteCache) cacheSlot;
            Object textRoleSlot = composer.rememberedValue();
            if (textRoleSlot == empty) {
                textRoleSlot = k90.y(TextRole.Title);
                composer.updateRememberedValue(textRoleSlot);
            }
            ly0 textRole = (ly0) textRoleSlot;
            Object selectedPlaceSlot = composer.rememberedValue();
            if (selectedPlaceSlot == empty) {
                selectedPlaceSlot = k90.y(null);
                composer.updateRememberedValue(selectedPlaceSlot);
            }
            ly0 selectedPlace = (ly0) selectedPlaceSlot;
            Object indexSlot = composer.rememberedValue();
            // When the slot holds the sentinel, the value from MapPadding.getMark(-1, composer) is
            // used directly with no composer.j0 here. Otherwise the stored object is cast to g51.
            g51 selectedIndex = (g51) (indexSlot == empty ? MapPadding.getMark(-1, composer) : indexSlot);
            Object draftTextSlot = composer.rememberedValue();
            if (draftTextSlot == empty) {
                draftTextSlot = k90.y(null);
                composer.updateRememberedValue(draftTextSlot);
            }
            ly0 draftText = (ly0) draftTextSlot;
            Object menuOpenSlot = composer.rememberedValue();
            if (menuOpenSlot == empty) {
                menuOpenSlot = k90.y(Boolean.FALSE);
                composer.updateRememberedValue(menuOpenSlot);
            }
            ly0 menuOpen = (ly0) menuOpenSlot;
            Object debouncerSlot = composer.rememberedValue();
            if (debouncerSlot == empty) {
                debouncerSlot = k90.y(null);
                composer.updateRememberedValue(debouncerSlot);
            }
            ly0 debouncerState = (ly0) debouncerSlot;
            Object hostSlot = composer.rememberedValue();
            if (hostSlot == empty) {
                hostSlot = k90.y(null);
                composer.updateRememberedValue(hostSlot);
            }
            ly0 hostState = (ly0) hostSlot;
            Object confirmSlot = composer.rememberedValue();
            if (confirmSlot == empty) {
                confirmSlot = k90.y(Boolean.FALSE);
                composer.updateRememberedValue(confirmSlot);
            }
            ly0 confirmVisible = (ly0) confirmSlot;
            Object pendingActionSlot = composer.rememberedValue();
            if (pendingActionSlot == empty) {
                pendingActionSlot = k90.y(null);
                composer.updateRememberedValue(pendingActionSlot);
            }
            ly0 pendingAction = (ly0) pendingActionSlot;
            Object placeReadySlot = composer.rememberedValue();
            if (placeReadySlot == empty) {
                placeReadySlot = k90.y(Boolean.FALSE);
                composer.updateRememberedValue(placeReadySlot);
            }
            ly0 placeReady = (ly0) placeReadySlot;
            // Each text lookup passes the literal "%s" as its only format argument.
            String invalidInputText = k70.g0((qt1) ErrorStrings.invalidInput.getValue(), new Object[]{"%s"}, composer);
            String presetText = k70.g0((qt1) Presets.defaultPreset.getValue(), new Object[]{"%s"}, composer);
            Object savedGamesSlot = composer.rememberedValue();
            if (savedGamesSlot == empty) {
                // The list of saved games is read only once, on the first pass; later passes reuse
                // the stored holder with whatever value tasks have written into it.
                savedGamesSlot = k90.y(SavedGames.listSavedGames());
                composer.updateRememberedValue(savedGamesSlot);
            }
            ly0 savedGames = (ly0) savedGamesSlot;
            Object savingSlot = composer.rememberedValue();
            if (savingSlot == empty) {
                savingSlot = k90.y(Boolean.FALSE);
                composer.updateRememberedValue(savingSlot);
            }
            ly0 saving = (ly0) savingSlot;
            Object autoModeSlot = composer.rememberedValue();
            if (autoModeSlot == empty) {
                autoModeSlot = k90.y(Boolean.FALSE);
                composer.updateRememberedValue(autoModeSlot);
            }
            ly0 autoMode = (ly0) autoModeSlot;
            Object lastCountSlot = composer.rememberedValue();
            if (lastCountSlot == empty) {
                lastCountSlot = k90.y(null);
                composer.updateRememberedValue(lastCountSlot);
            }
            ly0 lastCount = (ly0) lastCountSlot;
            Object selectionSetSlot = composer.rememberedValue();
            if (selectionSetSlot == empty) {
                selectionSetSlot = k90.y(SelectionDefaults.EMPTY);
                composer.updateRememberedValue(selectionSetSlot);
            }
            ly0 selectionSet = (ly0) selectionSetSlot;
            Object expandedSlot = composer.rememberedValue();
            if (expandedSlot == empty) {
                expandedSlot = k90.y(Boolean.FALSE);
                composer.updateRememberedValue(expandedSlot);
            }
            ly0 expanded = (ly0) expandedSlot;
            Object searchQuerySlot = composer.rememberedValue();
            if (searchQuerySlot == empty) {
                searchQuerySlot = k90.y(null);
                composer.updateRememberedValue(searchQuerySlot);
            }
            ly0 searchQuery = (ly0) searchQuerySlot;
            Object pendingKindSlot = composer.rememberedValue();
            if (pendingKindSlot == empty) {
                pendingKindSlot = k90.y(null);
                composer.updateRememberedValue(pendingKindSlot);
            }
            ly0 pendingKind = (ly0) pendingKindSlot;
            Object panelKindSlot = composer.rememberedValue();
            if (panelKindSlot == empty) {
                panelKindSlot = k90.y(null);
                composer.updateRememberedValue(panelKindSlot);
            }
            ly0 panelKind = (ly0) panelKindSlot;
            Object highlightSlot = composer.rememberedValue();
            if (highlightSlot == empty) {
                highlightSlot = k90.y(null);
                composer.updateRememberedValue(highlightSlot);
            }
            ly0 highlight = (ly0) highlightSlot;
            // The resource is kept in a local because it is read twice, once here and again for
            // panelErrorText below.
            TokenRef errorMessageResource = ErrorStrings.errorMessage;
            String errorMessageText = k70.g0((qt1) errorMessageResource.getValue(), new Object[]{"%s"}, composer);
            String fallbackText = k70.g0((qt1) FallbackStrings.fallbackMessage.getValue(), new Object[]{"%s"}, composer);
            String timeoutText = k70.g0((qt1) ErrorStrings.timeoutError.getValue(), new Object[]{"%s"}, composer);
            String labelText = k70.g0((qt1) LabelValue.labelFormat.getValue(), new Object[]{"%s"}, composer);
            String defaultText = StringDefaults.rememberDefaultText(composer);
            Object loadedDataSlot = composer.rememberedValue();
            if (loadedDataSlot == empty) {
                loadedDataSlot = k90.y(null);
                composer.updateRememberedValue(loadedDataSlot);
            }
            ly0 loadedData = (ly0) loadedDataSlot;
            Object refreshingSlot = composer.rememberedValue();
            if (refreshingSlot == empty) {
                refreshingSlot = k90.y(Boolean.FALSE);
                composer.updateRememberedValue(refreshingSlot);
            }
            ly0 refreshing = (ly0) refreshingSlot;
            Object errorStateSlot = composer.rememberedValue();
            if (errorStateSlot == empty) {
                errorStateSlot = k90.y(null);
                composer.updateRememberedValue(errorStateSlot);
            }
            ly0 errorState = (ly0) errorStateSlot;
            // The constant b42.a is passed to registrations that have no value to follow; their
            // task objects are also built only once.
            b42 unit = b42.a;
            boolean scopeChanged = composer.changed(scope);
            Object loadTaskSlot = composer.rememberedValue();
            // The load task captures scope, so it is rebuilt whenever composer.h reports a
            // different scope, as well as on the first pass.
            if (scopeChanged || loadTaskSlot == empty) {
                loadTaskSlot = new SuspendLambdaTask(scope, loadedData, null, (byte) 0);
                composer.updateRememberedValue(loadTaskSlot);
            }
            zf.b((ComposeFunction) loadTaskSlot, composer, unit);
            Object dispatchSlot = composer.rememberedValue();
            if (dispatchSlot == empty) {
                dispatchSlot = new DispatchAction(debouncerState, autoMode, lastCount, (byte) 2);
                composer.updateRememberedValue(dispatchSlot);
            }
            zf.a(unit, (la0) dispatchSlot, composer);
            // debouncerState is read again before each zf.c call, so each call gets the Debouncer
            // value current at that point, including any value an earlier step stored.
            FrameSyncer debouncer = (FrameSyncer) debouncerState.getValue();
            Boolean loaded = viewModel.isLoaded();
            boolean viewModelChanged = composer.changed(viewModel);
            Object loadedTaskSlot = composer.rememberedValue();
            if (viewModelChanged || loadedTaskSlot == empty) {
                loadedTaskSlot = new SuspendLambdaTask(viewModel, debouncerState, null, (byte) 2);
                composer.updateRememberedValue(loadedTaskSlot);
            }
            zf.c(debouncer, loaded, (ComposeFunction) loadedTaskSlot, composer);
            FrameSyncer debouncer1 = (FrameSyncer) debouncerState.getValue();
            Integer index = viewModel.autosave.get();
            boolean viewModelChanged1 = composer.changed(viewModel);
            Object countTaskSlot = composer.rememberedValue();
            if (viewModelChanged1 || countTaskSlot == empty) {
                // CountChangeTask shares debouncerState, autoMode and lastCount with the
                // DispatchAction built above, so both read and write the same three holders.
                countTaskSlot = new CountChangeTask(viewModel, debouncerState, autoMode, lastCount, null, (byte) 0);
                composer.updateRememberedValue(countTaskSlot);
            }
            zf.c(debouncer1, index, (ComposeFunction) countTaskSlot, composer);
            FrameSyncer debouncer2 = (FrameSyncer) debouncerState.getValue();
            // readFlagState is applied to the autoMode holder, and its Boolean becomes the value
            // passed alongside the sync task.
            Boolean autoModeValue = readFlagState(autoMode);
            Object syncTaskSlot = composer.rememberedValue();
            if (syncTaskSlot == empty) {
                syncTaskSlot = new StateSyncTask(debouncerState, autoMode, null, (byte) 4);
                composer.updateRememberedValue(syncTaskSlot);
            }
            zf.c(debouncer2, autoModeValue, (ComposeFunction) syncTaskSlot, composer);
            Object referenceSlot = composer.rememberedValue();
            if (referenceSlot == empty) {
                // The AtomicReference is created once and then shared by HostDisposer, the host
                // DispatchAction and PlaceScreenContent. It is the same object that startThread
                // takes when releasing a host.
                referenceSlot = new AtomicReference<>(null);
                composer.updateRememberedValue(referenceSlot);
            }
            AtomicReference reference = (AtomicReference) referenceSlot;
            boolean referenceChanged = composer.changed(reference);
            Object disposerSlot = composer.rememberedValue();
            if (referenceChanged || disposerSlot == empty) {
                // HostDisposer pairs hostState with the shared reference and is rebuilt only when
                // composer.h reports the reference as changed.
                disposerSlot = new HostDisposer(hostState, reference, (byte) 4);
                composer.updateRememberedValue(disposerSlot);
            }
            zf.a(unit, (la0) disposerSlot, composer);
            InterchangeServer host = (InterchangeServer) hostState.getValue();
            Object hostWatchSlot = composer.rememberedValue();
            if (hostWatchSlot == empty) {
                hostWatchSlot = new HostWatchTask(hostState, null, (byte) 7);
                composer.updateRememberedValue(hostWatchSlot);
            }
            // The watch task is registered with the current InterchangeServer, which may be null, as
            // its second argument.
            zf.b((ComposeFunction) hostWatchSlot, composer, host);
            boolean referenceChanged1 = composer.changed(reference);
            Object hostDispatchSlot = composer.rememberedValue();
            if (referenceChanged1 || hostDispatchSlot == empty) {
                hostDispatchSlot = new DispatchAction(hostState, reference, debouncerState, (byte) 3);
                composer.updateRememberedValue(hostDispatchSlot);
            }
            zf.a(unit, (la0) hostDispatchSlot, composer);
            FrameSyncer debouncer3 = (FrameSyncer) debouncerState.getValue();
            Object placeFlagSlot = composer.rememberedValue();
            if (placeFlagSlot == empty) {
                placeFlagSlot = new PlaceFlagTask(debouncerState, placeReady, null, (byte) 3);
                composer.updateRememberedValue(placeFlagSlot);
            }
            zf.b((ComposeFunction) placeFlagSlot, composer, debouncer3);
            FrameSyncer debouncer4 = (FrameSyncer) debouncerState.getValue();
            InterchangeServer host1 = (InterchangeServer) hostState.getValue();
            Object hostSyncSlot = composer.rememberedValue();
            if (hostSyncSlot == empty) {
                // hostSync is built once and is not registered directly; it is passed into
                // DelegateTask together with markerInfo.
                hostSyncSlot = new StateSyncTask(hostState, debouncerState, null, (byte) 5);
                composer.updateRememberedValue(hostSyncSlot);
            }
            ComposeFunction hostSync = (ComposeFunction) hostSyncSlot;
            Object markerInfoSlot = composer.rememberedValue();
            if (markerInfoSlot == empty) {
                markerInfoSlot = k90.y(null);
                composer.updateRememberedValue(markerInfoSlot);
            }
            ly0 markerInfo = (ly0) markerInfoSlot;
            boolean hostSyncChanged = composer.changed(hostSync);
            Object delegateSlot = composer.rememberedValue();
            if (hostSyncChanged || delegateSlot == empty) {
                delegateSlot = new DelegateTask(hostSync, markerInfo, null, (byte) 2);
                composer.updateRememberedValue(delegateSlot);
            }
            zf.c(debouncer4, host1, (ComposeFunction) delegateSlot, composer);
            Object markerOverlaySlot = composer.rememberedValue();
            if (markerOverlaySlot == empty) {
                markerOverlaySlot = k90.y(null);
                composer.updateRememberedValue(markerOverlaySlot);
            }
            ly0 markerOverlay = (ly0) markerOverlaySlot;
            Screen selection = (Screen) selectedPlace.getValue();
            MarkerInfo marker = (MarkerInfo) markerInfo.getValue();
            // The change check here is given the markerInfo holder itself, not its MarkerInfo
            // value.
            boolean markerChanged = composer.changedInstance(markerInfo);
            Object selectionSyncSlot = composer.rememberedValue();
            if (markerChanged || selectionSyncSlot == empty) {
                // SelectionSyncTask links selectedPlace, markerInfo and markerOverlay. It is
                // registered with the current selection and marker values as the first two
                // arguments to zf.c.
                selectionSyncSlot = new SelectionSyncTask(selectedPlace, markerInfo, markerOverlay, null, (byte) 0);
                composer.updateRememberedValue(selectionSyncSlot);
            }
            zf.c(selection, marker, (ComposeFunction) selectionSyncSlot, composer);
            // Busy while this game hosts players or plays on another host
            boolean busy;
            // Example: host null and no game gives false; host null with a game joined over a
            // connection gives true; any non-null host gives true no matter what the game
            // holds.
            if ((InterchangeServer) hostState.getValue() == null) {
                FrameSyncer current = (FrameSyncer) debouncerState.getValue();
                if ((current != null ? current.connection : null) == null) {
                    busy = false;
                } else {
                    busy = true;
                }
            } else {
                busy = true;
            }
            String panelErrorText = k70.g0((qt1) errorMessageResource.getValue(), new Object[]{"%s"}, composer);
            FrameSyncer debouncer5 = (FrameSyncer) debouncerState.getValue();
            boolean viewModelChanged2 = composer.changed(viewModel);
            Object placeLoadSlot = composer.rememberedValue();
            if (viewModelChanged2 || placeLoadSlot == empty) {
                // PlaceLoadTask is stored before the local slot variable is updated, so the next
                // pass reads this same object back.
                PlaceLoadTask placeLoadTask = new PlaceLoadTask(viewModel, debouncerState, selectedPlace, lastCount, null);
                composer.updateRememberedValue(placeLoadTask);
                placeLoadSlot = placeLoadTask;
            }
            zf.b((ComposeFunction) placeLoadSlot, composer, debouncer5);
            // The item label is the default, and the place label replaces it only when the panel
            // kind is PanelKind.Place.
            String actionLabel = k70.f0((qt1) ActionStrings.itemActionLabel.getValue(), composer);
            String placeActionLabel = k70.f0((qt1) ActionStrings.placeActionLabel.getValue(), composer);
            PanelKind kind = (PanelKind) panelKind.getValue();
            ActionItem actionItem;
            // A null panel kind yields no ActionItem. Each branch opens with its own composer.b0
            // key and closes with composer.end(false), and that pairing must be kept in both
            // branches.
            if (kind == null) {
                composer.startReplaceGroup(-1436386863);
                composer.end(false);
                actionItem = null;
            } else {
                composer.startReplaceGroup(-1436386862);
                if (kind == PanelKind.Place) {
                    actionLabel = placeActionLabel;
                }
                // The select handler captures kind, so it is rebuilt when composer.d, given the
                // kind's ordinal, returns true.
                boolean kindChanged = composer.changed(kind.ordinal());
                Object selectSlot = composer.rememberedValue();
                if (kindChanged || selectSlot == empty) {
                    selectSlot = new KindSelectHandler(kind, debouncerState, pendingKind, panelKind, selectedPlace, (byte) 2);
                    composer.updateRememberedValue(selectSlot);
                }
                la0 onSelect = (la0) selectSlot;
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    // The dismiss handler captures only holders, never the kind, so it is built
                    // once and reused for every panel kind.
                    dismissSlot = new DismissHandler(panelKind, selectedPlace, (byte) 8);
                    composer.updateRememberedValue(dismissSlot);
                }
                aa0 onDismiss = (aa0) dismissSlot;
                actionItem = new ActionItem();
                actionItem.label = actionLabel;
                actionItem.onSelect = onSelect;
                actionItem.onDismiss = onDismiss;
                composer.end(false);
            }
            CompositionLocal layerLocal = PanelLocals.layer;
            FrameSyncer debouncer6 = (FrameSyncer) debouncerState.getValue();
            // With no game running, player 0 is used. The screen content receives every holder
            // created above, so any state shared between the tasks and the screen must be passed
            // through this constructor.
            f32.e(layerLocal.provides(debouncer6 != null ? debouncer6.index : 0),
                    k4.F(794379510,
                    new PlaceScreenContent(scope, reference, viewModel, fallbackText, errorMessageText, routeCache, busy, actionItem,
                    draftText, panelErrorText, labelText, defaultText, timeoutText, textRole, savedGames, highlight, hostState,
                    pendingAction, placeReady, debouncerState, autoMode, lastCount, pendingKind, panelKind, selectedPlace, saving,
                    selectionSet, expanded, searchQuery, errorState, loadedData, markerInfo, markerOverlay, menuOpen, selectedIndex,
                    refreshing, presetText, invalidInputText, confirmVisible), composer), composer, 56);
        } else {
            // composer.skipToGroupEnd() is called only on the path where composer.S returned false and no slot
            // was read.
            composer.skipToGroupEnd();
        }
        // The restart block captures the original changed argument, not dirty, so a rerun starts
        // from the caller's bits again.
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartBlock(viewModel, changed, (byte) 2);
        }
    }

    /**
     * Casts the holder's value to FrameSyncer; null passes through, and any other stored type throws
     * ClassCastException.
     */
    public static final FrameSyncer readPlaceState(ly0 state) {
        return (FrameSyncer) state.getValue();
    }

    /**
     * Returns the stored value cast to String; null is returned as null.
     */
    public static final String readStringState(ly0 state) {
        return (String) state.getValue();
    }

    /**
     * The Boolean is unboxed, so a holder still holding null throws NullPointerException, and a
     * non-Boolean value throws ClassCastException.
     */
    public static final boolean readBooleanState(ly0 state) {
        return (Boolean) state.getValue();
    }

    /**
     * The flag as stored, null included.
     */
    public static final Boolean readFlagState(ly0 state) {
        return (Boolean) state.getValue();
    }

    /**
     * The playing phase's base layer: the board of the running game with its selection panel,
     * drawn by BoardOverlay.SelectionPanel, which takes the same parameters in the same order.
     */
    public static final void SelectionPanel(FrameSyncer game, RouteCache cache, ListViewModel viewModel, ActionItem panel,
            ContentSlot3 action1, ContentSlot3 action2, ContentSlot3 action3, Command visitor, StateHolder mainState,
            ContentSlot3 action, boolean hasLabel, ContentSlot3 action4, boolean isMap, ContentSlot3 onClose, Composer composer,
            int changed) {
        BoardOverlay.SelectionPanel(game, cache, viewModel, panel, action1, action2, action3, visitor, mainState, action, hasLabel,
                action4, isMap, onClose, composer, changed);
    }

    /**
     * The marker the holder holds: the inspect pick the board's selection panel opens (BoardContent).
     */
    public static final Object markerOf(StateHolder state) {
        return state.getValue();
    }
}
