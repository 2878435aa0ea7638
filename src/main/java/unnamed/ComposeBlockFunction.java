/*
 * Acts as a two-argument callback whose behaviour is fixed by a kind byte set at construction,
 * with one owner slot shared by every kind. Kind 0 reads obj and obj2 as x and y and returns a
 * road value from the map the owner supplies. Kinds 1, 5 and 6 read obj as a composer and obj2 as
 * a change mask and emit UI. Kind 5 builds a new kind 6 instance over the same owner and hands it
 * to a scaffold as its content.
 */
package unnamed;

public final class ComposeBlockFunction implements ComposeFunction {
    public final byte kind;
    public final ContentSlot3 owner;

    public ComposeBlockFunction(ContentSlot3 owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Behaves exactly like the two-argument constructor; the int argument is ignored.
     */
    public ComposeBlockFunction(ContentSlot3 owner, int i, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Dispatches on kind; kinds 3 and 5 wrap kinds 4 and 6 in a composable lambda.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        ContentSlot3 contentSlot3 = this.owner;
        int i = 0;
        UnitValue unit = UnitValue.INSTANCE;
        // Kinds 2 to 4 and 7 wait in ComposeBlockFunctionRest for their classes (nothing live creates them yet).
        switch (b) {
            case 0:
                int intValue = ((Number) obj).intValue();
                int intValue2 = ((Number) obj2).intValue();
                WorldMap worldMap = (WorldMap) contentSlot3.invoke();
                // Coordinates outside the map give 0 instead of an index error. Otherwise the
                // result is the low six bits of the road byte at that cell, so a stored 0x47 gives
                // 7.
                return Integer.valueOf(worldMap.isStrictlyInBounds(intValue, intValue2) ? worldMap.roads[worldMap.toCellIndex(intValue, intValue2)] & 63 : 0);
            case 1:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                KeyHintsKt.KeyHintRow(contentSlot3, composer, ComposerUtil.resourceKey(1));
                return unit;
            case 5:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                // i stays 0, so the second argument is false only when the mask's two low bits are
                // exactly 2, as in mask 6. A false result from shouldExecute skips the whole
                // group.
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2 ? true : i != 0)) {
                    // The nested kind 6 instance reuses this owner, so the same slot reaches
                    // renderTextButton when the scaffold composes its content.
                    UiComponents.renderScaffold(ComposableLambdas.composableLambda(1794016837, new ComposeBlockFunction(contentSlot3, (byte) 6), composer5), composer5, 6);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2 ? true : i != 0)) {
                    // The owner goes to renderTextButton as its fourth argument, next to the
                    // resolved OK label.
                    UiComponents.renderTextButton(ComposerUtil.resolveString((StringResourceEntry) ButtonLabels.ok.getValue(), composer6), false, true, this.owner, composer6, 384, 2);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            // Kind 7 (a button of TransitRendererRest, which nothing creates) waits in
            // ComposeBlockFunctionRest.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
