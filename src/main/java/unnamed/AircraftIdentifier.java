/*
 * Wraps an integer aircraft id as a StationKey whose equality, hash and text all come from that id
 * alone, so two instances with the same id act as one key in hashed collections.
 */
package unnamed;

public final class AircraftIdentifier implements StationKey {
    public final int aircraftId;

    public AircraftIdentifier(int id) {
        this.aircraftId = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AircraftIdentifier)) return false;
        AircraftIdentifier other = (AircraftIdentifier) o;
        return this.aircraftId == other.aircraftId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.aircraftId);
    }

    @Override
    public final String toString() {
        return "Aircraft(id=" + this.aircraftId + ")";
    }
}
