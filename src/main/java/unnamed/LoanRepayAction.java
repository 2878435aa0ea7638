/*
 * An immutable value for a loan repayment by one company. It equals another only when both company
 * and amount match, and hashing uses the same two fields.
 */
package unnamed;

/**
 * The company pays back amount of its loan (whole 10000s; more than it owes pays all).
 */
public final class LoanRepayAction implements Action {
    public final int company;
    public final long amount;

    public LoanRepayAction(int company, long amount) {
        this.company = company;
        this.amount = amount;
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
        if (!(o instanceof LoanRepayAction)) {
            return false;
        }
        LoanRepayAction other = (LoanRepayAction) o;
        return this.company == other.company && this.amount == other.amount;
    }

    @Override
    public final int hashCode() {
        // Company 2 and amount 10000 give 2*31+10000 = 10062, since Long.hashCode(10000) is 10000.
        return Integer.hashCode(this.company) * 31 + Long.hashCode(this.amount);
    }

    @Override
    public final String toString() {
        return "LoanRepayAction(" + "company=" + this.company + ", amount=" + this.amount + ")";
    }
}
