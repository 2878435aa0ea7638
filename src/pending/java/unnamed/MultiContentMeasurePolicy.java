/*
 * Adapts a Policy to the MeasurePolicy interface by forwarding every intrinsic-size query and the
 * measure call to it. Each forwarding method ignores the measurables list it receives. It passes
 * instead the child measurements that ComposeUiUtils derives from the receiver. Equality and
 * hashing delegate to the wrapped policy, so two wrappers around equal policies compare equal.
 */
package unnamed;

import java.util.List;

public final class MultiContentMeasurePolicy implements MeasurePolicy {
    public final Policy measurePolicy;

    public MultiContentMeasurePolicy(Policy measurePolicy) {
        this.measurePolicy = measurePolicy;
    }

    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicHeight(LayoutDirectionProvider receiver, List measurables, int i) {
        // The int argument passes through unchanged; only the measurables list is replaced.
        return this.measurePolicy.maxIntrinsicHeight(receiver, ComposeUiUtils.getChildMeasurements(receiver), i);
    }

    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicWidth(LayoutDirectionProvider receiver, List measurables, int i) {
        return this.measurePolicy.maxIntrinsicWidth(receiver, ComposeUiUtils.getChildMeasurements(receiver), i);
    }

    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicHeight(LayoutDirectionProvider receiver, List measurables, int i) {
        return this.measurePolicy.minIntrinsicHeight(receiver, ComposeUiUtils.getChildMeasurements(receiver), i);
    }

    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicWidth(LayoutDirectionProvider receiver, List measurables, int i) {
        return this.measurePolicy.minIntrinsicWidth(receiver, ComposeUiUtils.getChildMeasurements(receiver), i);
    }

    @Override // unnamed.MeasurePolicy
    public final ResourceSource measure(MeasureScope receiver, List measurables, long j) {
        // The constraints long is forwarded as is, and the policy's result is returned unchanged.
        return this.measurePolicy.measure(receiver, ComposeUiUtils.getChildMeasurements(receiver), j);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiContentMeasurePolicy)) {
            return false;
        }
        return CollectionUtils.areEqual(this.measurePolicy, ((MultiContentMeasurePolicy) obj).measurePolicy);
    }

    /**
     * Consistent with equals: wrapped policies that are equal give equal hash codes.
     */
    public final int hashCode() {
        return this.measurePolicy.hashCode();
    }

    public final String toString() {
        return "MultiContentMeasurePolicyImpl(measurePolicy=" + this.measurePolicy + ')';
    }
}
