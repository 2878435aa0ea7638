/*
 * Holds every input of one text layout as an immutable value, so two inputs that compare equal
 * describe the same layout. equals and hashCode cover all ten fields with matching rules, which is
 * what lets LayoutKey wrap an instance and serve as a cache key.
 */
package unnamed;

import java.util.List;

/**
 * Everything a text layout depends on: the text and its style, placeholders, line limits, soft
 * wrap, overflow (1 clip, 2 ellipsis, 3 visible), density, direction, fonts and constraints.
 */
public final class LayoutInput {
    public final AnnotatedText text;
    public final TextStyle style;
    public final List placeholders;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    /**
     * Compared with Objects.equals and hashed with Objects.hashCode, so a null density is accepted
     * and matches another null.
     */
    public final Density density;
    public final LayoutDirection layoutDirection;
    /**
     * Matched by reference, not by equals: two resolvers agree only when they are the same object,
     * and hashCode uses the identity hash so it stays consistent with that.
     */
    public final FontFamilyResolver fontFamilyResolver;
    public final long constraints;

    public LayoutInput(AnnotatedText text, TextStyle style, List placeholders, int maxLines, boolean softWrap, int overflow,
            Density density, LayoutDirection layoutDirection, FontFamilyResolver fontFamilyResolver, long constraints) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = constraints;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutInput)) {
            return false;
        }
        LayoutInput that = (LayoutInput) other;
        // text, style and placeholders have their own methods called here and in hashCode, so they
        // must be non-null; placeholders match by List.equals, element by element and in order.
        return this.text.equals(that.text) && this.style.equals(that.style) && this.placeholders.equals(that.placeholders)
                && this.maxLines == that.maxLines && this.softWrap == that.softWrap && this.overflow == that.overflow
                && java.util.Objects.equals(this.density, that.density) && this.layoutDirection == that.layoutDirection
                && this.fontFamilyResolver == that.fontFamilyResolver && this.constraints == that.constraints;
    }

    @Override
    public final int hashCode() {
        int h = this.text.hashCode() * 31 + this.style.hashCode();
        h = (h * 31 + this.placeholders.hashCode()) * 31 + this.maxLines;
        h = (h * 31 + Boolean.hashCode(this.softWrap)) * 31 + this.overflow;
        h = (h * 31 + java.util.Objects.hashCode(this.density)) * 31 + this.layoutDirection.hashCode();
        return (h * 31 + System.identityHashCode(this.fontFamilyResolver)) * 31 + Long.hashCode(this.constraints);
    }
}
