/*
 * Wraps a single int id as a StationKey value; equality, the hash and the "Station(id=...)" string
 * all derive from that id.
 */
package unnamed;

public final class StationId implements StationKey {
    public final int id;

    public StationId(int i) {
        this.id = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationId)) {
            return false;
        }
        return this.id == ((StationId) obj).id;
    }

    @Override
    public final int hashCode() {
        // Equal ids give equal hashes, which keeps the equals contract.
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return LocaleFactory.concat("Station(id=", this.id, ")");
    }
}
