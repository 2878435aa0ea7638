package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.zip.Deflater;

/**
 * Small helpers under the name some files call them by; an instance is a streaming compressor:
 * chunks handed to MultiFunction kind 25 are deflated into output through buffer.
 */
public final class Utils {
    // Typed loosely as the lowered code holds them; kind 25 casts each to its class.
    public final Object deflater;
    public final Object output;
    public final Object buffer;

    public Utils(Deflater deflater, ByteArrayOutputStream output, byte[] buffer) {
        this.deflater = deflater;
        this.output = output;
        this.buffer = buffer;
    }

    // The save writer's body: a zlib stream (what the loader's Inflater reads) into its own output.
    public Utils() {
        this(new Deflater(), new ByteArrayOutputStream(), new byte[65536]);
    }

    /**
     * Ends the stream and returns all the compressed bytes. Call it once, after the writer feeding
     * kind 25 has flushed; the deflater is released.
     */
    public byte[] toByteArray() {
        Deflater deflater = (Deflater) this.deflater;
        ByteArrayOutputStream output = (ByteArrayOutputStream) this.output;
        byte[] buffer = (byte[]) this.buffer;
        deflater.finish();
        while (!deflater.finished()) {
            output.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return output.toByteArray();
    }

    // Equality as Kotlin's ==: both null, or equals.
    public static boolean objectsEqual(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    // The values boxed into a new list, in order.
    public static List toList(int[] values) {
        return ArrayUtils.toList(values);
    }
}
