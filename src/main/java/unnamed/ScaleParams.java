package unnamed;

/**
 * WeightModifier under the name the chat input row makes its field's weight by.
 */
public final class ScaleParams extends WeightModifier {
    public ScaleParams(float weight, boolean fill) {
        super(weight, fill);
    }
}
