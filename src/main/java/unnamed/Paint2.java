package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap image under the name the map tiles and panels hold their pictures by.
 */
public class Paint2 extends BitmapImage {
    public Paint2(Bitmap bitmap) {
        super(bitmap);
    }

    public final int width() {
        return getWidth();
    }

    public final int height() {
        return getHeight();
    }
}
