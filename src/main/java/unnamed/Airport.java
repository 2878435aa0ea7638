/*
 * Immutable value that implements Action and holds a company id, an x/y position, a kind and an
 * axis; getCompany returns the company field, and equals, hashCode and toString all use the same
 * five fields.
 */
package unnamed;

public final class Airport implements Action {
    public final int company;
    public final int x;
    public final int y;
    public final int kind;
    public final int axis;

    public Airport(final int company, final int x, final int y, final int kind, final int axis) {
        super();
        this.company = company;
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.axis = axis;
    }

    @Override
    public int getCompany() {
        return this.company;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;

        }

        if (!(other instanceof Airport)) {
            return false;

        }

        final Airport airport = (Airport) other;
        if (this.company != airport.company) {
            return false;
        }

        if (this.x != airport.x) {
            return false;
        }

        if (this.y != airport.y) {
            return false;
        }

        if (this.kind != airport.kind) {
            return false;
        }

        if (this.axis != airport.axis) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order with multiplier 31, wrapping on overflow, so
        // equal airports hash alike; e.g. all fields 1 gives ((((1*31+1)*31+1)*31+1)*31+1) =
        // 954305.
        final int company = Integer.hashCode(this.company);
        return ((((company * 31 + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y)) * 31 + Integer.hashCode(this.kind)) * 31 + Integer.hashCode(this.axis));
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Airport(company=").append(this.company).append(", x=").append(this.x).append(", y=").append(this.y).append(", kind=");
        sb.append(this.kind).append(", axis=").append(this.axis);
        sb.append(')');
        return sb.toString();
    }
}
