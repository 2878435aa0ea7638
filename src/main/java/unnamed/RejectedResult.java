/*
 * Holds one int reason and defines value equality on it, so two instances with the same reason are
 * interchangeable as map keys or set members.
 */
package unnamed;

public final class RejectedResult implements Lockable {
    public final int reason;

    public RejectedResult(int i) {
        this.reason = i;
    }

    /**
     * Equality compares only the reason, matching hashCode, which hashes the same int; any other
     * type, including null, is never equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RejectedResult)) {
            return false;
        }
        if (this.reason != ((RejectedResult) obj).reason) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    public final String toString() {
        return IdStrategy.concat("Rejected(reason=", this.reason, ")");
    }
}
