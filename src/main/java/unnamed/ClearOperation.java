/*
 * Immutable action value holding a company id and an x, y position. Equality, hashing and text
 * form all derive from those three fields, so two instances with the same numbers act as the same
 * key in sets and maps.
 */
package unnamed;

public final class ClearOperation implements Action {

    public final int company;

    public final int x;

    public final int y;

    public ClearOperation(int company, int x, int y) {
        this.company = company;
        this.x = x;
        this.y = y;
    }

    @Override
    public int getCompany() {
        return this.company;
    }

    @Override
    public boolean equals(Object object) {
        Object other = this;
        if (other == object) {
            return true;
        }
        if (!(object instanceof ClearOperation)) {
            return false;
        }
        other = object;
        if (this.company != ((ClearOperation)other).company) {
            return false;
        }
        if (this.x != ((ClearOperation)other).x) {
            return false;
        }
        return this.y == ((ClearOperation)other).y;
    }

    /**
     * Folds the fields in order with multiplier 31 in int arithmetic, wrapping on overflow; for
     * company 1, x 2, y 3 it gives 1*31+2 = 33, then 33*31+3 = 1026.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.company);
        int withX = (Integer.hashCode(this.x)) + ((result *= 31));
        int withY = (Integer.hashCode(this.y)) + (withX *= 31);
        return withY;
    }

    @Override
    public String toString() {
        int company = this.company;
        int x = this.x;
        int y = this.y;
        return "Clear(company=" + company + ", x=" + x + ", y=" + y + ")";
    }
}
