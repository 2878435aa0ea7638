package unnamed;

/**
 * Bytes that don't decode: a read past the end, a number too long, an unknown tag. Saves are read
 * with the same reader, so a broken save surfaces as a SaveException.
 */
public class ProtoException extends SaveException {
    /**
     * The int is the form's marker and carries no data (callers pass 0).
     */
    public ProtoException(String message, int unused) {
        super(message);
    }
}
