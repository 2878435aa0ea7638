/*
 * Immutable wrapper for one int protocol code; equals and hashCode use only that int, so instances
 * with the same code act as one key, and toString passes it to StringUtils.wrapValue inside
 * Look(protocol= and ).
 */
package unnamed;

public final class LookProtocol implements Lockable, Frameable {
    public final int protocol;

    public LookProtocol(int protocol) {
        this.protocol = protocol;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof LookProtocol)) {
            return false;
        } else {
            LookProtocol look = (LookProtocol) object;
            return this.protocol == look.protocol;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.protocol);
    }

    @Override
    public final java.lang.String toString() {
        return StringUtils.wrapValue("Look(protocol=", this.protocol, ")");
    }
}
