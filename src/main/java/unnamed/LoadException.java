package unnamed;

/**
 * A save SaveCodec can't read (too new, naming things the packs don't have ...).
 */
public final class LoadException extends SaveException {
    public LoadException(String message) {
        super(message);
    }

    /**
     * The int is the form's marker and carries no data (callers pass 0).
     */
    public LoadException(String message, int unused) {
        super(message, unused);
    }
}
