/*
 * Stores the menu arguments in final fields and, on each invoke, passes them in a fixed order
 * together with the composer and a flags value to FocusHelper.AnimatedDropDownMenu.
 */
package unnamed;

/**
 * Captures the arguments for AnimatedDropDownMenu and replays them whenever the composer invokes
 * this lambda.
 */
public final class DropDownMenuLambda implements BinaryOperation {
    public final Modifier content;
    public final MenuState state;
    public final StateHolder measurePolicy;
    public final ScaleInfo density;
    public final DirectionInfo layoutDirection;
    public final float alpha;
    public final ComposableHolder node;
    public final long size;

    /**
     * Several fields receive parameters of different names: density gets layoutCoords, size gets
     * displaySize, alpha gets screenScale and node gets mainViewState.
     */
    public DropDownMenuLambda(Modifier modifier, MenuState state, StateHolder measurePolicy,
                              ScaleInfo layoutCoords, DirectionInfo layoutDirection, long displaySize, float screenScale,
                              ComposableHolder mainViewState, int footerHeight) {
        this.content = modifier;
        this.state = state;
        this.measurePolicy = measurePolicy;
        this.density = layoutCoords;
        this.layoutDirection = layoutDirection;
        this.size = displaySize;
        this.alpha = screenScale;
        this.node = mainViewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed on are computed by adjustFlags from the constant 385, not from the
        // second argument.
        int intValue = AppHelpers.adjustFlags(385);

        FocusHelper.AnimatedDropDownMenu(
            this.content, this.state, this.measurePolicy, this.density, this.layoutDirection,
            this.size, this.alpha, this.node, composer, intValue
        );
        // Returns Unit because the call is made only for its composition effect.
        return xk2.a;
    }
}
