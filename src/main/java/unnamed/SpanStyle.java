/*
 * Holds the attributes of a styled text span in final fields and gives the span value equality.
 * The sixteen fields fall into two groups, those hasSameLayoutAs compares and those
 * hasSameDrawAttributes compares, and equals requires both groups to match. Both secondary
 * constructors end in the primary one: the mask form resets chosen arguments to defaults, and the
 * packed-color form wraps the color into a ForegroundStyle. mergeWith hands another style's fields
 * to SpanStyleMerger, and hashCode and toString read the color through its packed value, brush and
 * alpha.
 */
package unnamed;

public final class SpanStyle implements TextAnnotation {

    /**
     * Must be non-null: hashCode, toString and mergeWith call its packedColor, brush and alpha
     * without a null check.
     */
    public final ForegroundStyle color;

    /**
     * Packed TextUnit value compared with TextUnit.isSame, not ==; letterSpacing follows the same
     * rule.
     */
    public final long fontSize;

    public final FontWeight fontWeight;

    public final FontStyle fontStyle;

    public final FontSynthesis fontSynthesis;

    public final FontFamilies fontFamily;

    public final String fontFeatureSettings;

    public final long letterSpacing;

    public final BaselineShift baselineShift;

    public final TextGeometricTransform textGeometricTransform;

    public final LocaleList localeList;

    /**
     * Packed color compared with Color2.same; it is checked in hasSameLayoutAs, not in
     * hasSameDrawAttributes.
     */
    public final long background;

    public final TextDecoration textDecoration;

    public final Shadow shadow;

    /**
     * The mask constructor always leaves this null, and no mask bit refers to it.
     */
    public final PlatformTextStyle platformStyle;

    /**
     * Set only by the primary constructor; both other constructors leave it null.
     */
    public final DrawStyle drawStyle;

