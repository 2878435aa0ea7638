/*
 * Wraps one packed long colour as a foreground style. Alpha and the packed colour are both read
 * from that value, and no brush is ever supplied.
 */
package unnamed;

public final class ColorStyle implements ForegroundStyle {
    public final long value;

    public ColorStyle(long value) {
        this.value = value;
        // The field is set before this check. Only the single packed value 16 is turned away here,
        // and every other long is accepted as it is.
        if (!(value != 16)) {
            Preconditions.failArgument("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final float alpha() {
        return Color2.alpha(this.value);
    }

    @Override
    public final ShaderBrush brush() {
        // A ColorStyle never carries a brush, so this is always null.
        return null;
    }

    @Override
    public final long packedColor() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        ColorStyle colorStyle = obj instanceof ColorStyle ? (ColorStyle) obj : null;
        // Anything that is not a ColorStyle, null included, becomes null and compares unequal. Two
        // styles match when Color2.same accepts their packed values.
        return colorStyle != null && Color2.same(this.value, colorStyle.value);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + Color2.toDisplayString(this.value) + ")";
    }
}
