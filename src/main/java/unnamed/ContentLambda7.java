/*
 * Draws one of two Compose blocks, chosen by kind, from untyped fields that the constructor fills.
 * Kind 3 shows one card per company slot. Cards are ordered by a KeyComparator over the state's
 * companyValues and then by id. Each card gets counts of the company's holdings, a label, a tint,
 * a remembered menu action and a detail row. Any other kind shows a toggle row. When expanded, it
 * lists this year's seasons as priced, tappable cards; when collapsed, it groups open industries
 * by type and draws each group through ScreenLayout. Each case skips its body when the composer
 * reports nothing to redo, and it opens groups with fixed keys so slot positions stay stable
 * across recompositions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One ComposeFunction whose behaviour is chosen by kind. The untyped slots owner, context, items,
 * listener, callback and flags are cast differently in each case of invoke4, so a constructor must
 * fill each slot with what its kind's case expects.
 */
public final class ContentLambda7 implements BinaryOperation {
    /**
     * Picks the branch in invoke: 3 takes the company list, and every other value takes the
     * industry overlay.
     */
    public final byte kind;
    /**
     * Always the GameState given to the constructor; both cases cast it back to GameState.
     */
    public final Object owner;
    public final Object context;
    public final Object flags;
    public final Object items;
    public final Object listener;
    public final Object callback;
    /**
     * In kind 3, the company slot treated as the own one, compared with each company's id. In the
     * other case it is handed to FundIndustryTap and watched for changes.
     */
    public final int index;

    // Kind 4's strings: the add toggle (fund_industry) and a type's way of funding, prospecting for
    // one that only produces (fund_prospect), building any other (fund_build).
    public static final TokenRef addLabel = new TokenRef(new StringResourceProvider8((byte) 29));
    /**
     * Status text for a season whose requirement scan finds a positive entry while its flags are
     * zero; ticketOff covers every other season.
     */
    public static final TokenRef ticketOn = new TokenRef(new StringResourceSource((byte) 0));
    public static final TokenRef ticketOff = new TokenRef(new StringResourceProvider8((byte) 27));

