/*
 * Members of Launcher whose classes are still missing (the snapshot-list record updates, the
 * saved-state handle from creation extras, the world's region and history lookups, the page
 * overlay, state images and slot holders, the set-progress semantics action, and a few modifier
 * wrappers), moved here unchanged so the rest of Launcher can build. Each can move back into
 * Launcher once its classes exist; callers name Launcher.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class LauncherRest extends Launcher {
    /**
     * Built once in the static block, each pairing a fixed integer key with its own body object,
     * so every use shares the same lambda instance.
     */
    public static final RestartableLambda compositionLambdaA;
    public static final RestartableLambda compositionLambdaB;
    public static final RestartableLambda compositionLambdaC;
    public static final CountBox countBox;

    static {
        TextResourceSwitch lambdaBodyA = new TextResourceSwitch((byte) 11);
        compositionLambdaA = new RestartableLambda(-1131826196, false, lambdaBodyA);
        TextResourceSwitch lambdaBodyB = new TextResourceSwitch((byte) 0);
        compositionLambdaB = new RestartableLambda(1161122018, false, lambdaBodyB);
        TextResourceSwitch lambdaBodyC = new TextResourceSwitch((byte) 20);
        compositionLambdaC = new RestartableLambda(655220683, false, lambdaBodyC);
        countBox = new CountBox((byte) 12);
    }

    /**
     * Wraps the command first in a CommandAdapter, then in a ModifierLambda, and chains it onto
     * the given modifier through c, returning what c returns.
     */
    public static final Modifier mapState(Modifier modifier, Command command) {
        return modifier.c(new ModifierLambda(new CommandAdapter(command)));
    }

    /**
     * Reads the head record of the state and lets SnapshotRegistry.readable pick the record to
     * return for that state, cast to StateRecord.
     */
    public static final StateRecord getStateRecord(StateRef state) {
        StateRecord first = state.firstRecord;
        first.getClass();
        return (StateRecord) SnapshotRegistry.readable(first, state);
    }

    /**
     * Fills fresh mutable creation extras with the application (only when non-null), the owner
     * under two keys and the intent extras when present, then asks a PendingLoad over the owner's
     * ViewModelStore for the StateMap under the fixed string key. createSavedStateHandle2 uses
     * that map's entries as its cache of handles.
     */
    public static final StateMap obtainSavedStateViewModel(Owner owner) {
        NodeFactory factory = new NodeFactory();
        CreationExtras extras = new MutableCreationExtras(ExtrasDefaults.empty);
        Application application = owner.getApplication();
        Map map = extras.a;
        if(application != null) {
            map.put(ApplicationKeys.applicationKey, owner.getApplication());
        }

        map.put(Launcher.viewModelKey, owner);
        map.put(Launcher.viewModelStoreOwnerKey, owner);
        Intent intent = owner.getIntent();
        // A null intent or an intent without extras leaves the third key absent rather than
        // storing null.
        Bundle intentExtras = intent == null ? null : intent.getExtras();
        if(intentExtras != null) {
            map.put(Launcher.savedStateRegistryOwnerKey, intentExtras);
        }

        ViewModelStore store = owner.getViewModelStore();
        return (StateMap) new PendingLoad(store, factory, extras).get(ClassKeyFactory.of(StateMap.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    /**
     * Returns field e, the modification count that tryCommitRecord raises only when
     * countModification is true, not the version d used for compare-and-set.
     */
    public static final int getStateRecordVersion(StateRef state) {
        StateRecord first = state.firstRecord;
        first.getClass();
        return ((StateRecord) SnapshotRegistry.current(first)).e;
    }

    /**
     * Optimistic update loop: read a version and list, let the transform edit a builder, and
     * commit only if the version is unchanged, retrying otherwise. The transform may therefore run
     * several times and must tolerate that. Its result must be a Boolean, or the cast on return
     * throws.
     */
    public static final boolean updateStateRecord(StateRef state, Command transform) {
        while(true) {
            int version;
            ImmutableListBase current;
            // Version and list are read together under lockObject, so the version matches the list
            // the builder starts from.
            synchronized(Launcher.lockObject) {
                StateRecord first = state.firstRecord;
                first.getClass();
                StateRecord record = (StateRecord) SnapshotRegistry.current(first);
                version = record.d;
                current = record.c;
            }

            current.getClass();
            NodeHolderList builder = current.newBuilder();
            // The transform runs outside any lock on a builder made from the current list.
            Object result = transform.invoke(builder);
            ImmutableListBase updated = builder.build();
            // If the built list equals the original, nothing is written and the transform's result
            // is returned straight away.
            if(!ComposeUtils3.objectsEqual(updated, current)) {
                StateRecord first = state.firstRecord;
                first.getClass();
                BaseSnapshot snapshot;
                boolean committed;
                synchronized(SnapshotRegistry.lock) {
                    snapshot = SnapshotRegistry.currentSnapshot();
                    // tryCommitRecord succeeds only if no other writer bumped the version since it
                    // was read, and it counts this change in e.
                    committed = Launcher.tryCommitRecord((StateRecord) SnapshotRegistry.writableRecord(first, state, snapshot), version, updated, true);
                }

                // The write is announced even when the commit failed; each failed attempt
                // therefore notifies once before retrying.
                SnapshotRegistry.notifyWrite(snapshot, state);
                // A lost race reruns the whole read-transform-commit cycle with the newer list.
                if(!committed) {
                    continue;
                }
            }

            return (Boolean) result;
        }
    }

    public static final Modifier asStateFlow(NestedFlingDispatcher dispatcher) {
        return new NodeElement(dispatcher);
    }

    /**
     * A non-negative regionIndex selects a region state and adds 1.0 to its coordinates; siteIndex
     * is only consulted when regionIndex is negative, and then 0.5 is added to the cell's
     * coordinates.
     */
    public static final Pair2 findPointOffset(int regionIndex, int siteIndex, WorldMap map) {
        if(regionIndex >= 0) {
            Keyed region = (Keyed) ListUtils.getOrNull(regionIndex, map.regionStates);
            if(region != null) {
                Float x = region.x + 1.0F;
                Float y = region.y + 1.0F;
                return new Pair2(x, y);
            }
        }
        else {
            // Returns null when the site lookup yields nothing, as does the region branch when no
            // region is found.
            Town cell = (Town) ListUtils.getOrNull(siteIndex, map.placedSites);
            if(cell != null) {
                Float x = cell.x + 0.5F;
                Float y = cell.y + 0.5F;
                return new Pair2(x, y);
            }
        }

        return null;
    }

    /**
     * Runs styleWithContentAlpha with a limit of 1.0 and flags 48, with content that stores a
     * value into ref; after composition ref.value must be set, or the null check throws.
     */
    public static final CapturedValue captureWithoutFontScaling(Composer composer) {
        ValueRef ref = new ValueRef();
        // With limit 1.0, any font scale above 1 takes the AlphaStyle path, while a scale of 1 or
        // less runs the content directly.
        Launcher.styleWithContentAlpha(1.0F, ComposableLambdas.rememberComposableLambda(-27253749, new MultiFunction(ref, (byte) 14), composer), composer, 48, 0);
        Object value = ref.value;
        value.getClass();
        return (CapturedValue) value;
    }

    /**
     * Builds an overlay panel whose content shows the syncer's labels split by side, using theme
     * colors, a count local and choice names; three of the parameters are null-checked first.
     */
    public static final void renderPageOverlay(FrameSyncer syncer, WorldMap map, ComposeFunction onSelect, Command onAction, ContentSlot3 slot, Composer composer, int changedFlags) {
        onSelect.getClass();
        onAction.getClass();
        slot.getClass();
        composer.startRestartGroup(219472051);
        int flags = changedFlags | (composer.changed(syncer) ? 4 : 2) | (composer.changed(map) ? 32 : 16);
        // V decides from the low bit and the masked flags whether the body runs; otherwise Y skips
        // it and the previous output is kept.
        if(composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colorScheme);
            int count = ((Number) composer.consume(ThemeLocals.count)).intValue();
            List choices = BoardUtils2.stringArray((FlowSource) StateFlows.choiceNames.getValue(), composer);
            FrameResult result = syncer.result;
            boolean changed = composer.changed(syncer);
            Object cached = composer.rememberedValue();
            Iterable labels = null;
            // The FrameLambda that produces the state is rebuilt only when the syncer changed
            // identity or on first composition.
            if(changed || cached == Composer.EMPTY) {
                cached = new FrameLambda(syncer, null, (byte) 2);
                composer.updateRememberedValue(cached);
            }

            FrameResult value = (FrameResult) BoardUtils2.produceState(result, syncer, (ComposeFunction) cached, composer, flags << 3 & 0x70).getValue();
            if(value != null) {
                labels = value.labels;
            }

            // A missing produced value or missing labels both fall back to the shared empty list,
            // so the filters below never see null.
            if(labels == null) {
                labels = EmptyLists.instance;
            }

            // Labels are split into side 0 and side 1 lists in their original order; labels with
            // any other side value appear in neither.
            ArrayList firstSide = new ArrayList();
            for(Object label : labels) {
                if(((LabelSpec) label).side == 0) {
                    firstSide.add(label);
                }
            }

            ArrayList secondSide = new ArrayList();
            for(Object label : labels) {
                if(((LabelSpec) label).side == 1) {
                    secondSide.add(label);
                }
            }

            // The panel content is a remembered lambda capturing both lists plus colors, choices,
            // map, count and both callbacks.
            PanelKt.showPanel(ComposerUtil.stringResource((StringResourceEntry) Texts.panelTitle.getValue(), composer), slot, Series.Package, 0f, false, null, null, null, ComposableLambdas.rememberComposableLambda(-1878140168, new TransactionListContent(firstSide, secondSide, colors, choices, map, count, onAction, onSelect), composer), composer, 100663728, 248);
        }
        else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if(scope != null) {
            // Registers the restart block with all original arguments so this scope can recompose
            // on its own.
            scope.block = new ReportLambda(syncer, map, onSelect, onAction, slot, changedFlags, (byte) 2);
        }
    }

    /**
     * Remembers a mutable state slot and a SlotHolder for the fixed spec ComposeUtils3.tweenSpecA,
     * then runs content under the value source.provide returns for that holder.
     */
    public static final void renderStateImage(Modifier modifier, StateImageSource source, RestartableLambda content, Composer composer, int changedFlags) {
        RestartableLambda defaultSpec = ComposeUtils3.tweenSpecA;
        composer.startRestartGroup(-714464401);
        int flags;
        // Each parameter's change bits are computed only when the caller left its slot in
        // changedFlags at 0; otherwise the caller's bits are kept.
        if((changedFlags & 6) == 0) {
            flags = (composer.changedInstance(modifier) ? 4 : 2) | changedFlags;
        }
        else {
            flags = changedFlags;
        }

        if((changedFlags & 48) == 0) {
            flags |= composer.changedInstance(source) ? 32 : 16;
        }

        if((changedFlags & 384) == 0) {
            flags |= composer.changed(defaultSpec) ? 256 : 128;
        }

        if((changedFlags & 3072) == 0) {
            flags |= composer.changed(content) ? 2048 : 1024;
        }

        if(composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            Object cached = composer.rememberedValue();
            // The state is created only on first composition, starting at null with the structural
            // policy, and is never replaced afterwards.
            if(cached == Composer.EMPTY) {
                MutationPolicy policy = MutationPolicy.STRUCTURAL;
                ParcelableMutableState state = new ParcelableMutableState(null, policy);
                composer.updateRememberedValue(state);
                cached = state;
            }

            StateHolder holder = (StateHolder) cached;
            // flags >> 6 & 14 moves the spec's bits 128 and 256 down to 2 and 4, the positions
            // rememberStateHolder tests.
            SlotHolder slot = Launcher.rememberStateHolder(defaultSpec, composer, flags >> 6 & 14);
            // The remembered content lambda receives modifier, state holder, content and slot.
            TextFieldKt.rememberProvidedValue(source.provide(slot), ComposableLambdas.rememberComposableLambda(274270255, new ComposeLambdaImpl2(modifier, holder, content, slot, (byte) 1), composer), composer, 56);
        }
        else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.block = new UiBlock((byte) 1, changedFlags, modifier, source, content);
        }
    }

    // renderStateImage under the name its restart block (UiBlock kind 1) calls.
    public static final void layout(Modifier modifier, StateImageSource source, RestartableLambda content, Composer composer, int changedFlags) {
        Launcher.renderStateImage(modifier, source, content, composer, changedFlags);
    }

    /**
     * Adds a platform set-progress accessibility action, labeled with the stored action's label,
     * only when the node is enabled and its config holds a setProgress entry.
     */
    public static final void addSetProgressAction(NodeInfo info, SemanticsEntry node) {
        if(TextFieldKt.isEnabled(node)) {
            SemanticsConfig config = node.config;
            SemanticsKey key = SemanticsKeys.setProgress;
            Object value = config.values.get(key);
            LabeledAction action = (LabeledAction) (value == null ? null : value);
            if(action != null) {
                info.addAction(new NodeAction(null, android.R.id.accessibilityActionSetProgress, action.label, null));
            }
        }
    }

    public static Modifier clearDefault(Modifier modifier) {
        return modifier.c(new NoopModifier());
    }

    /**
     * Compare-and-set on the record's version under lockObject: on a match it replaces the list,
     * optionally counts the change in e, and bumps d by one; on a mismatch the record is left
     * untouched.
     */
    public static final boolean tryCommitRecord(StateRecord record, int expectedVersion, ImmutableListBase list, boolean countModification) {
        boolean committed;
        synchronized(Launcher.lockObject) {
            int version = record.d;
            // Example: two writers both read version 4; the first commits and moves d to 5, the
            // second then fails here, and updateStateRecord retries it.
            if(version == expectedVersion) {
                record.c = list;
                committed = true;
                if(countModification) {
                    record.e++;
                }

                record.d = version + 1;
            }
            else {
                committed = false;
            }
        }

        return committed;
    }

    /**
     * Remembers a SlotHolder for spec, rebuilding it when spec changed, and remembers an effect
     * bound to that holder; the two slot reads must stay in this order.
     */
    public static final SlotHolder rememberStateHolder(RestartableLambda spec, Composer composer, int changedFlags) {
        // Caller bits masked by 14 equal to 4 mean changed. Otherwise, when (bits ^ 6) exceeds 4,
        // composer.f decides: bits 0 give 6, so f is asked, while bits 2 and 6 give 4 and 0, so
        // the spec counts as unchanged.
        boolean changed = ((changedFlags & 14 ^ 6) > 4 && composer.changedInstance(spec)) || (changedFlags & 6) == 4;
        Object cached = composer.rememberedValue();
        Object empty = Composer.EMPTY;
        // The first composition always sees Composer.EMPTY and builds the holder.
        if(changed || cached == empty) {
            cached = new SlotHolder(spec);
            composer.updateRememberedValue(cached);
        }

        SlotHolder holder = (SlotHolder) cached;
        boolean holderChanged = composer.changedInstance(holder);
        // The CaptureLambda effect is rebuilt whenever the holder instance changes, so it never
        // refers to an older holder.
        Object effect = composer.rememberedValue();
        if(holderChanged || effect == empty) {
            effect = new CaptureLambda(holder, (byte) 11);
            composer.updateRememberedValue(effect);
        }

        // Passes the holder and its effect to ComposeUtils2.rememberValue.
        ComposeUtils2.rememberValue(holder, (Command) effect, composer);
        return holder;
    }

    public static Modifier applyOverride(Modifier modifier, ThreeArgFunction content) {
        return modifier.c(new ApplyOverride(content));
    }

    /**
     * Builds label text from a formatted distance prefix and a place name, plus a choice name in
     * mode 2; every e0 group opened below is closed by a matching q(false).
     */
    public static final String resolveTextLabel(WorldMap map, LabelSpec label, Composer composer) {
        composer.startReplaceGroup(-409650014);
        // The prefix comes from the current distance formatter applied to the label's value and
        // unit.
        String prefix = DistanceFormatKt.current(composer).format(label.value, label.unit);
        int regionIndex = label.regionIndex;
        Object empty = "";
        String name;
        // A non-negative region index names the place by region; a missing region or a null unique
        // label falls back to an empty name.
        if(regionIndex >= 0) {
            composer.startReplaceGroup(-817360567);
            Keyed region = (Keyed) ListUtils.getOrNull(regionIndex, map.regionStates);
            if(region == null) {
                composer.startReplaceGroup(-817322314);
                composer.end(false);
                name = null;
            }
            else {
                composer.startReplaceGroup(-817322313);
                name = BoardHelpers.uniqueLabel(map, region, ComposerUtil.currentConfig(composer));
                composer.end(false);
            }

            if(name == null) {
                name = "";
            }

            composer.end(false);
        }
        else {
            composer.startReplaceGroup(-817260003);
            composer.end(false);
            ArrayList sites = map.placedSites;
            // Otherwise the site index picks a placed cell; a missing cell or a null cell name
            // gives an empty name.
            Town cell = (Town) ListUtils.getOrNull(label.siteIndex, sites);
            if(cell != null) {
                name = cell.name;
                if(name == null) {
                    name = "";
                }
            }
            else {
                name = "";
            }
        }

        String text;
        // Every mode except 2 uses the two-argument label format.
        if(label.mode != 2) {
            composer.startReplaceGroup(-1881286657);
            text = ComposerUtil.formatResource((StringResourceEntry) Texts.labelFormat.getValue(), new Object[]{prefix, name}, composer);
            composer.end(false);
        }
        else {
            composer.startReplaceGroup(-1881224192);
            composer.end(false);
            List choices = BoardUtils2.stringArray((FlowSource) StateFlows.choiceNames.getValue(), composer);
            StringResourceEntry format = (StringResourceEntry) Texts.choiceLabelFormat.getValue();
            int choiceIndex = label.choiceIndex;
            // A choice index outside the list substitutes an empty string instead of throwing.
            text = ComposerUtil.formatResource(format, new Object[]{prefix, name, choiceIndex >= 0 && choiceIndex < choices.size() ? choices.get(choiceIndex) : empty}, composer);
        }

        composer.end(false);
        return text;
    }

    /**
     * History indices are absolute: offset counts entries already dropped, so offset 3 and index 5
     * read items[2].
     */
    public static final Position getItemAt(WorldMap map, int index) {
        ComplexColor history = map.history;
        List items = (List) history.items;
        // An index before the kept window gives a negative position passed to ListUtils.getOrNull.
        return (Position) ListUtils.getOrNull(index - history.offset, items);
    }

    // getItemAt under the name the event panel uses for a selection event's place.
    public static final Position findPlace(WorldMap map, int index) {
        return getItemAt(map, index);
    }

    /**
     * Appends a Position recording the route parts, the index, the nearest site and the cargo
     * total to the map's history, and fires event 26 with its absolute index.
     */
    public static final void updateSelection(WorldMap map, int index, List pairs) {
        map.getClass();
        int dropCount = 0;
        int cargoTotal = 0;
        // Only cargo in each route's first bucket is counted, and it is summed before all of that
        // route's buckets are cleared, so the totals are read only once.
        for(Pair2 pair : (List<Pair2>) pairs) {
            RouteAccess route = (RouteAccess) pair.second;
            ArrayList firstBucket = route.buckets()[0];
            int size = firstBucket.size();
            int bucketTotal = 0;
            int position = 0;
            while(position < size) {
                Object cargo = firstBucket.get(position);
                position++;
                bucketTotal += ((Cargo) cargo).amount;
            }

            cargoTotal += bucketTotal;
            ArrayList[] buckets = route.buckets();
            // Every bucket of every route is emptied, whatever its position.
            for(ArrayList bucket : buckets) {
                bucket.clear();
            }
        }

        ComplexColor history = map.history;
        // Keep at most 1000 entries by dropping the oldest one
        if(((List) history.items).size() >= 1000) {
            dropCount = 1;
        }

        // Raising the offset by the number of dropped entries keeps earlier absolute indices
        // pointing at the same positions.
        int newOffset = history.offset + dropCount;
        List kept = ListUtils.drop((List) history.items, dropCount);
        ArrayList parts = new ArrayList(CollectionUtil.collectionSizeOrDefault(pairs, 10));
        Iterator iterator = pairs.iterator();
        while(iterator.hasNext()) {
            parts.add((RoutePart) ((Pair2) iterator.next()).first);
        }

        // The nearest placed site's id, or -1 when there are none, is stored with the new
        // position.
        int nearest = LauncherRest.findNearestPointIndex(map, index);
        ArrayList updated = ListUtils.plus(kept, new Position(parts, index, nearest, cargoTotal));
        map.history = new ComplexColor(newOffset, updated);
        int offset = map.history.offset;
        // size + offset - 1 is the absolute index of the entry just added: offset 1 with 1000
        // items gives 1000.
        CostTable.dispatchEvent(26, ((List) map.history.items).size() + offset - 1, map);
    }

    /**
     * Returns the saved-state handle cached under the extras' tag key, creating it on first
     * request; each missing extra throws through Logger.
     */
    public static final LazyState createSavedStateHandle2(MutableCreationExtras extras) {
        LinkedHashMap values = extras.a;
        ViewModelOwner registryOwner = (ViewModelOwner) values.get(Launcher.viewModelKey);
        Bundle restoredBundle = null;
        if(registryOwner != null) {
            Owner storeOwner = (Owner) values.get(Launcher.viewModelStoreOwnerKey);
            if(storeOwner != null) {
                Bundle defaultArgs = (Bundle) values.get(Launcher.savedStateRegistryOwnerKey);
                String key = (String) values.get(Launcher.tagKey);
                // The provider must be registered under the fixed key and must be a
                // SavedStateBundleHolder; anything else leaves provider null and throws below.
                if(key != null) {
                    StateProviderEntry entry = ((AnimationEndResult) ((Owner) registryOwner).savedStateController.registry).getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider");
                    SavedStateBundleHolder provider;
                    if(entry instanceof SavedStateBundleHolder) {
                        provider = (SavedStateBundleHolder) entry;
                    }
                    else {
                        provider = null;
                    }

                    if(provider != null) {
                        LinkedHashMap handles = Launcher.obtainSavedStateViewModel(storeOwner).map;
                        LazyState handle = (LazyState) handles.get(key);
                        // A cached handle is returned as is, so the restored bundle is consumed
                        // only by the first request for a key.
                        if(handle == null) {
                            provider.restoreState();
                            Bundle restored = provider.restoredState;
                            // A key stored with a null bundle still yields an empty bundle, built
                            // from zero pairs.
                            if(restored != null && restored.containsKey(key)) {
                                restoredBundle = restored.getBundle(key);
                                if(restoredBundle == null) {
                                    restoredBundle = BundleUtils.bundleOf(Arrays.copyOf(new Pair2[0], 0));
                                }

                                // The key is removed from the restored bundle, and the bundle is
                                // dropped once empty, so each key's saved state is handed out
                                // once.
                                restored.remove(key);
                                if(restored.isEmpty()) {
                                    provider.restoredState = null;
                                }
                            }

                            // The new handle combines the restored bundle, possibly null, with the
                            // intent-extras defaults and is cached under the key.
                            LazyState created = SimUtilsKt.createHandle(restoredBundle, defaultArgs);
                            handles.put(key, created);
                            return created;
                        }

                        return handle;
                    }

                    Logger.throwIllegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
                    return null;
                }

                Logger.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`");
                return null;
            }

            Logger.throwIllegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }

        Logger.throwIllegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
        return null;
    }

    /**
     * Converts the flat index into column index % width and row index / width; with width 10,
     * index 23 gives column 3, row 2. A width of 0 throws ArithmeticException.
     */
    public static final int findNearestPointIndex(WorldMap map, int index) {
        map.getClass();
        int width = map.config.width;
        int column = index % width;
        int row = index / width;
        Iterator iterator = map.placedSites.iterator();
        iterator.getClass();
        int nearest = -1;
        long bestDistance = Long.MAX_VALUE;
        while(iterator.hasNext()) {
            Object next = iterator.next();
            next.getClass();
            Town cell = (Town) next;
            int x = cell.x;
            int y = cell.y;
            // Squared distance is computed in long so that the products of large coordinate
            // differences cannot overflow int; the square root is not needed because only order
            // matters.
            long distance = (long) (y - row) * (y - row) + (long) (x - column) * (x - column);
            // The strict comparison keeps the first site among equal distances; with no placed
            // sites the result stays -1.
            if(distance < bestDistance) {
                nearest = cell.id;
                bestDistance = distance;
            }
        }

        return nearest;
    }
}
