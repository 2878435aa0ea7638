package unnamed;

/**
 * A decoded image as the bitmap decoder command hands it on.
 */
public final class BitmapResult {
    public final BitmapImage image;

    public BitmapResult(BitmapImage image) {
        this.image = image;
    }
}
