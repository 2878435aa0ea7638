package unnamed;

/**
 * Reads a whole file of a store by its key; null when there is none.
 */
public interface ByteSource {
    byte[] readBytes(String key);
}
