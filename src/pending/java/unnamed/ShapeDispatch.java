package unnamed;

/**
 * Composable callback whose kinds behave alike: each calls StatsUi.showTeamMatches with the stored
 * badge and index, the given composer, and ComposerUtil.updateChangedFlags(1), then returns
 * UnitValue.INSTANCE.
 */
public final class ShapeDispatch implements ComposeFunction {
    public final byte kind;
    public final BadgeSource badge;
    public final int index;

    /**
     * The changed argument is not stored.
     */
    public ShapeDispatch(BadgeSource badge, int index, int changed, byte kind) {
        this.kind = kind;
        this.badge = badge;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UnitValue retval = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                StatsUi.showTeamMatches(badge, index, (Composer) composer, ComposerUtil.updateChangedFlags(1));
                return retval;
            default:
                StatsUi.showTeamMatches(badge, index, (Composer) composer, ComposerUtil.updateChangedFlags(1));
                return retval;
        }
    }
}
