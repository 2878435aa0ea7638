/*
 * Derives height constraints for a given line count from two cached text measurements. The first
 * call measures one line of sample text and then two lines, and keeps the one-line height and the
 * extra height the second line adds. Later calls reuse both values and write a clamped height into
 * new constraints.
 */
package unnamed;

public final class SizeCalculator {
    public static SizeCalculator instance;
    public final Density scope;
    public final FontFamilyResolver lookup;
    public final LayoutDirection density;
    public final TextStyle fontFamily;
    public final TextStyle style;
    public float minimum;
    public float span;

    public SizeCalculator(LayoutDirection density, TextStyle fontFamily, FontFamilyResolver lookup, Density scope) {
        this.density = density;
        this.fontFamily = fontFamily;
        this.lookup = lookup;
        this.scope = scope;
        this.style = TextStyle.resolveDefaults(fontFamily, density);
        // NaN marks both cached heights as not yet measured, and computeSize checks for it before
        // using them.
        float nan = Float.NaN;
        this.span = nan;
        this.minimum = nan;
    }

    public final long computeSize(long constraints, int count) {
        float min = this.minimum;
        float max = this.span;

        // Compute height if unknown
        if (Float.isNaN(min) || Float.isNaN(max)) {
            ParagraphIntrinsics lower = new ParagraphIntrinsics(new AnnotatedText(Separators.ruleLine), scope, lookup, style, java.util.Collections.EMPTY_LIST, false);
            MultiParagraph measure = new MultiParagraph(lower, Constraints.create(0, 0, 0, 0, 15), 1, 1);
            ParagraphIntrinsics upper = new ParagraphIntrinsics(new AnnotatedText(Separators.ruleBlock), scope, lookup, style, java.util.Collections.EMPTY_LIST, true);
            MultiParagraph measure2 = new MultiParagraph(upper, Constraints.create(0, 0, 0, 0, 15), 2, 1);
            // minimum is the one-line height and span is the extra height a second line adds, so
            // heights of 20 and 38 give a span of 18.
            min = measure.height;
            max = measure2.height - measure.height;
            this.minimum = min;
            this.span = max;
        }

        int resultHeight;
        if (count != 1) {
            // Height grows linearly with the count: with minimum 20, span 18 and count 3, round(20
            // + 36) gives 56, and a count of 0 gives 2; the result is then clamped into
            // 0..maxHeight.
            int raw = Math.round(min + max * (count - 1));
            if (raw < 0) {
                raw = 0;
            }
            if (raw > Constraints.maxHeight(constraints)) {
                raw = Constraints.maxHeight(constraints);
            }
            resultHeight = raw;
        } else {
            // A count of one takes the incoming minimum height instead of a measured one.
            resultHeight = Constraints.minHeight(constraints);
        }

        // Both width bounds pass through unchanged, the computed height becomes the new minimum,
        // and the maximum height stays as given.
        return Constraints.create(Constraints.minWidth(constraints), Constraints.maxWidth(constraints), resultHeight, Constraints.maxHeight(constraints));
    }
}
