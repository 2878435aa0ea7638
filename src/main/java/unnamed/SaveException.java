package unnamed;

/**
 * A save that can't be read: not a save, cut short, or naming things this game doesn't have.
 */
public class SaveException extends Exception {
    public SaveException(String message) {
        super(message);
    }

    /**
     * The int is the form's marker and carries no data (callers pass 0).
     */
    public SaveException(String message, int unused) {
        super(message);
    }
}
