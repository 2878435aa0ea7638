package unnamed;

/**
 * A tram stop at (x, y) for company (the Road group's Tram kind): a stop on a road cell that
 * carries tram rails. Equality covers all three fields.
 */
public final class TramAction implements Action {
    public final int company;
    public final int x;
    public final int y;

    public TramAction(int company, int x, int y) {
        this.company = company;
        this.x = x;
        this.y = y;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TramAction)) {
            return false;
        }
        TramAction that = (TramAction) other;
        return this.company == that.company && this.x == that.x && this.y == that.y;
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.company) * 31 + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return "TramAction(company=" + this.company + ", x=" + this.x + ", y=" + this.y + ')';
    }
}
