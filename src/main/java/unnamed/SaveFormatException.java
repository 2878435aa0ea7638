package unnamed;

/**
 * Bytes that aren't a save of this game at all.
 */
public final class SaveFormatException extends SaveException {
    public SaveFormatException(String message, int unused) {
        super(message, unused);
    }
}
