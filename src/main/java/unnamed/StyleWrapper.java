/*
 * Keeps the arguments of one styleWithContentAlpha call and, when invoked with a composer, passes
 * them back to Launcher.styleWithContentAlpha, returning Unit.INSTANCE.
 */
package unnamed;

/**
 * The restart block of styleWithContentAlpha: calls it again with the arguments of the first call.
 */
public final class StyleWrapper implements ComposeFunction {
    public final float limit;
    public final RestartableLambda content;
    public final int changedFlags;
    public final int defaults;

    public StyleWrapper(float limit, RestartableLambda content, int changedFlags, int defaults) {
        this.limit = limit;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // ORs 1 into the stored flags before ComposeBits.updateChangedFlags; limit, content and
        // defaults go back as stored.
        Launcher.styleWithContentAlpha(this.limit, this.content, (Composer) composer, ComposeBits.updateChangedFlags(this.changedFlags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
