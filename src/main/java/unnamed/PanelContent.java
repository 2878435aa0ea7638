/*
 * Draws one of three panel bodies, chosen by a kind byte fixed at construction: a numbered list of
 * theme chapters with lock and completion state, a month-by-month history of world news events, or
 * a list of saved games. Each constructor stores its arguments in six shared untyped fields, and
 * the meaning of each field depends on the kind. invoke receives the composer and its change
 * flags, casts the fields back, and emits text, rows and click handlers. Each branch runs only
 * when composer.shouldExecute allows it and otherwise skips its group. Click handlers are kept in
 * the composer's remembered slots and rebuilt only when their inputs change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Every field is final and set once by a constructor, so an instance keeps the same kind and the
 * same argument objects for its whole life. Recomposition calls invoke on it again.
 */
public final class PanelContent implements ComposeFunction {
    /**
     * Selects the branch in invoke. 0 is the theme list and 1 is the news history. Every other
     * value, including the 5 that the save-list constructors set, falls to the default save-list
     * branch.
     */
    public final byte kind;
    /**
     * Each kind reuses the six Object fields for different arguments. Only state holds the same
     * thing, a Palette, in all three layouts. invoke must cast each field back in the layout its
     * constructor wrote, or a ClassCastException follows. For example, source is the completed
     * label for kind 0, the WorldMap for kind 1 and the save list for kind 5.
     */
    public final Object source;
    public final Object label;
    public final Object state;
    public final Object items;
    public final Object callback;
    public final Object extra;

    /**
     * Kind 1, the world's news (MenuSetSection). localizedMonths, the largest town's name there, is
     * passed to the era's paper title format, tags supplies month names by index 0..11, year holds
     * whether all kinds show or the headlines only, and onMonthClick receives the focus coordinates
     * of a clicked row.
     */
    public PanelContent(WorldMap map, Palette scheme, StateHolder year, String localizedMonths, List tags, ComposeFunction onMonthClick) {
        // Field layout for kind 1: items holds the show-all StateHolder, label holds the string
        // given to the header format, callback holds the month name list and extra holds the focus
        // callback.
        kind = 1;
        source = map;
        state = scheme;
        items = year;
        label = localizedMonths;
        callback = tags;
        extra = onMonthClick;
    }

    /**
     * Kind 5. loadingDisplay is shown in the accent colour when non-null. tags must hold Scope2
     * values (SaveManager.listSaves). onCycleTag is the load action, and onThemeSelected and
     * locationLoadError go to each row's trailing slot.
     */
    public PanelContent(String loadingDisplay, Palette scheme, List tags, Command onCycleTag, Command onThemeSelected, StateHolder locationLoadError) {
        // Field layout for the save list: source is the save list, items is the load command,
        // callback is the delete command and extra is the pending-state holder. The default branch
        // of invoke reads all four back.
        kind = 5;
        label = loadingDisplay;
        state = scheme;
        source = tags;
        items = onCycleTag;
        callback = onThemeSelected;
        extra = locationLoadError;
    }

    /**
     * Kind 5 with the theme colours as CityUiSections.FolderSection takes them from ThemeLocals
     * (whose value, the theme's ColorScheme, is a Palette).
     */
    public PanelContent(String loadingDisplay, Colors scheme, List tags, Command onCycleTag, Command onThemeSelected, StateHolder locationLoadError) {
        // The Colors argument is cast to Palette here. A Colors object that is not also a Palette
        // therefore fails at construction with a ClassCastException, not at draw time.
        this(loadingDisplay, (Palette) scheme, tags, onCycleTag, onThemeSelected, locationLoadError);
    }

    /**
     * Theme-list constructor. settingsState is the set of completed chapter names, matched against
     * each ThemeEntry.name. completedLabel is stored in source and lockedLabel in items, and one
     * of them becomes the status text shown after a chapter's size.
     */
    public PanelContent(String workPath, Palette scheme, Set settingsState, String subtitle, String completedLabel, String lockedLabel, Callback3 onStart) {
        kind = 0;
        label = workPath;
        state = scheme;
        callback = settingsState;
        source = completedLabel;
        items = lockedLabel;
        extra = onStart;
    }

