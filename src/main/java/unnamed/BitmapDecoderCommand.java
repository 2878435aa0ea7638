/*
 * Command that decodes a byte array into a bitmap at a fixed width and height and wraps it in a
 * BitmapResult.
 */
package unnamed;

public final class BitmapDecoderCommand implements Command {

    public final int width;
    public final short height;

    public BitmapDecoderCommand(int width, int height) {
        this.width = width;
        // Stored as a short, so the cast keeps only the low 16 bits of the int passed in.
        this.height = (short) height;
    }

    @Override
    public final Object invoke(Object bytes) {
        return new BitmapResult(TextFieldKt.decodeBitmapScaled((byte[]) bytes, this.width, this.height));
    }
}
