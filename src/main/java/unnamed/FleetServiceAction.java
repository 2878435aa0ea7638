/*
 * An immutable order from one company to service a vehicle or, with the flag, stop or start it. It
 * holds the company, the vehicle kind, the vehicle id and the stop flag, and has value equality
 * over all four, so a service order and a stop order for the same vehicle differ.
 */
package unnamed;

/**
 * The company sends its vehicle of kind with id vehicle to a depot for service, or, with stop, stops
 * or starts it.
 */
public final class FleetServiceAction implements Action {
    public final int company;
    public final int kind;
    public final int vehicle;
    public final boolean stop;

    public FleetServiceAction(int company, int kind, int vehicle, boolean stop) {
        this.company = company;
        this.kind = kind;
        this.vehicle = vehicle;
        this.stop = stop;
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
        if (!(o instanceof FleetServiceAction)) {
            return false;
        }
        FleetServiceAction other = (FleetServiceAction) o;
        return this.company == other.company && this.kind == other.kind && this.vehicle == other.vehicle && this.stop == other.stop;
    }

    @Override
    public final int hashCode() {
        // The stop flag goes in last through Boolean.hashCode, which gives 1231 for true and 1237
        // for false; company 0, kind 0 and vehicle 0 with stop true hash to 1231.
        return ((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.kind)) * 31 + Integer.hashCode(this.vehicle)) * 31 + Boolean.hashCode(this.stop);
    }

    @Override
    public final String toString() {
        return "FleetServiceAction(" + "company=" + this.company + ", kind=" + this.kind + ", vehicle=" + this.vehicle + ", stop=" + this.stop + ")";
    }
}