    /**
     * Kind 0 as the campaign dialog (ComposeUtils3Flags) makes it: its theme colours are the
     * game's palette, and its play handler (a chapter's name, title and intro) is taken as the
     * Callback3 the theme list calls.
     */
    public PanelContent(String workPath, ThemeColors scheme, Set settingsState, String subtitle, String completedLabel,
            String lockedLabel, ThreeArgFunction onStart) {
        // A ThreeArgFunction that already is a Callback3 is stored as is. Any other is wrapped in
        // a method reference to its invoke, so the theme list can cast extra to Callback3. The
        // ThemeColors cast to Palette fails in the same way as the Colors one if the object is not
        // a Palette.
        this(workPath, (Palette) scheme, settingsState, subtitle, completedLabel, lockedLabel,
                onStart instanceof Callback3 ? (Callback3) onStart : onStart::invoke);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the composer and obj2 carries the change flags. Every branch returns
        // UnitValue.INSTANCE except the empty-years path in drawSummary.
        // Kinds 2 to 4 wait in PanelContentRest for their classes (nothing live creates them yet); 0,
        // the theme list, is the campaign dialog's body (ComposeUtils3Flags); 1, the event history,
        // is the game menu's news (MenuSetSection).
        switch (this.kind) {
            case 0:
                {
                    // Unpacks the kind 0 layout. completed is the set of finished chapter names,
                    // and onStart is the handler the click task is built from.
                    String workPath = (String) this.label;
                    Palette scheme = (Palette) this.state;
                    Set completed = (Set) this.callback;
                    String completedLabel = (String) this.source;
                    String lockedLabel = (String) this.items;
                    Callback3 onStart = (Callback3) this.extra;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // shouldExecute gets bit 0 of the flags and whether the low two bits differ
                    // from 2. When it returns false, skipToGroupEnd skips the whole body instead
                    // of emitting it again.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Each branch opens a group with its own key, and the single end after
                        // them closes whichever one opened. The composer therefore sees the
                        // structure change when workPath switches between null and a message.
                        if (workPath != null) {
                            composer.startGroup(-204761231);
                            TextBlocks.styledText(workPath, null, scheme.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.body, composer, 0, 12582912, 131066);
                        } else {
                            composer.startGroup(-2052584735);
                        }
                        composer.end(false);
                        // Walks the global theme list in order. index is the zero-based position
                        // and number is the one-based label in the heading, so the third entry has
                        // index 2 and the heading "3. " followed by its title.
                        Iterator iterator = ThemeEntries.all.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            int number = index + 1;
                            ThemeEntry themeEntry = (ThemeEntry) iterator.next();
                            String name = themeEntry.name;
                            StringResourceEntry titleResource;
                            // Six known chapter names get their own title. Any other name,
                            // including "warming_north", uses fallbackTitle.
                            switch (name) {
                                case "last_spike":
                                    titleResource = (StringResourceEntry) ThemeStyles.lastSpikeTitle.getValue();
                                    break;
                                case "seaway":
                                    titleResource = (StringResourceEntry) ThemeStyles.seawayTitle.getValue();
                                    break;
                                case "portage":
                                    titleResource = (StringResourceEntry) ThemeStyles.portageTitle.getValue();
                                    break;
                                case "iron_ore":
                                    titleResource = (StringResourceEntry) ThemeStyles.ironOreTitle.getValue();
                                    break;
                                case "high_speed":
                                    titleResource = (StringResourceEntry) ThemeStyles.highSpeedTitle.getValue();
                                    break;
                                case "trunk":
                                    titleResource = (StringResourceEntry) ThemeStyles.trunkTitle.getValue();
                                    break;
                                default:
                                    titleResource = (StringResourceEntry) ThemeStyles.fallbackTitle.getValue();
                                    break;
                            }
                            String title = ComposerUtil.text(titleResource, composer);
                            StringResourceEntry introResource;
                            // The intro switch knows one more name than the title switch,
                            // "warming_north". A name in neither switch gets a null intro, which
                            // keeps that entry locked in the check below.
                            switch (name) {
                                case "last_spike":
                                    introResource = (StringResourceEntry) ThemeStyles.lastSpikeIntro.getValue();
                                    break;
                                case "seaway":
                                    introResource = (StringResourceEntry) ThemeStyles.seawayIntro.getValue();
                                    break;
                                case "portage":
                                    introResource = (StringResourceEntry) ThemeStyles.portageIntro.getValue();
                                    break;
                                case "iron_ore":
                                    introResource = (StringResourceEntry) ThemeStyles.ironOreIntro.getValue();
                                    break;
                                case "high_speed":
                                    introResource = (StringResourceEntry) ThemeStyles.highSpeedIntro.getValue();
                                    break;
                                case "trunk":
                                    introResource = (StringResourceEntry) ThemeStyles.trunkIntro.getValue();
                                    break;
                                case "warming_north":
                                    introResource = (StringResourceEntry) ThemeStyles.warmingNorthIntro.getValue();
                                    break;
                                default:
                                    introResource = null;
                                    break;
                            }
                            String intro;
                            // An empty keyed group on the null side keeps the two branches
                            // distinct to the composer, while only the non-null branch reads a
                            // string resource.
                            if (introResource == null) {
                                composer.startGroup(-2052422234);
                                composer.end(false);
                                intro = null;
                            } else {
                                composer.startGroup(-2052422233);
                                intro = ComposerUtil.text(introResource, composer);
                                composer.end(false);
                            }
                            List all = ThemeEntries.all;
                            // An entry is playable when the one before it is completed and it has an introduction.
                            int unlocked;
                            // The unlock rule, traced for the third entry: index 2 drops to 1, and
                            // the entry is locked unless all.get(1).name is in completed. If it
                            // is, the entry unlocks only when its intro is non-null. The first
                            // entry has no predecessor and unlocks on its intro alone. index can
                            // be left one lower here, which is harmless because it is reset to
                            // number before the row is drawn.
                            check: {
                                // getOrNull gives null for a position outside the list, which
                                // yields unlocked = 0 instead of an exception.
                                if ((ThemeEntry) ListUtils.getOrNull(index, all) != null) {
                                    if (index != 0) {
                                        index--;
                                        if (!completed.contains(((ThemeEntry) all.get(index)).name)) {
                                            unlocked = 0;
                                            break check;
                                        }
                                    }
                                    if (intro != null) {
                                        unlocked = 1;
                                    } else {
                                        unlocked = 0;
                                    }
                                } else {
                                    unlocked = 0;
                                }
                            }
                            // Completed takes priority over locked: a completed chapter shows
                            // completedLabel even if its unlock check fails. An unlocked,
                            // unfinished chapter gets a null status, which listOfNotNull then
                            // drops.
                            String status = completed.contains(name) ? completedLabel : unlocked == 0 ? lockedLabel : null;
                            // details is the size text from sizeFormat, with width and height cast
                            // to int, followed by " · " and the status when there is one. For an
                            // unlocked, unfinished chapter it is the size text alone.
                            String details = CollectionUtils.joinToString(Launcher.listOfNotNull(new String[]{ComposerUtil.format((StringResourceEntry) ThemeStyles.sizeFormat.getValue(),
                                    new Object[]{(int) themeEntry.width, (int) themeEntry.height}, composer), status}), " · ", null, null, null, 62);
                            // Tick marks a completed chapter and Flag marks every other one,
                            // whatever its lock state.
                            ToolIcon series = completed.contains(name) ? Series.Tick : Series.Flag;
                            String heading = number + ". " + title;
                            ContentSlot3 onClick;
                            // Only a playable entry gets a click handler. Its CaseTask is
                            // remembered and rebuilt only when onStart, the entry, the title or
                            // the intro changes, so recomposition otherwise keeps the same handler
                            // object. Locked entries get an empty keyed group and a null onClick.
                            if (unlocked != 0 && intro != null) {
                                composer.startGroup(-2051872510);
                                boolean changed = composer.changed(onStart) | composer.changedInstance(themeEntry) | composer.changed(title) | composer.changed(intro);
                                Object remembered = composer.rememberedValue();
                                if (changed || remembered == Composer.EMPTY) {
                                    CaseTask caseTask = new CaseTask(onStart, themeEntry, title, intro, (byte) 1);
                                    composer.updateRememberedValue(caseTask);
                                    remembered = caseTask;
                                }
                                onClick = (ContentSlot3) remembered;
                                composer.end(false);
                            } else {
                                composer.startGroup(-2051835652);
                                composer.end(false);
                                onClick = null;
                            }
                            Color2 tint;
                            // Locked entries are tinted with the muted colour. Unlocked entries
                            // pass a null tint.
                            if (unlocked != 0) {
                                tint = null;
                            } else {
                                long muted = scheme.muted;
                                tint = new Color2(muted);
                            }
                            // Moves index to the next entry's position, undoing any decrement made
                            // by the unlock check.
                            index = number;
                            Sections.renderTitledBlock(series, heading, details, onClick, tint, null, null, null, composer, 0, 224);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Unpacks the kind 1 layout. eraName comes from label, monthNames from
                    // callback and onFocus from extra.
                    WorldMap worldMap = (WorldMap) this.source;
                    Palette scheme = (Palette) this.state;
                    StateHolder showAll = (StateHolder) this.items;
                    String eraName = (String) this.label;
                    List monthNames = (List) this.callback;
                    ComposeFunction onFocus = (ComposeFunction) this.extra;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    Object empty = Composer.EMPTY;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // The two-option selector switches showAll between false, where only kinds
                        // in allowedKeys pass, and true, where every event passes. The StateSetter
                        // is remembered once, on first composition, with no keys, so it stays
                        // bound to the showAll holder it first saw.
                        List options = Launcher.listOf(new Boolean[]{Boolean.FALSE, Boolean.TRUE});
                        Boolean selected = (Boolean) showAll.getValue();
                        TextResourceSwitch rw1 = new TextResourceSwitch((byte) 7);
                        Object onSelect = composer.rememberedValue();
                        if (onSelect == empty) {
                            onSelect = new StateSetter(showAll, (byte) 26);
                            composer.updateRememberedValue(onSelect);
                        }
                        UiComponents.renderSelectableList(options, selected, rw1, (Command) onSelect, composer, 3078);
                        Iterable events = worldMap.news;
                        boolean showEverything = (Boolean) showAll.getValue();
                        // The grouped result is remembered and recomputed only when the news
                        // iterable or the current showAll value changes. Filtering and grouping
                        // are skipped on any recomposition that changes neither.
                        boolean changed = composer.changed(events) | composer.changed(showEverything);
                        Object grouped = composer.rememberedValue();
                        if (changed || grouped == empty) {
                            ArrayList visible = new ArrayList<>();
                            for (Object item : events) {
                                Notice event = (Notice) item;
                                // Unless everything is shown, only kinds in allowedKeys pass the
                                // filter.
                                if ((Boolean) showAll.getValue() || MenuSetSection.allowedKeys.contains(event.kind)) {
                                    visible.add(item);
                                }
                            }
                            // Events grouped by year and month.
                            LinkedHashMap byMonth = new LinkedHashMap<>();
                            int size = visible.size();
                            int position = 0;
                            while (position < size) {
                                Object item = visible.get(position);
                                position++;
                                Notice event = (Notice) item;
                                // The key packs the year and the zero-based month into one int.
                                // For example, year 1885 and month 3 give 1885 * 12 + 3 = 22623,
                                // and the drawing loop splits this back with / 12 and % 12. Events
                                // keep their filtered order inside each month's list.
                                Integer key = GameCalendar.yearOf(worldMap.startDate(), event.day) * 12 + ComposeUtils2.monthOf(worldMap.startDate(), event.day);
                                Object bucket = byMonth.get(key);
                                if (bucket == null) {
                                    bucket = new ArrayList<>();
                                    byMonth.put(key, bucket);
                                }
                                ((List) bucket).add(item);
                            }
                            // The month entries are sorted with FocusComparator and only the first
                            // 120 are kept. At most 120 month sections are drawn, however long the
                            // news history grows.
                            grouped = ListUtils.take(ListUtils.sortedWith((Iterable) byMonth.entrySet(), new FocusComparator((byte) 9)), 120);
                            composer.updateRememberedValue(grouped);
                        }
                        List groups = (List) grouped;
                        // With no visible months, the muted no-events text is shown. The empty
                        // group on the other branch keeps the group structure the same either way.
                        if (groups.isEmpty()) {
                            composer.startGroup(-1367405822);
                            TextBlocks.styledText(ComposerUtil.text((StringResourceEntry) ThemeStyles.noEventsText.getValue(), composer), null, scheme.muted, 0L, null, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, Fonts.body, composer, 0, 12582912, 131066);
                        } else {
                            composer.startGroup(560178009);
                        }
                        composer.end(false);
                        Iterator iterator = groups.iterator();
                        while (iterator.hasNext()) {
                            // Opens the per-month group. It is closed right after the row scan
                            // when the month has no rows, or after the month's column is finished
                            // otherwise.
                            composer.startGroup(560286416);
                            Map.Entry entry = (Map.Entry) iterator.next();
                            int monthKey = ((Number) entry.getKey()).intValue();
                            List monthEvents = (List) entry.getValue();
                            composer.startGroup(-1367397102);
                            // Walks the month's events from last to first through the reversed
                            // view's underlying ListIterator, so the last event in the month's
                            // list is drawn first. An event whose eventText is empty is dropped,
                            // and only events with text become (event, text) rows.
                            ReversedList reversed = new ReversedList(monthEvents);
                            ArrayList rows = new ArrayList<>();
                            Iterator reverseIterator = reversed.iterator();
                            while (true) {
                                ReversedIterator cursor = (ReversedIterator) reverseIterator;
                                if (!((ListIterator) cursor.delegate).hasPrevious()) {
                                    break;
                                }
                                Notice event = (Notice) ((ListIterator) cursor.delegate).previous();
                                String text = BoardHelpers.eventText(worldMap, new ActionCode(event.kind, event.subject, 0L), composer);
                                if (text.length() <= 0) {
                                    text = null;
                                }
                                Pair2 row;
                                if (text != null) {
                                    row = new Pair2(event, text);
                                } else {
                                    row = null;
                                }
                                if (row != null) {
                                    rows.add(row);
                                }
                            }
                            composer.end(false);
                            // A month whose events all produced empty text draws nothing. This end
                            // closes the month group opened at the top of the loop.
                            if (rows.isEmpty()) {
                                composer.end(false);
                            } else {
                                // Era thresholds by year: before 1900 is early, 1900 to 1969 is
                                // middle, and 1970 onward is modern. For example, 1885 uses
                                // earlyEraFormat, 1955 uses midEraFormat with upper-cased text,
                                // and 1990 uses modernEraFormat.
                                int year = monthKey / 12;
                                int early;
                                if (year < 1900) {
                                    early = 1;
                                } else {
                                    early = 0;
                                }
                                int middle;
                                if (early == 0 && year < 1970) {
                                    middle = 1;
                                } else {
                                    middle = 0;
                                }
                                StringResourceEntry headerFormat = early != 0 ? (StringResourceEntry) DayStrings.earlyEraFormat.getValue()
                                        : middle != 0 ? (StringResourceEntry) DayStrings.midEraFormat.getValue() : (StringResourceEntry) DayStrings.modernEraFormat.getValue();
                                // Serif is used only for early years. The same family is reused
                                // for this month's event rows.
                                FontFamilies family = early != 0 ? FontFamilies.serif : FontFamilies.sansSerif;
                                Fill fill = Fill.INSTANCE;
                                // Builds a full-width column spaced by 4 between its children. It
                                // holds a full-width row with the header and the month line, then
                                // the divider, then the event rows.
                                Modifier padded = Paddings.pad(Sizes.fillWidth(fill, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13);
                                ColumnPolicy columnPolicy = Columns.measurePolicy(new SpacedArrangement(4.0F, true, new Logger((byte) 2)), Layouts.start, composer, 6);
                                int hashCode = Long.hashCode(composer.compoundKeyHash);
                                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                                UiModifier columnModifier = Launcher.materialize(composer, padded);
                                ContentSlot3 factory = NodeConstructors.LAYOUT;
                                // Attaches the column's layout node: startReusableNode, then
                                // createNode while inserting or useNode otherwise. Its measure
                                // policy, composition locals, key hash and modifier are then set
                                // on that node. The row node below is attached the same way with
                                // the same factory.
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(factory);
                                } else {
                                    composer.useNode();
                                }
                                NodeProperty setMeasurePolicy = Layouts.setMeasurePolicy;
                                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                                NodeProperty setLocals = Layouts.setLocals;
                                NodeUpdater.set(setLocals, composer, locals);
                                Integer hashValue = hashCode;
                                NodeProperty setKeyHash = Layouts.setKeyHash;
                                NodeUpdater.set(setKeyHash, composer, hashValue);
                                HashApplier keyHashApplier = Layouts.keyHashApplier;
                                NodeUpdater.reconcile(composer, keyHashApplier);
                                NodeProperty setModifier = Layouts.setModifier;
                                NodeUpdater.set(setModifier, composer, columnModifier);
                                Modifier fullWidth = Sizes.fillWidth(fill, 1.0F);
                                // SpaceBetween places the header and the month-and-year caption at
                                // opposite ends of the row.
                                RowPolicy rowPolicy = Rows.measurePolicy(SpaceBetween.INSTANCE, Layouts.top, composer, 6);
                                int rowHashCode = Long.hashCode(composer.compoundKeyHash);
                                CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                                UiModifier rowModifier = Launcher.materialize(composer, fullWidth);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(factory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                                NodeUpdater.set(setLocals, composer, rowLocals);
                                HashUtils.updateKeyHash(rowHashCode, composer, setKeyHash, composer, keyHashApplier);
                                NodeUpdater.set(setModifier, composer, rowModifier);
                                // The header format receives the label string as its only
                                // argument. Middle-era headers are upper-cased with Locale.ROOT,
                                // so the result does not depend on the device locale.
                                String header = ComposerUtil.format(headerFormat, new Object[]{eraName}, composer);
                                if (middle != 0) {
                                    header = header.toUpperCase(Locale.ROOT);
                                }
                                long textColor = scheme.text;
                                TextStyle titleStyle = Fonts.title;
                                // The header weight is Normal for early years and Black otherwise.
                                // FontStyle is built from the early flag, 1 or 0.
                                FontWeight headerWeight = early != 0 ? FontWeight.Normal : FontWeight.Black;
                                TextBlocks.styledText(header, null, textColor, 0L, family, headerWeight, new FontStyle(early), 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                                        0, 12582912, 130842);
                                StringResourceEntry monthFormat = (StringResourceEntry) Labels.monthYearFormat.getValue();
                                // month comes from the packed key. An index outside monthNames,
                                // such as one from a negative key or a short name list, falls back
                                // to an empty name instead of throwing.
                                int month = monthKey % 12;
                                Object monthName;
                                if (month >= 0 && month < monthNames.size()) {
                                    monthName = monthNames.get(month);
                                } else {
                                    monthName = "";
                                }
                                TextBlocks.styledText(ComposerUtil.format(monthFormat, new Object[]{monthName, year}, composer), null, scheme.muted, 0L, null, null, null, 0L,
                                        null, 0L, 0, false, 0, 0, null, Fonts.caption, composer, 0, 12582912, 131066);
                                // Closes the row node. The divider follows inside the column,
                                // drawn in the muted colour at 0.4 alpha.
                                composer.end(true);
                                UiComponents.divider(null, 0.0F, Color2.copy(scheme.muted, 0.4F, 0.0F, 0.0F, 0.0F, 14), composer, 0);
                                composer.startGroup(-1103134392);
                                // Draws each kept row in the reversed order built above. Each row
                                // has an icon, an optional trailing badge and an optional focus
                                // click.
                                int count = rows.size();
                                int rowIndex = 0;
                                while (rowIndex < count) {
                                    Object item = rows.get(rowIndex);
                                    rowIndex++;
                                    Pair2 row = (Pair2) item;
                                    Notice event = (Notice) row.first;
                                    String text = (String) row.second;
                                    int eventKind = event.kind;
                                    int ref = event.subject;
                                    // Map position to focus when the row is clicked.
                                    Pair2 location;
                                    // Focus targets by kind. Town events use the town at index
                                    // subject and aim one unit past its x and y. Tile events treat
                                    // subject as a row-major cell index, so with grid width 100,
                                    // subject 1234 focuses on the cell centre (34.5, 12.5). Kinds
                                    // 12 and 13 use bankCenter, and 21 and 22 use pieceCenter. A
                                    // missing town or any other kind leaves location null, and the
                                    // row then cannot be clicked.
                                    if (eventKind == 0 || eventKind == 1 || eventKind == 40 || eventKind == 2 || eventKind == 3) {
                                        Town keyed = (Town) ListUtils.getOrNull(ref, worldMap.towns);
                                        if (keyed != null) {
                                            Float x = keyed.x + 1.0F;
                                            Float y = keyed.y + 1.0F;
                                            location = new Pair2(x, y);
                                        } else {
                                            location = null;
                                        }
                                    } else if (eventKind == 7 || eventKind == 8 || eventKind == 9 || eventKind == 44 || eventKind == 45) {
                                        Float x = ref % worldMap.grid.width + 0.5F;
                                        Float y = ref / worldMap.grid.width + 0.5F;
                                        location = new Pair2(x, y);
                                    } else if (eventKind == 12 || eventKind == 13) {
                                        location = BoardHelpers.bankCenter(worldMap, ref);
                                    } else if (eventKind == 21 || eventKind == 22) {
                                        location = BoardHelpers.pieceCenter(worldMap, ref);
                                    } else {
                                        location = null;
                                    }
                                    StreamState streamState;
                                    // Only kinds in specialKeys get a stream state, and so a
                                    // trailing icon.
                                    if (MenuSetSection.specialKeys.contains(event.kind)) {
                                        streamState = BoardHelpers.streamFor(worldMap, new ActionCode(event.kind, event.subject, 0L));
                                    } else {
                                        streamState = null;
                                    }
                                    // Middle-era rows are upper-cased with Locale.ROOT, matching
                                    // their header.
                                    if (middle != 0) {
                                        text = text.toUpperCase(Locale.ROOT);
                                    }
                                    int iconKind = event.kind;
                                    int iconRef = event.subject;
                                    ToolIcon icon;
                                    // Picks the icon by event kind, testing the cases in order.
                                    // Any kind not listed falls through to Briefcase.
                                    if (iconKind == 0 || iconKind == 1 || iconKind == 4) {
                                        icon = Series.Factory;
                                    } else if (iconKind == 40) {
                                        icon = Series.Alert;
                                    } else if (iconKind == 2) {
                                        icon = Series.Up;
                                    } else if (iconKind == 3) {
                                        icon = Series.Down;
                                    } else if (iconKind == 5) {
                                        icon = Series.Snow;
                                    } else if (iconKind == 6) {
                                        icon = Series.Calendar;
                                    } else if (iconKind == 25) {
                                        icon = Series.Rail;
                                    } else if (iconKind == 7 || iconKind == 45 || iconKind == 42) {
                                        icon = Series.Water;
                                    } else if (iconKind == 8 || iconKind == 44 || iconKind == 41) {
                                        icon = Series.Fire;
                                    } else if (iconKind == 43) {
                                        icon = Series.Snow;
                                    } else if (iconKind == 46) {
                                        icon = Series.Calendar;
                                    } else if (iconKind == 9) {
                                        icon = Series.Heights;
                                    } else if (iconKind == 29 || iconKind == 32) {
                                        icon = Series.Snow;
                                    } else if (iconKind == 30 || iconKind == 31) {
                                        icon = Series.Water;
                                    } else if (iconKind == 10) {
                                        icon = Series.Road;
                                    } else if (iconKind == 11) {
                                        icon = Series.Air;
                                    } else if (iconKind == 12 || iconKind == 13) {
                                        icon = Series.Money;
                                    } else if (iconKind == 18) {
                                        // Kind 18 looks up the area named by subject and maps its
                                        // transport mode through ModeIndex.BY_MODE. No area gives
                                        // Plus, case 1 gives Road, 2 gives Water, 3 gives Air, and
                                        // any other case gives Rail.
                                        Area line = worldMap.callbacks.findArea(iconRef);
                                        TransportMode mode;
                                        if (line != null) {
                                            mode = line.mode;
                                        } else {
                                            mode = null;
                                        }
                                        int modeCase;
                                        if (mode == null) {
                                            modeCase = -1;
                                        } else {
                                            modeCase = ModeIndex.BY_MODE[mode.ordinal()];
                                        }
                                        icon = modeCase != -1
                                                ? modeCase != 1 ? modeCase != 2 ? modeCase != 3 ? Series.Rail : Series.Air : Series.Water
                                                : Series.Road : Series.Plus;
                                    } else if (iconKind == 21 || iconKind == 22) {
                                        // Kinds 21 and 22 use the icon for the kind of the
                                        // objective at index subject, or Flag when that index has
                                        // no objective.
                                        Objective pieceSlot = (Objective) ListUtils.getOrNull(iconRef, worldMap.objectives);
                                        icon = pieceSlot != null ? GameScreensKt.iconForIndex(pieceSlot.kind) : Series.Flag;
                                    } else if (33 <= iconKind && iconKind < 38) {
                                        icon = Series.Package;
                                    } else if (iconKind == 38) {
                                        icon = Series.Fire;
                                    } else if (iconKind == 23) {
                                        icon = Series.Trophy;
                                    } else if (iconKind == 24) {
                                        icon = Series.Flag;
                                    } else if (iconKind == 26) {
                                        icon = Series.Alert;
                                    } else if (iconKind == 27 || iconKind == 28) {
                                        icon = Series.Renew;
                                    } else if (iconKind == 39) {
                                        icon = Series.Alert;
                                    } else {
                                        icon = Series.Briefcase;
                                    }
                                    RestartableLambda trailing;
                                    // The trailing badge is a composable lambda remembered under a
                                    // fixed key and coloured through PlayerColors by the stream's
                                    // channelIndex. The empty keyed group on the null side keeps
                                    // the two branches distinct.
                                    if (streamState == null) {
                                        composer.startGroup(162926082);
                                        composer.end(false);
                                        trailing = null;
                                    } else {
                                        composer.startGroup(162926083);
                                        trailing = ComposableLambdas.rememberComposableLambda(-875682404, new CompanyBadge(new Color2(PlayerColors.colorOf(streamState.channelIndex))), composer);
                                        composer.end(false);
                                    }
                                    ContentSlot3 onClick;
                                    // A FocusAction is remembered per row and rebuilt only when
                                    // onFocus or either coordinate changes. Rows without a
                                    // location get a null onClick.
                                    if (location == null) {
                                        composer.startGroup(163012014);
                                        composer.end(false);
                                        onClick = null;
                                    } else {
                                        composer.startGroup(163012015);
                                        float focusX = ((Number) location.first).floatValue();
                                        float focusY = ((Number) location.second).floatValue();
                                        boolean focusChanged = composer.changed(onFocus) | composer.changed(focusX) | composer.changed(focusY);
                                        Object remembered = composer.rememberedValue();
                                        if (focusChanged || remembered == empty) {
                                            remembered = new FocusAction(onFocus, focusX, focusY, (byte) 0);
                                            composer.updateRememberedValue(remembered);
                                        }
                                        onClick = (ContentSlot3) remembered;
                                        composer.end(false);
                                    }
                                    // Middle-era rows use size 13 bold, and all others size 14
                                    // normal, both in the era's font family.
                                    long fontSize = middle != 0 ? ComposerUtil.fontSize(13) : ComposerUtil.fontSize(14);
                                    FontWeight rowWeight = middle != 0 ? FontWeight.Bold : FontWeight.Normal;
                                    UiComponents.eventRow(text, icon, trailing, onClick, new TextStyle(0L, fontSize, rowWeight, family, 0L, 0, 0L, 16777177), composer,
                                            0);
                                }
                                // These three ends close, in order, the rows group, the column
                                // node and the month group.
                                composer.end(false);
                                composer.end(true);
                                composer.end(false);
                            }
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for kind 5 and for any other kind value. It unpacks the save-list
                    // layout written by the kind 5 constructor.
                    String workPath = (String) this.label;
                    Palette scheme = (Palette) this.state;
                    List saves = (List) this.source;
                    Command onLoad = (Command) this.items;
                    Command onDelete = (Command) this.callback;
                    StateHolder pending = (StateHolder) this.extra;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Uses the same skip test as the other branches: when shouldExecute returns
                    // false, the whole list is skipped with skipToGroupEnd.
                    if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                        if (workPath != null) {
                            composer.startGroup(984185919);
                            TextBlocks.styledText(workPath, null, scheme.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.body, composer, 0, 12582912, 131066);
                        } else {
                            composer.startGroup(445038547);
                        }
                        composer.end(false);
                        // An empty save list shows noSavesText in the muted colour, and the loop
                        // below then draws nothing.
                        if (saves.isEmpty()) {
                            composer.startGroup(984188449);
                            TextBlocks.styledText(ComposerUtil.text((StringResourceEntry) DayStrings.noSavesText.getValue(), composer), null, scheme.muted, 0L, null, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, Fonts.body, composer, 0, 12582912, 131066);
                        } else {
                            composer.startGroup(445149651);
                        }
                        composer.end(false);
                        // The cast assumes each element is a Scope2. Any other element throws
                        // ClassCastException when the loop reaches it.
                        for (Scope2 saveItem : (List<Scope2>) saves) {
                            // The save whose file is "autosave" gets the Renew icon and its title
                            // wrapped by autosaveFormat. Every other save uses the Save icon.
                            boolean autosave = saveItem.baseName.equals("autosave");
                            String title = saveItem.displayName;
                            ToolIcon series = autosave ? Series.Renew : Series.Save;
                            if (autosave) {
                                composer.startGroup(984197338);
                                title = ComposerUtil.format((StringResourceEntry) ThemeStyles.autosaveFormat.getValue(), new Object[]{title}, composer);
                            } else {
                                composer.startGroup(984198866);
                            }
                            composer.end(false);
                            String details = saveItem.description;
                            // The LoadAction is remembered and rebuilt only when onLoad or this
                            // save changes. A list holding the same save objects keeps its
                            // handlers across recomposition.
                            boolean changed = composer.changed(onLoad) | composer.changed(saveItem);
                            Object onClick = composer.rememberedValue();
                            if (changed || onClick == Composer.EMPTY) {
                                onClick = new LoadAction(onLoad, saveItem, (byte) 15);
                                composer.updateRememberedValue(onClick);
                            }
                            // The details line is the save's description, unchanged. The trailing
                            // slot is a remembered composable lambda that holds the save, the
                            // delete command and the pending holder.
                            Sections.renderTitledBlock(series, title, details, (ContentSlot3) onClick, null, null, null,
                                    ComposableLambdas.rememberComposableLambda(-276455141, new ComposeSlot(saveItem, onDelete, pending, (byte) 23), composer), composer, 12582912, 112);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
