/*
 * Value wrapper around one Action whose equality, hash and string form all come from that action,
 * so requests with equal commands act as equal keys.
 */
package unnamed;

/**
 * A request wrapping a command.
 */
public final class Request2 implements Frameable {

    public final Action command;

    public Request2(Action action) {
        this.command = action;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Request2) {
                Request2 request = (Request2)other;
                if (this.command.equals(request.command)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Consistent with equals, since both depend only on the command.
        return this.command.hashCode();
    }

    public final String toString() {
        return "Request(command=" + this.command + ")";
    }
}
