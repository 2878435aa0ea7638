/*
 * A value-type Action that places a dock for a company at grid cell (x, y). Equality, hashing and
 * the text form all use exactly these three ints.
 */
package unnamed;

public final class Dock implements Action {
    public final int company;
    public final int x;
    public final int y;
    
    public Dock(int company, int x, int y) {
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
        } else if (!(other instanceof Dock)) {
            return false;
        } else {
            Dock that = (Dock) other;
            return this.company == that.company && this.x == that.x && this.y == that.y;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so Dock(1, 2, 3) hashes to (1*31+2)*31+3 =
        // 1026.
        return (((Integer.hashCode(this.company)) * 31 + (Integer.hashCode(this.x))) * 31 + (Integer.hashCode(this.y)));
    }

    @Override
    public final String toString() {
        return "Dock(company=" + this.company + ", x=" + this.x + ", y=" + this.y + ')';
    }
}
