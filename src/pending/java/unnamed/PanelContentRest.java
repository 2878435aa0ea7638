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
 * The first commit's PanelContent bodies that nothing live creates yet and whose classes the build
 * doesn't have: the player details (2, made only in StatsUiRest), the six toggle rows (3) and the
 * summary form (4), with another version's string holders, toggle states, player stats and form
 * fields, and three focus branches of the event history (1, placeOf). Each moves back once its
 * classes exist; until then PanelContent draws the save list.
 */
public final class PanelContentRest implements ComposeFunction {
    public final byte kind;
    public final Object source;
    public final Object label;
    public final Object state;
    public final Object items;
    public final Object callback;
    public final Object extra;

    public PanelContentRest(byte kind, Object source, Object label, Object state, Object items, Object callback, Object extra) {
        this.kind = kind;
        this.source = source;
        this.label = label;
        this.state = state;
        this.items = items;
        this.callback = callback;
        this.extra = extra;
    }

    /**
     * Moved from PanelContent with kinds 3 and 4; the kind comes from the caller. With 3, invoke casts every
     * field to ToggleState. With 4, drawSummary uses state as the title, readiness as the
     * subtitle, game and save as the left and right fields, stats as the display mode and io as
     * the year. The last two must then be IntValueHolder.
     */
    public PanelContentRest(StateHolder state, StateHolder readiness, StateHolder game, StateHolder save, ValueHolder stats, ValueHolder io, byte variant) {
        kind = variant;
        label = state;
        source = readiness;
        items = game;
        this.state = save;
        callback = stats;
        extra = io;
    }

