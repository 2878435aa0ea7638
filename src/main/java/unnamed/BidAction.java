package unnamed;

/**
 * One step of the company's running loan: borrow takes one more step of credit, otherwise one step
 * is paid back. The rivals repeat it until their cash or loan stops moving, so every step either
 * changes one of them or does nothing at all.
 */
public class BidAction implements Action {
    public final int company;
    public final boolean borrow;

    public BidAction(int company, boolean borrow) {
        this.company = company;
        this.borrow = borrow;
    }

    @Override
    public int getCompany() {
        return this.company;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        BidAction other = (BidAction) o;
        return this.company == other.company && this.borrow == other.borrow;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.company) * 31 + Boolean.hashCode(this.borrow);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + "company=" + this.company + ", borrow=" + this.borrow + ")";
    }
}
