/*
 * Describes a size bound as a modifier element. create makes a fresh RangeModifier and fills it
 * through update, and update copies the four bounds and the enforce switch onto the node it is
 * given, so a node that is updated ends up matching one that is newly created. equals and hashCode
 * cover the same five fields that update copies.
 */
package unnamed;

/**
 * The element of RangeModifier: bounds in dp, NaN where a bound is left to the incoming constraints.
 */
public final class SizeElement extends ModifierElement {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final boolean enforceIncoming;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }

    @Override
    public final BaseModifierNode create() {
        RangeModifier node = new RangeModifier();
        // Sharing update keeps create and update from drifting apart in the fields they copy.
        update(node);
        return node;
    }

    @Override
    public final void update(BaseModifierNode node) {
        // The cast assumes the node is a RangeModifier, as create makes; any other node type
        // throws ClassCastException here.
        RangeModifier sizeNode = (RangeModifier) node;
        sizeNode.minWidth = this.minWidth;
        sizeNode.minHeight = this.minHeight;
        sizeNode.maxWidth = this.maxWidth;
        sizeNode.maxHeight = this.maxHeight;
        sizeNode.enforced = this.enforceIncoming;
    }

    @Override
    public final boolean equals(Object obj) {
        // There is no identity shortcut, and null or a different element type is simply unequal.
        if (!(obj instanceof SizeElement)) {
            return false;
        }
        SizeElement other = (SizeElement) obj;
        return DimensionsHolder.floatEquals(this.minWidth, other.minWidth) && DimensionsHolder.floatEquals(this.minHeight, other.minHeight)
                && DimensionsHolder.floatEquals(this.maxWidth, other.maxWidth) && DimensionsHolder.floatEquals(this.maxHeight, other.maxHeight)
                && this.enforceIncoming == other.enforceIncoming;
    }

    @Override
    public final int hashCode() {
        // Starts from minWidth's Float.hashCode times 31. HashUtils.combineFloat then mixes in
        // minHeight, maxWidth and maxHeight in turn with factor 31, and the boolean's hash is
        // added last.
        return Boolean.hashCode(this.enforceIncoming) + HashUtils.combineFloat(this.maxHeight, HashUtils.combineFloat(this.maxWidth,
                HashUtils.combineFloat(this.minHeight, Float.hashCode(this.minWidth) * 31, 31), 31), 31);
    }
}
