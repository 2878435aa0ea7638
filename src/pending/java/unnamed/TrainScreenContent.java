/*
 * Renders a detail panel through invoke, which takes a Composer and change flags and, by switchId,
 * draws a Game train, an Enemy dock or a Player road from the final fields. Each variant passes a
 * header and a stats card to helper composables. When the item's colorIndex equals selectedId and
 * the item is not locked (docks skip the lock test), it adds editing sections: a tile picker, a
 * group count, linked items, action rows and a replacement list. Callbacks handed down are kept in
 * composer slots and rebuilt only when a captured input changes. Each conditional section opens a
 * replaceable group that is closed on every path, so the slot order stays stable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail panel content; switchId picks the train (0), dock (1) or road (other) variant.
 */
public final class TrainScreenContent implements ComposeFunction {
    /**
     * Shared frame data that every variant reads: the labels list for the header, the games,
     * enemies and players lists for counting group mates and linked peers, entries for stop names,
     * and showAll for road candidates. It is also a remember key for the train's memo callback.
     */
    public final FrameResult screenState;
    /**
     * The item being shown, typed as Object because the branch decides its class: a Game for
     * switchId 0, an Enemy for 1 and a Player for any other value. Each branch casts it before
     * checking the flags, so a mismatched type throws ClassCastException even on a pass that would
     * skip rendering.
     */
    public final Object trainState;
    /**
     * Lookup object for areas. areaAt resolves start, end and car areas, findArea resolves parents
     * and may yield null, and areasFor and visibleRoutesOf supply candidates for replacement. It
     * is also captured by several lambdas and, in the train replacement list, serves as a remember
     * key.
     */
    public final Callbacks trackRepository;
    /**
     * Compared with each item's colorIndex to decide whether the item is selected and which peers
     * count as linked. It is captured by almost every action lambda, and
     * composer.changed(selectedId) is part of each of their remember keys.
     */
    public final int selectedId;
    /**
     * Carries a different type per variant: the StateHolder that drives the train menu item for
     * switchId 0, or the display name String passed to area.decorate for docks and roads.
     */
    public final Object extra;
    /**
     * The click Command captured by most remembered action lambdas and passed straight to drawList
     * and buildActionItem. A new instance changes the remember keys and rebuilds every lambda that
     * captures it.
     */
    public final Command onClick;
    /**
     * Passed unchanged with onAction: to compactToggleItem for trains, and into renderDockPanel
     * and renderRoadDockPanel for the other variants.
     */
    public final boolean compact;
    public final ContentSlot3 onAction;
    /**
     * Read only inside a shown replacement list. It goes to areasFor for trains and to
     * visibleRoutesOf for roads, and for docks it is captured by the replacement content lambda.
     */
    public final int mode;
    /**
     * Not used in any computation here. It is forwarded to renderItemList for trains and roads and
     * captured by the dock's replacement content.
     */
    public final long timeMillis;
    /**
     * Captured by the callback that each replacement list calls when a candidate is picked:
     * DelayLambda for trains, SelectAreaLambda for roads and ComposeLambda2 for docks.
     */
    public final Command onSelect;
    /**
     * Handed to createNavItem at the end of the train and road panels and captured by the dock's
     * ContentLambda5 content.
     */
    public final ComposeFunction footer;
    /**
     * Read only by invoke to choose the branch. The value 0 also means extra must hold a
     * StateHolder, because renderTrain casts it.
     */
    public final byte switchId;

    /**
     * Always builds the train variant (switchId 0), with a Game and a StateHolder menu state as
     * extra.
     */
    public TrainScreenContent(FrameResult screenState, Game trainState, Callbacks trackRepository, int selectedId, Command onClick, boolean compact, ContentSlot3 onAction, StateHolder extra, int mode, long timeMillis, Command onSelect, ComposeFunction footer) {
        // This constructor can only produce the train variant. It takes a typed Game and
        // StateHolder, so the casts in renderTrain succeed for any instance built here.
        this.switchId = 0;
        this.screenState = screenState;
        this.trainState = trainState;
        this.trackRepository = trackRepository;
        this.selectedId = selectedId;
        this.onClick = onClick;
        this.compact = compact;
        this.onAction = onAction;
        this.extra = extra;
        this.mode = mode;
        this.timeMillis = timeMillis;
        this.onSelect = onSelect;
        this.footer = footer;
    }

    /**
     * extra is the display name for the dock and road variants. trainState must be an Enemy for
     * switchId 1 and a Player for any other non-zero value. With switchId 0, renderTrain casts
     * extra to StateHolder, so a String here would throw.
     */
    public TrainScreenContent(FrameResult screenState, Object trainState, Callbacks trackRepository, int selectedId, String extra, Command onClick, boolean compact, ContentSlot3 onAction, int mode, long timeMillis, Command onSelect, ComposeFunction footer, byte switchId) {
        // Stored as given. invoke matches only 0 and 1 explicitly, so every other byte, negative
        // values included, takes the road branch and casts trainState to Player.
        this.switchId = switchId;
        this.screenState = screenState;
        this.trainState = trainState;
        this.trackRepository = trackRepository;
        this.selectedId = selectedId;
        this.extra = extra;
        this.onClick = onClick;
        this.compact = compact;
        this.onAction = onAction;
        this.mode = mode;
        this.timeMillis = timeMillis;
        this.onSelect = onSelect;
        this.footer = footer;
    }

