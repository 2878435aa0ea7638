/*
 * Immutable action value holding a company id and two coordinate pairs, (x0, y0) and (x1, y1).
 * equals, hashCode and toString read the same five fields in the same order, so equal instances
 * also hash alike.
 */
package unnamed;

public final class RemoveAreaCommand implements Action {

    public final int company;

    public final int x0;

    public final int y0;

    public final int x1;

    public final int y1;

    public RemoveAreaCommand(int company, int x0, int y0, int x1, int y1) {
        this.company = company;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    @Override
    public int getCompany() {
        return this.company;
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch; an instance of another
     * Action class is never equal, even with matching numbers.
     */
    @Override
    public boolean equals(Object object) {
        Object other = this;
        if (other == object) {
            return true;
        }
        if (!(object instanceof RemoveAreaCommand)) {
            return false;
        }
        other = object;
        if (this.company != ((RemoveAreaCommand)other).company) {
            return false;
        }
        if (this.x0 != ((RemoveAreaCommand)other).x0) {
            return false;
        }
        if (this.y0 != ((RemoveAreaCommand)other).y0) {
            return false;
        }
        if (this.x1 != ((RemoveAreaCommand)other).x1) {
            return false;
        }
        return this.y1 == ((RemoveAreaCommand)other).y1;
    }

    /**
     * Folds the five fields left to right with multiplier 31, wrapping on int overflow; company 1,
     * x0 0, y0 0, x1 2, y1 3 gives 1, 31, 961, 29793, then 29793*31+3 = 923586.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.company);
        int withX0 = (Integer.hashCode(this.x0)) + ((result *= 31));
        int withY0 = (Integer.hashCode(this.y0)) + (withX0 *= 31);
        int withX1 = (Integer.hashCode(this.x1)) + (withY0 *= 31);
        int withY1 = (Integer.hashCode(this.y1)) + (withX1 *= 31);
        return withY1;
    }

    /**
     * Text form names each field, e.g. RemoveArea(company=1, x0=0, y0=0, x1=2, y1=3).
     */
    @Override
    public String toString() {
        int company = this.company;
        int x0 = this.x0;
        int y0 = this.y0;
        int x1 = this.x1;
        int y1 = this.y1;
        return "RemoveArea(company=" + company + ", x0=" + x0 + ", y0=" + y0 + ", x1=" + x1 + ", y1=" + y1 + ")";
    }
}
