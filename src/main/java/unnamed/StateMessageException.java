/*
 * An IllegalStateException whose getMessage returns exactly the string given to its constructor.
 */
package unnamed;

public final class StateMessageException extends IllegalStateException {
    public final String message;

    public StateMessageException(String str) {
        this.message = str;
    }

    public final String getMessage() {
        return this.message;
    }
}
