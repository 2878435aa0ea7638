package unnamed;

/**
 * Shapes by dp under the name the board's toolbar builds them by: roundedCorners is a rectangle
 * whose four corners are rounded by dp (ct1.a).
 */
public final class DpFactory {
    private DpFactory() {
    }

    public static CornerShape roundedCorners(float dp) {
        return ct1.a(dp);
    }
}
