/*
 * One composable-lambda class that covers several screens, picking its body by the kind byte set
 * in each constructor. Each constructor stores its arguments into the generic first to fifth,
 * index and count fields in a different arrangement, and invoke casts them back according to kind
 * before calling a renderer. Most branches take a Composer and changed flags, skip when the
 * composer allows it, and cache callback objects with rememberedValue so they are rebuilt only
 * when their inputs change.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class ComposeLambdaImpl implements ComposeFunction {
    /**
     * Selects the branch in invoke: constructors fix it at 0, 2, 3 or 4, and the byte-taking
     * constructor supplies any other value, with 1 handled explicitly and all remaining values
     * reaching the summary-panel branch.
     */
    public final byte kind;
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int count;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 4, the trader card: first is the resource, second the badge source, third the trader
     * state, fourth the colors and fifth the click command.
     */
    public ComposeLambdaImpl(int index, ResourceInfo first, BadgeSource second, TraderState third, int count, ThemeColors fourth, Command fifth) {
        this.kind = 4;
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.count = count;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Used for kind 1, where second must be an int array and third a Series, and for the
     * summary-panel branch, where second is an ActionType and third an int array; a mismatch fails
     * with ClassCastException in invoke.
     */
    public ComposeLambdaImpl(BadgeSource first, int index, Serializable second, int count, Serializable third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
        this.count = count;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Kind 0, the labeled action; the trailing flags argument is not stored.
     */
    public ComposeLambdaImpl(String first, Area fourth, String second, int index, int count, String third, ContentSlot3 fifth, int flags) {
        this.kind = 0;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.index = index;
        this.count = count;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * Kind 3, the movable-piece list, where third must be a List of PieceSlot.
     */
    public ComposeLambdaImpl(Command first, int index, WorldMap second, List third, ThemeColors fourth, Command fifth, int count) {
        this.kind = 3;
        this.first = first;
        this.index = index;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.count = count;
    }

    /**
     * Kind 2, the zone panel; count is later used as the changed flags passed on to the renderer.
     */
    public ComposeLambdaImpl(UiModifier first, LayoutMeasurer second, Zone third, int index, PanelColors fourth, RestartableLambda fifth, int count) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
        this.fourth = fourth;
        this.fifth = fifth;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        int count = this.count;
        // Composer.EMPTY is what rememberedValue returns for a slot not yet written, so an
        // identity check against it detects a first composition.
        Object layoutArrangement = Composer.EMPTY;
        int pieceIndex = 0;
        if (kind == 0) {
            String text = (String) this.first;
            Area size = (Area) this.fourth;
            String icon = (String) this.second;
            String label = (String) this.third;
            ContentSlot3 action = (ContentSlot3) this.fifth;
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // Kinds 0 and 2 never skip; the second argument is only checked to be a non-null
            // Integer and the forwarded flags are computed instead.
            int flags = ComposerUtil.updateChangedFlags(1);
            int index = this.index;
            GameUtil.renderLabeledAction(text, size, icon, index, this.count, label, action, composer, flags);
            return UnitValue.INSTANCE;
        } else if (kind == 1) {
            BadgeSource scope = (BadgeSource) this.first;
            int[] indices = (int[]) this.second;
            Series row = (Series) this.third;
            ComposeFunction content = (ComposeFunction) this.fourth;
            TimeRange rail = (TimeRange) this.fifth;
            Composer composer = (Composer) obj;
            int flags = (Integer) obj2;
            // Bit 0 of the flags forces a run; otherwise the composer may skip when the low two
            // bits equal 2, and skipToGroupEnd below keeps the earlier output. For example flags 2
            // gives shouldExecute(0, false).
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                boolean changed = composer.changed(content);
                Object remembered = composer.rememberedValue();
                // The dispatcher is rebuilt only when content changed or the slot is empty, so
                // callers keep the same Command instance across recompositions.
                if (changed || remembered == layoutArrangement) {
                    remembered = new ValueDispatcher(content, (byte) 0);
                    composer.updateRememberedValue(remembered);
                }
                RouteComposables.ShowStopList(scope, this.index, indices, this.count, ActionType.CRAFT, row, null, (Command) remembered, composer, 24576, 64);
                RouteComposables.ShowTimeRange(rail, composer, 0);
                return UnitValue.INSTANCE;
            }
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        } else if (kind == 2) {
            UiModifier modifier = (UiModifier) this.first;
            LayoutMeasurer measurePolicy = (LayoutMeasurer) this.second;
            Zone zone = (Zone) this.third;
            PanelColors colors = (PanelColors) this.fourth;
            RestartableLambda content = (RestartableLambda) this.fifth;
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // Forces bit 0 into the stored count before passing it on as changed flags, so a count
            // of 4 becomes 5.
            int flags = ComposerUtil.updateChangedFlags(count | 1);
            int index = this.index;
            ComposeUtils2.renderZone(modifier, measurePolicy, zone, index, colors, content, composer, flags);
            return UnitValue.INSTANCE;
        } else if (kind == 3) {
            Command onDismiss = (Command) this.first;
            WorldMap game = (WorldMap) this.second;
            List movablePieces = (List) this.third;
            ThemeColors colors = (ThemeColors) this.fourth;
            Command onCraft = (Command) this.fifth;
            Composer composer = (Composer) obj;
            int flags = (Integer) obj2;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                String string = ComposerUtil.stringResource((StringResourceEntry) ThemeStyles.addActionLabel.getValue(), composer);
                // The non-short-circuit | makes every changed call run, so each records its input
                // in the composer's slots even when an earlier one already reported a change.
                boolean changed = composer.changed(onDismiss) | composer.changed(this.index) | composer.changedInstance(game);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == layoutArrangement) {
                    remembered = new GameCommandAction(onDismiss, this.index, game, (byte) 2);
                    composer.updateRememberedValue(remembered);
                }
                UiComponents.renderLabel(string, true, false, Series.Plus, null, (ContentSlot3) remembered, composer, 3120, 20);
                // The empty-list text and the empty alternative sit in replace groups with
                // different keys, so the composer swaps them as a unit when the list gains or
                // loses items; end(false) closes whichever group was started.
                if (movablePieces.isEmpty()) {
                    composer.startReplaceGroup(-1347898863);
                    TextComposables.styledText(ComposerUtil.stringResource((StringResourceEntry) DayStrings.emptyListLabel.getValue(), composer), null, colors.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.body, composer, 0, 12582912, 131066);
                } else {
                    composer.startReplaceGroup(1164890855);
                }
                composer.end(false);
                // pieceIndex starts at 0 and rises by one per card, giving each card's content
                // lambda the piece's position in the list.
                for (PieceSlot piece : (List<PieceSlot>) movablePieces) {
                    UiComponents.renderInfoCard(StationLookup.labelFor(piece.type), BoardHelpers.formatLabel(game, piece, composer), null, null, null, null, null, ComposableLambdas.rememberComposableLambda(590371686, new PieceCardContent(onCraft, count, movablePieces, pieceIndex), composer), composer, 12586368, 112);
                    pieceIndex++;
                }
                return UnitValue.INSTANCE;
            }
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        } else if (kind != 4) {
            BadgeSource scope = (BadgeSource) this.first;
            ActionType unit = (ActionType) this.second;
            int[] indices = (int[]) this.third;
            CacheEntry game = (CacheEntry) this.fourth;
            StateHolder player = (StateHolder) this.fifth;
            Composer composer = (Composer) obj;
            int flags = (Integer) obj2;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                int length = indices.length;
                // Three callbacks are remembered one after another; each rememberedValue call
                // reads the next slot, so their order must stay fixed between compositions.
                boolean clearChanged = composer.changedInstance(game) | composer.changed(player) | composer.changedInstance(indices) | composer.changed(count);
                Object clearValue = composer.rememberedValue();
                // Each of the three depends on game, player, indices and count, and is rebuilt
                // whenever any of them changes.
                if (clearChanged || clearValue == layoutArrangement) {
                    clearValue = new TradeCommand(indices, count, player, game);
                    composer.updateRememberedValue(clearValue);
                }
                Command clearTrade = (Command) clearValue;
                boolean confirmChanged = composer.changedInstance(indices) | composer.changed(count) | composer.changedInstance(game) | composer.changed(player);
                Object confirmValue = composer.rememberedValue();
                if (confirmChanged || confirmValue == layoutArrangement) {
                    confirmValue = new TradeCommand(indices, count, game, player);
                    composer.updateRememberedValue(confirmValue);
                }
                Command confirmTrade = (Command) confirmValue;
                boolean countChanged = composer.changedInstance(game) | composer.changed(player) | composer.changedInstance(indices) | composer.changed(count);
                Object countValue = composer.rememberedValue();
                if (countChanged || countValue == layoutArrangement) {
                    countValue = new TradeCountAction((byte) 3, count, indices, game, player);
                    composer.updateRememberedValue(countValue);
                }
                ContentSlot3 changeCount = (ContentSlot3) countValue;
                int index = this.index;
                // length is the number of selected indices, passed alongside count.
                RouteComposables.ShowSummaryPanel(scope, index, unit, count, length, clearTrade, confirmTrade, changeCount, composer, 0);
                return UnitValue.INSTANCE;
            }
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        } else {
            ResourceInfo resource = (ResourceInfo) this.first;
            BadgeSource player = (BadgeSource) this.second;
            TraderState traderState = (TraderState) this.third;
            ThemeColors colors = (ThemeColors) this.fourth;
            Command onTradeClick = (Command) this.fifth;
            Composer composer = (Composer) obj;
            int flags = (Integer) obj2;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                // Both panel contents are remembered lambdas under fixed keys; 0.57F is handed to
                // the card as a float argument alongside them.
                UiComponents.renderTwoPanelCard(
                        ComposableLambdas.rememberComposableLambda(1967533938, new TraderPanelContent(this.index, resource, player, traderState, count), composer),
                        ComposableLambdas.rememberComposableLambda(153741235, new ContentLambda5(resource, colors, player, onTradeClick, traderState, count), composer),
                        0.57F, composer, 438);
                return UnitValue.INSTANCE;
            }
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
    }
}
