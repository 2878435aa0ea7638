/*
 * Holds one garage request as immutable value fields. RoadRules.handle uses direction as the index
 * into the side offsets, so a value outside 0 to 3 makes it do nothing. It links the garage's road
 * only on that one side.
 */
package unnamed;

/**
 * Builds a garage for road vehicles at (x, y) opening towards direction (0..3) onto a road.
 */
public final class RoadDepotAction implements Action {
    public final int company;
    public final int x;
    public final int y;
    public final int direction;

    public RoadDepotAction(int company, int x, int y, int direction) {
        this.company = company;
        this.x = x;
        this.y = y;
        this.direction = direction;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoadDepotAction)) {
            return false;
        }
        RoadDepotAction other = (RoadDepotAction) o;
        return this.company == other.company && this.x == other.x && this.y == other.y && this.direction == other.direction;
    }

    /**
     * Hashes as ((company*31 + x)*31 + y)*31 + direction; for company 0 at (2, 3) facing 1 that is
     * 1922 + 93 + 1 = 2016.
     */
    @Override
    public final int hashCode() {
        return ((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y)) * 31 + Integer.hashCode(this.direction);
    }

    @Override
    public final String toString() {
        return "RoadDepotAction(" + "company=" + this.company + ", x=" + this.x + ", y=" + this.y + ", direction=" + this.direction + ")";
    }
}
