package unnamed;

/**
 * Restart block of SettingsComponentsKt.ContentContainer (variant 2): runs it again with the
 * first call's arguments and changed bits, bit 0 forced on.
 */
public final class ContentContainerRecompose implements ComposeFunction {
    public final Modifier modifier;
    public final RestartableLambda effect;
    public final int changed;
    public final byte variant;

    public ContentContainerRecompose(Modifier modifier, RestartableLambda effect, int changed, byte variant) {
        this.modifier = modifier;
        this.effect = effect;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        SettingsComponentsKt.ContentContainer(this.modifier, this.effect, composer,
                ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
