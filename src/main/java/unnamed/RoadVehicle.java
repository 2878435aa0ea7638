/*
 * Key wrapping an int id, equal and hashed by id alone, so two instances with the same id are
 * interchangeable in hash-based collections.
 */
package unnamed;

public final class RoadVehicle implements StationKey {
    public final int id;

    public RoadVehicle(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoadVehicle)) {
            return false;
        }
        RoadVehicle other = (RoadVehicle) o;
        return id == other.id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(id);
    }

    @Override
    public final String toString() {
        // Passes the id with the prefix and closing parenthesis to LanguageQualifier.format.
        return LanguageQualifier.format(id, "RoadVehicle(id=", ")");
    }
}
