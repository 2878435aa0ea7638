package unnamed;

/**
 * The first commit's ContentComposable, moved unchanged: another version's labelled button over a
 * brush and four states (ContentCallback's eleven-argument form, which has no body anywhere);
 * nothing creates it. Mode 0 renders a scaffold whose content is a copy of this object in mode 1.
 * Any other mode renders the labelled text button.
 */
public final class ContentComposableRest implements ComposeFunction {
    public final byte mode;
    public final Command inner;
    public final int count;
    public final Brush brush;
    public final ContentSlot3 layoutModifier;
    public final StateHolder stateA;
    public final StateHolder stateB;
    public final StateHolder stateC;
    public final StateHolder stateD;
    public final Value colorA;
    public final Value colorB;

    public ContentComposableRest(Command command, int i, Brush brush, ContentSlot3 layoutModifier, StateHolder stateA, StateHolder stateB, StateHolder stateC, StateHolder stateD, Value colorA, Value colorB, byte mode) {
        this.mode = mode;
        this.inner = command;
        this.count = i;
        this.brush = brush;
        this.layoutModifier = layoutModifier;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.colorA = colorA;
        this.colorB = colorB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        UnitValue unit = UnitValue.INSTANCE;
        switch(this.mode) {
            case 0:
                // When V returns false, the group is skipped with Y and nothing is emitted.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The nested copy carries mode 1, so its invocation takes the button branch
                    // below.
                    UiComponents.renderScaffold(ComposableLambdas.composableLambda(-527140316, new ContentComposableRest(inner, count, brush, layoutModifier, stateA, stateB, stateC, stateD, colorA, colorB, (byte) 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }

        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String label = ComposerUtil.resolveString((TextResource) Texts.labelResource.getValue(), composer);
            // Non-short-circuit | is used so all four checks run on every call, not only up to the
            // first change.
            boolean changed = composer.changedInstance(this.inner) | composer.changed(this.count) | composer.changed(this.brush) | composer.changedInstance(this.layoutModifier);
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt only when one of the four checked inputs changed or nothing
            // is remembered yet. Otherwise the stored callback is reused with the values it
            // captured earlier.
            if (changed || remembered == Composer.EMPTY) {
                ContentCallback callback = new ContentCallback(this.inner, this.count, this.brush, this.layoutModifier, this.stateA, this.stateB, this.stateC, this.stateD, this.colorA, this.colorB, (byte) 1);
                composer.updateRememberedValue(callback);
                remembered = callback;
            }
            UiComponents.renderTextButton(label, false, true, (ContentSlot3) remembered, composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
