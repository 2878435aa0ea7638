/*
 * Key that wraps a ship's integer id for use as a StationKey; equality and hash come from the id
 * alone, so two instances with the same id are interchangeable as map keys.
 */
package unnamed;

public final class ShipId implements StationKey {
    public final int id;

    public ShipId(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShipId)) {
            return false;
        }
        return this.id == ((ShipId) obj).id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return LocaleFactory.concat("Ship(id=", this.id, ")");
    }
}
