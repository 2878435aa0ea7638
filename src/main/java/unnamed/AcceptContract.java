/*
 * Value object pairing a company id with a contract id, exposed as an Action whose getCompany
 * reports the company. Equality and hashing use both ints, so two instances with the same pair are
 * interchangeable as map keys or set members.
 */
package unnamed;

public final class AcceptContract implements Action {
    public final int company;
    public final int contract;

    @Override
    public final int getCompany() {
        return this.company;
    }

    public AcceptContract(int company2, int contract2) {
        this.company = company2;
        this.contract = contract2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AcceptContract)) {
            return false;
        }
        AcceptContract acceptContract = (AcceptContract) o;
        if (this.company != acceptContract.company) {
            return false;
        }
        return this.contract == acceptContract.contract;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so company 2 and contract 5 hash to 2*31+5 =
        // 67.
        return (Integer.hashCode(this.company) * 31) + Integer.hashCode(this.contract);
    }

    @Override
    public final String toString() {
        return "AcceptContract(company=" + this.company + ", contract=" + this.contract + ")";
    }
}
