package unnamed;

/**
 * The label slot of a text field (kind 1, showAlertDialog's): the message in the small text style,
 * in the colour the field provides for its label.
 */
public final class LabelLambda implements ComposeFunction {
    public final String message;
    public final byte kind;

    public LabelLambda(String message, byte kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Only the text and the style are given (mask 131064 | 2 | 4: modifier and color left out).
            df2.b(this.message, p51.a, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.caption, composer, 0,
                    0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
