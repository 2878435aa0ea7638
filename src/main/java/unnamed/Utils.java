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

    // Equality as Kotlin's ==: both null, or equals.
    public static boolean objectsEqual(Object first, Object second) {
        return CollectionUtils.areEqual(first, second);
    }

    // The values boxed into a new list, in order.
    public static List toList(int[] values) {
        return ArrayUtils.toList(values);
    }
}
