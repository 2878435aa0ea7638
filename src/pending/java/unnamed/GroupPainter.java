/*
 * Painter that draws a vector group through a delegate, keeping the alpha and optional color
 * filter handed to it by the base painter's apply hooks. Intrinsic size and auto-mirroring are
 * held in mutable state objects. When auto-mirroring is on and the layout is right-to-left, the
 * canvas is flipped around its center for the draw and then restored. Each draw ends by reading an
 * invalidation state.
 */
package unnamed;

public final class GroupPainter extends PainterBase {
    public final ParcelableMutableState intrinsicSize;
    public final ParcelableMutableState autoMirror;
    public final Delegate2 delegate;
    public final ParcelableMutableState invalidation;
    public float alpha;
    public ColorFilter colorFilter;

    public GroupPainter(VectorGroup drawable) {
        super();
        this.intrinsicSize = StateFactory.mutableStateOf(new Size2(0L));
        this.autoMirror = StateFactory.mutableStateOf(Boolean.FALSE);
        Delegate2 delegate = new Delegate2(drawable);
        // Gives the delegate an invalidation callback bound to this painter.
        delegate.invalidateCallback = new UpdateAction(this, (byte) 13);
        this.delegate = delegate;
        this.invalidation = new ParcelableMutableState(Unit.INSTANCE, LocalKeys.INVALIDATION_POLICY);
        // Alpha starts fully opaque, and colorFilter starts null, so the delegate's intrinsic
        // filter applies until one is set.
        this.alpha = 1f;
    }

    @Override
    public final void applyAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public final long getIntrinsicSize() {
        return ((Size2) this.intrinsicSize.getValue()).packedValue;
    }

    @Override
    public final void onDraw(DrawScope scope) {
        Delegate2 delegate;
        ColorFilter filter = this.colorFilter;
        // An explicitly applied filter takes precedence over the delegate's intrinsic one.
        if (filter == null) {
            filter = (ColorFilter) this.delegate.intrinsicColorFilter.getValue();
        }

        if ((Boolean) this.autoMirror.getValue() && scope.getLayoutDirection() == Direction.Rtl) {
            long center = scope.center();
            RenderContext context = scope.getDrawContext();
            long previousSize = context.currentSize();
            // The canvas state is saved before the mirroring scale. Both the normal path and the
            // failing path restore it with the previous size, so a thrown error does not leave the
            // canvas mirrored.
            context.canvas().save();
            try {
                // Mirror horizontally around the center for right-to-left layouts.
                ((Matrix2) context.transform).scale(-1f, 1f, center);
                delegate = this.delegate;
                delegate.draw(scope, this.alpha, filter);
            } catch (Throwable error) {
                StringBuilderCompat.restore(context, previousSize);
                throw error;
            }

            StringBuilderCompat.restore(context, previousSize);
        } else {
            delegate = this.delegate;
            delegate.draw(scope, this.alpha, filter);
        }

        // The value is read and discarded; only the act of reading the state matters here.
        this.invalidation.getValue();
    }
}
