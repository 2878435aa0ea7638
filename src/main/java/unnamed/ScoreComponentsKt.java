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
}
