/*
 * A value-type Action that places a salt depot for a company at grid cell (x, y). The equals,
 * hashCode and toString methods each depend on all three fields.
 */
package unnamed;

public final class SaltDepot implements Action {
    public final int company;
    public final int x;
    public final int y;
    
    public SaltDepot(int company, int x, int y) {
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
        } else if (!(other instanceof SaltDepot)) {
            return false;
        } else {
            SaltDepot that = (SaltDepot) other;
            return this.company == that.company && this.x == that.x && this.y == that.y;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode is the identity, so SaltDepot(0, 4, 7) gives (0*31+4)*31+7 = 131.
        return (((Integer.hashCode(this.company)) * 31 + (Integer.hashCode(this.x))) * 31 + (Integer.hashCode(this.y)));
    }

    @Override
    public final String toString() {
        return "SaltDepot(company=" + this.company + ", x=" + this.x + ", y=" + this.y + ')';
    }
}
