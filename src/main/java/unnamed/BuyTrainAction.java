/*
 * Immutable purchase request for one company, holding depot, engine, wagon type, wagon number,
 * cargo, count and an inherit flag, with value-based equals, hashCode and toString. A second
 * constructor unpacks a defaults bit mask into cargo, count and inherit, then delegates to the
 * constructor that sets the fields.
 */
package unnamed;

public final class BuyTrainAction implements Action {
    public final int cargo;
    public final int company;
    public final int count;
    public final int depot;
    public final int engine;
    public final int wagon;
    public final int wagons;
    public final boolean inherit;
    // The world reads inherit as autoRoute: the new train takes a route on its own.
    public final boolean autoRoute;

    /**
     * Bit 32 forces cargo to -1, bit 64 forces count to 1, and inherit is true unless bit 128 is
     * set. Example: defaults 96 gives cargo -1, count 1 and inherit true; defaults 128 keeps the
     * passed cargo and count and makes inherit false.
     */
    public BuyTrainAction(int company, int depot, int engine, int wagon, int wagons, int cargo, int count, int defaults) {
        this(company, depot, engine, wagon, wagons, (defaults & 32) != 0 ? -1 : cargo, (defaults & 64) != 0 ? 1 : count, (defaults & 128) == 0);

    }

    public BuyTrainAction(int company, int depot, int engine, int wagon, int wagons, int cargo, int count, boolean inherit) {
        this.company = company;
        this.depot = depot;
        this.engine = engine;
        this.wagon = wagon;
        this.wagons = wagons;
        this.cargo = cargo;
        this.count = count;
        this.inherit = inherit;
        // autoRoute always holds the same value as inherit, so equals and hashCode only need to
        // check inherit.
        this.autoRoute = inherit;
    }

    @Override
    public final int getCompany() {
        return this.company;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BuyTrainAction)) {
            return false;
        }
        BuyTrainAction other = (BuyTrainAction) o;
        // The first field that differs returns false; true comes back only when all eight fields
        // match.
        if (this.company != other.company) {
            return false;
        }
        if (this.depot != other.depot) {
            return false;
        }
        if (this.engine != other.engine) {
            return false;
        }
        if (this.wagon != other.wagon) {
            return false;
        }
        if (this.wagons != other.wagons) {
            return false;
        }
        if (this.cargo != other.cargo) {
            return false;
        }
        if (this.count != other.count) {
            return false;
        }
        if (this.inherit != other.inherit) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from company times 31 and folds in the other int fields in the order equals
        // checks them, then adds inherit's hash, so equal requests hash alike.
        int result = Integer.hashCode(this.company) * 31;
        result = HashUtils.mix(this.depot, result, 31);
        result = HashUtils.mix(this.engine, result, 31);
        result = HashUtils.mix(this.wagon, result, 31);
        result = HashUtils.mix(this.wagons, result, 31);
        result = HashUtils.mix(this.cargo, result, 31);
        result = HashUtils.mix(this.count, result, 31);

        return Boolean.hashCode(this.inherit) + result;
    }

    @Override
    public final String toString() {
        // Each label string is passed after the value before it, so the text reads
        // BuyTrain(company=..., depot=..., ..., inherit=...).
        StringBuilder builder = HashUtils.startBuilder("BuyTrain(company=", this.company, ", depot=", this.depot, ", engine=");
        ComposeHash.appendPair(builder, this.engine, ", wagon=", this.wagon, ", wagons=");
        ComposeHash.appendPair(builder, this.wagons, ", cargo=", this.cargo, ", count=");
        builder.append(this.count);
        builder.append(", inherit=");
        builder.append(this.inherit);
        builder.append(")");

        return builder.toString();
    }
}
