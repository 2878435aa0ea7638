/*
 * Identifies a road stop by its owning company and its x and y coordinates, and exposes the
 * company as an Action through getCompany. equals compares all three ints and hashCode mixes the
 * same three, so equal stops hash alike and can key a map or set.
 */
package unnamed;

public final class RoadStopId implements Action {
    public final int company;
    public final int x;
    public final int y;

    public RoadStopId(int i, int i2, int i3) {
        this.company = i;
        this.x = i2;
        this.y = i3;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoadStopId)) {
            return false;
        }
        RoadStopId roadStopId = (RoadStopId) obj;
        if (this.company != roadStopId.company) {
            return false;
        }
        if (this.x != roadStopId.x) {
            return false;
        }
        return this.y == roadStopId.y;
    }

    @Override
    public final int hashCode() {
        // Company is seeded and mixed with x, and then y is added; these are the same three fields
        // that equals checks.
        return Integer.hashCode(this.y) + HashUtils.mix(this.x, Integer.hashCode(this.company) * 31, 31);
    }

    @Override
    public final String toString() {
        return ResourceCloser.appendPair(LocaleFactory.builder("RoadStop(company=", this.company, ", x=", this.x, ", y="), this.y, ")");
    }
}
