package unnamed;

/**
 * The buttons of the objective dialog (GameScreensKt.renderStatusRow, mode 1), in a flow row as the
 * other dialogs' buttons are: keep playing closes the dialog (onClose), the title screen ends the
 * game (onContinue, the root's quit action).
 */
public final class ContentComposable implements ComposeFunction {
    public final byte mode;
    public final ContentSlot3 onContinue;
    public final ContentSlot3 onClose;

    public ContentComposable(ContentSlot3 onContinue, ContentSlot3 onClose, byte mode) {
        this.mode = mode;
        this.onContinue = onContinue;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (this.mode == 1) {
                UiComponents.renderScaffold(ComposableLambdas.composableLambda(-527140316, new ContentComposable(this.onContinue, this.onClose, (byte) 2), composer), composer, 6);
            } else {
                UiComponents.renderTextButton(ComposerUtil.resolveString((StringResourceEntry) keepPlaying.getValue(), composer), false, true, this.onClose, composer, 384, 2);
                UiComponents.renderTextButton(ComposerUtil.resolveString((StringResourceEntry) titleScreen.getValue(), composer), false, true, this.onContinue, composer, 384, 2);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    // keep_playing and title_screen.
    static final TokenRef keepPlaying = new TokenRef(new StringResourceSelector((byte) 2));
    static final TokenRef titleScreen = new TokenRef(new StringResourceFactory5((byte) 2));
}
