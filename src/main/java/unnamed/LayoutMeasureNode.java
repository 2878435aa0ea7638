package unnamed;

/**
 * A modifier node that changes how its layout is measured and placed: it measures the next node
 * of the chain (measurable) itself. The intrinsic sizes default to running measure against a
 * child that reports only its intrinsic size on the queried axis.
 */
public interface LayoutMeasureNode {
    ResourceSource measure(MeasureScope scope, Measurable measurable, long constraints);

    default int minIntrinsicWidth(LayoutDirectionProvider scope, Measurable measurable, int height) {
        return intrinsic(this, scope, measurable, Extremum.Min, IntrinsicDimension.Width, Constraints.create(0, Constraints.INFINITY, 0, height)).getCount();
    }

    default int maxIntrinsicWidth(LayoutDirectionProvider scope, Measurable measurable, int height) {
        return intrinsic(this, scope, measurable, Extremum.Max, IntrinsicDimension.Width, Constraints.create(0, Constraints.INFINITY, 0, height)).getCount();
    }

    default int minIntrinsicHeight(LayoutDirectionProvider scope, Measurable measurable, int width) {
        return intrinsic(this, scope, measurable, Extremum.Min, IntrinsicDimension.Height, Constraints.create(0, width, 0, Constraints.INFINITY)).getSize();
    }

    default int maxIntrinsicHeight(LayoutDirectionProvider scope, Measurable measurable, int width) {
        return intrinsic(this, scope, measurable, Extremum.Max, IntrinsicDimension.Height, Constraints.create(0, width, 0, Constraints.INFINITY)).getSize();
    }

    static ResourceSource intrinsic(LayoutMeasureNode node, LayoutDirectionProvider scope, Measurable measurable, Extremum minMax, IntrinsicDimension dimension, long constraints) {
        return node.measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), new SizeConstraintWrapper(measurable, minMax, dimension, (byte) 0), constraints);
    }
}
