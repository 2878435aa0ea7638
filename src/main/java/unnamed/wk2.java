package unnamed;

import java.util.Collections;

/**
 * Window insets as the layout reads them: the pixels the system takes on each side of the window
 * (bars, cutout, keyboard), held as state so a layout padded by them lays out again when they
 * change. padding is the modifier that keeps content inside them.
 */
public final class wk2 {
    public final Value left = new Value(0);
    public final Value top = new Value(0);
    public final Value right = new Value(0);
    public final Value bottom = new Value(0);

    final void set(int left, int top, int right, int bottom) {
        this.left.setCurrent(left);
        this.top.setCurrent(top);
        this.right.setCurrent(right);
        this.bottom.setCurrent(bottom);
    }

    /** modifier with its content kept inside insets, the sides padded by their current pixels. */
    public static Modifier padding(UiModifier modifier, wk2 insets) {
        return padding(modifier, insets, 15);
    }

    /** As padding, on the sides set in sides only (1 left, 2 top, 4 right, 8 bottom). */
    public static Modifier padding(UiModifier modifier, wk2 insets, int sides) {
        return modifier.then(new PaddingElement(insets, sides));
    }

    static final class PaddingElement extends ModifierElement {
        final wk2 insets;
        final int sides;

        PaddingElement(wk2 insets, int sides) {
            this.insets = insets;
            this.sides = sides;
        }

        @Override
        public final BaseModifierNode create() {
            PaddingNode node = new PaddingNode();
            update(node);
            return node;
        }

        @Override
        public final void update(BaseModifierNode node) {
            ((PaddingNode) node).insets = this.insets;
            ((PaddingNode) node).sides = this.sides;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof PaddingElement && ((PaddingElement) obj).insets == this.insets && ((PaddingElement) obj).sides == this.sides;
        }

        @Override
        public final int hashCode() {
            return System.identityHashCode(this.insets) * 31 + this.sides;
        }
    }

    static final class PaddingNode extends BaseModifierNode implements LayoutMeasureNode {
        wk2 insets;
        int sides;

        @Override
        public final ResourceSource measure(MeasureScope scope, Measurable measurable, long constraints) {
            final int left = (sides & 1) != 0 ? this.insets.left.current() : 0;
            final int top = (sides & 2) != 0 ? this.insets.top.current() : 0;
            int horizontal = left + ((sides & 4) != 0 ? this.insets.right.current() : 0);
            int vertical = top + ((sides & 8) != 0 ? this.insets.bottom.current() : 0);
            final SizedLayoutNode placeable = measurable.measure(Constraints.offset(constraints, -horizontal, -vertical));
            int width = Constraints.constrainWidth(constraints, placeable.width + horizontal);
            int height = Constraints.constrainHeight(constraints, placeable.height + vertical);
            return scope.layout(width, height, Collections.emptyMap(), new Command() {
                @Override
                public Object invoke(Object placementScope) {
                    // Window sides, not start and end: the insets don't turn with the layout direction.
                    PlacementScope.place((PlacementScope) placementScope, placeable, left, top);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
