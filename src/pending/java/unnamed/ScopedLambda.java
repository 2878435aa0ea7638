/*
 * Adapts a two-argument composable call to ScopeRunner.run. The constructor stores the captured
 * scope, animation state, frame time, rect, layout spec, content and callback, and each invoke
 * passes them, together with the composer, to run and returns Unit.
 */
package unnamed;

/**
 * Composable body that forwards all captured values to ScopeRunner.run.
 */
public final class ScopedLambda implements ComposeFunction {
    public final Clock rect;
    public final Callbacks layoutSpec;
    public final ComposeFunction content;
    public final ContentSlot3 callback;
    public final AnimationState scope;
    public final CameraController animationState;
    public final long frameTime;

    public ScopedLambda(AnimationState scope, CameraController animationState, long frameTime, Clock rect, Callbacks layoutSpec, ComposeFunction content, ContentSlot3 callback, int localInputModifiers) {
        this.scope = scope;
        this.animationState = animationState;
        this.frameTime = frameTime;
        this.rect = rect;
        this.layoutSpec = layoutSpec;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The first argument must be a Composer and the second a non-null Integer, or the cast or
        // getClass call throws.
        Composer $composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The flags given to run come from computeKey(1), not from the Integer passed in.
        int intVal = ComposerUtil.computeKey(1);
        ScopeRunner.run(scope, animationState, frameTime, rect, layoutSpec, content, callback, $composer, intVal);
        return Unit.INSTANCE;
    }

}
