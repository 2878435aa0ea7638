package unnamed;

/**
 * The layout node setters, hook and alignments under the names the route views load them by (see
 * LocalKeys).
 */
public final class LayoutConstants {
    public static final NodeProperty setModifier = LocalKeys.setModifier;
    public static final NodeProperty setMeasurePolicy = LocalKeys.setMeasurePolicy;
    public static final NodeProperty setLocalMap = LocalKeys.setLocalMap;
    public static final NodeProperty setCompositeKeyHash = LocalKeys.setKeyHash;
    public static final NodeProperty nodeInitializer = LocalKeys.applyKeyHash;

    public static final Alignment center = LocalKeys.center;
    public static final VerticalBias top = LocalKeys.top;
    public static final VerticalBias centerVertically = LocalKeys.centerVertically;
    public static final HorizontalBias2 start = LocalKeys.start;

    private LayoutConstants() {
    }
}
