package unnamed;

/**
 * Replays a renderStatusRow call with its arguments. kind tells which of the composable's exits
 * registered it; every kind replays the same call.
 */
public final class ComposeLambdaFactory implements ComposeFunction {
    public final WorldMap map;
    public final ContentSlot3 onClose;
    public final ContentSlot3 onContinue;
    public final int changed;
    public final byte kind;

    public ComposeLambdaFactory(WorldMap map, ContentSlot3 onClose, ContentSlot3 onContinue, int changed, byte kind) {
        this.map = map;
        this.onClose = onClose;
        this.onContinue = onContinue;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        GameScreensKt.renderStatusRow(this.map, this.onClose, this.onContinue, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
