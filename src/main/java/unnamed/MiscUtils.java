package unnamed;

/**
 * Helpers the code calls under this name.
 */
public final class MiscUtils {
    private MiscUtils() {
    }

    /**
     * A block about to be called as a function of arity arguments must be one (RuntimeHelpers).
     */
    public static Object checkArity(int arity, Object block) {
        return RuntimeHelpers.checkArity(arity, block);
    }

    public static Object checkFunctionType(int arity, Object block) {
        return RuntimeHelpers.checkArity(arity, block);
    }

    /**
     * a + b, held at Long.MIN_VALUE or Long.MAX_VALUE where the sum would overflow.
     */
    public static long saturatingAdd(long a, long b) {
        long sum = a + b;
        if (((a ^ sum) & (b ^ sum)) < 0) {
            return a < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return sum;
    }

    /**
     * A duration of millis milliseconds in Duration's packed form: the value shifted left, with
     * the low bit set to mark milliseconds (clear for nanoseconds). Millis beyond the largest
     * finite duration, 2^62 - 1, are held at it, which stands for infinite.
     */
    public static long encodeDuration(long millis) {
        long held = RangeUtils.coerceIn(millis, -4611686018427387903L, 4611686018427387903L);
        return (held << 1) + 1;
    }

    /**
     * The nearest int, halves rounded up; NaN has none.
     */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** CellUtil.renderTimer under the name CompositeRenderer calls it by. */
    public static void renderTimer(ToolIcon icon, long color, Modifier modifier, Composer composer, int changed) {
        CellUtil.renderTimer(icon, color, modifier, composer, changed);
    }

    /**
     * The track a vehicle model runs on, by its traction (Area.category): 1 maglev (traction 7),
     * 2 tube (traction 8), 0 ordinary track for any other; a train's cars must all share it.
     */
    public static int getKindFlag(Area model) {
        return model.category == 7 ? 1 : model.category == 8 ? 2 : 0;
    }
}
