/*
 * Draws a colored shape behind a layout's content. The shared rectangle shape fills the whole size
 * directly, a rectangular outline fills its own bounds, and any other outline is drawn as a path.
 * The content is drawn last, so it sits over the fill.
 */
package unnamed;

/**
 * Fills the shape of its layout with a color, then draws the content over it.
 */
public final class BackgroundNode extends BaseModifierNode implements ValueListener {
    public long color;
    public Shape shape;

    /**
     * Puts x's raw float bits in the high 32 bits and y's in the low 32, the same packing the size
     * value uses.
     */
    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    @Override
    public final void draw(DrawContext context) {
        long size = context.getSize();
        if (this.shape == RectangleShape.INSTANCE) {
            context.drawRect(this.color, 0L, size, 3);
        } else {
            Outline outline = this.shape.createOutline(size, context.getLayoutDirection(), context);
            if (outline instanceof RectOutline) {
                Bounds2 bounds = outline.getBounds();
                context.drawRect(this.color, pack(bounds.left, bounds.top), pack(bounds.right - bounds.left, bounds.bottom - bounds.top), 3);
            } else {
                Path2 path = new Path2();
                Outline.addTo(path, outline);
                context.drawPath(path, this.color, DefaultLayout.INSTANCE);
            }
        }
        context.drawContent();
    }
}
