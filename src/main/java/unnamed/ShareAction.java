/*
 * Value object for one share purchase, compared by all three ints. getCompany returns buyer, the
 * acting party, not company, whose shares are bought.
 */
package unnamed;

/**
 * The buyer buys count shares of company.
 */
public final class ShareAction implements Action {
    public final int buyer;
    public final int company;
    public final int count;

    public ShareAction(int buyer, int company, int count) {
        this.buyer = buyer;
        this.company = company;
        this.count = count;
    }

    @Override
    public final int getCompany() {
        return this.buyer;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShareAction)) {
            return false;
        }
        ShareAction other = (ShareAction) o;
        // Two purchases of the same count by the same buyer from the same company are equal, so a
        // set keeps only one of them.
        return this.buyer == other.buyer && this.company == other.company && this.count == other.count;
    }

    @Override
    public final int hashCode() {
        // For example, buyer 1, company 2 and count 3 give (1*31+2)*31+3 = 1026.
        return (Integer.hashCode(this.buyer) * 31 + Integer.hashCode(this.company)) * 31 + Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "ShareAction(" + "buyer=" + this.buyer + ", company=" + this.company + ", count=" + this.count + ")";
    }
}
