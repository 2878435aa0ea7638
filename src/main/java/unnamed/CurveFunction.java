package unnamed;

/**
 * A transfer curve of a color space: one channel value in, the value on the other side of the
 * curve out.
 */
public interface CurveFunction {
    double transferCurve(double value);
}
