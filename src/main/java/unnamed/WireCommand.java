/*
 * Immutable action value for a company holding the coordinates sx, sy, ex, ey, an int first and a
 * remove flag. equals, hashCode and toString cover all seven fields in declaration order, so equal
 * instances hash alike and print alike.
 */
package unnamed;

public final class WireCommand implements Action {

    public final int company;

    public final int sx;

    public final int sy;

    public final int ex;

    public final int ey;

    public final int first;

    public final boolean remove;

    public WireCommand(int company, int sx, int sy, int ex, int ey, int first, boolean remove) {
        this.company = company;
        this.sx = sx;
        this.sy = sy;
        this.ex = ex;
        this.ey = ey;
        this.first = first;
        this.remove = remove;
    }

    @Override
    public int getCompany() {
        return this.company;
    }

    /**
     * Checks fields in declaration order and returns false at the first difference; objects of
     * other Action classes are never equal.
     */
    @Override
    public boolean equals(Object object) {
        Object other = this;
        if (other == object) {
            return true;
        }
        if (!(object instanceof WireCommand)) {
            return false;
        }
        other = object;
        if (this.company != ((WireCommand)other).company) {
            return false;
        }
        if (this.sx != ((WireCommand)other).sx) {
            return false;
        }
        if (this.sy != ((WireCommand)other).sy) {
            return false;
        }
        if (this.ex != ((WireCommand)other).ex) {
            return false;
        }
        if (this.ey != ((WireCommand)other).ey) {
            return false;
        }
        if (this.first != ((WireCommand)other).first) {
            return false;
        }
        return this.remove == ((WireCommand)other).remove;
    }

    /**
     * Folds the six ints with multiplier 31, wrapping on overflow, then adds Boolean.hashCode of
     * remove, which is 1231 for true and 1237 for false; with all ints 0 the result is 1231 when
     * remove is true and 1237 when it is false.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.company);
        int withSx = (Integer.hashCode(this.sx)) + ((result *= 31));
        int withSy = (Integer.hashCode(this.sy)) + (withSx *= 31);
        int withEx = (Integer.hashCode(this.ex)) + (withSy *= 31);
        int withEy = (Integer.hashCode(this.ey)) + (withEx *= 31);
        int withFirst = (Integer.hashCode(this.first)) + (withEy *= 31);
        int withRemove = (Boolean.hashCode(this.remove)) + (withFirst *= 31);
        return withRemove;
    }

    /**
     * Lists the fields in declaration order, e.g. Wire(company=0, sx=1, sy=2, ex=3, ey=4, first=0,
     * remove=false).
     */
    @Override
    public String toString() {
        int company = this.company;
        int sx = this.sx;
        int sy = this.sy;
        int ex = this.ex;
        int ey = this.ey;
        int first = this.first;
        boolean remove = this.remove;
        return "Wire(company=" + company + ", sx=" + sx + ", sy=" + sy + ", ex=" + ex + ", ey=" + ey + ", first=" + first + ", remove=" + remove + ")";
    }
}
