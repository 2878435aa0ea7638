/*
 * Modifier element describing padding on four sides. The constructor validates the values. create
 * builds a PaddingNode carrying them, and update copies them onto an existing node so the node can
 * be reused. Equality and hash cover all four sides.
 */
package unnamed;

final class PaddingElement extends ModifierElement {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingElement(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // NaN values pass this check, while any negative side triggers Preconditions.require with
        // the message. The non-short-circuit & evaluates all four tests.
        if (!((start >= 0.0f || Float.isNaN(start)) & (top >= 0.0f || Float.isNaN(top)) & (end >= 0.0f || Float.isNaN(end)) & (bottom >= 0.0f || Float.isNaN(bottom)))) {
            Preconditions.require("Padding must be non-negative");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        PaddingElement element;
        if (obj instanceof PaddingElement) {
            element = (PaddingElement) obj;
        } else {
            element = null;
        }
        // Sides are compared with DimensionsHolder.floatEquals rather than ==. A null or a
        // different type is never equal.
        return element != null && DimensionsHolder.floatEquals(start, element.start) && DimensionsHolder.floatEquals(top, element.top) && DimensionsHolder.floatEquals(end, element.end) && DimensionsHolder.floatEquals(bottom, element.bottom);
    }

    @Override
    public final BaseModifierNode create() {
        PaddingNode node = new PaddingNode();
        node.start = start;
        node.top = top;
        node.end = end;
        node.bottom = bottom;
        // Both create and update set rtlAware to true, so an updated node ends up matching a
        // freshly created one.
        node.rtlAware = true;
        return node;
    }

    @Override
    public final void update(BaseModifierNode node) {
        PaddingNode paddingNode = (PaddingNode) node;
        paddingNode.start = start;
        paddingNode.top = top;
        paddingNode.end = end;
        paddingNode.bottom = bottom;
        paddingNode.rtlAware = true;
    }

    @Override
    public final int hashCode() {
        // Folds start, top, end and bottom with multiplier 31, then adds a constant
        // Boolean.hashCode(true) term.
        return Boolean.hashCode(true) + HashUtils.combineFloat(bottom, HashUtils.combineFloat(end, HashUtils.combineFloat(top, Float.hashCode(start) * 31, 31), 31), 31);
    }
}
