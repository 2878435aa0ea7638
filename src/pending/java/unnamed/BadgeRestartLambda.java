/*
 * Restart block that redraws one item's color badge at a stored size, passing the first call's
 * changed bits back to PaletteComposables.
 */
package unnamed;

/** Replays a drawColorBadge call with its arguments. */
public final class BadgeRestartLambda implements ComposeFunction {
    public final PixelItem item;
    public final float size;
    public final int changed;

    public BadgeRestartLambda(PixelItem item, float size, int changed) {
        this.item = item;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Bit 0 of the stored changed bits is forced on before updateChangedFlags adjusts them.
        PaletteComposables.drawColorBadge(this.item, this.size, (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
