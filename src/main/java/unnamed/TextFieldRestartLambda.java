/*
 * Stores the arguments of one showAlertDialog call and repeats that call with them each time it is
 * invoked with a composer, returning Unit.
 */
package unnamed;

/** Replays a showAlertDialog call with its arguments. */
public final class TextFieldRestartLambda implements ComposeFunction {
    public final String title;
    public final String message;
    public final Command onOkClick;
    public final boolean isPassword;
    public final int keyboardType;
    public final int changed;
    public final int defaults;

    public TextFieldRestartLambda(String title, String message, Command onOkClick, boolean isPassword, int keyboardType, int changed,
            int defaults) {
        this.title = title;
        this.message = message;
        this.onOkClick = onOkClick;
        this.isPassword = isPassword;
        this.keyboardType = keyboardType;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Sets bit 0 of the saved change mask before updateChangedFlags; the second invoke
        // argument is ignored, so the stored mask is used on every replay.
        ChatPanelsKt.showAlertDialog(this.title, this.message, this.onOkClick, this.isPassword, this.keyboardType, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
