/*
 * Both branches of the kind switch make the same StationLookup.render call. The changed argument
 * is ignored, and ComposerUtil.flagOf(1) is passed in its place.
 */
package unnamed;

/**
 * Composable callback that renders {@code action} for {@code state} with the given composer.
 */
public final class TaggedPairHandler implements ComposeFunction {

    public final byte kindA;
    public final WorldMap state;
    public final ContentSlot3 action;

    /**
     * The int argument is not stored.
     */
    public TaggedPairHandler(WorldMap s, ContentSlot3 a, int ignored, byte kindA) {
        this.kindA   = kindA;
        this.state   = s;
        this.action  = a;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kindA) {
            case 0 -> StationLookup.render((WorldMap)        state, (ContentSlot3) action, (Composer) composer, ComposerUtil.flagOf(1));
            default -> StationLookup.render((WorldMap)        state, (ContentSlot3) action, (Composer) composer, ComposerUtil.flagOf(1));
        }
        return Unit.INSTANCE;
    }
}