    /**
     * Renders the train panel. trainState must be a Game and extra a StateHolder, or the casts
     * below throw. The stats card is always shown; the editing sections only for a selected,
     * unlocked train.
     */
    private final Object renderTrain(Object composerObject, Object flagObject) {
        // These casts run before shouldExecute, so they are checked on every call. orders,
        // rowIndex and gameId are read here because several later sections and remember keys use
        // them.
        Game game = (Game) this.trainState;
        int rowIndex = game.rowIndex;
        int[] orders = game.orders;
        int gameId = game.gameId;
        StateHolder trainMenuState = (StateHolder) this.extra;
        Composer composer = (Composer) composerObject;
        // Unboxing the flags means flagObject must be a non-null Integer.
        int flags = (Integer) flagObject;
        // Bit 0 of flags and whether the low two bits equal 2 decide whether the body runs. When
        // it does not, skipToGroupEnd below is called and nothing is rendered.
        boolean shouldExecute = composer.shouldExecute(flags & 1, (flags & 3) != 2);
        Unit unit = Unit.INSTANCE;
        if (shouldExecute) {
            // Everything from here to the return reads the fields into locals once, so the same
            // values are used for both rendering and remember keys within one pass.
            FrameResult screenState = this.screenState;
            String subtitle = RouteComposables.gameSubtitle(screenState, game, composer, 0);
            ArrayList entries = screenState.entries;
            ArrayList games = screenState.games;
            boolean running = game.running;
            int groupId = game.groupId;
            int slot = game.slot;
            int[] cargoFlags = game.flags;
            boolean isLocked = game.isLocked;
            int colorIndex = game.colorIndex;
            List links = game.links;
            boolean expanded = game.expanded;
            int endIndex = game.endIndex;
            int startIndex = game.startIndex;
            ComposerUtil.touch(composer);
            Callbacks repository = this.trackRepository;
            // Both areas are looked up on every pass, even for an unselected train. endArea is
            // read only for its tileIds in the picker. startArea goes to the header and becomes a
            // remember key for the replacement select callback.
            Area startArea = repository.areaAt(startIndex);
            Area endArea = repository.areaAt(endIndex);
            int selectedId = this.selectedId;
            boolean isSelected;
            // A train counts as selected when its colorIndex equals this panel's selectedId.
            if (colorIndex == selectedId) {
                isSelected = true;
            } else {
                isSelected = false;
            }
            // The train header's main text comes from the repository and the game, not from a name
            // field. Docks and roads decorate their area with extra instead.
            String summary = GroupUtils.buildItemSummary(repository, game, composer);
            // Trains pass their own lock flag and isAlerting(game). Docks always pass false for
            // the lock, and roads use their warning, delay and error flags instead of isAlerting.
            long color = RouteComposables.pickColor(isLocked, RouteComposables.isAlerting(game), composer);
            String label;
            // Selected items show no label. Otherwise the label comes from screenState.labels, and
            // a colorIndex outside the list, negative ones included, gives "".
            if (isSelected) {
                label = null;
            } else {
                ArrayList labels = screenState.labels;
                label = (String) (colorIndex >= 0 && colorIndex < labels.size() ? labels.get(colorIndex) : "");
            }
            // The header is drawn for every train, selected or not, before any selection check.
            RouteComposables.ShowLabeledValue(startArea, summary, subtitle, color, label, composer, 0, 0);
            int minStops = game.minStops;
            int maxStops = game.maxStops;
            int tierLevel = game.tierLevel;
            boolean isPaused = game.isPaused;
            int ticks = game.ticks;
            long timeLeft = game.timeLeft;
            long timeLimit = game.timeLimit;
            // Scans cargo types 0 to 31. game.flags must have at least 32 entries, and
            // game.labelIds must be indexable by any type with a positive flag, or the lookups
            // throw. A type is listed only when its flag is above zero.
            IndexRange cargoRange = RangeUtils.until(0, 32);
            // Holds boxed type indexes that have a positive flag, in the ascending order the range
            // yields them.
            ArrayList loadedCargo = new ArrayList<>();
            Iterator cargoIterator = cargoRange.iterator();
            while (true) {
                // The range iterator is cast to IndexIterator, whose hasMore field ends the loop.
                // The underlying range must therefore produce that iterator type.
                IndexIterator indexIterator = (IndexIterator) cargoIterator;
                if (!indexIterator.hasMore) {
                    break;
                }
                Object cargo = indexIterator.next();
                // For example, flags[3] = 2 and flags[5] = 0 keep type 3 and drop type 5. A
                // negative flag is dropped as well.
                if (cargoFlags[((Number) cargo).intValue()] > 0) {
                    loadedCargo.add(cargo);
                }
            }
            // The hint only presizes the list; it still holds exactly one StopEntry per loaded
            // cargo type, in ascending type order.
            ArrayList stopEntries = new ArrayList<>(CollectionUtil.sizeOrDefault(loadedCargo, 10));
            int cargoCount = loadedCargo.size();
            int cargoIndex = 0;
            while (cargoIndex < cargoCount) {
                Object cargo = loadedCargo.get(cargoIndex);
                cargoIndex++;
                int cargoType = ((Number) cargo).intValue();
                // Continuing the example, type 3 with flag 2 becomes StopEntry(3, labelIds[3], 2).
                // The flag value is carried as the amount.
                stopEntries.add(new StopEntry(cargoType, game.labelIds[cargoType], cargoFlags[cargoType]));
            }
            String scoreLabel = ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.scoreLabel.getValue(), composer);
            // The score is shown as its plain decimal text, with no grouping or money formatting.
            String score = String.valueOf(game.score);
            // Stat rows go in this order: the score row, then the info rows, then the kind-0 stat
            // rows for this train's orders.
            RouteComposables.ShowStatsCard(minStops, maxStops, tierLevel, isPaused, ticks, timeLeft, timeLimit, stopEntries,
                    ListUtils.plus(ListUtils.plus(Launcher.singletonList(new Pair2(scoreLabel, score)), RouteComposables.buildInfoRows(game.stepperValue, game.stopCount, isSelected, composer)), StatsUi.buildStatRows(0, gameId, orders, game.variant, composer)), game.tagMap, game.pendingCount,
                    game.timeRange, composer, 0, 0);
            // Everything from here to the navigation item needs both a selected and an unlocked
            // train. Otherwise only the header and stats card are drawn.
            if (isSelected && !isLocked) {
                // The 0 passed to drawList below matches the 0 given to buildStatRows and
                // buildActionItem for trains. Roads pass 1 and docks pass 2 in the same positions.
                int id = game.gameId;
                int tierKind = game.tierKind;
                Command onClick = this.onClick;
                // The Link is rebuilt only on first use or when onClick, selectedId or game
                // changed. Otherwise the remembered instance is reused, so the callback passed
                // down stays the same object across recompositions. The later remember blocks
                // follow the same pattern with their own keys.
                boolean linkChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game);
                // The keys on the previous line are joined with | instead of ||, so every changed
                // call always runs. Short-circuiting would skip slots and shift the positions of
                // every later remembered value. The same holds for each key expression below.
                Object linkObject = composer.rememberedValue();
                // EMPTY is the sentinel rememberedValue returns for a slot that has never been
                // written. Each remember block compares against it by reference to detect the
                // first composition.
                Object empty = Composer.EMPTY;
                if (linkChanged || linkObject == empty) {
                    // This Link and the later ones built from the same three inputs differ only in
                    // their trailing byte. Each sits in its own slot, so one is never mistaken for
                    // another.
                    linkObject = new Link(onClick, selectedId, game, (byte) 1);
                    composer.updateRememberedValue(linkObject);
                }
                GoRules.drawList(screenState, 0, id, tierKind, onClick, (Command) linkObject, composer, 48);
                // The tile picker only appears when all of these hold: the train is expanded, it
                // has cars, no car sits outside the start and end areas, the cars at the end area
                // use at most one distinct platform, and the end area has more than one tile.
                // Every other path opens the same empty group, so the group structure matches
                // whichever way the choice falls.
                tileChoice: {
                    // A collapsed train, or one with carCount of zero or less, goes straight to
                    // the empty group. The links list is not inspected then.
                    if (expanded && game.carCount > 0) {
                        carsAtEnds: {
                            // With no links, the loop is skipped. The platform list is then empty,
                            // its distinct size 0 passes the at-most-one check, and only the tile
                            // count decides.
                            if (!links.isEmpty()) {
                                Iterator linkIterator = links.iterator();
                                int carArea;
                                // Stops at the first car whose area is neither the start nor the
                                // end. Finding such a car suppresses the picker. Running out of
                                // cars falls through to the platform check.
                                do {
                                    if (!linkIterator.hasNext()) {
                                        break carsAtEnds;
                                    }
                                    // For example, with start 4 and end 9 and cars in areas 4, 9
                                    // and 7, the loop stops at 7 and the picker is suppressed.
                                    // With cars only in 4 and 9, the iterator runs out and control
                                    // reaches the platform check.
                                    carArea = ((TrainCar) linkIterator.next()).areaId;
                                } while (carArea == startIndex || carArea == endIndex);
                                composer.startReplaceableGroup(1650333619);
                                composer.end(false);
                                break tileChoice;
                            }
                        }
                        // Only cars standing in the end area contribute platforms. Cars in the
                        // start area pass the earlier check but are ignored here.
                        ArrayList endCars = new ArrayList<>();
                        Iterator linkIterator = links.iterator();
                        while (linkIterator.hasNext()) {
                            Object car = linkIterator.next();
                            if (((TrainCar) car).areaId == endIndex) {
                                endCars.add(car);
                            }
                        }
                        ArrayList platforms = new ArrayList<>(CollectionUtil.sizeOrDefault(endCars, 10));
                        int endCarCount = endCars.size();
                        int endCarIndex = 0;
                        while (endCarIndex < endCarCount) {
                            Object car = endCars.get(endCarIndex);
                            endCarIndex++;
                            // For example, end cars on platforms 2 and 2 give one distinct value
                            // and allow the picker. Platforms 2 and 3 give two distinct values and
                            // suppress it.
                            platforms.add(Integer.valueOf(((TrainCar) car).platform));
                        }
                        int[] tileIds;
                        // tileIds is assigned only when the platform check passes, so it is read
                        // only inside this branch.
                        if (ListUtils.distinct(platforms).size() <= 1 && (tileIds = endArea.tileIds).length > 1) {
                            composer.startReplaceableGroup(1650073188);
                            // The formatter is itself remembered by rememberDistanceFormatter. A
                            // new formatter instance changes the key below and rebuilds the
                            // FormatLambda that renderSelectableList uses to label tiles.
                            DistanceFormatter formatter = DistanceFormatKt.rememberDistanceFormatter(composer);
                            // A slot that is not one of the end area's tiles falls back to the
                            // first tile. For tileIds {4, 7}, slot 7 stays 7 and slot 9 becomes 4.
                            int selectedTile = !ArrayUtils.containsInt(tileIds, slot) ? ArrayUtils.firstValue(tileIds) : slot;
                            // Tiles are offered in tileIds order, and selectedValue is the boxed
                            // tile to preselect, computed by the fallback rule above.
                            List tiles = ArrayUtils.asListOf(tileIds);
                            Integer selectedValue = selectedTile;
                            boolean formatterChanged = composer.changed(formatter);
                            Object formatObject = composer.rememberedValue();
                            if (formatterChanged || formatObject == empty) {
                                formatObject = new FormatLambda(formatter, (byte) 1);
                                composer.updateRememberedValue(formatObject);
                            }
                            Command formatCommand = (Command) formatObject;
                            boolean tileChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game);
                            Object tileObject = composer.rememberedValue();
                            if (tileChanged || tileObject == empty) {
                                tileObject = new Link(onClick, selectedId, game, (byte) 3);
                                composer.updateRememberedValue(tileObject);
                            }
                            // Picking a tile calls the remembered Link built just above, which
                            // captures onClick, selectedId and game. The picked value is not
                            // applied here.
                            UiComponents.renderSelectableList(tiles, selectedValue, formatCommand, 0, (Command) tileObject, composer, 0, 8);
                            composer.end(false);
                        } else {
                            composer.startReplaceableGroup(1650333619);
                            composer.end(false);
                        }
                    } else {
                        composer.startReplaceableGroup(1650333619);
                        composer.end(false);
                    }
                }
                // The heading is drawn for every selected, unlocked train, even when no group-mate
                // text follows it.
                HeadingComposables.renderHeading(ComposerUtil.resolveString((StringResourceEntry) DayStrings.groupHeading.getValue(), composer), null, composer, 0, 2);
                int sharedCount;
                // A negative groupId counts as no group, so sharedCount stays 0 and no group-mate
                // text or layers item is shown.
                if (groupId >= 0) {
                    // An empty games list needs no loop and gives a count of 0.
                    if (games.isEmpty()) {
                        sharedCount = 0;
                    } else {
                        int gameCount = games.size();
                        sharedCount = 0;
                        int gameIndex = 0;
                        while (gameIndex < gameCount) {
                            Object other = games.get(gameIndex);
                            gameIndex++;
                            // For example, with gameId 7 in group 2 and games 7 (group 2), 8
                            // (group 2), 9 (group 3) and 10 (group 2), the count becomes 2. The
                            // train itself is skipped by its gameId.
                            Game otherGame = (Game) other;
                            // Counts other games in the same group. If the count wraps past
                            // Integer.MAX_VALUE, it turns negative and throwCountOverflow is
                            // called. The throw null still ends the loop if that call returns.
                            if (otherGame.gameId != gameId && otherGame.groupId == groupId && ++sharedCount < 0) {
                                Launcher.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                } else {
                    sharedCount = 0;
                }
                boolean hasGroupMates;
                if (sharedCount > 0) {
                    hasGroupMates = true;
                } else {
                    hasGroupMates = false;
                }
                // Every branch opens a group and all share the single endGroup below, so the
                // nesting stays balanced whether or not text is drawn.
                if (hasGroupMates) {
                    composer.startReplaceableGroup(-1332227062);
                    // sharedCount is passed both as the plural quantity and as the single format
                    // argument, so the number in the text always matches the plural form picked.
                    TextComposables.styledText(PluralFormatting.formatString((StringFormatter) LabelResources.formatStrings.getValue(), sharedCount, new Object[]{sharedCount}, composer, 0), null, ((AppColors) composer.consume(LocalTheme.localTheme)).textDim, 0L,
                            null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.bodyStyle, composer, 0, 12582912, 131066);
                } else {
                    composer.startReplaceableGroup(1650752243);
                }
                composer.end(false);
                // rowIndex was read before the flag check and is also used by the action item
                // below.
                TransitRenderer.renderStopLabel(screenState, rowIndex, game.stopLabel, composer, 0);
                int matchupId = game.gameId;
                int variant = game.variant;
                boolean matchupChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game);
                Object matchupObject = composer.rememberedValue();
                if (matchupChanged || matchupObject == empty) {
                    matchupObject = new Link(onClick, selectedId, game, (byte) 4);
                    composer.updateRememberedValue(matchupObject);
                }
                Command matchupCommand = (Command) matchupObject;
                // The matchup row gets its own Link instance, rebuilt under the same three keys as
                // the others.
                RouteComposables.showMatchup(screenState, matchupId, orders, variant, VehicleKind.TRAIN, Series.Station, null, matchupCommand, composer, 221184, 64);
                // The time range is shown for every selected, unlocked train, with no condition.
                RouteComposables.ShowTimeRange(game.timeRange, composer, 0);
                // The linked-trains toggle is remembered per gameId. Showing another train resets
                // it to false, and recomposing the same train keeps it.
                boolean linkedStateChanged = composer.changed(gameId);
                Object linkedStateObject = composer.rememberedValue();
                if (linkedStateChanged || linkedStateObject == empty) {
                    linkedStateObject = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(linkedStateObject);
                }
                StateHolder showLinked = (StateHolder) linkedStateObject;
                // Linked games are the other games whose colorIndex equals selectedId. The current
                // game itself never appears, because its gameId is excluded.
                ArrayList linkedGames = new ArrayList<>();
                // Inside this branch colorIndex already equals selectedId, so this collects the
                // other games that share this train's colorIndex. For example, with selectedId 2
                // and games 7 (color 2), 8 (color 2) and 9 (color 1), current gameId 7 gives only
                // game 8.
                int allGameCount = games.size();
                int allGameIndex = 0;
                while (allGameIndex < allGameCount) {
                    Object other = games.get(allGameIndex);
                    allGameIndex++;
                    Game otherGame = (Game) other;
                    if (otherGame.gameId != gameId && otherGame.colorIndex == selectedId) {
                        linkedGames.add(other);
                    }
                }
                // Three-item panel row. A train with 256 or more orders counts as having many
                // orders for the compact toggle.
                boolean manyOrders = orders.length >= 256;
                // The compact toggle item is built from the compact and onAction fields together
                // with the order-count test. The layers item follows it.
                Setting compactItem = RouteComposables.compactToggleItem(this.compact, manyOrders, this.onAction, composer);
                Series layersIcon = Series.Layers;
                Setting layersItem;
                // Group mates take precedence: with any mates the layers item opens the group
                // view, and otherwise it toggles the linked-trains list. When there are neither,
                // layersItem is null and still takes its place in the list given to
                // renderSplitPanes.
                if (hasGroupMates) {
                    composer.startReplaceableGroup(-1332204042);
                    String layersText = ComposerUtil.resolveString((StringResourceEntry) StringTableB.groupLayersLabel.getValue(), composer);
                    boolean layersChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game);
                    Object layersObject = composer.rememberedValue();
                    if (layersChanged || layersObject == empty) {
                        layersObject = new ActionLambda(onClick, selectedId, game, (byte) 6);
                        composer.updateRememberedValue(layersObject);
                    }
                    ContentSlot3 layersAction = (ContentSlot3) layersObject;
                    layersItem = new Setting(layersIcon, layersText, false, false, layersAction, 28);
                    composer.end(false);
                } else if (!linkedGames.isEmpty()) {
                    composer.startReplaceableGroup(-1332199466);
                    String layersText = ComposerUtil.resolveString((StringResourceEntry) StringTableB.linkedTrainsLabel.getValue(), composer);
                    // The toggle's current value is read on every pass and becomes the item's
                    // checked flag. The remembered StateLambda only flips the state.
                    boolean showing = (Boolean) showLinked.getValue();
                    boolean stateChanged = composer.changed(showLinked);
                    Object layersObject = composer.rememberedValue();
                    if (stateChanged || layersObject == empty) {
                        // The StateLambda captures only showLinked, so that state is its only key.
                        // A new gameId yields a new state object and therefore a rebuilt lambda.
                        layersObject = new StateLambda(showLinked, (byte) 11);
                        composer.updateRememberedValue(layersObject);
                    }
                    ContentSlot3 layersAction = (ContentSlot3) layersObject;
                    layersItem = new Setting(layersIcon, layersText, showing, false, layersAction, 24);
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(1651613422);
                    composer.end(false);
                    // The empty group keeps the slot structure matching the other two branches
                    // even though nothing is remembered.
                    layersItem = null;
                }
                // Items keep this order: compact toggle, layers item (possibly null), then the
                // action item.
                UiComponents.renderSplitPanes(Launcher.asList(new Setting[]{compactItem, layersItem, TransitRenderer.buildActionItem(0, gameId, rowIndex, onClick, composer)}), 0, composer, 0);
                // The toggle item exists only when there are no group mates. The state can still
                // be true after mates appear, and the extra check keeps the linked list hidden
                // then.
                if ((Boolean) showLinked.getValue() && !hasGroupMates) {
                    composer.startReplaceableGroup(1651791735);
                    // The id-to-entry map is rebuilt only when entries changes. The capacity never
                    // goes below 16. When two entries share an id, the later one wins.
                    boolean entriesChanged = composer.changed(entries);
                    Object entryMapObject = composer.rememberedValue();
                    if (entriesChanged || entryMapObject == empty) {
                        int capacity = StateUtils.mapCapacity(CollectionUtil.sizeOrDefault(entries, 10));
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        LinkedHashMap entryMap = new LinkedHashMap<>(initialCapacity);
                        entryMapObject = entryMap;
                        int entryCount = entries.size();
                        int entryIndex = 0;
                        while (entryIndex < entryCount) {
                            Object entry = entries.get(entryIndex);
                            entryIndex++;
                            // Entries are stored under StringEntry.id. Lookups below use the int
                            // stop id, so the ids and the stop ids must be comparable as the same
                            // boxed type.
                            entryMap.put(((StringEntry) entry).id, entry);
                        }
                        composer.updateRememberedValue(entryMapObject);
                    }
                    Map entriesById = (Map) entryMapObject;
                    // Both strings are resolved on every pass while the list is open, even when
                    // every summary below is taken from its remembered slot.
                    String emptyOrdersText = ComposerUtil.resolveString((StringResourceEntry) DayStrings.emptyOrdersLabel.getValue(), composer);
                    String orderFormat = ComposerUtil.resolveString((StringResourceEntry) Texts.orderFormat.getValue(), composer);
                    int linkedCount = linkedGames.size();
                    int linkedIndex = 0;
                    while (linkedIndex < linkedCount) {
                        Object linkedObject = linkedGames.get(linkedIndex);
                        linkedIndex++;
                        Game linked = (Game) linkedObject;
                        int linkedId = linked.gameId;
                        int[] linkedOrders = linked.orders;
                        // The group for each linked train is keyed by its gameId, so its
                        // remembered values stay tied to that train and not to its position in
                        // linkedGames.
                        composer.startMovableGroup(-1332182194, linkedId);
                        // Building the stop names calls resolveFormat once per unnamed stop, a
                        // number that varies. That work sits inside its own group, closed before
                        // the summary is remembered.
                        composer.startReplaceableGroup(-1332174771);
                        // An order's stop id is its low 16 bits; a set sign bit means the order has no stop.
                        ArrayList stopIds = new ArrayList<>(linkedOrders.length);
                        // One id per order, in order and with duplicates kept. For example, orders
                        // {0x00050003, 0x00020003} give stop ids [3, 3].
                        for (int order : linkedOrders) {
                            // Example: 0x00050003 gives stop 3, and any negative order gives -1.
                            stopIds.add(Integer.valueOf((order & 0x80000000) != 0 ? -1 : order & 0xffff));
                        }
                        ArrayList unnamedStops = new ArrayList<>();
                        int stopCount = stopIds.size();
                        int stopIndex = 0;
                        while (stopIndex < stopCount) {
                            Object stop = stopIds.get(stopIndex);
                            stopIndex++;
                            int stopId = ((Number) stop).intValue();
                            // Negative ids (orders with the sign bit set) never get a name. Stops
                            // missing from entriesById, or whose name is null or empty, are
                            // gathered for numbered fallback names.
                            if (stopId >= 0) {
                                // For example, if entry 3 is named "North", stop 3 is named and
                                // skipped. If stop 5 has no entry, or its entry has a null or
                                // empty name, 5 joins the unnamed list.
                                StringEntry entry = (StringEntry) entriesById.get(stopId);
                                String stopName;
                                if (entry != null) {
                                    stopName = entry.name;
                                } else {
                                    stopName = null;
                                }
                                if (stopName == null || stopName.length() == 0) {
                                    unnamedStops.add(stop);
                                }
                            }
                        }
                        // Each unnamed stop gets one fallback name, even if several orders use it.
                        // The name shows stopId + 1, so stop 0 appears as number 1 and stop 15 as
                        // number 16.
                        Iterable distinctStops = ListUtils.distinct(unnamedStops);
                        // For example, unnamed stops [5, 3, 5] reduce to two distinct stops, which
                        // get fallback numbers 6 and 4.
                        int stopCapacity = StateUtils.mapCapacity(CollectionUtil.sizeOrDefault(distinctStops, 10));
                        LinkedHashMap stopNames = new LinkedHashMap<>(stopCapacity < 16 ? 16 : stopCapacity);
                        Iterator stopIterator = distinctStops.iterator();
                        while (stopIterator.hasNext()) {
                            // A fresh one-element argument array is made for each stop, so no
                            // formatted name shares an array with another.
                            Object[] formatArgs = new Object[1];
                            Object stop = stopIterator.next();
                            int stopId = ((Number) stop).intValue();
                            StringResourceEntry numberFormat = (StringResourceEntry) StringTableB.stopNumberFormat.getValue();
                            formatArgs[0] = stopId + 1;
                            // Keys are the boxed stop ids taken from distinctStops, and values are
                            // the formatted fallback names that StringLookup consults when it
                            // joins the orders.
                            stopNames.put(stop, ComposerUtil.resolveFormat(numberFormat, formatArgs, composer));
                        }
                        // This closes the group opened before the stop scan, so the number of
                        // resolveFormat calls inside it does not shift the remembered summary slot
                        // that follows.
                        composer.end(false);
                        // The cached summary is keyed on the contents of linkedOrders through
                        // Arrays.hashCode, not on the array reference. A fresh array with the same
                        // values reuses the remembered string, and any change to the map inputs
                        // rebuilds it.
                        boolean ordersChanged = composer.changed(Arrays.hashCode(linkedOrders)) | composer.changed(entriesById) | composer.changed(stopNames);
                        Object summaryObject = composer.rememberedValue();
                        if (ordersChanged || summaryObject == empty) {
                            // A train with no orders shows the empty-orders text and not an empty
                            // join.
                            if (linkedOrders.length == 0) {
                                // For example, a linked train with orders {} shows
                                // emptyOrdersText. If every order is filtered out below, the join
                                // is built from an empty list instead.
                                summaryObject = emptyOrdersText;
                            } else {
                                ArrayList shownOrders = new ArrayList<>();
                                for (int order : linkedOrders) {
                                    // Keeps every order except those with both the sign bit and
                                    // bit 28 set; -1879048192 is 0x90000000 as an int. For
                                    // example, 0x90000005 is left out, while 0x80000005 and
                                    // 0x10000005 are kept and formatted.
                                    if ((order & 0x90000000) != -1879048192) {
                                        // Kept orders stay boxed and in their original order.
                                        // StringLookup formats each one when the list is joined.
                                        shownOrders.add(Integer.valueOf(order));
                                    }
                                }
                                // Each kept order is formatted by StringLookup from orderFormat,
                                // the fallback stop names and the entry map, and the orders are
                                // joined with a spaced middle dot.
                                summaryObject = ListUtils.joinToString(shownOrders, "  ·  ", null, null, new StringLookup(orderFormat, stopNames, entriesById, (byte) 0), 30);
                            }
                            composer.updateRememberedValue(summaryObject);
                        }
                        String orderSummary = (String) summaryObject;
                        // The title is recomputed on each pass rather than remembered, so it
                        // always reflects the current linked game.
                        String title = GameUtil.getTitleText(linked, composer);
                        // The icon content lambda captures the repository and this linked game. It
                        // is wrapped by composableLambda with a fixed key inside the per-train
                        // movable group.
                        RestartableLambda icon = ComposableLambdas.composableLambda(-1332920284, new SwitchingLambda(repository, linked, (byte) 2), composer);
                        // The row callback also captures the linked train and the toggle state, so
                        // those are keys too.
                        boolean eventChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game) | composer.changed(linked) | composer.changed(showLinked);
                        Object eventObject = composer.rememberedValue();
                        if (eventChanged || eventObject == empty) {
                            EventLambda eventLambda = new EventLambda(linked, onClick, selectedId, game, showLinked, (byte) 0);
                            composer.updateRememberedValue(eventLambda);
                            eventObject = eventLambda;
                        }
                        ContentSlot3 eventAction = (ContentSlot3) eventObject;
                        // Each linked train becomes one titled block with its title, icon and
                        // remembered order summary. A tap goes to the EventLambda built above.
                        UiComponents.renderTitledBlock(title, null, icon, null, null, orderSummary, null, null, false, eventAction, 0, null, null, composer, 384, 0, 7642);
                        // This ends the movable group opened for this linked train, so each
                        // iteration is balanced before the next game starts its own group.
                        composer.end(false);
                    }
                    // This closes the group opened when the linked list became visible, after
                    // every per-train group has been closed.
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(1653017971);
                    composer.end(false);
                }
                int numberValue = game.numberValue;
                boolean stepperChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game);
                Object stepperObject = composer.rememberedValue();
                if (stepperChanged || stepperObject == empty) {
                    stepperObject = new Link(onClick, selectedId, game, (byte) 5);
                    composer.updateRememberedValue(stepperObject);
                }
                // The stepper shows numberValue, and its change callback is a Link rebuilt only
                // when onClick, selectedId or game changes.
                StateUtils.NumberStepperRow(numberValue, (Command) stepperObject, composer, 0);
                // The divider separates the stepper from the play and menu rows that follow.
                Dividers.renderDivider(SizeModifiers.withHeight(Fill.Companion, 2.0F), composer, 6);
                // The replace toggle is remembered per gameId, like the linked-trains toggle, and
                // starts false for each new train.
                boolean replaceStateChanged = composer.changed(gameId);
                Object replaceStateObject = composer.rememberedValue();
                if (replaceStateChanged || replaceStateObject == empty) {
                    replaceStateObject = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(replaceStateObject);
                }
                StateHolder showReplace = (StateHolder) replaceStateObject;
                // A running train offers Pause and a stopped one Play. The fourth Setting argument
                // is true only while stopped.
                Series playIcon = running ? Series.Pause : Series.Play;
                // The label follows the same running test as the icon, so a running train shows
                // Pause with pauseLabel and a stopped one shows Play with resumeLabel.
                String playText = ComposerUtil.resolveString(running ? (StringResourceEntry) StringTableB.pauseLabel.getValue() : (StringResourceEntry) StringTableB.resumeLabel.getValue(), composer);
                boolean notRunning = !running;
                boolean playChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game);
                Object playObject = composer.rememberedValue();
                if (playChanged || playObject == empty) {
                    playObject = new ActionLambda(onClick, selectedId, game, (byte) 0);
                    composer.updateRememberedValue(playObject);
                }
                ContentSlot3 playAction = (ContentSlot3) playObject;
                // The play item is always a one-element list, so it can be joined in front of
                // whichever extra items the expanded test selects.
                List playItems = Launcher.singletonList(new Setting(playIcon, playText, false, notRunning, playAction, 20));
                List extraItems;
                // A collapsed train gets depot and turn-around items. An expanded one gets train
                // menu, renew, replace and remove. The play item always comes first.
                if (!expanded) {
                    composer.startReplaceableGroup(-1332134936);
                    // The depot label depends on isActive, and the same flag marks the item as
                    // checked.
                    String depotText = ComposerUtil.resolveString(game.isActive ? (StringResourceEntry) ThemeStyles.depotActiveLabel.getValue() : (StringResourceEntry) StringTableB.sendToDepotLabel.getValue(), composer);
                    boolean isActive = game.isActive;
                    boolean depotChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game);
                    Object depotObject = composer.rememberedValue();
                    if (depotChanged || depotObject == empty) {
                        depotObject = new ActionLambda(onClick, selectedId, game, (byte) 1);
                        composer.updateRememberedValue(depotObject);
                    }
                    ContentSlot3 depotAction = (ContentSlot3) depotObject;
                    Setting depotItem = new Setting(Series.Depot, depotText, isActive, false, depotAction, 24);
                    String turnText = ComposerUtil.resolveString((StringResourceEntry) IconResources.turnAroundLabel.getValue(), composer);
                    boolean turnChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game);
                    Object turnObject = composer.rememberedValue();
                    if (turnChanged || turnObject == empty) {
                        turnObject = new ActionLambda(onClick, selectedId, game, (byte) 2);
                        composer.updateRememberedValue(turnObject);
                    }
                    Setting[] items = new Setting[2];
                    items[0] = depotItem;
                    ContentSlot3 turnAction = (ContentSlot3) turnObject;
                    items[1] = new Setting(Series.TurnLeft, turnText, false, false, turnAction, 28);
                    // Order is fixed as depot, then turn-around, so the collapsed row totals three
                    // items with play.
                    extraItems = Launcher.listOfAll(items);
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(-1332124541);
                    String trainText = ComposerUtil.resolveString((StringResourceEntry) ControllerHolder.trainLabel.getValue(), composer);
                    boolean menuChanged = composer.changed(trainMenuState);
                    Object trainObject = composer.rememberedValue();
                    if (menuChanged || trainObject == empty) {
                        // The train item's callback captures only the menu state taken from extra,
                        // so that state is its only remember key. It does not involve onClick.
                        trainObject = new StateLambda(trainMenuState, (byte) 9);
                        composer.updateRememberedValue(trainObject);
                    }
                    ContentSlot3 trainAction = (ContentSlot3) trainObject;
                    Setting trainItem = new Setting(Series.Train, trainText, false, false, trainAction, 28);
                    // The renew label embeds renewCost formatted as money.
                    String renewText = ComposerUtil.resolveFormat((StringResourceEntry) StringTableC.renewFormat.getValue(), new Object[]{MoneyFormat.format(game.renewCost, composer)}, composer);
                    boolean renewChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game);
                    Object renewObject = composer.rememberedValue();
                    if (renewChanged || renewObject == empty) {
                        renewObject = new ActionLambda(onClick, selectedId, game, (byte) 3);
                        composer.updateRememberedValue(renewObject);
                    }
                    ContentSlot3 renewAction = (ContentSlot3) renewObject;
                    Setting renewItem = new Setting(Series.Renew, renewText, false, false, renewAction, 28);
                    String replaceText = ComposerUtil.resolveString((StringResourceEntry) StringTableC.replaceLabel.getValue(), composer);
                    boolean replacing = (Boolean) showReplace.getValue();
                    boolean replaceChanged = composer.changed(showReplace);
                    Object replaceObject = composer.rememberedValue();
                    if (replaceChanged || replaceObject == empty) {
                        replaceObject = new StateLambda(showReplace, (byte) 10);
                        composer.updateRememberedValue(replaceObject);
                    }
                    ContentSlot3 replaceAction = (ContentSlot3) replaceObject;
                    // The replace item is checked while showReplace is true, and its StateLambda
                    // flips that state.
                    Setting replaceItem = new Setting(Series.Replace, replaceText, replacing, false, replaceAction, 24);
                    String removeText = ComposerUtil.resolveString((StringResourceEntry) StringTableC.removeLabel.getValue(), composer);
                    boolean removeChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game);
                    Object removeObject = composer.rememberedValue();
                    if (removeChanged || removeObject == empty) {
                        removeObject = new ActionLambda(onClick, selectedId, game, (byte) 4);
                        composer.updateRememberedValue(removeObject);
                    }
                    Setting[] items = new Setting[4];
                    items[0] = trainItem;
                    items[1] = renewItem;
                    items[2] = replaceItem;
                    ContentSlot3 removeAction = (ContentSlot3) removeObject;
                    items[3] = new Setting(Series.Minus, removeText, false, false, removeAction, 28);
                    // Order is fixed as train menu, renew, replace and remove, so the expanded row
                    // totals five items with play.
                    extraItems = Launcher.listOfAll(items);
                    composer.end(false);
                }
                // The combined list is the play item followed by the extras: three items when
                // collapsed and five when expanded.
                UiComponents.renderSplitPanes(ListUtils.plus(playItems, extraItems), 0, composer, 0);
                // The replace toggle only exists in the expanded menu, but its state outlives
                // collapsing. Checking expanded keeps the replacement list hidden on a collapsed
                // train.
                if (expanded && (Boolean) showReplace.getValue()) {
                    composer.startReplaceableGroup(1654365789);
                    Iterator carIterator = links.iterator();
                    // Sums, over all cars, the value of each car's area plus its parent area's
                    // value, or 0 when findArea returns null. Two cars in areas worth 100 (parent
                    // 40) and 60 (no parent) give 200. The sum is a long.
                    long totalValue = 0L;
                    while (carIterator.hasNext()) {
                        // areaAt must resolve every car's areaId, because its value is read
                        // without a null check. Only the parent lookup through findArea is allowed
                        // to return null.
                        Area carArea = repository.areaAt(((TrainCar) carIterator.next()).areaId);
                        long carValue = carArea.value;
                        Area parentArea = repository.findArea(carArea.parentId);
                        totalValue += carValue + (parentArea != null ? parentArea.value : 0L);
                    }
                    // The boolean passed with mode is fixed to true. Roads instead pass
                    // screenState.showAll to visibleRoutesOf.
                    ArrayList candidates = repository.areasFor(this.mode, true);
                    ArrayList matching = new ArrayList<>();
                    int candidateCount = candidates.size();
                    int candidateIndex = 0;
                    while (candidateIndex < candidateCount) {
                        Object candidateObject = candidates.get(candidateIndex);
                        candidateIndex++;
                        Area candidate = (Area) candidateObject;
                        // Candidates leave out the train's own start area and must have a kind
                        // flag equal to the game's phase kind.
                        if (candidate.areaId != startIndex && MiscUtils.getKindFlag(candidate) == GroupUtils.getPhaseKind(game)) {
                            matching.add(candidateObject);
                        }
                    }
                    Command onSelect = this.onSelect;
                    // The select callback captures totalValue, so changedLong(totalValue) makes it
                    // rebuild whenever the cars' combined value changes.
                    boolean selectChanged = composer.changed(onSelect) | composer.changed(totalValue) | composer.changed(startArea) | composer.changed(repository) | composer.changed(game);
                    Object selectObject = composer.rememberedValue();
                    if (selectChanged || selectObject == empty) {
                        // The select callback captures onSelect, startArea, game, totalValue and
                        // the repository. Those five values match its remember keys, so none of
                        // them goes stale.
                        DelayLambda delayLambda = new DelayLambda(onSelect, startArea, game, totalValue, repository);
                        composer.updateRememberedValue(delayLambda);
                        selectObject = delayLambda;
                    }
                    Command selectCommand = (Command) selectObject;
                    boolean memoChanged = composer.changed(screenState) | composer.changed(game);
                    Object memoObject = composer.rememberedValue();
                    if (memoChanged || memoObject == empty) {
                        // The memo command depends only on screenState and game, so only those two
                        // are its keys.
                        memoObject = new MemoFunction(screenState, game, (byte) 11);
                        composer.updateRememberedValue(memoObject);
                    }
                    Command memoCommand = (Command) memoObject;
                    Map replacementMap = game.replacementMap;
                    boolean valueChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game) | composer.changed(showReplace);
                    Object rememberedValueObject = composer.rememberedValue();
                    Object valueObject;
                    // Same remember rule as the other blocks, written with the condition inverted:
                    // the remembered value is reused only when no key changed and the slot is
                    // filled.
                    if (!valueChanged && rememberedValueObject != empty) {
                        valueObject = rememberedValueObject;
                    } else {
                        // ValueLambda also captures showReplace, which is why that state is among
                        // its keys.
                        valueObject = new ValueLambda(onClick, selectedId, game, showReplace, (byte) 0);
                        composer.updateRememberedValue(valueObject);
                    }
                    Command valueCommand = (Command) valueObject;
                    // Trains pass a memo command to renderItemList. Roads pass null in the same
                    // position.
                    FocusSearchUtils.renderItemList(matching, this.timeMillis, selectCommand, memoCommand, replacementMap, valueCommand, composer, 0, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(1655155731);
                    composer.end(false);
                }
                // Position and visibility controls show for every selected, unlocked train,
                // whether or not it is expanded.
                TextFieldUtils.showPosition(repository, game.gridX, game.gridY, game.visible, composer, 0);
                String visibilityText = ComposerUtil.resolveString((StringResourceEntry) StringTableB.visibilityLabel.getValue(), composer);
                boolean visible = game.visible;
                boolean visibilityChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game);
                Object visibilityObject = composer.rememberedValue();
                if (visibilityChanged || visibilityObject == empty) {
                    visibilityObject = new Link(onClick, selectedId, game, (byte) 2);
                    composer.updateRememberedValue(visibilityObject);
                }
                // The visibility button shows the game's visible flag, and a tap calls Link(2),
                // the last Link built here.
                UiComponents.renderTextButton(visibilityText, visible, null, (Command) visibilityObject, composer, 0, 4);
                // canNavigate is derived from screenState alone. isRemote and the drag offsets
                // come from the game and go with it into createNavItem.
                boolean canNavigate = TextFieldUtils.canNavigate(screenState);
                boolean isRemote = game.isRemote;
                float dragX = game.dragX;
                float dragY = game.dragY;
                boolean navChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(game);
                Object navObject = composer.rememberedValue();
                if (navChanged || navObject == empty) {
                    navObject = new ActionLambda(onClick, selectedId, game, (byte) 5);
                    composer.updateRememberedValue(navObject);
                }
                ContentSlot3 navAction = (ContentSlot3) navObject;
                // The footer field reaches the rendered tree only through this call in the train
                // variant.
                RouteComposables.createNavItem(canNavigate, isRemote, dragX, dragY, this.footer, navAction, composer, 0);
            }
            // Unit is returned on every path. Rendering is a side effect on the composer.
            return unit;
        }
        // With execution skipped, skipToGroupEnd keeps the previously composed content instead of
        // removing it.
        composer.skipToGroupEnd();
        return unit;
    }

    /**
     * Dispatches on switchId: 0 draws a train, 1 a dock, and any other value a road. Each variant
     * casts trainState and extra to its own types.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagObject) {
        // These locals are shared by the branches. emptyList is used only by the dock and road
        // branches, for absent cargo and type rows.
        byte switchId = this.switchId;
        Object empty = Composer.EMPTY;
        EmptyLists emptyList = EmptyLists.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object state = this.trainState;
        switch (switchId) {
            case 0:
                // The train branch lives in its own method, and its casts are checked there.
                return renderTrain(composerObject, flagObject);
            case 1:
                {
                    // This is the fallback label for a colorIndex outside screenState.labels, the
                    // same rule the train and road headers apply.
                    Object emptyLabel = "";
                    Enemy enemy = (Enemy) state;
                    int[] paths = enemy.paths;
                    int enemyId = enemy.id;
                    // A non-String extra throws here, before the flag check, just as trainState
                    // must already be an Enemy.
                    String name = (String) extra;
                    Composer composer = (Composer) composerObject;
                    int flags = (Integer) flagObject;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        FrameResult screenState = this.screenState;
                        String subtitle = RouteComposables.enemySubtitle(screenState, enemy, composer, 0);
                        ArrayList enemies = screenState.enemies;
                        int groupId = enemy.groupId;
                        int stopIndex = enemy.stopIndex;
                        int colorIndex = enemy.colorIndex;
                        int areaId = enemy.areaId;
                        Callbacks repository = this.trackRepository;
                        // A dock has a single area. It is used for the header, the title
                        // decoration, the tile list and the replacement content.
                        Area area = repository.areaAt(areaId);
                        int selectedId = this.selectedId;
                        boolean isSelected;
                        if (colorIndex == selectedId) {
                            isSelected = true;
                        } else {
                            isSelected = false;
                        }
                        String title = area.decorate(name);
                        int[] tileIds = area.tileIds;
                        // Docks are never drawn as locked. Any of warning, delay or error switches
                        // the color.
                        long color = RouteComposables.pickColor(false, enemy.hasWarning || enemy.hasDelay || enemy.hasError, composer);
                        String label;
                        if (isSelected) {
                            label = null;
                        } else {
                            ArrayList labels = screenState.labels;
                            label = (String) (colorIndex >= 0 && colorIndex < labels.size() ? labels.get(colorIndex) : emptyLabel);
                        }
                        RouteComposables.ShowLabeledValue(area, title, subtitle, color, label, composer, 0, 0);
                        int minStops = enemy.minStops;
                        // Docks pass the area's ownerId in the slot where trains pass maxStops.
                        int ownerId = area.ownerId;
                        int tierLevel = enemy.tierLevel;
                        int ticks = enemy.ticks;
                        long timeLeft = enemy.timeLeft;
                        long timeLimit = enemy.timeLimit;
                        int cargoAmount = enemy.cargoAmount;
                        List stopEntries;
                        // A dock lists at most one cargo entry: its stopIndex and label, and only
                        // when cargoAmount is above zero. Otherwise the shared empty list is used.
                        if (cargoAmount > 0) {
                            stopEntries = Launcher.singletonList(new StopEntry(stopIndex, enemy.cargoLabel, cargoAmount));
                        } else {
                            stopEntries = emptyList;
                        }
                        // For docks the paused flag is false and the tag and pending arguments are
                        // 0. The stat rows are the info rows followed by kind-2 stat rows, with no
                        // score row.
                        RouteComposables.ShowStatsCard(minStops, ownerId, tierLevel, false, ticks, timeLeft, timeLimit, stopEntries,
                                ListUtils.plus(RouteComposables.buildInfoRows(enemy.stepperValue, enemy.stopCount, isSelected, composer), StatsUi.buildStatRows(2, enemyId, paths, enemy.variant, composer)), 0, 0, enemy.timeRange, composer, 3072, 1536);
                        // Unlike trains and roads, the dock editor depends only on selection, with
                        // no lock check.
                        if (isSelected) {
                            int id = enemy.id;
                            int tierKind = enemy.tierKind;
                            Command onClick = this.onClick;
                            boolean linkChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(enemy);
                            Object linkObject = composer.rememberedValue();
                            if (linkChanged || linkObject == empty) {
                                // DockLink plays the role Link does for trains. Each DockLink here
                                // is keyed on onClick, selectedId and the enemy.
                                linkObject = new DockLink(onClick, selectedId, enemy, (byte) 0);
                                composer.updateRememberedValue(linkObject);
                            }
                            // Kind 2 identifies docks to drawList, matching the 2 used for
                            // buildStatRows and buildActionItem.
                            GoRules.drawList(screenState, 2, id, tierKind, onClick, (Command) linkObject, composer, 48);
                            // The dock picker preselects stopIndex directly, with no fallback when
                            // it is not one of the tiles.
                            if (enemy.expanded && tileIds.length > 1) {
                                composer.startReplaceableGroup(-1226789225);
                                DistanceFormatter formatter = DistanceFormatKt.rememberDistanceFormatter(composer);
                                List tiles = ArrayUtils.asListOf(tileIds);
                                Integer selectedValue = stopIndex;
                                boolean formatterChanged = composer.changed(formatter);
                                Object formatObject = composer.rememberedValue();
                                if (formatterChanged || formatObject == empty) {
                                    formatObject = new FormatLambda(formatter, (byte) 2);
                                    composer.updateRememberedValue(formatObject);
                                }
                                Command formatCommand = (Command) formatObject;
                                boolean tileChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(enemy);
                                Object tileObject = composer.rememberedValue();
                                if (tileChanged || tileObject == empty) {
                                    tileObject = new DockLink(onClick, selectedId, enemy, (byte) 1);
                                    composer.updateRememberedValue(tileObject);
                                }
                                UiComponents.renderSelectableList(tiles, selectedValue, formatCommand, 0, (Command) tileObject, composer, 0, 8);
                                // Both picker paths close their own group, so the dock's later
                                // remembered values keep stable slots.
                                composer.end(false);
                            } else {
                                composer.startReplaceableGroup(-1226618167);
                                composer.end(false);
                            }
                            int sharedCount;
                            // Same group-mate count as for trains: a negative groupId or an empty
                            // list gives 0, and wrapping past Integer.MAX_VALUE throws.
                            if (groupId >= 0 && !enemies.isEmpty()) {
                                int enemyCount = enemies.size();
                                sharedCount = 0;
                                int enemyIndex = 0;
                                while (enemyIndex < enemyCount) {
                                    Object other = enemies.get(enemyIndex);
                                    enemyIndex++;
                                    Enemy otherEnemy = (Enemy) other;
                                    if (otherEnemy.id != enemyId && (otherEnemy.groupId == groupId && ++sharedCount < 0)) {
                                        Launcher.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            } else {
                                sharedCount = 0;
                            }
                            // getEnemyTitle takes the composer and runs once per linked dock, a
                            // varying number, so those calls sit in their own group.
                            composer.startReplaceableGroup(1068816636);
                            // Linked docks are the other enemies whose colorIndex equals
                            // selectedId. As with trains, this equals the dock's own colorIndex
                            // here.
                            ArrayList linked = new ArrayList<>();
                            int allCount = enemies.size();
                            int allIndex = 0;
                            while (allIndex < allCount) {
                                Object other = enemies.get(allIndex);
                                allIndex++;
                                Enemy otherEnemy = (Enemy) other;
                                if (otherEnemy.id != enemyId && otherEnemy.colorIndex == selectedId) {
                                    linked.add(other);
                                }
                            }
                            ArrayList linkedItems = new ArrayList<>(CollectionUtil.sizeOrDefault(linked, 10));
                            int linkedCount = linked.size();
                            int linkedIndex = 0;
                            while (linkedIndex < linkedCount) {
                                Object other = linked.get(linkedIndex);
                                linkedIndex++;
                                Enemy otherEnemy = (Enemy) other;
                                // Each linked dock becomes an IndexHolder of its id, title, areaId
                                // and paths, in enemies order. For example, enemies 4 and 6 linked
                                // to dock 2 give two holders, for 4 then 6.
                                linkedItems.add(new IndexHolder(otherEnemy.id, GameUtil.getEnemyTitle(otherEnemy, composer), otherEnemy.areaId, otherEnemy.paths));
                            }
                            composer.end(false);
                            int dockId = enemy.id;
                            int variant = enemy.variant;
                            int slot = enemy.slot;
                            boolean orderChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(enemy);
                            Object orderObject = composer.rememberedValue();
                            if (orderChanged || orderObject == empty) {
                                // CardOrderFunction is remembered under the same three keys as the
                                // DockLinks. The double cast below treats it as a ComposeFunction.
                                orderObject = new CardOrderFunction(onClick, selectedId, enemy);
                                composer.updateRememberedValue(orderObject);
                            }
                            ComposeFunction orderFunction = (ComposeFunction) (ComposeSlot) orderObject;
                            Setting actionItem = TransitRenderer.buildActionItem(2, enemyId, enemy.rowIndex, onClick, composer);
                            RestartableLambda titleContent = ComposableLambdas.composableLambda(1147442649, new DockTitleLambda(screenState, enemy, (byte) 16), composer);
                            DockTimeRange timeRange = enemy.timeRange;
                            // Docks hand sharedCount and linkedItems to a single panel call.
                            // Trains instead draw their group text and linked list here, step by
                            // step.
                            GameUtil.renderDockPanel(screenState, repository, dockId, paths, variant, Series.Dock, sharedCount, slot, linkedItems, this.compact, this.onAction, orderFunction, actionItem, titleContent, timeRange, composer, 196608, 0);
                            // The dock's replace toggle is keyed on enemyId and starts false for
                            // each dock.
                            boolean replaceStateChanged = composer.changed(enemyId);
                            Object replaceStateObject = composer.rememberedValue();
                            if (replaceStateChanged || replaceStateObject == empty) {
                                replaceStateObject = StateFactory.mutableStateOf(Boolean.FALSE);
                                composer.updateRememberedValue(replaceStateObject);
                            }
                            StateHolder showReplace = (StateHolder) replaceStateObject;
                            boolean running = enemy.running;
                            boolean expanded = enemy.expanded;
                            boolean isActive = enemy.isActive;
                            long value = enemy.value;
                            // The details title is passed as an unresolved resource, unlike the
                            // replace text, which is resolved here.
                            StringResourceEntry detailsTitle = (StringResourceEntry) StringTableB.dockDetailsTitle.getValue();
                            String replaceText = ComposerUtil.resolveString((StringResourceEntry) StringTableC.replaceLabel.getValue(), composer);
                            boolean replacing = (Boolean) showReplace.getValue();
                            boolean replaceChanged = composer.changed(showReplace);
                            Object replaceObject = composer.rememberedValue();
                            if (replaceChanged || replaceObject == empty) {
                                replaceObject = new StateLambda(showReplace, (byte) 14);
                                composer.updateRememberedValue(replaceObject);
                            }
                            ContentSlot3 replaceAction = (ContentSlot3) replaceObject;
                            Setting replaceItem = new Setting(Series.Replace, replaceText, replacing, false, replaceAction, 24);
                            // The replacement content captures mode, timeMillis, onSelect and the
                            // toggle, so the replacement list is drawn inside renderDockDetails
                            // rather than here.
                            RestartableLambda replaceContent = ComposableLambdas.composableLambda(-198889495, new ComposeLambda2(repository, this.mode, this.timeMillis, this.onSelect, area, enemy, onClick, selectedId, showReplace), composer);
                            boolean detailsChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(enemy);
                            Object detailsObject = composer.rememberedValue();
                            if (detailsChanged || detailsObject == empty) {
                                detailsObject = new DockLink(onClick, selectedId, enemy, (byte) 2);
                                composer.updateRememberedValue(detailsObject);
                            }
                            // Running, expanded, isActive and value are passed straight through,
                            // so the dock's play, depot and expanded menus are laid out by
                            // renderDockDetails, not by this branch.
                            GameUtil.renderDockDetails(running, expanded, isActive, value, detailsTitle, replaceItem, replaceContent, (Command) detailsObject,
                                    ComposableLambdas.composableLambda(-1905019097, new ContentLambda5(repository, enemy, onClick, selectedId, screenState, this.footer), composer), composer, 102236160);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // As with docks, the Player and String casts run before the flag check.
                    Player player = (Player) state;
                    int[] paths = player.paths;
                    int playerId = player.id;
                    String name = (String) extra;
                    Composer composer = (Composer) composerObject;
                    int flags = (Integer) flagObject;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        FrameResult screenState = this.screenState;
                        String subtitle = RouteComposables.playerSubtitle(screenState, player, composer, 0);
                        ArrayList players = screenState.players;
                        boolean running = player.running;
                        int groupId = player.groupId;
                        int stopIndex = player.stopIndex;
                        boolean isLocked = player.isLocked;
                        int colorIndex = player.colorIndex;
                        int areaId = player.areaId;
                        boolean expanded = player.expanded;
                        Callbacks repository = this.trackRepository;
                        Area area = repository.areaAt(areaId);
                        int selectedId = this.selectedId;
                        boolean isSelected;
                        if (colorIndex == selectedId) {
                            isSelected = true;
                        } else {
                            isSelected = false;
                        }
                        String title = area.decorate(name);
                        int[] tileIds = area.tileIds;
                        // Roads pass their own lock flag, like trains. Docks always pass false.
                        long color = RouteComposables.pickColor(isLocked, player.hasWarning || player.hasDelay || player.hasError, composer);
                        String label;
                        if (isSelected) {
                            label = null;
                        } else {
                            ArrayList labels = screenState.labels;
                            label = (String) (colorIndex >= 0 && colorIndex < labels.size() ? labels.get(colorIndex) : "");
                        }
                        RouteComposables.ShowLabeledValue(area, title, subtitle, color, label, composer, 0, 0);
                        boolean hidesType;
                        // Areas of kind 3 hide the type row in the stats card and the load toggle
                        // further down.
                        if (area.kind == 3) {
                            hidesType = true;
                        } else {
                            hidesType = false;
                        }
                        // The type names are resolved on every pass, including kind-3 areas, so
                        // the composer calls stay the same whether or not the type row appears.
                        List typeNames = BoardUtils2.resolveStringList((StringArrayResource) ListResources.typeNames.getValue(), composer);
                        int minStops = player.minStops;
                        int ownerId = area.ownerId;
                        int tierLevel = player.tierLevel;
                        int ticks = player.ticks;
                        long timeLeft = player.timeLeft;
                        long timeLimit = player.timeLimit;
                        int cargoAmount = player.cargoAmount;
                        List stopEntries;
                        if (cargoAmount > 0) {
                            stopEntries = Launcher.singletonList(new StopEntry(stopIndex, player.cargoLabel, cargoAmount));
                        } else {
                            stopEntries = emptyList;
                        }
                        List typeRows;
                        if (hidesType) {
                            // A kind-3 area opens and closes an empty group, so the slot structure
                            // matches the branch that resolves typeLabel.
                            composer.startReplaceableGroup(268121178);
                            composer.end(false);
                            typeRows = emptyList;
                        } else {
                            composer.startReplaceableGroup(268121786);
                            String typeLabel = ComposerUtil.resolveString((StringResourceEntry) StringTableB.typeLabel.getValue(), composer);
                            int typeIndex = player.typeIndex;
                            // A typeIndex outside the resolved type names gives an empty type
                            // name, not an exception.
                            Object typeName = typeIndex >= 0 && typeIndex < typeNames.size() ? typeNames.get(typeIndex) : "";
                            // For example, typeIndex 1 with type names ["A", "B"] gives the row
                            // (typeLabel, "B").
                            typeRows = Launcher.singletonList(new Pair2(typeLabel, typeName));
                            composer.end(false);
                        }
                        // Roads list the type row first, then the info rows, then kind-1 stat
                        // rows. The paused flag is false and the tag and pending arguments are 0.
                        RouteComposables.ShowStatsCard(minStops, ownerId, tierLevel, false, ticks, timeLeft, timeLimit, stopEntries,
                                ListUtils.plus(ListUtils.plus(typeRows, RouteComposables.buildInfoRows(player.stepperValue, player.stopCount, isSelected, composer)), StatsUi.buildStatRows(1, playerId, paths, player.variant, composer)), 0, 0, player.timeRange,
                                composer, 3072, 1536);
                        // Roads, like trains, need both selection and no lock for the editing
                        // sections.
                        if (isSelected && !isLocked) {
                            int id = player.id;
                            int tierKind = player.tierKind;
                            Command onClick = this.onClick;
                            boolean linkChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(player);
                            Object linkObject = composer.rememberedValue();
                            if (linkChanged || linkObject == empty) {
                                linkObject = new RouteLambda(onClick, selectedId, player, (byte) 5);
                                composer.updateRememberedValue(linkObject);
                            }
                            // Kind 1 identifies roads to drawList, matching the kind used for
                            // their stat rows and action item.
                            GoRules.drawList(screenState, 1, id, tierKind, onClick, (Command) linkObject, composer, 48);
                            // Unlike trains, roads show the picker whenever they are expanded and
                            // their area has more than one tile. Cars are not checked, and
                            // stopIndex is preselected with no fallback.
                            if (expanded && tileIds.length > 1) {
                                composer.startReplaceableGroup(-277594559);
                                DistanceFormatter formatter = DistanceFormatKt.rememberDistanceFormatter(composer);
                                List tiles = ArrayUtils.asListOf(tileIds);
                                Integer selectedValue = stopIndex;
                                boolean formatterChanged = composer.changed(formatter);
                                Object formatObject = composer.rememberedValue();
                                if (formatterChanged || formatObject == empty) {
                                    formatObject = new FormatLambda(formatter, (byte) 5);
                                    composer.updateRememberedValue(formatObject);
                                }
                                Command formatCommand = (Command) formatObject;
                                boolean tileChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(player);
                                Object tileObject = composer.rememberedValue();
                                if (tileChanged || tileObject == empty) {
                                    tileObject = new RouteLambda(onClick, selectedId, player, (byte) 2);
                                    composer.updateRememberedValue(tileObject);
                                }
                                UiComponents.renderSelectableList(tiles, selectedValue, formatCommand, 0, (Command) tileObject, composer, 0, 8);
                                composer.end(false);
                            } else {
                                composer.startReplaceableGroup(-277423501);
                                composer.end(false);
                            }
                            // As for trains, the heading is drawn before the group count. Here the
                            // count is passed on to the panel instead of shown as text.
                            HeadingComposables.renderHeading(ComposerUtil.resolveString((StringResourceEntry) DayStrings.groupHeading.getValue(), composer), null, composer, 0, 2);
                            int sharedCount;
                            // Counts other roads sharing this groupId. Negative groupIds give 0,
                            // and overflow past Integer.MAX_VALUE throws.
                            if (groupId >= 0 && !players.isEmpty()) {
                                int playerCount = players.size();
                                sharedCount = 0;
                                int playerIndex = 0;
                                while (playerIndex < playerCount) {
                                    Object other = players.get(playerIndex);
                                    playerIndex++;
                                    Player otherPlayer = (Player) other;
                                    if (otherPlayer.id != playerId && otherPlayer.groupId == groupId && ++sharedCount < 0) {
                                        Launcher.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            } else {
                                sharedCount = 0;
                            }
                            // getRouteTitle takes the composer and runs once per linked road, so
                            // these calls are wrapped in a group closed before the remembered
                            // order function.
                            composer.startReplaceableGroup(268153817);
                            ArrayList linked = new ArrayList<>();
                            int allCount = players.size();
                            int allIndex = 0;
                            while (allIndex < allCount) {
                                Object other = players.get(allIndex);
                                allIndex++;
                                Player otherPlayer = (Player) other;
                                if (otherPlayer.id != playerId && otherPlayer.colorIndex == selectedId) {
                                    linked.add(other);
                                }
                            }
                            ArrayList linkedItems = new ArrayList<>(CollectionUtil.sizeOrDefault(linked, 10));
                            int linkedCount = linked.size();
                            int linkedIndex = 0;
                            while (linkedIndex < linkedCount) {
                                Object other = linked.get(linkedIndex);
                                linkedIndex++;
                                Player otherPlayer = (Player) other;
                                // Linked roads become IndexHolders of id, route title, areaId and
                                // paths, in the order of screenState.players.
                                linkedItems.add(new IndexHolder(otherPlayer.id, TextFieldUtils.getRouteTitle(otherPlayer, composer), otherPlayer.areaId, otherPlayer.paths));
                            }
                            composer.end(false);
                            int routeId = player.id;
                            int slot = player.slot;
                            // Same 256-entry threshold as trains, applied to the road's paths.
                            boolean manyOrders = paths.length >= 256;
                            boolean orderChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(player);
                            Object orderObject = composer.rememberedValue();
                            if (orderChanged || orderObject == empty) {
                                orderObject = new CardOrderFunction(onClick, selectedId, player);
                                composer.updateRememberedValue(orderObject);
                            }
                            ComposeFunction orderFunction = (ComposeFunction) (ComposeSlot) orderObject;
                            Setting actionItem = TransitRenderer.buildActionItem(1, playerId, player.rowIndex, onClick, composer);
                            RestartableLambda titleContent = ComposableLambdas.composableLambda(773755284, new DetailLambda(screenState, player, (byte) 2), composer);
                            // This block content captures selectedId, screenState, the player and
                            // onClick. It is rebuilt with the lambda rather than through a
                            // separate remember block.
                            RestartableLambda blockContent = ComposableLambdas.composableLambda(-63039659, new UiBlock((byte) 10, selectedId, screenState, player, onClick), composer);
                            // Roads pass manyOrders to the panel, while trains pass it to the
                            // compact toggle item.
                            StateUtils.renderRoadDockPanel(screenState, repository, routeId, sharedCount, slot, linkedItems, this.compact, manyOrders, this.onAction, orderFunction, actionItem, titleContent, blockContent, composer, 0, 432);
                            Dividers.renderDivider(SizeModifiers.withHeight(Fill.Companion, 2.0F), composer, 6);
                            // The road's replace toggle is keyed on playerId and resets when
                            // another road is shown.
                            boolean replaceStateChanged = composer.changed(playerId);
                            Object replaceStateObject = composer.rememberedValue();
                            if (replaceStateChanged || replaceStateObject == empty) {
                                replaceStateObject = StateFactory.mutableStateOf(Boolean.FALSE);
                                composer.updateRememberedValue(replaceStateObject);
                            }
                            StateHolder showReplace = (StateHolder) replaceStateObject;
                            Series playIcon = running ? Series.Pause : Series.Play;
                            String playText = ComposerUtil.resolveString(running ? (StringResourceEntry) StringTableB.pauseLabel.getValue() : (StringResourceEntry) StringTableB.resumeLabel.getValue(), composer);
                            boolean notRunning = !running;
                            boolean playChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(player);
                            Object playObject = composer.rememberedValue();
                            if (playChanged || playObject == empty) {
                                playObject = new RouteActionLambda(onClick, selectedId, player, (byte) 1);
                                composer.updateRememberedValue(playObject);
                            }
                            ContentSlot3 playAction = (ContentSlot3) playObject;
                            List playItems = Launcher.singletonList(new Setting(playIcon, playText, false, notRunning, playAction, 20));
                            List extraItems;
                            // A collapsed road gets depot and turn-around items like a train, but
                            // uses roadDepotLabel when it is not active.
                            if (!expanded) {
                                composer.startReplaceableGroup(268182441);
                                String depotText = ComposerUtil.resolveString(player.isActive ? (StringResourceEntry) ThemeStyles.depotActiveLabel.getValue() : (StringResourceEntry) StringTableB.roadDepotLabel.getValue(), composer);
                                boolean isActive = player.isActive;
                                boolean depotChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(player);
                                Object depotObject = composer.rememberedValue();
                                if (depotChanged || depotObject == empty) {
                                    depotObject = new RouteActionLambda(onClick, selectedId, player, (byte) 2);
                                    composer.updateRememberedValue(depotObject);
                                }
                                ContentSlot3 depotAction = (ContentSlot3) depotObject;
                                Setting depotItem = new Setting(Series.Depot, depotText, isActive, false, depotAction, 24);
                                String turnText = ComposerUtil.resolveString((StringResourceEntry) IconResources.turnAroundLabel.getValue(), composer);
                                boolean turnChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(player);
                                Object turnObject = composer.rememberedValue();
                                if (turnChanged || turnObject == empty) {
                                    turnObject = new RouteActionLambda(onClick, selectedId, player, (byte) 3);
                                    composer.updateRememberedValue(turnObject);
                                }
                                Setting[] items = new Setting[2];
                                items[0] = depotItem;
                                ContentSlot3 turnAction = (ContentSlot3) turnObject;
                                items[1] = new Setting(Series.TurnLeft, turnText, false, false, turnAction, 28);
                                extraItems = Launcher.listOfAll(items);
                                composer.end(false);
                            } else {
                                // Expanded roads get renew, replace and remove. Unlike trains,
                                // they have no train menu item.
                                composer.startReplaceableGroup(268192755);
                                String renewText = ComposerUtil.resolveFormat((StringResourceEntry) StringTableC.renewFormat.getValue(), new Object[]{MoneyFormat.format(player.renewCost, composer)}, composer);
                                boolean renewChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(player);
                                Object renewObject = composer.rememberedValue();
                                if (renewChanged || renewObject == empty) {
                                    renewObject = new RouteActionLambda(onClick, selectedId, player, (byte) 4);
                                    composer.updateRememberedValue(renewObject);
                                }
                                ContentSlot3 renewAction = (ContentSlot3) renewObject;
                                Setting renewItem = new Setting(Series.Renew, renewText, false, false, renewAction, 28);
                                String replaceText = ComposerUtil.resolveString((StringResourceEntry) StringTableC.replaceLabel.getValue(), composer);
                                boolean replacing = (Boolean) showReplace.getValue();
                                boolean replaceChanged = composer.changed(showReplace);
                                Object replaceObject = composer.rememberedValue();
                                if (replaceChanged || replaceObject == empty) {
                                    replaceObject = new StateLambda(showReplace, (byte) 25);
                                    composer.updateRememberedValue(replaceObject);
                                }
                                ContentSlot3 replaceAction = (ContentSlot3) replaceObject;
                                Setting replaceItem = new Setting(Series.Replace, replaceText, replacing, false, replaceAction, 24);
                                String removeText = ComposerUtil.resolveString((StringResourceEntry) StringTableC.removeLabel.getValue(), composer);
                                boolean removeChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(player);
                                Object removeObject = composer.rememberedValue();
                                if (removeChanged || removeObject == empty) {
                                    removeObject = new RouteActionLambda(onClick, selectedId, player, (byte) 6);
                                    composer.updateRememberedValue(removeObject);
                                }
                                Setting[] items = new Setting[3];
                                items[0] = renewItem;
                                items[1] = replaceItem;
                                ContentSlot3 removeAction = (ContentSlot3) removeObject;
                                items[2] = new Setting(Series.Minus, removeText, false, false, removeAction, 28);
                                extraItems = Launcher.listOfAll(items);
                                composer.end(false);
                            }
                            // The list totals three items when collapsed and four when expanded,
                            // with play first.
                            UiComponents.renderSplitPanes(ListUtils.plus(playItems, extraItems), 0, composer, 0);
                            // Same rule as for trains: the list stays hidden on a collapsed road
                            // even when the toggle was left on.
                            if (expanded && (Boolean) showReplace.getValue()) {
                                composer.startReplaceableGroup(-275529432);
                                boolean showAll = screenState.showAll;
                                // Candidates are the visible road routes for this mode, honoring
                                // showAll, minus the road's own area.
                                ArrayList roads = repository.visibleRoutesOf(TrainKind.ROAD, this.mode, showAll);
                                ArrayList otherRoads = new ArrayList<>();
                                int roadCount = roads.size();
                                int roadIndex = 0;
                                while (roadIndex < roadCount) {
                                    Object road = roads.get(roadIndex);
                                    roadIndex++;
                                    // For example, with the road's areaId 12 and visible routes
                                    // 12, 15 and 20, the candidates are 15 and 20.
                                    if (((Area) road).areaId != areaId) {
                                        otherRoads.add(road);
                                    }
                                }
                                Command onSelect = this.onSelect;
                                boolean selectChanged = composer.changed(onSelect) | composer.changed(area) | composer.changed(player);
                                Object selectObject = composer.rememberedValue();
                                if (selectChanged || selectObject == empty) {
                                    // Unlike the train's select callback, this one captures no
                                    // total value, so its keys are only onSelect, area and player.
                                    selectObject = new SelectAreaLambda(onSelect, area, player, (byte) 22);
                                    composer.updateRememberedValue(selectObject);
                                }
                                Command selectCommand = (Command) selectObject;
                                Map replacementMap = player.replacementMap;
                                boolean valueChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(player) | composer.changed(showReplace);
                                Object valueObject = composer.rememberedValue();
                                if (valueChanged || valueObject == empty) {
                                    valueObject = new RouteStateLambda(onClick, selectedId, player, showReplace, (byte) 5);
                                    composer.updateRememberedValue(valueObject);
                                }
                                Command valueCommand = (Command) valueObject;
                                // No memo command is given for roads, so only the select and value
                                // callbacks accompany the candidates.
                                FocusSearchUtils.renderItemList(otherRoads, this.timeMillis, selectCommand, null, replacementMap, valueCommand, composer, 0, 8);
                                composer.end(false);
                            } else {
                                composer.startReplaceableGroup(-275242093);
                                composer.end(false);
                            }
                            // Position and visibility are shown for every selected, unlocked road,
                            // as for trains.
                            TextFieldUtils.showPosition(repository, player.gridX, player.gridY, player.visible, composer, 0);
                            String visibilityText = ComposerUtil.resolveString((StringResourceEntry) StringTableB.visibilityLabel.getValue(), composer);
                            boolean visible = player.visible;
                            boolean visibilityChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(player);
                            Object visibilityObject = composer.rememberedValue();
                            if (visibilityChanged || visibilityObject == empty) {
                                visibilityObject = new RouteLambda(onClick, selectedId, player, (byte) 0);
                                composer.updateRememberedValue(visibilityObject);
                            }
                            UiComponents.renderTextButton(visibilityText, visible, null, (Command) visibilityObject, composer, 0, 4);
                            // Both branches open a group and share the following endGroup. The
                            // load toggle is shown only when the type row is shown.
                            if (!hidesType) {
                                composer.startReplaceableGroup(268222167);
                                String optionText = ComposerUtil.resolveString((StringResourceEntry) StringTableC.loadToggleLabel.getValue(), composer);
                                boolean loadOption = player.loadOption;
                                boolean optionChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(player);
                                Object optionObject = composer.rememberedValue();
                                if (optionChanged || optionObject == empty) {
                                    optionObject = new RouteLambda(onClick, selectedId, player, (byte) 1);
                                    composer.updateRememberedValue(optionObject);
                                }
                                // The load toggle shows loadOption and calls RouteLambda(1) when
                                // tapped.
                                UiComponents.renderTextButton(optionText, loadOption, null, (Command) optionObject, composer, 0, 4);
                            } else {
                                composer.startReplaceableGroup(-274947469);
                            }
                            composer.end(false);
                            boolean canNavigate = TextFieldUtils.canNavigate(screenState);
                            boolean isRemote = player.isRemote;
                            float dragX = player.dragX;
                            float dragY = player.dragY;
                            boolean navChanged = composer.changed(onClick) | composer.changed(selectedId) | composer.changed(player);
                            Object navObject = composer.rememberedValue();
                            if (navChanged || navObject == empty) {
                                navObject = new RouteActionLambda(onClick, selectedId, player, (byte) 0);
                                composer.updateRememberedValue(navObject);
                            }
                            ContentSlot3 navAction = (ContentSlot3) navObject;
                            // The navigation item closes the road panel the same way it closes the
                            // train panel, with the footer and a remembered action.
                            RouteComposables.createNavItem(canNavigate, isRemote, dragX, dragY, this.footer, navAction, composer, 0);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // The road branch also returns Unit whether it rendered or skipped.
                    return unit;
                }
        }
    }
}
