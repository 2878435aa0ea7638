/*
 * Layout and draw node that sizes a painter within its bounds and paints it. Measurement passes
 * the incoming constraints through resolveConstraints. When sizing to intrinsics applies, that
 * method scales the painter's intrinsic size with the content scale and clamps it to the
 * constraints, and the four intrinsic queries reuse the same path. Drawing builds a source size
 * from the painter, falling back to the canvas size on any non-finite axis, then scales it to the
 * canvas, aligns it and draws the painter under a temporary translation.
 */
package unnamed;

public final class PainterModifier extends BaseNode implements LayoutNodeRef, DrawingNode {
    public PainterBase painter;
    /**
     * Has an effect only when the painter's intrinsic size differs from the sentinel constant
     * tested in shouldSizeToIntrinsics.
     */
    public boolean sizeToIntrinsics;
    public ContentAlignment alignment;
    public EmptyMarker contentScale;
    public float alpha;
    public ColorFilter colorFilter;

    // The height sits in the low 32 bits of a packed size; 0x7F800000 is the bit pattern of infinity.
    public static boolean hasFiniteHeight(long size) {
        // A size equal to the sentinel counts as non-finite. Otherwise, clearing the sign bit and
        // comparing below infinity's pattern rejects both infinities and NaN. For example, a
        // height of 100f passes and Float.NEGATIVE_INFINITY fails.
        return !Size2.equalsPacked(size, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 0xFFFFFFFFL))) & 0x7FFFFFFF) < 0x7F800000;
    }

    // The width sits in the high 32 bits of a packed size.
    public static boolean hasFiniteWidth(long size) {
        // Same test as hasFiniteHeight, applied to the high half.
        return !Size2.equalsPacked(size, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & 0x7FFFFFFF) < 0x7F800000;
    }

    @Override
    public final boolean isOpaque() {
        return false;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicsScope scope, MeasurableChild measurable, int width) {
        // Returns the larger of two values: the minimum height of constraints resolved around the
        // given width, and the child's own minimum intrinsic height.
        if (this.shouldSizeToIntrinsics()) {
            long constraints = this.resolveConstraints(BoundsUtil.constraints(0, width, 0, 0, 13));
            int layoutHeight = measurable.minIntrinsicHeight(width);
            return Math.max(PackedConstraints.minHeight(constraints), layoutHeight);
        }
        return measurable.minIntrinsicHeight(width);
    }

    public final boolean shouldSizeToIntrinsics() {
        // Both the flag and a painter size other than the sentinel are required. A painter that
        // reports the sentinel never drives layout.
        return this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
    }

    @Override
    public final void draw(DrawingScope scope) {
        CanvasScope canvasScope = scope.canvasScope;
        long intrinsicSize = this.painter.getIntrinsicSize();
        // Each axis uses the painter's extent when it is finite and the canvas extent otherwise.
        // For example, a painter of infinite width and height 50 on a 200x100 canvas gives a
        // source size of 200x50.
        float width = PainterModifier.hasFiniteWidth(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (canvasScope.size() >> 32));
        float height = PainterModifier.hasFiniteHeight(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 0xFFFFFFFFL))
                : Float.intBitsToFloat((int) (canvasScope.size() & 0xFFFFFFFFL));
        // Repacks the two floats as raw bits, with width in the high half and height in the low
        // half, the layout the size helpers read.
        long srcSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
        long scaledSize;
        // A canvas with zero width or zero height gives a zero scaled size, and the content scale
        // is not consulted.
        if (Float.intBitsToFloat((int) (canvasScope.size() >> 32)) == 0.0F
                || Float.intBitsToFloat((int) (canvasScope.size() & 0xFFFFFFFFL)) == 0.0F) {
            scaledSize = 0L;
        } else {
            scaledSize = MathUtil.scaleSize(srcSize, this.contentScale.computeScaleFactor(srcSize, canvasScope.size()));
        }
        // Alignment works on integer sizes. Both the scaled content size and the canvas size are
        // rounded per axis and packed as two ints before alignment in the current layout
        // direction.
        long offset = this.alignment.align((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (scaledSize & 0xFFFFFFFFL))) & 0xFFFFFFFFL,
                (long) Math.round(Float.intBitsToFloat((int) (canvasScope.size() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (canvasScope.size() & 0xFFFFFFFFL))) & 0xFFFFFFFFL, scope.getLayoutDirection());
        // The aligned offset holds x as an int in the high 32 bits and y as an int in the low 32
        // bits.
        float dx = (int) (offset >> 32);
        float dy = (int) (offset & 0xFFFFFFFFL);
        ((Matrix2) canvasScope.drawContext.transform).translate(dx, dy);
        // The translation is undone on the error path and on the normal path alike, so the shared
        // transform is left as found even if the painter throws.
        try {
            this.painter.draw(scope, scaledSize, this.alpha, this.colorFilter);
        } catch (Throwable error) {
            ((Matrix2) canvasScope.drawContext.transform).translate(-dx, -dy);
            throw error;
        }

        ((Matrix2) canvasScope.drawContext.transform).translate(-dx, -dy);
        // The wrapped node's content is drawn after the painter, once the translation has been
        // removed.
        scope.drawContent();
    }

    public final long resolveConstraints(long constraints) {
        boolean hasBoundedSize = PackedConstraints.hasBoundedWidth(constraints) && PackedConstraints.hasBoundedHeight(constraints);
        boolean hasFixedSize = PackedConstraints.hasFixedWidth(constraints) && PackedConstraints.hasFixedHeight(constraints);
        // The expression groups as (not intrinsic and bounded) or fixed. In those cases the method
        // returns a copy built from the maximum width and height without consulting the painter.
        if (!this.shouldSizeToIntrinsics() && hasBoundedSize || hasFixedSize) {
            return PackedConstraints.copy(constraints, PackedConstraints.maxWidth(constraints), 0, PackedConstraints.maxHeight(constraints), 0, 10);
        }
        // Otherwise the method starts from the painter's intrinsic extents rounded to ints, uses
        // the constraint minimum on any non-finite axis, and clamps each extent into the
        // constraints.
        long intrinsicSize = this.painter.getIntrinsicSize();
        int intrinsicWidth = PainterModifier.hasFiniteWidth(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : PackedConstraints.minWidth(constraints);
        int intrinsicHeight = PainterModifier.hasFiniteHeight(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 0xFFFFFFFFL))) : PackedConstraints.minHeight(constraints);
        int constrainedWidth = BoundsUtil.constrainWidth(constraints, intrinsicWidth);
        int constrainedHeight = BoundsUtil.constrainHeight(constraints, intrinsicHeight);
        // Packs the clamped extents as floats, width high and height low, to serve as the scaling
        // target.
        long widthBits = Float.floatToRawIntBits((float) constrainedWidth);
        long scaledSize = Float.floatToRawIntBits((float) constrainedHeight) & 0xFFFFFFFFL | widthBits << 32;
        // When sizing to intrinsics, each source axis is the painter's finite extent or else the
        // target's extent. That source is then scaled by the content scale's factor for the
        // target.
        if (this.shouldSizeToIntrinsics()) {
            float srcWidth = !PainterModifier.hasFiniteWidth(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (scaledSize >> 32)) : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32));
            float srcHeight = !PainterModifier.hasFiniteHeight(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (scaledSize & 0xFFFFFFFFL))
                    : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() & 0xFFFFFFFFL));
            long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xFFFFFFFFL;
            // A target with zero in either axis gives a zero size, and the content scale is not
            // consulted.
            if (Float.intBitsToFloat((int) (scaledSize >> 32)) == 0.0F || Float.intBitsToFloat((int) (scaledSize & 0xFFFFFFFFL)) == 0.0F) {
                scaledSize = 0L;
            } else {
                scaledSize = MathUtil.scaleSize(srcSize, this.contentScale.computeScaleFactor(srcSize, scaledSize));
            }
        }
        // The result is rounded and clamped into the incoming constraints again, so scaling cannot
        // push it outside them.
        return PackedConstraints.copy(constraints, BoundsUtil.constrainWidth(constraints, Math.round(Float.intBitsToFloat((int) (scaledSize >> 32)))), 0,
                BoundsUtil.constrainHeight(constraints, Math.round(Float.intBitsToFloat((int) (scaledSize & 0xFFFFFFFFL)))), 0, 10);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicsScope scope, MeasurableChild measurable, int height) {
        if (this.shouldSizeToIntrinsics()) {
            // Same pattern as minIntrinsicHeight, turned for widths: the result is at least the
            // resolved minimum width for the given height.
            long constraints = this.resolveConstraints(BoundsUtil.constraints(0, 0, 0, height, 7));
            int layoutWidth = measurable.maxIntrinsicWidth(height);
            return Math.max(PackedConstraints.minWidth(constraints), layoutWidth);
        }
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, MeasurableChild measurable, long constraints) {
        // Measures the child with the resolved constraints and reports the child's width and
        // height as this node's size.
        MeasuredNode placeable = measurable.measure(this.resolveConstraints(constraints));
        int width = placeable.width;
        int height = placeable.height;
        PlaceFunction placement = new PlaceFunction(placeable, (byte) 5);
        return scope.layout(width, height, EmptyMaps.INSTANCE, placement);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicsScope scope, MeasurableChild measurable, int height) {
        if (this.shouldSizeToIntrinsics()) {
            // Result is the larger of the resolved minimum width and the child's own minimum
            // intrinsic width.
            long constraints = this.resolveConstraints(BoundsUtil.constraints(0, 0, 0, height, 7));
            int layoutWidth = measurable.minIntrinsicWidth(height);
            return Math.max(PackedConstraints.minWidth(constraints), layoutWidth);
        }
        return measurable.minIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicsScope scope, MeasurableChild measurable, int width) {
        if (this.shouldSizeToIntrinsics()) {
            // Result is the larger of the resolved minimum height and the child's own maximum
            // intrinsic height.
            long constraints = this.resolveConstraints(BoundsUtil.constraints(0, width, 0, 0, 13));
            int layoutHeight = measurable.maxIntrinsicHeight(width);
            return Math.max(PackedConstraints.minHeight(constraints), layoutHeight);
        }
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public final String toString() {
        PainterBase painter = this.painter;
        boolean sizeToIntrinsics = this.sizeToIntrinsics;
        ContentAlignment alignment = this.alignment;
        float alpha = this.alpha;
        ColorFilter colorFilter = this.colorFilter;
        // contentScale is not included in the text.
        StringBuilder builder = new StringBuilder("PainterModifier(painter=");
        builder.append(painter);
        builder.append(", sizeToIntrinsics=");
        builder.append(sizeToIntrinsics);
        builder.append(", alignment=");
        builder.append(alignment);
        builder.append(", alpha=");
        builder.append(alpha);
        builder.append(", colorFilter=");
        builder.append(colorFilter);
        builder.append(")");
        return builder.toString();
    }
}
