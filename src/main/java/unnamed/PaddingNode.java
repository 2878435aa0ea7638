package unnamed;

import java.util.Collections;

/**
 * Adds space (in dp) around its layout: the content is measured with the padding taken off the
 * constraints and placed inset by start and top. With rtlAware, start is the right side in a
 * right-to-left layout.
 */
public final class PaddingNode extends BaseModifierNode implements LayoutMeasureNode {
    public float start;
    public float top;
    public float end;
    public float bottom;
    public boolean rtlAware;

    @Override
    public final ResourceSource measure(final MeasureScope scope, Measurable measurable, long constraints) {
        int horizontal = scope.roundToPx(this.start) + scope.roundToPx(this.end);
        int vertical = scope.roundToPx(this.top) + scope.roundToPx(this.bottom);
        final SizedLayoutNode placeable = measurable.measure(Constraints.offset(constraints, -horizontal, -vertical));
        int width = Constraints.constrainWidth(constraints, placeable.width + horizontal);
        int height = Constraints.constrainHeight(constraints, placeable.height + vertical);
        return scope.layout(width, height, Collections.emptyMap(), new Command() {
            @Override
            public Object invoke(Object placementScope) {
                int x = scope.roundToPx(PaddingNode.this.start);
                int y = scope.roundToPx(PaddingNode.this.top);
                if (PaddingNode.this.rtlAware) {
                    PlacementScope.placeRelative((PlacementScope) placementScope, placeable, x, y);
                } else {
                    PlacementScope.place((PlacementScope) placementScope, placeable, x, y);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
