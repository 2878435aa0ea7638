package unnamed;

/**
 * The image composable (Exporter.image: the image scaled by scale in modifier's box) under the name
 * the board's toolbar draws its tool picture with.
 */
public final class ImageComposables {
    private ImageComposables() {
    }

    public static void image(Paint2 image, UiModifier modifier, ContentScales scale, int filterQuality, Composer composer, int changed,
            int defaults) {
        Exporter.image(image, modifier, scale, filterQuality, composer, changed, defaults);
    }
}
