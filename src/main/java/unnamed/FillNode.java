/*
 * Narrows the incoming constraints to a single size on each bounded axis the direction covers,
 * then measures the child and places it at the origin at the size it reports. Per axis, the size
 * is the rounded fraction of that axis's maximum, clamped to the axis's range. direction and
 * fraction are written by FillSizeModifier.update before measuring; any other axis, and any
 * unbounded one, passes through unchanged.
 */
package unnamed;

import java.util.Collections;

/**
 * Fills a fraction of the incoming maximum width, height or both, where that maximum is bounded.
 */
public final class FillNode extends BaseModifierNode implements LayoutMeasureNode {
    public int direction;
    public float fraction;

    @Override
    public final ResourceSource measure(MeasureScope scope, Measurable measurable, long constraints) {
        int minW = Constraints.minWidth(constraints);
        int maxW = Constraints.maxWidth(constraints);
        // HORIZONTAL and BOTH take this branch; an unbounded maximum is left as it came, since it
        // has no finite value to take a fraction of.
        if (Constraints.hasBoundedWidth(constraints) && this.direction != FillSizeModifier.VERTICAL) {
            // With maxW 200 and fraction 0.5 this gives 100, raised to 120 if minW is 120; a
            // fraction of 1.5 gives 300, capped at 200.
            int width = Math.max(minW, Math.min(Math.round(maxW * this.fraction), maxW));
            minW = width;
            maxW = width;
        }
        int minH = Constraints.minHeight(constraints);
        int maxH = Constraints.maxHeight(constraints);
        if (Constraints.hasBoundedHeight(constraints) && this.direction != FillSizeModifier.HORIZONTAL) {
            int height = Math.max(minH, Math.min(Math.round(maxH * this.fraction), maxH));
            minH = height;
            maxH = height;
        }
        final SizedLayoutNode placeable = measurable.measure(Constraints.create(minW, maxW, minH, maxH));
        return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), new Command() {
            @Override
            public Object invoke(Object placementScope) {
                PlacementScope.placeRelative((PlacementScope) placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            }
        });
    }
}
