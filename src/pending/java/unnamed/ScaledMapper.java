/*
 * Maps numbers through a RangeMapping. Mode 0 clamps the input to min..max and then applies the
 * forward mapping; any other mode applies the inverse mapping and then clamps its result.
 */
package unnamed;

public final class ScaledMapper extends ArityLambda implements ComposableLambda0 {
    public final RangeMapping range;
    public final byte mode;

    public ScaledMapper(RangeMapping range, byte b) {
        super(1);
        this.mode = b;
        this.range = range;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                double doubleValue = ((Number) obj).doubleValue();
                RangeMapping mapping = this.range;
                // For example, with min 0 and max 10, an input of 15 is clamped to 10 before being
                // mapped forward.
                return mapping.forward.map(MathUtils.clamp(doubleValue, mapping.min, mapping.max));
            default:
                double doubleValue2 = ((Number) obj).doubleValue();
                RangeMapping mapping2 = this.range;
                return MathUtils.clamp(mapping2.inverse.map(doubleValue2), mapping2.min, mapping2.max);
        }
    }
}
