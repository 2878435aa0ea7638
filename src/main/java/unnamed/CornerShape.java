/*
 * Turns four corner sizes into an outline for one packed size. Each corner is resolved to pixels,
 * and all four shrink by one shared factor when a side pair overruns the shorter dimension. When
 * every radius ends at zero the result is a plain rectangle; otherwise it is a rounded rectangle
 * with the corners placed by layout direction.
 */
package unnamed;

/**
 * A rectangle with rounded corners, each corner sized on its own. Start and end corners swap
 * sides for right-to-left layouts.
 */
public final class CornerShape implements Shape {
    public final CornerSize topStart;
    public final CornerSize topEnd;
    public final CornerSize bottomEnd;
    public final CornerSize bottomStart;

    public CornerShape(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    /**
     * Puts the same float's raw bits in both halves of the long, so x and y radii are equal;
     * masking the low half keeps a negative int's sign extension out of the high half.
     */
    private static long radius(float r) {
        return (long) Float.floatToRawIntBits(r) << 32 | Float.floatToRawIntBits(r) & 0xffffffffL;
    }

    @Override
    public final Outline createOutline(long size, LayoutDirection layoutDirection, Density density) {
        // The packed size keeps width's float bits in the high 32 bits and height's in the low 32.
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
        float minDimension = Math.min(width, height);
        float topStart = this.topStart.toPx(size, density);
        float topEnd = this.topEnd.toPx(size, density);
        float bottomEnd = this.bottomEnd.toPx(size, density);
        float bottomStart = this.bottomStart.toPx(size, density);
        // Corners that together overrun the shorter side are scaled down alike.
        float sum = topStart + bottomStart;
        // Only the start-side and end-side vertical pairs are checked, and the smaller factor
        // wins. Example: height 100, topStart 80, bottomStart 40 gives a sum of 120 and a scale of
        // 100 / 120, about 0.833, so the corners become about 66.7 and 33.3.
        float scale = sum > minDimension && sum > 0.0F ? minDimension / sum : 1.0F;
        sum = topEnd + bottomEnd;
        if (sum > minDimension && sum > 0.0F) {
            scale = Math.min(scale, minDimension / sum);
        }
        topStart *= scale;
        topEnd *= scale;
        bottomEnd *= scale;
        bottomStart *= scale;
        // A zero total after scaling means nothing is rounded, so the rectangle outline is
        // returned instead.
        if (topStart + topEnd + bottomEnd + bottomStart == 0.0F) {
            return new RectOutline(new Bounds2(0.0F, 0.0F, width, height));
        }
        // Any direction other than Rtl is treated as left to right.
        boolean ltr = layoutDirection != LayoutDirection.Rtl;
        return new RectBounds(new RoundRect(0.0F, 0.0F, width, height,
                radius(ltr ? topStart : topEnd), radius(ltr ? topEnd : topStart),
                radius(ltr ? bottomEnd : bottomStart), radius(ltr ? bottomStart : bottomEnd)));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CornerShape)) {
            return false;
        }
        CornerShape that = (CornerShape) other;
        return this.topStart.equals(that.topStart) && this.topEnd.equals(that.topEnd)
                && this.bottomEnd.equals(that.bottomEnd) && this.bottomStart.equals(that.bottomStart);
    }

    @Override
    public final int hashCode() {
        return ((this.topStart.hashCode() * 31 + this.topEnd.hashCode()) * 31 + this.bottomEnd.hashCode()) * 31
                + this.bottomStart.hashCode();
    }

    @Override
    public final String toString() {
        return "RoundedCornerShape(topStart = " + this.topStart + ", topEnd = " + this.topEnd + ", bottomEnd = "
                + this.bottomEnd + ", bottomStart = " + this.bottomStart + ')';
    }
}
