/*
 * Immutable value of four ints (from, to, owner, cargo) with field-wise equality and a toString
 * that lists all four fields.
 */
package unnamed;

public final class Leg {
    public final int from;
    public final int to;
    public final int owner;
    public final int cargo;

    public Leg(int from, int to, int owner, int cargo) {
        this.from = from;
        this.to = to;
        this.owner = owner;
        this.cargo = cargo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Leg)) {
            return false;
        }
        Leg otherLeg = (Leg)other;
        if (from != otherLeg.from) {
            return false;
        }
        if (to != otherLeg.to) {
            return false;
        }
        if (owner != otherLeg.owner) {
            return false;
        }
        return cargo == otherLeg.cargo;
    }

    @Override
    public final int hashCode() {
        // Folds from, to, owner and cargo in that order using HashUtils.combine with multiplier
        // 31. Only these four ints feed the result, so equal Legs hash equal.
        return Integer.hashCode(cargo) + HashUtils.combine(owner, HashUtils.combine(to, Integer.hashCode(from) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return HashUtils.describeFields("Leg(from=", from, ", to=", to, ", owner=").append(owner).append(", cargo=").append(cargo).append(")").toString();
    }
}
