/*
 * Keeps the arguments of one ShowRouteCard call in final fields and, each time it is invoked with
 * a composer, makes that same call again on that composer.
 */
package unnamed;

/**
 * Replays a ShowRouteCard call with its arguments.
 */
public final class ComposeLambda5x implements ComposeFunction {
    public final String name;
    public final FrameResult route;
    public final int selection;
    public final int[] stops;
    public final int travelTime;
    public final VehicleType vehicleType;
    public final Series state;
    public final Command onClick;
    public final ContentSlot3 headerContent;
    public final ContentSlot3 bodyContent;
    public final s51 modifier;
    public final int changed;
    public final int defaults;

    /**
     * Each argument is stored unchanged in its same-named field, with no checks, so nulls and the
     * stops array reference are kept as given.
     */
    public ComposeLambda5x(String name, FrameResult route, int selection, int[] stops, int travelTime, VehicleType vehicleType,
            Series state, Command onClick, ContentSlot3 headerContent, ContentSlot3 bodyContent, s51 modifier, int changed,
            int defaults) {
        this.name = name;
        this.route = route;
        this.selection = selection;
        this.stops = stops;
        this.travelTime = travelTime;
        this.vehicleType = vehicleType;
        this.state = state;
        this.onClick = onClick;
        this.headerContent = headerContent;
        this.bodyContent = bodyContent;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The second argument is never read or unboxed. Bit 0 is set in the stored flags before
        // updateChangedFlags, so changed 6 goes in as 7, while defaults passes through unchanged.
        RouteComposables.ShowRouteCard(this.name, this.route, this.selection, this.stops, this.travelTime, this.vehicleType,
                this.state, this.onClick, this.headerContent, this.bodyContent, this.modifier, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
