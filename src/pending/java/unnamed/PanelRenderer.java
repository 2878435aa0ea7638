/*
 * Hands the two stored lambdas and the scale to RenderUtils.drawPanel on each call with the
 * current composer, then returns Unit.
 */
package unnamed;

public final class PanelRenderer implements ComposeFunction {
    public final float scale;
    public final RestartableLambda first;
    public final RestartableLambda second;

    public PanelRenderer(RestartableLambda first, RestartableLambda second, float scale, int changed) {
        this.first = first;
        this.second = second;
        this.scale = scale;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // composerArg must be a Composer, or this cast throws ClassCastException before anything
        // is drawn.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags always come from the fixed value 439, whatever changedArg holds.
        int flags = ComposerUtil.changedFlags(439);
        RenderUtils.drawPanel(first, second, scale, composer, flags);
        return Unit.INSTANCE;
    }
}
