/*
 * Composable body for a labeled value row: a body-style label, then the value text, then an
 * optional secondary value. Both value texts get a focusable modifier with a resource description
 * and their own click slot, leading for the value and trailing for the secondary value, plus 2.0f
 * padding. The body is skipped when shouldExecute returns false.
 */
package unnamed;

public final class ValueRow implements BinaryOperation {

    public final String label;
    public final Colors style;
    public final long duration;
    public final ContentSlot3 leading;
    public final String value;
    public final boolean showSecondary;
    public final boolean highlight;
    public final ContentSlot3 trailing;
    public final String secondaryValue;

    public ValueRow(String label, Colors style, long duration, ContentSlot3 leading, String value, boolean showSecondary, boolean highlight, ContentSlot3 trailing, String secondaryValue) {
        this.label = label;
        this.style = style;
        this.duration = duration;
        this.leading = leading;
        this.value = value;
        this.showSecondary = showSecondary;
        this.highlight = highlight;
        this.trailing = trailing;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedFlags = ((Integer) p2).intValue();
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            Colors colors = this.style;
            // The label and the main value both use the style's text color.
            long labelColor = colors.textColor;
            TextTypes type = TextTypes.BODY;
            String label = this.label;
            // duration is passed to every text as its fourth argument, so all three texts share
            // it.
            long size = this.duration;
            TextDisplay.display(label, null, labelColor, size, null, type, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 1572864, 24576, 245674);
            long valueColor = colors.textColor;
            Dp2 corner = DpFactory.of(6.0f);
            Identity base = Identity.INSTANCE;
            Modifier valueModifier = ArrayUtilsKt.withPadding(AppUtils.focusableModifier(Geometry.withWidth(base, corner), false, ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.defaultItem.getValue(), composer), new FocusOrder(0), this.leading, 9), 2.0f);
            TextDisplay.display(this.value, valueModifier, valueColor, size, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 24576, 245736);
            // Each branch opens a replace group with its own key and closes it, so showing and
            // hiding the secondary value swap between two distinct groups.
            if (this.showSecondary) {
                composer.startReplaceGroup(-1516198901);
                // The secondary text uses the highlight color when highlight is set, and otherwise
                // the normal text color, like the label and the value.
                long secondaryColor = this.highlight ? colors.highlightColor : colors.textColor;
                Modifier secondaryModifier = ArrayUtilsKt.withPadding(AppUtils.focusableModifier(Geometry.withWidth(base, DpFactory.of(6.0f)), false, ComposeUiUtils.resolveStringResource((ResourceEntry) DetailStrings.secondaryLabel.getValue(), composer), new FocusOrder(0), this.trailing, 9), 2.0f);
                TextDisplay.display(this.secondaryValue, secondaryModifier, secondaryColor, size, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 24576, 245736);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1515921172);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
