/*
 * An immutable value for a loan request: the borrowing company's number, the amount and the term
 * in years. Equality and hashing use all three fields, so two requests with the same values
 * compare equal.
 */
package unnamed;

/**
 * The company borrows amount for term years.
 */
public final class LoanAction implements Action {
    public final int company;
    public final long amount;
    public final int term;

    public LoanAction(int company, long amount, int term) {
        this.company = company;
        this.amount = amount;
        this.term = term;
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
        if (!(o instanceof LoanAction)) {
            return false;
        }
        LoanAction other = (LoanAction) o;
        return this.company == other.company && this.amount == other.amount && this.term == other.term;
    }

    @Override
    public final int hashCode() {
        // The fields are combined with multiplier 31 in field order: company 1, amount 0 and term
        // 5 give (1*31+0)*31+5 = 966.
        return (Integer.hashCode(this.company) * 31 + Long.hashCode(this.amount)) * 31 + Integer.hashCode(this.term);
    }

    @Override
    public final String toString() {
        return "LoanAction(" + "company=" + this.company + ", amount=" + this.amount + ", term=" + this.term + ")";
    }
}
