package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Arrays;

/**
 * The layer block of a 6 dp blur (CityUiSections.Panel blurs the title picture behind the title):
 * the edge mode (0 clamps the edge pixels outward) and whether the layer clips to its bounds.
 * applyTo puts the blur on a modifier chain: its node draws what follows it into a bitmap of the
 * node's size, blurs that and draws the result.
 */
public final class InsetsSpec {
    /** The blur radius on both axes, in dp. */
    public static final float RADIUS = 6f;

    public final int tileMode;
    public final boolean clip;

    public InsetsSpec(int tileMode, boolean clip) {
        this.tileMode = tileMode;
        this.clip = clip;
    }

    public final Modifier applyTo(UiModifier modifier) {
        return (Modifier) modifier.then(new BlurElement(this));
    }

    static final class BlurElement extends ModifierElement {
        final InsetsSpec spec;

        BlurElement(InsetsSpec spec) {
            this.spec = spec;
        }

        @Override
        public final BaseModifierNode create() {
            BlurNode node = new BlurNode();
            update(node);
            return node;
        }

        @Override
        public final void update(BaseModifierNode node) {
            ((BlurNode) node).spec = this.spec;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof BlurElement && ((BlurElement) obj).spec.tileMode == this.spec.tileMode
                    && ((BlurElement) obj).spec.clip == this.spec.clip;
        }

        @Override
        public final int hashCode() {
            return this.spec.tileMode * 31 + (this.spec.clip ? 1 : 0);
        }
    }

    static final class BlurNode extends BaseModifierNode implements ValueListener {
        InsetsSpec spec;
        // The last content drawn and its blurred picture: a redraw of unchanged content (the title's
        // picture behind a pressed entry) reuses the picture instead of blurring again.
        private int[] lastContent;
        private BitmapImage lastBlurred;
        private int lastRadius;

        @Override
        public final void draw(DrawContext context) {
            DrawParams params = context.canvasScope.drawParams;
            long size = params.size;
            int width = (int) Math.ceil(Float.intBitsToFloat((int) (size >> 32)));
            int height = (int) Math.ceil(Float.intBitsToFloat((int) size));
            if (width <= 0 || height <= 0) {
                context.drawContent();
                return;
            }
            // What follows this node is drawn into a bitmap of the node's size (the clip), then
            // blurred and drawn in its place.
            Bitmap layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            CanvasAdapter offscreen = new CanvasAdapter();
            offscreen.nativeCanvas = new Canvas(layer);
            PathSink target = params.canvas;
            params.canvas = offscreen;
            try {
                context.drawContent();
            } finally {
                params.canvas = target;
            }
            int radius = Math.round(RADIUS * context.getDensity());
            int[] pixels = new int[width * height];
            layer.getPixels(pixels, 0, width, 0, 0, width, height);
            if (this.lastBlurred != null && radius == this.lastRadius && Arrays.equals(pixels, this.lastContent)) {
                layer.recycle();
                target.drawImage(this.lastBlurred, new DrawPaint());
                return;
            }
            this.lastContent = pixels.clone();
            this.lastRadius = radius;
            if (radius > 0) {
                int[] scratch = new int[pixels.length];
                // Three box passes each way come close to a gaussian of the same radius.
                for (int pass = 0; pass < 3; pass++) {
                    boxBlur(pixels, scratch, width, height, radius / 2 + 1, true);
                    boxBlur(scratch, pixels, width, height, radius / 2 + 1, false);
                }
                layer.setPixels(pixels, 0, width, 0, 0, width, height);
            }
            this.lastBlurred = new BitmapImage(layer);
            target.drawImage(this.lastBlurred, new DrawPaint());
        }

        /**
         * One box pass along rows (horizontal) or columns, from src into dst; samples past the
         * edge take the edge pixel (clamp).
         */
        static void boxBlur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            int step = horizontal ? 1 : width;
            int window = 2 * r + 1;
            for (int line = 0; line < lines; line++) {
                int base = horizontal ? line * width : line;
                long a = 0, rr = 0, g = 0, b = 0;
                for (int i = -r; i <= r; i++) {
                    int p = src[base + clamp(i, length) * step];
                    a += p >>> 24;
                    rr += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                for (int i = 0; i < length; i++) {
                    dst[base + i * step] = (int) (a / window) << 24 | (int) (rr / window) << 16 | (int) (g / window) << 8
                            | (int) (b / window);
                    int out = src[base + clamp(i - r, length) * step];
                    int in = src[base + clamp(i + r + 1, length) * step];
                    a += (in >>> 24) - (out >>> 24);
                    rr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                    g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                    b += (in & 0xff) - (out & 0xff);
                }
            }
        }

        private static int clamp(int i, int length) {
            return i < 0 ? 0 : (i >= length ? length - 1 : i);
        }
    }
}
