package unnamed;

/**
 * The first commit's ComposeBlockFunction bodies that nothing live creates yet (kinds 2 to 4)
 * and whose members the build doesn't have (GoRules.drawMapPane, ThemeStyles.buttonLabel); kind 7 is a button of
 * TransitRendererRest (Texts.label). Each moves back once they exist; until then ComposeBlockFunction takes
 * kinds 0, 1, 5 and 6.
 */
public final class ComposeBlockFunctionRest implements ComposeFunction {
    public final byte kind;
    public final ContentSlot3 owner;

    public ComposeBlockFunctionRest(byte kind, ContentSlot3 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        ContentSlot3 contentSlot3 = this.owner;
        int i = 0;
        UnitValue unit = UnitValue.INSTANCE;
        switch (b) {
            case 2:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                GoRules.drawMapPane(contentSlot3, composer2, ComposerUtil.resourceKey(7));
                return unit;
            case 3:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                // Here i is always 0, so the second argument reduces to (flags & 3) != 2. When
                // shouldExecute refuses, skipToGroupEnd keeps the group's earlier output.
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2 ? true : i != 0)) {
                    // The number is the wrapped lambda's key. It must stay constant between calls
                    // so the same group is matched on recomposition.
                    UiComponents.renderScaffold(ComposableLambdas.composableLambda(1375355699, new ComposeBlockFunction(contentSlot3, (byte) 4), composer3), composer3, 6);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2 ? true : i != 0)) {
                    UiComponents.renderTextButton(ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.buttonLabel.getValue(), composer4), false, true, this.owner, composer4, 384, 2);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2 ? true : i != 0)) {
                    DurationFormatKt.renderStringResource(ComposerUtil.resolveString((StringResourceEntry) Texts.label.getValue(), composer7), false, false, this.owner, composer7, 0, 6);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            default:
                throw new IllegalStateException("ComposeBlockFunctionRest holds only the kinds moved from ComposeBlockFunction");
        }
    }
}
