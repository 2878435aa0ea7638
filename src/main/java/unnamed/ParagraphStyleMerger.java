/*
 * Builds a new paragraph style config from a base config plus overriding values.
 */
package unnamed;

/**
 * Lays one paragraph style's values over another's: each value given (not Integer.MIN_VALUE,
 * TextUnit.UNSPECIFIED or null) replaces the lower one.
 */
public final class ParagraphStyleMerger {
    private ParagraphStyleMerger() {
    }

    public static ParagraphStyleConfig merge(ParagraphStyleConfig base, int textAlign, int textDirection, long lineHeight,
            IndentSpec textIndent, PlatformStyle platformStyle, LineHeightRule lineHeightStyle, int lineBreak, int hyphens,
            MotionSpec textMotion) {
        // Each argument wins unless it holds its unspecified marker; for example,
        // AlignValue.UNSPECIFIED keeps base.textAlign. platformStyle is the exception: a non-null
        // base merges the new one into itself, and a null base takes the new one as is, even when
        // that is null.
        return new ParagraphStyleConfig(
                textAlign != AlignValue.UNSPECIFIED ? textAlign : base.textAlign,
                textDirection != DirectionValue.UNSPECIFIED ? textDirection : base.textDirection,
                TextUnit.isUnspecified(lineHeight) ? base.lineHeight : lineHeight,
                textIndent != null ? textIndent : base.textIndent,
                base.platformStyle != null ? base.platformStyle.merge(platformStyle) : platformStyle,
                lineHeightStyle != null ? lineHeightStyle : base.lineHeightStyle,
                lineBreak != LineBreakValue.UNSPECIFIED ? lineBreak : base.lineBreak,
                hyphens != HyphensValue.UNSPECIFIED ? hyphens : base.hyphens,
                textMotion != null ? textMotion : base.textMotion);
    }
}
