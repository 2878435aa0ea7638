package unnamed;

/**
 * The company buys the whole company in slot target outright and takes it over; the companies list
 * asks for a confirmation first and shows the price.
 */
public class ExchangeAction implements Action {
    public final int company;
    public final int target;

    public ExchangeAction(int company, int target) {
        this.company = company;
        this.target = target;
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
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        ExchangeAction other = (ExchangeAction) o;
        return this.company == other.company && this.target == other.target;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.company) * 31 + Integer.hashCode(this.target);
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + "company=" + this.company + ", target=" + this.target + ")";
    }
}
