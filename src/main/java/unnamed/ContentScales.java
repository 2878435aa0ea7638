package unnamed;

/**
 * How an image is scaled into the box it is drawn in: crop fills the box and cuts what overflows
 * (the title picture behind the title is one), fit shows all of it inside the box. Both keep the
 * image's proportions and centre it.
 */
public final class ContentScales {
    public static final ContentScales crop = new ContentScales(true);
    public static final ContentScales fit = new ContentScales(false);
    /** The scale Panel draws its full-screen picture with. */
    public static final ContentScales defaultScale = crop;

    public final boolean fill;

    private ContentScales(boolean fill) {
        this.fill = fill;
    }

    /** The factor to draw a sourceWidth x sourceHeight image into a width x height box. */
    public final float scale(float sourceWidth, float sourceHeight, float width, float height) {
        float sx = width / sourceWidth;
        float sy = height / sourceHeight;
        return this.fill ? Math.max(sx, sy) : Math.min(sx, sy);
    }
}
