package unnamed;

/**
 * Byte-array helpers under the name the settings root calls them by.
 */
public abstract class ByteArrays {
    /**
     * Each byte of array through transform, joined with nothing between: the client id is one
     * token of the settings file's key=value lines.
     */
    public static final String joinToString(byte[] array, Command transform) {
        StringBuilder builder = new StringBuilder(array.length * 2);
        for (byte b : array) {
            builder.append((CharSequence) transform.invoke(Byte.valueOf(b)));
        }
        return builder.toString();
    }
}
