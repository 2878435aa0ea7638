/*
 * Draw command that applies a ContentModifier to the drawing scope, built from the held content,
 * the clip flag, an image computed from the scope and a style made from the color.
 */
package unnamed;

public final class ContentTransformer implements Command {
    public final ContentSlot3 content;
    public final boolean clip;
    public final long color;

    public ContentTransformer(long color, ContentSlot3 content, boolean clip) {
        this.color = color;
        this.content = content;
        this.clip = clip;
    }

    @Override
    public Object invoke(Object scope) {
        DrawingScope drawingScope = (DrawingScope) scope;
        long packed = drawingScope.size.getPacked();
        // The high 32 bits of the packed size hold a float, and half of it goes to computeOffset;
        // a value of 100.0 gives 50.0.
        BitmapImage bitmapImage = Registry.computeOffset(drawingScope, Float.intBitsToFloat((int) (packed >> 32)) / 2.0f);
        StyleSpec styleSpec = new StyleSpec(5, color);
        return drawingScope.apply(new ContentModifier(this.content, this.clip, bitmapImage, styleSpec));
    }
}
