/*
 * Lets a MultiContentPolicy act as a MeasurePolicy. Each intrinsic-size call and measure call is
 * forwarded to the wrapped policy, and the measurables list the caller passes is swapped for the
 * children that PlaceholderHelper.getChildrenBounds derives from the same scope. Equality and
 * hashing depend only on the wrapped policy.
 */
package unnamed;

import java.util.List;

/**
 * Adapts a MultiContentPolicy to MeasurePolicy by supplying the children itself.
 */
public final class MultiContentPolicyAdapter implements MeasurePolicy {
    /**
     * Receives every forwarded call. hashCode calls its hashCode directly, so it must be non-null.
     */
    public final MultiContentPolicy measurePolicy;

    public MultiContentPolicyAdapter(MultiContentPolicy measurePolicy) {
        this.measurePolicy = measurePolicy;
    }

    @Override
    public int minIntrinsicWidth(LayoutDirectionProvider intrinsicMeasureScope, List measurables, int width) {
        // The measurables argument is ignored in every method. Children always come from
        // PlaceholderHelper.getChildrenBounds on the scope passed in.
        return this.measurePolicy.minIntrinsicWidth(intrinsicMeasureScope, PlaceholderHelper.getChildrenBounds(intrinsicMeasureScope), width);
    }

    @Override
    public int minIntrinsicHeight(LayoutDirectionProvider intrinsicMeasureScope, List measurables, int height) {
        // Same forwarding as minIntrinsicWidth. The height argument goes through unchanged.
        return this.measurePolicy.minIntrinsicHeight(intrinsicMeasureScope, PlaceholderHelper.getChildrenBounds(intrinsicMeasureScope), height);
    }

    @Override
    public ResourceSource measure(MeasureScope layoutScope, List measurables, long constraints) {
        // The packed constraints long reaches the wrapped policy untouched, and its ResourceSource
        // result is returned as is.
        return this.measurePolicy.measure(layoutScope, PlaceholderHelper.getChildrenBounds(layoutScope), constraints);
    }

    @Override
    public int maxIntrinsicWidth(LayoutDirectionProvider intrinsicMeasureScope, List measurables, int width) {
        return this.measurePolicy.maxIntrinsicWidth(intrinsicMeasureScope, PlaceholderHelper.getChildrenBounds(intrinsicMeasureScope), width);
    }

    @Override
    public int maxIntrinsicHeight(LayoutDirectionProvider intrinsicMeasureScope, List measurables, int height) {
        return this.measurePolicy.maxIntrinsicHeight(intrinsicMeasureScope, PlaceholderHelper.getChildrenBounds(intrinsicMeasureScope), height);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiContentPolicyAdapter)) {
            return false;
        }
        // Equality depends only on measurePolicy, matching hashCode below. Two adapters around
        // equal policies are interchangeable.
        if (!ObjectChecks.areEqual(this.measurePolicy, ((MultiContentPolicyAdapter) other).measurePolicy)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Delegating to the wrapped policy keeps hashCode consistent with equals, so equal
        // adapters land in the same hash bucket.
        return this.measurePolicy.hashCode();
    }

    @Override
    public String toString() {
        // The wrapped policy appears through its own toString, so the output depends on that
        // class.
        return "MultiContentMeasurePolicyImpl(measurePolicy=" + this.measurePolicy + ")";
    }
}
