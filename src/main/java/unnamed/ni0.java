package unnamed;

/**
 * An int progression under the short name some screens build one by: first to last by step.
 */
public final class ni0 extends IntProgression {
    public ni0(int first, int last, int step) {
        super(first, last, step);
    }
}
