/*
 * Immutable record of a buoy placed by one company at grid cell (x, y), exposing its company
 * through the Action interface. Two buoys are equal only when company, x and y all match.
 */
package unnamed;

public final class Buoy implements Action {
    public final int company;
    public final int x;
    public final int y;

    public Buoy(int company, int x, int y) {
        this.company = company;
        this.x = x;
        this.y = y;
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
        if (!(obj instanceof Buoy)) {
            return false;
        }
        Buoy buoy = (Buoy) obj;
        return this.company == buoy.company && this.x == buoy.x && this.y == buoy.y;
    }

    @Override
    public final int hashCode() {
        // All three fields that equals compares feed the hash, so equal buoys always produce the
        // same value.
        return Integer.hashCode(this.y) + HashUtils.c(this.x, Integer.hashCode(this.company) * 31, 31);
    }

    @Override
    public final String toString() {
        return ResourceCloser.appendPair(LocaleFactory.describe("Buoy(company=", this.company, ", x=", this.x, ", y="), this.y, ")");
    }
}
