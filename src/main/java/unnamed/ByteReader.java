package unnamed;

/**
 * The save reader as the save list opens a save's header with it.
 */
public final class ByteReader extends SaveReader {
    public ByteReader(byte[] buffer, int limit, InflateSource inflater) {
        super(buffer, limit, inflater);
    }
}
