/*
 * Captures the arguments of one Registry.register call and replays them with the composer passed
 * to invoke, so the call can be repeated later with identical inputs; p2 is ignored and the result
 * is always Unit.
 */
package unnamed;

public final class RegistryRestartLambda implements ComposeFunction {
    public final ContentStyle style;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final boolean fillEnabled;
    public final long color;
    public final float elevation;
    public final s51 modifier;
    public final int flags;

    public RegistryRestartLambda(ContentStyle style, boolean enabled, ShapeSpec shape, boolean fillEnabled, long color, float elevation, s51 modifier, int flags) {
        this.style = style;
        this.enabled = enabled;
        this.shape = shape;
        this.fillEnabled = fillEnabled;
        this.color = color;
        this.elevation = elevation;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The lowest bit of the stored flags is set before updateChangedFlags derives the flags
        // handed to register.
        int changed = ComposerUtil.updateChangedFlags(this.flags | 1);
        Registry.register(style, enabled, shape, this.fillEnabled, color, elevation, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
