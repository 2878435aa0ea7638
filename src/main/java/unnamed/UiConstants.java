package unnamed;

/**
 * The layout node setters and hook under the names the localized screens load them by (see
 * LocalKeys).
 */
public final class UiConstants {
    public static final NodeProperty setModifier = LocalKeys.setModifier;
    public static final NodeProperty setPolicy = LocalKeys.setMeasurePolicy;
    public static final NodeProperty setLocals = LocalKeys.setLocals;
    public static final NodeProperty setHash = LocalKeys.setKeyHash;
    public static final NodeProperty applyHash = LocalKeys.applyKeyHash;
    /**
     * The top bar and the path marker in the window's box: at the top, below the cutouts its
     * padding clears, and centered, as the bar that doesn't fill the width has the same padding
     * on both sides.
     */
    public static final BiasAlignment alignMain = new BiasAlignment(0.0F, -1.0F);

    private UiConstants() {
    }
}
