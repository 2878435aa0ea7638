package unnamed;

/**
 * WeightModifier under the name some callers use.
 */
public final class WeightElement extends WeightModifier {
    public WeightElement(float weight, boolean fill) {
        super(weight, fill);
    }
}
