/*
 * An immutable purchase request carried as an Action, where getCompany names the buying company.
 * equals, hashCode and toString each cover all six fields, so two requests built from the same
 * values compare equal, hash alike and print the same.
 */
package unnamed;

/**
 * Buys count road vehicles (at most 20) of model at the road depot, fitted for cargo (-1 for the
 * model's own); autoRoute gives each a route.
 */
public final class RoadVehiclePurchaseAction implements Action {
    public final int company;
    public final int depot;
    public final int model;
    public final int cargo;
    public final int count;
    public final boolean autoRoute;

    public RoadVehiclePurchaseAction(int company, int depot, int model, int cargo, int count, boolean autoRoute) {
        this.company = company;
        this.depot = depot;
        this.model = model;
        this.cargo = cargo;
        this.count = count;
        this.autoRoute = autoRoute;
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
        if (!(o instanceof RoadVehiclePurchaseAction)) {
            return false;
        }
        RoadVehiclePurchaseAction other = (RoadVehiclePurchaseAction) o;
        // Every field is compared by plain value, so a request for the model's own cargo (-1)
        // equals only another -1 request, never one naming that cargo's id.
        return this.company == other.company && this.depot == other.depot && this.model == other.model && this.cargo == other.cargo && this.count == other.count && this.autoRoute == other.autoRoute;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order with factor 31, the same six that equals
        // compares, so equal requests always share a hash; int overflow just wraps.
        return ((((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.depot)) * 31 + Integer.hashCode(this.model)) * 31 + Integer.hashCode(this.cargo)) * 31 + Integer.hashCode(this.count)) * 31 + Boolean.hashCode(this.autoRoute);
    }

    @Override
    public final String toString() {
        return "RoadVehiclePurchaseAction(" + "company=" + this.company + ", depot=" + this.depot + ", model=" + this.model + ", cargo=" + this.cargo + ", count=" + this.count + ", autoRoute=" + this.autoRoute + ")";
    }
}
