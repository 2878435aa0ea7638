/*
 * Draws a town's panel as one composable body: a rating row for each occupied company, a section
 * for the town's running timers and exclusive owner, an optional population list, and a row for
 * each of seven paid actions. The constructor stores its typed arguments in shared Object fields
 * and sets kind to 2, and invoke casts those fields back, so the casts hold only for what that
 * constructor stored. Rows for the company at selectedIndex show a fixed text in place of its
 * label, and an action is clickable only when it is available and the company's baseTime covers
 * its cost.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A town's panel (the root's Screen.Names, CityUiSections.HomeSection): the companies' ratings, the
 * running town actions and the actions a company pays for. The first commit's kinds 0 (the
 * contracts panel) and 1 (a list of vehicle models) wait in TransactionListContentRest; invoke casts
 * the shared Object fields back by kind, so a field's type depends on which constructor ran.
 */
public final class TransactionListContent implements ComposeFunction {
    /**
     * Chooses invoke's branch; the only constructor sets 2, so the default branch always runs.
     */
    public final byte kind;
    /**
     * For kind 2 these five fields hold, in order, the Cell, the FrameResult, the action-name
     * list, the rank-name list and the WorldMap; their static type is Object, so a wrong value
     * only fails at invoke's casts.
     */
    public final Object entries;
    public final Object subEntries;
    public final Object settings;
    public final Object labels;
    public final Object state;
    /**
     * Channel index of the viewing company; it picks the rows shown with the fixed text, the
     * player whose baseTime serves as the balance, and the statueTiles entry read for slot 4.
     */
    public final int selectedIndex;
    /**
     * Handed, with the cell, the slot and the callback, to the ContentFactory that an affordable
     * action row runs.
     */
    public final Command onSelect;
    public final Object callback;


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
            default:
                WorldMap worldMap4 = (WorldMap) stateValue;
                Cell cell = (Cell) this.entries;
                List rankNames = (List) this.labels;
                FrameResult frameResult = (FrameResult) subEntriesValue;
                List actionNames = (List) settingsValue;
                ContentSlot3 onChanged = (ContentSlot3) callbackValue;
                Composer composer3 = (Composer) composerArg;
                int flags3 = ((Integer) flagsArg).intValue();
                // When shouldExecute returns false the body is skipped through skipToGroupEnd at
                // the end; its second argument is false only when the two low flag bits equal 2.
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 3) != 2)) {
                    AppUtils.sectionHeader(ComposerUtil.stringResource((StringResource) GaugeTexts.approvalTitle.getValue(), composer3), null, composer3, 0, 2);
                    composer3.startGroup(1317316523);
                    // Vacant players are dropped by index before drawing, so only occupied
                    // companies get a rating row; allPlayers, vacant ones included, is still what
                    // the owner and balance lookups below read.
                    ArrayList allPlayers = worldMap4.players;
                    ArrayList players = new ArrayList();
                    int count = allPlayers.size();
                    int index = 0;
                    while (index < count) {
                        Object next = allPlayers.get(index);
                        index++;
                        StreamState player = (StreamState) next;
                        if (!player.vacant) {
                            players.add(player);
                        }
                    }
                    Iterator it3 = players.iterator();
                    while (it3.hasNext()) {
                        StreamState player2 = (StreamState) it3.next();
                        String playerName;
                        // Both branches open and close a group with its own key, even the empty
                        // one, so each branch keeps a distinct group structure from one pass to
                        // the next.
                        if (player2.channelIndex == selected) {
                            composer3.startGroup(1317318981);
                            playerName = ComposerUtil.stringResource((StringResource) ShapeTokens.shapeTokenQ0.getValue(), composer3);
                            composer3.end(false);
                        } else {
                            composer3.startGroup(1317320482);
                            composer3.end(false);
                            playerName = player2.label;
                        }
                        int score = cell.ratings[player2.channelIndex];
                        int[] thresholds = ArrayUtilsKt.thresholds;
                        // rank is the number of thresholds the score exceeds
                        int rank = 0;
                        // The loop expects thresholds to have at least seven entries. Example: a
                        // score above three of them gives rank 3 and level 4.0, and with eight
                        // rank names that is a fraction of 4/8 = 0.5 and the name at index 3. Rank
                        // reaches 7 at most, so any rank at or past the end of a shorter name list
                        // shows an empty name.
                        for (int t = 0; t < 7; t++) {
                            if (score > thresholds[t]) {
                                rank++;
                            }
                        }
                        float level = rank + 1.0f;
                        int size = rankNames.size();
                        // The size is floored at 1 so an empty rank list divides by 1 rather than
                        // 0; the badge colour comes from the player's channel index.
                        ScoreRows.StatRow(playerName, level / (size >= 1 ? size : 1), (String) ((rank < 0 || rank >= rankNames.size()) ? "" : rankNames.get(rank)), ComposableLambdas.rememberComposableLambda(-1291293861, new CompanyBadge(new Alpha(PlayerColors.colorOf(player2.channelIndex))), composer3), composer3, 3072);
                    }
                    composer3.end(false);
                    // The town actions' timers count days (History.countDown), shown as days left.
                    int objSize = 1;
                    // The owner is looked up by cell.exclusiveCompany in allPlayers; a null result
                    // means no owner line is drawn.
                    StreamState owner = (StreamState) CollectionUtils.getOrNull(cell.exclusiveCompany, allPlayers);
                    // The section, header included, is drawn only when at least one timer is
                    // positive or an owner exists; otherwise an empty group holds its place.
                    if (cell.advertTimer <= 0 && cell.fundTimer <= 0 && owner == null) {
                        composer3.startGroup(-2111421756);
                        composer3.end(false);
                    } else {
                        composer3.startGroup(-2112119442);
                        AppUtils.sectionHeader(ComposerUtil.stringResource((StringResource) GaugeTexts.hereNow.getValue(), composer3), null, composer3, 0, 2);
                        // Each of the three lines opens a group in either branch and closes it
                        // once after the if, so exactly one group is ended whichever branch ran.
                        if (cell.advertTimer > 0) {
                            composer3.startGroup(1317343054);
                            String stringResource3 = ComposerUtil.stringResource((StringResource) GaugeTexts.fullLabel.getValue(), composer3);
                            StringResource stringResource4 = (StringResource) GaugeTexts.daysLeft.getValue();
                            int laps = (cell.advertTimer + objSize) - 1;
                            ScoreComponentsKt.LabeledValue(stringResource3, ComposerUtil.formatString(stringResource4, new Object[]{Integer.valueOf(laps / objSize)}, composer3), ToolIcon.RoadWorks, null, null, composer3, 384, 24);
                        } else {
                            composer3.startGroup(-2111899900);
                        }
                        composer3.end(false);
                        if (cell.fundTimer > 0) {
                            composer3.startGroup(1317348631);
                            String stringResource5 = ComposerUtil.stringResource((StringResource) GaugeTexts.fundBuildingsLabel.getValue(), composer3);
                            StringResource stringResource6 = (StringResource) GaugeTexts.daysLeft.getValue();
                            int funded = cell.fundTimer;
                            ScoreComponentsKt.LabeledValue(stringResource5, ComposerUtil.formatString(stringResource6, new Object[]{Integer.valueOf(funded)}, composer3), ToolIcon.FundBuildings, null, null, composer3, 384, 24);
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
                            // The owner's name gets the same fixed text as a rating row when the
                            // owner is the viewing company.
                            if (owner.channelIndex == selected) {
                                composer3.startGroup(-1423165870);
                                ownerName = ComposerUtil.stringResource((StringResource) ShapeTokens.shapeTokenQ0.getValue(), composer3);
                                composer3.end(false);
                            } else {
                                composer3.startGroup(-1423164369);
                                composer3.end(false);
                                ownerName = owner.label;
                            }
                            String format = ComposerUtil.formatString((StringResource) GaugeTexts.exclusiveFormat.getValue(), new Object[]{ownerName}, composer3);
                            StringResource stringResource7 = (StringResource) GaugeTexts.daysLeft.getValue();
                            int laps2 = (cell.exclusiveDays + objSize) - 1;
                            ScoreComponentsKt.LabeledValue(format, ComposerUtil.formatString(stringResource7, new Object[]{Integer.valueOf(laps2 / objSize)}, composer3), ToolIcon.Exclusive, null, null, composer3, 384, 24);
                            composer3.end(false);
                        }
                        composer3.end(false);
                    }
                    // The first commit drew the town's stats here (StatsUi.show over cell.stats): a town
                    // of this world keeps no such figures, and StatsUi has no show.
                    if (worldMap4.config.passengerFlows) {
                        composer3.startGroup(1317366801);
                        CityUiSections.PopulationList(worldMap4, cell, composer3, 0);
                    } else {
                        composer3.startGroup(-2111283868);
                    }
                    composer3.end(false);
                    AppUtils.sectionHeader(ComposerUtil.stringResource((StringResource) GaugeTexts.actionsTitle.getValue(), composer3), null, composer3, 0, 2);
                    StreamState selectedState = (StreamState) CollectionUtils.getOrNull(selected, allPlayers);
                    // The balance is the selected company's baseTime, or 0 when getOrNull finds no
                    // player at selectedIndex, which leaves an action affordable only if its cost
                    // is 0 or less.
                    long balance = selectedState != null ? selectedState.baseTime : 0L;
                    int slot = 0;
                    // Seven action slots, 0 to 6, each drawn as one row with an icon, a name, a
                    // value text, an optional click action and an optional warning colour.
                    while (slot < 7) {
                        long trainStart = FocusSearchUtils.cost(worldMap4, slot);
                        boolean available = FocusSearchUtils.isAvailable(worldMap4, selected, cell, slot);
                        String valueText;
                        // The value text is the cost when the action is available. An unavailable
                        // slot 4 shows SLOT_FOUR_SET when the company's statue stands and
                        // SLOT_FOUR_UNSET when it is negative. Any other unavailable slot shows
                        // the STATUS label.
                        if (available) {
                            composer3.startGroup(1317378409);
                            String formattedStart = DurationFormatKt.format(trainStart, composer3);
                            composer3.end(false);
                            valueText = formattedStart;
                        } else if (slot != 4 || selected < 0 || selected >= cell.statueTiles.length || cell.statueTiles[selected] < 0) {
                            if (slot == 4) {
                                composer3.startGroup(1317385029);
                                String stringResource8 = ComposerUtil.stringResource((StringResource) GaugeTexts.unavailableLabel.getValue(), composer3);
                                composer3.end(false);
                                valueText = stringResource8;
                            } else {
                                composer3.startGroup(1317387084);
                                String stringResource9 = ComposerUtil.stringResource((StringResource) GaugeTexts.hereNow.getValue(), composer3);
                                composer3.end(false);
                                valueText = stringResource9;
                            }
                        } else {
                            composer3.startGroup(1317381575);
                            String stringResource10 = ComposerUtil.stringResource((StringResource) GaugeTexts.activeLabel.getValue(), composer3);
                            composer3.end(false);
                            valueText = stringResource10;
                        }
                        List icons = CityUiSections.iconOrder;
                        // Slots past the end of iconOrder or of the action names fall back to the
                        // Plus icon and an empty name.
                        ToolIcon icon = (ToolIcon) ((slot >= 0 && slot < icons.size()) ? icons.get(slot) : ToolIcon.Plus);
                        String actionName = (String) ((slot >= 0 && slot < actionNames.size()) ? actionNames.get(slot) : "");
                        ContentSlot3 onAction;
                        // Example: a cost of 500 with a balance of 600 gives a clickable row; a
                        // balance of 400 gives no action but, through the next check, the warn
                        // colour; an unavailable action gets neither.
                        if (available && balance >= trainStart) {
                            composer3.startGroup(-2110444574);
                            Command command3 = this.onSelect;
                            // Uses | rather than || so every changed call runs on each pass; the
                            // remembered ContentFactory is rebuilt when any of its five inputs
                            // changed or nothing is remembered yet.
                            boolean changed2 = composer3.changed(command3) | composer3.changed(selected) | composer3.changedInstance(cell) | composer3.changed(slot) | composer3.changed(onChanged);
                            Object rememberedValue6 = composer3.rememberedValue();
                            if (changed2 || rememberedValue6 == empty) {
                                rememberedValue6 = new ContentFactory(command3, selected, cell, slot, onChanged);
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
                            // The warn colour is read from the ColorScheme provided under
                            // ThemeLocals.COLOR_SCHEME.
                            long warnColor = ((ColorScheme) composer3.consume(ThemeLocals.COLOR_SCHEME)).warn;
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
     * Each argument goes into the Object field that invoke's default branch casts it back from.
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

}
