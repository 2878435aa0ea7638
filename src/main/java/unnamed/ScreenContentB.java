/*
 * Holds the arguments of one GameScreensKt.renderMenu call (the saved flag, eight slots and its
 * changed bits) so the composer can run the menu again later with exactly those values. invoke
 * takes the composer as its first argument and ignores the second.
 */
package unnamed;

/**
 * Replays a renderMenu call with its arguments.
 */
public final class ScreenContentB implements ComposeFunction {
    public final boolean saved;
    public final ContentSlot3 onMap;
    public final ContentSlot3 onNews;
    public final ContentSlot3 onMissions;
    public final ContentSlot3 onSave;
    public final ContentSlot3 onPlay;
    public final ContentSlot3 onSettings;
    public final ContentSlot3 onExit;
    public final ContentSlot3 onClose;
    public final int changed;

    public ScreenContentB(boolean saved, ContentSlot3 onMap, ContentSlot3 onNews, ContentSlot3 onMissions, ContentSlot3 onSave,
            ContentSlot3 onPlay, ContentSlot3 onSettings, ContentSlot3 onExit, ContentSlot3 onClose, int changed) {
        this.saved = saved;
        this.onMap = onMap;
        this.onNews = onNews;
        this.onMissions = onMissions;
        this.onSave = onSave;
        this.onPlay = onPlay;
        this.onSettings = onSettings;
        this.onExit = onExit;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Bit 0 is set on the stored changed bits before ComposerUtil.updateChangedFlags, so the
        // rerun gets the first call's bits with that bit forced on.
        GameScreensKt.renderMenu(this.saved, this.onMap, this.onNews, this.onMissions, this.onSave, this.onPlay,
                this.onSettings, this.onExit, this.onClose, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
