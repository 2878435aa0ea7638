package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ContentLambda7's kinds that nothing live makes, moved unchanged: kind 0 and kind 1 (made only by
 * ContentLambda4, which nothing live reaches) and the default branch (kind 4, made only by
 * CityUiSectionsRest's FactorySection). They need classes with no body anywhere (ComposableHolder,
 * NegatableKey, DefenseRules ...). Each moves back into ContentLambda7 once its classes exist and
 * something makes it.
 */
public final class ContentLambda7Rest implements BinaryOperation {
    public final byte kind;
    public final Object owner;
    public final Object context;
    public final Object flags;
    public final Object items;
    public final Object listener;
    public final Object callback;
    public final int index;


    /**
     * Kind 0: forwards every slot to the holder's render call.
     */
    public ContentLambda7Rest(ComposableHolder owner, Object context, Boolean flags, Object items, Object listener, Object callback, int index) {
        this.kind = 0;
        this.owner = owner;
        this.context = context;
        this.flags = flags;
        this.items = items;
        this.listener = listener;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changedRaw) {
        byte kind = this.kind;
        int index = this.index;
        // Sentinel compared by identity with composer.rememberedValue(). A match means the slot is
        // empty, so the value is built and stored with updateRememberedValue.
        Object emptyMarker = Composer.EMPTY;
        Object callbackRaw = this.callback;
        Object listenerRaw = this.listener;
        Object itemsRaw = this.items;
        Object contextRaw = this.context;
        UnitValue unit = UnitValue.INSTANCE;
        Object flagsRaw = this.flags;
        Object ownerRaw = this.owner;
        // Kinds 0 to 3 have their own case. Every other value, including negative ones, takes the
        // default branch.
        switch (kind) {
            case 0: {
                ComposableHolder holder = (ComposableHolder) ownerRaw;
                Boolean flagsValue = (Boolean) flagsRaw;
                Composer composer = (Composer) composerRaw;
                ((Integer) changedRaw).getClass();
                // The low bit is always set on the flags handed to render. The remaining bits come
                // from spreadBits(index).
                int changedFlags = AppHelpers.spreadBits(index) | 1;
                holder.render(this.context, flagsValue, this.items, this.listener, this.callback, composer, changedFlags);
                return unit;
            }
            case 1: {
                NegatableKey key = (NegatableKey) ownerRaw;
                ModifierNode2 modifierNode = (ModifierNode2) contextRaw;
                ArrayList itemList = (ArrayList) itemsRaw;
                Command content = (Command) listenerRaw;
                IntState indexState = (IntState) callbackRaw;
                IntState selectionState = (IntState) flagsRaw;
                Composer composer = (Composer) composerRaw;
                int intValue = (Integer) changedRaw;
                // The body runs only when shouldExecute allows it, with the second argument false
                // when the low two bits of the changed value equal 2. Otherwise the whole group is
                // skipped with skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (key == null) {
                        // Each branch opens its own group key, so the composer can tell which
                        // branch produced the content. Keys must stay distinct.
                        composer.startGroup(1046389755);
                        CollectionUtils.renderPlacement(modifierNode, Placement.ROAD, index, composer, 48);
                        composer.end(false);
                    } else {
                        composer.startGroup(1046391844);
                        int keyId = key.id;
                        int stateValue = indexState.getIntValue();
                        // Both remembered objects are built only when their slot is empty. Later
                        // passes reuse them even if different IntState instances are supplied.
                        // Their order of reads must stay fixed.
                        Object cached = composer.rememberedValue();
                        if (cached == emptyMarker) {
                            cached = new DualIntSetter(selectionState, indexState, (byte) 2);
                            composer.updateRememberedValue(cached);
                        }
                        Command onSelect = (Command) cached;
                        Object cached2 = composer.rememberedValue();
                        if (cached2 == emptyMarker) {
                            cached2 = new StateReader(indexState, (byte) 9);
                            composer.updateRememberedValue(cached2);
                        }
                        ComposeScreens.showItemList(itemList, keyId, stateValue, content, onSelect, null, null, (Command) cached2, composer, 12607488, 96);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                GameState state = (GameState) ownerRaw;
                ModifierNode2 seasonNode = state.scenario;
                String title = (String) contextRaw;
                Command content = (Command) itemsRaw;
                Modifier modifier = (Modifier) listenerRaw;
                StateHolder expandedState = (StateHolder) callbackRaw;
                ComposeFunction action = (ComposeFunction) flagsRaw;
                Composer composer = (Composer) composerRaw;
                int intValue = (Integer) changedRaw;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String addLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.addLabel.getValue(), composer);
                    // The header shows collapsed as the inverse of expandedState. The toggle
                    // lambda is built once and reused.
                    boolean collapsed = !(Boolean) expandedState.getValue();
                    Object toggleRaw = composer.rememberedValue();
                    if (toggleRaw == emptyMarker) {
                        toggleRaw = new ToggleLambda(expandedState, (byte) 5);
                        composer.updateRememberedValue(toggleRaw);
                    }
                    Modifier toggleModifier = (Modifier) toggleRaw;
                    DefenseRules.label(addLabel, collapsed, false, ToolIcon.Plus, null, toggleModifier, composer, 199680, 20);
                    if ((Boolean) expandedState.getValue()) {
                        composer.startGroup(-2077993065);
                        int regionIndex = ArrayUtilsKt.computeIndex(state.settings.stepCount, state.currentStep());
                        ArrayList seasons = seasonNode.seasons;
                        ArrayList matching = new ArrayList();
                        int size = seasons.size();
                        int seasonPos = 0;
                        while (seasonPos < size) {
                            Object item = seasons.get(seasonPos);
                            seasonPos++;
                            SeasonInfo season = (SeasonInfo) item;
                            // A season matches when regionIndex lies in the half-open range
                            // [tempLow, tempHigh).
                            if (regionIndex >= season.tempLow && regionIndex < season.tempHigh) {
                                matching.add(item);
                            }
                        }
                        int matchingCount = matching.size();
                        int matchPos = 0;
                        while (matchPos < matchingCount) {
                            Object item = matching.get(matchPos);
                            matchPos++;
                            SeasonInfo season = (SeasonInfo) item;
                            int[] requiredSkills = season.requiredSkills;
                            int seasonFlags = season.flags;
                            int skillIndex = 0;
                            int hasRequirement;
                            // hasRequirement is 1 only when seasonFlags is 0 and one of the first
                            // 20 requiredSkills entries is positive. A nonzero seasonFlags at the
                            // first positive entry gives 0, as does finding no positive entry.
                            // requiredSkills must hold 20 entries unless a positive one comes
                            // first.
                            while (true) {
                                if (skillIndex < 20) {
                                    if (requiredSkills[skillIndex] <= 0) {
                                        skillIndex++;
                                        continue;
                                    }
                                    if (seasonFlags == 0) {
                                        hasRequirement = 1;
                                        break;
                                    }
                                }
                                hasRequirement = 0;
                                break;
                            }
                            String seasonName = season.localize(title);
                            RestartableLambda seasonTitle = ComposableLambdas.composableLambda(-2133825613, new TitleLambda(season, (byte) 2), composer);
                            // Base duration is 80000 when the season has an available mask or
                            // flags, otherwise 40000, before scaleDuration adjusts it for the game
                            // state.
                            String durationText = SettingsComponentsKt.formatDuration(ComposeUtils.scaleDuration(state, season.availableMask != 0 || seasonFlags != 0 ? 80000L : 40000L), composer);
                            String statusText = ComposeUiUtils.resolveStringResource(hasRequirement != 0 ? (ResourceEntry) Presets.ticketOn.getValue() : (ResourceEntry) Presets.ticketOff.getValue(), composer);
                            boolean changedContent = composer.changedInstance(content);
                            int currentIndex = this.index;
                            boolean changedAny = changedContent | composer.changed(currentIndex) | composer.changed(season) | composer.changedInstance(modifier);
                            Object rowRaw = composer.rememberedValue();
                            Modifier rowModifier;
                            Command rowContent;
                            // The row modifier is rebuilt only when the content, index, season or
                            // modifier differs, or when the slot is empty.
                            if (!changedAny && rowRaw != emptyMarker) {
                                rowModifier = modifier;
                                rowContent = content;
                            } else {
                                rowRaw = new WorkerTask((byte) 0, currentIndex, rowContent = content, season, rowModifier = modifier);
                                composer.updateRememberedValue(rowRaw);
                            }
                            ScoreComponentsKt.TitledCard(seasonName, null, seasonTitle, null, durationText, statusText, null, null, false, (Modifier) rowRaw, 0, null, null, composer, 384, 7626);
                            content = rowContent;
                            modifier = rowModifier;
                        }
                        composer.end(false);
                    } else {
                        // An empty group here mirrors the expanded branch's group. The anchor list
                        // that follows sits outside it.
                        composer.startGroup(-2077123360);
                        composer.end(false);
                        ArrayList regions = state.regions;
                        ArrayList visibleAnchors = new ArrayList();
                        int size = regions.size();
                        int regionPos = 0;
                        while (regionPos < size) {
                            Object item = regions.get(regionPos);
                            regionPos++;
                            if (!((Anchor) item).hidden) {
                                visibleAnchors.add(item);
                            }
                        }
                        // Visible anchors grouped by groupId in first-seen order, then sorted with
                        // Ordering before display.
                        LinkedHashMap groups = new LinkedHashMap();
                        int visibleCount = visibleAnchors.size();
                        int anchorPos = 0;
                        while (anchorPos < visibleCount) {
                            Object item = visibleAnchors.get(anchorPos);
                            anchorPos++;
                            Integer groupId = ((Anchor) item).groupId;
                            Object list = groups.get(groupId);
                            if (list == null) {
                                list = new ArrayList();
                                groups.put(groupId, list);
                            }
                            ((List) list).add(item);
                        }
                        for (Map.Entry entry : (List<Map.Entry>) Lists.sortedCopy((Iterable) groups.entrySet(), new Ordering((byte) 2))) {
                            // The group key indexes seasonNode.seasons, so every visible anchor's
                            // groupId must be a valid season index.
                            int seasonIndex = ((Number) entry.getKey()).intValue();
                            List anchors = (List) entry.getValue();
                            SeasonInfo season = (SeasonInfo) seasonNode.seasons.get(seasonIndex);
                            IntProgression bits = IntRangeFactory.rangeOf(0, 20);
                            ArrayList activeBits = new ArrayList();
                            Iterator iterator = bits.iterator();
                            while (true) {
                                IntIterator bitIter = (IntIterator) iterator;
                                if (!bitIter.hasNext) {
                                    break;
                                }
                                Object bit;
                                Object boxedBit = bit = bitIter.next();
                                // Collects each bit position set in season.mask. Example: a mask
                                // of 0b101 yields bits 0 and 2.
                                if ((1 << ((Number) bit).intValue() & season.mask) != 0) {
                                    activeBits.add(boxedBit);
                                }
                            }
                            DefenseRules.caption(season.localize(title), null, composer, 0, 2);
                            ScoreComponentsKt.ScreenLayout(ComposableLambdas.composableLambda(-1373229415, new TitleLambda(season, (byte) 3), composer),
                                    ComposableLambdas.composableLambda(-1713421767, new SwitchingLambda2(anchors, state, title, activeBits, action), composer), composer, 54);
                        }
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    // Kind 1: item list for the key, or the road placement when there is no key.
    public ContentLambda7Rest(NegatableKey owner, ModifierNode2 context, int index, ArrayList items,
                                Command listener, IntState callback, IntState flags) {
        this.kind = 1;
        this.owner = owner;
        this.context = context;
        this.index = index;
        this.items = items;
        this.listener = listener;
        this.callback = callback;
        this.flags = flags;
    }

    // Kind 4: add toggle followed by the matching seasons or the grouped anchors.
    public ContentLambda7Rest(GameState owner, String context, Command items,
                                int index, Modifier listener, StateHolder callback, ComposeFunction flags) {
        this.kind = 4;
        this.owner = owner;
        this.context = context;
        this.items = items;
        this.index = index;
        this.listener = listener;
        this.callback = callback;
        this.flags = flags;
    }
}
