package unnamed;

import java.util.Arrays;

/**
 * An order for one of the company's vehicles: action is the order code, args its operands (a
 * source vehicle, a route ...). shared marks an order for an aircraft, which the airport rules
 * carry out; the others go to the fleet rules.
 */
public final class OrderAction implements Action {
    public final int company;
    public final boolean shared;
    public final int unitId;
    public final int action;
    public final int[] args;

    public OrderAction(int company, boolean shared, int unitId, int action, int[] args) {
        this.company = company;
        this.shared = shared;
        this.unitId = unitId;
        this.action = action;
        this.args = args;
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
        if (!(o instanceof OrderAction)) {
            return false;
        }
        OrderAction other = (OrderAction) o;
        return this.company == other.company && this.shared == other.shared && this.unitId == other.unitId && this.action == other.action
                && Arrays.equals(this.args, other.args);
    }

    @Override
    public final int hashCode() {
        return (((Integer.hashCode(this.company) * 31 + Boolean.hashCode(this.shared)) * 31 + Integer.hashCode(this.unitId)) * 31
                + Integer.hashCode(this.action)) * 31 + Arrays.hashCode(this.args);
    }

    @Override
    public final String toString() {
        return "OrderAction(" + "company=" + this.company + ", shared=" + this.shared + ", unitId=" + this.unitId + ", action=" + this.action
                + ", args=" + Arrays.toString(this.args) + ")";
    }
}
