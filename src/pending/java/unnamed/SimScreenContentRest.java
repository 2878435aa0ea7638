/*
 * Chooses and fills the panel for a selected map target. otherTargets first tests value against
 * the idle instance and then against each marker type in turn, and the first match decides the
 * branch. A branch finds its entity in the snapshot, or takes the marker's id directly, then reads
 * the year and time. It reuses or rebuilds its callbacks through the composer's remembered values
 * and passes everything to one panel call. When the entity cannot be found, the branch emits an
 * empty group and clears target, and for some kinds one more shared cell. Every group that is
 * opened is closed on the same path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * SimScreenContent's branches for the map targets that the inspect pick does not make, moved unchanged
 * out of SimScreenContent.invoke: each reads another version's snapshot (BadgeSource: routeInfo,
 * waypoints, items, vehicles, toolGroups, scrollTargets, valueHolders, stringEntries) and network
 * (WorldMap.sourceData, SourceData), its year (YearMath) and frame time, and calls a panel with no body
 * anywhere (MathUtils.renderDayNightPanel, GameUtil.w, h, s, c, q, a, t, SelectionAdjuster.d, e) with
 * another version's selection callbacks (ByteLambda kinds 0-7, TargetHandler, OffsetHandler,
 * OffsetHandlerAction, DispatchTask over BoardHelpers.applyState, NodeInfo.kind). Each moves back once
 * its classes exist.
 */
public final class SimScreenContentRest {
    /**
     * No instance is ever created. The one static method reads all of its state from the self
     * argument it is given, so nothing is kept between calls.
     */
    private SimScreenContentRest() {
    }

