/*
 * A message that pairs a protocol number with a PackRef; two requests are equal only when both the
 * number and the ref match, the ref compared by id, version and checksum.
 */
package unnamed;

/**
 * Asks the host for one pack of its world; type is the asker's protocol number.
 */
public final class PackRequest implements Frameable {
    public final int type;
    public final PackRef pack;

    public PackRequest(int type, PackRef pack) {
        this.type = type;
        this.pack = pack;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackRequest)) {
            return false;
        }
        PackRequest request = (PackRequest) other;
        return this.type == request.type && this.pack.equals(request.pack);
    }

    @Override
    public final int hashCode() {
        // Mixes the type into the ref's hash with the same fields equals checks, so equal requests
        // always hash alike.
        return this.type * 31 + this.pack.hashCode();
    }

    @Override
    public final String toString() {
        return "Fetch(protocol=" + this.type + ", pack=" + this.pack + ")";
    }
}
