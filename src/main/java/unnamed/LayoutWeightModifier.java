/*
 * Single shared WeightScope that attaches a positive weight to a modifier chain as a
 * WeightElement.
 */
package unnamed;

public final class LayoutWeightModifier implements WeightScope {
    public static final LayoutWeightModifier INSTANCE = new LayoutWeightModifier();

    @Override
    public final Modifier weight(UiModifier modifier, float weight) {
        // Written as !(weight > 0), so NaN fails too, as do 0 and negatives.
        if (!(weight > 0.0d)) {
            ArgumentChecks.fail("invalid weight; must be greater than zero");
        }
        // An infinite weight is clamped to Float.MAX_VALUE.
        return modifier.then(new WeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
    }
}
