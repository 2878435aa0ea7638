/*
 * Carries one road surface change as immutable value fields. RoadRules.handle walks its cells from
 * the start corner to the end corner, first along x and then along y. It ignores the action when
 * either end is out of bounds or type is outside 0 to 2. Otherwise it charges the acting company
 * for each cell it changes.
 */
package unnamed;

/**
 * Converts the company's and the towns' road along the path (startX, startY)..(endX, endY) to
 * surface type.
 */
public final class RoadConvertAction implements Action {
    public final int company;
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final int type;

    public RoadConvertAction(int company, int startX, int startY, int endX, int endY, int type) {
        this.company = company;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.type = type;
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
        if (!(o instanceof RoadConvertAction)) {
            return false;
        }
        RoadConvertAction other = (RoadConvertAction) o;
        return this.company == other.company && this.startX == other.startX && this.startY == other.startY && this.endX == other.endX && this.endY == other.endY && this.type == other.type;
    }

    /**
     * Combines the six fields in declaration order with a multiplier of 31, so equal actions hash
     * alike. Company 1 with all other fields 0 gives 31^5 = 28629151, and large values wrap around
     * in int arithmetic.
     */
    @Override
    public final int hashCode() {
        return ((((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.startX)) * 31 + Integer.hashCode(this.startY)) * 31 + Integer.hashCode(this.endX)) * 31 + Integer.hashCode(this.endY)) * 31 + Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        return "RoadConvertAction(" + "company=" + this.company + ", startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ", type=" + this.type + ")";
    }
}
