package unnamed;

public final class ColorStyle implements ForegroundStyle {
    public final long value;

    public ColorStyle(long value) {
        this.value = value;
        // The value 16 is rejected. The message points callers to TextForegroundStyle.Unspecified
        // instead.
        if (!(value != 16)) {
            InlineChecks.throwIllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final float getFraction() {
        return Color2.fraction(this.value);
    }

    @Override
    public final Painter getColorSpace() {
        // A ColorStyle never carries a color space, so this is always null.
        return null;
    }

    @Override
    public final long getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        ColorStyle colorStyle = obj instanceof ColorStyle ? (ColorStyle) obj : null;
        int marker = Color2.MARKER;
        // Equality and the hash below depend only on the packed value.
        return colorStyle != null && LongValues.areEqual(this.value, colorStyle.value);
    }

    @Override
    public final int hashCode() {
        int marker = Color2.MARKER;
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return LanguageQualifier.concat("ColorStyle(value=", Color2.describe(this.value), ")");
    }
}