    /**
     * Dispatches on value and always returns Unit.INSTANCE. emptyMarker is compared by reference
     * with each rememberedValue result to spot a slot that has not been filled yet. target is the
     * cell set to null when a looked-up entity is gone. A value that is neither the idle instance
     * nor any of the tested marker types opens no group and changes no cell, so nothing is
     * composed for it.
     */
    static Object otherTargets(SimScreenContent self, SimValue value, StateCell target, WorldMap context, Modifier modifier, Object emptyMarker, Composer composer) {
        // These five cells are read from self before the idle test. The non-idle path reads the
        // same fields again before testing markers, and only field reads and one equality check
        // run in between, so both paths work with the values the fields hold when the method
        // starts.
        StateCell selection = self.selection;
        // commandSink is the receiver of every PackFinder built below. changed(commandSink) alone
        // decides whether a cached PackFinder is rebuilt, so a new sink replaces the request
        // callback in whichever branch is drawn.
        CommandRequester commandSink = self.commandSink;
        // highlight is cleared by the missing-item path and by the pinned-item check. It is also
        // captured by the item callbacks and by every DispatchTask built for depots, stops,
        // platforms and airports, so those panels share it with the item panel.
        StateCell highlight = self.highlight;
        // scale.g() feeds YearMath in every panel branch except the foreign one, and frameTime.g()
        // is sampled in each panel branch. Neither value goes into a remembered slot, so both are
        // read again on every pass.
        ColorState scale = self.scale;
        ViewportSource frameTime = self.frameTime;
        {
            {
                // IdleState is matched by equality with its single instance rather than by type.
                boolean isIdle = ColorKt.objectsEqual(value, IdleState.instance);
                // snapshot may be null, and every branch tests it before reading a list or calling
                // a panel. offset is the camera state read by the idle branch and captured by the
                // OffsetHandler built for items, vehicles, signals and zones.
                BadgeSource snapshot = self.snapshot;
                CameraState offset = self.offset;
                if (isIdle) {
                    // The idle path opens this outer group and then exactly one inner group. Each
                    // inner path ends its own group, and the end(false) after the if/else closes
                    // this one, so the nesting stays balanced whichever way routeInfo turns out.
                    composer.startReplaceGroup(819251714);
                    RouteInfo routeInfo;
                    // With a null snapshot, or a snapshot whose routeInfo is null, an empty group
                    // is emitted and nothing is drawn. Unlike the lookup branches below, target is
                    // left as it is.
                    if (snapshot != null) {
                        routeInfo = snapshot.routeInfo;
                    } else {
                        routeInfo = null;
                    }
                    if (routeInfo == null) {
                        composer.startReplaceGroup(819251713);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(819251714);
                        // The camera position is cast to int before coerceInInt is applied. The
                        // cast truncates toward zero, so 300.9 becomes 300 and -0.8 becomes 0. The
                        // bounds passed are 0 and width - 1 here, and 0 and height - 1 for y. A
                        // map one tile wide gives the bounds 0 and 0.
                        int cx = MathUtils.coerceInInt((int) offset.cameraX, 0, context.config.width - 1);
                        int cy = MathUtils.coerceInInt((int) offset.cameraY, 0, context.config.height - 1);
                        // The waypoint list and its index array are passed on as the snapshot
                        // holds them, with no copy and no check here that their lengths agree.
                        List waypointList = snapshot.waypoints;
                        int[] waypointIdx = snapshot.waypointIndices;
                        Object saved = composer.rememberedValue();
                        if (saved == emptyMarker) {
                            // As in the tile branch, this action is built once with no input
                            // checks.
                            saved = new StateSetterAction(target, (byte) 27);
                            composer.updateRememberedValue(saved);
                        }
                        // The clamped camera tile, the route info, the waypoints and the cached
                        // action go to renderDayNightPanel together with the modifier. The
                        // trailing int is passed as given.
                        MathUtils.renderDayNightPanel(context, routeInfo, cx, cy, waypointList, waypointIdx, (ContentSlot3) saved, modifier, composer, 1572864);
                        composer.end(false);
                    }
                    composer.end(false);
                } else {
                    // From here on value is tested with instanceof, one marker type per branch, in
                    // this order: clear, depot, road vehicle, stop, platform, airport, signal,
                    // zone and foreign. Only the first type that matches is used, and every other
                    // branch is skipped.
                    boolean isClear = value instanceof ClearMarker;
                    selection = self.selection;
                    commandSink = self.commandSink;
                    highlight = self.highlight;
                    scale = self.scale;
                    frameTime = self.frameTime;
                    if (isClear) {
                        // Clear markers resolve to an entry of snapshot.items. The whole branch,
                        // whether the item is found or not, sits inside this group, and the inner
                        // panel or reset group nests within it.
                        composer.startReplaceGroup(819534558);
                        IntHolder2 item;
                        // Linear search for the first item whose id equals the marker's id. With
                        // duplicate ids the earliest one wins. An empty list or a null snapshot
                        // leaves item null. Each element is cast to IntHolder2, so an element of
                        // another type throws ClassCastException.
                        if (snapshot != null) {
                            ArrayList items = snapshot.items;
                            int size = items.size();
                            int i1 = 0;
                            while (true) {
                                Object candidate;
                                if (i1 < size) {
                                    candidate = items.get(i1);
                                    i1++;
                                    if (((IntHolder2) candidate).id != ((ClearMarker) value).id) {
                                        continue;
                                    }
                                } else {
                                    candidate = null;
                                }
                                // The loop exits through a single break, carrying either the
                                // matching element or null once the index reaches size. For a list
                                // of three items where only the second matches, candidate becomes
                                // items.get(1) and i1 ends at 2.
                                item = (IntHolder2) candidate;
                                break;
                            }
                        } else {
                            item = null;
                        }
                        // This block either renders the item panel and breaks out, or falls
                        // through to the empty group that resets target and highlight. The
                        // fall-through is reached when snapshot is null or no item carries the
                        // marker's id.
                        itemBlock: {
                            if (item != null) {
                                int tileId = item.id;
                                // item can be non-null only when snapshot was non-null, so this
                                // test passes whenever it is reached. The panel path needs both,
                                // and any other outcome falls to the reset group.
                                if (snapshot != null) {
                                    composer.startReplaceGroup(819714668);
                                    // A pinned item drops the highlight when the highlight points
                                    // at its id. This reset runs before highlight is read a second
                                    // time for isHighlighted, so that later read comes after the
                                    // clearing.
                                    if (item.pinned) {
                                        Integer current = (Integer) highlight.getValue();
                                        if (current != null && current.intValue() == tileId) {
                                            highlight.setValue(null);
                                        }
                                    }
                                    // The network data, year and time are gathered fresh on each
                                    // pass. They go to the panel as plain values rather than
                                    // through the remembered slots, so a change in them never
                                    // forces a callback rebuild.
                                    SourceData network = context.sourceData;
                                    // The year is derived from config.baseYear and scale.g(). time
                                    // is read from frameTime on every pass rather than cached.
                                    int year = YearMath.getYear(context.config.baseYear, scale.g());
                                    long time = frameTime.g();
                                    // onSelect is rebuilt when composer.changed(context) returns true or
                                    // the slot still holds the empty marker. Otherwise the earlier
                                    // instance is reused.
                                    boolean changedContext = composer.changed(context);
                                    Object cached = composer.rememberedValue();
                                    if (changedContext || cached == emptyMarker) {
                                        // The select callback for items is ByteLambda kind 5 over
                                        // context. Every branch uses its own kind: 0 for vehicles,
                                        // 1 for stops, 2 for platforms, 3 for airports, 4 for
                                        // signals, 6 for zones and 7 for depots. The foreign
                                        // branch builds none.
                                        cached = new ByteLambda(context, (byte) 5);
                                        composer.updateRememberedValue(cached);
                                    }
                                    Callback onSelect = (Callback) cached;
                                    Integer current = (Integer) highlight.getValue();
                                    // Worked case: a pinned item with id 7 while highlight holds 7
                                    // clears highlight above, so this read sees null and
                                    // isHighlighted is false. An unpinned item 7 leaves highlight
                                    // at 7, and isHighlighted is true.
                                    boolean isHighlighted = current != null && current.intValue() == tileId;
                                    // The bitwise | makes both composer.changedInstance(selection) and
                                    // composer.changed(item) run on every pass. With || the second call
                                    // would be skipped whenever the first returned true.
                                    boolean changedSel = composer.changedInstance(selection) | composer.changed(item);
                                    Object cachedB = composer.rememberedValue();
                                    if (changedSel || cachedB == emptyMarker) {
                                        // The item's selection callback, SwitchRunnable kind 4,
                                        // captures selection, the found item and highlight. A
                                        // different item found on a later pass rebuilds it through
                                        // changed(item), even when selection is the same instance.
                                        cachedB = new SwitchRunnable(selection, item, highlight, (byte) 4);
                                        composer.updateRememberedValue(cachedB);
                                    }
                                    ContentSlot3 callback = (ContentSlot3) cachedB;
                                    boolean changedSub = composer.changed(commandSink);
                                    Object cachedC = composer.rememberedValue();
                                    if (changedSub || cachedC == emptyMarker) {
                                        // This object is given commandSink,
                                        // CommandRequester.class, and the request name and
                                        // descriptor. It is rebuilt only when
                                        // composer.changed(commandSink) returns true or the slot is
                                        // empty. The double cast below requires it to be both a
                                        // BaseState and a Callback, or a ClassCastException is
                                        // thrown.
                                        cachedC = new PackFinder(1, commandSink, CommandRequester.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte) 8);
                                        composer.updateRememberedValue(cachedC);
                                    }
                                    // Across the nine branches the PackFinder arguments are
                                    // identical except the last byte, which runs from 1 to 9 with
                                    // a different value in each branch. Items use 8.
                                    Callback onRequest = (Callback) (BaseState) cachedC;
                                    boolean changedOffset = composer.changed(offset);
                                    Object cachedD = composer.rememberedValue();
                                    if (changedOffset || cachedD == emptyMarker) {
                                        // OffsetHandler captures offset, target and highlight, but
                                        // only offset is tested before the cached handler is
                                        // reused.
                                        cachedD = new OffsetHandler(offset, target, highlight, (byte) 3);
                                        composer.updateRememberedValue(cachedD);
                                    }
                                    // onToggle is the cached OffsetHandler of kind 3 for items.
                                    // Vehicles, signals and zones build kinds 0, 1 and 2, each
                                    // with its own shared cell where items pass highlight.
                                    ComposeFunction onToggle = (ComposeFunction) cachedD;
                                    Object cachedE = composer.rememberedValue();
                                    if (cachedE == emptyMarker) {
                                        // Built once with no inputs tested, so it keeps the target
                                        // and highlight cells it first captured.
                                        cachedE = new ResetStateAction(target, highlight, (byte) 17);
                                        // ResetStateAction kind 17 pairs target with highlight,
                                        // the same two cells the missing-item path below sets to
                                        // null.
                                        composer.updateRememberedValue(cachedE);
                                    }
                                    // GameUtil.w receives the snapshot, network, found item, year,
                                    // time, the select callback, the highlight flag and the
                                    // remaining cached callbacks, followed by the modifier, the
                                    // composer and 0.
                                    GameUtil.w(snapshot, network, item, year, time, onSelect, isHighlighted, callback, onRequest, onToggle, (ContentSlot3) cachedE, modifier, composer, 0);
                                    composer.end(false);
                                    // Breaking out of itemBlock skips the empty-group reset that
                                    // follows. target and highlight are cleared only on a pass
                                    // where no item panel was drawn.
                                    break itemBlock;
                                }
                            }
                            // An empty group is emitted, and both target and highlight are set to
                            // null, so this panel draws nothing.
                            composer.startReplaceGroup(819636579);
                            composer.end(false);
                            target.setValue(null);
                            highlight.setValue(null);
                        }
                        // Closes the clear-marker group opened at the top of the branch, on both
                        // the panel path and the reset path.
                        composer.end(false);
                    } else {
                        boolean isDepot = value instanceof DepotMarker;
                        // The three pending cells are read once for every remaining marker branch.
                        // The dispatch tasks for depots, stops, platforms and airports capture all
                        // three together with selection and highlight. Vehicles use
                        // pendingSelection, and signals and zones use pendingValue.
                        StateCell pendingSelection = self.pendingSelection;
                        StateCell pendingValue = self.pendingValue;
                        StateCell pendingRange = self.pendingRange;
                        if (isDepot) {
                            composer.startReplaceGroup(1550480074);
                            // A depot is passed to the panel by id without a list lookup, so there
                            // is no missing-entity path here. Only a null snapshot skips the
                            // panel, and in that case target is left unchanged.
                            if (snapshot != null) {
                                composer.startReplaceGroup(1550480570);
                                SourceData network = context.sourceData;
                                // The depot marker itself, not an entity found in a list, is what
                                // the dispatch task captures below. Its id is what the panel
                                // receives.
                                DepotMarker depot = (DepotMarker) value;
                                int depotId = depot.id;
                                int year = YearMath.getYear(context.config.baseYear, scale.g());
                                long time = frameTime.g();
                                boolean changedContext = composer.changed(context);
                                Object cached = composer.rememberedValue();
                                if (changedContext || cached == emptyMarker) {
                                    cached = new ByteLambda(context, (byte) 7);
                                    composer.updateRememberedValue(cached);
                                }
                                Callback onSelect = (Callback) cached;
                                boolean changedSub = composer.changed(commandSink);
                                Object cachedB = composer.rememberedValue();
                                if (changedSub || cachedB == emptyMarker) {
                                    cachedB = new PackFinder(1, commandSink, CommandRequester.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte) 9);
                                    composer.updateRememberedValue(cachedB);
                                }
                                Callback onRequest = (Callback) (BaseState) cachedB;
                                Object cachedC = composer.rememberedValue();
                                if (cachedC == emptyMarker) {
                                    // The clear callback captures only target and is built the
                                    // first time its slot is empty. Depots use TargetHandler kind
                                    // 17, stops 13, platforms 15 and airports 16.
                                    cachedC = new TargetHandler(target, (byte) 17);
                                    composer.updateRememberedValue(cachedC);
                                }
                                Callback onClear = (Callback) cachedC;
                                // isKindZero is true only when selection holds a non-null NodeInfo
                                // whose kind is 0. The stop, platform and airport branches test
                                // kinds 1, 2 and 3 the same way.
                                NodeInfo nodeInfo = (NodeInfo) selection.getValue();
                                // The cast above requires selection to hold a NodeInfo or null,
                                // and any other value throws ClassCastException. A NodeInfo of
                                // kind 0 makes the flag true, and kind 1, kind 2 or null make it
                                // false.
                                boolean isKindZero;
                                if (nodeInfo != null && nodeInfo.kind == 0) {
                                    isKindZero = true;
                                } else {
                                    isKindZero = false;
                                }
                                // This result is used only for the task test. The reset action
                                // further down calls changedInstance(selection) a second time
                                // rather than reusing this value.
                                boolean selectionChanged = composer.changedInstance(selection);
                                // The bitwise | runs both composer.changed(value) and
                                // composer.changedInstance(selection) on every pass. The task is rebuilt when
                                // either returns true or when the slot still holds the empty
                                // marker.
                                boolean changedValue = composer.changed(value) | selectionChanged;
                                Object cachedD = composer.rememberedValue();
                                if (changedValue || cachedD == emptyMarker) {
                                    StateCell selectionFlow;
                                    // The temporary holds the same reference, so selection still
                                    // refers to the same cell after this line.
                                    cachedD = new DispatchTask(depot, selectionFlow = selection, highlight, pendingSelection, pendingValue, pendingRange, (byte) 3);
                                    selection = selectionFlow;
                                    composer.updateRememberedValue(cachedD);
                                }
                                Callback onDone = (Callback) cachedD;
                                // Only selection is tested here. The reset action also captures
                                // target, but target is not checked before the cached action is
                                // reused.
                                boolean selectionChanged2 = composer.changedInstance(selection);
                                Object cachedE = composer.rememberedValue();
                                if (selectionChanged2 || cachedE == emptyMarker) {
                                    // The list-based branches pass target first to their reset
                                    // actions. The depot, stop, platform and airport reset actions
                                    // take selection first and target second, so the same class
                                    // receives its cells in two orders.
                                    cachedE = new ResetStateAction(selection, target, (byte) 18);
                                    composer.updateRememberedValue(cachedE);
                                }
                                // GameUtil.h receives the depot id rather than an entity. It is
                                // followed by year, time, the select, request and clear callbacks,
                                // the kind-0 flag, the dispatch task and the reset action, then
                                // the modifier, composer and trailing int.
                                GameUtil.h(snapshot, network, depotId, year, time, onSelect, onRequest, onClear, isKindZero, onDone, (ContentSlot3) cachedE, modifier, composer, 12582912);
                                composer.end(false);
                            } else {
                                // Only a null snapshot reaches this empty group, and neither
                                // target nor any other cell is written on this path.
                                composer.startReplaceGroup(820597610);
                                composer.end(false);
                            }
                            composer.end(false);
                        } else if (value instanceof RoadVehicle) {
                            // Road vehicles resolve to an entry of snapshot.vehicles. The found
                            // path and the missing path both sit inside this group.
                            composer.startReplaceGroup(820664818);
                            IntHolder holder;
                            if (snapshot != null) {
                                // Same first-match search as for items, run over vehicles. Each
                                // element is cast to IntHolder.
                                ArrayList vehicles = snapshot.vehicles;
                                int size = vehicles.size();
                                int i1 = 0;
                                while (true) {
                                    Object candidate;
                                    if (i1 < size) {
                                        candidate = vehicles.get(i1);
                                        i1++;
                                        if (((IntHolder) candidate).id != ((RoadVehicle) value).id) {
                                            continue;
                                        }
                                    } else {
                                        candidate = null;
                                    }
                                    holder = (IntHolder) candidate;
                                    break;
                                }
                            } else {
                                holder = null;
                            }
                            lBlock: {
                                if (holder != null) {
                                    int tileId = holder.id;
                                    // holder can be non-null only after snapshot was non-null, so
                                    // this test holds whenever it is reached.
                                    if (snapshot != null) {
                                        composer.startReplaceGroup(820854538);
                                        // A locked vehicle drops pendingSelection when it holds
                                        // this vehicle's id. This happens before isSelected is
                                        // computed from the same cell.
                                        if (holder.locked) {
                                            // The lock check reads pendingSelection, not
                                            // highlight. It is the vehicle counterpart of the item
                                            // branch's pinned check.
                                            Integer current = (Integer) pendingSelection.getValue();
                                            if (current != null && current.intValue() == tileId) {
                                                pendingSelection.setValue(null);
                                            }
                                        }
                                        SourceData network = context.sourceData;
                                        int year = YearMath.getYear(context.config.baseYear, scale.g());
                                        long time = frameTime.g();
                                        boolean changedContext = composer.changed(context);
                                        Object cached = composer.rememberedValue();
                                        if (changedContext || cached == emptyMarker) {
                                            cached = new ByteLambda(context, (byte) 0);
                                            composer.updateRememberedValue(cached);
                                        }
                                        Callback onSelect = (Callback) cached;
                                        Integer current = (Integer) pendingSelection.getValue();
                                        // Worked case: for vehicle 12 with pendingSelection 12, a
                                        // locked vehicle has the cell cleared above, so isSelected
                                        // is false. An unlocked vehicle keeps the cell, and
                                        // isSelected is true.
                                        boolean isSelected = current != null && current.intValue() == tileId;
                                        boolean changedSel = composer.changedInstance(selection) | composer.changed(holder);
                                        Object cachedB = composer.rememberedValue();
                                        if (changedSel || cachedB == emptyMarker) {
                                            // The selection callback captures pendingSelection
                                            // here, where the item branch captured highlight. It
                                            // is rebuilt when selection or holder changes, with
                                            // both tests always evaluated.
                                            cachedB = new SwitchRunnable(selection, holder, pendingSelection, (byte) 1);
                                            composer.updateRememberedValue(cachedB);
                                        }
                                        ContentSlot3 callback = (ContentSlot3) cachedB;
                                        boolean changedSub = composer.changed(commandSink);
                                        Object cachedC = composer.rememberedValue();
                                        if (changedSub || cachedC == emptyMarker) {
                                            cachedC = new PackFinder(1, commandSink, CommandRequester.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte) 1);
                                            composer.updateRememberedValue(cachedC);
                                        }
                                        Callback onRequest = (Callback) (BaseState) cachedC;
                                        boolean changedOffset = composer.changed(offset);
                                        Object cachedD = composer.rememberedValue();
                                        if (changedOffset || cachedD == emptyMarker) {
                                            // OffsetHandler kind 0 and the reset action below both
                                            // pair target with pendingSelection, the same two
                                            // cells the missing-vehicle path clears.
                                            cachedD = new OffsetHandler(offset, target, pendingSelection, (byte) 0);
                                            composer.updateRememberedValue(cachedD);
                                        }
                                        ComposeFunction onToggle = (ComposeFunction) cachedD;
                                        Object cachedE = composer.rememberedValue();
                                        if (cachedE == emptyMarker) {
                                            cachedE = new ResetStateAction(target, pendingSelection, (byte) 11);
                                            composer.updateRememberedValue(cachedE);
                                        }
                                        // SelectionAdjuster.e receives the found vehicle and
                                        // isSelected in the positions where the item panel gets
                                        // the item and isHighlighted.
                                        SelectionAdjuster.e(snapshot, network, holder, year, time, onSelect, isSelected, callback, onRequest, onToggle, (ContentSlot3) cachedE, modifier, composer, 0);
                                        composer.end(false);
                                        break lBlock;
                                    }
                                }
                                // The vehicle is gone or snapshot is null: an empty group is
                                // emitted, and target and pendingSelection are set to null.
                                composer.startReplaceGroup(820771551);
                                composer.end(false);
                                // The missing-vehicle path clears pendingSelection rather than
                                // highlight. A stale highlight therefore survives a vanished
                                // vehicle.
                                target.setValue(null);
                                pendingSelection.setValue(null);
                            }
                            composer.end(false);
                        } else if (value instanceof StopMarker) {
                            composer.startReplaceGroup(1550517935);
                            // As with depots, a stop is passed by id without a lookup. A null
                            // snapshot yields an empty group and leaves target unchanged.
                            if (snapshot != null) {
                                composer.startReplaceGroup(1550518431);
                                SourceData network = context.sourceData;
                                StopMarker stop = (StopMarker) value;
                                int stopId = stop.id;
                                int year = YearMath.getYear(context.config.baseYear, scale.g());
                                long time = frameTime.g();
                                boolean changedContext = composer.changed(context);
                                Object cached = composer.rememberedValue();
                                if (changedContext || cached == emptyMarker) {
                                    // The stop-specific objects are ByteLambda kind 1, PackFinder
                                    // kind 2, TargetHandler kind 13, DispatchTask kind 0 and
                                    // ResetStateAction kind 12. The rest of the branch has the
                                    // same shape as the depot branch.
                                    cached = new ByteLambda(context, (byte) 1);
                                    composer.updateRememberedValue(cached);
                                }
                                Callback onSelect = (Callback) cached;
                                boolean changedSub = composer.changed(commandSink);
                                Object cachedB = composer.rememberedValue();
                                if (changedSub || cachedB == emptyMarker) {
                                    cachedB = new PackFinder(1, commandSink, CommandRequester.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte) 2);
                                    composer.updateRememberedValue(cachedB);
                                }
                                Callback onRequest = (Callback) (BaseState) cachedB;
                                Object cachedC = composer.rememberedValue();
                                if (cachedC == emptyMarker) {
                                    cachedC = new TargetHandler(target, (byte) 13);
                                    composer.updateRememberedValue(cachedC);
                                }
                                Callback onClear = (Callback) cachedC;
                                NodeInfo nodeInfo = (NodeInfo) selection.getValue();
                                boolean isKindOne;
                                // isKindOne is true only for a NodeInfo of kind 1. A NodeInfo of
                                // kind 0 or 2 gives false here.
                                if (nodeInfo != null && nodeInfo.kind == 1) {
                                    isKindOne = true;
                                } else {
                                    isKindOne = false;
                                }
                                boolean selectionChanged = composer.changedInstance(selection);
                                boolean changedValue = composer.changed(value) | selectionChanged;
                                Object cachedD = composer.rememberedValue();
                                if (changedValue || cachedD == emptyMarker) {
                                    // The stop marker is captured as it is. The task is rebuilt
                                    // when changed(value) reports a different marker or when
                                    // selection is a new instance.
                                    cachedD = new DispatchTask(stop, selection, highlight, pendingSelection, pendingValue, pendingRange, (byte) 0);
                                    composer.updateRememberedValue(cachedD);
                                }
                                Callback onDone = (Callback) cachedD;
                                boolean selectionChanged2 = composer.changedInstance(selection);
                                Object cachedE = composer.rememberedValue();
                                if (selectionChanged2 || cachedE == emptyMarker) {
                                    cachedE = new ResetStateAction(selection, target, (byte) 12);
                                    composer.updateRememberedValue(cachedE);
                                }
                                // SelectionAdjuster.d takes the stop id and the kind-1 flag in the
                                // positions where GameUtil.h takes the depot id and the kind-0
                                // flag.
                                SelectionAdjuster.d(snapshot, network, stopId, year, time, onSelect, onRequest, onClear, isKindOne, onDone, (ContentSlot3) cachedE, modifier, composer, 12582912);
                                composer.end(false);
                            } else {
                                // Only a null snapshot reaches this empty group, and no cell is
                                // cleared.
                                composer.startReplaceGroup(821776106);
                                composer.end(false);
                            }
                            composer.end(false);
                        } else if (value instanceof PlatformMarker) {
                            composer.startReplaceGroup(1550531274);
                            // Platforms follow the depot pattern: passed by id, with target
                            // untouched when snapshot is null.
                            if (snapshot != null) {
                                // The platform-specific objects are ByteLambda kind 2, PackFinder
                                // kind 3, TargetHandler kind 15, DispatchTask kind 1 and
                                // ResetStateAction kind 13.
                                composer.startReplaceGroup(1550531770);
                                SourceData network = context.sourceData;
                                PlatformMarker platform = (PlatformMarker) value;
                                int platformId = platform.id;
                                int year = YearMath.getYear(context.config.baseYear, scale.g());
                                long time = frameTime.g();
                                boolean changedContext = composer.changed(context);
                                Object cached = composer.rememberedValue();
                                if (changedContext || cached == emptyMarker) {
                                    cached = new ByteLambda(context, (byte) 2);
                                    composer.updateRememberedValue(cached);
                                }
                                Callback onSelect = (Callback) cached;
                                boolean changedSub = composer.changed(commandSink);
                                Object cachedB = composer.rememberedValue();
                                if (changedSub || cachedB == emptyMarker) {
                                    cachedB = new PackFinder(1, commandSink, CommandRequester.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte) 3);
                                    composer.updateRememberedValue(cachedB);
                                }
                                Callback onRequest = (Callback) (BaseState) cachedB;
                                Object cachedC = composer.rememberedValue();
                                if (cachedC == emptyMarker) {
                                    cachedC = new TargetHandler(target, (byte) 15);
                                    composer.updateRememberedValue(cachedC);
                                }
                                Callback onClear = (Callback) cachedC;
                                NodeInfo nodeInfo = (NodeInfo) selection.getValue();
                                boolean isKindTwo;
                                if (nodeInfo != null && nodeInfo.kind == 2) {
                                    isKindTwo = true;
                                } else {
                                    isKindTwo = false;
                                }
                                boolean selectionChanged = composer.changedInstance(selection);
                                boolean changedValue = composer.changed(value) | selectionChanged;
                                Object cachedD = composer.rememberedValue();
                                if (changedValue || cachedD == emptyMarker) {
                                    cachedD = new DispatchTask(platform, selection, highlight, pendingSelection, pendingValue, pendingRange, (byte) 1);
                                    composer.updateRememberedValue(cachedD);
                                }
                                Callback onDone = (Callback) cachedD;
                                boolean selectionChanged2 = composer.changedInstance(selection);
                                Object cachedE = composer.rememberedValue();
                                if (selectionChanged2 || cachedE == emptyMarker) {
                                    cachedE = new ResetStateAction(selection, target, (byte) 13);
                                    composer.updateRememberedValue(cachedE);
                                }
                                // GameUtil.s receives the platform id and the kind-2 flag, with
                                // the same argument order as the depot and stop panels.
                                GameUtil.s(snapshot, network, platformId, year, time, onSelect, onRequest, onClear, isKindTwo, onDone, (ContentSlot3) cachedE, modifier, composer, 12582912);
                                composer.end(false);
                            } else {
                                // A null snapshot emits an empty group and leaves target as it is.
                                composer.startReplaceGroup(822184810);
                                composer.end(false);
                            }
                            composer.end(false);
                        } else if (value instanceof AirportId) {
                            // Airports are the only dispatch-style target that is looked up in a
                            // list. Unlike depots, stops and platforms, they therefore have a
                            // missing-entity path, which clears target.
                            composer.startReplaceGroup(822240548);
                            ToolGroup airport;
                            if (snapshot != null) {
                                ArrayList groups = snapshot.toolGroups;
                                int size = groups.size();
                                int i1 = 0;
                                while (true) {
                                    Object candidate;
                                    if (i1 < size) {
                                        candidate = groups.get(i1);
                                        i1++;
                                        // The airport is matched by comparing ToolGroup.id against
                                        // the marker's code field. The first match wins. With no
                                        // match, or a null snapshot, airport stays null.
                                        if (((ToolGroup) candidate).id != ((AirportId) value).code) {
                                            continue;
                                        }
                                    } else {
                                        candidate = null;
                                    }
                                    airport = (ToolGroup) candidate;
                                    break;
                                }
                            } else {
                                airport = null;
                            }
                            // airport is non-null only if snapshot was non-null, so the second
                            // test adds nothing once the first holds.
                            if (airport != null && snapshot != null) {
                                composer.startReplaceGroup(1550549670);
                                SourceData network = context.sourceData;
                                int year = YearMath.getYear(context.config.baseYear, scale.g());
                                long time = frameTime.g();
                                boolean changedContext = composer.changed(context);
                                Object cached = composer.rememberedValue();
                                if (changedContext || cached == emptyMarker) {
                                    // The airport-specific objects are ByteLambda kind 3,
                                    // PackFinder kind 4, TargetHandler kind 16, DispatchTask kind
                                    // 2 and ResetStateAction kind 14.
                                    cached = new ByteLambda(context, (byte) 3);
                                    composer.updateRememberedValue(cached);
                                }
                                Callback onSelect = (Callback) cached;
                                boolean changedSub = composer.changed(commandSink);
                                Object cachedB = composer.rememberedValue();
                                if (changedSub || cachedB == emptyMarker) {
                                    cachedB = new PackFinder(1, commandSink, CommandRequester.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte) 4);
                                    composer.updateRememberedValue(cachedB);
                                }
                                Callback onRequest = (Callback) (BaseState) cachedB;
                                Object cachedC = composer.rememberedValue();
                                if (cachedC == emptyMarker) {
                                    cachedC = new TargetHandler(target, (byte) 16);
                                    composer.updateRememberedValue(cachedC);
                                }
                                Callback onClear = (Callback) cachedC;
                                NodeInfo nodeInfo = (NodeInfo) selection.getValue();
                                boolean isKindThree;
                                if (nodeInfo != null && nodeInfo.kind == 3) {
                                    isKindThree = true;
                                } else {
                                    isKindThree = false;
                                }
                                // Both composer.changedInstance(selection) and composer.changed(airport) are evaluated
                                // on every pass. group ends up referring to airport on both paths,
                                // so the panel always receives the current lookup result.
                                boolean changedGroup = composer.changedInstance(selection) | composer.changed(airport);
                                Object cachedD = composer.rememberedValue();
                                ToolGroup group;
                                // The task is compared against the found airport rather than the
                                // marker. changed(airport) stands where the depot, stop and
                                // platform branches call changed(value).
                                if (!changedGroup && cachedD != emptyMarker) {
                                    group = airport;
                                } else {
                                    cachedD = new DispatchTask(group = airport, selection, highlight, pendingSelection, pendingValue, pendingRange, (byte) 2);
                                    composer.updateRememberedValue(cachedD);
                                }
                                Callback onDone = (Callback) cachedD;
                                boolean selectionChanged = composer.changedInstance(selection);
                                Object cachedE = composer.rememberedValue();
                                if (selectionChanged || cachedE == emptyMarker) {
                                    cachedE = new ResetStateAction(selection, target, (byte) 14);
                                    composer.updateRememberedValue(cachedE);
                                }
                                // GameUtil.c receives the found ToolGroup in place of an id. The
                                // kind-3 flag sits in the same position as in the other
                                // dispatch-style panels.
                                GameUtil.c(snapshot, network, group, year, time, onSelect, onRequest, onClear, isKindThree, onDone, (ContentSlot3) cachedE, modifier, composer, 12582912);
                                composer.end(false);
                            } else {
                                // The airport is missing or snapshot is null: only target is
                                // reset. highlight and the pending cells keep their values.
                                composer.startReplaceGroup(1550548071);
                                composer.end(false);
                                target.setValue(null);
                            }
                            composer.end(false);
                        } else if (value instanceof SignalMarker) {
                            // Signal markers resolve to an entry of snapshot.scrollTargets.
                            // Signals and zones both keep their panel state in the one shared
                            // pendingValue cell.
                            composer.startReplaceGroup(822765812);
                            ScrollTargetHolder scrollTarget;
                            if (snapshot != null) {
                                ArrayList scrollTargets = snapshot.scrollTargets;
                                int size = scrollTargets.size();
                                int i1 = 0;
                                while (true) {
                                    Object candidate;
                                    if (i1 < size) {
                                        candidate = scrollTargets.get(i1);
                                        i1++;
                                        // Same first-match search, over scrollTargets, keyed by
                                        // the signal marker's id.
                                        if (((ScrollTargetHolder) candidate).id != ((SignalMarker) value).id) {
                                            continue;
                                        }
                                    } else {
                                        candidate = null;
                                    }
                                    scrollTarget = (ScrollTargetHolder) candidate;
                                    break;
                                }
                            } else {
                                scrollTarget = null;
                            }
                            if (scrollTarget != null && snapshot != null) {
                                composer.startReplaceGroup(822949766);
                                // Signals run no lock check before reading pendingValue. Unlike
                                // the zone branch, nothing is cleared before the comparison below.
                                SourceData network = context.sourceData;
                                int year = YearMath.getYear(context.config.baseYear, scale.g());
                                long time = frameTime.g();
                                boolean changedContext = composer.changed(context);
                                Object cached = composer.rememberedValue();
                                if (changedContext || cached == emptyMarker) {
                                    // The signal-specific objects are ByteLambda kind 4,
                                    // SwitchRunnable kind 2, PackFinder kind 5, OffsetHandler kind
                                    // 1 and ResetStateAction kind 15.
                                    cached = new ByteLambda(context, (byte) 4);
                                    composer.updateRememberedValue(cached);
                                }
                                Callback onSelect = (Callback) cached;
                                // pendingValue is compared with a pair of false and the signal's
                                // id. The zone branch builds its pair with true, so for the same
                                // id the two branches compare against different pairs even though
                                // they share one cell.
                                Pair2 entry = (Pair2) pendingValue.getValue();
                                Boolean flag = Boolean.FALSE;
                                Integer index = scrollTarget.id;
                                // For a signal with id 5, the pair built here is (FALSE, 5). A
                                // fresh Pair2 is created on every pass, so the comparison goes
                                // through ColorKt.objectsEqual rather than identity.
                                boolean isEqual = ColorKt.objectsEqual(entry, new Pair2(flag, index));
                                boolean changedTarget = composer.changedInstance(selection) | composer.changed(scrollTarget);
                                Object cachedB = composer.rememberedValue();
                                if (changedTarget || cachedB == emptyMarker) {
                                    // The signal callback captures selection, the found scroll
                                    // target and pendingValue. It is rebuilt when selection
                                    // becomes a new instance or when changed(scrollTarget) returns
                                    // true.
                                    cachedB = new SwitchRunnable(selection, scrollTarget, pendingValue, (byte) 2);
                                    composer.updateRememberedValue(cachedB);
                                }
                                ContentSlot3 callback = (ContentSlot3) cachedB;
                                boolean changedSub = composer.changed(commandSink);
                                Object cachedC = composer.rememberedValue();
                                if (changedSub || cachedC == emptyMarker) {
                                    cachedC = new PackFinder(1, commandSink, CommandRequester.class, "request", "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte) 5);
                                    composer.updateRememberedValue(cachedC);
                                }
                                Callback onRequest = (Callback) (BaseState) cachedC;
                                boolean changedOffset = composer.changed(offset);
                                Object cachedD = composer.rememberedValue();
                                if (changedOffset || cachedD == emptyMarker) {
                                    cachedD = new OffsetHandler(offset, target, pendingValue, (byte) 1);
                                    composer.updateRememberedValue(cachedD);
                                }
                                ComposeFunction onToggle = (ComposeFunction) cachedD;
                                Object cachedE = composer.rememberedValue();
                                if (cachedE == emptyMarker) {
                                    cachedE = new ResetStateAction(target, pendingValue, (byte) 15);
                                    composer.updateRememberedValue(cachedE);
                                }
                                // GameUtil.q takes the scroll target and the pair-equality flag in
                                // the positions where the item panel takes the item and
                                // isHighlighted.
                                GameUtil.q(snapshot, network, scrollTarget, year, time, onSelect, isEqual, callback, onRequest, onToggle, (ContentSlot3) cachedE, modifier, composer, 0);
                                composer.end(false);
                            } else {
                                // The signal is gone: target and pendingValue are both set to null
                                // after an empty group.
                                composer.startReplaceGroup(822867678);
                                composer.end(false);
                                // The signal and zone missing paths both clear pendingValue
                                // unconditionally. A missing signal therefore also drops a zone
                                // pair held in that cell.
                                target.setValue(null);
                                pendingValue.setValue(null);
                            }
                            composer.end(false);
                        } else if (value instanceof ZoneMarker) {
                            // Zone markers resolve to an entry of snapshot.valueHolders. The
                            // labeled block below holds a found path and a reset path.
                            composer.startReplaceGroup(823467435);
                            ValueHolder valueHolder;
                            if (snapshot != null) {
                                ArrayList valueHolders = snapshot.valueHolders;
                                int size = valueHolders.size();
                                int i1 = 0;
                                while (true) {
                                    Object candidate;
                                    if (i1 < size) {
                                        candidate = valueHolders.get(i1);
                                        i1++;
                                        // Same first-match search, over valueHolders, keyed by the
                                        // zone marker's id.
                                        if (((ValueHolder) candidate).id != ((ZoneMarker) value).id) {
                                            continue;
                                        }
                                    } else {
                                        candidate = null;
                                    }
                                    valueHolder = (ValueHolder) candidate;
                                    break;
                                }
                            } else {
                                valueHolder = null;
                            }
                            lBlock8: {
                                if (valueHolder != null) {
                                    int tileId = valueHolder.id;
                                    // valueHolder is set only inside the snapshot != null branch,
                                    // so this test passes whenever it is reached.
                                    if (snapshot != null) {
                                        composer.startReplaceGroup(823654272);
                                        // A locked zone drops pendingValue only when
                                        // ColorKt.objectsEqual finds it equal to the zone's (true,
                                        // id) pair. A pair built with false is not that pair.
                                        if (valueHolder.locked) {
                                            // pendingValue is read here and again below. If the
                                            // lock check clears it, the second read sees null, and
                                            // isEqual is computed against null.
                                            Pair2 entry = (Pair2) pendingValue.getValue();
                                            Boolean flag = Boolean.TRUE;
                                            Integer index = tileId;
                                            if (ColorKt.objectsEqual(entry, new Pair2(flag, index))) {
                                                pendingValue.setValue(null);
                                            }
                                        }
                                        SourceData network = context.sourceData;
                                        int year = YearMath.getYear(context.config.baseYear, scale.g());
                                        long time = frameTime.g();
                                        boolean changedContext = composer.changed(context);
                                        Object cached = composer.rememberedValue();
                                        if (changedContext || cached == emptyMarker) {
                                            // The zone-specific objects are ByteLambda kind 6,
                                            // SwitchRunnable kind 3, PackFinder kind 6,
                                            // OffsetHandler kind 2 and ResetStateAction kind 16.
                                            cached = new ByteLambda(context, (byte) 6);
                                            composer.updateRememberedValue(cached);
                                        }
                                        Callback onSelect = (Callback) cached;
                                        Pair2 entry = (Pair2) pendingValue.getValue();
                                        Boolean flag = Boolean.TRUE;
                                        Integer index = tileId;
                                        // Worked case: for zone 9, the pair built is (TRUE, 9). If
                                        // the cell held an equal pair and the zone is locked, it
                                        // was cleared above and this comparison runs against null.
                                        boolean isEqual = ColorKt.objectsEqual(entry, new Pair2(flag, index));
                                        boolean changedSel = composer.changedInstance(selection) | composer.changed(valueHolder);
                                        Object cachedB = composer.rememberedValue();
                                        if (changedSel || cachedB == emptyMarker) {
                                            cachedB = new SwitchRunnable(selection, valueHolder, pendingValue, (byte) 3);
                                            composer.updateRememberedValue(cachedB);
                                        }
                                        ContentSlot3 callback = (ContentSlot3) cachedB;
                                        boolean changedSub = composer.changed(commandSink);
                                        Object cachedC = composer.rememberedValue();
                                        if (changedSub || cachedC == emptyMarker) {
                                            cachedC = new PackFinder(1, commandSink, CommandRequester.class, "request",
                                                    "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte) 6);
                                            composer.updateRememberedValue(cachedC);
                                        }
                                        Callback onRequest = (Callback) (BaseState) cachedC;
                                        boolean changedOffset = composer.changed(offset);
                                        Object cachedD = composer.rememberedValue();
                                        if (changedOffset || cachedD == emptyMarker) {
                                            cachedD = new OffsetHandler(offset, target, pendingValue, (byte) 2);
                                            composer.updateRememberedValue(cachedD);
                                        }
                                        ComposeFunction onToggle = (ComposeFunction) cachedD;
                                        Object cachedE = composer.rememberedValue();
                                        if (cachedE == emptyMarker) {
                                            cachedE = new ResetStateAction(target, pendingValue, (byte) 16);
                                            composer.updateRememberedValue(cachedE);
                                        }
                                        // GameUtil.a receives the found zone and its pair-equality
                                        // flag, with the same argument order as GameUtil.q for
                                        // signals.
                                        GameUtil.a(snapshot, network, valueHolder, year, time, onSelect, isEqual, callback, onRequest, onToggle, (ContentSlot3) cachedE, modifier, composer, 0);
                                        composer.end(false);
                                        break lBlock8;
                                    }
                                }
                                // The zone is gone or snapshot is null: an empty group is emitted,
                                // and target and pendingValue are reset.
                                composer.startReplaceGroup(823569022);
                                composer.end(false);
                                // The missing-zone path clears pendingValue whatever pair it
                                // holds, including a pair built by the signal branch.
                                target.setValue(null);
                                pendingValue.setValue(null);
                            }
                            composer.end(false);
                        } else if (value instanceof ForeignMarker) {
                            // Foreign markers resolve to an entry of snapshot.stringEntries. This
                            // is the last type tested, so a value of any other type passes this
                            // test and no group is emitted.
                            composer.startReplaceGroup(824266150);
                            StringEntry stringEntry;
                            if (snapshot != null) {
                                ArrayList stringEntries = snapshot.stringEntries;
                                int size = stringEntries.size();
                                int i1 = 0;
                                while (true) {
                                    Object candidate;
                                    if (i1 < size) {
                                        candidate = stringEntries.get(i1);
                                        i1++;
                                        // Same first-match search, over stringEntries, keyed by
                                        // the foreign marker's id.
                                        if (((StringEntry) candidate).id != ((ForeignMarker) value).id) {
                                            continue;
                                        }
                                    } else {
                                        candidate = null;
                                    }
                                    stringEntry = (StringEntry) candidate;
                                    break;
                                }
                            } else {
                                stringEntry = null;
                            }
                            // stringEntry is non-null only if snapshot was, so this combined test
                            // comes down to whether an entry was found.
                            if (stringEntry != null && snapshot != null) {
                                composer.startReplaceGroup(1550615012);
                                SourceData network = context.sourceData;
                                // This panel takes no year and no onSelect callback. label and
                                // entries come straight from the matched entry, and only time is
                                // sampled from frameTime.
                                LabelInfo label = stringEntry.label;
                                List entries = stringEntry.entries;
                                long time = frameTime.g();
                                boolean changedSub = composer.changed(commandSink);
                                Object cachedB = composer.rememberedValue();
                                if (changedSub || cachedB == emptyMarker) {
                                    // PackFinder kind 7 is the only remembered value in this
                                    // branch whose rebuild depends on an input, namely
                                    // commandSink. The other two are built only when their slots
                                    // are empty.
                                    cachedB = new PackFinder(1, commandSink, CommandRequester.class, "request",
                                            "request(Lcom/rm/interchange/sim/Command;)V", 0, (byte) 7);
                                    composer.updateRememberedValue(cachedB);
                                }
                                Callback onRequest = (Callback) (BaseState) cachedB;
                                Object cachedC = composer.rememberedValue();
                                if (cachedC == emptyMarker) {
                                    // Both the toggle action and the close action are built only
                                    // once and capture target alone.
                                    cachedC = new OffsetHandlerAction(target, (byte) 1);
                                    composer.updateRememberedValue(cachedC);
                                }
                                ComposeFunction onToggle = (ComposeFunction) cachedC;
                                Object cachedD = composer.rememberedValue();
                                if (cachedD == emptyMarker) {
                                    // StateSetterAction kind 28 captures only target, as kind 27
                                    // does in the idle branch.
                                    cachedD = new StateSetterAction(target, (byte) 28);
                                    composer.updateRememberedValue(cachedD);
                                }
                                // GameUtil.t gets the found entry together with its label and
                                // entries, plus time and the three callbacks. The trailing int is
                                // passed as given.
                                GameUtil.t(snapshot, network, stringEntry, label, entries, time, onRequest, onToggle, (ContentSlot3) cachedD, modifier, composer, 113246208);
                                composer.end(false);
                            } else {
                                // A missing entry resets only target.
                                composer.startReplaceGroup(1550613223);
                                composer.end(false);
                                target.setValue(null);
                            }
                            composer.end(false);
                        }
                    }
                }
            }
        }
        // Reached after every branch, including the case where value matched no tested type and
        // nothing was composed.
        return Unit.INSTANCE;
    }
}
