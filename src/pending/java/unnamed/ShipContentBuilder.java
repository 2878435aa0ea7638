/*
 * Composable body that lays out tab content in the SHIP placement. It passes the captured
 * modifier, placement, positions, top content and a divider section to
 * CollectionUtils.contentLayout. Remembered values keep a constant lambda and a tab-content
 * factory across recompositions, so they are rebuilt only when needed.
 */
package unnamed;

public final class ShipContentBuilder implements BinaryOperation {
    public final ModifierNode2 $modifier;
    public final int $tabPlacement;
    public final long $tabPositions;
    public final Command $topContent;
    public final Command $tabContent;
    public final int $tabIndex;
    public final int $tabCount;
    public final Alignment $alignment;
    public final Command $divider;

    public ShipContentBuilder(ModifierNode2 modifier, int i, long j, Command composableLambda0, Command composableLambda02, int i2, int i3, Alignment alignment, Command composableLambda03) {
        this.$modifier = modifier;
        this.$tabPlacement = i;
        this.$tabPositions = j;
        this.$topContent = composableLambda0;
        this.$tabContent = composableLambda02;
        this.$tabIndex = i2;
        this.$tabCount = i3;
        this.$alignment = alignment;
        this.$divider = composableLambda03;
    }

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low bits of the changed flags let the composer skip this body when nothing relevant
        // changed; a skipped call only jumps to the group end.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // Remembered slots are read by position, so these two remember blocks must keep this
            // order on every composition.
            Object remembered = composer.rememberedValue();
            Object emptyMarker = Composer.EMPTY;
            // The ByteHolder is created only on the first composition and reused afterwards.
            if (remembered == emptyMarker) {
                remembered = new ByteHolder((byte) 8);
                composer.updateRememberedValue(remembered);
            }
            Command composableLambda0 = (Command) remembered;
            Command composableLambda02 = this.$tabContent;
            // The non-short-circuit or makes every changed call run on each pass, whatever the
            // earlier results.
            boolean changed = composer.changed(composableLambda02) | composer.changed(this.$tabIndex) | composer.changed(this.$tabCount);
            Object rememberedValue = composer.rememberedValue();
            // The Factory is rebuilt when tabContent, tabIndex or tabCount changes.
            if (changed || rememberedValue == emptyMarker) {
                rememberedValue = new Factory(composableLambda02, this.$tabIndex, this.$tabCount);
                composer.updateRememberedValue(rememberedValue);
            }
            CollectionUtils.contentLayout(this.$modifier, Placement.SHIP, this.$tabPlacement, this.$tabPositions, this.$topContent, composableLambda0, (ComposeFunction) rememberedValue, null, ComposableLambdas.composableLambda(2100479751, new Creator(this.$alignment, this.$divider, composableLambda02, this.$tabIndex, this.$tabCount, (byte) 1), composer), composer, 100859952, 128);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
