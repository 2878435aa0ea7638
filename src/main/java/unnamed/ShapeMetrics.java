package unnamed;

/**
 * Footprint sizes by airport kind, as the taxi tables read them: widths is the extent along the
 * runway in tiles, which the mirrored exit tables measure from.
 */
public abstract class ShapeMetrics {
    public static final int[] widths = AirportSpecs.lengths;
}
