/*
 * Value object for one share sale, the mirror of ShareAction. All three ints take part in
 * equality, and getCompany returns seller, not company.
 */
package unnamed;

/**
 * The seller sells count of the shares it holds in company back to the market.
 */
public final class ShareSellAction implements Action {
    public final int seller;
    public final int company;
    public final int count;

    public ShareSellAction(int seller, int company, int count) {
        this.seller = seller;
        this.company = company;
        this.count = count;
    }

    @Override
    public final int getCompany() {
        return this.seller;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShareSellAction)) {
            return false;
        }
        ShareSellAction other = (ShareSellAction) o;
        // A sale can only equal another sale, never a ShareAction with the same three numbers,
        // because of the instanceof check above.
        return this.seller == other.seller && this.company == other.company && this.count == other.count;
    }

    @Override
    public final int hashCode() {
        // For example, seller 4, company 0 and count 10 give (4*31+0)*31+10 = 3854.
        return (Integer.hashCode(this.seller) * 31 + Integer.hashCode(this.company)) * 31 + Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "ShareSellAction(" + "seller=" + this.seller + ", company=" + this.company + ", count=" + this.count + ")";
    }
}
