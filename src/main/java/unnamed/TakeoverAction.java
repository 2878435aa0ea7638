/*
 * Holds an immutable pair of company slots: the acting company and the target. Two actions with
 * the same pair are equal and share a hash, so they can serve as set or map keys.
 */
package unnamed;

/**
 * The company buys out the company in slot target, which has stopped trading, for its value.
 */
public final class TakeoverAction implements Action {
    public final int company;
    public final int target;

    public TakeoverAction(int company, int target) {
        this.company = company;
        this.target = target;
    }

    @Override
    public final int getCompany() {
        // Reports the buyer, not the target.
        return this.company;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TakeoverAction)) {
            return false;
        }
        TakeoverAction other = (TakeoverAction) o;
        return this.company == other.company && this.target == other.target;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode is the value itself: company 2 and target 5 give 2 * 31 + 5 = 67.
        return Integer.hashCode(this.company) * 31 + Integer.hashCode(this.target);
    }

    @Override
    public final String toString() {
        return "TakeoverAction(" + "company=" + this.company + ", target=" + this.target + ")";
    }
}
