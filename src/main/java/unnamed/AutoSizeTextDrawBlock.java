package unnamed;

/**
 * The draw block of AutoSizeText (kind 2, through h30.n): the text is drawn only once measured
 * says its size has been found, so no frame shows it at a size that does not fit.
 */
public final class AutoSizeTextDrawBlock implements Command {
    public final c91 measured;
    public final byte kind;

    public AutoSizeTextDrawBlock(c91 measured, byte kind) {
        this.measured = measured;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object drawScope) {
        if (((Boolean) this.measured.getValue()).booleanValue()) {
            ((DrawContext) drawScope).drawContent();
        }
        return Unit.INSTANCE;
    }
}
