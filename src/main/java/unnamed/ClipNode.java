package unnamed;

/**
 * Clips what is drawn after it (the rest of the modifier chain and the content) to the shape of
 * its layout.
 */
public final class ClipNode extends BaseModifierNode implements ValueListener {
    public Shape shape;

    @Override
    public final void draw(DrawContext context) {
        long size = context.getSize();
        PathSink canvas = context.getCanvas();
        Outline outline = this.shape.createOutline(size, context.getLayoutDirection(), context);
        if (outline instanceof RectOutline) {
            Bounds2 bounds = outline.getBounds();
            canvas.clipRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 1);
        } else {
            Path2 path = new Path2();
            Outline.addTo(path, outline);
            canvas.clipPath(path, 1);
        }
        context.drawContent();
    }
}
