package unnamed;

/**
 * A row's weight (LayoutWeightModifier) under the name the settings rows take their cells' share of
 * the row by.
 */
public final class RowWeights implements WeightScope {
    public static final RowWeights INSTANCE = new RowWeights();

    private RowWeights() {
    }

    @Override
    public final Modifier weight(UiModifier modifier, float weight) {
        return LayoutWeightModifier.INSTANCE.weight(modifier, weight);
    }
}
