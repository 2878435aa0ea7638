/*
 * Layout node that hands measuring and all four intrinsic size queries to its measure policy,
 * passing its owner along each time. Measuring runs the policy between performMeasure and
 * finishMeasure. Placement places this node, then places subcomposed children with the owner's
 * alignment flag replaced for the duration. An alignment-line cache exists from construction when
 * the node passed in has a lookahead root, or once ensureLayoutCache runs, and alignment lines are
 * read from it whenever it exists.
 */
package unnamed;

// Layout node with a measurement logic attached to it.
public final class ModifiedLayoutNode extends LayoutNode2 {
    public static final Paint2 outlinePaint;
    // Currently set measure policy.
    public MeasurePolicy measurePolicy;
    public LayoutCache layoutCache;

    static {
        Paint2 color = UiFactories.createPaint();
        int base = Colors.BASE;
        color.setColor(Colors.OUTLINE);
        color.setStrokeWidth(1.0F);
        color.setStyle(1);
        outlinePaint = color;
    }

    public final void setMeasurePolicy(MeasurePolicy p) {
        // A policy whose node has kind bit 0x200 set is rejected through throwClassCastException
        // unless it equals the current one, and then the field is left unchanged.
        if (!p.equals(this.measurePolicy) && (((ModifierNode) p).node.kindSet & 0x200) != 0) {
            LayoutErrors.throwClassCastException();
            return;
        }
        this.measurePolicy = p;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        return measurePolicy.minIntrinsicWidth(this, owner, i);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        return measurePolicy.maxIntrinsicHeight(this, owner, i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        return measurePolicy.maxIntrinsicWidth(this, owner, i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        return measurePolicy.minIntrinsicHeight(this, owner, i);
    }

    // Ensures that this layout node has a cache of alignment lines.
    @Override
    public final void ensureLayoutCache() {
        if (layoutCache == null) {
            layoutCache = new LayoutCache(this);
        }
    }

    public ModifiedLayoutNode(NodeOwner layoutNode, MeasurePolicy layoutLogic) {
        super(layoutNode);
        this.measurePolicy = layoutLogic;
        this.layoutCache = layoutNode.lookaheadRoot != null ? new LayoutCache(this) : null;
        if ((((ModifierNode) layoutLogic).node.kindSet & 0x200) != 0) {
            LayoutErrors.throwClassCastException();
            throw null;
        }
    }

    @Override
    public final LayoutCacheBase getLayoutCache() {
        return layoutCache;
    }

    @Override
    public final ModifierNode getModifierNode() {
        return ((ModifierNode) measurePolicy).node;
    }

    @Override
    public final Measurable measure(long constraints) {
        performMeasure(constraints);
        // The policy measures with the same constraints just passed to performMeasure, and its
        // result is applied before finishMeasure runs.
        applyMeasure(measurePolicy.measure(this, owner, constraints));
        finishMeasure();
        return this;
    }

    @Override
    public final void placeChildren(long position, float zIndex, Command layerBlock) {
        placeAt(position, zIndex, layerBlock);
        if (!doesNotObserve) {
            onPlacedPending();
            final PlaceableNode owner = this.owner;
            // The owner's flag is swapped for this node's while children are placed and restored
            // afterwards, so the change does not leak past this call.
            boolean previous = owner.placingForAlignment;
            owner.placingForAlignment = this.placingForAlignment;
            getSubcomposeState().placeAll();
            owner.placingForAlignment = previous;
        }
    }

    @Override
    public final void draw(Canvas2 s, DrawContext c) {
        final LayoutNode2 ctx = this.owner;
        ctx.drawNode(s, c);
        if (OwnerLookup.requireOwner(layoutNode).getShowLayoutBounds()) {
            // Debug outline of the node's bounds.
            final LayoutNode2 next = this.owner;
            // Size packs width in the high 32 bits and height in the low 32. The rectangle is
            // inset by half a pixel so a 1 px stroke stays within the width-by-height box.
            if (next != null && (!IntSizes.sameSize(size, next.size) || !IntOffsets.isZero(next.position, 0L)))
                s.drawRect(0.5f, 0.5f, (int) (size >> 32) - 0.5f, (int) (size & 0xffffffffL) - 0.5f, outlinePaint);
        }
    }

    @Override
    public final int getAlignmentLine(AlignmentLine doNotObserve) {
        final LayoutCacheBase cache = layoutCache;
        if (cache != null) {
            final AlignmentMap map = cache.map;
            int index = map.indexOf(doNotObserve);
            // With a cache present, a line it does not hold reads as Integer.MIN_VALUE rather than
            // being calculated.
            return index >= 0 ? map.values[index] : Integer.MIN_VALUE;
        } else
            return AlignmentSupport.calculateAlignmentLine(this, doNotObserve);
    }
}
