package unnamed;

import java.util.Collections;

/**
 * Sizes its layout in dp: each bound that is set (not NaN) replaces the incoming one. With
 * enforceIncoming the result is still held within the incoming constraints (width, size, widthIn
 * ...); without it the bounds win (requiredSize).
 */
public final class SizeNode extends BaseModifierNode implements LayoutMeasureNode {
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    public boolean enforceIncoming;

    private long targetConstraints(Density density) {
        int maxW = Float.isNaN(this.maxWidth) ? Constraints.INFINITY : Math.max(0, density.roundToPx(this.maxWidth));
        int maxH = Float.isNaN(this.maxHeight) ? Constraints.INFINITY : Math.max(0, density.roundToPx(this.maxHeight));
        int minW = 0;
        if (!Float.isNaN(this.minWidth)) {
            minW = Math.max(0, Math.min(density.roundToPx(this.minWidth), maxW));
            if (minW == Constraints.INFINITY) {
                minW = 0;
            }
        }
        int minH = 0;
        if (!Float.isNaN(this.minHeight)) {
            minH = Math.max(0, Math.min(density.roundToPx(this.minHeight), maxH));
            if (minH == Constraints.INFINITY) {
                minH = 0;
            }
        }
        return Constraints.create(minW, maxW, minH, maxH);
    }

    @Override
    public final ResourceSource measure(MeasureScope scope, Measurable measurable, long constraints) {
        long target = targetConstraints(scope);
        long wrapped;
        if (this.enforceIncoming) {
            wrapped = Constraints.constrain(constraints, target);
        } else {
            int minW = !Float.isNaN(this.minWidth) ? Constraints.minWidth(target) : Math.min(Constraints.minWidth(constraints), Constraints.maxWidth(target));
            int maxW = !Float.isNaN(this.maxWidth) ? Constraints.maxWidth(target) : Math.max(Constraints.maxWidth(constraints), Constraints.minWidth(target));
            int minH = !Float.isNaN(this.minHeight) ? Constraints.minHeight(target) : Math.min(Constraints.minHeight(constraints), Constraints.maxHeight(target));
            int maxH = !Float.isNaN(this.maxHeight) ? Constraints.maxHeight(target) : Math.max(Constraints.maxHeight(constraints), Constraints.minHeight(target));
            wrapped = Constraints.create(minW, maxW, minH, maxH);
        }
        final SizedLayoutNode placeable = measurable.measure(wrapped);
        return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), new Command() {
            @Override
            public Object invoke(Object placementScope) {
                PlacementScope.placeRelative((PlacementScope) placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            }
        });
    }
}
