/*
 * Draw command that paints the target painter in one of three ways: over full bounds when
 * fullBounds is set, clipped to the size shrunk by inset on each side when the first float packed
 * in origin is below threshold, or otherwise with size, padding, an origin interpolated by
 * threshold and the alignment style.
 */
package unnamed;

public final class ClipDrawStep implements Command {
    public final boolean fullBounds;
    public final Painter target;
    /**
     * origin and the context size pack two floats in one long; the high 32 bits are read as the
     * first float and the low 32 bits as the second.
     */
    public final long origin;
    public final float threshold;
    public final float inset;
    public final long size;
    public final long padding;
    public final StrokeStyle alignment;

    public ClipDrawStep(boolean z, BasicPainter painter, long j, float f, float f2, long j2, long j3, StrokeStyle strokeStyle) {
        this.fullBounds = z;
        this.target = painter;
        this.origin = j;
        this.threshold = f;
        this.inset = f2;
        this.size = j2;
        this.padding = j3;
        this.alignment = strokeStyle;
    }

    @Override // unnamed.Command
    public final Object invoke(Object obj) {
        DrawContext scope = (DrawContext) obj;
        scope.begin();
        DrawContext2 context = scope.drawContext2;
        if (this.fullBounds) {
            DrawScope.drawPainterInRoundRect(scope, this.target, 0L, 0L, this.origin, null, 246);
        } else {
            long j = this.origin;
            if (Float.intBitsToFloat((int) (j >> 32)) < this.threshold) {
                // Example: a 100 by 50 size with inset 4 gives a clip from (4, 4) to (96, 46).
                float width = Float.intBitsToFloat((int) (context.getSize() >> 32)) - this.inset;
                float height = Float.intBitsToFloat((int) (context.getSize() & 4294967295L)) - this.inset;
                CacheEntry entry = context.cache;
                // The state is saved and the stack pushed before clipping, then restored in
                // finally, so the clip does not carry over to later drawing even if the draw
                // throws.
                long savedState = entry.saveState();
                entry.getStack().push();
                try {
                    // Clip away the inner area so only the border band gets painted
                    ((CacheEntry) ((MultiStore) entry.store).value).getStack().clipRect(this.inset, this.inset, width, height, 0);
                    DrawScope.drawPainterInRoundRect(scope, this.target, 0L, 0L, this.origin, null, 246);
                } finally {
                    LanguageQualifier.restoreState(entry, savedState);
                }
            } else {
                long jInterpolate = DirectionTables.interpolate(this.threshold, j);
                DrawScope.drawPainterInRoundRect(scope, this.target, this.size, this.padding, jInterpolate, this.alignment, 208);
            }
        }
        return UnitValue.INSTANCE;
    }
}
