/*
 * An immutable order request carried as an Action, where getCompany names the company acting.
 * equals, hashCode and toString cover the company, kind, vehicle and stations.
 */
package unnamed;

import java.util.List;

/**
 * Gives the company's vehicle of kind (0 train, 1 ship, 2 truck, 3 bus) with id vehicle the stations
 * it is to call at in turn.
 */
public final class RouteAction implements Action {
    public final int company;
    public final int kind;
    public final int vehicle;
    public final List stations;

    public RouteAction(int company, int kind, int vehicle, List stations) {
        this.company = company;
        this.kind = kind;
        this.vehicle = vehicle;
        this.stations = stations;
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
        if (!(o instanceof RouteAction)) {
            return false;
        }
        RouteAction other = (RouteAction) o;
        // List.equals weighs order, so the same station ids in another order make a different
        // request; a null stations list throws here and in hashCode.
        return this.company == other.company && this.kind == other.kind && this.vehicle == other.vehicle && this.stations.equals(other.stations);
    }

    @Override
    public final int hashCode() {
        return ((Integer.hashCode(this.company) * 31 + Integer.hashCode(this.kind)) * 31 + Integer.hashCode(this.vehicle)) * 31 + this.stations.hashCode();
    }

    @Override
    public final String toString() {
        return "RouteAction(" + "company=" + this.company + ", kind=" + this.kind + ", vehicle=" + this.vehicle + ", stations=" + this.stations + ")";
    }
}
