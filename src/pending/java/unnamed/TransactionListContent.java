package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Three layouts share one class. Kind 0 lists entries and progress windows, kind 1 shows an area,
 * and any other kind shows a cell overview. Each constructor stores its arguments in the shared
 * Object fields with a different meaning, and invoke casts them back by kind, so a field's type
 * depends on which constructor ran.
 */
public final class TransactionListContent implements ComposeFunction {
    public final byte kind;
    public final Object entries;
    public final Object subEntries;
    public final Object settings;
    public final Object labels;
    public final Object state;
    public final int selectedIndex;
    public final Command onSelect;
    public final Object callback;

    /**
     * Kind 1 stores departures in entries, onBack in onSelect, onLookupError in state and retry in
     * callback. Case 1 of invoke reads them back in that mapping.
     */
    public TransactionListContent(Area area, Callbacks callbacks, TransportMode station, int selectedLine, ArrayList departures, Command onBack, Value onLookupError, Value retry) {
        this.kind = (byte) 1;
        this.subEntries = area;
        this.settings = callbacks;
        this.labels = station;
        this.selectedIndex = selectedLine;
        this.entries = departures;
        this.onSelect = onBack;
        this.state = onLookupError;
        this.callback = retry;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        byte kindValue = this.kind;
        int selected = this.selectedIndex;
        Object empty = Composer.EMPTY;
        Object callbackValue = this.callback;
        Object settingsValue = this.settings;
        Object subEntriesValue = this.subEntries;
        Object stateValue = this.state;
        switch (kindValue) {
            case 0:
                ArrayList entryList = (ArrayList) this.entries;
                ArrayList progressList = (ArrayList) subEntriesValue;
                ColorScheme colorScheme = (ColorScheme) settingsValue;
                List monthNames = (List) this.labels;
                WorldMap worldMap = (WorldMap) stateValue;
                ComposeFunction composeFunction = (ComposeFunction) callbackValue;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                NodeSetter setModifier = Constants.SET_MODIFIER;
                ActionLambda nodeUpdate = Constants.NODE_UPDATE;
                NodeSetter setKeyHash = Constants.SET_KEY_HASH;
                NodeSetter setLocalMap = Constants.SET_LOCAL_MAP;
                NodeSetter setMeasurePolicy = Constants.SET_MEASURE_POLICY;
                HorizontalAlign start = Constants.START;
                // The body runs only when shouldExecute agrees; its second argument is false only
                // when the low two bits of flags are exactly 2. Otherwise the group is skipped
                // with skipToGroupEnd.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The empty message appears only when both lists are empty. The other branch
                    // still opens and closes a group, so each outcome leaves one group at this
                    // position. The same pattern recurs for every optional piece below.
                    if (entryList.isEmpty() && progressList.isEmpty()) {
                        composer.startGroup(-1006435442);
                        TextViews.text(ComposerUtil.stringResource((StringResource) DayStrings.NO_ENTRIES.getValue(), composer), null, colorScheme.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.DEFAULT_STYLE, composer, 0, 12582912, 131066);
                        composer.end(false);
                    } else {
                        composer.startGroup(-1134644982);
                        composer.end(false);
                    }
                    if (entryList.isEmpty()) {
                        composer.startGroup(-1134562646);
                        composer.end(false);
                    } else {
                        composer.startGroup(-1006431639);
                        Renderer.sectionHeader(ComposerUtil.stringResource((StringResource) Texts.ENTRIES_HEADER.getValue(), composer), null, composer, 0, 2);
                        composer.end(false);
                    }
                    // One group wraps the whole entry loop, so a changing number of rows stays
                    // inside it and the groups after the loop keep their place.
                    composer.startGroup(-1006428635);
                    Iterator it = entryList.iterator();
                    while (it.hasNext()) {
                        EntryData event = (EntryData) it.next();
                        int entryKind = event.kind;
                        int number = event.number;
                        long endTime = event.endTime;
                        long startTime = event.startTime;
                        Series line2 = Series.Package;
                        String periodText;
                        // Kind 1 and any kind other than 2 include the number; kind 2 shows only
                        // the start and end.
                        if (entryKind != 1) {
                            if (entryKind != 2) {
                                composer.startGroup(-1006419085);
                                periodText = ComposerUtil.formatString((StringResource) Texts.OTHER_KIND_FORMAT.getValue(), new Object[]{Integer.valueOf(number), DurationFormatKt.format(startTime, composer), DurationFormatKt.format(endTime, composer)}, composer);
                                composer.end(false);
                            } else {
                                composer.startGroup(-1006426615);
                                periodText = ComposerUtil.formatString((StringResource) Texts.SECOND_KIND_FORMAT.getValue(), new Object[]{DurationFormatKt.format(startTime, composer), DurationFormatKt.format(endTime, composer)}, composer);
                                composer.end(false);
                            }
                        } else {
                            composer.startGroup(-1006422859);
                            periodText = ComposerUtil.formatString((StringResource) Texts.FIRST_KIND_FORMAT.getValue(), new Object[]{Integer.valueOf(number), DurationFormatKt.format(startTime, composer), DurationFormatKt.format(endTime, composer)}, composer);
                            composer.end(false);
                        }
                        // Flattens the year and the 1-based month into one month count, so an
                        // out-of-range month rolls over. Year 2024, month 3 gives 24290, shown as
                        // monthNames[2] of 2024. Month 13 gives 24300, the first name of 2025. A
                        // negative remainder, or one past the end of the list, shows an empty
                        // name.
                        int monthIndex = (event.year * 12) + event.month - 1;
                        StringResource stringResource = (StringResource) DateStrings.MONTH_YEAR_FORMAT.getValue();
                        int monthOfYear = monthIndex % 12;
                        String monthText = ComposerUtil.formatString(stringResource, new Object[]{(monthOfYear < 0 || monthOfYear >= monthNames.size()) ? "" : monthNames.get(monthOfYear), Integer.valueOf(monthIndex / 12)}, composer);
                        // This may be null when nothing is found at the entry's coordinates, and
                        // the row then gets no open action.
                        Pair2 wagon2 = ListUtils.findAt(event.x, event.y, worldMap);
                        Modifier date2 = SizeModifiers.fillWidth(Fill.INSTANCE, 1.0f);
                        // Entry rows stack their children with 6.0f spacing, and the progress rows
                        // below use 4.0f.
                        ColumnMeasurePolicy titleSize = ColumnLayout.measurePolicy(new SpacedArrangement(6.0f, true, new ConverterPair2((byte) 2)), start, composer, 6);
                        int labelStyle2 = Long.hashCode(composer.applied);
                        CompositionLocals appColors2 = composer.currentScope();
                        Modifier evenRowColor2 = ListUtils.materialize(composer, date2);
                        ComposerDefaults.INSTANCE.getClass();
                        // Each row is a node. A new one is built from the factory while inserting;
                        // otherwise the existing one is reused. The five updates after this must
                        // follow it, and endGroup(true) at the end of the iteration closes it.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(ScopeFunction.NODE_FACTORY);
                        } else {
                            composer.useNode();
                        }
                        ComposableUtilsKt.update(setMeasurePolicy, composer, titleSize);
                        ComposableUtilsKt.update(setLocalMap, composer, appColors2);
                        ComposableUtilsKt.update(setKeyHash, composer, labelStyle2);
                        ComposableUtilsKt.updateNode(composer, nodeUpdate);
                        ComposableUtilsKt.update(setModifier, composer, evenRowColor2);
                        String dateText2 = ListUtils.entryTitle(worldMap, event, composer);
                        StringBuilder sb = new StringBuilder();
                        sb.append(periodText);
                        sb.append("\n");
                        sb.append(ComposerUtil.formatString((StringResource) Texts.DATE_FORMAT.getValue(), new Object[]{monthText}, composer));
                        String labelA = sb.toString();
                        ContentSlot3 onOpen;
                        if (wagon2 == null) {
                            composer.startGroup(1034594793);
                            composer.end(false);
                            onOpen = null;
                        } else {
                            composer.startGroup(1034594794);
                            // The open action is rebuilt only when the callback or the found
                            // object changes, or when the slot is still empty. Otherwise the
                            // remembered instance is reused across recompositions.
                            boolean z = composer.changed(composeFunction) | composer.changed(wagon2);
                            Object rememberedValue = composer.rememberedValue();
                            if (z || rememberedValue == empty) {
                                rememberedValue = new ActionTask(composeFunction, wagon2, (byte) 0);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            onOpen = (ContentSlot3) rememberedValue;
                            composer.end(false);
                        }
                        Renderer.listRow(line2, dateText2, labelA, onOpen, null, null, null, null, composer, 6, 240);
                        // A negative selected index hides the select button. Both branches leave a
                        // group open. The endGroup(false) after the if/else closes it, and
                        // endGroup(true) then closes the row node.
                        if (selected >= 0) {
                            composer.startGroup(-1629191605);
                            String stringResource2 = ComposerUtil.stringResource((StringResource) ActionStrings.SELECT.getValue(), composer);
                            Command command = this.onSelect;
                            // Any change in the command, the index or the entry instance replaces
                            // the remembered select action.
                            boolean changed6 = composer.changed(command) | composer.changed(selected) | composer.changedInstance(event);
                            Object rememberedValue5 = composer.rememberedValue();
                            if (changed6 || rememberedValue5 == empty) {
                                rememberedValue5 = new EntryAction(command, selected, event, (byte) 0);
                                composer.updateRememberedValue(rememberedValue5);
                            }
                            Renderer.button(stringResource2, true, false, Series.Tick, null, (ContentSlot3) rememberedValue5, composer, 3120, 20);
                        } else {
                            composer.startGroup(1034786002);
                        }
                        composer.end(false);
                        composer.end(true);
                    }
                    composer.end(false);
                    if (!progressList.isEmpty()) {
                        composer.startGroup(-1006390456);
                        Renderer.sectionHeader(ComposerUtil.stringResource((StringResource) Texts.PROGRESS_HEADER.getValue(), composer), null, composer, 0, 2);
                        composer.end(false);
                    } else {
                        composer.startGroup(-1133286934);
                        composer.end(false);
                    }
                    Iterator it2 = progressList.iterator();
                    while (it2.hasNext()) {
                        EntryData window = (EntryData) it2.next();
                        int windowKind = window.kind;
                        int elapsedDays = window.durationDays;
                        int windowSize = window.totalCount;
                        int doneCount = window.doneCount;
                        int step2 = window.base;
                        Series line = Series.Package;
                        FormatterHolder distanceFormat = DistanceFormatKt.formatter(composer);
                        String dateText;
                        // Kind 2 shows only done and total; every other kind adds the label and
                        // the elapsed days.
                        if (windowKind == 2) {
                            composer.startGroup(-1006384021);
                            dateText = ComposerUtil.formatString((StringResource) Texts.SHORT_PROGRESS_FORMAT.getValue(), new Object[]{distanceFormat.format(step2, doneCount), distanceFormat.format(step2, windowSize)}, composer);
                            composer.end(false);
                        } else {
                            composer.startGroup(-1006379626);
                            dateText = ComposerUtil.formatString((StringResource) Texts.FULL_PROGRESS_FORMAT.getValue(), new Object[]{distanceFormat.format(step2, doneCount), distanceFormat.format(step2, windowSize), window.label, Integer.valueOf(elapsedDays)}, composer);
                            composer.end(false);
                        }
                        Pair2 wagon = ListUtils.findAt(window.x, window.y, worldMap);
                        Modifier maxWidth2 = SizeModifiers.fillWidth(Fill.INSTANCE, 1.0f);
                        ColumnMeasurePolicy progressHeight2 = ColumnLayout.measurePolicy(new SpacedArrangement(4.0f, true, new ConverterPair2((byte) 2)), start, composer, 6);
                        int contentColor2 = Long.hashCode(composer.applied);
                        CompositionLocals contentPadding = composer.currentScope();
                        Modifier verticalArrangement = ListUtils.materialize(composer, maxWidth2);
                        ComposerDefaults.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(ScopeFunction.NODE_FACTORY);
                        } else {
                            composer.useNode();
                        }
                        ComposableUtilsKt.update(setMeasurePolicy, composer, progressHeight2);
                        ComposableUtilsKt.update(setLocalMap, composer, contentPadding);
                        ComposableUtilsKt.update(setKeyHash, composer, contentColor2);
                        ComposableUtilsKt.updateNode(composer, nodeUpdate);
                        ComposableUtilsKt.update(setModifier, composer, verticalArrangement);
                        String dateText3 = ListUtils.entryTitle(worldMap, window, composer);
                        ContentSlot3 onOpen2;
                        if (wagon == null) {
                            composer.startGroup(-1379464526);
                            composer.end(false);
                            onOpen2 = null;
                        } else {
                            composer.startGroup(-1379464525);
                            boolean z2 = composer.changed(composeFunction) | composer.changed(wagon);
                            Object rememberedValue2 = composer.rememberedValue();
                            if (z2 || rememberedValue2 == empty) {
                                rememberedValue2 = new ActionTask(composeFunction, wagon, (byte) 1);
                                composer.updateRememberedValue(rememberedValue2);
                            }
                            onOpen2 = (ContentSlot3) rememberedValue2;
                            composer.end(false);
                        }
                        Color2 color2 = null;
                        // Rows with at least one elapsed day get the tertiary colour; otherwise
                        // null is passed.
                        if (elapsedDays > 0) {
                            long tertiary = colorScheme.tertiary;
                            color2 = new Color2(tertiary);
                        }
                        Renderer.listRow(line, dateText3, dateText, onOpen2, null, null, color2, null, composer, 6, 176);
                        // This is the fraction done; 3 of 4 gives 0.75. A total of zero or less
                        // draws a full bar instead of dividing by zero. The value is not clamped,
                        // so a done count above the total gives more than 1.
                        Widgets.progressBar(windowSize > 0 ? (float) doneCount / windowSize : 1.0f, DirectionTables.padding(SizeModifiers.fillWidth(Fill.INSTANCE, 1.0f), 10.0f, 0.0f, 2), null, composer, 48, 4);
                        // Closes the progress-row node opened by createNode.
                        composer.end(true);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Area area = (Area) subEntriesValue;
                Callbacks callbacks = (Callbacks) settingsValue;
                TransportMode transportMode = (TransportMode) this.labels;
                ArrayList areaEntries = (ArrayList) this.entries;
                Value value = (Value) stateValue;
                Value retryValue = (Value) callbackValue;
                Composer composer2 = (Composer) composerArg;
                int flags2 = ((Integer) flagsArg).intValue();
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    // A null area shows the empty state for the callbacks, the mode and the
                    // selected line instead of the list.
                    if (area != null) {
                        composer2.startGroup(-1711191252);
                        int areaIndex = area.index;
                        int currentValue = value.intValue();
                        // Both remembered values are created only when the slot is empty, with no
                        // change check. The instances from the first composition are reused
                        // afterwards.
                        Object rememberedValue3 = composer2.rememberedValue();
                        if (rememberedValue3 == empty) {
                            rememberedValue3 = new ValueAction(retryValue, value, (byte) 1);
                            composer2.updateRememberedValue(rememberedValue3);
                        }
                        Command command2 = (Command) rememberedValue3;
                        Object rememberedValue4 = composer2.rememberedValue();
                        if (rememberedValue4 == empty) {
                            rememberedValue4 = new Provider(value, (byte) 8);
                            composer2.updateRememberedValue(rememberedValue4);
                        }
                        AreaList.render(areaEntries, areaIndex, currentValue, this.onSelect, command2, null, null, null, (Command) rememberedValue4, composer2, 100687872, 224);
                        composer2.end(false);
                    } else {
                        composer2.startGroup(-1711192836);
                        GameUtil.emptyState(callbacks, transportMode, selected, composer2, 0);
                        composer2.end(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                WorldMap worldMap4 = (WorldMap) stateValue;
                Cell cell = (Cell) this.entries;
                List rankNames = (List) this.labels;
                FrameResult frameResult = (FrameResult) subEntriesValue;
                List actionNames = (List) settingsValue;
                ContentSlot3 onChanged = (ContentSlot3) callbackValue;
                Composer composer3 = (Composer) composerArg;
                int flags3 = ((Integer) flagsArg).intValue();
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 3) != 2)) {
                    Renderer.sectionHeader(ComposerUtil.stringResource((StringResource) OverviewStrings.TITLE.getValue(), composer3), null, composer3, 0, 2);
                    composer3.startGroup(1317316523);
                    ArrayList allPlayers = worldMap4.players;
                    // Removed players are dropped from display only. Scores, the selected player
                    // and the exclusive owner are still looked up by index in the unfiltered
                    // allPlayers.
                    ArrayList players = new ArrayList();
                    int count = allPlayers.size();
                    int index = 0;
                    while (index < count) {
                        Object next = allPlayers.get(index);
                        index++;
                        StreamState player = (StreamState) next;
                        if (!player.removed) {
                            players.add(player);
                        }
                    }
                    Iterator it3 = players.iterator();
                    while (it3.hasNext()) {
                        StreamState player2 = (StreamState) it3.next();
                        String playerName;
                        if (player2.index == selected) {
                            composer3.startGroup(1317318981);
                            playerName = ComposerUtil.stringResource((StringResource) PlayerStrings.SELF.getValue(), composer3);
                            composer3.end(false);
                        } else {
                            composer3.startGroup(1317320482);
                            composer3.end(false);
                            playerName = player2.name;
                        }
                        // Scores are indexed by the player's own index, not by its position in the
                        // filtered list.
                        int score = cell.scores[player2.index];
                        int[] thresholds = CostTable.THRESHOLDS;
                        // rank is the number of thresholds the score exceeds
                        int rank = 0;
                        // Exactly seven thresholds are read, so THRESHOLDS must hold at least
                        // seven values. A score equal to a threshold does not count, which leaves
                        // rank in 0..7.
                        for (int t = 0; t < 7; t++) {
                            if (score > thresholds[t]) {
                                rank++;
                            }
                        }
                        // Level is rank plus one, divided by the number of rank names with a floor
                        // of 1: rank 3 with 8 names gives 0.5. A rank past the end of rankNames
                        // shows an empty name.
                        float level = rank + 1.0f;
                        int size = rankNames.size();
                        Widgets.rankRow(playerName, level / (size >= 1 ? size : 1), (String) ((rank < 0 || rank >= rankNames.size()) ? "" : rankNames.get(rank)), ComposableLambdas.rememberComposableLambda(-1291293861, new PlayerLabel(player2, (byte) 2), composer3), composer3, 3072);
                    }
                    composer3.end(false);
                    int objSize = worldMap4.config.period;
                    StreamState owner = (StreamState) CollectionUtils.getOrNull(cell.exclusiveOwner, allPlayers);
                    // The status section and its header appear only when there are road works,
                    // funded buildings or an exclusive owner.
                    if (cell.roadWorks <= 0 && cell.fundedBuildings <= 0 && owner == null) {
                        composer3.startGroup(-2111421756);
                        composer3.end(false);
                    } else {
                        composer3.startGroup(-2112119442);
                        Renderer.sectionHeader(ComposerUtil.stringResource((StringResource) ComponentsLabel.STATUS.getValue(), composer3), null, composer3, 0, 2);
                        // Each branch opens a group, and the endGroup(false) after the if/else
                        // closes it. The funded-buildings and supplied-info checks below follow
                        // the same rule.
                        if (cell.roadWorks > 0) {
                            composer3.startGroup(1317343054);
                            String stringResource3 = ComposerUtil.stringResource((StringResource) StringResourceTable.ROAD_WORKS.getValue(), composer3);
                            StringResource stringResource4 = (StringResource) Texts.COUNT_FORMAT.getValue();
                            // Ceiling division by the period: 5 road works with period 2 give 3.
                            // The period must be positive, because zero throws
                            // ArithmeticException.
                            int laps = (cell.roadWorks + objSize) - 1;
                            Widgets.infoRow(stringResource3, ComposerUtil.formatString(stringResource4, new Object[]{Integer.valueOf(laps / objSize)}, composer3), Series.RoadWorks, null, null, composer3, 384, 24);
                        } else {
                            composer3.startGroup(-2111899900);
                        }
                        composer3.end(false);
                        if (cell.fundedBuildings > 0) {
                            composer3.startGroup(1317348631);
                            String stringResource5 = ComposerUtil.stringResource((StringResource) Labels.FUND_BUILDINGS.getValue(), composer3);
                            StringResource stringResource6 = (StringResource) Texts.COUNT_FORMAT.getValue();
                            int funded = cell.fundedBuildings;
                            Widgets.infoRow(stringResource5, ComposerUtil.formatString(stringResource6, new Object[]{Integer.valueOf(funded)}, composer3), Series.FundBuildings, null, null, composer3, 384, 24);
                        } else {
                            composer3.startGroup(-2111749116);
                        }
                        composer3.end(false);
                        if (owner == null) {
                            composer3.startGroup(-2111716133);
                            composer3.end(false);
                        } else {
                            composer3.startGroup(-2111716132);
                            String ownerName;
                            if (owner.index == selected) {
                                composer3.startGroup(-1423165870);
                                ownerName = ComposerUtil.stringResource((StringResource) PlayerStrings.SELF.getValue(), composer3);
                                composer3.end(false);
                            } else {
                                composer3.startGroup(-1423164369);
                                composer3.end(false);
                                ownerName = owner.name;
                            }
                            String format = ComposerUtil.formatString((StringResource) Labels.EXCLUSIVE_FORMAT.getValue(), new Object[]{ownerName}, composer3);
                            StringResource stringResource7 = (StringResource) Texts.COUNT_FORMAT.getValue();
                            // Same ceiling division for the exclusive turns; zero turns give 0.
                            int laps2 = (cell.exclusiveTurns + objSize) - 1;
                            Widgets.infoRow(format, ComposerUtil.formatString(stringResource7, new Object[]{Integer.valueOf(laps2 / objSize)}, composer3), Series.Exclusive, null, null, composer3, 384, 24);
                            composer3.end(false);
                        }
                        composer3.end(false);
                    }
                    StatsUi.show(frameResult, cell.stats, composer3, 0);
                    if (worldMap4.config.boardState == BoardState.SUPPLIED) {
                        composer3.startGroup(1317366801);
                        UiScreensKt.suppliedInfo(worldMap4, cell, composer3, 0);
                    } else {
                        composer3.startGroup(-2111283868);
                    }
                    composer3.end(false);
                    Renderer.sectionHeader(ComposerUtil.stringResource((StringResource) ComponentsLabel.ACTIONS_HEADER.getValue(), composer3), null, composer3, 0, 2);
                    // The selected index looks up the unfiltered list. With no such player the
                    // balance is 0, so only actions costing 0 or less count as affordable.
                    StreamState selectedState = (StreamState) CollectionUtils.getOrNull(selected, allPlayers);
                    long balance = selectedState != null ? selectedState.balance : 0L;
                    int slot = 0;
                    // There are seven action slots, 0 to 6. Icons and names fall back to
                    // Series.Plus and an empty name when their lists are shorter.
                    while (slot < 7) {
                        long trainStart = FocusSearchUtils.cost(worldMap4, slot);
                        boolean available = FocusSearchUtils.isAvailable(worldMap4, selected, cell, slot);
                        String valueText;
                        // The value text is the cost when the action is available. An unavailable
                        // slot 4 shows SLOT_FOUR_SET when cell.slots[0] is 0 or more and
                        // SLOT_FOUR_UNSET when it is negative. Any other unavailable slot shows
                        // the STATUS label.
                        if (available) {
                            composer3.startGroup(1317378409);
                            String formattedStart = DurationFormatKt.format(trainStart, composer3);
                            composer3.end(false);
                            valueText = formattedStart;
                        } else if (slot != 4 || cell.slots[0] < 0) {
                            if (slot == 4) {
                                composer3.startGroup(1317385029);
                                String stringResource8 = ComposerUtil.stringResource((StringResource) ComponentsLabel.SLOT_FOUR_UNSET.getValue(), composer3);
                                composer3.end(false);
                                valueText = stringResource8;
                            } else {
                                composer3.startGroup(1317387084);
                                String stringResource9 = ComposerUtil.stringResource((StringResource) ComponentsLabel.STATUS.getValue(), composer3);
                                composer3.end(false);
                                valueText = stringResource9;
                            }
                        } else {
                            composer3.startGroup(1317381575);
                            String stringResource10 = ComposerUtil.stringResource((StringResource) ComponentsLabel.SLOT_FOUR_SET.getValue(), composer3);
                            composer3.end(false);
                            valueText = stringResource10;
                        }
                        List icons = UiScreensKt.ACTION_ICONS;
                        Series icon = (Series) ((slot >= 0 && slot < icons.size()) ? icons.get(slot) : Series.Plus);
                        String actionName = (String) ((slot >= 0 && slot < actionNames.size()) ? actionNames.get(slot) : "");
                        ContentSlot3 onAction;
                        // Only an available action the balance can cover gets a click handler. An
                        // available one it cannot cover gets the warning colour instead, and an
                        // unavailable one gets neither.
                        if (available && balance >= trainStart) {
                            composer3.startGroup(-2110444574);
                            Command command3 = this.onSelect;
                            // The remembered action is replaced when the command, the selected
                            // index, the cell, the slot or onChanged changes.
                            boolean changed2 = composer3.changed(command3) | composer3.changed(selected) | composer3.changedInstance(cell) | composer3.changed(slot) | composer3.changed(onChanged);
                            Object rememberedValue6 = composer3.rememberedValue();
                            if (changed2 || rememberedValue6 == empty) {
                                rememberedValue6 = new CellAction(command3, selected, cell, slot, onChanged, (byte) 3);
                                composer3.updateRememberedValue(rememberedValue6);
                            }
                            onAction = (ContentSlot3) rememberedValue6;
                            composer3.end(false);
                        } else {
                            composer3.startGroup(-2110312577);
                            composer3.end(false);
                            onAction = null;
                        }
                        Color2 highlight = null;
                        if (available && balance < trainStart) {
                            composer3.startGroup(1317401345);
                            // The colour scheme is read from the composition local here, while the
                            // entry list uses the colorScheme passed to its constructor.
                            long warnColor = ((ColorScheme) composer3.consume(ThemeLocals.COLOR_SCHEME)).tertiary;
                            composer3.end(false);
                            highlight = new Color2(warnColor);
                        } else {
                            composer3.startGroup(-2110222305);
                            composer3.end(false);
                        }
                        Widgets.actionRow(icon, actionName, valueText, onAction, false, highlight, null, composer3, 0, 80);
                        slot++;
                    }
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 2 keeps the cell in entries, the world map in state and onChanged in callback. invoke
     * reaches this layout through its default branch.
     */
    public TransactionListContent(WorldMap worldMap, int selectedIndex, Cell cell, List rankNames, FrameResult frameResult, List actionNames, Command command, ContentSlot3 onChanged) {
        this.kind = (byte) 2;
        this.state = worldMap;
        this.selectedIndex = selectedIndex;
        this.entries = cell;
        this.labels = rankNames;
        this.subEntries = frameResult;
        this.settings = actionNames;
        this.onSelect = command;
        this.callback = onChanged;
    }

    /**
     * Kind 0 needs both lists to be ArrayLists, because invoke casts entries and subEntries back
     * to ArrayList.
     */
    public TransactionListContent(ArrayList entryList, ArrayList progressList, ColorScheme colorScheme, List monthNames, WorldMap worldMap, int selectedIndex, Command command, ComposeFunction onOpen) {
        this.kind = (byte) 0;
        this.entries = entryList;
        this.subEntries = progressList;
        this.settings = colorScheme;
        this.labels = monthNames;
        this.state = worldMap;
        this.selectedIndex = selectedIndex;
        this.onSelect = command;
        this.callback = onOpen;
    }
}
