/*
 * Value type of four coordinate ints and an owner int, with equality and hashing over all five
 * fields.
 */
package unnamed;

public final class ZoneEntry {
    public final int x;
    public final int y;
    public final int ex;
    public final int ey;
    public final int owner;

    public ZoneEntry(int x, int y, int ex, int ey, int owner) {
        this.x = x;
        this.y = y;
        this.ex = ex;
        this.ey = ey;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZoneEntry)) {
            return false;
        }
        ZoneEntry entry = (ZoneEntry) other;
        // Fields are compared in declaration order and the method returns false at the first
        // mismatch, so all five must match for true.
        if (this.x != entry.x) {
            return false;
        }
        if (this.y != entry.y) {
            return false;
        }
        if (this.ex != entry.ex) {
            return false;
        }
        if (this.ey != entry.ey) {
            return false;
        }
        return this.owner == entry.owner;
    }

    @Override
    public final int hashCode() {
        // Folds x, y, ex and ey with multiplier 31 through HashUtils.mix, then adds owner's hash,
        // so equal entries hash equally.
        return Integer.hashCode(this.owner) + HashUtils.mix(this.ey, HashUtils.mix(this.ex, HashUtils.mix(this.y, Integer.hashCode(this.x) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The label begins with MapSpan rather than the class name, and the three helper calls
        // append the five fields in order.
        StringBuilder sb = LocaleFactory.newBuilder("MapSpan(x=", this.x, ", y=", this.y, ", ex=");
        LocaleFactory.appendFields(sb, this.ex, ", ey=", this.ey, ", owner=");
        return ResourceCloser.appendAndClose(sb, this.owner, ")");
    }
}
