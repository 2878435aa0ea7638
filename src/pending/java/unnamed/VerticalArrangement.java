/*
 * Positions content of a given size along the span held in the low 32 bits of packedSize, keeping
 * margin clear at both ends when the content fits.
 */
package unnamed;

public final class VerticalArrangement implements OffsetProvider {
    public final Spacing alignment;
    public final int margin;

    public VerticalArrangement(Spacing spacing, int margin) {
        this.alignment = spacing;
        this.margin = margin;
    }

    @Override
    public final int computeOffset(RectBounds rectBounds, long packedSize, int size) {
        int available = (int) (packedSize & 4294967295L);
        int marginValue = this.margin;
        // Content that does not fit inside both margins is centered instead: available 100, margin
        // 10 and size 85 give round(7.5) = 8. Content larger than the span gets a negative offset.
        if (size >= available - (marginValue * 2)) {
            return Math.round((available - size) / 2.0f * 1.0f);
        }
        // Otherwise the alignment's position is clamped between margin and available - margin -
        // size, which is [10, 40] for size 50.
        return BoardUtils2.coerceInInt(this.alignment.align(size, available), marginValue, (available - marginValue) - size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof VerticalArrangement) && this.alignment.equals(((VerticalArrangement) obj).alignment) && this.margin == ((VerticalArrangement) obj).margin) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.margin) + Float.hashCode(this.alignment.bias) * 31;
    }

    @Override
    public final String toString() {
        return "Vertical(alignment=" + this.alignment + ", margin=" + this.margin + ")";
    }
}
