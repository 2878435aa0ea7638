/*
 * Draws one of two composable pieces, chosen by switchIndex, which each constructor fixes. Mode 0
 * draws a full-width text field that shows the long value of state, coloured from item. Its
 * trailing content is a second ActionRowLambda in mode 1, which draws a 44-unit rounded Renew icon
 * button with click and semantics bound to state and label. Both modes return UnitValue.INSTANCE.
 * Each callback is kept in a remembered slot, so later passes reuse it instead of building it
 * again.
 */
package unnamed;

public final class ActionRowLambda implements BinaryOperation {

    /**
     * The (Colors, Label, String) constructor sets 0 and runs the text-field body. The (Colors,
     * String, Label) constructor sets 1 and runs the icon-button body.
     */
    public final byte switchIndex;

    public final Colors item;
    public final Label state;
    public final String label;

    public ActionRowLambda(Colors colors, String str, Label label) {
        this.switchIndex = 1;
        this.item = colors;
        this.label = str;
        this.state = label;
    }

    public ActionRowLambda(Colors colors, Label label, String str) {
        this.switchIndex = 0;
        this.item = colors;
        this.state = label;
        this.label = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (switchIndex == 0) {
            Composer composer = (Composer) p1;
            int flags = ((Integer) p2).intValue();
            // Only the low two bits of flags feed this test: flags 2 gives (0, false), and flags 3
            // gives (1, true). When shouldExecute returns false, the body is not drawn and
            // skipToGroupEnd is called instead.
            if (composer.shouldExecute(1 & flags, (flags & 3) != 2)) {
                String text = String.valueOf(state.getLong());
                KeyboardOptions shapeStyle = new KeyboardOptions(3, 123);
                long accentInactive = item.accent;
                long border = item.chromeEdge;
                TextFieldColors colors = UiDefaults.textFieldColors(accentInactive, accentInactive, border, border,
                        item.container, border, item.textDim, composer);
                Modifier fillWidth = SizeModifiers.fraction(Identity.INSTANCE, 1f);
                Object rememberedValue = composer.rememberedValue();
                Object emptyMarker = Composer.EMPTY;
                // The text-change callback is built only while the slot still holds
                // Composer.EMPTY, so later passes reuse the first ActionSetLambda made for this
                // state.
                if (rememberedValue == emptyMarker) {
                    rememberedValue = new ActionSetLambda(state, (byte) 15);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The nested lambda receives item, label and state in the order that matches the
                // (Colors, String, Label) constructor, so it runs in mode 1 and draws the icon
                // button inside this field.
                IntRangeFactory.renderLabel(text, (ComposableBlock) rememberedValue, fillWidth, false, null,
                        ShapeFinder.defaultShape,
                        ComposableLambdas.composableLambda(-596820064, new ActionRowLambda(item, label, state), composer),
                        null,
                        shapeStyle, null, true, 0, 0, null, colors, composer, 806879664,
                        12779520, 4029880);
            } else {
                composer.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
        } else {
            Composer composer = (Composer) p1;
            int flags = ((Integer) p2).intValue();
            if (composer.shouldExecute(1 & flags, (flags & 3) != 2)) {
                long surface = item.accent;
                Modifier stadium = ShapeFinder.combine(
                        SizeModifiers.size(Identity.INSTANCE, 44f),
                        RoundedShapes.rounded(8f));
                Role focus = new Role(0);
                Object emptyMarker = Composer.EMPTY;
                Object rememberedValue = composer.rememberedValue();
                // The click handler is created on the first pass only and has no change key,
                // unlike the semantics object below.
                if (rememberedValue == emptyMarker) {
                    rememberedValue = new StateLambda(state, (byte) 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Modifier clickable = AppUtils.focusableModifier(stadium, false, label, focus, (ContentSlot3) rememberedValue, 9);
                Modifier padded = PaddingFactory.padded(clickable, 11f);
                boolean changed = composer.changed(label);
                Object rememberedLabel = composer.rememberedValue();
                // The semantics object is rebuilt whenever label differs from the last pass, so it
                // always carries the current label. The rememberedValue reads in this method must
                // keep their order, because each read takes the next stored slot.
                if (changed || rememberedLabel == emptyMarker) {
                    rememberedLabel = new LabelSemantics(label, false, (byte) 1);
                    composer.updateRememberedValue(rememberedLabel);
                }
                Modifier withAction = FlowUtils.withCallbackEnabled(padded, false, (Command) rememberedLabel);
                Behaviors.render(ToolIcon.Renew, surface, withAction, composer, 6);
            } else {
                composer.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
        }
    }
}
