package unnamed;

/**
 * A drawn map tile the tile layer keeps (TileLayer.tileCache): its image (null when the tile is
 * empty) and how many of its 256 rows were trimmed off the top (progress), the view stamp and the
 * request generation it was drawn for (a tile whose stamp no longer matches is drawn again), when
 * it came in and whether it still fades in, and the frame it was last drawn in.
 */
public final class TileState {
    public final Paint2 image;
    public final int progress;
    public final int layer;
    public final int generation;
    public final long startTime;
    public final boolean fadingIn;
    public long lastUsed;

    public TileState(Paint2 image, int progress, int layer, int generation, long startTime, boolean fadingIn) {
        this.image = image;
        this.progress = progress;
        this.layer = layer;
        this.generation = generation;
        this.startTime = startTime;
        this.fadingIn = fadingIn;
    }

    // The memory its image takes, four bytes a pixel.
    public final long sizeBytes() {
        Paint2 image = this.image;
        return image == null ? 0L : (long) image.width() * image.height() * 4L;
    }
}
