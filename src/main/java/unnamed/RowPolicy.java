/*
 * Lays children out side by side with width as the main axis and height as the cross axis. measure
 * turns the incoming constraints into main and cross bounds and hands them to the shared
 * RowColumnMeasurePolicy.measure. That routine calls back into this class: getHeight and getWidth
 * read the child's width and height, createConstraints builds each child's constraints,
 * placeChildren gets x positions from the arrangement, and layoutChildren places every child.
 * Intrinsic sizes are worked out separately by two helpers from the children's intrinsic
 * measurements and their Placeholder weights.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Row policy: children line up horizontally, placed by the horizontal arrangement, and weighted
 * children share the width left over after fixed children and spacing; across, each child sits
 * by its own cross-axis alignment or the row's vertical alignment. The measuring itself is the
 * one RowColumnMeasurePolicy.measure shares with the column.
 */
public class RowPolicy implements RowColumnMeasurePolicy, MeasurePolicy {
    /**
     * Gives the spacing between children and writes their x positions; the vertical alignment is
     * used only for children whose parent data sets no cross-axis alignment of their own.
     */
    public final LayoutMeasurer horizontalArrangement;
    public final VerticalAlignment verticalAlignment;

    RowPolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    /**
     * The policy for these; the lowered code holds it under several type names, which the
     * instance (RowMeasurePolicy) all is.
     */
    public static final RowMeasurePolicy of(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment) {
        // Each call makes a new instance; because equals compares the two fields, two such
        // instances with equal arguments still compare equal.
        return new RowMeasurePolicy(horizontalArrangement, verticalAlignment);
    }

    /**
     * Parent data that is not a Placeholder, null included, counts as weight 0, so that child is
     * treated as fixed-size.
     */
    private static float weightOf(Measurable measurable) {
        Object data = measurable.getParentData();
        return data instanceof Placeholder ? ((Placeholder) data).weight : 0.0f;
    }

