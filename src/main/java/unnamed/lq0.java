package unnamed;

/**
 * A progression from first to last by step, under the name the code uses where it builds one.
 */
public final class lq0 extends IntProgression {
    public lq0(int first, int last, int step) {
        super(first, last, step);
    }
}
