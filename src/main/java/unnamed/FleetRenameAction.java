/*
 * Holds one company's request to rename one of its vehicles, named by kind and id.
 * FleetRules.handle normalizes the name first and drops the request if nothing is left. Equality
 * and hashing cover all four fields.
 */
package unnamed;

/**
 * The company renames its vehicle of kind with id vehicle.
 */
public final class FleetRenameAction implements Action {
    public final int company;
    public final int kind;
    public final int vehicle;
    /**
     * Dereferenced by equals and hashCode, so a null name makes them throw.
     */
    public final String name;

    public FleetRenameAction(int company, int kind, int vehicle, String name) {
        this.company = company;
        this.kind = kind;
        this.vehicle = vehicle;
        this.name = name;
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
        if (!(o instanceof FleetRenameAction)) {
            return false;
        }
        FleetRenameAction other = (FleetRenameAction) o;
        return this.company == other.company && this.kind == other.kind && this.vehicle == other.vehicle && this.name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields as equals, so equal requests always hash equally.
        return ((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.kind)) * 31 + Integer.hashCode(this.vehicle)) * 31 + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "FleetRenameAction(" + "company=" + this.company + ", kind=" + this.kind + ", vehicle=" + this.vehicle + ", name=" + this.name + ")";
    }
}
