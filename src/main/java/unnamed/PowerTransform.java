/*
 * Maps a double through a power, with negative inputs clamped to 0 first. Mode 0 takes the
 * exponent-th root and any other mode raises to exponent. Example: exponent 2 and value 9 give 3
 * in mode 0 and 81 otherwise.
 */
package unnamed;

public final class PowerTransform implements DoubleTransform {
    public final byte mode;
    public final double exponent;

    public PowerTransform(double exponent, byte mode) {
        this.mode = mode;
        this.exponent = exponent;
    }

    @Override
    public final double transform(double value) {
        switch (this.mode) {
            case 0: {
                double base = value;
                if (base < 0.0) {
                    base = 0.0;
                }
                return Math.pow(base, 1.0 / this.exponent);
            }
            default: {
                double base = value;
                if (base < 0.0) {
                    base = 0.0;
                }
                return Math.pow(base, this.exponent);
            }
        }
    }
}
