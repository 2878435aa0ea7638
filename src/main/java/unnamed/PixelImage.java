package unnamed;

/**
 * An image away from the platform's bitmaps, row by row (pixel (x, y) at y * width + x): data holds
 * its pixels, ARGB ints (then also in pixels) as the pack code checks sprite sheets on and cuts them
 * from, or one byte a cell as the map's density layer is drawn from. version tells a changed image
 * from the one it replaces.
 */
public final class PixelImage {
    public final int width;
    public final int height;
    public final int[] pixels;
    public final Object data;
    public final int version;

    /** A fully transparent image. */
    public PixelImage(int width, int height) {
        this(width, height, new int[width * height]);
    }

    public PixelImage(int width, int height, int[] pixels) {
        this(width, height, pixels, 0);
    }

    public PixelImage(int width, int height, Object data, int version) {
        this.width = width;
        this.height = height;
        this.pixels = data instanceof int[] ? (int[]) data : null;
        this.data = data;
        this.version = version;
    }
}
