package unnamed;

import java.util.Collections;

/**
 * The vertical scroll container under the names the lowered screens use: F remembers its state,
 * R makes a modifier scroll its content vertically, and n draws through a block that decides
 * where (and whether) the content is drawn.
 */
public abstract class h30 {
    /** A scroll state kept across recompositions, starting at the top. */
    public static final ScrollableState F(Composer composer) {
        Object value = composer.rememberedValue();
        if (value == Composer.EMPTY) {
            value = new ScrollableState(0);
            composer.updateRememberedValue(value);
        }
        return (ScrollableState) value;
    }

    /**
     * modifier clipped to its bounds, scrolled by vertical drags and laying its content out at
     * its full height, moved up by the state's offset. mask is the defaults mask of the lowered
     * call; no values come with it, so scrolling is always enabled and never reversed.
     */
    public static final Modifier R(s51 modifier, ScrollableState state, int mask) {
        return verticalScroll(modifier, state, true);
    }

    public static final ScrollableState rememberScrollState(Composer composer) {
        return F(composer);
    }

    /** R with enabled given: when false, drags don't scroll the content (the state still can). */
    public static final Modifier verticalScroll(UiModifier modifier, ScrollableState state, boolean enabled) {
        Modifier clipped = Clipping.clip(modifier, RectangleShape.INSTANCE);
        if (!enabled) {
            return clipped.then(new ScrollElement(state));
        }
        float slop = 8.0F * android.content.res.Resources.getSystem().getDisplayMetrics().density;
        return PointerInputUtils.pointerInput(clipped, state, new VerticalScrollDrag(state, slop))
                .then(new ScrollElement(state));
    }

    /** modifier drawn by block, which gets the DrawContext and calls drawContent where it wants it. */
    public static final Modifier n(s51 modifier, Command block) {
        return modifier.then(new DrawElement(block));
    }

    static final class ScrollElement extends ModifierElement {
        final ScrollableState state;

        ScrollElement(ScrollableState state) {
            this.state = state;
        }

        @Override
        public final BaseModifierNode create() {
            ScrollNode node = new ScrollNode();
            update(node);
            return node;
        }

        @Override
        public final void update(BaseModifierNode node) {
            ((ScrollNode) node).state = this.state;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof ScrollElement && ((ScrollElement) obj).state == this.state;
        }

        @Override
        public final int hashCode() {
            return System.identityHashCode(this.state);
        }
    }

    static final class ScrollNode extends BaseModifierNode implements LayoutMeasureNode {
        ScrollableState state;

        // The intrinsic sizes are the content's, with its height unbounded, and leave the state alone.
        @Override
        public final int minIntrinsicWidth(LayoutDirectionProvider scope, Measurable measurable, int height) {
            return measurable.minWidth(Constraints.INFINITY);
        }

        @Override
        public final int maxIntrinsicWidth(LayoutDirectionProvider scope, Measurable measurable, int height) {
            return measurable.maxWidth(Constraints.INFINITY);
        }

        @Override
        public final int minIntrinsicHeight(LayoutDirectionProvider scope, Measurable measurable, int width) {
            return measurable.minHeight(width);
        }

        @Override
        public final int maxIntrinsicHeight(LayoutDirectionProvider scope, Measurable measurable, int width) {
            return measurable.maxHeight(width);
        }

        @Override
        public final ResourceSource measure(MeasureScope scope, Measurable measurable, long constraints) {
            // The content may be as tall as it likes; the container keeps the incoming bounds.
            final SizedLayoutNode placeable = measurable.measure(Constraints.create(Constraints.minWidth(constraints),
                    Constraints.maxWidth(constraints), 0, Constraints.INFINITY));
            int width = RangeUtils.coerceIn(placeable.width, Constraints.minWidth(constraints), Constraints.maxWidth(constraints));
            int height = RangeUtils.coerceIn(placeable.height, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
            final ScrollableState state = this.state;
            final int max = Math.max(placeable.height - height, 0);
            state.maxValue.setCurrent(max);
            // Content that shrank below the old position pulls the position back with it.
            if (state.offset.current() > max) {
                state.offset.setCurrent(max);
            }
            return scope.layout(width, height, Collections.emptyMap(), new Command() {
                @Override
                public Object invoke(Object placementScope) {
                    int offset = RangeUtils.coerceIn(state.offset.current(), 0, max);
                    PlacementScope.placeRelative((PlacementScope) placementScope, placeable, 0, -offset);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    static final class DrawElement extends ModifierElement {
        final Command block;

        DrawElement(Command block) {
            this.block = block;
        }

        @Override
        public final BaseModifierNode create() {
            DrawNode node = new DrawNode();
            update(node);
            return node;
        }

        @Override
        public final void update(BaseModifierNode node) {
            ((DrawNode) node).block = this.block;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof DrawElement && ((DrawElement) obj).block == this.block;
        }

        @Override
        public final int hashCode() {
            return System.identityHashCode(this.block);
        }
    }

    static final class DrawNode extends BaseModifierNode implements ValueListener {
        Command block;

        @Override
        public final void draw(DrawContext context) {
            this.block.invoke(context);
        }
    }
}
