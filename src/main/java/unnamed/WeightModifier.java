/*
 * Carries a row or column child's weight and fill flag into a LayoutWeightNode: create builds the
 * node and fills it through update, which also copies both values onto an existing node. equals
 * and hashCode both take weight and fill into account.
 */
package unnamed;

/**
 * The weight of a row or column child (see LayoutWeightNode). WeightElement extends it to give it
 * the name some callers use.
 */
public class WeightModifier extends ModifierElement {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public final BaseModifierNode create() {
        LayoutWeightNode node = new LayoutWeightNode();
        // The new node is filled through update, so a created node and an updated one hold the
        // same values.
        update(node);
        return node;
    }

    @Override
    public final void update(BaseModifierNode node) {
        // The cast expects a node that create made; any other node type throws ClassCastException.
        LayoutWeightNode weightNode = (LayoutWeightNode) node;
        weightNode.weight = this.weight;
        weightNode.fill = this.fill;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof WeightModifier && this.weight == ((WeightModifier) obj).weight && this.fill == ((WeightModifier) obj).fill;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.weight) * 31 + Boolean.hashCode(this.fill);
    }
}
