package unnamed;

/**
 * What a compose view composes under: the parent composition context, and a count of the views
 * still setting up on it (beginInit when one starts, endInit when it is done or leaves).
 */
public final class ComposeViewContext {
    public final CompositionContext compositionContext;
    public int initCount;

    public ComposeViewContext(CompositionContext compositionContext) {
        this.compositionContext = compositionContext;
    }

    public final CompositionContext getCompositionContext() {
        return this.compositionContext;
    }

    public final void beginInit() {
        this.initCount++;
    }

    public final void endInit() {
        if (this.initCount == 0) {
            throw new IllegalStateException("endInit() without beginInit()");
        }
        this.initCount--;
    }
}
