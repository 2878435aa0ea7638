/*
 * Models a cubic Bezier curve whose four control points are stored as interleaved x,y pairs in
 * controlPoints, together with integer tags and a label. The constructor samples the curve at 65
 * evenly spaced parameter values and builds a cumulative arc-length table. pointAndTangent
 * searches that table to turn a distance along the curve into a parameter t, then writes the
 * position and unit tangent there. A direction equal to forwardTag measures from the start; any
 * other direction measures from the end and flips the tangent.
 */
package unnamed;

public final class BezierCurve {
    public final int left;
    public final int top;
    public final int forwardTag;
    public final int extent;
    public final double[] controlPoints;
    public final byte kind;
    public final String label;
    public final double[] arcLengths;
    public double[] samples;

    public BezierCurve(int left, int top, int forwardTag, int extent, double[] control, int edgeKind, String label) {
        this.left = left;
        this.top = top;
        this.forwardTag = forwardTag;
        this.extent = extent;
        this.controlPoints = control;
        this.kind = (byte)edgeKind;
        this.label = label;
        // arcLengths[0] stays 0, and entry i holds the polyline length up to t = i/64, so the last
        // entry approximates the full curve length.
        double[] arcLengths = new double[65];
        double prevX = control[0];
        double prevY = control[1];
        for (int i = 1; i < 65; i++) {
            double t = (double)i / 64.0;
            double x = bezierCoordinate(t, 0);
            double y = bezierCoordinate(t, 1);
            arcLengths[i] = arcLengths[i - 1] + Math.hypot(x - prevX, y - prevY);
            prevX = x;
            prevY = y;
        }
        this.arcLengths = arcLengths;
    }

    public final double bezierCoordinate(double t, int index) {
        double mt = 1.0 - t;
        double[] ctrl = controlPoints;
        // index 0 selects x and index 1 selects y, reading control points at index, index+2,
        // index+4 and index+6. At t=0 this returns the first point, and at t=1 the last.
        return mt * mt * mt * ctrl[index]
                + mt * (3.0 * mt) * t * ctrl[index + 2]
                + 3.0 * mt * t * t * ctrl[index + 4]
                + t * t * t * ctrl[index + 6];
    }

    public final double totalLength() { return arcLengths[65 - 1]; }

    public final void pointAndTangent(int direction, double distance, double[] out) {
        out.getClass();
        // For the reverse direction the distance is mirrored, and the result is clamped to [0,
        // totalLength]. For example, with length 10 and distance 3 in reverse, the position is 7.
        double clamped = BoardUtils2.coerceInDouble(direction == forwardTag ? distance : totalLength() - distance, 0.0, totalLength());
        int segment = 0;
        double t;
        while (true) {
            if (segment >= 65 - 1) {
                t = 1.0;
                break;
            }
            int next = segment + 1;
            double len2 = arcLengths[next];
            if (len2 >= clamped) {
                double len1 = arcLengths[segment];
                // Interpolates linearly inside the found segment, and the 1e-12 floor avoids
                // dividing by zero on zero-length segments. For example, segment 3 with local 0.5
                // gives t = 3.5/64.
                double local = (clamped - len1) / Math.max(1e-12, len2 - len1);
                t = (segment + local) / (double)(65 - 1);
                break;
            }
            segment = next;
        }
        double dx = bezierDerivative(t, 0);
        double dy = bezierDerivative(t, 1);
        double len = Math.hypot(dx, dy);
        // Reverse travel negates the tangent so it points along the direction of travel.
        double sign = direction == forwardTag ? 1 : -1;
        out[0] = bezierCoordinate(t, 0);
        out[1] = bezierCoordinate(t, 1);
        out[2] = sign * dx / len;
        out[3] = sign * dy / len;
    }

    /**
     * First derivative of the cubic with respect to t, for x (index 0) or y (index 1), used for
     * the tangent.
     */
    public final double bezierDerivative(double t, int index) {
        double mt = 1.0 - t;
        double a = 3.0 * mt * mt * (controlPoints[index + 2] - controlPoints[index]);
        double b = 6.0 * mt * t * (controlPoints[index + 4] - controlPoints[index + 2]);
        double c = 3.0 * t * t * (controlPoints[index + 6] - controlPoints[index + 4]);
        return a + b + c;
    }
}
