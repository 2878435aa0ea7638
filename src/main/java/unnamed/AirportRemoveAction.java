/*
 * A value naming the company slot and the map cell of the airport to remove. AirportRules.handle
 * does nothing unless the cell is in bounds and the airport there is this company's and in use by
 * no aircraft. Equality covers all three fields, so two requests by one company for one cell are
 * equal.
 */
package unnamed;

/**
 * The company tears down its airport covering cell (x, y).
 */
public final class AirportRemoveAction implements Action {
    public final int company;
    public final int x;
    public final int y;

    public AirportRemoveAction(int company, int x, int y) {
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
        if (this == o) {
            return true;
        }
        if (!(o instanceof AirportRemoveAction)) {
            return false;
        }
        AirportRemoveAction other = (AirportRemoveAction) o;
        return this.company == other.company && this.x == other.x && this.y == other.y;
    }

    @Override
    public final int hashCode() {
        // Folds the fields base 31: company 1, x 2, y 3 gives (1*31+2)*31+3 = 1026.
        return (Integer.hashCode(this.company) * 31 + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return "AirportRemoveAction(" + "company=" + this.company + ", x=" + this.x + ", y=" + this.y + ")";
    }
}
