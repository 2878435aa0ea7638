/*
 * Immutable value that pairs a place with an nth count, with field-wise equality, a matching hash
 * and a readable string form.
 */
package unnamed;

public final class OpenStop {
    public final int place;
    public final int nth;

    public OpenStop(int place, int nth) {
        this.place = place;
        this.nth = nth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenStop)) {
            return false;
        }
        OpenStop openStop = (OpenStop) obj;
        if (this.place != openStop.place) {
            return false;
        }
        return this.nth == openStop.nth;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * place + nth, because Integer.hashCode returns the value itself; for
        // example, place 2 and nth 5 give 67.
        return Integer.hashCode(this.nth) + (Integer.hashCode(this.place) * 31);
    }

    @Override
    public final String toString() {
        return HashUtils.format("OpenStop(place=", this.place, ", nth=", this.nth, ")");
    }
}
