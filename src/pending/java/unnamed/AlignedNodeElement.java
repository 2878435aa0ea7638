/*
 * Modifier element carrying an anchor, a shape and an alignment policy. create builds a
 * LayoutNodeModifier from them. update rewrites an existing node: it resets the offsets and size
 * to fixed NaN values and the flags to true. It then always requests layout, and requests measure
 * only when the node has a holder and a captured old value differs from the new state.
 */
package unnamed;

import android.view.View;

public final class AlignedNodeElement extends ModifierElement {
    public final AnchorProvider anchor;

    public final ShapeProvider shape;

    public final AlignmentPolicy alignment;

    public AlignedNodeElement(AnchorProvider anchor, ShapeProvider shape, AlignmentPolicy alignment) {
        this.anchor = anchor;
        this.shape = shape;
        this.alignment = alignment;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by identity alone, so two elements holding the same three fields still
        // compare unequal.
        return this == obj;
    }

    @Override
    public final BaseModifierNode create() {
        return new LayoutNodeModifier(this.anchor, this.shape, this.alignment);
    }

    @Override
    public final int hashCode() {
        // Mixes the anchor's hash with fixed NaN, size and true constants, then adds the shape and
        // alignment hashes, so the result varies only with the three fields.
        return this.alignment.hashCode() + ((this.shape.hashCode() + ResourceCloser.combineHash(HashUtils.mix(Float.NaN, HashUtils.mix(Float.NaN, HashUtils.combine(ResourceCloser.combineHash(HashUtils.mix(Float.NaN, this.anchor.hashCode() * 961, 31), 31, true), 31, 9205357640488583168L), 31), 31), 31, true)) * 31);
    }

    @Override
    public final void update(BaseModifierNode modifierNode) {
        LayoutNodeModifier node = (LayoutNodeModifier) modifierNode;
        // Old values are captured before they are overwritten, so the change test below can
        // compare against them.
        float previousOffsetX = node.offsetX;
        long previousSize = node.size;
        float previousOffsetY = node.offsetY;
        boolean previousOffsetXSet = node.offsetXSet;
        float previousOffsetZ = node.offsetZ;
        boolean previousEnabled = node.enabled;
        AlignmentPolicy previousAlignment = node.alignment;
        View previousView = node.view;
        Density previousDensity = node.density;
        node.anchor = this.anchor;
        node.offsetX = Float.NaN;
        node.offsetXSet = true;
        // both packed halves hold the NaN bit pattern
        node.size = 9205357640488583168L;
        node.offsetY = Float.NaN;
        node.offsetZ = Float.NaN;
        node.enabled = true;
        node.shape = this.shape;
        AlignmentPolicy currentAlignment = this.alignment;
        node.alignment = currentAlignment;
        // View and density are read after the new state is written, and both take part in the
        // change test.
        View view = CollectionUtils.requireView(node);
        Density density = ProfileUtils.getNodeCoordinator(node).density;
        if (node.holder != null) {
            PropertyKey key = NodeKeys.key;
            // The first clause holds only when the previous offsetX was a number rather than NaN
            // and the policy's canUpdate is false. Any other clause, such as an alignment not
            // equal to the old one, also triggers measure.
            if ((!Float.isNaN(Float.NaN) || !Float.isNaN(previousOffsetX)) && Float.NaN != previousOffsetX && !currentAlignment.canUpdate()
                    || 9205357640488583168L != previousSize
                    || !FloatComparator.isEqual(Float.NaN, previousOffsetY) || !FloatComparator.isEqual(Float.NaN, previousOffsetZ)
                    || true != previousOffsetXSet || true != previousEnabled || !currentAlignment.equals(previousAlignment)
                    || !view.equals(previousView) || !CollectionUtils.areEqual(density, previousDensity)) {
                node.invalidateMeasure();
            }
        }
        // Layout is invalidated on every update, whether or not measure was.
        node.invalidateLayout();
    }
}
