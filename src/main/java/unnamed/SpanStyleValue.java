package unnamed;

/**
 * Android-only character settings of a text style. Android has none beyond the common ones, so
 * every instance is alike and merging keeps the given one.
 */
public final class SpanStyleValue {
    public static final SpanStyleValue DEFAULT = new SpanStyleValue();

    public final SpanStyleValue merge(SpanStyleValue other) {
        return other == null ? this : other;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SpanStyleValue;
    }

    @Override
    public final int hashCode() {
        return SpanStyleValue.class.hashCode();
    }

    @Override
    public final String toString() {
        return "PlatformSpanStyle()";
    }
}
