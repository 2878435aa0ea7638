/*
 * Builds a stop's detail page from the node entry and the tree frame when the composer asks for
 * it, and otherwise skips the whole group. The order is: count row, signal row, a station heading
 * with per-bit progress rows, then a grid of at most eight linked entries, then the matching rows
 * of the tree's four lists. Later parts depend on earlier ones: one Counter passes through four
 * addRouteRow loops before the bit rows read its bits. The shown flag, set by the list rows,
 * decides the closing empty-state text. Row callbacks are remembered and rebuilt only when their
 * row or the open callback changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Composable body of a stop's detail page. It shows the count and signal rows, then per-bit rows,
 * the stop table and the linked entries. Every branch opens and closes its own
 * keyed group, so the group structure matches whichever branch runs. Keep new keys distinct.
 * Its track list (StopExtra, GameUtil.renderTrackList) and its shed summary card (Summary,
 * SummaryContent) read figures this world keeps nowhere and have no body anywhere: they are left
 * out, and the fields that fed them (modifier, items, timeMs, depth, onClick) are read by nothing.
 */
public final class StopDetailsContent implements ComposeFunction {
    /**
     * Source of the count, mask, level, id, per-bit arrays and linked entries the page reads.
     */
    public final StringEntry node;
    /**
     * Its games, players, enemies and itemsList feed both the bit counter and the flagged rows; it
     * is also passed to getNamedLabel for linked-entry labels.
     */
    public final FrameResult tree;
    public final ColorScheme style;
    public final Object modifier;
    public final List items;
    public final long timeMs;
    public final int depth;
    public final Command onClick;
    /**
     * Resolves each flagged row's areaId to the Area passed to renderStop.
     */
    public final Callbacks navigator;
    /**
     * Wrapped in every flagged row's LayoutCoords, so a new instance rebuilds those callbacks.
     */
    public final ComposeFunction content;
    /**
     * Passed to Area.labelFor for player, enemy and item rows; game rows use buildItemSummary
     * instead.
     */
    public final String title;

    public StopDetailsContent(StringEntry stopEntry, FrameResult resultFrame, ColorScheme detailContainer, Object groupExtra, List routeGroups, long startTime, int order, Command onGroupClick, Callbacks navListener, ComposeFunction content, String countryLabel) {
        this.node = stopEntry;
        this.tree = resultFrame;
        this.style = detailContainer;
        this.modifier = groupExtra;
        this.items = routeGroups;
        this.timeMs = startTime;
        this.depth = order;
        this.onClick = onGroupClick;
        this.navigator = navListener;
        this.content = content;
        this.title = countryLabel;
    }

