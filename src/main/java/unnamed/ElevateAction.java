/*
 * An immutable request from a company to move one map corner up or down a level. equals and
 * hashCode cover all four fields, so requests compare by content.
 */
package unnamed;

/**
 * Raises or lowers one corner of the map by one level (raise false lowers).
 */
public final class ElevateAction implements Action {
    public final int company;
    public final int x;
    public final int y;
    public final boolean raise;

    public ElevateAction(int company, int x, int y, boolean raise) {
        this.company = company;
        this.x = x;
        this.y = y;
        this.raise = raise;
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
        if (!(o instanceof ElevateAction)) {
            return false;
        }
        ElevateAction other = (ElevateAction) o;
        // The direction counts, so raising and lowering the same corner are different requests.
        return this.company == other.company && this.x == other.x && this.y == other.y && this.raise == other.raise;
    }

    @Override
    public final int hashCode() {
        // Uses the same factor-31 fold as the other actions. Boolean.hashCode gives 1231 for true
        // and 1237 for false, so the two directions at one corner hash differently.
        return ((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y)) * 31 + Boolean.hashCode(this.raise);
    }

    @Override
    public final String toString() {
        return "ElevateAction(" + "company=" + this.company + ", x=" + this.x + ", y=" + this.y + ", raise=" + this.raise + ")";
    }
}
