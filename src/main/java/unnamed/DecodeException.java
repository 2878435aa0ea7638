package unnamed;

/**
 * A part of a save that can't be read, found by a reader outside SaveCodec itself (the rivals'
 * rail search): a save error like the others.
 */
public class DecodeException extends SaveException {
    public DecodeException(String message, int unused) {
        super(message, unused);
    }
}
