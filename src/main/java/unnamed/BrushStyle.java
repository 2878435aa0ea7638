/*
 * A foreground style that paints with a shader brush at a given opacity. It reports an unspecified
 * packed color, so the brush alone supplies the paint. Two instances with equal brushes and
 * identical alpha compare and hash equal.
 */
package unnamed;

public final class BrushStyle implements ForegroundStyle {
    public final ShaderBrushBase value;
    public final float alpha;

    public BrushStyle(ShaderBrushBase value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final float alpha() {
        return this.alpha;
    }

    @Override
    public final long packedColor() {
        // The brush paints the text, so no color is given.
        return Color2.UNSPECIFIED;
    }

    @Override
    public final ShaderBrush brush() {
        return this.value;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BrushStyle)) return false;
        BrushStyle brushStyle = (BrushStyle) object;
        if (!value.equals(brushStyle.value)) return false;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, so alphas
        // match by those rules rather than by ==.
        return Float.compare(alpha, brushStyle.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = value.hashCode();
        // Example: a brush hash of 2 and an alpha of 0.0f give 2 * 31 + 0 = 62.
        return Float.hashCode(alpha) + hashCode * 31;
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + value + ", alpha=" + alpha + ")";
    }
}
