/*
 * Measures children stacked vertically, so height is the main axis and width is the cross axis.
 * The intrinsic methods sort children by weight: weight 0 makes a child fixed, and a weight above
 * 0 makes it weighted. Fixed children keep their own height, and weighted children share height in
 * proportion to their weight. In every method the arrangement's spacing is rounded to pixels once
 * and counted between each adjacent pair of children. measure unpacks the constraints and hands
 * off to the shared RowColumnMeasurePolicy.measure. That call is given this policy and the
 * getWidth/getHeight, createConstraints, placeChildren and layoutChildren overrides it defines.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ColumnMeasurePolicy implements RowColumnMeasurePolicy, MeasurePolicy, ss {
    public final HorizontalBias2 horizontalAlignment;
    public final Arrangement verticalArrangement;

    public ColumnMeasurePolicy(Arrangement verticalArrangement, HorizontalBias2 horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    // The weight a child asked for through its row/column parent data, 0 for none.
    private static float weightOf(Measurable measurable) {
        Object data = measurable.getParentData();
        // Any other parent data, including null, counts as weight 0, so the child is treated as
        // fixed.
        return data instanceof Placeholder ? ((Placeholder) data).weight : 0.0f;
    }

    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicHeight(LayoutDirectionProvider scope, List list, int width) {
        int px = scope.roundToPx(this.verticalArrangement.getSpacing());
        // With no children the result is 0 rather than the negative gap total that (size - 1) * px
        // would give.
        if (list.isEmpty()) {
            return 0;
        }
        int fixedSize = 0;
        float totalWeight = 0.0f;
        // Height one unit of weight must have so that every weighted child reaches its max height.
        // The largest height-to-weight ratio wins.
        int weightUnitSize = 0;
        for (int index = 0; index < list.size(); index++) {
            Measurable measurable = (Measurable) list.get(index);
            float valueOrZero = weightOf(measurable);
            int maxHeight = measurable.maxHeight(width);
            // A negative weight matches neither branch, so that child adds nothing to the result.
            if (valueOrZero == 0.0f) {
                fixedSize += maxHeight;
            } else if (valueOrZero > 0.0f) {
                totalWeight += valueOrZero;
                weightUnitSize = Math.max(weightUnitSize, Math.round(maxHeight / valueOrZero));
            }
        }
        // E.g. a fixed child 40 high and a weight-2 child with max height 30, spacing 8: unit =
        // round(30 / 2) = 15, 15 * 2 = 30, 30 + 40 = 70, plus 1 * 8 gives 78.
        int round = Math.round(weightUnitSize * totalWeight) + fixedSize;
        return round + (list.size() - 1) * px;
    }

    @Override // unnamed.MeasurePolicy
    public final int maxIntrinsicWidth(LayoutDirectionProvider scope, List list, int height) {
        int weightUnitSize;
        int remaining;
        int px = scope.roundToPx(this.verticalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        // min starts as the total spacing, capped at the available height, and then grows by the
        // height granted to each fixed child.
        int min = Math.min((list.size() - 1) * px, height);
        int crossSize = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < list.size(); index++) {
            Measurable measurable = (Measurable) list.get(index);
            float valueOrZero = weightOf(measurable);
            if (valueOrZero == 0.0f) {
                // When height is Integer.MAX_VALUE (unbounded), fixed children get unlimited
                // height. Otherwise each gets only what earlier children and the spacing left, so
                // later children may be squeezed to 0 or below.
                if (height == Integer.MAX_VALUE) {
                    remaining = Integer.MAX_VALUE;
                } else {
                    remaining = height - min;
                }
                int maxHeight = measurable.maxHeight(Integer.MAX_VALUE);
                if (remaining < maxHeight) {
                    maxHeight = remaining;
                }
                min += maxHeight;
                // A fixed child's width is asked at the height it was actually granted, not at its
                // natural height.
                crossSize = Math.max(crossSize, measurable.maxWidth(maxHeight));
            } else if (valueOrZero > 0.0f) {
                totalWeight += valueOrZero;
            }
        }
        // The height left after the fixed children is split by weight. No weighted children gives
        // a unit of 0, and unbounded height keeps the Integer.MAX_VALUE sentinel so no product can
        // overflow.
        if (totalWeight == 0.0f) {
            weightUnitSize = 0;
        } else if (height == Integer.MAX_VALUE) {
            weightUnitSize = Integer.MAX_VALUE;
        } else {
            // E.g. height 100, min 40, total weight 3: round(60 / 3) = 20, so a weight-2 child is
            // asked for its max width at height 40.
            weightUnitSize = Math.round(Math.max(height - min, 0) / totalWeight);
        }
        for (int index = 0; index < list.size(); index++) {
            Measurable measurable2 = (Measurable) list.get(index);
            float valueOrZero2 = weightOf(measurable2);
            if (valueOrZero2 > 0.0f) {
                int childHeight;
                if (weightUnitSize != Integer.MAX_VALUE) {
                    childHeight = Math.round(weightUnitSize * valueOrZero2);
                } else {
                    childHeight = Integer.MAX_VALUE;
                }
                crossSize = Math.max(crossSize, measurable2.maxWidth(childHeight));
            }
        }
        // The result is the widest child; horizontal alignment plays no part in it.
        return crossSize;
    }

    @Override // unnamed.MeasurePolicy
    public final ResourceSource measure(MeasureScope scope, List measurables, long constraints) {
        int minWidth = Constraints.minWidth(constraints);
        int maxWidth = Constraints.maxWidth(constraints);
        int minHeight = Constraints.minHeight(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        // In each min/max pair the height bounds are passed ahead of the width bounds.
        int px = scope.roundToPx(this.verticalArrangement.getSpacing());
        // Unpacks constraints and delegates, passing a fresh SizedLayoutNode array with one slot per
        // child and the range 0..size.
        return RowColumnMeasurePolicy.measure(this, minHeight, minWidth, maxHeight, maxWidth, px, scope, measurables, new SizedLayoutNode[measurables.size()], 0, measurables.size(), null, 0);
    }

    /**
     * Same as maxIntrinsicHeight, except it uses each child's min height at the given width.
     */
    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicHeight(LayoutDirectionProvider scope, List measurables, int width) {
        int px = scope.roundToPx(this.verticalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        int fixedSize = 0;
        float totalWeight = 0.0f;
        int weightUnitSize = 0;
        for (int index = 0; index < measurables.size(); index++) {
            Measurable measurable = (Measurable) measurables.get(index);
            float valueOrZero = weightOf(measurable);
            int minHeight = measurable.minHeight(width);
            if (valueOrZero == 0.0f) {
                fixedSize += minHeight;
            } else if (valueOrZero > 0.0f) {
                totalWeight += valueOrZero;
                weightUnitSize = Math.max(weightUnitSize, Math.round(minHeight / valueOrZero));
            }
        }
        // Weighted children contribute unit times total weight, so every weighted child gets at
        // least its min height.
        int round = Math.round(weightUnitSize * totalWeight) + fixedSize;
        return round + (measurables.size() - 1) * px;
    }

    /**
     * Shares the two-pass scheme of maxIntrinsicWidth but asks each child for its min width. Fixed
     * children are still granted their max height, capped by what is left.
     */
    @Override // unnamed.MeasurePolicy
    public final int minIntrinsicWidth(LayoutDirectionProvider scope, List measurables, int height) {
        int remaining;
        int weightUnitSize;
        int px = scope.roundToPx(this.verticalArrangement.getSpacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        int min = Math.min((measurables.size() - 1) * px, height);
        int crossSize = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < measurables.size(); index++) {
            Measurable measurable = (Measurable) measurables.get(index);
            float valueOrZero = weightOf(measurable);
            if (valueOrZero == 0.0f) {
                if (height == Integer.MAX_VALUE) {
                    remaining = Integer.MAX_VALUE;
                } else {
                    remaining = height - min;
                }
                int maxHeight = measurable.maxHeight(Integer.MAX_VALUE);
                if (remaining < maxHeight) {
                    maxHeight = remaining;
                }
                min += maxHeight;
                crossSize = Math.max(crossSize, measurable.minWidth(maxHeight));
            } else if (valueOrZero > 0.0f) {
                totalWeight += valueOrZero;
            }
        }
        if (totalWeight == 0.0f) {
            weightUnitSize = 0;
        } else if (height != Integer.MAX_VALUE) {
            weightUnitSize = Math.round(Math.max(height - min, 0) / totalWeight);
        } else {
            weightUnitSize = Integer.MAX_VALUE;
        }
        for (int index = 0; index < measurables.size(); index++) {
            Measurable measurable2 = (Measurable) measurables.get(index);
            float valueOrZero2 = weightOf(measurable2);
            if (valueOrZero2 > 0.0f) {
                int childHeight;
                if (weightUnitSize != Integer.MAX_VALUE) {
                    childHeight = Math.round(weightUnitSize * valueOrZero2);
                } else {
                    childHeight = Integer.MAX_VALUE;
                }
                crossSize = Math.max(crossSize, measurable2.minWidth(childHeight));
            }
        }
        return crossSize;
    }

    /**
     * Two policies are equal when both the arrangement and the alignment compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ColumnMeasurePolicy) {
                ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) obj;
                if (this.verticalArrangement.equals(columnMeasurePolicy.verticalArrangement) && this.horizontalAlignment.equals(columnMeasurePolicy.horizontalAlignment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int getHeight(SizedLayoutNode placeable) {
        return placeable.height;
    }

    @Override
    public final int getWidth(SizedLayoutNode placeable) {
        return placeable.width;
    }

    @Override
    public final int hashCode() {
        // Mixes the arrangement's hash, times 31, with the hash of the alignment's bias.
        return Float.hashCode(this.horizontalAlignment.bias) + (this.verticalArrangement.hashCode() * 31);
    }

    @Override
    public final ResourceSource layoutChildren(SizedLayoutNode[] placeables, MeasureScope $this$measure, int[] positions, int width, int height, int[] crossPositions, int topBound, int rightBound, int bottomBound) {
        // The placer receives the placeables, this policy, the height argument and the positions
        // produced by placeChildren.
        LayoutPlacer2 placer = new LayoutPlacer2(placeables, this, height, $this$measure, positions);
        // height goes in as the first size and width as the second, with no alignment lines.
        return $this$measure.layout(height, width, Collections.emptyMap(), placer);
    }

    @Override
    public final String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + this.verticalArrangement + ", horizontalAlignment=" + this.horizontalAlignment + ')';
    }

    @Override
    public final void placeChildren(int i, int[] sizes, int[] outPositions, MeasureScope scope) {
        // The vertical arrangement fills outPositions from the children's sizes within the
        // main-axis size i, using scope for density.
        this.verticalArrangement.arrange(scope, i, sizes, outPositions);
    }

    @Override
    public final long createConstraints(int width, int height, int breadth0, boolean needHorizontal) {
        // Both packings (plain or prioritizing) hold the same four bounds here.
        return Constraints.create(0, breadth0, width, height);
    }
}
