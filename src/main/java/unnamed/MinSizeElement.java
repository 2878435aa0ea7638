/*
 * Describes a minimum size in the modifier chain. create makes a fresh MinSizeNode and fills it
 * through update, so both paths set the node the same way. update copies both minimums onto an
 * existing node.
 */
package unnamed;

/**
 * The element of MinSizeNode.
 */
public final class MinSizeElement extends ModifierElement {
    public final float minWidth;
    public final float minHeight;

    public MinSizeElement(float minWidth, float minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    @Override
    public final BaseModifierNode create() {
        MinSizeNode node = new MinSizeNode();
        update(node);
        return node;
    }

    @Override
    public final void update(BaseModifierNode node) {
        MinSizeNode minSizeNode = (MinSizeNode) node;
        minSizeNode.minWidth = this.minWidth;
        minSizeNode.minHeight = this.minHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        // Each axis is compared with DimensionsHolder.floatEquals. An object of any other class is
        // never equal.
        return obj instanceof MinSizeElement && DimensionsHolder.floatEquals(this.minWidth, ((MinSizeElement) obj).minWidth)
                && DimensionsHolder.floatEquals(this.minHeight, ((MinSizeElement) obj).minHeight);
    }

    @Override
    public final int hashCode() {
        // Example: equal widths with different heights give different hashes, since the width's
        // hash is multiplied by 31 before the height's is added.
        return Float.hashCode(this.minWidth) * 31 + Float.hashCode(this.minHeight);
    }
}