    /**
     * Kind 2, drawn by drawDetails. localizedInfinite is handed to the owner label of player,
     * enemy and entity records.
     */
    public PanelContentRest(PlayerStats stats, Palette scheme, FrameResult frame, ComposeFunction onHistorySelect, Callbacks callbacks, String localizedInfinite) {
        kind = 2;
        source = stats;
        state = scheme;
        items = frame;
        callback = onHistorySelect;
        extra = callbacks;
        label = localizedInfinite;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 2:
                return drawDetails(obj, obj2);
            case 3:
                {
                    ToggleState rail = (ToggleState) this.label;
                    ToggleState road = (ToggleState) this.source;
                    ToggleState stations = (ToggleState) this.items;
                    ToggleState industries = (ToggleState) this.state;
                    ToggleState homes = (ToggleState) this.callback;
                    ToggleState flags = (ToggleState) this.extra;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    Object empty = Composer.EMPTY;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Six toggle rows are drawn in a fixed order. Each remembered action is
                        // rebuilt only when its own ToggleState changes. Remembered values are
                        // read back in call order, so adding or reordering rows must keep each
                        // read paired with its own row.
                        String railLabel = ComposerUtil.text((StringResourceEntry) Labels.railLabel.getValue(), composer);
                        boolean railOn = (Boolean) rail.getValue();
                        boolean railChanged = composer.changed(rail);
                        Object onRail = composer.rememberedValue();
                        if (railChanged || onRail == empty) {
                            onRail = new ToggleStateAction(rail, (byte) 0);
                            composer.updateRememberedValue(onRail);
                        }
                        CostTable.toggleRow(34.0F, 3078, 16, (ContentSlot3) onRail, composer, Series.Rail, railLabel, railOn, false);
                        String roadLabel = ComposerUtil.text((StringResourceEntry) Labels.roadLabel.getValue(), composer);
                        boolean roadOn = (Boolean) road.getValue();
                        boolean roadChanged = composer.changed(road);
                        Object onRoad = composer.rememberedValue();
                        if (roadChanged || onRoad == empty) {
                            onRoad = new ToggleStateAction(road, (byte) 1);
                            composer.updateRememberedValue(onRoad);
                        }
                        CostTable.toggleRow(34.0F, 3078, 16, (ContentSlot3) onRoad, composer, Series.Road, roadLabel, roadOn, false);
                        String stationLabel = ComposerUtil.text((StringResourceEntry) Labels.stationLabel.getValue(), composer);
                        boolean stationsOn = (Boolean) stations.getValue();
                        boolean stationsChanged = composer.changed(stations);
                        Object onStations = composer.rememberedValue();
                        if (stationsChanged || onStations == empty) {
                            onStations = new ToggleStateAction(stations, (byte) 2);
                            composer.updateRememberedValue(onStations);
                        }
                        CostTable.toggleRow(34.0F, 3078, 16, (ContentSlot3) onStations, composer, Series.Station, stationLabel, stationsOn, false);
                        String industryLabel = ComposerUtil.text((StringResourceEntry) Strings.industriesLabel.getValue(), composer);
                        boolean industriesOn = (Boolean) industries.getValue();
                        boolean industriesChanged = composer.changed(industries);
                        Object onIndustries = composer.rememberedValue();
                        if (industriesChanged || onIndustries == empty) {
                            onIndustries = new ToggleStateAction(industries, (byte) 3);
                            composer.updateRememberedValue(onIndustries);
                        }
                        CostTable.toggleRow(34.0F, 3078, 16, (ContentSlot3) onIndustries, composer, Series.Factory, industryLabel, industriesOn, false);
                        String homeLabel = ComposerUtil.text((StringResourceEntry) Labels.homeLabel.getValue(), composer);
                        boolean homesOn = (Boolean) homes.getValue();
                        boolean homesChanged = composer.changed(homes);
                        Object onHomes = composer.rememberedValue();
                        if (homesChanged || onHomes == empty) {
                            onHomes = new ToggleStateAction(homes, (byte) 4);
                            composer.updateRememberedValue(onHomes);
                        }
                        CostTable.toggleRow(34.0F, 3078, 16, (ContentSlot3) onHomes, composer, Series.Home, homeLabel, homesOn, false);
                        String flagLabel = ComposerUtil.text((StringResourceEntry) Labels.flagsLabel.getValue(), composer);
                        boolean flagsOn = (Boolean) flags.getValue();
                        boolean flagsChanged = composer.changed(flags);
                        Object onFlags = composer.rememberedValue();
                        if (flagsChanged || onFlags == empty) {
                            onFlags = new ToggleStateAction(flags, (byte) 6);
                            composer.updateRememberedValue(onFlags);
                        }
                        CostTable.toggleRow(34.0F, 3078, 16, (ContentSlot3) onFlags, composer, Series.Flag, flagLabel, flagsOn, false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                return drawSummary(obj, obj2);
            default:
                throw new IllegalStateException("PanelContentRest holds kinds 0 to 4 only");
        }
    }

    /**
     * Draws the kind 4 form: title and subtitle inputs, a row with two equally weighted fields,
     * the display-mode choice and the year slider.
     */
    private final Object drawSummary(Object obj, Object obj2) {
        StateHolder title = (StateHolder) this.label;
        StateHolder subtitle = (StateHolder) this.source;
        StateHolder leftField = (StateHolder) this.items;
        StateHolder rightField = (StateHolder) this.state;
        IntValueHolder displayMode = (IntValueHolder) this.callback;
        IntValueHolder year = (IntValueHolder) this.extra;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String titleText = (String) title.getValue();
            String titleLabel = ComposerUtil.text((StringResourceEntry) FormStrings.titleLabel.getValue(), composer);
            // Each input's update action is created once, on first composition.
            Object onTitle = composer.rememberedValue();
            Object layoutArrangement = Composer.EMPTY;
            if (onTitle == layoutArrangement) {
                onTitle = new TextUpdate(title, (byte) 12);
                composer.updateRememberedValue(onTitle);
            }
            TextInputs.textField(titleText, titleLabel, (Command) onTitle, false, 0, composer, 384, 24);
            String subtitleText = (String) subtitle.getValue();
            String subtitleLabel = ComposerUtil.text((StringResourceEntry) FormStrings.subtitleLabel.getValue(), composer);
            Object onSubtitle = composer.rememberedValue();
            if (onSubtitle == layoutArrangement) {
                onSubtitle = new TextUpdate(subtitle, (byte) 13);
                composer.updateRememberedValue(onSubtitle);
            }
            StationLookup.inputField(subtitleText, subtitleLabel, (Command) onSubtitle, composer, 384);
            RowPolicy rowPolicy = Rows.measurePolicy(new SpacedArrangement(8.0F, true, new Logger((byte) 2)), Layouts.top, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            UiModifier rowModifier = Launcher.materialize(composer, Fill.INSTANCE);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 factory = NodeConstructors.LAYOUT;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Setter setMeasurePolicy = Layouts.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            Setter setLocals = Layouts.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer hashValue = hashCode;
            Setter setKeyHash = Layouts.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, hashValue);
            HashApplier keyHashApplier = Layouts.keyHashApplier;
            NodeUpdater.reconcile(composer, keyHashApplier);
            Setter setModifier = Layouts.setModifier;
            NodeUpdater.set(setModifier, composer, rowModifier);
            // Both boxes get weight 1, so the left and right fields split the row evenly. This
            // check cannot fail for the literal 1.0.
            if (!(1.0F > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            WeightModifier leftWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            Anchor topStart = Layouts.topStart;
            BoxPolicy leftPolicy = Boxes.measurePolicy(topStart, false);
            int leftHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap leftLocals = composer.currentCompositionLocalMap();
            UiModifier leftModifier = Launcher.materialize(composer, leftWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, leftPolicy);
            NodeUpdater.set(setLocals, composer, leftLocals);
            NodeHelpers.updateKeyHash(leftHashCode, composer, setKeyHash, composer, keyHashApplier);
            NodeUpdater.set(setModifier, composer, leftModifier);
            String leftText = (String) leftField.getValue();
            String leftLabel = ComposerUtil.text((StringResourceEntry) FieldLabels.leftFieldLabel.getValue(), composer);
            Object onLeft = composer.rememberedValue();
            if (onLeft == layoutArrangement) {
                onLeft = new TextUpdate(leftField, (byte) 14);
                composer.updateRememberedValue(onLeft);
            }
            TextInputs.textField(leftText, leftLabel, (Command) onLeft, false, 3, composer, 24960, 8);
            // This closes the left box node. The row node stays open for the right box.
            composer.end(true);
            if (!(1.0F > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            WeightModifier rightWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            BoxPolicy rightPolicy = Boxes.measurePolicy(topStart, false);
            int rightHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rightLocals = composer.currentCompositionLocalMap();
            UiModifier rightModifier = Launcher.materialize(composer, rightWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rightPolicy);
            NodeUpdater.set(setLocals, composer, rightLocals);
            NodeHelpers.updateKeyHash(rightHashCode, composer, setKeyHash, composer, keyHashApplier);
            NodeUpdater.set(setModifier, composer, rightModifier);
            String rightText = (String) rightField.getValue();
            String rightLabel = ComposerUtil.text((StringResourceEntry) FieldLabels.rightFieldLabel.getValue(), composer);
            Object onRight = composer.rememberedValue();
            if (onRight == layoutArrangement) {
                onRight = new TextUpdate(rightField, (byte) 15);
                composer.updateRememberedValue(onRight);
            }
            TextInputs.textField(rightText, rightLabel, (Command) onRight, false, 3, composer, 24960, 8);
            composer.end(true);
            // The first close ends the right box node and the second ends the row node.
            composer.end(true);
            Sections.renderHeading(ComposerUtil.text((StringResourceEntry) IconResources.displayHeading.getValue(), composer), null, composer, 0, 2);
            List modeNames = BoardUtils2.stringList((StringArrayEntry) ArrayResources.displayModes.getValue(), composer);
            // Options 0 and 1 are labelled by modeNames in index order.
            List modeOptions = Launcher.listOf(new Integer[]{0, 1});
            Integer currentMode = displayMode.current();
            LabelLookup modeLabels = new LabelLookup(modeNames, (byte) 1);
            Object onMode = composer.rememberedValue();
            if (onMode == layoutArrangement) {
                onMode = new IntUpdate(displayMode, (byte) 14);
                composer.updateRememberedValue(onMode);
            }
            Sections.renderSelectableList(modeOptions, currentMode, modeLabels, (Command) onMode, composer, 3078);
            String yearLabel = ComposerUtil.text((StringResourceEntry) FieldLabels.yearLabel.getValue(), composer);
            ArrayList years = StationLookup.years;
            // The stored year is clamped between the first and last entries of years.
            int wanted = BoardUtils2.coerceIn(year.current(), ((Number) ListUtils.first(years)).intValue(), ((Number) ListUtils.last(years)).intValue());
            // Pick the listed year closest to the stored one.
            Iterator iterator = years.iterator();
            // An empty years list makes this method return null rather than UnitValue.INSTANCE,
            // and no slider is drawn.
            if (!iterator.hasNext()) {
                Logger.emptyError();
                return null;
            }
            Object closest = iterator.next();
            if (iterator.hasNext()) {
                int distance = Math.abs(((Number) closest).intValue() - wanted);
                do {
                    Object candidate = iterator.next();
                    int candidateDistance = Math.abs(((Number) candidate).intValue() - wanted);
                    // The strict comparison keeps the earlier entry on a tie. With years 1850,
                    // 1875 and 1900 and a wanted year of 1887, the distances are 37, 12 and 13, so
                    // 1875 is picked.
                    if (distance > candidateDistance) {
                        closest = candidate;
                        distance = candidateDistance;
                    }
                } while (iterator.hasNext());
            }
            Integer selectedYear = ((Number) closest).intValue();
            TextResourceSwitch rw1 = new TextResourceSwitch((byte) 13);
            Object onYear = composer.rememberedValue();
            if (onYear == layoutArrangement) {
                onYear = new IntUpdate(year, (byte) 15);
                composer.updateRememberedValue(onYear);
            }
            // The slider shows the nearest listed year even when the stored year is not in the
            // list. The stored value only changes through onYear.
            Sections.renderSlider(yearLabel, years, selectedYear, rw1, (Command) onYear, composer, 24576);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the kind 2 panel: the elapsed and earned rows, optional incident, wait and stall rows,
     * goal progress, and record rows.
     */
    private final Object drawDetails(Object obj, Object obj2) {
        PlayerStats playerStats = (PlayerStats) this.source;
        int incidentTime = playerStats.incidentTime;
        int incidentCount = playerStats.incidentCount;
        int elapsed = playerStats.elapsed;
        Palette scheme = (Palette) this.state;
        FrameResult frame = (FrameResult) this.items;
        ComposeFunction onSelect = (ComposeFunction) this.callback;
        Callbacks owners = (Callbacks) this.extra;
        String infiniteLabel = (String) this.label;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String elapsedTitle = ComposerUtil.text((StringResourceEntry) Strings.elapsedLabel.getValue(), composer);
            int[] recordKinds = playerStats.recordKinds;
            int[] progress = playerStats.progress;
            int[] goals = playerStats.goals;
            int waitTime = playerStats.waitTime;
            int stallTime = playerStats.stallTime;
            int[] recordIds = playerStats.recordIds;
            // The elapsed rating is formatted as unfinished while the player's run is not
            // complete.
            String elapsedText = StatsUi.formatRating(elapsed, 0, composer, !playerStats.complete);
            UiComponents.TitledValue(elapsedTitle, elapsedText, Series.Calendar, null, null, composer, 384, 24);
            // The incident row appears only when incidentCount is positive. It is tinted with the
            // warning colour when incident time is more than a quarter of elapsed time. With
            // elapsed 1000, a time of 251 warns and 250 does not.
            if (incidentCount > 0) {
                composer.startGroup(1235038027);
                String incidentTitle = ComposerUtil.text((StringResourceEntry) Strings.incidentsLabel.getValue(), composer);
                String incidentText = StatsUi.formatRating(incidentTime, 2, composer, false);
                Color2 highlight;
                if (incidentCount > 0 && elapsed > 0 && incidentTime * 4 > elapsed) {
                    long warning = scheme.warning;
                    highlight = new Color2(warning);
                } else {
                    highlight = null;
                }
                UiComponents.TitledValue(incidentTitle, incidentText, Series.Signal, highlight, null, composer, 384, 16);
                composer.end(false);
            } else {
                composer.startGroup(-368381714);
                composer.end(false);
            }
            UiComponents.TitledValue(ComposerUtil.text((StringResourceEntry) Strings.earnedLabel.getValue(), composer), ComposeUtils.formatNumber(playerStats.earned), Series.Up, null, null,
                    composer, 384, 24);
            if (waitTime > 0) {
                composer.startGroup(1235047302);
                UiComponents.TitledValue(ComposerUtil.text((StringResourceEntry) Strings.waitLabel.getValue(), composer), StatsUi.formatRating(waitTime, 2, composer, false), Series.Calendar,
                        null, null, composer, 384, 24);
            } else {
                composer.startGroup(-368160498);
            }
            composer.end(false);
            if (stallTime > 0) {
                composer.startGroup(1235051141);
                String stallTitle = ComposerUtil.text((StringResourceEntry) Strings.stallLabel.getValue(), composer);
                String stallText = StatsUi.formatRating(stallTime, 2, composer, false);
                Color2 highlight;
                // This uses the same quarter rule but has no elapsed > 0 guard, so with elapsed 0
                // any positive stall time warns.
                if (stallTime * 4 > elapsed) {
                    long warning = scheme.warning;
                    highlight = new Color2(warning);
                } else {
                    highlight = null;
                }
                UiComponents.TitledValue(stallTitle, stallText, Series.Signal, highlight, null, composer, 384, 16);
                composer.end(false);
            } else {
                composer.startGroup(-367950194);
                composer.end(false);
            }
            Sections.renderHeading(ComposerUtil.text((StringResourceEntry) Strings.goalsHeading.getValue(), composer), Series.Package, composer, 48, 0);
            // Goal ids 0 to 31 are scanned. A goal counts as active when its target is positive,
            // and ids past goals.length count as 0.
            NumberSpan range = RangeUtils.until(0, 32);
            ArrayList activeGoals = new ArrayList<>();
            Iterator iterator = range.iterator();
            while (true) {
                SpanIterator spanIterator = (SpanIterator) iterator;
                if (!spanIterator.hasMore) {
                    break;
                }
                Object next = spanIterator.next();
                int goal = ((Number) next).intValue();
                if ((goal >= 0 && goal < goals.length ? goals[goal] : 0) > 0) {
                    activeGoals.add(next);
                }
            }
            if (activeGoals.isEmpty()) {
                composer.startGroup(1235062928);
                TextBlocks.styledText(ComposerUtil.text((StringResourceEntry) Strings.noGoalsText.getValue(), composer), null, scheme.muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, Fonts.body, composer, 0, 12582912, 131066);
            } else {
                composer.startGroup(-367666482);
            }
            composer.end(false);
            composer.startGroup(1235066262);
            int size = activeGoals.size();
            for (int i = 0; i < size; i++) {
                Object[] args = new Object[2];
                int goal = ((Number) activeGoals.get(i)).intValue();
                int target = goals[goal];
                StringResourceEntry progressFormat = (StringResourceEntry) Strings.goalProgressFormat.getValue();
                args[0] = progress[goal];
                args[1] = target;
                // Only active goals reach this point, so target is positive and the division is
                // defined. Progress 3 of target 4 draws 0.75. progress must have an entry for
                // every active goal id.
                UiComponents.ProgressLabel(goal, ComposerUtil.format(progressFormat, args, composer), (float) progress[goal] / target, null, null, null, composer, 0, 56);
            }
            composer.end(false);
            // The records heading is shown only when there is at least one record.
            if (recordIds.length == 0) {
                composer.startGroup(-367368882);
            } else {
                composer.startGroup(1235073706);
                Sections.renderHeading(ComposerUtil.text((StringResourceEntry) IconResources.recordsHeading.getValue(), composer), Series.Train, composer, 48, 0);
            }
            composer.end(false);
            int length = recordIds.length;
            // recordKinds runs parallel to recordIds and must be at least as long.
            for (int i = 0; i < length; i++) {
                // Keyed by record kind and id, so each record row keeps its own remembered state
                // when the list changes order.
                composer.startMovableGroup(1235077810, composer.joinKey(recordKinds[i], recordIds[i]));
                int id = recordIds[i];
                int recordKind = recordKinds[i];
                Trio details;
                // Kind 0 looks in games, 1 in players, 2 in enemies, and any other kind in
                // entities. The first element with a matching id wins. With no match, details is
                // null and no row is drawn.
                if (recordKind == 0) {
                    composer.startGroup(-367039042);
                    ArrayList games = frame.games;
                    int count = games.size();
                    int position = 0;
                    Object found;
                    do {
                        if (position >= count) {
                            found = null;
                            break;
                        }
                        found = games.get(position);
                        position++;
                    } while (((Game) found).id != id);
                    Game game = (Game) found;
                    if (game == null) {
                        composer.startGroup(-367039043);
                        composer.end(false);
                        details = null;
                    } else {
                        composer.startGroup(-367039042);
                        details = new Trio(GameUtil.gameTitle(game, composer), owners.ownerOf(game.owner), GroupUtils.ownerLabel(owners, game, composer));
                        composer.end(false);
                    }
                    composer.end(false);
                } else if (recordKind == 1) {
                    composer.startGroup(-366869348);
                    ArrayList players = frame.players;
                    int count = players.size();
                    int position = 0;
                    Object found;
                    do {
                        if (position >= count) {
                            found = null;
                            break;
                        }
                        found = players.get(position);
                        position++;
                    } while (((Player) found).id != id);
                    Player player = (Player) found;
                    if (player == null) {
                        composer.startGroup(-366869349);
                        composer.end(false);
                        details = null;
                    } else {
                        int owner = player.owner;
                        composer.startGroup(-366869348);
                        details = new Trio(TextFieldUtils.playerTitle(player, composer), owners.ownerOf(owner), owners.ownerOf(owner).label(infiniteLabel));
                        composer.end(false);
                    }
                    composer.end(false);
                } else if (recordKind == 2) {
                    composer.startGroup(-366704893);
                    ArrayList enemies = frame.enemies;
                    int count = enemies.size();
                    int position = 0;
                    Object found;
                    do {
                        if (position >= count) {
                            found = null;
                            break;
                        }
                        found = enemies.get(position);
                        position++;
                    } while (((Enemy) found).id != id);
                    Enemy enemy = (Enemy) found;
                    if (enemy == null) {
                        composer.startGroup(-366704894);
                        composer.end(false);
                        details = null;
                    } else {
                        int owner = enemy.owner;
                        composer.startGroup(-366704893);
                        details = new Trio(GameUtil.enemyTitle(enemy, composer), owners.ownerOf(owner), owners.ownerOf(owner).label(infiniteLabel));
                        composer.end(false);
                    }
                    composer.end(false);
                } else {
                    composer.startGroup(-366559937);
                    ArrayList entities = frame.entities;
                    int count = entities.size();
                    int position = 0;
                    Object found;
                    do {
                        if (position >= count) {
                            found = null;
                            break;
                        }
                        found = entities.get(position);
                        position++;
                    } while (((Entity) found).id != id);
                    Entity entity = (Entity) found;
                    if (entity == null) {
                        composer.startGroup(-366559938);
                        composer.end(false);
                        details = null;
                    } else {
                        int owner = entity.owner;
                        composer.startGroup(-366559937);
                        details = new Trio(GameUtil.entityTitle(entity, composer), owners.ownerOf(owner), owners.ownerOf(owner).label(infiniteLabel));
                        composer.end(false);
                    }
                    composer.end(false);
                }
                if (details != null) {
                    composer.startGroup(1235105452);
                    String title = (String) details.first;
                    SlotLambda leading = ComposableLambdas.rememberComposableLambda(-1881798767, new SlotContent(details, (byte) 6), composer);
                    String subtitle = (String) details.third;
                    // The select action is rebuilt when onSelect, the record kind or the id
                    // changes.
                    boolean changed = composer.changed(onSelect) | composer.changed(recordKind) | composer.changed(id);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == Composer.EMPTY) {
                        onClick = new SelectAction(onSelect, recordKind, id, (byte) 8);
                        composer.updateRememberedValue(onClick);
                    }
                    UiComponents.listItem(title, null, leading, null, null, subtitle, null, null, false, (ContentSlot3) onClick, 0, null, null, composer, 384, 0, 7642);
                } else {
                    composer.startGroup(-366321330);
                }
                composer.end(false);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1's focus points of events on track (29 to 32, 41 to 43), on cargo routes (33 to 37) and
     * at a cargo drop's place (26), moved out unchanged from PanelContent's event history: nothing
     * in the build posts these kinds (26 is posted by LauncherRest.updateSelection, with the place
     * history it reads), and their lookups exist nowhere (RailBuilder.trackCenter, WorldMap.routes,
     * Launcher.centerOf, Position). Until they come back those events get no focus point, as any
     * kind without one, and no text, so no row.
     */
    static Pair2 placeOf(WorldMap worldMap, int eventKind, int ref) {
        Pair2 location;
                                    if (eventKind == 29 || eventKind == 30 || eventKind == 31 || eventKind == 32 || eventKind == 41 || eventKind == 42
                                            || eventKind == 43) {
                                        location = RailBuilder.trackCenter(worldMap, ref);
                                    } else if (33 <= eventKind && eventKind < 38) {
                                        TileRef tileRef = (TileRef) ListUtils.getOrNull(ref, worldMap.routes);
                                        if (tileRef != null) {
                                            location = Launcher.centerOf(tileRef.from, tileRef.to, worldMap);
                                        } else {
                                            location = null;
                                        }
                                    } else if (eventKind == 26) {
                                        Position position = Launcher.findPlace(worldMap, ref);
                                        if (position != null) {
                                            int tile = position.tile;
                                            Float x = tile % worldMap.grid.width + 0.5F;
                                            Float y = tile / worldMap.grid.width + 0.5F;
                                            location = new Pair2(x, y);
                                        } else {
                                            location = null;
                                        }
                                    } else {
                                        location = null;
                                    }
        return location;
    }
}
