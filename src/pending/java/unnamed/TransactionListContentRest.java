/*
 * Draws one of two composable bodies, chosen by a kind that each constructor fixes. Kind 0 lists
 * entries, each with a period, a month-and-year date, an optional open action and an optional
 * select button, and then progress items, each with a bar. Kind 1 shows an area list when an Area
 * is present and an empty state otherwise. Both constructors store their typed arguments in shared
 * Object fields that invoke casts back by kind, so a field's meaning depends on which constructor
 * ran. Each kind-0 row creates or reuses a column node and keeps its click lambdas remembered in
 * the composer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * TransactionListContent's kinds 0 and 1, moved unchanged: neither is a town's. Kind 0 is the
 * contracts panel (the offers with their Accept, and the company's own with their progress), over
 * another version's snapshot labels (LabelSpec, EntryData) that only LauncherRest.renderPageOverlay
 * makes; kind 1 is a list of vehicle models (Area) for a transport mode that nothing creates, over
 * AreaList, GameUtil.emptyState, ValueAction and Provider, which have no body anywhere. Each moves
 * back once its classes exist and something makes it.
 */
public final class TransactionListContentRest implements ComposeFunction {
    /**
     * Either 0 or 1, set by the constructor that ran; any other value would make invoke throw
     * IllegalStateException.
     */
    public final byte kind;
    /**
     * Kind 0 stores the entry list in entries, the progress list in subEntries, the ColorScheme in
     * settings, the month names in labels and the WorldMap in state; kind 1 stores the departures
     * list, the Area, the Callbacks, the TransportMode and the Value that is read as the current
     * value.
     */
    public final Object entries;
    public final Object subEntries;
    public final Object settings;
    public final Object labels;
    public final Object state;
    /**
     * Kind 0 shows a select button on each entry only when this is 0 or more; kind 1 passes it to
     * the empty state.
     */
    public final int selectedIndex;
    /**
     * Kind 0 hands it to each entry's EntryAction; kind 1 passes it to AreaList.render.
     */
    public final Command onSelect;
    /**
     * Kind 0 holds the ComposeFunction that each open action receives; kind 1 holds the Value that
     * is the ValueAction's first argument.
     */
    public final Object callback;

