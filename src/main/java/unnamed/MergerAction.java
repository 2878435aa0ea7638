/*
 * A value record of one merger move. getCompany reports the acting company to the Action
 * interface, and equals and hashCode compare both ids.
 */
package unnamed;

/**
 * The company merges target, which it holds a majority of, into itself.
 */
public final class MergerAction implements Action {
    public final int company;
    public final int target;

    public MergerAction(int company, int target) {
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
        if (!(o instanceof MergerAction)) {
            return false;
        }
        MergerAction other = (MergerAction) o;
        return this.company == other.company && this.target == other.target;
    }

    @Override
    public final int hashCode() {
        // The order of the ids counts. Company 2 with target 5 gives 2*31+5 = 67, while the
        // swapped pair gives 5*31+2 = 157.
        return Integer.hashCode(this.company) * 31 + Integer.hashCode(this.target);
    }

    @Override
    public final String toString() {
        return "MergerAction(" + "company=" + this.company + ", target=" + this.target + ")";
    }
}