    public SpanStyle(
        ForegroundStyle color,
        long fontSize,
        FontWeight fontWeight,
        FontStyle fontStyle,
        FontSynthesis fontSynthesis,
        FontFamilies fontFamily,
        String fontFeatureSettings,
        long letterSpacing,
        BaselineShift baselineShift,
        TextGeometricTransform textGeometricTransform,
        LocaleList localeList,
        long background,
        TextDecoration textDecoration,
        Shadow shadow,
        PlatformTextStyle platformStyle,
        DrawStyle drawStyle
    ) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.platformStyle = platformStyle;
        this.drawStyle = drawStyle;
    }

    /**
     * Takes the color as a packed long. A value of 16L gives ForegroundStyle.UNSPECIFIED and any other value
     * is wrapped in a ColorStyle. drawStyle is always null here.
     */
    public SpanStyle(
        long color,
        long fontSize,
        FontWeight fontWeight,
        FontStyle fontStyle,
        FontSynthesis fontSynthesis,
        FontFamilies fontFamily,
        String fontFeatureSettings,
        long letterSpacing,
        BaselineShift baselineShift,
        TextGeometricTransform textGeometricTransform,
        LocaleList localeList,
        long background,
        TextDecoration textDecoration,
        Shadow shadow,
        PlatformTextStyle platformStyle
    ) {
        this(
            color != 16L
                ? (ForegroundStyle)new ColorStyle(color)
                : (ForegroundStyle)ForegroundStyle.UNSPECIFIED,
            fontSize,
            fontWeight,
            fontStyle,
            fontSynthesis,
            fontFamily,
            fontFeatureSettings,
            letterSpacing,
            baselineShift,
            textGeometricTransform,
            localeList,
            background,
            textDecoration,
            shadow,
            platformStyle,
            null
        );
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public SpanStyle(
        long color,
        long fontSize,
        FontWeight fontWeight,
        FontStyle fontStyle,
        FontSynthesis fontSynthesis,
        FontFamilies fontFamily,
        String fontFeatureSettings,
        long letterSpacing,
        BaselineShift baselineShift,
        TextGeometricTransform textGeometricTransform,
        LocaleList localeList,
        long background,
        TextDecoration textDecoration,
        Shadow shadow,
        int mask
    ) {
        // Delegates to the packed-color constructor with platformStyle null. Bits 0x1 to 0x2000
        // map in order to the fourteen leading arguments; long slots fall back to
        // Color2.UNSPECIFIED or TextUnit.UNSPECIFIED and object slots to null. Example: mask 0x802
        // replaces fontSize with TextUnit.UNSPECIFIED and background with Color2.UNSPECIFIED and
        // keeps the rest, while mask 0 keeps every argument.
        this(
            (mask & 1) != 0 ? Color2.UNSPECIFIED : color,
            (mask & 2) != 0 ? TextUnit.UNSPECIFIED : fontSize,
            (mask & 4) != 0 ? (FontWeight)null : fontWeight,
            (mask & 8) != 0 ? (FontStyle)null : fontStyle,
            (mask & 0x10) != 0 ? (FontSynthesis)null : fontSynthesis,
            (mask & 0x20) != 0 ? (FontFamilies)null : fontFamily,
            (mask & 0x40) != 0 ? (String)null : fontFeatureSettings,
            (mask & 0x80) != 0 ? TextUnit.UNSPECIFIED : letterSpacing,
            (mask & 0x100) != 0 ? (BaselineShift)null : baselineShift,
            (mask & 0x200) != 0 ? (TextGeometricTransform)null : textGeometricTransform,
            (mask & 0x400) != 0 ? (LocaleList)null : localeList,
            (mask & 0x800) != 0 ? Color2.UNSPECIFIED : background,
            (mask & 0x1000) != 0 ? (TextDecoration)null : textDecoration,
            (mask & 0x2000) != 0 ? (Shadow)null : shadow,
            null
        );
    }

    /**
     * Checks the twelve fields other than color, textDecoration, shadow and drawStyle, returning
     * false at the first mismatch; the same instance returns true with no checks. Packed longs use
     * TextUnit.isSame and Color2.same, and object fields go through CollectionUtils.equalsSafe.
     * other must be non-null unless it is this, since its fields are read directly.
     */
    public final boolean hasSameLayoutAs(SpanStyle other) {
        if (this == other) return true;
        if (!TextUnit.isSame(fontSize, other.fontSize)) return false;
        if (!CollectionUtils.equalsSafe(fontWeight, other.fontWeight)) return false;
        if (!CollectionUtils.equalsSafe(fontStyle, other.fontStyle)) return false;
        if (!CollectionUtils.equalsSafe(fontSynthesis, other.fontSynthesis)) return false;
        if (!CollectionUtils.equalsSafe(fontFamily, other.fontFamily)) return false;
        if (!CollectionUtils.equalsSafe(fontFeatureSettings, other.fontFeatureSettings)) return false;
        if (!TextUnit.isSame(letterSpacing, other.letterSpacing)) return false;
        if (!CollectionUtils.equalsSafe(baselineShift, other.baselineShift)) return false;
        if (!CollectionUtils.equalsSafe(textGeometricTransform, other.textGeometricTransform)) return false;
        if (!CollectionUtils.equalsSafe(localeList, other.localeList)) return false;
        if (!Color2.same(background, other.background)) return false;
        return CollectionUtils.equalsSafe(platformStyle, other.platformStyle);
    }

    /**
     * Covers exactly the four fields hasSameLayoutAs leaves out, so the two together compare all
     * sixteen; it has no same-instance shortcut and reads other's fields directly, so other must
     * be non-null.
     */
    public final boolean hasSameDrawAttributes(SpanStyle other) {
        if (!CollectionUtils.equalsSafe(color, other.color)) return false;
        if (!CollectionUtils.equalsSafe(textDecoration, other.textDecoration)) return false;
        if (!CollectionUtils.equalsSafe(shadow, other.shadow)) return false;
        return CollectionUtils.equalsSafe(drawStyle, other.drawStyle);
    }

    /**
     * A null other returns this unchanged. Otherwise other's color is passed to the merger as its
     * three parts (packed value, brush, alpha), not as a ForegroundStyle.
     */
    public final SpanStyle mergeWith(SpanStyle other) {
        if (other == null) return this;
        // Every field of other is passed through, unspecified or null ones included; resolving
        // them against this is done by SpanStyleMerger.
        return SpanStyleMerger.merge(
            this,
            other.color.packedColor(),
            other.color.brush(),
            other.color.alpha(),
            other.fontSize,
            other.fontWeight,
            other.fontStyle,
            other.fontSynthesis,
            other.fontFamily,
            other.fontFeatureSettings,
            other.letterSpacing,
            other.baselineShift,
            other.textGeometricTransform,
            other.localeList,
            other.background,
            other.textDecoration,
            other.shadow,
            other.platformStyle,
            other.drawStyle
        );
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(other instanceof SpanStyle)) {
            return false;
        } else {
            SpanStyle e = (SpanStyle)other;
            // Layout fields are compared first, and draw fields only if those all match.
            return hasSameLayoutAs(e) && hasSameDrawAttributes(e);
        }
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null objects as 0.
     * Several fields hash through one component instead of their own hashCode: color via packed
     * value, brush and alpha, fontWeight via weight, fontStyle, fontSynthesis and baselineShift
     * via value, localeList via locales, and textDecoration via mask. Long fields go through
     * HashUtils.mixLong with the running hash and 31.
     */
    @Override public final int hashCode() {
        ForegroundStyle color = this.color;
        int result = Long.hashCode(color.packedColor()) * 31;
        ShaderBrush brush = color.brush();
        result = (result + (brush != null ? brush.hashCode() : 0)) * 31;
        result = (Float.hashCode(color.alpha()) + result) * 31;
        result = HashUtils.mixLong(result, 31, this.fontSize);
        result = (result + (this.fontWeight != null ? this.fontWeight.weight : 0)) * 31;
        result = (result + (this.fontStyle != null ? Integer.hashCode(this.fontStyle.value) : 0)) * 31;
        result = (result + (this.fontSynthesis != null ? Integer.hashCode(this.fontSynthesis.value) : 0)) * 31;
        result = (result + (this.fontFamily != null ? this.fontFamily.hashCode() : 0)) * 31;
        result = HashUtils.mixLong((result + (this.fontFeatureSettings != null ? this.fontFeatureSettings.hashCode() : 0)) * 31, 31, this.letterSpacing);
        result = (result + (this.baselineShift != null ? Float.hashCode(this.baselineShift.value) : 0)) * 31;
        result = (result + (this.textGeometricTransform != null ? this.textGeometricTransform.hashCode() : 0)) * 31;
        result = HashUtils.mixLong((result + (this.localeList != null ? this.localeList.locales.hashCode() : 0)) * 31, 31, this.background);
        result = (result + (this.textDecoration != null ? this.textDecoration.mask : 0)) * 31;
        result = (result + (this.shadow != null ? this.shadow.hashCode() : 0)) * 31;
        result = (result + (this.platformStyle != null ? this.platformStyle.hashCode() : 0)) * 31;
        // drawStyle is added last, with no trailing multiply.
        return result + (this.drawStyle != null ? this.drawStyle.hashCode() : 0);
    }

    /**
     * Color, fontSize, letterSpacing and background become display strings through their helpers;
     * every other field is appended through its own toString, and null fields print as null. The
     * output lists all sixteen fields, with color split into color, brush and alpha.
     */
    @Override public final String toString() {
        ForegroundStyle color = this.color;
        String colorText = Color2.toDisplayString(color.packedColor());
        ShaderBrush brush = color.brush();
        float alpha = color.alpha();
        String fontSizeText = TextUnit.toDisplayString(this.fontSize);
        String letterSpacingText = TextUnit.toDisplayString(this.letterSpacing);
        String backgroundText = Color2.toDisplayString(this.background);
        StringBuilder builder = new StringBuilder("SpanStyle(color=");
        builder.append(colorText);
        builder.append(", brush=");
        builder.append(brush);
        builder.append(", alpha=");
        builder.append(alpha);
        builder.append(", fontSize=");
        builder.append(fontSizeText);
        builder.append(", fontWeight=");
        builder.append(this.fontWeight);
        builder.append(", fontStyle=");
        builder.append(this.fontStyle);
        builder.append(", fontSynthesis=");
        builder.append(this.fontSynthesis);
        builder.append(", fontFamily=");
        builder.append(this.fontFamily);
        builder.append(", fontFeatureSettings=");
        builder.append(this.fontFeatureSettings).append(", letterSpacing=").append(letterSpacingText).append(", baselineShift=");
        return builder.append(this.baselineShift).append(", textGeometricTransform=").append(this.textGeometricTransform).append(", localeList=").append(this.localeList)
                .append(", background=").append(backgroundText).append(", textDecoration=").append(this.textDecoration).append(", shadow=").append(this.shadow)
                .append(", platformStyle=").append(this.platformStyle).append(", drawStyle=").append(this.drawStyle).append(")").toString();
    }
}
