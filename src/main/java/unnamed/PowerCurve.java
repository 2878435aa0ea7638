/*
 * Maps a double through a power curve whose direction is set by the state byte: 0 raises the value
 * to 1/exponent, and any other value raises it to exponent (exponent 2, input 9: state 0 gives 3,
 * otherwise 81).
 */
package unnamed;

public final class PowerCurve implements DoubleTransform {
    public final byte $state;
    public final double exponent;

    public PowerCurve(double exponent, byte type) {
        this.$state = type;
        this.exponent = exponent;
    }

    @Override
    public final double apply(double v) {
        if (this.$state == 0) {
            // Negative input is clamped to zero so Math.pow never gets a negative base with a
            // fractional power, which yields NaN.
            if (v < 0.0d) {
                v = 0.0d;
            }
            return Math.pow(v, 1.0d / this.exponent);
        }
        if (v < 0.0d) {
            v = 0.0d;
        }
        return Math.pow(v, this.exponent);
    }
}
