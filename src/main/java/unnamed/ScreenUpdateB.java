package unnamed;

/**
 * Restart block of GameScreensKt.renderStatusBadge: replays it with the first call's arguments. kind
 * only tells which exit made it (0 before the map had its info, 1 after drawing).
 */
public final class ScreenUpdateB implements ComposeFunction {
    public final WorldMap map;
    public final ContentSlot3 onClose;
    public final int changed;
    public final byte kind;

    public ScreenUpdateB(WorldMap map, ContentSlot3 onClose, int changed, byte kind) {
        this.map = map;
        this.onClose = onClose;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        GameScreensKt.renderStatusBadge(this.map, this.onClose, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
