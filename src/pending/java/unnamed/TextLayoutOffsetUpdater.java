/*
 * Places a text layout's graphics layer at a combined offset whenever it is invoked. The offset
 * sums the animated offset (zero when absent), the alignment offset resolved left-to-right between
 * start and end, the scroll offset, and the viewport's own offset.
 */
package unnamed;

/**
 * One-argument command. It casts its argument to PlacementScope, draws the layer, then places
 * children at alignment plus animated plus scroll offset. It always returns UnitValue.INSTANCE.
 */
public final class TextLayoutOffsetUpdater extends LambdaBase implements Command {
    public final ReadableState animatedOffset;
    public final long endOffset;
    public final SizedLayoutNode graphicsLayer;
    public final OffsetCallback callback;
    public final TextLayoutHolder layout;
    public final long scrollOffset;
    public final long startOffset;

    public TextLayoutOffsetUpdater(TextLayoutHolder textLayoutHolder, AnimatedOffset animatedOffset, long offset, long startOffset, long endOffset, SizedLayoutNode layoutBox, long scrollOffset, OffsetCallback offsetCallback) {
        super(1);
        this.layout = textLayoutHolder;
        this.animatedOffset = animatedOffset;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.graphicsLayer = layoutBox;
        this.scrollOffset = scrollOffset;
        this.callback = offsetCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope renderUtils = (PlacementScope)obj;
        TextLayoutHolder textLayoutHolder = this.layout;
        LayoutRef layoutRef = textLayoutHolder.ref;
        ReadableState offsetState = this.animatedOffset;
        // A missing animation state counts as a zero offset.
        long animated = offsetState != null ? ((OffsetValue)offsetState.getValue()).value : 0L;
        layoutRef.update();
        layoutRef.update();
        long baseOffset = OffsetValue.add(animated, 0L);
        // Only the result of the third update call decides whether the computed base offset is
        // stored into the layout reference.
        if (layoutRef.update()) {
            layoutRef.value = baseOffset;
        }
        Alignment alignment = textLayoutHolder.alignment;
        // The direction is always Ltr here, and a missing alignment contributes zero.
        long alignmentOffset = alignment != null ? alignment.resolve(this.startOffset, this.endOffset, LayoutDirection.Ltr) : 0L;
        long add = OffsetValue.add(alignmentOffset, baseOffset);
        SizedLayoutNode viewport = this.graphicsLayer;
        long scroll = this.scrollOffset;
        // For example, add packed as (3, 5) and scroll as (10, -2) give a packed (13, 3), and the
        // low half is masked so that a negative y does not spill into x.
        renderUtils.drawLayer(viewport);
        // adds the packed x (high 32 bits) and y (low 32 bits) halves separately
        viewport.placeAt(OffsetValue.add((long)((int)(add >> 32) + (int)(scroll >> 32)) << 32 | ((int)(add & 4294967295L) + (int)(scroll & 4294967295L)) & 4294967295L, viewport.offset), 0.0f, this.callback);
        return Unit.INSTANCE;
    }
}
