package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The platform's image codec, which the pack code reads sprite PNGs through (PackSet.pictures
 * holds the one in use): here Android's BitmapFactory, as the sheets are written back through
 * Bitmap.compress.
 */
public class Pictures {
    /** Decodes a PNG (or any format the platform reads) into ARGB pixels. */
    public PixelImage read(byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image the platform can read");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        return new PixelImage(width, height, pixels);
    }

    /** Decodes with the codec in use; callers check that one is set first. */
    public static PixelImage decode(byte[] bytes) {
        return PackSet.pictures.read(bytes);
    }
}