    /**
     * obj is the Composer and obj2 the change flags as an Integer; the result is always
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StringEntry stopEntry = this.node;
        int unsaved = stopEntry.count;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The composer gets bit 0 of the flags and whether the low two bits differ from 2; for
        // changed = 2 the second argument is false. When it declines, skipToGroupEnd at the end
        // keeps the slot structure aligned.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ArrayList stopEntries = stopEntry.entries;
            int routeId = stopEntry.mask;
            int selectedStopId = stopEntry.level;
            int pinPointId = stopEntry.id;
            // Both branches open a group with a distinct key so the single end call below closes
            // whichever ran; a zero or negative count shows no row.
            if (unsaved > 0) {
                composer.startGroup(1613950152);
                String fmt = ComposerUtil.resolveString((StringResourceEntry) StringResourceTable.stationCountLabel.getValue(), composer);
                PageUiKt.TitledValue(fmt, String.valueOf(unsaved), Series.Station, null, null, composer, 384, 24);
            } else {
                composer.startGroup(-1507061543);
            }
            composer.end(false);
            LazyFactory localStyle = StatsUi.defaultStyle;
            String itemSummary;
            // Level bands: negative gives no row, 60 and above is good, 40 and below is weak, 41
            // to 59 is normal. Good and weak pass level minus 50, e.g. 72 gives 22 and 35 gives
            // -15.
            if (selectedStopId < 0) {
                composer.startGroup(-1387247481);
                composer.end(false);
                itemSummary = null;
            } else if (selectedStopId >= 60) {
                composer.startGroup(786534889);
                itemSummary = ComposerUtil.formatString((StringResourceEntry) ExtraStrings.signalGood.getValue(), new Object[]{selectedStopId - 50}, composer);
                composer.end(false);
            } else if (selectedStopId <= 40) {
                composer.startGroup(786537161);
                itemSummary = ComposerUtil.formatString((StringResourceEntry) ExtraStrings.signalWeak.getValue(), new Object[]{selectedStopId - 50}, composer);
                composer.end(false);
            } else {
                composer.startGroup(786539197);
                itemSummary = ComposerUtil.resolveString((StringResourceEntry) ExtraStrings.signalNormal.getValue(), composer);
                composer.end(false);
            }
            ColorScheme colors = this.style;
            if (itemSummary == null) {
                composer.startGroup(-1507022701);
                composer.end(false);
            } else {
                composer.startGroup(-1507022700);
                String fmt2 = ComposerUtil.resolveString((StringResourceEntry) ExtraStrings.signalTitle.getValue(), composer);
                Color2 color;
                // Same bands as above pick the row color: good or warn, and null for the middle
                // band.
                if (selectedStopId >= 60) {
                    long good = colors.good;
                    color = new Color2(good);
                } else if (selectedStopId <= 40) {
                    long warn = colors.warn;
                    color = new Color2(warn);
                } else {
                    color = null;
                }
                PageUiKt.TitledValue(fmt2, itemSummary, Series.Signal, color, null, composer, 384, 16);
                composer.end(false);
            }
            UiComponents.renderHeading(ComposerUtil.resolveString((StringResourceEntry) Strings.stationLabel.getValue(), composer), null, composer, 0, 2);
            // This Counter goes through all four addRouteRow loops and only then is counter.bits
            // read by the bit rows, so these loops must stay before that loop.
            Counter counter = new Counter();
            composer.startGroup(1613977478);
            FrameResult playerList = this.tree;
            ArrayList games = playerList.games;
            ArrayList itemsList = playerList.itemsList;
            ArrayList enemies = playerList.enemies;
            ArrayList playerRows = playerList.players;
            Object cache = Composer.EMPTY;
            int gameCount = games.size();
            for (int i = 0; i < gameCount; i++) {
                Game route = (Game) games.get(i);
                int[] routeIds = route.ids;
                boolean invalid = composer.changed(route);
                Object remembered = composer.rememberedValue();
                // Composer.EMPTY is the "nothing remembered yet" sentinel. The callback is rebuilt
                // on first composition or when the row object changed. The byte selects the
                // ItemCallback kind per list: 16 to 19.
                if (invalid || remembered == cache) {
                    remembered = new ItemCallback(route, (byte) 16);
                    composer.updateRememberedValue(remembered);
                }
                GameUtil.addRouteRow(counter, stopEntry, routeIds, (Command) remembered);
            }
            composer.end(false);
            composer.startGroup(1613979721);
            int playerCount = playerRows.size();
            for (int i = 0; i < playerCount; i++) {
                Player player = (Player) playerRows.get(i);
                int[] playerIds = player.ids;
                boolean invalid = composer.changed(player);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == cache) {
                    remembered = new ItemCallback(player, (byte) 17);
                    composer.updateRememberedValue(remembered);
                }
                GameUtil.addRouteRow(counter, stopEntry, playerIds, (Command) remembered);
            }
            composer.end(false);
            composer.startGroup(1613982050);
            int enemyCount = enemies.size();
            for (int i = 0; i < enemyCount; i++) {
                Enemy enemy = (Enemy) enemies.get(i);
                int[] enemyIds = enemy.ids;
                boolean invalid = composer.changed(enemy);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == cache) {
                    remembered = new ItemCallback(enemy, (byte) 18);
                    composer.updateRememberedValue(remembered);
                }
                GameUtil.addRouteRow(counter, stopEntry, enemyIds, (Command) remembered);
            }
            composer.end(false);
            composer.startGroup(1613984165);
            int itemCount = itemsList.size();
            for (int i = 0; i < itemCount; i++) {
                ItemData item = (ItemData) itemsList.get(i);
                int[] itemIds = item.ids;
                boolean invalid = composer.changed(item);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == cache) {
                    remembered = new ItemCallback(item, (byte) 19);
                    composer.updateRememberedValue(remembered);
                }
                GameUtil.addRouteRow(counter, stopEntry, itemIds, (Command) remembered);
            }
            composer.end(false);
            composer.startGroup(1613987425);
            // Each of the 32 bits gets its own group with one key. Bits 0 and 1 always get a row;
            // higher bits only when set in mask or counter.bits. E.g. mask 0b1000 with no counter
            // bits gives rows for bits 0, 1 and 3.
            for (int shift = 0; shift < 32; shift++) {
                composer.startGroup(-1505968545);
                if (shift > 1 && ((routeId | counter.bits) & 1 << shift) == 0) {
                    composer.end(false);
                } else {
                    String routeName = ComposeUtils.formatNumber(stopEntry.amounts[shift]);
                    // Scales the stored value to a fraction of 255, e.g. 128 becomes about 0.502.
                    Float maskWidth = stopEntry.values[shift] / 255.0F;
                    String placeholder;
                    // A bit shown only through counter.bits, or bit 0 or 1 unset in mask, gets the
                    // "-" placeholder.
                    if ((routeId & 1 << shift) == 0) {
                        placeholder = "-";
                    } else {
                        placeholder = null;
                    }
                    PageUiKt.ProgressLabel(shift, routeName, maskWidth, placeholder, null, null, composer, 0, 48);
                    int[] levels = stopEntry.levels;
                    int kmRemaining;
                    // shift is always 0 to 31 here, so levels is indexed directly and must hold at
                    // least 32 entries; marks is checked against its length and reads 0 past its
                    // end.
                    if (shift >= 0 && shift < 32) {
                        kmRemaining = levels[shift];
                    } else {
                        kmRemaining = -1;
                    }
                    int[] marks = stopEntry.marks;
                    int markAt;
                    if (shift >= 0 && shift < marks.length) {
                        markAt = marks[shift];
                    } else {
                        markAt = 0;
                    }
                    // No summary line when there is neither a distance (negative level) nor a
                    // positive mark count.
                    if (kmRemaining < 0 && markAt <= 0) {
                        composer.startGroup(-1504938663);
                        composer.end(false);
                    } else {
                        composer.startGroup(-1505488355);
                        int remainingKm = kmRemaining < 0 ? 0 : kmRemaining;
                        Object[] args = new Object[2];
                        // distance in tenths, rounded from 1/64 units
                        int tenths = (remainingKm * 10 + 32) / 64;
                        StringResourceEntry distanceRes = (StringResourceEntry) IconResources.distanceFormat.getValue();
                        // Worked example: a level of 100 gives (1000 + 32) / 64 = 16 tenths,
                        // passed as 1 and 6.
                        args[0] = tenths / 10;
                        args[1] = tenths % 10;
                        String distance = ComposerUtil.formatString(distanceRes, args, composer);
                        // The distance is still formatted with 0 for a negative level, then
                        // dropped here so only the mark label can remain.
                        if (kmRemaining < 0) {
                            distance = null;
                        }
                        String markLabel = PluralUtil.formatPlural((StringFormatter) LabelResources.pluralFormat.getValue(), markAt, new Object[]{ComposeUtils.formatNumber(markAt)}, composer, 0);
                        // listOfNotNull drops the missing parts, so the line is both parts joined
                        // by ", ", one part alone, or empty; the mark label is formatted every
                        // time but used only when the count is positive.
                        String summary = ListUtils.buildString(CollectionFactory.listOfNotNull(new String[]{distance, markAt > 0 ? markLabel : null}), ", ", null, null, null, 62);
                        long dim = colors.textDim;
                        TextStyle small = TextStyles.small;
                        TextKt.styledText(summary, Spacing.padding(Fill.companion, 18.0F, 0.0F, 0.0F, 0.0F, 14), dim, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, small, composer, 48, 12582912, 131064);
                        composer.end(false);
                    }
                    composer.end(false);
                }
            }
            composer.end(false);
            // The linked-entries section exists only when the node has entries; otherwise an empty
            // group keeps the structure matched.
            if (!stopEntries.isEmpty()) {
                composer.startGroup(-1504785678);
                UiComponents.renderHeading(ComposerUtil.resolveString((StringResourceEntry) Strings.headerLabel.getValue(), composer), null, composer, 0, 2);
                String fallback = ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.noStationLabel.getValue(), composer);
                // The local is read as a FrameResult and may be null, in which case no levels are
                // found.
                FrameResult currentFrame = (FrameResult) composer.consume(StatsUi.defaultStyle);
                Iterable stats;
                if (currentFrame != null) {
                    ArrayList stops = currentFrame.stops;
                    int stopCount = stops.size();
                    int index = 0;
                    Object found;
                    // Linear search for the frame's stop whose id equals the node's id; an empty
                    // list or no match leaves found null.
                    do {
                        if (index >= stopCount) {
                            found = null;
                            break;
                        }
                        found = stops.get(index);
                        index++;
                    } while (((StringEntry) found).id != pinPointId);
                    StringEntry match = (StringEntry) found;
                    if (match != null) {
                        stats = match.entries;
                    } else {
                        stats = null;
                    }
                } else {
                    stats = null;
                }
                // A missing list becomes empty, so the map stays empty and every level lookup
                // below yields -1.
                if (stats == null) {
                    stats = EmptyLists.empty;
                }
                // The map starts with room for at least 16 entries.
                int capacity = SimUtilsKt.initialMapCapacity(CollectionUtil.collectionSizeOrDefault(stats, 10));
                LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                // Maps stat id to level; a repeated id keeps the level of its last entry.
                for (StatEntry stat : (Iterable<StatEntry>) stats) {
                    map.put(stat.id, stat.level);
                }
                composer.startGroup(1614039478);
                // Only the first eight linked entries become grid rows.
                Iterable firstEntries = ListUtils.take(stopEntries, 8);
                ArrayList rows = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(firstEntries, 10));
                for (StatEntry entry : (Iterable<StatEntry>) firstEntries) {
                    int packetId = entry.id;
                    int[] nibbles = entry.counts;
                    int altId = entry.altId;
                    String label;
                    // A negative id shows the fallback string resolved above instead of a named
                    // label.
                    if (packetId < 0) {
                        composer.startGroup(-1980075460);
                        composer.end(false);
                        label = fallback;
                    } else {
                        composer.startGroup(-1980074995);
                        label = GameUtil.getNamedLabel(playerList, packetId, composer);
                        composer.end(false);
                    }
                    String altLabel;
                    if (altId >= 0) {
                        composer.startGroup(-1980072940);
                        altLabel = ComposerUtil.formatString((StringResourceEntry) ThemeStyles.viaStationFormat.getValue(), new Object[]{GameUtil.getNamedLabel(playerList, altId, composer)}, composer);
                        composer.end(false);
                    } else {
                        composer.startGroup(-1252651415);
                        composer.end(false);
                        altLabel = null;
                    }
                    // Collects the indices 0 to 31 whose count is positive, then pairs each with
                    // its count, e.g. counts[3] = 2 and counts[7] = 1 give (3, 2) and (7, 1);
                    // counts must hold at least 32 entries.
                    IntRange range = RangeUtils.until(0, 32);
                    ArrayList used = new ArrayList<>();
                    Iterator iterator = range.iterator();
                    while (true) {
                        IntIterator cursor = (IntIterator) iterator;
                        if (!cursor.hasMore) {
                            break;
                        }
                        Object index = cursor.next();
                        if (nibbles[((Number) index).intValue()] > 0) {
                            used.add(index);
                        }
                    }
                    ArrayList pairs = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(used, 10));
                    int usedCount = used.size();
                    for (int i = 0; i < usedCount; i++) {
                        int index = ((Number) used.get(i)).intValue();
                        Integer key = index;
                        Integer value = nibbles[index];
                        pairs.add(new Pair2(key, value));
                    }
                    String signalLabel;
                    // Looks up the entry's level in the map built above, passing -1 when the id is
                    // absent; negative ids get no signal label.
                    if (packetId >= 0) {
                        composer.startGroup(-1980066290);
                        Integer level = (Integer) map.get(packetId);
                        signalLabel = StatsUi.labelForIndex(level != null ? level.intValue() : -1, composer);
                        composer.end(false);
                    } else {
                        composer.startGroup(-1252481783);
                        composer.end(false);
                        signalLabel = null;
                    }
                    rows.add(new StopRow(label, altLabel, pairs, signalLabel));
                }
                composer.end(false);
                // Each StopRow is laid out by the shared rowContent lambda.
                PageUiKt.ColumnsGrid(rows, 0, StopDetailLambdas.rowContent, composer, 384);
                composer.end(false);
            } else {
                composer.startGroup(-1503887143);
                composer.end(false);
            }
            UiComponents.renderHeading(ComposerUtil.resolveString((StringResourceEntry) Strings.sectionLabel.getValue(), composer), null, composer, 0, 2);
            String homeLabel = ComposerUtil.resolveString((StringResourceEntry) Strings.routeLabel.getValue(), composer);
            composer.startGroup(1614094946);
            ArrayList gameRows = playerList.games;
            int gameRowCount = gameRows.size();
            // Set by any row of the four lists that passes hasFlagValue; decides the empty-state
            // text at the end.
            boolean shown = false;
            Callbacks navCallbacks = this.navigator;
            ComposeFunction onOpen = this.content;
            for (int i = 0; i < gameRowCount; i++) {
                Game gameRow = (Game) gameRows.get(i);
                if (GameUtil.hasFlagValue(stopEntry, gameRow.ids)) {
                    composer.startGroup(-1524501895);
                    // Movable groups keyed by a per-list letter and the row name let a row keep
                    // its slot when its position shifts, and keep same-named rows from different
                    // lists apart.
                    composer.startMovableGroup(1614096310, composer.joinKey("t", gameRow.name));
                    Area area = navCallbacks.resolveArea(gameRow.areaId);
                    navCallbacks.resolveArea(gameRow.y);
                    String mapName = GameUtil.getTitleText(gameRow, composer);
                    String playbackSpeed = GroupUtils.buildItemSummary(navCallbacks, gameRow, composer);
                    int lengthValue = gameRow.cols;
                    int widthValue = gameRow.rows;
                    String row;
                    // Rows whose homeId equals the node's id are tagged with the home label.
                    if (gameRow.homeId == pinPointId) {
                        row = homeLabel;
                    } else {
                        row = null;
                    }
                    // The non-short-circuit | makes both checks run on every pass, so the composer
                    // sees both; byte 13 to 16 picks the LayoutCoords kind per list.
                    boolean invalid = composer.changedInstance(onOpen) | composer.changed(gameRow);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == cache) {
                        remembered = new LayoutCoords(onOpen, gameRow, (byte) 13);
                        composer.updateRememberedValue(remembered);
                    }
                    GameUtil.renderStop(mapName, area, playbackSpeed, lengthValue, widthValue, row, (ContentSlot3) remembered, composer, 0);
                    // The two ends close the movable group and then the outer row group, in that
                    // order.
                    composer.end(false);
                    composer.end(false);
                    shown = true;
                } else {
                    composer.startGroup(-1502271175);
                    composer.end(false);
                }
            }
            composer.end(false);
            composer.startGroup(1614108203);
            int playerRowCount = playerRows.size();
            String headerTitle = this.title;
            for (int i = 0; i < playerRowCount; i++) {
                Player stop = (Player) playerRows.get(i);
                if (GameUtil.hasFlagValue(stopEntry, stop.ids)) {
                    composer.startGroup(-1524501895);
                    composer.startMovableGroup(1614109753, composer.joinKey("r", stop.name));
                    Area area = navCallbacks.resolveArea(stop.areaId);
                    String stopLabel = TextFieldUtils.getLabel(stop, composer);
                    // Player, enemy and item rows take their secondary label from the resolved
                    // area and the title.
                    String cityLabel = area.labelFor(headerTitle);
                    int width = stop.cols;
                    int height = stop.rows;
                    String row;
                    if (stop.homeId == pinPointId) {
                        row = homeLabel;
                    } else {
                        row = null;
                    }
                    boolean invalid = composer.changedInstance(onOpen) | composer.changed(stop);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == cache) {
                        remembered = new LayoutCoords(onOpen, stop, (byte) 14);
                        composer.updateRememberedValue(remembered);
                    }
                    GameUtil.renderStop(stopLabel, area, cityLabel, width, height, row, (ContentSlot3) remembered, composer, 0);
                    composer.end(false);
                    composer.end(false);
                    shown = true;
                } else {
                    composer.startGroup(-1501974567);
                    composer.end(false);
                }
            }
            composer.end(false);
            composer.startGroup(1614117757);
            int enemyRowCount = enemies.size();
            for (int i = 0; i < enemyRowCount; i++) {
                Enemy enemyRow = (Enemy) enemies.get(i);
                if (GameUtil.hasFlagValue(stopEntry, enemyRow.ids)) {
                    composer.startGroup(-1524501895);
                    composer.startMovableGroup(1614119090, composer.joinKey("s", enemyRow.name));
                    Area driftArea = navCallbacks.resolveArea(enemyRow.areaId);
                    String driftLabel = GameUtil.getDockLabel(enemyRow, composer);
                    String driftRunLabel = driftArea.labelFor(headerTitle);
                    int width = enemyRow.cols;
                    int height = enemyRow.rows;
                    // Same home tagging as the other lists, written as a conditional.
                    String row = enemyRow.homeId == pinPointId ? homeLabel : null;
                    boolean invalid = composer.changedInstance(onOpen) | composer.changed(enemyRow);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == cache) {
                        remembered = new LayoutCoords(onOpen, enemyRow, (byte) 15);
                        composer.updateRememberedValue(remembered);
                    }
                    GameUtil.renderStop(driftLabel, driftArea, driftRunLabel, width, height, row, (ContentSlot3) remembered, composer, 0);
                    composer.end(false);
                    composer.end(false);
                    shown = true;
                    continue;
                }
                composer.startGroup(-1501691847);
                composer.end(false);
            }
            composer.end(false);
            composer.startGroup(1614126888);
            int itemRowCount = itemsList.size();
            for (int i = 0; i < itemRowCount; i++) {
                ItemData dockRow = (ItemData) itemsList.get(i);
                if (GameUtil.hasFlagValue(stopEntry, dockRow.ids)) {
                    composer.startGroup(-1524501895);
                    composer.startMovableGroup(1614128314, composer.joinKey("a", dockRow.name));
                    Area gameArea = navCallbacks.resolveArea(dockRow.areaId);
                    String gameLabel = GameUtil.getLabel(dockRow, composer);
                    String gameRunLabel = gameArea.labelFor(headerTitle);
                    int width = dockRow.cols;
                    int height = dockRow.rows;
                    String row;
                    if (dockRow.homeId == pinPointId) {
                        row = homeLabel;
                    } else {
                        row = null;
                    }
                    boolean invalid = composer.changedInstance(onOpen) | composer.changed(dockRow);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == cache) {
                        remembered = new LayoutCoords(onOpen, dockRow, (byte) 16);
                        composer.updateRememberedValue(remembered);
                    }
                    GameUtil.renderStop(gameLabel, gameArea, gameRunLabel, width, height, row, (ContentSlot3) remembered, composer, 0);
                    composer.end(false);
                    composer.end(false);
                    shown = true;
                    continue;
                }
                composer.startGroup(-1501398215);
                composer.end(false);
            }
            composer.end(false);
            // When no row of any list passed the flag check, the no-entries text is shown in the
            // dim color.
            if (!shown) {
                composer.startGroup(1614136480);
                TextKt.styledText(ComposerUtil.resolveString((StringResourceEntry) DayStrings.noEntries.getValue(), composer), null, colors.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, TextStyles.body, composer, 0, 12582912, 131066);
            } else {
                composer.startGroup(-1501293063);
            }
            composer.end(false);
        } else {
            // Skipping leaves all previously composed groups of this body unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
