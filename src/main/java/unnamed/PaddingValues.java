package unnamed;

/**
 * The spaced arrangement (SpacedAlignedArrangement) under the name some screens make it by; made
 * from four dp values it is padding values instead (start, top, end, bottom), as an overscroll
 * configuration and padded text hold them, and then compares by those.
 */
public final class PaddingValues extends SpacedAlignedArrangement {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValues(float spacing, boolean respectDirection, ComposeFunction alignment) {
        super(spacing, respectDirection, alignment);
        this.start = 0.0F;
        this.top = 0.0F;
        this.end = 0.0F;
        this.bottom = 0.0F;
    }

    public PaddingValues(float start, float top, float end, float bottom) {
        super(0.0F, true, null);
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public final float calculateLeftPadding(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? this.start : this.end;
    }

    public final float calculateRightPadding(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? this.end : this.start;
    }

    public final float calculateTopPadding() {
        return this.top;
    }

    public final float calculateBottomPadding() {
        return this.bottom;
    }

    /** Padding values (made from four values, no alignment) compare by their four values. */
    @Override
    public boolean equals(Object other) {
        if (this.alignment != null) {
            return super.equals(other);
        }
        if (!(other instanceof PaddingValues)) {
            return false;
        }
        PaddingValues values = (PaddingValues) other;
        return values.alignment == null && this.start == values.start && this.top == values.top
                && this.end == values.end && this.bottom == values.bottom;
    }

    @Override
    public int hashCode() {
        if (this.alignment != null) {
            return super.hashCode();
        }
        return ((Float.hashCode(this.start) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.end)) * 31
                + Float.hashCode(this.bottom);
    }

    @Override
    public String toString() {
        if (this.alignment != null) {
            return super.toString();
        }
        return "PaddingValues(start=" + this.start + ".dp, top=" + this.top + ".dp, end=" + this.end + ".dp, bottom="
                + this.bottom + ".dp)";
    }
}
