/*
 * Holds one company's request to refit one of its vehicles, named by kind and id, for a cargo
 * index. FleetRules.handle acts on it only when that vehicle is owned and standing in a depot, and
 * the cargo is 0 to 31. Equality and hashing cover all four fields, so equal requests compare
 * equal.
 */
package unnamed;

/**
 * The company refits its vehicle of kind with id vehicle in a depot to carry cargo.
 */
public final class FleetRefitAction implements Action {
    public final int company;
    public final int kind;
    public final int vehicle;
    /**
     * The refit handler ignores values below 0 or from 32 up.
     */
    public final int cargo;

    public FleetRefitAction(int company, int kind, int vehicle, int cargo) {
        this.company = company;
        this.kind = kind;
        this.vehicle = vehicle;
        this.cargo = cargo;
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
        if (!(o instanceof FleetRefitAction)) {
            return false;
        }
        FleetRefitAction other = (FleetRefitAction) o;
        return this.company == other.company && this.kind == other.kind && this.vehicle == other.vehicle && this.cargo == other.cargo;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields as equals, in order, with 31: (1, 0, 5, 2) gives
        // ((1*31+0)*31+5)*31+2 = 29948.
        return ((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.kind)) * 31 + Integer.hashCode(this.vehicle)) * 31 + Integer.hashCode(this.cargo);
    }

    @Override
    public final String toString() {
        return "FleetRefitAction(" + "company=" + this.company + ", kind=" + this.kind + ", vehicle=" + this.vehicle + ", cargo=" + this.cargo + ")";
    }
}
