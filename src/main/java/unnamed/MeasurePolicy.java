package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * How a layout measures its children and picks its own size. The intrinsic sizes default to
 * measuring the children as if each reported only its intrinsic size on the queried axis.
 */
public interface MeasurePolicy {
    ResourceSource measure(MeasureScope scope, List measurables, long constraints);

    default int minIntrinsicWidth(LayoutDirectionProvider scope, List measurables, int height) {
        // Width runs from 0 to INFINITY and height from 0 to the given height; height 100 gives
        // create(0, INFINITY, 0, 100). The width the policy settles on is read back through
        // getCount.
        return intrinsic(this, scope, measurables, Extremum.Min, IntrinsicDimension.Width, Constraints.create(0, Constraints.INFINITY, 0, height)).getCount();
    }

    default int maxIntrinsicWidth(LayoutDirectionProvider scope, List measurables, int height) {
        return intrinsic(this, scope, measurables, Extremum.Max, IntrinsicDimension.Width, Constraints.create(0, Constraints.INFINITY, 0, height)).getCount();
    }

    default int minIntrinsicHeight(LayoutDirectionProvider scope, List measurables, int width) {
        // Here the width is capped by the given width and the height is left unbounded, so the
        // height the policy reports through getSize is the answer.
        return intrinsic(this, scope, measurables, Extremum.Min, IntrinsicDimension.Height, Constraints.create(0, width, 0, Constraints.INFINITY)).getSize();
    }

    default int maxIntrinsicHeight(LayoutDirectionProvider scope, List measurables, int width) {
        return intrinsic(this, scope, measurables, Extremum.Max, IntrinsicDimension.Height, Constraints.create(0, width, 0, Constraints.INFINITY)).getSize();
    }

    /**
     * The IntrinsicsMeasureScope is built from scope and its layout direction, so the policy
     * measures with the caller's direction, and the wrapped list keeps the children's order.
     */
    static ResourceSource intrinsic(MeasurePolicy policy, LayoutDirectionProvider scope, List measurables, Extremum minMax, IntrinsicDimension dimension, long constraints) {
        List wrapped = new ArrayList(measurables.size());
        for (int i = 0; i < measurables.size(); i++) {
            wrapped.add(new SizeConstraintWrapper((Measurable) measurables.get(i), minMax, dimension, (byte) 0));
        }
        return policy.measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), wrapped, constraints);
    }
}
