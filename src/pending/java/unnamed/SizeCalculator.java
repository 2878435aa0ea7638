package unnamed;

public final class SizeCalculator {
    public static SizeCalculator instance;
    public final ResolverScope scope;
    public final UnitSize lookup;
    public final LayoutContext density;
    public final StyleSpec fontFamily;
    public final StyleSpec style;
    public float minimum;
    public float span;

    /**
     * Minimum and span start as NaN, meaning "not yet measured". The first computeSize call fills
     * both.
     */
    public SizeCalculator(LayoutContext density, StyleSpec fontFamily, UnitSize lookup, ResolverScope scope) {
        this.density = density;
        this.fontFamily = fontFamily;
        this.lookup = lookup;
        this.scope = scope;
        this.style = IntRangeFactory.resolve(fontFamily, density);
        float nan = Float.NaN;
        this.span = nan;
        this.minimum = nan;
    }

    public final long computeSize(long constraints, int count) {
        float min = this.minimum;
        float max = this.span;

        // Compute height if unknown
        if (Float.isNaN(min) || Float.isNaN(max)) {
            TextMeasureInput lower = new TextMeasureInput(Separators.ruleLine, style, EmptyLists.EMPTY, EmptyLists.EMPTY, scope, lookup, false);
            MeasuredText measure = new MeasuredText(lower, 1, 1, ConstraintBuilder.createDefault(0, 0, 0, 0, 15));
            TextMeasureInput upper = new TextMeasureInput(Separators.ruleBlock, style, EmptyLists.EMPTY, EmptyLists.EMPTY, scope, lookup, true);
            MeasuredText measure2 = new MeasuredText(upper, 2, 1, ConstraintBuilder.createDefault(0, 0, 0, 0, 15));
            min = measure.height;
            max = measure2.height - measure.height;
            this.minimum = min;
            this.span = max;
        }

        int resultHeight;
        // A count of exactly 1 takes the constraints' minimum height instead of the measured one.
        if (count != 1) {
            // For min 20, span 16 and count 3: 20 + 16*2 = 52, then clamped to the range from 0 to
            // maxHeight.
            int raw = Math.round(min + max * (count - 1));
            if (raw < 0) {
                raw = 0;
            }
            if (raw > ConstraintValues.maxHeight(constraints)) {
                raw = ConstraintValues.maxHeight(constraints);
            }
            resultHeight = raw;
        } else {
            resultHeight = ConstraintValues.minHeight(constraints);
        }

        // Width bounds pass through unchanged. Only the minimum height is replaced.
        return ConstraintBuilder.create(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints), resultHeight, ConstraintValues.maxHeight(constraints));
    }
}
