/*
 * Holds every argument of one RouteSection call in final fields so that the call can be made again
 * later. The constructor captures the values once, and each invoke passes them unchanged to
 * TrainRouteViewKt.RouteSection, along with the composer it receives. Only the two changed masks
 * are altered on the way, through updateChangedFlags.
 */
package unnamed;

/**
 * Replays a RouteSection call with its arguments.
 */
public final class RouteSectionRecompose implements ComposeFunction {
    public final String title;
    public final Route route;
    public final int currentStopFlags;
    /**
     * The array is stored as given, not copied, so any change the caller later makes to it shows
     * up in every replay.
     */
    public final int[] logicalStopIndices;
    public final int stops;
    public final TransportType transportType;
    public final IconType iconType;
    public final Command onFirstActiveStop;
    public final Action onStopClick;
    public final Action onExpandCollapse;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    public RouteSectionRecompose(String title, Route route, int currentStopFlags, int[] logicalStopIndices, int stops,
            TransportType transportType, IconType iconType, Command onFirstActiveStop, Action onStopClick,
            Action onExpandCollapse, Modifier modifier, int changed, int changed1) {
        this.title = title;
        this.route = route;
        this.currentStopFlags = currentStopFlags;
        this.logicalStopIndices = logicalStopIndices;
        this.stops = stops;
        this.transportType = transportType;
        this.iconType = iconType;
        this.onFirstActiveStop = onFirstActiveStop;
        this.onStopClick = onStopClick;
        this.onExpandCollapse = onExpandCollapse;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The lowest bit of changed is forced on before updateChangedFlags, while changed1 goes
        // through without it. changedArg is not used.
        TrainRouteViewKt.RouteSection(this.title, this.route, this.currentStopFlags, this.logicalStopIndices, this.stops,
                this.transportType, this.iconType, this.onFirstActiveStop, this.onStopClick, this.onExpandCollapse,
                this.modifier, (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1),
                ComposerUtil.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
