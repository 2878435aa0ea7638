/*
 * Layout modifier node that keeps its child's size inside optional bounds, where any of the four
 * float fields left NaN means that side is unset. resolveConstraints turns the fields into packed
 * pixel constraints through the scope. measure combines them with the incoming constraints and
 * lays the child out at its own measured size, while the four intrinsic methods answer from the
 * same resolved target.
 */
package unnamed;

public final class RangeModifier extends BaseModifierNode implements LayoutMeasureNode {
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    /**
     * When true, the incoming constraints are clamped into the target as a whole. When false, each
     * set field replaces the incoming bound on its side, and unset sides keep the incoming bound,
     * moved so it still fits the target.
     */
    public boolean enforced;

    @Override
    public final int minIntrinsicHeight(LayoutDirectionProvider intrinsic, Measurable measurable, int dimension) {
        long target = resolveConstraints(intrinsic);
        // A fixed target height is returned at once, without asking the child.
        if (PackedConstraints.hasFixedHeight(target)) {
            return PackedConstraints.maxHeight(target);
        }
        // Otherwise the child is asked with the given width, first fitted to the target's width
        // range unless enforced; its answer is then fitted to the target's height range.
        return ConstraintOps.constrainHeight(target, measurable.minIntrinsicHeight(!enforced ? ConstraintOps.constrainWidth(target, dimension) : dimension));
    }

    /**
     * Unset maxima become Integer.MAX_VALUE and unset minima 0; negative pixel values clamp to 0,
     * and a minimum is lowered to its maximum. Example: minWidth 120 px with maxWidth 80 px gives
     * width 80..80. A minimum that is still Integer.MAX_VALUE, as when a huge minimum meets an
     * unset maximum, falls back to 0.
     */
    public final long resolveConstraints(LayoutDirectionProvider scope) {
        boolean noMaxWidth = Float.isNaN(maxWidth);
        int minH = 0;
        int maxW;
        if (!noMaxWidth) {
            maxW = scope.toPixels(maxWidth);
            if (maxW < 0) {
                maxW = 0;
            }
        } else {
            maxW = Integer.MAX_VALUE;
        }
        int maxH;
        if (!Float.isNaN(maxHeight)) {
            maxH = scope.toPixels(maxHeight);
            if (maxH < 0) {
                maxH = 0;
            }
        } else {
            maxH = Integer.MAX_VALUE;
        }
        int minW;
        if (!Float.isNaN(minWidth)) {
            minW = scope.toPixels(minWidth);
            if (minW < 0) {
                minW = 0;
            }
            if (minW > maxW) {
                minW = maxW;
            }
            if (minW == Integer.MAX_VALUE) {
                minW = 0;
            }
        } else {
            minW = 0;
        }
        if (!Float.isNaN(minHeight)) {
            int roundedMinH = scope.toPixels(minHeight);
            if (roundedMinH < 0) {
                roundedMinH = 0;
            }
            if (roundedMinH > maxH) {
                roundedMinH = maxH;
            }
            if (roundedMinH != Integer.MAX_VALUE) {
                minH = roundedMinH;
            }
        }
        return ConstraintOps.create(minW, maxW, minH, maxH);
    }

    @Override
    public final int maxIntrinsicWidth(LayoutDirectionProvider intrinsic, Measurable measurable, int dimension) {
        long target = resolveConstraints(intrinsic);
        if (PackedConstraints.hasFixedWidth(target)) {
            return PackedConstraints.maxWidth(target);
        }
        return ConstraintOps.constrainWidth(target, measurable.maxIntrinsicWidth(!enforced ? ConstraintOps.constrainHeight(target, dimension) : dimension));
    }

    @Override
    public final ResourceSource measure(MeasureScope scope, Measurable measurable, long constraints) {
        long target = resolveConstraints(scope);
        long childConstraints;
        if (enforced) {
            childConstraints = ConstraintOps.constrain(constraints, target);
        } else {
            // Example: incoming width 300..400 with only maxWidth set to 200 px. minWidth is
            // unset, so the incoming 300 is cut to the target's 200, and maxWidth gives 200, so
            // the child gets 200..200.
            int minW;
            if (!Float.isNaN(minWidth)) {
                minW = PackedConstraints.minWidth(target);
            } else {
                minW = PackedConstraints.minWidth(constraints);
                int targetMaxW = PackedConstraints.maxWidth(target);
                if (minW > targetMaxW) {
                    minW = targetMaxW;
                }
            }
            int maxW;
            if (!Float.isNaN(maxWidth)) {
                maxW = PackedConstraints.maxWidth(target);
            } else {
                maxW = PackedConstraints.maxWidth(constraints);
                int targetMinW = PackedConstraints.minWidth(target);
                if (maxW < targetMinW) {
                    maxW = targetMinW;
                }
            }
            int minH;
            if (!Float.isNaN(minHeight)) {
                minH = PackedConstraints.minHeight(target);
            } else {
                minH = PackedConstraints.minHeight(constraints);
                int targetMaxH = PackedConstraints.maxHeight(target);
                if (minH > targetMaxH) {
                    minH = targetMaxH;
                }
            }
            int maxH;
            if (!Float.isNaN(maxHeight)) {
                maxH = PackedConstraints.maxHeight(target);
            } else {
                maxH = PackedConstraints.maxHeight(constraints);
                int targetMinH = PackedConstraints.minHeight(target);
                if (maxH < targetMinH) {
                    maxH = targetMinH;
                }
            }
            childConstraints = ConstraintOps.create(minW, maxW, minH, maxH);
        }
        // The node reports exactly the child's measured size and places the child through the
        // placement command, adding no size of its own.
        SizedLayoutNode placeable = measurable.measure(childConstraints);
        int width = placeable.width;
        int height = placeable.height;
        Command placement = new RenderStateInvoker(placeable, (byte) 7);
        return scope.layout(width, height, EmptyMaps.instance, placement);
    }

    @Override
    public final int minIntrinsicWidth(LayoutDirectionProvider intrinsic, Measurable measurable, int dimension) {
        long target = resolveConstraints(intrinsic);
        if (PackedConstraints.hasFixedWidth(target)) {
            return PackedConstraints.maxWidth(target);
        }
        return ConstraintOps.constrainWidth(target, measurable.minIntrinsicWidth(!enforced ? ConstraintOps.constrainHeight(target, dimension) : dimension));
    }

    @Override
    public final int maxIntrinsicHeight(LayoutDirectionProvider intrinsic, Measurable measurable, int dimension) {
        long target = resolveConstraints(intrinsic);
        if (PackedConstraints.hasFixedHeight(target)) {
            return PackedConstraints.maxHeight(target);
        }
        return ConstraintOps.constrainHeight(target, measurable.maxIntrinsicHeight(!enforced ? ConstraintOps.constrainWidth(target, dimension) : dimension));
    }
}
