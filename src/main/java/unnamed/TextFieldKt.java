package unnamed;

/**
 * Character helpers the text code uses.
 */
public final class TextFieldKt {
    private TextFieldKt() {
    }

    /**
     * The radix itself, when it is one a number can be written in (2 to 36).
     */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    public static boolean isWhitespace(char c) {
        return StringChecks.isWhitespaceChar(c);
    }

    /**
     * Runs content with value provided to it, as a provider of that one local does.
     */
    public static void rememberProvidedValue(ProvidedValue value, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        CompositionLocal.provide(new ProvidedValue[] {value}, content, composer, changed);
    }

    /**
     * Decodes an encoded image (PNG, JPEG, WebP); a positive width and height scale it to that
     * size, 0 keeps its own size.
     */
    public static BitmapImage decodeBitmapScaled(byte[] bytes, int width, int height) {
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IllegalArgumentException("Failed to decode an image of " + bytes.length + " bytes");
        }
        if (width > 0 && height > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            bitmap = android.graphics.Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return new BitmapImage(bitmap);
    }
}
