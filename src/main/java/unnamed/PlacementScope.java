package unnamed;

/**
 * The receiver of a layout's placement block: places the measured children at positions relative
 * to the layout. A relative placement mirrors x in a right-to-left parent.
 */
public abstract class PlacementScope implements Density {
    public abstract int getParentWidth();

    public abstract LayoutDirection getParentLayoutDirection();

    // Packs two ints, x in the high 32 bits.
    private static long offset(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    /**
     * Places at position (x in the high 32 bits); the placeable's own offset, which centres it
     * when its measured size broke the constraints, is added.
     */
    public static final void place(PlacementScope scope, SizedLayoutNode placeable, long position) {
        long apparentToReal = placeable.offset;
        placeable.placeAt(offset((int) (position >> 32) + (int) (apparentToReal >> 32), (int) position + (int) apparentToReal), 0.0F, null);
    }

    public static final void place(PlacementScope scope, SizedLayoutNode placeable, int x, int y) {
        place(scope, placeable, offset(x, y));
    }

    public static final void placeRelative(PlacementScope scope, SizedLayoutNode placeable, int x, int y) {
        if (scope.getParentLayoutDirection() == LayoutDirection.Ltr || scope.getParentWidth() == 0) {
            place(scope, placeable, x, y);
        } else {
            place(scope, placeable, scope.getParentWidth() - placeable.width - x, y);
        }
    }

    /**
     * Places on a layer of its own, set up by layerBlock (alpha, scale, clip ...).
     */
    public static final void placeWithLayer(PlacementScope scope, SizedLayoutNode placeable, int x, int y, Command layerBlock) {
        long apparentToReal = placeable.offset;
        placeable.placeAt(offset(x + (int) (apparentToReal >> 32), y + (int) apparentToReal), 0.0F, layerBlock);
    }
}
