package unnamed;

/**
 * WeightModifier under the short name some panels make a row or column child's weight by.
 */
public final class yx0 extends WeightModifier {
    public yx0(float weight, boolean fill) {
        super(weight, fill);
    }
}
