/*
 * Keeps the arguments of one RouteComposables.LocationActions call and, when invoked with a
 * composer, makes that call again with the same stored values.
 */
package unnamed;

/**
 * Replays a LocationActions call with its arguments.
 */
public final class LocationActionsRestart implements ComposeFunction {
    public final boolean showToggle;
    public final boolean enabled;
    public final float x;
    public final float y;
    public final ComposeFunction onShowLocation;
    public final ContentSlot3 onToggle;
    public final int changed;

    public LocationActionsRestart(boolean showToggle, boolean enabled, float x, float y, ComposeFunction onShowLocation,
            ContentSlot3 onToggle, int changed) {
        this.showToggle = showToggle;
        this.enabled = enabled;
        this.x = x;
        this.y = y;
        this.onShowLocation = onShowLocation;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    /**
     * The composer must be a Composer, or the cast throws ClassCastException. changedArg is
     * ignored. The stored flags are passed with their lowest bit set, so 4 becomes 5.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        RouteComposables.LocationActions(this.showToggle, this.enabled, this.x, this.y, this.onShowLocation, this.onToggle,
                (Composer) composer, ComposerUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
