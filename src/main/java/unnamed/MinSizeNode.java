/*
 * Measures its single child under the incoming constraints, with a zero minimum raised to the
 * node's dp value. It then reports the child's own size and places the child at the origin.
 */
package unnamed;

import java.util.Collections;

/**
 * Gives its layout a minimum width and height in dp only where the incoming constraints set none
 * (minimum 0); NaN leaves that axis as it comes.
 */
public final class MinSizeNode extends BaseModifierNode implements LayoutMeasureNode {
    public float minWidth;
    public float minHeight;

    @Override
    public final ResourceSource measure(MeasureScope scope, Measurable measurable, long constraints) {
        int maxW = Constraints.maxWidth(constraints);
        int maxH = Constraints.maxHeight(constraints);
        int minW = Constraints.minWidth(constraints);
        // Only a zero minimum is replaced, so a parent's own minimum wins. The rounded value is
        // clamped to 0..maxW: with maxW 80 and a minWidth that rounds to 96, the minimum becomes
        // 80.
        if (!Float.isNaN(this.minWidth) && minW == 0) {
            minW = Math.max(0, Math.min(scope.roundToPx(this.minWidth), maxW));
        }
        int minH = Constraints.minHeight(constraints);
        if (!Float.isNaN(this.minHeight) && minH == 0) {
            minH = Math.max(0, Math.min(scope.roundToPx(this.minHeight), maxH));
        }
        // The maximums pass through unchanged, so the child can still grow past the minimum up to
        // them.
        final SizedLayoutNode placeable = measurable.measure(Constraints.create(minW, maxW, minH, maxH));
        return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), new Command() {
            @Override
            public Object invoke(Object placementScope) {
                // The node takes exactly the child's size, so no offset is needed; placeRelative
                // mirrors the position in right-to-left layouts.
                PlacementScope.placeRelative((PlacementScope) placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            }
        });
    }
}
