/*
 * Wraps a single public, mutable int location that callers read and overwrite directly; isValid
 * and toString only read it.
 */
package unnamed;

public final class LocationHolder {
    public int location;


    public LocationHolder(int location) {
        this.location = location;
    }

    // Integer.MIN_VALUE marks an unset location
    public final boolean isValid() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return super.toString() + "{ location = " + this.location + " }";
    }
}
