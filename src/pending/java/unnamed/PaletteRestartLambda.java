/*
 * Keeps the arguments of one drawIndexedPalette call so that invoke can call it again with the
 * given composer and the same pixels, swatches, gesture callbacks and modifier.
 */
package unnamed;

import java.util.List;

/** Replays a drawIndexedPalette call with its arguments. */
public final class PaletteRestartLambda implements ComposeFunction {
    public final int[] pixels;
    public final List swatches;
    public final Action0 onGestureStart;
    public final Action2 onCellChange;
    public final Action0 onGestureEnd;
    public final Action0 onGestureCancel;
    public final UiModifier modifier;
    /**
     * Flags from the captured call; invoke sets bit 0 on them before passing them through
     * ComposerUtil.updateChangedFlags.
     */
    public final int changed;

    public PaletteRestartLambda(int[] pixels, List swatches, Action0 onGestureStart, Action2 onCellChange, Action0 onGestureEnd,
            Action0 onGestureCancel, UiModifier modifier, int changed) {
        this.pixels = pixels;
        this.swatches = swatches;
        this.onGestureStart = onGestureStart;
        this.onCellChange = onCellChange;
        this.onGestureEnd = onGestureEnd;
        this.onGestureCancel = onGestureCancel;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changedArg is ignored, and composer must be a Composer or the cast throws
        // ClassCastException.
        PaletteComposables.drawIndexedPalette(this.pixels, this.swatches, this.onGestureStart, this.onCellChange, this.onGestureEnd,
                this.onGestureCancel, this.modifier, (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
