package unnamed;

/**
 * Table-driven cubic Bezier easing with control points (0.175, 0.5) and (0.35, 1.0), sampled at
 * 101 evenly spaced x values.
 */
public abstract class BezierEasing {
    public static final float[] EASE_TABLE = new float[101];

    static {
        float[] table = new float[101];
        float lo1 = 0.0f;
        float lo2 = 0.0f;
        // The lower bisection bound lo1 carries over between samples because x rises with i; hi
        // restarts at 1 each time.
        for (int i = 0; i < 100; i++) {
            float x = i / 100.0f;
            // Bisect for the curve parameter whose value matches x
            float hi = 1.0f;
            float t;
            float mt;
            float weight;
            float cube;
            while (true) {
                t = (hi - lo1) / 2.0f + lo1;
                mt = 1.0f - t;
                weight = t * 3.0f * mt;
                cube = t * t * t;
                float bx = (t * 0.35000002f + mt * 0.175f) * weight + cube;
                // The search stops once the curve x is within 1e-05 of the target.
                if (Math.abs(bx - x) < 1e-05) {
                    break;
                }
                if (bx > x) {
                    hi = t;
                    continue;
                }
                lo1 = t;
            }
            EASE_TABLE[i] = (mt * 0.5f + t) * weight + cube;

            float hi2 = 1.0f;
            float tt;
            float mt2;
            float weight2;
            float cube2;
            while (true) {
                tt = (hi2 - lo2) / 2.0f + lo2;
                mt2 = 1.0f - tt;
                weight2 = tt * 3.0f * mt2;
                cube2 = tt * tt * tt;
                float cx = (mt2 * 0.5f + tt) * weight2 + cube2;
                if (Math.abs(cx - x) < 1e-05) {
                    break;
                }
                if (cx > x) {
                    hi2 = tt;
                    continue;
                }
                lo2 = tt;
            }
            table[i] = (tt * 0.35000002f + mt2 * 0.175f) * weight2 + cube2;
        }
        table[100] = 1.0f;
        // The loop fills 0..99 only, so index 100 is pinned to 1.
        EASE_TABLE[100] = 1.0f;
    }

    /**
     * Input is clamped to 0..1. Example: 0.255 uses entries 25 and 26, with slope equal to their
     * difference divided by 0.01. At 1 the result is y 1, slope 0.
     */
    public static SplinePoint easeAt(float x) {
        float clamped = BoardUtils2.coerceInFloat(x, 0.0f, 1.0f);
        float idx = clamped * 100.0f;
        int lo = (int) idx;
        float y;
        float slope;
        if (lo >= 100) {
            y = 1.0f;
            slope = 0.0f;
        } else {
            float x0 = ((float) lo) / 100.0f;
            int lo1 = lo + 1;
            float x1 = ((float) lo1) / 100.0f;
            float y0 = EASE_TABLE[lo];
            float y1 = EASE_TABLE[lo1];
            slope = (y1 - y0) / (x1 - x0);
            y = HashUtils.lineValue(clamped, x0, slope, y0);
        }
        return new SplinePoint(y, slope);
    }
}
