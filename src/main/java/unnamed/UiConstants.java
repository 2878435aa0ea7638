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

    private UiConstants() {
    }
}
