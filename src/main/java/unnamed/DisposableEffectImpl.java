package unnamed;

/**
 * A remembered disposable effect: runs effect once the composition keeps it and disposes what
 * effect returned once the composition drops it. The effect gets this object as its scope.
 */
public final class DisposableEffectImpl implements LifecycleCallbacks {
    public final Command effect;
    public DisposableResult onDispose;

    public DisposableEffectImpl(Command effect) {
        this.effect = effect;
    }

    @Override
    public final void onStart() {
        onDispose = (DisposableResult) effect.invoke(this);
    }

    @Override
    public final void onStop() {
        DisposableResult result = onDispose;
        onDispose = null;
        if (result != null) {
            result.dispose();
        }
    }

    /**
     * Never remembered, so the effect never ran and there is nothing to dispose.
     */
    @Override
    public final void onRelease() {
        onDispose = null;
    }
}
