package unnamed;

/** The page kit (Widgets) under the names the train info panel calls it by. */
public abstract class LabelValueKt extends Widgets {
    /** TitledValue: a title and its value on one row. */
    public static final void LabeledValue(String title, String value, IconType icon, Color2 tint, Modifier modifier, Composer composer,
            int changed, int defaults) {
        TitledValue(title, value, (ToolIcon) icon, tint, modifier, composer, changed, defaults);
    }

    /**
     * LabeledProgressBar without the value text (default bit 4, as the callers mark it): label and
     * icon over a bar of fraction in color.
     */
    public static final void PercentageBar(String label, float fraction, ToolIcon icon, Color2 color, Composer composer, int changed,
            int defaults) {
        LabeledProgressBar(label, fraction, null, icon, color, composer, changed, defaults | 4);
    }
}
