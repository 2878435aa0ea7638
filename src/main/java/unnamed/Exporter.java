package unnamed;

/**
 * The image composable the panels draw their pictures with: a box sized by modifier alone, in which
 * the image is scaled by scale and centred.
 */
public final class Exporter {
    private Exporter() {
    }

    /**
     * image drawn in modifier's box; filterQuality 0 draws the nearest pixel, any other value
     * smooths. The change bits come from the caller; the box compares its own modifier.
     */
    public static final void image(Paint2 image, UiModifier modifier, ContentScales scale, int filterQuality, Composer composer,
            int changed, int defaults) {
        Boxes.box((Modifier) modifier.then(new ImageElement(image, scale, filterQuality)), composer, 0);
    }

    static final class ImageElement extends ModifierElement {
        final BitmapImage image;
        final ContentScales scale;
        final int filterQuality;

        ImageElement(BitmapImage image, ContentScales scale, int filterQuality) {
            this.image = image;
            this.scale = scale;
            this.filterQuality = filterQuality;
        }

        @Override
        public final BaseModifierNode create() {
            ImageNode node = new ImageNode();
            update(node);
            return node;
        }

        @Override
        public final void update(BaseModifierNode node) {
            ImageNode imageNode = (ImageNode) node;
            imageNode.image = this.image;
            imageNode.scale = this.scale;
            imageNode.filterQuality = this.filterQuality;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof ImageElement && ((ImageElement) obj).image == this.image && ((ImageElement) obj).scale == this.scale
                    && ((ImageElement) obj).filterQuality == this.filterQuality;
        }

        @Override
        public final int hashCode() {
            return (System.identityHashCode(this.image) * 31 + this.scale.hashCode()) * 31 + this.filterQuality;
        }
    }

    static final class ImageNode extends BaseModifierNode implements ValueListener {
        BitmapImage image;
        ContentScales scale;
        int filterQuality;

        @Override
        public final void draw(DrawContext context) {
            long size = context.getSize();
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) size);
            int imageWidth = this.image.getWidth();
            int imageHeight = this.image.getHeight();
            if (imageWidth > 0 && imageHeight > 0 && width > 0f && height > 0f) {
                float factor = this.scale.scale(imageWidth, imageHeight, width, height);
                int drawWidth = Math.round(imageWidth * factor);
                int drawHeight = Math.round(imageHeight * factor);
                int left = Math.round((width - drawWidth) / 2f);
                int top = Math.round((height - drawHeight) / 2f);
                PathSink canvas = context.getCanvas();
                // What overflows the box (crop) is cut at its edges.
                canvas.save();
                canvas.clipRect(0f, 0f, width, height, 1);
                DrawPaint paint = new DrawPaint();
                paint.paint.setFilterBitmap(this.filterQuality != 0);
                canvas.drawImageRect(this.image, 0L, pack(imageWidth, imageHeight), pack(left, top), pack(drawWidth, drawHeight), paint);
                canvas.restore();
            }
            context.drawContent();
        }

        private static long pack(int x, int y) {
            return (long) x << 32 | (y & 0xFFFFFFFFL);
        }
    }

    /**
     * Checks that a new game's packs (base pack first) work together, as the game start will
     * (PackSet.check): the new-game screen shows the first problem and offers no start.
     */
    public static final void render(java.util.List packs) throws PackException {
        PackSet.check(packs);
    }
}
