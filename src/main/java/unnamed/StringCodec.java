package unnamed;

/**
 * How text becomes bytes in saves and wire messages; SaveReader.readString reads it back the same
 * way.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static byte[] encodeToBytes(String text) {
        return text.getBytes(CharsetHolder.charset);
    }
}