    @Override
    public final ResourceSource measure(MeasureScope scope, List measurables, long constraints) {
        // Spacing is rounded to whole pixels once here. A fresh placeable array sized to the
        // children and the full range from 0 to size are passed, so every child is measured in
        // this one call.
        int px = scope.roundToPx(this.horizontalArrangement.getSpacing());
        return RowColumnMeasurePolicy.measure(this, Constraints.minWidth(constraints), Constraints.minHeight(constraints),
                Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), px, scope, measurables,
                new SizedLayoutNode[measurables.size()], 0, measurables.size(), null, 0);
    }

    /**
     * The intrinsic width: fixed children's widths plus the weighted ones', each weighted child
     * as wide as the largest width per unit of weight asks, plus the spacing.
     */
    private int mainAxisIntrinsic(LayoutDirectionProvider scope, List measurables, int height, boolean max) {
        // With no children the result is 0; otherwise the (size - 1) spacing term below would go
        // negative.
        if (measurables.isEmpty()) {
            return 0;
        }
        int px = scope.roundToPx(this.horizontalArrangement.getSpacing());
        int fixedSize = 0;
        float totalWeight = 0.0f;
        int weightUnitSize = 0;
        for (int i = 0; i < measurables.size(); i++) {
            Measurable measurable = (Measurable) measurables.get(i);
            float weight = weightOf(measurable);
            int width = max ? measurable.maxWidth(height) : measurable.minWidth(height);
            if (weight == 0.0f) {
                fixedSize += width;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                // The per-unit width is the largest any weighted child asks for. Example: a child
                // 90 wide with weight 3 asks for 30 per unit, a child 40 wide with weight 1 asks
                // for 40, so the unit is 40 and together they take 40 * 4 = 160.
                weightUnitSize = Math.max(weightUnitSize, Math.round(width / weight));
            }
        }
        // The weighted total is rounded once, then the fixed widths and one spacing between each
        // pair of children are added.
        return Math.round(weightUnitSize * totalWeight) + fixedSize + (measurables.size() - 1) * px;
    }

    /**
     * The intrinsic height within width: the tallest child, fixed children at their widest that
     * still fits, weighted children at their share of the width left.
     */
    private int crossAxisIntrinsic(LayoutDirectionProvider scope, List measurables, int width, boolean max) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int px = scope.roundToPx(this.horizontalArrangement.getSpacing());
        // All spacing is reserved before any child, capped at width so that used starts no larger
        // than the available width.
        int used = Math.min((measurables.size() - 1) * px, width);
        int crossSize = 0;
        float totalWeight = 0.0f;
        for (int i = 0; i < measurables.size(); i++) {
            Measurable measurable = (Measurable) measurables.get(i);
            float weight = weightOf(measurable);
            if (weight == 0.0f) {
                // Fixed children take width in list order, so a later child may be left only a
                // narrow remainder; an unbounded width leaves every child its full max intrinsic
                // width.
                int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - used;
                int childWidth = Math.min(measurable.maxWidth(Integer.MAX_VALUE), remaining);
                used += childWidth;
                crossSize = Math.max(crossSize, max ? measurable.maxHeight(childWidth) : measurable.minHeight(childWidth));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        int weightUnitSize;
        if (totalWeight == 0.0f) {
            weightUnitSize = 0;
        } else if (width == Integer.MAX_VALUE) {
            // With unbounded width, weighted children are asked for their heights at unbounded
            // width instead of at a weighted share.
            weightUnitSize = Integer.MAX_VALUE;
        } else {
            // Example: width 300 with 100 used and total weight 4 gives 50 per unit, so a weight-2
            // child is measured at width 100.
            weightUnitSize = Math.round(Math.max(width - used, 0) / totalWeight);
        }
        for (int i = 0; i < measurables.size(); i++) {
            Measurable measurable = (Measurable) measurables.get(i);
            float weight = weightOf(measurable);
            if (weight > 0.0f) {
                int childWidth = weightUnitSize != Integer.MAX_VALUE ? Math.round(weightUnitSize * weight) : Integer.MAX_VALUE;
                crossSize = Math.max(crossSize, max ? measurable.maxHeight(childWidth) : measurable.minHeight(childWidth));
            }
        }
        return crossSize;
    }

    @Override
    public final int minIntrinsicWidth(LayoutDirectionProvider scope, List measurables, int height) {
        return mainAxisIntrinsic(scope, measurables, height, false);
    }

    @Override
    public final int maxIntrinsicWidth(LayoutDirectionProvider scope, List measurables, int height) {
        return mainAxisIntrinsic(scope, measurables, height, true);
    }

    @Override
    public final int minIntrinsicHeight(LayoutDirectionProvider scope, List measurables, int width) {
        return crossAxisIntrinsic(scope, measurables, width, false);
    }

    @Override
    public final int maxIntrinsicHeight(LayoutDirectionProvider scope, List measurables, int width) {
        return crossAxisIntrinsic(scope, measurables, width, true);
    }

    // Along a row the main axis is the width.
    @Override
    public final int getHeight(SizedLayoutNode placeable) {
        // The shared routine treats getHeight as the main-axis size, which for a row is the width;
        // getWidth below returns the height for the cross axis.
        return placeable.width;
    }

    @Override
    public final int getWidth(SizedLayoutNode placeable) {
        return placeable.height;
    }

    @Override
    public final long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean needHorizontal) {
        // The cross minimum is 0 so a child may be shorter than the row. mainAxisMin is non-zero
        // only when the shared routine holds a fill child to its exact share.
        return Constraints.create(mainAxisMin, mainAxisMax, 0, crossAxisMax);
    }

    @Override
    public final void placeChildren(int mainAxisLayoutSize, int[] sizes, int[] outPositions, MeasureScope scope) {
        // The arrangement receives the layout direction, so any right-to-left mirroring of x
        // positions happens there.
        this.horizontalArrangement.arrange(scope, mainAxisLayoutSize, sizes, scope.getLayoutDirection(), outPositions);
    }

    @Override
    public final ResourceSource layoutChildren(final SizedLayoutNode[] placeables, final MeasureScope scope, final int[] positions,
            int width, final int height, int[] crossPositions, int topBound, int rightBound, int bottomBound) {
        // The row reports no alignment lines. The placement block runs when the row is placed, not
        // during measuring, and uses the placeables and positions it captured.
        return scope.layout(width, height, Collections.emptyMap(), placementScope -> {
            for (int j = 0; j < placeables.length; j++) {
                SizedLayoutNode placeable = placeables[j];
                Object data = placeable.getParentData();
                CrossAlignment crossAxisAlignment = data instanceof Placeholder ? ((Placeholder) data).crossAxisAlignment : null;
                // A child's own cross-axis alignment overrides the row's; across a row there is
                // nothing to mirror.
                int y = crossAxisAlignment != null
                        ? crossAxisAlignment.centerOffset(height, placeable.height, LayoutDirection.Ltr)
                        : this.verticalAlignment.align(placeable.height, height);
                // positions is indexed the same way as placeables here because measure always
                // starts at index 0.
                PlacementScope.place((PlacementScope) placementScope, placeable, positions[j], y);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final boolean equals(Object other) {
        // Equality ignores the concrete subclass and instance identity; hashCode combines the same
        // two fields, so equal policies hash alike.
        return other instanceof RowPolicy && ((RowPolicy) other).horizontalArrangement.equals(this.horizontalArrangement)
                && ((RowPolicy) other).verticalAlignment.equals(this.verticalAlignment);
    }

    @Override
    public final int hashCode() {
        return this.horizontalArrangement.hashCode() * 31 + this.verticalAlignment.hashCode();
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ')';
    }
}
