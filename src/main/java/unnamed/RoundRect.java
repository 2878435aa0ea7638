/*
 * Immutable rectangle with float edges and four corner radii. Each radius is packed into a long,
 * with the x radius's float bits in the high 32 bits and the y radius's bits in the low 32. equals
 * compares the edges with Float.compare and the radii as raw longs, and hashCode folds all eight
 * fields with multiplier 31 to match. toString decodes the packed radii and picks the shortest
 * text that still describes them: all four corners, one radius, or an x and y pair.
 */
package unnamed;

public final class RoundRect {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    /**
     * Packed corner radius: the high 32 bits hold the x radius's float bits and the low 32 bits
     * hold the y radius's.
     */
    public final long topLeft;
    public final long topRight;
    public final long bottomRight;
    public final long bottomLeft;

    /**
     * Rectangle with every edge and every corner radius at zero.
     */
    public static final RoundRect ZERO = new RoundRect(0.0f, 0.0f, 0.0f, 0.0f, 0L, 0L, 0L, 0L);

    public RoundRect(float left, float top, float right,
                     float bottom, long topLeft, long topRight, long bottomRight,
                     long bottomLeft) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RoundRect)) {
            return false;
        }

        RoundRect roundRect = (RoundRect) obj;
        // Float.compare counts NaN as equal to itself and tells 0.0f apart from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(left, roundRect.left) == 0 && Float.compare(top, roundRect.top) == 0 &&
                Float.compare(right, roundRect.right) == 0 && Float.compare(bottom, roundRect.bottom) == 0 &&
                radiusEquals(topLeft, roundRect.topLeft) && radiusEquals(topRight, roundRect.topRight) &&
                radiusEquals(bottomRight, roundRect.bottomRight) && radiusEquals(bottomLeft, roundRect.bottomLeft);
    }

    public final int hashCode() {
        int hash = (Float.hashCode(left) * 31) + Float.hashCode(top);
        hash = (hash * 31) + Float.hashCode(right);
        hash = (hash * 31) + Float.hashCode(bottom);
        hash = ((((((hash * 31) + Long.hashCode(topLeft)) * 31) + Long.hashCode(topRight)) * 31) +
                Long.hashCode(bottomRight)) * 31;

        return hash + Long.hashCode(bottomLeft);
    }

    /** All four corners alike, each with equal x and y radii. */
    public final boolean isSimple() {
        // Corners match only when their whole longs match bit for bit; the last test decodes the
        // two halves of topLeft and compares them as floats.
        return this.topLeft == this.topRight && this.topRight == this.bottomRight && this.bottomRight == this.bottomLeft
                && Float.intBitsToFloat((int) (this.topLeft >> 32)) == Float.intBitsToFloat((int) (this.topLeft & 4294967295L));
    }

    /**
     * Raw-bit comparison, so both the x half and the y half must be identical.
     */
    public static boolean radiusEquals(long first, long second) {
        return first == second;
    }

    /**
     * A radius with x 4.0 and y 4.0 gives "CornerRadius.circular(4.0)"; x 4.0 and y 2.0 gives
     * "CornerRadius.elliptical(4.0, 2.0)".
     */
    public static String radiusToString(long radius) {
        float x = Float.intBitsToFloat((int) (radius >> 32));
        float y = Float.intBitsToFloat((int) (radius & 4294967295L));
        if (x == y) {
            return "CornerRadius.circular(" + formatFloat(x) + ')';
        }
        return "CornerRadius.elliptical(" + formatFloat(x) + ", " + formatFloat(y) + ')';
    }

    // One decimal place, as the rectangle's text shows its edges.
    private static String formatFloat(float value) {
        // Locale.ROOT keeps the decimal separator a dot whatever the default locale; 3.14f prints
        // as "3.1".
        return String.format(java.util.Locale.ROOT, "%.1f", value);
    }

    public final String toString() {
        String str = "RoundRect(rect=" + formatFloat(left) + ", " + formatFloat(top) + ", " + formatFloat(right) + ", " + formatFloat(bottom);
        // If any corner differs from the next, all four corners are listed separately.
        if (!radiusEquals(topLeft, topRight) || !radiusEquals(topRight, bottomRight) || !radiusEquals(bottomRight, bottomLeft)) {
            StringBuilder o = new StringBuilder(str).append(", topLeft=");
            o.append((Object) radiusToString(topLeft));
            o.append(", topRight=");
            o.append((Object) radiusToString(topRight));
            o.append(", bottomRight=");
            o.append((Object) radiusToString(bottomRight));
            o.append(", bottomLeft=");
            o.append((Object) radiusToString(bottomLeft));
            o.append(')');
            return o.toString();
        }

        // All corners are equal here: a single "radius" is printed when that shared radius is
        // circular, otherwise its x and y values are printed separately.
        if (Float.intBitsToFloat((int) (topLeft >> 32)) == Float.intBitsToFloat((int) (topLeft & 4294967295L))) {
            StringBuilder i = new StringBuilder(str).append(", radius=");
            i.append(formatFloat(Float.intBitsToFloat((int) (topLeft >> 32))));
            i.append(')');
            return i.toString();
        }

        StringBuilder o2 = new StringBuilder(str).append(", x=");
        o2.append(formatFloat(Float.intBitsToFloat((int) (topLeft >> 32))));
        o2.append(", y=");
        o2.append(formatFloat(Float.intBitsToFloat((int) (topLeft & 4294967295L))));
        o2.append(')');
        return o2.toString();
    }
}
