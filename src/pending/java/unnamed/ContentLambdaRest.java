package unnamed;

/**
 * ContentLambda's score bar form (the restart of Renderer.ScoreBar), kept out of the build: nothing
 * live makes it (Renderer.ScoreBar's callers wait in Rest holders), and ScoreBarState and
 * Renderer.ScoreBar have no body anywhere.
 */
public final class ContentLambdaRest implements ComposeFunction {
    public final ScoreBarState state;
    public final s51 modifier;
    public final boolean flag;
    public final int changed;
    public final byte defaults;

    public ContentLambdaRest(ScoreBarState state, s51 modifier, boolean flag, int changed, int defaults) {
        this.state = state;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
        // Narrowed to a byte, so only the low 8 bits of defaults survive; 256 becomes 0.
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit of changed is always forced on before the call, and obj2 is ignored.
        int updatedChanged = ComposerUtil.K(this.changed | 1);
        Renderer.ScoreBar(this.state, this.modifier, this.flag, composer, updatedChanged, this.defaults);
        return UnitValue.INSTANCE;
    }
}
