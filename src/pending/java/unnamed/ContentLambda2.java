/*
 * Holds six untyped slots, an int and a variant byte, and on invoke casts the slots to whatever
 * the chosen variant expects, with the first argument as a Composer and the second as an Integer
 * of changed flags. Variant 0 forwards the slots to a RestartableLambda. The other variants lay
 * out UI: action chips and a badge card for an item, a route list or road transport selector, a
 * collapsible sheet list, sorted company cards, or a comparison view. Each constructor decides
 * which slot holds which type. Cached callbacks go through rememberedValue and
 * updateRememberedValue and are rebuilt when their change keys report a change or nothing is
 * stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContentLambda2 implements ComposeFunction {

    // Selects which composable body invoke runs
    public final byte variant;
    /**
     * first through sixth hold different types in each variant, and invoke casts them blindly. A
     * constructor and the switch case for its variant must therefore agree on which value sits in
     * which slot, or the casts throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Its role depends on the variant. It is the source of the forwarded flags in variant 0, a
     * change key and constructor argument for cached commands in variants 1 and 3, the company
     * index in variant 4, and a plain argument to the selector or ContentLambda5 in variants 2 and
     * 5.
     */
    public final int number;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds variant 0. The Boolean parameter comes third but is stored in sixth, and invoke
     * passes it to the restartable lambda right after the value in second.
     */
    public ContentLambda2(RestartableLambda first, Object second, Boolean sixth, Object third, Object fourth, Object fifth, int number) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.number = number;
    }

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                RestartableLambda restartableLambda = (RestartableLambda) this.first;
                Boolean bool = (Boolean) this.sixth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The forwarded flags come from number through updateChangedFlags, with bit 1 ORed
                // in. They are passed as the last argument, after the composer.
                int updateChangedFlags = ComposerUtil.updateChangedFlags(this.number) | 1;
                restartableLambda.invoke(this.second, bool, this.third, this.fourth, this.fifth, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            }
            case 1: {
                Callbacks callbacks = (Callbacks) this.first;
                ItemData itemData = (ItemData) this.second;
                Command command = (Command) this.third;
                Area area = (Area) this.fourth;
                FrameResult frameResult = (FrameResult) this.fifth;
                ComposeFunction fn = (ComposeFunction) this.sixth;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // shouldExecute gets the low flag bit and whether the low two bits differ from 2.
                // Flags whose low bits are binary 10 make the second argument false. When the call
                // returns false, the body is skipped through skipToGroupEnd. Variants 2 to 5 gate
                // their bodies the same way.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The flood tile uses the item's minRow, maxRow and selected values and is
                    // drawn before the chips and the badge card.
                    UiScreensKt.floodTile(callbacks, itemData.minRow, itemData.maxRow, itemData.selected, composer, 0);
                    String resolveString = ComposerUtil.resolveString((StringResource) ItemStrings.labelRes.getValue(), composer);
                    boolean selected = itemData.selected;
                    // The first chip's command is rebuilt only when command, number or the
                    // itemData instance reports a change, or when no value is stored yet. It is
                    // built with byte 4, while the second chip below uses byte 5.
                    boolean changed = composer.changed(command) | composer.changed(this.number) | composer.changedInstance(itemData);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.EMPTY) {
                        rememberedValue = new ItemCommand(command, this.number, itemData, (byte) 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    UiComponents.ActionChip(resolveString, selected, null, (Command) rememberedValue, composer, 0, 4);
                    // The second chip is drawn only when the area is enabled. Each branch opens a
                    // replace group with its own key, and the single end(false) after the if
                    // closes whichever group was opened.
                    if (area.isEnabled) {
                        composer.startReplaceGroup(-749349151);
                        String resolveString2 = ComposerUtil.resolveString((StringResource) StringTable.labelRes.getValue(), composer);
                        boolean secondarySelected = itemData.secondarySelected;
                        boolean changed2 = composer.changed(command) | composer.changed(this.number) | composer.changedInstance(itemData);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer.EMPTY) {
                            rememberedValue2 = new ItemCommand(command, this.number, itemData, (byte) 5);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        UiComponents.ActionChip(resolveString2, secondarySelected, null, (Command) rememberedValue2, composer, 0, 4);
                    } else {
                        composer.startReplaceGroup(-1754889177);
                    }
                    composer.end(false);
                    // The badge card's pending flag is derived from frameResult. The highlight and
                    // the two float values come straight from itemData.
                    boolean hasPendingChanges = UiScreensKt.hasPendingChanges(frameResult);
                    boolean highlighted = itemData.highlighted;
                    float primaryValue = itemData.primaryValue;
                    float secondaryValue = itemData.secondaryValue;
                    // The badge card's content slot is cached under the same three change keys as
                    // the chips, but as an ItemSlot with byte 1. fn is passed through unchanged.
                    boolean changed3 = composer.changed(command) | composer.changed(this.number) | composer.changedInstance(itemData);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.EMPTY) {
                        rememberedValue3 = new ItemSlot(command, this.number, itemData, (byte) 1);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    BadgeCards.JointCardWithBadge(hasPendingChanges, highlighted, primaryValue, secondaryValue, fn, (ContentSlot3) rememberedValue3, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                Area area = (Area) this.first;
                Callbacks callbacks = (Callbacks) this.second;
                ArrayList arrayList = (ArrayList) this.third;
                Command command = (Command) this.fourth;
                Value value = (Value) this.fifth;
                Value value2 = (Value) this.sixth;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // A null area switches to the road transport selector with number as its third
                    // argument. Otherwise the item list is shown; each branch has its own
                    // replace-group key.
                    if (area == null) {
                        composer.startReplaceGroup(134665444);
                        GameUtil.showTransportSelector(callbacks, TransportMode.ROAD, this.number, composer, 48);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(134667533);
                        int areaId = area.areaId;
                        int selectedIndex = value.getSelectedIndex();
                        // This callback and the Provider2 below are created only when their slot
                        // is empty and have no change keys. They keep the value and value2 they
                        // were first built with, even if later compositions receive different
                        // ones.
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == Composer.EMPTY) {
                            rememberedValue = new ValueSelect(value2, value, (byte) 2);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Command selectCommand = (Command) rememberedValue;
                        Object rememberedValue2 = composer.rememberedValue();
                        if (rememberedValue2 == Composer.EMPTY) {
                            rememberedValue2 = new Provider2(value, (byte) 13);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // The list gets the ArrayList from third, the area id, the current
                        // selection index and both cached callbacks, with three null arguments and
                        // two fixed int arguments.
                        RouteItemsKt.showItemsList(arrayList, areaId, selectedIndex, command, selectCommand, null, null, null, (Command) rememberedValue2, composer, 100687872, 224);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                WorldMap mr = (WorldMap) this.first;
                Callbacks callbacks = mr.callbacks;
                String str = (String) this.second;
                Command command = (Command) this.third;
                ContentSlot3 contentSlot3 = (ContentSlot3) this.fourth;
                StateHolder stateHolder = (StateHolder) this.fifth;
                ComposeFunction fn = (ComposeFunction) this.sixth;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The header's collapsed argument is the inverse of the StateHolder's Boolean.
                    // Its toggle action is created once from that same StateHolder and never
                    // rebuilt.
                    String resolveString = ComposerUtil.resolveString((StringResource) TitleLabels.headerText.getValue(), composer);
                    boolean collapsed = !(Boolean) stateHolder.getValue();
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.EMPTY) {
                        rememberedValue = new ToggleAction(stateHolder, (byte) 26);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ContentSlot3 toggle = (ContentSlot3) rememberedValue;
                    UiComponents.renderLabel(resolveString, collapsed, false, IconType.Plus, null, toggle, composer, 199680, 20);
                    // A true state lists the sheets active in the current year. A false state
                    // opens and immediately closes an empty group, then lists region states
                    // grouped by sheet.
                    if ((Boolean) stateHolder.getValue()) {
                        composer.startReplaceGroup(-1569461011);
                        // The year comes from the configured start year and the map's current
                        // phase, and every sheet is checked against it.
                        int year = ComposeUtils2.getYear(mr.config.startYear, mr.getPhase());
                        ArrayList sheets = callbacks.sheets;
                        ArrayList visibleSheets = new ArrayList<>();
                        int size = sheets.size();
                        int index = 0;
                        while (index < size) {
                            Object element = sheets.get(index);
                            index++;
                            Party sheet = (Party) element;
                            // A sheet is kept only if it is visible, is not hidden (unless
                            // config.allowHidden is set), and the year falls in the half-open
                            // range from startDay up to endDay. With startDay 10 and endDay 20,
                            // years 10 to 19 pass and year 20 does not.
                            if (sheet.isVisible && (mr.config.allowHidden || !sheet.isHidden) && year >= sheet.startDay && year < sheet.endDay) {
                                visibleSheets.add(element);
                            }
                        }
                        int visibleCount = visibleSheets.size();
                        int visibleIndex = 0;
                        while (visibleIndex < visibleCount) {
                            Object element = visibleSheets.get(visibleIndex);
                            visibleIndex++;
                            Party sheet = (Party) element;
                            boolean isActive = sheet.isActive();
                            int level = sheet.level;
                            // The active label is chosen only when the sheet is active and at
                            // level 0. An active sheet at level 2 still gets the inactive label.
                            boolean activeAtBase = isActive && level == 0;
                            String formatName = sheet.formatName(str);
                            RestartableLambda rememberComposableLambda = ComposableLambdas.rememberComposableLambda(1725621302, new ComposeContentWrapper(sheet, (byte) 2), composer);
                            // The base duration is 80000 when the sheet has any flags or a
                            // non-zero level, and 40000 otherwise. That base is scaled through
                            // scaleByFactorI with the map before being formatted.
                            String formatDuration = DurationFormatKt.formatDuration(TextFieldKt.scaleByFactorI(mr, sheet.flagCount != 0 || level != 0 ? 80000L : 40000L), composer);
                            String resolveString2 = ComposerUtil.resolveString(activeAtBase ? (StringResource) TitleLabels.activeLabel.getValue() : (StringResource) TitleLabels.inactiveLabel.getValue(), composer);
                            // Each card's action is rebuilt when command, number, the sheet
                            // instance or contentSlot3 reports a change. This keeps the
                            // SheetAction tied to the sheet drawn in this loop step.
                            boolean changed = composer.changed(command) | composer.changed(this.number) | composer.changedInstance(sheet) | composer.changed(contentSlot3);
                            Object rememberedValue2 = composer.rememberedValue();
                            if (changed || rememberedValue2 == Composer.EMPTY) {
                                rememberedValue2 = new SheetAction((byte) 0, this.number, command, sheet, contentSlot3);
                                composer.updateRememberedValue(rememberedValue2);
                            }
                            UiComponents.ComicCard(formatName, null, rememberComposableLambda, null, formatDuration, resolveString2, null, null, false, (ContentSlot3) rememberedValue2, 0, null, null, composer, 384, 0, 7626);
                        }
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1568553827);
                        composer.end(false);
                        ArrayList regionStates = mr.regionStates;
                        ArrayList presentStates = new ArrayList<>();
                        int size = regionStates.size();
                        int index = 0;
                        while (index < size) {
                            Object element = regionStates.get(index);
                            index++;
                            // Region states marked isGone are dropped before grouping.
                            if (!((Keyed) element).isGone) {
                                presentStates.add(element);
                            }
                        }
                        // The LinkedHashMap collects states under their groupKey in first-seen
                        // order, appending to an existing list on a duplicate key. The entries are
                        // then sorted with SortComparator byte 8 before rendering.
                        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                        int presentCount = presentStates.size();
                        int presentIndex = 0;
                        while (presentIndex < presentCount) {
                            Object element = presentStates.get(presentIndex);
                            presentIndex++;
                            Integer groupKey = ((Keyed) element).groupKey;
                            Object group = linkedHashMap.get(groupKey);
                            if (group == null) {
                                group = new ArrayList<>();
                                linkedHashMap.put(groupKey, group);
                            }
                            ((List) group).add(element);
                        }
                        for (Map.Entry entry : (List<Map.Entry>) ListUtils.sortedWith((Iterable) linkedHashMap.entrySet(), new SortComparator((byte) 8))) {
                            // Each group key is used as an index into callbacks.sheets, so it must
                            // be non-null and within that list's bounds, or unboxing or get
                            // throws.
                            int sheetIndex = ((Number) entry.getKey()).intValue();
                            List list = (List) entry.getValue();
                            Party sheet = (Party) callbacks.sheets.get(sheetIndex);
                            IntProgression range = CollectionsUtil.intRangeUntil(0, 32);
                            // Bit positions set in the sheet's mask
                            ArrayList setBits = new ArrayList<>();
                            Iterator iterator = range.iterator();
                            while (true) {
                                IntProgressionIterator rangeIterator = (IntProgressionIterator) iterator;
                                if (!rangeIterator.hasNext) {
                                    break;
                                }
                                Object next = rangeIterator.next();
                                // A position is kept when its bit is set in the mask. A mask of 5
                                // (binary 101) yields positions 0 and 2. Bit 31 gives a negative 1
                                // << 31, but the AND is still non-zero when that bit is set.
                                if ((1 << ((Number) next).intValue() & sheet.mask) != 0) {
                                    setBits.add(next);
                                }
                            }
                            // Each group gets a heading with the sheet's formatted name, then a
                            // two-pane layout. The left pane is built from the sheet; the right
                            // pane gets the group's states, the map, str, the set bit positions
                            // and fn.
                            UiComponents.renderHeading(sheet.formatName(str), null, composer, 0, 2);
                            UiComponents.TwoPaneLayout(ComposableLambdas.rememberComposableLambda(-1373229415, new ComposeContentWrapper(sheet, (byte) 3), composer),
                                    ComposableLambdas.rememberComposableLambda(-1713421767, new GroupContent(list, mr, str, setBits, fn, (byte) 7), composer), composer, 54);
                        }
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                WorldMap mr = (WorldMap) this.first;
                Command command = (Command) this.second;
                ComposeFunction composeFunction = (ComposeFunction) this.third;
                ColorScheme colorScheme = (ColorScheme) this.fourth;
                ContentSlot3 contentSlot3 = (ContentSlot3) this.fifth;
                ContentSlot3 contentSlot32 = (ContentSlot3) this.sixth;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ArrayList companies = mr.companies;
                    int current = this.number;
                    // The company at index number is looked up with getOrNull, so an out-of-range
                    // index gives null. A missing or closing company gets no editable field, and
                    // the two branches use adjacent group keys.
                    StreamState streamState = (StreamState) ListUtils.getOrNull(current, companies);
                    if (streamState == null || streamState.closing) {
                        streamState = null;
                    }
                    if (streamState == null) {
                        composer.startReplaceGroup(1931243687);
                    } else {
                        composer.startReplaceGroup(1931243688);
                        CompanyScreens.editableField(mr, streamState, command, composer, 0);
                    }
                    composer.end(false);
                    long[] timers = mr.timers;
                    StreamState streamState2 = (StreamState) ListUtils.getOrNull(current, companies);
                    // baseTime is read from the same index again, without the closing check, so a
                    // closing company still supplies its baseTime. Only a missing one gives 0.
                    long baseTime = streamState2 != null ? streamState2.baseTime : 0L;
                    int size = companies.size();
                    // companies is copied element by element into a new list of the same size, and
                    // that copy is what gets sorted. The order comes from a TimerComparator built
                    // over SortComparator byte 7 and the timers array, wrapped in
                    // ComparatorWrapper byte 13.
                    ArrayList companiesCopy = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        companiesCopy.add((StreamState) companies.get(i));
                    }
                    SortComparator sortComparator = new SortComparator((byte) 7);
                    TimerComparator timerComparator = new TimerComparator(sortComparator, timers, (byte) 2);
                    for (StreamState company : (List<StreamState>) ListUtils.sortedWith(companiesCopy, new ComparatorWrapper(timerComparator, (byte) 13))) {
                        ArrayList consists = mr.consists;
                        int consistCount;
                        // Four counts match company.channelIndex against a different field each:
                        // consist lengthMeters, building index, track id and route groupIndex.
                        // Null entries are skipped, and an empty list gives zero without
                        // iterating. A counter that passes Integer.MAX_VALUE turns negative and
                        // calls Launcher.throwCountOverflow.
                        if (consists != null && consists.isEmpty()) {
                            consistCount = 0;
                        } else {
                            int count = consists.size();
                            consistCount = 0;
                            int index = 0;
                            while (index < count) {
                                Object element = consists.get(index);
                                index++;
                                TrainConsist consist = (TrainConsist) element;
                                if (consist != null && consist.lengthMeters == company.channelIndex && ++consistCount < 0) {
                                    Launcher.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        ArrayList buildingList = mr.buildingList;
                        int buildingCount;
                        if (buildingList != null && buildingList.isEmpty()) {
                            buildingCount = 0;
                        } else {
                            int count = buildingList.size();
                            buildingCount = 0;
                            int index = 0;
                            while (index < count) {
                                Object element = buildingList.get(index);
                                index++;
                                ItemMeasureState building = (ItemMeasureState) element;
                                if (building != null && building.index == company.channelIndex && ++buildingCount < 0) {
                                    Launcher.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        int runningTotal = consistCount + buildingCount;
                        ArrayList cities = mr.cities;
                        int cityCount;
                        if (cities != null && cities.isEmpty()) {
                            cityCount = 0;
                        } else {
                            int count = cities.size();
                            cityCount = 0;
                            int index = 0;
                            while (index < count) {
                                Object element = cities.get(index);
                                index++;
                                Track track = (Track) element;
                                if (track != null && track.id == company.channelIndex && ++cityCount < 0) {
                                    Launcher.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        int runningTotal2 = runningTotal + cityCount;
                        ArrayList towns = mr.towns;
                        int townCount;
                        if (towns != null && towns.isEmpty()) {
                            townCount = 0;
                        } else {
                            int count = towns.size();
                            townCount = 0;
                            int index = 0;
                            while (index < count) {
                                Object element = towns.get(index);
                                index++;
                                RouteState town = (RouteState) element;
                                if (town != null && town.groupIndex == company.channelIndex && ++townCount < 0) {
                                    Launcher.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // totalCount adds the four counts. For example, 2 consists, 1 building, no
                        // tracks and 3 routes give 6.
                        int totalCount = runningTotal2 + townCount;
                        ArrayList caravans = mr.caravans;
                        int caravanCount;
                        if (caravans != null && caravans.isEmpty()) {
                            caravanCount = 0;
                        } else {
                            int count = caravans.size();
                            caravanCount = 0;
                            int index = 0;
                            while (index < count) {
                                Object element = caravans.get(index);
                                index++;
                                CellInfo caravan = (CellInfo) element;
                                // Caravans must also not be hidden. Their count stays separate
                                // from totalCount and is passed to CaravanContent on its own.
                                if (caravan != null && caravan.channelIndex == company.channelIndex && !caravan.isHidden && ++caravanCount < 0) {
                                    Launcher.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        ArrayList economies = mr.economies;
                        int economyCount = economies.size();
                        int economyIndex = 0;
                        Object found;
                        // A linear search for the first economy with the company's channelIndex.
                        // found becomes null when the index passes the end, including when the
                        // list is empty.
                        do {
                            if (economyIndex >= economyCount) {
                                found = null;
                                break;
                            }
                            found = economies.get(economyIndex);
                            economyIndex++;
                        } while (((Group2) found).channelIndex != company.channelIndex);
                        Group2 group = (Group2) found;
                        Cell cell;
                        if (group != null) {
                            ArrayList placedSites = mr.placedSites;
                            // The cell is null when there is no matching economy or when its
                            // cellIndex is outside placedSites.
                            cell = (Cell) ListUtils.getOrNull(group.cellIndex, placedSites);
                        } else {
                            cell = null;
                        }
                        List collectList = CollectionsUtil.collectList((StringListResource) ResourceHolder.listState.getValue(), composer);
                        int channelIndex = company.channelIndex;
                        boolean discounted;
                        // discounted holds only for a company that is not at the current index, is
                        // not closing, is not owned by channelIndex and is not settled. Each of
                        // the four conditions alone clears it.
                        if (channelIndex != current && !company.closing && !GameUtil.isOwned(mr, channelIndex) && !GameUtil.isSettled(mr, company)) {
                            discounted = true;
                        } else {
                            discounted = false;
                        }
                        boolean isSettled = GameUtil.isSettled(mr, company);
                        // When discounted is true, the cost is multiplied by 3 before dividing by
                        // 2 in long arithmetic, so 1001 becomes 1501. Dividing first would give
                        // 1500.
                        long clampedCost = discounted ? GameUtil.clampedCost(mr, company) * 3L / 2L : GameUtil.clampedCost(mr, company);
                        String status;
                        // The status text is chosen in priority order: closing, then settled, then
                        // the current company, then a known cell. When none of these apply, status
                        // is null. Each case opens its own replace group.
                        if (company.closing) {
                            composer.startReplaceGroup(-1461682253);
                            status = ComposerUtil.resolveString((StringResource) Texts.closingText.getValue(), composer);
                            composer.end(false);
                        } else if (isSettled) {
                            composer.startReplaceGroup(-1461680105);
                            status = ComposerUtil.resolveString((StringResource) Texts.settledText.getValue(), composer);
                            composer.end(false);
                        } else if (channelIndex == current) {
                            composer.startReplaceGroup(-1461677709);
                            status = ComposerUtil.resolveString((StringResource) CodeTable.code12.getValue(), composer);
                            composer.end(false);
                        } else if (cell != null) {
                            composer.startReplaceGroup(-1461675349);
                            StringResource fallbackText = (StringResource) Texts.fallbackText.getValue();
                            String name = cell.name;
                            int labelIndex = group.labelIndex;
                            // The label is taken from the collected string list at the group's
                            // labelIndex. An index that is negative or past the end gives an empty
                            // string instead of throwing. group is non-null here because cell is
                            // only set when a group was found.
                            status = ComposerUtil.formatResource(fallbackText, new Object[]{name, labelIndex >= 0 && labelIndex < collectList.size() ? collectList.get(labelIndex) : ""}, composer);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1932820657);
                            composer.end(false);
                            status = null;
                        }
                        Color2 color2;
                        // A closing company gets no color. Any other company gets a color from
                        // selectTrack for its channelIndex, and that color is handed to the
                        // leading CaravanLabel.
                        if (company.closing) {
                            color2 = null;
                        } else {
                            long trackColor = BoardUtils.selectTrack(channelIndex);
                            color2 = new Color2(trackColor);
                        }
                        String label = company.label;
                        RestartableLambda leading = ComposableLambdas.rememberComposableLambda(-1504665346, new CaravanLabel(color2, company, (byte) 11), composer);
                        ContentSlot3 onClick;
                        // The card is clickable only when a cell was found. The PairAction is
                        // rebuilt when composeFunction or the cell instance reports a change.
                        if (cell == null) {
                            composer.startReplaceGroup(1933110600);
                            composer.end(false);
                            onClick = null;
                        } else {
                            composer.startReplaceGroup(1933110601);
                            boolean changed = composer.changed(composeFunction) | composer.changedInstance(cell);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == Composer.EMPTY) {
                                rememberedValue = new PairAction(composeFunction, cell, (byte) 16);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            onClick = (ContentSlot3) rememberedValue;
                            composer.end(false);
                        }
                        RestartableLambda trailing;
                        // Closing companies get no trailing content. Otherwise CaravanContent
                        // receives the counts, cost, status flags, timers, baseTime and both
                        // content slots computed above.
                        if (company.closing) {
                            composer.startReplaceGroup(1933192657);
                            composer.end(false);
                            trailing = null;
                        } else {
                            composer.startReplaceGroup(-1461657371);
                            trailing = ComposableLambdas.rememberComposableLambda(35146892,
                                    new CaravanContent(timers, company, totalCount, caravanCount, colorScheme, current, isSettled, discounted, contentSlot3, clampedCost, baseTime, command, contentSlot32),
                                    composer);
                            composer.end(false);
                        }
                        UiComponents.ComicCard(label, null, null, leading, null, status, null, null, false, onClick, 0, null, trailing, composer, 3072, 0, 3542);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                List list = (List) this.second;
                RestartableLambda restartableLambda = (RestartableLambda) this.first;
                Value value = (Value) this.third;
                Value value2 = (Value) this.fourth;
                FrameSyncer frameSyncer = (FrameSyncer) this.fifth;
                FrameResult frameResult = (FrameResult) this.sixth;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // A selected index of -1 or an empty list shows only the header with the
                    // restartable lambda. Otherwise a comparison is shown with ratio 0.38, whose
                    // content is a ContentLambda5 over the list, number and both Values.
                    if (value.getSelectedIndex() != -1 && !list.isEmpty()) {
                        composer.startReplaceGroup(428309574);
                        UiComponents.renderComparison(ComposableLambdas.rememberComposableLambda(1077385986, new ContentLambda5(list, this.number, value2, frameSyncer, frameResult, value), composer), restartableLambda, 0.38F, composer, 438);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(428213505);
                        UiComponents.renderHeader(Sizes.size(Fill.INSTANCE, 1.0F), restartableLambda, composer, 54);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 2. third must be the ArrayList of items, fifth the Value whose selection is
     * read, and sixth the Value passed first to ValueSelect.
     */
    public ContentLambda2(Area first, Callbacks second, int number, ArrayList third, Command fourth, Value fifth, Value sixth) {
        this.variant = 2;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Builds variant 4. first is the WorldMap and number is the index of the current company in
     * its companies list.
     */
    public ContentLambda2(WorldMap first, int number, Command second, ComposeFunction third, ColorScheme fourth, ContentSlot3 fifth, ContentSlot3 sixth) {
        this.variant = 4;
        this.first = first;
        this.number = number;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * The only constructor that takes the variant from its caller. In invoke, variants 1 and 3 are
     * reachable only through it, and the objects in first, second, fourth and fifth must match the
     * types the chosen case casts to.
     */
    public ContentLambda2(Object first, Object second, Command third, int number, Object fourth, Object fifth, ComposeFunction sixth, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Builds variant 5, which invoke handles in its default branch. The List is stored in second
     * although it is the first parameter.
     */
    public ContentLambda2(List second, RestartableLambda first, Value third, int number, Value fourth, FrameSyncer fifth, FrameResult sixth) {
        this.variant = 5;
        this.second = second;
        this.first = first;
        this.third = third;
        this.number = number;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