    /**
     * The argument named onLookupError is the Value that invoke reads as the current value, and
     * retry is the one handed first to ValueAction.
     */
    public TransactionListContentRest(Area area, Callbacks callbacks, TransportMode station, int selectedLine, ArrayList departures, Command onBack, Value onLookupError, Value retry) {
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
                // These casts rely on the kind-0 constructor; any other types stored there fail
                // here with ClassCastException.
                ArrayList entryList = (ArrayList) this.entries;
                ArrayList progressList = (ArrayList) subEntriesValue;
                ColorScheme colorScheme = (ColorScheme) settingsValue;
                List monthNames = (List) this.labels;
                WorldMap worldMap = (WorldMap) stateValue;
                ComposeFunction composeFunction = (ComposeFunction) callbackValue;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // These setters update the column node each row makes, always in the order measure
                // policy, locals, key hash, node update, modifier.
                NodeSetter setModifier = Constants.SET_MODIFIER;
                ActionLambda nodeUpdate = Constants.NODE_UPDATE;
                NodeSetter setKeyHash = Constants.SET_KEY_HASH;
                NodeSetter setLocalMap = Constants.SET_LOCAL_MAP;
                NodeSetter setMeasurePolicy = Constants.SET_MEASURE_POLICY;
                HorizontalAlign start = Constants.START;
                // A false from shouldExecute skips this body through skipToGroupEnd; the second
                // argument turns false only when the two low flag bits equal 2.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The no-entries text appears only when both lists are empty; a non-empty
                    // entry list gets its header just below, and a non-empty progress list gets
                    // its own after the entries.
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
                    composer.startGroup(-1006428635);
                    // Every entry is drawn inside the group opened just above, which is closed
                    // once after the loop.
                    Iterator it = entryList.iterator();
                    while (it.hasNext()) {
                        EntryData event = (EntryData) it.next();
                        int entryKind = event.kind;
                        int number = event.number;
                        long endTime = event.endTime;
                        long startTime = event.startTime;
                        Series line2 = Series.Package;
                        String periodText;
                        // Kind 1 uses FIRST_KIND_FORMAT and any kind other than 1 or 2 uses
                        // OTHER_KIND_FORMAT, both with number, start and end; kind 2 uses
                        // SECOND_KIND_FORMAT with start and end only.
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
                        // Months count from year 0, month 1: year 3 and month 5 give 3 * 12 + 5 -
                        // 1 = 40, so month-name index 4 and year 40 / 12 = 3; a negative index
                        // gives a negative remainder, which the range check turns into an empty
                        // name.
                        int monthIndex = (event.year * 12) + event.month - 1;
                        StringResource stringResource = (StringResource) DateStrings.MONTH_YEAR_FORMAT.getValue();
                        int monthOfYear = monthIndex % 12;
                        String monthText = ComposerUtil.formatString(stringResource, new Object[]{(monthOfYear < 0 || monthOfYear >= monthNames.size()) ? "" : monthNames.get(monthOfYear), Integer.valueOf(monthIndex / 12)}, composer);
                        // An entry with no Pair2 found at its x and y gets no open action.
                        Pair2 wagon2 = ListUtils.findAt(event.x, event.y, worldMap);
                        Modifier date2 = SizeModifiers.fillWidth(Fill.INSTANCE, 1.0f);
                        // Each entry is a full-width column spaced by 6; the node is created while
                        // the composer is inserting and reused otherwise, and its five properties
                        // are updated before any child is drawn into it.
                        ColumnMeasurePolicy titleSize = ColumnLayout.measurePolicy(new SpacedArrangement(6.0f, true, new ConverterPair2((byte) 2)), start, composer, 6);
                        int labelStyle2 = Long.hashCode(composer.applied);
                        CompositionLocals appColors2 = composer.currentScope();
                        Modifier evenRowColor2 = ListUtils.materialize(composer, date2);
                        ComposerDefaults.INSTANCE.getClass();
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
                        // The row's second text is the period, a line break, then the DATE_FORMAT
                        // text built around monthText.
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
                            // The ActionTask tagged 0 is rebuilt only when the open callback or
                            // the found Pair2 changed, or when nothing is remembered yet.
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
                        // The button's group is opened in either branch and closed once after the
                        // if; its EntryAction is rebuilt when onSelect, selected or the entry
                        // instance changed.
                        if (selected >= 0) {
                            composer.startGroup(-1629191605);
                            String stringResource2 = ComposerUtil.stringResource((StringResource) ActionStrings.SELECT.getValue(), composer);
                            Command command = this.onSelect;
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
                        // end(true) closes the column node that startReusableNode opened, after
                        // the row and button are drawn into it.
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
                        // Kind 2 shows only the done and total counts through the distance
                        // formatter, with base as its first argument; any other kind adds the
                        // label and durationDays.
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
                        // The node sequence matches an entry's, with spacing 4.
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
                                // Tagged 1 where entries use 0, with the same rebuild rule.
                                rememberedValue2 = new ActionTask(composeFunction, wagon, (byte) 1);
                                composer.updateRememberedValue(rememberedValue2);
                            }
                            onOpen2 = (ContentSlot3) rememberedValue2;
                            composer.end(false);
                        }
                        Color2 color2 = null;
                        // A progress item with positive durationDays is tinted with the scheme's
                        // tertiary colour; otherwise no colour is passed.
                        if (elapsedDays > 0) {
                            long tertiary = colorScheme.tertiary;
                            color2 = new Color2(tertiary);
                        }
                        Renderer.listRow(line, dateText3, dateText, onOpen2, null, null, color2, null, composer, 6, 176);
                        // The bar fills doneCount / totalCount, so 3 of 12 gives 0.25; a
                        // totalCount of 0 or less shows a full bar instead of dividing by zero.
                        Widgets.progressBar(windowSize > 0 ? (float) doneCount / windowSize : 1.0f, DirectionTables.padding(SizeModifiers.fillWidth(Fill.INSTANCE, 1.0f), 10.0f, 0.0f, 2), null, composer, 48, 4);
                        // Closes this item's column node, as end(true) does for each entry.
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
                    // An Area selects the list; a null Area falls back to the empty state, which
                    // receives the callbacks, the transport mode and selectedIndex.
                    if (area != null) {
                        composer2.startGroup(-1711191252);
                        int areaIndex = area.index;
                        // Read on every pass, so the list's current value tracks the Value even
                        // though the remembered objects below stay the same.
                        int currentValue = value.intValue();
                        // Both remembered objects are created only while their slot is empty and
                        // have no change keys, so later passes keep the first ValueAction and
                        // Provider even when retryValue or value is a different object.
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
                        // The list receives the departures, the Area's index, the current int,
                        // onSelect and both remembered commands.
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
                // Both constructors set 0 or 1, so instances they build never reach this throw.
                throw new IllegalStateException();
        }
    }

    /**
     * Kind-0 constructor: each typed argument goes into the shared field that case 0 casts back.
     */
    public TransactionListContentRest(ArrayList entryList, ArrayList progressList, ColorScheme colorScheme, List monthNames, WorldMap worldMap, int selectedIndex, Command command, ComposeFunction onOpen) {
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
