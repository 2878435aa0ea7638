package unnamed;

/**
 * Restart block of Localizer.ShowPlaceContent (variant 2): runs it again for the same model with
 * the changed bits of the first call, bit 0 forced on.
 */
public final class RestartBlock implements ComposeFunction {
    public final ListViewModel viewModel;
    public final int changed;
    public final byte variant;

    public RestartBlock(ListViewModel viewModel, int changed, byte variant) {
        this.viewModel = viewModel;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Localizer.ShowPlaceContent(this.viewModel, composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
