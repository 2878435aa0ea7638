package unnamed;

/**
 * Gives a row or column child its weight: the parent data the nodes after it made (or a new one)
 * with weight and fill set.
 */
public final class LayoutWeightNode extends BaseModifierNode implements ContinuationCreator {
    public float weight;
    public boolean fill;

    @Override
    public final Object apply(Object parentData) {
        Placeholder data = parentData instanceof Placeholder ? (Placeholder) parentData : new Placeholder();
        data.weight = this.weight;
        data.fill = this.fill;
        return data;
    }
}
