/*
 * Holds the arguments of one PageUiKt.ProgressBar call and replays them when invoked with a
 * Composer, returning UnitValue.INSTANCE.
 */
package unnamed;

public final class ActionWrapper implements ComposeFunction {
    public final float $strokeWidth;
    public final Modifier $brush;
    public final Color2 $color;
    public final int $$changed;
    public final byte $$default;

    public ActionWrapper(float strokeWidth, Modifier brush, Color2 color, int changed, int defaults) {
        this.$strokeWidth = strokeWidth;
        this.$brush = brush;
        this.$color = color;
        this.$$changed = changed;
        // Only the low eight bits of the defaults mask survive this narrowing, and they are passed
        // back unchanged on every replay.
        this.$$default = (byte) defaults;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on in the stored changed flags before updateChangedFlags converts
        // them. The second argument is unboxed but otherwise ignored.
        PageUiKt.ProgressBar(this.$strokeWidth, this.$brush, this.$color, $composer, ComposerUtil.updateChangedFlags(this.$$changed | 1), this.$$default);
        return UnitValue.INSTANCE;
    }
}
