/*
 * Re-exports node setters and alignments from LocalKeys as static fields, so callers reach the
 * same objects under extra names. Nothing is computed here.
 */
package unnamed;

/**
 * The layout node setters, hooks and alignments under the names the image and list screens load
 * them by.
 */
public final class ImageDecoder {
    public static final NodeProperty setModifier = LocalKeys.setModifier;
    public static final NodeProperty setLocals = LocalKeys.setLocals;
    public static final NodeProperty setMeasurePolicy = LocalKeys.setMeasurePolicy;
    /**
     * setPolicy refers to the same object as setMeasurePolicy.
     */
    public static final NodeProperty setPolicy = LocalKeys.setMeasurePolicy;
    public static final NodeProperty setKeyHash = LocalKeys.setKeyHash;
    /**
     * setKey is another name for setKeyHash.
     */
    public static final NodeProperty setKey = LocalKeys.setKeyHash;
    /**
     * Both updater names hold LocalKeys.applyKeyHash, not setKeyHash.
     */
    public static final NodeProperty keyHashUpdater = LocalKeys.applyKeyHash;
    public static final NodeProperty setKeyUpdater = LocalKeys.applyKeyHash;

    public static final Alignment topStart = LocalKeys.topStart;
    public static final VerticalBias top = LocalKeys.top;
    public static final VerticalBias centerVertically = LocalKeys.centerVertically;
    public static final HorizontalBias2 start = LocalKeys.start;
    public static final HorizontalBias2 centerHorizontally = LocalKeys.centerHorizontally;

    /**
     * Only static fields exist here, so instances are never needed.
     */
    private ImageDecoder() {
    }
}
