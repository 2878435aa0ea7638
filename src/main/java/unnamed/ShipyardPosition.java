/*
 * An immutable value made of a company id and an x, y position, exposed as an Action through
 * getCompany. Equality, hashing and text use all three fields, so positions compare by value.
 */
package unnamed;

public final class ShipyardPosition implements Action {
    public final int company;
    public final int x;
    public final int y;

    public ShipyardPosition(int company, int x, int y) {
        this.company = company;
        this.x = x;
        this.y = y;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShipyardPosition)) return false;
        ShipyardPosition other = (ShipyardPosition) o;
        if (this.company != other.company) return false;
        if (this.x != other.x) return false;
        return this.y == other.y;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31, company first. For company 1, x 2 and y 3 this
        // gives (1*31+2)*31+3 = 1026.
        int result = Integer.hashCode(this.company);
        result = result * 31 + Integer.hashCode(this.x);
        result = result * 31 + Integer.hashCode(this.y);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Shipyard(company=");
        sb.append(this.company);
        sb.append(", x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(")");
        return sb.toString();
    }
}
