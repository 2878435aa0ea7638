/*
 * Computes the horizontal offset of content of width n inside the available width packed in j. The
 * bias places narrower content, and content at least as wide is centred.
 */
package unnamed;

public final class HorizontalAlignment implements EventProcessor {
    public final HorizontalBias alignment;

    public HorizontalAlignment(HorizontalBias horizontalBias) {
        this.alignment = horizontalBias;
    }

    @Override
    public final int process(IntRect intRect, long j, int n, LayoutDirection layoutDirection) {
        // The high 32 bits of the packed size hold the available width
        int n2 = (int)(j >> 32);
        // Content fills or overflows the width: f is 1 in either direction (-0.0f + 1 = 1), so
        // n=120 in 100 gives round(-20/2) = -10.
        if (n >= n2) {
            float f = (layoutDirection == LayoutDirection.Ltr ? 0.0f : -0.0f) + 1.0f;
            return Math.round(f * ((float)(n2 - n) / 2.0f));
        } else {
            // The bias result is clamped to 0..n2-n so the content stays inside; n=40 in 100
            // clamps to 0..60.
            return RangeUtils.coerceIn(this.alignment.align(n, n2, layoutDirection), 0, n2 - n);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof HorizontalAlignment) {
            HorizontalAlignment horizontalAlignment = (HorizontalAlignment)object;
            if (this.alignment.equals(horizontalAlignment.alignment)) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the bias hash with a zero margin, matching the margin=0 shown by toString.
        int n = Float.hashCode(this.alignment.bias) * 31;
        return Integer.hashCode(0) + n;
    }

    @Override
    public final String toString() {
        return "Horizontal(alignment=" + this.alignment + ", margin=0)";
    }
}
