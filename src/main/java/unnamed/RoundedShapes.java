package unnamed;

/**
 * Rounded-corner shapes under the name the new-game seed row asks them by: the same radius, in
 * dp, on all four corners.
 */
public final class RoundedShapes {
    private RoundedShapes() {
    }

    public static final CornerShape rounded(float radius) {
        return ct1.a(radius);
    }
}
