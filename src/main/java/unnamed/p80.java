package unnamed;

/**
 * Range helpers under the short name some screens call: J holds a value within a range, n1 is the
 * range up to an exclusive end, V0 takes every step-th value of a progression.
 */
public final class p80 {
    private p80() {
    }

    public static int J(int value, int minimum, int maximum) {
        return RangeUtils.coerceIn(value, minimum, maximum);
    }

    public static IntRange n1(int from, int to) {
        return RangeUtils.until(from, to);
    }

    public static IntProgression V0(IntProgression progression, int step) {
        return RangeUtils.step(progression, step);
    }
}
