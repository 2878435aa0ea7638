/*
 * Implements ScrollBehavior by passing each scroll delta to the source command and reporting
 * progress from runningState. A fling runs inside a coroutine scope through a FlingAction that
 * receives this instance, the priority and the block. All three boolean states start false, and
 * only runningState is read here.
 */
package unnamed;

public final class FloatAnimationState implements ScrollBehavior {
    public final Command source;
    public final AnimationHelper helper;
    public final MutatorMutex mutex;
    public final ParcelableMutableState runningState;
    public final ParcelableMutableState readyState;
    public final ParcelableMutableState cancelledState;

    public FloatAnimationState(Command source) {
        this.source = source;
        this.helper = new AnimationHelper(this);
        this.mutex = new MutatorMutex();
        Boolean initial = Boolean.FALSE;
        this.runningState = StateFactory.mutableStateOf(initial);
        this.readyState = StateFactory.mutableStateOf(initial);
        this.cancelledState = StateFactory.mutableStateOf(initial);
    }

    @Override
    public final boolean isScrollInProgress() {
        return ((Boolean) this.runningState.getValue()).booleanValue();
    }

    @Override
    public final Object performFling(MutatePriority priority, ComposeFunction function2, ContinuationBase continuation) {
        // Hands back the suspended marker unchanged so the caller suspends. If the scope completes
        // without suspending, it returns xk2.a instead.
        Object coroutineScope = CoroutineBuilders.coroutineScope(new FlingAction(this, priority, function2, null, (byte) 10), continuation);
        if (coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutineScope;
        }
        return xk2.a;
    }

    @Override
    public final float scrollBy(float f) {
        // The delta is boxed for the command, and whatever Number the command returns comes back
        // as a float.
        return ((Number) this.source.invoke(Float.valueOf(f))).floatValue();
    }
}