    /**
     * Takes kind as given. Kind 3 uses the casts in its case for context, items,
     * listener, callback and flags. Any other value reaches the default branch with those casts
     * instead.
     */
    public ContentLambda7(GameState owner, int index, Object context, Object items,
                                Object listener, Object callback, Object flags, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * composerRaw must be the Composer and changedRaw a boxed Integer of change bits; both cases
     * return UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerRaw, Object changedRaw) {
        // Every field is copied to a local once; each case then casts the locals to the types its
        // kind expects.
        byte kind = this.kind;
        int index = this.index;
        Object emptyMarker = Composer.EMPTY;
        Object callbackRaw = this.callback;
        Object listenerRaw = this.listener;
        Object itemsRaw = this.items;
        Object contextRaw = this.context;
        UnitValue unit = UnitValue.INSTANCE;
        Object flagsRaw = this.flags;
        Object ownerRaw = this.owner;
        // Kind 3 has its own case. Every other value, including negative ones, takes the default
        // branch (kind 4, the industries overlay); kinds 0, 1 and 2 wait in ContentLambda7Rest.
        switch (kind) {
            // The casts here fix what a kind-3 constructor call must pass in each slot; a mismatch
            // fails with ClassCastException on the first composition.
            case 3: {
                GameState state = (GameState) ownerRaw;
                Command content = (Command) contextRaw;
                ComposeFunction action = (ComposeFunction) itemsRaw;
                Colors colors = (Colors) listenerRaw;
                ContentSlot3 modifier = (ContentSlot3) callbackRaw;
                ContentSlot3 headerModifier = (ContentSlot3) flagsRaw;
                Composer composer = (Composer) composerRaw;
                int intValue = (Integer) changedRaw;
                // Passes bit 0 of changed and whether its low two bits differ from 2; when
                // shouldExecute returns false, the else branch calls skipToGroupEnd so the
                // previous output is kept.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ArrayList companies = state.companies;
                    int currentIndex = this.index;
                    // getOrNull yields the slot at index, or null when there is none; a vacant
                    // company is treated the same, so NameEditor appears only for a live company.
                    ActionState selected = (ActionState) Lists.getOrNull(currentIndex, companies);
                    if (selected == null || selected.vacant) {
                        selected = null;
                    }
                    if (selected == null) {
                        // Each side of the branch uses its own group key, so switching between "no
                        // editor" and "editor" replaces the group instead of misreading slots.
                        composer.startGroup(-941645660);
                    } else {
                        composer.startGroup(-941645659);
                        CityUiSections.NameEditor(state, selected, content, composer, 0);
                    }
                    composer.end(false);
                    long[] resourceTotals = state.companyValues;
                    // Looked up again without the vacant check, so a vacant company at index still
                    // supplies its baseTime; a missing slot gives 0.
                    ActionState selectedNow = (ActionState) Lists.getOrNull(currentIndex, companies);
                    long ownTimestamp = selectedNow != null ? selectedNow.baseTime : 0L;
                    int size = companies.size();
                    // Copies every slot, vacant ones included, so each company, even a gone one,
                    // gets a card.
                    ArrayList actions = new ArrayList(size);
                    for (int pos = 0; pos < size; pos++) {
                        actions.add((ActionState) companies.get(pos));
                    }
                    // The highest value first; equal values keep the slots' order.
                    Comparator ordering = Collections.reverseOrder();
                    KeyComparator keyComparator = new KeyComparator(ordering, resourceTotals);
                    // Example: two companies with equal totals and ids 5 and 2 appear as 2 then 5,
                    // because thenComparingInt(id) breaks the tie.
                    for (ActionState current : (List<ActionState>) Lists.sortedCopy(actions, keyComparator.thenComparingInt(company -> ((ActionState) company).id))) {
                        // Counts the entries of map list 0 whose getOwnerId equals this company's
                        // id. An empty list short-cuts to 0, and null entries are passed over.
                        List stations = WorldMap.listForIndex((WorldMap) state, 0);
                        int stationCount;
                        if (stations != null && stations.isEmpty()) {
                            stationCount = 0;
                        } else {
                            int stationSize = stations.size();
                            stationCount = 0;
                            int n = 0;
                            while (n < stationSize) {
                                Object item = stations.get(n);
                                n++;
                                RouteAccess node = (RouteAccess) item;
                                // The pre-increment's sign test only trips when the count wraps
                                // past Integer.MAX_VALUE, and that case goes to
                                // throwCountOverflow.
                                if (node != null && (node.getOwnerId() == current.id && ++stationCount < 0)) {
                                    CollectionUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // The same owner count, run over map list 1.
                        List villages = WorldMap.listForIndex((WorldMap) state, 1);
                        int villageCount;
                        if (villages != null && villages.isEmpty()) {
                            villageCount = 0;
                        } else {
                            int villageSize = villages.size();
                            villageCount = 0;
                            int n = 0;
                            while (n < villageSize) {
                                Object item = villages.get(n);
                                n++;
                                RouteAccess chunk = (RouteAccess) item;
                                if (chunk != null && (chunk.getOwnerId() == current.id && ++villageCount < 0)) {
                                    CollectionUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // Running total of the per-list counts, which becomes sumC after lists 2
                        // and 3 are added.
                        int sumA = stationCount + villageCount;
                        // The same owner count, run over map list 2.
                        List routes = WorldMap.listForIndex((WorldMap) state, 2);
                        int routeCount;
                        if (routes != null && routes.isEmpty()) {
                            routeCount = 0;
                        } else {
                            int routeSize = routes.size();
                            routeCount = 0;
                            int n = 0;
                            while (n < routeSize) {
                                Object item = routes.get(n);
                                n++;
                                RouteAccess route = (RouteAccess) item;
                                if (route != null && route.getOwnerId() == current.id && ++routeCount < 0) {
                                    CollectionUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        int sumB = sumA + routeCount;
                        // The same owner count, run over map list 3.
                        List tunnels = WorldMap.listForIndex((WorldMap) state, 3);
                        int tunnelCount;
                        if (tunnels != null && tunnels.isEmpty()) {
                            tunnelCount = 0;
                        } else {
                            int tunnelSize = tunnels.size();
                            tunnelCount = 0;
                            int n = 0;
                            while (n < tunnelSize) {
                                Object item = tunnels.get(n);
                                n++;
                                RouteAccess zoneSlot = (RouteAccess) item;
                                if (zoneSlot != null && zoneSlot.getOwnerId() == current.id && ++tunnelCount < 0) {
                                    CollectionUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // sumC is the company's total across the four map lists; DetailRowContent
                        // receives it next to signalCount.
                        int sumC = sumB + tunnelCount;
                        ArrayList signals = state.stations;
                        int signalCount;
                        if (signals != null && signals.isEmpty()) {
                            signalCount = 0;
                        } else {
                            int signalSize = signals.size();
                            signalCount = 0;
                            int n = 0;
                            while (n < signalSize) {
                                Object item = signals.get(n);
                                n++;
                                Piece piece = (Piece) item;
                                // A station counts only when it is non-null, owned by this
                                // company, and not reported closed by SharedUtils.isClosed.
                                if (piece != null && piece.owner == current.id && !SharedUtils.isClosed(piece) && ++signalCount < 0) {
                                    CollectionUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        ArrayList industries = ((WorldMap) state).economies;
                        int industryCount = industries.size();
                        int n = 0;
                        Object mapItem;
                        // Finds the rival that plays this company. mapItem is null only when the
                        // list runs out (the company is no rival's).
                        do {
                            if (n >= industryCount) {
                                mapItem = null;
                                break;
                            }
                            mapItem = industries.get(n);
                            n++;
                        } while (((Group2) mapItem).companyId != current.id);
                        // A match leaves bucket non-null; if the loop ran out, bucket is null and
                        // so is the home-town entry.
                        Group2 bucket = (Group2) mapItem;
                        NameEntry entry;
                        if (bucket != null) {
                            ArrayList cities = state.cities;
                            // The share label's entry is the town the rival started from. It stays
                            // null for a company no rival plays.
                            entry = (NameEntry) Lists.getOrNull(bucket.anchorIds, cities);
                        } else {
                            entry = null;
                        }
                        int id = current.id;
                        boolean canEdit;
                        // Only another company's card can be bought at a premium: a rival's (no
                        // player runs it) that is still trading (Objectives.handle).
                        if (id != currentIndex && !current.vacant && !CollectionToArray.isOwned((WorldMap) state, id) && !GameUtil.isSettled((WorldMap) state, current)) {
                            canEdit = true;
                        } else {
                            canEdit = false;
                        }
                        // Computed once and reused for the label and the detail row; when it is
                        // true, canEdit above is already false.
                        boolean ready = GameUtil.isSettled((WorldMap) state, current);
                        // A healthy rival costs one and a half times its value (Objectives.handle).
                        // Multiplying before dividing keeps the odd unit: 1001 * 3 / 2 = 1501,
                        // whereas 1001 / 2 * 3 = 1500.
                        long clampedTime = canEdit ? GameUtil.clampedCost((WorldMap) state, current) * 3L / 2L : GameUtil.clampedCost((WorldMap) state, current);
                        String text;
                        // Label priority is gone, then for sale, then own company, then the
                        // rival's home town, then none.
                        if (current.vacant) {
                            composer.startGroup(-584528010);
                            // Each label branch opens its own group key so the composer keeps
                            // string-resource slots apart per branch.
                            text = ComposeUiUtils.resolveStringResource((ResourceEntry) PresetStrings.ownedLabel.getValue(), composer);
                            composer.end(false);
                        } else if (ready) {
                            composer.startGroup(-584525862);
                            text = ComposeUiUtils.resolveStringResource((ResourceEntry) PresetStrings.borrowedLabel.getValue(), composer);
                            composer.end(false);
                        } else if (id == currentIndex) {
                            composer.startGroup(-584523466);
                            text = ComposeUiUtils.resolveStringResource((ResourceEntry) ShapeTokens.shapeTokenQ0.getValue(), composer);
                            composer.end(false);
                        } else if (entry != null) {
                            composer.startGroup(-584521150);
                            text = ComposeUiUtils.resolveFormattedString((ResourceEntry) PresetStrings.shareFormat.getValue(), new Object[]{entry.name}, composer);
                            composer.end(false);
                        } else {
                            // The no-label case still opens and closes an empty group, keeping the
                            // slot layout aligned with the other branches.
                            composer.startGroup(-940212530);
                            composer.end(false);
                            text = null;
                        }
                        Alpha tint;
                        // A vacant company gets no tint; any other uses PlayerColors.colorOf(id)
                        // wrapped in Alpha for its badge.
                        if (current.vacant) {
                            tint = null;
                        } else {
                            long color = PlayerColors.colorOf(id);
                            tint = new Alpha(color);
                        }
                        String name = current.label;
                        // The badge lambda is keyed -860177887 and takes only the tint; it becomes
                        // the card's title slot.
                        RestartableLambda titleContent = ComposableLambdas.composableLambda(-860177887, new CompanyBadge(tint), composer);
                        ContentSlot3 menuModifier;
                        if (entry == null) {
                            composer.startGroup(-939922587);
                            composer.end(false);
                            menuModifier = null;
                        } else {
                            composer.startGroup(-939922586);
                            // The menu action is remembered. It is rebuilt on first composition
                            // (emptyMarker), when the action instance changes, or when the entry
                            // changes. Otherwise the stored FlagContent.Focus is reused.
                            boolean changedEntry = composer.changedInstance(action) | composer.changed(entry);
                            Object menuLambda = composer.rememberedValue();
                            if (changedEntry || menuLambda == emptyMarker) {
                                menuLambda = new FlagContent.Focus(action, entry);
                                composer.updateRememberedValue(menuLambda);
                            }
                            menuModifier = (ContentSlot3) menuLambda;
                            composer.end(false);
                        }
                        int nextIndex;
                        long[] nextTotals;
                        Command nextContent;
                        RestartableLambda detailContent;
                        // A vacant company gets no detail row; the next values simply carry the
                        // current ones forward.
                        if (current.vacant) {
                            composer.startGroup(-939840530);
                            composer.end(false);
                            nextIndex = currentIndex;
                            nextTotals = resourceTotals;
                            nextContent = content;
                            detailContent = null;
                        } else {
                            composer.startGroup(-584504536);
                            // The assignments inside the argument list set nextTotals, nextIndex
                            // and nextContent to the current values, just as the vacant branch
                            // does.
                            RestartableLambda detailHolder = ComposableLambdas.composableLambda(679634351,
                                    new DetailRowContent(nextTotals = resourceTotals, current, sumC, signalCount, colors, nextIndex = currentIndex, ready, canEdit, modifier, clampedTime, ownTimestamp, nextContent = content, headerModifier),
                                    composer);
                            composer.end(false);
                            detailContent = detailHolder;
                        }
                        // The card takes the name, badge, label text, optional menu action and
                        // optional detail row; a null menuModifier or detailContent leaves that
                        // part out.
                        ScoreComponentsKt.itemCard(name, null, null, titleContent, null, text, null, null, false, menuModifier, 0, null, detailContent, composer, 3072, 3542);
                        // Both branches set the next values to the loop's current ones, so these
                        // assignments leave the loop state unchanged from card to card.
                        resourceTotals = nextTotals;
                        currentIndex = nextIndex;
                        content = nextContent;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Every kind other than 3 lands here, so its constructor must pass a String in
            // context, a Command in items, and a StateHolder in callback, among others.
            default: {
                GameState state = (GameState) ownerRaw;
                // The scenario supplies the season list, which both the expanded and the collapsed
                // view index into.
                ModifierNode2 seasonNode = state.scenario;
                String title = (String) contextRaw;
                Command content = (Command) itemsRaw;
                ContentSlot3 modifier = (ContentSlot3) listenerRaw;
                StateHolder expandedState = (StateHolder) callbackRaw;
                ComposeFunction action = (ComposeFunction) flagsRaw;
                Composer composer = (Composer) composerRaw;
                int intValue = (Integer) changedRaw;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String addLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) ContentLambda7.addLabel.getValue(), composer);
                    boolean collapsed = !(Boolean) expandedState.getValue();
                    // The toggle action is remembered only on first composition, with no key, so
                    // it keeps the first expandedState it was given.
                    Object toggleRaw = composer.rememberedValue();
                    if (toggleRaw == emptyMarker) {
                        toggleRaw = new ToggleStateAction((ParcelableMutableState) expandedState, (byte) 0);
                        composer.updateRememberedValue(toggleRaw);
                    }
                    ContentSlot3 toggleModifier = (ContentSlot3) toggleRaw;
                    // collapsed is the negation of expandedState; the Plus icon row and its toggle
                    // action flip that state when used.
                    AppUtils.label(addLabel, collapsed, false, ToolIcon.Plus, null, toggleModifier, composer, 199680, 20);
                    // expandedState is read again here; the toggle row above does not change it
                    // during this composition.
                    if ((Boolean) expandedState.getValue()) {
                        composer.startGroup(-2077993065);
                        // The current year, derived from the settings' startYear and the current
                        // step, selects which seasons are offered.
                        int regionIndex = TimeRules.yearAt(state.settings.startYear, state.currentStep());
                        ArrayList seasons = seasonNode.seasons;
                        ArrayList matching = new ArrayList();
                        int size = seasons.size();
                        int seasonPos = 0;
                        while (seasonPos < size) {
                            Object item = seasons.get(seasonPos);
                            seasonPos++;
                            SeasonInfo season = (SeasonInfo) item;
                            // The range is half-open: with tempLow 1900 and tempHigh 1950, year
                            // 1949 matches and 1950 does not.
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
                            int[] requiredSkills = season.requirements;
                            int seasonFlags = season.flags;
                            int skillIndex = 0;
                            int hasRequirement;
                            // Scans the first 20 requirement entries and stops at the first
                            // positive one. It sets 1 only if seasonFlags is 0 at that point. If
                            // no positive entry exists, the result is 0. Example: requirements
                            // starting 0, 0, 3 with flags 0 give 1, and the same with flags 2 give
                            // 0. The array must have 20 entries unless a positive one comes
                            // sooner.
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
                            // The season's display name, derived from title.
                            String seasonName = season.nameFor(title);
                            // The card's title slot draws the season through ComposeContentWrapper
                            // with variant 2.
                            RestartableLambda seasonTitle = ComposableLambdas.composableLambda(-2133825613, new ComposeContentWrapper((Sheet) season, (byte) 2), composer);
                            // Base price is 80000 when the season has an available mask or flags,
                            // otherwise 40000, before priceOf turns it into this year's money.
                            String durationText = SettingsComponentsKt.formatDuration(Finance.priceOf((WorldMap) state, season.availableMask != 0 || seasonFlags != 0 ? 80000L : 40000L), composer);
                            // The row's status line is ticketOn for a season with a positive
                            // requirement and zero flags, and ticketOff for any other.
                            String statusText = ComposeUiUtils.resolveStringResource(hasRequirement != 0 ? (ResourceEntry) ticketOn.getValue() : (ResourceEntry) ticketOff.getValue(), composer);
                            // Each pass through the loop reads the next remembered slot in order.
                            // A season's tap action is rebuilt when content, index, the season or
                            // modifier changes; otherwise the stored one is reused.
                            boolean changedContent = composer.changedInstance(content);
                            int currentIndex = this.index;
                            boolean changedAny = changedContent | composer.changed(currentIndex) | composer.changed(season) | composer.changedInstance(modifier);
                            Object rowRaw = composer.rememberedValue();
                            ContentSlot3 rowModifier;
                            Command rowContent;
                            if (!changedAny && rowRaw != emptyMarker) {
                                rowModifier = modifier;
                                rowContent = content;
                            } else {
                                rowRaw = new FundIndustryTap(rowContent = content, currentIndex, season, rowModifier = modifier);
                                composer.updateRememberedValue(rowRaw);
                            }
                            // rowRaw, which is either reused or freshly built, becomes the card's
                            // tap action.
                            ScoreComponentsKt.TitledCard(seasonName, null, seasonTitle, null, durationText, statusText, null, null, false, (NullaryOperation) rowRaw, 0, null, null, composer, 384, 7626);
                            // Both branches assigned the same content and modifier, so the loop
                            // carries them forward unchanged.
                            content = rowContent;
                            modifier = rowModifier;
                        }
                        composer.end(false);
                    } else {
                        // The collapsed view opens and closes an empty group here, then draws its
                        // groups outside it.
                        composer.startGroup(-2077123360);
                        composer.end(false);
                        ArrayList regions = state.industries;
                        ArrayList visibleAnchors = new ArrayList();
                        int size = regions.size();
                        int regionPos = 0;
                        while (regionPos < size) {
                            Object item = regions.get(regionPos);
                            regionPos++;
                            // Closed industries are left out of the collapsed view entirely.
                            if (!((Industry) item).closed) {
                                visibleAnchors.add(item);
                            }
                        }
                        // Visible anchors grouped by groupId in first-seen order, then sorted by
                        // their type index before display.
                        LinkedHashMap groups = new LinkedHashMap();
                        int visibleCount = visibleAnchors.size();
                        int anchorPos = 0;
                        while (anchorPos < visibleCount) {
                            Object item = visibleAnchors.get(anchorPos);
                            anchorPos++;
                            // The key is the industry type's id, which later also serves as an
                            // index into the scenario's seasons.
                            Integer groupId = ((Industry) item).type.id;
                            Object list = groups.get(groupId);
                            if (list == null) {
                                list = new ArrayList();
                                groups.put(groupId, list);
                            }
                            ((List) list).add(item);
                        }
                        // Keys are sorted in ascending order: types first seen as 5 then 2 are
                        // drawn as 2 then 5.
                        for (Map.Entry entry : (List<Map.Entry>) Lists.sortedCopy((Iterable) groups.entrySet(), Map.Entry.comparingByKey())) {
                            int seasonIndex = ((Number) entry.getKey()).intValue();
                            List anchors = (List) entry.getValue();
                            // The group key must be a valid index into scenario.seasons, or get
                            // throws.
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
                                // Keeps bit b when bit b of season.mask is set; for example, a
                                // mask of 0b101 keeps 0 and 2.
                                if ((1 << ((Number) bit).intValue() & season.mask) != 0) {
                                    activeBits.add(boxedBit);
                                }
                            }
                            // Each group starts with a caption carrying the season's name for
                            // title.
                            AppUtils.caption(season.nameFor(title), null, composer, 0, 2);
                            // The icon lambda draws the season with variant 3. The rows lambda
                            // receives the group's industries, the state, the title, the active
                            // bits and the action.
                            ScreenLayout(ComposableLambdas.composableLambda(-1373229415, new ComposeContentWrapper((Sheet) season, (byte) 3), composer),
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

    /**
     * Kind 4's group of one industry type, under its caption: the type's icon at the size the kit's
     * list items give theirs (its modifier compared afresh), then its industries' rows, in the
     * overlay's column. changed holds three bits per slot, as the callers pass it.
     */
    private static void ScreenLayout(RestartableLambda icon, RestartableLambda rows, Composer composer, int changed) {
        // The icon always gets a 40-wide size modifier and change bits 0, so its modifier is
        // compared afresh on each call.
        icon.invoke(Sizes.size(Fill.INSTANCE, 40.0F), composer, Integer.valueOf(0));
        // With the caller's 54, 54 >> 3 is 6 and 6 & 14 is 6, so the rows lambda gets 6 as its
        // change bits.
        rows.invoke(composer, changed >> 3 & 14);
    }
}
