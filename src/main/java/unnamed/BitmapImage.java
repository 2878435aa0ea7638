package unnamed;

import android.graphics.Bitmap;

/**
 * An image in memory, held as an Android Bitmap.
 */
public class BitmapImage {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** A blank ARGB image of the given size. */
    public static BitmapImage create(int width, int height) {
        return new BitmapImage(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    public final int getWidth() {
        return this.bitmap.getWidth();
    }

    public final int getHeight() {
        return this.bitmap.getHeight();
    }

    /** Lets the platform upload the pixels ahead of the first draw. */
    public final void prepareToDraw() {
        this.bitmap.prepareToDraw();
    }
}
