/*
 * Maps a value through one of eight transfer formulas chosen by kind. Kinds 2 and 3 are piecewise
 * curves, with a power segment at or above threshold and a linear segment below. Kind 6 and the
 * default branch solve those same two formulas for x, and kinds 0, 1, 4 and 5 delegate to
 * LookupMapKt.
 */
package unnamed;

public final class TransferCurve implements TransferFunction {
    public final CurveParameters params;
    public final byte kind;

    public TransferCurve(CurveParameters curveParams, byte curveKind) {
        kind = curveKind;
        params = curveParams;
    }

    @Override
    public final double evaluate(double x) {

        byte kind = this.kind;
        CurveParameters params = this.params;

        switch (kind) {

            case 3: {

                double slope = params.slope;
                double intercept = params.intercept;
                double linearSlope = params.linearSlope;
                double threshold = params.threshold;
                double curveOffset = params.curveOffset;
                double linearOffset = params.linearOffset;
                double gamma = params.gamma;
                // Math.pow yields NaN when its base is negative and gamma is not a whole number.
                return x >= threshold ? Math.pow(slope * x + intercept, gamma) + curveOffset : linearSlope * x + linearOffset;
            }

            case (byte) 2: {

                double slope = params.slope;
                double intercept = params.intercept;
                double linearSlope = params.linearSlope;
                double threshold = params.threshold;
                double gamma = params.gamma;
                // Example with slope 1, intercept 0, gamma 2, linearSlope 0.5 and threshold 0.1: x
                // 0.5 gives 0.25, and x 0.05 gives 0.025.
                return x >= threshold ? Math.pow(slope * x + intercept, gamma) : linearSlope * x;
            }

            case 1: {

                float[] values = LookupMapKt.values;
                return LookupMapKt.curveInverse(params, x);
            }

            case 5: {

                float[] values = LookupMapKt.values;
                return LookupMapKt.altCurveInverse(params, x);
            }

            case (byte) 4: {

                float[] values = LookupMapKt.values;
                return LookupMapKt.altCurveForward(params, x);
            }

            case (byte) 0: {

                float[] values = LookupMapKt.values;
                return LookupMapKt.curveForward(params, x);
            }

            case (byte) 6: {

                double slope = params.slope;
                double intercept = params.intercept;
                double linearSlope = params.linearSlope;
                double threshold = params.threshold;
                double gamma = params.gamma;
                // The comparison uses threshold * linearSlope, which is the value kind 2's linear
                // part reaches at threshold. With the example values, 0.25 is at least 0.05 and
                // returns sqrt(0.25) = 0.5, while 0.025 returns 0.025 / 0.5 = 0.05.
                return x >= threshold * linearSlope ? (Math.pow(x, 1.0 / gamma) - intercept) / slope : x / linearSlope;
            }

            default: {
                double slope = params.slope;
                double intercept = params.intercept;
                double linearSlope = params.linearSlope;
                double threshold = params.threshold;
                double curveOffset = params.curveOffset;
                double linearOffset = params.linearOffset;
                double gamma = params.gamma;
                // Subtracts curveOffset or linearOffset before undoing the power or linear step,
                // mirroring kind 3.
                return x >= threshold * linearSlope ? (Math.pow(x - curveOffset, 1.0 / gamma) - intercept) / slope : (x - linearOffset) / linearSlope;
            }
        }
    }
}
