package unnamed;

import java.util.List;

/** The page kit (Widgets) under the names the town, city and map overlay screens call it by. */
public abstract class ScoreComponentsKt extends Widgets {
    /**
     * Whether the settings rows below tint their buttons with the text colour (12%) so they stand
     * out from a surface of the button colour; a provider above them turns it on, and it is off
     * where none does.
     */
    public static final CompositionLocal localContentColor = new CompositionLocal(() -> Boolean.FALSE);

    /** TagGrid: the options as chips, columns to a row. */
    public static final void FlowGrid(List options, Object selected, Command label, int columns, Command onSelect, Composer composer,
            int changed, int defaults) {
        TagGrid(options, selected, label, columns, onSelect, composer, changed, defaults);
    }

    /** TitledValue: a title and its value on one row. */
    public static final void statusRow(String title, String value, ToolIcon icon, Color2 tint, Modifier modifier, Composer composer,
            int changed, int defaults) {
        TitledValue(title, value, icon, tint, modifier, composer, changed, defaults);
    }

    /** ProgressBar for a modifier held under the kit's other modifier name. */
    public static final void progressBar(float fraction, UiModifier modifier, Color2 color, Composer composer, int changed, int defaults) {
        ProgressBar(fraction, (Modifier) modifier, color, composer, changed, defaults);
    }

    /** computeSampleSize: the level to draw a width x height image from, and its scale. */
    public static final Pair2 calculateSampleScale(DrawScope scope, int width, int height, int minLevel) {
        return computeSampleSize(scope, width, height, minLevel);
    }

    /** renderListItem with one word of changed flags: the shop's item card. */
    public static final void itemCard(String title, Modifier modifier, RestartableLambda icon, RestartableLambda badge, String price,
            String subtitle, String secondaryText, String details, boolean selected, ContentSlot3 onClick, int maxLines,
            RestartableLambda trailing, RestartableLambda expandedContent, Composer composer, int changed, int defaults) {
        renderListItem(title, modifier, icon, badge, price, subtitle, secondaryText, details, selected, onClick, maxLines, trailing,
                expandedContent, composer, changed, 0, defaults);
    }

    /** TitledValue: a title and its value on one row. */
    public static final void LabeledValue(String title, String value, ToolIcon icon, Color2 tint, Modifier modifier, Composer composer,
            int changed, int defaults) {
        TitledValue(title, value, icon, tint, modifier, composer, changed, defaults);
    }

    /**
     * TagGrid for a list that also names its items' keys (key) and a flag of the grid; TagGrid
     * keeps its chips by position and has no such flag, so both pass no further.
     */
    public static final void SelectableGrid(List options, Object selected, Command key, Command label, boolean flag, int columns,
            Command onSelect, Composer composer, int changed) {
        TagGrid(options, selected, label, columns, onSelect, composer, 0, 0);
    }

    /**
     * PageTitleCard with the same parameters in the same order: an icon and its text on a card,
     * drawn dim when muted (a form's "none chosen" line).
     */
    public static final void IconLabel(ToolIcon icon, String title, String subtitle, ContentSlot3 onClick, boolean muted,
            Color2 tint, ComposeFunction content, Composer composer, int changed, int defaults) {
        PageTitleCard(icon, title, subtitle, onClick, !muted, tint, content, composer, changed, defaults);
    }

    /**
     * The items (ItemSpec) as labelled buttons in a wrapping row: each shows its icon and name,
     * marked when the item's flag is set, and a tap runs its callback.
     */
    public static final void ChipGrid(List items, int flags, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1418264411);
        if (composer.shouldExecute(changed & 1, true)) {
            ThreeArgFunction chips = (scope, rowComposer, rowChanged) -> {
                Composer c = (Composer) rowComposer;
                for (Object item : items) {
                    ItemSpec spec = (ItemSpec) item;
                    UiComponents.LabelBlock(spec.name, spec.isEnabled, true, spec.source, null, spec.callback, c, 0, 16);
                }
                return kotlin.Unit.INSTANCE;
            };
            FlowLayout.flowRow(null, new mg(6.0F, true, new AlignmentArrangement(p2.s)), new mg(6.0F, true, new db((byte) 2)), null, 0, 0, chips,
                    composer, 0, 1 | 8 | 16 | 32);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ch) -> {
                ChipGrid(items, flags, (Composer) c, changed | 1);
                return kotlin.Unit.INSTANCE;
            };
        }
    }

    /** renderListItem (itemCard) for icon and badge slots handed over as composable blocks. */
    public static final void TitledCard(String title, Modifier modifier, ComposableBlock icon, ComposableBlock badge, String price,
            String subtitle, String secondaryText, String details, boolean selected, NullaryOperation onClick, int maxLines,
            RestartableLambda trailing, RestartableLambda expandedContent, Composer composer, int changed, int defaults) {
        renderListItem(title, modifier, (RestartableLambda) icon, (RestartableLambda) badge, price, subtitle, secondaryText, details,
                selected, (ContentSlot3) onClick, maxLines, trailing, expandedContent, composer, changed, 0, defaults);
    }

    /**
     * One need of a town (PopulationRow): the cargo's name (index into cargoes) over a bar of how
     * far its deliveries have come; the text is the note once the need is met, else the progress.
     * icon and color are taken as the list passes them (always defaulted, bits 8 and 32).
     */
    public static final void scoreCard(byte cargo, String progress, float fraction, ToolIcon icon, String note, Color2 color,
            Composer composer, int changed, int defaults) {
        List names = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeF.getValue(), composer);
        String name = cargo >= 0 && cargo < names.size() ? (String) names.get(cargo) : String.valueOf(cargo);
        LabeledProgressBar(name, fraction, note != null ? note : progress, null, null, composer, 0, 24);
    }

    /**
     * One cargo kind of an industry's card (StatsComposable): the cargo's name (index into
     * cargoes) with value, over a bar of fraction when one is given (the share of what it made that
     * was carried away; the text is the note when there is one); without a fraction, the name and
     * value alone (a cargo it takes in). Defaults: fraction (bit 4), note (8), icon (16), color (32).
     */
    public static final void ScoreCard(int cargo, String value, Float fraction, String note, ToolIcon icon, Color2 color,
            Composer composer, int changed, int defaults) {
        List names = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeF.getValue(), composer);
        String name = cargo >= 0 && cargo < names.size() ? (String) names.get(cargo) : String.valueOf(cargo);
        ToolIcon iconValue = (defaults & 16) != 0 ? null : icon;
        Color2 colorValue = (defaults & 32) != 0 ? null : color;
        if ((defaults & 4) != 0 || fraction == null) {
            composer.startReplaceGroup(-1418264412);
            TitledValue(name, value, iconValue, colorValue, null, composer, 0, 16);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1418264413);
            String noteValue = (defaults & 8) != 0 ? null : note;
            LabeledProgressBar(name, fraction.floatValue(), noteValue != null ? noteValue : value, iconValue, colorValue, composer, 0, 0);
            composer.endReplaceGroup();
        }
    }
}
