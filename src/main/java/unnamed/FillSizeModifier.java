/*
 * Element for FillNode that keeps the axes and fraction and copies them into a node. create and
 * update write the same two fields, so a new node and a reused one measure alike. equals and
 * hashCode compare both values.
 */
package unnamed;

/**
 * The element of FillNode: which axes to fill (VERTICAL, HORIZONTAL or BOTH) and the fraction of
 * the incoming maximum to take.
 */
public final class FillSizeModifier extends ModifierElement implements FillModifier, FillSpec {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int BOTH = 2;

    public final int direction;
    public final float fraction;

    public FillSizeModifier(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public final BaseModifierNode create() {
        FillNode node = new FillNode();
        // Sharing update here keeps creation and later updates from drifting apart when a field is
        // added.
        update(node);
        return node;
    }

    @Override
    public final void update(BaseModifierNode node) {
        FillNode fillNode = (FillNode) node;
        fillNode.direction = this.direction;
        fillNode.fraction = this.fraction;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FillSizeModifier && this.direction == ((FillSizeModifier) obj).direction
                && this.fraction == ((FillSizeModifier) obj).fraction;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal elements hash alike.
        return this.direction * 31 + Float.hashCode(this.fraction);
    }
}
