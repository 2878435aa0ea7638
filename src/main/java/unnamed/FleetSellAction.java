/*
 * An immutable sell order from one company: three ints naming the company, the vehicle kind and
 * the vehicle id, with value equality so two orders for the same vehicle compare and hash alike.
 */
package unnamed;

/**
 * The company sells its vehicle of kind (0 train, 1 ship, 2 truck, 3 bus) with id vehicle; it must
 * stand in a depot.
 */
public final class FleetSellAction implements Action {
    public final int company;
    public final int kind;
    public final int vehicle;

    public FleetSellAction(int company, int kind, int vehicle) {
        this.company = company;
        this.kind = kind;
        this.vehicle = vehicle;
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
        if (!(o instanceof FleetSellAction)) {
            return false;
        }
        FleetSellAction other = (FleetSellAction) o;
        return this.company == other.company && this.kind == other.kind && this.vehicle == other.vehicle;
    }

    @Override
    public final int hashCode() {
        // Folds the three ids in field order with multiplier 31; company 1, kind 2 and vehicle 3
        // give (1*31+2)*31+3 = 1026.
        return (Integer.hashCode(this.company) * 31 + Integer.hashCode(this.kind)) * 31 + Integer.hashCode(this.vehicle);
    }

    @Override
    public final String toString() {
        return "FleetSellAction(" + "company=" + this.company + ", kind=" + this.kind + ", vehicle=" + this.vehicle + ")";
    }
}
