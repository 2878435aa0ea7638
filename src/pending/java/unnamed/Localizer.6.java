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
package unnamed;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Localizer {

    /**
     * Six place kinds are collected into one Set by SetUtils.setOf, in the listed order; adding a kind
     * here changes every membership test made against this set.
     */
    public static final Set PlaceKinds = SetUtils.setOf(new PlaceKind[]{
            PlaceKind.Station,
            PlaceKind.Depot,
            PlaceKind.Town,
            PlaceKind.Harbor,
            PlaceKind.Mine,
            PlaceKind.PlaceIndustry});
    public static final List defaultItems;
    public static final List airTypes;
    public static final List bridgeTypes;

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
            tr1 routeState = MapCapacity.rememberObservable((ComposeFunction) factorySlot, composer, null);
            // The cache slot is rebuilt when composer.f, given the current Route, returns true, or
            // on the first pass.
            boolean routeChanged = composer.changedInstance((Route) routeState.getValue());
            Object cacheSlot = composer.rememberedValue();
            if (routeChanged || cacheSlot == empty) {
                Route route = (Route) routeState.getValue();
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
            hv1 errorMessageResource = ErrorStrings.errorMessage;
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
            Debouncer debouncer = (Debouncer) debouncerState.getValue();
            Boolean loaded = viewModel.isLoaded();
            boolean viewModelChanged = composer.changed(viewModel);
            Object loadedTaskSlot = composer.rememberedValue();
            if (viewModelChanged || loadedTaskSlot == empty) {
                loadedTaskSlot = new SuspendLambdaTask(viewModel, debouncerState, null, (byte) 2);
                composer.updateRememberedValue(loadedTaskSlot);
            }
            zf.c(debouncer, loaded, (ComposeFunction) loadedTaskSlot, composer);
            Debouncer debouncer1 = (Debouncer) debouncerState.getValue();
            Integer index = viewModel.selection.currentIndex();
            boolean viewModelChanged1 = composer.changed(viewModel);
            Object countTaskSlot = composer.rememberedValue();
            if (viewModelChanged1 || countTaskSlot == empty) {
                // CountChangeTask shares debouncerState, autoMode and lastCount with the
                // DispatchAction built above, so both read and write the same three holders.
                countTaskSlot = new CountChangeTask(viewModel, debouncerState, autoMode, lastCount, null, (byte) 0);
                composer.updateRememberedValue(countTaskSlot);
            }
            zf.c(debouncer1, index, (ComposeFunction) countTaskSlot, composer);
            Debouncer debouncer2 = (Debouncer) debouncerState.getValue();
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
            InterchangeHost host = (InterchangeHost) hostState.getValue();
            Object hostWatchSlot = composer.rememberedValue();
            if (hostWatchSlot == empty) {
                hostWatchSlot = new HostWatchTask(hostState, null, (byte) 7);
                composer.updateRememberedValue(hostWatchSlot);
            }
            // The watch task is registered with the current InterchangeHost, which may be null, as
            // its second argument.
            zf.b((ComposeFunction) hostWatchSlot, composer, host);
            boolean referenceChanged1 = composer.changed(reference);
            Object hostDispatchSlot = composer.rememberedValue();
            if (referenceChanged1 || hostDispatchSlot == empty) {
                hostDispatchSlot = new DispatchAction(hostState, reference, debouncerState, (byte) 3);
                composer.updateRememberedValue(hostDispatchSlot);
            }
            zf.a(unit, (la0) hostDispatchSlot, composer);
            Debouncer debouncer3 = (Debouncer) debouncerState.getValue();
            Object placeFlagSlot = composer.rememberedValue();
            if (placeFlagSlot == empty) {
                placeFlagSlot = new PlaceFlagTask(debouncerState, placeReady, null, (byte) 3);
                composer.updateRememberedValue(placeFlagSlot);
            }
            zf.b((ComposeFunction) placeFlagSlot, composer, debouncer3);
            Debouncer debouncer4 = (Debouncer) debouncerState.getValue();
            InterchangeHost host1 = (InterchangeHost) hostState.getValue();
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
            PlaceSelection selection = (PlaceSelection) selectedPlace.getValue();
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
            // Busy while a host is attached or the debouncer still holds pending work
            boolean busy;
            // Example: host null and Debouncer null gives false; host null with a Debouncer whose
            // pending is non-null gives true; any non-null host gives true no matter what the
            // Debouncer holds.
            if ((InterchangeHost) hostState.getValue() == null) {
                Debouncer current = (Debouncer) debouncerState.getValue();
                if ((current != null ? current.pending : null) == null) {
                    busy = false;
                } else {
                    busy = true;
                }
            } else {
                busy = true;
            }
            String panelErrorText = k70.g0((qt1) errorMessageResource.getValue(), new Object[]{"%s"}, composer);
            Debouncer debouncer5 = (Debouncer) debouncerState.getValue();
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
            j30 layerLocal = PanelLocals.layer;
            Debouncer debouncer6 = (Debouncer) debouncerState.getValue();
            // With no Debouncer stored, layer 0 is used. The screen content receives every holder
            // created above, so any state shared between the tasks and the screen must be passed
            // through this constructor.
            f32.e(layerLocal.a(debouncer6 != null ? debouncer6.layer : 0),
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
     * Does nothing when no host is stored. Otherwise it clears the holder before releasing the
     * host, so a second call for the same holder returns at once, and the host is released at most
     * once per stored value.
     */
    public static final void startThread(ly0 state, AtomicReference reference) {
        InterchangeHost value = (InterchangeHost) state.getValue();
        if (value == null) {
            return;
        }
        state.setValue(null);
        // The regions in Geometry are invalidated after the holder is cleared and before
        // releaseHost runs.
        Geometry.regions.invalidate(null, 0);
        releaseHost(reference, value);
    }

    /**
     * Casts the holder's value to Debouncer; null passes through, and any other stored type throws
     * ClassCastException.
     */
    public static final Debouncer readPlaceState(ly0 state) {
        return (Debouncer) state.getValue();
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
}
