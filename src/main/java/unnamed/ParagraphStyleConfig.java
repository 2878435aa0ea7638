/*
 * Bundles nine paragraph layout attributes in final fields and treats them together as one value.
 * The constructor rejects a negative specified line height, and the merge method a overlays
 * another config through ParagraphStyleMerger. equals, hashCode and toString all cover the same
 * nine fields, so equal configs hash alike.
 */
package unnamed;

public final class ParagraphStyleConfig implements TextAnnotation {
    public final int textAlign;
    public final int textDirection;
    public final long lineHeight;
    public final IndentSpec textIndent;
    public final PlatformStyle platformStyle;
    public final LineHeightRule lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final MotionSpec textMotion;

    public ParagraphStyleConfig(int textAlign, int textDirection, long lineHeight, IndentSpec textIndent, PlatformStyle platformStyle, LineHeightRule lineHeightStyle, int lineBreak, int hyphens, MotionSpec textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        // An unspecified line height skips the check, and any raw value of 0 or more passes; a raw
        // value of -2 instead reaches Preconditions.failState with the message "lineHeight can't
        // be negative (-2.0)".
        if (TextUnit.isSame(lineHeight, TextUnit.UNSPECIFIED) || (TextUnit.getRawValue(lineHeight) >= 0.0f) != false) {
            return;
        }
        Preconditions.failState("lineHeight can't be negative (" + TextUnit.getRawValue(lineHeight) + ')');
    }

    /**
     * A null argument returns this unchanged; otherwise this and every field of the argument go to
     * ParagraphStyleMerger.merge, which alone decides how the two combine.
     */
    public final ParagraphStyleConfig a(ParagraphStyleConfig paragraphStyleConfig) {
        return paragraphStyleConfig == null ? this : ParagraphStyleMerger.merge(this, paragraphStyleConfig.textAlign, paragraphStyleConfig.textDirection, paragraphStyleConfig.lineHeight, paragraphStyleConfig.textIndent, paragraphStyleConfig.platformStyle, paragraphStyleConfig.lineHeightStyle, paragraphStyleConfig.lineBreak, paragraphStyleConfig.hyphens, paragraphStyleConfig.textMotion);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphStyleConfig)) {
            return false;
        }
        ParagraphStyleConfig paragraphStyleConfig = (ParagraphStyleConfig) obj;
        // lineHeight is compared through TextUnit.isSame instead of ==, and the four object fields
        // through Objects.equals, so two null fields count as equal.
        return this.textAlign == paragraphStyleConfig.textAlign && this.textDirection == paragraphStyleConfig.textDirection && TextUnit.isSame(this.lineHeight, paragraphStyleConfig.lineHeight) && java.util.Objects.equals(this.textIndent, paragraphStyleConfig.textIndent) && java.util.Objects.equals(this.platformStyle, paragraphStyleConfig.platformStyle) && java.util.Objects.equals(this.lineHeightStyle, paragraphStyleConfig.lineHeightStyle) && this.lineBreak == paragraphStyleConfig.lineBreak && this.hyphens == paragraphStyleConfig.hyphens && java.util.Objects.equals(this.textMotion, paragraphStyleConfig.textMotion);
    }

    public final int hashCode() {
        // Chains the fields with multiplier 31 in the order textAlign, textDirection, lineHeight,
        // the three nullable objects (each 0 when null), lineBreak, hyphens, then textMotion,
        // covering exactly the fields equals compares.
        int b = HashUtils.mix(this.textDirection, Integer.hashCode(this.textAlign) * 31, 31);
        int c = HashUtils.combine(b, 31, this.lineHeight);
        IndentSpec indent = this.textIndent;
        int hashCode = (c + (indent != null ? indent.hashCode() : 0)) * 31;
        PlatformStyle platform = this.platformStyle;
        int hashCode2 = (hashCode + (platform != null ? platform.hashCode() : 0)) * 31;
        LineHeightRule heightRule = this.lineHeightStyle;
        int b2 = HashUtils.mix(this.hyphens, HashUtils.mix(this.lineBreak, (hashCode2 + (heightRule != null ? heightRule.hashCode() : 0)) * 31, 31), 31);
        MotionSpec motion = this.textMotion;
        return b2 + (motion != null ? motion.hashCode() : 0);
    }

    /**
     * Int codes are rendered by their describe helpers and lineHeight by TextUnit.toDisplayString;
     * the printed label is ParagraphStyle, not the class name.
     */
    public final String toString() {
        String align = AlignValue.describe(this.textAlign);
        String direction = DirectionValue.describe(this.textDirection);
        String height = TextUnit.toDisplayString(this.lineHeight);
        String lineBreakText = LineBreakValue.describe(this.lineBreak);
        String hyphensText = HyphensValue.describe(this.hyphens);
        StringBuilder sb = new StringBuilder("ParagraphStyle(textAlign=");
        sb.append(align);
        sb.append(", textDirection=");
        sb.append(direction);
        sb.append(", lineHeight=");
        sb.append(height);
        sb.append(", textIndent=");
        sb.append(this.textIndent);
        sb.append(", platformStyle=");
        sb.append(this.platformStyle);
        sb.append(", lineHeightStyle=");
        sb.append(this.lineHeightStyle);
        sb.append(", lineBreak=");
        sb.append(lineBreakText).append(", hyphens=").append(hyphensText).append(", textMotion=");
        sb.append(this.textMotion);
        sb.append(")");
        return sb.toString();
    }
}
