/*
 * Carries a cancel request as two ints that Contracts.handle reads: it finds the contract by index
 * and acts only when that contract's company equals the sender's channel index. Equality and
 * hashing cover both fields.
 */
package unnamed;

/**
 * The company gives up the contract with index contract it took on, paying the penalty.
 */
public final class ContractCancelAction implements Action {
    public final int company;
    public final int contract;

    public ContractCancelAction(int company, int contract) {
        this.company = company;
        this.contract = contract;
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
        if (!(o instanceof ContractCancelAction)) {
            return false;
        }
        ContractCancelAction other = (ContractCancelAction) o;
        return this.company == other.company && this.contract == other.contract;
    }

    @Override
    public final int hashCode() {
        // Company 2 with contract 5 hashes to 2 * 31 + 5 = 67.
        return Integer.hashCode(this.company) * 31 + Integer.hashCode(this.contract);
    }

    @Override
    public final String toString() {
        return "ContractCancelAction(" + "company=" + this.company + ", contract=" + this.contract + ")";
    }
}
