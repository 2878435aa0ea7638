/*
 * Orders points packed into longs by their squared distance from ($px, $py), with x as an int in
 * the high 32 bits and y in the low 32; the square root is skipped because it would not change the
 * order.
 */
package unnamed;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    public final float $px;
    public final float $py;

    public DistanceComparator(float f, float f2) {
        this.$px = f;
        this.$py = f2;
    }

    @Override
    public final int compare(Object left, Object right) {
        long first = ((Number) left).longValue();
        float dx1 = ((int) (first >> 32)) - this.$px;
        float dy1 = ((int) first) - this.$py;
        // Example: the point (3, 4) measured against (0, 0) gives 3*3 + 4*4 = 25.
        Float firstDistance = Float.valueOf((dy1 * dy1) + (dx1 * dx1));
        long second = ((Number) right).longValue();
        float dx2 = ((int) (second >> 32)) - this.$px;
        float dy2 = ((int) second) - this.$py;
        return ComposeUtils3.compareNullable(firstDistance, Float.valueOf((dy2 * dy2) + (dx2 * dx2)));
    }
}
