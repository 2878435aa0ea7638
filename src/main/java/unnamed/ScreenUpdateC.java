/*
 * Keeps one call's map, save channel, close slot and changed bits. When invoked with a composer,
 * it redraws either renderNewspaperPanel or renderSaveControl with them; both take the same
 * argument list.
 */
package unnamed;

/**
 * Replays one of the game screen's two panels with its arguments, kind telling which: 0 the
 * newspaper panel, 1 the save control.
 */
public final class ScreenUpdateC implements ComposeFunction {
    public final WorldMap map;
    public final Channel onSave;
    public final ContentSlot3 onClose;
    public final int changed;
    public final byte kind;

    public ScreenUpdateC(WorldMap map, Channel onSave, ContentSlot3 onClose, int changed, byte kind) {
        this.map = map;
        this.onSave = onSave;
        this.onClose = onClose;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0:
                // In both branches the stored changed bits get bit 0 forced on before
                // updateChangedFlags.
                GameScreensKt.renderNewspaperPanel(this.map, this.onSave, this.onClose, (Composer) composer,
                        ComposerUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind other than 0, not only 1, reaches this branch and draws the save control.
            default:
                GameScreensKt.renderSaveControl(this.map, this.onSave, this.onClose, (Composer) composer,
                        ComposerUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
