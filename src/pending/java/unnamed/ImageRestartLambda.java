package unnamed;

/**
 * Replays a drawImage call with its arguments. kind tells which exit registered it (0 invalid
 * bytes, 1 drawn); both replay the same call.
 */
public final class ImageRestartLambda implements ComposeFunction {
    public final byte[] bytes;
    public final long color;
    public final UiModifier modifier;
    public final int changed;
    public final byte kind;

    public ImageRestartLambda(byte[] bytes, long color, UiModifier modifier, int changed, byte kind) {
        this.bytes = bytes;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        PaletteComposables.drawImage(this.bytes, this.color, this.modifier, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
