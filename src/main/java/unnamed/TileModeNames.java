package unnamed;

/**
 * A tile mode's display name (TileArrayUtils) under the name the gradients describe it by.
 */
public final class TileModeNames {
    private TileModeNames() {
    }

    public static String describe(int tileMode) {
        return TileArrayUtils.tileModeName(tileMode);
    }
}
