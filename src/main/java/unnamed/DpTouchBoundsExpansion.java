/*
 * Value type for a fixed touch-bounds expansion of 10 dp at start and end and 40 dp at top and
 * bottom, layout-direction aware.
 */
package unnamed;

public final class DpTouchBoundsExpansion {

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DpTouchBoundsExpansion) {
            // Only constants are compared, so the outcome never depends on which two instances are
            // involved.
            if (Dp.areEqual(10.0f, 10.0f) && Dp.areEqual(40.0f, 40.0f) && Dp.areEqual(10.0f, 10.0f) && Dp.areEqual(40.0f, 40.0f)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the four dp constants and the true flag into one hash with multiplier 31, ignoring
        // instance state just as equals does.
        return Boolean.hashCode(true) + HashUtils.mix(40.0f, HashUtils.mix(10.0f, HashUtils.mix(40.0f, Float.hashCode(10.0f) * 31, 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("DpTouchBoundsExpansion(start=");
        sb.append((Object) Dp.asString(10.0f));
        sb.append(", top=");
        sb.append((Object) Dp.asString(40.0f));
        sb.append(", end=");
        sb.append((Object) Dp.asString(10.0f));
        sb.append(", bottom=");
        sb.append((Object) Dp.asString(40.0f));
        sb.append(", isLayoutDirectionAware=");
        sb.append(true);
        sb.append(')');
        return sb.toString();
    }
}
