package unnamed;

/**
 * String entries under the holder name the screens read them by, each the key of what the screen
 * shows there. Only the entries whose key the screens make plain are here.
 */
public final class IconResources {
    // The stop page's time since a vehicle called for a cargo, in days and tenths (StopDetailsContent).
    public static final TokenRef distanceFormat = new TokenRef(new ShapeProvider((byte) 14));
    // A destination's service from a stop (StatsUi.labelForIndex): unserved, served poorly, has a
    // trip, best trip.
    public static final TokenRef labelPrimary = new TokenRef(new ShapeProvider((byte) 27));
    public static final TokenRef labelSecondary = new TokenRef(new ShapeProvider((byte) 25));
    public static final TokenRef labelTertiary = new TokenRef(new ShapeProvider((byte) 21));
    public static final TokenRef labelQuaternary = new TokenRef(new ShapeProvider((byte) 18));

    private IconResources() {
    }

    // replace: the heading with the replace icon.
    public static final TokenRef replaceHeader = StringResourceTable.family3AccessorS0;
}
