/*
 * Captures one call's arguments in final fields, so each invoke, given a Composer as its first
 * argument, repeats the identical UiComponents.PercentSlider call; only the composer differs
 * between replays.
 */
package unnamed;

/**
 * Restart block of UiComponents.PercentSlider: draws it again with the first call's arguments and
 * changed bits, bit 0 forced on.
 */
public final class PercentSliderRestart implements ComposeFunction {
    public final String label;
    public final int percent;
    public final Command onPercentChange;
    public final ContentSlot3 onChangeFinished;
    public final int changed;

    public PercentSliderRestart(String label, int percent, Command onPercentChange, ContentSlot3 onChangeFinished,
            int changed) {
        this.label = label;
        this.percent = percent;
        this.onPercentChange = onPercentChange;
        this.onChangeFinished = onChangeFinished;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only p1 is read and p2 is ignored; a p1 that is not a Composer throws ClassCastException
        // before anything is drawn.
        Composer composer = (Composer) p1;
        UiComponents.PercentSlider(this.label, this.percent, this.onPercentChange, this.onChangeFinished, composer,
                ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
