package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ContentLambda7's kinds that nothing live makes, moved unchanged: kind 0 and kind 1 (made only by
 * ContentLambda4, which nothing live reaches). They need classes with no body anywhere
 * (ComposableHolder, NegatableKey ...). Each moves back into ContentLambda7 once its classes exist
 * and something makes it. Kind 2, a town's panel, is a second copy of TransactionListContent's town
 * kind (the same rows), which the town panel (CityUiSections.HomeSection) builds.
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
        // Kinds 0, 1 and 2 have their own case; the others are ContentLambda7's.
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
            case 2: {
                GameState state = (GameState) ownerRaw;
                NameEntry entry = (NameEntry) contextRaw;
                List labels = (List) itemsRaw;
                List subtitles = (List) listenerRaw;
                Command content = (Command) callbackRaw;
                ContentSlot3 modifier = (ContentSlot3) flagsRaw;
                Composer composer = (Composer) composerRaw;
                int intValue = (Integer) changedRaw;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AppUtils.caption(ComposeUiUtils.resolveStringResource((ResourceEntry) GaugeTexts.approvalTitle.getValue(), composer), null, composer, 0, 2);
                    composer.startGroup(935084025);
                    ArrayList companies = state.companies;
                    ArrayList visible = new ArrayList();
                    int size = companies.size();
                    int pos = 0;
                    while (pos < size) {
                        Object item = companies.get(pos);
                        pos++;
                        if (!((ActionState) item).vacant) {
                            visible.add(item);
                        }
                    }
                    int visibleCount = visible.size();
                    int visiblePos = 0;
                    int currentIndex;
                    while (true) {
                        currentIndex = this.index;
                        // The label is reset for each company, so a tier beyond the labels list
                        // shows an empty label.
                        Object label = "";
                        if (visiblePos >= visibleCount) {
                            break;
                        }
                        Object element = visible.get(visiblePos);
                        visiblePos++;
                        ActionState actionState = (ActionState) element;
                        String text;
                        // The player's own company shows a localized label instead of its stored
                        // name.
                        if (actionState.id == currentIndex) {
                            composer.startGroup(935086483);
                            text = ComposeUiUtils.resolveStringResource((ResourceEntry) ShapeTokens.shapeTokenQ0.getValue(), composer);
                            composer.end(false);
                        } else {
                            // An empty group keeps both branches at the same group depth and lets
                            // the composer track which branch ran.
                            composer.startGroup(935087984);
                            composer.end(false);
                            text = actionState.label;
                        }
                        // levels is indexed by company id, so every visible id must be within
                        // entry.levels.
                        int level = entry.ratings[actionState.id];
                        int[] thresholds = ArrayUtilsKt.thresholds;
                        int tier = 0;
                        // Counts how many of the first seven thresholds the level strictly
                        // exceeds, so tier is in 0..7 whatever their order. thresholds must hold
                        // at least seven entries. Example: a level above three of them gives tier
                        // 3.
                        for (int k = 0; k < 7; k++) {
                            if (level > thresholds[k]) {
                                tier++;
                            }
                        }
                        float weight = tier + 1.0F;
                        int labelCount = labels.size();
                        if (labelCount < 1) {
                            labelCount = 1;
                        }
                        // fraction = (tier + 1) / max(1, labels.size()). Example: tier 2 with 4
                        // labels gives 3 / 4 = 0.75. With an empty labels list the divisor is 1,
                        // so fraction can reach 8.
                        float fraction = weight / labelCount;
                        if (tier >= 0 && tier < labels.size()) {
                            label = labels.get(tier);
                        }
                        ScoreRows.StatRow(text, fraction, (String) label, ComposableLambdas.composableLambda(914378601, new CompanyBadge(new Alpha(PlayerColors.colorOf(actionState.id))), composer), composer, 3072);
                    }
                    composer.end(false);
                    // The town actions' timers count days (History.countDown), shown as days left.
                    int unitSize = 1;
                    ActionState selected = (ActionState) Lists.getOrNull(entry.exclusiveCompany, companies);
                    // The status section is omitted only when nothing is pending to build or fund
                    // and no company is selected.
                    if (entry.advertTimer <= 0 && entry.fundTimer <= 0 && selected == null) {
                        composer.startGroup(-1075727306);
                        composer.end(false);
                    } else {
                        composer.startGroup(-1076424992);
                        AppUtils.caption(ComposeUiUtils.resolveStringResource((ResourceEntry) GaugeTexts.hereNow.getValue(), composer), null, composer, 0, 2);
                        // Both branches open a group that the single endGroup after the if closes.
                        // Keep one startGroup in each branch. The same holds for the fund and
                        // supply blocks.
                        if (entry.advertTimer > 0) {
                            composer.startGroup(935110556);
                            // Ceiling division of pending builds by unitSize. Example: 10 pending
                            // with unitSize 4 gives (10 + 3) / 4 = 3. A unitSize of 0 throws
                            // ArithmeticException.
                            ScoreComponentsKt.LabeledValue(ComposeUiUtils.resolveStringResource((ResourceEntry) GaugeTexts.fullLabel.getValue(), composer),
                                    ComposeUiUtils.resolveFormattedString((ResourceEntry) GaugeTexts.daysLeft.getValue(), new Object[]{(entry.advertTimer + unitSize - 1) / unitSize}, composer),
                                    ToolIcon.RoadWorks, null, null, composer, 384, 24);
                        } else {
                            composer.startGroup(-1076205450);
                        }
                        composer.end(false);
                        if (entry.fundTimer > 0) {
                            composer.startGroup(935116133);
                            ScoreComponentsKt.LabeledValue(ComposeUiUtils.resolveStringResource((ResourceEntry) GaugeTexts.fundBuildingsLabel.getValue(), composer),
                                    ComposeUiUtils.resolveFormattedString((ResourceEntry) GaugeTexts.daysLeft.getValue(), new Object[]{entry.fundTimer}, composer), ToolIcon.FundBuildings,
                                    null, null, composer, 384, 24);
                        } else {
                            composer.startGroup(-1076054666);
                        }
                        composer.end(false);
                        if (selected == null) {
                            composer.startGroup(-1076021683);
                            composer.end(false);
                        } else {
                            composer.startGroup(-1076021682);
                            String text;
                            if (selected.id == currentIndex) {
                                composer.startGroup(1040704224);
                                text = ComposeUiUtils.resolveStringResource((ResourceEntry) ShapeTokens.shapeTokenQ0.getValue(), composer);
                                composer.end(false);
                            } else {
                                composer.startGroup(1040705725);
                                composer.end(false);
                                text = selected.label;
                            }
                            ScoreComponentsKt.LabeledValue(ComposeUiUtils.resolveFormattedString((ResourceEntry) GaugeTexts.exclusiveFormat.getValue(), new Object[]{text}, composer),
                                    ComposeUiUtils.resolveFormattedString((ResourceEntry) GaugeTexts.daysLeft.getValue(), new Object[]{(entry.exclusiveDays + unitSize - 1) / unitSize}, composer),
                                    ToolIcon.Exclusive, null, null, composer, 384, 24);
                            composer.end(false);
                        }
                        composer.end(false);
                    }
                    if (state.settings.passengerFlows) {
                        composer.startGroup(935133215);
                        CityUiSections.PopulationList(state, entry, composer, 0);
                    } else {
                        composer.startGroup(-1075623146);
                    }
                    composer.end(false);
                    AppUtils.caption(ComposeUiUtils.resolveStringResource((ResourceEntry) GaugeTexts.actionsTitle.getValue(), composer), null, composer, 0, 2);
                    // ownTimestamp is 0 when no company resolves for this index.
                    ActionState selectedNow = (ActionState) Lists.getOrNull(currentIndex, companies);
                    long ownTimestamp;
                    if (selectedNow != null) {
                        ownTimestamp = selectedNow.baseTime;
                    } else {
                        ownTimestamp = 0L;
                    }
                    int column = 0;
                    // Seven action rows. Icons fall back to Plus and subtitles to "" when their
                    // lists are shorter than the column index.
                    while (column < 7) {
                        long timeLimit = FocusHelper.computeTimeLimit(state, column);
                        boolean canApply = FocusHelper.canApplyEffect(currentIndex, column, entry, state);
                        String text;
                        if (canApply) {
                            composer.startGroup(935144823);
                            text = SettingsComponentsKt.formatDuration(timeLimit, composer);
                            composer.end(false);
                        } else if (column == 4 && entry.statueTiles[currentIndex] >= 0) {
                            composer.startGroup(935147989);
                            text = ComposeUiUtils.resolveStringResource((ResourceEntry) GaugeTexts.activeLabel.getValue(), composer);
                            composer.end(false);
                        } else if (column == 4) {
                            composer.startGroup(935151443);
                            text = ComposeUiUtils.resolveStringResource((ResourceEntry) GaugeTexts.unavailableLabel.getValue(), composer);
                            composer.end(false);
                        } else {
                            composer.startGroup(935153498);
                            text = ComposeUiUtils.resolveStringResource((ResourceEntry) GaugeTexts.hereNow.getValue(), composer);
                            composer.end(false);
                        }
                        List iconOrder = CityUiSections.iconOrder;
                        ToolIcon icon = (ToolIcon) (column >= 0 && column < iconOrder.size() ? iconOrder.get(column) : ToolIcon.Plus);
                        String subtitle = (String) (column >= 0 && column < subtitles.size() ? subtitles.get(column) : "");
                        int nextIndex;
                        ContentSlot3 rowModifier;
                        // An applicable row gets a click modifier only once ownTimestamp has
                        // reached timeLimit. The tint below covers the opposite case, so a row is
                        // never both clickable and tinted.
                        if (canApply && ownTimestamp >= timeLimit) {
                            composer.startGroup(-1074783852);
                            // Non-short-circuit `|` makes every changed/changedInstance call run
                            // on every pass, so the composer sees the same sequence of comparisons
                            // whichever one differs first. Replacing it with `||` would skip later
                            // comparisons whenever an earlier one is true.
                            boolean changedAny = composer.changedInstance(content) | composer.changed(currentIndex) | composer.changed(entry) | composer.changed(column) | composer.changedInstance(modifier);
                            Object saved = composer.rememberedValue();
                            Object lambda;
                            if (!changedAny && saved != emptyMarker) {
                                lambda = saved;
                                nextIndex = currentIndex;
                            } else {
                                lambda = new ContentFactory(content, nextIndex = currentIndex, entry, column, modifier);
                                composer.updateRememberedValue(lambda);
                            }
                            rowModifier = (ContentSlot3) lambda;
                            composer.end(false);
                        } else {
                            nextIndex = currentIndex;
                            composer.startGroup(-1074651855);
                            composer.end(false);
                            rowModifier = null;
                        }
                        Alpha tint;
                        // Applicable rows whose timestamp is still below the limit are drawn in
                        // the bad colour from the consumed palette.
                        if (canApply && ownTimestamp < timeLimit) {
                            composer.startGroup(935167759);
                            long badColor = ((Colors) composer.consume(AnyObject.localColors)).bad;
                            composer.end(false);
                            tint = new Alpha(badColor);
                        } else {
                            composer.startGroup(-1074561583);
                            composer.end(false);
                            tint = null;
                        }
                        ScoreComponentsKt.actionRow(icon, subtitle, text, rowModifier, false, tint, null, composer, 0, 80);
                        column++;
                        // currentIndex and nextIndex stay equal to this.index throughout the loop.
                        currentIndex = nextIndex;
                    }
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
        throw new IllegalStateException("ContentLambda7Rest kind " + kind);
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
}
