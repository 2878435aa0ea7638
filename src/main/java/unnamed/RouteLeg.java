/*
 * Value object for one leg given by four ints (from, to, owner and cargo), with equality, hashing
 * and a Leg(...) string built over all four.
 */
package unnamed;

public final class RouteLeg {
    public final int from;
    public final int to;
    public final int owner;
    public final int cargo;

    public RouteLeg(int from, int to, int owner, int cargo) {
        this.from = from;
        this.to = to;
        this.owner = owner;
        this.cargo = cargo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteLeg)) {
            return false;
        }
        RouteLeg routeLeg = (RouteLeg) obj;
        return this.from == routeLeg.from && this.to == routeLeg.to && this.owner == routeLeg.owner && this.cargo == routeLeg.cargo;
    }

    public final int hashCode() {
        // Chains from, to and owner with multiplier 31, then adds cargo's hash.
        return Integer.hashCode(this.cargo) + HashUtils.mix(this.owner, HashUtils.mix(this.to, Integer.hashCode(this.from) * 31, 31), 31);
    }

    public final String toString() {
        // startWithInts seeds a StringBuilder with the first labels and values; the rest follows
        // in field order.
        return DataClassHelpers.startWithInts("Leg(from=", this.from, ", to=", this.to, ", owner=").append(this.owner)
                .append(", cargo=").append(this.cargo).append(")").toString();
    }
}
