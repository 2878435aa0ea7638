package unnamed;

import java.util.List;

/**
 * The page kit (PageUiKt) under the lower-case names the route, train and transaction screens call
 * it by.
 */
public abstract class Widgets extends PageUiKt {
    /** LabeledProgressBar: label, fraction, value text, icon and color, as the route screens pass them. */
    public static final void progressRow(String label, float fraction, String text, ToolIcon icon, Color2 color, Composer composer,
            int changed, int defaults) {
        LabeledProgressBar(label, fraction, text, icon, color, composer, changed, defaults);
    }

    /** LabeledProgressBar without a color argument: the bar takes the accent. */
    public static final void progressRow(String label, float fraction, String text, ToolIcon icon, Composer composer, int changed,
            int defaults) {
        LabeledProgressBar(label, fraction, text, icon, null, composer, changed, defaults | 16);
    }

    public static final void progressBar(float fraction, Modifier modifier, Color2 color, Composer composer, int changed, int defaults) {
        ProgressBar(fraction, modifier, color, composer, changed, defaults);
    }

    /** ActionChip with every argument given. */
    public static final void toggleChip(String text, boolean selected, Modifier modifier, Command onToggle, Composer composer, int changed) {
        ActionChip(text, selected, modifier, onToggle, composer, changed, 0);
    }

    /** TagGrid: the options as chips, columns to a row. */
    public static final void segmentedSelector(List options, Object selected, Command label, int columns, Command onSelect,
            Composer composer, int changed, int defaults) {
        TagGrid(options, selected, label, columns, onSelect, composer, changed, defaults);
    }

    /** TitledValue: a title and its value on one row. */
    public static final void valueRow(String title, String value, ToolIcon icon, Color2 tint, Modifier modifier, Composer composer,
            int changed, int defaults) {
        TitledValue(title, value, icon, tint, modifier, composer, changed, defaults);
    }

    /** PageTitleCard without content: a tappable row of icon, action name and its value text. */
    public static final void actionRow(ToolIcon icon, String title, String subtitle, ContentSlot3 onClick, boolean enabled, Color2 tint,
            ComposeFunction content, Composer composer, int changed, int defaults) {
        PageTitleCard(icon, title, subtitle, onClick, enabled, tint, content, composer, changed, defaults);
    }

    /** A whole number with its digits grouped in the language's way (see NumberFormatKt). */
    public static final String formatNumber(long value, Composer composer) {
        return NumberFormatKt.format(value);
    }
}
